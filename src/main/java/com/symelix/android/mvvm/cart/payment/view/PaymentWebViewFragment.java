package com.symelix.android.mvvm.cart.payment.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.symelix.android.Events.CriteoTracker;
import com.symelix.android.Events.RtbHandler;
import com.symelix.android.Fragments.BaseFragment;
import com.symelix.android.R;
import com.symelix.android.Utils.ApiRequests;
import com.symelix.android.Utils.AppConstants;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.NetworkUtils;
import com.symelix.android.activity.MainApplication;
import com.symelix.android.activity.ShoppingCartActivity;
import com.symelix.android.analytics.AnalyticsHelper;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.models.cartModel.CartInfoModel;
import com.symelix.android.models.cartModel.EncircleInfo;
import com.symelix.android.models.cartModel.NewCartItemModel;
import com.symelix.android.models.cartModel.OrderDetailsModel;
import com.symelix.android.models.cartModel.RewardInfoModel;
import com.symelix.android.models.paymentModel.PaymentDetailModel;
import com.symelix.android.mvvm.cart.payment.failure.view.PaymentFailureFragment;
import com.symelix.android.mvvm.thankyou.main.view.ThankYouFragment;
import com.symelix.android.mvvm.util.EventLogger;
import com.symelix.android.mvvm.util.helpers.AppPreferences;
import com.facebook.appevents.AppEventsLogger;

