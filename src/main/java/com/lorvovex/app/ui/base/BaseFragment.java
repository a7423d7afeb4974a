/*
 * Provides the shared base for the app's fragments and spreads setup across the fragment
 * lifecycle. onCreate builds the presenter and gives it references to the fragment, and
 * onCreateView inflates the binding. onViewCreated calls initView, then loads data either at once
 * or, when isLazyLoadEnabled returns true, on the next onResume. The lazyEnabled and needLoadData
 * flags carry that decision between the two callbacks. onDestroy detaches the presenter,
 * unregisters from EventBus and dismisses any dialog.
 */
package com.lorvovex.app.ui.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.app.R;
import com.lorvovex.app.widget.CustomDialog;

import mvp.BasePresenter;
import mvp.BaseView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<V extends ViewBinding, P extends BasePresenter> extends Fragment implements BaseView {

    @NonNull
    public V binding;
    /**
     * At most one dialog is tracked here, because showLoadingDialog dismisses the old one before
     * creating the next.
     */
    public CustomDialog dialog;
    public P presenter;
    //是否启用懒加载
    public boolean lazyEnabled = false;
    //是否需要懒加载
    public boolean needLoadData = true;

    /**
     * May return null, in which case onCreate attaches nothing and onDestroy skips the detach
     * step.
     */
    public abstract @Nullable
    BasePresenter createPresenter();

    /**
     * 方法：初始化页面View
     * 描述：初始化页面View详细地业务逻辑
     */
    public abstract void initView(View view);

    public abstract ViewBinding createViewBinding();

    /**
     * 方法：初始化页面请求数据
     * 描述：初始化页面请求数据的业务逻辑，或调用Presenter去统一请求网络及业务处理
     */
    public abstract void initData();

    public final void setWindowAlpha(float alpha) {
        // Does nothing when the fragment is not attached, since getActivity then returns null and
        // there is no window to change.
        if (getActivity() != null) {
            Window window = getActivity().getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = alpha;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setAttributes(lp);
        }
    }

    /**
     * 方法：是否启用懒加载
     * 描述：用于判断是否启用懒加载
     *
     * @return true：启用  false:不启用
     */
    public boolean isLazyLoadEnabled() {
        // Lazy loading is off unless a subclass (GoodsFragment, RightsFragment, OrderFragment)
        // overrides this.
        return false;
    }

    public final void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public final void showLoadingDialog() {
        dismissDialog();
        View view = View.inflate(getContext(), R.layout.dialog_progress, null);
        if (!TextUtils.isEmpty("")) {
            TextView tip = view.findViewById(R.id.tv_msg);
            tip.setText("");
        }
        dialog = new CustomDialog(getContext(), view, R.style.transparentDialog);
        dialog.setCancelable(true);
        // Unlike the activity's loading dialog, this one also closes on a tap outside it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * 创建presenter
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before any view exists, so binding is still null while it is
        // being set up here.
        this.presenter = (P) createPresenter();
        if (this.presenter != null) {
            this.presenter.viewReference = new WeakReference<>(this);
            this.presenter.baseView = this;
        }
    }

    /**
     * 该方法用于创建Fragment的控件画面。
     *
     * @return View 当前控件画面
     */
    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                                   @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding is assigned only when createViewBinding returns non-null.
        if (createViewBinding() != null) {
            binding = (V) createViewBinding();
            return binding.getRoot();
        }
        return View.inflate(getContext(), 0, null);
    }

    /**
     * 注销事件订阅并解绑Presenter
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The presenter is detached only here and not when the view is destroyed, so it stays
        // attached while the fragment exists without a view.
        if (this.presenter != null) {
            Reference viewReference = this.presenter.viewReference;
            if (viewReference != null) {
                viewReference.clear();
                this.presenter.viewReference = null;
            }
            this.presenter.baseView = null;
        }
        dismissDialog();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    /**
     * 初始化控件画面，未启用懒加载时直接加载数据
     *
     * @param view               当前控件画面
     * @param savedInstanceState 参数信息
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // Evaluated after initView, so the lazy decision is made once per view creation, and a
        // new view needs its data loaded again.
        this.lazyEnabled = isLazyLoadEnabled();
        // With isLazyLoadEnabled returning false, initData runs here and needLoadData ends false,
        // so onResume skips loading; with true, needLoadData stays true until the next onResume
        // clears it.
        this.needLoadData = true;
        if (!this.lazyEnabled) {
            initData();
            this.needLoadData = false;
        }
    }

    /**
     * 启用懒加载时，在页面首次显示时加载数据
     */
    @Override
    public void onResume() {
        super.onResume();
        // With lazy loading enabled, data loads on the first resume after each view creation.
        // Later resumes of the same view skip it.
        if (this.lazyEnabled && this.needLoadData) {
            initData();
            this.needLoadData = false;
        }
    }
}
