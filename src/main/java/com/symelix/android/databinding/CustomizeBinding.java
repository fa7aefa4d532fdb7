/*
 * Abstract data-binding base for a layout with a root LinearLayout, two text views and an icon. It
 * holds the views as public final fields. Three bound variables, a quantity, an index and a
 * CustomizeViewModel, sit in protected fields that subclasses assign through the abstract setters.
 * Each getter returns the stored value, which is null until the matching setter runs.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.product.customize.viewmodel.CustomizeViewModel;

public abstract class CustomizeBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final TextView tvFirst;
    @NonNull
    public final TextView tvSecond;
    @NonNull
    public final ImageView ivIcon;
    protected Integer mQuantity;
    protected Integer mIndex;
    protected CustomizeViewModel mCustomizeViewModel;
    /**
     * Passes localFieldCount to ViewDataBinding and keeps the four views; none of them is checked
     * for null here.
     */
    protected CustomizeBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull LinearLayout layoutRoot
        , @NonNull TextView tvFirst
        , @NonNull TextView tvSecond
        , @NonNull ImageView ivIcon
    ) {
        super(bindingComponent, root, localFieldCount);
        this.layoutRoot = layoutRoot;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.ivIcon = ivIcon;
    }

    public abstract void setQuantity(@Nullable Integer Quantity);

    public Integer getQuantity() {
        return mQuantity;
    }

    public abstract void setIndex(@Nullable Integer Index);

    public Integer getIndex() {
        return mIndex;
    }

    public abstract void setCustomizeViewModel(@Nullable CustomizeViewModel CustomizeViewModel);

    public CustomizeViewModel getCustomizeViewModel() {
        return mCustomizeViewModel;
    }

}
