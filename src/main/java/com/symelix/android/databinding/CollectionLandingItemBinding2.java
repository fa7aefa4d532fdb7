/*
 * Binds one list item with a single button to the collection landing view model. Each setter
 * records which input changed in a bit mask and asks for a rebind, and executeBindings later reads
 * the index and view model to set the button text. Bit 0x1 marks the index, 0x2 the view model and
 * 0x4 a full rebind from invalidateAll. The click listener is attached only on a full rebind. A
 * click reads the index and view model as they are at click time, not as they were at the last
 * bind.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symelix.android.generated.callback.ClickCallback;

/**
 * Item binding. The button text comes from viewModel.getButtonText(index), and a click passes
 * index to onSelectCollection.
 */
public class CollectionLandingItemBinding2 extends VhButtonBinding implements ClickCallback.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    @NonNull
    private final android.view.View.OnClickListener clickListener;
    /**
     * Starts with every bit set, so the binding reports pending work even before the constructor's
     * invalidateAll narrows it to 0x4. It is only read or written under this object's lock,
     * because the setters and executeBindings all touch it.
     */
    private long dirtyFlags = -1L;

    public CollectionLandingItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array with two slots: slot 0 is the root LinearLayout and slot 1 is
        // the TextView passed up to the superclass as the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CollectionLandingItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]);
        this.button.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);

        // Callback id 1 is the only one created, and handleClick ignores the id, so every click
        // takes the same path.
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
        // Returns false for any other id so the caller can tell the variable does not belong to
        // this layout. Each id checked here is the same one its setter passes to
        // notifyPropertyChanged.
        if (119 == variableId) {
            setIndex((java.lang.Integer) variable);
        } else if (163 == variableId) {
            setViewModel((com.symelix.android.mvvm.collectionlandingpage.viewmodel.CollectionLandingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIndex(@Nullable java.lang.Integer Index) {
        this.mIndex = Index;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.symelix.android.mvvm.collectionlandingpage.viewmodel.CollectionLandingViewModel ViewModel) {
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
            // The shared flags are copied and zeroed under the lock before the fields are read. A
            // setter that runs during this pass then sets fresh bits and schedules another pass
            // instead of being lost.
            this.dirtyFlags = 0;
        }
        java.lang.Integer index = this.mIndex;
        com.symelix.android.mvvm.collectionlandingpage.viewmodel.CollectionLandingViewModel viewModel = this.mViewModel;
        java.lang.String viewModelGetButtonTextIndex = null;

        // Mask 0x7 covers index, view model and full rebind, so any change refreshes the text.
        // With a null view model the text is set to null. A null index unboxes to 0; for example,
        // index null with a view model present gives getButtonText(0).
        if ((dirtyFlags & 0x7L) != 0) {
            // read safeUnbox(index)
            int indexSafeUnboxIndex = 0;
            // read viewModel.getButtonText(index)
            if (viewModel != null) {
                // read safeUnbox(index)
                indexSafeUnboxIndex = androidx.databinding.ViewDataBinding.safeUnbox(index);

                viewModelGetButtonTextIndex = viewModel.getButtonText(indexSafeUnboxIndex);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, viewModelGetButtonTextIndex);
        }
        // Only a full rebind (0x4) attaches the listener. It is created once in the constructor,
        // so it need not be set again when the index or view model change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.button.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void handleClick(int callbackId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.symelix.android.mvvm.collectionlandingpage.viewmodel.CollectionLandingViewModel viewModel = this.mViewModel;
        // index
        java.lang.Integer index = this.mIndex;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // The boxed index is passed through unchanged and may be null here, unlike the text
            // path, which unboxes it to 0.
            viewModel.onSelectCollection(index);
        }
    }

}
