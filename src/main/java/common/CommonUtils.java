package common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the dialer with the number filled in.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    public static void callPhone(Activity activity, String phone) {
        // ACTION_DIAL only fills in the number; the user still places the call.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
