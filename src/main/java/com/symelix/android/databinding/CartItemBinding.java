/*
 * Binds one cart row from a position and a TAHCartViewModel. It reads that row's title, section
 * name and subtitle from the view model and writes them to the title text, the image view and the
 * subtitle view. Each setter stores its value, sets one dirty bit and schedules a rebind.
 * executeBindings then takes and clears the bits under the lock and pushes the fetched values.
 * setVariable routes generic variable ids 119 and 163 to the same two setters.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symelix.android.mvvm.tah.tahCart.TAHCartViewModel;
import com.symelix.android.mvvm.tah.tahCart.model.SubTitle;
import com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters;

public class CartItemBinding extends TahCartFooterBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view is found through binding tags. mapBindings fills four slots, with
     * the root in slot 0.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private final ConstraintLayout mRootLayout;

    public CartItemBinding(DataBindingComponent fVar, View view) {
        this(fVar, view, ViewDataBinding.mapBindings(fVar, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setPosition(Integer num) {
        this.mPosition = num;
        synchronized (this) {
            // Bit 1 marks position, bit 2 the view model and bit 4 a full invalidation.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setViewModel(TAHCartViewModel tAHCartViewModel) {
        this.mViewModel = tAHCartViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j2;
        String str;
        String str2;
        SubTitle subTitle;
        synchronized (this) {
            // Reading and clearing inside the lock means a setter running during execution sets a
            // fresh bit and schedules another pass, so its change is not lost.
            j2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Integer num = this.mPosition;
        TAHCartViewModel tAHCartViewModel = this.mViewModel;
        // Mask 7 means any of the three bits triggers a full refresh, because every fetched value
        // depends on both the position and the view model.
        long j3 = j2 & 7;
        if (j3 != 0) {
            // A null position unboxes to 0, so the row for index 0 is fetched.
            int u0 = ViewDataBinding.safeUnbox(num);
            if (tAHCartViewModel != null) {
                str = tAHCartViewModel.getWidgetTitle(u0);
                str2 = tAHCartViewModel.getWidgetSectionName(u0);
                subTitle = tAHCartViewModel.getWidgetSubtitle(u0);
            } else {
                // With no view model all three views receive null, which blanks the row.
                subTitle = null;
                str = null;
                str2 = null;
            }
        } else {
            subTitle = null;
            str = null;
            str2 = null;
        }
        if (j3 != 0) {
            TextBindingAdapters.setSubTitle(this.subtitleView, subTitle);
            // loadImage receives the section name string as the source for the image view.
            TextBindingAdapters.loadImage(this.imageView, str2);
            TextViewBindingAdapter.setText(this.titleView, str);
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
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Ids other than 119 and 163 return false, signalling that the variable is not declared
        // here. A wrongly typed obj throws ClassCastException in the cast.
        if (119 == i) {
            setPosition((Integer) obj);
        } else if (163 != i) {
            return false;
        } else {
            setViewModel((TAHCartViewModel) obj);
        }
        return true;
    }

    private CartItemBinding(DataBindingComponent fVar, View view, Object[] objArr) {
        // Slots 2, 3 and 1 become the superclass's three views in its parameter order. Slot 0, the
        // root ConstraintLayout, is kept locally.
        super(fVar, view, 0, (TextView) objArr[2], (ImageView) objArr[3], (AppCompatTextView) objArr[1]);
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mRootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
