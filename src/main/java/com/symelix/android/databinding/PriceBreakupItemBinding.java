/*
 * Binds one price-breakup row to a PriceBreakupItemModel supplied through setItem. executeBindings
 * reads the model's component, bold flag, rate, weight, final value and line-break flag, then
 * fills four text views. It also applies bold styling to one of them and shows the divider only
 * when a line break follows the row. The dirty bits track two causes, 0x1 for a new item and 0x2
 * for a full rebind, and both trigger the same refresh. No observable fields are registered, so
 * changes inside an existing item appear only after setItem or invalidateAll.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.mvvm.newpd.model.uimodel.pDBottomsheet.PriceBreakupItemModel;
import com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters;

public class PriceBreakupItemBinding extends PriceBreakupBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 6 and 7 are found by id; slots 0 to 5 come from binding tags, which the
        // constructor clears.
        sViewsWithIds.put(ViewIds.lyt_rows, 6);
        sViewsWithIds.put(ViewIds.iv_info, 7);
    }

    /**
     * Bits: 0x1 means setItem and 0x2 invalidateAll. Starting at -1 keeps the binding pending
     * until the first pass.
     */
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;
    /**
     * These hold the text views at slots 1, 2 and 4, which the parent constructor does not
     * receive.
     */
    private final TextView titleText;
    private final TextView valueText;
    private final TextView labelText;

    public PriceBreakupItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void setItem(PriceBreakupItemModel item1) {
        this.mItem = item1;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PriceBreakupItemModel item = this.mItem;

        java.lang.String itemTitleValue = null;
        java.lang.Boolean itemIsValue = null;
        boolean itemIsBoo = false;
        java.lang.String itemCurrencyValue = null;
        java.lang.String itemMetalWeightValue = null;
        java.lang.String itemFinalValue = null;
        java.lang.Boolean itemLineBreakAfterValue = null;
        boolean itemLineBreakAfterBoo = false;
        int visibleGoneInt = 0;

        // Mask 0x3 covers both causes; with neither set, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null item every value stays null, and safeUnbox turns the null Booleans into
            // false. The title is then not bold and the divider is GONE.
            if (item != null) {
                itemTitleValue = item.getComponent();
                itemIsValue = item.isBold();
                itemCurrencyValue = item.getRate();
                itemMetalWeightValue = item.getWeight();
                itemFinalValue = item.getFinalValue();
                itemLineBreakAfterValue = item.getLineBreakAfterThis();
            }

            itemIsBoo = ViewDataBinding.safeUnbox(itemIsValue);
            itemLineBreakAfterBoo = ViewDataBinding.safeUnbox(itemLineBreakAfterValue);

            if ((dirtyFlags & 0x3L) != 0) {
                if (itemLineBreakAfterBoo) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // Example: getLineBreakAfterThis() returning TRUE makes the divider VISIBLE, while
            // FALSE or null gives GONE, which also removes its space from the layout.
            if (itemLineBreakAfterBoo) {
                visibleGoneInt = View.VISIBLE;
            } else {
                visibleGoneInt = View.GONE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Bold follows isBold(). titleText shows the rate, valueText the weight, labelText the
            // final value, and the parent's label the component.
            TextBindingAdapters.setBold(this.titleText, itemIsBoo);
            TextViewBindingAdapter.setText(this.titleText, itemCurrencyValue);
            TextViewBindingAdapter.setText(this.valueText, itemMetalWeightValue);
            TextViewBindingAdapter.setText(this.labelText, itemFinalValue);
            TextViewBindingAdapter.setText(this.label, itemTitleValue);
            this.dividerView.setVisibility(visibleGoneInt);
        }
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies inside mask 0x3, so a full pass runs the same refresh as setting a new
            // item.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (75 == variableId) {
            setItem((PriceBreakupItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private PriceBreakupItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. The parent receives slot 7 as the
        // image view, slot 6 as the row container, slot 3 as label and slot 5 as the divider.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[5]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.valueText = (android.widget.TextView) bindings[2];
        this.valueText.setTag(null);
        this.labelText = (android.widget.TextView) bindings[4];
        this.labelText.setTag(null);
        this.label.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
