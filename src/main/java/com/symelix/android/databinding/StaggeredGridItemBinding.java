/*
 * Binds one staggered-grid cell: an image loaded from the model's URL, a caption, and a click on
 * the image that reports the span count and model to a StaggeredGridListener. Setters store a
 * variable, set a dirty bit and request a rebind. executeBindings redraws the image and caption
 * when the model bit or the full-invalidation bit is set, and attaches the click listener only on
 * full invalidation. The listener and span count are read at click time, so their bits only
 * schedule a pass.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.generated.callback.ClickCallback.ClickHandler;
import com.symelix.android.mvvm.home.models.StaggeredGridModel;
import com.symelix.android.mvvm.home.view.StaggeredGridListener;
import com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters;

public class StaggeredGridItemBinding extends StaggeredGridBinding implements ClickHandler {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray SPARSE_VIEWS = null;
    private final TextView mboundView2;
    private final View.OnClickListener clickListener;
    private long mDirtyFlags;

    public StaggeredGridItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three tagged views fill slots 0 to 2: container, image and caption; with no id-only
        // views, SPARSE_VIEWS is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, SPARSE_VIEWS));
    }

    private StaggeredGridItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (ImageView) bindings[1]);
        this.mDirtyFlags = -1;
        this.container.setTag(null);
        this.imageView.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so the first pass can attach it to the image.
        this.clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void setHomeView(StaggeredGridListener homeView) {
        this.mHomeView = homeView;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setStaggeredModel(StaggeredGridModel gridModel) {
        this.mStaggeredModel = gridModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public void setSpanCount(Integer spanCount) {
        this.mSpanCount = spanCount;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setItemIndex(Integer itemIndex) {
        // Stores the index without a dirty bit, notification or rebind, and no binding or click
        // path in this class reads it.
        this.mItemIndex = itemIndex;
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String str;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // A null model leaves both strings null, so loadImage gets a null URL and the caption is
        // cleared.
        StaggeredGridModel segmentModel = this.mStaggeredModel;
        str = null;
        String str2 = null;
        // Bit 1: grid model changed, bit 16: full invalidation
        if ((dirtyFlags & 17) != 0 && segmentModel != null) {
            str = segmentModel.getImageUrl();
            str2 = segmentModel.getImageText();
        }

        if ((dirtyFlags & 17) != 0) {
            TextBindingAdapters.loadImage(this.imageView, str);
            TextViewBindingAdapter.setText(this.mboundView2, str2);
        }

        // Example: setStaggeredModel alone gives flags 1, which refreshes the image and caption
        // but skips this step; invalidateAll gives 16, which does both.
        if ((dirtyFlags & 16) != 0) {
            this.imageView.setOnClickListener(this.clickListener);
        }

    }

    @Override
    public final void handleClick(int type, View view) {
        StaggeredGridModel segmentModel = this.mStaggeredModel;
        Integer spanCount = this.mSpanCount;

        boolean hasListener;
        StaggeredGridListener listener = this.mHomeView;
        // With no listener set, the tap is ignored.
        if (listener != null) {
            hasListener = true;
        } else {
            hasListener = false;
        }

        if ((hasListener ? 1 : 0) != 0) {
            // safeUnbox turns a null span count into 0; the model is passed as it is and may be
            // null.
            listener.onStaggeredItemClick(safeUnbox(spanCount), segmentModel);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting is enough, because bit 16 triggers everything that bits 1, 4 and 8
            // would.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        boolean handled = true;
        // Ids mirror those the setters notify; 42 routes to setItemIndex, which notifies nothing,
        // and unknown ids return false.
        if (90 == variableId) {
            setStaggeredModel((StaggeredGridModel) obj);
        } else if (42 == variableId) {
            setItemIndex((Integer) obj);
        } else if (119 == variableId) {
            setSpanCount((Integer) obj);
        } else if (84 == variableId) {
            setHomeView((StaggeredGridListener) obj);
        } else {
            handled = false;
        }
        return handled;
    }
}
