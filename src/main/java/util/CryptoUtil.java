/*
 * Static wrappers that forward key, encrypt and decrypt calls to one imported library class and
 * return its strings unchanged.
 */
package util;

import com.alipay.sdk.m.e0.c;

public final class CryptoUtil {
    public static String getKey() {
        return c.a();
    }

    public static String encrypt(String key, String value) {
        return c.a(key, value);
    }

    public static String decrypt(String key, String value) {
        return c.b(key, value);
    }
}
