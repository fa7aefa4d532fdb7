/*
 * Binds a gift landing list item whose image, when clicked, tells a GiftLandingViewModel which
 * position was selected. The position and view model setters each store their value, mark a dirty
 * bit, notify observers and request a rebind. executeBindings consumes those bits, and handleClick
 * reads the stored values at the moment the click arrives. Dirty bits are 1 for position, 2 for
 * view model and 4 for a full invalidation.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.gifting.viewmodel.GiftLandingViewModel;

public class GiftingItemBinding extends GiftLandingPageItemBinding implements ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;

    static {
        // No id-only views are mapped, so the two-slot array holds only the root container at 0
        // and the image at 1.
        viewIds = null;
    }

    private final LinearLayout container;
    private final View.OnClickListener clickListener;
    private long dirtyFlags = -1;

    public GiftingItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    private GiftingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                );
        this.image.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // Uses this binding as the click handler with source id 1; handleClick ignores the id
        // because the image is the only view given this listener.
        this.clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void setPosition(Integer position) {
        this.mPosition = position;
        synchronized (this) {
            // The OR keeps other pending bits, so setting the position after invalidateAll gives 4
            // | 1 = 5.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setViewModel(GiftLandingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2;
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
            // Copying and clearing the flags under the lock means a setter that runs during the
            // rebind marks a fresh bit instead of losing its change.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the full-invalidation bit attaches the listener, which is a final object that never
        // changes. Updates to position or view model alone (bits 1 or 2) skip this step, because
        // handleClick reads the latest values itself.
        if ((dirtyFlags & 4L) != 0) {
            this.image.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // Position and view model are read at click time, and with no view model the click does
        // nothing.
        Integer position = this.mPosition;
        GiftLandingViewModel viewModel = this.mViewModel;
        if ((viewModel != null) ? true : false) {
            viewModel.setSelectedIndex(position);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        if (119 == variableId) {
            setPosition((Integer) object);
        } else if (163 == variableId) {
            setViewModel((GiftLandingViewModel) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
