package com.symelix.android.mvvm.util.bindingadapter;

import android.widget.ImageView;

/**
 * The image URL adapter under the name the slot list bindings call it by.
 */
public final class ImageBindingAdaptersKt {

    private ImageBindingAdaptersKt() {
    }

    public static void setImageUrl(ImageView view, String url) { BindingAdaptersKt.setImageUrl(view, url); }
}
