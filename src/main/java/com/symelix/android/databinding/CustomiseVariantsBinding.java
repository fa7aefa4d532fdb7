/*
 * Abstract base for a layout binding that holds six view references and one Variants variable. The
 * views are fixed at construction and exposed as public finals. A generated subclass implements
 * setVariants, and getVariants returns whatever that subclass stored.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.newpd.model.uimodel.customisebottomsheet.Variants;

public abstract  class CustomiseVariantsBinding extends ViewDataBinding {

    // views
    public final androidx.cardview.widget.CardView cardView;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.appcompat.widget.LinearLayoutCompat container;
    public final android.widget.TextView label;
    public final androidx.appcompat.widget.AppCompatTextView firstText;
    public final androidx.appcompat.widget.AppCompatTextView secondText;

    // variables
    protected Variants mVariants;


    protected CustomiseVariantsBinding(Object bindingComponent, View root, int localFieldId
      , androidx.cardview.widget.CardView cardView
      , androidx.constraintlayout.widget.ConstraintLayout rootLayout
      , androidx.appcompat.widget.LinearLayoutCompat container
      , android.widget.TextView label
      , androidx.appcompat.widget.AppCompatTextView firstText
      , androidx.appcompat.widget.AppCompatTextView secondText
    ) {
        // The third argument tells ViewDataBinding how many observable fields it must track
        // listeners for.
        super(bindingComponent, root, localFieldId);
        this.cardView = cardView;
        this.rootLayout = rootLayout;
        this.container = container;
        this.label = label;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * Abstract, so how the value is stored and bound depends on the generated subclass.
     */
    public abstract void setVariants(Variants Variants);

    /**
     * Returns mVariants, which stays null until it is assigned.
     */
    public Variants getVariants() {
        return mVariants;
    }

}
