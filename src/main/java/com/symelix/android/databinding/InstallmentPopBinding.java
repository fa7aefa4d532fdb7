package com.symelix.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment;
import com.symelix.android.mvvm.pop.viewmodel.CLPopPassbookPageViewModel;

/**
 * Binds one installment row from CLPopPassbookPageViewModel, using selectedIndex and maxCount.
 * Tapping payLayout forwards both values to onInstallmentClick.
 */
public class InstallmentPopBinding extends PopDetailBinding implements ClickCallback.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These slots (24 to 29) come after the slots of the bound views. They are passed to the
     * superclass but N never writes to them.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.symelix.android.R.id.barrier, 24);
        sViewsWithIds.put(com.symelix.android.R.id.date_lyt, 25);
        sViewsWithIds.put(com.symelix.android.R.id.text_layout, 26);
        sViewsWithIds.put(com.symelix.android.R.id.monthly_installments_text, 27);
        sViewsWithIds.put(com.symelix.android.R.id.installments_text, 28);
        sViewsWithIds.put(com.symelix.android.R.id.start_date_text, 29);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.view.View mboundView10;

    //Callback
    private final android.view.View.OnClickListener mCallback5;

    public InstallmentPopBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count of 30 must be above the highest slot used (29). Raise it whenever a slot
        // is added.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private InstallmentPopBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order. The slot numbers are
        // not sequential, so check both the slot and the type when editing.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.Barrier) bindings[24]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[28]
                , (android.view.View) bindings[9]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[4]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[12]
                , (android.view.View) bindings[23]
                , (android.widget.TextView) bindings[13]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[29]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
        );
        // Clears the tag on every view that N writes, plus the root mboundView0. The
        // reference-only views in slots 24 to 29 are left as they are.
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.escrowLayout.setTag(null);
        this.escrowLabel.setTag(null);
        this.lineView1.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.giftAmount.setTag(null);
        this.cashbackAmount.setTag(null);
        this.payByDateLayout.setTag(null);
        this.payInMonthLayout.setTag(null);
        this.label1Text.setTag(null);
        this.label2Text.setTag(null);
        this.label3Text.setTag(null);
        this.lineView2.setTag(null);
        this.readerText.setTag(null);
        this.nomineeLayout.setTag(null);
        this.note1Text.setTag(null);
        this.note2Text.setTag(null);
        this.hintText.setTag(null);
        this.helpText.setTag(null);
        this.rewardLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickCallback(this, 1);
        // Runs after mCallback5 is assigned. It sets bit 0x8, and the next executeBindings attaches mCallback5.
        invalidateAll();
    }

    /**
     * Returns true while any dirty bit is pending. The read takes the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces all flags with 0x8. That bit lies inside every mask in N (0xf, 0xe, 0xd), so the
     * next pass rewrites every view and attaches the listener.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
        }
        this.requestRebind();
    }

    /**
     * Starts with all bits set. The constructor's invalidateAll replaces this with 0x8, and either value
     * forces a full pass.
     */
    private long mDirtyFlags = -1;

    /**
     * Variable ids are 113 selectedIndex, 119 maxCount and 163 viewModel. Any other id returns
     * false. A value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (113 == variableId) {
            setSelectedIndex((java.lang.Integer) variable);
        } else if (119 == variableId) {
            setMaxCount((java.lang.Integer) variable);
        } else if (163 == variableId) {
            setViewModel((CLPopPassbookPageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Setters never compare old and new values, so setting the same value again still triggers a
     * pass.
     */
    @Override
    public void setSelectedIndex(java.lang.Integer SelectedIndex) {
        this.selectedIndex = SelectedIndex;
        // Set dirty flag
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notify
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public void setMaxCount(java.lang.Integer MaxCount) {
        this.maxCount = MaxCount;
        // Set dirty flag
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notify
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setViewModel(CLPopPassbookPageViewModel viewModel) {
        this.viewModel = viewModel;
        // Set dirty flag
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Notify
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    /**
     * Reports no field changes. Only the setters and invalidateAll set dirty bits, so changes inside the view
     * model show up only after a setter is called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Dirty bits: 0x1 selectedIndex, 0x2 maxCount, 0x4 viewModel, 0x8 listeners
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared under the lock. A setter that runs during this pass sets its
        // bit for the next pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once so the whole pass uses one consistent set of values.
        java.lang.Integer selectedIndex = this.selectedIndex;
        java.lang.Integer maxCount = this.maxCount;
        CLPopPassbookPageViewModel viewModel = this.viewModel;
        java.lang.String viewModelInfoText = null;
        boolean viewModelCompleted = false;
        boolean hasNext = false;
        boolean isLast = false;
        java.lang.String viewModelIndexText = null;
        int viewModelStatusVisibility = 0;
        java.lang.String viewModelInstallmentTitle = null;
        int viewModelPaidVisibility = 0;
        java.lang.String viewModelFooterText = null;
        java.lang.String viewModelInstallmentSubtitle = null;
        int viewModelPayVisibility = 0;
        java.lang.String viewModelFirstLabel = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelThirdLabel = null;
        int viewModelThirdSectionVisibility = 0;
        int viewModelSecondSectionVisibility = 0;
        int viewModelSummaryVisibility = 0;
        java.lang.String viewModelThirdValue = null;
        int viewModelFirstSectionVisibility = 0;
        java.lang.String viewModelFirstValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
            int selectedIndexValue = ViewDataBinding.safeUnbox(selectedIndex);
            int maxCountValue = ViewDataBinding.safeUnbox(maxCount);
            // Mask 0xd leaves out maxCount (0x2). indexText depends only on selectedIndex, so a
            // change to maxCount alone skips it.
            if ((dirtyFlags & 0xdL) != 0 && viewModel != null) {
                viewModelIndexText = viewModel.getIndexText(selectedIndexValue);
            }
            int viewModelInstallmentCount = 0;
            // These depend on both numbers, so they are recomputed whenever any bit is set.
            if (viewModel != null) {
                viewModelStatusVisibility = viewModel.getStatusVisibility(maxCountValue, selectedIndexValue);
                viewModelInstallmentCount = viewModel.getInstallmentCount(maxCountValue);
                viewModelInstallmentTitle = viewModel.getInstallmentTitle(maxCountValue, selectedIndexValue);
                viewModelPaidVisibility = viewModel.getPaidVisibility(maxCountValue, selectedIndexValue);
                viewModelCompleted = viewModel.isCompleted(maxCountValue, selectedIndexValue);
                viewModelInstallmentSubtitle = viewModel.getInstallmentSubtitle(maxCountValue, selectedIndexValue);
                viewModelPayVisibility = viewModel.getPayVisibility(maxCountValue, selectedIndexValue);
            }
            // Example: count 5 gives lastIndex 4. Selected 4 gives isLast true and hasNext false;
            // selected 2 gives the reverse. With no viewModel the count stays 0 and lastIndex is
            // -1.
            int lastIndex = viewModelInstallmentCount - 1;
            // the selected installment is the last of the list
            isLast = lastIndex == selectedIndexValue;
            hasNext = lastIndex != selectedIndexValue;
            // Mask 0xe leaves out selectedIndex (0x1). These depend only on maxCount, so a change
            // to selectedIndex alone leaves them untouched.
            if ((dirtyFlags & 0xeL) != 0 && viewModel != null) {
                viewModelInfoText = viewModel.getInfoText(maxCountValue);
                viewModelSummaryVisibility = viewModel.getSummaryVisibility(maxCountValue);
                viewModelThirdValue = viewModel.getThirdValue(maxCountValue);
                viewModelFooterText = viewModel.getFooterText(maxCountValue);
                viewModelFirstLabel = viewModel.getFirstLabel(maxCountValue);
                viewModelTitle = viewModel.getTitle(maxCountValue);
                viewModelThirdLabel = viewModel.getThirdLabel(maxCountValue);
                viewModelThirdSectionVisibility = viewModel.getThirdSectionVisibility(maxCountValue);
                viewModelSecondSectionVisibility = viewModel.getSecondSectionVisibility(maxCountValue);
                viewModelFirstValue = viewModel.getFirstValue(maxCountValue);
                viewModelFirstSectionVisibility = viewModel.getFirstSectionVisibility(maxCountValue);
            }
        }

        // With a null viewModel these views get null text and visibility 0, which is View.VISIBLE.
        if ((dirtyFlags & 0xeL) != 0) {
            this.container.setVisibility(viewModelSummaryVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.escrowLabel, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.giftAmount, viewModelInfoText);
            this.label1Text.setVisibility(viewModelFirstSectionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label1Text, viewModelFirstValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label2Text, viewModelFirstLabel);
            this.label2Text.setVisibility(viewModelFirstSectionVisibility);
            this.label3Text.setVisibility(viewModelFirstSectionVisibility);
            this.lineView2.setVisibility(viewModelSecondSectionVisibility);
            this.readerText.setVisibility(viewModelFirstSectionVisibility);
            this.nomineeLayout.setVisibility(viewModelSecondSectionVisibility);
            this.note1Text.setVisibility(viewModelThirdSectionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.note1Text, viewModelThirdValue);
            this.note2Text.setVisibility(viewModelThirdSectionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.note2Text, viewModelThirdLabel);
            this.hintText.setVisibility(viewModelThirdSectionVisibility);
            this.helpText.setVisibility(viewModelThirdSectionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardLabel, viewModelFooterText);
        }

        if ((dirtyFlags & 0xfL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelInstallmentTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelInstallmentSubtitle);
            // hasNext is always the negation of isLast, so exactly one of nextLine and
            // mboundView10 is set active.
            HtoDetailFragment.setActive(this.escrowLayout, viewModelCompleted);
            HtoDetailFragment.setActive(this.lineView1, hasNext);
            HtoDetailFragment.setActive(this.mboundView10, isLast);
            this.cashbackAmount.setVisibility(viewModelStatusVisibility);
            this.payByDateLayout.setVisibility(viewModelPaidVisibility);
            this.payInMonthLayout.setVisibility(viewModelPayVisibility);
        }

        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelIndexText);
        }

        // Only invalidateAll sets bit 0x8, so the listener is attached on full refreshes only.
        if ((dirtyFlags & 0x8L) != 0) {
            this.payInMonthLayout.setOnClickListener(mCallback5);
        }
    }

    // callback impls
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        java.lang.Integer maxCount = this.maxCount;
        // Fields are copied to locals, so a setter running at the same time cannot null viewModel
        // between the check and the call. The two Integers are passed through still boxed.
        java.lang.Integer selectedIndex = this.selectedIndex;
        CLPopPassbookPageViewModel viewModel = this.viewModel;
        if ((viewModel != null) ? true : false) {
            viewModel.onInstallmentClick(maxCount, selectedIndex);
        }
    }

}
