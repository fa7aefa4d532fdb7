/*
 * Declares the data-binding contract for a marquee row: an icon view, a label view and one
 * bindable item model. The setter is abstract, so storing a new item and refreshing the views
 * happen in concrete subclasses. The getter returns whatever mMarqueeItem currently holds, which
 * is null until an implementation stores a value.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.home.models.ConfidenceMarqueeModelItem;

public abstract class ConfidenceMarqueeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView labelText;
    @Bindable
    protected ConfidenceMarqueeModelItem mMarqueeItem;

    protected ConfidenceMarqueeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage,
                                       TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount)
        ;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    public abstract void setMarqueeItem(
        @Nullable
        ConfidenceMarqueeModelItem marqueeItem
    );

    public ConfidenceMarqueeModelItem getMarqueeItem() {
        return mMarqueeItem;
    }
}
