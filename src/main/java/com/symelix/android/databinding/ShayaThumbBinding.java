/*
 * Binds one cell of a collection grid to the Shaya landing view model. The title comes from the
 * model for the item's position and column count, and tapping the card tells the model which
 * collection was chosen. Setters store a value, set a dirty bit under the lock and request a
 * rebind. executeBindings reads and clears the bits, computes the title and attaches the click
 * listener on the invalidate pass. handleClick reads the same fields at tap time, so it uses the
 * position and column count set most recently.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.generated.callback.ClickCallback;

public class ShayaThumbBinding extends ShayaCardBinding implements ClickCallback.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // This maps the thumbnail's id to index 2, so mapBindings puts the image view in
        // bindings[2] for the superclass. No data value is bound to it here.
        sViewsWithIds.put(R.id.iv_thumb, 2);
    }

    private final android.view.View.OnClickListener mCallback;
    /**
     * Dirty bits: 0x1 itemPosition, 0x2 columnCount, 0x4 shayaViewModel, and 0x8 set only by invalidateAll.
     * Starting at -1 marks every bit, so the first N does all the work.
     */
    private long mDirtyFlags = -1L;

    public ShayaThumbBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 3 slots: index 0 is the card, index 1 the title text and index 2 the
        // thumbnail found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ShayaThumbBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );

        this.cardContainer.setTag(null);
        this.productTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // variable ids as generated in the BR class
        boolean variableSet = true;
        // Unknown ids return false without any change. A value of the wrong type for a known id
        // throws ClassCastException.
        if (119 == variableId) {
            setItemPosition((java.lang.Integer) value);
        } else if (16 == variableId) {
            setColumnCount((java.lang.Integer) value);
        } else if (163 == variableId) {
            setShayaViewModel((com.symelix.android.mvvm.shaya.view_model.ShayaLandingViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setColumnCount(java.lang.Integer ColumnCount) {
        this.columnCount = ColumnCount;
        synchronized (this) {
            // OR keeps the bits of other pending changes until executeBindings clears them.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setItemPosition(java.lang.Integer ItemPosition) {
        this.itemPosition = ItemPosition;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setShayaViewModel(com.symelix.android.mvvm.shaya.view_model.ShayaLandingViewModel ShayaViewModel) {
        this.shayaViewModel = ShayaViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shayaViewModelProductTitle = null;
        java.lang.Integer itemPosition = this.itemPosition;
        java.lang.Integer columnCount = this.columnCount;
        com.symelix.android.mvvm.shaya.view_model.ShayaLandingViewModel shayaViewModel = this.shayaViewModel;
        int itemPositionUnboxed = 0;
        int columnCountUnboxed = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            // Null values unbox to 0. For example, itemPosition 3 with columnCount unset gives
            // getCollectionName(3, 0).
            itemPositionUnboxed = ViewDataBinding.safeUnbox(itemPosition);
            columnCountUnboxed = ViewDataBinding.safeUnbox(columnCount);

            if (shayaViewModel != null) {
                shayaViewModelProductTitle = shayaViewModel.getCollectionName(itemPositionUnboxed, columnCountUnboxed);
            }
        }
        // Only invalidateAll and the initial value set 0x8, so changing variables never re-attaches the
        // listener.
        if ((dirtyFlags & 0x8L) != 0) {
            this.cardContainer.setOnClickListener(this.mCallback);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // With no view model, the title is null and the text view is cleared.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productTitle, shayaViewModelProductTitle);
        }
    }

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        boolean shayaViewModelJavaLangObjectNull = false;
        java.lang.Integer itemPosition = this.itemPosition;
        java.lang.Integer columnCount = this.columnCount;
        com.symelix.android.mvvm.shaya.view_model.ShayaLandingViewModel shayaViewModel = this.shayaViewModel;

        shayaViewModelJavaLangObjectNull = (shayaViewModel) != (null);
        if (shayaViewModelJavaLangObjectNull) {
            shayaViewModel.selectCollection(itemPosition, columnCount);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so false is always returned.
        return false;
    }
}
