/*
 * Abstract binding for a grid cell made of a LinearLayout container, an image and a text view,
 * exposed as public final fields. Title, subtitle, item, listener, position and columns each sit
 * in a protected field. Each has an abstract setter for a concrete subclass and a getter that
 * returns the field.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.home.models.GridItem;
import com.symelix.android.mvvm.home.view.GridItemListener;

public abstract class GridItemBinding extends ViewDataBinding {
    public final LinearLayout gridContainer;
    public final ImageView gridImage;
    public final TextView gridText;
    /**
     * Integer rather than int, so columns and position read as null until they are set.
     */
    protected Integer mColumns;
    protected Integer mPosition;
    protected GridItemListener mListener;
    protected String mTitle;
    protected String mSubtitle;
    protected GridItem mItem;
    protected String mLabel;

    /**
     * The three views are assigned positionally. Passing them in a different order would wire the
     * wrong view, whenever the types still compile.
     */
    protected GridItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout gridContainer, ImageView gridImage, TextView gridText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridContainer = gridContainer;
        this.gridImage = gridImage;
        this.gridText = gridText;
    }

    public abstract void setTitle(String var1);

    public String getTitle() {
        return mTitle;
    }

    public abstract void setItem(GridItem var1);

    public GridItem getItem() {
        return mItem;
    }

    public abstract void setListener(GridItemListener var1);

    public GridItemListener getListener() {
        return mListener;
    }

    public abstract void setPosition(Integer var1);

    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setSubtitle(String var1);

    public String getSubtitle() {
        return mSubtitle;
    }

    public abstract void setColumns(Integer var1);

    public Integer getColumns() {
        return mColumns;
    }
}
