/*
 * Binds a LoginViewModel and a SecondaryEmailAdapter to a login screen layout. Six text views take
 * strings drawn from the view model, a RecyclerView takes the adapter, and two views forward
 * clicks back to the view model. Setters record change bits in mDirtyFlags and schedule a rebind,
 * and executeBindings takes and clears those bits, then updates only the groups of views whose
 * bits are set. The click listeners are ClickCallback instances that call handleClick with ids 1
 * and 2. handleClick reads the view model at click time, so a view model set after the listeners
 * were attached is still the one used.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.loginFeature.model.LoginResponseModel;
import com.symelix.android.mvvm.loginFeature.model.apimodel.CommonConfig;
import com.symelix.android.mvvm.loginFeature.model.apimodel.MergeData;
import com.symelix.android.mvvm.loginFeature.model.apimodel.MergeSecondaryData;
import com.symelix.android.mvvm.loginFeature.view.adapter.SecondaryEmailAdapter;
import com.symelix.android.mvvm.loginFeature.viewmodel.LoginViewModel;
import com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt;

public class LoginFragmentBinding extends LoginFeatureBinding implements ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRootLayout;
    /**
     * mCallback1 is attached to the toolbar and mCallback2 to loginContainer. Both are created
     * once in the constructor and reused on every full rebind.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    // Bit 1: adapter, bit 2: view model, bit 4: full rebind
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // top_layout and irrev_icon go to slots 10 and 11. They are passed to the parent
        // constructor but never have their tags cleared and never receive bound values.
        sViewsWithIds.put(com.symelix.android.R.id.top_layout, 10);
        sViewsWithIds.put(com.symelix.android.R.id.irrev_icon, 11);
    }

    public LoginFragmentBinding(androidx.databinding.DataBindingComponent component, View view) {
        // 12 slots: slot 0 is the root layout, slots 1 to 9 are the bound views, and slots 10 and
        // 11 are the id-mapped views.
        this(component, view, ViewDataBinding.mapBindings(component, view, 12, sIncludes, sViewsWithIds));
    }

    private LoginFragmentBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
                , (LinearLayout) bindings[8]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[3]
                , (AppCompatImageView) bindings[11]
                , (RecyclerView) bindings[5]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[6]
                , (Toolbar) bindings[1]
                , (LinearLayout) bindings[10]);
        // -1 marks everything dirty until invalidateAll, at the end of the constructor, replaces
        // it with 4.
        this.mDirtyFlags = -1L;
        this.loginContainer.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.optionList.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.termsText.setTag(null);
        this.privacyText.setTag(null);
        this.helpText.setTag(null);
        this.submitText.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(view);
        // Both callbacks exist before invalidateAll sets bit 4, which is the only bit under which
        // executeBindings attaches them.
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void setAdapter(SecondaryEmailAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            // Bit 1 is caught only by the 5L mask, so a new adapter updates the RecyclerView and
            // leaves the text views untouched.
            this.mDirtyFlags |= 1L;
        }
        // Id 1 matches the adapter branch in setVariable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 falls under the 6L mask, so a new view model refreshes all six texts but does
            // not reapply the adapter.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String subtitleValue2;
        String subtitleValue;
        String subtitleValue1;
        String subTitle;
        String subTitle2;
        String warningTitle;
        // The flags are read and zeroed together under the lock. A setter that runs while this
        // method is working sets new bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SecondaryEmailAdapter adapter = this.adapter;
        LoginViewModel viewModel = this.viewModel;
        // Worked example: after setAdapter alone the flags are 1, so adapterFlags = 5 & 1 = 1 and
        // viewModelFlags = 6 & 1 = 0. After invalidateAll the flags are 4, so both masks give 4
        // and every group is bound, including the click listeners.
        long adapterFlags = 5L & dirtyFlags;
        long viewModelFlags = 6L & dirtyFlags;
        // The chain LoginResponseModel, CommonConfig, MergeData, MergeSecondaryData is walked with
        // a null check at each step. A missing link anywhere leaves every string from that point
        // on null instead of throwing.
        if (viewModelFlags != 0L) {
            LoginResponseModel loginResModel;
            if (viewModel != null) {
                loginResModel = viewModel.getLoginResponse();
                // The profile label comes straight from the view model, so it can be non-null even
                // when the response chain is missing.
                subtitleValue2 = viewModel.getProfileLabel();
            } else {
                loginResModel = null;
                subtitleValue2 = null;
            }

            CommonConfig commonConfig;
            if (loginResModel != null) {
                commonConfig = loginResModel.getCommonConfig();
            } else {
                commonConfig = null;
            }

            MergeData mergeData;
            if (commonConfig != null) {
                mergeData = commonConfig.getMergeData();
            } else {
                mergeData = null;
            }

            MergeSecondaryData mergeSecondaryData;
            if (mergeData != null) {
                mergeSecondaryData = mergeData.getMergeSecondaryData();
            } else {
                mergeSecondaryData = null;
            }

            if (mergeSecondaryData != null) {
                subTitle = mergeSecondaryData.getMergeSecondaryScreenWarningSubtitle();
                subtitleValue = mergeSecondaryData.getMergeSecondaryScreenTitle();
                subtitleValue1 = mergeSecondaryData.getMergeSecondaryBtn();
                subTitle2 = mergeSecondaryData.getMergeSecondaryScreenStep();
                warningTitle = mergeSecondaryData.getMergeSecondaryScreenWarningTitle();
            } else {
                subtitleValue1 = null;
                subTitle = null;
                warningTitle = null;
                subTitle2 = null;
                subtitleValue = null;
            }
        } else {
            // These nulls are never used, because the text block below is skipped under the same
            // viewModelFlags condition.
            subtitleValue2 = null;
            subTitle = null;
            subtitleValue = null;
            subtitleValue1 = null;
            warningTitle = null;
            subTitle2 = null;
        }

        // Only invalidateAll sets bit 4, so listeners are attached on a full rebind and not after
        // ordinary setter changes.
        if ((dirtyFlags & 4L) != 0L) {
            this.loginContainer.setOnClickListener(mCallback2);
            this.toolbar.setOnClickListener(mCallback1);
        }

        // titleText gets the secondary button text, subtitleText the screen title, termsText the
        // step text, privacyText the profile label, helpText the warning subtitle and submitText
        // the warning title.
        if (viewModelFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleText, subtitleValue1);
            TextViewBindingAdapter.setText(this.subtitleText, subtitleValue);
            TextViewBindingAdapter.setText(this.termsText, subTitle2);
            TextViewBindingAdapter.setText(this.privacyText, subtitleValue2);
            TextViewBindingAdapter.setText(this.helpText, subTitle);
            TextViewBindingAdapter.setText(this.submitText, warningTitle);
        }

        if (adapterFlags != 0L) {
            // The adapter is applied through the BindingAdaptersKt helper, not by calling
            // RecyclerView.setAdapter directly.
            BindingAdaptersKt.setRecyclerAdapter(this.optionList, adapter);
        }
    }

    /**
     * sourceId is the id given to a ClickCallback. Id 1 (toolbar) calls onBackPressed, id 2
     * (loginContainer) calls onFinalCallClick, and any other id does nothing. A click that arrives
     * before a view model is set is ignored.
     */
    @Override
    public final void handleClick(int sourceId, View redirectId) {
        boolean omniExec = false;
        if (sourceId != 1) {
            if (sourceId == 2) {
                LoginViewModel viewModel = this.viewModel;
                omniExec = viewModel != null ? true : false;
                if (omniExec) {
                    viewModel.onFinalCallClick();
                }

            }
        } else {
            LoginViewModel viewModel = this.viewModel;
            omniExec = viewModel != null ? true : false;
            if (omniExec) {
                viewModel.onBackPressed();
            }

        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 discards any pending bits 1 and 2. Nothing is lost, because 4 passes
            // both the 5L and 6L masks.
            this.mDirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 1 and 163 are the same ids the setters pass to notifyPropertyChanged. A value of the
        // wrong type throws ClassCastException, and an unknown id returns false.
        boolean variableSet = true;
        if (1 == variableId) {
            setAdapter((SecondaryEmailAdapter) variable);
        } else if (163 == variableId) {
            setViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }
}
