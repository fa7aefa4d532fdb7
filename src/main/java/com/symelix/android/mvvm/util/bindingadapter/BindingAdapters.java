/*
 * Gives Java binding code static methods that forward their arguments unchanged to the Kotlin
 * adapters in BindingAdaptersKt. loadImage and setImageUrl are two names for the same image call.
 */
package com.symelix.android.mvvm.util.bindingadapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.tah.tahCart.model.SubTitle;

/**
 * Binding adapters under the names some generated bindings call them by; each hands over to
 * BindingAdaptersKt.
 */
public final class BindingAdapters {

    /**
     * The private constructor prevents instances, so only the static methods are used.
     */
    private BindingAdapters() {
    }

    public static void bindSubTitle(TextView view, SubTitle subTitle) { BindingAdaptersKt.setSubTitle(view, subTitle); }

    public static void loadImage(ImageView view, String url) { BindingAdaptersKt.setImageUrl(view, url); }

    public static void setImageUrl(ImageView view, String url) { BindingAdaptersKt.setImageUrl(view, url); }

    public static void setRecyclerAdapter(RecyclerView view, RecyclerView.Adapter<?> adapter) { BindingAdaptersKt.setRecyclerAdapter(view, adapter); }
}
