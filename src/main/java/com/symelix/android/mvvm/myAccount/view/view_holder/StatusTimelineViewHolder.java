/*
 * Draws one row of a vertical status timeline, where each row is a StatusHistory step and a
 * non-blank status date marks the step as reached. bind picks the connector lines and circles by
 * comparing the row's adapter position with the history size captured at construction. It colours
 * them from this step's date and the next step's date in the shared list, then fills the status,
 * date and sub text. A sub text holding the {{tracking_link}} placeholder becomes a highlighted,
 * clickable tracking number that calls TrackingListener.openTracking with the stored number and
 * carrier.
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
import com.symelix.android.mvvm.myAccount.model.StatusHistory;
import com.symelix.android.mvvm.shaya.view.view_holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StatusTimelineViewHolder extends BaseViewHolder<StatusHistory> {
    private final View topLine;
    private final View secondTopLine;
    private final View dummyView;
    private final View statusLine;
    private final View bottomCircle;
    private final View topCircle;
    private final TextView statusText;
    private final TextView statusDate;
    private final TextView statusSubText;
    /**
     * Shared list of all steps; bind reads the entry after the current position from it to decide
     * the half-filled connector.
     */
    ArrayList<StatusHistory> statusHistories;
    private final String trackingNumber;
    private final String trackingCarrier;
    /**
     * Size of statusHistories at construction; bind uses it to find the last row, so a later
     * change in the list's length is not seen here.
     */
    private final int historyCount;
    TrackingListener listener;

    public StatusTimelineViewHolder(View itemView, ArrayList<StatusHistory> statusHistories,
                                    String trackingNumber, String trackingCarrier, TrackingListener listener) {
        super(itemView);
        this.statusHistories = statusHistories;
        this.historyCount = statusHistories.size();
        this.trackingNumber = trackingNumber;
        this.trackingCarrier = trackingCarrier;
        this.listener = listener;
        topLine = itemView.findViewById(R.id.dummy_line);
        secondTopLine = itemView.findViewById(R.id.dummy_line1);
        dummyView = itemView.findViewById(R.id.dummy_view);
        statusLine = itemView.findViewById(R.id.status_line);
        bottomCircle = itemView.findViewById(R.id.bottom_circle);
        topCircle = itemView.findViewById(R.id.top_circle);
        statusText = itemView.findViewById(R.id.status_text);
        statusDate = itemView.findViewById(R.id.status_date);
        statusSubText = itemView.findViewById(R.id.status_sub_text);
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    @Override
    public void bind(StatusHistory statusHistory) {
        // Recycled rows keep visibility from an earlier bind, so the main line and the half
        // connector are reset before the position rules below.
        statusLine.setVisibility(View.VISIBLE);
        secondTopLine.setVisibility(View.GONE);
        // First row: green top circle and empty-coloured top line. A one-step list also lands here
        // rather than in the last-row branch.
        if (getAdapterPosition() == 0) {
            topLine.setVisibility(View.VISIBLE);
            dummyView.setVisibility(View.VISIBLE);
            topCircle.setVisibility(View.VISIBLE);
            bottomCircle.setVisibility(View.GONE);

            topCircle.setBackground(getContext().getResources().getDrawable(R.drawable.circle_green_my_account));
            topLine.setBackgroundColor(ContextCompat.getColor(topLine.getContext(), R.color.status_line_empty_color));
        } else {
            // Last row: the bottom circle closes the timeline and statusLine is hidden. Circle and
            // top line are green when this step has a date, and ash or empty otherwise; with 4
            // steps, position 3 lands here.
            if (getAdapterPosition() + 1 == historyCount) {
                topLine.setVisibility(View.VISIBLE);
                statusLine.setVisibility(View.GONE);
                dummyView.setVisibility(View.GONE);
                topCircle.setVisibility(View.GONE);
                bottomCircle.setVisibility(View.VISIBLE);
                if (statusHistory.getStatusDate() != null && AppUtils.isNotBlank(statusHistory.getStatusDate()))  {
                    bottomCircle.setBackground(getContext().getResources().getDrawable(R.drawable.circle_green_my_accont_complete_background));
                    topLine.setBackgroundColor(ContextCompat.getColor(topLine.getContext(), R.color.status_line_processed_color));
                } else {
                    bottomCircle.setBackground(getContext().getResources().getDrawable(R.drawable.circle_ash_my_account));
                    topLine.setBackgroundColor(ContextCompat.getColor(topLine.getContext(), R.color.status_line_empty_color));
                }
            } else {
                // Middle rows show only statusLine.
                topLine.setVisibility(View.GONE);
                dummyView.setVisibility(View.GONE);
                topCircle.setVisibility(View.GONE);
                bottomCircle.setVisibility(View.GONE);
            }
        }


        // A reached step gets the processed line colour and normal text colour; an unreached one
        // gets the empty line colour and faded text.
        if (statusHistory.getStatusDate() != null && AppUtils.isNotBlank(statusHistory.getStatusDate())) {
            statusLine.setBackgroundColor(ContextCompat.getColor(statusLine.getContext(), R.color.status_line_processed_color));
            statusText.setTextColor(ContextCompat.getColor(statusLine.getContext(), R.color.color_search_item_text));
        } else {
            statusLine.setBackgroundColor(ContextCompat.getColor(statusLine.getContext(), R.color.status_line_empty_color));
            statusText.setTextColor(ContextCompat.getColor(statusLine.getContext(), R.color.status_fade_out_text_color));
        }

        // Current step has a date but the next one doesn't: show the half-filled connector
        if (getAdapterPosition() + 1 < historyCount) {
            int nextIndex = getAdapterPosition() + 1;
            // Must run after the colouring above because it overrides statusLine to the empty
            // colour. For step A dated and step B undated, row A shows secondTopLine in the
            // processed colour and statusLine empty.
            if (statusHistories != null && statusHistories.get(nextIndex) != null
                    && !AppUtils.isNotBlank(statusHistories.get(nextIndex).getStatusDate())) {
                if (AppUtils.isNotBlank(statusHistory.getStatusDate())) {
                    secondTopLine.setVisibility(View.VISIBLE);
                    secondTopLine.setBackgroundColor(ContextCompat.getColor(secondTopLine.getContext(), R.color.status_line_processed_color));
                    statusLine.setBackgroundColor(ContextCompat.getColor(statusLine.getContext(), R.color.status_line_empty_color));
                }
            }
        }

        if (statusHistory.getShortStatus() != null && AppUtils.isNotBlank(statusHistory.getShortStatus())) {
            statusText.setText(statusHistory.getShortStatus());
        } else {
            statusText.setText("");
        }
        if (statusHistory.getStatusDate() != null && AppUtils.isNotBlank(statusHistory.getStatusDate())) {
            statusDate.setText("(" + statusHistory.getStatusDate() + ")");
        } else {
            statusDate.setText("");
        }
        // Cleared first so a recycled row that earlier showed tracking does not keep its click
        // handler.
        statusSubText.setOnClickListener(null);
        if (statusHistory.getSubText() != null && AppUtils.isNotBlank(statusHistory.getSubText())) {
            // Both tracking values must be non-blank. With sub text "Shipped {{tracking_link}}"
            // and number "AB12", the row shows "Shipped Track: AB12" with AB12 coloured and bold,
            // and tapping it opens tracking.
            if (AppUtils.isNotBlank(trackingNumber) && AppUtils.isNotBlank(trackingCarrier)
                    && statusHistory.getSubText().contains("{{tracking_link}}")) {
                String subText = "Track: " + trackingNumber;
                subText = statusHistory.getSubText().replace("{{tracking_link}}", subText);
                statusSubText.setText(highlightText(statusSubText.getContext(), subText, trackingNumber));
                statusSubText.setOnClickListener(this::onTrackingClick);
            } else {
                String subText = statusHistory.getSubText();
                // Without tracking data the placeholder is dropped and the rest of the sub text is
                // shown as is.
                if (statusHistory.getSubText().contains("{{tracking_link}}")) {
                    subText = statusHistory.getSubText().replace("{{tracking_link}}", "");
                }
                statusSubText.setText(subText);
            }
        } else {
            statusSubText.setText("");
        }
    }


    /**
     * Wraps the string in a SpannableString and adds a processed-colour span and a bold sans-serif
     * span over the first place the matcher finds match. If either string is blank or match is not
     * contained, the text comes back unstyled; match is compiled as a regular-expression pattern.
     */
    private SpannableString highlightText(Context ctx, String string, String match) {
        SpannableString ss = new SpannableString(string);
        if (AppUtils.isNotBlank(string) && AppUtils.isNotBlank(match)) {
            if (string.contains(match)) {
                Pattern pattern = Pattern.compile(match);
                Matcher matcher = pattern.matcher(string);
                if (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.status_line_processed_color)),
                            start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new CustomTypefaceSpan("", Typeface.create("sans-serif", Typeface.BOLD)),
                            start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return ss;
    }

    /**
     * Attached only when tracking is shown; forwards the holder's stored number and carrier, not
     * values read from the clicked view.
     */
    private void onTrackingClick(View view) {
        listener.openTracking(trackingNumber, trackingCarrier);
    }

    /**
     * Implemented by the creator of the holder to open tracking for a number and carrier code.
     */
    public interface TrackingListener {
        void openTracking(String trackingNumber, String carrierCode);
    }
}
