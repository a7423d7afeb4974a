/*
 * Shows the outcome of a payment, paid or unpaid, from a boolean status extra. The screen switches
 * to the paid state when an EventBus message with code 8000 arrives. initView registers the
 * activity with the default EventBus, and initData reads the status. Both paths end in updateView,
 * which sets the icon and two texts from paySuccess. The toolbar's back icon is made invisible.
 */
package com.lorvovex.app.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.event.EventMessage;
import app.ui.listener.PayResultClickListener;

import com.lorvovex.app.R;
import com.lorvovex.app.databinding.ActivityPayResultBinding;
import com.lorvovex.app.ui.base.BaseActivity;
import com.lorvovex.app.widget.MyToolbar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import mvp.BasePresenter;

import org.greenrobot.eventbus.ThreadMode;

public final class PayResultActivity extends BaseActivity<ActivityPayResultBinding, BasePresenter> {
    /**
     * updateView reads this flag. The intent sets it first, and onMessageEvent can later set it to
     * true.
     */
    public boolean paySuccess;

    @Override
    public final BasePresenter createPresenter() {
        return null;
    }

    @Override
    public final void initData() {
        // A missing status extra counts as not paid.
        this.paySuccess = getIntent().getBooleanExtra("status", false);
        updateView();
    }

    @Override
    public final void initView() {
        EventBus.getDefault().register(this);
        // INVISIBLE, unlike GONE, hides the back icon but keeps its space in the toolbar.
        this.binding.myToolbar.getIvBack().setVisibility(View.INVISIBLE);
        // Both buttons use PayResultClickListener on this activity and are told apart by the
        // values 0 and 1.
        this.binding.tvOrderDetail.setOnClickListener(new PayResultClickListener(this, 0));
        this.binding.tvReturn.setOnClickListener(new PayResultClickListener(this, 1));
    }

    @Override
    public final ViewBinding createViewBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_pay_result, null, false);
        int missingId = 2131296594;
        ImageView ivPayStatus = (ImageView) ViewBindings.findChildViewById(root, 2131296594);
        if (ivPayStatus != null) {
            missingId = 2131296714;
            MyToolbar toolbar = (MyToolbar) ViewBindings.findChildViewById(root, 2131296714);
            if (toolbar != null) {
                missingId = 2131297040;
                TextView tvOrderDetail = (TextView) ViewBindings.findChildViewById(root, 2131297040);
                if (tvOrderDetail != null) {
                    missingId = 2131297057;
                    TextView tvReturn = (TextView) ViewBindings.findChildViewById(root, 2131297057);
                    if (tvReturn != null) {
                        missingId = 2131297065;
                        TextView tvStatus = (TextView) ViewBindings.findChildViewById(root, 2131297065);
                        if (tvStatus != null) {
                            return new ActivityPayResultBinding((LinearLayout) root, ivPayStatus, toolbar, tvOrderDetail, tvReturn, tvStatus);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    public final void updateView() {
        // On success the status reads "购买成功" (purchase succeeded) and the button reads "查看订单详情"
        // (view order details). The return skips the unpaid branch.
        if (this.paySuccess) {
            this.binding.ivPayStatus.setImageResource(2131230945);
            this.binding.tvStatus.setText("购买成功");
            this.binding.tvOrderDetail.setText("查看订单详情");
            return;
        }
        // Otherwise the status reads "未付款" (unpaid) and the same button is relabelled "继续支付"
        // (continue paying).
        this.binding.ivPayStatus.setImageResource(2131230939);
        this.binding.tvStatus.setText("未付款");
        this.binding.tvOrderDetail.setText("继续支付");
    }

    /**
     * Events arrive on the main thread, so updateView can touch views directly. The method only
     * gets events because initView registers this activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(EventMessage resultHolder) {
        // Messages with other codes are ignored. For 8000, a new message with code 9000 is posted
        // before the flag is set and the screen switches to the paid state.
        if (resultHolder.code == 8000) {
            EventBus.getDefault().post(new EventMessage(9000));
            this.paySuccess = true;
            updateView();
        }
    }
}
