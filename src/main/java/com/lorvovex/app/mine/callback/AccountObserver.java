/*
 * Acts on the answer to the account calls made from the SMS code screen, with kind choosing what a
 * successful answer does. Every answer, success or error, first dismisses the screen's loading
 * dialog. A result that passes ResultCodeCheck does one of three things. Kind 0 hands the close
 * time back to the caller and finishes. Kind 1 starts the resend countdown. Any other kind stores
 * the login data in preferences, posts event 103 and closes both the login screen and the code
 * screen. An error only dismisses the dialog and toasts the message.
 */
package com.lorvovex.app.mine.callback;

import android.app.Activity;
import android.content.Intent;

import com.lorvovex.app.api.BaseRxObserver;
import com.lorvovex.app.api.ResultCodeCheck;
import com.lorvovex.app.api.ResultEntity;
import com.lorvovex.app.app.App;
import com.lorvovex.app.ui.bean.LoginBean;
import com.lorvovex.app.ui.mine.activity.LoginActivity;
import com.lorvovex.app.ui.mine.activity.VerificationCodeActivity;

import app.ui.event.EventMessage;

import org.greenrobot.eventbus.EventBus;

import com.lorvovex.app.util.DateUtil;
import com.lorvovex.app.util.ToastUtil;

/**
 * Kinds: 0 account closing (answers the close time), 1 SMS code sent, 2 login.
 */
public final class AccountObserver extends BaseRxObserver {
    public final int kind;
    public final AccountPresenter presenter;

    public AccountObserver(AccountPresenter presenter, int kind) {
        super();
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void onNextImpl(Object result) {
        // The cast assumes the API layer always passes a ResultEntity; any other type throws
        // ClassCastException here.
        ResultEntity resultEntity = (ResultEntity) result;
        VerificationCodeActivity activity = presenter.getView();
        activity.dismissDialog();
        // A failed code check shows the server's message and leaves the screen as it is.
        if (!ResultCodeCheck.checkCode(resultEntity.getCode(), resultEntity.getMsg())) {
            return;
        }
        switch (this.kind) {
            case 0:
                // The caller receives RESULT_OK with the close time under "close_time". The data
                // must be a String, or this cast throws.
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("close_time", (String) resultEntity.getData()));
                EventBus.getDefault().post(new EventMessage(108));
                activity.finish();
                return;
            case 1:
                // The resend countdown starts only once the server has sent the code.
                activity.countDownTimer.start();
                return;
            default:
                // This branch covers kind 2 and any value other than 0 and 1. The data must be a
                // LoginBean.
                LoginBean loginBean = (LoginBean) resultEntity.getData();
                // tel, avatar and nickName may be null, and they are stored as given.
                DateUtil.putString("token", loginBean.getToken());
                DateUtil.putString("mobile", loginBean.getTel());
                DateUtil.putString("avatar", loginBean.getAvatar());
                DateUtil.putString("name", loginBean.getNickName());
                EventBus.getDefault().post(new EventMessage(103));
                // Closes the LoginActivity beneath this screen as well, so the user returns to the
                // screen that opened login.
                App.getInstance().finishActivity(LoginActivity.class);
                activity.finish();
                return;
        }
    }

    @Override
    public final void onErrorImpl(String message) {
        presenter.getView().dismissDialog();
        ToastUtil.show(message);
    }
}
