/*
 * Declares the binding for a video item in the collection landing list. It holds seven views (item
 * view, thumbnail, player container, title, divider, duration and controls layout) plus a position
 * and a collection landing view model as bindable state. Subclasses implement the setters, the
 * getters return the last stored values, and the static bind methods bind an existing view against
 * the vh_video_lyt layout.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.mvvm.collectionlandingpage.viewmodel.CollectionLandingViewModel;

public abstract class VideoItemBinding extends ViewDataBinding {
    @Bindable
    protected Integer mPosition;
    @Bindable
    protected CollectionLandingViewModel mViewModel;
    public final View itemView;
    public final ImageView thumbnail;
    public final RelativeLayout playerContainer;
    public final TextView titleText;
    public final View divider;
    public final TextView durationText;
    public final RelativeLayout controlsLayout;

    /**
     * Arguments are stored in the order given. The two RelativeLayouts (player container, then
     * controls) and the two TextViews (title, then duration) must not be swapped, as that still
     * compiles.
     */
    protected VideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View itemView, ImageView thumbnail, RelativeLayout playerContainer, TextView titleText
            , View divider, TextView durationText, RelativeLayout controlsLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemView = itemView;
        this.thumbnail = thumbnail;
        this.playerContainer = playerContainer;
        this.titleText = titleText;
        this.divider = divider;
        this.durationText = durationText;
        this.controlsLayout = controlsLayout;
    }

    /**
     * Uses the default binding component, so callers need not touch the deprecated overload below.
     */
    public static VideoItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideoItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (VideoItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.vh_video_lyt);
    }

    public abstract void setPosition(@Nullable Integer Position);

    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setViewModel(@Nullable CollectionLandingViewModel ViewModel);

    public CollectionLandingViewModel getViewModel() {
        return mViewModel;
    }
}
