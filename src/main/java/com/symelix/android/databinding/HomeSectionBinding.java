/*
 * Abstract binding for a home-screen section: a header with an icon and a title, a RecyclerView,
 * subtitle and action texts, and a footer. The constructor passes all of these in and keeps them
 * as public final fields. The only bound variable is a CartItemAdapter, set through an abstract
 * setter and read back through getAdapter.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.home.view.adapter.CartItemAdapter;

public abstract class HomeSectionBinding extends ViewDataBinding {
    public final AppCompatImageView icon;
    public final LinearLayout header;
    public final AppCompatTextView title;
    public final RecyclerView recyclerView;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView actionText;
    public final LinearLayout footer;
    /**
     * Null until a subclass assigns it. Nothing in this class attaches it to recyclerView.
     */
    protected CartItemAdapter mAdapter;

    protected HomeSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView icon, LinearLayout header, AppCompatTextView title, RecyclerView recyclerView, AppCompatTextView subtitle, AppCompatTextView actionText, LinearLayout footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.header = header;
        this.title = title;
        this.recyclerView = recyclerView;
        this.subtitle = subtitle;
        this.actionText = actionText;
        this.footer = footer;
    }

    public abstract void setAdapter(CartItemAdapter var1);

    public CartItemAdapter getAdapter() {
        return mAdapter;
    }
}
