package app.mine.callback;

import com.lorvovex.app.api.HttpUtil;
import com.lorvovex.app.ui.mine.fragment.RightsFragment;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import mvp.BasePresenter;

public final class RightsPresenter extends BasePresenter {
    /**
     * The page of the rights list; ResultCallback steps it back when a page fails.
     */
    public int pageIndex = 1;

    /**
     * Assumes the view is a RightsFragment; the cast fails otherwise.
     */
    public static final RightsFragment getRightsFragment(RightsPresenter rightsPresenter) {
        return (RightsFragment) rightsPresenter.getView();
    }

    /**
     * Asks the server for the card's current verify code; RightsObserver shows it in the QR popup.
     */
    public final void verifyWriteOff(String cardName, String verifyCode) {
        // Only verifyCode is sent; cardName stays with the observer. The work runs on the io
        // scheduler, and the observer is called on the main thread.
        HttpUtil.getInstance().getApiService().getVerifyCode(verifyCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindLifecycle()).subscribe(new RightsObserver(this, cardName, 0));
    }
}
