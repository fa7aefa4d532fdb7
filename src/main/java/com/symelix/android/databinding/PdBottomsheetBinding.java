/*
 * Abstract base for a bottom-sheet layout binding that exposes fifteen views as public final
 * fields for the code showing the sheet. A subclass locates the views and passes them positionally
 * to the protected constructor. That constructor forwards the binding component, root and local
 * field count to ViewDataBinding, then stores each view. No variables, observers or bind logic
 * live in this class, so all data updates happen in subclasses or callers.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class PdBottomsheetBinding extends ViewDataBinding {

    /**
     * Each field is set only in the constructor and holds whatever view the subclass passed for
     * that position.
     */
    public final LinearLayoutCompat headerLayout;
    public final AppCompatImageView backIcon;
    public final AppCompatImageView shareIcon;
    public final LinearLayoutCompat bodyLayout;
    public final RelativeLayout footerLayout;
    public final LinearLayoutCompat priceLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView valueText;
    public final AppCompatTextView labelText;
    public final AppCompatTextView amountText;
    public final AppCompatTextView discountText;
    public final AppCompatTextView totalText;
    public final AppCompatTextView noteText;
    public final View divider;

    /**
     * localFieldCount sizes ViewDataBinding's observer slots. Parameters are positional, so a
     * subclass must list views in exactly this order; two views of the same type passed in swapped
     * order would compile but land in the wrong fields.
     */
    protected PdBottomsheetBinding(Object bindingComponent, View root, int localFieldCount,
        LinearLayoutCompat headerLayout, AppCompatImageView backIcon,
        AppCompatImageView shareIcon, LinearLayoutCompat bodyLayout, RelativeLayout footerLayout,
        LinearLayoutCompat priceLayout, AppCompatTextView titleText,
        AppCompatTextView subtitleText, AppCompatTextView valueText,
        AppCompatTextView labelText, AppCompatTextView amountText,
        AppCompatTextView discountText, AppCompatTextView totalText,
        AppCompatTextView noteText, View divider) {
        super(bindingComponent, root, localFieldCount);

        this.headerLayout = headerLayout;
        this.backIcon = backIcon;
        this.shareIcon = shareIcon;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.priceLayout = priceLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.amountText = amountText;
        this.discountText = discountText;
        this.totalText = totalText;
        this.noteText = noteText;
        this.divider = divider;
    }
}
