/*
 * Shows a message from a GoToCartViewModel in the title view and turns taps on the icon and the
 * action button into postSelection calls. The view model is the only variable: setting it marks
 * bit 0x1, and invalidateAll marks the all bit 0x2. executeBindings re-reads the message when
 * either bit is set but attaches the two click listeners only on the all bit. Clicks go through
 * handleClick, which uses the view model current at tap time.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class InternationalisationBinding2 extends com.symelix.android.databinding.InternationalisationBinding implements com.symelix.android.generated.callback.ClickCallback.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private final android.widget.RelativeLayout rootLayout;
    private final android.view.View.OnClickListener clickCallback1;
    private final android.view.View.OnClickListener clickCallback2;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public InternationalisationBinding2(DataBindingComponent bindingComponent, View root) {
        // Four slots, with no ids mapped: root 0, icon 1, title 2, button 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private InternationalisationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
        );
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 are the values handleClick switches on, so each must stay paired with
        // the view it is attached to in executeBindings.
        clickCallback1 = new com.symelix.android.generated.callback.ClickCallback(this, 1);
        clickCallback2 = new com.symelix.android.generated.callback.ClickCallback(this, 2);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 163 is accepted; any other id returns false.
        if (163 == variableId) {
            setViewModel((com.symelix.android.mvvm.internationationalisation.viewmodel.GoToCartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.symelix.android.mvvm.internationationalisation.viewmodel.GoToCartViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 1L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.symelix.android.mvvm.internationationalisation.viewmodel.GoToCartViewModel viewModel = this.viewModel;
        java.lang.String titleStringVal = null;
        java.lang.String viewModelTitleStringVal = null;

        // 0x3 is the view model or the all bit. A null view model leaves the message null, which
        // clears the title.
        if (((dirtyFlags & 0x3L) != 0)) {



                if (viewModel != null) {
                    viewModelTitleStringVal = viewModel.getMessage();
                }
            titleStringVal = viewModelTitleStringVal;
        }
        // Listeners are set only on a full invalidation. The callbacks never change, so replacing
        // the view model does not require attaching them again.
        if ((dirtyFlags & 0x2L) != 0) {

            this.iconImage.setOnClickListener(clickCallback1);
            this.actionButton.setOnClickListener(clickCallback2);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleStringVal);
        }
    }

    // Source 1 is the icon, source 2 the action button.
    @Override
    public final void handleClick(int sourceId , android.view.View view) {
        boolean viewModelJavaLangObjectNull = false;
        com.symelix.android.mvvm.internationationalisation.viewmodel.GoToCartViewModel viewModel = this.viewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Taps that arrive before a view model is set are ignored.
        if (viewModelJavaLangObjectNull) {




            switch(sourceId) {
                case 1: {

                    // The icon posts 1 and the action button posts 0; any other source id falls
                    // through the switch and makes no call.
                    viewModel.postSelection(1);
                    break;
                }
                case 2: {

                    viewModel.postSelection(0);
                    break;
                }
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): all
    flag mapping end*/
}
