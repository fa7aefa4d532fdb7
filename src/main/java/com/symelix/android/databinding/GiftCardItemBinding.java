/*
 * Holds references to the six views of a gift card item (an icon, three text views, a separator
 * and a container) as public final fields; it declares no bindable variables.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class GiftCardItemBinding extends ViewDataBinding {
    public final ImageView icon;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView priceText;
    public final View separator;
    public final LinearLayout container;

    /**
     * Arguments are stored as given, so a subclass must pass the views in this parameter order.
     * The three AppCompatTextView parameters share a type, and swapping them compiles but wires
     * the wrong view to each field.
     */
    protected GiftCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView icon, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView priceText
            , View separator, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.separator = separator;
        this.container = container;
    }
}
