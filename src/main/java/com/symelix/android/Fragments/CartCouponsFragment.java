/*
 * Lets the user pick or type a coupon for the current cart and apply it through the API. After the
 * view is bound, onActivityCreated either builds a CouponAdapter2 straight from fragment arguments
 * when AppUtils.isLoginStatusZero holds, or calls loadCoupons, which fetches the cart's coupons
 * and installs an adapter from the response. Tapping the apply text runs applyTypedCoupon, which
 * reads the chosen card or the typed code from the adapter and calls applyCartCoupon. When the
 * reply has a true status, the fragment tracks the event, pops itself off the back stack and asks
 * ShoppingCartActivity to refresh the cart. Each network call checks connectivity first and, when
 * offline, shows a prompt whose retry runs the same call again.
 */
package com.symelix.android.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.Interface.RefreshListener;
import com.symelix.android.Utils.ApiRequests;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.NetworkUtils;
import com.symelix.android.activity.CLBaseActivity;
import com.symelix.android.activity.ShoppingCartActivity;
import com.symelix.android.adapter.CouponAdapter2;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.analytics.AnalyticsTracker;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.mvvm.util.helpers.UserPreferences;
import com.symelix.android.models.Coupons.CartCouponModel;
import com.symelix.android.models.cartModel.CartInfoModel;

import java.util.HashMap;

import retrofit2.Response;
import retrofit2.Call;

public class CartCouponsFragment extends BaseFragment {

    private RecyclerView couponsList;
    private TextView applyText;
    private LinearLayout progressLayout;
    /**
     * Held in fields, as well as being passed to ApiRequests and AppUtils, so that clearViews can
     * release them on destroy.
     */
    ApiRequests.ResponseCallback couponCallback;
    ApiRequests.ResponseCallback<CartInfoModel> cartCallback;
    RefreshListener couponRetry;
    RefreshListener cartRetry;

    /**
     * Clears the adapter's own data before detaching it from the RecyclerView, then nulls the
     * views, callbacks and retry listeners; it dereferences couponsList, so bindViews must have
     * run.
     */
    private void clearViews () {
        RecyclerView.Adapter adapter = couponsList.getAdapter();
        if (adapter instanceof CouponAdapter2) {
            ((CouponAdapter2)adapter).clear();
        }
        couponsList.setAdapter(null);
        couponCallback = null;
        cartCallback = null;
        couponsList = null;
        applyText = null;
        progressLayout = null;
        couponRetry = null;
        cartRetry= null;
    }

    private void loadCoupons() {
        // Captured once here; every callback below uses this same activity for the availability
        // check, toasts and error tracking.
        FragmentActivity activity = getActivity();
        if (NetworkUtils.isNetworkAvailable(activity)) {
            ApiRequests.fetchCartCoupon(couponCallback = new ApiRequests.ResponseCallback() {
                @Override
                public void onFailure(Throwable t) {
                    // Each callback returns early when the fragment is unavailable, before it
                    // touches progressLayout, which clearViews nulls on destroy.
                    if (AppUtils.isFragmentUnavailable(activity, CartCouponsFragment.this))
                        return;
                    progressLayout.setVisibility(View.GONE);
                }

                @Override
                public void onError(Response response, Call call) {
                    if (AppUtils.isFragmentUnavailable(activity, CartCouponsFragment.this))
                        return;
                    progressLayout.setVisibility(View.GONE);
                    // The error body is turned into a message and reported through
                    // trackNegativeToast with the request URL; applyCartCoupon makes the same call
                    // but passes true as the last flag.
                    String msg = AppUtils.extractErrorMessage(activity, response.errorBody());
                    AppUtils.trackNegativeToast("", response.code(), activity, msg, "Cart" , call.request().url().toString(), false, false);
                }

                @Override
                public void onSuccess(Response response) {
                    if (AppUtils.isFragmentUnavailable(activity, CartCouponsFragment.this))
                        return;
                    // With a null body no adapter is set, and only the progress layout is hidden.
                    if (response.body() != null)
                        showAppliedCoupon((CartCouponModel)response.body());
                    progressLayout.setVisibility(View.GONE);
                }
            }, UserPreferences.Companion.getInstance().getCartId());
        } else {
            // The retry calls loadCoupons again, which checks connectivity again, so each retry
            // while offline shows a new prompt.
            AppUtils.showNetworkPrompt(activity, couponRetry = new RefreshListener() {
                @Override
                public void onRefresh() {
                    loadCoupons();
                }
            });
        }
    }

