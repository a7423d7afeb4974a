/*
 * Handles taps on the confirm order screen. Type 0 toggles the order extra block; any other type
 * fetches pay parameters for the activity's order and starts the chosen payment. The server call
 * runs on the IO scheduler, answers on the main thread and ends when the activity is destroyed.
 * The loading dialog opened before the call is closed on both an answer and an error, and the
 * parsed pay data is stored on the activity before the payment starts.
 */
package app.ui.listener;

import android.view.View;

import com.google.gson.Gson;
import com.lorvovex.app.api.BaseRxObserver;
import com.lorvovex.app.api.HttpUtil;
import com.lorvovex.app.api.ResultCodeCheck;
import com.lorvovex.app.api.ResultEntity;
import com.lorvovex.app.api.RxLifecycleUtil;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.lorvovex.app.ui.home.activity.ConfirmOrderActivity;
import com.lorvovex.app.ui.home.bean.AlipayParamsBean;
import com.lorvovex.app.ui.home.bean.WechatPayBean;
import com.lorvovex.app.util.ToastUtil;

import app.ui.pay.PayTaskRunnable;
import app.ui.pay.WechatPayLauncher;

/**
 * Clicks on the confirm order screen, chosen by the type given at construction.
 */
public final class OrderClickListener implements View.OnClickListener {
    // 0: order info row (shows or hides order no and times), 1: pay from the order detail,
    // otherwise: pay at checkout
    public final int type;
    public final ConfirmOrderActivity activity;

    public OrderClickListener(ConfirmOrderActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                View extra = activity.binding.clOrderExtra;
                // Each tap flips between visible and gone; a block that is invisible becomes
                // visible.
                extra.setVisibility(extra.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                return;
            default:
                activity.showMessageDialog(null);
                // The server answers a JSON string: {body, success} for Alipay, the WechatPayBean
                // for WeChat. Both are kept on the activity so the pay result screen can pay again.
                HttpUtil.getInstance().getApiService().getPayParams(activity.orderId, activity.payWay == 0 ? "alipay" : "wechatPay")
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .compose(RxLifecycleUtil.bindLifecycle(activity)).subscribe(new BaseRxObserver() {
                            @Override
                            public void onNextImpl(Object o) {
                                ResultEntity resultEntity = (ResultEntity) o;
                                // The dialog is closed before the code check, so a refused answer
                                // leaves none up; checkCode has already shown the refusal.
                                activity.dismissDialog();
                                if (!ResultCodeCheck.checkCode(resultEntity.getCode(), resultEntity.getMsg())) {
                                    return;
                                }
                                String data = (String) resultEntity.getData();
                                // payWay 0 asked the server for alipay parameters and any other
                                // value asked for wechatPay, so the parse must follow the same
                                // choice.
                                if (activity.payWay == 0) {
                                    activity.orderInfo = new Gson().fromJson(data, AlipayParamsBean.class).getBody();
                                    // The Alipay step runs on a new thread rather than on the main
                                    // thread this callback is on.
                                    new Thread(new PayTaskRunnable(activity, activity.orderInfo, new PayCallback(activity, 0), 0)).start();
                                } else {
                                    activity.wechatData = new Gson().fromJson(data, WechatPayBean.class).getData();
                                    WechatPayLauncher.launchWechatPay(activity, activity.wechatData);
                                }
                            }

                            @Override
                            public void onErrorImpl(String msg) {
                                // The message arrives already turned into readable text by
                                // BaseRxObserver.
                                activity.dismissDialog();
                                ToastUtil.show(msg);
                            }
                        });
                return;
        }
    }
}
