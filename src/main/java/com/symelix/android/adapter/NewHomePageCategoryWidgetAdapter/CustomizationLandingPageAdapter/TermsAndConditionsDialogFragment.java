/*
 * Shows customization terms and conditions as a DialogFragment, filled from a
 * CustomizationTandCModel passed in the arguments under the key "faq". onCreate reads the model.
 * onCreateView inflates the dialog layout, sets the title and section heading, and adds one
 * inflated row per detail entry to a vertical container while the layout's recycler view stays
 * hidden. onResume then sizes the dialog window to the visible screen area minus fixed margins.
 */
package com.symelix.android.adapter.NewHomePageCategoryWidgetAdapter.CustomizationLandingPageAdapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.models.CustomizationLandingModel.CustomizationTandCDetails;
import com.symelix.android.models.CustomizationLandingModel.CustomizationTandCModel;

public class TermsAndConditionsDialogFragment extends DialogFragment {
    TextView titleView, contentTitleView, closeButton;
    View divider;
    LinearLayout detailContainer;

    RecyclerView tcRecyclerView;
    CustomizationTandCModel termsModel;
    Activity activity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = getActivity();
        Bundle bundle = getArguments();

        if (getDialog() != null && getDialog().isShowing()) {
            getDialog().dismiss();
        }

        if (bundle != null) {
            // onCreateView reads this model without a null check, so the fragment must be created
            // with this argument.
            termsModel = (CustomizationTandCModel) bundle.getParcelable("faq");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.gold_exchange_t_and_c_dialog_layout, container, false);

        titleView = view.findViewById(R.id.terms_and_condition_title);
        divider = view.findViewById(R.id.gold_exchang_t_and_c_line);
        contentTitleView = view.findViewById(R.id.gold_exchang_t_and_c_content_title);
        detailContainer = view.findViewById(R.id.customize_lyt_detail_container);
        tcRecyclerView = view.findViewById(R.id.gold_exchange_tc_rv);
        closeButton = view.findViewById(R.id.view_all_t_and_c);

        // Detail rows go into the LinearLayout; the shared layout's RecyclerView is hidden and its
        // nested scrolling is turned off.
        detailContainer.setVisibility(View.VISIBLE);
        tcRecyclerView.setVisibility(View.GONE);
        tcRecyclerView.setNestedScrollingEnabled(false);
        if (termsModel.getTitle() != null) {
            titleView.setText(termsModel.getTitle());
        }

        if (divider != null) {
            divider.setVisibility(View.VISIBLE);
        }

        if (termsModel.getSectionTitle() != null) {
            contentTitleView.setText(termsModel.getSectionTitle());
            contentTitleView.setVisibility(View.VISIBLE);
        }

        if (closeButton != null) {
            // The close button gets its label and colour here, but its click handler is attached
            // below only when there are details to show.
            closeButton.setText("CLOSE");
            closeButton.setTextColor(Color.parseColor("#6CAF8E"));
        }

        if (termsModel.getTAndCDetails() != null && termsModel.getTAndCDetails().size() > 0) {
            // Each entry inflates its own row. An entry with a null or empty detail still adds a
            // row, just without text, bottom padding or font.
            for (CustomizationTandCDetails details : termsModel.getTAndCDetails()) {
                LayoutInflater inflaters = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View detailsView = inflaters.inflate(R.layout.emi_dialog_item, null);
                if (details != null && AppUtils.isNotEmpty(details.getDetail())) {
                    TextView tvDetail = detailsView.findViewById(R.id.tv_detail);
                    tvDetail.setText(details.getDetail());
                    detailsView.setPadding(0, 0, 0, AppUtils.dpToPx(activity, 15));
                    AppUtils.applyDetailFont(activity, tvDetail);
                }
                detailContainer.addView(detailsView);
            }

            // The padding is 15dp on the sides, 5dp on top and 40dp at the bottom, e.g. 45, 15, 45
            // and 120px at density 3.
            detailContainer.setPadding(
                    AppUtils.dpToPx(activity, 15),
                    AppUtils.dpToPx(activity, 5),
                    AppUtils.dpToPx(activity, 15),
                    AppUtils.dpToPx(activity, 40)
            );

            closeButton.setOnClickListener(new View.OnClickListener() {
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
        // Until a dialog exists there is no window to size, so the method returns early.
        if (getDialog() == null) {
            return;
        }
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        Rect displayRectangle = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

        // The window takes the visible frame less 30dp in width and 60dp in height; a 1080 x
        // 2000px frame at density 3 gives 990 x 1820px.
        getDialog().getWindow().setLayout(displayRectangle.width() - AppUtils.dpToPx(activity, 30), displayRectangle.height() - AppUtils.dpToPx(activity, 60));
        super.onResume();
    }
}
