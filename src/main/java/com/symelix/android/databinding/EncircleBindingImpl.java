/*
 * Binds an EncircleLoginViewModel to a login layout. Ten LiveData or ObservableField values from
 * the view model drive the text, visibility and error state of the views, the phone input writes
 * back into the view model's phone number field, and three views pass their clicks on to it. Each
 * observed value owns one bit of mDirtyFlags (0x1 to 0x200, local field ids 0 to 9), setViewModel
 * sets 0x400 and invalidateAll sets 0x800. The setters and onFieldChange only set bits and ask for
 * a rebind. executeBindings later takes and clears the bits, re-reads just the values whose own
 * bit or a whole-binding bit is set, and pushes them to their views, attaching listeners only on
 * the 0x800 pass.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment;

/**
 * Implements ClickHandler so that the three ClickCallback listeners send every click through
 * handleClick with their own id.
 */
public class EncircleBindingImpl extends EncircleCheckoutBinding implements com.symelix.android.generated.callback.ClickCallback.ClickHandler {

    /**
     * sIncludes is null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the three label views that have ids but no bound expressions to slots 12 to 14, so
     * mapBindings can find them by id.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lbl_membership_no, 12);
        sViewsWithIds.put(R.id.lbl_encircle_name, 13);
        sViewsWithIds.put(R.id.lbl_balance_points, 14);
    }
    /**
     * Root LinearLayout at slot 0, kept here because the superclass constructor receives no
     * argument for it.
     */
    private final android.widget.LinearLayout mboundView0;
    /**
     * Click listeners for loginButton, skipButton and linkText (callbacks 1, 3 and 2 attach to
     * them in executeBindings), built once in the constructor and attached only on the 0x800 pass.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    // Writes the text typed into the input field back to the view model
    private androidx.databinding.InverseBindingListener editTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text as a String. If the view model or its phone number field is
            // null, the typed text is dropped and nothing is written.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            com.symelix.android.mvvm.thankyou.encircle.viewmodel.EncircleLoginViewModel viewModel = EncircleBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getPhoneNumber() != null
            boolean viewModelInputTextJavaLangObjectNull = false;
            androidx.databinding.ObservableField<java.lang.String> viewModelInputText = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelInputText = viewModel.getPhoneNumber();

                viewModelInputTextJavaLangObjectNull = (viewModelInputText) != (null);
                if (viewModelInputTextJavaLangObjectNull) {

                    // Setting the field notifies the observer registered at local field 2, which
                    // marks bit 0x4 and schedules a pass that writes the same text back into
                    // phoneInput.
                    viewModelInputText.set((java.lang.String) callbackArg_0);
                }
            }
        }
    };

    // Bits of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;

    /**
     * Collects the 15 views of the inflated root, slots 0 to 14, into an array and hands it to the
     * private constructor.
     */
    public EncircleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private EncircleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observed local fields, one per slot 0 to 9 used by
        // updateLiveDataRegistration and updateRegistration in executeBindings.
        super(bindingComponent, root, 10
                , (androidx.appcompat.widget.AppCompatButton) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[12]
                , (android.widget.LinearLayout) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                );
        // Clears the tags mapBindings used to locate each bound view.
        this.skipButton.setTag(null);
        this.linkText.setTag(null);
        this.loginButton.setTag(null);
        this.phoneInput.setTag(null);
        this.phoneContainer.setTag(null);
        this.phoneLayout.setTag(null);
        this.errorContainer.setTag(null);
        mboundView0 = (android.widget.LinearLayout) bindings[0];
        mboundView0.setTag(null);
        this.errorText.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.helperText.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Ids 1 to 3 are the sourceId values that handleClick switches on.
        mCallback1 = new com.symelix.android.generated.callback.ClickCallback(this, 1);
        mCallback2 = new com.symelix.android.generated.callback.ClickCallback(this, 2);
        mCallback3 = new com.symelix.android.generated.callback.ClickCallback(this, 3);
        // Leaves only bit 0x800 set, which every mask in executeBindings includes, so the first
        // pass reads all values and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing, which drops no work because 0x800 already selects
                // every block of executeBindings.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit set, including the initial -1, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 163 is accepted; any other id returns false. A value of another type
        // throws ClassCastException at the cast.
        if (163 == variableId) {
            setViewModel((com.symelix.android.mvvm.thankyou.encircle.viewmodel.EncircleLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.symelix.android.mvvm.thankyou.encircle.viewmodel.EncircleLoginViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x400 is in every value mask, so the next pass re-reads all ten values from the
            // new view model and moves their registrations to it. It is not 0x800, so the
            // listeners are not attached again.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration in executeBindings: 0 getCreditText, 1
        // getShowCredit, 2 getPhoneNumber, 3 getLoading, 4 getMembershipId, 5 getInputEnabled, 6
        // getPhoneErrorVisible, 7 getPhoneErrorMessage, 8 getMemberName, 9 getPointsText. Each
        // handler sets bit 1 shifted left by its slot, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<android.text.SpannableString>) object, fieldId);
            case 1 :
                return onChangeViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelInputText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<android.text.SpannableString> ViewModelTitle, int fieldId) {
        // Only fieldId 0 marks the value dirty; any other field id returns false and leaves the
        // flags alone. Every handler below follows the same rule with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputText(androidx.databinding.ObservableField<java.lang.String> ViewModelInputText, int fieldId) {
        // For the phone number ObservableField this also fires when the text watcher sets the
        // field.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHint(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives while the views are
        // being updated sets a fresh bit and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<android.text.SpannableString> viewModelTitle = null;
        java.lang.String viewModelErrorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowProgress = null;
        java.lang.Boolean viewModelShowProgressGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisible = null;
        java.lang.Boolean viewModelVisibleGetValue = null;
        android.text.SpannableString viewModelTitleGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMessage = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGetValue = false;
        java.lang.Boolean viewModelEnabledGetValue = null;
        java.lang.String viewModelInputTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHint = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSubtitle = null;
        // Read once, so the whole pass works against one view model even if setViewModel runs
        // meanwhile.
        com.symelix.android.mvvm.thankyou.encircle.viewmodel.EncircleLoginViewModel viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnabled = null;
        java.lang.String viewModelSubtitleGetValue = null;
        java.lang.String viewModelHintGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGetValue = false;
        java.lang.String viewModelMessageGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = false;
        java.lang.Boolean viewModelLoadingGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelError = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;

        // 0xfff covers all twelve bits, so the value reads are skipped only when no bit is set at
        // all.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Example: a credit-text update sets 0x1, which passes this test and none of the other
            // value tests, so only titleText is rewritten. With a null view model the LiveData is
            // null, the registration at slot 0 is dropped, and titleText gets null text.
            if ((dirtyFlags & 0xc01L) != 0) {

                    viewModelTitle = viewModel != null ? viewModel.getCreditText() : null;
                    // Registering again on each pass moves the observer to whichever LiveData the
                    // view model returns now and releases the previous one.
                    updateLiveDataRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    viewModelShowProgress = viewModel != null ? viewModel.getShowCredit() : null;
                    updateLiveDataRegistration(1, viewModelShowProgress);


                if (viewModelShowProgress != null) {
                    viewModelShowProgressGetValue = viewModelShowProgress.getValue();
                }

                // safeUnbox turns a null Boolean, from a null view model or an unset LiveData,
                // into false, so the visibility call below never unboxes null.
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressGetValue);
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    viewModelInputText = viewModel != null ? viewModel.getPhoneNumber() : null;
                    // The phone number is an ObservableField, so it uses updateRegistration
                    // instead of the LiveData variant.
                    updateRegistration(2, viewModelInputText);


                if (viewModelInputText != null) {
                    viewModelInputTextGetValue = viewModelInputText.get();
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    // getLoading feeds the visibility of errorContainer.
                    viewModelVisible = viewModel != null ? viewModel.getLoading() : null;
                    updateLiveDataRegistration(3, viewModelVisible);


                if (viewModelVisible != null) {
                    viewModelVisibleGetValue = viewModelVisible.getValue();
                }

                androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibleGetValue);
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    viewModelHint = viewModel != null ? viewModel.getMembershipId() : null;
                    updateLiveDataRegistration(4, viewModelHint);


                if (viewModelHint != null) {
                    viewModelHintGetValue = viewModelHint.getValue();
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    viewModelEnabled = viewModel != null ? viewModel.getInputEnabled() : null;
                    updateLiveDataRegistration(5, viewModelEnabled);


                if (viewModelEnabled != null) {
                    viewModelEnabledGetValue = viewModelEnabled.getValue();
                }

                androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnabledGetValue);
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    // getPhoneErrorVisible feeds phoneLayout.setErrorEnabled.
                    viewModelLoading = viewModel != null ? viewModel.getPhoneErrorVisible() : null;
                    updateLiveDataRegistration(6, viewModelLoading);


                if (viewModelLoading != null) {
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }

                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    viewModelError = viewModel != null ? viewModel.getPhoneErrorMessage() : null;
                    updateLiveDataRegistration(7, viewModelError);


                if (viewModelError != null) {
                    viewModelErrorGetValue = viewModelError.getValue();
                }
            }
            // 0xd00 and 0xe00 are 0x100 and 0x200 plus the two whole-binding bits 0xc00, the same
            // pattern as the 0xcNN masks above.
            if ((dirtyFlags & 0xd00L) != 0) {

                    viewModelSubtitle = viewModel != null ? viewModel.getMemberName() : null;
                    updateLiveDataRegistration(8, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                }
            }
            if ((dirtyFlags & 0xe00L) != 0) {

                    viewModelMessage = viewModel != null ? viewModel.getPointsText() : null;
                    updateLiveDataRegistration(9, viewModelMessage);


                if (viewModelMessage != null) {
                    viewModelMessageGetValue = viewModelMessage.getValue();
                }
            }
        }
        // Each view update reuses the mask of its read block, so a view is touched only when its
        // value was re-read in this pass.
        if ((dirtyFlags & 0xc02L) != 0) {

            // skipButton's visibility follows getShowCredit through HtoDetailFragment.setVisible.
            HtoDetailFragment.setVisible(this.skipButton, androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue);
        }
        // Only invalidateAll sets 0x800, so listeners and the text watcher are attached once per
        // full rebind, not on every value change.
        if ((dirtyFlags & 0x800L) != 0) {

            this.skipButton.setOnClickListener(mCallback2);
            this.linkText.setOnClickListener(mCallback3);
            this.loginButton.setOnClickListener(mCallback1);
            // Only the inverse listener is passed; the three plain text-watcher callbacks are
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, editTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // TextViewBindingAdapter.setText leaves the view unchanged when the text already
            // matches, which stops the write-back from the text watcher from looping.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelInputTextGetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            // phoneContainer's visibility follows getInputEnabled.
            HtoDetailFragment.setVisible(this.phoneContainer, androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGetValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // The error text comes from getPhoneErrorMessage and the error state from
            // getPhoneErrorVisible, each under its own bit, so either can change without the
            // other.
            this.phoneLayout.setError(viewModelErrorGetValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            this.phoneLayout.setErrorEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // errorContainer's visibility follows getLoading.
            HtoDetailFragment.setVisible(this.errorContainer, androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGetValue);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            // errorText shows getPointsText, titleText shows getCreditText, descriptionText shows
            // getMemberName and helperText shows getMembershipId.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, viewModelMessageGetValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelSubtitleGetValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.helperText, viewModelHintGetValue);
        }
    }
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each ClickCallback: 1 from loginButton calls
        // requestNumberCheck, 2 from skipButton calls requestEnrollment, 3 from linkText calls
        // requestDismiss. The view model is read at click time, so with none set a click does
        // nothing, and an unknown id is ignored.
        com.symelix.android.mvvm.thankyou.encircle.viewmodel.EncircleLoginViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.requestNumberCheck();
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.requestEnrollment();
                }
                break;
            }
            case 3: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.requestDismiss();
                }
                break;
            }
        }
    }
}
