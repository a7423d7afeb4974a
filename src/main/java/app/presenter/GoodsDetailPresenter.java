/*
 * Holds no state. Its static helper casts a presenter's view to GoodsDetailActivity, which is how
 * ConfirmOrderObserver reaches the screen.
 */
package app.presenter;

import com.lorvovex.app.ui.home.activity.GoodsDetailActivity;

import mvp.BasePresenter;

// 商品详情
public final class GoodsDetailPresenter extends BasePresenter {
    public static final GoodsDetailActivity getActivity(GoodsDetailPresenter presenter) {
        return (GoodsDetailActivity) presenter.getView();
    }
}
