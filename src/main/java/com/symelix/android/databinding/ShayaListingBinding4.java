/*
 * Binds a similar-products listing. An adapter fills the list, and two LiveData flags from the
 * view model drive the visibility of the list and of the listing layout. The setters OR bits into
 * mDirtyFlags and request rebinds. executeBindings re-fetches the LiveData from the view model,
 * registers each for observation in slot 0 or 1, and reads the current Boolean. When an observed
 * LiveData changes, onFieldChange marks the matching bit, so the next pass updates only the view
 * tied to that flag.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment;
import com.symelix.android.mvvm.shaya.view.adapter.listing.SimilarProductsAdapter;
import com.symelix.android.mvvm.shaya.view_model.listing.ShayaSimilarItemBottomSheetViewModel;
import com.symelix.android.mvvm.util.shimmer.ShimmerProgress;

public class ShayaListingBinding4 extends ShayaListingBinding3 {

    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Bits: 1 loading LiveData changed, 2 error LiveData changed, 4 adapter, 8 view model, 16 full
     * refresh.
     */
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    private final LinearRootBinding2 linearRootBinding;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ViewIds.tv_title, 4);
        VIEWS_WITH_IDS.put(ViewIds.shimmer, 5);
    }

    public ShayaListingBinding4(DataBindingComponent bindingComponent, View root) {
        // Six slots hold the root, the list, the listing layout, the nested root view bound
        // through LinearRootBinding2, and the title and shimmer found by id. If the nested view is
        // absent, linearRootBinding is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    private ShayaListingBinding4(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // The count 2 reserves the two LiveData observation slots used by
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2, (RecyclerView) bindings[1], (ShimmerProgress) bindings[5], (RelativeLayout) bindings[2]
                , (TextView) bindings[4]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.linearRootBinding = bindings[3] != null ? LinearRootBinding2.bind((View) bindings[3]) : null;
        this.listRecyclerView.setTag(null);
        this.listingLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setListingAdapter((SimilarProductsAdapter) variable);
        } else if (163 == variableId) {
            setListingViewModel((ShayaSimilarItemBottomSheetViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListingAdapter(SimilarProductsAdapter ListingAdapter) {
        this.mListingAdapter = ListingAdapter;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setListingViewModel(ShayaSimilarItemBottomSheetViewModel ListingViewModel) {
        this.mListingViewModel = ListingViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        SimilarProductsAdapter listingAdapter = this.mListingAdapter;
        ShayaSimilarItemBottomSheetViewModel listingViewModel = this.mListingViewModel;
        long listingDirtyFlags = 0b00010100 & dirtyFlags;
        boolean viewModelIsLoading = false;
        boolean viewModelIsEmpty = false;
        // The adapter bit alone skips all LiveData work; any other bit enters this block.
        if ((0b00011011 & dirtyFlags) != 0) {

            // For example, a change in the loading flag gives dirtyFlags 1. Then 1 & 0b11001 = 1
            // rereads the loading flag, while 1 & 0b11010 = 0 skips the error flag, so only the
            // listing layout is updated.
            if ((dirtyFlags & 0b00011001) != 0) {

                LiveData<Boolean> viewModelIsLoadingBean = null;
                if (listingViewModel != null) {
                    viewModelIsLoadingBean = listingViewModel.getLoadingFlag();
                }
                // Registering on each pass moves the observer to the view model's current
                // LiveData, or drops it when that is null.
                updateLiveDataRegistration(0, viewModelIsLoadingBean);

                // A null LiveData or a null value unboxes to false.
                if (ViewDataBinding.safeUnbox(viewModelIsLoadingBean != null ? viewModelIsLoadingBean.getValue() : null)) {
                    viewModelIsLoading = true;
                }
            }
            if ((dirtyFlags & 0b00011010) != 0) {

                LiveData<Boolean> viewModelIsEmptyBean = null;
                if (listingViewModel != null) {
                    viewModelIsEmptyBean = listingViewModel.getErrorState();
                }
                updateLiveDataRegistration(1, viewModelIsEmptyBean);

                if (ViewDataBinding.safeUnbox(viewModelIsEmptyBean != null ? viewModelIsEmptyBean.getValue() : null)) {
                    viewModelIsEmpty = true;
                }
            }
        }

        if ((0b00011010 & dirtyFlags) != 0) {
            // The list's visibility follows the error-state flag, not the loading flag.
            HtoDetailFragment.setVisible(this.listRecyclerView, viewModelIsEmpty);
        }
        if (listingDirtyFlags != 0) {
            this.listRecyclerView.setAdapter(listingAdapter);
        }
        if ((0b00011001 & dirtyFlags) != 0) {
            HtoDetailFragment.setVisible(this.listingLayout, viewModelIsLoading);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 16, which is present in every mask.
            this.mDirtyFlags = 0b00010000;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingLiveData((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeEmptyLiveData((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoadingLiveData(androidx.lifecycle.MutableLiveData<Boolean> LiveData, int fieldId) {
        // Only a change reported as field 0, the whole value, marks the binding dirty. Returning
        // true lets the base class request the rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0b00000001;
        }
        return true;
    }

    private boolean onChangeEmptyLiveData(androidx.lifecycle.MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0b00000010;
        }
        return true;
    }
}
