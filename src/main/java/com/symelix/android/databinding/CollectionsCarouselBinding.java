/*
 * Gives access to a carousel layout's RecyclerView, container and title view, and declares five
 * binding variables: position, title, carousel model, listener and adapter. Each variable has an
 * abstract setter that a subclass implements and a concrete getter that returns the protected
 * field. A getter therefore reflects a value only after the subclass setter has stored it, and
 * returns null before that.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.home.models.CollectionsCarouselModel;
import com.symelix.android.mvvm.home.view.CollectionsListener;
import com.symelix.android.mvvm.home.view.adapter.CollectionCarouselAdapter;

public abstract class CollectionsCarouselBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final ConstraintLayout container;
    public final TextView titleText;
    /**
     * Boxed Integer rather than int, so an unset position reads as null, not 0, and unboxing it
     * would throw.
     */
    protected Integer position;
    protected String title;
    protected CollectionsCarouselModel carouselModel;
    protected CollectionsListener homeView;
    protected CollectionCarouselAdapter adapter;

    protected CollectionsCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, ConstraintLayout container, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.container = container;
        this.titleText = titleText;
    }

    public abstract void setAdapter(CollectionCarouselAdapter adapter);

    public CollectionCarouselAdapter getAdapter() {
        return adapter;
    }

    public abstract void setHomeView(CollectionsListener homeView);

    public CollectionsListener getHomeView() {
        return homeView;
    }

    public abstract void setCarouselModel(CollectionsCarouselModel carouselModel);

    public CollectionsCarouselModel getCarouselModel() {
        return carouselModel;
    }

    public abstract void setPosition(Integer position);

    public Integer getPosition() {
        return position;
    }

    public abstract void setTitle(String title);

    public String getTitle() {
        return title;
    }
}
