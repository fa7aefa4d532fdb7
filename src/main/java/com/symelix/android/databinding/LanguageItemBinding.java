/*
 * Binds a row with an icon, a title and an action button to a CountrySelectionViewModel. The title
 * shows the view model's update message. Two ClickCallback instances route clicks from the icon
 * and the button into handleClick with ids 1 and 2, which post selection 1 or 0 to the view model.
 * Bit 0x1 marks a view model change and 0x2 a full invalidation, and click listeners are attached
 * only on the latter.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.internationationalisation.viewmodel.CountrySelectionViewModel;

public class LanguageItemBinding extends LanguageSelectionBinding implements ClickCallback.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final RelativeLayout mboundView0;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private long mDirtyFlags = -1L;

    public LanguageItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LanguageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (TextView) bindings[2]
                , (AppCompatButton) bindings[3]
        );
        // initialize components
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // click listeners
        this.mCallback1 = new ClickCallback(this, 1);
        this.mCallback2 = new ClickCallback(this, 2);
        // The callbacks are created before the first pass is scheduled, so they already exist when
        // executeBindings attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        if (163 == variableId) {
            setViewModel((CountrySelectionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CountrySelectionViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CountrySelectionViewModel viewModel = this.viewModel;
        String viewModelUpdateMessage = null;
        // The message is read when either bit is set; with no view model the title is set to null.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            viewModelUpdateMessage = viewModel.getUpdateMessage();
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.iconView.setOnClickListener(mCallback1);
            this.actionButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelUpdateMessage);
        }
    }

    @Override
    public final void handleClick(int callBackId, View callbackArg) {
        boolean callbackArg0 = false;
        switch (callBackId) {
            case 1: {
                // icon click
                CountrySelectionViewModel viewModel = this.viewModel;
                // The view model is read when the click happens, not when binding ran, so a click
                // goes to whichever view model was set last. With none set, the click does
                // nothing.
                callbackArg0 = viewModel != null;
                if (callbackArg0) {
                    viewModel.postSelection(1);
                }
                break;
            }
            case 2: {
                // action button click
                CountrySelectionViewModel viewModel = this.viewModel;
                callbackArg0 = viewModel != null;
                if (callbackArg0) {
                    viewModel.postSelection(0);
                }
                break;
            }
        }
    }

}
