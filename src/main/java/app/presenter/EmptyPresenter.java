package app.presenter;

import base.BasePresenter;

/**
 * Adds no members or behaviour to BasePresenter.
 */
public final class EmptyPresenter extends BasePresenter {
}
