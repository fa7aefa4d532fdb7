package com.symelix.android.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.symelix.android.Fragments.BaseFragment;
import com.symelix.android.Interface.RefreshListener;
import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.mvvm.tah.tahCart.view.fragment.TahCartFragment;
import com.symelix.android.mvvm.util.helpers.AppPreferences;

import java.util.Map;

/**
 * The screen host below the toolbar: the fragment container, the overlay layout that fragments
 * put their own dialogs in, the cart overlay, the offline view, and the page names analytics reads.
 */
public class CLBaseActivity extends CLBaseToolbarActivity {
    /**
     * Set when the user changes locale or country; BaseFragment then redraws the menu flags.
     */
    public static boolean languageChanged;

    private boolean cartOverlayOpen;
    private boolean localeChanged;
    private boolean localeChangePending;
    private String pageType;
    private String referralPage;
    private RefreshListener offlineListener;

    public ViewGroup getOverlayLayout() {
        return findViewById(R.id.lyt_overlay);
    }

    public boolean isCartOverlayOpen() {
        return cartOverlayOpen;
    }

    /**
     * The listing reports its own cart overlay here (ListingFlowCollector); closing also hides the toolbar's.
     */
    public void setCartOverlayOpen(boolean open) {
        cartOverlayOpen = open;
        View overlay = findViewById(R.id.lyt_toolbar_overlay);
        if (overlay != null && !open) overlay.setVisibility(View.GONE);
    }

    /**
     * The toolbar's cart icon (BaseFragment.openCart) opens or closes its overlay: the checkout cart, opened as the
     * page's cart icon opens it (BaseFragment.openShipping), and in the Indian locale the try-at-home cart, each with
     * its count; a tap on the scrim closes it.
     */
    public void toggleCartOverlay() {
        View overlay = findViewById(R.id.lyt_toolbar_overlay);
        boolean open = overlay != null && overlay.getVisibility() != View.VISIBLE;
        setCartOverlayOpen(open);
        if (!open) return;
        AppPreferences prefs = AppPreferences.getExistingInstance();
        showCount(R.id.cart_item_count, prefs.getCartItemCount());
        showCount(R.id.tah_cart_item_count, prefs.getTahCartCountValue());
        View cartRow = (View) findViewById(R.id.lbl_cart_overlay).getParent(), tahRow = (View) findViewById(R.id.lbl_tah_cart_overlay).getParent();
        tahRow.setVisibility(com.symelix.android.mvvm.util.AppUtils.isNonIndianLocale() ? View.GONE : View.VISIBLE);
        overlay.setOnClickListener(v -> setCartOverlayOpen(false));
        cartRow.setOnClickListener(v -> {
            setCartOverlayOpen(false);
            Fragment page = getSupportFragmentManager().findFragmentById(R.id.container);
            if (page instanceof BaseFragment) ((BaseFragment) page).openShipping();
        });
        tahRow.setOnClickListener(v -> {
            setCartOverlayOpen(false);
            AppUtils.addFragment(this, R.id.container, new TahCartFragment(), R.anim.slide_in_right, R.anim.slide_out_left, 0, 0, "isTryAtHomeCartFragment");
        });
        overlay.setVisibility(View.VISIBLE);
    }

    private void showCount(int id, int count) {
        TextView badge = findViewById(id);
        badge.setText(String.valueOf(count));
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Back closes the toolbar's cart overlay first; true when it was shown.
     */
    public boolean closeCartOverlay() {
        View overlay = findViewById(R.id.lyt_toolbar_overlay);
        if (overlay == null || overlay.getVisibility() != View.VISIBLE) return false;
        setCartOverlayOpen(false);
        return true;
    }

    /**
     * Shows the offline view over the container; its retry button hides it and calls the listener.
     */
    public void showOfflineView(RefreshListener listener) {
        offlineListener = listener;
        View offline = findViewById(R.id.lyt_offline);
        if (offline == null) return;
        offline.setVisibility(View.VISIBLE);
        View retry = findViewById(R.id.btn_retry);
        if (retry != null) {
            retry.setOnClickListener(v -> {
                hideOfflineView();
                if (offlineListener != null) offlineListener.onRefresh();
            });
        }
    }

    public void hideOfflineView() {
        View offline = findViewById(R.id.lyt_offline);
        if (offline != null) offline.setVisibility(View.GONE);
    }

    /**
     * A paused fragment leaves no cart overlay open behind it.
     */
    public void onFragmentPaused() {
        if (cartOverlayOpen) setCartOverlayOpen(false);
    }

    /**
     * Readies the container for a new full-screen fragment: overlays closed, container shown.
     */
    public void prepareFragmentContainer() {
        hideOfflineView();
        setCartOverlayOpen(false);
        View container = findViewById(R.id.container);
        if (container != null) container.setVisibility(View.VISIBLE);
    }

    public boolean isLocaleChanged() {
        return localeChanged;
    }

    public void setLocaleChanged(boolean changed) {
        localeChanged = changed;
        if (changed) languageChanged = true;
    }

    public boolean isLocaleChangePending() {
        return localeChangePending;
    }

    public void setLocaleChangePending(boolean pending) {
        localeChangePending = pending;
    }

    /**
     * A grey root behind card pages, white otherwise.
     */
    public void setRootBackground(boolean grey) {
        View root = findViewById(R.id.container);
        if (root != null) root.setBackgroundColor(ContextCompat.getColor(this, grey ? R.color.lightgray : R.color.white));
    }

    public String getPageTitle() {
        return getToolbarTitle();
    }

    /**
     * The page analytics events are reported under: the tracked page type, else the current page.
     */
    public String getPageName() {
        return pageType != null ? pageType : getCurrentPageName();
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public String getReferralPage() {
        return referralPage;
    }

    public void setReferralPage(String referralPage) {
        this.referralPage = referralPage;
    }

    /**
     * Pages with their own top title hide the toolbar's.
     */
    public void setTopTitle() {
        setToolbarTitle("");
    }

    /**
     * Called with the engagement SDK's events; hosts that track them override it.
     */
    public void onNordaliaEvent(String event, Map map) {
    }

    /**
     * Fetches and activates the remote configuration, so the next screen reads current values.
     */
    public void refreshConfig() {
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
    }

    public void openAccountPage() {
        startActivity(mainActivityIntent("MyAccountFragment"));
    }

    public ViewGroup.LayoutParams getTitleLayoutParams() {
        return toolbarTitle == null ? null : toolbarTitle.getLayoutParams();
    }

    public void noopSetter(int visibility) {
    }

    /**
     * A toolbar over content with a badge gets the plain background, else the transparent one.
     */
    public void setToolbarBackground(Integer count) {
        if (toolbar == null) return;
        toolbar.setBackgroundColor(ContextCompat.getColor(this, count != null && count > 0 ? R.color.white : android.R.color.transparent));
    }
}
