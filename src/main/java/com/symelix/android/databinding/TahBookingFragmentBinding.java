/*
 * Binds the booking page: the button and eight text views take their labels from the booking-cart
 * page config reached through the view model's config LiveData, and each one writes edited text
 * back into that same config. The view model setter and the LiveData observer (local field 0) set
 * dirty bits. executeBindings re-registers the LiveData, walks viewModel, LiveData value, common
 * config and booking cart page, stops at the first null, and then sets every label, to null when
 * any link is missing. Text watchers feeding the write-back listeners are attached once, on the
 * full-rebind pass, and the included toolbar binding rrView is invalidated, given the lifecycle
 * owner and executed alongside this binding.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.mvvm.tah.bookingv2.model.TAHCommonConfig;
import com.symelix.android.mvvm.tah.bookingv2.model.TAHCommonConfigResponse;
import com.symelix.android.mvvm.tah.bookingv2.view.fragments.TahBookingFragment;
import com.symelix.android.mvvm.tah.bookingv2.viewmodel.BookingViewModel;

public class TahBookingFragmentBinding extends BookingV2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings uses 22 slots; the root view in slot 0 contains the included toolbar layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // Declares that the layout in slot 0 includes tah_common_toolbar, whose binding is stored
        // in slot 10 and reaches the superclass as rrView.
        sIncludes.setIncludes(0, new String[] {"tah_common_toolbar"}, new int[] {10}, new int[] {R.layout.tah_common_toolbar});
        // The views in slots 11 to 21 are found by their ids and handed to the superclass;
        // executeBindings sets no value on any of them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.clHeader, 11);
        sViewsWithIds.put(ViewIds.clSelectDate, 12);
        sViewsWithIds.put(ViewIds.rvSelectDate, 13);
        sViewsWithIds.put(ViewIds.clSelectTimeSlot, 14);
        sViewsWithIds.put(ViewIds.rvSelectTime, 15);
        sViewsWithIds.put(ViewIds.tvNoSlotsError, 16);
        sViewsWithIds.put(ViewIds.clAvailableDesigns, 17);
        sViewsWithIds.put(ViewIds.tvAvailableDesigns, 18);
        sViewsWithIds.put(ViewIds.rvAvailableDesigns, 19);
        sViewsWithIds.put(ViewIds.lyt_tah_faq, 20);
        sViewsWithIds.put(ViewIds.rv_tah_faq, 21);
    }
    
    private final ConstraintLayout rootLayout;
    // 0x1 config live data, 0x2 toolbar, 0x8 view model, 0x10 full rebind
    private long dirtyFlags = -1L;

    /**
     * Write-back listener for the button: reads the button's current text and stores it as the
     * proceed label of the booking cart page. The chain viewModel, getTahConfigLiveData, getValue,
     * getCommonConfig, getBookingCartPage is walked one null check at a time, and any missing link
     * drops the text without error; booleanValue is simply bookingCartPage != null. The viewModel
     * field is read when the text changes, not when the listener is created, so it always uses the
     * current view model.
     */
    private androidx.databinding.InverseBindingListener buttonTextChangeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String str = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(button);
            BookingViewModel localViewModel = viewModel;
            androidx.lifecycle.MutableLiveData<TAHCommonConfigResponse> tahConfigLiveData = null;
            com.symelix.android.mvvm.tah.bookingv2.model.TAHBookingPageConfig bookingCartPage = null;
            boolean booleanValue = false;
            com.symelix.android.mvvm.tah.bookingv2.model.TAHCommonConfig commonConfig = null;
            TAHCommonConfigResponse tAHCommonConfigResponse = null;
            if ((localViewModel) != null) {
                tahConfigLiveData = localViewModel.getTahConfigLiveData();
            }
            if ((tahConfigLiveData) != null) {
                tAHCommonConfigResponse = tahConfigLiveData.getValue();
            }
            if ((tAHCommonConfigResponse) != null) {
                commonConfig = tAHCommonConfigResponse.getCommonConfig();
            }
            if ((commonConfig) != null) {
                bookingCartPage = commonConfig.getBookingCartPage();
            }
            if ((bookingCartPage) != null) {
                booleanValue = true;
            }
            if ((booleanValue)) {

                bookingCartPage.setBtn_label_proceed(str);
            }
        }
    };

    /**
     * Same walk as the button listener; textView2's text is stored as the available-designs label.
     */
    private androidx.databinding.InverseBindingListener textView2TextChangeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String str = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textView2);
            BookingViewModel localViewModel = viewModel;
            androidx.lifecycle.MutableLiveData<TAHCommonConfigResponse> tahConfigLiveData = null;
            com.symelix.android.mvvm.tah.bookingv2.model.TAHBookingPageConfig bookingCartPage = null;
            boolean booleanValue = false;
            com.symelix.android.mvvm.tah.bookingv2.model.TAHCommonConfig commonConfig = null;
            TAHCommonConfigResponse tAHCommonConfigResponse = null;
            if ((localViewModel) != null) {
                tahConfigLiveData = localViewModel.getTahConfigLiveData();
            }
            if ((tahConfigLiveData) != null) {
                tAHCommonConfigResponse = tahConfigLiveData.getValue();
            }
            if ((tAHCommonConfigResponse) != null) {
                commonConfig = tAHCommonConfigResponse.getCommonConfig();
            }
            if ((commonConfig) != null) {
                bookingCartPage = commonConfig.getBookingCartPage();
            }
            if ((bookingCartPage) != null) {
                booleanValue = true;
            }
            if ((booleanValue)) {

                bookingCartPage.setLabel_available_designs(str);
            }
        }
    };
    /**
     * Same walk; textView3's text is stored as the FAQ description label.
     */
    private androidx.databinding.InverseBindingListener textView3TextChangeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String str = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textView3);
            BookingViewModel localViewModel = viewModel;
            androidx.lifecycle.MutableLiveData<TAHCommonConfigResponse> tahConfigLiveData = null;
            com.symelix.android.mvvm.tah.bookingv2.model.TAHBookingPageConfig bookingCartPage = null;
            boolean booleanValue = false;
            com.symelix.android.mvvm.tah.bookingv2.model.TAHCommonConfig commonConfig = null;
            TAHCommonConfigResponse tAHCommonConfigResponse = null;
            if ((localViewModel) != null) {
                tahConfigLiveData = localViewModel.getTahConfigLiveData();
            }
            if ((tahConfigLiveData) != null) {
                tAHCommonConfigResponse = tahConfigLiveData.getValue();
            }
            if ((tAHCommonConfigResponse) != null) {
                commonConfig = tAHCommonConfigResponse.getCommonConfig();
            }
            if ((commonConfig) != null) {
                bookingCartPage = commonConfig.getBookingCartPage();
            }
            if ((bookingCartPage) != null) {
                booleanValue = true;
            }
            if ((booleanValue)) {

                bookingCartPage.setLabel_faq_description(str);
            }
        }
    };
    /**
     * Same walk; textView4's text is stored as the FAQ label.
     */
    private androidx.databinding.InverseBindingListener textView4TextChangeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String str = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textView4);
            BookingViewModel localViewModel = viewModel;
            androidx.lifecycle.MutableLiveData<TAHCommonConfigResponse> tahConfigLiveData = null;
            com.symelix.android.mvvm.tah.bookingv2.model.TAHBookingPageConfig bookingCartPage = null;
            boolean booleanValue = false;
            com.symelix.android.mvvm.tah.bookingv2.model.TAHCommonConfig commonConfig = null;
            TAHCommonConfigResponse tAHCommonConfigResponse = null;
            if ((localViewModel) != null) {
                tahConfigLiveData = localViewModel.getTahConfigLiveData();
            }
            if ((tahConfigLiveData) != null) {
                tAHCommonConfigResponse = tahConfigLiveData.getValue();
            }
            if ((tAHCommonConfigResponse) != null) {
                commonConfig = tAHCommonConfigResponse.getCommonConfig();
            }
            if ((commonConfig) != null) {
                bookingCartPage = commonConfig.getBookingCartPage();
            }
            if ((bookingCartPage) != null) {
                booleanValue = true;
            }
            if ((booleanValue)) {

                bookingCartPage.setLabel_faq(str);
            }
        }
    };
    /**
     * Same walk; textView6's text is stored as the select-time-slot error text.
     */
    private androidx.databinding.InverseBindingListener textView6TextChangeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String str = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textView6);
            BookingViewModel localViewModel = viewModel;
            androidx.lifecycle.MutableLiveData<TAHCommonConfigResponse> tahConfigLiveData = null;
            com.symelix.android.mvvm.tah.bookingv2.model.TAHBookingPageConfig bookingCartPage = null;
            boolean booleanValue = false;
            com.symelix.android.mvvm.tah.bookingv2.model.TAHCommonConfig commonConfig = null;
            TAHCommonConfigResponse tAHCommonConfigResponse = null;
            if ((localViewModel) != null) {
                tahConfigLiveData = localViewModel.getTahConfigLiveData();
            }
            if ((tahConfigLiveData) != null) {
                tAHCommonConfigResponse = tahConfigLiveData.getValue();
            }
            if ((tAHCommonConfigResponse) != null) {
                commonConfig = tAHCommonConfigResponse.getCommonConfig();
            }
            if ((commonConfig) != null) {
                bookingCartPage = commonConfig.getBookingCartPage();
            }
            if ((bookingCartPage) != null) {
                booleanValue = true;
            }
            if ((booleanValue)) {

                bookingCartPage.setError_select_time_slot(str);
            }
        }
    };
    /**
     * Reads textView7, the view it is attached to in executeBindings, and stores its text as the
     * select-date label, using the same null-checked walk as the others.
     */
    private androidx.databinding.InverseBindingListener textView5TextChangeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String str = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textView7);
            BookingViewModel localViewModel = viewModel;
            androidx.lifecycle.MutableLiveData<TAHCommonConfigResponse> tahConfigLiveData = null;
            com.symelix.android.mvvm.tah.bookingv2.model.TAHBookingPageConfig bookingCartPage = null;
            boolean booleanValue = false;
            com.symelix.android.mvvm.tah.bookingv2.model.TAHCommonConfig commonConfig = null;
            TAHCommonConfigResponse tAHCommonConfigResponse = null;
            if ((localViewModel) != null) {
                tahConfigLiveData = localViewModel.getTahConfigLiveData();
            }
            if ((tahConfigLiveData) != null) {
                tAHCommonConfigResponse = tahConfigLiveData.getValue();
            }
            if ((tAHCommonConfigResponse) != null) {
                commonConfig = tAHCommonConfigResponse.getCommonConfig();
            }
            if ((commonConfig) != null) {
                bookingCartPage = commonConfig.getBookingCartPage();
            }
            if ((bookingCartPage) != null) {
                booleanValue = true;
            }
            if ((booleanValue)) {

                bookingCartPage.setLabel_select_date(str);
            }
        }
    };
    /**
     * Same walk; textView8's text is stored as the select-time label.
     */
    private androidx.databinding.InverseBindingListener textView8TextChangeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String str = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textView8);
            BookingViewModel localViewModel = viewModel;
            androidx.lifecycle.MutableLiveData<TAHCommonConfigResponse> tahConfigLiveData = null;
            com.symelix.android.mvvm.tah.bookingv2.model.TAHBookingPageConfig bookingCartPage = null;
            boolean booleanValue = false;
            com.symelix.android.mvvm.tah.bookingv2.model.TAHCommonConfig commonConfig = null;
            TAHCommonConfigResponse tAHCommonConfigResponse = null;
            if ((localViewModel) != null) {
                tahConfigLiveData = localViewModel.getTahConfigLiveData();
            }
            if ((tahConfigLiveData) != null) {
                tAHCommonConfigResponse = tahConfigLiveData.getValue();
            }
            if ((tAHCommonConfigResponse) != null) {
                commonConfig = tAHCommonConfigResponse.getCommonConfig();
            }
            if ((commonConfig) != null) {
                bookingCartPage = commonConfig.getBookingCartPage();
            }
            if ((bookingCartPage) != null) {
                booleanValue = true;
            }
            if ((booleanValue)) {

                bookingCartPage.setLabel_select_time(str);
            }
        }
    };
    /**
     * Same walk; the read-more view's text is stored as the page description.
     */
    private androidx.databinding.InverseBindingListener readMoreTextViewTextChangeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String str = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(readMoreTextView);
            BookingViewModel localViewModel = viewModel;
            androidx.lifecycle.MutableLiveData<TAHCommonConfigResponse> tahConfigLiveData = null;
            com.symelix.android.mvvm.tah.bookingv2.model.TAHBookingPageConfig bookingCartPage = null;
            boolean booleanValue = false;
            com.symelix.android.mvvm.tah.bookingv2.model.TAHCommonConfig commonConfig = null;
            TAHCommonConfigResponse tAHCommonConfigResponse = null;
            if ((localViewModel) != null) {
                tahConfigLiveData = localViewModel.getTahConfigLiveData();
            }
            if ((tahConfigLiveData) != null) {
                tAHCommonConfigResponse = tahConfigLiveData.getValue();
            }
            if ((tAHCommonConfigResponse) != null) {
                commonConfig = tAHCommonConfigResponse.getCommonConfig();
            }
            if ((commonConfig) != null) {
                bookingCartPage = commonConfig.getBookingCartPage();
            }
            if ((bookingCartPage) != null) {
                booleanValue = true;
            }
            if ((booleanValue)) {

                bookingCartPage.setDescription(str);
            }
        }
    };
    /**
     * Same walk; textView9's text is stored as the page title.
     */
    private androidx.databinding.InverseBindingListener textView9TextChangeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String str = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textView9);
            BookingViewModel localViewModel = viewModel;
            androidx.lifecycle.MutableLiveData<TAHCommonConfigResponse> tahConfigLiveData = null;
            com.symelix.android.mvvm.tah.bookingv2.model.TAHBookingPageConfig bookingCartPage = null;
            boolean booleanValue = false;
            com.symelix.android.mvvm.tah.bookingv2.model.TAHCommonConfig commonConfig = null;
            TAHCommonConfigResponse tAHCommonConfigResponse = null;
            if ((localViewModel) != null) {
                tahConfigLiveData = localViewModel.getTahConfigLiveData();
            }
            if ((tahConfigLiveData) != null) {
                tAHCommonConfigResponse = tahConfigLiveData.getValue();
            }
            if ((tAHCommonConfigResponse) != null) {
                commonConfig = tAHCommonConfigResponse.getCommonConfig();
            }
            if ((commonConfig) != null) {
                bookingCartPage = commonConfig.getBookingCartPage();
            }
            if ((bookingCartPage) != null) {
                booleanValue = true;
            }
            if ((booleanValue)) {

                bookingCartPage.setTitle(str);
            }
        }
    };
    
    public TahBookingFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 22-slot view array once; the private constructor pulls every view it needs
        // out of it by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private TahBookingFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields: 0 for the config LiveData and 1 for the
        // toolbar binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (com.symelix.android.databinding.ImageTextBinding2) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.symelix.android.mvvm.reviewsratings.utils.ReadMoreTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Each bound view's tag is cleared after mapping, including the button's.
        this.button.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this binding the parent of rrView, so a rebind the toolbar requests runs through
        // this binding's pass.
        setContainedBinding(rrView);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView6.setTag(null);
        this.textView7.setTag(null);
        this.textView8.setTag(null);
        this.readMoreTextView.setTag(null);
        this.textView9.setTag(null);

        setRootTag(root);
        // Replaces -1 with 0x10 and invalidates the toolbar, so the first pass sets every label
        // and attaches every watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        // The toolbar is invalidated together with this binding so both are fully redrawn in the
        // same pass.
        rrView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included toolbar counts as pending here too.
        if (rrView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Unmatched ids return false so the caller knows the variable is not used here; a
            // value of the wrong type throws ClassCastException at the cast.
            if (162 == variableId) {
                setFragment((TahBookingFragment) variable);
            }
            else if (163 == variableId) {
                setViewModel((BookingViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BookingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 & 0x19 = 0x8, so a new view model re-registers the LiveData and resets every
            // label on the next pass; the watchers stay in place because 0x10 is not set, and they
            // read the new view model on their own.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    public void setFragment(@Nullable TahBookingFragment Fragment) {
        // Only stored: no dirty bit and no rebind, and executeBindings does not read the fragment.
        this.fragment = Fragment;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The toolbar gets the same lifecycle owner, so its own LiveData bindings follow the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        rrView.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered by updateLiveDataRegistration(0, …) and local
        // field 1 is the toolbar binding. Returning true makes the library schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeConfigResponse((androidx.lifecycle.MutableLiveData<TAHCommonConfigResponse>) object, fieldId);
            case 1 :
                return onChangeToolbar((com.symelix.android.databinding.ImageTextBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.symelix.android.databinding.ImageTextBinding2 Toolbar, int fieldId) {
        // Only a change reported with fieldId 0 counts; any other id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is in none of the masks executeBindings tests; the toolbar's own
                    // values are refreshed by executeBindingsOn(rrView), which runs at the end of
                    // every pass.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfigResponse(androidx.lifecycle.MutableLiveData<TAHCommonConfigResponse> ConfigResponse, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 means the LiveData value changed; 0x1 & 0x19 = 0x1, so the next pass
                    // re-reads and resets all nine labels.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change reported while views
            // are being updated sets its bit again and gets a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<TAHCommonConfigResponse> tahConfigLiveData = null;
        TAHCommonConfigResponse tAHCommonConfigResponse = null;
        TAHCommonConfig commonConfig = null;
        java.lang.String descriptionAndroidViewTextViewGetText = null;
        java.lang.String btnLabelProceed = null;
        com.symelix.android.mvvm.tah.bookingv2.model.TAHBookingPageConfig bookingCartPage = null;
        java.lang.String labelAvailableDesigns = null;
        java.lang.String titleAndroidViewTextViewGetText = null;
        java.lang.String labelSelectTime = null;
        java.lang.String labelFaq = null;
        java.lang.String labelSelectDate = null;
        java.lang.String errorSelectTimeSlot = null;
        java.lang.String labelFaqDescription = null;
        // viewModel is read once, so the whole pass, including the LiveData registration, uses the
        // same view model even if it is replaced meanwhile.
        BookingViewModel localViewModel = viewModel;


        // 0x19 is full rebind 0x10, view model 0x8 and LiveData value 0x1; any one of them
        // re-reads the whole config chain.
        if ((dirtyFlags & 0x19L) != 0) {



                if (localViewModel != null) {
                    tahConfigLiveData = localViewModel.getTahConfigLiveData();
                }
                // Runs on every such pass, even with a null LiveData, so the observer in slot 0
                // always points at the current view model's LiveData and a replaced one stops
                // triggering rebinds. LiveData changes are only observed once setLifecycleOwner
                // has been given an owner.
                updateLiveDataRegistration(0, tahConfigLiveData);


                if (tahConfigLiveData != null) {
                    // getValue is null until the LiveData has been given a value; then every label
                    // below is set to null.
                    tAHCommonConfigResponse = tahConfigLiveData.getValue();
                }


                if (tAHCommonConfigResponse != null) {
                    commonConfig = tAHCommonConfigResponse.getCommonConfig();
                }


                if (commonConfig != null) {
                    bookingCartPage = commonConfig.getBookingCartPage();
                }


                // All nine getters are read from the same bookingCartPage object in one place, so
                // the texts set below always come from one config.
                if (bookingCartPage != null) {
                    // read bookingCartPage.labelAvailableDesigns
                    labelAvailableDesigns = bookingCartPage.getLabel_available_designs();
                    // read bookingCartPage.labelSelectDate
                    labelSelectDate = bookingCartPage.getLabel_select_date();
                    // read bookingCartPage.description
                    descriptionAndroidViewTextViewGetText = bookingCartPage.getDescription();
                    // read bookingCartPage.btnLabelProceed
                    btnLabelProceed = bookingCartPage.getBtn_label_proceed();
                    // read bookingCartPage.title
                    titleAndroidViewTextViewGetText = bookingCartPage.getTitle();
                    // read bookingCartPage.labelSelectTime
                    labelSelectTime = bookingCartPage.getLabel_select_time();
                    // read bookingCartPage.labelFaq
                    labelFaq = bookingCartPage.getLabel_faq();
                    // read bookingCartPage.errorSelectTimeSlot
                    errorSelectTimeSlot = bookingCartPage.getError_select_time_slot();
                    // read bookingCartPage.labelFaqDescription
                    labelFaqDescription = bookingCartPage.getLabel_faq_description();
                }
        }
        // The writes use the same 0x19 mask as the reads, so views are only updated in a pass that
        // just read fresh values.
        if ((dirtyFlags & 0x19L) != 0) {

            // These writes also fire the write-back listeners, which store the same text back into
            // the config; the library's setText returns early when the text is unchanged, which
            // keeps that round trip from repeating.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, btnLabelProceed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, labelAvailableDesigns);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, labelFaqDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, labelFaq);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView6, errorSelectTimeSlot);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView7, labelSelectDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView8, labelSelectTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.readMoreTextView, descriptionAndroidViewTextViewGetText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, titleAndroidViewTextViewGetText);
        }
        // Watchers are attached only on a full rebind, with no before, on or after callback and
        // just the inverse listener; since the listeners read viewModel when text changes, a later
        // view-model change needs no reattach.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.button, null, null, null, buttonTextChangeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textView2, null, null, null, textView2TextChangeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textView3, null, null, null, textView3TextChangeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textView4, null, null, null, textView4TextChangeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textView6, null, null, null, textView6TextChangeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textView7, null, null, null, textView5TextChangeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textView8, null, null, null, textView8TextChangeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.readMoreTextView, null, null, null, readMoreTextViewTextChangeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textView9, null, null, null, textView9TextChangeListener);
        }
        // Lets the toolbar binding apply its own pending changes after this binding's, on every
        // pass whatever the flags were.
        executeBindingsOn(rrView);
    }
}
