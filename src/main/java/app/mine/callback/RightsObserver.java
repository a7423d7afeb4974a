/*
 * RxJava callbacks that take a URL chosen at creation and, on a successful reply, either show a
 * rights QR code with it or make it the user's avatar. The kind must match the presenter's real
 * type, since each branch casts presenter to RightsPresenter or UserSettingPresenter and a
 * mismatch throws ClassCastException. Every reply and every error dismisses the view's dialog.
 */
package app.mine.callback;

import com.lorvovex.app.api.BaseRxObserver;
import com.lorvovex.app.api.ResultEntity;
import com.lorvovex.app.app.App;
import com.lorvovex.app.databinding.ActivityUserSettingBinding;
import com.lorvovex.app.ui.base.BaseActivity;
import com.lorvovex.app.ui.mine.bean.QrCodeBean;
import com.lorvovex.app.ui.mine.fragment.RightsFragment;

import app.ui.event.EventMessage;

import mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import com.lorvovex.app.util.DateUtil;
import com.lorvovex.app.util.ToastUtil;

/**
 * Kind 0 shows a rights QR code and needs a RightsPresenter; any other kind applies a new avatar
 * and needs a UserSettingPresenter.
 */
public final class RightsObserver extends BaseRxObserver {
    public final int kind;
    public final BasePresenter presenter;
    /**
     * url is fixed per observer and is passed to showQrCode for kind 0 or applied as the avatar
     * otherwise.
     */
    public final String url;

    public RightsObserver(BasePresenter presenter, String url, int kind) {
        super();
        this.kind = kind;
        this.presenter = presenter;
        this.url = url;
    }

    public final void handleResult(ResultEntity resultEntity) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(resultEntity, "resultEntity");
                RightsPresenter rightsPresenter = (RightsPresenter) this.presenter;
                // The dialog closes before the code check, so it goes away whether or not the
                // reply succeeded.
                RightsPresenter.getRightsFragment(rightsPresenter).dismissDialog();
                if (com.lorvovex.app.api.ResultCodeCheck.checkCode(App.getContext(), resultEntity.getCode(),
                        resultEntity.getMsg())) {
                    RightsFragment rightsFragment = (RightsFragment) rightsPresenter.getView();
                    Object data = resultEntity.getData();
                    Intrinsics.checkNotNullExpressionValue(data, "resultEntity.data");
                    // false is passed as showQrCode's first argument together with the stored url;
                    // a null data value throws before the call.
                    rightsFragment.showQrCode(false, this.url, (QrCodeBean) data);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(resultEntity, "resultEntity");
                UserSettingPresenter userSettingPresenter = (UserSettingPresenter) this.presenter;
                String avatarUrl = this.url;
                BaseActivity activity = UserSettingPresenter.getSettingActivity(userSettingPresenter);
                // A null url throws NullPointerException here, before the dialog is dismissed.
                Intrinsics.checkNotNullParameter(avatarUrl, "url");
                activity.dismissDialog();
                // A rejected update shows the server's message and keeps the old avatar.
                if (!com.lorvovex.app.api.ResultCodeCheck.checkCode(App.getContext(), resultEntity.getCode(),
                        resultEntity.getMsg())) {
                    return;
                }
                // On success the new URL is handed to ToastUtil.loadImage with the ivAvatar view,
                // saved under the avatar key, and posted as event 105 so other subscribers get it
                // too.
                ToastUtil.loadImage(activity, avatarUrl, ((ActivityUserSettingBinding) activity.binding).ivAvatar);
                DateUtil.putString("avatar", avatarUrl);
                EventBus.getDefault().post(new EventMessage(105, avatarUrl));
                return;
        }
    }

    @Override
    public final void onErrorImpl(String message) {
        switch (this.kind) {
            case 0:
                ToastUtil.show(message);
                // The QR kind shows the message before dismissing the dialog; the avatar kind does
                // the reverse, with the same end state.
                RightsPresenter.getRightsFragment((RightsPresenter) this.presenter).dismissDialog();
                return;
            default:
                UserSettingPresenter.getSettingActivity((UserSettingPresenter) this.presenter).dismissDialog();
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
