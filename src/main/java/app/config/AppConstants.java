/*
 * Loading the class sets the zero mode constant and builds, then discards, an IdentifierHelper.
 */
package app.config;

import app.identifier.oaid.IdentifierHelper;

public abstract class AppConstants {
    public static final int APP_MODE_DISTRIBUTOR;
    public static int defaultValue;

    static {
        APP_MODE_DISTRIBUTOR = 0;
        new IdentifierHelper(19, 0);
    }
}
