/*
 * Binds the gift-wrap form layout to five variables: a gifting-info model, a view model, a
 * fragment and two booleans. Each setter sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the object lock and updates only the
 * views whose mask matches; bit 0x80, set by invalidateAll, matches every mask. Two LiveData
 * values from the view model, the gift message and the characters-left text, are observed as local
 * fields 0 and 1. The message is two-way: typed text is pushed back through
 * messageInverseListener, while clicks, the checkbox and the spinner reach the fragment or view
 * model through numbered callbacks.
 */
package com.symelix.android.databinding;

import android.view.View;

import com.symelix.android.BR;
import com.symelix.android.generated.callback.CheckedChangeCallback;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.generated.callback.ItemSelectedCallback;

/**
 * Implements the three callback handler interfaces so each callback object built in the
 * constructor can route its event back here with its source id: handleClick takes ids 1, 2, 3 and
 * 6, handleCheckedChanged id 5 and handleItemSelected id 4.
 */
public class CartGiftWrapBinding extends GiftWrapBinding4 implements ItemSelectedCallback.ItemSelectedHandler, ClickCallback.ClickHandler, CheckedChangeCallback.CheckedChangeHandler {

    /**
     * With no included layouts, mapBindings has no nested bindings to create.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots in the bindings array for views that carry an ID but no binding
     * expression; slots 23 to 35 are filled from this table and the other slots are found by
     * mapBindings itself.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.symelix.android.R.id.lyt_root, 23);
        sViewsWithIds.put(com.symelix.android.R.id.til_message, 24);
        sViewsWithIds.put(com.symelix.android.R.id.vNotes, 25);
        sViewsWithIds.put(com.symelix.android.R.id.iv_gift_icon, 26);
        sViewsWithIds.put(com.symelix.android.R.id.cl_recipient, 27);
        sViewsWithIds.put(com.symelix.android.R.id.til_email, 28);
        sViewsWithIds.put(com.symelix.android.R.id.rv_occasion, 29);
        sViewsWithIds.put(com.symelix.android.R.id.rl_relation, 30);
        sViewsWithIds.put(com.symelix.android.R.id.titleGroup, 31);
        sViewsWithIds.put(com.symelix.android.R.id.vMessage, 32);
        sViewsWithIds.put(com.symelix.android.R.id.guideline_top_horizontal, 33);
        sViewsWithIds.put(com.symelix.android.R.id.guideline_left_vert, 34);
        sViewsWithIds.put(com.symelix.android.R.id.guideline_right_vert, 35);
    }
    // views
    private final android.widget.ScrollView scrollRoot;
    /**
     * Taken from slot 17; its visibility follows the view model's hasPackages on each view-model
     * rebind.
     */
    private final androidx.constraintlayout.widget.Group groupTitle;
    // listeners
    private final androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected recipientListener;
    /**
     * Each callback listener is created once in the constructor and attached to its view only on a
     * pass with bit 0x80, so the same objects serve for the life of the binding.
     */
    private final android.view.View.OnClickListener clickListener1;
    // Writes the edited message text back into the view model's gift message
    private androidx.databinding.InverseBindingListener messageInverseListener = new androidx.databinding.InverseBindingListener() {
        // Runs when messageInput's text changes. It reads the current text and stores it in the
        // view model's gift-message LiveData, doing nothing when the view model or that LiveData
        // is null. The new value can make observed field 0 fire, which sets bit 0x1 and later
        // writes the same text back into messageInput; TextViewBindingAdapter.setText skips text
        // that has not changed, which stops that round trip from looping.
        @Override
        public void onChange() {
            String messageInputString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(messageInput);
            // giftWrapViewModel
            com.symelix.android.mvvm.cart.giftwrap.viewmodel.CartGiftWrapViewModel giftWrapViewModel = CartGiftWrapBinding.this.giftWrapViewModel;
            // giftWrapViewModel != null
            boolean giftWrapViewModelJavaLangObjectNull = false;
            // giftWrapViewModel.getGiftMessageLiveData()
            androidx.lifecycle.MutableLiveData<java.lang.String> giftWrapViewModelGiftMessage = null;


            giftWrapViewModelJavaLangObjectNull = (giftWrapViewModel) != (null);
            if (giftWrapViewModelJavaLangObjectNull) {



                giftWrapViewModelGiftMessage = giftWrapViewModel.getGiftMessageLiveData();

                boolean giftWrapViewModelGiftMessageJavaLangObjectNull = false;

                giftWrapViewModelGiftMessageJavaLangObjectNull = (giftWrapViewModelGiftMessage) != (null);
                if (giftWrapViewModelGiftMessageJavaLangObjectNull) {




                    // setValue needs the main thread, which is where TextWatcher callbacks run.
                    giftWrapViewModelGiftMessage.setValue(messageInputString);
                }
            }
        }
    };
    private final android.view.View.OnClickListener clickListener2;
    private final android.view.View.OnClickListener clickListener6;
    private final android.widget.CompoundButton.OnCheckedChangeListener checkedListener;
    private final android.view.View.OnClickListener clickListener3;

