package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.mvvm.util.shimmer.ShimmerProgress;
import com.symelix.android.mvvm.wishlist.viewmodel.WishlistViewModel;

/**
 * Binds the wishlist screen: three LiveData flags from the view model each drive the visibility of
 * one view.
 */
public class WishlistBindingImpl extends WishlistBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final CoordinatorLayout mboundView0;
    private final RelativeLayout mboundView2;

    /**
     * Dirty bits: 0x1 loading, 0x2 show and 0x4 empty LiveData changed, 0x8 view model replaced,
     * 0x10 full rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 7 are views looked up only by id; the lower slots are the root and the tagged
        // views, so mapBindings is asked for 8 slots.
        sViewsWithIds.put(R.id.wishlist_item_rv, 4);
        sViewsWithIds.put(R.id.continue_shopping_text, 5);
        sViewsWithIds.put(R.id.wishlist_shimmer_container, 6);
        sViewsWithIds.put(R.id.wishlist_shimmer_progress, 7);
    }

    public WishlistBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WishlistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable local fields, one per LiveData; each index must match both
        // updateLiveDataRegistration and the cases in onFieldChange.
        super(bindingComponent, root, 3
                , (AppCompatButton) bindings[5]
                , (RelativeLayout) bindings[2]
                , (FrameLayout) bindings[1]
                , (RecyclerView) bindings[4]
                , (FrameLayout) bindings[6]
                , (ShimmerProgress) bindings[7]
        );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The RelativeLayout in slot 3 is kept privately; its visibility follows the empty state.
        this.mboundView2 = (RelativeLayout) bindings[3];
        this.mboundView2.setTag(null);
        this.emptyLayout.setTag(null);
        this.contentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 163 is the only variable id accepted; any other id returns false.
        if (163 == variableId) {
            setWishlistViewModel((WishlistViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWishlistViewModel(WishlistViewModel WishlistViewModel) {
        this.wishlistViewModel = WishlistViewModel;
        synchronized(this) {
                // 0x8 is part of all three masks, so replacing the view model makes every LiveData
                // be re-read and re-registered.
                mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask, so a full invalidate re-evaluates all three
                // visibilities; replacing pending bits instead of adding to them loses nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        // index is the slot given to updateLiveDataRegistration: 0 loading, 1 show, 2 empty.
        // Changing one side without the other routes changes to the wrong bit.
        switch (index) {
            case 0 :
                return onChangeLoadingState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) localFieldObject, fieldId);
            case 1 :
                return onChangeShowState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) localFieldObject, fieldId);
            case 2 :
                return onChangeEmptyState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) localFieldObject, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingState(androidx.lifecycle.MutableLiveData<Boolean> wishlistViewModelLoadingState, int fieldId) {
        // A LiveData reports its change with fieldId 0; any other id is ignored and returns false
        // so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowState(androidx.lifecycle.MutableLiveData<Boolean> wishlistViewModelShowState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyState(androidx.lifecycle.MutableLiveData<Boolean> wishlistViewModelEmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a change that arrives while binding sets fresh
            // bits and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> wishlistViewModelLoadingState = null;
        com.symelix.android.mvvm.wishlist.viewmodel.WishlistViewModel wishlistViewModel = WishlistBindingImpl.this.wishlistViewModel;
        LiveData<Boolean> wishlistViewModelShowState = null;
        java.lang.Boolean wishlistViewModelLoadingStateGetValueOptional = null;
        // safeUnbox turns a null Boolean into false, so a missing view model, a null LiveData or a
        // null value all reach setVisible as false.
        java.lang.Boolean wishlistViewModelLoadingStateGetValueOptional1 = false;
        java.lang.Boolean wishlistViewModelShowStateGetValueOptional1 = false;
        LiveData<Boolean> wishlistViewModelEmptyState = null;
        java.lang.Boolean wishlistViewModelEmptyStateGetValueOptional = null;
        java.lang.Boolean wishlistViewModelEmptyStateGetValueOptional1 = false;
        java.lang.Boolean wishlistViewModelShowStateGetValueOptional = null;

        // 0x1f covers every bit, so view-model state is read only when something is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a loading change sets 0x1; 0x1 & 0x19 is nonzero, so this block runs, while
            // 0x1 & 0x1a and 0x1 & 0x1c are 0, so show and empty are left alone.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (wishlistViewModel != null) {
                        // read wishlistViewModel.loadingState
                        wishlistViewModelLoadingState = wishlistViewModel.getLoadingState();
                    }
                    // Registration runs even when the LiveData is null, so after a view-model swap
                    // the observer on the old LiveData is dropped.
                    updateLiveDataRegistration(0, wishlistViewModelLoadingState);



                    if (wishlistViewModelLoadingState != null) {
                        // read wishlistViewModel.loadingState.getValue()
                        wishlistViewModelLoadingStateGetValueOptional = wishlistViewModelLoadingState.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(wishlistViewModel.loadingState.getValue())
                    wishlistViewModelLoadingStateGetValueOptional1 = androidx.databinding.ViewDataBinding.safeUnbox(wishlistViewModelLoadingStateGetValueOptional);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (wishlistViewModel != null) {
                        // read wishlistViewModel.showState
                        wishlistViewModelShowState = wishlistViewModel.getShowState();
                    }
                    updateLiveDataRegistration(1, wishlistViewModelShowState);



                    if (wishlistViewModelShowState != null) {
                        // read wishlistViewModel.showState.getValue()
                        wishlistViewModelShowStateGetValueOptional = wishlistViewModelShowState.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(wishlistViewModel.showState.getValue())
                    wishlistViewModelShowStateGetValueOptional1 = androidx.databinding.ViewDataBinding.safeUnbox(wishlistViewModelShowStateGetValueOptional);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (wishlistViewModel != null) {
                        // read wishlistViewModel.getEmptyState()
                        wishlistViewModelEmptyState = wishlistViewModel.getEmptyState();
                    }
                    updateLiveDataRegistration(2, wishlistViewModelEmptyState);



                    if (wishlistViewModelEmptyState != null) {
                        // read wishlistViewModel.getEmptyState().getValue()
                        wishlistViewModelEmptyStateGetValueOptional = wishlistViewModelEmptyState.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(wishlistViewModel.getEmptyState().getValue())
                    wishlistViewModelEmptyStateGetValueOptional1 = androidx.databinding.ViewDataBinding.safeUnbox(wishlistViewModelEmptyStateGetValueOptional);
            }
        }
        // Each view is written under the same mask as the value it reads, so a view is only
        // touched when its source may have changed.
        if ((dirtyFlags & 0x1cL) != 0) {

            com.symelix.android.mvvm.myAccount.view.fragments.VisibilityBindingAdapter.setVisible(this.mboundView2, wishlistViewModelEmptyStateGetValueOptional1);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // emptyLayout follows the loading state.
            com.symelix.android.mvvm.myAccount.view.fragments.VisibilityBindingAdapter.setVisible(this.emptyLayout, wishlistViewModelLoadingStateGetValueOptional1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.symelix.android.mvvm.myAccount.view.fragments.VisibilityBindingAdapter.setVisible(this.contentContainer, wishlistViewModelShowStateGetValueOptional1);
        }
    }
}
