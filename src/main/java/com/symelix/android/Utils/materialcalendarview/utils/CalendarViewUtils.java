/*
 * Static helpers that each forward to the matching CalendarView setter, which stores the value and
 * redraws the whole calendar; the private constructor keeps the class from being instantiated.
 */
package com.symelix.android.Utils.materialcalendarview.utils;

import android.graphics.Typeface;

import com.symelix.android.Utils.materialcalendarview.CalendarView;

/** Applies fonts and text size to a {@link CalendarView}. */
public final class CalendarViewUtils {

    private CalendarViewUtils() {
    }

    public static void applyRegularTypeface(CalendarView calendarView, Typeface typeface) {
        calendarView.setRegularTypeface(typeface);
    }

    public static void applySemiboldTypeface(CalendarView calendarView, Typeface typeface) {
        calendarView.setSemiboldTypeface(typeface);
    }

    public static void applyTextSize(CalendarView calendarView, float size) {
        calendarView.setTextSize(size);
    }
}
