/*
 * Binds a profile row with a checkbox. For the bound position it shows a profile name and a label.
 * Whether the view model reports purchase history for that position picks two top margins and
 * whether the label is shown. Setters mark bit 1 for position and bit 2 for the view model,
 * invalidateAll sets bit 4, and executeBindings recomputes everything when any of these is set.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment;
import com.symelix.android.mvvm.loginFeature.viewmodel.LoginViewModel;
import com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt;

public class MailCheckBinding extends LoginCheckBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the checkbox is found by id; it is passed to the parent and never bound here.
        sViewsWithIds.put(R.id.mail_cb, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mRoot;
    @NonNull
    private final View mDivider;
    // local fields
    private long mDirtyFlags = -1L;

    public MailCheckBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Five slots are mapped: 0 the root, 1 and 2 the text views, 3 the divider and 4 the
        // checkbox.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    @Override
    public void setPosition(@Nullable Integer Position) {

        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setOtpViewModel(@Nullable LoginViewModel OtpViewModel) {

        this.otpViewModel = OtpViewModel;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String otpViewModelGetProfileNamePosition = null;
        String otpViewModelGetProfileLabelPosition = null;
        boolean otpViewModelIsAnyLoginPagePosition = false;
        Integer position = MailCheckBinding.this.position;
        LoginViewModel otpViewModel = MailCheckBinding.this.otpViewModel;
        int otpViewModelIsAnyLoginPagePositionInt18Int25 = 0;
        int otpViewModelIsAnyLoginPagePositionInt15Int23 = 0;
        int otpViewModelIsAnyLoginPagePositionInt1 = 0;


        // Any of bits 1, 2 or 4 forces a full recompute of the three values and the numbers
        // derived from them below.
        if ((dirtyFlags & 0x7) != 0) {
            // With no view model the flag stays false and both strings stay null, so the row takes
            // the no-history margins and empty texts.
            if (otpViewModel != null) {
                // read otpViewModel.hasPurchaseHistory(position)
                otpViewModelIsAnyLoginPagePosition = otpViewModel.hasPurchaseHistory(position);
                // read otpViewModel.getProfileLabel(position)
                otpViewModelGetProfileLabelPosition = otpViewModel.getProfileLabel(position);
                // read otpViewModel.getProfileName(position)
                otpViewModelGetProfileNamePosition = otpViewModel.getProfileName(position);
            }
            if ((dirtyFlags & 0x7) != 0) {

                    dirtyFlags |= otpViewModelIsAnyLoginPagePosition ? 0x10L : 0x8L;
                    dirtyFlags |= otpViewModelIsAnyLoginPagePosition ? 0x40L : 0x20L;
            }
            // With history the divider margin is 18 and the name margin 15; without it they are 25
            // and 23. For example, hasPurchaseHistory returning true sends 15 to the name view and
            // 18 to the divider.
            otpViewModelIsAnyLoginPagePositionInt18Int25 = ((otpViewModelIsAnyLoginPagePosition) ? (18) : (25));
            // The flag becomes 1 or 0 and is compared with 0 below, so
            // HtoDetailFragment.setVisible gets true for the label only when history exists.
            otpViewModelIsAnyLoginPagePositionInt1 = ((otpViewModelIsAnyLoginPagePosition) ? (1) : (0));
            otpViewModelIsAnyLoginPagePositionInt15Int23 = ((otpViewModelIsAnyLoginPagePosition) ? (15) : (23));
        }
        if ((dirtyFlags & 0x7) != 0) {

            BindingAdaptersKt.setTopMarginDp(this.secondTextView, otpViewModelIsAnyLoginPagePositionInt15Int23);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondTextView, otpViewModelGetProfileNamePosition);
            BindingAdaptersKt.setTopMarginDp(this.mDivider, otpViewModelIsAnyLoginPagePositionInt18Int25);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, otpViewModelGetProfileLabelPosition);
            HtoDetailFragment.setVisible(this.textView, otpViewModelIsAnyLoginPagePositionInt1 != 0);
        }
    }
    @Override
    public boolean hasPendingBindings() {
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
            // Bit 4 alone makes the next pass compute everything, since it lies inside the 0x7
            // mask.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        // Accepts 119 for position and 163 for the view model; other ids return false.
        if (119 == variableId) {
            setPosition((Integer) variable);
        }
        else if (163 == variableId) {
            setOtpViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private MailCheckBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatCheckBox) bindings[4]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        // The parent's secondTextView is slot 2 and receives the profile name; textView is slot 1
        // and receives the label.
        this.secondTextView.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mDivider = (View) bindings[3];
        this.mDivider.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
