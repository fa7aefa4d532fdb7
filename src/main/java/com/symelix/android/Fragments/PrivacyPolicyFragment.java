/*
 * Fetches the privacy policy from the backend and renders it as a column of inflated rows inside
 * policyContainer. Each section gets a header row when its header is not blank, then one row per
 * detail line, with the bullet shown or hidden per line. When the fromSplash argument is true, the
 * shipping, search and wishlist menu items are hidden. That check runs in both onViewCreated and
 * onPrepareOptionsMenu, because the items are found only once the menu is prepared. Without
 * network, a prompt lets the user retry the whole load.
 */
package com.symelix.android.Fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.symelix.android.R;
import com.symelix.android.Interface.RefreshListener;
import com.symelix.android.Utils.ApiRequests;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.NetworkUtils;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.models.LandingPageModel.PrivacyPolicyPageResponse;
import com.symelix.android.models.NewHomePageModel.PolicyContent;
import com.symelix.android.models.NewHomePageModel.PolicyContentDetail;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class PrivacyPolicyFragment extends BaseFragment {

    private LinearLayout policyContainer;
    private MenuItem shippingItem;
    private MenuItem searchItem;
    private MenuItem wishlistItem;

    /**
     * The activity is captured once and checked again inside each callback, because the response
     * can arrive after the page was left.
     */
    private void loadPrivacyPolicy() {
        final FragmentActivity activity = getActivity();

        if (!AppUtils.isActivityAlive(activity)) {
            return;
        }
        if (NetworkUtils.isNetworkAvailable(activity)) {
            ApiRequests.fetchPrivacyPolicy(new ApiRequests.ResponseCallback<PrivacyPolicyPageResponse>() {
                @Override
                public void onError(Response<PrivacyPolicyPageResponse> response, Call call) {
                    if (!AppUtils.isActivityAlive(activity)) {
                        return;
                    }
                    AppUtils.showShortToast(activity.getString(R.string.something_wrong), activity);
                }

                @Override
                public void onSuccess(Response<PrivacyPolicyPageResponse> response) {
                    if (!AppUtils.isActivityAlive(activity)) {
                        return;
                    }
                    // populatePolicy returns early for a null body, so an empty response adds no
                    // rows.
                    populatePolicy(response.body());
                }

                @Override
                public void onFailure(Throwable t) {
                }
            });
        } else {
            AppUtils.showNetworkPrompt(activity, new RefreshListener() {
                @Override
                public void onRefresh() {
                    loadPrivacyPolicy();
                }
            });
        }
    }

    /**
     * shippingItem stays null until onPrepareOptionsMenu runs, so a call from onViewCreated before
     * then does nothing; only shippingItem is checked, so the three lookups are expected to
     * succeed together.
     */
    private void hideMenuItems() {
        if (shippingItem == null) {
            return;
        }
        shippingItem.setVisible(false);
        searchItem.setVisible(false);
        wishlistItem.setVisible(false);
    }

    /**
     * Rows are appended to whatever policyContainer already holds, so each successful load adds a
     * full copy of the content.
     */
    private void populatePolicy(PrivacyPolicyPageResponse response) {
        Activity activity = getActivity();

        if ((response == null) || !AppUtils.isActivityAlive(activity)) {
            return;
        }
        for (PolicyContent policyContent : response.getContents()) {
            // A section whose header is blank adds no header row but still adds its detail rows.
            if (AppUtils.isNotBlank(policyContent.getHeader())) {
                // Header rows reuse the dialog item layout with the bullet hidden and the default
                // typeface.
                View headerItem = activity.getLayoutInflater().inflate(R.layout.emi_dialog_item, null);
                headerItem.findViewById(R.id.img_bullet).setVisibility(View.GONE);
                TextView tvDetail = (TextView) headerItem.findViewById(R.id.tv_detail);
                AppUtils.setDefaultTypeface(tvDetail);
                tvDetail.setText(policyContent.getHeader());
                policyContainer.addView(headerItem);
            }
            // A section with null details adds its header only.
            if (policyContent.getDetails() != null) {
                for (PolicyContentDetail policyContentDetail : policyContent.getDetails()) {
                    View listItem = activity.getLayoutInflater().inflate(R.layout.emi_dialog_item, null);
                    // The bullet is set both ways on each row, so the visibility never depends on
                    // the layout's default.
                    if (policyContentDetail.getHasBullet()) {
                        listItem.findViewById(R.id.img_bullet).setVisibility(View.VISIBLE);
                    } else {
                        listItem.findViewById(R.id.img_bullet).setVisibility(View.GONE);
                    }
                    TextView tvDetail = (TextView) listItem.findViewById(R.id.tv_detail);
                    tvDetail.setText(policyContentDetail.getText());
                    AppUtils.setLightTypeface(tvDetail);
                    policyContainer.addView(listItem);
                }
            }
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        shippingItem = menu.findItem(R.id.action_shipping);
        searchItem = menu.findItem(R.id.action_search);
        wishlistItem = menu.findItem(R.id.action_wishlist);
        // getBoolean returns false when the key is absent, so the items stay visible unless
        // fromSplash is explicitly true.
        if (getArguments() != null) {
            boolean fromSplash = getArguments().getBoolean("fromSplash");
            if (fromSplash) {
                hideMenuItems();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        policyContainer = view.findViewById(R.id.lyt_policy_container);
        // The load starts before the menu check; the rows fill in whenever the response arrives.
        loadPrivacyPolicy();
        if (getArguments() != null) {
            boolean fromSplash = getArguments().getBoolean("fromSplash");
            if (fromSplash) {
                hideMenuItems();
            }
        }
    }

    @Override
    protected HashMap<String, String> getAnalyticsParams() {
        HashMap<String, String> eventTracking = new HashMap<String, String>();
        eventTracking.put("CurrentPage", "PrivacypolicyPage");
        eventTracking.put(getResources().getString(R.string.segment_sitewide_currency_string), null);
        return eventTracking;
    }

    protected int getFirstResId() {
        return 0;
    }

    protected int getSecondResId() {
        return 0;
    }

    protected int getThirdResId() {
        return 0;
    }

    protected String getSubtitle() {
        return null;
    }

    protected boolean showBackButton() {
        return true;
    }

    protected boolean showSearch() {
        return false;
    }

    protected boolean showCart() {
        return false;
    }

    protected boolean showHomeButton() {
        return true;
    }

    protected int getMenuRes() {
        return R.menu.my;
    }

    @Override
    protected AnalyticsPage getAnalyticsScreen() {
        return AnalyticsPage.PrivacyPolicyPage;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected boolean isRefreshEnabled() {
        return false;
    }

    protected String getToolbarTitle() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_privacy_policy;
    }
}
