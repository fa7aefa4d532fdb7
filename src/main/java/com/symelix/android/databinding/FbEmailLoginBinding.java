/*
 * Connects an email-OTP login layout to a FbEmailVerifyViewModel. setViewModel marks bit 1 and
 * invalidateAll sets bit 2. executeBindings takes and clears the flags under the lock, copies
 * three strings from the view model's FbEmailData into text views when either bit is set, and
 * attaches the one submit listener only on bit 2. That single ClickCallback routes every click to
 * the view model's onFbChangeEmailClick, using the view model read at click time.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.symelix.android.R;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.loginFeature.model.apimodel.FbEmailData;
import com.symelix.android.mvvm.loginFeature.viewmodel.FbEmailVerifyViewModel;

public class FbEmailLoginBinding extends LoginFeatureBinding2 implements ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener submitListener;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public FbEmailLoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 is the bindings array size, slots 0 to 10, matching the highest index cast in the
        // private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public void setViewModel(FbEmailVerifyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // 163 is the same id setVariable handles for the view model.
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags in one locked step lets a setter running during the pass
        // schedule another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FbEmailVerifyViewModel ViewModel = this.mViewModel;
        String viewModelFbEmailDatagetOtpTitle = null;
        String viewModelFbEmailDatagetOtpSubtitle = null;
        String viewModelFbEmailDatagetOtpBtn = null;
        FbEmailData viewModelFbEmailData = null;
        // Mask 3 is bits 1 and 2. After setViewModel the flags are 1: 1 & 3 = 1 re-reads the
        // texts, while 1 & 2 = 0 leaves the listener as it is.
        if ((dirtyFlags & 3L) != 0L) {

            if (ViewModel != null) {
                viewModelFbEmailData = ViewModel.getFbEmailData();
            }

            // If the view model or its FbEmailData is null, all three strings stay null and the
            // text views are given null.
            if (viewModelFbEmailData != null) {
                // read viewModel.fbEmailData.otpBtn
                viewModelFbEmailDatagetOtpBtn = viewModelFbEmailData.getOtpBtn();
                // read viewModel.fbEmailData.otpTitle
                viewModelFbEmailDatagetOtpTitle = viewModelFbEmailData.getOtpTitle();
                // read viewModel.fbEmailData.otpSubtitle
                viewModelFbEmailDatagetOtpSubtitle = viewModelFbEmailData.getOtpSubtitle();
            }
        }
        if ((dirtyFlags & 3L) != 0L) {
            // The button text goes to titleText, the subtitle to firstText and the title to
            // secondText.
            TextViewBindingAdapter.setText(this.titleText, viewModelFbEmailDatagetOtpBtn);
            TextViewBindingAdapter.setText(this.firstText, viewModelFbEmailDatagetOtpSubtitle);
            TextViewBindingAdapter.setText(this.secondText, viewModelFbEmailDatagetOtpTitle);
        }
        // Bit 2 comes only from invalidateAll, so the listener is set on the first pass and after
        // a full invalidation.
        if ((dirtyFlags & 2L) != 0L) {
            this.thirdText.setOnClickListener(this.submitListener);
        }
    }

    @Override
    public final void handleClick(int which, View view) {
        // which is not checked, since submitListener is the only callback and has id 1. A null
        // view model makes the click a no-op.
        FbEmailVerifyViewModel ViewModel = this.mViewModel;
        boolean viewModelNonNull = ViewModel != null;
        if (viewModelNonNull) {
            ViewModel.onFbChangeEmailClick();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 2. Because 2 & 3 and 2 & 2 are both non-zero, the next
            // pass refreshes the texts and the listener.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so this never requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (163 == variableId) {
            setViewModel((FbEmailVerifyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private FbEmailLoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout and slots 5 to 10 are the id-only views from
        // sViewsWithIds; the 0 passed is the count of observed local fields.
        super(bindingComponent, root, 0, (LinearLayout) bindings[10]
                , (AppCompatTextView) bindings[4], (PinEntryEditText) bindings[8], (FrameLayout) bindings[7]
                , (AppCompatImageView) bindings[6], (LinearLayout) bindings[5], (TextView) bindings[2], (TextView) bindings[1]
                , (TextView) bindings[3], (TextView) bindings[9]);
        // -1 is overwritten by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1;
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.setRootTag(root);

        // Id 1 is the only callback id, which is why handleClick does not branch on which.
        this.submitListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    static {
        sIncludes = null;
        // Lists only the id-only views, slots 5 to 10; the remaining slots are the root and the
        // views that carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_view, 5);
        sViewsWithIds.put(R.id.image_view, 6);
        sViewsWithIds.put(R.id.flOtp, 7);
        sViewsWithIds.put(R.id.etOtp, 8);
        sViewsWithIds.put(R.id.tvResendIn, 9);
        sViewsWithIds.put(R.id.btn_layout, 10);
    }
}
