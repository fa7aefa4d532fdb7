/*
 * Binds the EMI pincode form to an EmiPincodeViewModel. Six observable values of the view model
 * drive the amount field's text and color, the toolbar title, the message text and two visibility
 * toggles, while clicks and text edits flow back into the view model. Each observed value owns one
 * dirty bit from 0x1 to 0x20; setViewModel sets 0x40 and invalidateAll sets 0x80. executeBindings
 * snapshots and clears the bits, re-reads and re-registers only the values whose mask is hit, then
 * writes the views. Listeners are built once in the constructor and attached only on the 0x80
 * pass, which the constructor's invalidateAll triggers.
 */
package com.symelix.android.databinding;

import android.text.Editable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class EmiProductBinding3 extends EmiProductBinding2 implements com.symelix.android.generated.callback.ClickCallback.ClickHandler, com.symelix.android.generated.callback.TextChangedCallback.TextChangedHandler, com.symelix.android.generated.callback.AfterTextChangedCallback.AfterTextChangedHandler {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static  {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 9 to 11 are found by id only; they are handed to the superclass as fields, but
        // executeBindings never writes to them.
        sViewsWithIds.put(com.symelix.android.ViewIds.ll_pincode_one, 9);
        sViewsWithIds.put(com.symelix.android.ViewIds.tv_note, 10);
        sViewsWithIds.put(com.symelix.android.ViewIds.tv_point_one, 11);
    }
    // views
    @androidx.annotation.NonNull
    private final LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Callback source ids: click 5 on closeImage calls moveToStep3, click 6 on infoImage calls
     * moveToStep4, click 4 on applyButton calls moveToStep2 (check the pincode), and click 1 on the
     * toolbar navigation calls moveToStep1 (back), as the fragment's steps read them. Id 3 is text-changed and id 2 is after-text-changed.
     */
    private final TextViewBindingAdapter.OnTextChanged mCallback9;
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Fires onAfterTextChanged after each edit of amountEdit, which asks the view model to
     * initRetryAction.
     */
    private final TextViewBindingAdapter.AfterTextChanged mCallback8;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Bit layout: 0x1 pincode field, 0x2 getErrorVisible, 0x4 getMessage, 0x8 getTextColor, 0x10
     * getRetryVisible, 0x20 getTitle, 0x40 view model replaced, 0x80 full invalidation. The -1
     * start keeps every bit set until the constructor's invalidateAll replaces it with 0x80.
     */
    private long dirtyFlags = -1L;

    public EmiProductBinding3(@androidx.annotation.NonNull
    DataBindingComponent bindingComponent, @androidx.annotation.NonNull
    View root) {
        // Twelve slots: 0 is the root LinearLayout, 1 to 8 are views tagged for binding
        // expressions, and 9 to 11 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private EmiProductBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed local fields and matches registration slots 0 to 5 used
        // in executeBindings and onFieldChange.
        super(bindingComponent, root, 6
            , (AppCompatButton) bindings[4]
            , (AppCompatEditText) bindings[3]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[8]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[9]
            , (Toolbar) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to locate each bound view.
        this.applyButton.setTag(null);
        this.amountEdit.setTag(null);
        this.closeImage.setTag(null);
        this.infoImage.setTag(null);
        this.emiLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        this.titleText.setTag(null);
        this.interestText.setTag(null);
        // initialize components
        setRootTag(root);
        // listeners
        mCallback4 = new com.symelix.android.generated.callback.ClickCallback(this, 5);
        // handleTextChanged never looks at this source id, so every text change in amountEdit runs
        // the view model's current retry action if one is set.
        mCallback9 = new com.symelix.android.generated.callback.TextChangedCallback(this, 3);
        mCallback5 = new com.symelix.android.generated.callback.ClickCallback(this, 6);
        mCallback8 = new com.symelix.android.generated.callback.AfterTextChangedCallback(this, 2);
        mCallback7 = new com.symelix.android.generated.callback.ClickCallback(this, 4);
        mCallback6 = new com.symelix.android.generated.callback.ClickCallback(this, 1);
        // Sets the state to 0x80 alone, which both selects the listener wiring pass and hits every
        // data mask, since each mask includes 0x80.
        invalidateAll();
    }

    /**
     * Setting 0x40 makes the next pass re-read all six observed values, because every data mask
     * includes 0x40, but it does not rewire the listeners, which key on 0x80 alone. Passing null
     * makes the next pass drop every observer and bind defaults: null text and title, false
     * visibility, and no color change.
     */
    @Override
    public void setViewModel(@androidx.annotation.Nullable com.symelix.android.mvvm.emi.viewmodel.product.EmiPincodeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding under id 163, the same id setVariable maps to the
        // view model.
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so a change that arrives while views are
        // being written sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.symelix.android.mvvm.emi.viewmodel.product.EmiPincodeViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getPincodeField()
        ObservableField<java.lang.String> viewModelInputText = null;
        // viewModel.getPincodeField().get()
        java.lang.String viewModelInputTextValue = null;
        // viewModel.getErrorVisible()
        LiveData<java.lang.Boolean> viewModelLoadingFlag = null;
        // ViewDataBinding.safeUnbox(viewModel.getErrorVisible().getValue())
        boolean viewModelLoadingFlagValue = false;
        // viewModel.getMessage()
        LiveData<SpannableString> viewModelSpannableText = null;
        // viewModel.getMessage().getValue()
        SpannableString viewModelSpannableTextValue = null;
        // viewModel.getTextColor()
        LiveData<java.lang.Integer> viewModelColorRes = null;
        // ViewDataBinding.safeUnbox(viewModel.getTextColor().getValue())
        int viewModelColorResId = 0;
        // color resolved from viewModel.getTextColor()
        int amountEditTextColor = 0;
        // viewModel.getRetryVisible()
        LiveData<java.lang.Boolean> viewModelEnabledFlag = null;
        // ViewDataBinding.safeUnbox(viewModel.getRetryVisible().getValue())
        boolean viewModelEnabledFlagValue = false;
        // viewModel.getTitle()
        LiveData<java.lang.String> viewModelTitle = null;
        // viewModel.getTitle().getValue()
        java.lang.String viewModelTitleValue = null;

        // Computed once and reused by each block below; with a null view model every observable
        // stays null, so each registration below is cleared.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // 0xc1 is bit 0x1 (pincode field changed) plus 0x40 and 0x80. For example, after
        // setViewModel the flags are 0x40, and every block from here through the title block runs.
        if((dirtyFlags & 0xc1L) != 0) {
            if(viewModelJavaLangObjectNull) {
                    // read viewModel.getPincodeField()
                    viewModelInputText = viewModel.getPincodeField();
            }
            // Registers the ObservableField under local id 0 in place of any earlier one; with
            // null, the earlier registration is removed, so a replaced view model no longer drives
            // this view.
            updateRegistration(0, viewModelInputText);
            if(viewModelInputText != null) {
                // read viewModel.getPincodeField().get()
                viewModelInputTextValue = viewModelInputText.get();
            }
        }
        if((dirtyFlags & 0xc2L) != 0) {
            if(viewModelJavaLangObjectNull) {
                    // read viewModel.getErrorVisible()
                    viewModelLoadingFlag = viewModel.getErrorVisible();
            }
            // LiveData registered under id 1; later value changes come back through
            // onChangeViewModelLoadingFlag and set bit 0x2. A missing LiveData or a null value
            // unboxes to false.
            updateLiveDataRegistration(1, viewModelLoadingFlag);
            viewModelLoadingFlagValue = ViewDataBinding.safeUnbox(viewModelLoadingFlag != null ? viewModelLoadingFlag.getValue() : null);
        }
        if((dirtyFlags & 0xc4L) != 0) {
            if(viewModelJavaLangObjectNull) {
                    // read viewModel.getMessage()
                    viewModelSpannableText = viewModel.getMessage();
            }
            // Id 2 tracks the message LiveData; a null LiveData or a null value leaves the text
            // null.
            updateLiveDataRegistration(2, viewModelSpannableText);
            if (viewModelSpannableText != null) {
                // read viewModel.getMessage().getValue()
                viewModelSpannableTextValue = viewModelSpannableText.getValue();
            }
        }
        if((dirtyFlags & 0xc8L) != 0) {
            if(viewModelJavaLangObjectNull) {
                    // read viewModel.getTextColor()
                    viewModelColorRes = viewModel.getTextColor();
            }
            // Id 3 tracks the color LiveData, so a new resource id sets bit 0x8.
            updateLiveDataRegistration(3, viewModelColorRes);
            // The LiveData holds a color resource id, not a color. A null value unboxes to 0,
            // which is not resolved against the root's context.
            viewModelColorResId = ViewDataBinding.safeUnbox(viewModelColorRes != null ? viewModelColorRes.getValue() : null);
            if (viewModelColorResId != 0) {
                // Turns the resource id into an ARGB color using the root view's context.
                amountEditTextColor = ContextCompat.getColor(getRoot().getContext(), viewModelColorResId);
            }
        }
        // 0xd0 is bit 0x10 (getRetryVisible) plus 0x40 and 0x80.
        if((dirtyFlags & 0xd0L) != 0) {
            if(viewModelJavaLangObjectNull) {
                    // read viewModel.getRetryVisible()
                    viewModelEnabledFlag = viewModel.getRetryVisible();
            }
            // Id 4; a null value unboxes to false, so emiLayout receives false until a true value
            // arrives.
            updateLiveDataRegistration(4, viewModelEnabledFlag);
            viewModelEnabledFlagValue = ViewDataBinding.safeUnbox(viewModelEnabledFlag != null ? viewModelEnabledFlag.getValue() : null);
        }
        // 0xe0 is bit 0x20 (getTitle) plus 0x40 and 0x80.
        if((dirtyFlags & 0xe0L) != 0) {
            if(viewModelJavaLangObjectNull) {
                    // read viewModel.getTitle()
                    viewModelTitle = viewModel.getTitle();
            }
            // Id 5 tracks the title LiveData.
            updateLiveDataRegistration(5, viewModelTitle);
            if (viewModelTitle != null) {
                // read viewModel.getTitle().getValue()
                viewModelTitleValue = viewModelTitle.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {
            // Listeners are attached only on a full invalidation; they read this.viewModel when
            // fired, so replacing the view model needs no rewiring.
            this.applyButton.setOnClickListener(mCallback7);
            // Installs one TextWatcher on amountEdit. It has no before-change callback; it carries
            // the text-changed and after-text-changed callbacks and the inverse listener that
            // copies typed text into the pincode field.
            TextViewBindingAdapter.setTextWatcher(this.amountEdit, null, mCallback9, mCallback8, inverseBindingListener);
            this.closeImage.setOnClickListener(mCallback4);
            this.infoImage.setOnClickListener(mCallback5);
            com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt.setNavigationClickListener(this.toolbar, mCallback6);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // When the user types, the inverse listener sets the pincode field, bit 0x1 turns
            // dirty, and this line writes that text back into amountEdit.
            TextViewBindingAdapter.setText(this.amountEdit, viewModelInputTextValue);
        }
        // Skipped when the id is 0, so amountEdit keeps its current color instead of being set to
        // color 0, which is fully transparent.
        if ((dirtyFlags & 0xc8L) != 0 && viewModelColorResId != 0) {
            this.amountEdit.setTextColor(amountEditTextColor);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // emiLayout follows getRetryVisible, passed through HtoDetailFragment.setVisible.
            com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment.setVisible(this.emiLayout, viewModelEnabledFlagValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.toolbar.setTitle(viewModelTitleValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // titleText shows the message SpannableString, or null when the view model, the
            // LiveData or its value is absent.
            TextViewBindingAdapter.setText(this.titleText, viewModelSpannableTextValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // interestText follows getErrorVisible, not a loading value.
            com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment.setVisible(this.interestText, viewModelLoadingFlagValue);
        }
    }
    // callback impls
    @Override
    public final void handleTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel.getRetryAction() != null ? viewModel.getRetryAction().getValue() : null
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelGetRetryActionFValue = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getRetryAction()
        LiveData<kotlin.jvm.functions.Function0<kotlin.Unit>> viewModelGetRetryAction = null;
        // viewModel
        com.symelix.android.mvvm.emi.viewmodel.product.EmiPincodeViewModel viewModel = this.viewModel;
        // viewModel.getRetryAction() != null
        boolean viewModelGetRetryActionJavaLangObjectNull = false;



        // Runs on every text change in amountEdit whatever the source id or arguments: it reads
        // the current value of getRetryAction and invokes it. A null view model, a null LiveData
        // or a null value makes the call a no-op.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if(viewModelJavaLangObjectNull) {
                // read viewModel.getRetryAction()
                viewModelGetRetryAction = viewModel.getRetryAction();
            viewModelGetRetryActionJavaLangObjectNull = (viewModelGetRetryAction) != (null);
            if(viewModelGetRetryActionJavaLangObjectNull) {
                    // read viewModel.getRetryAction().getValue()
                    viewModelGetRetryActionFValue = viewModelGetRetryAction.getValue();
                if (viewModelGetRetryActionFValue != null) {
                    // read viewModel.getRetryAction().getValue().invoke()
                    viewModelGetRetryActionFValue.invoke();
                }
            }
        }
    }
    /**
     * Dispatches on the source id given to each ClickCallback in the constructor. Each case reads
     * this.viewModel at click time and does nothing when it is null; an unknown id matches no case
     * and has no effect.
     */
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.symelix.android.mvvm.emi.viewmodel.product.EmiPincodeViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if(viewModelJavaLangObjectNull) {
                    viewModel.moveToStep3();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.symelix.android.mvvm.emi.viewmodel.product.EmiPincodeViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if(viewModelJavaLangObjectNull) {
                    viewModel.moveToStep1();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.symelix.android.mvvm.emi.viewmodel.product.EmiPincodeViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if(viewModelJavaLangObjectNull) {
                    viewModel.moveToStep4();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.symelix.android.mvvm.emi.viewmodel.product.EmiPincodeViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if(viewModelJavaLangObjectNull) {
                    viewModel.moveToStep2();
                }
                break;
            }
        }
    }
    /**
     * Called after each edit; the Editable is ignored. With a view model present it calls
     * initRetryAction. Because TextWatcher calls onTextChanged before afterTextChanged,
     * handleTextChanged for an edit runs before this call for the same edit.
     */
    @Override
    public final void onAfterTextChanged(int sourceId , Editable callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.symelix.android.mvvm.emi.viewmodel.product.EmiPincodeViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if(viewModelJavaLangObjectNull) {
            viewModel.initRetryAction();
        }
    }
    /**
     * Replaces the flags with 0x80 rather than OR-ing it in; since every mask in executeBindings
     * includes 0x80, the next pass still rebinds all views and re-attaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x80L;
        }
        requestRebind();
    }
    /**
     * True while any dirty bit is set, that is, from a change or invalidateAll until the next
     * executeBindings takes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Only id 163 is accepted and routed to setViewModel; a null value passes the cast and clears
     * the view model. Any other id stores nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (163 == variableId) {
            setViewModel((com.symelix.android.mvvm.emi.viewmodel.product.EmiPincodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * localFieldId is the registration slot from executeBindings: 0 is the pincode field and 1 to
     * 5 are the LiveData values in order. Each handler marks its own bit, and a true result makes
     * the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInputText((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingFlag((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSpannableText((MutableLiveData<SpannableString>) object, fieldId);
            case 3 :
                return onChangeViewModelColorRes((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelEnabledFlag((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelTitle((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change that ObservableField and LiveData observers report; any
     * other field id is ignored and reported as no change.
     */
    private boolean onChangeViewModelInputText(ObservableField<java.lang.String> ViewModelInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which the 0xc2 masks pick up to re-read getErrorVisible and update interestText.
     */
    private boolean onChangeViewModelLoadingFlag(MutableLiveData<java.lang.Boolean> ViewModelLoadingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4 so the next pass rewrites the message in titleText.
     */
    private boolean onChangeViewModelSpannableText(MutableLiveData<SpannableString> ViewModelSpannableText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8 so the next pass resolves the new color resource.
     */
    private boolean onChangeViewModelColorRes(MutableLiveData<java.lang.Integer> ViewModelColorRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10 so the next pass updates emiLayout visibility.
     */
    private boolean onChangeViewModelEnabledFlag(MutableLiveData<java.lang.Boolean> ViewModelEnabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x20 so the next pass updates the toolbar title.
     */
    private boolean onChangeViewModelTitle(MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    // InverseBindingListener implementations
    // InverseBindingListener for ViewModelInputText
    private InverseBindingListener inverseBindingListener = new InverseBindingListener() {
        // Runs when amountEdit's text changes: it copies the current text, as a String, into the
        // view model's pincode field. If the view model or the field is null, the text is dropped.
        // Setting the field notifies slot 0, so bit 0x1 turns dirty and the next pass writes the
        // text back.
        @Override
        public void onChange() {
            // Inverse of viewModel.getPincodeField()
            //         is viewModel.getPincodeField().set((String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(amountEdit);
            // localize variables for thread safety
            // viewModel.getPincodeField()
            ObservableField<java.lang.String> viewModelInputText = null;
            // viewModel
            com.symelix.android.mvvm.emi.viewmodel.product.EmiPincodeViewModel viewModel = EmiProductBinding3.this.viewModel;
            // viewModel.getPincodeField() != null
            boolean viewModelInputTextJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if(viewModelJavaLangObjectNull) {
                    // read viewModel.getPincodeField()
                    viewModelInputText = viewModel.getPincodeField();
                viewModelInputTextJavaLangObjectNull = (viewModelInputText) != (null);
                if(viewModelInputTextJavaLangObjectNull) {
                    viewModelInputText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
}
