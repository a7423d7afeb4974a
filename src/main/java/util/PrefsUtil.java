/*
 * One static wrapper that passes a context, preference name and string map to an imported library
 * helper.
 */
package util;

import android.content.Context;

import java.util.Map;

import com.alipay.sdk.m.g0.e;

public final class PrefsUtil {
    public static void putAll(Context context, String sharedPrefName, Map<String, String> map) {
        e.a(context, sharedPrefName, map);
    }
}