    /**
     * The request sends only couponCode; successCode goes only to analytics, and selfTyped picks
     * the coupon type label and the stored preference. applyTypedCoupon passes the same string for
     * couponCode and successCode.
     */
    private void applyCartCoupon(final String couponCode, final String successCode,
                                 final boolean selfTyped) {
        FragmentActivity activity = getActivity();
        if (NetworkUtils.isNetworkAvailable(activity)) {
            ApiRequests.applyCouponToCart(cartCallback = new ApiRequests.ResponseCallback<CartInfoModel>() {
                @Override
                public void onFailure(Throwable t) {
                    if (AppUtils.isFragmentUnavailable(activity, CartCouponsFragment.this))
                        return;
                    progressLayout.setVisibility(View.GONE);
                }

                @Override
                public void onError(Response<CartInfoModel> response, Call call) {
                    if (AppUtils.isFragmentUnavailable(activity, CartCouponsFragment.this))
                        return;
                    AppUtils.handleCartDeleteResponse(activity, response.errorBody(), "", response.code());
                    progressLayout.setVisibility(View.GONE);
                    String msg = AppUtils.extractErrorMessage(activity, response.errorBody());
                    AppUtils.trackNegativeToast("", response.code(), activity, msg, "Cart" , call.request().url().toString(), false, true);
                }

                @Override
                public void onSuccess(Response<CartInfoModel> response) {
                    if (AppUtils.isFragmentUnavailable(activity, CartCouponsFragment.this))
                        return;
                    CartInfoModel model = response.body();
                    // status.code acts as the success flag: true leads to tracking, a toast with
                    // the server message or the coupon_applied fallback, and leaving the screen;
                    // false with a body shows the server message or coupon_not_applied and keeps
                    // the screen open.
                    if (model != null && model.status != null && model.status.code) {
                        trackCouponApplied(successCode, selfTyped);
                        if (model != null && model.status != null && model.status.message != null) {
                            AppUtils.showShortToast(model.status.message, activity);
                        } else {
                            AppUtils.showShortToast(getString(R.string.coupon_applied), activity);
                        }
                        // Stores the negation of selfTyped, so a typed code saves false and a
                        // chosen card saves true.
                        AppUtils.saveBooleanPref(activity, "key_coupon_code_entered_manually", !selfTyped);
                        progressLayout.setVisibility(View.GONE);
                        // Popping the back stack first returns the user to the cart, which is then
                        // refreshed; the cast requires the host to be ShoppingCartActivity.
                        activity.getSupportFragmentManager().popBackStack();
                        ((ShoppingCartActivity) activity).refreshCartFragment();
                    } else if (model != null) {
                        if (model != null && model.status != null && model.status.message != null) {
                            AppUtils.showShortToast(model.status.message, activity);
                        } else {
                            AppUtils.showShortToast(getString(R.string.coupon_not_applied), activity);
                        }
                        progressLayout.setVisibility(View.GONE);
                    }
                }
            }, UserPreferences.Companion.getInstance().getCartId(), couponCode);
        } else {
            AppUtils.showNetworkPrompt(activity, cartRetry = new RefreshListener() {
                @Override
                public void onRefresh() {
                    applyCartCoupon(couponCode, successCode, selfTyped);
                }
            });
        }
    }

    /**
     * Registers the fragment as the apply text's click listener, which the onClick override below
     * handles.
     */
    private void bindViews(View rootView) {
        couponsList = rootView.findViewById(R.id.rv_cart_coupons);
        applyText = rootView.findViewById(R.id.tv_apply);
        progressLayout = rootView.findViewById(R.id.ll_progress);
        AppUtils.setDefaultTypeface(applyText);
        applyText.setOnClickListener(this);
    }

    private void trackCouponApplied(String code, boolean isTyped) {
        // Builds the CHK_ properties: an empty stored email is sent as NA, a login status of zero
        // maps to No, and isTyped selects SelfTyped over Card.
        HashMap<String, Object> dataMap = new HashMap<>();
        String userEmail = UserPreferences.Companion.getInstance().getEmail();
        dataMap.put("CHK_EmailID", userEmail.equals("") ? "NA" : userEmail);
        dataMap.put("CHK_loggedIn", AppUtils.isLoginStatusZero() ? "No" : "Yes");
        dataMap.put("CHK_SuccessCode", code);
        dataMap.put("CHK_CouponType", isTyped ? "SelfTyped" : "Card");
        AnalyticsTracker.trackEventWithProperties(getActivity(), new
                TrackingEvent(AnalyticsEvent.AppliedCouponCode, dataMap)
                , "CHK", "Coupons Page");
    }

