/*
 * Abstract binding for a staggered grid item with a container LinearLayout and an ImageView. It
 * holds four bindable variables: the item model, its index, the grid's span count and a
 * StaggeredGridListener. A subclass implements each setter and maps these values onto the two
 * views.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.home.models.StaggeredGridModel;
import com.symelix.android.mvvm.home.view.StaggeredGridListener;

public abstract class StaggeredGridBinding extends ViewDataBinding {
    @Bindable
    protected StaggeredGridModel mStaggeredModel;

    @Bindable
    protected Integer mItemIndex;

    @Bindable
    protected Integer mSpanCount;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView imageView;

    @Bindable
    protected StaggeredGridListener mHomeView;

    protected StaggeredGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.imageView = imageView;
    }

    public abstract void setStaggeredModel(@Nullable StaggeredGridModel staggeredModel);

    public StaggeredGridModel getStaggeredModel() {
        return mStaggeredModel;
    }

    /**
     * Abstract: the subclass stores the value in mItemIndex and decides how it affects the views.
     */
    public abstract void setItemIndex(@Nullable Integer itemIndex);

    public Integer getItemIndex() {
        return mItemIndex;
    }

    public abstract void setSpanCount(@Nullable Integer spanCount);

    public Integer getSpanCount() {
        return mSpanCount;
    }

    /**
     * Abstract: the subclass stores the listener in mHomeView.
     */
    public abstract void setHomeView(@Nullable StaggeredGridListener homeView);

    public StaggeredGridListener getHomeView() {
        return mHomeView;
    }
}
