/*
 * Abstract base binding for the vh_listing_lyt layout. It holds final references to its container,
 * content layout and three text views, passed in by a subclass constructor. The static bind
 * methods turn an already-inflated view into this binding by casting the result of
 * ViewDataBinding.bind for that layout id.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;

public abstract class VhListingBinding extends ViewDataBinding {

    public final FrameLayout flContainer;
    public final TextView tvFirst;
    public final TextView tvSecond;
    public final LinearLayout llContent;
    public final TextView tvThird;

    protected VhListingBinding(Object bindingComponent, View root, int localFieldCount,
                               FrameLayout flContainer, TextView tvFirst, TextView tvSecond,
                               LinearLayout llContent, TextView tvThird) {
        super(bindingComponent, root, localFieldCount);
        this.flContainer = flContainer;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.llContent = llContent;
        this.tvThird = tvThird;
    }

    public static VhListingBinding bind(View view) {
        // Uses the app-wide default component from DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VhListingBinding bind(
            View view, Object component) {
        // The binding returned for vh_listing_lyt is cast to this type.
        return (VhListingBinding)ViewDataBinding.bind(component, view, R.layout
                .vh_listing_lyt);
    }

}
