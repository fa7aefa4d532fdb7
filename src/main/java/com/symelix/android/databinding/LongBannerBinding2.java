/*
 * Ties a banner layout to a banner model and a side-menu view model. Both setters only store their
 * values, set no dirty bit and request no rebind. executeBindings only clears the flags, so
 * neither variable is written to a view here. The constructor finds the image by id and passes it,
 * with the root container, to the superclass.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;

public class LongBannerBinding2 extends LongBannerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, so a bind is reported pending until the first pass.
     */
    private long dirtyFlags = -1L;

    public LongBannerBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The two slots are the root container at 0 and the image found by id at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LongBannerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The root container is the superclass's container field, so its tag is cleared through
        // that field.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void setBannerModel(@Nullable com.symelix.android.mvvm.filter.model.LongBannerModel BannerModel) {
        this.bannerModel = BannerModel;
    }
    public void setViewModel(@Nullable com.symelix.android.mvvm.filter.viewModel.SideMenuViewModel ViewModel) {
        this.viewModel = ViewModel;
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 keeps hasPendingBindings true until the requested pass clears the flags.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 163 and 28 route to the view model and banner model; other ids return false.
        if (163 == variableId) {
            setViewModel((com.symelix.android.mvvm.filter.viewModel.SideMenuViewModel) variable);
        }
        else if (28 == variableId) {
            setBannerModel((com.symelix.android.mvvm.filter.model.LongBannerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass only resets the flags; no view is written.
            dirtyFlags = 0L;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.longBannerImgView, 1);
    }
}
