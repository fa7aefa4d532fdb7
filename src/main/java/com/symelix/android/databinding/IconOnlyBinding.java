/*
 * Abstract binding base that holds a single image view, ivIcon. The subclass constructor sets it
 * once and it is exposed as a public final field.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconOnlyBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivIcon;

    /**
     * The subclass passes its local field count straight through to ViewDataBinding, along with
     * the view it found.
     */
    protected IconOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount,  androidx.appcompat.widget.AppCompatImageView ivIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
    }
}
