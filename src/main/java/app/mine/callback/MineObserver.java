/*
 * RxJava callbacks for the profile fragment, where kind picks the reply: 0 the closing time, 1 the
 * card count, 2 the service contact, and any other kind the user info. Each reaches the
 * MineFragment through MinePresenter.getMineFragment and writes straight into its fields or update
 * methods. Kinds 0 to 2 ignore errors; only the user info kind resets the view and shows the
 * message.
 */
package app.mine.callback;

import com.lorvovex.app.api.BaseRxObserver;
import com.lorvovex.app.api.ResultCodeCheck;
import com.lorvovex.app.api.ResultEntity;
import com.lorvovex.app.app.App;
import com.lorvovex.app.ui.mine.MineFragment;
import com.lorvovex.app.ui.mine.bean.ServiceBean;
import com.lorvovex.app.ui.mine.bean.UserInfoBean;

import kotlin.jvm.internal.Intrinsics;

import com.lorvovex.app.util.DateUtil;
import com.lorvovex.app.util.ToastUtil;

public final class MineObserver extends BaseRxObserver {
    public final int kind;
    public final MinePresenter presenter;

    public MineObserver(MinePresenter presenter, int kind) {
        super();
        this.kind = kind;
        this.presenter = presenter;
    }

    public final void handleResult(ResultEntity resultEntity) {
        int i = this.kind;
        MinePresenter minePresenter = this.presenter;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(resultEntity, "resultEntity");
                if (ResultCodeCheck.checkCode(App.getContext(), resultEntity.getCode(),
                        resultEntity.getMsg())) {
                    MineFragment mineFragment = MinePresenter.getMineFragment(minePresenter);
                    String str = (String) resultEntity.getData();
                    mineFragment.getClass();
                    // Example: a reply of 1700000000000 becomes an expireTime of 1700604800000; a
                    // reply containing a colon goes through DateUtil.parseTime instead, other
                    // non-numeric text makes Long.parseLong throw, and a null reply leaves
                    // expireTime as it was.
                    if (str != null) {
                        // the received time plus seven days in milliseconds
                        mineFragment.expireTime = (str.contains(":") ? DateUtil.parseTime(str) : Long.parseLong(str)) + 604800000;
                        return;
                    }
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(resultEntity, "resultEntity");
                // This checkCode overload takes no context and returns a Boolean, which must not
                // be null.
                Boolean success = ResultCodeCheck.checkCode(resultEntity.getCode(), resultEntity.getMsg());
                Intrinsics.checkNotNullExpressionValue(success, "checkCode(resultEntity.code, resultEntity.msg)");
                if (success.booleanValue()) {
                    MineFragment mineFragment2 = MinePresenter.getMineFragment(minePresenter);
                    Object data = resultEntity.getData();
                    Intrinsics.checkNotNullExpressionValue(data, "resultEntity.data");
                    // The count arrives as any Number and is narrowed to int; a null data value
                    // throws just before this.
                    mineFragment2.updateRights(((Number) data).intValue());
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(resultEntity, "resultEntity");
                if (ResultCodeCheck.checkCode(App.getContext(), resultEntity.getCode(),
                        resultEntity.getMsg())) {
                    MineFragment mineFragment3 = MinePresenter.getMineFragment(minePresenter);
                    ServiceBean serviceBean = (ServiceBean) resultEntity.getData();
                    mineFragment3.getClass();
                    // With no service data the fragment falls back to the contact saved by an
                    // earlier reply, or to empty strings if none was saved.
                    if (serviceBean == null) {
                        String serviceTel = DateUtil.getString("serviceTel", "");
                        Intrinsics.checkNotNullExpressionValue(serviceTel, "getString(AppConstant.SERVICE_TEL, \"\")");
                        mineFragment3.serviceTel = serviceTel;
                        String serviceWorkTime = DateUtil.getString("serviceWorkTime", "");
                        Intrinsics.checkNotNullExpressionValue(serviceWorkTime, "getString(AppConstant.SERVICE_WORK_TIME, \"\")");
                        mineFragment3.serviceWorkTime = serviceWorkTime;
                        return;
                    }
                    mineFragment3.serviceTel = serviceBean.getTel();
                    mineFragment3.serviceWorkTime = serviceBean.getWorkingTime();
                    // Received values are saved under the same keys the fallback reads, so a later
                    // empty reply still shows them.
                    DateUtil.putString("serviceTel", mineFragment3.serviceTel);
                    DateUtil.putString("serviceWorkTime", mineFragment3.serviceWorkTime);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(resultEntity, "resultEntity");
                // User info is passed on without any code check, whatever data the reply holds.
                MinePresenter.getMineFragment(minePresenter).updateUserInfo((UserInfoBean) resultEntity.getData());
                return;
        }
    }

    @Override
    public final void onErrorImpl(String message) {
        switch (this.kind) {
            case 0:
            case 1:
            // Errors for the closing time, card count and service contact are ignored, leaving the
            // fragment's earlier values.
            case 2:
                return;
            default:
                MinePresenter minePresenter = this.presenter;
                // On error the user info view is reset with null before the message is shown.
                MinePresenter.getMineFragment(minePresenter).updateUserInfo(null);
                ((MineFragment) minePresenter.getView()).getClass();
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
            case 1:
                handleResult((ResultEntity) result);
                return;
            case 2:
                handleResult((ResultEntity) result);
                return;
            default:
                handleResult((ResultEntity) result);
                return;
        }
    }
}
