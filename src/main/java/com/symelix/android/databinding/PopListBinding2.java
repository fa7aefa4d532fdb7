/*
 * Exposes the pop passbook list layout, a title, icon, subtitle, list container, empty text and
 * RecyclerView, as final fields, and holds three variables for subclasses: a
 * CLPopPassbookPageViewModel, an ActivePlanAdapter and a position. Each has an abstract setter and
 * a getter that returns the protected field.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PopListBinding2 extends ViewDataBinding {

        protected com.symelix.android.mvvm.pop.viewmodel.CLPopPassbookPageViewModel mListViewModel;
    /**
     * Held only as a variable; nothing in this class attaches it to recyclerList, and getAdapter
     * returns it as stored.
     */
    protected com.symelix.android.mvvm.pop.view.adapter.ActivePlanAdapter mListAdapter;

    protected Integer mPosition;
    @NonNull
    public final TextView textTitle;

    @NonNull
    public final AppCompatImageView imageIcon;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView textSubtitle;

    @NonNull
    public final LinearLayout layoutList;

    @NonNull
    public final TextView textEmpty;

    @NonNull
    public final RecyclerView recyclerList;


    /**
     * Stores each view in the field of the same name; textTitle, textSubtitle and textEmpty share
     * the TextView type, so their order in a subclass call must match this list.
     */
    protected PopListBinding2(Object _bindingComponent, View _root, int _localFieldCount, @NonNull TextView textTitle, @NonNull AppCompatImageView imageIcon, @NonNull View divider, @NonNull TextView textSubtitle, @NonNull LinearLayout layoutList, @NonNull TextView textEmpty, @NonNull RecyclerView recyclerList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textTitle = textTitle;
        this.imageIcon = imageIcon;
        this.divider = divider;
        this.textSubtitle = textSubtitle;
        this.layoutList = layoutList;
        this.textEmpty = textEmpty;
        this.recyclerList = recyclerList;

    }
    public abstract void setViewModel(@Nullable com.symelix.android.mvvm.pop.viewmodel.CLPopPassbookPageViewModel viewModel);

    public com.symelix.android.mvvm.pop.viewmodel.CLPopPassbookPageViewModel getViewModel() {
        return mListViewModel;
    }
    public abstract void setAdapter(@Nullable com.symelix.android.mvvm.pop.view.adapter.ActivePlanAdapter adapter);

    public com.symelix.android.mvvm.pop.view.adapter.ActivePlanAdapter getAdapter() {
        return mListAdapter;
    }
    public abstract void setPosition(@Nullable Integer Position);

    /**
     * Null until a subclass writes mPosition.
     */
    public Integer getPosition() {
        return mPosition;
    }
}