    /**
     * Shows the progress layout, then picks a code. If the adapter reports an applicable index,
     * the code comes from that card's view holder, and any non-blank typed text overrides it. With
     * no index, typed text is used only when the login status is zero. An empty result hides the
     * progress layout without sending a request.
     */
    public void applyTypedCoupon() {
        progressLayout.setVisibility(View.VISIBLE);
        CouponAdapter2 adapter = (CouponAdapter2) couponsList.getAdapter();
        int selectedCouponIndex = adapter != null ? adapter.findApplicableIndex() : -1;
        String code = "";
        boolean typed = true;
        if (selectedCouponIndex != -1) {
            int firstPosition = 1;
            // The adapter index is shifted by firstPosition, so an applicable index of 2 reads the
            // holder at adapter position 3.
            RecyclerView.ViewHolder viewHolder = couponsList.findViewHolderForAdapterPosition(selectedCouponIndex + firstPosition);
            // findViewHolderForAdapterPosition returns null for a row that is not laid out; code
            // then stays empty unless text was typed, and typed stays true.
            if (viewHolder instanceof CouponAdapter2.OffersViewHolder) {
                code = ((CouponAdapter2.OffersViewHolder) viewHolder).getAppliedCode();
                typed = false;
            }
            if (adapter.couponCodeEditText != null) {
                String typedCode = adapter.couponCodeEditText.getText().toString();
                if (AppUtils.isNotBlank(typedCode)) {
                    code = typedCode;
                    typed = true;
                }
            }
        } else if (AppUtils.isLoginStatusZero()) {
            if (adapter.couponCodeEditText != null) {
                String typedCode = adapter.couponCodeEditText.getText().toString();
                if (AppUtils.isNotBlank(typedCode)) {
                    code = typedCode;
                }
            }
        }
        // The same string is passed as both couponCode and successCode.
        if (code.length() > 0)
            applyCartCoupon(code, code, typed);
        else
            progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Stays visible until an adapter is set; on the login-status-zero path the adapter is
        // built at once from the arguments, so it is hidden right away.
        progressLayout.setVisibility(View.VISIBLE);
        if (AppUtils.isLoginStatusZero()) {
            String couponImgUrl = "", couponCode = "", couponMsg = "";
            // Each argument falls back to an empty string when it is absent.
            if (getArguments() != null) {
               if (getArguments().getString("coupon_banner_img") != null)
                   couponImgUrl = getArguments().getString("coupon_banner_img");
               if (getArguments().getString("coupon_applied_code") != null)
                   couponCode = getArguments().getString("coupon_applied_code");
               if (getArguments().getString("coupon_applied_msg") != null)
                   couponMsg = getArguments().getString("coupon_applied_msg");
            }
            couponsList.setAdapter(new CouponAdapter2(getActivity(), applyText, couponImgUrl,
                    couponCode, couponMsg));
            progressLayout.setVisibility(View.GONE);
        } else {
            loadCoupons();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_apply:
                applyTypedCoupon();
                break;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((CLBaseActivity)getActivity()).prepareFragmentContainer();
        View rootView = inflater.inflate(R.layout.fragment_cart_coupons, container, false);
        bindViews(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearViews();
    }

    /**
     * Replaces any existing adapter with one built from the server model.
     */
    private void showAppliedCoupon(CartCouponModel model) {
        couponsList.setAdapter(new CouponAdapter2(getActivity(), applyText, model));
    }

    /**
     * Returns 0 because onCreateView inflates fragment_cart_coupons directly.
     */
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected String getTitle() {
        return "Coupons";
    }

    protected String getSubtitle() {
        return null;
    }

    protected String getTagName() {
        return "isCartCouponsFragment";
    }

    protected boolean showHeader() {
        return true;
    }

    protected boolean showFooter() {
        return false;
    }

    protected boolean showBackButton() {
        return false;
    }

    protected boolean showToolbar() {
        return true;
    }

    protected int getRequiredMode() {
        return 0;
    }

    protected int getHeaderMode() {
        return 0;
    }

    protected int getFooterMode() {
        return 0;
    }

    @Override
    protected int getMenuResId() {
        return 0;
    }

    protected boolean isBottomSheet() {
        return false;
    }

    @Override
    protected AnalyticsPage getAnalyticsScreen() {
        return AnalyticsPage.COUPONS_PAGE;
    }

    @Override
    protected HashMap<String, String> getAnalyticsParams() {
        return null;
    }
}
