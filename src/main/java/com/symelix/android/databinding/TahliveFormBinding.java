/*
 * Abstract binding for a text-input form layout. It holds final references to a LinearLayout
 * container, a TextInputEditText, a TextInputLayout, an icon, five text views and a divider, plus
 * two Guidelines and a Barrier, along with a TahLiveDlgViewModel slot. A subclass supplies every
 * view through the constructor and implements setViewModel, and getViewModel returns the stored
 * field.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.tahlive.viewmodel.TahLiveDlgViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TahliveFormBinding extends ViewDataBinding {

    public final LinearLayout formContainer;

    public final TextInputEditText inputField;

    /**
     * Guidelines and the Barrier are ConstraintLayout helpers that are not drawn; they only
     * position other views.
     */
    public final Guideline startGuideline;

    public final Guideline endGuideline;

    public final ImageView iconView;

    public final TextInputLayout inputLayout;

    public final Barrier barrier;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView hintText;

    public final TextView counterText;

    public final TextView labelText;

    /**
     * Typed as plain View, so it places no constraint on the divider's widget class.
     */
    public final View divider;

    protected TahLiveDlgViewModel viewModel;

    protected TahliveFormBinding(Object bindingComponent, View view, int sourceId,
                                 LinearLayout formContainer, TextInputEditText inputField, Guideline startGuideline,
                                 Guideline endGuideline, ImageView iconView, TextInputLayout inputLayout,
                                 Barrier barrier, TextView titleText, TextView subtitleText, TextView hintText,
                                 TextView counterText, TextView labelText, View divider) {
        super(bindingComponent, view, sourceId);

        this.formContainer = formContainer;
        this.inputField = inputField;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.iconView = iconView;
        this.inputLayout = inputLayout;
        this.barrier = barrier;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.counterText = counterText;
        this.labelText = labelText;
        this.divider = divider;
    }

    /**
     * Subclasses implement this; the annotation allows null.
     */
    public abstract void setViewModel(@Nullable TahLiveDlgViewModel model);

    /**
     * Returns the protected field, which only subclass code assigns; it is null until that
     * happens.
     */
    public TahLiveDlgViewModel getViewModel() {
        return viewModel;
    }


}
