/*
 * Binds a bottom sheet layout whose only bound behaviour is a click on its title text, which
 * passes the price model to a callback. Both setters store their value and set a dirty bit, but
 * executeBindings reacts only to the full-invalidation bit. As a result the listener is attached
 * once, and later value changes alter no view. handleClick reads the model and callback fields at
 * the moment of the click, so it always uses the latest values set.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.newpd.model.uimodel.pDBottomsheet.PDPriceBreakupBottomsheetModel;
import com.symelix.android.mvvm.newpd.view.viewholder.PriceBreakupCallback;

public class PriceBreakupBottomsheetBinding2 extends PriceBreakupBottomsheetBinding implements com.symelix.android.generated.callback.ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, mapBindings fills only the root at slot 0 and the tagged title text at
     * slot 1, which matches the count of 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout mRoot;
    @NonNull
    private final android.view.View.OnClickListener mCallback;
    /**
     * The bits are 0x1 for the price model, 0x2 for the callback and 0x4 for full invalidation.
     */
    private long mDirtyFlags = -1;

    public PriceBreakupBottomsheetBinding2(@NonNull DataBindingComponent compileTImeBindingComponent, @NonNull View r) {
        this(compileTImeBindingComponent, r, mapBindings(compileTImeBindingComponent, r, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void setPriceModel(@Nullable PDPriceBreakupBottomsheetModel PriceModel) {
        this.mPriceModel = PriceModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public void setPriceViewHolder(@Nullable PriceBreakupCallback PriceViewHolder) {
        this.mPriceViewHolder = PriceViewHolder;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x4 is checked. After setPriceModel the flags are 0x1, and 0x1 & 0x4 is 0, so
        // that rebind changes nothing.
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleText.setOnClickListener(mCallback);
        }
    }

    /**
     * Handles every source id the same way, since the only callback created is the title callback
     * with id 1.
     */
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // priceModel
        PDPriceBreakupBottomsheetModel priceModel = this.mPriceModel;
        // priceViewHolder != null
        boolean priceViewHolderJavaLangObjectNull = false;
        // priceViewHolder
        PriceBreakupCallback priceViewHolder = this.mPriceViewHolder;

        priceViewHolderJavaLangObjectNull = (priceViewHolder) != (null);
        // With no callback set, the click is ignored. If a callback exists, a null price model is
        // still passed on to it.
        if (priceViewHolderJavaLangObjectNull) {
            priceViewHolder.onPriceBreakupShown(priceModel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets exactly 0x4, which the next executeBindings uses to attach the title listener.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableObj) {
        boolean variableSet = true;
        if (90 == variableId) {
            setPriceModel((PDPriceBreakupBottomsheetModel) variableObj);
        }
        else if (121 == variableId) {
            setPriceViewHolder((PriceBreakupCallback) variableObj);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private PriceBreakupBottomsheetBinding2(@NonNull DataBindingComponent compileTImeBindingComponent, @NonNull View r, @NonNull Object[] o) {
        super(compileTImeBindingComponent, r, 0
            , (androidx.appcompat.widget.AppCompatTextView) o[1]
            );
        this.titleText.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) o[0];
        this.mRoot.setTag(null);
        setRootTag(r);
        // listeners
        mCallback = new com.symelix.android.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }
}
