/*
 * Scales a width from a 320-unit layout to a width based on AppConstants.scrollPosition; null
 * input gives null.
 */
package com.symelix.android.mvvm.home.view;

import com.symelix.android.Utils.AppConstants;

public final class DimensionUtils {

    public static final Integer getScaledWidth(Float f) {
        return computeScaledWidth(f);
    }

    private static final Integer computeScaledWidth(Float f) {
        Integer num = null;
        if (f != null) {
            float floatValue = f.floatValue();
            int i = 320; // represent mobile's screen ratio values
            // Divides as floats, then truncates toward zero. If scrollPosition were 720, an input
            // of 100 gives 100/320 × 720 = 225.
            num = Integer.valueOf((int) ((floatValue / i) * AppConstants.scrollPosition));
        }
        return num;
    }
}
