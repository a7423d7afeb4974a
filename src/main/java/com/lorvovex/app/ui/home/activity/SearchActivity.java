/*
 * Opens a search screen whose input field gets focus and a request for the soft keyboard. It loads
 * search tags from the api service and sends key presses in the field to SearchKeyListener.
 * initData shows a loading dialog and subscribes a ResultObserver on the main thread. The stream
 * is bound to this activity's lifecycle through RxLifecycleUtil. The binding holds the EditText, a
 * FlowLayout and a back ImageView. keyword and lastKeyword both start as empty strings.
 */
package com.lorvovex.app.ui.home.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.presenter.ResultObserver;
import app.click.ViewClickListener;
import app.ui.listener.SearchKeyListener;

import io.reactivex.schedulers.Schedulers;

import com.lorvovex.app.R;
import com.lorvovex.app.api.HttpUtil;
import com.lorvovex.app.api.RxLifecycleUtil;
import com.lorvovex.app.databinding.ActivitySearchBinding;
import com.lorvovex.app.ui.base.BaseActivity;
import com.lorvovex.app.widget.FlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import mvp.BasePresenter;

public final class SearchActivity extends BaseActivity<ActivitySearchBinding, BasePresenter> {
    public String keyword = "";
    public String lastKeyword = "";

    @Override
    public final BasePresenter createPresenter() {
        return null;
    }

    @Override
    public final void initData() {
        showMessageDialog(null);
        // There is no presenter here, so the activity itself goes to RxLifecycleUtil.bindLifecycle
        // and to ResultObserver, along with the value 2.
        HttpUtil.getInstance().getApiService().getSearchTag().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtil.bindLifecycle(this)).subscribe(new ResultObserver(this, 2));
    }

    @Override
    public final void initView() {
        // The field is made focusable in touch mode and given focus first, because showSoftInput
        // acts on the view that holds focus.
        View view = this.binding.etSearch;
        if (view != null) {
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.requestFocus();
            // getSystemService may return null, and then the keyboard step is skipped.
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                // A keyboard request the system may decline.
                inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }
        // Key events in the field go to SearchKeyListener with the value 0. Back clicks go to
        // ViewClickListener with 3.
        this.binding.etSearch.setOnKeyListener(new SearchKeyListener(this, 0));
        this.binding.ivBack.setOnClickListener(new ViewClickListener(this, 3));
    }

    @Override
    public final ViewBinding createViewBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_search, null, false);
        // The first ConstraintLayout is checked for presence only. etSearch, flowLayout and ivBack
        // are the views passed to the binding.
        int missingId = 2131296415;
        if (((ConstraintLayout) ViewBindings.findChildViewById(root, 2131296415)) != null) {
            missingId = 2131296495;
            EditText etSearch = (EditText) ViewBindings.findChildViewById(root, 2131296495);
            if (etSearch != null) {
                missingId = 2131296512;
                FlowLayout flowLayout = (FlowLayout) ViewBindings.findChildViewById(root, 2131296512);
                if (flowLayout != null) {
                    missingId = 2131296568;
                    ImageView ivBack = (ImageView) ViewBindings.findChildViewById(root, 2131296568);
                    if (ivBack != null) {
                        // The root must itself be a ConstraintLayout for this cast. ivBack uses
                        // the same id as the back icon in ImagePagerActivity and
                        // GoodsDetailActivity.
                        return new ActivitySearchBinding((ConstraintLayout) root, etSearch, flowLayout, ivBack);
                    }
                }
            }
        }
        // If etSearch exists but the FlowLayout does not, missingId is 2131296512 here, and its
        // resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
