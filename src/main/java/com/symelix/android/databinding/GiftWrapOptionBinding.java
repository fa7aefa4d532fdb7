/*
 * Binds one gift-message choice, a radio button inside a card, to a GiftMsgTemplateViewModel and
 * an Integer choice index. Setting either variable marks a dirty bit and requests a rebind, and
 * executeBindings then asks the view model for that index's message text and whether it is
 * selected. A click on the radio button sends the index back to the view model through a single
 * ClickCallback.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.generated.callback.ClickCallback;

public class GiftWrapOptionBinding extends GiftWrapBinding3 implements ClickCallback.ClickHandler {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds = null;
    // variables
    private final android.view.View.OnClickListener mCallback;

    public GiftWrapOptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root card is 0 and the radio button is 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private GiftWrapOptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
            );
        this.card.setTag(null);
        this.radioButton.setTag(null);
        // The only click listener has source id 1, which handleClick does not look at.
        setRootTag(root);
        // listeners
        mCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the initial bit, the only trigger for attaching the click listener; it is
                // also inside the 0x7 mask, so the text and checked state are filled on the first
                // bind too.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 54 selects choice and id 163 selects viewModel; other ids return false, and a value
        // of the wrong type throws ClassCastException.
        if (54 == variableId) {
            setChoice((java.lang.Integer) variable);
        }
        else if (163 == variableId) {
            setViewModel((com.symelix.android.mvvm.cart.giftwrap.viewmodel.GiftMsgTemplateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public void setChoice(java.lang.Integer Choice) {
        this.choice = Choice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.symelix.android.mvvm.cart.giftwrap.viewmodel.GiftMsgTemplateViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer choice = GiftWrapOptionBinding.this.choice;
        java.lang.String viewModelGetMessageAtChoice = null;
        boolean viewModelIsSelectedIndexChoice = false;
        com.symelix.android.mvvm.cart.giftwrap.viewmodel.GiftMsgTemplateViewModel viewModel = GiftWrapOptionBinding.this.viewModel;

        // Any of the three bits rereads both values; with no view model the radio button gets null
        // text and is unchecked.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.getMessageAt(choice)
                viewModelGetMessageAtChoice = viewModel.getMessageAt(choice);
                // read viewModel.isSelectedIndex(choice)
                viewModelIsSelectedIndexChoice = viewModel.isSelectedIndex(choice);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.radioButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioButton, viewModelGetMessageAtChoice);
            // The checked state is taken from isSelectedIndex on every bind, so after a rebind the
            // button matches what the view model reports for this index.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, viewModelIsSelectedIndexChoice);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // choice
        java.lang.Integer choice = GiftWrapOptionBinding.this.choice;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.symelix.android.mvvm.cart.giftwrap.viewmodel.GiftMsgTemplateViewModel viewModel = GiftWrapOptionBinding.this.viewModel;


        // Choice and viewModel are read at click time; for example, tapping choice 2 calls
        // onMsgRbClick2(2), and with no view model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onMsgRbClick2(choice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): choice
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
