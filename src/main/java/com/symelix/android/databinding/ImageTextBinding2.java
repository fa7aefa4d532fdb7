/*
 * Abstract base binding that holds the layout's two image views and two text views as public final
 * fields. The constructor stores the views and passes the local field count on to ViewDataBinding.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding2 extends ViewDataBinding {
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final TextView firstText;
    public final TextView secondText;

    protected ImageTextBinding2(Object bindingComponent, View root, int localFieldCount, ImageView firstImage, ImageView secondImage, TextView firstText, TextView secondText) {
        super(bindingComponent, root, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
