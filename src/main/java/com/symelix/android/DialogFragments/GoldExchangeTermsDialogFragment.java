/*
 * Shows a list of terms as a dialog. onCreate takes the host activity and a parcelable model from
 * the "faq" argument. onCreateView then either schedules a self-dismiss, when the model or its
 * contents are missing, or fills the title, optional header and list. onResume sizes the window to
 * the activity's visible area.
 */
package com.symelix.android.DialogFragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.adapter.GoldExchangeAdapter.GoldExchangeTermsAdapter;
import com.symelix.android.models.GoldExchangeModel.GoldExchangeLandingModel;

public class GoldExchangeTermsDialogFragment extends DialogFragment {

    /**
     * Set in onCreate and read later by the delayed runnable and by onResume, so both rely on
     * onCreate having run first.
     */
    Activity activity;
    GoldExchangeLandingModel landingModel;
    RecyclerView recyclerView;
    TextView titleView, viewAllView, contentTitleView;
    View divider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();

        Bundle extras = getArguments();
        if (extras != null) {
            // If the key is missing or the arguments are null, landingModel stays null and
            // onCreateView takes the auto-dismiss branch.
            landingModel = extras.getParcelable("faq");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gold_exchange_t_and_c_dialog_layout, container, false);
        titleView = (TextView) view.findViewById(R.id.terms_and_condition_title);
        divider = view.findViewById(R.id.gold_exchang_t_and_c_line);
        contentTitleView = (TextView) view.findViewById(R.id.gold_exchang_t_and_c_content_title);
        recyclerView = (RecyclerView) view.findViewById(R.id.gold_exchange_tc_rv);
        viewAllView = (TextView) view.findViewById(R.id.view_all_t_and_c);

        // Nothing to show: close the dialog shortly after it appears
        if (landingModel == null || landingModel.contents == null) {
            // The runnable runs 200 ms later on the looper of the thread that built the view. By
            // then the activity or dialog may be gone, hence the liveness and null checks before
            // dismissing.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        Dialog dialog = getDialog();
                        if (AppUtils.isActivityAlive(activity) && dialog != null) {
                            getDialog().dismiss();
                        }
                    } catch (Exception e) {
                        // Only the message is carried into the logged exception; the original
                        // stack trace is not.
                        AppUtils.logException(new Exception(e.getMessage()));
                    }
                }
            }, 200);

            // The bare layout is returned, so the dialog shows its empty views until the delayed
            // dismiss fires.
            return view;
        }

        if (AppUtils.isTablet(activity)) {
            // The top padding of 10 is raw pixels, while the bottom padding is converted from 60
            // dp.
            recyclerView.setPadding(0, 10, 0, AppUtils.dpToPx(activity, 60));
        } else {
            recyclerView.setPadding(0, 10, 0, AppUtils.dpToPx(activity, 60));
        }
        recyclerView.setNestedScrollingEnabled(false);
        if (landingModel.widget_title != null) {
            titleView.setText(landingModel.widget_title);
        }

        if (divider != null) {
            divider.setVisibility(View.VISIBLE);
        }

        if (landingModel.contents.getHeader() != null) {
            contentTitleView.setText(landingModel.contents.getHeader());
            contentTitleView.setVisibility(View.VISIBLE);
        }

        if (viewAllView != null) {
            // The "view all" text is turned into a close action: it is relabelled and recoloured
            // here, and its click listener below dismisses the dialog.
            viewAllView.setText("CLOSE");
            viewAllView.setTextColor(Color.parseColor("#6CAF8E"));
        }
        if (landingModel.contents != null) {
            if (landingModel.contents.getDetails() != null) {
                // Each entry of the details list becomes a row; the model itself is also passed to
                // the adapter.
                GoldExchangeTermsAdapter adapter = new GoldExchangeTermsAdapter(activity, landingModel.contents.getDetails(), false, landingModel);
                LinearLayoutManager layout = new LinearLayoutManager(activity);
                recyclerView.setLayoutManager(layout);
                recyclerView.setAdapter(adapter);
            }

            viewAllView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getDialog() != null) {
                        getDialog().dismiss();
                    }
                }
            });
        }

        return view;
    }

    @Override
    public void onResume() {
        // When the fragment has no dialog, the window sizing is skipped.
        if (getDialog() == null)
            return;

        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);

        Rect displayRectangle = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

        // The margins are subtracted from the host's visible frame. For example, a 1080×2000 px
        // frame at density 3 gives 1080−90 = 990 px wide and 2000−180 = 1820 px high.
        int width = displayRectangle.width() - AppUtils.dpToPx(activity, 30);
        int height = displayRectangle.height() - AppUtils.dpToPx(activity, 60);

        getDialog().getWindow().setLayout(width, height);

        super.onResume();
    }
}
