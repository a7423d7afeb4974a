/*
 * RxJava callbacks for the account closing screen, with kind choosing the reply handled: 0
 * confirms an earlier request and closes both the settings and the closing screens, and any other
 * kind checks whether the account may be closed and, if so, starts code verification. Both paths
 * reach the CloseAccountActivity through the presenter's view and report errors with a toast.
 */
package app.mine.callback;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import app.ui.event.EventMessage;

import com.lorvovex.app.api.BaseRxObserver;
import com.lorvovex.app.api.ResultCodeCheck;
import com.lorvovex.app.api.ResultEntity;
import com.lorvovex.app.app.App;
import com.lorvovex.app.ui.mine.activity.CloseAccountActivity;
import com.lorvovex.app.ui.mine.activity.UserSettingActivity;
import com.lorvovex.app.ui.mine.activity.VerificationCodeActivity;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import com.lorvovex.app.util.DateUtil;
import com.lorvovex.app.util.ToastUtil;

public final class CloseAccountObserver extends BaseRxObserver {
    public final int kind;
    public final CloseAccountPresenter presenter;

    public CloseAccountObserver(CloseAccountPresenter presenter, int kind) {
        super();
        this.kind = kind;
        this.presenter = presenter;
    }

    public final void handleResult(ResultEntity resultEntity) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(resultEntity, "resultEntity");
                CloseAccountPresenter closeAccountPresenter = this.presenter;
                // checkCode decides success from the code and message; when it fails this path
                // does nothing more and the screen stays open.
                if (ResultCodeCheck.checkCode(App.getContext(), resultEntity.getCode(), resultEntity.getMsg())) {
                    CloseAccountActivity closeAccountActivity = (CloseAccountActivity) closeAccountPresenter.getView();
                    closeAccountActivity.getClass();
                    // Other screens learn of the result through event 108 on the default EventBus.
                    EventBus.getDefault().post(new EventMessage(108));
                    ToastUtil.show("撤销成功");
                    App app;
                    // App.instance is read while holding the App class monitor.
                    synchronized (App.class) {
                        app = App.instance;
                    }
                    app.finishActivity(UserSettingActivity.class);
                    closeAccountActivity.finish();
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(resultEntity, "resultEntity");
                CloseAccountActivity activity = (CloseAccountActivity) this.presenter.getView();
                Object data = resultEntity.getData();
                // A null data field throws here, so this reply must carry a Boolean.
                Intrinsics.checkNotNullExpressionValue(data, "resultEntity.data");
                boolean canClose = ((Boolean) data).booleanValue();
                // The progress dialog is closed before branching, so each of the three outcomes
                // below leaves it dismissed.
                activity.dismissDialog();
                if (canClose) {
                    if (activity.binding.cbAgreement.isChecked()) {
                        ActivityResultLauncher activityResultLauncher = activity.resultLauncher;
                        if (activityResultLauncher != null) {
                            // The stored mobile number, or an empty string if none is saved, goes
                            // to the verification screen along with enter_type 3.
                            activityResultLauncher.launch(new Intent(activity, VerificationCodeActivity.class).putExtra("mobile", DateUtil.getString("mobile", "")).putExtra("enter_type", 3));
                            return;
                        } else {
                            // An unset resultLauncher throws here; the throw null after it is
                            // never reached.
                            Intrinsics.throwUninitializedPropertyAccessException("resultLauncher");
                            throw null;
                        }
                    }
                    ToastUtil.show("请先阅读并同意《示例应用用户隐私协议》");
                    return;
                }
                // A false data value, meaning the account can't be closed yet, only shows the
                // unfinished-orders toast.
                ToastUtil.show("您还有未完成的订单，请完结订单后再注销。");
                return;
        }
    }

    @Override
    public final void onErrorImpl(String message) {
        switch (this.kind) {
            case 0:
                ToastUtil.show(message);
                return;
            default:
                ((CloseAccountActivity) this.presenter.getView()).dismissDialog();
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
