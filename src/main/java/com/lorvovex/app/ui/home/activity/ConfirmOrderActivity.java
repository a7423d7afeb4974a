/*
 * Shows an order either as a confirm-and-pay screen or as a read-only detail screen, chosen by the
 * enter_type intent extra. initView sets the layout and click listeners for that mode and
 * registers with EventBus. initData fetches the order by order_id while a loading dialog shows.
 * EventMessage codes 8000 and 8001 lead to jumpToPayResult, which opens PayResultActivity with the
 * order and payment fields and finishes this screen.
 */
package com.lorvovex.app.ui.home.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.event.EventMessage;

import com.lorvovex.app.api.HttpUtil;
import com.lorvovex.app.api.RxLifecycleUtil;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.lorvovex.app.databinding.ActivityConfirmOrderBinding;
import com.lorvovex.app.ui.base.BaseActivity;
import com.lorvovex.app.ui.home.bean.WechatPayBean;

import mvp.BasePresenter;

import app.ui.listener.CheckedChangeListener;
import app.ui.listener.OrderClickListener;
import app.presenter.OrderInfoObserver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public final class ConfirmOrderActivity extends BaseActivity<ActivityConfirmOrderBinding, BasePresenter> {
    @Nullable
    public String orderId = "";
    @Nullable
    public String orderInfo = "";
    public int payWay;
    public WechatPayBean.Data wechatData;
    public int enterType;

    @Nullable
    @Override
    public final BasePresenter createPresenter() {
        // Returning null means BaseActivity attaches no presenter, and initData makes its request
        // directly.
        return null;
    }

    @Override
    public final void initView() {
        //事件订阅
        EventBus.getDefault().register(this);

        // A missing extra defaults to 0, so the activity then opens in the order-placing mode.
        enterType = getIntent().getIntExtra("enter_type", 0);
        //下单流程
        if (enterType == 0) {
            binding.toolbar.setTitle("确认订单");

            binding.clOrderDetail.setVisibility(View.GONE);
            binding.clOrderExtra.setVisibility(View.GONE);
            binding.clPayWay.setVisibility(View.VISIBLE);

            binding.clSubmit.setOnClickListener(new OrderClickListener(this, 2));
            binding.rgPayWay.setOnCheckedChangeListener(new CheckedChangeListener(this, 0));
            // The group's listener is set just above, so checking this button fires it and the
            // default choice goes through the same path as a user tap.
            binding.rbAliPay.setChecked(true);
        } else {
            binding.toolbar.setTitle("订单详情");

            binding.clOrderDetail.setVisibility(View.VISIBLE);
            binding.clPayWay.setVisibility(View.GONE);
            binding.ivConfirmIcon.setVisibility(View.GONE);
        }

        //按钮点击
        binding.llOrder.setOnClickListener(new OrderClickListener(this, 0));
        binding.tvAction.setOnClickListener(new OrderClickListener(this, 1));
    }

    @Override
    public final ViewBinding createViewBinding() {
        return ActivityConfirmOrderBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void initData() {
        orderId = getIntent().getStringExtra("order_id");
        // A missing order_id becomes an empty string, which is still sent to orderDetail.
        if (orderId == null) {
            orderId = "";
        }
        showMessageDialog(null);
        // The request runs on an IO thread, its result arrives on the main thread, and the
        // lifecycle binding ties it to this activity; OrderInfoObserver handles the response.
        HttpUtil.getInstance().getApiService().orderDetail(orderId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtil.bindLifecycle(this)).subscribe(new OrderInfoObserver(this));
    }

    /**
     * 方法：跳转到支付结果界面
     *
     * @param isSuccess 是否支付成功
     */
    public final void jumpToPayResult(final boolean isSuccess) {
        if (isSuccess) {
            // The 9000 message also reaches this activity's own subscriber, where it hits the
            // default branch and returns, so it does not trigger a second jump.
            EventBus.getDefault().post(new EventMessage(9000));
        }
        startActivity(new Intent(ConfirmOrderActivity.this, PayResultActivity.class)
                .putExtra("order_id", orderId)
                .putExtra("status", isSuccess)
                .putExtra("pay_way", payWay)
                .putExtra("order_info", orderInfo)
                .putExtra("wechat_data", wechatData));
        // Finishing here leaves the pay result screen in place of this one rather than stacked
        // above it.
        finish();
    }

    /**
     * 支付成功/失败事件通知
     *
     * @param event EventMessage
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(EventMessage event) {

        boolean isSuccess;
        // Any code other than 8000 or 8001 is ignored, so unrelated events on the bus leave the
        // screen unchanged.
        switch (event.code) {
            case 8000:
                isSuccess = true;
                break;
            case 8001:
                isSuccess = false;
                break;
            default:
                return;
        }
        jumpToPayResult(isSuccess);
    }
}
