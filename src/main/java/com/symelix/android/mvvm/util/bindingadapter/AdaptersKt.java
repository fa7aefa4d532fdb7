package com.symelix.android.mvvm.util.bindingadapter;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

/**
 * The toolbar navigation binding under the name the tab bindings call it by.
 */
public final class AdaptersKt {

    private AdaptersKt() {
    }

    public static void setNavigationClickListener(Toolbar toolbar, View.OnClickListener listener) {
        BindingAdaptersKt.setNavigationClickListener(toolbar, listener);
    }
}
