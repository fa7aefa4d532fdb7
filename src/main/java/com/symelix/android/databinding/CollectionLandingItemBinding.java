/*
 * Binds one collection-landing row to a CollectionLandingViewModel and a position. Both labels
 * show the view model's collection label for that position, and a tap on the icon container sends
 * the position back through setSelectedCollection. Each setter records in mDirtyFlags which
 * variable changed and requests a rebind. executeBindings later takes and clears those flags under
 * the object lock and writes only what the set bits call for. The click listener is built once in
 * the constructor and is attached only on a full-invalidate pass.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.ViewIds;

public class CollectionLandingItemBinding extends CollectionLandingTopIconsBinding implements com.symelix.android.generated.callback.ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the IDs of views that carry no binding expression to fixed slots 3 and 4 of the array
     * that mapBindings fills; the tagged views take slots 0 to 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.icon_img, 3);
        sViewsWithIds.put(ViewIds.top_icon_transparant_view, 4);
    }

    private final android.view.View.OnClickListener clickListener;

    /**
     * Bit 0x1 marks the position as changed, 0x2 the view model, and 0x4 a full rebind. Starting
     * at -1 sets every bit, so hasPendingBindings reports true even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public CollectionLandingItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 is the total slot count, matching indices 0 to 4 that the private constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CollectionLandingItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[4]
        );
        // mapBindings finds these views through their layout binding tags, and the tags are
        // cleared once the views are found.
        this.iconContainer.setTag(null);
        this.label1.setTag(null);
        this.label2.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new com.symelix.android.generated.callback.ClickCallback(this, 1);
        // Sets the full-rebind bit, so the first executeBindings also attaches the click listener.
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
            // Assigns rather than ORs, which drops earlier bits; 0x4 alone still passes both 0x7
            // masks, so every bound view is refreshed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here, so a field change never schedules a rebind.
        return false;
    }

    @Override
    public void setPosition(Integer Position) {
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 119 is the generated ID of the position variable, the same ID setVariable matches.
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.symelix.android.mvvm.collectionlandingpage.viewmodel.CollectionLandingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and resetting under the lock means a setter that runs during this pass sets
            // fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        java.lang.String viewModelLabel = null;
        com.symelix.android.mvvm.collectionlandingpage.viewmodel.CollectionLandingViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox turns a null position into 0, so an unset position reads the label for
            // index 0.
            int safeUnboxPosition = ViewDataBinding.safeUnbox(position);
            // Without a view model the label stays null, and both TextViews receive null text.
            if (viewModel != null) {
                viewModelLabel = viewModel.getCollectionLabel(safeUnboxPosition);
            }
        }
        // Only the full-rebind bit attaches the listener; a position-only change (0x1) skips this
        // block.
        if ((dirtyFlags & 0x4L) != 0) {

            this.iconContainer.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both labels receive the same string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label1, viewModelLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label2, viewModelLabel);
        }
    }
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // Both fields are read at tap time, so the tap reports the current position even if it
        // changed after the last bind. Unlike in executeBindings, position is not passed through
        // safeUnbox here.
        com.symelix.android.mvvm.collectionlandingpage.viewmodel.CollectionLandingViewModel viewModel = mViewModel;
        java.lang.Integer position = mPosition;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.setSelectedCollection(position);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other ID returns false, which tells the caller that this layout has no such
        // variable.
        if (119 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else if (163 == variableId) {
            setViewModel((com.symelix.android.mvvm.collectionlandingpage.viewmodel.CollectionLandingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
