package idmanager;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * Xiaomi's id provider, reached by reflection; the fields stay null where it is absent.
 */
public final class IdentifierManagerReflector {
    public static Class<?> serviceClass;
    public static Object service;
    public static Method getOaidMethod;

    static {
        // A failing step leaves its own field and every later field null. serviceClass can
        // therefore be set while service is still null.
        try {
            serviceClass = Class.forName("com.android.id.impl.IdProviderImpl");
            service = serviceClass.newInstance();
            getOaidMethod = serviceClass.getMethod("getOAID", Context.class);
        } catch (Exception e) {
        }
    }
}
