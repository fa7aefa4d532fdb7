/*
 * Connects a customization form's views to four bound variables: a header model, an engraving
 * model, a variant adapter and a customize view model. It keeps views and variables in step in
 * both directions. Each setter and each observed LiveData or ObservableField sets a bit in the
 * shared mDirtyFlags word while holding the object lock. executeBindings later takes and clears
 * that word, reads only the values whose bits are set, re-registers observers on them and pushes
 * the results into the views. User edits flow back through text watchers and spinner listeners
 * into the engraving model, and a click on hintView calls the view model's openCheckout.
 */
package com.symelix.android.databinding;

import android.text.InputFilter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.BR;
import com.symelix.android.R;
import com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment;
import com.symelix.android.mvvm.product.customize.model.binding.EditTextModel;
import com.symelix.android.mvvm.product.customize.model.binding.EngraveUIModel;
import com.symelix.android.mvvm.product.customize.model.binding.HeaderModel;
import com.symelix.android.mvvm.product.customize.model.binding.SpinnerModel;
import com.symelix.android.mvvm.product.customize.view.adapter.VariantAdapter;
import com.symelix.android.mvvm.product.customize.viewmodel.CustomizeViewModel;
import com.symelix.android.mvvm.util.bindingadapter.CommonBindingAdapter;
import com.symelix.android.mvvm.util.bindingadapter.FormBindingAdapter;

import java.util.List;

/**
 * Concrete binding for the layout that EngraveCustomizeBinding declares. It implements the
 * text-changed and click handler interfaces itself, so every TextChangedCallback and ClickCallback
 * it creates routes back here with a numeric source id that picks the target view. Observable
 * sources use local field ids 0 to 38, and each id N owns bit 1L << N of mDirtyFlags. Bits 39 to
 * 42 belong to the four variable setters, and bit 43 marks a full invalidation.
 */
