/*
 * Fills a thank-you popup with plan, payment and contact text and images from a
 * CLPopThankYouPageViewModel, and reports clicks on five of its views back to that view model.
 * mapBindings collects 24 views. The private constructor passes 23 of them to PopShimmerBinding2,
 * binds a nested ContainerBinding for slot 16, and then calls invalidateAll to schedule the first
 * pass. Each pass reads all fourteen values from the view model together and writes them to the
 * views, while handleClick reads the view model only when a view is clicked.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters;

/**
 * Binds the thank-you popup to a CLPopThankYouPageViewModel. Dirty bits: 1 is the view model, 2 a
 * full invalidate.
 */
public class PopupThankYouBinding extends PopShimmerBinding2 implements com.symelix.android.generated.callback.ClickCallback.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Null when slot 16 holds no view, because DataBindingUtil.bind is called only on a non-null
     * entry.
     */
    @Nullable
    private final ContainerBinding containerBinding;
    private final View.OnClickListener onClickListener5;
    private final View.OnClickListener onClickListener3;
    private final View.OnClickListener onClickListener1;
    private final View.OnClickListener onClickListener4;
    private final View.OnClickListener onClickListener2;
    /**
     * Every read and write of the mask is synchronized on this binding.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 17 to 23 are views found by id that take part in no expression; slot 16 is the
        // nested container.
        sViewsWithIds.put(com.symelix.android.R.id.thank_u_page_lyt, 17);
        sViewsWithIds.put(com.symelix.android.R.id.gradient_layout, 18);
        sViewsWithIds.put(com.symelix.android.R.id.plan_layout, 19);
        sViewsWithIds.put(com.symelix.android.R.id.call_text, 20);
        sViewsWithIds.put(com.symelix.android.R.id.chat_text, 21);
        sViewsWithIds.put(com.symelix.android.R.id.mail_text, 22);
        sViewsWithIds.put(com.symelix.android.R.id.shimmer_plan, 23);
    }

    public PopupThankYouBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 24 is the array size, covering slots 0 through 23.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 24, sIncludes, sViewsWithIds));
    }

    private PopupThankYouBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view, @Nullable Object[] bindings) {
        // Slot 16 is not passed here; it becomes containerBinding below.
        super(bindingComponent, view, 0, (androidx.appcompat.widget.AppCompatButton) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (android.widget.TextView) bindings[20]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
                , (android.widget.TextView) bindings[8]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[5]
                , (android.widget.RelativeLayout) bindings[19]
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[15]
                , (com.symelix.android.mvvm.util.shimmer.ShimmerProgress) bindings[23]
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        );
        // All bits are set while the views are tagged; invalidateAll at the end resets the mask to
        // 2.
        this.mDirtyFlags = -1L;
        // Clears the tag that mapBindings used to find this view.
        this.actionButton.setTag(null);
        this.icon.setTag(null);
        this.secondaryIcon.setTag(null);
        this.priceText.setTag(null);
        this.discountText.setTag(null);
        this.originalPriceText.setTag(null);
        this.badgeIcon.setTag(null);
        this.stockText.setTag(null);
        this.deliveryText.setTag(null);
        this.ratingText.setTag(null);
        this.reviewText.setTag(null);
        Object containerViewTag = bindings[16];
        // The nested layout gets its own binding object, and this binding passes it no variables.
        this.containerBinding = (containerViewTag != null) ?
                androidx.databinding.DataBindingUtil.<ContainerBinding>bind((View) containerViewTag) : null;
        this.footerText.setTag(null);
        this.contentFrame.setTag(null);
        this.footerLayout.setTag(null);
        this.emptyText.setTag(null);
        this.closeIcon.setTag(null);
        // Lets DataBindingUtil find this binding from the root view.
        setRootTag(view);
        // Each callback number is both the handleClick case and the value forwarded to
        // setPaymentStatusCode.
        this.onClickListener5 = new com.symelix.android.generated.callback.ClickCallback(this, 5);
        this.onClickListener3 = new com.symelix.android.generated.callback.ClickCallback(this, 3);
        this.onClickListener1 = new com.symelix.android.generated.callback.ClickCallback(this, 1);
        this.onClickListener4 = new com.symelix.android.generated.callback.ClickCallback(this, 4);
        this.onClickListener2 = new com.symelix.android.generated.callback.ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 drops a pending bit 1; this does no harm, because 2 & 3 already reloads
            // every value.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True between any setter call and the next executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 163, the id that setViewModel reports, is accepted; any other id returns false
        // and nothing is stored.
        if (163 != variableId) {
            return false;
        } else {
            setViewModel((com.symelix.android.mvvm.pop.viewmodel.CLPopThankYouPageViewModel) variable);
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable com.symelix.android.mvvm.pop.viewmodel.CLPopThankYouPageViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // After a finished pass the mask becomes 1; 1 & 3 reloads the values, while 1 & 2 = 0
            // keeps the listeners already attached.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are tracked, so changes inside the view model reach the views only
        // through setViewModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Read and clear happen under one lock, so a bit set by a concurrent setter survives
            // for the next pass.
            this.mDirtyFlags = 0;
        }
        com.symelix.android.mvvm.pop.viewmodel.CLPopThankYouPageViewModel viewModel = this.viewModel;
        java.lang.String actionPaymentButtonText = null;
        java.lang.String iconViewStatusMessage = null;
        java.lang.String thankYouMessage = null;
        java.lang.String deliveryText = null;
        java.lang.String paymentDetailD = null;
        java.lang.String iconViewPaymentDetailC = null;
        java.lang.String confirmationText = null;
        java.lang.String confirmationTextPaymentDetailB = null;
        int closeIconViewVisibility = 0;
        java.lang.String confirmationTextBottomPopupCloseButtonText = null;
        java.lang.String walletTextPaymentDetailA = null;
        java.lang.String badgeIconImage = null;
        java.lang.String reviewMessage = null;
        java.lang.String emptyMessage = null;
        // Despite the name, this is only the mask test; the null check on the view model is the
        // second condition below.
        long dirtyFlagsAndViewModelNotNull = dirtyFlags & 3L;
        // With a null view model the locals keep null and 0, yet the final block still runs: it
        // clears every text and image and sets stockText's visibility to 0, which is View.VISIBLE.
        if (dirtyFlagsAndViewModelNotNull != 0 && viewModel != null) {
            // The local names do not follow their getters; each view gets whatever its local's
            // getter returned, for example originalPriceText shows getContactLabel and
            // actionButton shows getPaymentDetailB.
            actionPaymentButtonText = viewModel.getContactLabel();
            iconViewStatusMessage = viewModel.getStatusMessage();
            thankYouMessage = viewModel.getThankYouMessage();
            deliveryText = viewModel.getContactMessage();
            paymentDetailD = viewModel.getPlanDetailA();
            iconViewPaymentDetailC = viewModel.getPaymentDetailC();
            confirmationText = viewModel.getMonthlyPlanText();
            confirmationTextPaymentDetailB = viewModel.getPaymentDetailB();
            closeIconViewVisibility = viewModel.getVisibility();
            confirmationTextBottomPopupCloseButtonText = viewModel.getPlanDetailB();
            walletTextPaymentDetailA = viewModel.getPaymentDetailA();
            badgeIconImage = viewModel.getPlanDetailD();
            reviewMessage = viewModel.getPlanIdText();
            emptyMessage = viewModel.getCustomerMessage();
        }
        // Click listeners are attached only on the first binding pass
        if ((dirtyFlags & 2) != 0) {
            // Callback numbers map to views as follows: 1 footerText, 2 actionButton, 3 icon, 4
            // secondaryIcon, 5 badgeIcon.
            this.actionButton.setOnClickListener(this.onClickListener2);
            this.icon.setOnClickListener(this.onClickListener3);
            this.secondaryIcon.setOnClickListener(this.onClickListener4);
            this.badgeIcon.setOnClickListener(this.onClickListener5);
            this.footerText.setOnClickListener(this.onClickListener1);
        }
        if (dirtyFlagsAndViewModelNotNull != 0) {
            TextViewBindingAdapter.setText(this.actionButton, confirmationTextPaymentDetailB);
            // Four image views get their values through the project's
            // TextBindingAdapters.setImageUrl, fed from getPlanDetailA, getPlanDetailB,
            // getPlanDetailD and getPaymentDetailA.
            TextBindingAdapters.setImageUrl(this.icon, paymentDetailD);
            TextBindingAdapters.setImageUrl(this.secondaryIcon, confirmationTextBottomPopupCloseButtonText);
            TextViewBindingAdapter.setText(this.priceText, iconViewStatusMessage);
            TextViewBindingAdapter.setText(this.discountText, confirmationText);
            TextViewBindingAdapter.setText(this.originalPriceText, actionPaymentButtonText);
            TextBindingAdapters.setImageUrl(this.badgeIcon, badgeIconImage);
            // The int from getVisibility goes straight to setVisibility, so it should be one of
            // View's VISIBLE, INVISIBLE or GONE constants.
            this.stockText.setVisibility(closeIconViewVisibility);
            TextViewBindingAdapter.setText(this.stockText, thankYouMessage);
            TextViewBindingAdapter.setText(this.deliveryText, deliveryText);
            TextViewBindingAdapter.setText(this.ratingText, iconViewPaymentDetailC);
            TextViewBindingAdapter.setText(this.reviewText, reviewMessage);
            TextViewBindingAdapter.setText(this.emptyText, emptyMessage);
            TextBindingAdapters.setImageUrl(this.closeIcon, walletTextPaymentDetailA);
        }
    }

    @Override
    public final void handleClick(int viewId, View view) {
        com.symelix.android.mvvm.pop.viewmodel.CLPopThankYouPageViewModel viewModel;
        // Every case forwards its own number to setPaymentStatusCode. A null view model makes the click
        // do nothing.
        switch (viewId) {
            case 1 :
                viewModel = this.viewModel;
                if ((viewModel != null ? 1 : 0) != 0) {
                    viewModel.setPaymentStatusCode(1);
                    return;
                }
                return;
            case 2 :
                viewModel = this.viewModel;
                if ((viewModel != null ? 1 : 0) != 0) {
                    viewModel.setPaymentStatusCode(2);
                    return;
                }
                return;
            case 3 :
                viewModel = this.viewModel;
                if ((viewModel != null ? 1 : 0) != 0) {
                    viewModel.setPaymentStatusCode(3);
                    return;
                }
                return;
            case 4 :
                viewModel = this.viewModel;
                if ((viewModel != null ? 1 : 0) != 0) {
                    viewModel.setPaymentStatusCode(4);
                    return;
                }
                return;
            case 5 :
                viewModel = this.viewModel;
                if ((viewModel != null ? 1 : 0) != 0) {
                    viewModel.setPaymentStatusCode(5);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
