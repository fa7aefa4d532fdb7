/*
 * Binds a pie chart layout to a CLPopLandingViewModel, a SuggestionAmountAdapter and a position,
 * and keeps 43 mapped views in step with them. Setters and observable callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes those bits under the lock, clears
 * them, and updates only the views whose bits were set. Seven view model values are observed
 * through registration slots 0 to 6. Seven text views write edits back into six of those fields
 * through inverse listeners, and two click callbacks send button presses into handleClick, which
 * calls the view model.
 */
package com.symelix.android.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.ViewIds;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.pop.view.adapter.SuggestionAmountAdapter;
import com.symelix.android.mvvm.pop.viewmodel.CLPopLandingViewModel;
import com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters;
import com.google.android.material.textfield.TextInputEditText;

/**
 * The unchecked suppression covers the casts from Object to ObservableField<String> and
 * MutableLiveData<Integer> in onFieldChange. The class implements ClickCallback.ClickHandler so
 * that both ClickCallback listeners can call back into handleClick.
 */
@SuppressWarnings("unchecked")
public class PieChartLayoutBinding extends PopBinding4 implements ClickCallback.ClickHandler {

    /**
     * There are no included layouts, so mapBindings receives null for them. sViewsWithIds maps the
     * resource ids of views that have no binding expression to array slots 21 to 42.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Both listeners are created once in the constructor and attached only on a full rebind (bit
     * 0x800). The first goes on buttonSubmit and the second on buttonCancel.
     */
    private final View.OnClickListener firstClickListener;

    private final View.OnClickListener secondClickListener;

    /**
     * Taken from slot 0 of the bindings array. It is cleared of its tag in the constructor and not
     * touched by executeBindings afterwards.
     */
    @NonNull
    private final ConstraintLayout layoutRoot;

    /**
     * Shows getMonthLabel(position, 0), written whenever positionDirty is set.
     */
    @NonNull
    private final TextView topText;

