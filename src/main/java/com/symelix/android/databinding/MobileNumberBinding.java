/*
 * Keeps a mobile-number entry screen in step with a BookingViewModel. executeBindings reads the
 * view model's observable mobile field, its colour LiveData and eight plain strings into the
 * views. Edits in editText flow back through editTextListener into the mobile field. Text changes
 * and two clicks call into the view model through numbered callbacks. The view model setter,
 * observer callbacks and invalidateAll only set bits in dirtyFlags under the object's lock and
 * request a rebind. executeBindings later takes and clears those bits and refreshes just the views
 * whose inputs changed.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.mvvm.tah.booking.viewmodel.BookingViewModel;
import com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters;

/**
 * Binds the mobile-number entry. The view model's mobile field is two-way bound to editText, and
 * its text-colour LiveData is passed to setStatus for editText. Clicks and text changes go to the view
 * model. Dirty bits: 0x1 mobile field, 0x2 Status, 0x4 view model, 0x8 full rebind.
 */
public class MobileNumberBinding extends TahBookingBinding4  implements com.symelix.android.generated.callback.ClickCallback.ClickHandler, com.symelix.android.generated.callback.TextChangedCallback.TextChangedHandler {

    /**
     * Null because this layout has no included sub-layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Lists views that have ids but no binding expressions, and the slot each takes in the
     * bindings array: mobile_layout goes to 11 and call_back_dummy_view to 12.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.mobile_layout, 11);
        sViewsWithIds.put(ViewIds.call_back_dummy_view, 12);
    }
    private final ConstraintLayout rootLayout;

    /**
     * Bound to layout at full rebind; its ClickCallback carries source id 3, which handleClick
     * routes to onMobileClick.
     */
    private final android.view.View.OnClickListener mobileClickListener;

    /**
     * Bound to imageView1 at full rebind; source id 1 leads to onImageClick in handleClick.
     */
    private final android.view.View.OnClickListener dummyClickListener;

    /**
     * Passed as the on-text-changed hook of editText's watcher; source id 2 ends in
     * handleTextChanged, which ignores the id.
     */
    private final TextViewBindingAdapter.OnTextChanged editTextInverseListener;
    /**
     * Reverse half of the two-way binding: after editText's text changes, the current text is
     * copied into the view model's mobile field. Nothing is written when either the view model or
     * its field is null.
     */
    private InverseBindingListener editTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mobile.get()
            //         is viewModel.mobile.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editText);
            BookingViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mobile
            ObservableField<String> viewModelMobile = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMobile = viewModel.getMobileField();

