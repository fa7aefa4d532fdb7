/*
 * Binds a single AppCompatButton, which is also the layout root, to a StorePickUpLandingViewModel
 * and an Integer position. Setting either one marks a dirty bit and requests a rebind.
 * executeBindings sets the button text from the model's widget link for that position. On full
 * invalidation it also attaches a click listener, and handleClick passes the click on to the
 * model's selectTab.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public class StoreButtonBinding extends StorePickupBinding4 implements com.symelix.android.generated.callback.ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    private final View.OnClickListener clickListener;

    public StoreButtonBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 1: the button is the root and the only mapped view, so it sits at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private StoreButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[0]
        );
        this.button.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.symelix.android.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is full invalidation and the only bit that attaches the listener; bits 1 and 2
            // are the position and the view model. The listener carries source id 1, and
            // handleClick ignores the id because this is the only listener.
            mDirtyFlags = 4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 119 goes to setPosition and id 163 to setViewModel; any other id returns false.
        if (119 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (163 == variableId) {
            setViewModel((com.symelix.android.mvvm.storepickup.viewmodel.StorePickUpLandingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {

        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.symelix.android.mvvm.storepickup.viewmodel.StorePickUpLandingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String viewModelGetWidgetLinkPosition = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = this.mPosition;
        com.symelix.android.mvvm.storepickup.viewmodel.StorePickUpLandingViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 7) != 0) {
            // safeUnbox maps a null position to 0. Example: with the position unset and a model
            // set, the button text comes from getWidgetLink(0).
            int positionUtil0 = ViewDataBinding.safeUnbox(position);

            if (viewModel != null) {
                // read viewModel.getWidgetLink(positionUtil0)
                viewModelGetWidgetLinkPosition = viewModel.getWidgetLink(positionUtil0);
            }
        }
        if ((dirtyFlags & 7) != 0) {

            // Runs whenever mask 7 matches, so with no model the button text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, viewModelGetWidgetLinkPosition);
        }
        if ((dirtyFlags & 4) != 0) {

            // The listener is set once per full invalidation. Later position or model changes
            // reuse it, because handleClick reads both fields at click time.
            this.button.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        java.lang.Integer position = this.mPosition;
        boolean viewModelJavaLangObjectNull = false;
        com.symelix.android.mvvm.storepickup.viewmodel.StorePickUpLandingViewModel viewModel = this.mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Passes mPosition as stored, including null, rather than the unboxed value used for
            // the text. Nothing happens when no model is set.
            viewModel.selectTab(position);
        }
    }

}
