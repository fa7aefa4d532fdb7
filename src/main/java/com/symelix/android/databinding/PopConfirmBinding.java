/*
 * Holds a confirmation dialog's views, namely a root frame, a button row with positive and
 * negative labels, and title and message text, plus the PopRegistrationViewModel bound to them. A
 * concrete subclass implements setPopConfirmViewModel, and the getter returns the stored value.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.pop.viewmodel.PopRegistrationViewModel;

public abstract class PopConfirmBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final TextView positiveText;
    @NonNull
    public final TextView negativeText;
    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    @Nullable
    @Bindable
    protected PopRegistrationViewModel popConfirmViewModel;

    /**
     * Four TextView parameters share one type, so subclasses must pass them in exactly this order
     * (title, message, positive, negative), or text lands in the wrong view without a compile
     * error.
     */
    protected PopConfirmBinding(Object component, View root, int index,
                                FrameLayout rootLayout,
                                LinearLayout buttonLayout,
                                TextView titleText,
                                TextView messageText,
                                TextView positiveText,
                                TextView negativeText) {
        super(component, root, index);
        this.rootLayout = rootLayout;
        this.buttonLayout = buttonLayout;
        this.titleText = titleText;
        this.messageText = messageText;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
    }

    public abstract void setPopConfirmViewModel(@Nullable PopRegistrationViewModel value);

    public PopRegistrationViewModel getPopConfirmViewModel() {
        return popConfirmViewModel;
    }
}
