/*
 * Binds a gift-message screen. Two spinners and a list get their adapters, a group's visibility
 * follows the view model's selection state, and the footer text follows a message LiveData. Each
 * setter stores its value, raises one bit in mDirtyFlags and requests a rebind; executeBindings
 * then updates only the views whose mask shares a bit with the snapshot. The message LiveData is
 * observed under local id 0, so its changes come back through onFieldChange. A tap on the title
 * text goes through a ClickCallback to handleClick, which calls the view model.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;

public class GiftWrapOptionsBinding extends GiftWrapBinding5 implements com.symelix.android.generated.callback.ClickCallback.ClickHandler  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views without binding expressions are found by resource id and placed in slots 7 to 11.
        // Slots 0 to 6 hold the root and the bound views.
        sViewsWithIds.put(R.id.gifting_msg_header_tv, 7);
        sViewsWithIds.put(R.id.relationship_occasion_selection_lyt, 8);
        sViewsWithIds.put(R.id.gifting_relation_lyt, 9);
        sViewsWithIds.put(R.id.gifting_occasion_lyt, 10);
        sViewsWithIds.put(R.id.tv_gift_msg_lbl, 11);
    }

    // views
    private final RelativeLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener mCallback;

    public GiftWrapOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private GiftWrapOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the message LiveData. Each cast must match the view's
        // type in the layout, or the constructor throws ClassCastException.
        super(bindingComponent, root, 1
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[7]
                , (AppCompatSpinner) bindings[2]
                , (RelativeLayout) bindings[10]
                , (AppCompatSpinner) bindings[1]
                , (RelativeLayout) bindings[9]
                , (Group) bindings[3]
                , (LinearLayout) bindings[8]
                , (RecyclerView) bindings[5]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[11]
        );
        this.titleText.setTag(null);
        this.firstSpinner.setTag(null);
        this.secondSpinner.setTag(null);
        this.group.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemList.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.symelix.android.generated.callback.ClickCallback(this, 1);
        // Called after mCallback is created, because the first pass attaches that listener to
        // titleText.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits: 0x1 is the message value, 0x2 the third adapter, 0x4 the first adapter, 0x8
            // the second adapter, 0x10 the view model and 0x20 a full refresh. Only 0x20 survives
            // this assignment.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each listed variable id goes to its setter. An id not listed returns false and stores
        // nothing.
        if (92 == variableId) {
            setThirdAdapter((com.symelix.android.mvvm.cart.giftwrap.view.adapter.GiftMsgTemplateAdapter) variable);
        } else if (99 == variableId) {
            setFirstAdapter((com.symelix.android.mvvm.cart.giftwrap.view.adapter.GiftSpinnerAdapter) variable);
        } else if (130 == variableId) {
            setSecondAdapter((com.symelix.android.mvvm.cart.giftwrap.view.adapter.GiftSpinnerAdapter) variable);
        } else if (163 == variableId) {
            setViewModel((com.symelix.android.mvvm.cart.giftwrap.viewmodel.GiftMsgTemplateViewModel) variable);
        } else if (162 == variableId) {
            setFragment((com.symelix.android.mvvm.cart.giftwrap.view.GiftMessageFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setThirdAdapter(com.symelix.android.mvvm.cart.giftwrap.view.adapter.GiftMsgTemplateAdapter ThirdAdapter) {
        this.mThirdAdapter = ThirdAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public void setFragment(com.symelix.android.mvvm.cart.giftwrap.view.GiftMessageFragment Fragment) {
        // No view reads the fragment; it is held for the layout's variable.
        this.mFragment = Fragment;
    }

    @Override
    public void setFirstAdapter(com.symelix.android.mvvm.cart.giftwrap.view.adapter.GiftSpinnerAdapter FirstAdapter) {
        this.mFirstAdapter = FirstAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public void setSecondAdapter(com.symelix.android.mvvm.cart.giftwrap.view.adapter.GiftSpinnerAdapter SecondAdapter) {
        this.mSecondAdapter = SecondAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    public void setViewModel(com.symelix.android.mvvm.cart.giftwrap.viewmodel.GiftMsgTemplateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMessage, int fieldId) {
        // Only fieldId 0 counts. It raises bit 0x1, so the next pass re-reads the message and
        // refreshes footerText.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are snapshotted and cleared under the lock, so changes that arrive during this
        // pass raise bits for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.symelix.android.mvvm.cart.giftwrap.view.adapter.GiftMsgTemplateAdapter thirdAdapter = this.mThirdAdapter;
        com.symelix.android.mvvm.cart.giftwrap.view.adapter.GiftSpinnerAdapter firstAdapter = this.mFirstAdapter;
        com.symelix.android.mvvm.cart.giftwrap.view.adapter.GiftSpinnerAdapter secondAdapter = this.mSecondAdapter;
        com.symelix.android.mvvm.cart.giftwrap.viewmodel.GiftMsgTemplateViewModel viewModel = this.mViewModel;
        java.lang.String viewModelMessageGet = null;
        boolean viewModelIsSelectionEmpty = false;
        LiveData<java.lang.String> viewModelMessage = null;

        // Setting only the view model leaves 0x10, so both the 0x30 and 0x31 blocks run and both
        // the selection state and the message are read. A message change alone leaves 0x1, which
        // matches 0x31 but not 0x30, so isSelectionEmpty is not re-read and only footerText
        // changes.
        if ((dirtyFlags & 0x31L) != 0) {


            if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isSelectionEmpty()
                    viewModelIsSelectionEmpty = viewModel.isSelectionEmpty();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {


                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessageLiveData();
                }
                // The message LiveData is registered under local id 0 on each matching pass, so it
                // follows the current view model. A null view model passes null.
                updateLiveDataRegistration(0, viewModelMessage);


                if (viewModelMessage != null) {
                    // read viewModel.message.getValue()
                    viewModelMessageGet = viewModelMessage.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on a full refresh. handleClick reads mViewModel at tap time, so a
            // later view model needs no re-attach.
            this.titleText.setOnClickListener(mCallback);
        }
        // Mask 0x24 is the first-adapter bit plus full refresh. Masks 0x28 and 0x22 below follow
        // the same pattern for the second and third adapters.
        if ((dirtyFlags & 0x24L) != 0) {

            this.firstSpinner.setAdapter(firstAdapter);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.secondSpinner.setAdapter(secondAdapter);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // When the view model is null, viewModelIsSelectionEmpty keeps its default of false
            // and false is passed.
            com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment.setVisible(this.group, viewModelIsSelectionEmpty);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt.setRecyclerAdapter(this.itemList, thirdAdapter);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, viewModelMessageGet);
        }
    }

    // callback impls
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.symelix.android.mvvm.cart.giftwrap.viewmodel.GiftMsgTemplateViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // sourceId is not checked, because this class creates only one ClickCallback, with id 1. A
        // tap with no view model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onDoneClick2();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
