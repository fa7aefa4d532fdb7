/*
 * Abstract binding that holds an image view, a title text view and a TopTitleSectionModel;
 * subclasses implement setTopTitle, while getTopTitle returns the stored field.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.tah.confirmationPage.model.TopTitleSectionModel;

public abstract class TopTitleSectionBinding extends ViewDataBinding {

    @NonNull
    public final ImageView image;
    @NonNull
    public final AppCompatTextView titleText;
    /**
     * Protected so a subclass setter can store the model; as a Java field it is null until
     * assigned.
     */
    protected TopTitleSectionModel topTitleModel;

    protected TopTitleSectionBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView image
        , AppCompatTextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.titleText = titleText;
    }


    /**
     * Bind
     *
     * @param topTitle The variable will be bound.
     */
    public abstract void setTopTitle(@Nullable TopTitleSectionModel topTitle);

    /**
     * Returns the field as it is, possibly null.
     */
    public TopTitleSectionModel getTopTitle() {
        return topTitleModel;
    }
}
