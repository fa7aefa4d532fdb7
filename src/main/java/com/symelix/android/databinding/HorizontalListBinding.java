/*
 * Binds one horizontal list item: an image, a title colour, and a click that reports back to a
 * HorizontalListListener. Each setter stores a value, sets a dirty bit in pendingFlags and
 * requests a rebind. executeBindings then snapshots and clears the bits and updates only the views
 * tied to dirty bits. Clicks pass through a ClickCallback into handleClick.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.symelix.android.R;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.home.models.HorizontalListItemModel;
import com.symelix.android.mvvm.home.view.HorizontalListListener;
import com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters;

public class HorizontalListBinding extends HorizontalListItemBinding implements ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @Nullable
    private final View.OnClickListener clickListener;
    private long pendingFlags;

    static {
        viewsWithIds = new SparseIntArray();
        // Only the Lottie view is found by ID; mapBindings fills slots 0 to 2 from the layout's
        // binding tags.
        viewsWithIds.put(R.id.lv_product, 3);
    }

    public HorizontalListBinding(@NonNull DataBindingComponent _bindingComponent,
                                 @NonNull View _root) {
        this(_bindingComponent, _root,
                ViewDataBinding.mapBindings(_bindingComponent, _root, 4, includes, viewsWithIds));
    }

    private HorizontalListBinding(DataBindingComponent _bindingComponent, View _root, Object[] _views) {
        super(_bindingComponent, _root,
                0,
                (ImageView) _views[1],
                (LottieAnimationView) _views[3],
                (ConstraintLayout) _views[0],
                (TextView) _views[2]);
        // -1 keeps every bit dirty until invalidateAll replaces it with 16.
        this.pendingFlags = -1L;
        this.imageView.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(_root);
        this.clickListener = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is the full-refresh bit: executeBindings treats it as dirtying the item views
            // and as the signal to attach the click listener.
            this.pendingFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variables) {
        boolean variableSet = true;
        // Each value is cast to the setter's type, so a value of the wrong type throws
        // ClassCastException, and a null for the position id throws when it is unboxed into
        // setPosition's int.
        if (75 == variableId) {
            this.setItem((HorizontalListItemModel) variables);
        } else if (119 == variableId) {
            this.setPosition((Integer) variables);
        } else if (165 == variableId) {
            this.setIndicator((Integer) variables);
        } else if (84 == variableId) {
            this.setListener((HorizontalListListener) variables);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable HorizontalListItemModel item) {
        this.item = item;
        synchronized (this) {
            // Bit 1 marks the item dirty; together with bit 16 it forms the mask 17 that
            // executeBindings uses for the image and the text colour.
            this.pendingFlags |= 1L;
        }
        this.notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
        synchronized (this) {
            // executeBindings never reads bits 2, 4 and 8. Position, indicator and listener are
            // read only in handleClick, so a new value takes effect at the next click without
            // rebinding any view.
            this.pendingFlags |= 2L;
        }
        this.notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setIndicator(@Nullable Integer indicator) {
        this.indicator = indicator;
        synchronized (this) {
            this.pendingFlags |= 4L;
        }
        this.notifyPropertyChanged(165);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable HorizontalListListener listener) {
        this.listener = listener;
        synchronized (this) {
            this.pendingFlags |= 8L;
        }
        this.notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        String color;
        String url = null;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during binding sets
            // fresh bits, and a later pass picks them up.
            flags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        HorizontalListItemModel item = this.item;
        // Example: after construction the flags are 16, and 16 & 17 is nonzero, so the item views
        // and the listener are both bound; a later setItem alone gives 1, which rebinds the image
        // and colour but does not reattach the listener.
        long bindingDirtyFlags = flags & 17L;
        color = null;
        if (bindingDirtyFlags != 0) {
            // A null item leaves url and color null, and those nulls are still passed to the
            // adapters below.
            if (item != null) {
                color = item.getTextColor();
                url = item.getImgurl();
            }
        }
        if ((flags & 16L) != 0) {
            this.container.setOnClickListener(this.clickListener);
        }
        if (bindingDirtyFlags != 0) {
            TextBindingAdapters.loadImage(this.imageView, url);
            TextBindingAdapters.setTextColor(this.titleText, color);
        }
    }

    @Override
    public final void handleClick(int viewId, View clickView) {
        HorizontalListItemModel item = this.item;
        int position = this.position;
        HorizontalListListener listener = this.listener;
        Integer indicator = this.indicator;
        // With no listener the click is dropped; item and indicator may still be null and are
        // passed on as they are.
        boolean condition = (listener != null);
        if (condition) {
            listener.onHorizontalItemClick(position, item, indicator);
        }
    }

    @Override
    protected boolean onFieldChange(int index, Object field, int fieldId) {
        return false;
    }

}
