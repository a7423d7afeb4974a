package mvp;

import androidx.lifecycle.LifecycleOwner;

import com.lorvovex.app.api.RxLifecycleUtil;

import io.reactivex.ObservableTransformer;

import java.lang.ref.Reference;

/**
 * Presenter base: the screen it serves (set by BaseActivity/BaseFragment, held weakly) and the
 * transformer that ends its calls when that screen is destroyed.
 */
public class BasePresenter<V> {

    public Reference<V> viewReference;
    public BaseView baseView;

    public V getView() {
        // Returns null both before a screen is attached and after the weakly held screen has been
        // collected.
        return viewReference == null ? null : viewReference.get();
    }

    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // The cast fails unless the attached screen is a LifecycleOwner.
        return RxLifecycleUtil.bindLifecycle((LifecycleOwner) getView());
    }
}
