/*
 * Presenter for the account closing screen; it adds nothing to BasePresenter.
 */
package app.mine.callback;

import mvp.BasePresenter;

public final class CloseAccountPresenter extends BasePresenter {}
