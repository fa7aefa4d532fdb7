/*
 * On every resume, casts the hosting activity to CLBaseActivity and passes it the page name of the
 * AnalyticsPage that the subclass returns from getAnalyticsScreen.
 */
package com.symelix.android.Fragments;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.symelix.android.activity.CLBaseActivity;
import com.symelix.android.analytics.AnalyticsPage;

/**
 * Base fragment that reports its analytics page to the hosting activity
 * whenever the fragment is resumed.
 */
@Deprecated
public abstract class ScreenTrackingFragment extends Fragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateScreenTracking();
    }

    private void updateScreenTracking() {
        // The cast has no type check, so the host activity must be a CLBaseActivity, and
        // getAnalyticsScreen must return a page here.
        CLBaseActivity clBaseActivity = (CLBaseActivity) getActivity();
        clBaseActivity.setPageType(getAnalyticsScreen().getPageName());
    }

    @Nullable
    protected abstract AnalyticsPage getAnalyticsScreen();
}
