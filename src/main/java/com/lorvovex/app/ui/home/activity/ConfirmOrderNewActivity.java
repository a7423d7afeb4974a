/*
 * Shows a read-only summary of a staged-payment order, with a vertical list of its stage payments
 * and an action button. The data comes from a StagePayBean passed in the launching intent.
 * createViewBinding inflates the layout and checks that each required view exists, then builds the
 * binding whose fields initView and initData use. initView sets up the list and the click handler.
 * initData fills the text fields and attaches an OrderPlanAdapter. No presenter backs the screen.
 */
package com.lorvovex.app.ui.home.activity;

import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.click.ViewClickListener;
import app.intent.IntentExtras;

import com.lorvovex.app.R;
import com.lorvovex.app.databinding.ActivityConfirmOrderNewBinding;
import com.lorvovex.app.ui.base.BaseActivity;
import com.lorvovex.app.ui.home.adapter.OrderPlanAdapter;
import com.lorvovex.app.ui.mine.bean.StagePayBean;
import com.lorvovex.app.widget.MyToolbar;

import mvp.BasePresenter;

public final class ConfirmOrderNewActivity extends BaseActivity<ActivityConfirmOrderNewBinding, BasePresenter> {

    /**
     * The screen has no presenter, so the views are filled directly from the intent's bean.
     */
    @Override
    public final BasePresenter createPresenter() {
        return null;
    }

    @Override
    public final void initData() {
        StagePayBean bean;
        // On API 33 and above the bean is read through IntentExtras.stageBean and cast to
        // StagePayBean. Older releases read it with getParcelableExtra under the key "stage_bean".
        if (Build.VERSION.SDK_INT >= 33) {
            bean = (StagePayBean) IntentExtras.stageBean(getIntent());
        } else {
            bean = getIntent().getParcelableExtra("stage_bean");
        }
        // If the extra is absent, every view keeps what the layout gives it and the list gets no
        // adapter.
        if (bean != null) {
            binding.tvStudioName.setText(bean.getStudioName());
            binding.tvOutSubscriptionNo.setText(bean.getOutSubscriptionNo());
            binding.tvTime.setText(bean.getDate());
            binding.tvGoodsName.setText(bean.getProductName());
            // The period count sits inside fixed Chinese text, so a bean with 3 periods shows
            // "分3阶段".
            binding.tvPeriods.setText("分" + bean.getPeriods() + "阶段");
            // A new OrderPlanAdapter is built from the bean's stage payment list each time
            // initData runs.
            binding.rvPlan.setAdapter(new OrderPlanAdapter(bean.getStagePays()));
            // The total is turned into text with String.valueOf only, so no currency sign or
            // number formatting is added here.
            binding.tvPrice.setText(String.valueOf(bean.getAllPrice()));
        }
    }

    @Override
    public final void initView() {
        // setHasFixedSize tells RecyclerView that item changes won't resize it. Nested scrolling
        // is turned off, so the list does not take part in nested scrolling with an enclosing
        // scrolling parent.
        binding.rvPlan.setHasFixedSize(true);
        binding.rvPlan.setNestedScrollingEnabled(false);
        binding.rvPlan.setLayoutManager(new LinearLayoutManager(this));
        // Clicks on the action view go to a ViewClickListener built with this activity and the
        // value 1. ImagePagerActivity and SearchActivity use the same class with 2 and 3.
        binding.tvAction.setOnClickListener(new ViewClickListener(this, 1));
    }

    @Override
    public final ViewBinding createViewBinding() {
        // Views are looked up in a fixed order, and missingId always holds the id being checked so the
        // exception can name the first missing one.
        View root = getLayoutInflater().inflate(R.layout.activity_confirm_order_new, null, false);
        // The first five lookups only check that the view is present and do not pass it to the
        // binding: two ConstraintLayouts, two LinearLayouts and a MyToolbar.
        int missingId = 2131296396;
        if (((ConstraintLayout) ViewBindings.findChildViewById(root, 2131296396)) != null) {
            missingId = 2131296400;
            if (((ConstraintLayout) ViewBindings.findChildViewById(root, 2131296400)) != null) {
                missingId = 2131296635;
                if (((LinearLayout) ViewBindings.findChildViewById(root, 2131296635)) != null) {
                    missingId = 2131296642;
                    if (((LinearLayout) ViewBindings.findChildViewById(root, 2131296642)) != null) {
                        missingId = 2131296714;
                        if (((MyToolbar) ViewBindings.findChildViewById(root, 2131296714)) != null) {
                            missingId = 2131296814;
                            RecyclerView rvPlan = (RecyclerView) ViewBindings.findChildViewById(root, 2131296814);
                            if (rvPlan != null) {
                                missingId = 2131296988;
                                TextView tvAction = (TextView) ViewBindings.findChildViewById(root, 2131296988);
                                if (tvAction != null) {
                                    missingId = 2131297018;
                                    TextView tvGoodsName = (TextView) ViewBindings.findChildViewById(root, 2131297018);
                                    if (tvGoodsName != null) {
                                        missingId = 2131297041;
                                        TextView tvOutSubscriptionNo = (TextView) ViewBindings.findChildViewById(root, 2131297041);
                                        if (tvOutSubscriptionNo != null) {
                                            missingId = 2131297048;
                                            TextView tvPeriods = (TextView) ViewBindings.findChildViewById(root, 2131297048);
                                            if (tvPeriods != null) {
                                                missingId = 2131297050;
                                                TextView tvPrice = (TextView) ViewBindings.findChildViewById(root, 2131297050);
                                                if (tvPrice != null) {
                                                    missingId = 2131297066;
                                                    TextView tvStudioName = (TextView) ViewBindings.findChildViewById(root, 2131297066);
                                                    if (tvStudioName != null) {
                                                        missingId = 2131297072;
                                                        TextView tvTime = (TextView) ViewBindings.findChildViewById(root, 2131297072);
                                                        if (tvTime != null) {
                                                            // The root is cast to LinearLayout, so the layout's
                                                            // top element must be one. The eight views must
                                                            // follow the argument order of
                                                            // ActivityConfirmOrderNewBinding's constructor.
                                                            return new ActivityConfirmOrderNewBinding((LinearLayout) root, rvPlan, tvAction, tvGoodsName, tvOutSubscriptionNo, tvPeriods, tvPrice, tvStudioName, tvTime);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view up to tvGoodsName is found but 2131297041 is not, missingId is
        // 2131297041 here. getResourceName turns it into the resource name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
