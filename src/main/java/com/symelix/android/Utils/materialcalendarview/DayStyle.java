/*
 * Holds styling values for a day cell: a background drawable or colour, text colours for the
 * normal and selected states, a label colour and the Calendar date they apply to. Colours are
 * boxed Integers, so each getter returns null until its field holds a value.
 */
package com.symelix.android.Utils.materialcalendarview;

import android.graphics.drawable.Drawable;

import java.util.Calendar;

public final class DayStyle {
    private Drawable backgroundDrawable;
    private Integer backgroundColor;
    private Integer textColor;
    private Calendar date;
    private Drawable selectedDrawable;
    private Integer selectedTextColor;
    private Integer labelColor;

    public final Drawable getBackgroundDrawable() {
        return this.backgroundDrawable;
    }

    public final Integer getTextColor() {
        return this.textColor;
    }

    public final Calendar getDate() {
        return this.date;
    }

    public final Integer getBackgroundColor() {
        return this.backgroundColor;
    }

    public final Drawable getSelectedDrawable() {
        return this.selectedDrawable;
    }

    public final Integer getSelectedTextColor() {
        return this.selectedTextColor;
    }

    public final Integer getLabelColor() {
        return this.labelColor;
    }
}
