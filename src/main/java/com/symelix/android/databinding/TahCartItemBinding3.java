/*
 * Binds a cart appointment row, a RelativeLayout root with three text views, to a TAHCartViewModel
 * and an Integer position. Each setter stores its value, marks a dirty bit and requests a rebind.
 * executeBindings looks up the time, date and slot for the position and writes them to the first,
 * second and third text views. On full invalidation it also attaches a click listener to the
 * second text, and handleClick forwards that click to the model's notifyCartEmpty.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TahCartItemBinding3 extends TahCartScheduleBinding implements com.symelix.android.generated.callback.ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    private final View.OnClickListener clickListener;

    public TahCartItemBinding3(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4: the root at slot 0 and the three texts at slots 1 to 3, found without an id
        // table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TahCartItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views reach the superclass constructor in slot order 0, 1, 3, 2; which field
        // receives each view is decided by that constructor.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.rootLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.symelix.android.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is full invalidation and alone re-attaches the listener; bit 1 is the position
            // and bit 2 the view model. The listener carries source id 1, and handleClick does not
            // check the id because this is the only listener.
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
        // Id 119 goes to setPosition and id 163 to setCartViewModel; any other id returns false.
        if (119 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (163 == variableId) {
            setCartViewModel((com.symelix.android.mvvm.tah.tahCart.TAHCartViewModel) variable);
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
    public void setCartViewModel(@Nullable com.symelix.android.mvvm.tah.tahCart.TAHCartViewModel viewModel) {
        this.mCartViewModel = viewModel;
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
        java.lang.String viewModelGetAppointmentSlotPosition = null;
        java.lang.String viewModelGetAppointmentDatePosition = null;
        java.lang.String viewModelGetAppointmentTimePosition = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = this.mPosition;
        com.symelix.android.mvvm.tah.tahCart.TAHCartViewModel viewModel = mCartViewModel;

        if ((dirtyFlags & 7) != 0) {
            // safeUnbox turns a null position into 0. Example: with a model set and the position
            // never set, all three lookups use position 0.
            int positionUtil0 = ViewDataBinding.safeUnbox(position);

            if (viewModel != null) {
                // read viewModel.getAppointmentSlot(positionUtil0)
                viewModelGetAppointmentSlotPosition = viewModel.getAppointmentSlot(positionUtil0);
                // read viewModel.getAppointmentDate(positionUtil0)
                viewModelGetAppointmentDatePosition = viewModel.getAppointmentDate(positionUtil0);
                // read viewModel.getAppointmentTime(positionUtil0)
                viewModelGetAppointmentTimePosition = viewModel.getAppointmentTime(positionUtil0);
            }
        }
        if ((dirtyFlags & 7) != 0) {

            // Time, date and slot go into the first, second and third texts; with no model, all
            // three are set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, viewModelGetAppointmentTimePosition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, viewModelGetAppointmentDatePosition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, viewModelGetAppointmentSlotPosition);
        }
        if ((dirtyFlags & 4) != 0) {

            // Only the second text is clickable, and only after a full invalidation; later setter
            // calls leave the listener in place.
            this.secondText.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        com.symelix.android.mvvm.tah.tahCart.TAHCartViewModel viewModel = mCartViewModel;
        boolean cartViewModelJavaLangObjectNull = false;



        cartViewModelJavaLangObjectNull = (viewModel) != (null);
        if (cartViewModelJavaLangObjectNull) {



            // The position is not passed on, and nothing happens when no model is set.
            viewModel.notifyCartEmpty();
        }
    }

}
