/*
 * Binds one row of a locale list. The Integer set through setCount serves as an index into
 * LocaleSelectionViewModel, picking the value given to LocaleAdapter.LocaleViewHolder.bindImage
 * for the icon, the radio button's checked state and the row text. A tap on the container calls
 * onLocaleSelected with that index and the label, both read at tap time. Bits in mDirtyFlags, 0x1
 * count, 0x2 label, 0x4 view model and 0x8 full invalidate, are taken and cleared by
 * executeBindings; the constructor maps four views and calls invalidateAll.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.sidemenu.view.LocaleAdapter;
import com.symelix.android.mvvm.sidemenu.viewmodel.LocaleSelectionViewModel;

public class SideMenuItemBinding extends SideMenuBinding2 implements ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includesSpec = null;
    @Nullable
    private static final SparseIntArray viewsWithIdsSpec = null;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final ImageView icon;
    @Nullable
    private final View.OnClickListener clickCallback;

    public SideMenuItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includesSpec, viewsWithIdsSpec));
    }

    @Override
    public void setViewModel(@Nullable LocaleSelectionViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable String Label) {
        this.label = Label;
        synchronized(this) {
            // The label bit lies outside both masks executeBindings tests, so a new label changes
            // no view; handleClick reads the label directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public void setCount(@Nullable Integer Count) {
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer count = this.count;
        // A null count becomes 0 here, so row 0's values are fetched.
        int countJavaLangIntegerInt0 = 0;
        String countFlagUrl1 = null;
        LocaleSelectionViewModel viewModel = this.viewModel;
        boolean countViewModelIsSelected2 = false;
        String countViewModelGetLocaleName3 = null;

        // 0xd is 0x1 | 0x4 | 0x8: the row is refilled on a new index, a new view model or a full
        // invalidate. After setLabel alone the flags are 0x2, which this mask misses.
        if ((dirtyFlags & 0xdL) != 0) {

                if (count != null) {
                    countJavaLangIntegerInt0 = count.intValue();
                }

                // All three lookups use the same index, so icon, check state and text come from
                // one entry; with no view model they stay null, false and null.
                if (viewModel != null) {
                    countViewModelIsSelected2 = viewModel.isSelected(countJavaLangIntegerInt0);
                    countFlagUrl1 = viewModel.getLocaleCodeAt(countJavaLangIntegerInt0);
                    countViewModelGetLocaleName3 = viewModel.getLocaleName(countJavaLangIntegerInt0);
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.container.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            LocaleAdapter.LocaleViewHolder.bindImage(this.icon, countFlagUrl1);
            CompoundButtonBindingAdapter.setChecked(this.radioButton, countViewModelIsSelected2);
            TextViewBindingAdapter.setText(this.textView, countViewModelGetLocaleName3);
        }
    }

    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        Integer count = this.count;
        String label = this.label;
        LocaleSelectionViewModel viewModel = this.viewModel;

        // Unlike executeBindings, count is passed on without unboxing, so a null count reaches
        // onLocaleSelected as null rather than 0.
        if (viewModel != null) {
            viewModel.onLocaleSelected(count, label);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 119 reaches setCount, matching the id setCount notifies; an unknown id returns
            // false.
            if (119 == variableId) {
                setCount((Integer) variable);
            }
            else if (108 == variableId) {
                setLabel((String) variable);
            }
            else if (85 == variableId) {
                setViewModel((LocaleSelectionViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    private SideMenuItemBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 0 is the container LinearLayout, 1 the radio button, 2 the icon and 3 the text
        // view; this class keeps the container and icon as private fields.
        super(bindingComponent, root, 0
            , (AppCompatRadioButton) bindings[1]
            , (TextView) bindings[3]
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.icon = (ImageView) bindings[2];
        this.icon.setTag(null);
        this.radioButton.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // The callback exists before invalidateAll so the first pass, which sees bit 0x8, can
        // attach it.
        clickCallback = new ClickCallback(this, 1);
        invalidateAll();
    }
}
