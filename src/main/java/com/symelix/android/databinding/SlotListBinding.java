/*
 * Binds a slot selection screen. A BookingViewModel supplies icons and text, a DateAdapter fills a
 * RecyclerView, and an observable SlotListModel supplies the spinner's items and selected
 * position. The spinner is two-way: executeBindings pushes the model's position into it, and
 * spinnerListener writes user selections back through setSelectedTypePosition. Three callbacks
 * route actions back into this class (a title click, a boolean query passed to
 * setSpinnerTouchListener, and item selection), and each forwards to the view model when one is
 * set. Setters and model change events set bits in dirtyFlags, and executeBindings takes those
 * bits and updates only the affected views.
 */
package com.symelix.android.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.mvvm.tah.booking.model.binding.SlotListModel;
import com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt;

import java.util.List;

public class SlotListBinding extends BookingBinding implements com.symelix.android.generated.callback.ItemSelectedCallback.ItemSelectedHandler, com.symelix.android.generated.callback.ClickCallback.ClickHandler, com.symelix.android.generated.callback.BooleanSupplierCallback.BooleanSupplierHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // spinner_lyt has no expression, so it is found by id and placed at slot 9, the last of 10
        // slots.
        sViewsWithIds.put(ViewIds.spinner_lyt, 9);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Holds the ItemSelectedCallback with source id 1, whose selections reach handleItemSelected.
     */
    @Nullable
    private final androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected longClickListener;

    /**
     * Holds the BooleanSupplierCallback with source id 2, which is answered by invokeBoolean.
     */
    @Nullable
    private final kotlin.jvm.functions.Function0 itemSelectedListener;

    /**
     * ClickCallback with source id 3, attached to titleText and answered by handleClick.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    // Writes the spinner's selected position back into the slot model
    private androidx.databinding.InverseBindingListener spinnerListener =             new androidx.databinding.InverseBindingListener() {
                @Override
                public void onChange() {
                    // Reads the position the user picked. If slotModel is null, the selection is
                    // not stored anywhere.
                    int spinnerValue = spinner.getSelectedItemPosition();
                    SlotListModel slotModel = SlotListBinding.this.slotModel;

                    if (slotModel != null) {
                        slotModel.setSelectedTypePosition(spinnerValue);
                    }
                }
            };
    /**
     * Bits: 0x1 slot model replaced or all-properties change, 0x2 adapter, 0x4 view model, 0x8
     * property 142 changed, 0x10 full invalidation.
     */
    private long dirtyFlags = -1;
    public SlotListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Runs for observed slot 0. A fieldId of 0 marks 0x1, so both items and position refresh. A
     * fieldId of 142 marks only 0x8, which passes mask 0x19 but not 0x11, so the position is
     * re-applied without resetting the items. Any other id returns false.
     */
    private boolean onModelChanged(SlotListModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 142) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setAdapter(@Nullable com.symelix.android.mvvm.tah.booking.view.adapter.DateAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setSlotModel(@Nullable SlotListModel Model) {
        // Starts observing the new model in slot 0 and stops observing the previous one, so that
        // model property changes reach onModelChanged.
        updateRegistration(0, Model);
        this.slotModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.symelix.android.mvvm.tah.booking.viewmodel.BookingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int DataSelectedTypePosition = 0;
        SlotListModel slotModel = this.slotModel;
        com.symelix.android.mvvm.tah.booking.view.adapter.DateAdapter adapter = this.adapter;
        String viewModelScheduleSubtitle = null;
        List<SpannableString> SlotListModelSlotItems = null;
        String viewModelWidgetDescription = null;
        String viewModelDateIcon = null;
        String viewModelFooterValue = null;
        com.symelix.android.mvvm.tah.booking.viewmodel.BookingViewModel viewModel = this.viewModel;
        String viewModelSlotIcon = null;
        String viewModelHelpMessage = null;

        // Mask 0x19 covers a replaced model, a position change or full invalidation. A null model
        // leaves the position at 0.
        if ((dirtyFlags & 0x19L) != 0) {
                if (slotModel != null) {
                    DataSelectedTypePosition = slotModel.getSelectedTypePosition();
                }
                // Items are re-read only under 0x11, so a position-only change keeps the current
                // list.
                if (((dirtyFlags & 0x11L) != 0) && slotModel != null) {
                        SlotListModelSlotItems = slotModel.getSlotItems();
                }
        }
        // Mask 0x14 covers a new view model or full invalidation. A null view model leaves all six
        // values null.
        if ((dirtyFlags & 0x14L) != 0) {
            if (viewModel != null) {
                    viewModelScheduleSubtitle = viewModel.getScheduleSubtitle();
                    viewModelWidgetDescription = viewModel.getSlotSubtitle();
                    viewModelDateIcon = viewModel.getDateIcon();
                    viewModelFooterValue = viewModel.getScheduleTitle();
                    viewModelSlotIcon = viewModel.getSlotIcon();
                    viewModelHelpMessage = viewModel.getHelpMessage();
            }
        }
        // The listeners are final, so they are wired only on full invalidation. The spinner's
        // selection listener gets both longClickListener and spinnerListener, so one selection is
        // reported to the view model and also written back to the model.
        if ((dirtyFlags & 0x10L) != 0) {
            this.titleText.setOnClickListener(this.clickListener);
            BindingAdaptersKt.setSpinnerTouchListener(this.spinner, this.itemSelectedListener);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinner, this.longClickListener, null, this.spinnerListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelHelpMessage);
                BindingAdaptersKt.setImageUrl(this.icon, viewModelDateIcon);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewModelScheduleSubtitle);
                BindingAdaptersKt.setImageUrl(this.iconRight, viewModelSlotIcon);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, viewModelWidgetDescription);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, viewModelFooterValue);
        }
        // Mask 0x12 covers an adapter change or full invalidation.
        if ((dirtyFlags & 0x12L) != 0) {
            this.slotList.setAdapter(adapter);
        }
        // Items are applied before the selected position below, so that position refers to the
        // list just set.
        if ((dirtyFlags & 0x11L) != 0) {
                BindingAdaptersKt.setSpinnerSelectableItems(this.spinner, SlotListModelSlotItems);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.spinner, DataSelectedTypePosition);
        }
    }
    @Override
    public final Boolean invokeBoolean(int sourceId) {
            boolean viewModelJavaLangObjectNull = false;
            com.symelix.android.mvvm.tah.booking.viewmodel.BookingViewModel viewModel = this.viewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                    return viewModel.checkDateSelected();
            }
            else{
                    return false;
            }
    }
    @Override
    public final void handleClick(int sourceId, android.view.View view) {
            boolean viewModelJavaLangObjectNull = false;
            com.symelix.android.mvvm.tah.booking.viewmodel.BookingViewModel viewModel = this.viewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                    viewModel.trackSlotPage();
            }
    }
    @Override
    public final void handleItemSelected(int sourceId, AdapterView parent, View view, int position, long id) {
            boolean viewModelJavaLangObjectNull = false;
            com.symelix.android.mvvm.tah.booking.viewmodel.BookingViewModel viewModel = this.viewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                    viewModel.trackSlotChoice(position);
            }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 alone passes the 0x19, 0x14, 0x10, 0x12 and 0x11 masks, so every branch of
            // executeBindings runs.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 148 maps to the slot model, 1 to the adapter and 163 to the view model. Any other id
        // returns false.
        if (148 == variableId) {
            setSlotModel((SlotListModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.symelix.android.mvvm.tah.booking.view.adapter.DateAdapter) variable);
        }
        else if (163 == variableId) {
            setViewModel((com.symelix.android.mvvm.tah.booking.viewmodel.BookingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private SlotListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves the observed slot for SlotListModel. Slot 0, the root
        // ConstraintLayout, is not passed to the base class and is kept here instead.
        super(bindingComponent, root, 1, (TextView) bindings[8], (ImageView) bindings[2], (RecyclerView) bindings[4], (TextView) bindings[3],
                (ImageView) bindings[5], (TextView) bindings[6], (AppCompatSpinner) bindings[7], (RelativeLayout) bindings[9], (TextView) bindings[1]);
        this.titleText.setTag(null);
        this.icon.setTag(null);
        this.slotList.setTag(null);
        this.timeText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconRight.setTag(null);
        this.durationText.setTag(null);
        this.spinner.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Source ids 1, 2 and 3 tell the callbacks apart, though each handler ignores the id it
        // receives.
        this.longClickListener = new com.symelix.android.generated.callback.ItemSelectedCallback(this, 1);
        this.clickListener = new com.symelix.android.generated.callback.ClickCallback(this, 3);
        this.itemSelectedListener = new com.symelix.android.generated.callback.BooleanSupplierCallback(this, 2);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 holds the observed model; changes in any other slot return false.
        if (localFieldId != 0) {
            return false;
        }
        return onModelChanged((SlotListModel) object, fieldId);
    }
}
