/*
 * Binds a booking form two ways to a BookingViewModel: address, email, mobile and name text
 * inputs, two labels, three icon layouts and a clickable container. Values reach the views through
 * executeBindings, which is driven by the dirtyFlags bitmask. setViewModel, invalidateAll and the
 * observable callbacks in onFieldChange set bits in that mask under a lock. Edits in the inputs
 * travel back through the four InverseBindingListener fields into the matching ObservableField on
 * the current view model. Bit meanings: 1 name field, 2 address field, 4 visibility LiveData, 8
 * email field, 16 mobile field, 32 view model, 64 full rebind.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.tah.booking.viewmodel.BookingViewModel;
import com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt;
import com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class BookingFormBinding extends TahBookingFormBinding implements ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Two views have no binding tag, so mapBindings finds them by resource id and puts them in
     * slots 11 and 12.
     */
    private static final SparseIntArray views;

    static {
        views = new SparseIntArray();
        views.put(com.symelix.android.R.id.pincode_text, 11);
        views.put(com.symelix.android.R.id.address_layout, 12);
    }

    private final View.OnClickListener clickListener;
    private final ConstraintLayout rootLayout;
    /**
     * Read and changed only inside synchronized (this), so bits set by setters or callbacks cannot
     * be lost to the snapshot taken in executeBindings.
     */
    private long dirtyFlags;

    // Two-way binding: pushes the edited text back into the view model's field
    private InverseBindingListener firstTextWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Stores the address input's text only when both a view model and its address field
            // exist; with no view model the edit lives only in the view. The set fires local field
            // 1, bit 2, which sends the same text back to firstInput on the next pass.
            String firstText = TextViewBindingAdapter.getTextString(BookingFormBinding.this.firstInput);
            BookingViewModel model = BookingFormBinding.this.viewModel;
            if (model != null) {
                ObservableField<String> field = model.getAddressField();
                if (field != null) {
                    field.set(firstText);
                }
            }
        }

    };
    private InverseBindingListener secondTextWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Same pattern as firstTextWatcher, for secondInput and the email field, which comes
            // back as local field 3, bit 8.
            String secondText = TextViewBindingAdapter.getTextString(BookingFormBinding.this.secondInput);
            BookingViewModel model = BookingFormBinding.this.viewModel;
            if (model != null) {
                ObservableField<String> field = model.getEmailField();
                if (field != null) {
                    field.set(secondText);
                }
            }
        }

    };
    private InverseBindingListener thirdTextWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Same pattern for thirdInput and the mobile field, which comes back as local field 4,
            // bit 16.
            String thirdText = TextViewBindingAdapter.getTextString(BookingFormBinding.this.thirdInput);
            BookingViewModel model = BookingFormBinding.this.viewModel;
            if (model != null) {
                ObservableField<String> field = model.getMobileField();
                if (field != null) {
                    field.set(thirdText);
                }
            }
        }

    };
    private InverseBindingListener fourthTextWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Same pattern for fourthInput and the name field, which comes back as local field 0,
            // bit 1.
            String fourthText = TextViewBindingAdapter.getTextString(BookingFormBinding.this.fourthInput);
            BookingViewModel model = BookingFormBinding.this.viewModel;
            if (model != null) {
                ObservableField<String> field = model.getNameField();
                if (field != null) {
                    field.set(fourthText);
                }
            }
        }

    };

    public BookingFormBinding(DataBindingComponent component, View root) {
        // 13 slots: 0–10 are found through binding tags in the layout and 11–12 through the ids in
        // views.
        this(component, root, ViewDataBinding.mapBindings(component, root, 13, includes, views));
    }

    private BookingFormBinding(DataBindingComponent component, View root, Object[] extras) {
        // 5 is the number of observables this binding can register, matching local field ids 0–4
        // in onFieldChange. Each cast assumes its slot holds that view type, so if a view moves to
        // another slot this throws ClassCastException.
        super(component, root, 5
                , (TextInputEditText) extras[10]
                , (TextInputLayout) extras[12]
                , (TextInputEditText) extras[5]
                , (TextInputLayout) extras[4]
                , (TextInputEditText) extras[7]
                , (TextInputLayout) extras[6]
                , (TextInputEditText) extras[3]
                , (TextInputLayout) extras[2]
                , (LinearLayout) extras[8]
                , (TextView) extras[11]
                , (TextView) extras[9]
                , (TextView) extras[1]
        );
        // -1 marks every bit dirty until invalidateAll below narrows the mask to the full-rebind
        // bit 64.
        this.dirtyFlags = -1L;
        // Clears the tags that mapBindings used to locate these views.
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.thirdInput.setTag(null);
        this.rootLayout = (ConstraintLayout) extras[0];
        this.rootLayout.setTag(null);
        this.secondLayout.setTag(null);
        this.thirdLayout.setTag(null);
        this.fourthLayout.setTag(null);
        this.fourthInput.setTag(null);
        this.container.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // One listener for the container; handleClick gets id 1 as its first argument and ignores
        // it.
        this.clickListener = new ClickCallback(this, 1);
        // Schedules the first executeBindings with bit 64, which attaches the watchers and the
        // click listener and, because every mask includes 64, writes every value.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            {
                if (this.dirtyFlags != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of OR-ing. Pending bits are not lost, because every mask in
            // executeBindings contains 64.
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldID, Object object, int fieldId) {
        // Ids are the ones passed to updateRegistration and updateLiveDataRegistration in
        // executeBindings: 0 name field, 1 address field, 2 visibility LiveData, 3 email field, 4
        // mobile field. onChangeFirstText, for example, handles the name field.
        switch (localFieldID) {
            case 0:
                return onChangeFirstText((ObservableField) object, fieldId);
            case 1:
                return onChangeSecondaryText((ObservableField) object, fieldId);
            case 2:
                return onChangeVisibleFlag((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3:
                return onChangeThirdText((ObservableField) object, fieldId);
            case 4:
                return onChangeFourthText((ObservableField) object, fieldId);
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Only variable id 163, the id setViewModel announces, is taken; a value that is not a
        // BookingViewModel throws ClassCastException, and any other id returns false.
        if (163 == variableId) {
            this.setViewModel(((BookingViewModel) value));
        } else {
            handled = false;
        }
        return handled;
    }

    private boolean onChangeFirstText(ObservableField<String> field, int fieldId) {
        // fieldId 0 means the whole field changed and other property ids are ignored; bit 1 later
        // refreshes fourthInput.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondaryText(ObservableField<String> field, int fieldId) {
        // Bit 2 later refreshes firstInput with the address text.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisibleFlag(androidx.lifecycle.MutableLiveData<Boolean> flag, int fieldId) {
        // Bit 4 later re-reads the flag and maxLength for thirdInput's style.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeThirdText(ObservableField<String> field, int fieldId) {
        // Bit 8 later refreshes secondInput with the email text.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFourthText(ObservableField<String> field, int fieldId) {
        // Bit 16 later refreshes thirdInput with the mobile text.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(BookingViewModel viewModel) {
        // Bit 32 is part of every value mask, so the next pass re-reads everything and
        // re-registers each observable on the new model in place of the old one.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        // Tells observers of this binding about the new model; requestRebind then schedules
        // executeBindings.
        this.notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot, then clear under the lock: bits set while the views are being updated stay
            // for the next pass and are not wiped out.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once so the whole pass uses one model even if setViewModel runs at the same time.
        BookingViewModel model = this.viewModel;
        String fourthText;
        String firstText;
        String secondText;
        String thirdText;
        String firstFieldHint;
        Boolean visibleFlagValue;
        String fourthIconUrl;
        String labelOneText;
        String labelTwoText;
        String thirdIconUrl;
        String secondIconUrl;
        View.OnFocusChangeListener focusChangeListener;
        int maxLength;
        // 127 covers all seven bits. Every mask below is a subset of it, so if this fails, no
        // setter runs and the null/0 defaults are never used.
        if ((dirtyFlags & 127L) != 0L) {
            // bit 32: view model replaced
            if ((dirtyFlags & 96L) != 0L && model != null) {
                // These plain getters are not observed. They are re-read only when the model is
                // replaced (32) or on a full rebind (64), so changing them inside the same model
                // does not reach the views.
                firstFieldHint = model.getFirstFieldHint();
                fourthIconUrl = model.getNameIcon();
                labelOneText = model.getCustomerSummary();
                labelTwoText = model.getContactTitle();
                thirdIconUrl = model.getMobileIcon();
                secondIconUrl = model.getEmailIcon();
                focusChangeListener = model.getFocusListener();
            } else {
                firstFieldHint = null;
                fourthIconUrl = null;
                labelOneText = null;
                labelTwoText = null;
                thirdIconUrl = null;
                secondIconUrl = null;
                focusChangeListener = null;
            }
            if ((dirtyFlags & 100L) != 0L) {
                LiveData<Boolean> visibleFlag;
                if (model != null) {
                    // maxLength falls back to 0 when there is no model.
                    maxLength = model.getMaxLength();
                    visibleFlag = model.getVisibleFlag();
                } else {
                    maxLength = 0;
                    visibleFlag = null;
                }
                // Registers the LiveData as local field 2 so that value changes call
                // onChangeVisibleFlag; passing null drops any earlier registration.
                updateLiveDataRegistration(2, visibleFlag);
                if (visibleFlag != null) {
                    // getValue can be null before the LiveData has a value; that null goes to
                    // setFieldStyle unchanged.
                    visibleFlagValue = visibleFlag.getValue();
                } else {
                    visibleFlagValue = null;
                }
            } else {
                maxLength = 0;
                visibleFlagValue = null;
            }
            if ((dirtyFlags & 97L) != 0L) {
                ObservableField<String> fourthField;
                if (model != null) {
                    fourthField = model.getNameField();
                } else {
                    fourthField = null;
                }
                // Registered before reading, under id 0. Example: a name edit fires
                // onFieldChange(0), so dirtyFlags becomes 1; 1 & 97 ≠ 0 refreshes fourthInput,
                // while 1 & 96 = 0 skips icons, labels and listeners.
                updateRegistration(0, fourthField);
                if (fourthField != null) {
                    fourthText = fourthField.get();
                } else {
                    fourthText = null;
                }
            } else {
                fourthText = null;
            }
            if ((dirtyFlags & 98L) != 0L) {
                ObservableField<String> firstField;
                if (model != null) {
                    firstField = model.getAddressField();
                } else {
                    firstField = null;
                }
                updateRegistration(1, firstField);
                if (firstField != null) {
                    firstText = firstField.get();
                } else {
                    firstText = null;
                }
            } else {
                firstText = null;
            }
            if ((dirtyFlags & 104L) != 0L) {
                ObservableField<String> secondField;
                if (model != null) {
                    secondField = model.getEmailField();
                } else {
                    secondField = null;
                }
                updateRegistration(3, secondField);
                if (secondField != null) {
                    secondText = secondField.get();
                } else {
                    secondText = null;
                }
            } else {
                secondText = null;
            }
            if ((dirtyFlags & 112L) != 0L) {
                ObservableField<String> thirdField;
                if (model != null) {
                    thirdField = model.getMobileField();
                } else {
                    thirdField = null;
                }
                updateRegistration(4, thirdField);
                if (thirdField != null) {
                    thirdText = thirdField.get();
                } else {
                    thirdText = null;
                }
            } else {
                thirdText = null;
            }
        } else {
            maxLength = 0;
            thirdText = null;
            fourthIconUrl = null;
            fourthText = null;
            focusChangeListener = null;
            thirdIconUrl = null;
            secondIconUrl = null;
            firstText = null;
            secondText = null;
            labelOneText = null;
            labelTwoText = null;
            firstFieldHint = null;
            visibleFlagValue = null;
        }

        // Each write is gated by the same mask that computed its value above, so a value skipped
        // there is never written as null.
        if ((dirtyFlags & 98L) != 0L) {
            TextViewBindingAdapter.setText(this.firstInput, firstText);
        }
        if ((dirtyFlags & 96L) != 0L) {
            TextBindingAdapters.setFocusChangeListener(this.firstInput, focusChangeListener);
            // firstInput gets the hint and a fixed true in the fifth slot. thirdInput, further
            // down, gets the visibility flag there plus maxLength; the other slots are null.
            TextBindingAdapters.setFieldStyle(this.firstInput, firstFieldHint
                    , null
                    , null
                    , null
                    , true
                    , null
                    , 0);
            TextBindingAdapters.setFocusChangeListener(this.secondInput, focusChangeListener);
            TextBindingAdapters.setIconUrl(this.secondLayout, secondIconUrl);
            TextBindingAdapters.setFocusChangeListener(this.thirdInput, focusChangeListener);
            TextBindingAdapters.setIconUrl(this.thirdLayout, thirdIconUrl);
            TextBindingAdapters.setFocusChangeListener(this.fourthInput, focusChangeListener);
            TextBindingAdapters.setIconUrl(this.fourthLayout, fourthIconUrl);
            TextViewBindingAdapter.setText(this.labelOne, labelOneText);
            TextViewBindingAdapter.setText(this.labelTwo, labelTwoText);
        }
        // bit 64: first binding after invalidateAll
        if ((dirtyFlags & 64L) != 0L) {
            // Runs only on a full rebind. A view-model swap alone keeps these watchers, and they
            // read viewModel when an edit happens.
            BindingAdaptersKt.setAsciiOnlyFilter(this.firstInput, false);
            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, this.firstTextWatcher);
            BindingAdaptersKt.setAsciiOnlyFilter(this.secondInput, false);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, this.secondTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.thirdInput, null, null, null, this.thirdTextWatcher);
            BindingAdaptersKt.setAsciiOnlyFilter(this.fourthInput, false);
            TextViewBindingAdapter.setTextWatcher(this.fourthInput, null, null, null, this.fourthTextWatcher);
            // Routes container clicks through clickListener to handleClick.
            this.container.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 104L) != 0L) {
            TextViewBindingAdapter.setText(this.secondInput, secondText);
        }
        if ((dirtyFlags & 112L) != 0L) {
            TextViewBindingAdapter.setText(this.thirdInput, thirdText);
        }
        if ((dirtyFlags & 100L) != 0L) {
            // thirdInput's style depends on the visibility LiveData (bit 4) and maxLength, both
            // re-read under mask 100.
            TextBindingAdapters.setFieldStyle(this.thirdInput, null, null, null, null, null, visibleFlagValue, maxLength);
        }
        if ((dirtyFlags & 97L) != 0L) {
            TextViewBindingAdapter.setText(this.fourthInput, fourthText);
        }
    }

    @Override
    public final void handleClick(int i, View view) {
        // viewModel is read when the click happens, so clicks before a model is set do nothing.
        BookingViewModel model = this.viewModel;
        boolean hasViewModel = model != null;
        if (hasViewModel) {
            model.openDetailsPageTracked();
        }
    }
}
