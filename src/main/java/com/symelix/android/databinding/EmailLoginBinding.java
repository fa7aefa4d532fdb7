/*
 * Fills an email login sheet from the view model's EmailLoginData: a title, a subtitle, an email
 * hint and a continue button label. setLoginViewModel marks bit 1 and invalidateAll sets bit 2.
 * When either is set, executeBindings reads the data once and writes all four views. The root is
 * the parent's constraintLayout field rather than a field of its own, and the dirty flags are
 * swapped out under the instance lock.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.mvvm.loginFeature.SymelixTextInputEditText;
import com.symelix.android.mvvm.loginFeature.model.apimodel.EmailLoginData;
import com.symelix.android.mvvm.loginFeature.viewmodel.LoginEmailVM;

public class EmailLoginBinding extends LoginBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_line_view, 5);
        sViewsWithIds.put(R.id.email_login_image_view, 6);
        // These three views are located by id only and receive no bound values.
        sViewsWithIds.put(R.id.btn_layout, 7);
    }
    // local fields
    private long mDirtyFlags = -1L;

    public EmailLoginBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Eight slots are mapped: 0 is the root, 1 to 4 the bound views, and 5 to 7 the id-only
        // views above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    @Override
    public void setLoginViewModel(@Nullable LoginEmailVM loginViewModel) {

        this.loginViewModel = loginViewModel;
        synchronized(this) {
            // Bit 1 marks the view model as changed; 163 is the id setVariable accepts for this
            // setter.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared inside the lock, so a setter that runs during the pass sets a
            // new bit and triggers another rebind.
            mDirtyFlags = 0;
        }
        LoginEmailVM loginViewModel = EmailLoginBinding.this.loginViewModel;
        String loginViewModelGetEmailLoginDataSheetTitle = null;
        EmailLoginData loginViewModelGetEmailLoginData = null;
        String loginViewModelGetEmailLoginDataLoginContinueButton = null;
        String loginViewModelGetEmailLoginDataLoginEmailHint = null;
        String loginViewModelGetEmailLoginDataLoginSheetSubtitle = null;



        // Mask 0x3 covers both the view model bit and the full-invalidation bit.
        if ((dirtyFlags & 0x3) != 0) {
            if (loginViewModel != null) {
                // read loginViewModel.getEmailLoginData()
                loginViewModelGetEmailLoginData = loginViewModel.getEmailLoginData();
            }
            // A null view model or null data leaves all four strings null, so every view is set to
            // null instead of keeping its old text.
            if (loginViewModelGetEmailLoginData != null) {
                // read loginViewModel.getEmailLoginData().getLoginEmailHint()
                loginViewModelGetEmailLoginDataLoginEmailHint = loginViewModelGetEmailLoginData.getLoginEmailHint();
                // read loginViewModel.getEmailLoginData().getLoginContinueButton()
                loginViewModelGetEmailLoginDataLoginContinueButton = loginViewModelGetEmailLoginData.getLoginContinueButton();
                // read loginViewModel.getEmailLoginData().getLoginSheetTitle()
                loginViewModelGetEmailLoginDataSheetTitle = loginViewModelGetEmailLoginData.getLoginSheetTitle();
                // read loginViewModel.getEmailLoginData().getLoginSheetSubtitle()
                loginViewModelGetEmailLoginDataLoginSheetSubtitle = loginViewModelGetEmailLoginData.getLoginSheetSubtitle();
            }
        }
        if ((dirtyFlags & 0x3) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCompatTextView, loginViewModelGetEmailLoginDataLoginContinueButton);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, loginViewModelGetEmailLoginDataLoginSheetSubtitle);
            // The hint goes through the custom input field's own setter rather than a text
            // adapter.
            this.inputEditText.setSymelixTextInputEditTextHintText(loginViewModelGetEmailLoginDataLoginEmailHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondTextView, loginViewModelGetEmailLoginDataSheetTitle);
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
            // Bit 2 alone is enough, because every view sits behind the same 0x3 test.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        // Only id 163 is accepted; any other id returns false and changes nothing.
        if (163 == variableId) {
            setLoginViewModel((LoginEmailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private EmailLoginBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        // Slots go to the parent in its parameter order, not slot order: 7, 4, 6, 2, 0, 3, 1, 5.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (AppCompatTextView) bindings[4]
            , (AppCompatImageView) bindings[6]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (SymelixTextInputEditText) bindings[3]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[5]
            );
        this.appCompatTextView.setTag(null);
        this.textView.setTag(null);
        this.constraintLayout.setTag(null);
        this.inputEditText.setTag(null);
        this.secondTextView.setTag(null);
        // setRootTag links the root view to this binding so the binding can be found from the
        // view.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
