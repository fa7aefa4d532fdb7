package com.symelix.android.mvvm.util.bindingadapter;

import android.view.View;
import android.widget.ImageView;

/**
 * Image binding adapters under the names some generated bindings call them by.
 */
public final class ImageBindingAdapters {

    private ImageBindingAdapters() {
    }

    /** Loads the URL into an image view; other views are left alone. */
    public static void loadImage(View view, String url) {
        if (view instanceof ImageView) BindingAdaptersKt.setImageUrl((ImageView) view, url);
    }
}
