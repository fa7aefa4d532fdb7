/*
 * Binds a TAHBookingDetailsVM to a booking details form. Ten input fields get hint text from the
 * view model's address page config, and four labels show the chosen time slot, the date and two
 * address lines. A fifth label follows the view model's address text LiveData. The two
 * address-line labels are two-way, so edits flow back into the address page config through inverse
 * listeners. A toolbar layout is included as the nested binding detailsView, and this binding
 * forwards invalidation, pending checks, the lifecycle owner and execution to it. Bits in
 * mDirtyFlags record which sources changed, so executeBindings refreshes only the affected groups
 * of views.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symelix.android.R;
import com.symelix.android.mvvm.tah.bookingDetailsv2.viewmodel.TAHBookingDetailsVM;

public class TahBookingDetailsBinding extends com.symelix.android.databinding.BookingDetailsV2Binding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Two-way binding: writes the edited address lines back into the page config.
    private InverseBindingListener addressLine1Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textInputEditTextValue = TextViewBindingAdapter.getTextString(labelFour);

            TAHBookingDetailsVM viewModel = TahBookingDetailsBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                com.symelix.android.mvvm.tah.bookingv2.model.TAHAddressPageConfig viewModelAddressPageConfig = viewModel.getAddressPageConfig();

                boolean viewModelAddressPageConfigJavaLangObjectNull = (viewModelAddressPageConfig) != (null);
                if (viewModelAddressPageConfigJavaLangObjectNull) {

                    viewModelAddressPageConfig.setAddressLine1(((java.lang.String) (textInputEditTextValue)));
                }
            }
        }
    };
    private InverseBindingListener addressLine2Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textInputEditTextValue = TextViewBindingAdapter.getTextString(labelFive);

            TAHBookingDetailsVM viewModel = TahBookingDetailsBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                com.symelix.android.mvvm.tah.bookingv2.model.TAHAddressPageConfig viewModelAddressPageConfig = viewModel.getAddressPageConfig();

                boolean viewModelAddressPageConfigJavaLangObjectNull = (viewModelAddressPageConfig) != (null);
                if (viewModelAddressPageConfigJavaLangObjectNull) {

                    viewModelAddressPageConfig.setAddressLine2(((java.lang.String) (textInputEditTextValue)));
                }
            }
        }
    };

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 16, the all bit.
     */
    private long mDirtyFlags = -1L;

    static {
        // The view at index 1 includes the common toolbar layout; that layout's binding goes into
        // slot 17 and becomes detailsView.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(
                1
                , new String[]{"tah_common_toolbar"}
                , new int[]{17}
                , new int[]{R.layout.tah_common_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 18 to 28 are views reached by id. The indices below 18 are found by tag, which
        // gives 29 slots in total.
        sViewsWithIds.put(R.id.layout_tah_toast, 18);
        sViewsWithIds.put(R.id.iv_info, 19);
        sViewsWithIds.put(R.id.layout_tah_booking_info, 20);
        sViewsWithIds.put(R.id.tv_design_count, 21);
        sViewsWithIds.put(R.id.layout_date_time_info, 22);
        sViewsWithIds.put(R.id.guideline, 23);
        sViewsWithIds.put(R.id.iv_calendar, 24);
        sViewsWithIds.put(R.id.iv_time, 25);
        sViewsWithIds.put(R.id.iv_edit, 26);
        sViewsWithIds.put(R.id.et_isd_code, 27);
        sViewsWithIds.put(R.id.tnc, 28);
    }

    public TahBookingDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private TahBookingDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: field 0 is the toolbar binding and field 1
        // is the address text LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (com.symelix.android.mvvm.SymelixTextInputEditText) bindings[10]
                , (com.symelix.android.mvvm.SymelixTextInputEditText) bindings[13]
                , (com.symelix.android.mvvm.SymelixTextInputEditText) bindings[14]
                , (com.symelix.android.mvvm.SymelixTextInputEditText) bindings[6]
                , (com.symelix.android.mvvm.SymelixTextInputEditText) bindings[27]
                , (com.symelix.android.mvvm.SymelixTextInputEditText) bindings[9]
                , (com.symelix.android.mvvm.SymelixTextInputEditText) bindings[7]
                , (com.symelix.android.mvvm.SymelixTextInputEditText) bindings[15]
                , (com.symelix.android.mvvm.SymelixTextInputEditText) bindings[11]
                , (com.symelix.android.mvvm.SymelixTextInputEditText) bindings[12]
                , (com.symelix.android.mvvm.SymelixTextInputEditText) bindings[8]
                , (androidx.constraintlayout.widget.Guideline) bindings[23]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[25]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.TextView) bindings[28]
                , (com.symelix.android.databinding.ImageTextBinding2) bindings[17]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        this.textInputOne.setTag(null);
        this.textInputTwo.setTag(null);
        this.textInputThree.setTag(null);
        this.textInputFour.setTag(null);
        this.textInputSix.setTag(null);
        this.textInputSeven.setTag(null);
        this.textInputEight.setTag(null);
        this.textInputNine.setTag(null);
        this.textInputTen.setTag(null);
        this.textInputEleven.setTag(null);
        this.containerSecond.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this binding the container of the toolbar binding, so a rebind the toolbar
        // requests is routed through this one.
        setContainedBinding(this.detailsView);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.labelFive.setTag(null);
        this.labelSix.setTag(null);
        this.labelSeven.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Pending work exists if either this binding or the included toolbar has unapplied changes.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (detailsView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Resets to the all bit and also invalidates the toolbar, so one call refreshes both.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16;
        }
        detailsView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 162 routes to the fragment and id 163 to the view model; other ids return false.
        if (162 == variableId) {
            setFragment((com.symelix.android.mvvm.tah.bookingDetailsv2.view.fragments.TahBookingDetailsFragment) variable);
        }
        else if (163 == variableId) {
            setViewModel((com.symelix.android.mvvm.tah.bookingDetailsv2.viewmodel.TAHBookingDetailsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(com.symelix.android.mvvm.tah.bookingDetailsv2.view.fragments.TahBookingDetailsFragment Fragment) {
        // The fragment is only stored: it marks no dirty bit, and executeBindings never reads it.
        this.fragment = Fragment;
    }
    @Override
    public void setViewModel(com.symelix.android.mvvm.tah.bookingDetailsv2.viewmodel.TAHBookingDetailsVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 selects the view-model group in executeBindings: hints, slot, date, address
            // lines and the address text LiveData, but not the text watchers.
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        detailsView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler marks its bit only when fieldId is 0 and returns whether it did; other
        // field ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarModel((com.symelix.android.databinding.ImageTextBinding2) object, fieldId);
            case 1 :
                return onChangeAddressText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarModel(com.symelix.android.databinding.ImageTextBinding2 ToolbarModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressText(androidx.lifecycle.MutableLiveData<java.lang.String> AddressText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Setting bit 0x2 is what lets a new address text value reach labelSeven, as
                    // traced in executeBindings.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.symelix.android.mvvm.tah.bookingDetailsv2.viewmodel.TAHBookingDetailsVM viewModel = this.viewModel;
        java.lang.String addressTextValue = null;
        com.symelix.android.mvvm.tah.booking.model.network.AvailableSlot viewModelAvailableSlot = null;
        com.symelix.android.mvvm.tah.booking.model.network.AvailableDate viewModelAvailableDate = null;
        com.symelix.android.mvvm.tah.bookingv2.model.TAHAddressPageConfig viewModelAddressPageConfig = null;
        java.lang.String availableSlotTimeSlot = null;
        java.lang.String availableDateDate = null;
        java.lang.String textInputOneHint = null;
        java.lang.String textInputTwoHint = null;
        java.lang.String textInputThreeHint = null;
        java.lang.String textInputFourHint = null;
        java.lang.String textInputSixHint = null;
        java.lang.String textInputSevenHint = null;
        java.lang.String textInputEightHint = null;
        java.lang.String textInputNineHint = null;
        java.lang.String textInputTenHint = null;
        java.lang.String textInputElevenHint = null;
        java.lang.String addressLine1 = null;
        java.lang.String addressLine2 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAddressText = null;

        // 0x1a is the all, view model and address text bits. Example: the LiveData posts a value
        // and the flags become 0x2. Since 0x2 & 0x1a is nonzero but 0x2 & 0x18 is zero, only the
        // LiveData is re-read and labelSeven rewritten, while hints and address lines stay as they
        // are.
        if (((dirtyFlags & 0x1aL) != 0)) {

            // For the view model or all bit, re-reads the slot, date and address page config. A
            // null view model, or a null part of it, leaves the matching strings null, which
            // clears those views.
            if (((dirtyFlags & 0x18L) != 0)) {

                if (viewModel != null) {
                    viewModelAvailableSlot = viewModel.getAvailableSlot();
                    viewModelAvailableDate = viewModel.getAvailableDate();
                    viewModelAddressPageConfig = viewModel.getAddressPageConfig();
                }


                if (viewModelAvailableSlot != null) {
                    availableSlotTimeSlot = viewModelAvailableSlot.getTimeSlot();
                }
                if (viewModelAvailableDate != null) {
                    availableDateDate = viewModelAvailableDate.getDate();
                }
                if (viewModelAddressPageConfig != null) {
                    textInputNineHint = viewModelAddressPageConfig.getTextInputNineHint();
                    textInputTenHint = viewModelAddressPageConfig.getTextInputTenHint();
                    textInputElevenHint = viewModelAddressPageConfig.getTextInputElevenHint();
                    textInputThreeHint = viewModelAddressPageConfig.getTextInputThreeHint();
                    textInputSevenHint = viewModelAddressPageConfig.getTextInputSevenHint();
                    addressLine1 = viewModelAddressPageConfig.getAddressLine1();
                    textInputOneHint = viewModelAddressPageConfig.getTextInputOneHint();
                    textInputSixHint = viewModelAddressPageConfig.getTextInputSixHint();
                    textInputFourHint = viewModelAddressPageConfig.getTextInputFourHint();
                    textInputTwoHint = viewModelAddressPageConfig.getTextInputTwoHint();
                    addressLine2 = viewModelAddressPageConfig.getAddressLine2();
                    textInputEightHint = viewModelAddressPageConfig.getTextInputEightHint();
                }
            }

                // The LiveData is fetched again on every pass through this block, so the LiveData
                // of a replaced view model becomes the one observed.
                if (viewModel != null) {
                    viewModelAddressText = viewModel.getAddressText();
                }
            // Registers the LiveData under local field 1 so that its changes come back through
            // onChangeAddressText.
            updateLiveDataRegistration(1, viewModelAddressText);


                if (viewModelAddressText != null) {
                    addressTextValue = viewModelAddressText.getValue();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.labelFour, addressLine1);
            this.textInputEleven.setSymelixTextInputEditTextHintText(textInputElevenHint);
            TextViewBindingAdapter.setText(this.labelSix, availableDateDate);
            TextViewBindingAdapter.setText(this.labelFive, addressLine2);
            this.textInputThree.setSymelixTextInputEditTextHintText(textInputThreeHint);
            this.textInputTwo.setSymelixTextInputEditTextHintText(textInputTwoHint);
            TextViewBindingAdapter.setText(this.labelThree, availableSlotTimeSlot);
            this.textInputEight.setSymelixTextInputEditTextHintText(textInputEightHint);
            this.textInputTen.setSymelixTextInputEditTextHintText(textInputTenHint);
            this.textInputFour.setSymelixTextInputEditTextHintText(textInputFourHint);
            this.textInputSeven.setSymelixTextInputEditTextHintText(textInputSevenHint);
            this.textInputSix.setSymelixTextInputEditTextHintText(textInputSixHint);
            this.textInputOne.setSymelixTextInputEditTextHintText(textInputOneHint);
            this.textInputNine.setSymelixTextInputEditTextHintText(textInputNineHint);
        }
        // Watchers are attached only on a full invalidation. They look up the view model when a
        // change happens, so replacing the view model needs no re-attach.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.labelFour, null, null, null, addressLine1Listener);
            TextViewBindingAdapter.setTextWatcher(this.labelFive, null, null, null, addressLine2Listener);
        }
        // labelSeven uses the wider 0x1a mask because it depends on the LiveData as well as on the
        // view model.
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.labelSeven, addressTextValue);
        }
        // Runs the toolbar binding's pending work at the end of every pass. This matters when only
        // the toolbar bit 0x1 was set, because no mask above includes it.
        ViewDataBinding.executeBindingsOn(this.detailsView);
    }
    /* flag mapping
        flag 0 (0x1L): detailsView
        flag 1 (0x2L): viewModel.addressText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): all
    flag mapping end*/
}
