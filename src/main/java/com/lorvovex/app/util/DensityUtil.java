package com.lorvovex.app.util;

import com.lorvovex.app.app.App;

/**
 * dp to pixels on this device.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    public static int dp2px(float dp) {
        // Adding 0.5 rounds to nearest: 3dp at density 1.5 gives 5 px.
        return (int) (dp * App.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
