/*
 * Gives a list row typed access to an image and two text views, and holds three variables for it:
 * a SecondLevelItemData, a title string and a selected flag. Each getter returns its protected
 * field, so a value changes only when a subclass implementation of the matching setter assigns it.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.filter.model.SecondLevelItemData;

public abstract class SecondLevelItemBinding extends ViewDataBinding {

    public final AppCompatImageView image;
    public final AppCompatTextView nameView;
    public final AppCompatTextView countView;
    protected SecondLevelItemData secondLevelItemData;
    /**
     * title is a separate variable from secondLevelItemData, so setTitle can give the row a title
     * independently of the item data.
     */
    protected String title;
    protected boolean selected;

    protected SecondLevelItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView image, AppCompatTextView nameView, AppCompatTextView countView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.nameView = nameView;
        this.countView = countView;
    }

    public abstract void setSecondLevelItemData(SecondLevelItemData secondLevelItemData);

    public SecondLevelItemData getSecondLevelItemData() {
        return secondLevelItemData;
    }

    public abstract void setTitle(String title);

    public String getTitle() {
        return title;
    }

    /**
     * getSelected returns false until an implementation assigns the selected field.
     */
    public abstract void setSelected(boolean selected);

    public boolean getSelected() {
        return selected;
    }

}
