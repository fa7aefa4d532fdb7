package com.symelix.android.mvvm.myAccount.view.fragments;

import android.view.View;

import androidx.databinding.BindingAdapter;

/**
 * Shows a bound view when its flag is true; otherwise the view is GONE and takes no space.
 */
public final class VisibilityBindingAdapter {

    private VisibilityBindingAdapter() {
    }

    @BindingAdapter("visible")
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