    /**
     * Shows getMonthLabel(position, 1), the second month label for the same position as topText.
     */
    @NonNull
    private final TextView bottomText;
    /**
     * Pushes user edits from inputText back into the view model's formatted amount. If the view model
     * or its field is null, the edit is dropped. Setting the field fires onFieldChange, which
     * schedules a rebind that writes the same text back to inputText.
     * TextViewBindingAdapter.setText skips unchanged text, which keeps this from looping.
     */
    private InverseBindingListener amountTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(inputText);
            CLPopLandingViewModel viewModel = mPopViewModel;
            boolean hasViewModel = (viewModel != null);
            if (hasViewModel) {
                ObservableField<String> textField = viewModel.getFormattedAmount();
                boolean hasTextField = (textField != null);
                if (hasTextField) {
                    textField.set(textString);
                }
            }
        }
    };
    /**
     * Copies textError into the percentage label. sixthTextWatcher writes the same field from
     * textLeft, so an edit in either view appears in both after the next rebind.
     */
    private InverseBindingListener secondTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(textError);
            CLPopLandingViewModel viewModel = mPopViewModel;
            boolean hasViewModel = (viewModel != null);
            if (hasViewModel) {
                ObservableField<String> textField = viewModel.getPercentageLabel();
                boolean hasTextField = (textField != null);
                if (hasTextField) {
                    textField.set(textString);
                }
            }
        }
    };
    /**
     * Copies textMessage into the six-month amount. Like the other watchers, it reads
     * mPopViewModel at the moment of the edit, so after setViewModel an edit goes to the new model
     * even before the rebind runs.
     */
    private InverseBindingListener thirdTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(textMessage);
            CLPopLandingViewModel viewModel = mPopViewModel;
            boolean hasViewModel = (viewModel != null);
            if (hasViewModel) {
                ObservableField<String> textField = viewModel.getSixMonthAmount();
                boolean hasTextField = (textField != null);
                if (hasTextField) {
                    textField.set(textString);
                }
            }
        }
    };
    /**
     * Copies textFooter into the percentage return. That field is registered in slot 4, so the
     * write sets bit 0x10 and the footer is rewritten with the same text.
     */
    private InverseBindingListener fourthTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(textFooter);
            CLPopLandingViewModel viewModel = mPopViewModel;
            boolean hasViewModel = (viewModel != null);
            if (hasViewModel) {
                ObservableField<String> textField = viewModel.getPercentageReturn();
                boolean hasTextField = (textField != null);
                if (hasTextField) {
                    textField.set(textString);
                }
            }
        }
    };
    /**
     * Copies textDescription into the pay label. textCaption shows the same label but has no
     * watcher, so edits flow back only from textDescription.
     */
    private InverseBindingListener fifthTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(textDescription);
            CLPopLandingViewModel viewModel = mPopViewModel;
            boolean hasViewModel = (viewModel != null);
            if (hasViewModel) {
                ObservableField<String> textField = viewModel.getPayLabel();
                boolean hasTextField = (textField != null);
                if (hasTextField) {
                    textField.set(textString);
                }
            }
        }
    };
    /**
     * Copies textLeft into the percentage label, the field that secondTextWatcher also writes from
     * textError.
     */
    private InverseBindingListener sixthTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(textLeft);
            CLPopLandingViewModel viewModel = mPopViewModel;
            boolean hasViewModel = (viewModel != null);
            if (hasViewModel) {
                ObservableField<String> textField = viewModel.getPercentageLabel();
                boolean hasTextField = (textField != null);
                if (hasTextField) {
                    textField.set(textString);
                }
            }
        }
    };
    /**
     * Copies textExtraThree into the total return, registered in slot 5 with bit 0x20.
     */
    private InverseBindingListener seventhTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(textExtraThree);
            CLPopLandingViewModel viewModel = mPopViewModel;
            boolean hasViewModel = (viewModel != null);
            if (hasViewModel) {
                ObservableField<String> textField = viewModel.getTotalReturn();
                boolean hasTextField = (textField != null);
                if (hasTextField) {
                    textField.set(textString);
                }
            }
        }
    };
    // Bits 0x1-0x40: observed fields, 0x100 adapter, 0x200 position, 0x400 view model, 0x800 full rebind
    private long mDirtyFlags = -1L;


    static {
        // Slots 0 to 20 are filled by mapBindings from the layout's bound views, and the ids below
        // fill the rest. That is why the public constructor asks for 43 slots in total.
        sIncludes = null;
        // Each entry maps a view id to its index in the bindings array given to the private
        // constructor. For example, slot 21 becomes the first LinearLayout argument passed to the
        // superclass, and slot 42 becomes the View right after it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.amount_layout, 21);
        sViewsWithIds.put(ViewIds.top_text, 22);
        sViewsWithIds.put(ViewIds.pie_chart_img, 23);
        sViewsWithIds.put(ViewIds.bottom_text, 24);
        sViewsWithIds.put(ViewIds.get_img, 25);
        sViewsWithIds.put(ViewIds.pay_img, 26);
        sViewsWithIds.put(ViewIds.seperator_line, 27);
        sViewsWithIds.put(ViewIds.total_text, 28);
        sViewsWithIds.put(ViewIds.redeem_text, 29);
        sViewsWithIds.put(ViewIds.main_months_lyt, 30);
        sViewsWithIds.put(ViewIds.fake_view, 31);
        sViewsWithIds.put(ViewIds.months_lyt, 32);
        sViewsWithIds.put(ViewIds.months, 33);
        sViewsWithIds.put(ViewIds.text_layout, 34);
        sViewsWithIds.put(ViewIds.black_tooltip_icon, 35);
        sViewsWithIds.put(ViewIds.months1, 36);
        sViewsWithIds.put(ViewIds.text_layout1, 37);
        sViewsWithIds.put(ViewIds.black_tooltip_icon1, 38);
        sViewsWithIds.put(ViewIds.tooltip_lyt, 39);
        sViewsWithIds.put(ViewIds.text_lyt1, 40);
        sViewsWithIds.put(ViewIds.tooltip_textview1, 41);
        sViewsWithIds.put(ViewIds.arrow_view1, 42);
    }

    /**
     * mapBindings walks root once and fills a 43-slot array, with index 0 holding the root
     * ConstraintLayout. The private constructor then casts each slot to its view type.
     */
    public PieChartLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }


    /**
     * Handles registration slot 2, the formatted amount, by setting bit 0x4. It acts only on
     * fieldId 0, a change of the whole observable. Returning true tells the base binding that a
     * rebind is needed.
     */
    private boolean onChangeTextObservable4(ObservableField<String> textObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles registration slot 0, the percentage label, by setting bit 0x1. That bit rewrites
     * both textError and textLeft.
     */
    private boolean onChangeTextObservable1(ObservableField<String> textObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles registration slot 4, the percentage return, by setting bit 0x10.
     */
    private boolean onChangeTextObservable16(ObservableField<String> textObservable16, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles registration slot 6, the pay label, by setting bit 0x40. That bit rewrites
     * textDescription and textCaption together.
     */
    private boolean onChangeTextObservable64(ObservableField<String> textObservable64, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles registration slot 3, the six-month amount, by setting bit 0x8.
     */
    private boolean onChangeTextObservable8(ObservableField<String> textObservable8, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles registration slot 5, the total return, by setting bit 0x20.
     */
    private boolean onChangeTextObservable32(ObservableField<String> textObservable32, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles registration slot 1, the selected-option LiveData, by setting bit 0x2. That bit
     * re-reads the value and passes it to setSelectedPosition on recyclerList.
     */
    private boolean onChangeMonthsLiveData(MutableLiveData<Integer> monthsLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 is tested only through adapterDirty and is outside the 0xE7F mask. A change of
     * adapter alone therefore swaps recyclerList's adapter without reading the view model.
     * Property id 1 is the same id that setVariable routes here.
     */
    @Override
    public void setAdapter(@Nullable SuggestionAmountAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setAmount(@Nullable Integer Amount) {
        this.mSecondaryValue = Amount;
    }

    /**
     * Bit 0x200 is inside positionDirty (0xE00), so a new position re-reads all ten position-based
     * texts. A null position is unboxed to 0 in executeBindings.
     */
    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPrimaryValue = Position;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    /**
     * Bit 0x400 is in every field mask from 0xC01 to 0xC40 and in positionDirty, so swapping the
     * model re-registers all seven observables and re-reads every text. Passing null clears those
     * views: each text becomes null and the month selection goes to 0.
     */
    @Override
    public void setViewModel(@Nullable CLPopLandingViewModel ViewModel) {
        this.mPopViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    /**
     * The first switch checks the model only for indexes 1 and 2. Any other index, or a null
     * model, makes the click do nothing. Index 1 comes from buttonSubmit and calls
     * validateAmountInput; index 2 comes from buttonCancel and calls selectTab(11).
     */
    @Override
    public final void handleClick(int index, View view) {
        boolean hasViewModel;
        switch (index) {
            case 1:
                hasViewModel = mPopViewModel != null;
                break;
            case 2:
                hasViewModel = mPopViewModel != null;
                break;
            default:
                hasViewModel = false;
        }
        if (hasViewModel) {
            switch (index) {
                case 1:
                    mPopViewModel.validateAmountInput();
                    break;
                case 2:
                    mPopViewModel.selectTab(11);
                    break;
            }
        }
    }

    /**
     * This is true while any bit is set, including bits set after executeBindings took its
     * snapshot.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * This assigns 0x800 rather than ORing it, so other pending bits are dropped. Nothing is lost,
     * because 0x800 is in every mask executeBindings tests, so every view is rewritten and every
     * listener is attached again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
     * executeBindings. For example, a change to the pay label arrives as slot 6 and sets 0x40. Any
     * unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTextObservable1(((ObservableField<String>) object), fieldId);
            case 1:
                return onChangeMonthsLiveData(((MutableLiveData<Integer>) object), fieldId);
            case 2:
                return onChangeTextObservable4(((ObservableField<String>) object), fieldId);
            case 3:
                return onChangeTextObservable8(((ObservableField<String>) object), fieldId);
            case 4:
                return onChangeTextObservable16(((ObservableField<String>) object), fieldId);
            case 5:
                return onChangeTextObservable32(((ObservableField<String>) object), fieldId);
            case 6:
                return onChangeTextObservable64(((ObservableField<String>) object), fieldId);
        }
        return false;
    }

    /**
     * Ids 1, 119 and 163 match the ids that setAdapter, setPosition and setViewModel pass to
     * notifyPropertyChanged, and 138 goes to setAmount. Any other id returns false, so the caller
     * learns the variable is not part of this layout. A value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (138 == variableId) {
            setAmount((Integer) variable);
        } else if (1 == variableId) {
            setAdapter((SuggestionAmountAdapter) variable);
        } else if (119 == variableId) {
            setPosition((Integer) variable);
        } else if (163 == variableId) {
            setViewModel((CLPopLandingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The 7 passed to super matches registration slots 0 to 6 used by onFieldChange. The argument
     * list fills the superclass view fields from their slots. Slots 0, 18 and 19 are kept in this
     * class instead.
     */
    private PieChartLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7,
                (LinearLayout) bindings[21],
                (View) bindings[42],
                (ImageView) bindings[35],
                (ImageView) bindings[38],
                (TextView) bindings[24],
                (AppCompatButton) bindings[6],
                (TextView) bindings[17],
                (TextView) bindings[16],
                (TextInputEditText) bindings[5],
                (EditText) bindings[31],
                (TextView) bindings[14],
                (ImageView) bindings[25],
                (TextView) bindings[11],
                (TextView) bindings[13],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (TextView) bindings[3],
                (RelativeLayout) bindings[30],
                (TextView) bindings[4],
                (CardView) bindings[33],
                (CardView) bindings[36],
                (LinearLayout) bindings[32],
                (TextView) bindings[12],
                (ImageView) bindings[26],
                (TextView) bindings[9],
                (ImageView) bindings[23],
                (AppCompatButton) bindings[20],
                (TextView) bindings[10],
                (TextView) bindings[29],
                (View) bindings[27],
                (TextView) bindings[7],
                (RecyclerView) bindings[8],
                (ConstraintLayout) bindings[34],
                (ConstraintLayout) bindings[37],
                (LinearLayout) bindings[40],
                (RelativeLayout) bindings[39],
                (TextView) bindings[41],
                (TextView) bindings[22],
                (TextView) bindings[15],
                (TextView) bindings[28]
        );
        // Bound views carry layout tags that mapBindings uses to find them. Once the views are
        // mapped, these tags are cleared.
        this.buttonSubmit.setTag(null);
        this.textSubtitle.setTag(null);
        this.textHint.setTag(null);
        this.inputText.setTag(null);
        this.textError.setTag(null);
        this.textMessage.setTag(null);
        this.textFooter.setTag(null);
        this.textAction.setTag(null);
        this.textPrice.setTag(null);
        this.textCount.setTag(null);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.topText = (TextView) bindings[18];
        this.topText.setTag(null);
        this.bottomText = (TextView) bindings[19];
        this.bottomText.setTag(null);
        this.textTag.setTag(null);
        this.textDescription.setTag(null);
        this.textCaption.setTag(null);
        this.buttonCancel.setTag(null);
        this.textLeft.setTag(null);
        this.textDetail.setTag(null);
        this.recyclerList.setTag(null);
        this.textExtraThree.setTag(null);
        // Links root to this binding so the binding can be found from the view later.
        setRootTag(root);
        // The index passed here selects the branch in handleClick. A value of 1 validates the
        // entered amount and 2 selects the calculator's enrol tab (11).
        this.firstClickListener = new ClickCallback(this, 1);
        this.secondClickListener = new ClickCallback(this, 2);
        // Replaces the starting value of -1 with 0x800. The first executeBindings therefore
        // attaches all listeners and fills every view.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock. A change that arrives while views are
        // being updated sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // These are read once so the whole pass works from one set of variables.
        SuggestionAmountAdapter adapter = mAdapter;
        Integer primaryValue = mPrimaryValue;
        CLPopLandingViewModel popViewModel = mPopViewModel;
        // The mask 0x900 covers the adapter bit 0x100 or a full rebind 0x800. positionDirty uses
        // 0xE00, which covers position 0x200, view model 0x400 or a full rebind. For example,
        // setPosition alone gives 0x200 & 0xE00 = 0x200, which is nonzero.
        boolean adapterDirty = (dirtyFlags & 0x900L) != 0L;
        long positionDirty = dirtyFlags & 0xE00L;
        // This stays 0 unless bit 0x2 or a model or full-rebind bit is set, which is also the only
        // case in which it is written to recyclerList.
        int monthsValue = 0;
        int position;
        if (positionDirty != 0L) {
            // safeUnbox turns a null position into 0, so the widget texts are then read for
            // position 0.
            position = ViewDataBinding.safeUnbox(primaryValue);
        } else {
            position = 0;
        }

        // Each local stays null unless its source is read below. A null that reaches setText
        // clears the view.
        String hintText = null;
        String bottomLabel = null;
        String detailText = null;
        String extraText = null;
        String tagText = null;
        String countText = null;
        String buttonText = null;
        String priceText = null;
        String subtitleText = null;
        String footerText = null;
        Spanned actionText = null;
        String messageText = null;
        String topLabel = null;
        String inputValue = null;
        String errorText = null;
        String descriptionText = null;

        // Only evaluate when a view model driven or observed bit is dirty
        if ((dirtyFlags & 0xE7FL) != 0L) {
            // This needs both a dirty position bit and a model. With a null model all ten texts
            // stay null, and the position setText block below clears those views.
            if (positionDirty != 0L && popViewModel != null) {
                hintText = popViewModel.getWidgetLabel(position);
                detailText = popViewModel.getWidgetExtraText(position);
                tagText = popViewModel.getWidgetActionUrl(position);
                countText = popViewModel.getWidgetCTAText(position);
                buttonText = popViewModel.getContributionLabel(position);
                priceText = popViewModel.getWidgetTitle(position);
                subtitleText = popViewModel.getContributionSubLabel(position);
                actionText = popViewModel.getWidgetHtmlDescription(position);
                topLabel = popViewModel.getMonthLabel(position, 0);
                bottomLabel = popViewModel.getMonthLabel(position, 1);
            }
            // 0xC01 is the percentage-label bit 0x1, view model 0x400, or full rebind 0x800. A position
            // change alone does not re-read the field.
            if ((dirtyFlags & 0xC01L) != 0L) {
                // updateRegistration moves slot 0 from the old field to this one. With a null
                // model it passes null, and the old listener is dropped.
                ObservableField<String> errorField = (popViewModel != null) ? popViewModel.getPercentageLabel() : null;
                updateRegistration(0, errorField);
                if (errorField != null) {
                    errorText = errorField.get();
                }
            }
            if ((dirtyFlags & 0xC02L) != 0L) {
                // The LiveData is registered in slot 1. A null LiveData or a null value unboxes to
                // 0, so the selection falls back to item 0.
                LiveData<Integer> monthsLiveData = (popViewModel != null) ? popViewModel.getSelectedOptionLive() : null;
                updateLiveDataRegistration(1, monthsLiveData);
                monthsValue = ViewDataBinding.safeUnbox(monthsLiveData != null ? monthsLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0xC04L) != 0L) {
                ObservableField<String> inputField = (popViewModel != null) ? popViewModel.getFormattedAmount() : null;
                // Slot 2 holds the formatted amount. Text typed into inputText comes back into
                // this field through amountTextWatcher.
                updateRegistration(2, inputField);
                if (inputField != null) {
                    inputValue = inputField.get();
                }
            }
            if ((dirtyFlags & 0xC08L) != 0L) {
                ObservableField<String> messageField = (popViewModel != null) ? popViewModel.getSixMonthAmount() : null;
                updateRegistration(3, messageField);
                if (messageField != null) {
                    messageText = messageField.get();
                }
            }
            if ((dirtyFlags & 0xC10L) != 0L) {
                ObservableField<String> footerField = (popViewModel != null) ? popViewModel.getPercentageReturn() : null;
                updateRegistration(4, footerField);
                if (footerField != null) {
                    footerText = footerField.get();
                }
            }
            if ((dirtyFlags & 0xC20L) != 0L) {
                ObservableField<String> extraField = (popViewModel != null) ? popViewModel.getTotalReturn() : null;
                updateRegistration(5, extraField);
                if (extraField != null) {
                    extraText = extraField.get();
                }
            }
            if ((dirtyFlags & 0xC40L) != 0L) {
                ObservableField<String> descriptionField = (popViewModel != null) ? popViewModel.getPayLabel() : null;
                updateRegistration(6, descriptionField);
                if (descriptionField != null) {
                    descriptionText = descriptionField.get();
                }
            }
        }

        // Listeners are attached only on a full rebind. setTextWatcher replaces any watcher an
        // earlier full rebind added, so repeated invalidateAll calls do not stack them. Because
        // this block runs before the setText calls, the first fill of each view already fires its
        // watcher.
        if ((dirtyFlags & 0x800L) != 0L) {
            this.buttonSubmit.setOnClickListener(this.firstClickListener);
            TextViewBindingAdapter.setTextWatcher(this.inputText, null, null, null, this.amountTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.textError, null, null, null, this.secondTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.textMessage, null, null, null, this.thirdTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.textFooter, null, null, null, this.fourthTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.textDescription, null, null, null, this.fifthTextWatcher);
            this.buttonCancel.setOnClickListener(this.secondClickListener);
            TextViewBindingAdapter.setTextWatcher(this.textLeft, null, null, null, this.sixthTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.textExtraThree, null, null, null, this.seventhTextWatcher);
        }
        // These ten views share one condition because all their texts come from position.
        // buttonCancel's label comes from getContributionLabel.
        if (positionDirty != 0L) {
            TextViewBindingAdapter.setText(this.textSubtitle, subtitleText);
            TextViewBindingAdapter.setText(this.textHint, hintText);
            // actionText is a Spanned, so any styling produced by getWidgetHtmlDescription is kept
            // in textAction.
            TextViewBindingAdapter.setText(this.textAction, actionText);
            TextViewBindingAdapter.setText(this.textPrice, priceText);
            TextViewBindingAdapter.setText(this.textCount, countText);
            TextViewBindingAdapter.setText(this.topText, topLabel);
            TextViewBindingAdapter.setText(this.bottomText, bottomLabel);
            TextViewBindingAdapter.setText(this.textTag, tagText);
            TextViewBindingAdapter.setText(this.buttonCancel, buttonText);
            TextViewBindingAdapter.setText(this.textDetail, detailText);
        }
        if ((dirtyFlags & 0xC04L) != 0L) {
            TextViewBindingAdapter.setText(this.inputText, inputValue);
        }
        // The percentage label is shown in both textError and textLeft.
        if ((dirtyFlags & 0xC01L) != 0L) {
            TextViewBindingAdapter.setText(this.textError, errorText);
            TextViewBindingAdapter.setText(this.textLeft, errorText);
        }
        if ((dirtyFlags & 0xC08L) != 0L) {
            TextViewBindingAdapter.setText(this.textMessage, messageText);
        }
        if ((dirtyFlags & 0xC10L) != 0L) {
            TextViewBindingAdapter.setText(this.textFooter, footerText);
        }
        // The pay label is shown in both textDescription and textCaption.
        if ((dirtyFlags & 0xC40L) != 0L) {
            TextViewBindingAdapter.setText(this.textDescription, descriptionText);
            TextViewBindingAdapter.setText(this.textCaption, descriptionText);
        }
        // The adapter is set before the months selection below. When both are dirty in one pass,
        // as on a full rebind, the selection is applied after the adapter is in place.
        if (adapterDirty) {
            this.recyclerList.setAdapter(adapter);
        }
        if ((dirtyFlags & 0xC02L) != 0L) {
            // The LiveData's value, for example 2, is passed straight to setSelectedPosition. A
            // missing model or value passes 0.
            TextBindingAdapters.setSelectedPosition(this.recyclerList, monthsValue);
        }
        if ((dirtyFlags & 0xC20L) != 0L) {
            // The total return is shown only in textExtraThree, and seventhTextWatcher writes
            // edits from that view back into the same field.
            TextViewBindingAdapter.setText(this.textExtraThree, extraText);
        }
    }

}
