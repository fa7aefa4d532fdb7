/*
 * Binds one DiamondDetailItemModel row into four text views and a divider. It observes no fields,
 * so only setDiamondDetail or invalidateAll can mark it dirty. Under mask 0x3, executeBindings
 * reads every value from the model, sets bold on the first value and shows the divider only when a
 * line break follows the item. Bit 0x1 tracks the model and 0x2 a full rebind.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.mvvm.newpd.model.uimodel.pDBottomsheet.DiamondDetailItemModel;
import com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters;

public class DiamondDetailBinding2 extends DiamondDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;


    static {
        sIncludes = null;
        // Only the rows layout has an id without a binding expression; slot 6 of the mapped array
        // feeds it to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.lyt_rows, 6);
    }

    /**
     * All bits are set at construction, so pending bindings are reported before invalidateAll
     * narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1;

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.TextView valueOneText;
    private final android.widget.TextView valueTwoText;
    private final android.widget.TextView valueThreeText;
    private final android.widget.TextView valueFourText;

    public DiamondDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // Uses seven slots: the root at 0, the four value texts at 1 to 4, the divider at 5 and
        // the rows layout at 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DiamondDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has no cases and always returns
        // false.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
                , (android.view.View) bindings[5]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueOneText = (android.widget.TextView) bindings[1];
        this.valueOneText.setTag(null);
        this.valueTwoText = (android.widget.TextView) bindings[2];
        this.valueTwoText.setTag(null);
        this.valueThreeText = (android.widget.TextView) bindings[3];
        this.valueThreeText.setTag(null);
        this.valueFourText = (android.widget.TextView) bindings[4];
        this.valueFourText.setTag(null);
        // The divider comes from the superclass but still has its tag cleared here, because its
        // visibility is bound.
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 75 is accepted; any other id leaves state untouched and returns false.
        if (75 == variableId) {
            setDiamondDetail((com.symelix.android.mvvm.newpd.model.uimodel.pDBottomsheet.DiamondDetailItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDiamondDetail(com.symelix.android.mvvm.newpd.model.uimodel.pDBottomsheet.DiamondDetailItemModel DiamondDetail) {
        this.diamondDetail = DiamondDetail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so updates made during binding schedule
            // a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DiamondDetailItemModel diamondDetail = this.diamondDetail;
        boolean diamondDetailIsBoldValue = false;
        java.lang.String diamondDetailDiamondType = null;
        boolean diamondDetailLineBreakAfterThisValue = false;
        java.lang.String diamondDetailWeight = null;
        java.lang.String diamondDetailSettingType = null;
        java.lang.String diamondDetailNumber = null;
        java.lang.Boolean diamondDetailIsBold = null;
        java.lang.Boolean diamondDetailLineBreakAfterThis = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (diamondDetail != null) {
                diamondDetailWeight = diamondDetail.getWeight();
                diamondDetailIsBold = diamondDetail.isBold();
                diamondDetailDiamondType = diamondDetail.getDiamondType();
                diamondDetailSettingType = diamondDetail.getSettingType();
                diamondDetailNumber = diamondDetail.getNumber();
                diamondDetailLineBreakAfterThis = diamondDetail.getLineBreakAfterThis();
            }

            // safeUnbox turns a null Boolean into false, so a missing model or a null flag gives
            // normal weight and a hidden divider.
            diamondDetailIsBoldValue = ViewDataBinding.safeUnbox(diamondDetailIsBold);
            diamondDetailLineBreakAfterThisValue = ViewDataBinding.safeUnbox(diamondDetailLineBreakAfterThis);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (diamondDetailLineBreakAfterThisValue) {
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapters.setBold(this.valueOneText, diamondDetailIsBoldValue);
            // With a null model every value passed here is null, so the row's texts are cleared.
            TextViewBindingAdapter.setText(this.valueOneText, diamondDetailDiamondType);
            TextViewBindingAdapter.setText(this.valueTwoText, diamondDetailSettingType);
            TextViewBindingAdapter.setText(this.valueThreeText, diamondDetailNumber);
            TextViewBindingAdapter.setText(this.valueFourText, diamondDetailWeight);
            // For example, a model whose line-break flag is true shows the divider; false or null
            // sets it to GONE, so it takes no space.
            this.divider.setVisibility((diamondDetailLineBreakAfterThisValue) ? View.VISIBLE : View.GONE);
        }
    }
}
