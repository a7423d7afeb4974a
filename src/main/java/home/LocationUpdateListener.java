/*
 * Receives location fixes, keeps only the first one, and stops further updates. It clears the
 * shared ToastUtil.locationManager and the fragment's mLocListener, and then resolves the city
 * from the stored location. The later null checks make this work even if the manager or listener
 * was already cleared.
 */
package home;

import kotlin.jvm.internal.Intrinsics;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import com.lorvovex.app.ui.home.HomeFragment;

import com.lorvovex.app.util.LogUtil;
import com.lorvovex.app.util.ToastUtil;

public final class LocationUpdateListener implements LocationListener {
    public final HomeFragment fragment;

    public LocationUpdateListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onLocationChanged(Location location) {
        Intrinsics.checkNotNullParameter(location, "location");
        LogUtil.log("onLocationChanged   " + location);
        HomeFragment homeFragment = this.fragment;
        // Later fixes are ignored once mLocation is set.
        if (homeFragment.mLocation == null) {
            homeFragment.mLocation = location;
            LocationListener locationListener = homeFragment.mLocListener;
            LocationManager locationManager = ToastUtil.locationManager;
            // Unregisters only when both are present, because the manager needs the same listener
            // that was registered.
            if (locationManager != null && locationListener != null) {
                locationManager.removeUpdates(locationListener);
            }
            if (ToastUtil.locationManager != null) {
                ToastUtil.locationManager = null;
            }
            // Clearing mLocListener drops the fragment's reference, so the same listener is not
            // removed again later.
            homeFragment.mLocListener = null;
            // Runs only after mLocation is stored, because resolving depends on it.
            homeFragment.parseLocation();
        }
    }

    /**
     * Provider changes are ignored, and these callbacks only check their argument.
     */
    @Override
    public final void onProviderEnabled(String provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
    }

    @Override
    public final void onProviderDisabled(String provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
    }
}
