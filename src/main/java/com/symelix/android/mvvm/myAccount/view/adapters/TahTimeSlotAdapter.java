/*
 * Adapts a list of TahAvailableTimeSlot entries for an ArrayAdapter-based picker, showing each
 * slot as a start-end range and flagging unavailable ones. The list is also given to the
 * superclass, which supplies the count. Callers use the position helpers to fetch a slot's id, a
 * compact time range and its availability. The shown text and the text from getTimeRange differ in
 * spacing, so the two cannot be compared directly.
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
import com.symelix.android.mvvm.myAccount.model.TahAvailableTimeSlot;

import java.util.List;

public class TahTimeSlotAdapter extends ArrayAdapter {

    private final List<TahAvailableTimeSlot> slots;
    private final int resourceId;
    private final LayoutInflater inflater;

    public TahTimeSlotAdapter(@NonNull Context context, int resource, List<TahAvailableTimeSlot> slots) {
        super(context, resource, slots);
        this.slots = slots;
        this.resourceId = resource;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Joins with a bare hyphen. With start "10:00" and end "11:00" this gives "10:00-11:00",
     * whereas getView and getItem produce "10:00 - 11:00". Returns null for a null list or a
     * position past the end.
     */
    public String getTimeRange(int position) {
        if (slots != null && position < slots.size()) {
            return slots.get(position).getStartTime() + "-" + slots.get(position).getEndTime();
        }
        return null;
    }

    /**
     * Returns the slot's id, not display text, under the same bounds rule as getTimeRange.
     */
    public String getSlotLabel(int position) {
        if (slots != null && position < slots.size()) {
            return slots.get(position).getId();
        }
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Uses the fixed hto_text_spinner_ui layout, the same one TahDateAdapter uses, not the
        // constructor's resource.
        View row = inflater.inflate(R.layout.hto_text_spinner_ui, parent, false);

        TextView textView = row.findViewById(R.id.tah_spinner_text);
        textView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));

        // Unavailable slots are dimmed and marked as booked
        String slotTimeRange = slots.get(position).getStartTime() + " - " + slots.get(position).getEndTime();
        // A booked slot reads "10:00 - 11:00 (Booked)" at 60% alpha, while an open one shows the
        // plain range at full alpha.
        if (!slots.get(position).isAvailable()) {
            slotTimeRange += " (Booked)";
            textView.setAlpha(0.6f);
        } else
            textView.setAlpha(1f);

        textView.setText(slotTimeRange);

        return row;
    }

    public boolean isAvailable(int position) {
        // Positions past the end give false rather than an exception.
        return slots != null && slots.size() > position && slots.get(position).isAvailable();
    }

    @Override
    public Object getItem(int i) {
        // Same spaced range as getView but without the booked suffix, and with no bounds check.
        return slots.get(i).getStartTime() + " - " + slots.get(i).getEndTime();
    }
}
