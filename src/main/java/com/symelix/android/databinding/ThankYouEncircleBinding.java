/*
 * Binds an EncircleRegisterViewModel to a layout of four text inputs with their TextInputLayout
 * wrappers, a spinner, header, subtitle and footer texts and a submit button. executeBindings
 * reads values in one pass and pushes them to views, steered by dirtyFlags: bit n (0 to 19) marks
 * a change in the observable registered under local field id n, bit 20 a new view model, bit 21 a
 * property-142 change on the slot model, and bit 22 a full invalidation. The four inverse
 * listeners and spinnerListener carry user edits back into the view model, whose change events set
 * the matching bit again and request a rebind. Clicks go through ClickCallback into handleClick,
 * which calls one of three step methods on the view model.
 */
package com.symelix.android.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.symelix.android.BR;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.tah.booking.model.binding.SlotListModel;
import com.symelix.android.mvvm.thankyou.encircle.viewmodel.EncircleRegisterViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

public class ThankYouEncircleBinding extends EncircleFormBinding implements ClickCallback.ClickHandler {
    /**
     * Both tables are set to null in the static block, so mapBindings has no included layouts or
     * id-only views to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Outer LinearLayout taken from binding slot 0; its tag is cleared and nothing else is bound
     * to it.
     */
    private final LinearLayout rootContainer;
    /**
     * Two-way path for the first input: after each text change it copies the current text into the
     * view model's getName field. It does nothing while no view model is set or getName returns
     * null. Writing the field fires its change event, which sets bit 19 and rebinds the same text
     * back into the input.
     */
    private InverseBindingListener firstFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String str = TextViewBindingAdapter.getTextString(firstInput);
            EncircleRegisterViewModel viewModel = ThankYouEncircleBinding.this.mEncircleViewModel;
            if (viewModel != null) {
                ObservableField<String> value = viewModel.getName();
                if (value != null) {
                    value.set(str);
                }
            }
        }
    };
    /**
     * Same write-back for the second input into getPhone; the resulting change sets bit 15.
     */
    private InverseBindingListener secondFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String str = TextViewBindingAdapter.getTextString(secondInput);
            EncircleRegisterViewModel viewModel = ThankYouEncircleBinding.this.mEncircleViewModel;
            if (viewModel != null) {
                ObservableField<String> value = viewModel.getPhone();
                if (value != null) {
                    value.set(str);
                }
            }
        }
    };
    /**
     * Same write-back for the third input into getOtp; the resulting change sets bit 16.
     */
    private InverseBindingListener thirdFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String str = TextViewBindingAdapter.getTextString(thirdInput);
            EncircleRegisterViewModel viewModel = ThankYouEncircleBinding.this.mEncircleViewModel;
            if (viewModel != null) {
                ObservableField<String> value = viewModel.getOtp();
                if (value != null) {
                    value.set(str);
                }
            }
        }
    };
    /**
     * Same write-back for the fourth input into getEmail; the resulting change sets bit 12.
     */
    private InverseBindingListener fourthFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String str = TextViewBindingAdapter.getTextString(fourthInput);
            EncircleRegisterViewModel viewModel = ThankYouEncircleBinding.this.mEncircleViewModel;
            if (viewModel != null) {
                ObservableField<String> value = viewModel.getEmail();
                if (value != null) {
                    value.set(str);
                }
            }
        }
    };
    /**
     * Copies the spinner's selected position into the slot model returned by getTitleModel; the
     * position is passed on as read, with no range check.
     */
    private InverseBindingListener spinnerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int selectedItem = spinner.getSelectedItemPosition();
            EncircleRegisterViewModel viewModel = ThankYouEncircleBinding.this.mEncircleViewModel;
            if (viewModel != null) {
                SlotListModel model = viewModel.getTitleModel();
                if (model != null) {
                    model.setSelectedTypePosition(selectedItem);
                }
            }
        }
    };
    /**
     * Pending-change bitmask, bit layout as in the overview. It starts with all bits set, but the
     * constructor's invalidateAll replaces that with bit 22 alone before any pass runs. Every read
     * and write is under synchronized(this), so a change marked while a pass copies and clears the
     * mask is not lost.
     */
    private long dirtyFlags = -1;
    /**
     * ClickCallback instances with ids 2, 3 and 1; handleClick switches on that id, and each is
     * attached to one view in the bit-22 block of executeBindings.
     */
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener thirdClickListener;
    private final View.OnClickListener firstClickListener;


    /**
     * mapBindings walks the root's view tree and returns 14 slots indexed by the layout's binding
     * indices, which the private constructor casts to their view types.
     */
    public ThankYouEncircleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ThankYouEncircleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 20 reserves the observer slots 0 to 19 used by updateRegistration and
        // updateLiveDataRegistration; slot 0 of the array, the LinearLayout, is not passed up and
        // is kept in rootContainer instead.
        super(bindingComponent, root, 20
                , (TextView) bindings[13]
                , (TextView) bindings[11]
                , (AppCompatButton) bindings[12]
                , (TextInputEditText) bindings[3]
                , (TextInputEditText) bindings[7]
                , (TextInputLayout) bindings[2]
                , (TextInputLayout) bindings[6]
                , (TextInputLayout) bindings[8]
                , (TextInputLayout) bindings[4]
                , (TextInputEditText) bindings[9]
                , (TextInputEditText) bindings[5]
                , (AppCompatSpinner) bindings[1]
                , (TextView) bindings[10]
        );
        // mapBindings finds views through their tags; once each view is held in a field, its tag
        // is cleared.
        this.headerText.setTag(null);
        this.subtitleText.setTag(null);
        this.submitButton.setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        this.thirdLayout.setTag(null);
        this.fourthLayout.setTag(null);
        this.rootContainer = (LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.thirdInput.setTag(null);
        this.fourthInput.setTag(null);
        this.spinner.setTag(null);
        this.footerText.setTag(null);
        // Links the root view to this binding object so the binding can be looked up from the
        // view.
        setRootTag(root);
        // The ids given here decide which view model step each view triggers in handleClick.
        this.secondClickListener = new ClickCallback(this, 2);
        this.thirdClickListener = new ClickCallback(this, 3);
        this.firstClickListener = new ClickCallback(this, 1);
        // Sets bit 22, so the first executeBindings pass reads every value and attaches the
        // listeners.
        invalidateAll();
    }
    /**
     * Stores the view model, sets bit 20 so every value block re-reads from it (each value mask
     * includes bit 20), announces variable 163 to binding observers and schedules executeBindings.
     * With null, every getter call is guarded, so the registrations are dropped and views receive
     * null text and false flags.
     */
    @Override
    public void setEncircleViewModel(EncircleRegisterViewModel viewModel) {
        this.mEncircleViewModel = viewModel;
        // Bit 20 belongs to no observable; it marks the variable itself and is only set here.
        synchronized (this) {
            dirtyFlags |= 0x100000;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    /**
     * Runs in two phases: it computes values only for the sources whose bits are set, then applies
     * each to its views under the same mask, so one pass touches only what changed. Example: a new
     * value on the getNameErrorVisible LiveData (field 11) sets 0x800; 0x800 matches only mask
     * 0x500800 and the outer 0x7fffff, so the pass reads that LiveData and calls
     * firstLayout.setErrorEnabled and nothing else.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask in one locked step; bits set by callbacks after this point
        // stay in the field and cause a later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so the whole pass works against one view model even if setEncircleViewModel
        // runs meanwhile.
        EncircleRegisterViewModel viewModel = this.mEncircleViewModel;


        // Placeholders that a block overwrites only when its source yields a value; a null view
        // model or source leaves null text, false flags and position 0.
        SlotListModel slotListModel = null;
        List<SpannableString> slotList = null;
        int selectedSlotPosition = 0;
        LiveData<String> stringLiveData = null;
        LiveData<Boolean> booleanLiveData = null;
        LiveData<Integer> integerLiveData = null;
        ObservableField<String> observableString = null;
        String buttonText = null;
        String firstFieldText = null;
        String secondFieldText = null;
        String thirdFieldText = null;
        String fourthFieldText = null;
        String firstFieldError = null;
        String secondFieldError = null;
        String thirdFieldError = null;
        String fourthFieldError = null;
        String statusMessage = null;
        boolean firstFieldErrorEnabled = false;
        boolean secondFieldErrorEnabled = false;
        boolean thirdFieldErrorEnabled = false;
        boolean fourthFieldErrorEnabled = false;
        boolean thirdFieldVisible = false;
        boolean firstActionVisible = false;
        boolean statusVisible = false;
        boolean spinnerEnabled = false;
        int statusColor = 0;


        // 0x7fffff covers bits 0 to 22, so all reads are skipped when nothing is marked.
        if ((dirtyFlags & 0x7fffffL) != 0) {

            // Mask 0x700001 also includes bit 21, so a property-142 change re-fetches the slot
            // model and its selected position, while the item list is re-read only under the
            // narrower 0x500001.
            if ((dirtyFlags & 0x700001L) != 0) {


                    slotListModel = viewModel != null ? viewModel.getTitleModel() : null;
                    // Registers this binding on the slot model as field 0, or drops the old
                    // registration when the model is null; its changes arrive in
                    // onChangeSlotListModel.
                    updateRegistration(0, slotListModel);

                if ((dirtyFlags & 0x500001L) != 0 && slotListModel != null) {
                    slotList = slotListModel.getSlotItems();
                }
                // A null model leaves the position at 0, and that 0 is still applied to the
                // spinner.
                if (slotListModel != null) {
                    selectedSlotPosition = slotListModel.getSelectedTypePosition();
                }
            }
            // The blocks below repeat one shape: fetch the source from the view model, register it
            // under its field id so later changes set the matching bit, and read its current
            // value. Shared locals such as stringLiveData are reassigned before each read, so
            // nothing carries over between blocks.
            if ((dirtyFlags & 0x500002L) != 0) {

                    stringLiveData = viewModel != null ? viewModel.getVerifyLabel() : null;
                    // LiveData sources are observed only while the binding has a LifecycleOwner;
                    // without one, these values are read on each rebinding pass but their changes
                    // do not trigger one.
                    updateLiveDataRegistration(1, stringLiveData);

                if (stringLiveData != null) {
                    // The submit button's label comes from getVerifyLabel.
                    buttonText = stringLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x500004L) != 0) {

                    stringLiveData = viewModel != null ? viewModel.getNameError() : null;
                    updateLiveDataRegistration(2, stringLiveData);

                if (stringLiveData != null) {
                    firstFieldError = stringLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x500008L) != 0) {

                    booleanLiveData = viewModel != null ? viewModel.getOtpErrorVisible() : null;
                    updateLiveDataRegistration(3, booleanLiveData);

                // safeUnbox maps a null Boolean to false, so an unset LiveData turns the third
                // layout's error off.
                thirdFieldErrorEnabled = ViewDataBinding.safeUnbox(booleanLiveData != null ? booleanLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x500010L) != 0) {

                    stringLiveData = viewModel != null ? viewModel.getPhoneError() : null;
                    updateLiveDataRegistration(4, stringLiveData);

                if (stringLiveData != null) {
                    secondFieldError = stringLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x500020L) != 0) {

                    stringLiveData = viewModel != null ? viewModel.getEmailError() : null;
                    updateLiveDataRegistration(5, stringLiveData);

                if (stringLiveData != null) {
                    fourthFieldError = stringLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x500040L) != 0) {

                    booleanLiveData = viewModel != null ? viewModel.getVerifyErrorVisible() : null;
                    updateLiveDataRegistration(6, booleanLiveData);

                // getVerifyErrorVisible drives the visibility of thirdLayout further down, not an
                // error state.
                thirdFieldVisible = ViewDataBinding.safeUnbox(booleanLiveData != null ? booleanLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x500080L) != 0) {

                    integerLiveData = viewModel != null ? viewModel.getTextColor() : null;
                    updateLiveDataRegistration(7, integerLiveData);

                // the view model holds a color resource id
                int colorR = ViewDataBinding.safeUnbox(integerLiveData != null ? integerLiveData.getValue() : null);
                // safeUnbox turns a null or missing value into 0, which is not a resource id, so
                // the footer keeps its current text color in that case.
                statusColor = colorR != 0 ? ContextCompat.getColor(this.getRoot().getContext(), colorR) : this.footerText.getCurrentTextColor();
            }
            if ((dirtyFlags & 0x500100L) != 0) {

                    booleanLiveData = viewModel != null ? viewModel.getSpinnerEnabled() : null;
                    updateLiveDataRegistration(8, booleanLiveData);

                // Null also maps to false here, so the spinner is passed false until the LiveData
                // holds true.
                spinnerEnabled = ViewDataBinding.safeUnbox(booleanLiveData != null ? booleanLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x500200L) != 0) {

                    booleanLiveData = viewModel != null ? viewModel.getOtpSentVisible() : null;
                    updateLiveDataRegistration(9, booleanLiveData);

                // getOtpSentVisible controls the visibility of subtitleText further down.
                firstActionVisible = ViewDataBinding.safeUnbox(booleanLiveData != null ? booleanLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x500400L) != 0) {

                    stringLiveData = viewModel != null ? viewModel.getOtpError() : null;
                    updateLiveDataRegistration(10, stringLiveData);

                if (stringLiveData != null) {
                    thirdFieldError = stringLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x500800L) != 0) {

                    booleanLiveData = viewModel != null ? viewModel.getNameErrorVisible() : null;
                    updateLiveDataRegistration(11, booleanLiveData);

                firstFieldErrorEnabled = ViewDataBinding.safeUnbox(booleanLiveData != null ? booleanLiveData.getValue() : null);
            }
            // ObservableField sources use updateRegistration and report through Observable
            // callbacks, so unlike the LiveData sources they are watched without a lifecycle
            // owner.
            if ((dirtyFlags & 0x501000L) != 0) {


                    observableString = viewModel != null ? viewModel.getEmail() : null;
                    // Field id 12, so both outside writes and echoes from fourthFieldListener set
                    // bit 12.
                    updateRegistration(12, observableString);

                if (observableString != null) {
                    fourthFieldText = observableString.get();
                }
            }
            if ((dirtyFlags & 0x502000L) != 0) {

                    booleanLiveData = viewModel != null ? viewModel.getEmailErrorVisible() : null;
                    updateLiveDataRegistration(13, booleanLiveData);

                fourthFieldErrorEnabled = ViewDataBinding.safeUnbox(booleanLiveData != null ? booleanLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x504000L) != 0) {

                    stringLiveData = viewModel != null ? viewModel.getOtpInfo() : null;
                    updateLiveDataRegistration(14, stringLiveData);

                if (stringLiveData != null) {
                    // getOtpInfo supplies the footer text; its color and visibility come from
                    // getTextColor and getLoading.
                    statusMessage = stringLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x508000L) != 0) {


                    observableString = viewModel != null ? viewModel.getPhone() : null;
                    updateRegistration(15, observableString);

                if (observableString != null) {
                    secondFieldText = observableString.get();
                }
            }
            if ((dirtyFlags & 0x510000L) != 0) {


                    observableString = viewModel != null ? viewModel.getOtp() : null;
                    updateRegistration(16, observableString);

                if (observableString != null) {
                    thirdFieldText = observableString.get();
                }
            }
            if ((dirtyFlags & 0x520000L) != 0) {

                    booleanLiveData = viewModel != null ? viewModel.getLoading() : null;
                    updateLiveDataRegistration(17, booleanLiveData);

                // getLoading decides whether footerText is shown.
                statusVisible = ViewDataBinding.safeUnbox(booleanLiveData != null ? booleanLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x540000L) != 0) {

                    booleanLiveData = viewModel != null ? viewModel.getPhoneErrorVisible() : null;
                    updateLiveDataRegistration(18, booleanLiveData);

                secondFieldErrorEnabled = ViewDataBinding.safeUnbox(booleanLiveData != null ? booleanLiveData.getValue() : null);
            }
            // Field 19 is the echo target of firstFieldListener, the last registration in the
            // pass.
            if ((dirtyFlags & 0x580000L) != 0) {


                    observableString = viewModel != null ? viewModel.getName() : null;
                    updateRegistration(19, observableString);

                if (observableString != null) {
                    firstFieldText = observableString.get();
                }
            }
        }

        // listeners are attached only on the first full binding
        if ((dirtyFlags & 0x400000L) != 0) {


            // headerText sends id 3, which calls setStepFour; subtitleText sends id 1, which calls
            // setStepSix; submitButton sends id 2, which calls setStepFive.
            this.headerText.setOnClickListener(this.thirdClickListener);

            this.subtitleText.setOnClickListener(this.firstClickListener);

            this.submitButton.setOnClickListener(this.secondClickListener);
            // The watchers call the inverse listeners after each text change, with no before or on
            // callbacks; setTextWatcher replaces any watcher it added earlier, so a later
            // invalidateAll does not stack them.
            TextViewBindingAdapter.setTextWatcher(firstInput, null, null, null, firstFieldListener);
            TextViewBindingAdapter.setTextWatcher(secondInput, null, null, null, secondFieldListener);
            TextViewBindingAdapter.setTextWatcher(thirdInput, null, null, null, thirdFieldListener);
            TextViewBindingAdapter.setTextWatcher(fourthInput, null, null, null, fourthFieldListener);
            // Selection changes report only through spinnerListener; the selected and
            // nothing-selected callbacks are null.
            AdapterViewBindingAdapter.setOnItemSelectedListener(spinner, null, null, spinnerListener);
        }
        if ((dirtyFlags & 0x500200L) != 0) {

            // Subtitle visibility follows getOtpSentVisible through HtoDetailFragment.setVisible.
            com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment.setVisible(this.subtitleText, firstActionVisible);
        }
        if ((dirtyFlags & 0x500002L) != 0) {


            TextViewBindingAdapter.setText(this.submitButton, buttonText);
        }
        if ((dirtyFlags & 0x580000L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // the echo of a typed value does not reset the cursor or refire the watcher.
            TextViewBindingAdapter.setText(this.firstInput, firstFieldText);
        }
        if ((dirtyFlags & 0x508000L) != 0) {

            TextViewBindingAdapter.setText(this.secondInput, secondFieldText);
        }
        if ((dirtyFlags & 0x500800L) != 0) {

            // Enabling an error and its text use separate masks, so either can update without the
            // other.
            this.firstLayout.setErrorEnabled(firstFieldErrorEnabled);
        }
        if ((dirtyFlags & 0x500004L) != 0) {

            // The error text goes through the project's TextInputLayoutBindingAdapter rather than
            // TextInputLayout directly.
            com.symelix.android.mvvm.util.bindingadapter.TextInputLayoutBindingAdapter.setErrorText(this.firstLayout, firstFieldError);
        }
        if ((dirtyFlags & 0x540000L) != 0) {

            secondLayout.setErrorEnabled(secondFieldErrorEnabled);
        }
        if ((dirtyFlags & 0x500010L) != 0) {

            com.symelix.android.mvvm.util.bindingadapter.TextInputLayoutBindingAdapter.setErrorText(secondLayout, secondFieldError);
        }
        if ((dirtyFlags & 0x500400L) != 0) {

            com.symelix.android.mvvm.util.bindingadapter.TextInputLayoutBindingAdapter.setErrorText(thirdLayout, thirdFieldError);
        }
        if ((dirtyFlags & 0x500008L) != 0) {


            thirdLayout.setErrorEnabled(thirdFieldErrorEnabled);
        }
        if ((dirtyFlags & 0x500040L) != 0) {

            // Third layout visibility follows getVerifyErrorVisible through the same helper used
            // for subtitleText and footerText.
            com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment.setVisible(thirdLayout, thirdFieldVisible);
        }
        if ((dirtyFlags & 0x502000L) != 0) {

            fourthLayout.setErrorEnabled(fourthFieldErrorEnabled);
        }
        if ((dirtyFlags & 0x500020L) != 0) {

            com.symelix.android.mvvm.util.bindingadapter.TextInputLayoutBindingAdapter.setErrorText(fourthLayout, fourthFieldError);
        }
        if ((dirtyFlags & 0x510000L) != 0) {

            // The OTP input is refreshed from getOtp, the field thirdFieldListener writes to.
            TextViewBindingAdapter.setText(thirdInput, thirdFieldText);
        }
        if ((dirtyFlags & 0x501000L) != 0) {

            TextViewBindingAdapter.setText(fourthInput, fourthFieldText);
        }
        if ((dirtyFlags & 0x500001L) != 0) {

            // Items are applied before the selection, so the position indexes the new list.
            com.symelix.android.mvvm.util.bindingadapter.SpinnerBindingAdapter.setItems(spinner, slotList);
        }
        if ((dirtyFlags & 0x700001L) != 0) {

            // Example: a property-142 change alone leaves 0x200000; 0x200000 & 0x500001 is 0, so
            // setItems is skipped, but 0x200000 & 0x700001 is not, so the re-read position is
            // applied. setSelectedItemPosition skips setSelection when the spinner already shows
            // that position, which stops a loop through spinnerListener.
            AdapterViewBindingAdapter.setSelectedItemPosition(spinner, selectedSlotPosition);
        }
        if ((dirtyFlags & 0x500100L) != 0) {

            // Enabled state comes from getSpinnerEnabled through the project's
            // SpinnerBindingAdapter.
            com.symelix.android.mvvm.util.bindingadapter.SpinnerBindingAdapter.setSpinnerEnabled(spinner, spinnerEnabled);
        }
        if ((dirtyFlags & 0x504000L) != 0) {

            TextViewBindingAdapter.setText(footerText, statusMessage);
        }
        if ((dirtyFlags & 0x500080L) != 0) {

            // statusColor is already a resolved color value here, not a resource id.
            footerText.setTextColor(statusColor);
        }
        if ((dirtyFlags & 0x520000L) != 0) {

            com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment.setVisible(footerText, statusVisible);
        }
    }

    static {
        // Both tables are null, so mapBindings has no included layouts or id-only views to map.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Dispatch for the three ClickCallback listeners: only the id decides which step method runs,
     * and with no view model set the click does nothing. Ids other than 1 to 3 fall through
     * without effect.
     */
    @Override
    public final void handleClick(int aViewId, View aViewContext) {
        EncircleRegisterViewModel currentViewModel;
        switch(aViewId) {
            case 1:
                currentViewModel = mEncircleViewModel;
                if(currentViewModel != null) {
                    currentViewModel.setStepSix();
                }
                break;
            case 2:
                currentViewModel = mEncircleViewModel;
                if(currentViewModel != null) {
                    currentViewModel.setStepFive();
                }
                break;
            case 3:
                currentViewModel = mEncircleViewModel;
                if(currentViewModel != null) {
                    currentViewModel.setStepFour();
                }
                break;
        }
    }

    /**
     * Any set bit means a pass is still owed; the check is locked like every other access to the
     * mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    /**
     * Assigns rather than ORs: bit 22 alone is enough, because every mask in executeBindings
     * includes it, so earlier bits need not be kept.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x400000L;
        }
        requestRebind();
    }

    /**
     * Id 163 is routed to setEncircleViewModel through a cast, so a value of another type throws
     * ClassCastException; any other id returns false so the caller knows this layout has no such
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 163: {
                setEncircleViewModel((EncircleRegisterViewModel) variable);
                break;
            }
            default: {
                variableSet = false;
                break;
            }
        }
        return variableSet;
    }

    /**
     * Called when a registered observable reports a change; the local field id picks the handler,
     * and a true result makes the base class schedule a rebind. Ids with no case return false, so
     * nothing is rebound.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {
            case 0: {
                return onChangeSlotListModel((SlotListModel) object, fieldId);
            }
            case 1: {
                return onChangeStringLiveData1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            }
            case 2: {
                return onChangeStringLiveData2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            }
            case 3: {
                return onChangeBooleanLiveData2((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
            case 4: {
                return onChangeStringLiveData3((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            }
            case 5: {
                return onChangeStringLiveData4((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            }
            case 6: {
                return onChangeBooleanLiveData3((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
            case 7: {
                return onChangeIntegerLiveData1((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            }
            case 8: {
                return onChangeBooleanLiveData8((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
            case 9: {
                return onChangeBooleanLiveData7((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
            case 10: {
                return onChangeStringLiveData6((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            }
            case 11: {
                return onChangeBooleanLiveData1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
            case 12: {
                return onChangeObservableString4((ObservableField<java.lang.String>) object, fieldId);
            }
            case 13: {
                return onChangeBooleanLiveData6((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
            case 14: {
                return onChangeStringLiveData5((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            }
            case 15: {
                return onChangeObservableString2((ObservableField<java.lang.String>) object, fieldId);
            }
            case 16: {
                return onChangeObservableString3((ObservableField<java.lang.String>) object, fieldId);
            }
            case 17: {
                return onChangeBooleanLiveData5((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
            case 18: {
                return onChangeBooleanLiveData4((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
            case 19: {
                return onChangeObservableString1((ObservableField<java.lang.String>) object, fieldId);
            }
        }
        return false;
    }
    /**
     * Each handler below follows this form: a whole-object change (BR._all) sets the bit matching
     * its local field id, here field 1 to bit 1 (0x2), and returns true; any other property id
     * returns false. LiveData and ObservableField changes arrive as BR._all.
     */
    private boolean onChangeStringLiveData1(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOtpInvalidLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field 11, getNameErrorVisible, to bit 11 (0x800).
     */
    private boolean onChangeBooleanLiveData1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFieldApiError, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeStringLiveData2(androidx.lifecycle.MutableLiveData<java.lang.String> viewModeliOtpValidLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field 19, the getName field, to bit 19 (0x80000).
     */
    private boolean onChangeObservableString1(ObservableField<java.lang.String> viewModelemailIdObservableString, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x80000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeStringLiveData3(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelphoneNumberLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBooleanLiveData4(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelphoneNumberErrorTextViewVisibility, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x40000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field 15, the getPhone field, to bit 15 (0x8000).
     */
    private boolean onChangeObservableString2(ObservableField<java.lang.String> viewModelfirstNameObservableString, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeStringLiveData4(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelifrstNameValidLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBooleanLiveData6(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFirstNameErrorVisibilityLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field 16, the getOtp field, to bit 16 (0x10000).
     */
    private boolean onChangeObservableString3(ObservableField<java.lang.String> viewModelphoneNumberObservableString, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBooleanLiveData7(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFieldPhoneNumberErrorTextViewText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeStringLiveData6(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOtpErrorMessageLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBooleanLiveData3(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelvSpinClickEnabled, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBooleanLiveData8(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFieldSpinnerErrorText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeStringLiveData5(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmailErrorTextLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field 7, getTextColor, to bit 7 (0x80), which recomputes the footer color.
     */
    private boolean onChangeIntegerLiveData1(androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelNameErrorTextViewColorLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field 17, getLoading, to bit 17 (0x20000), which refreshes footer visibility.
     */
    private boolean onChangeBooleanLiveData5(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModeliPhoneValidLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x20000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field 12, the getEmail field, to bit 12 (0x1000).
     */
    private boolean onChangeObservableString4(ObservableField<java.lang.String> viewModeliOtpObservableString, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBooleanLiveData2(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModeliOtpSendVisibility, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field 0 has two paths: a whole-object change sets bit 0, which refreshes both the spinner
     * items and the position, while property 142 sets only bit 21, which refreshes just the
     * position. Other property ids are ignored and cause no rebind.
     */
    private boolean onChangeSlotListModel(SlotListModel model, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 142: {
                synchronized (this) {
                    dirtyFlags |= 0x200000L;
                }
                return true;
            }
        }
        return false;
    }
}
