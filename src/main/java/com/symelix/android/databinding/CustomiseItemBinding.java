/*
 * Binds a Variants item to a card layout with three text views. setVariants stores the item, marks
 * bit 0x1 and asks for a rebind, while invalidateAll marks bit 0x2. executeBindings takes and
 * clears the flags under the lock. When either bit is set, it copies the item's status text,
 * subtitle and title into the views. The container and title layouts carry no bound text;
 * sViewsWithIds finds them by id and places them in slots 4 and 5 of the six-slot array.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.mvvm.newpd.model.uimodel.customisebottomsheet.Variants;

public class CustomiseItemBinding extends CustomiseVariantsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.lyt_customise_item_container, 4);
        sViewsWithIds.put(ViewIds.lyt_title, 5);
    }

    public CustomiseItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void setVariants(Variants variants) {
        this.mVariants = variants;
        synchronized (this) {
            // The OR keeps any bit already set, such as 0x2 from invalidateAll, until the next
            // pass clears them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and the reset happen together. A setter called while this pass runs
            // therefore sets its bit again and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Variants variants = this.mVariants;
        java.lang.String stringVariantsSubTitle = null;
        java.lang.String stringVariantsStatusText = null;
        java.lang.String stringVariantsTitle = null;

        // Mask 0x3 covers both setVariants (0x1) and invalidateAll (0x2). The first pass after
        // construction has flags 0x2, so the views are written even if no item has been set.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item, all three strings stay null, and null is passed to each view.
            if (variants != null) {
                // read variants.subTitle
                stringVariantsSubTitle = variants.getSubTitle();
                // read variants.statusText
                stringVariantsStatusText = variants.getStatusText();
                // read variants.title
                stringVariantsTitle = variants.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The status text goes to label, the subtitle to firstText and the title to
            // secondText.
            TextViewBindingAdapter.setText(this.label, stringVariantsStatusText);
            TextViewBindingAdapter.setText(this.firstText, stringVariantsSubTitle);
            TextViewBindingAdapter.setText(this.secondText, stringVariantsTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only this id is accepted. Any other id returns false and stores nothing.
        if (159 == variableId) {
            setVariants((Variants) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private CustomiseItemBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (ConstraintLayout) bindings[4]
                , (LinearLayoutCompat) bindings[5]
                , (TextView) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1]
        );
        this.cardView.setTag(null);
        this.label.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
