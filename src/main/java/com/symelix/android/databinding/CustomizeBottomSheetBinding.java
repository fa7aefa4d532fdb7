/*
 * Binds a customize bottom sheet: a settings model fills four text views, and an adapter object is
 * set on the RecyclerView. Each setter stores its value in the base field, ORs its own dirty bit
 * under the lock, reports a property change and schedules a rebind. executeBindings reads and
 * clears all bits at once and updates only the views whose bits are set. Bit 1 is the settings
 * model, bit 4 the selected-option adapter, and bit 8 is set by invalidateAll to refresh
 * everything. setCustomizeAdapter only stores its value and never triggers a rebind on its own.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.mvvm.newpd.model.uimodel.customisebottomsheet.CustomizeSettingModel;
import com.symelix.android.mvvm.newpd.view.adapter.customizebottomsheet.CustomizeBottomSheetCallback;
import com.symelix.android.mvvm.newpd.view.adapter.customizebottomsheet.CustomizeSettingAdapter;
import com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt;

public class CustomizeBottomSheetBinding extends CustomizeBottomsheetBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.main_lyt, 6);
        sparseIntArray.put(ViewIds.line_view, 7);
        sparseIntArray.put(ViewIds.progress_bar, 8);
        sparseIntArray.put(ViewIds.tv_confirm_customisation, 9);
    }

    public CustomizeBottomSheetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private CustomizeBottomSheetBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 is the coordinator root, and slots 1 to 5 hold the tagged views that receive
        // bound values.
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[7], (LinearLayout) bindings[6], (CoordinatorLayout) bindings[0], (ProgressBar) bindings[8], (RecyclerView) bindings[4], (TextView) bindings[5], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (TextView) bindings[9]);
        this.mDirtyFlags = -1L;
        // Clears the binding tags on the six tagged views once mapBindings has captured them.
        this.coordinatorLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.priceText.setTag(null);
        this.footerText.setTag(null);
        this.subtitleText.setTag(null);
        this.hintText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        String hint;
        String price;
        String subtitle;
        String footer;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CustomizeSettingModel customizeSettingModel = this.customizeSetting;
        CustomizeSettingAdapter customizeSettingAdapter = this.selectedOption;
        // Mask 9 is the setting bit 1 plus the all bit 8. When neither bit is set, or the model is
        // null, all four strings stay null. With a null model the text updates below still run and
        // set null text on the views.
        if ((dirtyFlags & 9) == 0 || customizeSettingModel == null) {
            hint = null;
            price = null;
            subtitle = null;
            footer = null;
        } else {
            // Getters map to views as follows: footer note to hintText, price to priceText,
            // delivery date to subtitleText, strike price to footerText.
            hint = customizeSettingModel.getFooterNote();
            price = customizeSettingModel.getPrice();
            subtitle = customizeSettingModel.getDeliveryDate();
            footer = customizeSettingModel.getStrikePrice();
        }
        // Mask 12 is the selected-option bit 4 plus the all bit 8. For example, flags 4 from
        // setSelectedOption alone give 4 & 9 = 0 and 4 & 12 = 4, so only the adapter is re-set and
        // the text views are left untouched.
        if ((dirtyFlags & 12) != 0) {
            BindingAdaptersKt.setRecyclerAdapter(this.recyclerView, customizeSettingAdapter);
        }
        if ((dirtyFlags & 9) != 0) {
            TextViewBindingAdapter.setText(this.priceText, price);
            TextViewBindingAdapter.setText(this.footerText, footer);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            TextViewBindingAdapter.setText(this.hintText, hint);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is the highest bit used, so a full refresh passes both the 9 and the 12 masks.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    public void setCustomizeAdapter(@Nullable CustomizeBottomSheetCallback customizeBottomSheetCallback) {
        // Stores the callback only. It sets no dirty bit, sends no property notification and
        // schedules no rebind, and executeBindings never reads this field.
        this.optionAdapter = customizeBottomSheetCallback;
    }

    @Override // com.symelix.android.databinding.CustomizeBottomsheetBaseBinding
    public void setCustomizeSetting(@Nullable CustomizeSettingModel customizeSettingModel) {
        this.customizeSetting = customizeSettingModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Reports id 90, the same id setVariable routes to this setter.
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override // com.symelix.android.databinding.CustomizeBottomsheetBaseBinding
    public void setSelectedOption(@Nullable CustomizeSettingAdapter customizeSettingAdapter) {
        this.selectedOption = customizeSettingAdapter;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // Reports id 1, the same id setVariable routes to the selected-option adapter.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // Dispatches by id: 90 goes to the settings model, 84 to the callback and 1 to the
        // adapter, and any other id returns false. A value of the wrong type fails its cast.
        if (90 == variableId) {
            setCustomizeSetting((CustomizeSettingModel) obj);
        } else if (84 == variableId) {
            setCustomizeAdapter((CustomizeBottomSheetCallback) obj);
        } else if (1 == variableId) {
            setSelectedOption((CustomizeSettingAdapter) obj);
        } else {
            return false;
        }
        return true;
    }
}
