/*
 * Holds direct references to eleven views of one appointment section layout, plus one model
 * variable, on top of the data binding base class. The protected constructor passes the binding
 * component, root view and local field count to ViewDataBinding, then stores each view in a final
 * field, so the references never change for the life of the binding. How the model is set and
 * bound is left abstract; the getter only reads back the protected field.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.tah.confirmationPage.model.AppointmentForSectionModel;

public abstract class AppointmentSectionBinding extends ViewDataBinding {
    public final AppCompatTextView headerText;
    public final AppCompatTextView subtitleText;
    public final AppCompatImageView iconImage;
    public final ConstraintLayout contentLayout;
    public final LinearLayoutCompat actionLayout;
    public final ConstraintLayout rootLayout;
    public final RecyclerView sectionRecycler;
    public final AppCompatTextView priceText;
    public final AppCompatTextView dateText;
    public final AppCompatTextView timeText;
    public final AppCompatTextView statusText;
    /**
     * Starts null, so getAppointmentModel() returns null until code in a subclass assigns it.
     */
    protected AppointmentForSectionModel mAppointmentModel;

    /**
     * Each view argument is stored exactly as passed, with no null check, so a null view here
     * stays null in its field.
     */
    protected AppointmentSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView headerText, AppCompatTextView subtitleText,
            AppCompatImageView iconImage, ConstraintLayout contentLayout,
            LinearLayoutCompat actionLayout, ConstraintLayout rootLayout,
            RecyclerView sectionRecycler, AppCompatTextView priceText, AppCompatTextView dateText,
            AppCompatTextView timeText, AppCompatTextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.actionLayout = actionLayout;
        this.rootLayout = rootLayout;
        this.sectionRecycler = sectionRecycler;
        this.priceText = priceText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.statusText = statusText;
    }

    public abstract void setAppointmentModel(AppointmentForSectionModel appointmentModel);

    public AppointmentForSectionModel getAppointmentModel() {
        return mAppointmentModel;
    }
}
