/*
 * Binds a passbook-style page. Texts and visibilities of several views come from the view model,
 * two lists get adapters, and two views route taps to the view model. Each setter raises one bit
 * in mDirtyFlags and requests a rebind. executeBindings snapshots the bits and reads every
 * view-model value in one block when the view-model bit or full-refresh bit is set. No LiveData is
 * observed, so the values refresh only when the view model is set again or invalidateAll runs. Two
 * included layouts are bound in the constructor and kept as child bindings.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.mvvm.util.shimmer.ShimmerProgress;

public class PopBinding3 extends PopShimmerBinding implements com.symelix.android.generated.callback.ClickCallback.ClickHandler  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views without binding expressions are found by resource id and placed in slots 15 to 18.
        sViewsWithIds.put(R.id.plan_layout_section, 15);
        sViewsWithIds.put(R.id.shimmer_plan, 16);
        sViewsWithIds.put(R.id.faq_layout_section, 17);
        sViewsWithIds.put(R.id.shimmer_faq, 18);
    }
    // views
    private final NestedScrollView scrollRoot;
    /**
     * Child binding for the included layout in slot 14, or null when that slot is empty.
     */
    private final FaqItemBinding3 faqBinding;
    private final TextView phoneText;
    private final ImageView iconView;
    /**
     * Child binding for the included layout in slot 13, or null when that slot is empty.
     */
    private final PlanOptionsBinding planBinding;
    // listeners
    private final android.view.View.OnClickListener footerClickListener;
    private final android.view.View.OnClickListener actionClickListener;

    public PopBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private PopBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means there are no observed fields, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (FrameLayout) bindings[17]
            , (View) bindings[7]
            , (LinearLayout) bindings[3]
            , (AppCompatButton) bindings[5]
            , (FrameLayout) bindings[15]
            , (RecyclerView) bindings[11]
            , (RecyclerView) bindings[8]
            , (ShimmerProgress) bindings[18]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[9]
            , (ShimmerProgress) bindings[16]
            , (TextView) bindings[10]
            );
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.divider.setTag(null);
        this.scrollRoot = (NestedScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        Object fContainingBinding_14 = bindings[14];
        // The slot holds the included layout's root view, and bind builds its binding from that
        // view.
        this.faqBinding = fContainingBinding_14 != null ? FaqItemBinding3.bind((android.view.View) fContainingBinding_14) : null;
        this.phoneText = (TextView) bindings[4];
        this.phoneText.setTag(null);
        this.iconView = (ImageView) bindings[6];
        this.iconView.setTag(null);
        Object fContainingBinding_13 = bindings[13];
        this.planBinding = fContainingBinding_13 != null ? PlanOptionsBinding.bind((android.view.View) fContainingBinding_13) : null;
        this.footerLayout.setTag(null);
        this.actionButton.setTag(null);
        this.primaryList.setTag(null);
        this.secondaryList.setTag(null);
        this.firstContainer.setTag(null);
        this.secondContainer.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        footerClickListener = new com.symelix.android.generated.callback.ClickCallback(this, 2);
        actionClickListener = new com.symelix.android.generated.callback.ClickCallback(this, 1);
        // Runs after both listeners exist, since the first pass sets them on actionButton and
        // footerText.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 matches masks 0xc, 0x8, 0xa and 0x9, so the one pass after invalidateAll
                // updates every bound view and attaches both listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable ids 118, 36 and 163 go to their setters. Any other id returns false and stores
        // nothing.
        if (118 == variableId) {
            setPrimaryAdapter((com.symelix.android.mvvm.pop.view.adapter.PassbookPlanAdapter) variable);
        }
        else if (36 == variableId) {
            setSecondaryAdapter((com.symelix.android.mvvm.pop.view.adapter.PassbookFaqAdapter) variable);
        }
        else if (163 == variableId) {
            setViewModel((com.symelix.android.mvvm.pop.viewmodel.CLPopPassbookPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSecondaryAdapter(com.symelix.android.mvvm.pop.view.adapter.PassbookFaqAdapter SecondaryAdapter) {
        this.mSecondaryAdapter = SecondaryAdapter;
        synchronized(this) {
            // Bit 0x2 matches only masks 0xa below, so setting this adapter re-runs just one list
            // block.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setPrimaryAdapter(com.symelix.android.mvvm.pop.view.adapter.PassbookPlanAdapter PrimaryAdapter) {
        this.mPrimaryAdapter = PrimaryAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    public void setViewModel(com.symelix.android.mvvm.pop.viewmodel.CLPopPassbookPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is inside mask 0xc, so a new view model re-reads all nine values and
            // reapplies them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are snapshotted and cleared under the lock, so a setter call during this pass
        // raises bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.symelix.android.mvvm.pop.view.adapter.PassbookPlanAdapter primaryAdapter = this.mPrimaryAdapter;
        java.lang.String viewModelCustomerEmail = null;
        com.symelix.android.mvvm.pop.view.adapter.PassbookFaqAdapter secondaryAdapter = this.mSecondaryAdapter;
        int viewModelEmptyActiveVisibility = 0;
        java.lang.String viewModelCustomerName = null;
        int viewModelEmptyStateVisibility = 0;
        int viewModelInactiveVisibility = 0;
        java.lang.String viewModelCustomerPhone = null;
        com.symelix.android.mvvm.pop.viewmodel.CLPopPassbookPageViewModel viewModel = this.mViewModel;
        java.lang.String viewModelPaymentFailedMessage = null;
        int viewModelFailureVisibility = 0;
        int viewModelAccountVisibility = 0;

        // Mask 0xc is the view-model bit 0x4 or the full-refresh bit 0x8. When the view model is
        // null, every visibility stays 0, which is View.VISIBLE, and every text stays null, so all
        // views given a visibility here are shown.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.failureVisibility
                    viewModelFailureVisibility = viewModel.getFailureVisibility();
                    // read viewModel.accountVisibility
                    viewModelAccountVisibility = viewModel.getAccountVisibility();
                    // read viewModel.emptyStateVisibility
                    viewModelEmptyStateVisibility = viewModel.getEmptyStateVisibility();
                    // read viewModel.inactiveVisibility
                    viewModelInactiveVisibility = viewModel.getInactiveVisibility();
                    // read viewModel.customerPhone
                    viewModelCustomerPhone = viewModel.getCustomerPhone();
                    // read viewModel.paymentFailedMessage
                    viewModelPaymentFailedMessage = viewModel.getPaymentFailedMessage();
                    // read viewModel.customerEmail
                    viewModelCustomerEmail = viewModel.getCustomerEmail();
                    // read viewModel.emptyActiveVisibility
                    viewModelEmptyActiveVisibility = viewModel.getEmptyActiveVisibility();
                    // read viewModel.customerName
                    viewModelCustomerName = viewModel.getCustomerName();
                }
        }
        // Same mask as the read block, so the values read above are applied in the same pass that
        // read them.
        if ((dirtyFlags & 0xcL) != 0) {

            this.container.setVisibility(viewModelFailureVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelPaymentFailedMessage);
            this.divider.setVisibility(viewModelEmptyActiveVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, viewModelCustomerPhone);
            com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters.loadImage(this.iconView, viewModelCustomerName);
            this.iconView.setVisibility(viewModelEmptyStateVisibility);
            this.footerLayout.setVisibility(viewModelAccountVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, viewModelCustomerEmail);
            this.secondaryList.setVisibility(viewModelInactiveVisibility);
        }
        // Listeners are set only on a full refresh. handleClick reads mViewModel at tap time, so
        // changing the view model needs no re-attach.
        if ((dirtyFlags & 0x8L) != 0) {

            this.actionButton.setOnClickListener(this.actionClickListener);
            this.footerText.setOnClickListener(this.footerClickListener);
        }
        // 0xa is the secondary-adapter bit 0x2 plus full refresh. Setting only the primary adapter
        // (0x1) skips this block and runs only the 0x9 block below.
        if ((dirtyFlags & 0xaL) != 0) {

            com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt.setRecyclerAdapter(this.primaryList, secondaryAdapter);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt.setRecyclerAdapter(this.secondaryList, primaryAdapter);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId 1 comes from actionClickListener on actionButton, and 2 from
        // footerClickListener on footerText. Each passes its own fixed value to updateActionState
        // and does nothing when no view model is set; other ids fall through.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.symelix.android.mvvm.pop.viewmodel.CLPopPassbookPageViewModel viewModel = this.mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.updateActionState(6);
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.symelix.android.mvvm.pop.viewmodel.CLPopPassbookPageViewModel viewModel = this.mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.updateActionState(1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): primaryAdapter
        flag 1 (0x2L): secondaryAdapter
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
