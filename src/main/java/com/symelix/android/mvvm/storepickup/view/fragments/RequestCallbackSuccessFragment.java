/*
 * Shows the result of a successful call-back request. The heading and subheading come from the
 * "title" and "subTitle" arguments that RequestCallbackFragment sets. The views are bound before
 * the texts are filled, and both happen before the base class's onViewCreated. The
 * continue-shopping button records a continue-shopping event and opens the home page.
 */
package com.symelix.android.mvvm.storepickup.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.symelix.android.Fragments.BaseFragment;
import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.mvvm.util.repos.AnalyticsRepository;

import java.util.HashMap;

public class RequestCallbackSuccessFragment extends BaseFragment {

    TextView headingText, subHeadingText;

    private void populateTexts() {
        // getArguments() is used without a null check, so this screen must be opened with
        // arguments. A missing key leaves that text view empty.
        Bundle arguments = getArguments();

        String heading = arguments.getString("title");

        String subHeading = arguments.getString("subTitle");

        headingText.setText(heading);
        subHeadingText.setText(subHeading);

    }

    private void bindViews(View view) {
        headingText = view.findViewById(R.id.heading_tv);
        subHeadingText = view.findViewById(R.id.sub_heading_tv);
        AppCompatButton continueShopping = view.findViewById(R.id.continue_shopping);
        // The button's click arrives in this fragment's onClick, which checks the
        // continue_shopping id.
        continueShopping.setOnClickListener(this);

        AppUtils.setLightTypeface(subHeadingText);
        AppUtils.setDefaultTypeface(headingText);


    }

    @Override
    protected String getTitle() {
        return "Request a call back";
    }

    protected int getEmptyViewId() {
        return 0;
    }

    protected String getSubtitle() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.request_callback_success_lyt;
    }

    @Override
    protected boolean isActionBarVisible() {
        return false;
    }

    @Override
    protected int getMenuResId() {
        return 0;
    }

    protected int getNavIconId() {
        return 0;
    }

    protected int getPageStyle() {
        return 0;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    protected boolean hasBottomBar() {
        return false;
    }

    protected HashMap<String, String> getExtraParams() {
        return null;
    }

    @Override
    protected AnalyticsPage getAnalyticsScreen() {
        return AnalyticsPage.REQUEST_FAST_DELIVERY_SUCCESS_PAGE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected String getPageKey() {
        // This matches the tag RequestCallbackFragment uses when it shows this screen.
        return "successFastDeliveryFragment";
    }

    protected boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.continue_shopping) {
            // The analytics repository is fetched with the application context rather than the
            // activity.
            AnalyticsRepository.getInstance(getActivity().getApplicationContext()).trackContinueShopping();
            AppUtils.openHomePage(getActivity());
        }
        // The base class's onClick also runs after the home page is opened.
        super.onClick(v);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        bindViews(view);

        populateTexts();
        super.onViewCreated(view, savedInstanceState);

    }
}
