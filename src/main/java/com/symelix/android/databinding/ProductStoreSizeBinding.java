/*
 * Binds one size-and-colour variant cell of a product store view: the cell's position and a store
 * view model yield a colour swatch and a size name. Either setter ORs its bit into mDirtyFlags and
 * requests a rebind. executeBindings rereads both values and, if any bit is set, redraws both the
 * swatch and the text.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.mvvm.product.store.viewmodel.PdStoreViewModel;
import com.symelix.android.mvvm.util.view.CircularImageView;

public class ProductStoreSizeBinding extends StoreBinding2 {

    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final LinearLayout rootLayout;
    private final CircularImageView colorImageView;
    private final TextView sizeTextView;
    /**
     * Bits: 1 position, 2 view model, 4 full refresh.
     */
    private long mDirtyFlags;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // The size container is found by view id into slot 3 and handed to the superclass. Slots 1
        // and 2 hold the colour image and size text, which this class keeps privately.
        VIEWS_WITH_IDS.put(ViewIds.lyt_size_container, 3);
    }

    public ProductStoreSizeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    private ProductStoreSizeBinding(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[3]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.colorImageView = (CircularImageView) bindings[1];
        this.colorImageView.setTag(null);
        this.sizeTextView = (TextView) bindings[2];
        this.sizeTextView.setTag(null);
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
        if (119 == variableId) {
            setPosition((Integer) variable);
        } else if (163 == variableId) {
            setStoreViewModel((PdStoreViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPosition(Integer Position) {
        this.position = Position;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setStoreViewModel(PdStoreViewModel StoreViewModel) {
        this.storeViewModel = StoreViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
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

        int varEdge2 = 0;
        Integer Position = this.position;
        PdStoreViewModel StoreViewModel = this.storeViewModel;
        int StoreViewModelGetColorPositionUPosition = 0;
        String storeViewModelGetSize = null;
        // Mask 0b111 makes every setter trigger both updates. For example, setStoreViewModel alone
        // gives 2 & 7 = 2.
        long storeAdapterDirtyFlags = 0b00000111 & dirtyFlags;
        if (storeAdapterDirtyFlags != 0) {

            // A null position becomes 0.
            varEdge2 = ViewDataBinding.safeUnbox(Position);

            // Without a view model, the colour stays 0 and the size name stays null.
            if (StoreViewModel != null) {
                StoreViewModelGetColorPositionUPosition = StoreViewModel.parseVariantColor(varEdge2);
                storeViewModelGetSize = StoreViewModel.getVariantName(varEdge2);
            }
        }

        if (storeAdapterDirtyFlags != 0) {
            // The int colour from parseVariantColor is wrapped in a colour drawable. A colour of 0
            // is fully transparent, so no swatch shows when no view model is set.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.colorImageView, androidx.databinding.adapters.Converters.convertColorToDrawable(StoreViewModelGetColorPositionUPosition));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeTextView, storeViewModelGetSize);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with bit 4, which the 0b111 mask also covers.
            this.mDirtyFlags = 0b00000100;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }
}