                if (viewModelMobile != null) {
                    viewModelMobile.set((java.lang.String) (callbackArg_0));
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll then overwrites it with 0x8
     * before any binding pass runs.
     */
    private long dirtyFlags = -1L;

    public MobileNumberBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is the size of the bindings array, covering the slots 0 to 12 used by the private
        // constructor and sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MobileNumberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 tells the base class how many local observer slots to allocate; they are slot 0
        // for the mobile field and slot 1 for the colour LiveData, matching onFieldChange.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[7]
            , (View) bindings[12]
            , (ImageView) bindings[1]
            , (ImageView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (EditText) bindings[4]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        // Clearing the tags removes the markers left on the views for mapBindings, so these views
        // carry no leftover tag values once they are bound.
        this.layout.setTag(null);
        this.imageView1.setTag(null);
        this.imageView2.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        // Slot 0 always holds the layout root, which is stored here rather than passed to the
        // superclass.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView3.setTag(null);
        this.editText.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.textView6.setTag(null);
        setRootTag(root);
        // listeners
        mobileClickListener = new com.symelix.android.generated.callback.ClickCallback(this, 3);
        dummyClickListener = new com.symelix.android.generated.callback.ClickCallback(this, 1);
        editTextInverseListener = new com.symelix.android.generated.callback.TextChangedCallback(this, 2);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because the full-rebind bit matches every
                // mask tested in executeBindings.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration in
        // executeBindings; an unknown slot returns false, and no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeMobileObservable((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeStatusLiveData((MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMobileObservable(ObservableField<String> MobileObservable, int fieldId) {
        // Only a change notification with field id 0 marks the mobile bit; any other id returns
        // false and leaves dirtyFlags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusLiveData(MutableLiveData<Integer> StatusLiveData, int fieldId) {
        // As for the mobile field, only field id 0 marks bit 0x2, which then refreshes the text
        // colour on the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 163 is the generated id of the viewModel variable; any other id is rejected with false,
        // so callers can tell the variable did not belong to this layout.
        if (163 == variableId) {
            setViewModel((com.symelix.android.mvvm.tah.booking.viewmodel.BookingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and sets bit 0x4, which falls inside masks 0xd, 0xe and 0xc. The next pass
     * therefore re-reads the mobile field, the colour LiveData and all eight strings.
     */
    public void setViewModel(com.symelix.android.mvvm.tah.booking.viewmodel.BookingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared together under the lock, so a change that arrives
            // during this pass sets fresh bits for the following pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<java.lang.String> androidXDatabindingObservableString = null;
        java.lang.String androidXDatabindingObservableStringGet = null;
        java.lang.String viewModelDescription = null;
        java.lang.Integer statusLiveDataGet = null;
        MutableLiveData<java.lang.Integer> statusLiveData = null;
        java.lang.String viewModelFooter = null;
        java.lang.String viewModelHours = null;
        java.lang.String viewModelNote = null;
        java.lang.String viewModelSubtitle = null;
        int statusLiveDataGetViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelHeading = null;
        com.symelix.android.mvvm.tah.booking.viewmodel.BookingViewModel viewModel = mViewModel;
        java.lang.String viewModelCallBackBottom = null;

        // 0xf covers every bit, so both observable reads are skipped only when nothing at all is
        // dirty.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is the mobile field, view model and full-rebind bits. A change to the colour
            // alone (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mobile
                        androidXDatabindingObservableString = viewModel.getMobileField();
                    }
                    // Re-points slot 0 at the current view model's field, so future changes of
                    // that field reach onFieldChange. When the view model is null, null is
                    // registered.
                    updateRegistration(0, androidXDatabindingObservableString);


                    if (androidXDatabindingObservableString != null) {
                        // read viewModel.mobile.get()
                        androidXDatabindingObservableStringGet = androidXDatabindingObservableString.get();
                    }
            }
            // 0xe is the colour, view model and full-rebind bits, so a mobile-field change alone
            // (0x1) does not re-read the colour.
            if ((dirtyFlags & 0xeL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.Status
                        statusLiveData = viewModel.getTextColorData();
                    }
                    // The LiveData counterpart of slot 0 registration, tying slot 1 to whatever
                    // colour LiveData the current view model returns.
                    updateLiveDataRegistration(1, statusLiveData);


                    if (statusLiveData != null) {
                        // read viewModel.Status.getValue()
                        statusLiveDataGet = statusLiveData.getValue();
                    }


                    // safeUnbox turns a null Integer, from a missing view model, LiveData or
                    // value, into 0 before it reaches setStatus.
                    statusLiveDataGetViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(statusLiveDataGet);
            }
        }
        // 0xc is only the view model and full-rebind bits. These eight getters are not observed,
        // so their values are re-read only when the view model is replaced or everything is
        // invalidated.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.callBackBottom
                    viewModelCallBackBottom = viewModel.getCallbackMessage();
                    // read viewModel.hours
                    viewModelHours = viewModel.getCallbackHours();
                    // read viewModel.description
                    viewModelDescription = viewModel.getCallbackDescription();
                    // read viewModel.note
                    viewModelNote = viewModel.getCallbackNote();
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getCallbackSubtitle();
                    // read viewModel.heading
                    viewModelHeading = viewModel.getCallbackHeading();
                    // read viewModel.footer
                    viewModelFooter = viewModel.getCallbackNumber();
                    // read viewModel.title
                    viewModelTitle = viewModel.getCallbackTitle();
                }
        }
        // Bit 0x8 is set only by invalidateAll, so the listeners and text watcher are attached on
        // the first pass and on any later full invalidation, never on ordinary field changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.layout.setOnClickListener(mobileClickListener);
            this.imageView1.setOnClickListener(dummyClickListener);
                // Arguments are before-change, on-change, after-change and attribute-changed
                // hooks. Only the on-change hook (handleTextChanged) and the inverse listener that
                // writes back to the mobile field are set.
                TextViewBindingAdapter.setTextWatcher(editText, null, editTextInverseListener, null, editTextListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Passes the string from getCallbackNumber to the project's loadImage adapter for
            // imageView2; with no view model the value is null.
            TextBindingAdapters.loadImage(this.imageView2, viewModelFooter);
            TextViewBindingAdapter.setText(this.textView1, viewModelTitle);
            TextViewBindingAdapter.setText(this.textView2, viewModelSubtitle);
            TextViewBindingAdapter.setText(this.textView3, viewModelCallBackBottom);
            // Sets the hint directly, not through a binding adapter, so a null description clears
            // any hint.
            this.editText.setHint(viewModelDescription);
            TextViewBindingAdapter.setText(this.textView4, viewModelHours);
            TextViewBindingAdapter.setText(this.textView5, viewModelHeading);
            TextViewBindingAdapter.setText(this.textView6, viewModelNote);
        }
        if ((dirtyFlags & 0xdL) != 0) {

                // The library adapter leaves the view alone when the new text equals what is
                // already shown. Text pushed back from editTextListener therefore does not reset
                // the field.
                TextViewBindingAdapter.setText(editText, androidXDatabindingObservableStringGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

                // Receives 0 when the view model, its colour LiveData or the LiveData's value is
                // null.
                TextBindingAdapters.setStatus(this.editText, statusLiveDataGetViewVISIBLEViewGONE);
        }
    }
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // Source ids come from the ClickCallback instances created in the constructor: 1 for
        // imageView1 and 3 for layout. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                com.symelix.android.mvvm.tah.booking.viewmodel.BookingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.onImageClick();
                }
                break;
            }
            case 3: {
                com.symelix.android.mvvm.tah.booking.viewmodel.BookingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.onMobileClick();
                }
                break;
            }
        }
    }
    @Override
    public final void handleTextChanged(int sourceId,
            java.lang.CharSequence callbackArg_0, int callbackArg_1,
            int callbackArg_2, int callbackArg_3) {
        // sourceId and the text arguments are ignored. Every text change in editText calls
        // resetTextColor while a view model is set.
        com.symelix.android.mvvm.tah.booking.viewmodel.BookingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {





            viewModel.resetTextColor();
        }
    }
}
