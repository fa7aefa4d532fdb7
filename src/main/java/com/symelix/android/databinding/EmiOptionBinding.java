/*
 * Binds one EMI option row to an EmiViewModel and an Integer tenure. It pushes view-model values
 * into the row's text views, its visibility helpers and an editable amount field, and routes
 * clicks and typing back to the view model. Setters and change observers OR bits into mDirtyFlags
 * and request a rebind; executeBindings later takes and clears those bits and refreshes only the
 * views whose inputs changed. Two LiveData values and one ObservableField are re-registered
 * whenever the view model is rebound, and their change events come back through onFieldChange.
 * Edits in amountText flow into viewModel.pincodeField through amountInverseListener, while clicks
 * and text changes reach handleClick and handleTextChanged through callbacks keyed by source id.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.generated.callback.TextChangedCallback;

/**
 * Acts as the handler for its own ClickCallback and TextChangedCallback objects, so every listener
 * built in the constructor calls back into this instance with the id it was created with.
 */
public class EmiOptionBinding extends EmiCalculatorBinding implements ClickCallback.ClickHandler, TextChangedCallback.TextChangedHandler {
    
    /**
     * There are no included layouts and no id-only views, so mapBindings gets null for both
     * tables.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    // variables
    private final android.view.View.OnClickListener mCallback;
    /**
     * Text-change listener with source id 1; the first bind installs it on amountText together
     * with the inverse listener.
     */
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallbackTextWatcher;
    /**
     * Click listener with source id 4, attached to linearLayout; handleClick turns it into
     * selectDetail(tenure).
     */
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Click listener with source id 2, attached to applyButton; handleClick turns it into
     * resetState().
     */
    private final android.view.View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener amountInverseListener = new androidx.databinding.InverseBindingListener() {
        // Runs after amountText's text changes and copies the current text into
        // viewModel.pincodeField; while the view model or that field is null, the typed text is
        // not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.pincodeField.get()
            //         is viewModel.pincodeField.set(amountText text)

            java.lang.String amountTextGetTextStringAmountTextViewDataBindingCAMELtrim = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(EmiOptionBinding.this.amountText);
            // viewModel
            com.symelix.android.mvvm.emi.viewmodel.EmiViewModel viewModel = EmiOptionBinding.this.viewModel;
            // viewModel.pincodeField
            androidx.databinding.ObservableField<java.lang.String> viewModelPincodeField = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.pincodeField != null
            boolean viewModelPincodeFieldJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // read viewModel.pincodeField
                viewModelPincodeField = viewModel.getPincodeField();

                viewModelPincodeFieldJavaLangObjectNull = (viewModelPincodeField) != (null);
                if (viewModelPincodeFieldJavaLangObjectNull) {

                    // Setting the field fires the registration held under local field id 2, which
                    // marks bit 0x4 and schedules a rebind that pushes the same text back; the
                    // text adapter skips setting unchanged content, so this round trip does not
                    // loop.
                    viewModelPincodeField.set(amountTextGetTextStringAmountTextViewDataBindingCAMELtrim);
                }
            }
        }
    };

    public EmiOptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree into an 11-slot array; slot 0 is the root
        // LinearLayout and slots 1 to 10 feed the superclass view fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private EmiOptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields, matching ids 0 to 2 used in
        // onFieldChange and in the registrations in executeBindings.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags removes the markers mapBindings read, so the tags are free again once
        // the views are bound.
        this.applyButton.setTag(null);
        this.amountText.setTag(null);
        this.layout.setTag(null);
        this.relativeLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.linearLayout.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        // setRootTag links the root view to this binding; the listeners below get source ids 3 for
        // textView2, 1 for the text watcher, 4 for linearLayout and 2 for applyButton.
        setRootTag(root);
        // listeners
        mCallback = new ClickCallback(this, 3);
        mCallbackTextWatcher = new TextChangedCallback(this, 1);
        mCallback2 = new ClickCallback(this, 4);
        mCallback3 = new ClickCallback(this, 2);
        // Marks the initial-bind bit, so the first executeBindings attaches the listeners and
        // fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 is contained in every mask executeBindings tests
                // (0x31, 0x32, 0x34, 0x38, 0x3f), so this one bit forces a full refresh.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, including the all-ones starting value that the
            // constructor replaces.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 119 selects tenure and id 163 selects viewModel; any other id is reported by
        // returning false, and a value of the wrong type throws ClassCastException.
        if (119 == variableId) {
            setTenure((java.lang.Integer) variable);
        }
        else if (163 == variableId) {
            setViewModel((com.symelix.android.mvvm.emi.viewmodel.EmiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each registered local field id to its dirty bit: 0 (pincode editable LiveData) to
        // 0x1, 1 (pincode locked LiveData) to 0x2 and 2 (pincodeField) to 0x4; an unknown id
        // returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVisibleLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeEnabledLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeTextObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVisibleLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VisibleLiveData, int fieldId) {
        // Only fieldId 0 marks the bit; any other property id returns false and leaves the flags
        // untouched.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeEnabledLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> EnabledLiveData, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeTextObservable(androidx.databinding.ObservableField<java.lang.String> TextObservable, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }


    @Override
    public void setTenure(java.lang.Integer Tenure) {
        // The value is stored before bit 0x8 is marked so the rebind reads it; that bit is only in
        // the 0x38 mask, so a tenure change refreshes the detail texts and linearLayout but not
        // the pincode views.
        this.tenure = Tenure;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.symelix.android.mvvm.emi.viewmodel.EmiViewModel ViewModel) {
        // Bit 0x10 is part of every data mask, so a new view model rereads all derived values and
        // moves the three observers onto the new model's fields.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so changes that arrive during binding set
            // fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPincodeFieldT = null;
        int tenureUnboxTenure = 0;
        java.lang.String tenureUnboxTenureViewModelGetDetailTitleUnboxTenureTenure = null;
        // Fields are copied into locals once, so a pass uses one tenure and one view model even if
        // a setter runs meanwhile.
        java.lang.Integer tenure = EmiOptionBinding.this.tenure;
        java.lang.String viewModelGetDetailIdUnboxTenureTenure = null;
        android.text.SpannableString viewModelFormatDetailTitleUnboxTenure = null;
        boolean viewModelHasDetailUnboxTenureTenure = false;
        java.lang.String viewModelGetDetailSubtitleUnboxTenureTenure = null;
        java.lang.Boolean viewModelLockedLiveDataF = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPincodeField = null;
        LiveData<java.lang.Boolean> viewModelEditableLiveData = null;
        com.symelix.android.mvvm.emi.viewmodel.EmiViewModel viewModel = EmiOptionBinding.this.viewModel;
        LiveData<java.lang.Boolean> viewModelLockedLiveData = null;
        java.lang.Boolean viewModelEditableLiveDataF = null;

        // safeUnbox turns a null tenure into 0, so with no tenure set every detail lookup is asked
        // for index 0.
        if ((dirtyFlags & 0x38L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(tenure)
            tenureUnboxTenure = androidx.databinding.ViewDataBinding.safeUnbox(tenure);
        }
        // 0x3f covers every input bit; inside, each narrower mask decides which values to reread.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x38L) != 0) {
                // With no view model the detail values keep their defaults: null texts and false
                // for hasDetail.
                if (viewModel != null) {
                    // read viewModel.formatDetailTitle(tenure)
                    viewModelFormatDetailTitleUnboxTenure = viewModel.formatDetailTitle(tenureUnboxTenure);
                    // read viewModel.hasDetail(tenure)
                    viewModelHasDetailUnboxTenureTenure = viewModel.hasDetail(tenureUnboxTenure);
                    // read viewModel.getDetailId(tenure)
                    viewModelGetDetailIdUnboxTenureTenure = viewModel.getDetailId(tenureUnboxTenure);
                    // read viewModel.getDetailTitle(tenure)
                    tenureUnboxTenureViewModelGetDetailTitleUnboxTenureTenure = viewModel.getDetailTitle(tenureUnboxTenure);
                    // read viewModel.getDetailSubtitle(tenure)
                    viewModelGetDetailSubtitleUnboxTenureTenure = viewModel.getDetailSubtitle(tenureUnboxTenure);
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.pincodeEditable
                    viewModelEditableLiveData = viewModel.getPincodeEditable();
                }
                // Re-registering under id 0 moves the observer to the current LiveData, or drops
                // it when that is null; a missing LiveData or an unset value then reads as null
                // here.
                this.updateLiveDataRegistration(0, viewModelEditableLiveData);


                // read viewModel.pincodeEditable.getValue()
                viewModelEditableLiveDataF = viewModelEditableLiveData != null ? viewModelEditableLiveData.getValue() : null;
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.pincodeLocked
                    viewModelLockedLiveData = viewModel.getPincodeLocked();
                }
                // The same re-registration under id 1, whose emissions come back as bit 0x2.
                this.updateLiveDataRegistration(1, viewModelLockedLiveData);


                // read viewModel.pincodeLocked.getValue()
                viewModelLockedLiveDataF = viewModelLockedLiveData != null ? viewModelLockedLiveData.getValue() : null;
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.pincodeField
                    viewModelPincodeField = viewModel.getPincodeField();
                }
                // Registers pincodeField under id 2, so later set calls from the inverse listener
                // or from the view model mark bit 0x4.
                this.updateRegistration(2, viewModelPincodeField);


                if (viewModelPincodeField != null) {
                    // read viewModel.pincodeField.get()
                    viewModelPincodeFieldT = viewModelPincodeField.get();
                }
            }
        }
        // Wiring that runs only when bit 0x20 is set, which invalidateAll does: the three click
        // listeners, the fixed text colour and the watcher carrying both the styling callback and
        // the inverse listener.
        if ((dirtyFlags & 0x20L) != 0) {

            this.applyButton.setOnClickListener(mCallback3);
            this.amountText.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(amountText, com.symelix.android.R.color.grey_800ff));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amountText, null, mCallbackTextWatcher, null, amountInverseListener);
            this.linearLayout.setOnClickListener(mCallback2);
            this.textView2.setOnClickListener(mCallback);
        }
        // Refreshes amountText when the field, the view model or the initial bit is dirty; a null
        // field value reaches setText as null.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, viewModelPincodeFieldT);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // A null pincodeEditable value reaches setVisible as false, for example a LiveData
            // that has not emitted yet.
            com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment.setVisible(this.layout, androidx.databinding.ViewDataBinding.safeUnbox(viewModelEditableLiveDataF));
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment.setVisible(this.relativeLayout, androidx.databinding.ViewDataBinding.safeUnbox(viewModelLockedLiveDataF));
        }
        // A tenure or view-model change sets linearLayout's visibility from hasDetail and fills
        // the four texts from the per-tenure lookups; textView3 gets the SpannableString from
        // formatDetailTitle.
        if ((dirtyFlags & 0x38L) != 0) {

            com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment.setVisible(this.linearLayout, viewModelHasDetailUnboxTenureTenure);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView1, viewModelGetDetailSubtitleUnboxTenureTenure);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, viewModelFormatDetailTitleUnboxTenure);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, viewModelGetDetailIdUnboxTenureTenure);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, tenureUnboxTenureViewModelGetDetailTitleUnboxTenureTenure);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void handleTextChanged(int sourceId, java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.symelix.android.mvvm.emi.viewmodel.EmiViewModel viewModel = EmiOptionBinding.this.viewModel;



                // Ignores sourceId and the change details because only amountText uses this stub;
                // each change asks the view model to restyle amountText, and nothing happens while
                // viewModel is null.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.styleEditText(amountText);
                }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
                // tenure
                java.lang.Integer tenure = EmiOptionBinding.this.tenure;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.symelix.android.mvvm.emi.viewmodel.EmiViewModel viewModel = EmiOptionBinding.this.viewModel;

            // Tenure and viewModel are read at click time, so the latest values are used even
            // before a rebind; while viewModel is null every click does nothing.
            switch(sourceId) {
                // Id 3 comes from textView2; with tenure 12 a tap calls startPincodeEdit(12).
                case 3: {

                    viewModelJavaLangObjectNull = (viewModel) != (null);




                    if (viewModelJavaLangObjectNull) {


                        viewModel.startPincodeEdit(tenure);
                    }
                    break;
                }
                // Id 2 comes from applyButton; tenure is not used here.
                case 2: {

                    viewModelJavaLangObjectNull = (viewModel) != (null);




                    if (viewModelJavaLangObjectNull) {


                        viewModel.resetState();
                    }
                    break;
                }
                // Id 4 comes from linearLayout.
                case 4: {

                    viewModelJavaLangObjectNull = (viewModel) != (null);




                    if (viewModelJavaLangObjectNull) {


                        viewModel.selectDetail(tenure);
                    }
                    break;
                }
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pincodeEditableLiveData
        flag 1 (0x2L): viewModel.pincodeLockedLiveData
        flag 2 (0x4L): viewModel.pincodeField
        flag 3 (0x8L): tenure
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
