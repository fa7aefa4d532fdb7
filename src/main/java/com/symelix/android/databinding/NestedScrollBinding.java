/*
 * View binding for a layout whose root is a NestedScrollView. bind casts the given root and wraps
 * it; it throws a NullPointerException on null and a ClassCastException on any other view type.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

public final class NestedScrollBinding {
    @NonNull
    private final NestedScrollView rootView;

    private NestedScrollBinding(@NonNull NestedScrollView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static NestedScrollBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new NestedScrollBinding((NestedScrollView) rootView);
    }
}
