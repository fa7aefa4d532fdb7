/*
 * Copies four String getters of a ProductDetailsModel into one image view and three text views. It
 * keeps two dirty bits, 0x1 from setProductDetails and 0x2 from invalidateAll. Both bits lead to
 * the same block in executeBindings, so every pass re-reads and rewrites all four views together.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.mvvm.util.bindingadapter.ImageBindingAdapters;

/**
 * Binds a ProductDetailsModel's image URL, price, name and strike price into the views. Only the
 * whole model is watched, so changes inside it show only after setProductDetails or invalidateAll.
 */
public class ProductDetailsBindingImpl extends ProductDetailsBinding3 {

    /**
     * sIncludes is null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The view with id lyt_product_root sits at slot 5 and is found by its id, not by a binding
     * tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lyt_product_root, 5);
    }

    // Bits of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;

    /**
     * Six views, slots 0 to 5, are collected from the inflated root.
     */
    public ProductDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProductDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: this binding registers no observers, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                );
        this.imageView.setTag(null);
        this.footerLayout.setTag(null);
        this.priceText.setTag(null);
        this.nameText.setTag(null);
        this.strikePriceText.setTag(null);
        setRootTag(root);
        // The 0x3 mask in executeBindings catches bit 0x2, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything; setProductDetails sets bit 0x1.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 90 is accepted; any other id returns false. A value of another type throws
        // ClassCastException at the cast.
        if (90 == variableId) {
            setProductDetails((com.symelix.android.mvvm.tah.confirmationPage.model.ProductDetailsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProductDetails(com.symelix.android.mvvm.tah.confirmationPage.model.ProductDetailsModel Model) {
        this.productDetails = Model;
        synchronized(this) {
            // ORs in 0x1 so that a pending 0x2 is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter call during the pass leaves a
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringModelB = null;
        java.lang.String modelA = null;
        java.lang.String modelC = null;
        java.lang.String modelE = null;
        com.symelix.android.mvvm.tah.confirmationPage.model.ProductDetailsModel model = this.productDetails;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all four values stay null and are still pushed, so the text
                // views are cleared and loadImage receives a null URL.
                if (model != null) {
                    // read model.getPrice()
                    javaLangStringModelB = model.getPrice();
                    // read model.getImgUrl()
                    modelA = model.getImgUrl();
                    // read model.getProductName()
                    modelC = model.getProductName();
                    // read model.getStrikePrice()
                    modelE = model.getStrikePrice();
                }
        }
        // Example: after setProductDetails the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // getters are read once and all four views are rewritten. Flags of 0 skip both blocks.
        if ((dirtyFlags & 0x3L) != 0) {

            // Loading the image is left to ImageBindingAdapters.loadImage, which receives the URL
            // string.
            ImageBindingAdapters.loadImage(this.imageView, modelA);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, javaLangStringModelB);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, modelC);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.strikePriceText, modelE);
        }
    }
}
