/*
 * Shows the detail of one goods item. createViewBinding checks the layout's views and collects
 * them. initView wires the back, studio and buy clicks and strikes through the original price.
 * initData requests the item by the id in the intent. The request runs on the io scheduler and its
 * result reaches a ResultObserver on the main thread. The stream is composed with the
 * GoodsDetailPresenter's bindLifecycle transformer. The public fields count, isFavorite and title
 * start at 0, false and "".
 */
package com.lorvovex.app.ui.home.activity;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.presenter.ResultObserver;
import app.ui.listener.GoodsDetailClickListener;

import io.reactivex.schedulers.Schedulers;

import com.lorvovex.app.R;
import com.lorvovex.app.api.HttpUtil;
import com.lorvovex.app.databinding.ActivityGoodsDetailBinding;
import com.lorvovex.app.ui.base.BaseActivity;
import com.youth.banner.Banner;

import io.reactivex.android.schedulers.AndroidSchedulers;
import mvp.BasePresenter;
import app.presenter.GoodsDetailPresenter;

public final class GoodsDetailActivity extends BaseActivity<ActivityGoodsDetailBinding, GoodsDetailPresenter> {
    public int count;
    public boolean isFavorite;
    public String title = "";

    /**
     * initData reads this instance back through this.presenter. The method's return type is
     * BasePresenter, while the class is typed with GoodsDetailPresenter.
     */
    @Override
    public final BasePresenter createPresenter() {
        return new GoodsDetailPresenter();
    }

