/*
 * RxJava callbacks for the order fragment: kind 0 handles a page of orders and any other kind a
 * page of stage records, with refresh forwarded unchanged to the fragment's show method. A failed
 * code check or an error still calls that show method with null and lowers the presenter's shared
 * pageIndex by one, so the fragment hears about failed requests too. Errors also show their
 * message as a toast.
 */
package app.mine.callback;

import com.lorvovex.app.api.BaseRxObserver;
import com.lorvovex.app.api.ResultEntity;
import com.lorvovex.app.app.App;
import com.lorvovex.app.ui.mine.bean.OrderBean;
import com.lorvovex.app.ui.mine.bean.StageRecordBean;
import com.lorvovex.app.ui.mine.fragment.OrderFragment;

import kotlin.jvm.internal.Intrinsics;

import com.lorvovex.app.util.ToastUtil;

public final class OrderObserver extends BaseRxObserver {
    public final int kind;
    public final OrderPresenter presenter;
    /**
     * refresh is set when the observer is made and is only forwarded, never otherwise read.
     */
    public final boolean refresh;

    public OrderObserver(OrderPresenter presenter, boolean refresh, int kind) {
        super();
        this.kind = kind;
        this.presenter = presenter;
        this.refresh = refresh;
    }

    public final void handleResult(ResultEntity resultEntity) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(resultEntity, "resultEntity");
                OrderPresenter orderPresenter = this.presenter;
                boolean refreshOrders = this.refresh;
                if (com.lorvovex.app.api.ResultCodeCheck.checkCode(App.getContext(), resultEntity.getCode(),
                        resultEntity.getMsg())) {
                    // A null data value passes the cast and reaches showOrders as null, just as on
                    // failure.
                    OrderPresenter.getOrderFragment(orderPresenter).showOrders(refreshOrders, (OrderBean) resultEntity.getData());
                    return;
                } else {
                    OrderPresenter.getOrderFragment(orderPresenter).showOrders(refreshOrders, null);
                    // Success leaves pageIndex unchanged; only failures lower it.
                    orderPresenter.pageIndex--;
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(resultEntity, "resultEntity");
                OrderPresenter recordsPresenter = this.presenter;
                boolean refreshRecords = this.refresh;
                if (com.lorvovex.app.api.ResultCodeCheck.checkCode(App.getContext(), resultEntity.getCode(),
                        resultEntity.getMsg())) {
                    // Stage records follow the same rules as orders, with StageRecordBean as the
                    // data type.
                    OrderPresenter.getOrderFragment(recordsPresenter).showStageRecords(refreshRecords, (StageRecordBean) resultEntity.getData());
                    return;
                } else {
                    OrderPresenter.getOrderFragment(recordsPresenter).showStageRecords(refreshRecords, null);
                    recordsPresenter.pageIndex--;
                    return;
                }
        }
    }

    @Override
    public final void onErrorImpl(String message) {
        int kind = this.kind;
        boolean refresh = this.refresh;
        OrderPresenter orderPresenter = this.presenter;
        switch (kind) {
            case 0:
                OrderPresenter.getOrderFragment(orderPresenter).showOrders(refresh, null);
                orderPresenter.pageIndex--;
                ToastUtil.show(message);
                return;
            default:
                // For stage records pageIndex is lowered before the fragment is told, the reverse
                // of the order path; both end in the same state before the toast.
                orderPresenter.pageIndex--;
                ((OrderFragment) orderPresenter.getView()).showStageRecords(refresh, null);
                ToastUtil.show(message);
                return;
        }
    }

    @Override
    public final void onNextImpl(Object result) {
        switch (this.kind) {
            case 0:
                handleResult((ResultEntity) result);
                return;
            default:
                handleResult((ResultEntity) result);
                return;
        }
    }
}