    // General
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated layout from root and fills a 36-slot array, one slot per
     * bound or ID-carrying view; the private constructor then casts each slot to its view type.
     */
    public CartGiftWrapBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    private CartGiftWrapBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, matching the two LiveData ids, 0 and 1,
        // handled in onFieldChange; the other arguments hand each slot to the base class in the
        // order its constructor takes them.
        super(bindingComponent, root, 2
                , (androidx.appcompat.widget.AppCompatButton) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
                , (com.google.android.material.textfield.TextInputEditText) bindings[12]
                , (com.google.android.material.textfield.TextInputEditText) bindings[7]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (com.google.android.material.textfield.TextInputEditText) bindings[10]
                , (androidx.constraintlayout.widget.Guideline) bindings[34]
                , (androidx.constraintlayout.widget.Guideline) bindings[35]
                , (androidx.constraintlayout.widget.Guideline) bindings[33]
                , (android.widget.ImageView) bindings[15]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
                , (android.widget.ImageView) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[14]
                , (android.widget.RelativeLayout) bindings[30]
                , (androidx.recyclerview.widget.RecyclerView) bindings[29]
                , (androidx.recyclerview.widget.RecyclerView) bindings[21]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[13]
                , (com.google.android.material.textfield.TextInputLayout) bindings[11]
                , (com.google.android.material.textfield.TextInputLayout) bindings[28]
                , (com.google.android.material.textfield.TextInputLayout) bindings[24]
                , (com.google.android.material.textfield.TextInputLayout) bindings[9]
                , (androidx.constraintlayout.widget.Barrier) bindings[31]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[16]
                , (android.view.View) bindings[32]
                , (android.view.View) bindings[25]
        );
        // Clears the layout tags through which mapBindings found these views.
        this.submitButton.setTag(null);
        this.giftOptionsLayout.setTag(null);
        this.senderNameInput.setTag(null);
        this.recipientNameInput.setTag(null);
        this.messageInput.setTag(null);
        this.phoneInput.setTag(null);
        this.giftImage.setTag(null);
        this.infoIcon.setTag(null);
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.groupTitle = (androidx.constraintlayout.widget.Group) bindings[17];
        this.groupTitle.setTag(null);
        this.giftWrapCheckBox.setTag(null);
        this.giftListRecycler.setTag(null);
        this.occasionSpinner.setTag(null);
        this.nameLayout.setTag(null);
        this.dateLayout.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.limitText.setTag(null);
        this.charCountText.setTag(null);
        this.errorText.setTag(null);
        this.hintText.setTag(null);
        this.summaryText.setTag(null);
        this.totalText.setTag(null);
        // Tags the root with this binding, which is how the data binding library finds the binding
        // for this view again.
        setRootTag(root);
        // listeners
        recipientListener = new com.symelix.android.generated.callback.ItemSelectedCallback(this, 4);
        // The source id picks the branch in the handler: submitButton gets 1, nameLayout 2,
        // senderNameInput 3, charCountText 6, the spinner 4 and the checkbox 5, as wired in
        // executeBindings.
        clickListener1 = new com.symelix.android.generated.callback.ClickCallback(this, 1);
        checkedListener = new com.symelix.android.generated.callback.CheckedChangeCallback(this, 5);
        clickListener2 = new com.symelix.android.generated.callback.ClickCallback(this, 2);
        clickListener6 = new com.symelix.android.generated.callback.ClickCallback(this, 6);
        clickListener3 = new com.symelix.android.generated.callback.ClickCallback(this, 3);
        // Runs last so the first pass sees fully built views and listener objects.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x80 is part of every mask in executeBindings, so one pass rewrites every view
                // and attaches the listeners. It overwrites instead of or-ing, which loses nothing
                // because 0x80 already covers every other bit.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x80 before the first pass; executeBindings
            // resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the gift-message
        // LiveData and 1 the characters-left LiveData. Returning true tells the base class a
        // rebind is needed; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onFieldChange0((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onFieldChange1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onFieldChange0(androidx.lifecycle.MutableLiveData<java.lang.String> GiftWrapViewModelGiftMessage, int fieldId) {
        switch (fieldId) {
            // BR._all is the id the LiveData observer reports for a value change. Bit 0x1 makes
            // the next pass re-read the message and rewrite messageInput through mask 0xa1.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFieldChange1(androidx.lifecycle.MutableLiveData<java.lang.String> GiftWrapViewModelCharsLeftLiveData, int fieldId) {
        switch (fieldId) {
            // Bit 0x2 is read only by mask 0xa2, so a new characters-left value updates limitText
            // alone.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10 feeds mask 0x90, which re-reads the hints and texts taken from this model; 10 is
     * the same id setVariable matches for this variable.
     */
    @Override
    public void setGiftingInfo(com.symelix.android.mvvm.cart.giftwrap.model.CartGiftingInfoModel GiftingInfo) {
        this.giftingInfo = GiftingInfo;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Bit 0x4 feeds mask 0x84, which only sets giftOptionsLayout's visibility.
     */
    @Override
    public void setGiftMessageEnabled(boolean GiftMessageEnabled) {
        this.giftMessageEnabled = GiftMessageEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    /**
     * Example: with only this setter called, the next pass sees dirtyFlags 0x40, so mask 0xc0
     * matches and dateLayout becomes VISIBLE for true or GONE for false; masks 0x84, 0x90, 0xa0
     * and 0x80 do not match, so nothing else is touched.
     */
    @Override
    public void setGiftWrapSelected(boolean GiftWrapSelected) {
        this.giftWrapSelected = GiftWrapSelected;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in none of the masks in executeBindings, so no view is rewritten. The click
     * handlers read giftWrapView when the click happens, so a new fragment takes effect from the
     * next click.
     */
    @Override
    public void setGiftWrapView(com.symelix.android.mvvm.cart.giftwrap.view.GiftWrapFragment GiftWrapView) {
        this.giftWrapView = GiftWrapView;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is part of masks 0xa0, 0xa1 and 0xa2, so one call re-reads every view-model value
     * and re-registers both LiveData observers against the new model's LiveData objects.
     */
    @Override
    public void setGiftWrapViewModel(com.symelix.android.mvvm.cart.giftwrap.viewmodel.CartGiftWrapViewModel GiftWrapViewModel) {
        this.giftWrapViewModel = GiftWrapViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    /**
     * Sends a variable id to its typed setter and returns false for an id this layout does not
     * use. The Boolean casts are unboxed into boolean parameters, so null for id 65 or 73 throws
     * NullPointerException, and a value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (65 == variableId) {
            setGiftMessageEnabled((java.lang.Boolean) variable);
        }
        else if (162 == variableId) {
            setGiftWrapView((com.symelix.android.mvvm.cart.giftwrap.view.GiftWrapFragment) variable);
        }
        else if (10 == variableId) {
            setGiftingInfo((com.symelix.android.mvvm.cart.giftwrap.model.CartGiftingInfoModel) variable);
        }
        else if (163 == variableId) {
            setGiftWrapViewModel((com.symelix.android.mvvm.cart.giftwrap.viewmodel.CartGiftWrapViewModel) variable);
        }
        else if (73 == variableId) {
            setGiftWrapSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter running during this pass
        // sets its bit for the next pass instead of having it lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so every use in this pass sees the same value
        // even if a setter replaces the field meanwhile.
        boolean giftMessageEnabled = CartGiftWrapBinding.this.giftMessageEnabled;
        com.symelix.android.mvvm.cart.giftwrap.model.CartGiftingInfoModel giftingInfo = CartGiftWrapBinding.this.giftingInfo;
        com.symelix.android.mvvm.cart.giftwrap.viewmodel.CartGiftWrapViewModel giftWrapViewModel = CartGiftWrapBinding.this.giftWrapViewModel;
        java.lang.String giftWrapViewModelSplMessageSubtitle = null;
        boolean giftWrapViewModelHasSpecialMessage = false;
        java.lang.String giftWrapViewModelSpecialMessage = null;
        boolean giftWrapSelected = CartGiftWrapBinding.this.giftWrapSelected;
        int giftMessageEnabledViewVISIBLEViewGONE = 0;
        com.symelix.android.mvvm.cart.giftwrap.model.CartGiftXclInfo giftingInfoXclusiveInfo = null;
        com.symelix.android.mvvm.cart.giftwrap.model.OccasionLabel giftingInfoOccasionLabel = null;
        int giftWrapViewModelMaxMessageLength = 0;
        java.lang.String giftingInfoRecipientEmail = null;
        java.lang.String giftWrapViewModelMessageHint = null;
        boolean giftWrapViewModelGiftingEmpty = false;
        int giftWrapSelectedViewVISIBLEViewGONE = 0;
        java.lang.String giftingInfoGetOccasionTitle = null;
        java.lang.String giftingInfoRecipientPlaceholder = null;
        com.symelix.android.mvvm.cart.giftwrap.model.CartGiftRecipient giftingInfoRecipient = null;
        java.lang.String giftWrapViewModelGiftingInfoText = null;
        boolean giftWrapViewModelSendOrderUpdates = false;
        java.lang.String giftWrapViewModelSplMessageFooter = null;
        java.lang.String charsLeftLiveDataValue = null;
        java.lang.String giftWrapViewModelGiftMessage = null;
        android.view.View.OnFocusChangeListener giftWrapViewModelMessageFocusListener = null;
        java.lang.String giftingInfoXclusiveInfoMessage = null;
        java.lang.String giftingInfoOccasionLabelDetailsHint = null;
        java.lang.String giftMessageLiveDataValue = null;
        java.lang.String giftingInfoOccasionLabelDateHint = null;
        boolean giftWrapViewModelHasPackages = false;
        com.symelix.android.mvvm.cart.giftwrap.view.adapter.CartGiftWrapAdapter giftWrapViewModelGiftWrapAdapter = null;
        java.lang.String giftWrapViewModelSplMessageId = null;
        java.lang.String giftWrapViewModelSplMessageHeader = null;
        java.lang.String selectedRelationIndex = null;
        androidx.lifecycle.LiveData giftWrapViewModelGiftMessageLiveData = null;
        androidx.lifecycle.LiveData giftWrapViewModelCharsLeftLiveData = null;

        // Runs on 0x4 or 0x80. The flag is negated before the choice, so giftOptionsLayout is
        // VISIBLE when giftMessageEnabled is false and GONE when it is true.
        if ((dirtyFlags & 0x84L) != 0) {
            if ((dirtyFlags & 0x84L) != 0) {
                if (giftMessageEnabled) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read !giftMessageEnabled
                giftMessageEnabled = !giftMessageEnabled;
            // read !giftMessageEnabled ? View.VISIBLE : View.GONE
            giftMessageEnabledViewVISIBLEViewGONE = ((giftMessageEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs on 0x10 or 0x80. With giftingInfo null every value stays null, so hints and texts
        // are cleared; a null nested object (exclusive info, occasion label or recipient) clears
        // only the values taken from it.
        if ((dirtyFlags & 0x90L) != 0) {



                // read giftingInfo != null
                boolean giftingInfoJavaLangObjectNull = (giftingInfo) != (null);
            if (giftingInfoJavaLangObjectNull) {
                    // read giftingInfo.getXclusiveInfo()
                    giftingInfoXclusiveInfo = giftingInfo.getXclusiveInfo();
                    // read giftingInfo.getOccasionLabel()
                    giftingInfoOccasionLabel = giftingInfo.getOccasionLabel();
                    // read giftingInfo.getRecipient()
                    giftingInfoRecipient = giftingInfo.getRecipient();
                // read giftingInfo.getOccasionTitle()
                giftingInfoGetOccasionTitle = giftingInfo.getOccasionTitle();
            }
            if (giftingInfoXclusiveInfo != null) {

                    // read giftingInfo.getXclusiveInfo().getMessage()
                    giftingInfoXclusiveInfoMessage = giftingInfoXclusiveInfo.getMessage();
            }
            // The occasion label gives two hints: the occasion-type placeholder goes to phoneInput
            // and the select-date text to senderNameInput.
            if (giftingInfoOccasionLabel != null) {

                    // read giftingInfo.getOccasionLabel().getDetailsHint()
                    giftingInfoOccasionLabelDetailsHint = giftingInfoOccasionLabel.getOccasionTypePlaceholder();
                    // read giftingInfo.getOccasionLabel().getDateHint()
                    giftingInfoOccasionLabelDateHint = giftingInfoOccasionLabel.getOccasionSelectDate();
            }
            // The recipient placeholder is used twice, as recipientNameInput's hint and as
            // priceText's text, while the recipient email becomes recipientNameInput's text.
            if (giftingInfoRecipient != null) {

                    // read giftingInfo.getRecipient().getPlaceholder()
                    giftingInfoRecipientPlaceholder = giftingInfoRecipient.getPlaceholder();
                    // read giftingInfo.getRecipient().getRecipientEmail()
                    giftingInfoRecipientEmail = giftingInfoRecipient.getRecipientEmail();
            }
        }
        // Runs on 0x20 or 0x80 and reads every non-LiveData value. With no view model, strings
        // stay null, booleans false and the maximum length 0, and these defaults are what gets
        // bound.
        if ((dirtyFlags & 0xa0L) != 0) {
            if (giftWrapViewModel != null) {
                giftWrapViewModelSplMessageSubtitle = giftWrapViewModel.getSplMessageSubtitle();
                giftWrapViewModelHasSpecialMessage = giftWrapViewModel.hasSpecialMessage();
                giftWrapViewModelSpecialMessage = giftWrapViewModel.getSpecialMessage();
                // The local names do not follow the getters: this one holds getRecipientName and
                // becomes the checkbox text, the next holds getSplMessageHeader and becomes
                // messageInput's hint.
                giftWrapViewModelSplMessageHeader = giftWrapViewModel.getRecipientName();
                giftWrapViewModelMessageHint = giftWrapViewModel.getSplMessageHeader();
                giftWrapViewModelGiftingEmpty = giftWrapViewModel.hasGiftingOptions();
                giftWrapViewModelMaxMessageLength = giftWrapViewModel.getMaxMessageLength();
                giftWrapViewModelGiftingInfoText = giftWrapViewModel.getGiftingInfoText();
                giftWrapViewModelSendOrderUpdates = giftWrapViewModel.isSendOrderUpdates();
                giftWrapViewModelSplMessageFooter = giftWrapViewModel.getSplMessageFooter();
                giftWrapViewModelHasPackages = giftWrapViewModel.hasPackages();
                selectedRelationIndex = giftWrapViewModel.getSelectedRelationIndex();
                giftWrapViewModelMessageFocusListener = giftWrapViewModel.getMessageFocusListener();
                giftWrapViewModelSplMessageId = giftWrapViewModel.getSplMessageId();
                giftWrapViewModelGiftMessage = giftWrapViewModel.getGiftMessage();
                giftWrapViewModelGiftWrapAdapter = giftWrapViewModel.getGiftWrapAdapter();
            }
        }
        // Runs on 0x1, 0x20 or 0x80. updateLiveDataRegistration observes the given LiveData as
        // local field 0 and replaces any earlier one; when the view model or its LiveData is null,
        // null is passed, which drops the observer, and the message text stays null.
        if ((dirtyFlags & 0xa1L) != 0) {

            if (giftWrapViewModel != null) {



                    // read giftWrapViewModel.getGiftMessageLiveData()
                    giftWrapViewModelGiftMessageLiveData = giftWrapViewModel.getGiftMessageLiveData();
            }
            updateLiveDataRegistration(0, giftWrapViewModelGiftMessageLiveData);


            if (giftWrapViewModelGiftMessageLiveData != null) {




                    // read giftWrapViewModel.getGiftMessageLiveData().getValue()
                    giftMessageLiveDataValue = (java.lang.String) giftWrapViewModelGiftMessageLiveData.getValue();
            }
        }
        // Same steps as the message block, for local field 1: runs on 0x2, 0x20 or 0x80 and feeds
        // limitText through mask 0xa2.
        if ((dirtyFlags & 0xa2L) != 0) {

            if (giftWrapViewModel != null) {



                    // read giftWrapViewModel.getCharsLeftLiveData()
                    giftWrapViewModelCharsLeftLiveData = giftWrapViewModel.getCharsLeftLiveData();
            }
            updateLiveDataRegistration(1, giftWrapViewModelCharsLeftLiveData);


            if (giftWrapViewModelCharsLeftLiveData != null) {




                    // read giftWrapViewModel.getCharsLeftLiveData().getValue()
                    charsLeftLiveDataValue = (java.lang.String) giftWrapViewModelCharsLeftLiveData.getValue();
            }
        }
        // Runs on 0x40 or 0x80; unlike the 0x84 block the flag is not negated, so dateLayout is
        // VISIBLE when giftWrapSelected is true.
        if ((dirtyFlags & 0xc0L) != 0) {
            if ((dirtyFlags & 0xc0L) != 0) {
                if (giftWrapSelected) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


            // read giftWrapSelected ? View.VISIBLE : View.GONE
            giftWrapSelectedViewVISIBLEViewGONE = ((giftWrapSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are fixed objects built in the constructor, so attaching them on the 0x80 pass
        // is enough. The text watcher gets only the inverse listener; its before, on and after
        // text-change callbacks are null.
        if ((dirtyFlags & 0x80L) != 0) {
            this.submitButton.setOnClickListener(this.clickListener1);
            this.senderNameInput.setOnClickListener(this.clickListener3);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.messageInput, null, null, null, messageInverseListener);
            // The null leaves no inverse listener for the checked state, so a toggle reaches the
            // view model only through handleCheckedChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.giftWrapCheckBox, checkedListener, null);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.occasionSpinner, recipientListener, null, null);
            this.nameLayout.setOnClickListener(this.clickListener2);
            this.charCountText.setOnClickListener(this.clickListener6);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            this.giftOptionsLayout.setVisibility(giftMessageEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.senderNameInput.setHint(giftingInfoOccasionLabelDateHint);
            this.recipientNameInput.setHint(giftingInfoRecipientPlaceholder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recipientNameInput, giftingInfoRecipientEmail);
            this.phoneInput.setHint(giftingInfoOccasionLabelDetailsHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, giftingInfoXclusiveInfoMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, giftingInfoRecipientPlaceholder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, giftingInfoGetOccasionTitle);
        }
        // Writes every value read in the 0xa0 block: image loads take string sources, visibility
        // of giftImage, groupTitle and summaryText follows three view-model booleans, and the
        // recycler and spinner get their adapter and selection.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.messageInput.setHint(giftWrapViewModelMessageHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.messageInput, giftWrapViewModelMaxMessageLength);
            com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters.setOnFocusChangeListener(this.messageInput, giftWrapViewModelMessageFocusListener);
            com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters.loadImage(this.giftImage, giftWrapViewModelSpecialMessage);
            com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment.setVisible(this.giftImage, giftWrapViewModelHasSpecialMessage);
            com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters.loadImage(this.infoIcon, giftWrapViewModelSplMessageId);
            com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment.setVisible(this.groupTitle, giftWrapViewModelHasPackages);
            // checkedListener was attached earlier in the same pass, so a value that differs from
            // the box's current state is reported by CompoundButton to that listener and reaches
            // onOrderUpdatesToggled.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.giftWrapCheckBox, giftWrapViewModelSendOrderUpdates);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.giftWrapCheckBox, giftWrapViewModelSplMessageHeader);
            com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt.setRecyclerAdapter(this.giftListRecycler, giftWrapViewModelGiftWrapAdapter);
            com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters.setSpinnerSelection(this.occasionSpinner, selectedRelationIndex);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.charCountText, giftWrapViewModelSplMessageSubtitle);
            com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters.setFormattedText(this.hintText, giftWrapViewModelSplMessageFooter);
            com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters.setFormattedText(this.summaryText, giftWrapViewModelGiftMessage);
            com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment.setVisible(this.summaryText, giftWrapViewModelGiftingEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, giftWrapViewModelGiftingInfoText);
        }
        // Runs after the 0xa0 block, so on a full pass the text is set once messageInput already
        // has its length filter, which TextView also applies to text set in code.
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageInput, giftMessageLiveDataValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.dateLayout.setVisibility(giftWrapSelectedViewVISIBLEViewGONE);
        }
        // Shows the latest characters-left string, or null when no LiveData is bound.
        if ((dirtyFlags & 0xa2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.limitText, charsLeftLiveDataValue);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // giftWrapView is read at click time, and with no fragment bound the click does nothing.
        // Ids 2 and 3 both open the date picker, from nameLayout and from senderNameInput.
        com.symelix.android.mvvm.cart.giftwrap.view.GiftWrapFragment giftWrapView = CartGiftWrapBinding.this.giftWrapView;
        // giftWrapView != null
        boolean giftWrapViewJavaLangObjectNull = false;
        // giftWrapView != null
        boolean giftWrapViewJavaLangObjectNull1 = false;
        // giftWrapView != null
        boolean giftWrapViewJavaLangObjectNull2 = false;
        switch(sourceId) {
            case 1: {

                // giftWrapView != null
                giftWrapViewJavaLangObjectNull2 = (giftWrapView) != (null);
                if (giftWrapViewJavaLangObjectNull2) {




                    giftWrapView.saveFormFields();
                }
                break;
            }
            case 2: {

                // giftWrapView != null
                giftWrapViewJavaLangObjectNull1 = (giftWrapView) != (null);
                if (giftWrapViewJavaLangObjectNull1) {




                    giftWrapView.showDatePicker();
                }
                break;
            }
            case 3: {

                // giftWrapView != null
                giftWrapViewJavaLangObjectNull = (giftWrapView) != (null);
                if (giftWrapViewJavaLangObjectNull) {




                    giftWrapView.showDatePicker();
                }
                break;
            }
            case 6: {
                // The charCountText click goes to the view model rather than the fragment and is
                // ignored when no view model is bound.
                com.symelix.android.mvvm.cart.giftwrap.viewmodel.CartGiftWrapViewModel giftWrapViewModel = CartGiftWrapBinding.this.giftWrapViewModel;
                // giftWrapViewModel != null
                boolean giftWrapViewModelJavaLangObjectNull = (giftWrapViewModel) != (null);
                if (giftWrapViewModelJavaLangObjectNull) {





                    giftWrapViewModel.onAddRecipientClicked();
                }
                break;
            }
        }
    }
    @Override
    public final void handleCheckedChanged(int sourceId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // The source id is not checked because checkedListener, id 5, is the only listener routed
        // here; the button and its new state are passed on.
        com.symelix.android.mvvm.cart.giftwrap.viewmodel.CartGiftWrapViewModel giftWrapViewModel = CartGiftWrapBinding.this.giftWrapViewModel;
        // giftWrapViewModel != null
        boolean giftWrapViewModelJavaLangObjectNull = (giftWrapViewModel) != (null);
        if (giftWrapViewModelJavaLangObjectNull) {




            giftWrapViewModel.onOrderUpdatesToggled(callbackArg_0, callbackArg_1);
        }
    }
    @Override
    public final void handleItemSelected(int sourceId, android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // Only recipientListener, id 4, routes here, and only the selected position is passed on;
        // the adapter view, row view and row id are dropped.
        com.symelix.android.mvvm.cart.giftwrap.viewmodel.CartGiftWrapViewModel giftWrapViewModel = CartGiftWrapBinding.this.giftWrapViewModel;
        // giftWrapViewModel != null
        boolean giftWrapViewModelJavaLangObjectNull = (giftWrapViewModel) != (null);
        if (giftWrapViewModelJavaLangObjectNull) {




            giftWrapViewModel.onRelationshipSelected(callbackArg_2);
        }
    }
}
