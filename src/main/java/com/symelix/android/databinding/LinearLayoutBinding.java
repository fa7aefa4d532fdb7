/*
 * Wraps a root view known to be a LinearLayout; bind rejects null with a NullPointerException and
 * casts anything else, so a view of another type fails with ClassCastException.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class LinearLayoutBinding {

    @NonNull
    private final LinearLayout rootView;

    private LinearLayoutBinding(@NonNull final LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static LinearLayoutBinding bind(final View rootView) {

        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new LinearLayoutBinding((LinearLayout) rootView);
    }
}
