package com.lorvovex.app.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.click.ResultObserver;
import app.ui.listener.GoodsDetailClickListener;

import com.lorvovex.app.rx.IoScheduler;

import com.lorvovex.app.R;
import com.lorvovex.app.api.HttpUtil;
import com.lorvovex.app.databinding.ActivityGoodsDetailBinding;
import com.lorvovex.app.ui.base.BaseActivity;
import com.youth.banner.Banner;

import com.lorvovex.app.rx.MainThreadSchedulers;
import mvp.BasePresenter;
import app.presenter.GoodsDetailPresenter;

/**
 * Product detail screen; the goods id comes from the intent and the detail is loaded through
 * GoodsDetailPresenter.
 */
public final class GoodsDetailActivity extends BaseActivity<ActivityGoodsDetailBinding, GoodsDetailPresenter> {
    public static final int DEFAULT_CODE;
    public int count;
    public boolean isFavorite;
    public String title = "";

    @Override
    public final BasePresenter createPresenter() {
        return new GoodsDetailPresenter();
    }

    @Override
    public final void initData() {
        // A missing "goods_id" extra falls back to 0, and the request is still sent with that id.
        int intExtra = getIntent().getIntExtra("goods_id", 0);
        BasePresenter basePresenter = (GoodsDetailPresenter) this.presenter;
        ((GoodsDetailActivity) basePresenter.getView()).showMessageDialog(null);
        // The request runs on the IO scheduler and delivers on the main thread; bindLifecycle ties
        // it to the presenter so results stop arriving once that lifecycle ends.
        HttpUtil.getInstance().getApiService().goodsDetail(intExtra).subscribeOn(IoScheduler.INSTANCE).observeOn(MainThreadSchedulers.mainThread()).compose(basePresenter.bindLifecycle()).subscribe(new ResultObserver(basePresenter, 4));
    }

    @Override
    public final void initView() {
        ((ActivityGoodsDetailBinding) binding).e.setOnClickListener(new GoodsDetailClickListener(this, 0));
        // strike-through text
        ((ActivityGoodsDetailBinding) binding).n.getPaint().setFlags(16);
        ((ActivityGoodsDetailBinding) binding).n.getPaint().setAntiAlias(true);
        ((ActivityGoodsDetailBinding) binding).d.setOnClickListener(new GoodsDetailClickListener(this, 1));
        ((ActivityGoodsDetailBinding) binding).m.setOnClickListener(new GoodsDetailClickListener(this, 2));
    }

    @Override
    public final ViewBinding createViewBinding() {
        // Every view below is required; the first one missing stops the chain and is named in the
        // exception.
        View inflate = getLayoutInflater().inflate(R.layout.activity_goods_detail, null, false);
        int i = 2131296350;
        Banner banner = (Banner) ViewBindings.findChildViewById(inflate, 2131296350);
        if (banner != null) {
            i = 2131296396;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131296396);
            if (constraintLayout != null) {
                i = 2131296418;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131296418);
                if (constraintLayout2 != null) {
                    i = 2131296567;
                    // This ImageView and the views checked at 208, 225 and 227 must exist but are
                    // not passed to the binding.
                    if (((ImageView) ViewBindings.findChildViewById(inflate, 2131296567)) != null) {
                        i = 2131296568;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131296568);
                        if (imageView != null) {
                            i = 2131296599;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131296599);
                            if (imageView2 != null) {
                                i = 2131296630;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131296630);
                                if (linearLayout != null) {
                                    i = 2131296631;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131296631);
                                    if (linearLayout2 != null) {
                                        i = 2131296640;
                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131296640);
                                        if (linearLayout3 != null) {
                                            i = 2131296644;
                                            if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131296644)) != null) {
                                                i = 2131297003;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131297003);
                                                if (textView != null) {
                                                    i = 2131297005;
                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131297005);
                                                    if (textView2 != null) {
                                                        i = 2131297007;
                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131297007);
                                                        if (textView3 != null) {
                                                            i = 2131297016;
                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131297016);
                                                            if (textView4 != null) {
                                                                i = 2131297037;
                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, 2131297037);
                                                                if (textView5 != null) {
                                                                    i = 2131297038;
                                                                    if (((TextView) ViewBindings.findChildViewById(inflate, 2131297038)) != null) {
                                                                        i = 2131297049;
                                                                        if (((TextView) ViewBindings.findChildViewById(inflate, 2131297049)) != null) {
                                                                            i = 2131297050;
                                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, 2131297050);
                                                                            if (textView6 != null) {
                                                                                i = 2131297066;
                                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, 2131297066);
                                                                                if (textView7 != null) {
                                                                                    i = 2131297075;
                                                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, 2131297075);
                                                                                    if (textView8 != null) {
                                                                                        // The argument order has to match the binding
                                                                                        // constructor exactly, since most fields share the
                                                                                        // same types.
                                                                                        return new ActivityGoodsDetailBinding((ConstraintLayout) inflate, banner, constraintLayout, constraintLayout2, imageView, imageView2, linearLayout, linearLayout2, linearLayout3, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8);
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
        // i still holds the id of the lookup that failed, so the message points at the missing
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    static {
        DEFAULT_CODE = 0;
    }
}
