/*
 * Keeps a nominee form in step with view-model state through a 64-bit dirty mask. Bits 0x1 to 0x8
 * each mark one of the four observed LiveData as changed, 0x10 marks a new view model, and 0x20
 * marks a full invalidation. Setters and LiveData callbacks only raise bits under the object lock
 * and request a rebind. executeBindings later takes and clears the whole mask in one step,
 * re-registers observers for the affected slots and pushes values into the views. Watchers,
 * filters and click callbacks are attached only on a 0x20 pass, which the constructor starts
 * through invalidateAll.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.symelix.android.BR;
import com.symelix.android.R;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.pop.view.model.PopResidencyState;
import com.symelix.android.mvvm.pop.viewmodel.PopNomineeDetailsViewModel;
import com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt;

/**
 * Binds this form to a PopNomineeDetailsViewModel. Four String LiveData reached through the view
 * model's nominee details drive the texts. Three text watchers write edits back, and three clicks go
 * through handleClick.
 */
public class PopFormBindingImpl extends PopFormBinding2 implements ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Field names and callback ids do not line up. mCallback2 carries id 1 (male radio),
     * mCallback3 carries id 3 (skip text) and mCallback1 carries id 2 (female radio). handleClick
     * switches on the id, not on the field.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;

    /**
     * Two-way write-back from dropdownView into getNomineeDetails().getFootnote(). If the view model, its state or the
     * LiveData is null, the edit is dropped without error.
     */
    private InverseBindingListener nameAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String dropdownViewGetText = TextViewBindingAdapter.getTextString(dropdown);
            PopNomineeDetailsViewModel viewModelJavaLangObjectNull = viewModel;
            boolean viewModelJavaLangObjectNullJavaLangObjectNull = (viewModelJavaLangObjectNull) != (null);
            if (viewModelJavaLangObjectNullJavaLangObjectNull) {
                PopResidencyState xViewModelJavaLangObjectNull = viewModelJavaLangObjectNull.getNomineeDetails();

                boolean xViewModelJavaLangObjectNullJavaLangObjectNull = (xViewModelJavaLangObjectNull) != (null);
                if (xViewModelJavaLangObjectNullJavaLangObjectNull) {
                    MutableLiveData<String> eXViewModel = xViewModelJavaLangObjectNull.getFootnote();

                    boolean eXViewModelJavaLangObjectNull = (eXViewModel) != (null);
                    if (eXViewModelJavaLangObjectNull) {
                        // setValue must run on the main thread, where text watcher callbacks run.
                        // The LiveData then notifies this binding on slot 1, which raises 0x2 so
                        // that the dropdown text is re-read on the next pass.
                        eXViewModel.setValue(dropdownViewGetText);
                    }
                }
            }
        }
    };
    /**
     * Same null chain as above, copying nameInput text into getNomineeDetails().getHeadline().
     */
    private InverseBindingListener relationAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The edit round-trips through slot 2. editName is rebound from getHeadline() whenever
            // bit 0x4 is set.
            String nameInputGetText = TextViewBindingAdapter.getTextString(editName);
            PopNomineeDetailsViewModel viewModelJavaLangObjectNull = viewModel;
            boolean viewModelJavaLangObjectNullJavaLangObjectNull = (viewModelJavaLangObjectNull) != (null);
            if (viewModelJavaLangObjectNullJavaLangObjectNull) {
                PopResidencyState xViewModelJavaLangObjectNull = viewModelJavaLangObjectNull.getNomineeDetails();

                boolean xViewModelJavaLangObjectNullJavaLangObjectNull = (xViewModelJavaLangObjectNull) != (null);
                if (xViewModelJavaLangObjectNullJavaLangObjectNull) {
                    MutableLiveData<String> bXViewModel = xViewModelJavaLangObjectNull.getHeadline();

                    boolean bXViewModelJavaLangObjectNull = (bXViewModel) != (null);
                    if (bXViewModelJavaLangObjectNull) {
                        bXViewModel.setValue(nameInputGetText);
                    }
                }
            }
        }
    };
    /**
     * Same null chain, copying emailInput text into getNomineeDetails().getSubline().
     */
    private InverseBindingListener mobCodeAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The edit round-trips through slot 3. editEmail is rebound from getSubline() whenever
            // bit 0x8 is set.
            String emailInputGetText = TextViewBindingAdapter.getTextString(editEmail);
            PopNomineeDetailsViewModel viewModelJavaLangObjectNull = viewModel;
            boolean viewModelJavaLangObjectNullJavaLangObjectNull = (viewModelJavaLangObjectNull) != (null);
            if (viewModelJavaLangObjectNullJavaLangObjectNull) {
                PopResidencyState xViewModelJavaLangObjectNull = viewModelJavaLangObjectNull.getNomineeDetails();

                boolean xViewModelJavaLangObjectNullJavaLangObjectNull = (xViewModelJavaLangObjectNull) != (null);
                if (xViewModelJavaLangObjectNullJavaLangObjectNull) {
                    MutableLiveData<String> cXViewModel = xViewModelJavaLangObjectNull.getSubline();

                    boolean cXViewModelJavaLangObjectNull = (cXViewModel) != (null);
                    if (cXViewModelJavaLangObjectNull) {
                        cXViewModel.setValue(emailInputGetText);
                    }
                }
            }
        }
    };
    /**
     * Starts at -1 with every bit set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows the mask to 0x20.
     */
    private long mDirtyFlags = -1L;
    private final TextView titleText;
    /**
     * This is the click target for callback id 3, which calls onSubmitClicked rather than touching
     * the nominee details.
     */
    private final TextView skipText;
    private final ScrollView scrollView;

    static {
        // The layout includes no other binding layouts, so mapBindings creates no nested bindings.
        sIncludes = null;

        // Views that have an id but no binding expression get fixed slots 9 to 13 in the
        // 14-element array that mapBindings fills. The constructor reads the radio group from slot
        // 13 and the four text input layouts from slots 9 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.til_name, 9);
        sViewsWithIds.put(R.id.til_relation, 10);
        sViewsWithIds.put(R.id.til_mob_code, 11);
        sViewsWithIds.put(R.id.til_mob, 12);
        sViewsWithIds.put(R.id.rg_nationality, 13);
    }

    public PopFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and places each tagged or listed view at its index
        // in a 14-slot array. The private constructor then casts each slot to a fixed type, so a
        // layout edit that changes a view's type or index has to be matched in those casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private PopFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData observer slots this binding uses (0 to 3), which matches
        // the indexes passed to updateLiveDataRegistration.
        super(bindingComponent, root, 4
                , (android.widget.AutoCompleteTextView) bindings[2], (com.google.android.material.textfield.TextInputEditText) bindings[4], (com.google.android.material.textfield.TextInputEditText) bindings[1], (androidx.appcompat.widget.AppCompatRadioButton) bindings[5], (androidx.appcompat.widget.AppCompatRadioButton) bindings[6], (android.widget.RadioGroup) bindings[13], (com.google.android.material.textfield.TextInputLayout) bindings[12], (com.google.android.material.textfield.TextInputLayout) bindings[11], (com.google.android.material.textfield.TextInputLayout) bindings[9], (com.google.android.material.textfield.TextInputLayout) bindings[10], (com.google.android.material.textfield.TextInputEditText) bindings[3]);
        // Clears the binding tags that mapBindings used to locate each view, now that the views
        // are held in fields.
        this.dropdown.setTag(null);
        this.editName.setTag(null);
        this.editEmail.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.titleText = (TextView) bindings[7];
        this.titleText.setTag(null);
        this.skipText = (TextView) bindings[8];
        this.skipText.setTag(null);
        this.maleRadio.setTag(null);
        this.femaleRadio.setTag(null);
        this.tvPhone.setTag(null);
        // Associates this binding with the root view so it can be found again from that view.
        setRootTag(root);
        this.mCallback2 = new ClickCallback(this, 1);
        this.mCallback3 = new ClickCallback(this, 3);
        this.mCallback1 = new ClickCallback(this, 2);
        // Sets the mask to 0x20 and requests the first pass, which is the only pass that attaches
        // the watchers, filters and click listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that every writer of mDirtyFlags takes, so a bit set on
        // another thread is seen here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 163 is the view-model variable id, and setViewModel sends the same id to
        // notifyPropertyChanged. Any other id leaves the binding untouched and returns false,
        // telling the caller this layout has no such variable.
        if (163 == variableId) {
            setViewModel((PopNomineeDetailsViewModel) variable);
        } else
            variableSet = false;
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PopNomineeDetailsViewModel ViewModel) {
        // The field is written before the lock is taken. The 0x10 bit then makes all four slots
        // re-read and re-register from the new model, because each of the masks 0x31, 0x32, 0x34
        // and 0x38 contains 0x10.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(163);
        // Only schedules executeBindings; the views change on that later pass, not during this
        // call.
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x20 is contained in every mask that executeBindings tests,
            // so keeping the earlier bits would add nothing.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is getButtonText(), 1 is
        // getFootnote(), 2 is getHeadline() and 3 is getSubline(). Each case raises bit 1 << slot, so 0x1, 0x2, 0x4
        // or 0x8.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeError((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeHint((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeSubtitle((MutableLiveData<String>) object, fieldId);
        }
        // Any other slot id is not one this binding registered, so it returns false and no rebind
        // is requested.
        return false;
    }

    /**
     * Slot 0 (getButtonText()) raises 0x1, so only titleText is re-read on the next pass.
     */
    private boolean onChangeTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
        // Only BR._all counts. LiveData change notifications reach onFieldChange with that field
        // id, and any other id returns false without dirtying anything.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 (getHeadline()) raises 0x4, so only editName's text is re-read.
     */
    private boolean onChangeHint(MutableLiveData<String> ViewModelHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 (getSubline()) raises 0x8, so only editEmail's text is re-read.
     */
    private boolean onChangeError(MutableLiveData<String> ViewModelError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 (getFootnote()) raises 0x2, so only the dropdown's text is re-read.
     */
    private boolean onChangeSubtitle(MutableLiveData<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the mask in one locked step. Anything that dirties the binding
            // during the rest of this pass sets fresh bits and is handled by the next pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGetValue = null;
        java.lang.String viewModelHintGetValue = null;
        java.lang.String viewModelSubtitleGetValue = null;
        java.lang.String viewModelErrorGetValue = null;
        PopNomineeDetailsViewModel viewModel = this.viewModel;

        // 0x3f covers every bit, so the nominee details are fetched whenever anything at all is
        // dirty.
        if ((dirtyFlags & 0x3fL) != 0) {
            PopResidencyState xViewModelJavaLangObjectNull = null;
            boolean viewModelJavaLangObjectNullJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNullJavaLangObjectNull) {
                xViewModelJavaLangObjectNull = viewModel.getNomineeDetails();
            }

            // For example, after setViewModel the mask is 0x10, and 0x10 & 0x31 is nonzero, so
            // slot 0 is re-registered on the new getButtonText() and its value is read. A lone
            // headline change sets only 0x4; only the 0x34 test matches, so the other three slots
            // stay as they were.
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<String> txt_titlePopResidencyStateMViewModelNullInt0 = xViewModelJavaLangObjectNull != null ? xViewModelJavaLangObjectNull.getButtonText() : null;
                // Passing null when the view model or its state is null removes the old observer
                // from slot 0. After that, an earlier model's LiveData can no longer dirty this
                // binding.
                updateLiveDataRegistration(0, txt_titlePopResidencyStateMViewModelNullInt0);

                viewModelTitleGetValue = txt_titlePopResidencyStateMViewModelNullInt0 != null ? txt_titlePopResidencyStateMViewModelNullInt0.getValue() : null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<String> txt_dropdownHintPopResidencyStateMViewModelNullInt0 = xViewModelJavaLangObjectNull != null ? xViewModelJavaLangObjectNull.getFootnote() : null;
                updateLiveDataRegistration(1, txt_dropdownHintPopResidencyStateMViewModelNullInt0);

                viewModelHintGetValue = txt_dropdownHintPopResidencyStateMViewModelNullInt0 != null ? txt_dropdownHintPopResidencyStateMViewModelNullInt0.getValue() : null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<String> txt_nameHintPopResidencyStateMViewModelNullInt0 = xViewModelJavaLangObjectNull != null ? xViewModelJavaLangObjectNull.getHeadline() : null;
                updateLiveDataRegistration(2, txt_nameHintPopResidencyStateMViewModelNullInt0);

                viewModelSubtitleGetValue = txt_nameHintPopResidencyStateMViewModelNullInt0 != null ? txt_nameHintPopResidencyStateMViewModelNullInt0.getValue() : null;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData<String> txt_mobHintPopResidencyStateMViewModelNullInt0 = xViewModelJavaLangObjectNull != null ? xViewModelJavaLangObjectNull.getSubline() : null;
                updateLiveDataRegistration(3, txt_mobHintPopResidencyStateMViewModelNullInt0);

                viewModelErrorGetValue = txt_mobHintPopResidencyStateMViewModelNullInt0 != null ? txt_mobHintPopResidencyStateMViewModelNullInt0.getValue() : null;
            }
        }

        // After the first pass, this write fires the dropdown's watcher, which writes the same
        // string back into the footnote. TextViewBindingAdapter.setText returns early when the
        // text is unchanged, which stops that round-trip from repeating.
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.dropdown, viewModelHintGetValue);
        }
        // True only on a full invalidation, so listeners are installed once rather than on every
        // value change. On the constructor's pass, this runs after the dropdown text has already
        // been set.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.dropdown, null, null, null, nameAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editName, null, null, null, relationAttrChanged);
            BindingAdaptersKt.setAsciiOnlyFilter(this.editEmail, false);
            TextViewBindingAdapter.setTextWatcher(this.editEmail, null, null, null, mobCodeAttrChanged);
            this.skipText.setOnClickListener(this.mCallback3);
            this.maleRadio.setOnClickListener(this.mCallback2);
            this.femaleRadio.setOnClickListener(this.mCallback1);
            BindingAdaptersKt.setAsciiOnlyFilter(this.tvPhone, false);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.editName, viewModelSubtitleGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.editEmail, viewModelErrorGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGetValue);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // The view model is read once into a local at the next line, so each null check and the
        // call after it use the same object even if setViewModel runs in between.
        boolean viewModelJavaLangObjectNullJavaLangObjectNull = false;
        PopNomineeDetailsViewModel viewModel = this.viewModel;
        switch (sourceId) {
            case 1: {

                viewModelJavaLangObjectNullJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNullJavaLangObjectNull) {

                    PopResidencyState xViewModelJavaLangObjectNull = viewModel.getNomineeDetails();

                    boolean xViewModelJavaLangObjectNullJavaLangObjectNull = (xViewModelJavaLangObjectNull) != (null);
                    if (xViewModelJavaLangObjectNullJavaLangObjectNull) {
                        // The male radio passes true to setIsIndian; the female radio, case 2, passes false.
                        xViewModelJavaLangObjectNull.setIsIndian(true);
                    }
                }
                break;
            }
            // Id 3 belongs to skipText. It needs only the view model, so a model whose nominee
            // details are null still submits.
            case 3: {

                viewModelJavaLangObjectNullJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNullJavaLangObjectNull) {
                    viewModel.onSubmitClicked();
                }
                break;
            }
            // Id 2 belongs to femaleRadio through mCallback1. It takes the same null chain as case
            // 1 but passes false.
            case 2: {

                viewModelJavaLangObjectNullJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNullJavaLangObjectNull) {

                    PopResidencyState xViewModelJavaLangObjectNull = viewModel.getNomineeDetails();

                    boolean xViewModelJavaLangObjectNullJavaLangObjectNull = (xViewModelJavaLangObjectNull) != (null);
                    if (xViewModelJavaLangObjectNullJavaLangObjectNull) {
                        xViewModelJavaLangObjectNull.setIsIndian(false);
                    }
                }
                break;
            }
        }
    }
}
