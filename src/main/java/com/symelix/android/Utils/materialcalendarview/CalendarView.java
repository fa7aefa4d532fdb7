/*
 * Builds its header and a seven-column day grid in code, then redraws everything through render.
 * Every setter stores its value and calls render, which clears the grid and adds one TextView for
 * each leading blank and each day. All stored dates pass through dayOf, so they sit at midnight
 * and equals compares whole days. Tapping an enabled day calls setDate, which moves to that day's
 * month and renders again.
 */
package com.symelix.android.Utils.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Month calendar: a title row with previous/next arrows and a grid of the month's days. Days before
 * the minimum, after the maximum or in the disabled list are greyed and can't be picked.
 */
public class CalendarView extends LinearLayout {

    private final TextView previous, title, next;
    private final GridLayout grid;
    /**
     * Always held at day 1 of the shown month. Moving by a month therefore never clamps to a
     * shorter month's last day, and render can read day 1's weekday straight from it.
     */
    private final Calendar month = Calendar.getInstance();
    /**
     * A null minimum or maximum leaves that side open; selectedDate stays null until setDate runs.
     */
    private Calendar minimumDate, maximumDate, selectedDate;
    private final List<Calendar> disabledDays = new ArrayList<>();
    private Typeface regularTypeface, semiboldTypeface;
    private float textSize = 12f;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        previous = headerText("<");
        title = headerText("");
        // Width 0 with weight 1 makes the title take all the space between the two arrows.
        title.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        next = headerText(">");
        header.addView(previous);
        header.addView(title);
        header.addView(next);
        addView(header);
        grid = new GridLayout(context);
        grid.setColumnCount(7);
        addView(grid);
        previous.setOnClickListener(v -> moveMonth(-1));
        next.setOnClickListener(v -> moveMonth(1));
        // Set to day 1 before the first render, which reads that day's weekday for the grid
        // offset.
        month.set(Calendar.DAY_OF_MONTH, 1);
        render();
    }

    private TextView headerText(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 24, 24, 24);
        return view;
    }

    public void setMinimumDate(Calendar calendar) {
        // Stored at midnight so that a bound set at, say, 15:30 still allows its own day.
        // Otherwise midnight of that day would fall before the minimum and be greyed.
        minimumDate = dayOf(calendar);
        render();
    }

    public void setMaximumDate(Calendar calendar) {
        maximumDate = dayOf(calendar);
        render();
    }

    public void setDate(Calendar calendar) {
        selectedDate = dayOf(calendar);
        month.setTimeInMillis(selectedDate.getTimeInMillis());
        month.set(Calendar.DAY_OF_MONTH, 1);
        render();
    }

    public Calendar getSelectedDate() {
        return selectedDate;
    }

    public void setDisabledDays(List<Calendar> days) {
        disabledDays.clear();
        for (Calendar day : days) disabledDays.add(dayOf(day));
        render();
    }

    public void setRegularTypeface(Typeface typeface) {
        regularTypeface = typeface;
        render();
    }

    public void setSemiboldTypeface(Typeface typeface) {
        semiboldTypeface = typeface;
        render();
    }

    public void setTextSize(float size) {
        textSize = size;
        render();
    }

    private void moveMonth(int amount) {
        month.add(Calendar.MONTH, amount);
        render();
    }

    private static Calendar dayOf(Calendar calendar) {
        // Cloned so the caller's Calendar is left as it was.
        Calendar day = (Calendar) calendar.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    private boolean isEnabled(Calendar day) {
        // before and after are strict, so the minimum and maximum days themselves stay enabled.
        if (minimumDate != null && day.before(minimumDate)) return false;
        if (maximumDate != null && day.after(maximumDate)) return false;
        for (Calendar disabled : disabledDays) if (disabled.equals(day)) return false;
        return true;
    }

    private void render() {
        if (grid == null) return;
        title.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(month.getTime()));
        title.setTypeface(semiboldTypeface);
        title.setTextSize(textSize);
        grid.removeAllViews();
        // Counts the blank cells before day 1. If day 1 is a Wednesday (4) and weeks start on
        // Sunday (1), (4 - 1 + 7) % 7 = 3. If weeks start on Monday (2) and day 1 is a Sunday (1),
        // the + 7 keeps the result positive and gives 6.
        int offset = (month.get(Calendar.DAY_OF_WEEK) - month.getFirstDayOfWeek() + 7) % 7;
        for (int i = 0; i < offset; i++) grid.addView(dayText(""));
        // Between 28 and 31 days, for example 29 for a leap-year February.
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= days; d++) {
            Calendar day = dayOf(month);
            day.set(Calendar.DAY_OF_MONTH, d);
            TextView view = dayText(String.valueOf(d));
            boolean selected = day.equals(selectedDate);
            view.setTypeface(selected ? semiboldTypeface : regularTypeface);
            // The selected day is drawn inverted even when it is disabled. Like disabled days, it
            // gets no click listener, so only enabled, unselected days can be tapped.
            if (selected) {
                view.setBackgroundColor(Color.BLACK);
                view.setTextColor(Color.WHITE);
            } else if (!isEnabled(day)) {
                view.setTextColor(Color.LTGRAY);
            } else {
                view.setOnClickListener(v -> setDate(day));
            }
            grid.addView(view);
        }
    }

    private TextView dayText(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(textSize);
        // Column weight 1 with width 0 splits the row's width evenly among the seven columns.
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
        params.width = 0;
        view.setLayoutParams(params);
        view.setPadding(0, 24, 0, 24);
        return view;
    }
}
