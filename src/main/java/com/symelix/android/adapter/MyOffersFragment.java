/*
 * Shows the user's available offers. Once the view is created, it binds the recycler and progress
 * views, requests the cart coupon data and hands the response to OffersAdapter. When there is no
 * network, it shows a prompt whose retry calls loadOffers again. The response is stored in
 * couponModel before showOffers runs, so trackOffersView can read reward totals from it when it
 * sends the page-view event. releaseViews drops the views, the callback and the retry listener
 * when the view or fragment is destroyed, and the callbacks check for those released views before
 * touching them.
 */
package com.symelix.android.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.Fragments.BaseFragment;
import com.symelix.android.Interface.RefreshListener;
import com.symelix.android.R;
import com.symelix.android.Utils.ApiRequests;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.NetworkUtils;
import com.symelix.android.activity.CLBaseActivity;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.analytics.AnalyticsTracker;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.models.Coupons.CartCouponModel;
import com.symelix.android.models.Coupons.Offer;
import com.symelix.android.mvvm.util.helpers.UserPreferences;

import java.util.HashMap;

import retrofit2.Response;

public class MyOffersFragment extends BaseFragment {

    /**
     * Shown while the request runs and hidden on each callback outcome; it is null once
     * releaseViews has run, which the callbacks test for.
     */
    private LinearLayout progressLayout;
    private RecyclerView offersRecycler;
    RefreshListener loginListener;
    /**
     * Last successful response. trackOffersView reads it, so it must be set before showOffers is
     * called.
     */
    CartCouponModel couponModel;
    /**
     * Held in a field so releaseViews can drop it along with the views.
     */
    ApiRequests.ResponseCallback loadCallback;

    /**
     * Either starts the request or, when offline, registers a retry. Each offline attempt replaces
     * loginListener with a new listener that calls this method again.
     */
    private void loadOffers() {
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            progressLayout.setVisibility(View.VISIBLE);

            loadCallback = new ApiRequests.ResponseCallback() {
                @Override
                public void onFailure(Throwable t) {
                    // Each callback returns early once the fragment is unavailable or its views
                    // are released.
                    if (AppUtils.isFragmentUnavailable(getActivity(), MyOffersFragment.this) || progressLayout == null) return;
                    progressLayout.setVisibility(View.GONE);
                }

                @Override
                public void onError(Response response, retrofit2.Call error) {
                    if (AppUtils.isFragmentUnavailable(getActivity(), MyOffersFragment.this) || progressLayout == null) return;
                    progressLayout.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(Response response) {
                    if (AppUtils.isFragmentUnavailable(getActivity(), MyOffersFragment.this) || progressLayout == null) return;

                    if (response.body() != null) {
                        // Stored first because showOffers calls trackOffersView, which reads
                        // couponModel rather than its own argument.
                        couponModel = (CartCouponModel) response.body();
                        showOffers((CartCouponModel) response.body());
                    }

                    progressLayout.setVisibility(View.GONE);
                }
            };

            // The stored preference falls back to "0" when nothing is saved, and the current
            // locale is sent with it.
            ApiRequests.applyCartCoupon(loadCallback,
                    AppUtils.getStoredPref(getActivity(), UserPreferences.Companion.getInstance().getPrefKey(), "0"),
                    AppUtils.getLocale(getContext()));

        } else {
            loginListener = new RefreshListener() {
                @Override
                public void onRefresh() {
                    loadOffers();
                }
            };
            AppUtils.showNetworkPrompt(getActivity(), loginListener);
        }
    }

    /**
     * Runs from both onDestroyView and onDestroy. The null check on offersRecycler makes the
     * second call do nothing, since the first call already cleared it. Clearing the adapter drops
     * its offer list before the recycler lets go of the adapter.
     */
    private void releaseViews() {
        if (offersRecycler != null) {
            RecyclerView.Adapter adapter = offersRecycler.getAdapter();
            if (adapter instanceof OffersAdapter) {
                ((OffersAdapter) adapter).clear();
            }
            offersRecycler.setAdapter(null);
            offersRecycler = null;
            loadCallback = null;
            progressLayout = null;
            loginListener = null;
        }
    }

    /**
     * Counts coupons for analytics, then sets a new adapter over the whole offers list, including
     * widgets that are not coupons. Example: offers [rewards, coupons with 3 entries, coupons with
     * 5] give a count of "3".
     */
    private void showOffers(CartCouponModel model) {
        int couponsCount = 0;
        // only the first "coupons" widget is counted
        if (model != null && model.offers != null) {
            for (Offer offer : model.offers) {
                if (offer != null && offer.list != null && "coupons".equals(offer.widgetType)) {
                    couponsCount = offer.list.size();
                    break;
                }
            }
        }
        trackOffersView(String.valueOf(couponsCount));

        // offersRecycler is not null-checked here. onSuccess only gets this far while
        // progressLayout is still set, and releaseViews clears both together.
        if (model != null)
            offersRecycler.setAdapter(new OffersAdapter(getActivity(), model.offers));
    }

    private void bindViews(View view) {
        offersRecycler = view.findViewById(R.id.recycler_view_my_offers);
        progressLayout = view.findViewById(R.id.ll_progress);
    }

    /**
     * Builds the page-view properties and sends them only when couponModel has an offers list;
     * otherwise nothing is tracked. An empty email is reported as "NA". When several widgets have
     * type "rewards" (any case), the last one's rewards_total wins, because each put replaces the
     * previous value.
     */
    private void trackOffersView(String count) {
        HashMap<String, Object> params = new HashMap<>();
        String email = UserPreferences.Companion.getInstance().getEmail();
        params.put("LDP_EmailID", email.equals("") ? "NA" : email);
        params.put("LDP_loggedIn", AppUtils.isLoginStatusZero() ? "No" : "Yes");
        params.put("LDP_NoofCodesAvaialble", count);
        if (couponModel != null && couponModel.offers != null) {
            for (int i = 0; i < couponModel.offers.size(); i++) {
                if (couponModel.offers.get(i).widgetType != null && couponModel.offers.get(i).widgetType.equalsIgnoreCase("rewards"))
                    params.put("XCL_RewardAmount", couponModel.offers.get(i).rewards_total);
            }
            AnalyticsTracker.trackEventWithProperties(getActivity(), new TrackingEvent(AnalyticsEvent.OfferPage_ViewPage, params), "LDP", "Offers Page");
        }
    }

    /**
     * Casts the host to CLBaseActivity, so this fragment needs that activity type. The layout is
     * inflated here directly, while getLayoutId below returns 0.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ((CLBaseActivity) getActivity()).getTitleLayoutParams();
        ((CLBaseActivity) getActivity()).noopSetter(View.GONE);
        return inflater.inflate(R.layout.fragment_my_offers, container, false);
    }


    @Override
    protected int getLayoutId() {
        return 0;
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
        return "isMyOffersFragment";
    }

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
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected boolean hasHomeButton() {
        return false;
    }

    @Override
    protected String getTitle() {
        return "My Offers";
    }

    @Override
    protected int getMenuResId() {
        return 0;
    }

    @Override
    protected AnalyticsPage getAnalyticsScreen() {
        return AnalyticsPage.MY_OFFERS;
    }

    @Override
    protected HashMap<String, String> getAnalyticsParams() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Views are released before the superclass tears down the view.
        releaseViews();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseViews();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before loadOffers, which shows progressLayout straight away.
        bindViews(view);
        loadOffers();
    }
}
