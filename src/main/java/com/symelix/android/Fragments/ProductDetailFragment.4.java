package com.symelix.android.Fragments;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.Interface.BackPressListener;
import com.symelix.android.Interface.DismissListener;
import com.symelix.android.Interface.RefreshListener;
import com.symelix.android.Interface.RetryListener;
import com.symelix.android.Utils.AppConstants;
import com.symelix.android.Utils.ApiRequests;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.LocationUtils;
import com.symelix.android.Utils.NetworkUtils;
import com.symelix.android.adapter.BuyOptionsAdapter;
import com.symelix.android.adapter.CertificationAdapter;
import com.symelix.android.adapter.FullScreenImageAdapter;
import com.symelix.android.adapter.ReadyToShipAdapter;
import com.symelix.android.adapter.StoreAdapter;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsTracker;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.DialogFragments.ChangePincodeDialogFragment;
import com.symelix.android.models.ClaimGiftModel.Status;
import com.symelix.android.models.ProductDetailModel.NotifyModel;
import com.symelix.android.models.ProductDetailModel.PincodeFeaturesModel;
import com.symelix.android.models.ProductDetailModel.ProductDetailModel;
import com.symelix.android.models.TahCart.TahCartModel;
import com.symelix.android.mvvm.storepickup.view.fragments.EnterPincodeFragment;
import com.symelix.android.mvvm.tah.tahCart.model.TahCartProducts;
import com.symelix.android.mvvm.tahlive.viewmodel.TahLiveDlgViewModel;
import com.symelix.android.mvvm.reviewsratings.view.ReviewActionListener;
import com.symelix.android.mvvm.reviewsratings.view.WriteReviewListener;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import java.util.ArrayList;
import java.util.HashMap;

