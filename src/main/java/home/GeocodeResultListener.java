package home;

import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;

import com.lorvovex.app.ui.PostedStep;
import com.lorvovex.app.ui.home.HomeFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.lorvovex.app.util.LogUtil;

/**
 * Receives reverse-geocode results off the main thread.
 */
public final class GeocodeResultListener implements Geocoder.GeocodeListener {
    public final HomeFragment fragment;

    public GeocodeResultListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onGeocode(List addresses) {
        Intrinsics.checkNotNullParameter(addresses, "addresses");
        // The geocoder reports an empty list when nothing matched: the default city is used then
        if (addresses.isEmpty()) {
            onError(null);
            return;
        }
        // Uses only the first match. getLocality may return null, and mCurrentCity then becomes
        // null.
        this.fragment.mCurrentCity = ((Address) addresses.get(0)).getLocality();
        LogUtil.i("定位城市：" + addresses.get(0));
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            // UI work has to be posted to the main thread. If the fragment is detached, the result
            // is dropped.
            activity.runOnUiThread(new PostedStep(this.fragment, 5));
        }
    }

    /**
     * A failed lookup falls back to the default city, as the synchronous path does.
     */
    @Override
    public final void onError(String errorMessage) {
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(fragment::onError);
        }
    }
}
