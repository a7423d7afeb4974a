package mine;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorvovex.app.ui.mine.activity.WebActivity;
import com.lorvovex.app.util.ColorUtil;
import com.lorvovex.app.util.LogUtil;

// WebActivity通用的WebViewClient
public final class WebActivityViewClient extends WebViewClient {
    public final WebActivity activity;

    public WebActivityViewClient(WebActivity activity) {
        this.activity = activity;
    }

    // 页面重定向 / 链接点击：支付宝链接交给外部处理，其余在当前WebView中加载
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        LogUtil.log("222---shouldOverrideUrlLoading：" + url + "\nheader:" + request.getRequestHeaders());

        // The scheme test is a case-sensitive prefix match.
        if (url.startsWith("alipays://")) {
            ColorUtil.openScheme(activity, null, url);
        } else if (!request.isForMainFrame()) {
            // A frame's own navigation stays in that frame.
            return false;
        } else {
            // Loading the URL in the same WebView and returning true replaces the default load, so
            // the main page stays in this view.
            view.loadUrl(url);
        }
        // Returning true means this client has already handled the URL, either here or
        // externally.
        return true;
    }

    // 页面重定向 / 链接点击（字符串URL版本）
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The string version, used by older WebView releases, has no frame check and loads every
        // URL without that scheme itself.
        LogUtil.log("111---shouldOverrideUrlLoading：" + url);

        if (url.startsWith("alipays://")) {
            ColorUtil.openScheme(activity, null, url);
        } else {
            view.loadUrl(url);
        }
        return true;
    }
}
