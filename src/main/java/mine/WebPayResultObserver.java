/*
 * Handles the server's payment-parameter reply for WebActivity and starts the matching payment
 * flow. The dialog is dismissed first on both error and reply. A passing code check then routes
 * the data string by payType. Type 0 parses an AlipayParamsBean and runs a PayTaskRunnable with a
 * PayCallback of mode 2 on a new thread. Any other value parses a WechatPayBean and passes its
 * data to WechatPayLauncher.
 */
package mine;

import com.lorvovex.app.api.BaseRxObserver;
import com.lorvovex.app.api.ResultCodeCheck;
import com.lorvovex.app.api.ResultEntity;
import com.lorvovex.app.ui.home.bean.AlipayParamsBean;
import com.lorvovex.app.ui.home.bean.WechatPayBean;
import com.lorvovex.app.ui.mine.activity.WebActivity;

import app.ui.listener.PayCallback;
import app.ui.pay.PayTaskRunnable;
import app.ui.pay.WechatPayLauncher;
import util.JsonUtils;
import com.lorvovex.app.util.ToastUtil;

public final class WebPayResultObserver extends BaseRxObserver {

    public final WebActivity activity;
    /**
     * payType is fixed at construction and picks the branch. Only 0 takes the PayTaskRunnable
     * path, and every other value goes to WechatPayLauncher.
     */
    public final int payType;

    public WebPayResultObserver(WebActivity activity, int payType) {
        this.activity = activity;
        this.payType = payType;
    }

    @Override
    public final void onErrorImpl(String message) {
        activity.dismissDialog();
        ToastUtil.show(message);
    }

    @Override
    public final void onNextImpl(Object o) {
        ResultEntity resultEntity = (ResultEntity) o;
        activity.dismissDialog();
        if (ResultCodeCheck.checkCode(resultEntity.getCode(), resultEntity.getMsg())) {
            // The reply data is expected to be a JSON string. A failed code check skips both
            // flows.
            String result = (String) resultEntity.getData();
            if (payType == 0) {
                AlipayParamsBean aliParamsBean = JsonUtils.parseObject(AlipayParamsBean.class, result);
                String payInfo = aliParamsBean.getBody();
                PayTaskRunnable mPayTask = new PayTaskRunnable(activity, payInfo, new PayCallback(activity, 2), 0);
                // The pay task runs on its own thread, so onNextImpl returns without waiting for
                // it, and the result comes back through the PayCallback.
                new Thread(mPayTask).start();
            } else {
                WechatPayBean wechatPayBean = JsonUtils.parseObject(WechatPayBean.class, result);
                WechatPayLauncher.launchWechatPay(activity, wechatPayBean.getData());
            }
        }
    }
}
