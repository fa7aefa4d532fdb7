/*
 * Declares a label, an action button and a close icon, plus one bindable text variable. Subclasses
 * supply the views through the constructor and implement setText, while getText returns the stored
 * field, which is null until set.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextEditBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView label;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final AppCompatImageView closeIcon;
    @Bindable
    protected String text;

    protected TextEditBaseBinding(@NonNull Object _bindingComponent, @NonNull View _root,
                               int _localFieldCount, @NonNull TextView label, @NonNull AppCompatButton actionButton,
                               @NonNull AppCompatImageView closeIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.actionButton = actionButton;
        this.closeIcon = closeIcon;
    }

    /**
     * Accepts null, so a subclass's bindings must handle absent text.
     */
    public abstract void setText(@Nullable String text);

    public String getText() {
        return text;
    }
}
