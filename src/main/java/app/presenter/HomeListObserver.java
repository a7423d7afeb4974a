/*
 * Delivers the two home-screen list responses to HomeFragment, and kind chooses which one: 0 feeds
 * the banner, and any other value feeds the province list. The fragment is fetched from the
 * presenter's view on every callback rather than held.
 */
package app.presenter;

import com.lorvovex.app.api.BaseRxObserver;
import com.lorvovex.app.api.ResultEntity;
import com.lorvovex.app.ui.home.HomeFragment;

import java.util.List;

import com.lorvovex.app.util.ToastUtil;

public final class HomeListObserver extends BaseRxObserver {
    public final int kind;
    public final HomePresenter presenter;

    public HomeListObserver(HomePresenter presenter,int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    /**
     * Unlike ResultCallback, no result code is checked here; the data is handed on as a raw List
     * for either kind.
     */
    public final void handleResult(ResultEntity resultEntity) {
        switch (kind) {
            case 0:
                HomeFragment fragment = (HomeFragment) presenter.getView();
                fragment.showBanner((List) resultEntity.getData());
                return;
            default:
                HomeFragment homeFragment = (HomeFragment) presenter.getView();
                homeFragment.updateProvinceList((List) resultEntity.getData());
        }
    }

    @Override
    public final void onNextImpl(Object o) {
        handleResult((ResultEntity) o);
    }

    @Override
    public final void onErrorImpl(String msg) {
        // On failure the matching list receives null. Only a banner failure shows a toast, so a
        // failed province load gives no message.
        switch (kind) {
            case 0: {
                HomeFragment fragment = (HomeFragment) presenter.getView();
                fragment.showBanner(null);
                ToastUtil.show(msg);
                return;
            }
            default: {
                HomeFragment fragment = (HomeFragment) presenter.getView();
                fragment.updateProvinceList(null);
            }
        }
    }
}
