/*
 * Binds a single clickable ImageView to a ShayaLandingViewModel, keeping two Integer values and
 * the view model for use when the image is tapped. The setters store their value, set bits 0x1,
 * 0x2 and 0x4, notify observers and schedule a rebind, but executeBindings only acts on the 0x8
 * full-refresh bit, which attaches the click listener. On a tap, the ClickCallback built in the
 * constructor calls handleClick, which reads the stored fields at that moment and passes them to
 * selectBanner. Later setter calls therefore change what a tap sends without any view needing a
 * rebind.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ShayaItemBinding extends ShayaImageBinding implements com.symelix.android.generated.callback.ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViews = null;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback;

    private long dirtyFlags = -1;
    public ShayaItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: index 0 is the root ImageView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViews));
    }
    private ShayaItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[0]
            );
        this.image.setTag(null);
        setRootTag(root);
        // The id 1 given here comes back as the first argument of handleClick, which does not use
        // it.
        this.callback = new com.symelix.android.generated.callback.ClickCallback(this, 1);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 50, 119 and 163 map to the three setters; unknown ids return false and wrong types
        // fail the cast.
        if (50 == variableId) {
            setIndex((java.lang.Integer) variable);
        }
        else if (119 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (163 == variableId) {
            setViewModel((com.symelix.android.mvvm.shaya.view_model.ShayaLandingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIndex(@Nullable java.lang.Integer Index) {
        this.count = Index;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable java.lang.Integer Count) {
        this.index = Count;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.symelix.android.mvvm.shaya.view_model.ShayaLandingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only invalidateAll sets 0x8, so the listener is attached on the first pass and on full
        // refreshes; variable changes alone do nothing here because handleClick reads the fields
        // directly.
        if ((dirtyFlags & 0x8L) != 0) {

            this.image.setOnClickListener(this.callback);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void handleClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        java.lang.Integer count = this.count;
        java.lang.Integer index = this.index;
        com.symelix.android.mvvm.shaya.view_model.ShayaLandingViewModel viewModel = this.viewModel;
        // Before a view model is set, a tap is ignored.
        if (viewModel != null) {



            // Both Integers are passed as stored, possibly null.
            viewModel.selectBanner(index, count);
        }
    }
    /* flag mapping
        flag 0 (0x1L): index
        flag 1 (0x2L): count
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
