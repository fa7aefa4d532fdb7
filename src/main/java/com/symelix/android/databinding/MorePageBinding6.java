/*
 * Abstract binding for a list-item layout with an ImageView, a LinearLayout and a TextView,
 * carrying three variables: a MorePageViewModel and Integer count and position. Getters return the
 * protected fields; subclasses implement the setters.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.morepage.viewmodel.MorePageViewModel;

public abstract class MorePageBinding6 extends ViewDataBinding {
    public final ImageView imageView;
    public final LinearLayout linearLayout;
    /**
     * Boxed Integer, like position, so it is null until set and must be checked before unboxing.
     */
    protected Integer count;
    protected MorePageViewModel morePageViewModel;
    protected Integer position;
    public final TextView textView;

    /**
     * Views are assigned by position: image, then linear layout, then text.
     */
    protected MorePageBinding6(Object bindingComponent, View view, int localFieldCount, ImageView imageView, LinearLayout linearLayout, TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.textView = textView;
    }

    public abstract void setCount(Integer num);

    public Integer getCount() {
        return count;
    }

    public abstract void setMorePageViewModel(MorePageViewModel morePageViewModel);

    public MorePageViewModel getMorePageViewModel() {
        return morePageViewModel;
    }

    public abstract void setPosition(Integer num);

    public Integer getPosition() {
        return position;
    }
}
