/*
 * Binds an address form layout to five variables. Address data fills the text fields, common
 * address data supplies the hints and the title, and error data switches seven field backgrounds
 * between a red and a grey drawable. The default flag shows or hides the title, and a listener
 * receives save clicks. Each setter stores its value, ORs its own bit into mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the view groups whose mask matches. invalidateAll sets bit 0x20, which every mask includes,
 * so the first pass after construction writes every group.
 */
package com.symelix.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.symelix.android.R;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.myAccount.model.AddressData;
import com.symelix.android.mvvm.myAccount.model.AddressErrorData;
import com.symelix.android.mvvm.myAccount.model.CommonAddressData;
import com.symelix.android.mvvm.myAccount.view.fragments.AddAddressFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ClickHandler so the ClickCallback built in the constructor routes save-button clicks
 * back into handleClick.
 */
public class AddressFormBinding2 extends AddressFormBinding implements ClickCallback.ClickHandler {

    /**
     * Both are null: the layout has no included layouts and no extra views looked up only by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Pending-change bits: 0x1 listener, 0x2 address, 0x4 common address, 0x8 errors, 0x10
     * isDefault, 0x20 full invalidation. It starts at -1, but the constructor's invalidateAll
     * replaces that with 0x20.
     */
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener clickListener;
    // Constructor
    public AddressFormBinding2(final DataBindingComponent bindingComponent, final View root) {
        // Asks mapBindings for a 12-slot array. Slot 0 is the root ConstraintLayout and slots 1 to
        // 11 are the form views cast in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AddressFormBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 0 is the number of observed fields, which is why onFieldChange has nothing to
        // handle. Each cast must match the view type in the layout, or a ClassCastException is
        // thrown here.
        super(bindingComponent, root, 0
                , (AutoCompleteTextView) bindings[9]
                , (MaterialButton) bindings[11]
                , (AppCompatEditText) bindings[4]
                , (AppCompatEditText) bindings[6]
                , (AppCompatEditText) bindings[7]
                , (AppCompatEditText) bindings[1]
                , (AppCompatEditText) bindings[2]
                , (AppCompatEditText) bindings[5]
                , (TextInputLayout) bindings[8]
                , (AppCompatEditText) bindings[3]
                , (AppCompatTextView) bindings[10]
        );
        // Once mapBindings has located the views, their tags are cleared so each bound view is
        // left with a null tag.
        this.acState.setTag(null);
        this.saveButton.setTag(null);
        this.etFirstName.setTag(null);
        this.etLastName.setTag(null);
        this.etPin.setTag(null);
        this.etCity.setTag(null);
        this.etStreet.setTag(null);
        this.etAdditional.setTag(null);
        this.stateLayout.setTag(null);
        this.etCountry.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleLabel.setTag(null);
        // Attaches this binding to the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        clickListener = new com.symelix.android.generated.callback.ClickCallback(this, 1);
        // Sets mDirtyFlags to 0x20 and schedules the first executeBindings, which writes every
        // view group.
        invalidateAll();
    }

