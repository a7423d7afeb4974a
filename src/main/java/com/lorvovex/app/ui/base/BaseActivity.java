/*
 * Provides the shared base for the app's activities: it runs a fixed creation sequence and undoes
 * it on destroy. The final onCreate first checks IdentifierHelper.instance.type and, when it is
 * -1, opens StartActivity and stops. Otherwise it registers a connectivity receiver, styles the
 * status bar, then calls init, createViewBinding, createPresenter, initView and initData in that
 * order. The presenter gets both a weak and a direct reference to the activity, and onDestroy
 * clears both, along with the receiver, the EventBus registration and any open dialog. Subclasses
 * share helpers for loading and confirm dialogs, window dimming and a fixed font scale.
 */
package com.lorvovex.app.ui.base;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import app.identifier.oaid.IdentifierHelper;

import com.lorvovex.app.R;
import com.lorvovex.app.app.App;
import com.lorvovex.app.receiver.NetworkReceiver;
import com.lorvovex.app.ui.StartActivity;
import com.lorvovex.app.widget.CustomDialog;

import mvp.BasePresenter;
import mvp.BaseView;
import listener.DialogCancelListener;

import com.lorvovex.app.util.LogUtil;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

import com.lorvovex.app.util.ColorUtil;

public abstract class BaseActivity<V extends ViewBinding, P extends BasePresenter> extends AppCompatActivity implements BaseView,
        ComponentCallbacks2 {

    /**
     * Assigned in onCreate from createViewBinding; on the StartActivity redirect path onCreate
     * returns first, so it stays null there.
     */
    @NonNull
    public V binding;
    /**
     * Holds at most one loading dialog at a time: showMessageDialog dismisses the previous one
     * before replacing it, and dismissDialog resets the field to null.
     */
    public CustomDialog dialog;
    public P presenter;
    public NetworkReceiver networkReceiver;

    public abstract @Nullable BasePresenter createPresenter();

    /**
     * 方法：初始化页面View
     * 描述：初始化页面View详细地业务逻辑
     */
    public abstract void initView();

    /**
     * 方法：创建页面View(ViewBinding)
     * 描述：需要创建统一的View（ViewBinding），配置给页面
     *
     * @return 页面ViewBinding
     */
    public abstract ViewBinding createViewBinding();

    /**
     * 方法：初始化页面请求数据
     * 描述：初始化页面请求数据的业务逻辑，或调用Presenter去统一请求网络及业务处理
     */
    public abstract void initData();

    /**
     * 方法：初始化页面头部配置
     * 描述：默认将状态栏设置为深色
     */
    public void init() {
        setLightStatusBar();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Creates the shared helper on first use so the type check below never reads a null
        // instance.
        if (IdentifierHelper.instance == null) {
            IdentifierHelper.instance = new IdentifierHelper();
        }
        // type为-1时重新从启动页进入
        if (IdentifierHelper.instance.type == -1) {
            startActivity(new Intent(this, StartActivity.class));
            this.finish();
            // Returning here skips receiver registration, so networkReceiver stays null, and
            // onDestroy's null check covers this path.
            return;
        }

        // 添加网络广播监听
        networkReceiver = new NetworkReceiver();
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        //添加透明沉浸式地位栏
        setTransparentStatusBar();

        init();
        // A null binding aborts creation with an exception, so every subclass must return a
        // non-null binding.
        if (createViewBinding() != null) {
            binding = (V) createViewBinding();
            setContentView(binding.getRoot());
        } else {
            throw new IllegalArgumentException("You must return a right contentView layout resource Id or viewBinding");
        }

        this.presenter = (P) createPresenter();
        // createPresenter may return null; the activity then runs without a presenter and
        // onDestroy skips the detach step.
        if (this.presenter != null) {
            this.presenter.viewReference = new WeakReference<>(this);
            this.presenter.baseView = this;
        }
        // initView runs before initData, so views and listeners exist when data loading starts.
        initView();
        initData();
    }

    /**
     * 方法：状态栏透明（绘制布局在状态栏里）
     */
    public final void setTransparentStatusBar() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        int uiOptions = getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    public final void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        // lp.alpha sets the opacity of this whole window, for example 0.5f makes it half
        // transparent, and the dim flag darkens what lies behind it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * 方法：状态栏设置-深色
     */
    public final void setLightStatusBar() {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older devices keep their
        // default status bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int uiOptions = decorView.getSystemUiVisibility();
            uiOptions |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * 每当页面运行到内存缓和时，就会被回调
     *
     * @param level 内存缓和状态（在ComponentCallbacks2类有定义）
     */
    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only TRIM_MEMORY_MODERATE does more than log: it ends the whole process with
        // System.exit(0). The other listed levels are only logged, and unlisted levels such as the
        // running-low ones are ignored.
        switch (level) {
            case TRIM_MEMORY_BACKGROUND:
                LogUtil.log("onTrimMemory : TRIM_MEMORY_BACKGROUND - " + level);
                break;
            case TRIM_MEMORY_COMPLETE:
                LogUtil.log("onTrimMemory : TRIM_MEMORY_COMPLETE - " + level);
                break;
            case TRIM_MEMORY_MODERATE:
                LogUtil.log("onTrimMemory : TRIM_MEMORY_MODERATE - " + level);
                System.exit(0);
                break;
            case TRIM_MEMORY_UI_HIDDEN:
                LogUtil.log("onTrimMemory : TRIM_MEMORY_UI_HIDDEN - " + level);
                break;
            default:
        }
    }

    /**
     * 方法：显示带按钮的确定取消弹窗
     *
     * @param msg      描述
     * @param listener listener
     */
    public final void showConfirmDialog(String msg, DialogInterface.OnClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(this).setCancelable(true).setMessage(msg)
                .setPositiveButton("好的", listener)
                .setNegativeButton("取消", new DialogCancelListener(0)).create();
        // Button colours are set after show() because AlertDialog creates its buttons only when
        // shown, and getButton would return null before that.
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ColorUtil.getColor(R.color.colorPrimary));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ColorUtil.getColor(R.color.text_dark));
    }

    public final void showLoadingDialog() {
        showMessageDialog(null);
    }

    public final void showMessageDialog(String msg) {
        dismissDialog();
        View view = View.inflate(this, R.layout.dialog_progress, null);
        // A null or empty message leaves the layout's own text in tv_msg; showLoadingDialog relies
        // on this by passing null.
        if (!TextUtils.isEmpty(msg)) {
            TextView tip = view.findViewById(R.id.tv_msg);
            tip.setText(msg);
        }
        dialog = new CustomDialog(this, view, R.style.transparentDialog);
        // The back key can cancel the dialog, but a tap outside it cannot.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public final void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public final Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        // Pins fontScale to 1 so the system font size setting does not enlarge text; a user scale
        // of 1.3, for example, is replaced by 1.0. From API 24 the resources come from a
        // configuration context, while older devices update the existing resources in place.
        if (config.fontScale != 1) {
            config.fontScale = 1;
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                Context configurationContext = createConfigurationContext(config);
                res = configurationContext.getResources();
            } else res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * 监听页面手动销毁
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // Clearing both references stops the presenter from reaching the destroyed activity
        // through either one.
        if (presenter != null) {
            Reference viewReference = presenter.viewReference;
            if (viewReference != null) {
                viewReference.clear();
                presenter.viewReference = null;
            }
            presenter.baseView = null;
        }

        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }

        dismissDialog();
        // Drops this activity from the app-wide activity stack so the stack no longer holds it
        // after destruction.
        App.getInstance().activityManager.activityStack.remove(this);
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }
}
