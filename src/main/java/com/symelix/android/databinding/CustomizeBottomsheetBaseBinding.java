/*
 * Declares the view references and bindable variables that a concrete layout binding fills, and
 * leaves the binding of those variables to subclasses. A subclass passes in the views it has
 * found, and the constructor stores each one in a public final field for callers to read. The
 * setters are abstract, so each subclass decides which views change when a variable is set. The
 * getters return whatever the fields hold, which is null until a subclass stores a value.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.newpd.model.uimodel.customisebottomsheet.CustomizeSettingModel;
import com.symelix.android.mvvm.newpd.view.adapter.customizebottomsheet.CustomizeBottomSheetCallback;
import com.symelix.android.mvvm.newpd.view.adapter.customizebottomsheet.CustomizeSettingAdapter;

public abstract class CustomizeBottomsheetBaseBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView hintText, headerText;
    @NonNull
    public final AppCompatTextView priceText, footerText, subtitleText;

    @Bindable
    protected CustomizeSettingModel customizeSetting;
    @Bindable
    protected CustomizeSettingAdapter selectedOption;
    @Bindable
    protected CustomizeBottomSheetCallback optionAdapter;

    /**
     * Views arrive in an order that differs from the field declarations: hintText comes before the
     * three AppCompatTextView fields and headerText comes last. A subclass must pass them in
     * exactly this order, or text views of compatible types end up in the wrong fields.
     */
    protected CustomizeBottomsheetBaseBinding(Object compileTimeBindingComponent, View root, int localFieldCount,
                                              ConstraintLayout rootLayout, LinearLayout contentLayout, CoordinatorLayout coordinatorLayout,
                                              ProgressBar progressBar, RecyclerView recyclerView, TextView hintText,
                                              AppCompatTextView priceText, AppCompatTextView footerText, AppCompatTextView subtitleText,
                                              TextView headerText) {
        // The base class receives the binding component, the root view and the count of observed
        // local fields before any field here is assigned.
        super(compileTimeBindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.hintText = hintText;
        this.headerText = headerText;
        this.priceText = priceText;
        this.footerText = footerText;
        this.subtitleText = subtitleText;
    }

    public CustomizeSettingAdapter getSelectedOption() {
        return selectedOption;
    }

    public abstract void setCustomizeSetting(CustomizeSettingModel customizeSetting);

    public CustomizeSettingModel getCustomizeSetting() {
        return customizeSetting;
    }

    public abstract void setSelectedOption(CustomizeSettingAdapter selectedOption);
}
