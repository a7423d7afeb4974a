package app.mine.callback;

import base.BasePresenter;

/**
 * Presenter whose view is always a ComplaintSubmitActivity.
 */
public final class ComplaintSubmitPresenter extends BasePresenter {}
