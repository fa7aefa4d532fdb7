/*
 * Binds a call-to-action button inside a LinearLayout to a TAHCartViewModel and an integer amount.
 * Setters store their value, set a dirty bit and request a rebind. executeBindings asks the view
 * model for the title, text colour and background colour for that amount and applies them, and it
 * attaches the click listener only on a full invalidation. Clicks arrive at handleClick, which
 * reads the current amount and view model at the moment of the click.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters;

public class TahCartItemBinding4 extends StickyButtonBinding implements com.symelix.android.generated.callback.ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 0x1 amount, 0x2 cartViewModel, 0x4 full invalidation; the starting value -1 marks
     * everything pending.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener mCallback1;

    public TahCartItemBinding4(DataBindingComponent bindingComponent, View root) {
        // 2 mapped views: slot 0 is the root LinearLayout and slot 1 a TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TahCartItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.button.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.symelix.android.generated.callback.ClickCallback(this, 1);
        // This sets 0x4, so the first pass both styles the button and attaches mCallback1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    // Binding variable ids: 119 = amount, 163 = cartViewModel
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (119 == variableId) {
            setAmount((java.lang.Integer) variable);
        }
        else if (163 == variableId) {
            setCartViewModel((com.symelix.android.mvvm.tah.tahCart.TAHCartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAmount(java.lang.Integer amount) {
        this.amount = amount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setCartViewModel(com.symelix.android.mvvm.tah.tahCart.TAHCartViewModel cartViewModel) {
        this.cartViewModel = cartViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step keeps bits that setters add during the pass.
            mDirtyFlags = 0;
        }
        java.lang.Integer amount = this.amount;
        com.symelix.android.mvvm.tah.tahCart.TAHCartViewModel cartViewModel = this.cartViewModel;

        java.lang.String cartViewModelGetCtaTitleAmount = null;
        int cartViewModelGetCtaTextColorAmount = 0;
        int cartViewModelGetCtaBackgroundColorAmount = 0;
        int amountValue = 0;

        // 0x7 covers every bit, so any change to amount or cartViewModel refreshes title and
        // colours.
        if ((dirtyFlags & 0x7L) != 0) {

                // A null amount is treated as 0.
                amountValue = safeUnbox(amount);

                // Without a view model the title stays null and both colours stay 0, so the text
                // colour becomes fully transparent and the background colour is set to 0.
                if (cartViewModel != null) {
                    cartViewModelGetCtaTitleAmount = cartViewModel.getCtaTitle(amountValue);
                    cartViewModelGetCtaTextColorAmount = cartViewModel.getCtaTextColor(amountValue);
                    cartViewModelGetCtaBackgroundColorAmount = cartViewModel.getCtaBackgroundColor(amountValue);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, cartViewModelGetCtaTitleAmount);
            TextBindingAdapters.setBackgroundColor(this.button, cartViewModelGetCtaBackgroundColorAmount);
            this.button.setTextColor(cartViewModelGetCtaTextColorAmount);
        }
        // The listener is attached only when the 0x4 bit is set, which happens only after
        // invalidateAll; later changes to amount or the view model leave it in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.button.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // Uses the fields as they are at click time, which can differ from the values of the last
        // binding pass.
        java.lang.Integer amount = this.amount;
        boolean cartViewModelJavaLangObjectNull = false;
        com.symelix.android.mvvm.tah.tahCart.TAHCartViewModel cartViewModel = this.cartViewModel;



        cartViewModelJavaLangObjectNull = (cartViewModel) != (null);
        if (cartViewModelJavaLangObjectNull) {


            // sourceId is not checked, since this binding creates only one callback; the amount is
            // passed boxed, without the safeUnbox used in executeBindings.
            cartViewModel.onCtaTextClicked(cartViewModel.getCtaTitle(amount), cartViewModel.isCtaEnabled(amount));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
