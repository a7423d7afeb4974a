/*
 * Holds the order view cast and a page counter starting at 1 that OrderObserver lowers on each
 * failure.
 */
package app.mine.callback;

import com.lorvovex.app.ui.mine.fragment.OrderFragment;

import mvp.BasePresenter;

public final class OrderPresenter extends BasePresenter {
    public int pageIndex = 1;

    public static final OrderFragment getOrderFragment(OrderPresenter orderPresenter) {
        return (OrderFragment) orderPresenter.getView();
    }
}
