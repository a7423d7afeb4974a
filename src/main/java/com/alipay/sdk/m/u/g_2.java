package com.alipay.sdk.m.u;

/**
 * The network kinds that PictureCompressor.getNetworkType names; a is the mobile subtype code a
 * kind matches (NONE takes the unknown subtype 0).
 */
public enum g_2 {
    NONE(0),
    WIFI(-1);

    public final int a;

    g_2(int a) {
        this.a = a;
    }
}
