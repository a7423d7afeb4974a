package com.lorvovex.app.mine.callback;

import com.lorvovex.app.ui.mine.activity.VerificationCodeActivity;

import mvp.BasePresenter;

/**
 * Presenter of the SMS code screen: sending the code, logging in and closing the account.
 */
public final class AccountPresenter extends BasePresenter<VerificationCodeActivity> {
}
