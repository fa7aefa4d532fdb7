/*
 * Binds a category card. The item's data sets the card's background colour, image, title and
 * subtitle. A click on the container reports the position, item and selected index to a
 * CategoryListener. Each of the four setters sets one dirty bit. executeBindings redraws views
 * only when the item bit or the full-invalidation bit is set, because position, presenter and
 * selected index are read only at click time. handleClick therefore sees the latest values without
 * any rebind.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.home.models.CategoryItem;
import com.symelix.android.mvvm.home.view.CategoryListener;
import com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters;

public class CategoryItemBinding2 extends CategoryItemBinding implements ClickCallback.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * A single ClickCallback with id 1 that forwards the container's clicks to handleClick.
     */
    private final View.OnClickListener clickCallback;
    private long mDirtyFlags;

    public CategoryItemBinding2(DataBindingComponent fVar, View view) {
        this(fVar, view, ViewDataBinding.mapBindings(fVar, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void setItem(CategoryItem categoryItem) {
        this.mItem = categoryItem;
        synchronized (this) {
            // Bits: 1 is the item, 2 the position, 4 the presenter, 8 the selected index and 16 a
            // full invalidation.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setPresenter(CategoryListener categoryListener) {
        this.mPresenter = categoryListener;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setPosition(int i) {
        this.mPosition = i;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setSelectedIndex(int i) {
        this.mSelectedIndex = i;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j2;
        String str2;
        String str3;
        String str4;
        String str5;
        synchronized (this) {
            j2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CategoryItem categoryItem = this.mItem;
        // Mask 17 is the item bit (1) plus full invalidation (16). For example, after only
        // setPosition the flags are 2, 2 & 17 is 0, and no view is touched.
        long j4 = j2 & 17;
        // A null item still reaches the write step below, which clears the colour, the image and
        // both texts.
        if (j4 == 0 || categoryItem == null) {
            str5 = null;
            str2 = null;
            str3 = null;
            str4 = null;
        } else {
            str5 = categoryItem.getBackgroundColor();
            str2 = categoryItem.getSubText();
            str3 = categoryItem.getTitle();
            str4 = categoryItem.getImgUrl();
        }
        if (j4 != 0) {
            TextBindingAdapters.setBackgroundColor(this.container, str5);
            ImageView imageView = this.image;
            TextBindingAdapters.setImageUrl(imageView, str4);
            TextViewBindingAdapter.setText(this.subtitleText, str2);
            TextViewBindingAdapter.setText(this.titleText, str3);
        }
        if ((j2 & 16) != 0) {
            // The listener is attached only on a full invalidation, which the constructor
            // triggers, because the listener never changes afterwards.
            this.container.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public final void handleClick(int i, View view) {
        // Values are read at click time rather than captured at bind time, so a later setPosition
        // or setSelectedIndex takes effect without a rebind.
        CategoryItem categoryItem = this.mItem;
        int i2 = this.mPosition;
        CategoryListener categoryListener = this.mPresenter;
        int i3 = this.mSelectedIndex;
        boolean z = false;
        // With no presenter set, the click is dropped.
        if (categoryListener != null) {
            z = true;
        }
        if (z) {
            categoryListener.onCategoryClick(i2, categoryItem, i3);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (75 == i) {
            setItem((CategoryItem) obj);
        } else if (119 == i) {
            // Integer variables are unboxed here, so a null value for id 119 or 166 throws
            // NullPointerException.
            setPosition(((Integer) obj).intValue());
        } else if (84 == i) {
            setPresenter((CategoryListener) obj);
        } else if (166 != i) {
            return false;
        } else {
            setSelectedIndex(((Integer) obj).intValue());
        }
        return true;
    }

    private CategoryItemBinding2(DataBindingComponent fVar, View view, Object[] objArr) {
        // As cast here, slot 0 is a CardView, slot 1 a RelativeLayout, slot 4 an ImageView, and
        // slots 2 and 3 are TextViews, passed in the superclass's parameter order.
        super(fVar, view, 0, (RelativeLayout) objArr[1], (ImageView) objArr[4], (CardView) objArr[0], (TextView) objArr[3], (TextView) objArr[2]);
        this.mDirtyFlags = -1;
        this.container.setTag(null);
        this.image.setTag(null);
        this.card.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        // Created before invalidateAll, so the first bind has a listener to attach.
        this.clickCallback = new ClickCallback(this, 1);
        invalidateAll();
    }
}
