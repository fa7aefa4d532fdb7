/*
 * Shows a full-screen confirmation page with no action bar once a customization request has been
 * sent. onCreateView caches the activity and a preferences handle, and onViewCreated then calls
 * setupViews, which reads the activity field. A non-blank "message" argument replaces the second
 * line of text, and the message is sized to 80% of the screen width. Continue shopping finishes
 * the whole hosting activity.
 */
package com.symelix.android.Fragments;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.analytics.AnalyticsPage;

import java.util.HashMap;

public class CustomizationThankYouFragment extends BaseFragment {

    /**
     * Set in onCreateView and read later by setupViews, the continue button and
     * getAnalyticsParams.
     */
    Activity activity;
    SharedPreferences sharedPreferences;
    int retries = 0;

    /**
     * Applies the optional message, then the typefaces and width when the activity is alive, then
     * the continue button; the button is wired even when the activity check fails.
     */
    private void setupViews(View rootView) {
        TextView successMsg1 = rootView.findViewById(R.id.customization_success_msg1);
        TextView successMsg2 = rootView.findViewById(R.id.customization_success_msg2);
        TextView continueShopping = rootView.findViewById(R.id.customization_success_continue_shopping);

        Bundle bundle = this.getArguments();
        if (null != bundle) {
            String message = bundle.getString("message");
            // A missing or blank message keeps the text from the layout.
            if (AppUtils.isNotBlank(message)) {
                successMsg2.setText(message);
            }
        }

        if (AppUtils.isActivityAlive(activity)) {
            AppUtils.setDefaultTypeface(successMsg1);
            AppUtils.setLightTypeface(successMsg2);
            // The division happens first, so the width is truncated to a multiple of 8. For
            // example, 1085 / 10 = 108, and 108 * 8 = 864 px.
            int width = AppUtils.getScreenWidth(activity) / 10 * 8;
            successMsg2.getLayoutParams().width = width;
            // Wrap-content height lets a long message take as many lines as it needs within the
            // fixed width.
            successMsg2.getLayoutParams().height = (LinearLayout.LayoutParams.WRAP_CONTENT);
        }

        continueShopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes the hosting activity rather than popping only this fragment, so the
                // user leaves the whole customization flow.
                if (AppUtils.isActivityAlive(activity))
                    activity.finish();
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        sharedPreferences = activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getMenuResId() {
        return R.menu.my;
    }

    @Override
    protected boolean hasHomeButton() {
        return false;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    /**
     * Unlike the landing page, this page is full screen with the action bar hidden and no home
     * button.
     */
    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected boolean isFilterPage() {
        return false;
    }

    @Override
    protected boolean isActionBarVisible() {
        return false;
    }

    @Override
    protected AnalyticsPage getAnalyticsScreen() {
        return AnalyticsPage.CustomizationThankYouPage;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Hides the wishlist action in the menu from R.menu.my before the base class prepares the
        // rest.
        menu.findItem(R.id.action_wishlist).setVisible(false);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);
    }

    @Override
    protected HashMap<String, String> getAnalyticsParams() {
        HashMap<String, String> segParams = new HashMap<>();
        segParams.put("CurrentPage", "CustomizationThankYouPage");
        segParams.put(activity.getResources().getString(R.string.segment_sitewide_currency_string), null);
        return segParams;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customization_thank_you_page;
    }

    @Override
    protected int getShimmerLayoutId() {
        return 0;
    }

    @Override
    protected int getShimmerItemLayout() {
        return 0;
    }

    @Override
    protected int getShimmerItemCount() {
        return 0;
    }

    @Override
    protected String getShimmerLayoutType() {
        return null;
    }

    @Override
    protected String getPageKey() {
        return "CustomizationThankYouPageFragment";
    }
}
