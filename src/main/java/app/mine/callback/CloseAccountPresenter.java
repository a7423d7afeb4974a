package app.mine.callback;

import base.BasePresenter;

/**
 * Presenter whose view is always a CloseAccountActivity.
 */
public final class CloseAccountPresenter extends BasePresenter {}
