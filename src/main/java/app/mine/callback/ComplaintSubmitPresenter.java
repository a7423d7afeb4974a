package app.mine.callback;

import mvp.BasePresenter;

/**
 * Presenter whose view is always a ComplaintSubmitActivity.
 */
public final class ComplaintSubmitPresenter extends BasePresenter {}
