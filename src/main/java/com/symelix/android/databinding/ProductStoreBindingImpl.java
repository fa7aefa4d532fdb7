/*
 * Binds a store row layout to a PdStoreViewModel. The store name and the page info follow
 * LiveData, while the product name, image and variant adapter are read only when the model changes
 * or everything is invalidated. setViewModel and the LiveData callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits and updates only
 * the views whose bits are set. The bits are 0x1 for the store name LiveData, 0x2 for the page
 * info LiveData, 0x4 for a new view model and 0x8 for a full invalidation.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.myAccount.view.view_holder.OrderDetailViewHolder;
import com.symelix.android.mvvm.product.store.view.fragment.AvailableVariantAdapter;
import com.symelix.android.mvvm.product.store.viewmodel.PdStoreViewModel;
import com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt;
import com.symelix.android.mvvm.util.view.CircularImageView;

public class ProductStoreBindingImpl extends StoreBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, mapBindings fills slots 0 to 5 from binding tags alone, which matches the
     * size 6 passed below.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout container;
    private final TextView titleText;
    private final TextView subtitleText;
    private final CircularImageView avatarImage;
    private final TextView ratingText;
    private final RecyclerView recyclerView;

    /**
     * Starts at -1 so that every bit is set while construction runs; invalidateAll then replaces
     * it with 0x8.
     */
    private long mDirtyFlags = -1;

    public ProductStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ProductStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count: slot 0 watches the store name LiveData and slot 1 the page
        // info LiveData.
        super(bindingComponent, root, 2);
        container = (LinearLayout) bindings[0];
        // Clearing each tag removes the binding tag that mapBindings used to find the view.
        container.setTag(null);
        titleText = (TextView) bindings[1];
        titleText.setTag(null);
        subtitleText = (TextView) bindings[2];
        subtitleText.setTag(null);
        avatarImage = (CircularImageView) bindings[3];
        avatarImage.setTag(null);
        ratingText = (TextView) bindings[4];
        ratingText.setTag(null);
        recyclerView = (RecyclerView) bindings[5];
        recyclerView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * LiveData changes arrive with fieldId 0, and only that id sets 0x1. Returning true tells
     * ViewDataBinding to schedule a rebind.
     */
    private boolean onChangeStoreName(androidx.lifecycle.MutableLiveData<String> storeName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works like onChangeStoreName for slot 1, setting 0x2. Despite the name, slot 1 holds
     * getPageInfo().
     */
    private boolean onChangeStoreTitle(androidx.lifecycle.MutableLiveData<String> storeTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x4 is in every narrower mask (0xC, 0xD and 0xE), so a new model rereads every value and
     * re-registers both slots. 163 is the id that setVariable routes to this method.
     */
    @Override
    public void setViewModel(@Nullable PdStoreViewModel Viewmodel) {
        this.mViewModel = Viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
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

    /**
     * Overwrites the flags instead of adding to them; 0x8 alone still refreshes everything,
     * because every mask in executeBindings includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Any slot other than 0 or 1 returns false and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeStoreName((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }

        if (localFieldId != 1) {
            return false;
        }

        return onChangeStoreTitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String storeName = null;
        String storeTitle = null;
        String pdtName = null;
        String pdtImageUrl = null;
        AvailableVariantAdapter productVariants = null;

        final PdStoreViewModel pdStoreViewModel = mViewModel;

        if ((dirtyFlags & 0xFL) != 0) {
            // 0xC is 0x8|0x4: these values come from plain getters, so only a new model or a full
            // pass rereads them.
            if ((dirtyFlags & 0xCL) != 0) {
                if (pdStoreViewModel != null) {
                    pdtName = pdStoreViewModel.getPdtName();
                    pdtImageUrl = pdStoreViewModel.getPdtImageUrl();
                    productVariants = pdStoreViewModel.getStoreFragment();
                }
            }

            // 0xD is 0x8|0x4|0x1. Re-registering slot 0 moves the observer to the current model's
            // LiveData; with no model, null is registered and storeName stays null.
            if ((dirtyFlags & 0xDL) != 0) {
                LiveData<String> tempStoreName = null;
                if (pdStoreViewModel != null) {
                    tempStoreName = pdStoreViewModel.getStoreName();
                }
                updateLiveDataRegistration(0, tempStoreName);

                if (tempStoreName != null) {
                    storeName = tempStoreName.getValue();
                }
            }

            // 0xE is 0x8|0x4|0x2, the same steps for the page info in slot 1.
            if ((dirtyFlags & 0xEL) != 0) {
                LiveData<String> tempStoreTitle = null;
                if (pdStoreViewModel != null) {
                    tempStoreTitle = pdStoreViewModel.getPageInfo();
                }
                updateLiveDataRegistration(1, tempStoreTitle);

                if (tempStoreTitle != null) {
                    storeTitle = tempStoreTitle.getValue();
                }
            }
        }

        // For example, a page info change alone leaves the flags at 0x2. 0x2 & 0xE is nonzero, so
        // titleText updates, while 0x2 & 0xD and 0x2 & 0xC are zero, so the other views are left
        // alone.
        if ((dirtyFlags & 0xEL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, storeTitle);
        }
        if ((dirtyFlags & 0xDL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, storeName);
        }
        if ((dirtyFlags & 0xCL) != 0) {
            // With no view model, each of these three calls is passed null.
            OrderDetailViewHolder.loadImage(this.avatarImage, pdtImageUrl);
            TextViewBindingAdapter.setText(this.ratingText, pdtName);
            BindingAdaptersKt.setRecyclerAdapter(this.recyclerView, productVariants);
        }
    }

    /**
     * Only 163 is accepted. Any other id returns false, so the caller can tell the variable was
     * not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (163 == variableId) {
            setViewModel((PdStoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
