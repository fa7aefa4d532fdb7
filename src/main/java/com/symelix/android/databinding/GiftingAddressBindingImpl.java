/*
 * Binds the gifting add-address screen to a GiftingAddAddressVM. It fills the address fields'
 * hints and the confirm button label from the view model's common config LiveData, and shows the
 * stored mobile number in editTextNote. It hides two text views and two layouts when the billing
 * edit-mode or add-mode flag is set, and writes typed mobile numbers back into the address model.
 * setViewModel, invalidateAll and the three observed-field callbacks only set bits in mDirtyFlags
 * and request a rebind; executeBindings later reads and clears those bits and updates only the
 * views whose bits are set. Registrations made inside executeBindings report later changes back
 * through onFieldChange by their slot number.
 */
package com.symelix.android.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.symelix.android.R;
import com.symelix.android.mvvm.giftingcheckout.giftingAddAddress.model.GiftingAddressModel;
import com.symelix.android.mvvm.giftingcheckout.giftingAddAddress.view.GiftingAddAddressFragment;
import com.symelix.android.mvvm.giftingcheckout.giftingAddAddress.viewmodel.GiftingAddAddressVM;
import com.symelix.android.mvvm.giftingcheckout.model.GiftingAddressPageConfig;
import com.symelix.android.mvvm.giftingcheckout.model.GiftingCommonConfig;
import com.symelix.android.mvvm.giftingcheckout.model.GiftingCommonConfigResponse;

