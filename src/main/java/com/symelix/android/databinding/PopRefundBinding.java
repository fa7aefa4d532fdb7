/*
 * Binds a refund popup layout to a CLPopRefundViewModel. View-model values choose the selection
 * drawables, which sections show, top padding, labels, the pending message with its order ids and
 * the save button, and two text views write typed text back into view-model LiveData. Each
 * observed slot's change handler only marks a bit in mDirtyFlags. executeBindings then snapshots
 * and clears those bits, recomputes just the values whose masks match and pushes them to the
 * views. Two included sublayouts get the same view model and lifecycle owner and are rebound at
 * the end of every pass, and a save click is forwarded to the view model.
 */
package com.symelix.android.databinding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.symelix.android.R;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.pop.viewmodel.CLPopRefundViewModel;
import com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters;

import java.util.List;

/**
 * Implements ClickHandler so that the ClickCallback built in the constructor can call back into
 * handleClick.
 */
public class PopRefundBinding extends PopupBinding implements ClickCallback.ClickHandler {

    /**
     * Records which mapped views host an included layout and which binding index each include
     * fills; it is built once in the static block and shared by all instances.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The one listener for the save button; it is created with id 1 and attached only when bit 14
     * (full invalidation) is pending.
     */
    private final View.OnClickListener clickListener;
    /**
     * View index 10; its text comes from getAddUpiLabel and its top padding from getUpiSaved.
     */
    @NonNull
    private final AppCompatTextView amountLabel;
    /**
     * View index 6; it shows getAddBankLabel and is also the source read by amountWatcher, so it
     * both displays and edits that value.
     */
    @NonNull
    private final AppCompatTextView amountValue;
    /**
     * View index 1; it is GONE while getVerifyEnabled holds true and VISIBLE otherwise, including
     * when that value is null.
     */
    @NonNull
    private final ConstraintLayout refundContainer;
    /**
     * Root of the layout at view index 0; its tag is cleared, and no value is bound to it.
     */
    @NonNull
    private final ScrollView scrollView;
    /**
     * Two-way path for amountValue: typed text is pushed into getAddBankLabel(), the same
     * value that slot 7 binds back into amountValue. Nothing is written when the view model or
     * that value is null.
     */
    private InverseBindingListener amountWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String amount = TextViewBindingAdapter.getTextString(amountValue);
            CLPopRefundViewModel viewModel = PopRefundBinding.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> amountVal = viewModel.getAddBankLabel();
                if (amountVal != null) {
                    amountVal.setValue(amount);
                }
            }
        }
    };
    /**
     * Two-way path for textView: typed text goes into getTimeNotice(), which slot 12 binds back
     * into textView. Skipped when the view model or that value is null.
     */
    private InverseBindingListener upiWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(textView);
            CLPopRefundViewModel viewModel = PopRefundBinding.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> callback = viewModel.getTimeNotice();
                if (callback != null) {
                    callback.setValue(value);
                }
            }
        }
    };
    /**
     * Pending-work bitmask, read and written only under synchronized(this). Bits 0, 1, 2, 4, 5, 6,
     * 7, 8, 9, 11 and 12 mark the LiveData slot with the same number, bits 3 and 10 mark the two
     * included bindings, bit 13 (8192) a new view model and bit 14 (16384) a full invalidation.
     * Every mask guarding a view update contains bit 14, and all but the 0x4000 listener mask
     * contain bit 13 too.
     */
    private long mDirtyFlags;

    /**
     * mapBindings walks the root's tagged views into a 15-entry array, with the two included
     * bindings at indices 13 and 14; the private constructor then unpacks that array.
     */
    public PopRefundBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private PopRefundBinding(DataBindingComponent bindingComponent, @NonNull View root,
                             @NonNull Object[] bindings) {
        // Entries 13 and 14 are the bindings of the layouts included in views 7 and 11, as set up
        // in the static block.
        super(bindingComponent, root, 13
                , (PopFormBinding) bindings[13], (TextInputBinding2) bindings[14], (AppCompatButton) bindings[12], (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[7], (LinearLayout) bindings[3], (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[8]
                , (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[9], (AppCompatTextView) bindings[2]);
        // Briefly marks every bit; invalidateAll at the end replaces this value with bit 14 alone.
        this.mDirtyFlags = -1L;
        // Makes this binding the container of both included bindings, so their rebind requests go
        // through it.
        this.setContainedBinding(this.itemLayout);
        this.setContainedBinding(this.includedLayout);
        // Clears the binding tags that mapBindings read to locate each view; the views stay
        // reachable through the fields.
        this.button.setTag(null);
        this.constraintLayout1.setTag(null);
        this.constraintLayout2.setTag(null);
        this.linearLayout.setTag(null);
        this.constraintLayout3.setTag(null);
        this.constraintLayout4.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.refundContainer = (ConstraintLayout) bindings[1];
        this.refundContainer.setTag(null);
        this.amountLabel = (AppCompatTextView) bindings[10];
        this.amountLabel.setTag(null);
        this.amountValue = (AppCompatTextView) bindings[6];
        this.amountValue.setTag(null);
        this.imageView1.setTag(null);
        this.imageView2.setTag(null);
        this.textView.setTag(null);
        // Stores this binding on the root view so that it can be looked up from the view later.
        this.setRootTag(root);
        this.clickListener = new ClickCallback(this, 1);
        // Sets bit 14 and requests the first pass, which also attaches the click listener and both
        // text watchers.
        this.invalidateAll();
    }

    /**
     * The view model is stored first, then bit 13 marks every value derived from it as stale. 163
     * is the same variable id that setVariable accepts, and requestRebind schedules
     * executeBindings.
     */
    @Override
    public void setViewModel(@Nullable CLPopRefundViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8192L;
        }
        this.notifyPropertyChanged(163);
        super.requestRebind();
    }

    /**
     * Runs on each rebind and computes all values first, then applies them view by view, each
     * under the same mask that computed it. The local dirtyFlags gains further bits as conditions
     * are evaluated, and 0x200000 is the one read back later in this method.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the pending bits under the lock, so a LiveData change that arrives
        // during this pass sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once per pass; a null view model leaves every LiveData null, which unboxes to false
        // and yields null text.
        CLPopRefundViewModel viewModel = this.mViewModel;
        Boolean bankSelectedValue;
        int bankFormVisibility;
        String upiTitleText;
        List<String> errorList;
        Drawable upiBackground;
        int errorListVisibility;
        LiveData<Boolean> bankSelectedData;
        float amountLabelPadding;
        float amountValuePadding;
        String timeMessageText;
        String bankAccountTitleText;
        Drawable bankBackground;
        String saveButtonText;
        String statusMessageText;
        Drawable bankIcon;
        int upiFormVisibility;
        boolean upiSelected;
        int refundContainerVisibility;
        Drawable upiIcon;
        boolean bankSelected;
        // 0x7bf7 covers every LiveData slot bit plus bits 13 and 14, leaving out only 3 and 10.
        // When just an included binding changed, this block is skipped and only the
        // executeBindingsOn calls at the end do work.
        if ((dirtyFlags & 0x7bf7L) != 0L) {
            long eventDirty = dirtyFlags & 0x6001L;
            if (eventDirty != 0L) {
                LiveData<Boolean> eventData;
                if (viewModel != null) {
                    eventData = viewModel.getVerifyEnabled();
                } else {
                    eventData = null;
                }
                // Moves the slot-0 observer onto the current LiveData, or drops it when that is
                // null, so later changes arrive in onChangeLiveData0.
                this.updateLiveDataRegistration(0, eventData);
                boolean eventValue = ViewDataBinding.safeUnbox(eventData != null ? eventData.getValue() : null);
                if (eventDirty != 0L) {
                    dirtyFlags |= eventValue ? 1073741824L : 536870912L;
                }
                // A null LiveData or null value counts as false, so the container is hidden only
                // for an actual true.
                if (eventValue) {
                    refundContainerVisibility = View.GONE;
                } else {
                    refundContainerVisibility = View.VISIBLE;
                }
            } else {
                // 0 equals View.VISIBLE but is never applied, because the setter below needs the
                // same bits that lead to the other branch.
                refundContainerVisibility = 0;
            }

            // The message and the order-id list are read together; the list is a plain value
            // rather than LiveData, so no observer is registered for it.
            if ((dirtyFlags & 0x6002L) != 0L) {
                LiveData<String> statusData;
                if (viewModel != null) {
                    statusData = viewModel.getPendingMessage();
                    errorList = viewModel.getOrderIds();
                } else {
                    statusData = null;
                    errorList = null;
                }
                this.updateLiveDataRegistration(1, statusData);
                statusMessageText = statusData != null ? statusData.getValue() : null;
                // The error list's visibility is recomputed only for a new view model or a full
                // invalidation, not when only the pending message (bit 1) changed; this matches
                // its setter, which is guarded by 0x6000.
                long listDirty = dirtyFlags & 0x6000L;
                if (listDirty != 0L) {
                    // A null or empty list gives GONE; a list with one or more ids, for example
                    // two, gives VISIBLE.
                    boolean hasErrors = (errorList != null ? errorList.size() : 0) > 0;
                    if (listDirty != 0L) {
                        dirtyFlags |= hasErrors ? 16777216L : 8388608L;
                    }
                    if (!hasErrors) {
                        errorListVisibility = View.GONE;
                    } else {
                        errorListVisibility = View.VISIBLE;
                    }
                } else {
                    errorListVisibility = 0;
                }
            } else {
                errorListVisibility = 0;
                statusMessageText = null;
                errorList = null;
            }

            // Slot 2 reads getBankConfirmed into upiSelected. 0x6024 also includes bit 5 because
            // the save button's visibility combines this value with bank mode.
            if ((dirtyFlags & 0x6024L) != 0L) {
                LiveData<Boolean> upiSelectedData;
                if (viewModel != null) {
                    upiSelectedData = viewModel.getBankConfirmed();
                } else {
                    upiSelectedData = null;
                }
                this.updateLiveDataRegistration(2, upiSelectedData);
                upiSelected = ViewDataBinding.safeUnbox(upiSelectedData != null ? upiSelectedData.getValue() : null);
                if ((dirtyFlags & 0x6004L) != 0L) {
                    dirtyFlags |= upiSelected ? 65536L : 32768L;
                }
                // When the value is false, 0x200000 is set so that the block after this one also
                // reads isBankMode for the save button.
                if ((dirtyFlags & 0x6024L) != 0L) {
                    if (upiSelected) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                // The form can be hidden only under 0x6004. When this block was entered through
                // bit 5 alone, the VISIBLE result is computed but not applied, since its setter
                // needs 0x6004.
                if ((dirtyFlags & 0x6004L) != 0L && !upiSelected) {
                    upiFormVisibility = View.GONE;
                } else {
                    upiFormVisibility = View.VISIBLE;
                }
            } else {
                upiSelected = false;
                upiFormVisibility = 0;
            }

            // Slot 4 observes the same getter as slot 2 under its own registration and bit, and
            // drives only imageView2 and constraintLayout4. True gives rb_selected and
            // rb_selected_expand; false or null gives rb_unselected and rb_selected_bg.
            long upiIconDirty = dirtyFlags & 0x6010L;
            if (upiIconDirty != 0L) {
                LiveData<Boolean> upiIconData;
                if (viewModel != null) {
                    upiIconData = viewModel.getBankConfirmed();
                } else {
                    upiIconData = null;
                }
                this.updateLiveDataRegistration(4, upiIconData);
                boolean upiChecked = ViewDataBinding.safeUnbox(upiIconData != null ? upiIconData.getValue() : null);
                if (upiIconDirty != 0L) {
                    long backgroundFlags;
                    long iconFlag;
                    if (upiChecked) {
                        backgroundFlags = dirtyFlags | 0x100000L;
                        iconFlag = 274877906944L;
                    } else {
                        backgroundFlags = dirtyFlags | 0x80000L;
                        iconFlag = 137438953472L;
                    }
                    dirtyFlags = backgroundFlags | iconFlag;
                }
                upiIcon = AppCompatResources.getDrawable(this.imageView2.getContext(),
                        upiChecked ? R.drawable.rb_selected : R.drawable.rb_unselected);
                Context context;
                int backgroundRes;
                if (upiChecked) {
                    context = this.constraintLayout4.getContext();
                    backgroundRes = R.drawable.rb_selected_expand;
                } else {
                    context = this.constraintLayout4.getContext();
                    backgroundRes = R.drawable.rb_selected_bg;
                }
                upiBackground = AppCompatResources.getDrawable(context, backgroundRes);
            } else {
                upiBackground = null;
                upiIcon = null;
            }

            // Slot 5 (isBankMode) chooses the same drawable pair for constraintLayout1 and
            // imageView1. Its LiveData and raw value are kept in outer variables as fallbacks for
            // the 0x200000 lookup.
            long bankDirty = dirtyFlags & 0x6020L;
            if (bankDirty != 0L) {
                if (viewModel != null) {
                    bankSelectedData = viewModel.isBankMode();
                } else {
                    bankSelectedData = null;
                }
                this.updateLiveDataRegistration(5, bankSelectedData);
                if (bankSelectedData != null) {
                    bankSelectedValue = bankSelectedData.getValue();
                } else {
                    bankSelectedValue = null;
                }
                bankSelected = ViewDataBinding.safeUnbox(bankSelectedValue);
                if (bankDirty != 0L) {
                    if (bankSelected) {
                        dirtyFlags = dirtyFlags | 0x100000000L | 0x1000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x80000000L | 0x800000000L;
                    }
                }
                if (bankSelected) {
                    bankBackground = AppCompatResources.getDrawable(this.constraintLayout1.getContext(),
                            R.drawable.rb_selected_expand);
                } else {
                    bankBackground = AppCompatResources.getDrawable(this.constraintLayout1.getContext(),
                            R.drawable.rb_selected_bg);
                }
                bankIcon = AppCompatResources.getDrawable(this.imageView1.getContext(),
                        bankSelected ? R.drawable.rb_selected : R.drawable.rb_unselected);
            } else {
                bankSelectedData = null;
                bankSelectedValue = null;
                bankBackground = null;
                bankIcon = null;
                bankSelected = false;
            }

            // Slot 6 (getUpiSaved) sets the top padding of both amount views: R.dimen.dp_16 when
            // true and R.dimen.dp_8 when false or null, converted to pixels by getDimension.
            long paddingDirty = dirtyFlags & 0x6040L;
            if (paddingDirty != 0L) {
                LiveData<Boolean> progressData;
                if (viewModel != null) {
                    progressData = viewModel.getUpiSaved();
                } else {
                    progressData = null;
                }
                this.updateLiveDataRegistration(6, progressData);
                boolean inProgress = ViewDataBinding.safeUnbox(progressData != null ? progressData.getValue() : null);
                if (paddingDirty != 0L) {
                    long labelFlags;
                    long valueFlag;
                    if (inProgress) {
                        labelFlags = dirtyFlags | 0x4000000L;
                        valueFlag = 17179869184L;
                    } else {
                        labelFlags = dirtyFlags | 0x2000000L;
                        valueFlag = 8589934592L;
                    }
                    dirtyFlags = labelFlags | valueFlag;
                }
                amountLabelPadding = this.amountLabel.getResources()
                        .getDimension(inProgress ? R.dimen.dp_16 : R.dimen.dp_8);
                Resources resources;
                int paddingRes;
                if (inProgress) {
                    resources = this.amountValue.getResources();
                    paddingRes = R.dimen.dp_16;
                } else {
                    resources = this.amountValue.getResources();
                    paddingRes = R.dimen.dp_8;
                }
                amountValuePadding = resources.getDimension(paddingRes);
            } else {
                amountValuePadding = 0.0F;
                amountLabelPadding = 0.0F;
            }

            // Slots 7, 8, 9 and 12 carry plain text. Each registers its LiveData and copies its
            // value, or yields null when the LiveData or the view model is null.
            if ((dirtyFlags & 0x6080L) != 0L) {
                LiveData<String> bankAccountTitleData;
                if (viewModel != null) {
                    bankAccountTitleData = viewModel.getAddBankLabel();
                } else {
                    bankAccountTitleData = null;
                }
                this.updateLiveDataRegistration(7, bankAccountTitleData);
                if (bankAccountTitleData != null) {
                    bankAccountTitleText = bankAccountTitleData.getValue();
                } else {
                    bankAccountTitleText = null;
                }
            } else {
                bankAccountTitleText = null;
            }

            if ((dirtyFlags & 0x6100L) != 0L) {
                LiveData<String> upiTitleData;
                if (viewModel != null) {
                    upiTitleData = viewModel.getAddUpiLabel();
                } else {
                    upiTitleData = null;
                }
                this.updateLiveDataRegistration(8, upiTitleData);
                if (upiTitleData != null) {
                    upiTitleText = upiTitleData.getValue();
                } else {
                    upiTitleText = null;
                }
            } else {
                upiTitleText = null;
            }

            if ((dirtyFlags & 0x6200L) != 0L) {
                LiveData<String> saveButtonData;
                if (viewModel != null) {
                    saveButtonData = viewModel.getVerifyButtonLabel();
                } else {
                    saveButtonData = null;
                }
                this.updateLiveDataRegistration(9, saveButtonData);
                if (saveButtonData != null) {
                    saveButtonText = saveButtonData.getValue();
                } else {
                    saveButtonText = null;
                }
            } else {
                saveButtonText = null;
            }

            // Slot 11 observes isBankMode separately from slot 5 and only toggles
            // constraintLayout2: VISIBLE for true, GONE for false or null.
            long bankFormDirty = dirtyFlags & 0x6800L;
            if (bankFormDirty != 0L) {
                LiveData<Boolean> bankFormData;
                if (viewModel != null) {
                    bankFormData = viewModel.isBankMode();
                } else {
                    bankFormData = null;
                }
                this.updateLiveDataRegistration(11, bankFormData);
                boolean bankChecked = ViewDataBinding.safeUnbox(bankFormData != null ? bankFormData.getValue() : null);
                if (bankFormDirty != 0L) {
                    dirtyFlags |= bankChecked ? 262144L : 131072L;
                }
                if (!bankChecked) {
                    bankFormVisibility = View.GONE;
                } else {
                    bankFormVisibility = View.VISIBLE;
                }
            } else {
                bankFormVisibility = 0;
            }

            if ((dirtyFlags & 0x7000L) != 0L) {
                LiveData<String> timeMessageData;
                if (viewModel != null) {
                    timeMessageData = viewModel.getTimeNotice();
                } else {
                    timeMessageData = null;
                }
                this.updateLiveDataRegistration(12, timeMessageData);
                if (timeMessageData != null) {
                    timeMessageText = timeMessageData.getValue();
                } else {
                    timeMessageText = null;
                }
            } else {
                timeMessageText = null;
            }
        } else {
            upiIcon = null;
            saveButtonText = null;
            bankFormVisibility = 0;
            bankBackground = null;
            refundContainerVisibility = 0;
            bankIcon = null;
            upiSelected = false;
            errorListVisibility = 0;
            errorList = null;
            statusMessageText = null;
            upiFormVisibility = 0;
            upiBackground = null;
            bankSelectedData = null;
            timeMessageText = null;
            bankAccountTitleText = null;
            bankSelected = false;
            amountValuePadding = 0.0F;
            amountLabelPadding = 0.0F;
            bankSelectedValue = null;
            upiTitleText = null;
        }
        // Reached only when the 0x6024 block saw getBankConfirmed as false. It re-reads isBankMode
        // and re-registers slot 5, because the 0x6020 block may not have run (for example when
        // only bit 2 changed), which would leave bankSelected at its false default.
        if ((dirtyFlags & 0x200000L) != 0L) {
            LiveData<Boolean> bankData = viewModel != null ? viewModel.isBankMode() : bankSelectedData;
            this.updateLiveDataRegistration(5, bankData);
            bankSelected = ViewDataBinding.safeUnbox(bankData != null ? bankData.getValue() : bankSelectedValue);
            if ((dirtyFlags & 0x6020L) != 0L) {
                long backgroundFlags;
                long iconFlag;
                if (bankSelected) {
                    backgroundFlags = dirtyFlags | 0x100000000L;
                    iconFlag = 68719476736L;
                } else {
                    backgroundFlags = dirtyFlags | 0x80000000L;
                    iconFlag = 34359738368L;
                }
                dirtyFlags = backgroundFlags | iconFlag;
            }
        }

        // the save button shows while either the UPI or the bank option is selected
        long buttonDirty = dirtyFlags & 0x6024L;
        int buttonVisibility;
        if (buttonDirty != 0L) {
            // Worked cases: confirmed true gives VISIBLE without consulting bank mode; confirmed
            // false with bank mode true gives VISIBLE; both false or null give GONE.
            if (upiSelected) {
                bankSelected = true;
            }
            if (buttonDirty != 0L) {
                dirtyFlags |= bankSelected ? 268435456L : 134217728L;
            }
            buttonVisibility = bankSelected ? View.VISIBLE : View.GONE;
        } else {
            buttonVisibility = 0;
        }

        // Both included bindings receive the view model when it changes or on a full invalidation,
        // and the error list's visibility is applied under the same bits it was computed with.
        if ((dirtyFlags & 0x6000L) != 0L) {
            this.itemLayout.setViewModel(viewModel);
            this.includedLayout.setViewModel(viewModel);
            this.linearLayout.setVisibility(errorListVisibility);
        }

        if ((dirtyFlags & 0x6200L) != 0L) {
            TextViewBindingAdapter.setText(this.button, saveButtonText);
        }

        if ((dirtyFlags & 0x6024L) != 0L) {
            this.button.setVisibility(buttonVisibility);
        }

        // only invalidateAll sets this bit, so the listeners are attached once
        if ((dirtyFlags & 0x4000L) != 0L) {
            this.button.setOnClickListener(this.clickListener);
            // Only the after-change callback is passed, so each edit runs the matching
            // InverseBindingListener above and feeds the two-way path.
            TextViewBindingAdapter.setTextWatcher(this.amountValue, null, null, null, this.amountWatcher);
            TextViewBindingAdapter.setTextWatcher(this.textView, null, null, null, this.upiWatcher);
        }

        if ((dirtyFlags & 0x6020L) != 0L) {
            ViewBindingAdapter.setBackground(this.constraintLayout1, bankBackground);
            ImageViewBindingAdapter.setImageDrawable(this.imageView1, bankIcon);
        }

        if ((dirtyFlags & 0x6800L) != 0L) {
            this.constraintLayout2.setVisibility(bankFormVisibility);
        }

        // The adapter receives the order-id list and the pending message together whenever either
        // one changes.
        if ((dirtyFlags & 0x6002L) != 0L) {
            TextBindingAdapters.setErrorList(this.linearLayout, errorList, statusMessageText);
        }

        if ((dirtyFlags & 0x6004L) != 0L) {
            this.constraintLayout3.setVisibility(upiFormVisibility);
        }

        if ((dirtyFlags & 0x6010L) != 0L) {
            ViewBindingAdapter.setBackground(this.constraintLayout4, upiBackground);
            ImageViewBindingAdapter.setImageDrawable(this.imageView2, upiIcon);
        }

        if ((dirtyFlags & 0x6001L) != 0L) {
            this.refundContainer.setVisibility(refundContainerVisibility);
        }

        if ((dirtyFlags & 0x6040L) != 0L) {
            ViewBindingAdapter.setPaddingTop(this.amountLabel, amountLabelPadding);
            ViewBindingAdapter.setPaddingTop(this.amountValue, amountValuePadding);
        }

        if ((dirtyFlags & 0x6100L) != 0L) {
            TextViewBindingAdapter.setText(this.amountLabel, upiTitleText);
        }

        // Typing into amountValue runs amountWatcher, which updates getAddBankLabel, sets bit 7
        // and leads back here. TextViewBindingAdapter.setText leaves the view alone when the text
        // already matches, so the round trip ends there.
        if ((dirtyFlags & 0x6080L) != 0L) {
            TextViewBindingAdapter.setText(this.amountValue, bankAccountTitleText);
        }

        // textView makes the same round trip through upiWatcher and slot 12.
        if ((dirtyFlags & 0x7000L) != 0L) {
            TextViewBindingAdapter.setText(this.textView, timeMessageText);
        }

        // The included bindings run their own pending bindings in this pass, so their views update
        // together with this layout's.
        ViewDataBinding.executeBindingsOn(this.itemLayout);
        ViewDataBinding.executeBindingsOn(this.includedLayout);
    }

    /**
     * Reached through clickListener; the id is not checked, and a click before any view model is
     * set does nothing.
     */
    @Override
    public final void handleClick(int sourceId, View clickView) {
        CLPopRefundViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.onSaveClicked();
        }
    }

    /**
     * Reports pending work when any own bit is set, or when either included binding still has
     * pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.itemLayout.hasPendingBindings() || this.includedLayout.hasPendingBindings();
    }

    /**
     * Assigns instead of ORing, because bit 14 alone reaches every view setter and is the only bit
     * that attaches the listeners. Both included bindings are invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16384L;
        }
        this.itemLayout.invalidateAll();
        this.includedLayout.invalidateAll();
        this.requestRebind();
    }

    /**
     * Routes a change in observed slot fieldId to its handler: slots 3 and 10 are the included
     * bindings, and the rest are LiveData. A true result makes the base class schedule a rebind,
     * and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int fieldId, Object object, int bindingId) {
        switch (fieldId) {
            case 0:
                return this.onChangeLiveData0((MutableLiveData) object, bindingId);
            case 1:
                return this.onChangeLiveData1((MutableLiveData) object, bindingId);
            case 2:
                return this.onChangeLiveData2((MutableLiveData) object, bindingId);
            case 3:
                return this.onChangeBankState((PopFormBinding) object, bindingId);
            case 4:
                return this.onChangeLiveData4((MutableLiveData) object, bindingId);
            case 5:
                return this.onChangeLiveData5((MutableLiveData) object, bindingId);
            case 6:
                return this.onChangeLiveData6((MutableLiveData) object, bindingId);
            case 7:
                return this.onChangeLiveData7((MutableLiveData) object, bindingId);
            case 8:
                return this.onChangeLiveData8((MutableLiveData) object, bindingId);
            case 9:
                return this.onChangeLiveData9((MutableLiveData) object, bindingId);
            case 10:
                return this.onChangeUpiState((TextInputBinding2) object, bindingId);
            case 11:
                return this.onChangeLiveData11((MutableLiveData) object, bindingId);
            case 12:
                return this.onChangeLiveData12((MutableLiveData) object, bindingId);
            default:
                return false;
        }
    }

    /**
     * Passes the owner on to both included bindings, so their LiveData observers follow the same
     * lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.itemLayout.setLifecycleOwner(lifecycleOwner);
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only id 163 is accepted. A non-null value of another type makes the cast throw
     * ClassCastException, and any other id returns false with nothing changed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object viewModel) {
        if (163 == variableId) {
            this.setViewModel((CLPopRefundViewModel) viewModel);
            return true;
        } else {
            return false;
        }
    }

    /**
     * A whole-object change (flag 0) of an included binding sets bit 3. That bit lies outside
     * 0x7bf7, so the next pass only reruns the included bindings.
     */
    private boolean onChangeBankState(PopFormBinding binding, int flag) {
        if (flag == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Same as above for the other included binding, using bit 10.
     */
    private boolean onChangeUpiState(TextInputBinding2 binding, int flag) {
        if (flag == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1024L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Each LiveData handler ORs its slot's bit under the lock and ignores any flag other than 0.
     * For example, a new getAddBankLabel value sets 128, so the next pass matches only 0x6080 and
     * rewrites amountValue's text.
     */
    private boolean onChangeLiveData7(MutableLiveData<String> livedata, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeLiveData8(MutableLiveData<String> livedata, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeLiveData9(MutableLiveData<String> livedata, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 32 reaches both the bank drawables (0x6020) and the save button's visibility (0x6024).
     */
    private boolean onChangeLiveData5(MutableLiveData<Boolean> livedata, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeLiveData11(MutableLiveData<Boolean> livedata, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2048L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 64 reaches only the top padding of the two amount views.
     */
    private boolean onChangeLiveData6(MutableLiveData<Boolean> livedata, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 4 reaches constraintLayout3's visibility under 0x6004 and the save button under 0x6024.
     */
    private boolean onChangeLiveData2(MutableLiveData<Boolean> livedata, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 16 reaches only the icon and background pair guarded by 0x6010.
     */
    private boolean onChangeLiveData4(MutableLiveData<Boolean> livedata, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 2 refreshes what setErrorList receives, but not the error list's visibility.
     */
    private boolean onChangeLiveData1(MutableLiveData<String> livedata, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeLiveData12(MutableLiveData<String> livedata, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4096L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 1 reaches only refundContainer's visibility.
     */
    private boolean onChangeLiveData0(MutableLiveData<Boolean> livedata, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    static {
        // The 15 slots match the count given to mapBindings. The view at index 7 hosts one
        // included layout that fills binding index 13, and the view at index 11 hosts another that
        // fills index 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        PopRefundBinding.sIncludes.setIncludes(7, new String[]{"add_bank_account_pop_refund_layout"}, new int[]{13},
                new int[]{R.layout.add_bank_account_pop_refund_layout});
        PopRefundBinding.sIncludes.setIncludes(11, new String[]{"add_upi_pop_refund_layout"}, new int[]{14},
                new int[]{R.layout.add_upi_pop_refund_layout});
        // No view is located by id; every view comes from its tag.
        sViewsWithIds = null;
    }
}
