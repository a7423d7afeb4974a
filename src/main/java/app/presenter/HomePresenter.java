/*
 * Starts the home screen's network loads. Each request subscribes on an IO thread, delivers on the
 * main thread and is tied to the view's lifecycle through bindLifecycle(). A HomeListObserver then
 * routes each result by kind.
 */
package app.presenter;

import com.lorvovex.app.api.HttpUtil;

import mvp.BasePresenter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

//home请求接口presenter
public final class HomePresenter extends BasePresenter {

    public final void prepare() {
        HttpUtil.getInstance().getApiService().getBanner()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindLifecycle())
                .subscribe(new HomeListObserver(this, 0));
    }

    /**
     * Reloads the banner through prepare(), then requests the city list with kind 1. The two
     * requests are separate streams, so their responses can arrive in either order.
     */
    public final void refresh() {
        prepare();
        HttpUtil.getInstance().getApiService().getCity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindLifecycle())
                .subscribe(new HomeListObserver(this, 1));
    }
}