public class GiftingAddressBindingImpl extends GiftingAddAddressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to their slots, 14 through 32, in the
     * bindings array so the constructor can take them by index; slot 0 holds the root and slots 1
     * to 13 hold the views found through the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRootLayout;
    /**
     * Inverse binding for editTextNote: on each text change it copies the current text into the
     * address model's mobile number, and does nothing while the view model or its address is null.
     * It is attached only during a full rebind (bit 0x20).
     */
    private androidx.databinding.InverseBindingListener addressTextWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String etText = TextViewBindingAdapter.getTextString(editTextNote);
            GiftingAddAddressVM addressActionHandler = mAddressViewModel;
            if (addressActionHandler != null) {
                GiftingAddressModel addressModel = addressActionHandler.getGiftingAddress();
                if (addressModel != null) {
                    addressModel.setMobileNumber(etText);

                }
            }
        }
    };
    /**
     * Bits of pending work: 0x1 add-mode flag, 0x2 config LiveData, 0x4 edit-mode flag, 0x10 view
     * model replaced, 0x20 full rebind. It starts at -1, with every bit set, but the constructor's
     * invalidateAll replaces that with 0x20.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_gifting_shipping_address_main, 14);
        sViewsWithIds.put(R.id.iv_back, 15);
        sViewsWithIds.put(R.id.tv_page_name, 16);
        sViewsWithIds.put(R.id.layout_first_last_name, 17);
        sViewsWithIds.put(R.id.layout_city_pincode, 18);
        sViewsWithIds.put(R.id.et_pincode, 19);
        sViewsWithIds.put(R.id.layout_state_country, 20);
        sViewsWithIds.put(R.id.input_lyt, 21);
        sViewsWithIds.put(R.id.input_lyt_flag, 22);
        sViewsWithIds.put(R.id.ivFlag, 23);
        sViewsWithIds.put(R.id.tvIsdCode, 24);
        sViewsWithIds.put(R.id.drop_down, 25);
        sViewsWithIds.put(R.id.line_seperator, 26);
        sViewsWithIds.put(R.id.iv_end, 27);

        sViewsWithIds.put(R.id.txt_mobile_error, 28);
        sViewsWithIds.put(R.id.tv_home, 29);
        sViewsWithIds.put(R.id.tv_home_timing, 30);
        sViewsWithIds.put(R.id.tv_office, 31);
        sViewsWithIds.put(R.id.tv_office_timing, 32);
    }

    public GiftingAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 33 is the slot count: the root at 0, the tagged views 1 to 13 and the id-only views 14
        // to 32.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }


    private GiftingAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, 0 to 2, that onFieldChange handles.
        super(bindingComponent, root, 3
                , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
                , (com.symelix.android.mvvm.loginFeature.SymelixTextInputEditText) bindings[5]
                , (com.symelix.android.mvvm.loginFeature.SymelixTextInputEditText) bindings[7]
                , (com.symelix.android.mvvm.loginFeature.SymelixTextInputEditText) bindings[1]
                , (com.symelix.android.mvvm.loginFeature.SymelixTextInputEditText) bindings[4]
                , (com.symelix.android.mvvm.loginFeature.SymelixTextInputEditText) bindings[2]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
                , (com.symelix.android.mvvm.loginFeature.SymelixTextInputEditText) bindings[19]
                , (com.symelix.android.mvvm.loginFeature.SymelixTextInputEditText) bindings[6]
                , (com.symelix.android.mvvm.loginFeature.SymelixTextInputEditText) bindings[3]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[20]
                , (android.view.View) bindings[26]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[30]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[28]
        );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.inputFieldOne.setTag(null);
        this.inputFieldTwo.setTag(null);
        this.inputFieldThree.setTag(null);
        this.inputFieldFour.setTag(null);
        this.inputFieldFive.setTag(null);
        this.editTextNote.setTag(null);
        this.inputFieldSeven.setTag(null);
        this.inputFieldEight.setTag(null);
        this.layoutThree.setTag(null);
        this.layoutFour.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.textSix.setTag(null);
        this.textSeven.setTag(null);
        this.textEight.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so hints, label and visibility are applied even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x20 is set, yet every mask in executeBindings includes it, so a full pass
            // updates all views and also attaches the text watcher, which checks 0x20 alone.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including one set while a pass is still waiting to
            // run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 162 and 163 are the only variable ids this binding accepts; any other id returns false
        // so the caller knows the variable is not handled here.
        if (162 == variableId) {
            setActionHandler((GiftingAddAddressFragment) variable);
        } else if (163 == variableId) {
            setViewModel((GiftingAddAddressVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActionHandler(GiftingAddAddressFragment addressView) {
        // Stores the fragment without setting a dirty bit or requesting a rebind, so setting it
        // alone changes no view.
        this.mAddressView = addressView;
    }

    @Override
    public void setViewModel(GiftingAddAddressVM viewModel) {
        this.mAddressViewModel = viewModel;
        synchronized (this) {
            // 0x10 makes the next pass reread the address, the config and both mode flags, since
            // all of them come from the view model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration in
        // executeBindings: 0 add-mode flag, 1 config LiveData, 2 edit-mode flag.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSaveFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelConfigResponse((androidx.lifecycle.MutableLiveData<GiftingCommonConfigResponse>) object, fieldId);
            case 2:
                return onChangeViewModelCheckedFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelSaveFlag(androidx.databinding.ObservableBoolean ViewModelSaveFlag, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the whole observable changed, which is how ObservableBoolean reports
            // set(); returning true tells the base class to schedule a rebind, and any other
            // fieldId is ignored.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelConfigResponse(androidx.lifecycle.MutableLiveData<GiftingCommonConfigResponse> ViewModelConfigResponse, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // A new LiveData value marks only the hint and button-label work.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelCheckedFlag(androidx.databinding.ObservableBoolean ViewModelCheckedFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Marks only the visibility work, which also rereads the add-mode flag when
                    // edit mode is off.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a change arriving during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean ViewModelcheckedFlag = null;
        androidx.databinding.ObservableBoolean ViewModelSaveFlag1 = null;
        String viewModelAddressMobileNumber = null;
        String stageB = null;
        String stageLook = null;
        String stageA = null;
        String viewModelConfigResponseGC = null;
        String viewModelConfigResponseCM = null;
        String viewModelConfigResponseGA = null;
        String viewModelConfigResponseGER = null;
        String viewModelConfigResponseTAC = null;
        String viewModelConfigResponseTL = null;
        boolean stagesNotEmpty = false;
        String stageBtn = null;
        GiftingAddAddressVM viewModel = mAddressViewModel;
        int viewModelCartItemSpLot = 0;
        boolean viewModelSaveFlag = false;
        boolean flag = false;
        GiftingAddressModel viewModelAddress = null;
        LiveData<GiftingCommonConfigResponse> viewModelConfigResponse = null;
        GiftingCommonConfigResponse viewModelConfigResponseV = null;
        GiftingCommonConfig configResponse = null;
        GiftingAddressPageConfig gC = null;

        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x30L) != 0) {
                // Runs when the view model was replaced or on a full rebind; a null view model or
                // address leaves the number null, which then clears the field.
                viewModelAddress = (viewModel != null) ? viewModel.getGiftingAddress() : null;
                if (viewModelAddress != null) {
                    viewModelAddressMobileNumber = viewModelAddress.getMobileNumber();
                }
            }

            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    viewModelConfigResponse = viewModel.getCommonConfigLive();
                }
                // Moves the slot 1 observer to the current LiveData, or drops it when that is
                // null, so later values come back through onChangeViewModelConfigResponse.
                updateLiveDataRegistration(1, viewModelConfigResponse);


                // Each link of the chain may be null; a missing config at any step leaves every
                // hint and the label null.
                viewModelConfigResponseV = (viewModelConfigResponse != null) ? viewModelConfigResponse.getValue() : null;

                configResponse = (viewModelConfigResponseV != null) ? viewModelConfigResponseV.getCommonConfig() : null;

                if (configResponse != null) {
                    gC = configResponse.getGiftingAddressPageConfig();
                }


                if (gC != null) {
                    // hint texts of the input fields and the save button text
                    viewModelConfigResponseGC = gC.getHint_last_name();
                    viewModelConfigResponseCM = gC.getHint_landmark();
                    viewModelConfigResponseGA = gC.getHint_country();
                    viewModelConfigResponseGER = gC.getHint_city();
                    viewModelConfigResponseTAC = gC.getHint_street();
                    viewModelConfigResponseTL = gC.getHint_mobile_number();
                    stageB = gC.getHint_state();
                    stageLook = gC.getHint_first_name();
                    stageA = gC.getBtn_label_confirm();
                }


                // True when the confirm label is null or empty: a label of "" puts "SAVE" on the
                // button, while "CONFIRM" would be shown as it is.
                stagesNotEmpty = TextUtils.isEmpty(stageA);
                if ((dirtyFlags & 0x32L) != 0) {
                    dirtyFlags |= stagesNotEmpty ? 0x800L : 0x400L;
                }
                stageBtn = stagesNotEmpty ? "SAVE" : stageA;
            }


            if ((dirtyFlags & 0x35L) != 0) {

                // A null view model gives a null flag, which is then read as false.
                ViewModelcheckedFlag = (viewModel != null) ? viewModel.isBillingEditMode() : null;
                // Registers slot 2 so a change of the edit-mode flag returns through
                // onChangeViewModelCheckedFlag.
                updateRegistration(2, ViewModelcheckedFlag);
                if (ViewModelcheckedFlag != null) {
                    flag = ViewModelcheckedFlag.get();
                }
                if ((dirtyFlags & 0x35L) != 0) {
                    // 0x40 records that edit mode is off, the only case in which the add-mode flag
                    // is read below.
                    dirtyFlags |= flag ? 0x80L : 0x40L;
                }


            }
        }

        // Add mode is read and registered as slot 0 only when edit mode is off, because edit mode
        // on already hides the views.
        if ((dirtyFlags & 0x40L) != 0) {


            if (viewModel != null) {
                ViewModelSaveFlag1 = viewModel.isBillingAddMode();
            }
            updateRegistration(0, ViewModelSaveFlag1);
            if (ViewModelSaveFlag1 != null) {
                viewModelSaveFlag = ViewModelSaveFlag1.get();
            }
        }

        if ((dirtyFlags & 0x35L) != 0) {
            // the optional views are hidden when either flag is set
            if (flag) {
                // Worked cases: edit mode true gives GONE without reading add mode; edit false
                // with add true also gives GONE; both false keep 0, which is View.VISIBLE.
                viewModelSaveFlag = true;
            }
            if ((dirtyFlags & 0x35L) != 0) {
                dirtyFlags |= viewModelSaveFlag ? 0x200L : 0x100L;
            }
            if (viewModelSaveFlag) {
                viewModelCartItemSpLot = View.GONE;
            }
        }

        if ((dirtyFlags & 0x30L) != 0) {

            // Pushes the model's number into the field; the adapter skips the write when the text
            // is unchanged, so the watcher's write-back does not start a loop.
            TextViewBindingAdapter.setText(this.editTextNote, viewModelAddressMobileNumber);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on a full rebind, so the watcher is set once per invalidateAll and not
            // on every pass.
            TextViewBindingAdapter.setTextWatcher(this.editTextNote, null, null, null, addressTextWatcher);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Hints pair with fields as follows: one city, two country, three first name, four
            // landmark, five last name, editTextNote mobile number, seven state, eight street;
            // textEight shows the confirm label or its fallback.
            this.inputFieldOne.setSymelixTextInputEditTextHintText(viewModelConfigResponseGER);
            this.inputFieldTwo.setSymelixTextInputEditTextHintText(viewModelConfigResponseGA);
            this.inputFieldThree.setSymelixTextInputEditTextHintText(stageLook);
            this.inputFieldFour.setSymelixTextInputEditTextHintText(viewModelConfigResponseCM);
            this.inputFieldFive.setSymelixTextInputEditTextHintText(viewModelConfigResponseGC);
            this.editTextNote.setHint(viewModelConfigResponseTL);
            this.inputFieldSeven.setSymelixTextInputEditTextHintText(stageB);
            this.inputFieldEight.setSymelixTextInputEditTextHintText(viewModelConfigResponseTAC);
            TextViewBindingAdapter.setText(this.textEight, stageBtn);

        }
        if ((dirtyFlags & 0x35L) != 0) {


            // All four views take one value, so they are always shown or hidden together.
            this.textSix.setVisibility(viewModelCartItemSpLot);
            this.textSeven.setVisibility(viewModelCartItemSpLot);

            this.layoutThree.setVisibility(viewModelCartItemSpLot);
            this.layoutFour.setVisibility(viewModelCartItemSpLot);
        }

    }

}
