/*
 * Binds an OTP verification layout to a BookingViewModel. It shows the view model's observable
 * mobile string in mobileText and sends three view clicks to view model actions. Setters and
 * observable-change callbacks OR bits into mDirtyFlags and request a rebind. executeBindings later
 * copies and clears those bits under the object lock and updates only the views whose bits are
 * set. Clicks reach handleClick through ClickCallback objects with ids 1 to 3, and each click does
 * nothing while the view model is null.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;

public class OtpVerifyBinding3 extends TahBookingBinding3
        implements com.symelix.android.generated.callback.ClickCallback.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the bindings array that mapBindings fills; slots 5 to 15
     * come from these ids, while slots 0 to 4 are the tagged views whose tags the constructor
     * clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.mobile_layout, 6);
        sViewsWithIds.put(R.id.otp_layout, 7);
        sViewsWithIds.put(R.id.edit_text_1, 8);
        sViewsWithIds.put(R.id.edit_text_2, 9);
        sViewsWithIds.put(R.id.edit_text_3, 10);
        sViewsWithIds.put(R.id.edit_text_4, 11);
        sViewsWithIds.put(R.id.edit_text_5, 12);
        sViewsWithIds.put(R.id.edit_text_6, 13);
        sViewsWithIds.put(R.id.verify_btn, 14);
        sViewsWithIds.put(R.id.call_back_dummy_view, 15);
    }

    /**
     * Bit 0x1 marks a change inside the mobile field, 0x2 a new view model and 0x4 a full
     * invalidate; the starting value -1 is replaced when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.TextView mobileText;
    private final android.widget.TextView timerText;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public OtpVerifyBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings is sized to 16 slots, one more than 15, the highest index used in
        // sViewsWithIds.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private OtpVerifyBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves one observable slot, slot 0, which executeBindings uses for the
        // mobile field.
        super(bindingComponent, root, 1
                , (android.view.View) bindings[15]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.EditText) bindings[8]
                , (android.widget.EditText) bindings[9]
                , (android.widget.EditText) bindings[10]
                , (android.widget.EditText) bindings[11]
                , (android.widget.EditText) bindings[12]
                , (android.widget.EditText) bindings[13]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[14]
        );
        this.imageBack.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mobileText = (android.widget.TextView) bindings[2];
        this.mobileText.setTag(null);
        this.timerText = (android.widget.TextView) bindings[3];
        this.timerText.setTag(null);
        this.textOne.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.symelix.android.generated.callback.ClickCallback(this, 3);
        // Each ClickCallback carries the id that handleClick switches on: 1 is attached to
        // imageBack, 2 to timerText and 3 to textOne.
        mCallback1 = new com.symelix.android.generated.callback.ClickCallback(this, 1);
        mCallback2 = new com.symelix.android.generated.callback.ClickCallback(this, 2);
        // invalidate target for property bindings
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 163 is accepted; any other id returns false, so the caller learns the variable
        // is not used by this layout.
        if (163 == variableId) {
            setViewModel((com.symelix.android.mvvm.tah.booking.viewmodel.BookingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.symelix.android.mvvm.tah.booking.viewmodel.BookingViewModel ViewModel) {
        this.mBookingViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x7 mask, so the next executeBindings re-reads the mobile
            // field from the new model but leaves the click listeners as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means bits set while this pass runs
        // are kept for the following pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMobileFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMobileField = null;
        com.symelix.android.mvvm.tah.booking.viewmodel.BookingViewModel viewModel = mBookingViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.getMobileField()
                viewModelMobileField = viewModel.getMobileField();
            }
            // Runs even when the field is null, so slot 0 tracks whatever field the current model
            // exposes; a later change to that field reaches onFieldChange with local id 0 and sets
            // bit 0x1.
            updateRegistration(0, viewModelMobileField);

            if (viewModelMobileField != null) {
                // read viewModel.getMobileField().get()
                viewModelMobileFieldGet = viewModelMobileField.get();
            }
        }
        // Only invalidateAll sets bit 0x4, so listeners are attached on the pass after
        // construction; for example, after setViewModel the flags are 0x2, and 0x2 & 0x4 is 0, so
        // this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.imageBack.setOnClickListener(mCallback1);
            this.timerText.setOnClickListener(mCallback2);
            this.textOne.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileText, viewModelMobileFieldGet);
        }
    }

    @Override
    public final void handleClick(int __internalCallbackFlag, android.view.View callbackArg_0) {
        // The flag is the id given to the ClickCallback that fired: 1 calls updateAndRefresh, 2
        // calls openBookingDetails and 3 calls trackAndSendOtp; any other flag does nothing.
        switch (__internalCallbackFlag) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.symelix.android.mvvm.tah.booking.viewmodel.BookingViewModel viewModel = mBookingViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.updateAndRefresh();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.symelix.android.mvvm.tah.booking.viewmodel.BookingViewModel viewModel = mBookingViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.trackAndSendOtp();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.symelix.android.mvvm.tah.booking.viewmodel.BookingViewModel viewModel = mBookingViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openBookingDetails();
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; the 0x4 bit alone passes both masks in executeBindings,
                // so one pass rebinds the text and the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private boolean onChangeTextField(androidx.databinding.ObservableField<java.lang.String> TextField, int fieldId) {
        // fieldId 0 marks bit 0x1 and returns true so a rebind follows; other ids return false and
        // cause no rebind.
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable slot, registered in executeBindings for the mobile field;
        // other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTextField(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
        }
        return false;
    }
}
