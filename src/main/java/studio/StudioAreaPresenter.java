package studio;

import mvp.BasePresenter;

/**
 * Presenter of the studio area screen; ResultObserver kind 5 reaches the screen through getView().
 */
public final class StudioAreaPresenter extends BasePresenter<Object> {
}
