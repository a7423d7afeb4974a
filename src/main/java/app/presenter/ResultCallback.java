/*
 * Routes the result of a paged list request back to the screen that asked for it. Kind 0 goes to a
 * GoodsPresenter's GoodsFragment, 1 to a SearchPresenter's SearchResultActivity, 2 to a
 * ComplaintActivity, 3 to a RightsPresenter's fragment, and any other kind to a ShopFragment. The
 * refresh flag is passed to the view unchanged. On an error, or on a rejected code for every kind
 * but 2, the view gets null and the owner's page counter goes back by one.
 */
package app.presenter;

import com.lorvovex.app.api.BaseRxObserver;
import com.lorvovex.app.api.ResultEntity;
import com.lorvovex.app.app.App;
import com.lorvovex.app.ui.home.activity.SearchResultActivity;
import com.lorvovex.app.ui.home.bean.GoodsBean;
import com.lorvovex.app.ui.home.fragment.GoodsFragment;
import com.lorvovex.app.ui.mine.activity.ComplaintActivity;
import com.lorvovex.app.ui.mine.bean.FeedbackBean;
import com.lorvovex.app.ui.mine.bean.RightsBean;
import com.lorvovex.app.ui.shop.ShopFragment;
import com.lorvovex.app.ui.shop.bean.GoodShopBean;

import app.mine.callback.RightsPresenter;
import com.lorvovex.app.util.ToastUtil;

// 分页加载结果回调，kind 决定 target 的类型
public final class ResultCallback extends BaseRxObserver {
    /**
     * Cast according to kind whenever a result arrives, so a target of the wrong type fails with
     * ClassCastException at that point, not at construction.
     */
    public final Object target;
    public final boolean refresh;
    public final int kind;

    public ResultCallback(int kind, boolean refresh, Object target) {
        this.kind = kind;
        this.target = target;
        this.refresh = refresh;
    }

    public final void handleResult(ResultEntity resultEntity) {
        switch (kind) {
            case 0: {
                // When checkCode(...) returns false the view gets null and the page counter steps back by
                // one, so the next load asks for the same page again.
                if (com.lorvovex.app.api.ResultCodeCheck.checkCode(App.getContext(), resultEntity.getCode(),
                        resultEntity.getMsg())) {
                    ((GoodsFragment) ((GoodsPresenter) target).getView()).onGoodsLoaded(refresh, (GoodsBean) resultEntity.getData());
                } else {
                    ((GoodsFragment) ((GoodsPresenter) target).getView()).onGoodsLoaded(refresh, null);
                    ((GoodsPresenter) target).pageNum--;
                }
                return;
            }
            // Same as kind 0 but on SearchPresenter.pageIndex; here the counter is decremented
            // before the view is called, the reverse of kind 0's order.
            case 1: {
                if (com.lorvovex.app.api.ResultCodeCheck.checkCode(App.getContext(), resultEntity.getCode(),
                        resultEntity.getMsg())) {
                    ((SearchResultActivity) ((SearchPresenter) target).getView()).onGoodsLoaded(refresh, (GoodsBean) resultEntity.getData());
                } else {
                    ((SearchPresenter) target).pageIndex--;
                    ((SearchResultActivity) ((SearchPresenter) target).getView()).onGoodsLoaded(refresh, null);
                }
                return;
            }
            case 2: {
                // Kind 2 passes the data straight through without calling checkCode(...).
                ((ComplaintActivity) (target)).onFeedbackLoaded(refresh, (FeedbackBean) resultEntity.getData());
                return;
            }
            // Records go to the fragment returned by RightsPresenter.getRightsFragment; a rejected
            // code steps back RightsPresenter.pageIndex.
            case 3: {
                if (com.lorvovex.app.api.ResultCodeCheck.checkCode(App.getContext(), resultEntity.getCode(),
                        resultEntity.getMsg())) {
                    RightsPresenter.getRightsFragment((RightsPresenter) target).showRecords(refresh, (RightsBean) resultEntity.getData());
                } else {
                    RightsPresenter.getRightsFragment((RightsPresenter) target).showRecords(refresh, null);
                    ((RightsPresenter) target).pageIndex--;
                }
                return;
            }
            // Every kind other than 0 to 3 lands here, so any unlisted kind is treated as a
            // ShopFragment target. ShopFragment.onGoodsLoaded is static and takes the fragment as
            // its first argument.
            default: {
                if (com.lorvovex.app.api.ResultCodeCheck.checkCode(App.getContext(), resultEntity.getCode(),
                        resultEntity.getMsg())) {
                    ShopFragment.onGoodsLoaded((ShopFragment) target, refresh, (GoodShopBean) resultEntity.getData());
                } else {
                    ShopFragment.onGoodsLoaded((ShopFragment) target, refresh, null);
                    ((ShopFragment) target).pageNum--;
                }
                return;
            }
        }
    }

    @Override
    public final void onNextImpl(Object o) {
        // Every emission is assumed to be a ResultEntity; the cast is not guarded.
        ResultEntity resultEntity = (ResultEntity) o;
        handleResult(resultEntity);
    }

    @Override
    public final void onErrorImpl(String msg) {
        // Each kind mirrors its rejected-code branch in handleResult and adds a toast. For
        // example, a kind 0 failure with pageNum 3 calls onGoodsLoaded(refresh, null), leaves
        // pageNum at 2 and shows msg.
        switch (kind) {
            case 0: {
                ((GoodsFragment) ((GoodsPresenter) target).getView()).onGoodsLoaded(refresh, null);
                ((GoodsPresenter) target).pageNum--;
                ToastUtil.show(msg);
                return;
            }
            case 1: {
                ((SearchPresenter) target).pageIndex--;
                ((SearchResultActivity) ((SearchPresenter) target).getView()).onGoodsLoaded(refresh, null);
                ToastUtil.show(msg);
                return;
            }
            // Kind 2 receives null only on this path, and it has no page counter to step back.
            case 2: {
                ((ComplaintActivity) (target)).onFeedbackLoaded(refresh, null);
                ToastUtil.show(msg);
                return;
            }
            case 3: {
                RightsPresenter.getRightsFragment((RightsPresenter) target).showRecords(refresh, null);
                ((RightsPresenter) target).pageIndex--;
                ToastUtil.show(msg);
                return;
            }
            default: {
                ShopFragment.onGoodsLoaded((ShopFragment) target, refresh, null);
                ((ShopFragment) target).pageNum--;
                ToastUtil.show(msg);
            }
        }
    }
}