public class ProductDetailFragment extends BaseFragment implements CertificationAdapter.CertificationListener, RetryListener,
        FullScreenImageAdapter.FullScreenImageListener, ReadyToShipAdapter.ReadyToShipSelectionListener, DismissListener,
        ChangePincodeDialogFragment.PincodeListener, BackPressListener,
        ViewTreeObserver.OnGlobalLayoutListener, EnterPincodeFragment.EnterPincodeCallback, BuyOptionsAdapter.BuyOptionListener, StoreAdapter.StoreActionListener,
        LocationUtils.LocationResultListener, WriteReviewListener,
        ReviewActionListener {

    LinearLayout bottomPart;
    // set once the try-at-home tooltip has been shown
    private boolean isCheckingPincode;
    String estimatedDeliveryDate;
    String shippingDay;
    LinearLayout pincodeSection;
    FrameLayout contentFrame;
    private ChangePincodeDialogFragment dialogFragment;
    LinearLayout deliveryInfoLayout;
    AppCompatActivity activity;
    LinearLayout tryAtHomeLayout;
    ProductDetailModel productDetail;
    NestedScrollView scrollView;
    EditText emailEditText;
    EditText emailField;
    private ApiRequests.ResponseCallback onEmiCallback;
    EditText pincodeEditText;
    SharedPreferences preferences;
    private ApiRequests.ResponseCallback onSkuCallback;
    HashMap<String, String> engraveOptions;
    private ApiRequests.ResponseCallback notifyCallback;
    private TextView deliveryText;
    RecyclerView recyclerView;
    ProductDetailFragment fragment;
    TextView pincodeText;
    PopupWindow popupTooltip;
    PopupWindow pincodePopup;
    LinearLayout staticContainer;
    ImageView radioImage2;
    PincodeFeaturesModel pincodeFeatures;
    ImageView radioImage3;
    TextView rewardTitle;
    HashMap<String, String> analyticsStrings;
    TextView rewardCta;
    HashMap<String, ArrayList<String>> analyticsListParams;
    HashMap<String, Integer> analyticsIntParams;
    private boolean addingToCart;
    TextView expectedDateText;
    LinearLayout featuresContainer;
    TextView rateText;
    TextView totalratingText;
    private RelativeLayout bottomLayout3;
    String gender;
    TextView caratText;
    private FullScreenImageAdapter attributeAdapter;
    TextView finalPriceText;
    TextView bottomLayout2;
    boolean inProgress = false;
    private int selectedPosition = -1;
    Boolean flag;
    HashMap<String, Object> analyticsParams;

    /**
     * The flag is set only after every early return. A call that finds the pincode popup already
     * showing, or no tooltip text, can try again later. Once the tooltip is shown, later calls
     * return at once while isCheckingPincode stays true.
     */
    private void showTahTooltip() {
        if (isCheckingPincode) {
            return;
        }
        // Any other tooltip is dismissed first, even when the call then returns without showing
        // this one.
        if (popupTooltip != null && popupTooltip.isShowing()) {
            popupTooltip.dismiss();
        }
        if (pincodePopup != null && pincodePopup.isShowing()) {
            return;
        }

        // productDetail must carry non-blank tooltip text before anything is inflated.
        if (productDetail == null || productDetail.getTahLivePopupInfo() == null
                || productDetail.getTahLivePopupInfo().getTooltip() == null
                || !AppUtils.isNotBlank(productDetail.getTahLivePopupInfo().getTooltip().getText())) {
            return;
        }

        isCheckingPincode = true;


        View customView = activity.getLayoutInflater().inflate(R.layout.tah_live_pd_tooltip, null);

        View imageView = customView.findViewById(R.id.arrow_view);
        imageView.setBackgroundResource(R.drawable.arrow);

        pincodePopup = new PopupWindow(customView, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);


        TextView tooltipTextView = customView.findViewById(R.id.tooltip_textview);
        String tooltipMessage = productDetail.getTahLivePopupInfo().getTooltip().getText() +
                "  ";
        TahLiveDlgViewModel.Companion.setTooltipText(tooltipTextView, tooltipMessage, 12.0F);

        TextView textView = customView.findViewById(R.id.close_tooltip);


        AppUtils.setLightTypeface(tooltipTextView);
        AppUtils.setLightTypeface(textView);
        pincodePopup.setAnimationStyle(R.anim.slide_up_tooltip);
        // The height of bottomPart sets the vertical offset. If this runs before layout, the
        // measured height is 0 and the popup sits right below the anchor. With a height of 100 the
        // offset is -(int)(210.0) = -210, lifting the popup 210 px. A height of 101 gives 212.1,
        // which truncates to -212.
        int height = bottomPart.getMeasuredHeight();
        Log.d("PVN", "---> Height: " + height + " tahLiveBtn" + tryAtHomeLayout.getY());

        // The x offset is an eighth of the screen width, so 1080 px gives 135 px.
        pincodePopup.showAsDropDown(tryAtHomeLayout, AppUtils.getScreenWidth(activity) / 8, (int) -((height * 2.1)));

        // The close tap goes to this fragment's own click listener, which has to handle
        // close_tooltip.
        textView.setOnClickListener(this);


    }

    /**
     * The pincode is read from pincodeEditText when the request is built. A retry from the network
     * prompt rebuilds it, so it picks up any edit made meanwhile.
     */
    private void fetchPincode() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            onSkuCallback = new ApiRequests.ResponseCallback<PincodeFeaturesModel>() {
                @Override
                public void onSuccess(retrofit2.t<PincodeFeaturesModel> response) {
                    // A response can arrive after the fragment has gone, so all view work is
                    // skipped then.
                    if (AppUtils.isFragmentUnavailable(activity, fragment)) {
                        return;
                    }
                    // The entered pincode is saved under "pincode" before onPincodeLoaded and the
                    // tracking calls run.
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("pincode", pincodeEditText.getText().toString());
                    editor.apply();

                    // This local shadows the pincodeFeatures field, so this success path leaves
                    // the field as it was; only fetchPincodeFeatures assigns the field.
                    PincodeFeaturesModel pincodeFeatures = response.a();
                    AppUtils.saveBooleanPref(activity, "tahPincodeChanged", true);

                    onPincodeLoaded(pincodeFeatures);

                    trackProductView(pincodeFeatures);

                    if (!AppUtils.isNotBlank(pincodeFeatures.edd)) {
                        AppUtils.isNotBlank(pincodeFeatures.shipping_day);
                    }
                    trackPincodeEntered(pincodeFeatures);

                    // The loading dialog stays up until the views and tracking have been updated.
                    AppUtils.dismissDialog(loadingView);

                }

                @Override
                public void onError(retrofit2.t<PincodeFeaturesModel> response, retrofit2.b call) {
                    if (AppUtils.isFragmentUnavailable(activity, fragment)) {
                        return;
                    }
                    if (loadingView != null) {
                        AppUtils.dismissDialog(loadingView);
                    }

                    if (pincodeEditText != null) {
                        pincodeEditText.setTextColor(ContextCompat.getColor(activity, R.color.text_color_terms_conditions));
                        YoYo.with(Techniques.Shake).playOn(pincodeEditText);
                    }
                    AppUtils.showResponseError(activity, response.d());
                }

                @Override
                public void onFailure(Throwable t) {
                    if (loadingView != null) {
                        AppUtils.dismissDialog(loadingView);
                    }
                }
            };
            // productDetail must be set before this call, since its sku is read here.
            ApiRequests.fetchPincodeFeaturesWithMap(onSkuCallback, activity, productDetail.sku, pincodeEditText.getText().toString(), false, AppUtils.getLocale(activity));
        } else {
            AppUtils.showNetworkPrompt(activity, new RefreshListener() {
                @Override
                public void onRefresh() {
                    fetchPincode();
                }
            });
        }
    }

    private void updateRewardView(ProductDetailModel productDetail) {
        // The reward block shows only for an active reward. A null title keeps the label from the
        // layout. cta1 must be non-null here; an empty one keeps the existing text.
        if (productDetail != null && productDetail.reward != null && productDetail.reward.is_xcl_active) {
            featuresContainer.setVisibility(View.VISIBLE);
            if (productDetail.reward.title != null) {
                rewardTitle.setText(productDetail.reward.title);
            }
            if (!productDetail.reward.cta1.equals("")) {
                rewardCta.setText(productDetail.reward.cta1);
            }
        } else {
            featuresContainer.setVisibility(View.GONE);
        }

    }

    private void showTahUnavailableMessage() {
        // A message stored under "tahPdUnavailableMessage" takes priority over the built-in
        // English text.
        String tahUnavailableMessage = preferences.getString("tahPdUnavailableMessage", null);
        if (tahUnavailableMessage != null) {
            AppUtils.showShortToast(tahUnavailableMessage, activity);
        } else {
            AppUtils.showShortToast("This product is not available for Try at Home at your location.", activity);
        }
    }

    private void sendNotifyRequest() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            notifyCallback = new ApiRequests.ResponseCallback<NotifyModel>() {
                @Override
                public void onSuccess(retrofit2.t<NotifyModel> response) {
                    if (AppUtils.isFragmentUnavailable(activity, fragment)) {
                        return;
                    }
                    NotifyModel respone = response.a();
                    // baseSku is copied from the current productDetail before the response is
                    // handed on.
                    respone.baseSku = productDetail.base_sku;
                    handleNotifyResponse(respone);
                }

                @Override
                public void onError(retrofit2.t<NotifyModel> response, retrofit2.b call) {
                    if (AppUtils.isFragmentUnavailable(activity, fragment)) {
                        return;
                    }
                    if (loadingView != null) {
                        AppUtils.dismissDialog(loadingView);
                    }
                    AppUtils.showResponseError(activity, response.d());
                }

                @Override
                public void onFailure(Throwable t) {
                    if (AppUtils.isFragmentUnavailable(activity, fragment)) {
                        return;
                    }
                    if (loadingView != null) {
                        AppUtils.dismissDialog(loadingView);
                    }
                }
            };
            // Both email fields are read here, so their views must exist when this runs, including
            // on a retry from the network prompt.
            ApiRequests.requestPriceNotify(notifyCallback, activity, productDetail.sku, emailEditText.getText().toString(), emailField.getText().toString());
        } else {
            AppUtils.showNetworkPrompt(activity, new RefreshListener() {
                @Override
                public void onRefresh() {
                    sendNotifyRequest();
                }
            });
        }
    }

    private void swapActionLabels() {
        AppUtils.setLightTypeface(caratText);
        AppUtils.setDefaultTypeface(finalPriceText);
    }

    /**
     * The progress dialog is shown before validation, so the empty case has to dismiss it again.
     * Only a zero-length entry counts as empty; a pincode of spaces is tracked and sent unchanged.
     */
    private void onPincodeSubmit() {
        if (activity != null) {
            loadingView = AppUtils.showProgressDialog(activity, "Please wait .... Sending your request ", loadingView);
        }

        if (pincodeEditText.getText() != null && !pincodeEditText.getText().toString().equalsIgnoreCase("")) {
            trackEventWithPincode(AppConstants.AnalyticsEvents.CHECK_PINCODE, pincodeEditText.getText().toString());
            fetchPincode();
        } else {
            AppUtils.dismissDialog(loadingView);
            // Clearing the text makes the red hint visible.
            pincodeEditText.setText("");
            pincodeEditText.setHintTextColor(Color.RED);
            YoYo.with(Techniques.Shake).duration(300L).playOn(pincodeEditText);
            AppUtils.showShortToast("Please enter pincode", getActivity());
        }
    }

    private void openPincodeScreen(String sku) {
        // The callback is set before the fragment is swapped in, so it is in place before the new
        // screen can report a pincode.
        EnterPincodeFragment enterPincodeFragment = new EnterPincodeFragment();
        enterPincodeFragment.setPincodeCallback(this);

        Bundle bundle = new Bundle();
        bundle.putString("sku", sku);
        bundle.putBoolean("isFromPdPage", true);
        bundle.putString("screen_title", "Enter Your Pincode");
        enterPincodeFragment.setArguments(bundle);

        AppUtils.replaceFragmentNoBack(activity, R.id.container, enterPincodeFragment, 0, 0, 0, 0, null);

    }

    /**
     * GONE rather than INVISIBLE, so the hidden frame takes no space.
     */
    private void setProgressVisible(boolean visible) {
        if (visible) {
            contentFrame.setVisibility(View.VISIBLE);
        } else {
            contentFrame.setVisibility(View.GONE);
        }
    }

    /**
     * hasPincode checks getContext(), while the pincode itself is read from the passed context.
     * productDetail must be non-null.
     */
    private void trackEmiClick(Context context, String emiType) {
        if (context != null) {
            HashMap<String, Object> data = new HashMap<>();
            data.put("PDP_EMIType", emiType);
            data.put("PDP_SKU", productDetail.base_sku);
            if (AppUtils.hasPincode(getContext())) {
                data.put("PDP_Pincode", AppUtils.getPincode(context));
            }
            AnalyticsTracker.trackEventWithPrefix(context, new TrackingEvent(AnalyticsEvent.PDP_CLICK_EMI_VIEW_PLAN, data), "PDP");
        }
    }

    /**
     * The activity is captured once, so the callbacks check the same instance the request started
     * with.
     */
    private void fetchTahCart(String sku) {
        final FragmentActivity currentActivity = getActivity();
        if (AppUtils.isFragmentUnavailable(currentActivity, fragment)) {
            return;
        }
        if (NetworkUtils.isNetworkAvailable(currentActivity)) {
            ApiRequests.ResponseCallback<TahCartModel> onResponseCallback = new ApiRequests.ResponseCallback<TahCartModel>() {
                @Override
                public void onError(retrofit2.t response, retrofit2.b call) {
                    if (AppUtils.isFragmentUnavailable(currentActivity, fragment)) {
                        return;
                    }
                    AppUtils.showShortToast(AppUtils.extractErrorMessage(getActivity(), response.d()), getContext());
                }

                @Override
                public void onSuccess(retrofit2.t<TahCartModel> response) {
                    if (AppUtils.isFragmentUnavailable(currentActivity, fragment)) {
                        return;
                    }
                    TahCartModel model = response.a();
                    if (model != null && model.getData() != null && model.getData().getAddress() != null) {
                        // The cart address pincode overwrites the saved "pincode", replacing any
                        // the user typed earlier.
                        AppUtils.saveStringPref(currentActivity, "pincode", model.getData().getAddress().getPincode());

                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    AppUtils.isFragmentUnavailable(currentActivity, fragment);
                }
            };
            // tahCartId is null when no cart id has been stored, and it is passed on as is.
            String tahCartId = AppUtils.getStoredPref(getActivity(), "tahCartId", null);
            ApiRequests.fetchTahCart(onResponseCallback, tahCartId, sku);
        } else {
            AppUtils.showNetworkPrompt(currentActivity, new RefreshListener() {
                @Override
                public void onRefresh() {
                    fetchTahCart(sku);
                }
            });
        }
    }

    private void trackPincodeEntered(PincodeFeaturesModel pincodeFeatures) {
        HashMap<String, Object> dataToTrack = new HashMap<>();
        dataToTrack.put("PDP_Pincode", pincodeEditText.getText().toString());
        dataToTrack.put("PDP_State", pincodeFeatures.getState());
        dataToTrack.put("PDP_City", pincodeFeatures.getCity());
        dataToTrack.put("PDP_DeliveryDate", pincodeFeatures.edd);
        if (pincodeFeatures.isStoreAvailable()) {
            dataToTrack.put("PDP_StoreAvailable", "Yes");
        } else {
            dataToTrack.put("PDP_StoreAvailable", "No");
        }
        if (pincodeFeatures.isCodAvailable()) {
            dataToTrack.put("PDP_CODAvailable", "Yes");
        } else {
            dataToTrack.put("PDP_CODAvailable", "No");
        }
        // PDP_TAHAvailable is "Unknown" when no pincode is stored; otherwise it follows
        // isCodAvailable.
        if (AppUtils.hasPincode(getActivity())) {
            if (pincodeFeatures.isCodAvailable()) {
                dataToTrack.put("PDP_TAHAvailable", "Yes");
            } else {
                dataToTrack.put("PDP_TAHAvailable", "No");
            }
        } else {
            dataToTrack.put("PDP_TAHAvailable", "Unknown");
        }
        if (pincodeFeatures.isEmiAvailable()) {
            dataToTrack.put("PDP_EMIAvailable", "Yes");
        } else {
            dataToTrack.put("PDP_EMIAvailable", "No");
        }

        // The pincode fields are merged before the shared params, so a shared param with the same
        // key replaces them.
        analyticsParams.putAll(dataToTrack);
        putAllAnalyticsParams();
        AnalyticsTracker.trackEventWithPrefix(activity, new TrackingEvent(AnalyticsEvent.ENTER_PINCODE, analyticsParams), "PDP");

    }

    /**
     * gender and the expected date visibility are left unchanged when the model is null. The
     * expected date shows only for sizer products.
     */
    private void updateTahInfo(ProductDetailModel productDetailModel) {
        if (productDetailModel != null) {
            gender = productDetailModel.getSizerGuideGender();
            if (productDetailModel.isSizerProduct()) {
                expectedDateText.setVisibility(View.VISIBLE);
            } else {
                expectedDateText.setVisibility(View.GONE);

            }
        }
    }

    private void fetchPincodeFeatures(final String pincode, final boolean proceedAfter) {

        onEmiCallback = new ApiRequests.ResponseCallback<PincodeFeaturesModel>() {
            @Override
            public void onSuccess(retrofit2.t<PincodeFeaturesModel> response) {
                if (AppUtils.isFragmentUnavailable(activity, fragment)) {
                    return;
                }
                pincodeFeatures = response.a();

                if (pincodeFeatures != null) {
                    Status status = pincodeFeatures.status;
                    if (status != null && status.isSuccess()) {

                        // The product's delivery fields change only when the response carries
                        // edd_change_msg; otherwise only the fast delivery timer is applied. Each
                        // field is copied only when non-null, so a missing value keeps the earlier
                        // one.
                        if (pincodeFeatures.edd_change_msg != null) {
                            Toast.makeText(activity, pincodeFeatures.edd_change_msg, Toast.LENGTH_LONG).show();

                            // estimatedDeliveryDate is sent with the next fetchPincodeFeatures
                            // request, so this changes what the following call asks for.
                            if (pincodeFeatures.edd != null) {
                                productDetail.edd = pincodeFeatures.edd;
                                estimatedDeliveryDate = pincodeFeatures.edd;
                            }

                            if (pincodeFeatures.shipping_day != null) {
                                productDetail.shipping_day = pincodeFeatures.shipping_day;
                            }
                            if (pincodeFeatures.fast_delivery_timer != null) {
                                productDetail.fast_delivery_timer = pincodeFeatures.fast_delivery_timer;
                            }
                            if (pincodeFeatures.stock_locations_mobile != null) {
                                productDetail.stock_locations_mobile = pincodeFeatures.stock_locations_mobile;
                            }
                            updateDeliveryDate(pincodeFeatures.fast_delivery_timer);

                            // The fields above are copied into productDetail before setupViews, so
                            // the rebuilt views see the new delivery data.
                            setupViews();
                            if (pincodeFeatures.shipping_day != null) {
                                shippingDay = pincodeFeatures.shipping_day;
                            }

                            showPincodeFeatures(pincodeFeatures.pincode_mobile_features);
                            // "0" is the default when no pincode is saved, so a stored "0" is
                            // handled the same as a missing one and keeps the entry section.
                            String editPin = preferences.getString("pincode", "0");
                            if (AppUtils.isNotBlank(editPin) && !editPin.equalsIgnoreCase("0")) {
                                pincodeText.setText(editPin);
                                showPlaceholder();
                            } else {
                                // The pincode entry section is shown only for an English locale.
                                if (AppUtils.isEnglishLocale(activity)) {
                                    pincodeSection.setVisibility(View.VISIBLE);
                                } else {
                                    pincodeSection.setVisibility(View.GONE);
                                }
                                deliveryInfoLayout.setVisibility(View.GONE);
                            }

                            applyPincodeEdd(pincodeFeatures);
                            showDeliveryDate(pincodeFeatures);
                        } else {
                            updateDeliveryDate(pincodeFeatures.fast_delivery_timer);
                        }
                    } else if (status != null) {
                        Toast.makeText(activity, status.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }


                // This runs even when the response was null or its status failed. An engravable
                // product whose engrave options are not loaded yet, with bottomLayout2 visible,
                // loads variant data first; everything else goes straight to onSendRequestClicked.
                if (proceedAfter) {
                    if (productDetail.is_engravable && engraveOptions == null &&
                            bottomLayout2 != null && bottomLayout2.getVisibility() == View.VISIBLE) {
                        fetchVariantData(true);
                    } else {
                        onSendRequestClicked();
                    }
                }

            }


            // Errors and failures do nothing here, so a proceedAfter request is dropped with no
            // follow-up step.
            @Override
            public void onError(retrofit2.t response, retrofit2.b call) {
            }

            @Override
            public void onFailure(Throwable t) {
            }
        };
        if (NetworkUtils.isNetworkAvailable(activity)) {
            ApiRequests.fetchPincodeFeatures(onEmiCallback, activity, productDetail.sku, pincode, estimatedDeliveryDate, AppUtils.getLocale(activity));
        } else {
            AppUtils.showNetworkPrompt(activity, new RefreshListener() {
                @Override
                public void onRefresh() {
                    fetchPincodeFeatures(pincode, proceedAfter);
                }
            });
        }
    }

    /**
     * The string params are merged last, so on a shared key they replace the int and list values.
     * All three maps must be non-null.
     */
    private void putAllAnalyticsParams() {
        analyticsParams.putAll(analyticsIntParams);
        analyticsParams.putAll(analyticsListParams);
        analyticsParams.putAll(analyticsStrings);
    }

    // Returns 1 when the product is available for try at home, 2 when virtual, 3 when unavailable.
    private int trackTahAvailability(TahCartProducts product, String sku, HashMap<String, Object> hashMap) {
        boolean noExternalStaticParams = false;
        HashMap<String, Object> data = new HashMap<>();
        if (hashMap == null) {
            hashMap = new HashMap<>();
            noExternalStaticParams = true;
        }

        String pinCode = AppUtils.getStoredPref(activity, "pincode", null);

        if (!product.getIsAvailable() && !product.getIsVertual()) {
            data.put("TAH_Pincode", pinCode);
            data.put("TAH_SKU", sku);
            data.put("TAH_SKUState", "UnAvailable");
            hashMap.put("TAH_Subcity", AppUtils.getTahSubcity(activity));
            hashMap.putAll(data);
            if (!noExternalStaticParams) {
                hashMap.put("TAH_Subcity", AppUtils.getTahSubcity(activity));
                hashMap.put("TAH_SKUState", "UnAvailable");
                AnalyticsTracker.trackEventWithPrefix(activity, new TrackingEvent(AnalyticsEvent.ClickButtonOnPD, hashMap), "TAH");
            }
            AnalyticsTracker.trackEventWithPrefix(activity, new TrackingEvent(AnalyticsEvent.ADD_TO_CART, hashMap), "TAH");

            return 3;
        } else if (!product.getIsAvailable() && product.getIsVertual()) {
            data.put("TAH_Pincode", pinCode);
            data.put("TAH_SKU", sku);
            data.put("TAH_SKUState", "Virtual");
            hashMap.put("TAH_Subcity", AppUtils.getTahSubcity(activity));
            hashMap.putAll(data);
            AnalyticsTracker.trackEventWithPrefix(activity, new TrackingEvent(AnalyticsEvent.ADD_TO_CART, hashMap), "TAH");

            if (!noExternalStaticParams) {
                hashMap.put("TAH_Subcity", AppUtils.getTahSubcity(activity));
                hashMap.put("TAH_SKUState", "Virtual");
                AnalyticsTracker.trackEventWithPrefix(activity, new TrackingEvent(AnalyticsEvent.ClickButtonOnPD, hashMap), "TAH");

            }

            return 2;
        } else {
            data.put("TAH_Pincode", pinCode);
            data.put("TAH_SKU", sku);
            data.put("TAH_SKUState", "Available");
            hashMap.put("TAH_Subcity", AppUtils.getTahSubcity(activity));
            hashMap.putAll(data);

            if (!noExternalStaticParams) {
                hashMap.put("TAH_Subcity", AppUtils.getTahSubcity(activity));
                hashMap.put("TAH_SKUState", "Available");
                AnalyticsTracker.trackEventWithPrefix(activity, new TrackingEvent(AnalyticsEvent.ClickButtonOnPD, hashMap), "TAH");

            }

            AnalyticsTracker.trackEventWithPrefix(activity, new TrackingEvent(AnalyticsEvent.ADD_TO_CART, hashMap), "TAH");

            return 1;
        }
    }

}
