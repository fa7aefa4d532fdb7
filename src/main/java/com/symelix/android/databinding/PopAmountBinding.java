/*
 * Shows an amount entry widget: the view model computes the image, heading and two label texts
 * from a quantity, and the edit text holds the view model's amount field in both directions.
 * Setters and the amount field callback set dirty bits, and executeBindings recomputes only the
 * groups whose masks match, so a quantity change and an amount change touch different views. The
 * button's click callback and the text watcher are attached only on a full rebind, and both read
 * mViewModel when they fire.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.pop.viewmodel.CLPopLandingViewModel;
import com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters;

/**
 * Binds the amount widget to CLPopLandingViewModel and a quantity. Dirty bits: 0x1 is the amount
 * field (slot 0), 0x2 the quantity, 0x4 the view model, and 0x8 a full rebind.
 */
public class PopAmountBinding extends PopBinding6 implements ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.amount_layout, 6);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Sends every button click to handleClick with source id 1.
     */
    private final View.OnClickListener removeClickListener;
    // Writes the edited amount back into the view model
    private InverseBindingListener quantityWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the edit text after a user edit; if the view model or its amount field is
            // null, the edit is dropped.
            String editTextTextAttrChanged = TextViewBindingAdapter.getTextString(editText);
            boolean viewModelJavaLangObjectNull = false;
            ObservableField<String> viewModelPropertiesAmount = null;
            CLPopLandingViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPropertiesAmount = viewModel.getAmount();

                if (viewModelPropertiesAmount != null) {
                    // Setting the field fires slot 0 and bit 0x1, which rebinds the edit text;
                    // TextViewBindingAdapter.setText returns early when the text is unchanged, so
                    // this does not loop.
                    viewModelPropertiesAmount.set(editTextTextAttrChanged);
                }
            }
        }
    };
    private long dirtyFlags = -1L;

    public PopAmountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PopAmountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, is reserved for the amount field.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[6]
                , (AppCompatButton) bindings[5]
                , (AppCompatEditText) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
        );
        this.button.setTag(null);
        this.editText.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        this.removeClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void setCount(Integer quantity) {
        // The quantity is stored before bit 0x2 is set; a null quantity is later unboxed to 0.
        this.mCount = quantity;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // 119 is the variable id of the quantity
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setViewModel(CLPopLandingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // 163 is the variable id of the view model
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelQuantity((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelQuantity(ObservableField<String> ViewModelAmount, int fieldId) {
        switch (fieldId) {
            // Field id 0 means a new value was set on the amount field; returning true requests a
            // rebind.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so changes that arrive during this
        // pass schedule another one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Integer quantity = this.mCount;
        CLPopLandingViewModel viewModel = this.mViewModel;
        String viewModelGetWidgetImageUrlQuantity = null;
        String viewModelGetAmountT = null;
        String viewModelGetWidgetHeadingQuantity = null;
        String viewModelGetWidgetAmountTextQuantity = null;
        String viewModelGetWidgetButtonTextQuantity = null;
        int viewModelGetQuantity1 = 0;
        ObservableField<String> viewModelAmount = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xe = 0x2|0x4|0x8. For example, setCount(3) sets 0x2, so 0x2 & 0xe recomputes the
            // widget texts for 3, while 0x2 & 0xd = 0 leaves the edit text alone.
            if ((dirtyFlags & 0xeL) != 0) {

                // safeUnbox turns a null quantity into 0 before it is passed to the view model
                // getters.
                viewModelGetQuantity1 = ViewDataBinding.safeUnbox(quantity);
                if (viewModel != null) {
                    viewModelGetWidgetImageUrlQuantity = viewModel.getWidgetImageUrl(viewModelGetQuantity1);
                    viewModelGetWidgetHeadingQuantity = viewModel.getWidgetHeading(viewModelGetQuantity1);
                    viewModelGetWidgetAmountTextQuantity = viewModel.getWidgetTag(viewModelGetQuantity1);
                    viewModelGetWidgetButtonTextQuantity = viewModel.getWidgetButtonText(viewModelGetQuantity1);
                }
            }
            // 0xd = 0x1|0x4|0x8, so an amount edit skips the four widget getters above.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    viewModelAmount = viewModel.getAmount();
                }
                // Moves slot 0 to the current view model's amount field; a null field unregisters
                // the slot.
                updateRegistration(0, viewModelAmount);

                if (viewModelAmount != null) {
                    viewModelGetAmountT = viewModelAmount.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.button, viewModelGetWidgetHeadingQuantity);
            TextViewBindingAdapter.setText(this.textView1, viewModelGetWidgetAmountTextQuantity);
            TextViewBindingAdapter.setText(this.textView2, viewModelGetWidgetButtonTextQuantity);
            TextBindingAdapters.setImageUrl(this.imageView, viewModelGetWidgetImageUrlQuantity);
        }
        // Only a full rebind attaches these; the three nulls mean no before, on or after text
        // listeners, only the inverse-binding watcher.
        if ((dirtyFlags & 0x8L) != 0) {
            this.button.setOnClickListener(removeClickListener);
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, quantityWatcher);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null view model or amount yields null text.
            TextViewBindingAdapter.setText(this.editText, viewModelGetAmountT);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        CLPopLandingViewModel viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.validateMobileNumber();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 119 sets the quantity and 163 sets the view model; any other id returns false.
        if (119 == variableId) {
            setCount((Integer) variable);
        } else if (163 == variableId) {
            setViewModel((CLPopLandingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8 still satisfies the 0xe and 0xd masks, so every view is refreshed.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
