/*
 * Abstract binding base for a login options layout holding two linear layouts, four text views, a
 * radio group and a recycler view. It has two bindable variables: a login view model and a primary
 * email adapter. A subclass locates the eight views, passes them to the constructor and implements
 * both setters, and the getters return the protected fields without any computation.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.loginFeature.view.adapter.PrimaryEmailAdapter;
import com.symelix.android.mvvm.loginFeature.viewmodel.LoginViewModel;

public abstract class LoginOptionsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final RadioGroup optionGroup;
    @NonNull
    public final RecyclerView optionsList;
    @NonNull
    public final AppCompatTextView actionTextView;
    @NonNull
    public final AppCompatTextView helperTextView;
    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * Both bindable fields stay null until the subclass setters store values, so the getters can
     * return null.
     */
    @Bindable
    protected LoginViewModel viewModel;
    @Bindable
    protected PrimaryEmailAdapter loginAdapter;

    /**
     * Four parameters share the AppCompatTextView type and two share LinearLayout, so the argument
     * order must match the layout exactly; a swap compiles but binds the wrong views.
     */
    protected LoginOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  LinearLayout rootLayout, AppCompatTextView titleView,
                                  AppCompatTextView subtitleView, RadioGroup optionGroup,
                                  RecyclerView optionsList, AppCompatTextView actionTextView,
                                  AppCompatTextView helperTextView, LinearLayout bottomLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.optionGroup = optionGroup;
        this.optionsList = optionsList;
        this.actionTextView = actionTextView;
        this.helperTextView = helperTextView;
        this.bottomLayout = bottomLayout;
    }

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    public LoginViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setLoginAdapter(@Nullable PrimaryEmailAdapter loginAdapter);

    public PrimaryEmailAdapter getLoginAdapter() {
        return loginAdapter;
    }
}
