/*
 * Binds one expandable row of a store pickup list: a plus or minus icon, a title and a subtitle,
 * with the container acting as a click target. Two integer variables and a view model drive it.
 * The title and subtitle come from viewModel.getItemTitle and getItemSubtitle using both integers.
 * The icon and the visibility of storeName depend on whether the view model's expandedPosition
 * LiveData equals the value given to setStoreIndex. That LiveData is observed in local field slot
 * 0, so a change to it marks the row dirty and rebinds just the icon and the visibility, and a
 * click calls viewModel.selectChild with both integers.
 */
package com.symelix.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.symelix.android.R;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment;
import com.symelix.android.mvvm.storepickup.viewmodel.StorePickUpLandingViewModel;

public class StorePickupFaqBinding extends StorePickupBinding implements ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are mapped by id; all four slots are bound views, as the constructor's casts show.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final View.OnClickListener mCallback;
    /**
     * Bits: 0x1 expandedPosition value changed, 0x2 setStoreIndex, 0x4 viewModel, 0x8
     * setPickupCount, 0x10 full refresh. 0x20 and 0x40 are set only on the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public StorePickupFaqBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private StorePickupFaqBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view,
                                  final Object[] bindings) {
        // The 1 reserves one observed local field, slot 0, which executeBindings uses for
        // expandedPosition.
        super(bindingComponent, view, 1,
                (ImageView) bindings[1], (LinearLayout) bindings[0],
                (TextView) bindings[3], (TextView) bindings[2]);
        this.storeImage.setTag(null);
        this.storeContainer.setTag(null);
        this.storeName.setTag(null);
        this.storeAddress.setTag(null);
        setRootTag(view);
        mCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(final StorePickUpLandingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    public void setStoreIndex(final Integer StoreIndex) {
        // The value is kept in pickupCount, and setPickupCount below stores into storeIndex.
        // executeBindings and handleClick read pickupCount as the store index and storeIndex as
        // the pickup count, so each value reaches the role its setter names.
        this.pickupCount = StoreIndex;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setPickupCount(final Integer PickupCount) {
        this.storeIndex = PickupCount;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the expandedPosition LiveData registered in executeBindings; any other
                // slot is ignored.
                return onChangeViewModelLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLiveData(final androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLiveData, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                // Returning true tells the base class to schedule a rebind for this change.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Integer StoreIndex = this.pickupCount;
        final StorePickUpLandingViewModel viewModel = this.viewModel;
        final Integer PickupCount = this.storeIndex;
        boolean viewModelExpandedPositionEqualsStoreIndexBoolean = false;
        int StoreIndexInt = 0;
        java.lang.String viewModelItemTitle = null;
        java.lang.String viewModelItemSubtitle = null;
        Drawable storeImageDrawable = null;

        // 0x1f covers every input bit, so this block runs on any change.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1e excludes the LiveData bit: a change in expandedPosition alone does not touch
            // the index-dependent text.
            if ((dirtyFlags & 0x1eL) != 0) {
                // read StoreIndex.int
                StoreIndexInt = ViewDataBinding.safeUnbox(StoreIndex);
            }
            // 0x17 excludes 0x8, so setPickupCount on its own leaves the icon and the visibility
            // as they are.
            if ((dirtyFlags & 0x17L) != 0) {
                LiveData viewModelExpandedPosition = null;
                // read viewModel.expandedPosition
                if (viewModel != null) {
                    viewModelExpandedPosition = viewModel.getExpandedPosition();
                }

                // Registers the current LiveData in slot 0, replacing any earlier one, or
                // unregisters when it is null, so a swapped view model stops driving this row.
                updateLiveDataRegistration(0, viewModelExpandedPosition);
                // read viewModel.expandedPosition.get() == StoreIndex
                final Integer viewModelExpandedPositionValue =
                        viewModelExpandedPosition != null ? (Integer) viewModelExpandedPosition.getValue() : null;
                // Null-safe equality: a null value matches only a null index. Example:
                // expandedPosition holds 2, and setStoreIndex(2) gives true, so ic_faq_minus is
                // chosen, while setStoreIndex(3) gives false and ic_faq_plus. With no view model
                // the value is null, so the row counts as expanded only if the index is also null.
                viewModelExpandedPositionEqualsStoreIndexBoolean = viewModelExpandedPositionValue == null
                        ? StoreIndex == null : viewModelExpandedPositionValue.equals(StoreIndex);


                if ((dirtyFlags & 0x17L) != 0) {
                    if (viewModelExpandedPositionEqualsStoreIndexBoolean) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }

                // the expanded item shows a minus icon, the others a plus icon
                storeImageDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(storeImage.getContext(),
                        viewModelExpandedPositionEqualsStoreIndexBoolean ? R.drawable.ic_faq_minus : R.drawable.ic_faq_plus);
            }
        }
        // Null integers unbox to 0, so an unset pickup count asks the view model for row 0. With a
        // null view model both texts stay null and are cleared.
        if ((dirtyFlags & 0x1eL) != 0) {
            // read PickupCount.int
            final int PickupCountInt = ViewDataBinding.safeUnbox(PickupCount);
            if (viewModel != null) {
                // read viewModel.getItemTitle(PickupCountInt, StoreIndexInt)
                viewModelItemTitle = viewModel.getItemTitle(PickupCountInt, StoreIndexInt);
                // read viewModel.getItemSubtitle(PickupCountInt, StoreIndexInt)
                viewModelItemSubtitle = viewModel.getItemSubtitle(PickupCountInt, StoreIndexInt);
            }
        }
        // Only the full-refresh bit attaches the click listener, so it is set once after
        // invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            this.storeContainer.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeName,
                    viewModelItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeAddress,
                    viewModelItemSubtitle);
        }
        // The icon and storeName's visibility share one mask and one boolean, so both reflect the
        // same match result.
        if ((dirtyFlags & 0x17L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.storeImage,
                    storeImageDrawable);
            HtoDetailFragment.setVisible(this.storeName,
                    viewModelExpandedPositionEqualsStoreIndexBoolean);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        final Integer StoreIndex = this.pickupCount;
        final StorePickUpLandingViewModel viewModel = this.viewModel;
        final Integer PickupCount = this.storeIndex;
        final boolean viewModelNotNull = viewModel != null;


        if (viewModelNotNull) {

            // Passes the pickup count first and the store index second, the same pair used for the
            // title lookups; without a view model the click is ignored.
            viewModel.selectChild(PickupCount, StoreIndex);
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (119 == variableId) {
            setStoreIndex((Integer) variable);
        } else if (163 == variableId) {
            setViewModel((StorePickUpLandingViewModel) variable);
        } else if (166 == variableId) {
            setPickupCount((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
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
            // 0x10 lies in 0x1f, 0x1e and 0x17, so it refreshes every view and attaches the click
            // listener.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
