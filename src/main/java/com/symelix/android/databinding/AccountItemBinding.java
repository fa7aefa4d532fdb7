package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.mvvm.myAccount.model.Item;
import com.symelix.android.mvvm.myAccount.model.Quantity;
import com.symelix.android.mvvm.myAccount.view.view_holder.ItemViewHolder;
import com.symelix.android.mvvm.myAccount.view.view_holder.OrderDetailViewHolder;

/**
 * Binding for one account item row. Its only variable is item, with id 75; a change refreshes the
 * image and all five text views together.
 */
public class AccountItemBinding extends MyAccountItemBinding3  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    // bit 0x1: item changed, bit 0x2: full rebind
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Static views take slots 7 to 10 of the 11-slot array. Slots 0 to 6 are the tagged views,
        // whose tags are cleared once mapped.
        sViewsWithIds.put(ViewIds.shaya_logo_icon, 7);
        sViewsWithIds.put(ViewIds.iv_img_lyt, 8);
        sViewsWithIds.put(ViewIds.vSize, 9);
        sViewsWithIds.put(ViewIds.iv_forward, 10);
    }

    public AccountItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private AccountItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, not slot order; for example, slot
        // 10 is passed second.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.RelativeLayout) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[9]
        );
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.statusText.setTag(null);
        this.warrantyText.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views are filled even before setItem is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending item bit is replaced by the full-rebind bit.
            // executeBindings treats both alike through mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than 75 is reported as not set by returning false.
        if (75 == variableId) {
            setItem((Item) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(Item item) {
        this.mItem = item;
        synchronized (this) {
            // The bit is set under the lock before the rebind is requested, so the next
            // executeBindings sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields here, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under one lock. A setItem that arrives mid-bind then
            // sets a fresh bit and is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Item item = mItem;
        java.lang.String itemImageUrl = null;
        java.lang.String itemProductName = null;
        Quantity itemQuantity = null;
        java.lang.String quantitySize = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves URL, name, quantity and size null, and those nulls are still
                // pushed to the views below.
                if (item != null) {
                    // read item.quantity
                    itemQuantity = item.getQuantity();
                    // read item.imageUrl
                    itemImageUrl = item.getProductImageUrl();
                    // read item.productName
                    itemProductName = item.getProductName();
                }

                if (itemQuantity != null) {
                    // read item.quantity.size
                    quantitySize = itemQuantity.getSize();
                }
        }
        // The helpers below receive the whole item, which may be null.
        if ((dirtyFlags & 0x3L) != 0) {
            OrderDetailViewHolder.loadImage(this.imageView, itemImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemProductName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, quantitySize);
            OrderDetailViewHolder.setQuantityLabel(this.priceText,item);
            ItemViewHolder.showCardOrSize(this.statusText,item);
            ItemViewHolder.showTypeOrSku(this.warrantyText,item);
        }
    }
}
