package mine;

import android.webkit.JavascriptInterface;

import com.lorvovex.app.ui.mine.activity.WebActivity;

import app.ui.event.EventMessage;
import com.lorvovex.app.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Methods marked JavascriptInterface are the ones the page script can call.
 */
public final class WebJsInterface {

    public final WebActivity activity;

    public WebJsInterface(WebActivity activity) {
        this.activity = activity;
    }

    /**
     * 来自JS内容展示
     *
     * @param textJs 要展示的内容
     */
    @JavascriptInterface
    public void showJsContent(String textJs) {
        ToastUtil.show("来自JS的内容test：" + textJs);
    }

    /**
     * To home
     */
    @JavascriptInterface
    public void toHome() {
        // Posts a EventMessage with code 102 before finishing, so listeners react before this page
        // closes.
        EventBus.getDefault().post(new EventMessage(102));
        activity.finish();
    }

    /**
     * Continue pay
     *
     * @param result the result
     */
    @JavascriptInterface
    public void continuePay(String result) {
        activity.showLoadingDialog();
        activity.payResult = result;
        // Without a pay type the request always uses 1, which the result observer treats as WeChat
        // Pay.
        WebActivity.startPay(activity, result, 1);
    }

    /**
     * Continue pay
     *
     * @param result  the result
     * @param payType the pay type
     */
    @JavascriptInterface
    public void continuePay(String result, int payType) {
        activity.showLoadingDialog();
        activity.payResult = result;
        WebActivity.startPay(activity, result, payType);
    }
}