public class FragmentEngraveUiBinding extends EngraveCustomizeBinding
        implements com.symelix.android.generated.callback.TextChangedCallback.TextChangedHandler, com.symelix.android.generated.callback.ClickCallback.ClickHandler {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings has no include slots to
     * fill.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids of views that carry no binding expression to their slots in the bindings
     * array, so mapBindings can find them by id instead of by tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 19 to 24 follow the tagged views in slots 0 to 18, which gives 25 slots in all and
        // matches the count passed to mapBindings in the public constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lyt_customize_fragment_root, 19);
        sViewsWithIds.put(R.id.variant_layout, 20);
        sViewsWithIds.put(R.id.title, 21);
        sViewsWithIds.put(R.id.lyt_shipping_day, 22);
        sViewsWithIds.put(R.id.shipping_day, 23);
        sViewsWithIds.put(R.id.shipping_day_text, 24);
    }

    /**
     * The root view, kept here because the superclass constructor does not take it; it comes from
     * slot 0 of the bindings array.
     */
    private final ScrollView scrollView;
    /**
     * Text-changed callbacks, one per editable field. Each wraps this object and a source id from
     * 1 to 5 that handleTextChanged switches on to know which EditText changed.
     */
    private final TextViewBindingAdapter.OnTextChanged firstInitialCallback;
    private final TextViewBindingAdapter.OnTextChanged lastInitialCallback;
    private final TextViewBindingAdapter.OnTextChanged middleInitialCallback;
    private final TextViewBindingAdapter.OnTextChanged firstNameCallback;
    /**
     * Click callback with source id 6, attached to hintView; its clicks arrive in handleClick.
     */
    private final View.OnClickListener clickCallback;
    private final TextViewBindingAdapter.OnTextChanged lastNameCallback;
    /**
     * Inverse listener for lengthInput. It copies the view's current text into
     * engraveUIModel.getFirstInitial().getText(). Each link in the chain is null-checked, so a
     * missing model, field or ObservableField drops the edit silently instead of throwing.
     */
    private final InverseBindingListener firstInitialAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Read before any null check, so the view text is taken even when nothing ends up
            // being written.
            String value = TextViewBindingAdapter.getTextString(lengthInput);
            com.symelix.android.mvvm.product.customize.model.binding.EditTextModel engraveUIModelFirstInitial = null;
            com.symelix.android.mvvm.product.customize.model.binding.EngraveUIModel engraveUIModelObj = engraveUIModel;
            ObservableField<java.lang.String> engraveUIModelFirstInitialText = null;

            boolean engraveUIModelJavaLangObjectNull = false;
            boolean engraveUIModelFirstInitialJavaLangObjectNull = false;
            boolean engraveUIModelFirstInitialTextJavaLangObjectNull = false;



            // Reads the engraveUIModel field once into a local, so a concurrent setEngraveUIModel
            // cannot swap the model between the null check and the getter call.
            engraveUIModelJavaLangObjectNull = (engraveUIModelObj) != (null);
            if (engraveUIModelJavaLangObjectNull) {


                engraveUIModelFirstInitial = engraveUIModelObj.getFirstInitial();

                engraveUIModelFirstInitialJavaLangObjectNull = (engraveUIModelFirstInitial) != (null);
                if (engraveUIModelFirstInitialJavaLangObjectNull) {


                    engraveUIModelFirstInitialText = engraveUIModelFirstInitial.getText();

                    engraveUIModelFirstInitialTextJavaLangObjectNull = (engraveUIModelFirstInitialText) != (null);
                    if (engraveUIModelFirstInitialTextJavaLangObjectNull) {




                        // Setting the field notifies the registration made under local id 21,
                        // which marks bit 21 dirty. The next executeBindings writes the same text
                        // back into lengthInput, and TextViewBindingAdapter.setText skips text
                        // equal to what the view already shows, so the round trip does not loop.
                        engraveUIModelFirstInitialText.set(value);
                    }
                }
            }
        }
    };
    /**
     * Inverse listener for nameInput, writing its text into the engraving model's last-initial
     * text field with the same three-step null guard.
     */
    private final InverseBindingListener lastInitialAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(nameInput);
            com.symelix.android.mvvm.product.customize.model.binding.EditTextModel engraveUIModelLastInitial = null;
            com.symelix.android.mvvm.product.customize.model.binding.EngraveUIModel engraveUIModelObj = engraveUIModel;
            ObservableField<java.lang.String> engraveUIModelLastInitialText = null;

            boolean engraveUIModelJavaLangObjectNull = false;
            boolean engraveUIModelLastInitialJavaLangObjectNull = false;
            boolean engraveUIModelLastInitialTextJavaLangObjectNull = false;



            engraveUIModelJavaLangObjectNull = (engraveUIModelObj) != (null);
            if (engraveUIModelJavaLangObjectNull) {


                engraveUIModelLastInitial = engraveUIModelObj.getLastInitial();

                engraveUIModelLastInitialJavaLangObjectNull = (engraveUIModelLastInitial) != (null);
                if (engraveUIModelLastInitialJavaLangObjectNull) {


                    engraveUIModelLastInitialText = engraveUIModelLastInitial.getText();

                    engraveUIModelLastInitialTextJavaLangObjectNull = (engraveUIModelLastInitialText) != (null);
                    if (engraveUIModelLastInitialTextJavaLangObjectNull) {




                        // Notifies local id 10, which marks bit 0x400 so the next pass re-reads
                        // lastInitialText.
                        engraveUIModelLastInitialText.set(value);
                    }
                }
            }
        }
    };
    /**
     * Inverse listener for noteInput, writing its text into the engraving model's middle-initial
     * text field.
     */
    private final InverseBindingListener middleInitialAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(noteInput);
            com.symelix.android.mvvm.product.customize.model.binding.EditTextModel engraveUIModelMiddleInitial = null;
            com.symelix.android.mvvm.product.customize.model.binding.EngraveUIModel engraveUIModelObj = engraveUIModel;
            ObservableField<java.lang.String> engraveUIModelMiddleInitialText = null;

            boolean engraveUIModelJavaLangObjectNull = false;
            boolean engraveUIModelMiddleInitialJavaLangObjectNull = false;
            boolean engraveUIModelMiddleInitialTextJavaLangObjectNull = false;



            engraveUIModelJavaLangObjectNull = (engraveUIModelObj) != (null);
            if (engraveUIModelJavaLangObjectNull) {


                engraveUIModelMiddleInitial = engraveUIModelObj.getMiddleInitial();

                engraveUIModelMiddleInitialJavaLangObjectNull = (engraveUIModelMiddleInitial) != (null);
                if (engraveUIModelMiddleInitialJavaLangObjectNull) {


                    engraveUIModelMiddleInitialText = engraveUIModelMiddleInitial.getText();

                    engraveUIModelMiddleInitialTextJavaLangObjectNull = (engraveUIModelMiddleInitialText) != (null);
                    if (engraveUIModelMiddleInitialTextJavaLangObjectNull) {




                        // Notifies local id 12, which marks bit 0x1000 dirty.
                        engraveUIModelMiddleInitialText.set(value);
                    }
                }
            }
        }
    };
    /**
     * Inverse listener for messageInput, writing its text into the engraving model's first-name
     * text field.
     */
    private final InverseBindingListener firstNameAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(messageInput);
            com.symelix.android.mvvm.product.customize.model.binding.EditTextModel engraveUIModelFirstName = null;
            com.symelix.android.mvvm.product.customize.model.binding.EngraveUIModel engraveUIModelObj = engraveUIModel;
            ObservableField<java.lang.String> engraveUIModelFirstNameText = null;

            boolean engraveUIModelJavaLangObjectNull = false;
            boolean engraveUIModelFirstNameJavaLangObjectNull = false;
            boolean engraveUIModelFirstNameTextJavaLangObjectNull = false;



            engraveUIModelJavaLangObjectNull = (engraveUIModelObj) != (null);
            if (engraveUIModelJavaLangObjectNull) {


                engraveUIModelFirstName = engraveUIModelObj.getFirstName();

                engraveUIModelFirstNameJavaLangObjectNull = (engraveUIModelFirstName) != (null);
                if (engraveUIModelFirstNameJavaLangObjectNull) {


                    engraveUIModelFirstNameText = engraveUIModelFirstName.getText();

                    engraveUIModelFirstNameTextJavaLangObjectNull = (engraveUIModelFirstNameText) != (null);
                    if (engraveUIModelFirstNameTextJavaLangObjectNull) {




                        // Notifies local id 3, which marks bit 8 dirty.
                        engraveUIModelFirstNameText.set(value);
                    }
                }
            }
        }
    };
    /**
     * Inverse listener for fontSpinner's selection. It stores the selected position, not the item,
     * into the font spinner model's selectedItem field.
     */
    private final InverseBindingListener fontSpinnerAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // AdapterView reports INVALID_POSITION (-1) when nothing is selected, and that value
            // is stored unchanged.
            int fontSpinnerGetSelectedItemPosition = fontSpinner.getSelectedItemPosition();
            com.symelix.android.mvvm.product.customize.model.binding.SpinnerModel engraveUIModelFontSpinner = null;
            com.symelix.android.mvvm.product.customize.model.binding.EngraveUIModel engraveUIModelObj = engraveUIModel;
            ObservableField<java.lang.Integer> engraveUIModelFontSpinnerSelectedItem = null;

            boolean engraveUIModelJavaLangObjectNull = false;
            boolean engraveUIModelFontSpinnerJavaLangObjectNull = false;
            boolean engraveUIModelFontSpinnerSelectedItemJavaLangObjectNull = false;



            engraveUIModelJavaLangObjectNull = (engraveUIModelObj) != (null);
            if (engraveUIModelJavaLangObjectNull) {


                engraveUIModelFontSpinner = engraveUIModelObj.getFontSpinner();

                engraveUIModelFontSpinnerJavaLangObjectNull = (engraveUIModelFontSpinner) != (null);
                if (engraveUIModelFontSpinnerJavaLangObjectNull) {


                    engraveUIModelFontSpinnerSelectedItem = engraveUIModelFontSpinner.getSelectedItem();

                    engraveUIModelFontSpinnerSelectedItemJavaLangObjectNull = (engraveUIModelFontSpinnerSelectedItem) != (null);
                    if (engraveUIModelFontSpinnerSelectedItemJavaLangObjectNull) {




                        // Autoboxes the int into the ObservableField<Integer>. The change reaches
                        // local id 9, bit 0x200, and the next pass calls setSelectedItemPosition,
                        // which does nothing when the spinner already sits at that position.
                        engraveUIModelFontSpinnerSelectedItem.set(fontSpinnerGetSelectedItemPosition);
                    }
                }
            }
        }
    };
    /**
     * Inverse listener for styleSpinner. It stores the selected position into the predefined
     * spinner model's selectedItem field.
     */
    private final InverseBindingListener predefinedSpinnerAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            int styleSpinnerGetSelectedItemPosition = styleSpinner.getSelectedItemPosition();
            com.symelix.android.mvvm.product.customize.model.binding.SpinnerModel engraveUIModelPredefinedSpinner = null;
            com.symelix.android.mvvm.product.customize.model.binding.EngraveUIModel engraveUIModelObj = engraveUIModel;
            ObservableField<java.lang.Integer> engraveUIModelPredefinedSpinnerSelectedItem = null;

            boolean engraveUIModelJavaLangObjectNull = false;
            boolean engraveUIModelPredefinedSpinnerJavaLangObjectNull = false;
            boolean engraveUIModelPredefinedSpinnerSelectedItemJavaLangObjectNull = false;



            engraveUIModelJavaLangObjectNull = (engraveUIModelObj) != (null);
            if (engraveUIModelJavaLangObjectNull) {


                engraveUIModelPredefinedSpinner = engraveUIModelObj.getPredefinedSpinner();

                engraveUIModelPredefinedSpinnerJavaLangObjectNull = (engraveUIModelPredefinedSpinner) != (null);
                if (engraveUIModelPredefinedSpinnerJavaLangObjectNull) {


                    engraveUIModelPredefinedSpinnerSelectedItem = engraveUIModelPredefinedSpinner.getSelectedItem();

                    engraveUIModelPredefinedSpinnerSelectedItemJavaLangObjectNull = (engraveUIModelPredefinedSpinnerSelectedItem) != (null);
                    if (engraveUIModelPredefinedSpinnerSelectedItemJavaLangObjectNull) {




                        // Notifies local id 26, which marks bit 0x4000000 dirty.
                        engraveUIModelPredefinedSpinnerSelectedItem.set(styleSpinnerGetSelectedItemPosition);
                    }
                }
            }
        }
    };
    /**
     * Inverse listener for secondNameInput, writing its text into the engraving model's last-name
     * text field.
     */
    private final InverseBindingListener lastNameAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(secondNameInput);
            com.symelix.android.mvvm.product.customize.model.binding.EditTextModel engraveUIModelLastName = null;
            com.symelix.android.mvvm.product.customize.model.binding.EngraveUIModel engraveUIModelObj = engraveUIModel;
            ObservableField<java.lang.String> engraveUIModelLastNameText = null;

            boolean engraveUIModelJavaLangObjectNull = false;
            boolean engraveUIModelLastNameJavaLangObjectNull = false;
            boolean engraveUIModelLastNameTextJavaLangObjectNull = false;



            engraveUIModelJavaLangObjectNull = (engraveUIModelObj) != (null);
            if (engraveUIModelJavaLangObjectNull) {


                engraveUIModelLastName = engraveUIModelObj.getLastName();

                engraveUIModelLastNameJavaLangObjectNull = (engraveUIModelLastName) != (null);
                if (engraveUIModelLastNameJavaLangObjectNull) {


                    engraveUIModelLastNameText = engraveUIModelLastName.getText();

                    engraveUIModelLastNameTextJavaLangObjectNull = (engraveUIModelLastNameText) != (null);
                    if (engraveUIModelLastNameTextJavaLangObjectNull) {




                        // Notifies local id 27, which marks bit 0x8000000 dirty.
                        engraveUIModelLastNameText.set(value);
                    }
                }
            }
        }
    };
    /**
     * Pending-work bitmask, read and written only while holding this object's lock. Bits 0 to 38
     * mirror observed fields, bits 39 to 42 the four variables, and bit 43 a full rebind. The -1
     * start value is replaced by invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = -1L;

    /**
     * Entry point used with an inflated root. mapBindings walks the view tree and fills a 25-slot
     * array with tagged views and with the views listed in sViewsWithIds.
     */
    public FragmentEngraveUiBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    /**
     * Hands 24 typed views to the superclass fields, keeps slot 0 as the root ScrollView, clears
     * binding tags and creates the callbacks. It ends with a full invalidation so the first
     * executeBindings pass fills every view.
     */
    private FragmentEngraveUiBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 39 is the number of local observable field ids, 0 through 38, which matches the cases in
        // onFieldChange.
        super(bindingComponent, root, 39
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[18]
                , (android.widget.EditText) bindings[8]
                , (android.widget.EditText) bindings[12]
                , (android.widget.LinearLayout) bindings[16]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[17]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.EditText) bindings[10]
                , (android.widget.RelativeLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.EditText) bindings[9]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[14]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[15]
                , (android.widget.TextView) bindings[3]
                , (android.widget.EditText) bindings[13]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[21]
                , (android.widget.LinearLayout) bindings[20]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
        // Tagged views carry a binding tag that mapBindings used to locate them; clearing it frees
        // the tag for other code once the view is stored in a field.
        this.borderLayout.setTag(null);
        this.countView.setTag(null);
        this.errorView.setTag(null);
        this.hintView.setTag(null);
        this.lengthInput.setTag(null);
        this.messageInput.setTag(null);
        this.engraveLayout.setTag(null);
        this.fontSpinner.setTag(null);
        this.footerLayout.setTag(null);
        this.nameInput.setTag(null);
        this.nameLayout.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.noteInput.setTag(null);
        this.sizeLayout.setTag(null);
        this.colorLayout.setTag(null);
        this.styleSpinner.setTag(null);
        this.priceView.setTag(null);
        this.secondNameInput.setTag(null);
        this.optionsRecycler.setTag(null);
        // Attaches this binding to the root view so it can later be found again from that view.
        setRootTag(root);
        // The ids 1 to 5 choose the view in handleTextChanged: 1 lengthInput, 2 noteInput, 3
        // nameInput, 4 messageInput, 5 secondNameInput. The watchers set up in executeBindings
        // pair each callback with the same view.
        this.firstInitialCallback = new com.symelix.android.generated.callback.TextChangedCallback(this, 1);
        this.firstNameCallback = new com.symelix.android.generated.callback.TextChangedCallback(this, 4);
        this.middleInitialCallback = new com.symelix.android.generated.callback.TextChangedCallback(this, 2);
        this.clickCallback = new com.symelix.android.generated.callback.ClickCallback(this, 6);
        this.lastNameCallback = new com.symelix.android.generated.callback.TextChangedCallback(this, 5);
        this.lastInitialCallback = new com.symelix.android.generated.callback.TextChangedCallback(this, 3);
        // Must run after the callbacks are assigned, because the first pass installs them on the
        // views.
        invalidateAll();
    }

    /**
     * True while any dirty bit waits for executeBindings, including bits set by setters before the
     * first pass has run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Replaces all pending bits with bit 43 alone and schedules a rebind. Every condition in
     * executeBindings includes bit 43 in its mask, so this single bit forces every value to be
     * re-read and every view to be refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8796093022208 is 2^43, which is 0x80000000000, the bit that also guards the one-time
            // listener installation.
            mDirtyFlags = 8796093022208L;
        }
        // Called outside the lock so the lock is not held while the rebind is scheduled.
        requestRebind();
    }

    /**
     * Local field id 0, for the last-name input filters LiveData. It marks bit 1 only for a
     * whole-object change; other property ids return false and leave the flags alone. True tells
     * the base class a rebind is needed.
     */
    private boolean onChangeLastNameInputFilters(androidx.lifecycle.MutableLiveData<InputFilter[]> lastNameInputFilters, int fieldId) {
        // LiveData and ObservableField changes both arrive as BR._all, so in practice every
        // notification from a registered source lands in this branch.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 1, the last-initial hint color. It marks bit 2, which executeBindings tests with
     * mask 0x90000000002 before refreshing nameInput's hint color.
     */
    private boolean onChangeLastInitialHintTextColor(androidx.lifecycle.MutableLiveData<Integer> lastInitialHintTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 2, the first-initial visibility. It marks bit 4, which guards the lengthInput
     * visibility update.
     */
    private boolean onChangeFirstInitialVisible(androidx.lifecycle.MutableLiveData<Boolean> firstInitialVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 3, the first-name ObservableField text registered with updateRegistration rather
     * than the LiveData variant. It marks bit 8, which refreshes messageInput's text.
     */
    private boolean onChangeFirstNameText(ObservableField<String> firstNameText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 4, the middle-initial input filters; bit 0x10 refreshes the filters on noteInput.
     */
    private boolean onChangeMiddleInitialInputFilters(androidx.lifecycle.MutableLiveData<InputFilter[]> middleInitialInputFilters, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 5, the middle-initial hint color; bit 0x20 refreshes noteInput's hint color.
     */
    private boolean onChangeMiddleInitialHintTextColor(androidx.lifecycle.MutableLiveData<Integer> middleInitialHintTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 6, the font spinner parent visibility; bit 0x40 shows or hides engraveLayout.
     */
    private boolean onChangeFontSpinnerParentVisibility(androidx.lifecycle.MutableLiveData<Boolean> fontSpinnerParentVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 7, the predefined spinner items; bit 0x80 reloads styleSpinner's item list.
     */
    private boolean onChangePredefinedSpinnerItems(androidx.lifecycle.MutableLiveData<List<String>> predefinedSpinnerItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 8, the predefined spinner validity; bit 0x100 re-applies the valid state to
     * styleSpinner.
     */
    private boolean onChangePredefinedSpinnerValid(androidx.lifecycle.MutableLiveData<Boolean> predefinedSpinnerValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 9, the font spinner's selected position field; bit 0x200 moves fontSpinner to the
     * stored position.
     */
    private boolean onChangeFontSpinnerSelectedItem(ObservableField<Integer> fontSpinnerSelectedItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 10, the last-initial text; bit 0x400 rewrites nameInput's text.
     */
    private boolean onChangeLastInitialText(ObservableField<String> lastInitialText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 11, the header price string; bit 0x800 rewrites priceView's text.
     */
    private boolean onChangeHeaderPrice(androidx.lifecycle.MutableLiveData<String> headerPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMiddleInitialText(ObservableField<String> middleInitialText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 13, the engraving title text; bit 0x2000 rewrites countView's text.
     */
    private boolean onChangeEngraveTitleText(androidx.lifecycle.MutableLiveData<String> engraveTitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 14, the first-initial hint color. For example, a new color sets bit 0x4000. In the
     * next pass the outer engraving mask, the first-initial group mask 0x90000214004 and the inner
     * mask 0x90000004000 all match, so only this LiveData is re-read before lengthInput's hint
     * color is set.
     */
    private boolean onChangeFirstInitialHintTextColor(androidx.lifecycle.MutableLiveData<Integer> firstInitialHintTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePredefinedSpinnerParentVisibility(androidx.lifecycle.MutableLiveData<Boolean> predefinedSpinnerParentVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 16, the first-initial input filters; bit 0x10000 re-applies filters to lengthInput.
     */
    private boolean onChangeFirstInitialInputFilters(androidx.lifecycle.MutableLiveData<InputFilter[]> firstInitialInputFilters, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 17, the initial-layout visibility; bit 0x20000 shows or hides footerLayout.
     */
    private boolean onChangeInitialLayoutVisibility(androidx.lifecycle.MutableLiveData<Boolean> initialLayoutVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstNameInputFilters(androidx.lifecycle.MutableLiveData<InputFilter[]> firstNameInputFilters, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMiddleInitialVisible(androidx.lifecycle.MutableLiveData<Boolean> middleInitialVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 20, whether the header price is struck through; bit 0x100000 re-applies the
     * strike-through to priceView.
     */
    private boolean onChangeHeaderPriceHasStrikeThrough(androidx.lifecycle.MutableLiveData<Boolean> headerPriceHasStrikeThrough, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstInitialText(ObservableField<String> firstInitialText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 22, the view model's enabled flag; bit 0x400000 updates hintView's enabled state.
     */
    private boolean onChangeViewModelActionEnabled(androidx.lifecycle.MutableLiveData<Boolean> viewModelActionEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameLayoutVisibility(androidx.lifecycle.MutableLiveData<Boolean> nameLayoutVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLastInitialInputFilters(androidx.lifecycle.MutableLiveData<InputFilter[]> lastInitialInputFilters, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 25, the header final price string; bit 0x2000000 rewrites errorView's text.
     */
    private boolean onChangeHeaderFinalPrice(androidx.lifecycle.MutableLiveData<String> headerFinalPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePredefinedSpinnerSelectedItem(ObservableField<Integer> predefinedSpinnerSelectedItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLastNameText(ObservableField<String> lastNameText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFontSpinnerItems(androidx.lifecycle.MutableLiveData<List<String>> fontSpinnerItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLastNameHintTextColor(androidx.lifecycle.MutableLiveData<Integer> lastNameHintTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderFinalPriceVisibility(androidx.lifecycle.MutableLiveData<Boolean> headerFinalPriceVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLastInitialVisible(androidx.lifecycle.MutableLiveData<Boolean> lastInitialVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // The L suffix matters from this bit on: without it, 0x80000000 would be a
                // negative int, and widening it for the OR would also set bits 32 to 63.
                mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstNameVisible(androidx.lifecycle.MutableLiveData<Boolean> firstNameVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Local id 32 and above need bits past the int range, so these masks only fit in a
                // long; the scheme stops at bit 43, well under 64.
                mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderPriceVisibility(androidx.lifecycle.MutableLiveData<Boolean> headerPriceVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstNameHintTextColor(androidx.lifecycle.MutableLiveData<Integer> firstNameHintTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLastNameVisible(androidx.lifecycle.MutableLiveData<Boolean> lastNameVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFontSpinnerValid(androidx.lifecycle.MutableLiveData<Boolean> fontSpinnerValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEngraveLayoutVisible(androidx.lifecycle.MutableLiveData<Boolean> engraveLayoutVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 38, the header price layout animation flag; bit 0x4000000000 re-applies the
     * animation state to nameLayout.
     */
    private boolean onChangeHeaderPriceLytAnimate(androidx.lifecycle.MutableLiveData<Boolean> headerPriceLytAnimate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dispatcher the base class calls when any registered observable reports a change.
     * localFieldId is the id used at registration in executeBindings. The unchecked cast is sound
     * only while each id is registered with the observable type its case expects.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Keep these cases, the updateRegistration ids and the bit positions in step. Adding a
        // source means a new id below the count passed to the superclass and a bit not already
        // taken by the variables at 39 to 43.
        switch (localFieldId) {
            case 0: {
                return onChangeLastNameInputFilters((androidx.lifecycle.MutableLiveData<InputFilter[]>) object, fieldId);
            }
            case 1: {
                return onChangeLastInitialHintTextColor((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            }
            case 2: {
                return onChangeFirstInitialVisible((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            }
            case 3: {
                return onChangeFirstNameText((ObservableField<String>) object, fieldId);
            }
            case 4: {
                return onChangeMiddleInitialInputFilters((androidx.lifecycle.MutableLiveData<InputFilter[]>) object, fieldId);
            }
            case 5: {
                return onChangeMiddleInitialHintTextColor((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            }
            case 6: {
                return onChangeFontSpinnerParentVisibility((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            }
            case 7: {
                return onChangePredefinedSpinnerItems((androidx.lifecycle.MutableLiveData<List<String>>) object, fieldId);
            }
            case 8: {
                return onChangePredefinedSpinnerValid((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            }
            case 9: {
                return onChangeFontSpinnerSelectedItem((ObservableField<Integer>) object, fieldId);
            }
            case 10: {
                return onChangeLastInitialText((ObservableField<String>) object, fieldId);
            }
            case 11: {
                return onChangeHeaderPrice((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            }
            case 12: {
                return onChangeMiddleInitialText((ObservableField<String>) object, fieldId);
            }
            case 13: {
                return onChangeEngraveTitleText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            }
            case 14: {
                return onChangeFirstInitialHintTextColor((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            }
            case 15: {
                return onChangePredefinedSpinnerParentVisibility((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            }
            case 16: {
                return onChangeFirstInitialInputFilters((androidx.lifecycle.MutableLiveData<InputFilter[]>) object, fieldId);
            }
            case 17: {
                return onChangeInitialLayoutVisibility((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            }
            case 18: {
                return onChangeFirstNameInputFilters((androidx.lifecycle.MutableLiveData<InputFilter[]>) object, fieldId);
            }
            case 19: {
                return onChangeMiddleInitialVisible((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            }
            case 20: {
                return onChangeHeaderPriceHasStrikeThrough((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            }
            case 21: {
                return onChangeFirstInitialText((ObservableField<String>) object, fieldId);
            }
            case 22: {
                return onChangeViewModelActionEnabled((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            }
            case 23: {
                return onChangeNameLayoutVisibility((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            }
            case 24: {
                return onChangeLastInitialInputFilters((androidx.lifecycle.MutableLiveData<InputFilter[]>) object, fieldId);
            }
            case 25: {
                return onChangeHeaderFinalPrice((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            }
            case 26: {
                return onChangePredefinedSpinnerSelectedItem((ObservableField<Integer>) object, fieldId);
            }
            case 27: {
                return onChangeLastNameText((ObservableField<String>) object, fieldId);
            }
            case 28: {
                return onChangeFontSpinnerItems((androidx.lifecycle.MutableLiveData<List<String>>) object, fieldId);
            }
            case 29: {
                return onChangeLastNameHintTextColor((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            }
            case 30: {
                return onChangeHeaderFinalPriceVisibility((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            }
            case 31: {
                return onChangeLastInitialVisible((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            }
            case 32: {
                return onChangeFirstNameVisible((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            }
            case 33: {
                return onChangeHeaderPriceVisibility((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            }
            case 34: {
                return onChangeFirstNameHintTextColor((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            }
            case 35: {
                return onChangeLastNameVisible((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            }
            case 36: {
                return onChangeFontSpinnerValid((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            }
            case 37: {
                return onChangeEngraveLayoutVisible((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            }
            case 38: {
                return onChangeHeaderPriceLytAnimate((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            }
        }
        // Ids outside 0 to 38 request no rebind.
        return false;
    }

    /**
     * Stores the RecyclerView adapter and marks bit 41. Only the adapter mask 0xa0000000000 tests
     * that bit, so a new adapter touches nothing but optionsRecycler.
     */
    @Override
    public void setAdapter(VariantAdapter Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x20000000000L;
        }
        // Notifies property observers of this binding, using the same variable id that setVariable
        // maps to this setter.
        notifyPropertyChanged(1);
        // Schedules a pass instead of binding immediately, so several setters called in a row are
        // merged into one executeBindings run.
        super.requestRebind();
    }

    /**
     * Stores the engraving model and marks bit 40. Every engraving-side mask includes
     * 0x10000000000, so a new model re-reads all of its fields. Each updateRegistration call then
     * moves the observer for its id from the old source to the new one.
     */
    @Override
    public void setEngraveUIModel(EngraveUIModel EngraveUiModel) {
        this.engraveUIModel = EngraveUiModel;
        synchronized (this) {
            mDirtyFlags |= 0x10000000000L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    /**
     * Stores the header model and marks bit 39, which all header masks include, so every
     * price-related view refreshes and re-registers.
     */
    @Override
    public void setHeaderModel(HeaderModel HeaderModel) {
        this.headerModel = HeaderModel;
        synchronized (this) {
            mDirtyFlags |= 0x8000000000L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    /**
     * Stores the view model and marks bit 42, which makes the next pass re-read its enabled
     * LiveData. Clicks always read the current field, so they need no rebind.
     */
    @Override
    public void setViewModel(CustomizeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40000000000L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    /**
     * Generic setter keyed by variable id. It routes each of the four known ids to its typed
     * setter and returns true. The cast throws ClassCastException if a caller passes an object of
     * the wrong type for that id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 44:
                setHeaderModel((HeaderModel) variable);
                return true;
            case 33:
                setEngraveUIModel((EngraveUIModel) variable);
                return true;
            case 1:
                setAdapter((VariantAdapter) variable);
                return true;
            case 163:
                setViewModel((CustomizeViewModel) variable);
                return true;
        }
        // Unknown ids are reported as not handled, and nothing changes.
        return false;
    }

    /**
     * Applies pending changes in two phases. First it reads the values guarded by dirty bits and
     * refreshes observer registrations; then it pushes the values into the views. A value whose
     * bits are clear keeps its default and is never applied, so defaults like null or false reach
     * views only when their source really is absent.
     */
    @Override
    protected void executeBindings() {
        // Takes and clears the flags atomically. A change that arrives while this pass runs sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep one consistent set of variables for the whole pass, even if a setter
        // runs on another thread mid-pass.
        HeaderModel headerModel = this.headerModel;
        EngraveUIModel engraveUIModel = this.engraveUIModel;
        VariantAdapter adapter = this.adapter;
        CustomizeViewModel viewModel = this.viewModel;

        String priceValue = null;
        boolean priceHasStrikeThroughValue = false;
        String finalPriceValue = null;
        boolean finalPriceVisible = false;
        boolean priceVisible = false;
        boolean priceLytAnimateValue = false;
        // Union of the full-rebind bit, the header variable bit and the six header source bits
        // (11, 20, 25, 30, 33, 38). It skips the whole header block when none of them changed.
        if ((dirtyFlags & 0x8c242100800L) != 0) {
            if ((dirtyFlags & 0x88000000800L) != 0) {
                // A null header model yields a null source. Registration then drops any observer
                // on id 11, and the price text becomes null.
                LiveData price = headerModel != null ? headerModel.getPrice() : null;
                // Registering, or re-registering, id 11 ties future changes of this LiveData to
                // bit 0x800. LiveData sources are observed through the binding's lifecycle owner.
                updateLiveDataRegistration(11, price);
                priceValue = price != null ? (String) price.getValue() : null;
            }
            if ((dirtyFlags & 0x88000100000L) != 0) {
                LiveData priceHasStrikeThrough = headerModel != null ? headerModel.getPriceHasStrikeThrough() : null;
                updateLiveDataRegistration(20, priceHasStrikeThrough);
                // safeUnbox turns a missing Boolean into false, so an absent model or an unset
                // LiveData clears the strike-through instead of throwing.
                priceHasStrikeThroughValue = ViewDataBinding.safeUnbox(priceHasStrikeThrough != null ? (Boolean) priceHasStrikeThrough.getValue() : null);
            }
            if ((dirtyFlags & 0x88002000000L) != 0) {
                LiveData finalPrice = headerModel != null ? headerModel.getFinalPrice() : null;
                updateLiveDataRegistration(25, finalPrice);
                finalPriceValue = finalPrice != null ? (String) finalPrice.getValue() : null;
            }
            if ((dirtyFlags & 0x88040000000L) != 0) {
                LiveData finalPriceVisibility = headerModel != null ? headerModel.getFinalPriceVisibility() : null;
                updateLiveDataRegistration(30, finalPriceVisibility);
                finalPriceVisible = ViewDataBinding.safeUnbox(finalPriceVisibility != null ? (Boolean) finalPriceVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x88200000000L) != 0) {
                LiveData priceVisibility = headerModel != null ? headerModel.getPriceVisibility() : null;
                updateLiveDataRegistration(33, priceVisibility);
                priceVisible = ViewDataBinding.safeUnbox(priceVisibility != null ? (Boolean) priceVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x8c000000000L) != 0) {
                // Bit 38 plus the header and full-rebind bits give mask 0x8c000000000, which
                // appears again where nameLayout's animation is applied.
                LiveData priceLytAnimate = headerModel != null ? headerModel.getPriceLytAnimate() : null;
                updateLiveDataRegistration(38, priceLytAnimate);
                priceLytAnimateValue = ViewDataBinding.safeUnbox(priceLytAnimate != null ? (Boolean) priceLytAnimate.getValue() : null);
            }
        }

        String firstNameTextValue = null;
        InputFilter[] firstNameInputFiltersValue = null;
        boolean firstNameVisibleValue = false;
        int firstNameHintTextColorValue = 0;
        boolean fontSpinnerParentVisible = false;
        int fontSpinnerSelectedItemValue = 0;
        List fontSpinnerItemsValue = null;
        boolean fontSpinnerValidValue = false;
        List predefinedSpinnerItemsValue = null;
        boolean predefinedSpinnerValidValue = false;
        boolean predefinedSpinnerParentVisible = false;
        int predefinedSpinnerSelectedItemValue = 0;
        boolean firstInitialVisibleValue = false;
        int firstInitialHintTextColorValue = 0;
        InputFilter[] firstInitialInputFiltersValue = null;
        String firstInitialTextValue = null;
        String engraveTitleTextValue = null;
        boolean initialLayoutVisible = false;
        int lastInitialHintTextColorValue = 0;
        String lastInitialTextValue = null;
        InputFilter[] lastInitialInputFiltersValue = null;
        boolean lastInitialVisibleValue = false;
        boolean nameLayoutVisible = false;
        InputFilter[] lastNameInputFiltersValue = null;
        String lastNameTextValue = null;
        int lastNameHintTextColorValue = 0;
        boolean lastNameVisibleValue = false;
        InputFilter[] middleInitialInputFiltersValue = null;
        int middleInitialHintTextColorValue = 0;
        String middleInitialTextValue = null;
        boolean middleInitialVisibleValue = false;
        boolean engraveLayoutVisibleValue = false;
        // Union of every engraving-model source bit with bits 40 and 43. The nested groups below
        // each test a narrower subset, so one changed field re-reads only its own group.
        if ((dirtyFlags & 0x93dbdaff7ffL) != 0) {
            // First-name group: bits 3, 18, 32 and 34 plus 40 and 43. The EditTextModel is fetched
            // once and shared by the four reads below.
            if ((dirtyFlags & 0x90500040008L) != 0) {
                EditTextModel firstName = engraveUIModel != null ? engraveUIModel.getFirstName() : null;
                if ((dirtyFlags & 0x90000000008L) != 0) {
                    ObservableField<String> text = firstName != null ? firstName.getText() : null;
                    updateRegistration(3, text);
                    // ObservableField.get is read directly; a null field leaves the text null,
                    // which setText shows as empty.
                    firstNameTextValue = text != null ? text.get() : null;
                }
                if ((dirtyFlags & 0x90000040000L) != 0) {
                    LiveData inputFilters = firstName != null ? firstName.getInputFilters() : null;
                    updateLiveDataRegistration(18, inputFilters);
                    // The whole InputFilter array is read as one value; a null model or LiveData
                    // leaves it null.
                    firstNameInputFiltersValue = inputFilters != null ? (InputFilter[]) inputFilters.getValue() : null;
                }
                if ((dirtyFlags & 0x90100000000L) != 0) {
                    LiveData visible = firstName != null ? firstName.isVisible() : null;
                    updateLiveDataRegistration(32, visible);
                    firstNameVisibleValue = ViewDataBinding.safeUnbox(visible != null ? (Boolean) visible.getValue() : null);
                }
                if ((dirtyFlags & 0x90400000000L) != 0) {
                    LiveData hintTextColor = firstName != null ? firstName.getHintTextColor() : null;
                    updateLiveDataRegistration(34, hintTextColor);
                    // safeUnbox maps a missing Integer to 0, which is the color then handed to the
                    // hint-color adapter.
                    firstNameHintTextColorValue = ViewDataBinding.safeUnbox(hintTextColor != null ? (Integer) hintTextColor.getValue() : null);
                }
            }
            // Font spinner group: bits 6, 9, 28 and 36. Its parent visibility, selected position,
            // item list and validity are re-read independently.
            if ((dirtyFlags & 0x91010000240L) != 0) {
                SpinnerModel fontSpinnerModel = engraveUIModel != null ? engraveUIModel.getFontSpinner() : null;
                if ((dirtyFlags & 0x90000000040L) != 0) {
                    LiveData parentVisibility = fontSpinnerModel != null ? fontSpinnerModel.getParentVisibility() : null;
                    updateLiveDataRegistration(6, parentVisibility);
                    fontSpinnerParentVisible = ViewDataBinding.safeUnbox(parentVisibility != null ? (Boolean) parentVisibility.getValue() : null);
                }
                if ((dirtyFlags & 0x90000000200L) != 0) {
                    ObservableField<Integer> selectedItem = fontSpinnerModel != null ? fontSpinnerModel.getSelectedItem() : null;
                    updateRegistration(9, selectedItem);
                    // A null model or a null selectedItem unboxes to 0, so the spinner is moved to
                    // position 0 rather than left where it was.
                    fontSpinnerSelectedItemValue = ViewDataBinding.safeUnbox(selectedItem != null ? selectedItem.get() : null);
                }
                if ((dirtyFlags & 0x90010000000L) != 0) {
                    LiveData items = fontSpinnerModel != null ? fontSpinnerModel.getItems() : null;
                    updateLiveDataRegistration(28, items);
                    // Raw List from the LiveData, passed unchanged to
                    // CommonBindingAdapter.setItems.
                    fontSpinnerItemsValue = items != null ? (List) items.getValue() : null;
                }
                if ((dirtyFlags & 0x91000000000L) != 0) {
                    LiveData valid = fontSpinnerModel != null ? fontSpinnerModel.isValid() : null;
                    updateLiveDataRegistration(36, valid);
                    fontSpinnerValidValue = ViewDataBinding.safeUnbox(valid != null ? (Boolean) valid.getValue() : null);
                }
            }
            // Predefined spinner group: bits 7, 8, 15 and 26, with the same four kinds of value as
            // the font spinner group, feeding styleSpinner and colorLayout.
            if ((dirtyFlags & 0x90004008180L) != 0) {
                SpinnerModel predefinedSpinner = engraveUIModel != null ? engraveUIModel.getPredefinedSpinner() : null;
                if ((dirtyFlags & 0x90000000080L) != 0) {
                    LiveData items = predefinedSpinner != null ? predefinedSpinner.getItems() : null;
                    updateLiveDataRegistration(7, items);
                    predefinedSpinnerItemsValue = items != null ? (List) items.getValue() : null;
                }
                if ((dirtyFlags & 0x90000000100L) != 0) {
                    LiveData valid = predefinedSpinner != null ? predefinedSpinner.isValid() : null;
                    updateLiveDataRegistration(8, valid);
                    predefinedSpinnerValidValue = ViewDataBinding.safeUnbox(valid != null ? (Boolean) valid.getValue() : null);
                }
                if ((dirtyFlags & 0x90000008000L) != 0) {
                    LiveData parentVisibility = predefinedSpinner != null ? predefinedSpinner.getParentVisibility() : null;
                    updateLiveDataRegistration(15, parentVisibility);
                    predefinedSpinnerParentVisible = ViewDataBinding.safeUnbox(parentVisibility != null ? (Boolean) parentVisibility.getValue() : null);
                }
                if ((dirtyFlags & 0x90004000000L) != 0) {
                    ObservableField<Integer> selectedItem = predefinedSpinner != null ? predefinedSpinner.getSelectedItem() : null;
                    updateRegistration(26, selectedItem);
                    predefinedSpinnerSelectedItemValue = ViewDataBinding.safeUnbox(selectedItem != null ? selectedItem.get() : null);
                }
            }
            // First-initial group: bits 2, 14, 16 and 21, all applied to lengthInput.
            if ((dirtyFlags & 0x90000214004L) != 0) {
                EditTextModel firstInitial = engraveUIModel != null ? engraveUIModel.getFirstInitial() : null;
                if ((dirtyFlags & 0x90000000004L) != 0) {
                    LiveData visible = firstInitial != null ? firstInitial.isVisible() : null;
                    updateLiveDataRegistration(2, visible);
                    firstInitialVisibleValue = ViewDataBinding.safeUnbox(visible != null ? (Boolean) visible.getValue() : null);
                }
                if ((dirtyFlags & 0x90000004000L) != 0) {
                    LiveData hintTextColor = firstInitial != null ? firstInitial.getHintTextColor() : null;
                    updateLiveDataRegistration(14, hintTextColor);
                    firstInitialHintTextColorValue = ViewDataBinding.safeUnbox(hintTextColor != null ? (Integer) hintTextColor.getValue() : null);
                }
                if ((dirtyFlags & 0x90000010000L) != 0) {
                    LiveData inputFilters = firstInitial != null ? firstInitial.getInputFilters() : null;
                    updateLiveDataRegistration(16, inputFilters);
                    firstInitialInputFiltersValue = inputFilters != null ? (InputFilter[]) inputFilters.getValue() : null;
                }
                if ((dirtyFlags & 0x90000200000L) != 0) {
                    ObservableField<String> text = firstInitial != null ? firstInitial.getText() : null;
                    updateRegistration(21, text);
                    firstInitialTextValue = text != null ? text.get() : null;
                }
            }
            // Single-source read guarded by bit 13; the title text goes to countView.
            if ((dirtyFlags & 0x90000002000L) != 0) {
                LiveData engraveTitleText = engraveUIModel != null ? engraveUIModel.getEngraveTitleText() : null;
                updateLiveDataRegistration(13, engraveTitleText);
                engraveTitleTextValue = engraveTitleText != null ? (String) engraveTitleText.getValue() : null;
            }
            // Bit 17; a missing value unboxes to false, which hides footerLayout.
            if ((dirtyFlags & 0x90000020000L) != 0) {
                LiveData initialLayoutVisibility = engraveUIModel != null ? engraveUIModel.getInitialLayoutVisibility() : null;
                updateLiveDataRegistration(17, initialLayoutVisibility);
                initialLayoutVisible = ViewDataBinding.safeUnbox(initialLayoutVisibility != null ? (Boolean) initialLayoutVisibility.getValue() : null);
            }
            // Last-initial group: bits 1, 10, 24 and 31, all applied to nameInput.
            if ((dirtyFlags & 0x90081000402L) != 0) {
                EditTextModel lastInitial = engraveUIModel != null ? engraveUIModel.getLastInitial() : null;
                if ((dirtyFlags & 0x90000000002L) != 0) {
                    LiveData hintTextColor = lastInitial != null ? lastInitial.getHintTextColor() : null;
                    updateLiveDataRegistration(1, hintTextColor);
                    lastInitialHintTextColorValue = ViewDataBinding.safeUnbox(hintTextColor != null ? (Integer) hintTextColor.getValue() : null);
                }
                if ((dirtyFlags & 0x90000000400L) != 0) {
                    ObservableField<String> text = lastInitial != null ? lastInitial.getText() : null;
                    updateRegistration(10, text);
                    lastInitialTextValue = text != null ? text.get() : null;
                }
                if ((dirtyFlags & 0x90001000000L) != 0) {
                    LiveData inputFilters = lastInitial != null ? lastInitial.getInputFilters() : null;
                    updateLiveDataRegistration(24, inputFilters);
                    lastInitialInputFiltersValue = inputFilters != null ? (InputFilter[]) inputFilters.getValue() : null;
                }
                if ((dirtyFlags & 0x90080000000L) != 0) {
                    LiveData visible = lastInitial != null ? lastInitial.isVisible() : null;
                    updateLiveDataRegistration(31, visible);
                    lastInitialVisibleValue = ViewDataBinding.safeUnbox(visible != null ? (Boolean) visible.getValue() : null);
                }
            }
            // Bit 23 drives sizeLayout's visibility.
            if ((dirtyFlags & 0x90000800000L) != 0) {
                LiveData nameLayoutVisibility = engraveUIModel != null ? engraveUIModel.getNameLayoutVisibility() : null;
                updateLiveDataRegistration(23, nameLayoutVisibility);
                nameLayoutVisible = ViewDataBinding.safeUnbox(nameLayoutVisibility != null ? (Boolean) nameLayoutVisibility.getValue() : null);
            }
            // Last-name group: bits 0, 27, 29 and 35, all applied to secondNameInput.
            if ((dirtyFlags & 0x90828000001L) != 0) {
                EditTextModel lastName = engraveUIModel != null ? engraveUIModel.getLastName() : null;
                if ((dirtyFlags & 0x90000000001L) != 0) {
                    LiveData inputFilters = lastName != null ? lastName.getInputFilters() : null;
                    updateLiveDataRegistration(0, inputFilters);
                    lastNameInputFiltersValue = inputFilters != null ? (InputFilter[]) inputFilters.getValue() : null;
                }
                if ((dirtyFlags & 0x90008000000L) != 0) {
                    ObservableField<String> text = lastName != null ? lastName.getText() : null;
                    updateRegistration(27, text);
                    lastNameTextValue = text != null ? text.get() : null;
                }
                if ((dirtyFlags & 0x90020000000L) != 0) {
                    LiveData hintTextColor = lastName != null ? lastName.getHintTextColor() : null;
                    updateLiveDataRegistration(29, hintTextColor);
                    lastNameHintTextColorValue = ViewDataBinding.safeUnbox(hintTextColor != null ? (Integer) hintTextColor.getValue() : null);
                }
                if ((dirtyFlags & 0x90800000000L) != 0) {
                    LiveData visible = lastName != null ? lastName.isVisible() : null;
                    updateLiveDataRegistration(35, visible);
                    lastNameVisibleValue = ViewDataBinding.safeUnbox(visible != null ? (Boolean) visible.getValue() : null);
                }
            }
            // Middle-initial group: bits 4, 5, 12 and 19, all applied to noteInput.
            if ((dirtyFlags & 0x90000081030L) != 0) {
                EditTextModel middleInitial = engraveUIModel != null ? engraveUIModel.getMiddleInitial() : null;
                if ((dirtyFlags & 0x90000000010L) != 0) {
                    LiveData inputFilters = middleInitial != null ? middleInitial.getInputFilters() : null;
                    updateLiveDataRegistration(4, inputFilters);
                    middleInitialInputFiltersValue = inputFilters != null ? (InputFilter[]) inputFilters.getValue() : null;
                }
                if ((dirtyFlags & 0x90000000020L) != 0) {
                    LiveData hintTextColor = middleInitial != null ? middleInitial.getHintTextColor() : null;
                    updateLiveDataRegistration(5, hintTextColor);
                    middleInitialHintTextColorValue = ViewDataBinding.safeUnbox(hintTextColor != null ? (Integer) hintTextColor.getValue() : null);
                }
                if ((dirtyFlags & 0x90000001000L) != 0) {
                    ObservableField<String> text = middleInitial != null ? middleInitial.getText() : null;
                    updateRegistration(12, text);
                    middleInitialTextValue = text != null ? text.get() : null;
                }
                if ((dirtyFlags & 0x90000080000L) != 0) {
                    LiveData visible = middleInitial != null ? middleInitial.isVisible() : null;
                    updateLiveDataRegistration(19, visible);
                    middleInitialVisibleValue = ViewDataBinding.safeUnbox(visible != null ? (Boolean) visible.getValue() : null);
                }
            }
            // Bit 37 drives borderLayout's visibility; its mask 0x92000000000 is reused unchanged
            // in the apply phase.
            if ((dirtyFlags & 0x92000000000L) != 0) {
                LiveData engraveLayoutVisible = engraveUIModel != null ? engraveUIModel.isEngraveLayoutVisible() : null;
                updateLiveDataRegistration(37, engraveLayoutVisible);
                engraveLayoutVisibleValue = ViewDataBinding.safeUnbox(engraveLayoutVisible != null ? (Boolean) engraveLayoutVisible.getValue() : null);
            }
        }

        // Adapter changes need bit 41 or a full rebind; the value is applied last in the pass.
        long adapterFlags = dirtyFlags & 0xa0000000000L;
        // Bit 42 for a new view model, bit 22 for a change in its enabled LiveData, or bit 43. For
        // example, the LiveData turning false sets bit 22, this mask becomes non-zero, and
        // hintView is disabled.
        long viewModelFlags = dirtyFlags & 0xc0000400000L;
        boolean actionEnabledValue = false;
        if (viewModelFlags != 0) {
            // getEnabledLiveData is re-registered under id 22 each time, so switching view models
            // moves the observer to the new LiveData.
            LiveData actionEnabled = viewModel != null ? viewModel.getEnabledLiveData() : null;
            updateLiveDataRegistration(22, actionEnabled);
            actionEnabledValue = ViewDataBinding.safeUnbox(actionEnabled != null ? (Boolean) actionEnabled.getValue() : null);
        }

        // Apply phase. Each view update repeats the mask of the read that produced its value, so a
        // view is touched only when that value was actually recomputed in this pass.
        if ((dirtyFlags & 0x92000000000L) != 0) {
            HtoDetailFragment.setVisible(borderLayout, engraveLayoutVisibleValue);
        }
        if ((dirtyFlags & 0x90000002000L) != 0) {
            TextViewBindingAdapter.setText(countView, engraveTitleTextValue);
        }
        if ((dirtyFlags & 0x88002000000L) != 0) {
            // errorView receives the header's final price text, and the next block applies its
            // visibility from a separate LiveData.
            TextViewBindingAdapter.setText(errorView, finalPriceValue);
        }
        if ((dirtyFlags & 0x88040000000L) != 0) {
            HtoDetailFragment.setVisible(errorView, finalPriceVisible);
        }
        if (viewModelFlags != 0) {
            // A missing view model or LiveData unboxes to false, leaving hintView disabled.
            hintView.setEnabled(actionEnabledValue);
        }
        // Only bit 43 opens this block, so listeners and watchers are attached once per full
        // invalidation and never re-added on ordinary changes.
        if ((dirtyFlags & 0x80000000000L) != 0) {
            hintView.setOnClickListener(clickCallback);
            // Pairs lengthInput's text-changed callback (source id 1) with its inverse listener.
            // Both run on every edit: the callback recolors through changeTextColor, and the
            // listener copies the text into the model.
            TextViewBindingAdapter.setTextWatcher(lengthInput, null, firstInitialCallback, null, firstInitialAttrChanged);
            TextViewBindingAdapter.setTextWatcher(messageInput, null, firstNameCallback, null, firstNameAttrChanged);
            // Only the inverse listener is supplied, so a selection change writes the position
            // into the model and triggers nothing else.
            AdapterViewBindingAdapter.setOnItemSelectedListener(fontSpinner, null, null, fontSpinnerAttrChanged);
            TextViewBindingAdapter.setTextWatcher(nameInput, null, lastInitialCallback, null, lastInitialAttrChanged);
            TextViewBindingAdapter.setTextWatcher(noteInput, null, middleInitialCallback, null, middleInitialAttrChanged);
            AdapterViewBindingAdapter.setOnItemSelectedListener(styleSpinner, null, null, predefinedSpinnerAttrChanged);
            TextViewBindingAdapter.setTextWatcher(secondNameInput, null, lastNameCallback, null, lastNameAttrChanged);
        }
        if ((dirtyFlags & 0x90000200000L) != 0) {
            // setText compares against the current content and skips equal text, which keeps the
            // cursor in place while the user types and stops the two-way loop.
            TextViewBindingAdapter.setText(lengthInput, firstInitialTextValue);
        }
        if ((dirtyFlags & 0x90000010000L) != 0) {
            // The filter array comes from the model and replaces the view's filters; null is
            // passed through as is.
            CommonBindingAdapter.setInputFilters(lengthInput, firstInitialInputFiltersValue);
        }
        if ((dirtyFlags & 0x90000000004L) != 0) {
            HtoDetailFragment.setVisible(lengthInput, firstInitialVisibleValue);
        }
        if ((dirtyFlags & 0x90000004000L) != 0) {
            FormBindingAdapter.setHintTextColor(lengthInput, firstInitialHintTextColorValue);
        }
        if ((dirtyFlags & 0x90000000008L) != 0) {
            TextViewBindingAdapter.setText(messageInput, firstNameTextValue);
        }
        if ((dirtyFlags & 0x90000040000L) != 0) {
            CommonBindingAdapter.setInputFilters(messageInput, firstNameInputFiltersValue);
        }
        if ((dirtyFlags & 0x90100000000L) != 0) {
            HtoDetailFragment.setVisible(messageInput, firstNameVisibleValue);
        }
        if ((dirtyFlags & 0x90400000000L) != 0) {
            FormBindingAdapter.setHintTextColor(messageInput, firstNameHintTextColorValue);
        }
        if ((dirtyFlags & 0x90000000040L) != 0) {
            HtoDetailFragment.setVisible(engraveLayout, fontSpinnerParentVisible);
        }
        if ((dirtyFlags & 0x91000000000L) != 0) {
            FormBindingAdapter.setValid(fontSpinner, fontSpinnerValidValue);
        }
        if ((dirtyFlags & 0x90010000000L) != 0) {
            // The item list is applied before the selected position, so a pass that changes both
            // sets the position against the new list.
            CommonBindingAdapter.setItems(fontSpinner, fontSpinnerItemsValue);
        }
        if ((dirtyFlags & 0x90000000200L) != 0) {
            // Moves the selection only when the spinner's current position differs, which keeps
            // the inverse listener from echoing the same value back.
            AdapterViewBindingAdapter.setSelectedItemPosition(fontSpinner, fontSpinnerSelectedItemValue);
        }
        if ((dirtyFlags & 0x90000020000L) != 0) {
            HtoDetailFragment.setVisible(footerLayout, initialLayoutVisible);
        }
        if ((dirtyFlags & 0x90000000400L) != 0) {
            TextViewBindingAdapter.setText(nameInput, lastInitialTextValue);
        }
        if ((dirtyFlags & 0x90001000000L) != 0) {
            CommonBindingAdapter.setInputFilters(nameInput, lastInitialInputFiltersValue);
        }
        if ((dirtyFlags & 0x90080000000L) != 0) {
            HtoDetailFragment.setVisible(nameInput, lastInitialVisibleValue);
        }
        if ((dirtyFlags & 0x90000000002L) != 0) {
            FormBindingAdapter.setHintTextColor(nameInput, lastInitialHintTextColorValue);
        }
        if ((dirtyFlags & 0x8c000000000L) != 0) {
            // nameLayout's animation state is driven from the header model's priceLytAnimate
            // LiveData, not from the engraving model.
            CommonBindingAdapter.setAnimate(nameLayout, priceLytAnimateValue);
        }
        if ((dirtyFlags & 0x90000001000L) != 0) {
            TextViewBindingAdapter.setText(noteInput, middleInitialTextValue);
        }
        if ((dirtyFlags & 0x90000000010L) != 0) {
            CommonBindingAdapter.setInputFilters(noteInput, middleInitialInputFiltersValue);
        }
        if ((dirtyFlags & 0x90000080000L) != 0) {
            HtoDetailFragment.setVisible(noteInput, middleInitialVisibleValue);
        }
        if ((dirtyFlags & 0x90000000020L) != 0) {
            FormBindingAdapter.setHintTextColor(noteInput, middleInitialHintTextColorValue);
        }
        if ((dirtyFlags & 0x90000800000L) != 0) {
            HtoDetailFragment.setVisible(sizeLayout, nameLayoutVisible);
        }
        if ((dirtyFlags & 0x90000008000L) != 0) {
            HtoDetailFragment.setVisible(colorLayout, predefinedSpinnerParentVisible);
        }
        if ((dirtyFlags & 0x90000000100L) != 0) {
            FormBindingAdapter.setValid(styleSpinner, predefinedSpinnerValidValue);
        }
        if ((dirtyFlags & 0x90000000080L) != 0) {
            CommonBindingAdapter.setItems(styleSpinner, predefinedSpinnerItemsValue);
        }
        if ((dirtyFlags & 0x90004000000L) != 0) {
            AdapterViewBindingAdapter.setSelectedItemPosition(styleSpinner, predefinedSpinnerSelectedItemValue);
        }
        if ((dirtyFlags & 0x88000000800L) != 0) {
            TextViewBindingAdapter.setText(priceView, priceValue);
        }
        if ((dirtyFlags & 0x88000100000L) != 0) {
            // priceView gets its text, strike-through and visibility from three separate header
            // sources, each applied only when its own bit is set.
            CommonBindingAdapter.setStrikeThrough(priceView, priceHasStrikeThroughValue);
        }
        if ((dirtyFlags & 0x88200000000L) != 0) {
            HtoDetailFragment.setVisible(priceView, priceVisible);
        }
        if ((dirtyFlags & 0x90008000000L) != 0) {
            TextViewBindingAdapter.setText(secondNameInput, lastNameTextValue);
        }
        if ((dirtyFlags & 0x90000000001L) != 0) {
            CommonBindingAdapter.setInputFilters(secondNameInput, lastNameInputFiltersValue);
        }
        if ((dirtyFlags & 0x90800000000L) != 0) {
            HtoDetailFragment.setVisible(secondNameInput, lastNameVisibleValue);
        }
        if ((dirtyFlags & 0x90020000000L) != 0) {
            FormBindingAdapter.setHintTextColor(secondNameInput, lastNameHintTextColorValue);
        }
        if (adapterFlags != 0) {
            // A null adapter is passed through when the adapter variable is unset.
            optionsRecycler.setAdapter(adapter);
        }
    }

    /**
     * Receives every text change from the five TextChangedCallbacks. It ignores the change details
     * and asks the current engraving model to recolor the view that fired; with no model set, the
     * change is ignored.
     */
    @Override
    public final void handleTextChanged(int sourceId, java.lang.CharSequence sequence, int start, int before, int count) {
        boolean jFlag = false;
        // Source ids come from the constructor: 1 lengthInput, 2 noteInput, 3 nameInput, 4
        // messageInput, 5 secondNameInput. Any other id falls through and does nothing.
        switch (sourceId) {
            case 1: {
                com.symelix.android.mvvm.product.customize.model.binding.EngraveUIModel engraveUiModelObj = engraveUIModel;


                jFlag = (engraveUiModelObj) != (null);
                if (jFlag) {
                    // Runs before the inverse listener for the same edit, because the text watcher
                    // invokes the text-changed callback first.
                    engraveUiModelObj.changeTextColor(lengthInput);
                }
                break;
            }
            case 2: {
                com.symelix.android.mvvm.product.customize.model.binding.EngraveUIModel engraveUiModelObj = engraveUIModel;


                jFlag = (engraveUiModelObj) != (null);
                if (jFlag) {
                    engraveUiModelObj.changeTextColor(noteInput);
                }
                break;
            }
            case 3: {
                com.symelix.android.mvvm.product.customize.model.binding.EngraveUIModel engraveUiModelObj = engraveUIModel;


                jFlag = (engraveUiModelObj) != (null);
                if (jFlag) {
                    engraveUiModelObj.changeTextColor(nameInput);
                }
                break;
            }
            case 4: {
                com.symelix.android.mvvm.product.customize.model.binding.EngraveUIModel engraveUiModelObj = engraveUIModel;


                jFlag = (engraveUiModelObj) != (null);
                if (jFlag) {
                    engraveUiModelObj.changeTextColor(messageInput);
                }
                break;
            }
            case 5: {
                com.symelix.android.mvvm.product.customize.model.binding.EngraveUIModel engraveUiModelObj = engraveUIModel;


                jFlag = (engraveUiModelObj) != (null);
                if (jFlag) {
                    engraveUiModelObj.changeTextColor(secondNameInput);
                }
                break;
            }
        }
    }

    /**
     * Only the ClickCallback with id 6 reaches here, so sourceId and the clicked view are not
     * consulted; every hintView click starts checkout on the current view model.
     */
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        CustomizeViewModel viewModel = this.viewModel;


        // The field is read at click time, so a view model set after the last binding pass is
        // still the one used, and a click with none set is ignored.
        boolean jFlag = (viewModel) != (null);
        if (jFlag) {
            viewModel.openCheckout();
        }
    }
}
