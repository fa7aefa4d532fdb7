/*
 * Holds the views of a two-field text form: a title, two material text inputs with their layouts,
 * a helper text and the form's constraint layout. It declares no variables and no binding logic of
 * its own. A subclass passes in views that are already found, and they are exposed as public final
 * fields.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TextInputFormBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final TextInputEditText firstInput;
    @NonNull
    public final TextInputEditText secondInput;
    @NonNull
    public final ConstraintLayout formLayout;
    @NonNull
    public final TextInputLayout firstLayout;
    @NonNull
    public final TextInputLayout secondLayout;
    @NonNull
    public final AppCompatTextView helperView;
    /**
     * Each view is stored exactly as given; nothing here checks the arguments, so the non-null
     * annotations are the only guard.
     */
    protected TextInputFormBinding(@Nullable final Object bindingComponent, @NonNull final View root, final int localFieldCount
        , @NonNull final AppCompatTextView titleView
        , @NonNull final TextInputEditText firstInput
        , @NonNull final TextInputEditText secondInput
        , @NonNull final ConstraintLayout formLayout
        , @NonNull final TextInputLayout firstLayout
        , @NonNull final TextInputLayout secondLayout
        , @NonNull final AppCompatTextView helperView
    ) {
        // localFieldCount is forwarded unchanged to ViewDataBinding before any view field is
        // assigned.
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.formLayout = formLayout;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.helperView = helperView;
    }
}
