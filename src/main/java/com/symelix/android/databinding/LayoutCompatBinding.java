/*
 * Abstract binding base that stores an icon, a container and a label view handed in by a subclass
 * constructor, and declares no bound variables of its own.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutCompatBinding extends ViewDataBinding {

    public final AppCompatImageView ivIcon;

    public final LinearLayoutCompat llContainer;

    public final AppCompatTextView tvLabel;

    /**
     * Views are stored without null checks, so a layout that lacks one of them leaves that field
     * null.
     */
    protected LayoutCompatBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView ivIcon, LinearLayoutCompat llContainer, AppCompatTextView tvLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.llContainer = llContainer;
        this.tvLabel = tvLabel;
    }
}
