/*
 * Binds a scrollable form to a RingSizerFormViewModel and a RingSizerFormFragment.
 * executeBindings() reads keys from the view model, looks up a stored value for each key, and
 * writes the results into the text inputs, the radio group and two layouts whose visibility it
 * toggles. One text-change callback and two click callbacks are created once in the constructor
 * and attached on the invalidate-all pass. When they fire, they read the current view model or
 * fragment and forward the event, or do nothing if that variable is null. The dirty bits set by
 * the setters and invalidateAll() decide which of these two parts a pass runs.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.generated.callback.TextChangedCallback;

/**
 * Implements both handler interfaces itself, so the callback objects route every event back into
 * handleTextChanged or handleClick along with the source id they were built with.
 */
public class SizeGuideFormBinding2 extends SizeGuideFormBinding implements TextChangedCallback.TextChangedHandler, ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Twelve views get fixed slots 12 to 23 from their ids. Slots 1 to 11 are filled from the
     * layout's binding tags and slot 0 is the root, which gives the 24 slots passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name_text_layout, 12);
        sViewsWithIds.put(R.id.gender_text, 13);
        sViewsWithIds.put(R.id.male_btn, 14);
        sViewsWithIds.put(R.id.female_btn, 15);
        sViewsWithIds.put(R.id.others_btn, 16);
        sViewsWithIds.put(R.id.email_text_layout, 17);
        sViewsWithIds.put(R.id.phone_relative_lyt, 18);
        sViewsWithIds.put(R.id.phone_text_layout, 19);
        sViewsWithIds.put(R.id.address_text_layout, 20);
        sViewsWithIds.put(R.id.pincode_text_layout, 21);
        sViewsWithIds.put(R.id.city_text_layout, 22);
        sViewsWithIds.put(R.id.state_text_layout, 23);
    }
    /**
     * The NestedScrollView root, kept here because it is not passed to the superclass.
     */
    private final NestedScrollView mboundView0;
    // listeners
    private final View.OnClickListener mCallback4;
    /**
     * Source id 3, attached to container; mCallback4, source id 2, goes on submitButton.
     */
    private final View.OnClickListener mCallback5;
    /**
     * Source id 1, installed as the on-text-changed listener of fifthInput.
     */
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback3;

    public SizeGuideFormBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private SizeGuideFormBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 23 follow the order of the superclass constructor's parameters, not slot
        // order. Any change to the layout's ids or tags must keep this list in step with that
        // signature.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RadioGroup) bindings[2]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Clears the binding tags mapBindings used to find these views; setRootTag below then
        // replaces the root's tag with this binding.
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.thirdInput.setTag(null);
        this.radioGroup.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.fourthInput.setTag(null);
        this.container.setTag(null);
        this.fifthInput.setTag(null);
        this.sixthInput.setTag(null);
        this.seventhInput.setTag(null);
        this.submitButton.setTag(null);
        this.buttonLayout.setTag(null);
        // The second argument is the source id handed back on every event: handleTextChanged
        // ignores it and handleClick switches on it.
        mCallback3 = new com.symelix.android.generated.callback.TextChangedCallback(this, 1);
        // listener callback instances
        mCallback4 = new com.symelix.android.generated.callback.ClickCallback(this, 2);
        mCallback5 = new com.symelix.android.generated.callback.ClickCallback(this, 3);
        // set root
        setRootTag(root);
        // run bindings
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A setter that runs during this pass
        // therefore sets fresh bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one instance even if setViewModel runs
        // meanwhile.
        com.symelix.android.mvvm.sizeguide.viewmodel.RingSizerFormViewModel viewModel = SizeGuideFormBinding2.this.viewModel;
        java.lang.String viewModelAddressKey = null;
        java.lang.Boolean viewModelStoredMobileVerified = null;
        java.lang.String viewModelStoredPincode = null;
        int viewModelStoredGenderValue = 0;
        android.view.View.OnFocusChangeListener viewModelOnFocusChangeListener = null;
        java.lang.String viewModelEmailKey = null;
        java.lang.String viewModelStoredEmail = null;
        java.lang.String viewModelStoredPhone = null;
        java.lang.String viewModelPincodeKey = null;
        java.lang.String viewModelCityKey = null;
        java.lang.String viewModelStoredAddress = null;
        java.lang.String viewModelGenderKey = null;
        int viewModelMobileVerifiedKeyViewVisibleViewGone = 0;
        java.lang.String viewModelNameKey = null;
        java.lang.String viewModelStoredCity = null;
        int viewModelMobileVerifiedKeyViewGoneViewVisible = 0;
        java.lang.String viewModelMobileVerifiedKey = null;
        java.lang.String viewModelStoredName = null;
        java.lang.String viewModelStateKey = null;
        java.lang.Integer viewModelStoredGender = null;
        java.lang.String viewModelStoredState = null;
        boolean viewModelMobileVerifiedKeyBooleanTrue = false;

        // Mask 5 covers 0x1 from setViewModel and 0x4 from invalidateAll(). For example,
        // setViewModel after the first pass leaves flags at 0x1, so 1 & 5 = 1 and every value
        // below is reread and rewritten.
        if ((dirtyFlags & 5) != 0) {

                // Keys are read first; with a null view model, every key and every value stays
                // null.
                if (viewModel != null) {
                    // read viewModel.addressKey
                    viewModelAddressKey = viewModel.getAddressKey();
                    // read viewModel.nameKey
                    viewModelNameKey = viewModel.getNameKey();
                    // read viewModel.mobileVerifiedKey
                    viewModelMobileVerifiedKey = viewModel.getMobileVerifiedKey();
                    // read viewModel.onFocusChangeListener
                    viewModelOnFocusChangeListener = viewModel.getOnFocusChangeListener();
                    // read viewModel.storedPhone
                    viewModelStoredPhone = viewModel.getStoredPhone();
                    // read viewModel.emailKey
                    viewModelEmailKey = viewModel.getEmailKey();
                    // read viewModel.pincodeKey
                    viewModelPincodeKey = viewModel.getPincodeKey();
                    // read viewModel.genderKey
                    viewModelGenderKey = viewModel.getGenderKey();
                    // read viewModel.cityKey
                    viewModelCityKey = viewModel.getCityKey();
                    // read viewModel.stateKey
                    viewModelStateKey = viewModel.getStateKey();
                }


                // Each stored value is looked up with the key read just above, so the key getters
                // decide which stored entry fills which input.
                if (viewModel != null) {
                    // read viewModel.getStoredString(viewModel.addressKey)
                    viewModelStoredAddress = viewModel.getStoredString(viewModelAddressKey);
                    // read viewModel.getStoredString(viewModel.nameKey)
                    viewModelStoredName = viewModel.getStoredString(viewModelNameKey);
                    // read viewModel.getStoredBoolean(viewModel.mobileVerifiedKey)
                    viewModelStoredMobileVerified = viewModel.getStoredBoolean(viewModelMobileVerifiedKey);
                    // read viewModel.getStoredString(viewModel.emailKey)
                    viewModelStoredEmail = viewModel.getStoredString(viewModelEmailKey);
                    // read viewModel.getStoredString(viewModel.pincodeKey)
                    viewModelStoredPincode = viewModel.getStoredString(viewModelPincodeKey);
                    // read viewModel.getStoredInteger(viewModel.genderKey)
                    viewModelStoredGender = viewModel.getStoredInteger(viewModelGenderKey);
                    // read viewModel.getStoredString(viewModel.cityKey)
                    viewModelStoredCity = viewModel.getStoredString(viewModelCityKey);
                    // read viewModel.getStoredString(viewModel.stateKey)
                    viewModelStoredState = viewModel.getStoredString(viewModelStateKey);
                }


                // read ViewDataBinding.safeUnbox(viewModel.getStoredBoolean(viewModel.mobileVerifiedKey))
                viewModelMobileVerifiedKeyBooleanTrue = ViewDataBinding.safeUnbox(viewModelStoredMobileVerified);
                // read ViewDataBinding.safeUnbox(viewModel.getStoredInteger(viewModel.genderKey))
                viewModelStoredGenderValue = ViewDataBinding.safeUnbox(viewModelStoredGender);
            // The two safeUnbox calls above turn a null Boolean into false and a null Integer into
            // 0, so a missing view model or missing entry counts as not verified, with gender
            // value 0.
            if((dirtyFlags & 5) != 0) {
                if(viewModelMobileVerifiedKeyBooleanTrue) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read (viewModel.getStoredBoolean(viewModel.mobileVerifiedKey)) ? (View.VISIBLE) : (View.GONE)
                viewModelMobileVerifiedKeyViewVisibleViewGone = ((viewModelMobileVerifiedKeyBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (viewModel.getStoredBoolean(viewModel.mobileVerifiedKey)) ? (View.GONE) : (View.VISIBLE)
                viewModelMobileVerifiedKeyViewGoneViewVisible = ((viewModelMobileVerifiedKeyBooleanTrue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 5) != 0) {

            // The field names do not follow the content: address fills firstInput, city
            // secondInput, email thirdInput, name fourthInput, phone fifthInput, pincode
            // sixthInput and state seventhInput. setText leaves a field untouched when its text
            // already equals the new value, and it treats null as matching an empty field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstInput, viewModelStoredAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondInput, viewModelStoredCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdInput, viewModelStoredEmail);
            // The stored gender integer is passed as the id of the radio button to check.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setCheckedButton(this.radioGroup, viewModelStoredGenderValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthInput, viewModelStoredName);
            // container and buttonLayout always get opposite visibilities. A stored true shows
            // buttonLayout and sets container to GONE, while false or no value shows container and
            // sets buttonLayout to GONE.
            this.container.setVisibility(viewModelMobileVerifiedKeyViewGoneViewVisible);
            // Once the watcher from the invalidate-all pass is attached, a phone value that
            // differs from fifthInput's current text fires handleTextChanged and so
            // onMobileTextChanged. On the first pass the text is set before the watcher is
            // attached at the end of this method.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fifthInput, viewModelStoredPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sixthInput, viewModelStoredPincode);
            // The view model's focus listener, which may be null, is handed to the app's own
            // binding adapter for sixthInput on every view-model pass.
            com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters.setFocusChangeListener(this.sixthInput, viewModelOnFocusChangeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seventhInput, viewModelStoredState);
            this.buttonLayout.setVisibility(viewModelMobileVerifiedKeyViewVisibleViewGone);
        }
        // Listeners are attached only on an invalidate-all pass. The callbacks read SizeGuideFormBinding2.this.viewModel and
        // SizeGuideFormBinding2.this.fragment when an event fires, so later setter calls need no reattach.
        if ((dirtyFlags & 0x4L) != 0) {

            this.container.setOnClickListener(mCallback5);
            // Only the on-text-changed slot is used; the before, after and inverse-binding
            // listeners are passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fifthInput, null, mCallback3, null, null);
            this.submitButton.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void handleTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // Read when the event fires rather than when the watcher was attached, so it uses
        // whichever view model is set at that moment; if none is set, the change is dropped.
        com.symelix.android.mvvm.sizeguide.viewmodel.RingSizerFormViewModel viewModel = SizeGuideFormBinding2.this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // Passes the text and the start, before and count values from the TextWatcher through
            // unchanged.
            viewModel.onMobileTextChanged(callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
        }
    }
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // Source 2 is the submit button and source 3 the container click. Any other id does
        // nothing.
        switch(sourceId) {
            case 2: {
                // Both cases read the fragment at click time and skip the call when it is null, so
                // clicks before setFragment do nothing.
                com.symelix.android.mvvm.sizeguide.view.fragments.RingSizerFormFragment fragment = SizeGuideFormBinding2.this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onGenderChecked();
                }
                break;
            }
            case 3: {
                com.symelix.android.mvvm.sizeguide.view.fragments.RingSizerFormFragment fragment = SizeGuideFormBinding2.this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onSubmitClicked();
                }
                break;
            }
        }
    }
    // dirty flag: 0x1 viewModel, 0x2 fragment, 0x4 invalidate all
    private  long mDirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the initial -1 and bits such as 0x2 that no mask in
        // executeBindings() reads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier 0x1 or 0x2 bits are dropped. 0x4 alone still
                // matches mask 5 and the listener mask, so the next pass rebinds everything. The
                // constructor's call replaces the initial -1 with 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Always false: with a local field count of 0, this binding tracks no observable fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 136 is the id setViewModel passes to notifyPropertyChanged and 135 is the one
        // setFragment passes. Any other id returns false, meaning this binding has no such
        // variable. A value of the wrong type makes the cast throw ClassCastException.
        if (136 == variableId) {
            setViewModel((com.symelix.android.mvvm.sizeguide.viewmodel.RingSizerFormViewModel) variable);
        }
        else if (135 == variableId) {
            setFragment((com.symelix.android.mvvm.sizeguide.view.fragments.RingSizerFormFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.symelix.android.mvvm.sizeguide.viewmodel.RingSizerFormViewModel ViewModel) {
        // Stores the value before marking 0x1 and requesting a rebind, so the next pass reads the
        // new view model. Listeners stay as they are, because 0x1 does not match the 0x4 mask.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }
    @Override
    public void setFragment(com.symelix.android.mvvm.sizeguide.view.fragments.RingSizerFormFragment Fragment) {
        // This sets 0x2, which no mask in executeBindings() tests. The fragment is read only when a click
        // arrives.
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }
}
