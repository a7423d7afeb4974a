package g2;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import com.lorvovex.app.ui.home.HomeFragment;

import com.lorvovex.app.util.LogUtil;
import com.lorvovex.app.util.ToastUtil;

/**
 * Takes the first location fix only.
 */
public final class LocationUpdateListener implements LocationListener {
    public final HomeFragment fragment;

    public LocationUpdateListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onLocationChanged(Location location) {
        m.a_2.j(location, "location");
        LogUtil.debug("onLocationChanged   " + location);
        HomeFragment homeFragment = this.fragment;
        // Later fixes are ignored once lastLocation is set.
        if (homeFragment.lastLocation == null) {
            homeFragment.lastLocation = location;
            LocationListener locationListener = homeFragment.locationListener;
            LocationManager locationManager = ToastUtil.locationManager;
            // Updates are stopped and the shared manager is cleared before resolving, so further
            // callbacks stop.
            if (locationManager != null && locationListener != null) {
                locationManager.removeUpdates(locationListener);
            }
            if (ToastUtil.locationManager != null) {
                ToastUtil.locationManager = null;
            }
            homeFragment.locationListener = null;
            // Runs only after lastLocation is stored, because resolving depends on it.
            homeFragment.resolveCoordinates();
        }
    }

    @Override
    public final void onProviderEnabled(String str) {
        m.a_2.j(str, "provider");
    }

    @Override
    public final void onProviderDisabled(String str) {
        m.a_2.j(str, "provider");
    }
}
