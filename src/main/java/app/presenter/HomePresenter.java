package app.presenter;

import com.lorvovex.app.api.HttpUtil;

import mvp.BasePresenter;
import com.lorvovex.app.rx.MainThreadSchedulers;
import com.lorvovex.app.rx.IoScheduler;

//home请求接口presenter
public final class HomePresenter extends BasePresenter {

    public final void prepare() {
        // The request runs on the IO scheduler, results arrive on the main thread, and
        // bindLifecycle() ties the subscription to the view's lifecycle.
        HttpUtil.getInstance().getApiService().getBanner()
                .subscribeOn(IoScheduler.IO)
                .observeOn(MainThreadSchedulers.get())
                .compose(bindLifecycle())
                .subscribe(new HomeListObserver(this, 0));
    }

    public final void refresh() {
        prepare();
        HttpUtil.getInstance().getApiService().getCity()
                .subscribeOn(IoScheduler.IO)
                .observeOn(MainThreadSchedulers.get())
                .compose(bindLifecycle())
                .subscribe(new HomeListObserver(this, 1));
    }
}
