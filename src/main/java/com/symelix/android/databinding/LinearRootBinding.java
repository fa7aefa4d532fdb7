/*
 * Wraps an inflated root view as a LinearLayout: bind throws NullPointerException on null and
 * casts, so a root of any other type throws ClassCastException.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

public final class LinearRootBinding {
    private final LinearLayout rootView;


    private LinearRootBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public static LinearRootBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LinearRootBinding((LinearLayout) rootView);
    }

}
