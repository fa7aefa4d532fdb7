/*
 * Holds typed references to a ConstraintLayout and two AppCompatTextView views of one layout,
 * assigned once by a subclass through the protected constructor; all binding behaviour comes from
 * ViewDataBinding.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLabelsBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final AppCompatTextView label1;
    public final AppCompatTextView label2;

    /**
     * The three view fields are final, so a subclass must supply them here; arguments are stored
     * as given, null included.
     */
    protected ItemLabelsBinding(Object bindingComponent, View root, int localFieldCount,
                                ConstraintLayout container,
                                AppCompatTextView label1,
                                AppCompatTextView label2) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.label1 = label1;
        this.label2 = label2;
    }

}
