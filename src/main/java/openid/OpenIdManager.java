/*
 * Keeps one shared instance that remembers whether the open id content provider is installed and
 * holds a cache entry for the id. isSupported queries the package manager once and reuses the
 * answer until it is forced or cleared by refresh. parseCursor turns a provider query result into
 * an OpenIdResult.
 */
package openid;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;

/**
 * Meizu's open id provider: whether it is there, and the cached OAID.
 */
public final class OpenIdManager {
    private static OpenIdManager instance;
    public OpenIdCache cache = new OpenIdCache("oaid");
    private Boolean supported;

    public static synchronized OpenIdManager getInstance() {
        if (instance == null) {
            instance = new OpenIdManager();
        }
        return instance;
    }

    public boolean isSupported(Context context, boolean force) {
        if (supported == null || force) {
            // resolveContentProvider returns null when no installed app publishes that authority.
            supported = context.getPackageManager().resolveContentProvider("com.meizu.flyme.openidsdk", PackageManager.MATCH_DEFAULT_ONLY) != null;
        }
        return supported;
    }

    public void refresh(Context context) {
        supported = null;
    }

    public static OpenIdResult parseCursor(Cursor cursor) {
        OpenIdResult result = new OpenIdResult();
        // An empty cursor, or a column the cursor lacks (index -1), leaves that field of the
        // result at its default.
        if (cursor.moveToFirst()) {
            int valueIndex = cursor.getColumnIndex("value");
            int codeIndex = cursor.getColumnIndex("code");
            int expiredIndex = cursor.getColumnIndex("expired");
            if (valueIndex >= 0) {
                result.value = cursor.getString(valueIndex);
            }
            if (codeIndex >= 0) {
                result.code = cursor.getInt(codeIndex);
            }
            if (expiredIndex >= 0) {
                result.expireTime = cursor.getLong(expiredIndex);
            }
        }
        return result;
    }
}