import java.math.BigDecimal;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Currency;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class PaymentWebViewFragment extends BaseFragment {

    /**
     * Supplies the gateway URL, optional form fields, return URL and the hash id used as the order
     * number. setupWebView and the success path use it without a null check.
     */
    private PaymentDetailModel paymentDetail;
    /**
     * Both onReceivedError and shouldOverrideUrlLoading can report the same result URL, and an SSL
     * error can also end the flow. This flag lets only the first of these run the success or
     * failure path. setupWebView clears it.
     */
    private boolean resultHandled;
    /**
     * Decides whether loadOrderDetails looks at the order's EncircleInfo, and is passed on to the
     * thank-you page.
     */
    private boolean encircleEnabled;
    /**
     * The genders go to putRewardParams. paymentType is sent as payment_type and CHK_PaymentMode,
     * and is passed to mapPaymentMethod.
     */
    private String billingGender, shippingGender, paymentType;
    /**
     * When exchangeOrderId is non-empty, trackOrderSuccess adds these fields and tags the payment
     * type and method with ",Exchange".
     */
    private String exchangeOrderId, exchangeItemSku, exchangeItemValue;
    /**
     * Source of the grand total, cart items and currency code for the purchase trackers.
     */
    private CartInfoModel cartInfo;
    /**
     * Shared analytics map taken from the arguments. onPaymentSuccess, showPaymentFailure and
     * trackOrderSuccess all change it in place.
     */
    private HashMap<String, Object> eventParams;
    private HashMap<String, String> pendingParams = new HashMap<>();

    // -------------------------------------------------------------------------
    // Thank you page
    // -------------------------------------------------------------------------

    private void loadOrderDetails(
            PaymentDetailModel paymentModel,
            Bundle resultBundle) {

        // Once the activity is alive, every path below calls trackOrderSuccess once and then opens
        // the thank-you page. It uses the given bundle when there is one, otherwise
        // showThankYouFallback. Order details only enrich that page, so a failed fetch still
        // completes the flow.
        if (!AppUtils.isActivityAlive(getActivity())) {
            return;
        }

        // When offline, the request is skipped and the order is tracked with no Encircle or reward
        // data.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            trackOrderSuccess(null, paymentModel, null);
            if (resultBundle != null) {
                openThankYouPage(resultBundle);
                return;
            }

            showThankYouFallback(paymentModel, null);
            return;
        }

        ApiRequests.fetchOrderDetails(new ApiRequests.ResponseCallback<OrderDetailsModel>() {
            @Override
            public void onSuccess(Response<OrderDetailsModel> response) {
                OrderDetailsModel orderDetailsModel = response.body();

                // Encircle points are passed on only when the feature is on here and the fetched
                // order also reports it enabled. Otherwise only the reward info is tracked.
                if (encircleEnabled) {
                    if (orderDetailsModel != null && orderDetailsModel.getOrderInfo() != null
                            && orderDetailsModel.getOrderInfo().getEncircleInfo() != null
                            && orderDetailsModel.getOrderInfo().getEncircleInfo().getEnabled()) {
                        trackOrderSuccess(orderDetailsModel.getOrderInfo().getEncircleInfo(), paymentModel, orderDetailsModel.getOrderInfo().getRewardInfo());
                        if (resultBundle != null) {
                            // Stored under ORDER_DETAILS_MODEL so ThankYouFragment can show the
                            // order.
                            resultBundle.putParcelable("ORDER_DETAILS_MODEL", orderDetailsModel);
                            openThankYouPage(resultBundle);
                            return;
                        }

                        showThankYouFallback(paymentModel, orderDetailsModel);
                        return;
                    }

                    // Encircle is on here but the order did not report it enabled, so only reward
                    // info (possibly null) is tracked.
                    RewardInfoModel rewardInfo = null;
                    if (orderDetailsModel != null && orderDetailsModel.getOrderInfo() != null) {
                        rewardInfo = orderDetailsModel.getOrderInfo().getRewardInfo();
                    }
                    trackOrderSuccess(null, paymentModel, rewardInfo);
                    if (resultBundle != null) {
                        openThankYouPage(resultBundle);
                        return;
                    }

                    showThankYouFallback(paymentModel, null);
                    return;
                }

                // With Encircle off, reward info is tracked when the body and its order info
                // exist.
                trackOrderSuccess(null, paymentModel,
                        orderDetailsModel != null && orderDetailsModel.getOrderInfo() != null
                                ? orderDetailsModel.getOrderInfo().getRewardInfo() : null);
                if (resultBundle != null) {
                    openThankYouPage(resultBundle);
                    return;
                }

                showThankYouFallback(paymentModel, null);
            }

            @Override
            public void onError(Response response, Call call) {
                // The error toast needs a live activity, but tracking and navigation below run
                // regardless.
                if (AppUtils.isActivityAlive(getActivity())) {
                    String errorMsg = AppUtils.getErrorMessageFromResponse(getActivity(), response.errorBody());
                    int errorCode = response.code();
                    AppUtils.trackNegativeToast("", errorCode, getActivity(), errorMsg,
                            "Payment", call.request().url().toString(), true, true);
                }

                // The payment already succeeded, so a server error still records the order and
                // opens the thank-you page.
                trackOrderSuccess(null, paymentModel, null);
                if (resultBundle != null) {
                    openThankYouPage(resultBundle);
                    return;
                }

                showThankYouFallback(paymentModel, null);
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Same as onError but with no toast, since there is no response to read.
                trackOrderSuccess(null, paymentModel, null);
                if (resultBundle != null) {
                    openThankYouPage(resultBundle);
                    return;
                }

                showThankYouFallback(paymentModel, null);
            }

        }, paymentModel.getHashId());
    }

    /**
     * Replaces the activity's main container (not a child container) with ThankYouFragment, using
     * slide animations for enter, exit and back-stack pop.
     */
    private void openThankYouPage(Bundle resultBundle) {
        Fragment thankYouFragment = new ThankYouFragment();
        thankYouFragment.setArguments(resultBundle);
        AppUtils.replaceFragmentWithTransition(getActivity(), R.id.container, thankYouFragment,
                R.animator.slide_in_right, R.animator.slide_out_left,
                R.animator.slide_in_left, R.animator.slide_out_right, "ThankYouFragment");
    }

    private void trackPaymentInfo() {
        // Logs add_payment_info with currency (only while attached), grand total, payment type and
        // the cart items kept in AppPreferences. cartInfo and its totals must be present.
        Bundle eventParameters = new Bundle();
        if (getActivity() != null) {
            eventParameters.putString("currency", AppUtils.getCurrency(getActivity()));
        }
        eventParameters.putInt("value", cartInfo.cart_info.cart_total.grand_total);
        eventParameters.putString("payment_type", paymentType);
        eventParameters.putSerializable("items", AppPreferences.getExistingInstance().getCartItemsAsBundles());
        EventLogger.INSTANCE.logEvent("add_payment_info", eventParameters);
    }

    /**
     * The order of steps matters. The confirmation event goes out before CHK_CartType is renamed
     * and before the Encircle, exchange and payment-mode keys are added. The final order event
     * then sees all of them.
     */
    public void trackOrderSuccess(EncircleInfo encircleInfo,
                                  PaymentDetailModel paymentDetail, RewardInfoModel rewardInfo) {

        trackPaymentInfo();

        // Reward and gender keys go into the shared map, so both events below carry them.
        AppUtils.putRewardParams(eventParams, rewardInfo, billingGender, shippingGender);

        AnalyticsHelper.trackCustomEventWithSource(getActivity(), AppConstants.AnalyticsEvents.chkViewCheckoutConfirmation,
                eventParams, null, "CHK");

        // Points are recorded only for logged-in Encircle users, and blank values are skipped.
        if (encircleInfo != null && encircleInfo.is_logged_in()) {
            if ((AppUtils.isNotBlank(encircleInfo.getRedeemed_points())))
                eventParams.put("EncirclePointsRedeemed", encircleInfo.getRedeemed_points());

            if (AppUtils.isNotBlank(encircleInfo.getCredit_points()))
                eventParams.put("EncirclePointsEarned", encircleInfo.getCredit_points());
        }

        // Moves the cart type to CHK_OrderType. If CHK_CartType was absent, CHK_OrderType is
        // stored as null.
        eventParams.put("CHK_OrderType", eventParams.get("CHK_CartType"));

        eventParams.remove("CHK_CartType");

        // Request-detail values are used only when earlier steps or the arguments did not already
        // set these keys.
        if (!eventParams.containsKey("CHK_PaymentType")) {
            eventParams.put("CHK_PaymentType", paymentDetail.getRequestDetails().getPaymentType());
        }
        if (!eventParams.containsKey("CHK_PaymentMethod")) {
            eventParams.put("CHK_PaymentMethod", paymentDetail.getRequestDetails().getPaymentMethod());
        }

        // For an exchange, a type of "Card" becomes "Card,Exchange", or just "Exchange" when
        // absent.
        if (exchangeOrderId != null && !exchangeOrderId.isEmpty()) {
            eventParams.put("CHK_ExistingOrderId", exchangeOrderId);
            eventParams.put("CHK_ExistingOrderIdSKUs", exchangeItemSku);
            eventParams.put("CHK_ExistingItemValue", exchangeItemValue);
            if (eventParams.containsKey("CHK_ExistingOrderId")) {
                if (eventParams.containsKey("CHK_PaymentType")) {
                    eventParams.put("CHK_PaymentType", eventParams.get("CHK_PaymentType") + ",Exchange");
                } else {
                    eventParams.put("CHK_PaymentType", "Exchange");
                }

            }

            // The method gets ",Exchange" only if it does not already contain "Exchange". The cast
            // requires a String value.
            if (eventParams.containsKey("CHK_PaymentMethod")) {
                eventParams.put("CHK_PaymentMethod",
                        ((String) eventParams.get("CHK_PaymentMethod")).contains("Exchange")
                                ? eventParams.get("CHK_PaymentMethod")
                                : eventParams.get("CHK_PaymentMethod") + ",Exchange");
            } else {
                eventParams.put("CHK_PaymentMethod", "Exchange");
            }


        }

        // Always overwrites any earlier CHK_PaymentMode with the raw paymentType.
        eventParams.put("CHK_PaymentMode", paymentType);

        AnalyticsHelper.trackCustomEventWithSource(getActivity(), AppConstants.AnalyticsEvents.chkFinalOrder,
                eventParams, null, "Order Success Page");

        AdjustEvent adjustEvent = new AdjustEvent("ADJUST_EVENT_TOKEN");
        Adjust.trackEvent(adjustEvent);

        // Cart-based trackers run only with cart data and an attached activity. The advertising id
        // is read from MainApplication.
        if (cartInfo != null && cartInfo.cart_info != null && getActivity() != null) {
            CriteoTracker.trackCheckout(getActivity(), paymentDetail.getHashId(),
                    cartInfo.cart_info.cart_item,
                    cartInfo.cart_info.currency_code
            );


            RtbHandler.instance.sendThankYouEvent(
                    getActivity(),
                    ((MainApplication) requireActivity().getApplicationContext()).getAdvertisingId(),
                    cartInfo.cart_info,
                    paymentDetail.getHashId());

        }

        // Remembers this hash id as the last placed order.
        AppUtils.saveLastOrderId(getActivity(), paymentDetail.getHashId());
    }


    /**
     * Marks the result as Failure, clears the stored gateway token, sends the confirmation event
     * and shows PaymentFailureFragment inside this fragment's own container.
     */
    public void showPaymentFailure(Bundle bundle) {
        ArrayList<String> keyList = new ArrayList();
        eventParams.put("CHK_Result", "Failure");
        // Clears the token that setupWebView extracted from the gateway URL.
        prefs.edit().putString("paypal_token", "").apply();

        eventParams.put("CHK_Result", "Failure");

        // onPaymentSuccess sets CHK_Status, so it is removed to keep it out of the failure event.
        eventParams.remove("CHK_Status");

        AnalyticsHelper.trackCustomEventWithSource(getActivity(), AppConstants.AnalyticsEvents.chkViewCheckoutConfirmation,
                eventParams, null, "CHK");

        // Exceptions during the swap, including a missing paymentDetail, are logged rather than
        // thrown.
        try {
            if (bundle != null) {
                bundle.putBundle("recievedBundle", bundle);
            }
            AppUtils.replaceChildFragment(R.id.fragment_container,
                    PaymentFailureFragment.Companion.newInstance(paymentDetail.getHashId()),
                    this, null, false);
            // Set only when the child fragment replacement did not throw.
            ShoppingCartActivity.cartState = 2;

        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }


    /**
     * Clears the stored token and marks the analytics map as a success for this order. It then
     * copies four analytics maps from the arguments into the bundle for ThankYouFragment and
     * fetches order details. The bundle must be non-null.
     */
    public void onPaymentSuccess(Bundle bundle) {
        prefs.edit().putString("paypal_token", "").apply();

        eventParams.put("CHK_Result", "Success");
        eventParams.put("CHK_OrderID", paymentDetail.getHashId());
        // Lets AppUtils add payment-method keys derived from paymentType. trackOrderSuccess later
        // keeps any CHK_PaymentType or CHK_PaymentMethod set here.
        AppUtils.mapPaymentMethod(paymentType, eventParams);
        eventParams.put("CHK_Status", "Success");


        bundle.putSerializable("CommonDataForAnalytics_OnShoppingBag",
                getArguments().getSerializable("CommonDataForAnalytics_OnShoppingBag"));
        bundle.putSerializable("CommonDataForAnalytics_OnShoppingBag_IntValues",
                getArguments().getSerializable("CommonDataForAnalytics_OnShoppingBag_IntValues"));

        bundle.putSerializable("commonSegmentArrayStringHash",
                getArguments().getSerializable("commonSegmentArrayStringHash"));
        bundle.putSerializable("commonSegmentArrayIntegerHash",
                getArguments().getSerializable("commonSegmentArrayIntegerHash"));

        // The thank-you page reads this flag from the bundle.
        bundle.putBoolean("encircleEnabled", encircleEnabled);

        loadOrderDetails(paymentDetail, bundle);
    }

    /**
     * Builds a minimal thank-you bundle (order number, Encircle flag and order details, possibly
     * null) without the analytics maps that onPaymentSuccess copies. Failures are logged.
     */
    public void showThankYouFallback(PaymentDetailModel paymentDetail, OrderDetailsModel orderDetailsModel) {
        try {
            AppUtils.hideKeyboard(getActivity());
            Fragment thankYouFragment = new ThankYouFragment();
            Bundle bundle = new Bundle();
            bundle.putString("orderNum", paymentDetail.getHashId());
            bundle.putBoolean("encircleEnabled", encircleEnabled);
            bundle.putParcelable("ORDER_DETAILS_MODEL", orderDetailsModel);
            thankYouFragment.setArguments(bundle);
            AppUtils.replaceFragmentWithTransition(getActivity(), R.id.container, thankYouFragment,
                    R.animator.slide_in_right, R.animator.slide_out_left,
                    R.animator.slide_in_left, R.animator.slide_out_right, "ThankYouFragment");

        } catch (Exception e) {
            AppUtils.logException(e);
        }

    }

    /**
     * Sends a purchase to AppEventsLogger. fb_num_items counts cart lines, not units: lines with
     * qty 3 and 1 give 2. fb_content is the list's toString form, such as "[{quantity=3, id=...,
     * item_price=...}]", with key order following HashMap. Currency.getInstance throws on a code
     * that is not ISO 4217.
     */
    public void trackFacebookPurchase(CartInfoModel cartInfo, String orderId) {
        if (cartInfo != null && cartInfo.cart_info.cart_item != null) {
            ArrayList<Integer> itemQty = new ArrayList<>();
            ArrayList<HashMap<String, Object>> itemDetails = new ArrayList<>();
            for (int i = 0; i < cartInfo.cart_info.cart_item.size(); i++) {

                NewCartItemModel model = cartInfo.cart_info.cart_item.get(i);
                HashMap<String, Object> hashDetails = new HashMap<>();

                hashDetails.put("quantity", model.qty);
                hashDetails.put("id", model.sku);
                hashDetails.put("item_price", model.final_price);

                itemQty.add(model.qty);
                itemDetails.add(hashDetails);

            }
            AppEventsLogger logger = AppEventsLogger.newLogger(getContext());
            Bundle parameters = new Bundle();
            parameters.putString("fb_content_type", "product");
            parameters.putInt("fb_num_items", itemQty.size());
            parameters.putString("fb_content", itemDetails.toString());
            parameters.putString("orderId", orderId);
            // Logs the full purchase parameter bundle at info level.
            android.util.Log.i("PaymentLog", "hashArray" + parameters);
            logger.logPurchase(BigDecimal
                            .valueOf(cartInfo.cart_info.cart_total.grand_total),
                    Currency.getInstance(cartInfo.cart_info.currency_code),
                    parameters
            );
        }
    }

    // Builds an HTML form that posts the given fields to the gateway as soon as it loads.
    public void loadAutoSubmitForm(String baseUrl, WebView webView, String postUrl,
                                   Collection<Map.Entry<String, String>> postData) {
        // The body's onload submits form1 at once, so the WebView makes a POST to postUrl. Keys,
        // values and the action are HTML-escaped so quotes cannot end the single-quoted attributes
        // (O'Neil becomes O&#39;Neil). A null value is written as the text "null".
        StringBuilder data = new StringBuilder();
        data.append("<html><head>");
        data.append("</head>");
        data.append("<body onload='form1.submit()'>");
        String method = "post";
        data.append(String.format("<form id='form1' action='%s' method='%s'>", escapeHtml(postUrl), method));
        if (postData != null) {
            for (Map.Entry<String, String> item : postData) {
                data.append(String.format("<input name='%s' type='hidden' value='%s' />",
                        escapeHtml(item.getKey()), escapeHtml(item.getValue())));
            }
        }
        data.append("</form></body></html>");
        // A null or invalid base URL loads the page with no base. Otherwise the return URL becomes
        // its origin.
        if (baseUrl == null || !URLUtil.isValidUrl(baseUrl)) {
            webView.loadDataWithBaseURL(null, data.toString(), "text/html", "UTF-8", null);
        } else {
            webView.loadDataWithBaseURL(baseUrl, data.toString(), "text/html", "UTF-8", "");
        }
    }

    /**
     * Null passes through as null. Otherwise TextUtils.htmlEncode escapes <, >, &, ' and ".
     */
    private static String escapeHtml(String text) {
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    private void setupWebView(WebView webView) {
        // Each setup starts a fresh flow, so the first result of this load is acted on.
        resultHandled = false;
        WebViewClient webViewClient = new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                try {
                    // Hides the first element with class "back noForRetry". If no such element
                    // exists, the script fails inside the page; the Java catch only covers loadUrl
                    // itself.
                    view.loadUrl("javascript:" +
                            "(function(){" +
                            "document.getElementsByClassName(\"back noForRetry\")[0].style.visibility=\"hidden\";" +
                            "})()");
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (failingUrl.equalsIgnoreCase("shopapp://pg.shopapp.example/pg-failure")) {
                    Bundle bundle = new Bundle();
                    if (paymentDetail != null && paymentDetail.getHashId() != null) {
                        bundle.putString("orderNum", paymentDetail.getHashId());
                    } else {
                        bundle.putString("orderNum", "");
                    }
                    if (!resultHandled) {
                        resultHandled = true;
                        showPaymentFailure(bundle);
                    }
                } else if (failingUrl.equalsIgnoreCase("shopapp://pg.shopapp.example/pg-success")) {
                    if (!resultHandled) {
                        Bundle bundle = new Bundle();
                        if (paymentDetail != null && paymentDetail.getHashId() != null) {
                            bundle.putString("orderNum", paymentDetail.getHashId());
                        } else {
                            bundle.putString("orderNum", "");
                        }
                        resultHandled = true;
                        // Success order: tracking, then the purchase event, then onPaymentSuccess
                        // (analytics and navigation), and finally the stored reorder values are
                        // reset to zeroValue.
                        AppUtils.trackPurchaseActivity(getActivity(), "Payment Gateway", paymentDetail);
                        trackFacebookPurchase(cartInfo, paymentDetail.getHashId());
                        onPaymentSuccess(bundle);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString(AppConstants.reorderOrderId, AppConstants.zeroValue);
                        editor.putString(AppConstants.reorderPaymentType, AppConstants.zeroValue);
                        editor.putString(AppConstants.reorderPaymentMethod, AppConstants.zeroValue);
                        editor.apply();
                    }
                }

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error is shown as a toast and treated as a payment failure, once.
                AppUtils.showShortToast("SslError! " + error, getContext());

                Bundle bundle = new Bundle();
                if (paymentDetail != null && paymentDetail.getHashId() != null) {
                    bundle.putString("orderNum", paymentDetail.getHashId());
                } else {
                    bundle.putString("orderNum", "");
                }
                if (!resultHandled) {
                    resultHandled = true;
                    showPaymentFailure(bundle);
                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returns true for every URL, so the WebView never navigates on its own. Plain
                // URLs are loaded explicitly at the end.
                String url = request.getUrl().toString();
                if (url.startsWith("intent://pay")) {
                    // parse intent url
                    Context context = view.getContext();
                    Intent intent = null;
                    try {
                        intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                    // When parsing failed, intent stays null and nothing is loaded for this URL.
                    if (intent != null) {
                        view.stopLoading();
                        PackageManager packageManager = context.getPackageManager();
                        // With no matching activity, the browser_fallback_url extra from the URI
                        // is loaded in this WebView.
                        ResolveInfo info = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                        if (info != null) {
                            context.startActivity(intent);
                        } else {
                            // No app can handle the intent: load the fallback URL instead.
                            String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                            view.loadUrl(fallbackUrl);
                        }
                        return true;
                    }
                } else if (url.startsWith("upi://pay")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (url.equalsIgnoreCase("shopapp://pg.shopapp.example/pg-failure")) {
                    Bundle bundle = new Bundle();
                    if (paymentDetail != null && paymentDetail.getHashId() != null) {
                        bundle.putString("orderNum", paymentDetail.getHashId());
                    } else {
                        bundle.putString("orderNum", "");
                    }
                    if (!resultHandled) {
                        resultHandled = true;
                        showPaymentFailure(bundle);
                    }

                } else if (url.equalsIgnoreCase("shopapp://pg.shopapp.example/pg-success")) {
                    if (!resultHandled) {
                        Bundle bundle = new Bundle();
                        if (paymentDetail != null && paymentDetail.getHashId() != null) {
                            bundle.putString("orderNum", paymentDetail.getHashId());
                        } else {
                            bundle.putString("orderNum", "");
                        }
                        resultHandled = true;
                        AppUtils.trackPurchaseActivity(getActivity(), "Payment Gateway", paymentDetail);
                        trackFacebookPurchase(cartInfo, paymentDetail.getHashId());
                        onPaymentSuccess(bundle);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString(AppConstants.reorderOrderId, AppConstants.zeroValue);
                        editor.putString(AppConstants.reorderPaymentType, AppConstants.zeroValue);
                        editor.putString(AppConstants.reorderPaymentMethod, AppConstants.zeroValue);
                        editor.apply();
                    }
                } else {
                    // Any other URL is loaded in this same WebView.
                    view.loadUrl(url);
                }
                return true;
            }
        };

        webView.setWebViewClient(webViewClient);
        WebSettings webSettings = webView.getSettings();
        // Pages are never cached, and history and cache are cleared first. JavaScript is needed
        // for the form's onload submit and the injected script. DOM storage and file access are
        // off.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.clearHistory();
        webView.clearCache(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(false);
        webSettings.setAllowFileAccess(false);

        webView.setWebChromeClient(new WebChromeClient());
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(false);
        webSettings.setLoadWithOverviewMode(false);
        // Used as the base URL of the auto-submit form page.
        String referrerUrl = (paymentDetail != null && paymentDetail.getReturnUrl() != null) ? paymentDetail.getReturnUrl() : null;
        String gatewayUrl = paymentDetail.getGatewayUrl();
        // Saves the first "token=" query value. "pay?token=AB12&x=1" splits into "pay?token=AB12"
        // and "x=1"; the text after '?' in the first part starts with "token=", so "AB12" is
        // stored. A part with no '?' is checked whole.
        if (gatewayUrl.contains("token")) {
            String[] urlArray = gatewayUrl.split("&");
            for (String part : urlArray) {
                String param = part.substring(part.indexOf('?') + 1);
                if (param.startsWith("token=")) {
                    prefs.edit().putString("paypal_token", param.substring("token=".length())).apply();
                    break;
                }
            }
        }

        // With form data, the gateway gets a POST through the auto-submit page; otherwise its URL
        // is loaded with a plain GET.
        Map<String, String> data = (paymentDetail != null && paymentDetail.getPaymentFormData() != null) ? paymentDetail.getPaymentFormData() : null;
        if (data != null)
            loadAutoSubmitForm(referrerUrl, webView, gatewayUrl, data.entrySet());
        else {
            webView.loadUrl(gatewayUrl);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_payment_web_view;
    }

    @Override
    protected AnalyticsPage getAnalyticsScreen() {
        return AnalyticsPage.WEB_VIEW_PAYMENT_PAGE;
    }

    @Override
    protected String getPageKey() {
        return "Payment";
    }

    @Override
    protected HashMap<String, String> getAnalyticsParams() {
        HashMap<String, String> map = new HashMap<>();
        map.put("CurrentPage", "PaymentListPage");
        return map;
    }


    @Override
    protected int getMenuResId() {
        return R.menu.cart_menu;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected boolean isActionBarVisible() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The arguments must exist. These keys supply all state the payment and result paths read.
        paymentDetail = getArguments().getParcelable("ARGS_PAYMENT_DET_MODEL");
        encircleEnabled = getArguments().getBoolean("isEncircleEnabled", false);
        billingGender = getArguments().getString("billingGender");
        shippingGender = getArguments().getString("shippingGender");
        cartInfo = getArguments().getParcelable("cartInfoModel");
        paymentType = getArguments().getString("paymentType");
        exchangeOrderId = getArguments().getString("exchangeOrderId");
        exchangeItemSku = getArguments().getString("exchangeItemSku");
        exchangeItemValue = getArguments().getString("exchangeItemValue");
        // Unchecked cast: the serialized value must be a HashMap, or this throws
        // ClassCastException.
        eventParams = (HashMap<String, Object>) getArguments().getSerializable("eventParams");
        WebView webView = view.findViewById(R.id.payment_webview);
        setupWebView(webView);


        // The base class's setup runs after the fields are filled and the gateway load has
        // started.
        super.onViewCreated(view, savedInstanceState);
    }
}
