/*
 * Static helpers that pass a string or file name straight to imported library classes and return
 * their result unchanged.
 */
package util;

import com.alipay.sdk.m.d0.a;
import com.alipay.sdk.m.g0.b;

public final class ConfigUtil {
    public static boolean isEmpty(String str) {
        return a.a(str);
    }

    public static boolean isNotEmpty(String str) {
        return a.b(str);
    }

    public static String readConfig(String fileName) {
        return b.a(fileName);
    }
}
