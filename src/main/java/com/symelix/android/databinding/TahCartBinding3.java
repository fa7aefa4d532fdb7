/*
 * Binds one call-to-action row of a cart help view. Its text comes from
 * TAHCartViewModel.getHelpText for the row's position, and a click on the row reports that
 * position back through selectCtaIndex. Setting the position or the view model marks a bit and
 * requests a rebind, and executeBindings recomputes the text when either bit or the full-refresh
 * bit is set. The click reaches handleClick through a ClickCallback built in the constructor and
 * attached once on the first pass.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.tah.tahCart.TAHCartViewModel;

public class TahCartBinding3 extends CartHelpViewBinding implements ClickCallback.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Callback id 1, attached to mboundView1; handleClick ignores the id because this is the only
     * callback.
     */
    private final View.OnClickListener clickListener;
    /**
     * Bits: 1 position, 2 view model, 4 full refresh.
     */
    private long dirtyFlags;
    private final ConstraintLayout mboundView0;
    private final RelativeLayout mboundView1;
    private final AppCompatTextView priceText;

    public TahCartBinding3(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Three slots: root layout, clickable row and text view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void setPosition(Integer num) {
        this.mPosition = num;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setTahCartViewModel(TAHCartViewModel viewModel) {
        this.mTahCartViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        String str;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer num = this.mPosition;
        TAHCartViewModel viewModel = this.mTahCartViewModel;
        // 7 is bits 4, 2 and 1, so any change recomputes the text. Example: setPosition(3) leaves
        // flags at 1, and 1 & 7 = 1 calls getHelpText(3).
        long textFlags = flags & 7;
        String ctaText = null;
        if (textFlags != 0) {
            // safeUnbox turns a null position into 0, so an unset position asks for index 0.
            int index = ViewDataBinding.safeUnbox(num);
            if (viewModel != null) {
                str = viewModel.getHelpText(index);
            } else {
                str = null;
            }
            ctaText = str;
        }
        // Bit 4 is set only by invalidateAll, so the click listener is attached once.
        if ((flags & 4) != 0) {
            this.mboundView1.setOnClickListener(this.clickListener);
        }
        if (textFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, ctaText);
        }
    }

    @Override
    public final void handleClick(int callbackId, View view) {
        Integer num = this.mPosition;
        TAHCartViewModel viewModel = this.mTahCartViewModel;
        // Without a view model the click is dropped; the position goes over as the boxed Integer,
        // null included.
        if ((viewModel != null ? 1 : 0) != 0) {
            viewModel.selectCtaIndex(num);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone lies inside mask 7, so the first pass sets both the text and the
            // listener.
            this.dirtyFlags = 4;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        if (119 == variableId) {
            setPosition((Integer) obj);
        } else if (163 != variableId) {
            return false;
        } else {
            setTahCartViewModel((TAHCartViewModel) obj);
        }
        return true;
    }

    private TahCartBinding3(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // No views or local fields go to the base; the three views are kept in this class's own
        // fields.
        super(bindingComponent, view, 0);
        // Marks everything stale until invalidateAll below replaces the value with 4.
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag((Object) null);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[1];
        this.mboundView1 = relativeLayout;
        relativeLayout.setTag((Object) null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) bindings[2];
        this.priceText = appCompatTextView;
        appCompatTextView.setTag((Object) null);
        setRootTag(view);
        this.clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }
}
