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

/**
 * Order confirmation screen that shows one StagePayBean passed in the intent; it has no presenter
 * and makes no network call.
 */
public final class ConfirmOrderNewActivity extends BaseActivity<ActivityConfirmOrderNewBinding, BasePresenter> {
    public static final int DEFAULT_CODE;

    @Override
    public final BasePresenter createPresenter() {
        return null;
    }

    @Override
    public final void initData() {
        StagePayBean bean;
        // On API 33 and later the typed extra lookup is used; older releases fall back to the
        // untyped getParcelableExtra, and both read the same bean.
        if (Build.VERSION.SDK_INT >= 33) {
            bean = (StagePayBean) IntentExtras.stageBean(getIntent());
        } else {
            bean = getIntent().getParcelableExtra("stage_bean");
        }
        // When the extra is absent, every field keeps its layout default and the plan list gets no
        // adapter.
        if (bean != null) {
            ((ActivityConfirmOrderNewBinding) binding).h.setText(bean.getStudioName());
            ((ActivityConfirmOrderNewBinding) binding).e.setText(bean.getOutSubscriptionNo());
            ((ActivityConfirmOrderNewBinding) binding).i.setText(bean.getDate());
            ((ActivityConfirmOrderNewBinding) binding).d.setText(bean.getProductName());
            ((ActivityConfirmOrderNewBinding) binding).f.setText("分" + bean.getPeriods() + "阶段");
            ((ActivityConfirmOrderNewBinding) binding).b.setAdapter(new OrderPlanAdapter(bean.getStagePays()));
            ((ActivityConfirmOrderNewBinding) binding).g.setText(String.valueOf(bean.getAllPrice()));
        }
    }

    @Override
    public final void initView() {
        ((ActivityConfirmOrderNewBinding) binding).b.setHasFixedSize(true);
        ((ActivityConfirmOrderNewBinding) binding).b.setNestedScrollingEnabled(false);
        ((ActivityConfirmOrderNewBinding) binding).b.setLayoutManager(new LinearLayoutManager(this));
        ((ActivityConfirmOrderNewBinding) binding).c.setOnClickListener(new ViewClickListener(this, 1));
    }

    @Override
    public final ViewBinding createViewBinding() {
        // Views are looked up in a fixed order, and i always holds the id being checked so the
        // exception can name the first missing one.
        View inflate = getLayoutInflater().inflate(R.layout.activity_confirm_order_new, null, false);
        int i = 2131296396;
        // Some views are only checked for presence and are not kept in the binding; the layout
        // must still contain them or inflation fails.
        if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131296396)) != null) {
            i = 2131296400;
            if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131296400)) != null) {
                i = 2131296635;
                if (((LinearLayout) ViewBindings.findChildViewById(inflate, 2131296635)) != null) {
                    i = 2131296642;
                    if (((LinearLayout) ViewBindings.findChildViewById(inflate, 2131296642)) != null) {
                        i = 2131296714;
                        if (((MyToolbar) ViewBindings.findChildViewById(inflate, 2131296714)) != null) {
                            i = 2131296814;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131296814);
                            if (recyclerView != null) {
                                i = 2131296988;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131296988);
                                if (textView != null) {
                                    i = 2131297018;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131297018);
                                    if (textView2 != null) {
                                        i = 2131297041;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131297041);
                                        if (textView3 != null) {
                                            i = 2131297048;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131297048);
                                            if (textView4 != null) {
                                                i = 2131297050;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, 2131297050);
                                                if (textView5 != null) {
                                                    i = 2131297066;
                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, 2131297066);
                                                    if (textView6 != null) {
                                                        i = 2131297072;
                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, 2131297072);
                                                        if (textView7 != null) {
                                                            return new ActivityConfirmOrderNewBinding((LinearLayout) inflate, recyclerView, textView, textView2, textView3, textView4, textView5, textView6, textView7);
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
        // Reached only when a lookup returns null; the message carries the resource name of that
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    static {
        DEFAULT_CODE = 0;
    }
}
