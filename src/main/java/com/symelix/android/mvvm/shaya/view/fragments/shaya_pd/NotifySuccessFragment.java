/*
 * Shows the message that NotifyMeFragment passes in after a successful notify request, with a
 * close button and a continue-shopping link. onCreateView reads the message from the arguments,
 * binds and styles the views, fills in the text, and hides the toolbar and bottom navigation. Both
 * controls and the back press leave through popBackStackTwice.
 */
package com.symelix.android.mvvm.shaya.view.fragments.shaya_pd;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.activity.CLBaseActivity;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.Fragments.ScreenTrackingFragment;

public class NotifySuccessFragment extends ScreenTrackingFragment implements View.OnClickListener {

    // Views

    private AppCompatImageView closeButton;
    private AppCompatTextView titleView;

    private AppCompatTextView successMessageView;
    private AppCompatTextView continueShoppingView;

    // Arguments

    private String message;

    private void bindViews(View view) {
        closeButton = view.findViewById(R.id.iv_back_top);

        titleView = view.findViewById(R.id.notify_me_title);
        successMessageView = view.findViewById(R.id.notify_success_msg_tv);
        continueShoppingView = view.findViewById(R.id.continue_shopping);

        AppUtils.setDefaultTypeface(titleView);
        AppUtils.setDefaultTypeface(continueShoppingView);
        AppUtils.setLightTypeface(successMessageView);

        closeButton.setOnClickListener(this);
        continueShoppingView.setOnClickListener(this);
    }

    public static NotifySuccessFragment newInstance(String message) {
        NotifySuccessFragment fragment = new NotifySuccessFragment();
        Bundle args = new Bundle();
        // Stored under "msg", the key readArguments reads. A null message leaves the text view
        // empty.
        args.putString("msg", message);
        fragment.setArguments(args);
        return fragment;
    }

    private void readArguments(Bundle arguments) {
        if (arguments != null) {
            message = arguments.getString("msg");
        }
    }

    @Override
    public void onClick(View v) {
        // Both the close button and continue shopping leave the same way.
        switch (v.getId()) {
            case R.id.iv_back_top:
                popBackStackTwice();
                break;
            case R.id.continue_shopping:
                popBackStackTwice();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shaya_pd_notify_me_success, container, false);
        readArguments(getArguments());
        bindViews(view);
        // Needs message from readArguments and successMessageView from bindViews, so it must run
        // after both.
        showMessage();
        ((CLBaseActivity) getActivity()).hideToolbar();
        ((CLBaseActivity) getActivity()).setBottomNavVisible(false);
        return view;
    }

    /**
     * popBackStack is asynchronous, so both requests are queued and run later in order. Each one
     * removes whatever entry is on top at that moment.
     */
    private void popBackStackTwice() {
        for (int i = 0; i < 2; i++) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    private void showMessage() {
        successMessageView.setText(message);
    }


    @Override
    protected AnalyticsPage getAnalyticsScreen() {
        return AnalyticsPage.SHAYA_NOTIFY_ME_SUCCESS_PAGE;
    }

    /**
     * Back press leaves exactly as the two buttons do.
     */
    public void onBackPressed() {
        popBackStackTwice();
    }

}
