/*
 * Renders an order status line, a progress bar and two labelled date rows, all filled from a
 * Builder. The constructor inflates the layout and looks up the child views once. The Builder
 * collects texts, a status colour, a visibility and progress numbers, and `setupWithBuilder`
 * copies them onto those views. The progress container and both date rows are hidden unless the
 * progress numbers form a valid step; in that case the Builder's visibility is ignored.
 */
package com.symelix.android.mvvm.myAccount.view.custom_view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;

public class StatusView extends ConstraintLayout {
  private TextView orderStatusText,
      orderStatusDate,
      rangeTwoText,
      rangeTwoDate,
      rangeOneText,
      rangeOneDate;
  private ProgressBar progressBar;
  private RelativeLayout statusRelativeLayout;
  private LinearLayout rangeOneLayout, rangeTwoLayout;

  /**
   * This is the only constructor, and it takes an AttributeSet, so the view is meant to be created
   * from XML; child lookup happens here, before any `setupWithBuilder` call.
   */
  public StatusView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(context);
  }

  private void initViews(final Context context) {
    // Inflating with `this` as root attaches the layout as children of this view, so the
    // `findViewById` calls below search those children.
    inflate(context, R.layout.layout_status_view, this);
    orderStatusText = findViewById(R.id.tv_order_status_txt);
    orderStatusDate = findViewById(R.id.tv_order_status_date);
    progressBar = findViewById(R.id.pb_status);
    statusRelativeLayout = findViewById(R.id.rl_status);
    rangeTwoText = findViewById(R.id.tv_status_range_two_txt);
    rangeTwoDate = findViewById(R.id.tv_status_range_two_date);
    rangeOneText = findViewById(R.id.tv_status_range_one_txt);
    rangeOneDate = findViewById(R.id.tv_status_range_one_date);
    rangeOneLayout = findViewById(R.id.ll_status_range_one);
    rangeTwoLayout = findViewById(R.id.ll_status_range_two);
  }

  /**
   * The Builder's visibility is applied to the three containers first, and the else branch below
   * may then force them to GONE. For example, progressMax 0 hides everything even when setStatus
   * asked for VISIBLE.
   */
  public void setupWithBuilder(final Builder builder) {
    orderStatusText.setText(builder.statusText);
    orderStatusText.setTextColor(builder.statusColor);
    statusRelativeLayout.setVisibility(builder.visibility);
    rangeOneLayout.setVisibility(builder.visibility);
    rangeTwoLayout.setVisibility(builder.visibility);
    rangeOneText.setText(builder.rangeOneText);
    rangeOneDate.setText(builder.rangeOneDate);
    rangeTwoText.setText(builder.rangeTwoText);
    rangeTwoDate.setText(builder.rangeTwoDate);

    // Progress is reset first so that a reused view does not keep old values when the branch below
    // hides the bar.
    progressBar.setProgress(0);
    progressBar.setSecondaryProgress(0);

    // A step is drawn only when 0 < progressMax and progress is below it and not -1. For example,
    // progressMax 4 with progress 1 sets max 4, progress 1 and secondary 2, while progress 4 of 4
    // hides the bar.
    if (builder.progressMax > 0
        && builder.progress != -1
        && builder.progress < builder.progressMax) {
      progressBar.setMax(builder.progressMax);
      progressBar.setProgress(builder.progress);
      // Secondary progress runs one step ahead to shade the next step. Because progress <
      // progressMax, progress + 1 never exceeds max.
      progressBar.setSecondaryProgress(builder.progress + 1);
    } else {
      statusRelativeLayout.setVisibility(GONE);
      rangeOneLayout.setVisibility(GONE);
      rangeTwoLayout.setVisibility(GONE);
    }
  }

  public static class Builder {
    /**
     * Both default to 0, so a Builder without progress values produces a hidden bar.
     */
    int progressMax, progress;
    String rangeOneText, rangeOneDate, rangeTwoText, rangeTwoDate, statusText;
    /**
     * visibility defaults to 0, which equals View.VISIBLE, when setStatus is never called.
     */
    int statusColor = Color.parseColor("#FF434343"), visibility;

    public static Builder newBuilder() {
      return new Builder();
    }

    public void setProgressMax(int progressMax) {
      this.progressMax = progressMax;
    }

    public void setProgress(int progress) {
      this.progress = progress;
    }

    public void setRangeOneText(String rangeOneText) {
      this.rangeOneText = rangeOneText;
    }

    public void setRangeOneDate(String rangeOneDate) {
      this.rangeOneDate = rangeOneDate;
    }

    public void setRangeTwoText(String rangeTwoText) {
      this.rangeTwoText = rangeTwoText;
    }

    public void setRangeTwoDate(String rangeTwoDate) {
      this.rangeTwoDate = rangeTwoDate;
    }

    public void setStatusText(String statusText) {
      this.statusText = statusText;
    }

    private void setVisible(boolean visible) {
      this.visibility = visible ? VISIBLE : GONE;
    }

    /**
     * Only the exact lowercase "cancelled" turns red. A null status gets the default colour.
     */
    private void applyStatusColor(String statusText) {
      // A switch on a null String throws NullPointerException, so null is mapped to an empty
      // string before matching.
      switch (statusText == null ? "" : statusText) {
        case "cancelled":
          statusColor = Color.parseColor("#FFEA2525");
          break;
        default:
          statusColor = Color.parseColor("#FF434343");
          break;
      }
    }

    /**
     * A non-blank third argument supplies both the text and the colour. Otherwise the first
     * argument supplies the text and the second the colour. Visibility comes from the flag in
     * either branch.
     */
    public void setStatus(
        final String changeRequestFrontName,
        final String changeRequestStatus,
        String currentStatus,
        boolean isTahOrNudge) {
      if (AppUtils.isNotBlank(currentStatus)) {
        setStatusText(currentStatus);
        applyStatusColor(currentStatus);
        setVisible(isTahOrNudge);
      } else {
        setStatusText(changeRequestFrontName);
        applyStatusColor(changeRequestStatus);
        setVisible(isTahOrNudge);
      }
    }
  }
}
