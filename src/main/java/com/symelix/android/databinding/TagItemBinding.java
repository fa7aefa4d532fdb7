/*
 * Shows the name of a review TagItem in a single AppCompatTextView that is the layout's root.
 * setItem, reached directly or through setVariable with id 28, stores the item, sets bit 0x1,
 * notifies observers and schedules a rebind, while invalidateAll sets 0x2. executeBindings
 * snapshots and clears the flags, reads getTagName from the item and writes it to the text view,
 * writing null when there is no item.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TagItemBinding extends ReviewTagBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView textView;

    /**
     * Bits: 0x1 item, 0x2 full refresh; the -1 start value is overwritten by invalidateAll in the
     * constructor.
     */
    private long dirtyFlags = -1;
    public TagItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: index 0 is the root text view, kept in this class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TagItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives no views, so the text view field is assigned here from the
        // bindings array.
        super(bindingComponent, root, 0
            );
        this.textView = (androidx.appcompat.widget.AppCompatTextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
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
        // Only id 28 is accepted; other ids return false, and a value that is not a TagItem fails
        // the cast.
        if (28 == variableId) {
            setItem((com.symelix.android.mvvm.reviewsratings.model.uimodel.TagItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.symelix.android.mvvm.reviewsratings.model.uimodel.TagItem Item) {
        this.mTagItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset under the lock, so a setItem call during this pass marks a new pass
        // rather than being cleared unseen.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.symelix.android.mvvm.reviewsratings.model.uimodel.TagItem item = this.mTagItem;
        java.lang.String itemGetTagNameJavaLangObjectNull = null;
        // 0x3 covers the item bit and the refresh bit; for example after invalidateAll (0x2) with
        // no item set, the name stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.getTagName()
                itemGetTagNameJavaLangObjectNull = item.getTagName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Written under the same mask, so the text always matches the item read in this pass.
            TextViewBindingAdapter.setText(this.textView, itemGetTagNameJavaLangObjectNull);
        }
    }

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
