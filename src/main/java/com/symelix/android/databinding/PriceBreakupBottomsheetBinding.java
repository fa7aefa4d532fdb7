/*
 * Abstract data binding base for a bottom sheet layout that exposes one title text view and holds
 * two variables, a PriceBreakupCallback and a PDPriceBreakupBottomsheetModel. The setters are
 * abstract, and the getters read back the protected fields, which are null until a subclass sets
 * them.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.newpd.model.uimodel.pDBottomsheet.PDPriceBreakupBottomsheetModel;
import com.symelix.android.mvvm.newpd.view.viewholder.PriceBreakupCallback;

public abstract class PriceBreakupBottomsheetBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;
    /**
     * Typed as the callback interface, so any PriceBreakupCallback implementation can be stored
     * here.
     */
    protected PriceBreakupCallback mPriceViewHolder;
    protected PDPriceBreakupBottomsheetModel mPriceModel;

    protected PriceBreakupBottomsheetBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    public abstract void setPriceViewHolder(PriceBreakupCallback priceViewHolder);

    public PriceBreakupCallback getPriceViewHolder() {
        return mPriceViewHolder;
    }

    public abstract void setPriceModel(PDPriceBreakupBottomsheetModel priceModel);

    public PDPriceBreakupBottomsheetModel getPriceModel() {
        return mPriceModel;
    }
}