    @Override
    public final void initData() {
        // A missing goods_id extra gives 0, and the request is still sent with that id.
        int goodsId = getIntent().getIntExtra("goods_id", 0);
        BasePresenter basePresenter = this.presenter;
        ((GoodsDetailActivity) basePresenter.getView()).showMessageDialog(null);
        // subscribeOn moves the network call to the io scheduler. observeOn brings the result back
        // to the main thread, so the observer can update views. compose applies the presenter's
        // lifecycle transformer. ResultObserver gets the presenter and the value 4.
        HttpUtil.getInstance().getApiService().goodsDetail(goodsId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(basePresenter.bindLifecycle()).subscribe(new ResultObserver(basePresenter, 4));
    }

    @Override
    public final void initView() {
        // The three click listeners are all GoodsDetailClickListener on this activity. The values
        // 0, 1 and 2 tell apart the back icon, the studio panel and the buy button.
        binding.ivBack.setOnClickListener(new GoodsDetailClickListener(this, 0));
        // setFlags replaces the paint's whole flag set with the strike-through flag, which also
        // clears anti-aliasing. The next line's setAntiAlias(true) turns smoothing back on, so
        // swapping the two calls would leave the text without anti-aliasing.
        binding.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        binding.tvOriginalPrice.getPaint().setAntiAlias(true);
        binding.clStudio.setOnClickListener(new GoodsDetailClickListener(this, 1));
        binding.tvGoBuy.setOnClickListener(new GoodsDetailClickListener(this, 2));
    }

    @Override
    public final ViewBinding createViewBinding() {
        // Each lookup sets missingId before its find. For example, if the banner is found but
        // clBottom is not, missingId is 2131296396 when control falls through to the throw.
        View root = getLayoutInflater().inflate(R.layout.activity_goods_detail, null, false);
        int missingId = 2131296350;
        Banner banner = (Banner) ViewBindings.findChildViewById(root, 2131296350);
        if (banner != null) {
            missingId = 2131296396;
            // 2131296396 is also the first id checked in ConfirmOrderNewActivity. Here its view is
            // kept and passed on as clBottom.
            ConstraintLayout clBottom = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131296396);
            if (clBottom != null) {
                missingId = 2131296418;
                ConstraintLayout clStudio = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131296418);
                if (clStudio != null) {
                    missingId = 2131296567;
                    // This ImageView and the other views that are only null-checked must exist but are
                    // not passed to the binding.
                    if (((ImageView) ViewBindings.findChildViewById(root, 2131296567)) != null) {
                        missingId = 2131296568;
                        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(root, 2131296568);
                        if (ivBack != null) {
                            missingId = 2131296599;
                            ImageView ivStudioLogo = (ImageView) ViewBindings.findChildViewById(root, 2131296599);
                            if (ivStudioLogo != null) {
                                missingId = 2131296630;
                                // The two LinearLayouts that follow, llDescription and
                                // llOriginalPrice, are passed to the binding along with this one.
                                // The ConstraintLayout after them is checked for presence only.
                                LinearLayout llBuyNotice = (LinearLayout) ViewBindings.findChildViewById(root, 2131296630);
                                if (llBuyNotice != null) {
                                    missingId = 2131296631;
                                    LinearLayout llDescription = (LinearLayout) ViewBindings.findChildViewById(root, 2131296631);
                                    if (llDescription != null) {
                                        missingId = 2131296640;
                                        LinearLayout llOriginalPrice = (LinearLayout) ViewBindings.findChildViewById(root, 2131296640);
                                        if (llOriginalPrice != null) {
                                            missingId = 2131296644;
                                            if (((ConstraintLayout) ViewBindings.findChildViewById(root, 2131296644)) != null) {
                                                missingId = 2131297003;
                                                TextView tvBuyNotice = (TextView) ViewBindings.findChildViewById(root, 2131297003);
                                                if (tvBuyNotice != null) {
                                                    missingId = 2131297005;
                                                    TextView tvDescription = (TextView) ViewBindings.findChildViewById(root, 2131297005);
                                                    if (tvDescription != null) {
                                                        missingId = 2131297007;
                                                        TextView tvDiscount = (TextView) ViewBindings.findChildViewById(root, 2131297007);
                                                        if (tvDiscount != null) {
                                                            missingId = 2131297016;
                                                            TextView tvGoBuy = (TextView) ViewBindings.findChildViewById(root, 2131297016);
                                                            if (tvGoBuy != null) {
                                                                missingId = 2131297037;
                                                                // initView strikes through this view's text, so the
                                                                // binding must hold it.
                                                                TextView tvOriginalPrice = (TextView) ViewBindings.findChildViewById(root, 2131297037);
                                                                if (tvOriginalPrice != null) {
                                                                    missingId = 2131297038;
                                                                    if (((TextView) ViewBindings.findChildViewById(root, 2131297038)) != null) {
                                                                        missingId = 2131297049;
                                                                        if (((TextView) ViewBindings.findChildViewById(root, 2131297049)) != null) {
                                                                            missingId = 2131297050;
                                                                            // tvPrice here and tvStudioName below use the same
                                                                            // ids as in ConfirmOrderNewActivity's lookups.
                                                                            TextView tvPrice = (TextView) ViewBindings.findChildViewById(root, 2131297050);
                                                                            if (tvPrice != null) {
                                                                                missingId = 2131297066;
                                                                                TextView tvStudioName = (TextView) ViewBindings.findChildViewById(root, 2131297066);
                                                                                if (tvStudioName != null) {
                                                                                    missingId = 2131297075;
                                                                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, 2131297075);
                                                                                    if (tvTitle != null) {
                                                                                        // The root is cast to ConstraintLayout, so the
                                                                                        // layout's top element must be one. The sixteen
                                                                                        // views after it follow the argument order of
                                                                                        // ActivityGoodsDetailBinding's constructor. They
                                                                                        // leave out the four ids that are checked for
                                                                                        // presence only.
                                                                                        return new ActivityGoodsDetailBinding((ConstraintLayout) root, banner, clBottom, clStudio, ivBack, ivStudioLogo, llBuyNotice, llDescription, llOriginalPrice, tvBuyNotice, tvDescription, tvDiscount, tvGoBuy, tvOriginalPrice, tvPrice, tvStudioName, tvTitle);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId still holds the id of the lookup that failed, so the message points at the missing
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
