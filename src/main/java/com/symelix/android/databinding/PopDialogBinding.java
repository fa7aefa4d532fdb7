/*
 * For each position, executeBindings reads an image URL, a tag, an HTML description and CTA text
 * from a CLPopLandingViewModel. It writes them to the image, the message text, the title and the
 * button. The setters OR in bit 0x1 for position and 0x2 for the view model. invalidateAll sets
 * 0x4, which also attaches the two click listeners. handleClick reads the view model at tap time
 * and does nothing when it is null.
 */
package com.symelix.android.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binds one pop dialog entry by position. The action button selects tab 1 and the message text
 * tab 2 through selectTab.
 */
public class PopDialogBinding extends PopBinding implements com.symelix.android.generated.callback.ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because all five views carry bindings and are found through their tags, so no view
     * needs an ID mapping.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.view.View.OnClickListener clickListener2;
    private final android.widget.ImageView imageView;
    private final android.view.View.OnClickListener clickListener1;

    /**
     * Bit 0x1 marks position as changed, 0x2 the view model, and 0x4 a full rebind. Starting at -1
     * sets every bit before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public PopDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 slots cover indices 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PopDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatButton) bindings[2]
        );
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[4];
        this.imageView.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener2 = new com.symelix.android.generated.callback.ClickCallback(this, 2);
        this.clickListener1 = new com.symelix.android.generated.callback.ClickCallback(this, 1);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone passes both 0x7 masks, so every view is refreshed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPosition(Integer Position) {
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 119 is the generated ID of the position variable.
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.symelix.android.mvvm.pop.viewmodel.CLPopLandingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setter that runs mid-pass schedules another
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        java.lang.String viewModelMessageText = null;
        java.lang.String viewModelImageUrl = null;
        java.lang.String viewModelButtonText = null;
        Spanned viewModelTitle = null;
        com.symelix.android.mvvm.pop.viewmodel.CLPopLandingViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            // A null position unboxes to 0, so the entry at index 0 is read.
            int safeUnboxPosition = ViewDataBinding.safeUnbox(position);
            // Without a view model all four values stay null, so the views receive null text and a
            // null URL.
            if (viewModel != null) {
                viewModelImageUrl = viewModel.getWidgetImageUrl(safeUnboxPosition);
                viewModelMessageText = viewModel.getWidgetTag(safeUnboxPosition);
                viewModelTitle = viewModel.getWidgetHtmlDescription(safeUnboxPosition);
                viewModelButtonText = viewModel.getWidgetCTAText(safeUnboxPosition);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are attached only on a full rebind, not when only position or the view
            // model changes.
            this.actionButton.setOnClickListener(clickListener1);
            this.messageText.setOnClickListener(clickListener2);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, viewModelButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, viewModelMessageText);
            com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters.loadImage(this.imageView, viewModelImageUrl);
            // The title is a Spanned passed as a CharSequence, so its styling spans reach the
            // TextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
    }
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // Any sourceId other than 1 or 2 falls through and does nothing.
        switch(sourceId) {
            case 2: {
                // The view model is read at tap time, so a tap before setViewModel is ignored.
                com.symelix.android.mvvm.pop.viewmodel.CLPopLandingViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.selectTab(2);
                }
                break;
            }
            case 1: {
                com.symelix.android.mvvm.pop.viewmodel.CLPopLandingViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.selectTab(1);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other ID returns false.
        if (119 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else if (163 == variableId) {
            setViewModel((com.symelix.android.mvvm.pop.viewmodel.CLPopLandingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
