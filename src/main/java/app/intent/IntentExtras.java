package app.intent;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Geocoder;

import com.lorvovex.app.ui.bean.SlideBean;
import com.lorvovex.app.ui.home.bean.WechatPayBean;
import com.lorvovex.app.ui.mine.bean.StagePayBean;

public abstract class IntentExtras {

    /**
     * The flags overload of getPackageInfo exists only on API 33 and later, so callers must check
     * the SDK level first.
     */
    public static void getPackageInfo(PackageManager packageManager, String packageName, PackageManager.PackageInfoFlags flags)
            throws PackageManager.NameNotFoundException {
        packageManager.getPackageInfo(packageName, flags);
    }

    public static void reverseGeocode(Geocoder geocoder, double latitude, double longitude, Geocoder.GeocodeListener listener) {
        // Asks for at most one address, and the result arrives through the listener, not as a
        // return value.
        geocoder.getFromLocation(latitude, longitude, 1, listener);
    }

    /**
     * The typed getParcelableExtra overload needs API 33; it returns null when the key is absent
     * or holds another type.
     */
    public static Object stageBean(Intent intent) {
        return intent.getParcelableExtra("stage_bean", StagePayBean.class);
    }

    public static Object wechatData(Intent intent) {
        return intent.getParcelableExtra("wechat_data", WechatPayBean.Data.class);
    }

    public static PackageManager.PackageInfoFlags defaultPackageFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static Object adBean(Intent intent) {
        return intent.getParcelableExtra("ad_bean", SlideBean.class);
    }
}
