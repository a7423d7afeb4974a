package compat;

import android.content.pm.PackageManager;

import androidx.annotation.RequiresApi;

/**
 * The package info flags of API 33 and later.
 */
public final class PackageFlags {

    private PackageFlags() {
    }

    @RequiresApi(33)
    public static PackageManager.PackageInfoFlags defaultFlags() {
        return PackageManager.PackageInfoFlags.of(0);
    }
}
