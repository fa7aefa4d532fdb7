package com.symelix.android.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

import com.symelix.android.R;

/**
 * Root of the app's activities: sets the content view from getLayoutId (by default
 * getLayoutResId), keeps the current page name and the overlay view, and opens web pages.
 */
public class BaseActivity extends AppCompatActivity {
    protected AppCompatActivity activity;
    public String currentPageName;
    protected boolean isBackPressedOnce;
    private boolean currencyUpdated;

    protected int getLayoutResId() {
        return R.layout.cl_base_activity_layout;
    }

    protected int getLayoutId() {
        return getLayoutResId();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(getLayoutId());
    }

    public View getOverlayView() {
        return findViewById(R.id.overlay_view);
    }

    public String getCurrentPageName() {
        return currentPageName;
    }

    public void setCurrentPageName(String pageName) {
        currentPageName = pageName;
    }

    public boolean isCurrencyUpdated() {
        return currencyUpdated;
    }

    public void setCurrencyUpdated(boolean updated) {
        currencyUpdated = updated;
    }

    /**
     * Shows the url in a custom tab over this screen; the page supplies its own title.
     */
    public void openWebViewPage(String title, String url) {
        new CustomTabsIntent.Builder().setShowTitle(true).build().launchUrl(this, Uri.parse(url));
    }
}
