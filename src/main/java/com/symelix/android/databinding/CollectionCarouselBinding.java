/*
 * Abstract binding for one carousel card. It keeps the card, its root layout and its image as
 * public final fields, and exposes four bindable values (model, position, click handler and
 * selected index). Each value has an abstract setter for a subclass to implement and a plain
 * getter that returns the protected field.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.home.models.CollectionCarouselListModel;
import com.symelix.android.mvvm.home.view.CollectionsListener;

public abstract class CollectionCarouselBinding extends ViewDataBinding {

    protected CollectionCarouselListModel collectionModel;
    /**
     * This is a boxed Integer, so it can be null. Comparing two of these with == compares
     * identity, which matches value only inside the small range Java caches.
     */
    protected Integer position;
    public final CardView cardView;
    public final ConstraintLayout rootLayout;
    protected CollectionsListener clickHandler;
    public final ImageView imageView;
    /**
     * Boxed and nullable like position. Reading it into an int unboxes it and throws
     * NullPointerException when nothing has been set.
     */
    protected Integer selectedIndex;

    protected CollectionCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView CardView, ConstraintLayout ConstraintLayout, ImageView ImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = CardView;
        this.rootLayout = ConstraintLayout;
        this.imageView = ImageView;
    }

    public abstract void setPosition(@Nullable Integer mPosition);

    public Integer getPosition() {
        return position;
    }

    public abstract void setClickHandler(@Nullable CollectionsListener ClickHandler);

    public CollectionsListener getClickHandler() {
        return clickHandler;
    }

    public abstract void setCollectionModel(@Nullable CollectionCarouselListModel CollectionModel);

    public CollectionCarouselListModel getCollectionModel() {
        return collectionModel;
    }

    public abstract void setSelectedIndex(@Nullable Integer SelectedIndex);

    public Integer getSelectedIndex() {
        return selectedIndex;
    }
}
