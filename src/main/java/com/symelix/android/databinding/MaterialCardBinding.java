/*
 * Abstract binding that wraps a single MaterialCardView. It exposes a nullable title string
 * through an abstract setter and a getter that reads the protected field.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class MaterialCardBinding extends ViewDataBinding {

    public final MaterialCardView cardView;

    protected String title;

    protected MaterialCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialCardView MaterialCardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = MaterialCardView;
    }

    public abstract void setTitle(@Nullable String Title);

    public String getTitle() {
        // Returns null until a subclass stores a title, since the field has no initializer.
        return title;
    }


}
