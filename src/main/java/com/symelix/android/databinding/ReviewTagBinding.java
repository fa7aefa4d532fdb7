/*
 * Abstract base binding with no view fields that holds a TagItem variable in mTagItem; no setter
 * or getter is declared here, so subclasses own both.
 */
package com.symelix.android.databinding;

import android.view.View;

public abstract class ReviewTagBinding extends androidx.databinding.ViewDataBinding {

    // variables
    @androidx.annotation.Nullable
    protected com.symelix.android.mvvm.reviewsratings.model.uimodel.TagItem mTagItem;

    protected ReviewTagBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
