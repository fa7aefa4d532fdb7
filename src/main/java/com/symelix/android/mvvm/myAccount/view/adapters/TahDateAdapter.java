/*
 * Feeds a list of TahAvailableDate entries to an ArrayAdapter-based view such as a spinner,
 * showing each date's formatted text and marking unavailable ones. The same list goes to the
 * superclass, so the base class's count matches dates. Position-based helpers let callers read a
 * date's raw value, its availability and its time slots, returned as the list type
 * TahTimeSlotAdapter takes. getItem is overridden to return the formatted date string rather than
 * the model object.
 */
package com.symelix.android.mvvm.myAccount.view.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.symelix.android.R;
import com.symelix.android.mvvm.myAccount.model.TahAvailableDate;
import com.symelix.android.mvvm.myAccount.model.TahAvailableTimeSlot;

import java.util.ArrayList;
import java.util.List;

public class TahDateAdapter extends ArrayAdapter {

    private final LayoutInflater inflater;
    private final List<TahAvailableDate> dates;

    public TahDateAdapter(@NonNull Context context, int resource, List<TahAvailableDate> dates) {
        super(context, resource, dates);
        this.dates = dates;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Returns getDate(), not the formatted text shown in the row. Returns null when the list is
     * null, the position is at or past its end, or the entry is null.
     */
    public String getDateText(int position) {
        if (dates != null && dates.size() > position && dates.get(position) != null)
            return dates.get(position).getDate();
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflates hto_text_spinner_ui rather than the resource passed to the constructor; that
        // resource only reaches the superclass.
        View row = inflater.inflate(R.layout.hto_text_spinner_ui, parent, false);

        TextView textView = row.findViewById(R.id.tah_spinner_text);
        textView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        textView.setText(dates.get(position).getFormattedDate());

        // Unavailable dates are dimmed and marked as booked
        String date = dates.get(position).getFormattedDate();
        // Example: an unavailable entry formatted "Mon 5" shows as "Mon 5 (Booked)" at 60%
        // opacity, while an available one keeps its plain text at full opacity.
        if (!dates.get(position).isAvailable()) {
            date += " (Booked)";
            textView.setAlpha(0.6f);
        } else
            textView.setAlpha(1f);

        textView.setText(date);

        return row;
    }

    public boolean isAvailable(int position) {
        // Positions at or past the end return false instead of throwing.
        return dates != null && dates.size() > position && dates.get(position).isAvailable();
    }

    public ArrayList<TahAvailableTimeSlot> getTimeSlots(int position) {
        // No bounds or null check, so position must be valid.
        return dates.get(position).getTahAvailableTimeSlotList();
    }

    @Override
    public Object getItem(int i) {
        // Because this returns a String, ArrayAdapter's own views built from getItem show the
        // formatted date without the "(Booked)" suffix.
        return dates.get(i).getFormattedDate();
    }
}
