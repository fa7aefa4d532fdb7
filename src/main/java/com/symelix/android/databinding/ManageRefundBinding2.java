/*
 * Binds a ManageRefundViewModel to a refund screen built from a scroll view, two step panels, four
 * included sub-layouts, two buttons and several text and image views. setViewModel and
 * invalidateAll set a bit in dirtyFlags and request a rebind, and each LiveData or observable the
 * view model exposes is registered under a local field id n, whose change sets bit 1<<n through
 * onFieldChange. executeBindings then takes and clears those bits, re-reads only the values their
 * masks cover, derives visibilities, drawables and paddings, writes them to the views and finally
 * runs the included bindings. Two inverse listeners copy edited text back into view-model
 * LiveData, and two click callbacks reach the view model through handleClick.
 */
package com.symelix.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.symelix.android.R;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.managerefund.view.viewmodel.ManageRefundViewModel;

import java.util.List;

/**
 * Implements ClickCallback.ClickHandler so the two ClickCallback listeners built in the
 * constructor come back into handleClick carrying their id.
 */
public class ManageRefundBinding2 extends ManageRefundBinding implements ClickCallback.ClickHandler {

    /**
     * Describes which included layouts sit inside which bound views; filled once in the static
     * block and handed to mapBindings by every constructor call.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots of the bindings array for views found by id rather than by tag; here
     * only the progress bar, which lands in slot 19.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * rootLayout, containerLayout, labelTextView and valueTextView are slots 0, 1, 10 and 6 of the
     * bindings array, kept in this class instead of being passed to the superclass constructor.
     */
    private final ScrollView rootLayout;
    private final ConstraintLayout containerLayout;
    private final AppCompatTextView labelTextView;
    private final AppCompatTextView valueTextView;
    /**
     * ClickCallback with id 1; attached to submitButton on the invalidateAll pass, so its clicks
     * reach case 1 of handleClick.
     */
    private final android.view.View.OnClickListener clickListener1;
    /**
     * ClickCallback with id 2; attached to cancelButton on the invalidateAll pass, so its clicks
     * reach case 2 of handleClick.
     */
    private final android.view.View.OnClickListener clickListener2;
    // Writes the edited text of valueTextView back into the view model.
    private InverseBindingListener accountNameListener = new InverseBindingListener() {
        // Runs whenever valueTextView's text changes, because executeBindings installs this
        // listener as the text watcher's attribute-changed callback.
        @Override
        public void onChange() {
            // The text is read when the change fires, not when the listener is built, so it does
            // not matter that valueTextView is assigned later in the constructor.
            String accountName = TextViewBindingAdapter.getTextString(valueTextView);
            // mViewModel is read at each change, so edits go to whichever model setViewModel last
            // stored; with no model the edit is dropped.
            ManageRefundViewModel viewModel = com.symelix.android.databinding.ManageRefundBinding2.this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.addBankLabel
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddBankLabel = null;
            if (viewModelJavaLangObjectNull) {

                viewModelAddBankLabel = viewModel.getAddBankLabel();
            }
            // Writes only when both the model and its addBankLabel LiveData exist; setValue is the
            // main-thread setter, which fits because text watchers fire on the UI thread.
            if ((viewModelJavaLangObjectNull) && (viewModelAddBankLabel != null)) {
                // The new value comes back through registration 3, bit 0x8, and executeBindings
                // sets it on valueTextView again; TextViewBindingAdapter.setText leaves unchanged
                // text alone, so the round trip ends there.
                viewModelAddBankLabel.setValue(accountName);
            }
        }
    };
    // Writes the edited text of titleText back into the view model.
    private InverseBindingListener bankNameListener = new InverseBindingListener() {
        // Runs whenever titleText's text changes, installed the same way as the other inverse
        // listener.
        @Override
        public void onChange() {
            // titleText is the view that executeBindings fills from timeNotice, so this listener
            // makes that text two-way.
            String bankName = TextViewBindingAdapter.getTextString(titleText);
            // Like the other listener, a null model means the edit is not stored anywhere.
            ManageRefundViewModel viewModel = com.symelix.android.databinding.ManageRefundBinding2.this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.timeNotice
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTimeNotice = null;
            if (viewModelJavaLangObjectNull) {

                viewModelTimeNotice = viewModel.getTimeNotice();
            }
            // The write reaches registration 10, bit 0x400, whose rebind sets the same text on
            // titleText again and stops there because the text is unchanged.
            if ((viewModelJavaLangObjectNull) && (viewModelTimeNotice != null)) {
                viewModelTimeNotice.setValue(bankName);
            }
        }
    };
    /**
     * Bits 0 to 20 mean local field id n changed (bit 1<<n), 0x200000 means a new view model and
     * 0x400000 a full invalidate. The initial -1 is replaced by invalidateAll in the constructor
     * before any bind runs.
     */
    private long dirtyFlags = -1;
    /**
     * The field itself is only ever set to -1 here and to 0 by invalidateAll and executeBindings;
     * inside executeBindings its local copy collects the secondary bits that choose which
     * dependent values to read.
     */
    private long dirtyFlags2 = -1;

    static {
        // Sized 20, one entry per slot of the bindings array that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // Slot 7, a ConstraintLayout, holds the add_account_layout and bank_detail_layout
        // includes, whose bindings go into slots 15 and 16.
        sIncludes.setIncludes(
                7,
                new String[]{"add_account_layout", "bank_detail_layout"},
                new int[]{15, 16},
                new int[]{
                        R.layout.add_account_layout,
                        R.layout.bank_detail_layout});
        // Slot 11 holds the add_upi_layout and upi_detail_layout includes, bound into slots 17 and
        // 18.
        sIncludes.setIncludes(
                11,
                new String[]{"add_upi_layout", "upi_detail_layout"},
                new int[]{17, 18},
                new int[]{
                        R.layout.add_upi_layout,
                        R.layout.upi_detail_layout});
        sViewsWithIds = new SparseIntArray();
        // The progress bar is located by its id and placed in slot 19, the last of the 20 slots.
        sViewsWithIds.put(R.id.progress_bar, 19);
    }

