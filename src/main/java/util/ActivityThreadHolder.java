package util;

import java.lang.reflect.Method;

/**
 * Holds ActivityThread.currentApplication, looked up once by reflection.
 */
public final class ActivityThreadHolder {
    /**
     * Null until it is assigned, so check it before calling invoke.
     */
    public static Method currentApplicationMethod;
}
