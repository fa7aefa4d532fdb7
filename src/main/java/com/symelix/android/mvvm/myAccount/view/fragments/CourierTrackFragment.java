/*
 * Shows a courier tracking page inside a WebView, with the URL and courier name passed as
 * arguments by `newInstance`. `onCreate` reads the arguments and pushes a title onto the parent
 * container, and `onDestroy` removes the same title, so both must work out the same string. The
 * view is bound in `onCreateView` and loading starts in `onViewCreated`. A non-cancelable progress
 * dialog covers each page load until `onPageFinished`, and `onDestroyView` stops loading and
 * dismisses the dialog.
 */
package com.symelix.android.mvvm.myAccount.view.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.symelix.android.Fragments.ScreenTrackingFragment;
import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.analytics.AnalyticsPage;

public class CourierTrackFragment extends ScreenTrackingFragment {

    private WebView webView;
    private String awbUrl;
    private String courierName;
    private ProgressDialog progressDialog;

    /**
     * This must run after `bindViews`, since it uses `webView`. Because the dialog cannot be
     * cancelled, the user waits until the page finishes.
     */
    private void loadTrackingPage() {
        progressDialog = ProgressDialog.show(getContext(), "Loading", "Please wait...", true);
        progressDialog.setCancelable(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(false);
        webView.getSettings().setAllowFileAccess(false);
        // Overview mode together with a wide viewport zooms the page out so its full width fits
        // the screen.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                progressDialog.show();
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // This runs once per finished page, matching the `show()` in
                // `shouldOverrideUrlLoading`.
                progressDialog.dismiss();
            }
        });
        webView.loadUrl(awbUrl);
    }

    public static CourierTrackFragment newInstance(String awb, String courierName) {
        Bundle args = new Bundle();
        // These keys must match the ones read in `onCreate`.
        args.putString("awb_url", awb);
        args.putString("courier_name", courierName);
        CourierTrackFragment fragment = new CourierTrackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing value leaves the field null, and for courierName that makes the title fall
        // back to "Tracking".
        if (getArguments() != null) {
            if (getArguments().getString("awb_url") != null) {
                awbUrl = getArguments().getString("awb_url");
            }
            if (getArguments().getString("courier_name") != null) {
                courierName = getArguments().getString("courier_name");
            }
        }
        // The cast requires the parent to be a MyOrdersContainerFragment; any other parent type
        // throws ClassCastException.
        if (getParentFragment() != null) {
            if (AppUtils.isNotBlank(courierName)) {
                ((MyOrdersContainerFragment) getParentFragment()).addScreenTitle(courierName);
            } else {
                ((MyOrdersContainerFragment) getParentFragment()).addScreenTitle("Tracking");
            }
        }
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_courier_track_layout, container, false);
        bindViews(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The load is stopped and the dialog dismissed before `super`, so no dialog stays on
        // screen after the view is gone.
        if (webView != null) {
            webView.stopLoading();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This must remove exactly the string added in `onCreate`, which is the courier name or
        // "Tracking".
        if (getParentFragment() != null) {
            if (AppUtils.isNotBlank(courierName)) {
                ((MyOrdersContainerFragment) getParentFragment()).removeScreenTitle(courierName);
            } else {
                ((MyOrdersContainerFragment) getParentFragment()).removeScreenTitle("Tracking");
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadTrackingPage();
    }

    private void bindViews(View rootView) {
        webView = rootView.findViewById(R.id.courier_webview);
    }

    @Override
    protected AnalyticsPage getAnalyticsScreen() {
        return AnalyticsPage.COURIER_TRACK_PAGE;
    }

}
