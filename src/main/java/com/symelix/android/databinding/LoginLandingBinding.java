package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symelix.android.R;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.loginFeature.model.LoginResponseModel;
import com.symelix.android.mvvm.loginFeature.model.apimodel.CommonConfig;
import com.symelix.android.mvvm.loginFeature.model.apimodel.MergeData;
import com.symelix.android.mvvm.loginFeature.model.apimodel.MergeLandingData;
import com.symelix.android.mvvm.loginFeature.model.apimodel.OrderDetailsList;
import com.symelix.android.mvvm.loginFeature.viewmodel.LoginViewModel;
import com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment;

/**
 * Binds the merge landing screen from a single LoginViewModel. Texts come from the view model and
 * from the merge landing config nested in its login response.
 */
public class LoginLandingBinding extends LoginFormBinding implements ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views have ids but no binding expressions. mapBindings places them at indexes 13–18,
     * so the parent gets references to them without tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.error_lyt, 13);
        sViewsWithIds.put(R.id.ic_info, 14);
        sViewsWithIds.put(R.id.plug, 15);
        sViewsWithIds.put(R.id.appointment_history_icon, 16);
        sViewsWithIds.put(R.id.xcl_pts_icon, 17);
        sViewsWithIds.put(R.id.email_mobile_icon, 18);
    }
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener2;
    // Constructor
    public LoginLandingBinding(final DataBindingComponent bindingComponent, final View root) {
        // 19 slots: the 13 tagged views at 0..12 plus the 6 id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LoginLandingBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[16]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (LinearLayout) bindings[11]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[10]
                , (AppCompatImageView) bindings[18]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[9]
                , (RelativeLayout) bindings[13]
                , (AppCompatImageButton) bindings[14]
                , (AppCompatTextView) bindings[1]
                , (AppCompatImageView) bindings[15]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (AppCompatImageView) bindings[17]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[7]
        );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.emailContainer.setTag(null);
        this.emailLabel.setTag(null);
        this.emailText.setTag(null);
        this.phoneLabel.setTag(null);
        this.phoneText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerText.setTag(null);
        this.termsText.setTag(null);
        this.forgotText.setTag(null);
        this.errorText.setTag(null);
        this.helperText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener1 = new com.symelix.android.generated.callback.ClickCallback(this, 1);
        // Ids 1 and 2 select the case in handleClick: 1 is the phone layout, 2 is the merge
        // landing button.
        clickListener2 = new com.symelix.android.generated.callback.ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void setViewModel(final LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 marks the view model. 0x2 is the invalidateAll bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        LoginViewModel viewModel = mViewModel;
        // viewModel.isNonCartNavigation() unboxed
        boolean viewModelIsMergeNonCart1 = false;
        String orderTitle = null;
        String orderSubtitle = null;
        String cartLandingCta = null;
        String phoneTitle = null;
        String phoneSubtitle = null;
        String viewModelGetNonCartMergeMessage = null;
        String mergeLandingTitle = null;
        String viewModelGetMergeProfileMessage = null;
        String xclTitle = null;
        String xclSubtitle = null;

        // Mask 0x3 covers both bits, so either a new view model or an invalidation re-walks the
        // whole chain.
        if ((dirtyFlags & 0x3L) != 0) {
                LoginResponseModel viewModelGetLoginResponseModel = null;
                Boolean viewModelIsMergeNonCart = null;
                CommonConfig config = null;
                MergeData mergeData = null;
                MergeLandingData mergeLandingData = null;
                OrderDetailsList orderDetailsList = null;

                // Every step is null-guarded. A null anywhere in viewModel, login response,
                // config, mergeData, mergeLandingData or orderDetailsList leaves the strings below
                // that point null, and those texts are then cleared.
                if (viewModel != null) {
                    // read viewModel.getLoginResponse()
                    viewModelGetLoginResponseModel = viewModel.getLoginResponse();
                    // read viewModel.getMergeLandingMessage()
                    viewModelGetNonCartMergeMessage = viewModel.getMergeLandingMessage();
                    // read viewModel.isNonCartNavigation()
                    viewModelIsMergeNonCart = viewModel.isNonCartNavigation();
                    // read viewModel.getMergeProfileMessage()
                    viewModelGetMergeProfileMessage = viewModel.getMergeProfileMessage();
                }

                if (viewModelGetLoginResponseModel != null) {
                    // read viewModel.getLoginResponse().commonConfig
                    config = viewModelGetLoginResponseModel.getCommonConfig();
                }
                // safeUnbox turns a null Boolean into false, so setVisible receives false when the
                // view model or its flag is null.
                viewModelIsMergeNonCart1 = ViewDataBinding.safeUnbox(viewModelIsMergeNonCart);

                if (config != null) {
                    // read config.mergeData
                    mergeData = config.getMergeData();
                }

                if (mergeData != null) {
                    // read mergeData.mergeLandingData
                    mergeLandingData = mergeData.getMergeLandingData();
                }

                if (mergeLandingData != null) {
                    cartLandingCta = mergeLandingData.getCartLandingCta();
                    orderDetailsList = mergeLandingData.getOrderDetailsList();
                    mergeLandingTitle = mergeLandingData.getMergeLandingTitle();
                }

                if (orderDetailsList != null) {
                    xclSubtitle = orderDetailsList.getXclSubtitle();
                    xclTitle = orderDetailsList.getXclTitle();
                    orderSubtitle = orderDetailsList.getOrderSubtitle();
                    phoneTitle = orderDetailsList.getPhoneTitle();
                    orderTitle = orderDetailsList.getOrderTitle();
                    phoneSubtitle = orderDetailsList.getPhoneSubtitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, orderTitle);
            TextViewBindingAdapter.setText(this.subtitleText, orderSubtitle);
            TextViewBindingAdapter.setText(this.emailLabel, cartLandingCta);
            HtoDetailFragment.setVisible(this.emailText, viewModelIsMergeNonCart1);
            TextViewBindingAdapter.setText(this.phoneLabel, phoneTitle);
            TextViewBindingAdapter.setText(this.phoneText, phoneSubtitle);
            TextViewBindingAdapter.setText(this.footerText, viewModelGetNonCartMergeMessage);
            TextViewBindingAdapter.setText(this.termsText, mergeLandingTitle);
            TextViewBindingAdapter.setText(this.forgotText, viewModelGetMergeProfileMessage);
            TextViewBindingAdapter.setText(this.errorText, xclTitle);
            TextViewBindingAdapter.setText(this.helperText, xclSubtitle);
        }
        // Listeners are wired only on invalidation. handleClick reads mViewModel at click time, so
        // a new view model needs no rewiring.
        if ((dirtyFlags & 0x2L) != 0) {
            this.emailContainer.setOnClickListener(clickListener2);
            this.emailText.setOnClickListener(clickListener1);
        }
    }
    @Override
    public final void handleClick(int sourceId, View view) {
        // An id other than 1 or 2 falls through and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                LoginViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model set, the tap is ignored.
                if (viewModelJavaLangObjectNull) {

                    viewModel.onCancelClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                LoginViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onMergePrimaryEmailClick();
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Pending flags become exactly 0x2. The data section tests 0x3, so this pass also
                // re-reads the view model.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    // setters
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only id 163 is accepted. Any other id returns false and leaves state unchanged.
            if (163 == variableId) {
                setViewModel((LoginViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

}
