/*
 * Binds one occasion entry: setOccasion stores the model, marks bit 0x1 and requests a rebind, and
 * executeBindings then copies its title and subtitle into two text views. The item handler and
 * position are only stored and start no rebind. invalidateAll sets bit 0x8, which falls in the
 * same 0x9 mask as the occasion bit, so the first pass writes both texts even before a model has
 * been set.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symelix.android.R;
import com.symelix.android.mvvm.home.models.OccasionItemModel;
import com.symelix.android.mvvm.home.view.OccassionListener;

public class OccasionItemBinding2 extends OccasionItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits: 0x1 occasion, 0x8 full rebind; read and cleared only under
     * synchronized(this).
     */
    private long mDirtyFlags;

    static {
        // No included layouts; three views are found only by id and placed in slots 3 to 5 of the
        // six-slot array.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 3);
        sViewsWithIds.put(R.id.iv_pink_stripe, 4);
        sViewsWithIds.put(R.id.lyt_content, 5);
    }

    public OccasionItemBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, OccasionItemBinding2.sIncludes, OccasionItemBinding2.sViewsWithIds));
    }

    private OccasionItemBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view, @NonNull final Object[] array) {
        super(bindingComponent, view, 0, (ImageView) array[3], (ImageView) array[4], (ConstraintLayout) array[5], (ConstraintLayout) array[0], (TextView) array[2], (TextView) array[1]);
        // All bits set for the moment; invalidateAll narrows this to the full-rebind bit.
        this.mDirtyFlags = -1L;
        this.contentLayout.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void setOccasion(@Nullable final OccasionItemModel occasion) {
        this.occasion = occasion;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setItemHandler(@Nullable final OccassionListener itemHandler) {
        this.itemHandler = itemHandler;
    }

    @Override
    public void setPosition(final int position) {
        this.position = position;
    }

    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        // Bits are read and cleared in one locked step so a concurrent setOccasion is picked up by
        // the next pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final OccasionItemModel occasion = this.occasion;
        long n = mDirtyFlags & 0x9L;
        String subTitle = null;
        String title = null;
        // Example: right after invalidateAll with no occasion, n is 8, the model is null and both
        // text views receive null.
        if (n != 0L && occasion != null) {
            subTitle = occasion.getSubTitle();
            title = occasion.getTitle();
        }
        if (n != 0x0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.subtitleText, subTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b;
        if (75 == n) {
            this.setOccasion((OccasionItemModel) o);
            b = true;
        } else if (119 == n) {
            this.setPosition((int) o);
            b = true;
        } else {
            b = false;
            if (84 == n) {
                this.setItemHandler((OccassionListener) o);
                b = true;
            }
        }
        return b;
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
}
