/*
 * Binds one scan-history row. Each setter stores a value, marks a dirty bit and requests a rebind.
 * executeBindings later reads those bits and writes the view model's code and date for the row
 * position into two text views. Bit 1 tracks position, bit 2 the view model, and bit 4 is set only
 * by invalidateAll, which the constructor calls so the first pass sets up every view. A card click
 * goes through ClickCallback to handleClick, which hands the current position to the view model,
 * and the dirty flags are always read and written under the instance lock.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.barcodescanner.viewmodel.ScanHistoryViewModel;

public class BarcodeScanHistoryBinding extends ScanHistoryItemBinding implements ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the product image is found by id. It lands at index 4 of the bindings array and is
        // passed to the parent without any bound value.
        sViewsWithIds.put(R.id.scan_history_product_iv, 4);
    }
    // views
    @NonNull
    private final CoordinatorLayout mRoot;
    @NonNull
    private final View.OnClickListener mCallback;
    // local fields
    private long mDirtyFlags = -1L;

    public BarcodeScanHistoryBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Five slots are mapped: index 0 is the root, 1 to 3 the tagged views and 4 the product
        // image, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    @Override
    public void setPosition(@Nullable Integer position) {

        this.position = position;
        synchronized(this) {
            // Sets only the position bit so executeBindings can tell this input changed; 119 is
            // the same id setVariable routes to this setter.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setScanViewModel(@Nullable ScanHistoryViewModel ScanViewModel) {

        this.scanViewModel = ScanViewModel;
        synchronized(this) {
            // The view model uses bit 2 and id 163, matching the second branch of setVariable.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter running during this pass
        // sets a fresh bit for the next rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position0 = 0;
        String scanViewModelGetItemCodePosition = null;
        Integer position = BarcodeScanHistoryBinding.this.position;
        String scanViewModelGetItemDatePosition = null;
        ScanHistoryViewModel scanViewModel = BarcodeScanHistoryBinding.this.scanViewModel;


        // Mask 0x7 covers position, view model and full invalidation. For example, after
        // setPosition(3) alone the flags are 1, so both texts are refreshed for index 3, while the
        // 0x4 test below fails and the listener is left as it is.
        if ((dirtyFlags & 0x7) != 0) {

            // safeUnbox turns a null position into 0, so the view model is then asked for row 0.
            position0 = ViewDataBinding.safeUnbox(position);
            // Without a view model both strings stay null and both text views are set to null.
            if (scanViewModel != null) {
                scanViewModelGetItemCodePosition = scanViewModel.getItemCode(position0);
                scanViewModelGetItemDatePosition = scanViewModel.getItemDate(position0);
            }
        }
        if ((dirtyFlags & 0x4) != 0) {

            // The listener never changes, so it is attached only on a full invalidation such as
            // the one at construction.
            this.cardView.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x7) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, scanViewModelGetItemCodePosition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondTextView, scanViewModelGetItemDatePosition);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int __internalCallbackId, View view) {
        // localize variables for thread safety
        // scanViewModel != null
        boolean scanViewModelJavaLangObjectNull2 = false;
        // position
        Integer position = BarcodeScanHistoryBinding.this.position;
        // scanViewModel
        ScanHistoryViewModel scanViewModel = BarcodeScanHistoryBinding.this.scanViewModel;




        // The fields are read at click time, so the click uses whatever position and view model
        // are bound at that moment; with no view model it does nothing.
        scanViewModelJavaLangObjectNull2 = (scanViewModel) != (null);
        if (scanViewModelJavaLangObjectNull2) {
            // The boxed position is passed as it is, without safeUnbox.
            scanViewModel.setSelectedIndex(position);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all bits with 4 alone, which passes both masks in executeBindings: texts
            // are rebound and the listener is attached.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable final Object variable)  {
        // Returns true only for ids 119 and 163; any other id leaves state untouched and reports
        // false. A value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (119 == variableId) {
            setPosition((Integer) variable);
        }
        else if (163 == variableId) {
            setScanViewModel((ScanHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private BarcodeScanHistoryBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (ImageView) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            );
        this.mRoot = (CoordinatorLayout) bindings[0];
        this.mRoot.setTag(null);
        this.cardView.setTag(null);
        this.textView.setTag(null);
        this.secondTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickCallback(this, 1);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never causes a rebind.
        return false;
    }
}
