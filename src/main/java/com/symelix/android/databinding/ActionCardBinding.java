/*
 * Holds direct references to the thirteen views of an action card layout as public final fields,
 * so callers reach each view through the binding instead of looking it up. A concrete subclass
 * passes every view into the protected constructor together with the binding component, root view
 * and observed-field count, and those three go straight to ViewDataBinding. The fields are final,
 * so the set of views is fixed once the binding exists. This class declares no variables and no
 * binding logic.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ActionCardBinding extends ViewDataBinding {
    public final AppCompatButton continueButton;
    public final LinearLayoutCompat actionLayout;
    public final CardView cardView;
    public final LinearLayout contentLayout;
    public final RelativeLayout containerLayout;
    public final AppCompatImageView iconImage;
    public final LinearLayoutCompat footerLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final AppCompatTextView captionText;
    public final AppCompatImageView leftIcon;
    public final AppCompatImageView middleIcon;
    public final AppCompatImageView rightIcon;

    /**
     * Each view argument is stored unchanged in the field of the same name. A null argument
     * therefore leaves that field null for the life of the binding, and callers must allow for it.
     */
    protected ActionCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatButton continueButton, LinearLayoutCompat actionLayout, CardView cardView
            , LinearLayout contentLayout, RelativeLayout containerLayout, AppCompatImageView iconImage
            , LinearLayoutCompat footerLayout, TextView titleText, TextView subtitleText
            , AppCompatTextView captionText, AppCompatImageView leftIcon, AppCompatImageView middleIcon
            , AppCompatImageView rightIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.continueButton = continueButton;
        this.actionLayout = actionLayout;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.containerLayout = containerLayout;
        this.iconImage = iconImage;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.leftIcon = leftIcon;
        this.middleIcon = middleIcon;
        this.rightIcon = rightIcon;
    }
}