    @Override
    public void setCommonAddress(final com.symelix.android.mvvm.myAccount.model.CommonAddressData CommonAddress) {
        // The value is stored before its bit is marked under the lock, so a pass that takes the
        // bit reads the new value. Id 17 is the same id setVariable maps to this setter.
        this.mCommonAddress = CommonAddress;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        // requestRebind schedules a pass instead of updating views at once. For example, calling
        // setAddress and then setErrors before the pass runs yields one pass with bits 0x2 | 0x8 =
        // 0xA.
        super.requestRebind();
    }
    @Override
    public void setAddress(final com.symelix.android.mvvm.myAccount.model.AddressData Address) {
        this.mAddress = Address;
        synchronized (this) {
            // Bit 0x2 matches mask 0x22 in executeBindings, which rewrites the text of eight
            // fields.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setErrors(final com.symelix.android.mvvm.myAccount.model.AddressErrorData Errors) {
        this.mErrors = Errors;
        synchronized (this) {
            // Bit 0x8 matches mask 0x28, which rewrites the seven field backgrounds.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setListener(final com.symelix.android.mvvm.myAccount.view.fragments.AddAddressFragment Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // Bit 0x1 is in no executeBindings mask. The listener is read only when handleClick
            // runs, so a new listener takes effect on the next click without any view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setIsDefault(final boolean IsDefault) {
        this.mIsDefault = IsDefault;
        synchronized (this) {
            // Bit 0x10 matches mask 0x30, which sets titleLabel's visibility.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared in one locked step. A setter that runs while views
        // are being written adds its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        AddressData address = mAddress;
        CommonAddressData commonAddress = mCommonAddress;
        AddressErrorData errors = mErrors;
        boolean isDefault = mIsDefault;

        // These defaults reach the views when the source object is null, so a null address or null
        // common address clears the matching texts and hints.
        String addressPincode = null;
        String addressLine2 = null;
        String addressPhone = null;
        String addressState = null;
        String addressFirstName = null;
        String addressLastName = null;
        String addressLine1 = null;
        String addressLandmark = null;

        String commonAddressLine2Hint = null;
        String commonAddressLandmarkHint = null;
        String commonAddressTitle = null;
        String commonAddressStateHint = null;
        String commonAddressPhoneHint = null;
        String commonAddressLine1Hint = null;
        String commonAddressFirstNameHint = null;
        String commonAddressLastNameHint = null;

        // False selects the grey drawable, so null errors turn all seven backgrounds grey.
        boolean errorsFirstName = false;
        boolean errorsLandmark = false;
        boolean errorsAddressLine2 = false;
        boolean errorsPhone = false;
        boolean errorsState = false;
        boolean errorsAddressLine1 = false;
        boolean errorsLastName = false;

        Drawable firstNameBackground = null;
        Drawable landmarkBackground = null;
        Drawable addressLine2Background = null;
        Drawable phoneBackground = null;
        Drawable stateBackground = null;
        Drawable addressLine1Background = null;
        Drawable lastNameBackground = null;

        int isDefaultViewVISIBLEGONE = 0;

        // Runs for bit 0x2 (new address) or 0x20 (full invalidation). Getters map to locals as
        // written: for example, getCity goes into addressPhone and on to etCity, and
        // getCountryName goes into addressLandmark and on to etCountry.
        if ((dirtyFlags & 0x22L) != 0) {
                if (address != null) {
                    addressPincode = address.getPinCode();
                    addressLine2 = address.getAdditionalInfo();
                    addressPhone = address.getCity();
                    addressState = address.getState();
                    addressFirstName = address.getFirstName();
                    addressLastName = address.getLastName();
                    addressLine1 = address.getStreet();
                    addressLandmark = address.getCountryName();
                }
        }
        // Runs for bit 0x4 or 0x20. getCityHint reaches etCity through commonAddressPhoneHint, and
        // getNewAddressTitle becomes titleLabel's text.
        if ((dirtyFlags & 0x24L) != 0) {
                if (commonAddress != null) {
                    commonAddressLine2Hint = commonAddress.getAdditionalHint();
                    commonAddressLandmarkHint = commonAddress.getCountryHint();
                    commonAddressTitle = commonAddress.getNewAddressTitle();
                    commonAddressStateHint = commonAddress.getStateHint();
                    commonAddressPhoneHint = commonAddress.getCityHint();
                    commonAddressLine1Hint = commonAddress.getStreetHint();
                    commonAddressFirstNameHint = commonAddress.getFirstNameHint();
                    commonAddressLastNameHint = commonAddress.getLastNameHint();
                }
        }
        // Runs for bit 0x8 or 0x20. Each error flag picks a drawable for one view: getAddressError
        // drives etStreet and getCountryError drives etCountry.
        if ((dirtyFlags & 0x28L) != 0) {
                if (errors != null) {
                    errorsFirstName = errors.getFirstNameError();
                    errorsLandmark = errors.getCountryError();
                    errorsAddressLine2 = errors.getAdditionalInfoError();
                    errorsPhone = errors.getCityError();
                    errorsState = errors.getStateError();
                    errorsAddressLine1 = errors.getAddressError();
                    errorsLastName = errors.getLastNameError();
                }

                if ((dirtyFlags & 0x28L) != 0) {
                    if (errorsFirstName) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x28L) != 0) {
                    if (errorsLandmark) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x28L) != 0) {
                    if (errorsAddressLine2) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x28L) != 0) {
                    if (errorsPhone) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x28L) != 0) {
                    if (errorsState) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x28L) != 0) {
                    if (errorsAddressLine1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x28L) != 0) {
                    if (errorsLastName) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                // error ? bg_red_curved_corner_4 : bg_grey_edittext
                firstNameBackground = errorsFirstName ? AppCompatResources.getDrawable(etFirstName.getContext(), R.drawable.bg_red_curved_corner_4) : AppCompatResources.getDrawable(etFirstName.getContext(), R.drawable.bg_grey_edittext);
                // Each drawable is resolved with the context of the view it will be set on. The
                // state drawable uses stateLayout, the TextInputLayout, rather than acState.
                landmarkBackground = errorsLandmark ? AppCompatResources.getDrawable(etCountry.getContext(), R.drawable.bg_red_curved_corner_4) : AppCompatResources.getDrawable(etCountry.getContext(), R.drawable.bg_grey_edittext);
                addressLine2Background = errorsAddressLine2 ? AppCompatResources.getDrawable(etAdditional.getContext(), R.drawable.bg_red_curved_corner_4) : AppCompatResources.getDrawable(etAdditional.getContext(), R.drawable.bg_grey_edittext);
                phoneBackground = errorsPhone ? AppCompatResources.getDrawable(etCity.getContext(), R.drawable.bg_red_curved_corner_4) : AppCompatResources.getDrawable(etCity.getContext(), R.drawable.bg_grey_edittext);
                stateBackground = errorsState ? AppCompatResources.getDrawable(stateLayout.getContext(), R.drawable.bg_red_curved_corner_4) : AppCompatResources.getDrawable(stateLayout.getContext(), R.drawable.bg_grey_edittext);
                addressLine1Background = errorsAddressLine1 ? AppCompatResources.getDrawable(etStreet.getContext(), R.drawable.bg_red_curved_corner_4) : AppCompatResources.getDrawable(etStreet.getContext(), R.drawable.bg_grey_edittext);
                lastNameBackground = errorsLastName ? AppCompatResources.getDrawable(etLastName.getContext(), R.drawable.bg_red_curved_corner_4) : AppCompatResources.getDrawable(etLastName.getContext(), R.drawable.bg_grey_edittext);
        }
        // Runs for bit 0x10 or 0x20. Example: setIsDefault(false) followed by a pass gives
        // View.GONE and hides titleLabel, while true gives View.VISIBLE.
        if ((dirtyFlags & 0x30L) != 0) {
                if ((dirtyFlags & 0x30L) != 0) {
                    if (isDefault) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // isDefault ? View.VISIBLE : View.GONE
                isDefaultViewVISIBLEGONE = isDefault ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Seven hints plus the title are written together. If commonAddress is null at this point,
        // all of them are set to null.
        if ((dirtyFlags & 0x24L) != 0) {
            this.acState.setHint(commonAddressStateHint);
            this.etFirstName.setHint(commonAddressFirstNameHint);
            this.etLastName.setHint(commonAddressLastNameHint);
            this.etCity.setHint(commonAddressPhoneHint);
            this.etStreet.setHint(commonAddressLine1Hint);
            this.etAdditional.setHint(commonAddressLine2Hint);
            this.etCountry.setHint(commonAddressLandmarkHint);
            TextViewBindingAdapter.setText(this.titleLabel, commonAddressTitle);
        }
        // etPin takes only its text from the address; it gets neither a hint nor an error
        // background.
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.acState, addressState);
            TextViewBindingAdapter.setText(this.etFirstName, addressFirstName);
            TextViewBindingAdapter.setText(this.etLastName, addressLastName);
            TextViewBindingAdapter.setText(this.etPin, addressPincode);
            TextViewBindingAdapter.setText(this.etCity, addressPhone);
            TextViewBindingAdapter.setText(this.etStreet, addressLine1);
            TextViewBindingAdapter.setText(this.etAdditional, addressLine2);
            TextViewBindingAdapter.setText(this.etCountry, addressLandmark);
        }
        // clickListener never changes after construction, so it is attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            this.saveButton.setOnClickListener(clickListener);
        }
        // Only seven views take an error background. acState and etPin keep whatever
        // background they already have.
        if ((dirtyFlags & 0x28L) != 0) {
            ViewBindingAdapter.setBackground(this.etFirstName, firstNameBackground);
            ViewBindingAdapter.setBackground(this.etLastName, lastNameBackground);
            ViewBindingAdapter.setBackground(this.etCity, phoneBackground);
            ViewBindingAdapter.setBackground(this.etStreet, addressLine1Background);
            ViewBindingAdapter.setBackground(this.etAdditional, addressLine2Background);
            ViewBindingAdapter.setBackground(this.stateLayout, stateBackground);
            ViewBindingAdapter.setBackground(this.etCountry, landmarkBackground);
        }
        // titleLabel's visibility is the only view state that depends on isDefault.
        if ((dirtyFlags & 0x30L) != 0) {
            this.titleLabel.setVisibility(isDefaultViewVISIBLEGONE);
        }
    }
    /**
     * Only one ClickCallback (id 1) exists, so sourceId is not inspected. mListener is read at
     * click time, so the latest setListener value is used, and a null listener makes the click do
     * nothing.
     */
    @Override
    public final void handleClick(int sourceId, View view) {
            // localize variables for thread safety
            AddAddressFragment listener = mListener;

            // listener != null
            boolean listenerJNull = false;

            listenerJNull = (listener) != (null);
            if (listenerJNull) {

                listener.submitAddress();
            }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, including right after construction (0x20) until the
        // first pass clears it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        // Replaces the flags with 0x20 instead of ORing. Every executeBindings mask includes 0x20,
        // so the next pass rewrites every view group from the current fields.
        synchronized (this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observed fields are registered (the 0 passed to super), so no field change ever
        // triggers a rebind.
        return false;
    }
    // setters
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Variable ids map to setters: 37 listener, 28 address, 17 common address, 34 errors and
        // 60 isDefault. Any other id returns false and changes nothing. A value of the wrong type
        // throws ClassCastException, and a null for id 60 throws NullPointerException when the
        // Boolean is unboxed.
        boolean variableSet = true;
            if (37 == variableId) {
                setListener((AddAddressFragment) variable);
            }
            else if (28 == variableId) {
                setAddress((AddressData) variable);
            }
            else if (17 == variableId) {
                setCommonAddress((CommonAddressData) variable);
            }
            else if (34 == variableId) {
                setErrors((AddressErrorData) variable);
            }
            else if (60 == variableId) {
                setIsDefault((Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

}