    /**
     * mapBindings walks the view tree under root and returns an Object[20] of views and included
     * bindings indexed by slot; the private constructor casts those slots into typed fields.
     */
    public ManageRefundBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ManageRefundBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 21 is the count of local field ids, 0 through 20, that onFieldChange dispatches; the
        // slot indices passed here must agree with sIncludes, sViewsWithIds and the layout, or the
        // casts fail.
        super(bindingComponent, root, 21
                , (com.symelix.android.databinding.ManageRefundBinding3) bindings[15]
                , (com.symelix.android.databinding.ManageRefundBinding4) bindings[17]
                , (com.symelix.android.databinding.ManageRefundBinding6) bindings[16]
                , (androidx.appcompat.widget.AppCompatButton) bindings[12]
                , (androidx.appcompat.widget.AppCompatButton) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.ProgressBar) bindings[19]
                , (android.widget.RelativeLayout) bindings[14]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (com.symelix.android.databinding.RefundViewBinding) bindings[18]
        );
        // setContainedBinding makes this binding the parent of each included one, so their rebind
        // requests go through this binding.
        this.setContainedBinding(includedHeader);
        this.setContainedBinding(includedStatus);
        this.setContainedBinding(includedFooter);
        // Clearing the tags removes the markers mapBindings matched on once the views have been
        // stored in fields.
        this.cancelButton.setTag(null);
        this.submitButton.setTag(null);
        this.contentLayout.setTag(null);
        this.summaryLayout.setTag(null);
        this.buttonsLayout.setTag(null);
        this.stepOneLayout.setTag(null);
        this.stepTwoLayout.setTag(null);
        // Slot 0 is the root ScrollView itself.
        this.rootLayout = (android.widget.ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.labelTextView = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.labelTextView.setTag(null);
        this.valueTextView = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.valueTextView.setTag(null);
        this.overlayLayout.setTag(null);
        this.statusIcon.setTag(null);
        this.arrowIcon.setTag(null);
        this.titleText.setTag(null);
        this.setContainedBinding(includedDetails);
        // Stores this binding on the root view so it can be found again from that view.
        this.setRootTag(root);
        // Ids 1 and 2 are the ones handleClick switches on.
        this.clickListener1 = new ClickCallback(this, 1);
        // Both callbacks share this binding as handler; only the id passed here tells handleClick
        // which view was clicked.
        this.clickListener2 = new ClickCallback(this, 2);
        // Replaces the initial -1 flags with 0x400000 and schedules the first bind, which is the
        // only pass that attaches the click listeners and text watchers.
        invalidateAll();
    }

    /**
     * Each onChange method handles one local field id: fieldId 0 is the all-properties id that
     * LiveData and observable callbacks report, so it sets that id's bit and returns true to ask
     * for a rebind, while any other fieldId returns false. Id 0 is the ManageRefundBinding3
     * include; its bit 0x1 lies outside the 0x7bfe7e mask in executeBindings, so the pass only
     * re-runs the included bindings.
     */
    private boolean onChangeAddAccountLayout(ManageRefundBinding3 AddAccountLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 18, the ManageRefundBinding4 include; bit 0x40000 is also outside the 0x7bfe7e
     * mask, so no view-model value is re-read.
     */
    private boolean onChangeAddUpiLayout(ManageRefundBinding4 AddUpiLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 8, the ManageRefundBinding6 include; bit 0x100 reads no view-model values and
     * only leads to the included bindings running again.
     */
    private boolean onChangeBankDetailLayout(ManageRefundBinding6 BankDetailLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 7, the RefundViewBinding include; like the other includes, bit 0x80 triggers no
     * view-model reads.
     */
    private boolean onChangeUpiDetailLayout(RefundViewBinding UpiDetailLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 3, registered on getAddBankLabel(); bit 0x8 re-reads that label and sets it on
     * valueTextView.
     */
    private boolean onChangeViewModelAccountName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccountName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 5, registered on getAddUpiLabel(); bit 0x20 re-reads it for labelTextView.
     */
    private boolean onChangeViewModelLabelText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLabelText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 6, registered on getVerifyButtonLabel(); bit 0x40 refreshes cancelButton's text.
     */
    private boolean onChangeViewModelButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 20, registered on getBankFormVisible(); bit 0x100000 is part of the masks for
     * the cancel and submit button decisions.
     */
    private boolean onChangeViewModelEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 4, registered on getBankSaved(); bit 0x10 re-reads it for header, footer and
     * summary visibility.
     */
    private boolean onChangeViewModelBankSaved(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBankSaved, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 14, a second registration on getBankSaved(); bit 0x4000 drives statusIcon
     * visibility and contentLayout's background.
     */
    private boolean onChangeViewModelBankSavedIcon(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBankSavedIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1, registered on isBankMode(); bit 0x2 feeds statusIcon's drawable,
     * contentLayout's background and the cancel decision.
     */
    private boolean onChangeViewModelExpanded(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 9, a second registration on isBankMode(); bit 0x200 drives only summaryLayout's
     * visibility.
     */
    private boolean onChangeViewModelVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2, registered on getUpiSaved(); bit 0x4 drives paddings, arrowIcon and the
     * status and details includes, plus stepOneLayout.
     */
    private boolean onChangeViewModelSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 19, a second registration on getUpiSaved(); bit 0x80000 affects only
     * stepTwoLayout's background.
     */
    private boolean onChangeViewModelUpiSavedExpand(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelUpiSavedExpand, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 13, registered on getBankConfirmed(); bit 0x2000 feeds stepOneLayout,
     * arrowIcon's drawable and the cancel decision.
     */
    private boolean onChangeViewModelChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 15, a second registration on getBankConfirmed(); bit 0x8000 affects only
     * stepTwoLayout's background.
     */
    private boolean onChangeViewModelBankConfirmedExpand(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBankConfirmedExpand, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 12, registered on getPendingMessage(); bit 0x1000 re-runs setOrderIds on
     * buttonsLayout and re-reads the order id list.
     */
    private boolean onChangeViewModelDetail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 10, registered on getTimeNotice(); bit 0x400 refreshes titleText.
     */
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 16, registered on getErrorNote(); bit 0x10000 refreshes submitButton's text.
     */
    private boolean onChangeViewModelHint(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 17, the ObservableBoolean from getSaveEnabled(); bit 0x20000 feeds statusIcon's
     * drawable and submitButton's visibility.
     */
    private boolean onChangeViewModelObservable(ObservableBoolean ViewModelObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 11, registered on getVerifyEnabled(); bit 0x800 swaps the visibility of
     * containerLayout and overlayLayout.
     */
    private boolean onChangeViewModelVerifyEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVerifyEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the model, then sets bit 0x200000, which every view-model mask includes, so the next
     * pass re-reads and re-registers all values against the new model. Property id 163 is
     * announced to this binding's own observers, and requestRebind schedules the pass.
     */
    @Override
    public void setViewModel(ManageRefundViewModel Viewmodel) {
        this.mViewModel = Viewmodel;
        synchronized (this) {
            dirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    /**
     * Runs in two phases: first each dirty value is read and registered and decisions that depend
     * on it are made, then each view is written only if a mask covering its inputs is set.
     * Conditions that combine two values read the second one only when the first does not settle
     * the result, marking that need with extra bits in the local flag copies.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        long dirtyFlags2;
        // Snapshots and clears both flag fields under the lock; a change arriving during the pass
        // sets a fresh bit and asks for another rebind, so it is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
            dirtyFlags2 = this.dirtyFlags2;
            this.dirtyFlags2 = 0L;
        }
        // The model is read once, so the whole pass works against the same instance.
        ManageRefundViewModel viewModel = this.mViewModel;
        // Visibility values follow View constants: 0 is VISIBLE and 8 is GONE.
        int goneVisibility = 8;
        Boolean bankSavedValue;
        LiveData isBankModeData;
        boolean isBankModeForSummary;
        boolean isBankSavedForIcon;
        Boolean bankSavedForIconValue;
        LiveData bankSavedForIconData;
        boolean isBankConfirmedForExpand;
        int orderIdsSize;
        int hasOrderIds;
        Boolean upiSavedValue;
        Drawable arrowIconDrawable;
        int containerVisibility;
        int buttonsLayoutVisibility;
        int detailsVisibility;
        String verifyButtonLabel;
        boolean isBankMode;
        boolean isBankConfirmed;
        String addBankLabel;
        int statusVisibility;
        String timeNotice;
        String addUpiLabel;
        Boolean isBankModeValue;
        int headerVisibility;
        float labelDimension;
        float valueDimension;
        LiveData upiSavedData;
        boolean isUpiSaved;
        int footerVisibility;
        int overlayVisibility;
        boolean isBankSaved;
        String pendingMessage;
        String errorNote;
        LiveData bankSavedData;
        List<String> orderIds;
        // 0x7bfe7e covers bits 1 to 6, 9 to 17 and 19 to 22; bits 0, 7, 8 and 18 come from the
        // included bindings, so changes there take the else branch and write nothing but the
        // included bindings.
        if ((0x7bfe7eL & dirtyFlags) != 0L) {
            // isBankMode is needed for the status icon (0x620002), the content background
            // (0x604002) and the cancel decision, so its own bit, bankSaved's 0x4000 and
            // saveEnabled's 0x20000 all bring it in.
            if ((dirtyFlags & 0x624002L) != 0L) {
                if (viewModel != null) {
                    isBankModeData = viewModel.isBankMode();
                } else {
                    isBankModeData = null;
                }
                // Moves observation for local field 1 to the current LiveData, or drops it when
                // there is none, so later changes arrive as bit 0x2.
                updateLiveDataRegistration(1, isBankModeData);
                if (isBankModeData != null) {
                    isBankModeValue = (Boolean) isBankModeData.getValue();
                } else {
                    isBankModeValue = null;
                }
                // safeUnbox turns null into false, so a missing model or an unset value counts as
                // not bank mode.
                isBankMode = ViewDataBinding.safeUnbox(isBankModeValue);
                if ((dirtyFlags & 0x620002L) != 0L) {
                    // When bank mode is true, the higher bit set here later asks for saveEnabled,
                    // the second operand of the status icon condition.
                    dirtyFlags |= isBankMode ? 281474976710656L : 140737488355328L;
                }
                // When bank mode is false, flags2 bit 0x20000 asks for bankSaved under id 14,
                // because contentLayout expands if either is true.
                if ((dirtyFlags & 0x604002L) != 0L) {
                    if (isBankMode) {
                        dirtyFlags2 |= 0x40000L;
                    } else {
                        dirtyFlags2 |= 0x20000L;
                    }
                }
            } else {
                isBankModeData = null;
                isBankModeValue = null;
                isBankMode = false;
            }
            // UPI-saved state drives both paddings, arrowIcon, the status and details includes,
            // and stepOneLayout.
            long upiSavedDirty = dirtyFlags & 0x600004L;
            if (upiSavedDirty != 0L) {
                if (viewModel != null) {
                    upiSavedData = viewModel.getUpiSaved();
                } else {
                    upiSavedData = null;
                }
                updateLiveDataRegistration(2, upiSavedData);
                if (upiSavedData != null) {
                    upiSavedValue = (Boolean) upiSavedData.getValue();
                } else {
                    upiSavedValue = null;
                }
                isUpiSaved = ViewDataBinding.safeUnbox(upiSavedValue);
                if (upiSavedDirty != 0L) {
                    long newFlags2;
                    long extraFlags2;
                    if (isUpiSaved) {
                        // When UPI is saved, flags2 bit 1 asks for the order ids to be counted,
                        // because arrowIcon hides only when UPI is saved and the list is empty.
                        dirtyFlags = dirtyFlags | 0x100000000L | 0x400000000000L;
                        newFlags2 = dirtyFlags2 | 1L | 4L;
                        extraFlags2 = 16384L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x80000000L | 0x200000000000L | 0x8000000000000000L;
                        newFlags2 = dirtyFlags2 | 2L;
                        extraFlags2 = 8192L;
                    }
                    dirtyFlags2 = newFlags2 | extraFlags2;
                }
                // Both text views get dp_16 top padding when UPI is saved and dp_8 otherwise.
                labelDimension = labelTextView.getResources()
                        .getDimension(isUpiSaved ? R.dimen.dp_16 : R.dimen.dp_8);
                valueDimension = valueTextView.getResources()
                        .getDimension(isUpiSaved ? R.dimen.dp_16 : R.dimen.dp_8);
                // The details include shows and the status include hides when UPI is saved; an
                // unsaved state flips both.
                if (isUpiSaved) {
                    detailsVisibility = 0;
                } else {
                    detailsVisibility = 8;
                }
                if (isUpiSaved) {
                    statusVisibility = 8;
                } else {
                    statusVisibility = 0;
                }
            } else {
                // Defaults in these else branches never reach a view: every view write below
                // checks a mask that contains this block's mask, so it is skipped too.
                valueDimension = 0.0F;
                upiSavedValue = null;
                upiSavedData = null;
                isUpiSaved = false;
                detailsVisibility = 0;
                labelDimension = 0.0F;
                statusVisibility = 0;
            }
            // addBankLabel becomes valueTextView's text.
            if ((dirtyFlags & 0x600008L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getAddBankLabel();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                if (liveData != null) {
                    addBankLabel = (String) liveData.getValue();
                } else {
                    addBankLabel = null;
                }
            } else {
                addBankLabel = null;
            }
            // bankSaved under id 4 decides header and footer visibility and may be reused for the
            // summary.
            long bankSavedDirty = dirtyFlags & 0x600010L;
            if (bankSavedDirty != 0L) {
                if (viewModel != null) {
                    bankSavedData = viewModel.getBankSaved();
                } else {
                    bankSavedData = null;
                }
                updateLiveDataRegistration(4, bankSavedData);
                if (bankSavedData != null) {
                    bankSavedValue = (Boolean) bankSavedData.getValue();
                } else {
                    bankSavedValue = null;
                }
                isBankSaved = ViewDataBinding.safeUnbox(bankSavedValue);
                if (bankSavedDirty != 0L) {
                    long bankSavedFlag2;
                    if (isBankSaved) {
                        dirtyFlags |= 0x4000000000000000L;
                        bankSavedFlag2 = 16L;
                    } else {
                        dirtyFlags |= 0x2000000000000000L;
                        bankSavedFlag2 = 8L;
                    }
                    dirtyFlags2 |= bankSavedFlag2;
                }
                // Saved bank details hide the header include and show the footer include; unsaved
                // details do the opposite.
                if (isBankSaved) {
                    headerVisibility = 8;
                } else {
                    headerVisibility = 0;
                }
                if (!isBankSaved) {
                    footerVisibility = 8;
                } else {
                    footerVisibility = 0;
                }
            } else {
                bankSavedData = null;
                bankSavedValue = null;
                headerVisibility = 0;
                isBankSaved = false;
                footerVisibility = 0;
            }
            // addUpiLabel becomes labelTextView's text.
            if ((dirtyFlags & 0x600020L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getAddUpiLabel();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                if (liveData != null) {
                    addUpiLabel = (String) liveData.getValue();
                } else {
                    addUpiLabel = null;
                }
            } else {
                addUpiLabel = null;
            }
            // verifyButtonLabel becomes cancelButton's text.
            if ((dirtyFlags & 0x600040L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getVerifyButtonLabel();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(6, liveData);
                if (liveData != null) {
                    verifyButtonLabel = (String) liveData.getValue();
                } else {
                    verifyButtonLabel = null;
                }
            } else {
                verifyButtonLabel = null;
            }
            // The summary shows when bank mode is true or bank details are saved; this mask
            // 0x600210 includes bankSaved's 0x10 as well as id 9's 0x200.
            long bankModeSummaryDirty = dirtyFlags & 0x600210L;
            if (bankModeSummaryDirty != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.isBankMode();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(9, liveData);
                isBankModeForSummary = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (bankModeSummaryDirty != 0L) {
                    // When bank mode is false, bit 0x200000000 asks the later block to fetch
                    // bankSaved. Example: only bit 0x200 dirty, so the bankSaved block (mask
                    // 0x600010) was skipped, and that later block fills it in for the summary.
                    dirtyFlags |= isBankModeForSummary ? 17179869184L : 8589934592L;
                }
            } else {
                isBankModeForSummary = false;
            }
            // timeNotice becomes titleText's text, the same value bankNameListener writes back.
            if ((dirtyFlags & 0x600400L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getTimeNotice();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(10, liveData);
                if (liveData != null) {
                    timeNotice = (String) liveData.getValue();
                } else {
                    timeNotice = null;
                }
            } else {
                timeNotice = null;
            }
            // verifyEnabled swaps two views: containerLayout hides and overlayLayout shows when it
            // is true, the reverse when false.
            long verifyEnabledDirty = dirtyFlags & 0x600800L;
            if (verifyEnabledDirty != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getVerifyEnabled();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(11, liveData);
                boolean verifyEnabled = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (verifyEnabledDirty != 0L) {
                    long newFlags;
                    long extraFlags;
                    if (verifyEnabled) {
                        newFlags = dirtyFlags | 0x10000000000L;
                        extraFlags = 4398046511104L;
                    } else {
                        newFlags = dirtyFlags | 0x8000000000L;
                        extraFlags = 2199023255552L;
                    }
                    dirtyFlags = newFlags | extraFlags;
                }
                if (verifyEnabled) {
                    containerVisibility = 8;
                } else {
                    containerVisibility = 0;
                }
                if (verifyEnabled) {
                    overlayVisibility = 0;
                } else {
                    overlayVisibility = 8;
                }
            } else {
                overlayVisibility = 0;
                containerVisibility = 0;
            }
            // pendingMessage goes with the order id list to setOrderIds on buttonsLayout.
            if ((dirtyFlags & 0x601000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getPendingMessage();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(12, liveData);
                if (liveData != null) {
                    pendingMessage = (String) liveData.getValue();
                } else {
                    pendingMessage = null;
                }
            } else {
                pendingMessage = null;
            }
            // bankConfirmed under id 13 is the first operand for stepOneLayout and the cancel
            // decision and alone decides arrowIcon's drawable.
            if ((dirtyFlags & 0x702006L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getBankConfirmed();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(13, liveData);
                isBankConfirmed = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if ((dirtyFlags & 0x602004L) != 0L) {
                    // When not confirmed, bit 0x8000000 asks for upiSaved, the second operand of
                    // stepOneLayout's visibility.
                    dirtyFlags |= isBankConfirmed ? 268435456L : 134217728L;
                }
                if ((dirtyFlags & 0x602000L) != 0L) {
                    dirtyFlags |= isBankConfirmed ? 274877906944L : 137438953472L;
                }
                // When not confirmed, flags2 bit 0x20 asks for isBankMode, the second operand of
                // the cancel decision.
                if ((dirtyFlags & 0x702002L) != 0L) {
                    if (isBankConfirmed) {
                        dirtyFlags2 |= 0x40L;
                    } else {
                        dirtyFlags2 |= 0x20L;
                    }
                }
                // arrowIcon shows rb_selected when bank details are confirmed and rb_unselected
                // otherwise.
                if ((dirtyFlags & 0x602000L) != 0L) {
                    if (isBankConfirmed) {
                        arrowIconDrawable = AppCompatResources.getDrawable(arrowIcon.getContext(),
                                R.drawable.rb_selected);
                    } else {
                        arrowIconDrawable = AppCompatResources.getDrawable(arrowIcon.getContext(),
                                R.drawable.rb_unselected);
                    }
                } else {
                    arrowIconDrawable = null;
                }
            } else {
                arrowIconDrawable = null;
                isBankConfirmed = false;
            }
            // bankSaved under id 14 feeds statusIcon visibility and the contentLayout background.
            long bankSavedIconDirty = dirtyFlags & 0x604000L;
            if (bankSavedIconDirty != 0L) {
                if (viewModel != null) {
                    bankSavedForIconData = viewModel.getBankSaved();
                } else {
                    bankSavedForIconData = null;
                }
                updateLiveDataRegistration(14, bankSavedForIconData);
                if (bankSavedForIconData != null) {
                    bankSavedForIconValue = (Boolean) bankSavedForIconData.getValue();
                } else {
                    bankSavedForIconValue = null;
                }
                isBankSavedForIcon = ViewDataBinding.safeUnbox(bankSavedForIconValue);
                // When saved, bit 0x1000000 asks for the order ids to be counted, because
                // statusIcon hides only when bank details are saved and the list is empty.
                if (bankSavedIconDirty != 0L) {
                    if (isBankSavedForIcon) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
            } else {
                bankSavedForIconData = null;
                bankSavedForIconValue = null;
                isBankSavedForIcon = false;
            }
            // bankConfirmed under id 15 is the first operand of stepTwoLayout's background choice.
            long bankConfirmedExpandDirty = dirtyFlags & 0x688000L;
            if (bankConfirmedExpandDirty != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getBankConfirmed();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(15, liveData);
                isBankConfirmedForExpand = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (bankConfirmedExpandDirty != 0L) {
                    // When not confirmed, the bit set here asks for upiSaved under id 19 as the
                    // second operand.
                    dirtyFlags |= isBankConfirmedForExpand ? 288230376151711744L : 144115188075855872L;
                }
            } else {
                isBankConfirmedForExpand = false;
            }
            // errorNote becomes submitButton's text.
            if ((dirtyFlags & 0x610000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getErrorNote();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(16, liveData);
                if (liveData != null) {
                    errorNote = (String) liveData.getValue();
                } else {
                    errorNote = null;
                }
            } else {
                errorNote = null;
            }
            // getOrderIds() returns a plain List with no registration, so the list is re-read only
            // when one of the bits in 0x721000 is dirty; its own changes raise no bit.
            if ((dirtyFlags & 0x721000L) != 0L) {
                if (viewModel != null) {
                    orderIds = viewModel.getOrderIds();
                } else {
                    orderIds = null;
                }
                if ((dirtyFlags & 0x720000L) != 0L) {
                    if (orderIds != null) {
                        orderIdsSize = orderIds.size();
                    } else {
                        orderIdsSize = 0;
                    }
                    // A null list counts as size 0, so hasOrderIds is 1 only for a non-empty list.
                    if (orderIdsSize > 0) {
                        hasOrderIds = 1;
                    } else {
                        hasOrderIds = 0;
                    }
                    if ((dirtyFlags & 0x600000L) != 0L) {
                        dirtyFlags |= hasOrderIds != 0 ? 1073741824L : 536870912L;
                    }
                    if ((dirtyFlags & 0x720000L) != 0L) {
                        // With order ids present, flags2 bit 0x400 asks for bankFormVisible, the
                        // second operand of the submit decision.
                        dirtyFlags2 |= hasOrderIds != 0 ? 1024L : 512L;
                    }
                    // buttonsLayout hides when there are no order ids; the write below happens
                    // under the same 0x600000 check.
                    if ((dirtyFlags & 0x600000L) != 0L && hasOrderIds == 0) {
                        buttonsLayoutVisibility = 8;
                    } else {
                        buttonsLayoutVisibility = 0;
                    }
                } else {
                    orderIdsSize = 0;
                    hasOrderIds = 0;
                    buttonsLayoutVisibility = 0;
                }
            } else {
                buttonsLayoutVisibility = 0;
                orderIdsSize = 0;
                hasOrderIds = 0;
                orderIds = null;
            }
        } else {
            // No view-model bit is dirty here; as every later view write requires a bit of
            // 0x7bfe7e, this pass ends up only running the included bindings.
            detailsVisibility = 0;
            verifyButtonLabel = null;
            errorNote = null;
            pendingMessage = null;
            footerVisibility = 0;
            statusVisibility = 0;
            labelDimension = 0.0F;
            headerVisibility = 0;
            buttonsLayoutVisibility = 0;
            valueDimension = 0.0F;
            isBankConfirmed = false;
            bankSavedData = null;
            orderIds = null;
            timeNotice = null;
            arrowIconDrawable = null;
            upiSavedValue = null;
            upiSavedData = null;
            isUpiSaved = false;
            addBankLabel = null;
            bankSavedValue = null;
            isBankModeValue = null;
            isBankMode = false;
            isBankModeData = null;
            isBankModeForSummary = false;
            addUpiLabel = null;
            isBankSaved = false;
            overlayVisibility = 0;
            isBankConfirmedForExpand = false;
            containerVisibility = 0;
            isBankSavedForIcon = false;
            bankSavedForIconData = null;
            bankSavedForIconValue = null;
            orderIdsSize = 0;
            hasOrderIds = 0;
        }
        // The blocks below re-read values that are only needed when a dependent flag was set above.
        if ((dirtyFlags2 & 0x20L) != 0L) {
            // Second phase: each block below reads an operand only when a bit set earlier asked
            // for it. Here isBankMode is re-read for the cancel decision and falls back to the
            // earlier LiveData and value when there is no model.
            LiveData liveData = viewModel != null ? viewModel.isBankMode() : isBankModeData;
            updateLiveDataRegistration(1, liveData);
            isBankMode = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : isBankModeValue);
            if ((dirtyFlags & 0x620002L) != 0L) {
                dirtyFlags |= isBankMode ? 281474976710656L : 140737488355328L;
            }
            if ((dirtyFlags & 0x604002L) != 0L) {
                if (isBankMode) {
                    dirtyFlags2 |= 0x40000L;
                } else {
                    dirtyFlags2 |= 0x20000L;
                }
            }
        }
        // upiSaved is re-read because bank details were not confirmed and stepOneLayout then
        // depends on it.
        if ((0x8000000L & dirtyFlags) != 0L) {
            LiveData liveData = viewModel != null ? viewModel.getUpiSaved() : upiSavedData;
            updateLiveDataRegistration(2, liveData);
            isUpiSaved = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : upiSavedValue);
            if ((dirtyFlags & 0x600004L) != 0L) {
                long newFlags2;
                long extraFlags2;
                if (isUpiSaved) {
                    dirtyFlags = dirtyFlags | 0x100000000L | 0x400000000000L;
                    newFlags2 = dirtyFlags2 | 1L | 4L;
                    extraFlags2 = 16384L;
                } else {
                    dirtyFlags = dirtyFlags | 0x80000000L | 0x200000000000L | 0x8000000000000000L;
                    newFlags2 = 2L | dirtyFlags2;
                    extraFlags2 = 8192L;
                }
                dirtyFlags2 = extraFlags2 | newFlags2;
            }
        }
        // bankSaved is fetched for the summary when bank mode was false; with no model it keeps
        // the value from the first phase.
        if ((0x200000000L & dirtyFlags) != 0L) {
            if (viewModel != null) {
                bankSavedData = viewModel.getBankSaved();
            }
            updateLiveDataRegistration(4, bankSavedData);
            isBankSaved = ViewDataBinding.safeUnbox(bankSavedData != null ? (Boolean) bankSavedData.getValue() : bankSavedValue);
            if ((dirtyFlags & 0x600010L) != 0L) {
                long bankSavedFlag2;
                if (isBankSaved) {
                    dirtyFlags |= 0x4000000000000000L;
                    bankSavedFlag2 = 16L;
                } else {
                    dirtyFlags |= 0x2000000000000000L;
                    bankSavedFlag2 = 8L;
                }
                dirtyFlags2 |= bankSavedFlag2;
            }
        }
        boolean isUpiSavedForExpand;
        // upiSaved under id 19 is read only when bankConfirmed under id 15 was false, for
        // stepTwoLayout's background.
        if ((0x200000000000000L & dirtyFlags) != 0L) {
            LiveData liveData;
            if (viewModel != null) {
                liveData = viewModel.getUpiSaved();
            } else {
                liveData = null;
            }
            updateLiveDataRegistration(19, liveData);
            isUpiSavedForExpand = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
        } else {
            isUpiSavedForExpand = false;
        }
        boolean isBankFormVisible;
        Boolean bankFormVisibleValue;
        LiveData bankFormVisibleData;
        // bankFormVisible is read only when order ids exist, since the submit decision needs both.
        if ((dirtyFlags2 & 0x400L) != 0L) {
            if (viewModel != null) {
                bankFormVisibleData = viewModel.getBankFormVisible();
            } else {
                bankFormVisibleData = null;
            }
            updateLiveDataRegistration(20, bankFormVisibleData);
            if (bankFormVisibleData != null) {
                bankFormVisibleValue = (Boolean) bankFormVisibleData.getValue();
            } else {
                bankFormVisibleValue = null;
            }
            isBankFormVisible = ViewDataBinding.safeUnbox(bankFormVisibleValue);
        } else {
            bankFormVisibleValue = null;
            bankFormVisibleData = null;
            isBankFormVisible = false;
        }
        // stepOneLayout shows when bank details are confirmed or UPI is saved. Example: confirmed
        // false and UPI saved true gives 0, visible; both false gives 8, gone.
        long stepOneDirty = dirtyFlags & 0x602004L;
        int stepOneVisibility;
        if (stepOneDirty != 0L) {
            boolean stepOneShown;
            if (isBankConfirmed) {
                stepOneShown = true;
            } else {
                stepOneShown = isUpiSaved;
            }
            if (stepOneDirty != 0L) {
                dirtyFlags2 |= stepOneShown ? 256L : 128L;
            }
            stepOneVisibility = stepOneShown ? 0 : 8;
        } else {
            stepOneVisibility = 0;
        }
        long summaryDirty = dirtyFlags & 0x600210L;
        int summaryVisibility;
        if (summaryDirty != 0L) {
            // isBankSaved is reused as the summary result; setting it true here does not change
            // header and footer, whose visibilities were already computed.
            if (isBankModeForSummary) {
                isBankSaved = true;
            }
            if (summaryDirty != 0L) {
                dirtyFlags2 |= isBankSaved ? 4096L : 2048L;
            }
            summaryVisibility = isBankSaved ? 0 : 8;
        } else {
            summaryVisibility = 0;
        }
        // stepTwoLayout gets rb_selected_expand when bank details are confirmed or UPI is saved,
        // otherwise rb_selected_bg.
        long stepTwoDirty = dirtyFlags & 0x688000L;
        Drawable stepTwoBackground;
        if (stepTwoDirty != 0L) {
            if (isBankConfirmedForExpand) {
                isUpiSavedForExpand = true;
            }
            if (stepTwoDirty != 0L) {
                dirtyFlags |= isUpiSavedForExpand ? 68719476736L : 34359738368L;
            }
            stepTwoBackground = AppCompatResources.getDrawable(stepTwoLayout.getContext(),
                    isUpiSavedForExpand ? R.drawable.rb_selected_expand
                    : R.drawable.rb_selected_bg);
        } else {
            stepTwoBackground = null;
        }
        // bankConfirmedOrBankMode is the first operand of cancelButton's visibility; true sets bit
        // 0x4000000, which asks for bankFormVisible.
        long cancelDirty = dirtyFlags & 0x702002L;
        boolean bankConfirmedOrBankMode;
        if (cancelDirty != 0L) {
            if (isBankConfirmed) {
                bankConfirmedOrBankMode = true;
            } else {
                bankConfirmedOrBankMode = isBankMode;
            }
            if (cancelDirty != 0L) {
                dirtyFlags |= bankConfirmedOrBankMode ? 67108864L : 33554432L;
            }
        } else {
            bankConfirmedOrBankMode = false;
        }
        // The submit path needs order ids and a visible bank form; when both hold, the bit set
        // here asks for saveEnabled.
        long submitDirty = dirtyFlags & 0x720000L;
        if (submitDirty != 0L) {
            if (hasOrderIds == 0) {
                isBankFormVisible = false;
            }
            if (submitDirty != 0L) {
                dirtyFlags |= isBankFormVisible ? 18014398509481984L : 9007199254740992L;
            }
        } else {
            isBankFormVisible = false;
        }
        // bankSaved under id 14 is fetched for contentLayout only when bank mode was false.
        if ((dirtyFlags2 & 0x20000L) != 0L) {
            LiveData liveData = viewModel != null ? viewModel.getBankSaved() : bankSavedForIconData;
            updateLiveDataRegistration(14, liveData);
            isBankSavedForIcon = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : bankSavedForIconValue);
            if ((dirtyFlags & 0x604000L) != 0L) {
                dirtyFlags |= isBankSavedForIcon ? 16777216L : 8388608L;
            }
        }
        boolean isSaveEnabled;
        // saveEnabled is read when bank mode is true (status icon) or the submit path holds;
        // updateRegistration observes the ObservableBoolean under local field 17.
        if ((0x41000000000000L & dirtyFlags) != 0L) {
            ObservableBoolean saveEnabled;
            if (viewModel != null) {
                saveEnabled = viewModel.getSaveEnabled();
            } else {
                saveEnabled = null;
            }
            updateRegistration(17, saveEnabled);
            if (saveEnabled != null) {
                isSaveEnabled = saveEnabled.get();
            } else {
                isSaveEnabled = false;
            }
        } else {
            isSaveEnabled = false;
        }
        boolean isBankFormHidden;
        // isBankFormHidden is the negation of bankFormVisible, read only when bit 0x4000000 was
        // set.
        if ((dirtyFlags & 0x4000000L) != 0L) {
            if (viewModel != null) {
                bankFormVisibleData = viewModel.getBankFormVisible();
            }
            updateLiveDataRegistration(20, bankFormVisibleData);
            isBankFormHidden = !ViewDataBinding.safeUnbox(bankFormVisibleData != null ? (Boolean) bankFormVisibleData.getValue() : bankFormVisibleValue);
        } else {
            isBankFormHidden = false;
        }
        int hasNoOrderIds;
        // Counts order ids for arrowIcon when UPI is saved; hasNoOrderIds is 1 for an empty list,
        // and with a null list the earlier size is kept.
        if ((dirtyFlags2 & 1L) != 0L) {
            if (viewModel != null) {
                orderIds = viewModel.getOrderIds();
            }
            if (orderIds != null) {
                orderIdsSize = orderIds.size();
            }
            if (orderIdsSize == 0) {
                hasNoOrderIds = 1;
            } else {
                hasNoOrderIds = 0;
            }
        } else {
            hasNoOrderIds = 0;
        }
        // cancelButton is visible only when (bank confirmed or bank mode) and the bank form is
        // hidden. Example: confirmed true and form hidden gives 0; form visible gives 8.
        long cancelVisibilityDirty = dirtyFlags & 0x702002L;
        int cancelButtonVisibility;
        if (cancelVisibilityDirty != 0L) {
            if (!bankConfirmedOrBankMode) {
                isBankFormHidden = false;
            }
            if (cancelVisibilityDirty != 0L) {
                dirtyFlags |= isBankFormHidden ? 17592186044416L : 8796093022208L;
            }
            if (!isBankFormHidden) {
                cancelButtonVisibility = 8;
            } else {
                cancelButtonVisibility = 0;
            }
        } else {
            cancelButtonVisibility = 0;
        }
        // statusIcon shows rb_selected only when bank mode is on and saveEnabled is true; any
        // other case gives rb_unselected.
        long statusIconDirty = dirtyFlags & 0x620002L;
        Drawable statusIconDrawable;
        if (statusIconDirty != 0L) {
            boolean statusIconSelected;
            if (isBankMode) {
                statusIconSelected = isSaveEnabled;
            } else {
                statusIconSelected = false;
            }
            if (statusIconDirty != 0L) {
                dirtyFlags |= statusIconSelected ? 72057594037927936L : 36028797018963968L;
            }
            if (statusIconSelected) {
                statusIconDrawable = AppCompatResources.getDrawable(statusIcon.getContext(),
                        R.drawable.rb_selected);
            } else {
                statusIconDrawable = AppCompatResources.getDrawable(statusIcon.getContext(),
                        R.drawable.rb_unselected);
            }
        } else {
            statusIconDrawable = null;
        }
        // submitButton is visible only when order ids exist, the bank form is visible and
        // saveEnabled is true; failing any of them gives 8.
        long submitVisibilityDirty = dirtyFlags & 0x720000L;
        int submitButtonVisibility;
        if (submitVisibilityDirty != 0L) {
            if (!isBankFormVisible) {
                isSaveEnabled = false;
            }
            if (submitVisibilityDirty != 0L) {
                dirtyFlags |= isSaveEnabled ? 1152921504606846976L : 576460752303423488L;
            }
            if (!isSaveEnabled) {
                submitButtonVisibility = 8;
            } else {
                submitButtonVisibility = 0;
            }
        } else {
            submitButtonVisibility = 0;
        }
        int arrowIconVisibility;
        if ((dirtyFlags & 0x600004L) != 0L) {
            // arrowIcon hides only when UPI is saved and the order id list is empty; otherwise it
            // is visible.
            arrowIconVisibility = (isUpiSaved ? hasNoOrderIds : 0) != 0 ? 8 : 0;
        } else {
            arrowIconVisibility = 0;
        }
        // contentLayout gets rb_selected_expand when bank mode is on or bank details are saved,
        // otherwise rb_selected_bg.
        long contentDirty = dirtyFlags & 0x604002L;
        Drawable contentBackground;
        if (contentDirty != 0L) {
            boolean contentExpanded;
            if (isBankMode) {
                contentExpanded = true;
            } else {
                contentExpanded = isBankSavedForIcon;
            }
            if (contentDirty != 0L) {
                dirtyFlags |= contentExpanded ? 4503599627370496L : 2251799813685248L;
            }
            contentBackground = AppCompatResources.getDrawable(contentLayout.getContext(),
                    contentExpanded ? R.drawable.rb_selected_expand
                    : R.drawable.rb_selected_bg);
        } else {
            contentBackground = null;
        }
        // Counts order ids again for statusIcon when bank details are saved; with no model the
        // size found earlier is used.
        if ((dirtyFlags & 0x1000000L) != 0L) {
            if (viewModel != null) {
                orderIds = viewModel.getOrderIds();
            }
            if ((orderIds != null ? orderIds.size() : orderIdsSize) == 0) {
                hasNoOrderIds = 1;
            } else {
                hasNoOrderIds = 0;
            }
        }
        // statusIcon hides only when bank details are saved and there are no order ids. Example:
        // saved with an empty list gives 8; saved with one id, or not saved, gives 0.
        long statusIconVisibilityDirty = dirtyFlags & 0x604000L;
        int statusIconVisibility;
        if (statusIconVisibilityDirty != 0L) {
            if (!isBankSavedForIcon) {
                hasNoOrderIds = 0;
            }
            if (statusIconVisibilityDirty != 0L) {
                dirtyFlags |= hasNoOrderIds != 0 ? 1125899906842624L : 562949953421312L;
            }
            statusIconVisibility = hasNoOrderIds == 0 ? 0 : goneVisibility;
        } else {
            statusIconVisibility = 0;
        }
        // Write phase: each view changes only when a mask covering its inputs is dirty. A new
        // model or full invalidate hands the model to all four included bindings; the footer
        // include uses its own setter name.
        if ((dirtyFlags & 0x600000L) != 0L) {
            includedHeader.setViewModel(viewModel);
            includedStatus.setViewModel(viewModel);
            includedFooter.setManageRefundViewModel(viewModel);
            buttonsLayout.setVisibility(buttonsLayoutVisibility);
            includedDetails.setViewModel(viewModel);
        }
        // Header and footer visibility apply to the roots of their included layouts.
        if ((dirtyFlags & 0x600010L) != 0L) {
            includedHeader.getRoot().setVisibility(headerVisibility);
            includedFooter.getRoot().setVisibility(footerVisibility);
        }
        // These five writes all depend only on upiSaved, so they share its mask.
        if ((dirtyFlags & 0x600004L) != 0L) {
            includedStatus.getRoot().setVisibility(statusVisibility);
            ViewBindingAdapter.setPaddingTop(labelTextView, labelDimension);
            ViewBindingAdapter.setPaddingTop(valueTextView, valueDimension);
            arrowIcon.setVisibility(arrowIconVisibility);
            includedDetails.getRoot().setVisibility(detailsVisibility);
        }
        // cancelButton's text comes from verifyButtonLabel.
        if ((0x600040L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(cancelButton, verifyButtonLabel);
        }
        // The mask combines bankConfirmed, bankMode and bankFormVisible, the three inputs of
        // cancelButton's visibility.
        if ((dirtyFlags & 0x702002L) != 0L) {
            cancelButton.setVisibility(cancelButtonVisibility);
        }
        if ((0x400000L & dirtyFlags) != 0L) {
            // This button shows verifyButtonLabel (verify, save or edit): its click is the view model's save step.
            cancelButton.setOnClickListener(clickListener2);
            // submitButton uses the id 1 callback, which handleClick turns into onCancelClick.
            submitButton.setOnClickListener(clickListener1);
            // Both text watchers pass null for the before, on and after callbacks and carry only
            // the inverse listeners, attached once on the invalidateAll pass.
            TextViewBindingAdapter.setTextWatcher(valueTextView, null, null, null, accountNameListener);
            TextViewBindingAdapter.setTextWatcher(titleText, null, null, null, bankNameListener);
        }
        // submitButton's text comes from errorNote.
        if ((0x610000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(submitButton, errorNote);
        }
        // The mask covers saveEnabled, bankFormVisible and order ids, the inputs of submitButton's
        // visibility.
        if ((dirtyFlags & 0x720000L) != 0L) {
            submitButton.setVisibility(submitButtonVisibility);
        }
        // contentLayout's background depends on isBankMode and bankSaved under id 14.
        if ((dirtyFlags & 0x604002L) != 0L) {
            ViewBindingAdapter.setBackground(contentLayout, contentBackground);
        }
        // summaryLayout's visibility depends on isBankMode under id 9 and bankSaved.
        if ((dirtyFlags & 0x600210L) != 0L) {
            summaryLayout.setVisibility(summaryVisibility);
        }
        // setOrderIds is a binding adapter that receives buttonsLayout, the order id list and
        // pendingMessage.
        if ((0x601000L & dirtyFlags) != 0L) {
            com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters.setOrderIds(buttonsLayout, orderIds, pendingMessage);
        }
        // stepOneLayout depends on bankConfirmed and upiSaved.
        if ((dirtyFlags & 0x602004L) != 0L) {
            stepOneLayout.setVisibility(stepOneVisibility);
        }
        // stepTwoLayout's background depends on the id 15 and id 19 registrations.
        if ((dirtyFlags & 0x688000L) != 0L) {
            ViewBindingAdapter.setBackground(stepTwoLayout, stepTwoBackground);
        }
        // Both views switch together on verifyEnabled.
        if ((0x600800L & dirtyFlags) != 0L) {
            containerLayout.setVisibility(containerVisibility);
            overlayLayout.setVisibility(overlayVisibility);
        }
        // labelTextView shows addUpiLabel.
        if ((0x600020L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(labelTextView, addUpiLabel);
        }
        // valueTextView shows addBankLabel, which accountNameListener writes back.
        if ((0x600008L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(valueTextView, addBankLabel);
        }
        // statusIcon's drawable depends on isBankMode and saveEnabled.
        if ((dirtyFlags & 0x620002L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(statusIcon, statusIconDrawable);
        }
        // statusIcon's visibility depends on bankSaved under id 14 and the order id count.
        if ((dirtyFlags & 0x604000L) != 0L) {
            statusIcon.setVisibility(statusIconVisibility);
        }
        // arrowIcon's drawable depends only on bankConfirmed under id 13.
        if ((dirtyFlags & 0x602000L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(arrowIcon, arrowIconDrawable);
        }
        // titleText shows timeNotice, which bankNameListener writes back.
        if ((dirtyFlags & 0x600400L) != 0L) {
            TextViewBindingAdapter.setText(titleText, timeNotice);
        }
        // Included bindings run after this binding has passed them the model, so their pending
        // work sees the current one.
        executeBindingsOn(includedHeader);
        executeBindingsOn(includedFooter);
        executeBindingsOn(includedStatus);
        executeBindingsOn(includedDetails);
    }

    /**
     * Receives clicks from the two ClickCallbacks: id 2 comes from cancelButton and calls
     * onSaveClicked, id 1 comes from submitButton and calls onCancelClick. With no model set, or
     * any other id, the click does nothing.
     */
    @Override
    public final void handleClick(int id, android.view.View view) {
        switch (id) {


            case 2 : {

                ManageRefundViewModel viewModel = this.mViewModel;
                if (viewModel != null) {

                    viewModel.onSaveClicked();
                }
                break;
            }
            case 1 : {

                ManageRefundViewModel viewModel = this.mViewModel;
                if (viewModel != null) {

                    viewModel.onCancelClick();
                }
                break;
            }
        }
    }

    /**
     * Reports pending work if either flag field is non-zero or any of the four included bindings
     * still has some; the included bindings are asked outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            if (dirtyFlags2 != 0) {
                return true;
            }
        }
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        if (includedFooter.hasPendingBindings()) {
            return true;
        }
        if (includedStatus.hasPendingBindings()) {
            return true;
        }
        if (includedDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Resets the flags to just 0x400000, which every view-write mask includes, clears flags2,
     * invalidates the four included bindings and schedules a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x400000L;
            dirtyFlags2 = 0L;
        }
        includedHeader.invalidateAll();
        includedFooter.invalidateAll();
        includedStatus.invalidateAll();
        includedDetails.invalidateAll();
        requestRebind();
    }

    /**
     * Accepts only variable id 163, the same id setViewModel announces; any other id returns
     * false, and a value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (163 == variableId) {
            setViewModel((ManageRefundViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Routes a change by local field id: 0, 7, 8 and 18 are included bindings, the other ids up to
     * 20 are view-model observables; an unknown id returns false and asks for no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAddAccountLayout((ManageRefundBinding3) object, fieldId);
            case 1:
                return onChangeViewModelExpanded((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelAccountName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModelBankSaved((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5:
                return onChangeViewModelLabelText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6:
                return onChangeViewModelButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7:
                return onChangeUpiDetailLayout((RefundViewBinding) object, fieldId);
            case 8:
                return onChangeBankDetailLayout((ManageRefundBinding6) object, fieldId);
            case 9:
                return onChangeViewModelVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10:
                return onChangeViewModelSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11:
                return onChangeViewModelVerifyEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12:
                return onChangeViewModelDetail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13:
                return onChangeViewModelChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14:
                return onChangeViewModelBankSavedIcon((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 15:
                return onChangeViewModelBankConfirmedExpand((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 16:
                return onChangeViewModelHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 17:
                return onChangeViewModelObservable((ObservableBoolean) object, fieldId);
            case 18:
                return onChangeAddUpiLayout((ManageRefundBinding4) object, fieldId);
            case 19:
                return onChangeViewModelUpiSavedExpand((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 20:
                return onChangeViewModelEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * LiveData registrations only observe once a lifecycle owner is set, so the same owner is
     * passed down to the four included bindings.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedHeader.setLifecycleOwner(lifecycleOwner);
        this.includedFooter.setLifecycleOwner(lifecycleOwner);
        this.includedStatus.setLifecycleOwner(lifecycleOwner);
        this.includedDetails.setLifecycleOwner(lifecycleOwner);
    }
}
