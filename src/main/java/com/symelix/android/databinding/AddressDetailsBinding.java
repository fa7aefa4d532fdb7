/*
 * Abstract data-binding base for a layout with two dividers and two text labels. The constructor
 * keeps the four views as public final fields. The title and subtitle live in protected fields
 * that only subclasses write, through the abstract setters, and each getter returns whatever was
 * last stored.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AddressDetailsBinding extends ViewDataBinding {

    @NonNull
    public final View dividerTop;
    @NonNull
    public final TextView tvTitleLabel;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final TextView tvSubtitleLabel;
    protected String mTitle;
    protected String mSubtitle;
    /**
     * localFieldCount goes straight to ViewDataBinding, which uses it to size its table of
     * observed fields.
     */
    protected AddressDetailsBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull View dividerTop
        , @NonNull TextView tvTitleLabel
        , @NonNull View dividerBottom
        , @NonNull TextView tvSubtitleLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.dividerTop = dividerTop;
        this.tvTitleLabel = tvTitleLabel;
        this.dividerBottom = dividerBottom;
        this.tvSubtitleLabel = tvSubtitleLabel;
    }

    public abstract void setTitle(@Nullable String Title);

    public String getTitle() {
        return mTitle;
    }

    public abstract void setSubtitle(@Nullable String Subtitle);

    public String getSubtitle() {
        return mSubtitle;
    }

}
