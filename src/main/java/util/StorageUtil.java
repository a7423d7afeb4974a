/*
 * One static check that returns an imported library helper's boolean unchanged.
 */
package util;

import com.alipay.sdk.m.g0.c;

public final class StorageUtil {
    public static boolean hasExternalStorage() {
        return c.a();
    }
}
