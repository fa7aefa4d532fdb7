/*
 * A RatingBar that adds no behaviour of its own: each of its three constructors passes its
 * arguments straight to the matching AppCompatRatingBar constructor, so drawing and XML attributes
 * are AppCompat's.
 */
package com.symelix.android.custom_components.materialRatingBar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/** The app's star rating bar, with the AppCompat (material) star drawables. */
public class MaterialRatingBar extends AppCompatRatingBar {

    public MaterialRatingBar(Context context) {
        super(context);
    }

    public MaterialRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
