/*
 * Binds the cart popup item layout to views inherited from GiftCardItemBinding and has no
 * variables or observables to track. mapBindings fills a six-slot array, and the constructor hands
 * slots 1 to 5 and the root container at slot 0 to the superclass. A single dirty flag records
 * whether a rebind is still pending.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;

public class CartPopupItemBinding extends GiftCardItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids that carry no bound values to their slots in the mapBindings array, so the
     * five child views land at slots 1 to 5.
     */
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.cart_popup_item_img, 1);
        viewIds.put(R.id.cart_popup_item_name, 2);
        viewIds.put(R.id.cart_popup_item_offer_price, 3);
        viewIds.put(R.id.cart_popup_item_price, 4);
        viewIds.put(R.id.dummy_view, 5);
    }

    private long dirtyFlags = -1;

    public CartPopupItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    private CartPopupItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (View) bindings[5]
                , (LinearLayout) bindings[0]
                );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view depends on a bindable value here, so executing the bindings only resets the
            // flag that hasPendingBindings reads.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single flag to 1, so hasPendingBindings reports true until executeBindings
            // clears it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
