/*
 * Issues the profile screen's requests on the io scheduler and delivers each reply on the main
 * thread to a MineObserver whose kind matches the request: 0 for the closing time, 1 for the card
 * count.
 */
package app.mine.callback;

import com.lorvovex.app.api.HttpUtil;
import com.lorvovex.app.ui.mine.MineFragment;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import mvp.BasePresenter;

import java.util.HashMap;

import kotlin.Pair;

public final class MinePresenter extends BasePresenter {
    public static final MineFragment getMineFragment(MinePresenter minePresenter) {
        // Static helper that casts the view to MineFragment; a view of another type throws
        // ClassCastException.
        return (MineFragment) minePresenter.getView();
    }

    public final void loadCloseTime() {
        HttpUtil.getInstance().getApiService().closeTime().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindLifecycle()).subscribe(new MineObserver(this, 0));
    }

    public final void getCardNum() {
        Pair[] pairs = new Pair[2];
        // The card count is asked for business type STUDIO with enable set to true.
        pairs[0] = new Pair<>("bizType", "STUDIO");
        pairs[1] = new Pair<>("enable", Boolean.TRUE);
        HashMap map = kotlin.collections.MapsKt.hashMapOf(pairs);
        HttpUtil.getInstance().getApiService().getCardNum(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindLifecycle()).subscribe(new MineObserver(this, 1));
    }
}
