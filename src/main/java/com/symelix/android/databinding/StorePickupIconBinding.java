/*
 * Binds a single ImageView icon to a StorePickUpLandingViewModel at a given position. Setting the
 * position (bit 0x1) or the view model (bit 0x2) stores it, notifies observers and schedules a
 * rebind, and invalidateAll sets 0x4 for a full pass. executeBindings asks the view model's
 * getWidgetTitle for the string at that position and passes it, together with the icon, to
 * OrderDetailViewHolder.loadImage. The same string is recomputed and loadImage called again on
 * every pass any of the three bits triggers.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class StorePickupIconBinding extends StorePickupBinding6  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViews = null;

    /**
     * Bits: 0x1 position, 0x2 view model, 0x4 full refresh; the -1 start value is replaced by
     * invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;
    public StorePickupIconBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: index 0 is the root ImageView, which becomes ivIcon in the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViews));
    }
    private StorePickupIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[0]
            );
        this.ivIcon.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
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
        // Id 119 sets the position and id 163 the view model; other ids return false and wrong
        // types fail the cast.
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
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.symelix.android.mvvm.storepickup.viewmodel.StorePickUpLandingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
        // Flags are copied and cleared under the lock so setter calls during this pass schedule
        // another one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer position = this.mPosition;
        com.symelix.android.mvvm.storepickup.viewmodel.StorePickUpLandingViewModel viewModel = this.mViewModel;
        // Stays null when no view model is set, and that null is what loadImage receives.
        java.lang.String javaLangStringViewModelGetIconId = null;
        int viewModelGetTitieJavaLangObjectNull1 = 0;

        // 0x7 means any change, including the first full pass after construction.
        if ((dirtyFlags & 0x7L) != 0) {



                // safeUnbox turns a null position into 0, so the view model is asked for entry 0.
                viewModelGetTitieJavaLangObjectNull1 = ViewDataBinding.safeUnbox(position);


            if (viewModel != null) {
                // read viewModel.getWidgetTitle(position)
                javaLangStringViewModelGetIconId = viewModel.getWidgetTitle(viewModelGetTitieJavaLangObjectNull1);
            }
        }
        // Same mask as the computation, so the icon is reloaded each time the string was
        // recomputed.
        if ((dirtyFlags & 0x7L) != 0) {

            com.symelix.android.mvvm.myAccount.view.view_holder.OrderDetailViewHolder.loadImage(this.ivIcon, javaLangStringViewModelGetIconId);
        }
    }

    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
