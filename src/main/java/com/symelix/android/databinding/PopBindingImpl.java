/*
 * Binds a form layout to a PopFormViewModel in both directions and turns clicks into view-model
 * page-state calls. The constructor maps 35 views, hands them to the superclass, creates eight
 * ClickCallback listeners and calls invalidateAll. Observed LiveData and ObservableField sources
 * report changes through onFieldChange, which ORs one bit into dirtyFlags; setViewModel and
 * invalidateAll set their own bits. executeBindings snapshots and clears the flags, re-reads only
 * the sources whose bits are set, re-registers their observers and writes the values to views.
 * Three inverse listeners copy typed text back into the view model, and handleClick dispatches by
 * callback id.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.pop.viewmodel.PopFormViewModel;
import com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implementing ClickCallback.ClickHandler lets each ClickCallback built in the constructor call
 * back into handleClick with its own id.
 */
public class PopBindingImpl extends PopFormBinding3 implements ClickCallback.ClickHandler {

    /**
     * Null because this layout pulls in no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 19–34 of the bindings array, so mapBindings can place these views by
     * id; the static block below fills it once per class.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Inverse Binding Event Handlers
    private InverseBindingListener firstInputListener =
            new InverseBindingListener() {
                // Runs after the text in inputFieldOne changes and writes it into the view model's
                // amount LiveData. That change sets bit 0x10, so the next pass writes the same
                // text back, which TextViewBindingAdapter.setText skips when the text is
                // unchanged. With no view model, or a null LiveData, the edit is simply dropped.
                @Override
                public void onChange() {
                    // Inverse of TextViewBindingAdapter.setText is TextViewBindingAdapter.getTextString
                    String firstInputAdapter = TextViewBindingAdapter.getTextString(inputFieldOne);
                    PopFormViewModel viewModel = mFormViewModel;
                    boolean isViewModel = (viewModel != null);
                    if (isViewModel) {
                        MutableLiveData<String> amount = viewModel.getAmountText();
                        boolean isAmount = (amount != null);
                        if (isAmount) {
                            amount.setValue(firstInputAdapter);
                        }
                    }
                }
            };
    /**
     * Copies inputFieldTwo's text into the view model's getInputAmount field. That same field also
     * feeds inputFieldThree, so on the next pass (bit 0x400) both fields show what was typed here.
     */
    private InverseBindingListener secondInputListener =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    // Inverse of TextViewBindingAdapter.setText is TextViewBindingAdapter.getTextString
                    String secondInputAdapter = TextViewBindingAdapter.getTextString(inputFieldTwo);
                    PopFormViewModel viewModel = mFormViewModel;
                    boolean isViewModel = (viewModel != null);
                    if (isViewModel) {
                        ObservableField<String> panNumber = viewModel.getInputAmount();
                        boolean isPanNumber = (panNumber != null);
                        if (isPanNumber) {
                            panNumber.set(secondInputAdapter);
                        }
                    }
                }
            };
    /**
     * Writes inputFieldThree's text into the same getInputAmount field as the second listener, so
     * inputFieldTwo and inputFieldThree share one value. A null view model or field drops the
     * edit.
     */
    private InverseBindingListener thirdInputListener =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    // Inverse of TextViewBindingAdapter.setText is TextViewBindingAdapter.getTextString
                    String thirdInputAdapter = TextViewBindingAdapter.getTextString(inputFieldThree);
                    PopFormViewModel viewModel = mFormViewModel;
                    boolean isViewModel = (viewModel != null);
                    if (isViewModel) {
                        ObservableField<String> panNumber = viewModel.getInputAmount();
                        boolean isPanNumber = (panNumber != null);
                        if (isPanNumber) {
                            panNumber.set(thirdInputAdapter);
                        }
                    }
                }
            };
    /**
     * One bit per observed source. Bits 0–11 match the registration slots and the onFieldChange
     * cases; for example, bit 4 (0x10) is the amount text that fills inputFieldOne. Bit 12
     * (0x1000) means a new view model, and bit 13 (0x2000) means a full rebind. The start value
     * -1L sets every bit, but the constructor's invalidateAll replaces it with 0x2000. All reads
     * and writes happen under the lock on this.
     */
    private long dirtyFlags = -1L;
    // views
    private final TextView headerTextView;
    /**
     * Together with headerTextView, these four views are held here rather than in the superclass.
     * The private constructor fills them from bindings slots 14, 15, 8 and 9.
     */
    private final TextView subtitleTextView;
    private final LinearLayout headerLayout;
    private final LinearLayout footerLayout;
    // listener callbacks
    private final View.OnClickListener listenerCallback4;
    /**
     * The eight click listeners are created in the constructor and attached only on a full rebind.
     * The number in each field name equals the id it passes to handleClick.
     */
    private final View.OnClickListener listenerCallback5;
    private final View.OnClickListener listenerCallback1;
    private final View.OnClickListener listenerCallback6;
    private final View.OnClickListener listenerCallback2;
    private final View.OnClickListener listenerCallback7;
    private final View.OnClickListener listenerCallback8;
    private final View.OnClickListener listenerCallback3;

    static {
        sViewsWithIds.put(R.id.pop_top_empty_view, 19);
        sViewsWithIds.put(R.id.monthly_plan_header, 20);
        sViewsWithIds.put(R.id.enter_amt_header, 21);
        sViewsWithIds.put(R.id.amount_layout, 22);
        sViewsWithIds.put(R.id.rupees_symbol, 23);
        sViewsWithIds.put(R.id.rv_suggestion_amount, 24);
        sViewsWithIds.put(R.id.pan_title, 25);
        sViewsWithIds.put(R.id.pan_num_lyt, 26);
        sViewsWithIds.put(R.id.pan_lyt, 27);
        sViewsWithIds.put(R.id.folder_img, 28);
        sViewsWithIds.put(R.id.file_name, 29);
        sViewsWithIds.put(R.id.symbol, 30);
        sViewsWithIds.put(R.id.tv_pan_card_info, 31);
        sViewsWithIds.put(R.id.pop_call, 32);
        sViewsWithIds.put(R.id.pop_chat, 33);
        sViewsWithIds.put(R.id.pop_email, 34);
    }

    /**
     * mapBindings walks the view tree into a 35-slot array (indices 0–34), which the private
     * constructor then unpacks by position.
     */
    public PopBindingImpl(DataBindingComponent bindingContext, View view) {
        this(bindingContext, view, ViewDataBinding.mapBindings(bindingContext, view, 35, sIncludes, sViewsWithIds));
    }

    /**
     * Each onChange method handles one observed source. Only field id 0, the whole-value change
     * that LiveData and ObservableField report, sets that source's bit and returns true, which
     * makes the base class schedule a rebind. Any other id returns false and marks nothing. This
     * one sets bit 6 (0x40), for the bottom note text shown on radioButton.
     */
    private boolean onChangeRadioButtonText(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 3 (8L): the help text shown in subtitleTextView.
     */
    private boolean onChangeSubtitle(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0 (1L): the pan card text shown in textEight.
     */
    private boolean onChangeInfoText(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 7 (0x80): the plan name shown in textThree.
     */
    private boolean onChangeTitle(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 4 (0x10): the amount text. It is shown in inputFieldOne and also written by the first
     * inverse listener.
     */
    private boolean onChangeAmount(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 11 (0x800): the visibility value applied to footerLayout.
     */
    private boolean onChangeFooterVisibility(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 10 (0x400): the only ObservableField source, which feeds both inputFieldTwo and
     * inputFieldThree.
     */
    private boolean onChangePanNumber(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 2 (4L): the visibility value applied to layoutFour.
     */
    private boolean onChangePanSectionVisibility(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 5 (0x20): the pay button text shown in headerTextView.
     */
    private boolean onChangeHeaderText(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 9 (0x200): the installment text shown in textTen.
     */
    private boolean onChangeMessage(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 1 (2L): textTen's visibility, tracked separately from its text (bit 9).
     */
    private boolean onChangeMessageVisibility(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 8 (0x100): the phone help text shown in textTwelve.
     */
    private boolean onChangeDescription(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(PopFormViewModel viewModel) {
        this.mFormViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PopFormViewModel viewModel = this.mFormViewModel;
        String infoText;
        int panSectionVisibility;
        String subtitleText;
        String amountText;
        String headerText;
        String radioButtonText;
        String titleText;
        String messageText;
        String panNumberText;
        int footerVisibility;
        String descriptionText;
        int messageVisibility;
        // No bit in 0x3fff means nothing has changed. All the locals take their defaults, and
        // every write below is skipped because each later mask lies inside 0x3fff.
        if ((0x3fffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x3001L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getPanCardTextData();
                } else {
                    data = null;
                }
                // Registration slot 0 must match case 0 in onFieldChange. Passing null here drops
                // any observer still attached to an older view model's LiveData.
                updateLiveDataRegistration(0, data);
                if (data != null) {
                    infoText = (String) data.getValue();
                } else {
                    infoText = null;
                }
            } else {
                infoText = null;
            }
            if ((dirtyFlags & 0x3002L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getInstallmentVisibility();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(1, data);
                // safeUnbox turns a null or missing value into 0. So with no view model, textTen
                // gets visibility 0 (View.VISIBLE).
                messageVisibility = ViewDataBinding.safeUnbox(data != null ? (Integer) data.getValue() : null);
            } else {
                messageVisibility = 0;
            }
            if ((dirtyFlags & 0x3004L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getContributionVisibility();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(2, data);
                panSectionVisibility = ViewDataBinding.safeUnbox(data != null ? (Integer) data.getValue() : null);
            } else {
                panSectionVisibility = 0;
            }
            if ((dirtyFlags & 0x3008L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getEmiHelpText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(3, data);
                if (data != null) {
                    subtitleText = (String) data.getValue();
                } else {
                    subtitleText = null;
                }
            } else {
                subtitleText = null;
            }
            if ((dirtyFlags & 0x3010L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getAmountText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(4, data);
                if (data != null) {
                    amountText = (String) data.getValue();
                } else {
                    amountText = null;
                }
            } else {
                amountText = null;
            }
            if ((dirtyFlags & 0x3020L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getPayButtonText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(5, data);
                if (data != null) {
                    headerText = (String) data.getValue();
                } else {
                    headerText = null;
                }
            } else {
                headerText = null;
            }
            if ((dirtyFlags & 0x3040L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getBottomNoteText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(6, data);
                if (data != null) {
                    radioButtonText = (String) data.getValue();
                } else {
                    radioButtonText = null;
                }
            } else {
                radioButtonText = null;
            }
            if ((dirtyFlags & 0x3080L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getPlanNameText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(7, data);
                if (data != null) {
                    titleText = (String) data.getValue();
                } else {
                    titleText = null;
                }
            } else {
                titleText = null;
            }
            if ((dirtyFlags & 0x3100L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getPhoneHelpText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(8, data);
                if (data != null) {
                    descriptionText = (String) data.getValue();
                } else {
                    descriptionText = null;
                }
            } else {
                descriptionText = null;
            }
            if ((dirtyFlags & 0x3200L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getInstallmentText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(9, data);
                if (data != null) {
                    messageText = (String) data.getValue();
                } else {
                    messageText = null;
                }
            } else {
                messageText = null;
            }
            if ((dirtyFlags & 0x3400L) != 0L) {
                ObservableField<String> panNumber;
                if (viewModel != null) {
                    panNumber = viewModel.getInputAmount();
                } else {
                    panNumber = null;
                }
                // The single ObservableField source uses updateRegistration rather than the
                // LiveData variant, but keeps its own slot, 10.
                updateRegistration(10, panNumber);
                if (panNumber != null) {
                    panNumberText = panNumber.get();
                } else {
                    panNumberText = null;
                }
            } else {
                panNumberText = null;
            }
            if ((dirtyFlags & 0x3800L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getSubmitVisibility();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(11, data);
                footerVisibility = ViewDataBinding.safeUnbox(data != null ? (Integer) data.getValue() : null);
            } else {
                footerVisibility = 0;
            }
        } else {
            messageText = null;
            panNumberText = null;
            infoText = null;
            panSectionVisibility = 0;
            messageVisibility = 0;
            subtitleText = null;
            amountText = null;
            titleText = null;
            descriptionText = null;
            headerText = null;
            radioButtonText = null;
            footerVisibility = 0;
        }
        // one-time setup of listeners, only on a full rebind
        if ((dirtyFlags & 0x2000L) != 0L) {
            layoutOne.setOnClickListener(listenerCallback6);
            layoutTwo.setOnClickListener(listenerCallback7);
            layoutThree.setOnClickListener(listenerCallback8);
            // Only the last argument is set, so the watcher reports after each edit and the
            // matching inverse listener pushes the text into the view model.
            TextViewBindingAdapter.setTextWatcher(inputFieldOne, null, null, null, firstInputListener);
            TextViewBindingAdapter.setTextWatcher(inputFieldTwo, null, null, null, secondInputListener);
            textTwo.setOnClickListener(listenerCallback2);
            headerTextView.setOnClickListener(listenerCallback5);
            headerLayout.setOnClickListener(listenerCallback1);
            BindingAdaptersKt.setEditable(inputFieldThree, Boolean.FALSE);
            TextViewBindingAdapter.setTextWatcher(inputFieldThree, null, null, null, this.thirdInputListener);
            radioButton.setOnClickListener(listenerCallback3);
            textEleven.setOnClickListener(listenerCallback4);
        }
        if ((dirtyFlags & 0x3010L) != 0L) {
            TextViewBindingAdapter.setText(inputFieldOne, amountText);
        }
        if ((dirtyFlags & 0x3400L) != 0L) {
            TextViewBindingAdapter.setText(inputFieldTwo, panNumberText);
            TextViewBindingAdapter.setText(inputFieldThree, panNumberText);
        }
        if ((dirtyFlags & 0x3020L) != 0L) {
            TextViewBindingAdapter.setText(headerTextView, headerText);
        }
        if ((dirtyFlags & 0x3008L) != 0L) {
            TextViewBindingAdapter.setText(subtitleTextView, subtitleText);
        }
        // Visibility ints pass straight to setVisibility, so whatever the view model holds is
        // applied unchanged.
        if ((0x3800L & dirtyFlags) != 0L) {
            footerLayout.setVisibility(footerVisibility);
        }
        if ((0x3080L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(textThree, titleText);
        }
        if ((dirtyFlags & 0x3004L) != 0L) {
            layoutFour.setVisibility(panSectionVisibility);
        }
        if ((0x3040L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(radioButton, radioButtonText);
        }
        if ((dirtyFlags & 0x3001L) != 0L) {
            TextViewBindingAdapter.setText(textEight, infoText);
        }
        // textTen takes its text from bit 9 and its visibility from bit 1, so either one can
        // change without touching the other.
        if ((0x3200L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(textTen, messageText);
        }
        if ((dirtyFlags & 0x3002L) != 0L) {
            textTen.setVisibility(messageVisibility);
        }
        if ((dirtyFlags & 0x3100L) != 0L) {
            TextViewBindingAdapter.setText(textTwelve, descriptionText);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg) {
        // present is the constant 1. Each case reads the view model at click time and calls it
        // only when it is not null, so clicks before setViewModel do nothing.
        int present = 1;
        switch (sourceId) {
            case 1:
                {
                    PopFormViewModel viewModel = this.mFormViewModel;
                    if ((viewModel == null ? 0 : present) != 0) {
                        viewModel.setPageStateThree();
                    }
                    break;
                }
            case 2:
                {
                    PopFormViewModel viewModel = this.mFormViewModel;
                    if ((viewModel == null ? 0 : present) != 0) {
                        viewModel.setPageStateTwo();
                    }
                    break;
                }
            case 3:
                {
                    PopFormViewModel viewModel = this.mFormViewModel;
                    if ((viewModel == null ? 0 : present) != 0) {
                        viewModel.setPageStateFive();
                    }
                    break;
                }
            case 4:
                {
                    PopFormViewModel viewModel = this.mFormViewModel;
                    if ((viewModel == null ? 0 : present) != 0) {
                        viewModel.setPageStateTen();
                    }
                    break;
                }
            case 5:
                {
                    PopFormViewModel viewModel = this.mFormViewModel;
                    if ((viewModel == null ? 0 : present) != 0) {
                        viewModel.setPageStateOne();
                    }
                    break;
                }
            case 6:
                {
                    PopFormViewModel viewModel = this.mFormViewModel;
                    if ((viewModel == null ? 0 : present) != 0) {
                        viewModel.setPageStateSix();
                    }
                    break;
                }
            case 7:
                {
                    PopFormViewModel viewModel = this.mFormViewModel;
                    if ((viewModel == null ? 0 : present) != 0) {
                        viewModel.setPageStateSeven();
                    }
                    break;
                }
            case 8:
                {
                    PopFormViewModel viewModel = this.mFormViewModel;
                    if ((viewModel == null ? 0 : present) != 0) {
                        viewModel.setPageStateEight();
                    }
                    break;
                }
            // Ids outside 1–8 are ignored.
            default:
                break;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any dirty bit is still waiting for executeBindings.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // Assigns 8192 (0x2000) instead of OR-ing it, which discards any pending bits. Nothing is
        // lost, because 0x2000 alone makes executeBindings re-read every source and reattach all
        // listeners.
        synchronized (this) {
            dirtyFlags = 8192L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeInfoText((MutableLiveData) object, fieldId);
            case 1:
                return onChangeMessageVisibility((MutableLiveData) object, fieldId);
            case 2:
                return onChangePanSectionVisibility((MutableLiveData) object, fieldId);
            case 3:
                return onChangeSubtitle((MutableLiveData) object, fieldId);
            case 4:
                return onChangeAmount((MutableLiveData) object, fieldId);
            case 5:
                return onChangeHeaderText((MutableLiveData) object, fieldId);
            case 6:
                return onChangeRadioButtonText((MutableLiveData) object, fieldId);
            case 7:
                return onChangeTitle((MutableLiveData) object, fieldId);
            case 8:
                return onChangeDescription((MutableLiveData) object, fieldId);
            case 9:
                return onChangeMessage((MutableLiveData) object, fieldId);
            case 10:
                return onChangePanNumber((ObservableField) object, fieldId);
            case 11:
                return onChangeFooterVisibility((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * 12 is the number of observed slots (0–11). Views are picked from the array by position, so
     * the superclass parameter order and these bindings indices must line up one to one.
     */
    private PopBindingImpl(DataBindingComponent bindingContext, View root, Object[] bindings) {
        super(bindingContext, root, 12, (RelativeLayout) bindings[22], (LinearLayout) bindings[16],
                (LinearLayout) bindings[17], (LinearLayout) bindings[18], (TextView) bindings[21],
                (TextInputEditText) bindings[2], (TextInputEditText) bindings[7], (TextView) bindings[29],
                (TextView) bindings[10], (AppCompatImageView) bindings[28], (TextView) bindings[1],
                (TextView) bindings[20], (RelativeLayout) bindings[27], (TextInputLayout) bindings[26],
                (TextInputEditText) bindings[6], (TextView) bindings[25], (LinearLayout) bindings[5],
                (AppCompatImageView) bindings[32], (AppCompatImageView) bindings[33],
                (AppCompatImageView) bindings[34], (ScrollView) bindings[0], (View) bindings[19],
                (AppCompatRadioButton) bindings[11], (TextView) bindings[23], (RecyclerView) bindings[24],
                (TextView) bindings[30], (TextView) bindings[12], (TextView) bindings[31], (TextView) bindings[4],
                (TextView) bindings[13], (TextView) bindings[3]);
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        layoutOne.setTag(null);
        layoutTwo.setTag(null);
        layoutThree.setTag(null);
        inputFieldOne.setTag(null);
        inputFieldTwo.setTag(null);
        textTwo.setTag(null);
        headerTextView = (TextView) bindings[14];
        headerTextView.setTag(null);
        subtitleTextView = (TextView) bindings[15];
        subtitleTextView.setTag(null);
        headerLayout = (LinearLayout) bindings[8];
        headerLayout.setTag(null);
        footerLayout = (LinearLayout) bindings[9];
        footerLayout.setTag(null);
        textThree.setTag(null);
        inputFieldThree.setTag(null);
        layoutFour.setTag(null);
        scrollView.setTag(null);
        radioButton.setTag(null);
        textEight.setTag(null);
        textTen.setTag(null);
        textEleven.setTag(null);
        textTwelve.setTag(null);
        // setRootTag links the root view to this binding, so the binding can later be looked up
        // from that view.
        setRootTag(root);
        // Each id routes to the matching case in handleClick.
        listenerCallback4 = new ClickCallback(this, 4);
        listenerCallback5 = new ClickCallback(this, 5);
        listenerCallback1 = new ClickCallback(this, 1);
        listenerCallback6 = new ClickCallback(this, 6);
        listenerCallback2 = new ClickCallback(this, 2);
        listenerCallback7 = new ClickCallback(this, 7);
        listenerCallback8 = new ClickCallback(this, 8);
        listenerCallback3 = new ClickCallback(this, 3);
        // Must come last. It schedules the first pass, which attaches the listeners created just
        // above.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean returnboolean;
        if (163 == variableId) {
            setViewModel((PopFormViewModel) variable);
            returnboolean = true;
        } else {
            returnboolean = false;
        }
        return returnboolean;
    }
}
