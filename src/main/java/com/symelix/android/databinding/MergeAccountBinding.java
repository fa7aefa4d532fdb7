/*
 * Binds a PrimaryEmailAdapter and a LoginViewModel to an account-merge layout. The texts come from
 * the view model's formatMergeMessage and getFormattedMergeMobile and from the chain
 * loginResponse.commonConfig.mergeData.mergePrimaryData. The adapter goes to optionsList, and a
 * click on rootLayout calls updateSecondaryEmailList. Each setter sets its own dirty bit, 0x1 for
 * the adapter and 0x2 for the view model, and invalidateAll sets 0x4. executeBindings takes and
 * clears the bits under lock and runs each update only when its mask matches, so changing one
 * variable does not rebind views that depend only on the other.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.loginFeature.viewmodel.LoginViewModel;

public class MergeAccountBinding extends LoginOptionsBinding implements com.symelix.android.generated.callback.ClickCallback.ClickHandler    {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        // top_layout and mail_group are found by id into slots 7 and 8; the constructor passes
        // both to the superclass.
        viewIds.put(com.symelix.android.R.id.top_layout, 7);
        viewIds.put(com.symelix.android.R.id.mail_group, 8);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout7;
    // callbacks
    private final android.view.View.OnClickListener clickListener;
    /**
     * 0x1 marks the adapter, 0x2 the view model and 0x4 a full invalidation; the initial all-ones
     * value is replaced by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public MergeAccountBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {

        // A nine-slot array, indices 0 to 8, cast to concrete views in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 9, includes, viewIds));

    }

    @Override
    public void setLoginAdapter(com.symelix.android.mvvm.loginFeature.view.adapter.PrimaryEmailAdapter loginAdapter) {
        this.loginAdapter = loginAdapter;
        synchronized(this) {
            // Bit 0x1 passes only the 0x5 mask, so a new adapter reaches optionsList without
            // re-reading any text.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 passes only the 0x6 mask, so a new view model refreshes the four texts but
            // leaves the adapter as bound.
            mDirtyFlags |= 2L;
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
        // Both fields are copied once, so the whole pass works on one consistent pair even if a
        // setter runs meanwhile.
        com.symelix.android.mvvm.loginFeature.view.adapter.PrimaryEmailAdapter loginAdapter = this.loginAdapter;
        com.symelix.android.mvvm.loginFeature.viewmodel.LoginViewModel viewModel = this.viewModel;
        java.lang.String viewModelLoginResponseCommonConfigMergeDataMergePrimaryDataMergePrimaryBtn = null;
        com.symelix.android.mvvm.loginFeature.model.LoginResponseModel viewModelLoginResponse = null;
        java.lang.String viewModelFormatMergeMessage = null;
        com.symelix.android.mvvm.loginFeature.model.apimodel.MergePrimaryData viewModelLoginResponseCommonConfigMergeDataMergePrimaryData = null;
        java.lang.String viewModelGetFormattedMergeMobile = null;
        com.symelix.android.mvvm.loginFeature.model.apimodel.MergeData viewModelLoginResponseCommonConfigMergeData = null;
        java.lang.String viewModelLoginResponseCommonConfigMergeDataMergePrimaryDataMergePrimaryScreenStep = null;
        com.symelix.android.mvvm.loginFeature.model.apimodel.CommonConfig viewModelLoginResponseCommonConfig = null;

        // The view model is read on 0x2 or 0x4. A null viewModel leaves all four strings null. A
        // null link deeper in the chain leaves only the two mergePrimaryData strings null, because
        // formatMergeMessage and getFormattedMergeMobile are read straight from the view model.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loginResponse
                    viewModelLoginResponse = viewModel.getLoginResponse();
                    // read viewModel.formatMergeMessage()
                    viewModelFormatMergeMessage = viewModel.formatMergeMessage();
                    // read viewModel.getFormattedMergeMobile()
                    viewModelGetFormattedMergeMobile = viewModel.getFormattedMergeMobile();
                }


                if (viewModelLoginResponse != null) {
                    // read viewModel.loginResponse.commonConfig
                    viewModelLoginResponseCommonConfig = viewModelLoginResponse.getCommonConfig();
                }


                if (viewModelLoginResponseCommonConfig != null) {
                    // read viewModel.loginResponse.commonConfig.mergeData
                    viewModelLoginResponseCommonConfigMergeData = viewModelLoginResponseCommonConfig.getMergeData();
                }


                if (viewModelLoginResponseCommonConfigMergeData != null) {
                    // read viewModel.loginResponse.commonConfig.mergeData.mergePrimaryData
                    viewModelLoginResponseCommonConfigMergeDataMergePrimaryData = viewModelLoginResponseCommonConfigMergeData.getMergePrimaryData();
                }


                if (viewModelLoginResponseCommonConfigMergeDataMergePrimaryData != null) {
                    // read viewModel.loginResponse.commonConfig.mergeData.mergePrimaryData.mergePrimaryScreenStep
                    viewModelLoginResponseCommonConfigMergeDataMergePrimaryDataMergePrimaryScreenStep = viewModelLoginResponseCommonConfigMergeDataMergePrimaryData.getMergePrimaryScreenStep();
                    // read viewModel.loginResponse.commonConfig.mergeData.mergePrimaryData.mergePrimaryBtn
                    viewModelLoginResponseCommonConfigMergeDataMergePrimaryDataMergePrimaryBtn = viewModelLoginResponseCommonConfigMergeDataMergePrimaryData.getMergePrimaryBtn();
                }
        }
        // The listener is fixed after construction, so only invalidateAll (0x4) attaches it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelLoginResponseCommonConfigMergeDataMergePrimaryDataMergePrimaryBtn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelFormatMergeMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionTextView, viewModelLoginResponseCommonConfigMergeDataMergePrimaryDataMergePrimaryScreenStep);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.helperTextView, viewModelGetFormattedMergeMobile);
        }
        // For example, flags of 0x3 after both setters give 0x3 & 0x6 = 0x2, so the texts update;
        // 0x3 & 0x4 = 0, so the listener is skipped; and 0x3 & 0x5 = 0x1, so the adapter is
        // rebound.
        if ((dirtyFlags & 0x5L) != 0) {

            com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt.setRecyclerAdapter(this.optionsList, loginAdapter);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // A click with no view model set does nothing; the copy keeps the null check and the call
        // on one reference.
        com.symelix.android.mvvm.loginFeature.viewmodel.LoginViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.updateSecondaryEmailList();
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
                // Assigns 4 and drops a pending 0x1 or 0x2; this is harmless since 0x4 passes all
                // three masks.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): loginAdapter
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so this always reports no
        // change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 1 and 163 are the ids the two setters pass to notifyPropertyChanged; anything else
        // returns false without touching the binding.
        if (1 == variableId) {
            setLoginAdapter((com.symelix.android.mvvm.loginFeature.view.adapter.PrimaryEmailAdapter) variable);
        }
        else if (163 == variableId) {
            setViewModel((com.symelix.android.mvvm.loginFeature.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private MergeAccountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5 and 7 are LinearLayouts, 6, 2, 1 and 3 AppCompatTextViews, 8 the RadioGroup and
        // 4 the RecyclerView; slot 0 is the root kept here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.RadioGroup) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Clears the tags used during mapping; setRootTag ties the root back to this binding.
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.optionsList.setTag(null);
        this.rootLayout7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout7.setTag(null);
        this.actionTextView.setTag(null);
        this.helperTextView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new com.symelix.android.generated.callback.ClickCallback(this, 1);
        // Runs last, so the first pass has every view and the listener already assigned.
        invalidateAll();
    }

}
