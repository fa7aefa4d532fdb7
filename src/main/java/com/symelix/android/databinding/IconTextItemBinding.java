/*
 * Abstract binding for a row that has left and right icons, left and right containers, and three
 * stacked labels. It declares no bindable variables, only the public final view fields that its
 * constructor fills.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextItemBinding extends ViewDataBinding {

    public final AppCompatImageView iconLeft;
    public final AppCompatImageView iconRight;
    public final LinearLayoutCompat containerLeft;
    public final LinearLayoutCompat containerRight;
    public final AppCompatTextView labelTop;
    public final AppCompatTextView labelMiddle;
    public final AppCompatTextView labelBottom;

    /**
     * The numbered parameter names decide the mapping. The first image view is the left icon and
     * the one suffixed 0 is the right icon, and the same holds for the two containers. The text
     * views map in order, with no suffix, 0 and 1 going to top, middle and bottom.
     */
    protected IconTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView AppCompatImageView, AppCompatImageView AppCompatImageView0
            , LinearLayoutCompat LinearLayoutCompat, LinearLayoutCompat LinearLayoutCompat0
            , AppCompatTextView AppCompatTextView, AppCompatTextView AppCompatTextView0
            , AppCompatTextView AppCompatTextView1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconLeft = AppCompatImageView;
        this.iconRight = AppCompatImageView0;
        this.containerLeft = LinearLayoutCompat;
        this.containerRight = LinearLayoutCompat0;
        this.labelTop = AppCompatTextView;
        this.labelMiddle = AppCompatTextView0;
        this.labelBottom = AppCompatTextView1;
    }



}
