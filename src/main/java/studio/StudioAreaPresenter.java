package studio;

import mvp.BasePresenter;

/**
 * Presenter of the studio area screen; ResultObserver kind 5 reaches the screen through getHost().
 */
public final class StudioAreaPresenter extends BasePresenter<Object> {

    public final Object getHost() {
        return getView();
    }
}
