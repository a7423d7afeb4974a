// Stand-in for the RxPermissions library (not served by any registry here): a permission's result.
package com.tbruyelle.rxpermissions2;

/**
 * The result of asking for one permission (or, combined, for several).
 */
public class Permission {

    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
