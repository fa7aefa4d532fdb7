/*
 * Binds one cart summary row: a position and a cart view model go in, and the row's two text views
 * show the title and subtitle that the view model returns for that position. Each setter stores
 * its value, sets one dirty bit (position 1, cart 2, full rebind 4) and requests a rebind.
 * executeBindings later takes and clears those bits under the instance lock, and refreshes both
 * views when any of the three bits is set. With no id table, all views are located by their layout
 * tags.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symelix.android.mvvm.tah.tahCart.TAHCartViewModel;
import com.symelix.android.mvvm.tah.tahCart.model.SubTitle;
import com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt;

public class CartSubtitleBinding
extends TahCartSummaryItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    public CartSubtitleBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: index 0 is the root ConstraintLayout, and 1 and 2 are the amount and label
        // text views handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CartSubtitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView)bindings[1], (AppCompatTextView)bindings[2]);
        this.mDirtyFlags = -1L;
        this.amountText.setTag(null);
        this.labelText.setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Replaces the -1 set above with only the full-rebind bit 4, so the first pass binds both
        // views.
        this.invalidateAll();
    }

    @Override
    public void setPosition(Integer position) {
        this.position = position;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setCart(TAHCartViewModel cart) {
        this.cart = cart;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and zeroed under the same lock the setters use, so a setter that
            // runs after this snapshot keeps its bit for the next pass instead of losing it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Integer position = this.position;
        TAHCartViewModel cart = this.cart;
        long bindingDirty = dirtyFlags & 7L;
        SubTitle subTitle;
        String summaryTitle;
        if (bindingDirty != 0L) {
            // safeUnbox turns a null position into 0, so an unset position asks the cart for row
            // 0. Example: if only setCart was called, flags are 2, and 2 & 7 = 2, so both texts
            // are fetched and set again.
            int positionValue = ViewDataBinding.safeUnbox(position);
            if (cart != null) {
                subTitle = cart.getSummarySubtitle(positionValue);
                summaryTitle = cart.getSummaryTitle(positionValue);
            } else {
                subTitle = null;
                summaryTitle = null;
            }
        } else {
            subTitle = null;
            summaryTitle = null;
        }
        if (bindingDirty != 0L) {
            // amountText receives the summary title string, and labelText is filled by the
            // project's setSubTitle adapter from the SubTitle object; both are null when no cart
            // is set.
            TextViewBindingAdapter.setText(this.amountText, summaryTitle);
            BindingAdaptersKt.setSubTitle(this.labelText, subTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes by the same ids the setters pass to notifyPropertyChanged. Any other id returns
        // false, and a value of the wrong type fails the cast.
        if (119 == variableId) {
            this.setPosition((Integer)variable);
        } else {
            if (163 != variableId) return false;
            this.setCart((TAHCartViewModel)variable);
        }
        return true;
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
