/*
 * Handles a response whose data is an order record. When the result code passes checkCode(...), it
 * opens ConfirmOrderActivity for that order from the GoodsDetailActivity that is the presenter's
 * view. The progress dialog on that screen is closed on success, on a rejected code and on error
 * alike.
 */
package app.presenter;

import android.content.Intent;

import com.lorvovex.app.api.BaseRxObserver;
import com.lorvovex.app.api.ResultEntity;
import com.lorvovex.app.app.App;
import com.lorvovex.app.ui.home.activity.ConfirmOrderActivity;
import com.lorvovex.app.ui.home.activity.GoodsDetailActivity;
import com.lorvovex.app.ui.mine.bean.OrderBean;

import com.lorvovex.app.util.ToastUtil;

public final class ConfirmOrderObserver extends BaseRxObserver {
    /**
     * Holds the presenter rather than the activity, so each callback looks up the current view
     * through GoodsDetailPresenter.getActivity.
     */
    public final GoodsDetailPresenter presenter;

    public ConfirmOrderObserver(GoodsDetailPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public final void onNextImpl(Object o) {
        ResultEntity result = (ResultEntity) o;
        // Only when checkCode(...) returns true is the data read as an OrderBean.Record; otherwise no
        // screen is opened.
        if (com.lorvovex.app.api.ResultCodeCheck.checkCode(App.getContext(), result.getCode(),
                result.getMsg())) {
            GoodsDetailActivity activity = GoodsDetailPresenter.getActivity(presenter);
            OrderBean.Record order = (OrderBean.Record) result.getData();
            activity.startActivity(new Intent(activity,ConfirmOrderActivity.class).putExtra("order_id",order.getOrderId()));
        }
        // Runs after the branch, so the dialog closes whether or not the code check passed.
        GoodsDetailPresenter.getActivity(presenter).dismissDialog();
    }

    @Override
    public final void onErrorImpl(String msg) {
        // On error the dialog is closed first, then the message is shown as a toast; no screen is
        // opened on this path.
        GoodsDetailPresenter.getActivity(presenter).dismissDialog();
        ToastUtil.show(msg);
    }
}
