/*
 * Binds a thank-you feedback screen made of a container, a RecyclerView and a message text view.
 * Setters store the adapter (bit 0x1) or the view model (bit 0x2) and ask for a rebind, while
 * invalidateAll sets bit 0x4. executeBindings gives the adapter to the RecyclerView and, on a full
 * rebind, attaches the click listener to the message text. A click then calls the view model's
 * postFeedbackForLoggedInUser.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symelix.android.generated.callback.ClickCallback;

public class ThankYouMainBinding2 extends ThankYouMainBinding implements ClickCallback.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    @NonNull
    private final android.view.View.OnClickListener clickListener;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x4; only
     * touched under this object's lock.
     */
    private long dirtyFlags = -1L;

    public ThankYouMainBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayout, 1 the RecyclerView and 2 the message text; the
        // last two are passed up to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ThankYouMainBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );

        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.messageText.setTag(null);

        setRootTag(root);

        // A single callback with id 1. handleClick ignores the id, so any click routed here posts
        // feedback.
        clickListener = new ClickCallback(this, 1);

        invalidateAll();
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
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged; any other id returns
        // false.
        if (1 == variableId) {
            setAdapter((com.symelix.android.mvvm.thankyou.main.view.adapter.FeedbackAdapter) variable);
        } else if (163 == variableId) {
            setViewModel((com.symelix.android.mvvm.thankyou.main.viewmodel.ThankYouFeedbackViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.symelix.android.mvvm.thankyou.main.view.adapter.FeedbackAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.symelix.android.mvvm.thankyou.main.viewmodel.ThankYouFeedbackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.symelix.android.mvvm.thankyou.main.view.adapter.FeedbackAdapter adapter = this.mAdapter;

        // Mask 0x5 means the adapter bit or a full rebind. The view-model bit 0x2 is left out
        // because the view model is only read inside handleClick, so setting it alone changes no
        // view. Example: flags of 0x2 skip both blocks.
        if ((dirtyFlags & 0x5L) != 0) {
            com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt.setRecyclerAdapter(this.recyclerView, adapter);

        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is the same object for the binding's whole life, so it is attached only
            // on a full rebind.
            this.messageText.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void handleClick(int callbackId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.symelix.android.mvvm.thankyou.main.viewmodel.ThankYouFeedbackViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read at click time, so a click before any view model is set does
        // nothing rather than failing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.postFeedbackForLoggedInUser();
        }
    }

}
