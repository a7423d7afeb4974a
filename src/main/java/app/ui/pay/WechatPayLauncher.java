/*
 * Turns a server-issued WeChat order into a PayReq and sends it through the WeChat open SDK; a
 * null order only logs and shows a failure toast. The app id is saved under "wx_app_id" and
 * registered before the request is built. sendReq only hands the request to WeChat, so the payment
 * outcome arrives later through the SDK and never as a return value here.
 */
package app.ui.pay;

import com.lorvovex.app.ui.base.BaseActivity;
import com.lorvovex.app.ui.home.bean.WechatPayBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import kotlin.jvm.internal.Intrinsics;

import com.lorvovex.app.util.LogUtil;

import com.lorvovex.app.util.DateUtil;
import com.lorvovex.app.util.ToastUtil;

/**
 * 微信支付工具类.
 *
 */
public abstract class WechatPayLauncher {

    public static void launchWechatPay(BaseActivity activity, WechatPayBean.Data data) {
        if (data == null) {
            LogUtil.log("data is not be bull or empty");
            ToastUtil.show("支付失败，参数异常");
            return;
        }

        String appId = data.getAppid();
        //缓存微信appId
        DateUtil.putString("wx_app_id", appId);

        // The third argument asks the SDK to check the WeChat app's signature.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(activity, appId, true);
        Intrinsics.checkNotNullExpressionValue(msgApi,"createWXAPI(context, APP_ID, true)");
        // 将该app注册到微信
        msgApi.registerApp(appId);

        PayReq request = new PayReq();
        //应用ID
        request.appId = appId;
        //配置的微信商户号
        request.partnerId = data.getPartnerid();
        //预支付交易会话ID
        request.prepayId = data.getPrepayid();
        //扩展字段
        request.packageValue = data.getPackages();
        //随机字符串
        request.nonceStr = data.getNoncestr();
        //时间戳
        request.timeStamp = data.getTimestamp();
        //签名
        request.sign = data.getSign();
        msgApi.sendReq(request);

    }
}
