/*
 * Binds one coupon list row: a click listener on the image that reports the row's coupon and
 * position, and an image loaded from the coupon title. Each setter stores its value, sets its own
 * bit in dirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under
 * the lock and touches only the views whose mask matches. Clicks go through clickListener to
 * handleClick, which reads position, listener and coupon at click time, so it reports whatever
 * values were last set, bound or not.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CouponItemBinding extends CouponBinding implements com.symelix.android.generated.callback.ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    // 0x1 position, 0x2 listener, 0x4 coupon title, 0x8 coupon, 0x10 full rebind
    private long dirtyFlags = -1L;
    
    public CouponItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: slot 0 is the root ConstraintLayout and slot 1 is
        // the ImageView handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CouponItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // listeners
        clickListener = new com.symelix.android.generated.callback.ClickCallback(this, 1);
        // Replaces the starting -1 with only the full-rebind bit 0x10, so the first pass both
        // attaches the click listener and loads the image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards dirtyFlags because setters and executeBindings may run on different
        // threads.
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // An id not matched below returns false, so the caller can tell the variable does not
            // belong to this layout; a value of the wrong type fails at the cast with
            // ClassCastException.
            if (119 == variableId) {
                setPosition((java.lang.Integer) variable);
            }
            else if (84 == variableId) {
                setListener((com.symelix.android.mvvm.home.view.CouponListener) variable);
            }
            else if (53 == variableId) {
                setCouponTitle((java.lang.String) variable);
            }
            else if (24 == variableId) {
                setCoupon((com.symelix.android.mvvm.home.models.response.homeCouponse.Coupon) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.position = Position;
        // Bit 0x1 lies in neither mask that executeBindings tests (0x10 and 0x14), so a new
        // position changes no view and is only read when a click arrives.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.symelix.android.mvvm.home.view.CouponListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            // Bit 0x2 is likewise outside both masks; handleClick reads the listener field
            // directly on each click.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setCouponTitle(@Nullable java.lang.String CouponTitle) {
        this.couponTitle = CouponTitle;
        // Bit 0x4 is inside mask 0x14: 0x4 & 0x14 = 0x4, so the next pass reloads the image from
        // the new title.
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setCoupon(@Nullable com.symelix.android.mvvm.home.models.response.homeCouponse.Coupon Coupon) {
        this.coupon = Coupon;
        synchronized(this) {
            // 0x8 & 0x14 = 0, so a new coupon updates no view; it only matters as the value passed
            // on a click.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs while views are being
            // updated sets a fresh bit and gets a later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String couponTitle = this.couponTitle;

        // The listener is one fixed object for the binding's whole life, so it is attached only on
        // a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.imageView.setOnClickListener(clickListener);
        }
        // Runs on a full rebind or a title change; the title is passed as read, null included.
        if ((dirtyFlags & 0x14L) != 0) {

            com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters.loadImage(this.imageView, couponTitle);
        }
    }

    @Override
    public final void handleClick(int callbackArg_0, android.view.View callbackArg_1) {
        java.lang.Integer position = this.position;
        com.symelix.android.mvvm.home.view.CouponListener listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        com.symelix.android.mvvm.home.models.response.homeCouponse.Coupon coupon = this.coupon;


        // With no listener the click is dropped; coupon and position may still be null and are
        // passed on as they are.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onCouponClick(coupon, position);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so no field change is ever handled.
        return false;
    }
}
