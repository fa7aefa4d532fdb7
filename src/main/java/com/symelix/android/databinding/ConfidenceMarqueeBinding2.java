/*
 * Binds one ConfidenceMarqueeModelItem to a row with an icon and a label. Setting the item, by
 * setVariable with id 75 or by setMarqueeItem, turns on bit 0x1 and requests a rebind;
 * invalidateAll instead sets the flags to 0x2. executeBindings copies the flags and clears them
 * under the lock, reads the item outside the lock, and sends its image URL to
 * TextBindingAdapters.loadImage for iconImage and its text to labelText. A null item sends null to
 * both views.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ConfidenceMarqueeBinding2 extends ConfidenceMarqueeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // bit 0: marqueeItem, bit 1: invalidate all
    private long mDirtyFlags = -1;

    public ConfidenceMarqueeBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of slots in the bindings array: the root at 0, the ImageView at 1 and
        // the TextView at 2, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludedLayouts, sViewsWithIds));
    }
    private ConfidenceMarqueeBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // Once the views are captured, their tags are set to null so no view keeps the marker it
        // was found by.
        this.iconImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // This makes the first executeBindings write both views, even if no item has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The flags are replaced, not OR-ed, because 0x2 on its own already falls inside
                // the 0x3 mask that executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1 value if it were still in
            // place.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 75 is the only id this class accepts; any other id returns false and stores nothing. A
        // value of the wrong type fails the cast with ClassCastException.
        if (75 == variableId) {
            setMarqueeItem((com.symelix.android.mvvm.home.models.ConfidenceMarqueeModelItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMarqueeItem(@Nullable com.symelix.android.mvvm.home.models.ConfidenceMarqueeModelItem MarqueeItem) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mMarqueeItem = MarqueeItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0 to the superclass, so no observable
        // fields are tracked and there is never a field change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setter that runs during
            // binding sets its bit again, which schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.symelix.android.mvvm.home.models.ConfidenceMarqueeModelItem marqueeItem = this.mMarqueeItem;
        java.lang.String marqueeItemImgUrl = null;
        java.lang.String marqueeItemText = null;

        // The mask 0x3 covers the item bit and the invalidate bit. For example, flags of 0x1 after
        // setMarqueeItem give 0x1 & 0x3 = 1, so the item is read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (marqueeItem != null) {
                    // read marqueeItem.imgUrl
                    marqueeItemImgUrl = marqueeItem.getImgUrl();
                    // read marqueeItem.text
                    marqueeItemText = marqueeItem.getText();
                }
        }
        // Both views are written whenever either bit is set, so setting a null item clears the
        // image URL and the label text.
        if ((dirtyFlags & 0x3L) != 0) {

            com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters.loadImage(this.iconImage, marqueeItemImgUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, marqueeItemText);
        }
    }
}
