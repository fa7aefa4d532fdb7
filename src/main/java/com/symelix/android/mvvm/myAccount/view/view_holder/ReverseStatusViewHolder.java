/*
 * Draws one entry of a reverse status timeline: a status line, circles on the first and last rows,
 * the status name, its date, and an optional sub text with a tracking link. The constructor keeps
 * the whole history list and its size. Each bind uses them to tell whether its row is first, last
 * or in between, and whether the next entry is already checked. Tapping a sub text that carries a
 * tracking link sends the tracking number and courier to the TrackingListener.
 */
package com.symelix.android.mvvm.myAccount.view.view_holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.CustomTypefaceSpan;
import com.symelix.android.mvvm.myAccount.model.ReverseStatusHistory;
import com.symelix.android.mvvm.shaya.view.view_holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReverseStatusViewHolder extends BaseViewHolder<ReverseStatusHistory> {

    private final View dummyLine;
    private final View statusLine;
    private final View dummyLine2;
    String courier;
    private final View topCircle;
    private final View bottomCircle;
    private final View dummyView;
    private final TextView statusText;
    private final TextView statusDate;
    private final TextView statusSubText;
    TrackingListener listener;
    ArrayList<ReverseStatusHistory> statusHistories;
    String trackingNumber;
    private final int historyCount;

    public ReverseStatusViewHolder(View itemView, ArrayList<ReverseStatusHistory> statusHistories, String trackingNumber,
                                   String courier, TrackingListener listener) {
        super(itemView);


        this.statusHistories = statusHistories;
        // The size is captured once, so the list must be non-null here, and later changes to its
        // length are not seen by the position checks.
        this.historyCount = statusHistories.size();
        this.trackingNumber = trackingNumber;
        this.courier = courier;
        this.listener = listener;

        dummyLine = itemView.findViewById(R.id.dummy_line);
        dummyLine2 = itemView.findViewById(R.id.dummy_line1);
        dummyView = itemView.findViewById(R.id.dummy_view);
        statusLine = itemView.findViewById(R.id.status_line);
        bottomCircle = itemView.findViewById(R.id.bottom_circle);
        topCircle = itemView.findViewById(R.id.top_circle);
        statusText = itemView.findViewById(R.id.status_text);
        statusDate = itemView.findViewById(R.id.status_date);
        statusSubText = itemView.findViewById(R.id.status_sub_text);
    }

    /**
     * Returns the text unstyled when either string is blank or the number is not contained in it.
     * Otherwise the first match of the tracking number gets the processed color and bold; for
     * example, "Track: 123" is styled over 7..10.
     */
    private SpannableString highlightTrackingLink(Context context, String statusSubTextStr, String trackingNumber) {
        SpannableString spannableStr = new SpannableString(statusSubTextStr);
        if (!AppUtils.isNotBlank(statusSubTextStr) || !AppUtils.isNotBlank(trackingNumber) ||
                !statusSubTextStr.contains(trackingNumber)) {
            return spannableStr;
        }
        Pattern findPattern = Pattern.compile(trackingNumber);
        Matcher matcher = findPattern.matcher(statusSubTextStr);
        if (matcher.find()) {
            int matchStart = 0;
            int matchEnd = 0;
            matchStart = matcher.start();
            matchEnd = matcher.end();
            ForegroundColorSpan colorSpan =
                    new ForegroundColorSpan(ContextCompat.getColor(context, R.color.status_line_processed_color));
            spannableStr.setSpan(colorSpan, matchStart, matchEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStr.setSpan(new CustomTypefaceSpan("", Typeface.create("sans-serif", Typeface.BOLD)),
                    matchStart, matchEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableStr;
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    @Override
    public void bind(ReverseStatusHistory item) {


        // Reset to visible on every bind, because the last-row branch hides it and rows are
        // recycled.
        statusLine.setVisibility(View.VISIBLE);
        // A single-entry history takes this first-row branch, so its bottom circle stays hidden.
        if (getAdapterPosition() == 0) {
            dummyLine.setVisibility(View.VISIBLE);
            dummyView.setVisibility(View.VISIBLE);
            topCircle.setVisibility(View.VISIBLE);
            bottomCircle.setVisibility(View.GONE);
            topCircle.setBackground(getContext().getResources().getDrawable(R.drawable.circle_green_my_account));
            dummyLine.setBackgroundColor(ContextCompat.getColor(dummyLine.getContext(), R.color.status_line_empty_color));
        } else if (getAdapterPosition() + 1 == historyCount) {
            dummyLine.setVisibility(View.VISIBLE);
            statusLine.setVisibility(View.GONE);
            dummyView.setVisibility(View.GONE);
            topCircle.setVisibility(View.GONE);
            bottomCircle.setVisibility(View.VISIBLE);
            if (item.isChecked()) {
                bottomCircle.setBackground(getContext().getResources().getDrawable(R.drawable.circle_green_my_accont_complete_background));
                dummyLine.setBackgroundColor(ContextCompat.getColor(dummyLine.getContext(), R.color.status_line_processed_color));
            } else {
                bottomCircle.setBackground(getContext().getResources().getDrawable(R.drawable.circle_ash_my_account));
                dummyLine.setBackgroundColor(ContextCompat.getColor(dummyLine.getContext(), R.color.status_line_empty_color));
            }
        } else {
            // Middle rows hide all decorations and show only the status line.
            dummyLine.setVisibility(View.GONE);
            dummyView.setVisibility(View.GONE);
            topCircle.setVisibility(View.GONE);
            bottomCircle.setVisibility(View.GONE);
        }

        // Checked entries get the processed line color and normal text, while unchecked ones get
        // the empty line color and faded text.
        if (item.isChecked()) {
            statusLine.setBackgroundColor(ContextCompat.getColor(statusLine.getContext(), R.color.status_line_processed_color));
            statusText.setTextColor(ContextCompat.getColor(statusText.getContext(), R.color.color_search_item_text));
        } else {
            statusLine.setBackgroundColor(ContextCompat.getColor(statusLine.getContext(), R.color.status_line_empty_color));
            statusText.setTextColor(ContextCompat.getColor(statusText.getContext(), R.color.status_fade_out_text_color));

        }


        dummyLine2.setVisibility(View.GONE);
        // When this entry is checked and the next is not, the extra line marks the boundary in the
        // processed color and the main line turns empty. For example, checked, checked, unchecked
        // puts it on row 1 only.
        if (((getAdapterPosition() + 1) < historyCount)) {
            int nextPos = (getAdapterPosition() + 1);
            if (statusHistories != null && statusHistories.get(nextPos) != null &&
                    !statusHistories.get(nextPos).isChecked() && item.isChecked()) {

                dummyLine2.setVisibility(View.VISIBLE);
                dummyLine2.setBackgroundColor(ContextCompat.getColor(dummyLine2.getContext(), R.color.status_line_processed_color));
                statusLine.setBackgroundColor(ContextCompat.getColor(statusLine.getContext(), R.color.status_line_empty_color));
            }
        }


        // A blank status or date clears the previous text.
        if (AppUtils.isNotBlank(item.getStatus())) {
            statusText.setText(item.getStatus());
        } else {
            statusText.setText("");
        }

        if (AppUtils.isNotBlank(item.getStatusDate())) {
            statusDate.setText("(" + item.getStatusDate() + ")");
        } else {
            statusDate.setText("");
        }

        // The click handler is cleared first so a recycled row without a tracking link does not
        // keep the previous row's handler.
        statusSubText.setOnClickListener(null);
        if (AppUtils.isNotBlank(item.getSubText())) {

            // The placeholder becomes "Track: number" only when both tracking number and courier
            // are non-blank, and then the whole sub text becomes clickable.
            if (AppUtils.isNotBlank(trackingNumber) && AppUtils.isNotBlank(courier) && item.getSubText().contains("{{tracking_link}}")) {
                String trackString = "Track: " + trackingNumber;

                String statusSubTextStr = item.getSubText().replace("{{tracking_link}}", trackString);

                statusSubText.setText(highlightTrackingLink(statusSubText.getContext(), statusSubTextStr, trackingNumber));

                statusSubText.setOnClickListener(this::onTrackingClick);

            } else {
                String statusSubTextStr = item.getSubText();

                // Without tracking data, the placeholder is removed so it never shows as raw text.
                if (statusSubTextStr.contains("{{tracking_link}}")){
                    statusSubTextStr = statusSubTextStr.replace("{{tracking_link}}","");
                }

                statusSubText.setText(statusSubTextStr);
            }

        } else {
            statusSubText.setText("");
        }
    }

    /**
     * Passes the tracking number and courier given to the constructor, not values from the bound
     * item.
     */
    private void onTrackingClick(View view) {
        listener.onTrackingRequested(trackingNumber, courier);
    }

    public interface TrackingListener {
        void onTrackingRequested(String trackingNumber, String courier);
    }

}
