package webchrome;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.lorvovex.app.ui.mine.activity.WebActivity;

/**
 * WebActivity's chrome client: the progress bar while a page loads, and the page's title when
 * the screen was given none.
 */
public final class WebChromeHandler extends WebChromeClient {
    public final WebActivity activity;
    public final int kind;

    public WebChromeHandler(WebActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.progressBar.setProgress(newProgress);
        // The bar hides only at exactly 100, so a load that stops before then leaves it visible.
        activity.progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // A title given to the screen takes priority. Page titles fill in only when that title is
        // null or empty.
        if (activity.title == null || activity.title.isEmpty()) {
            activity.titleView.setText(title);
        }
    }
}
