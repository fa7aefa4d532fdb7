/*
 * Shows a dialog where the user types a pincode, checks it, fetches that pincode's delivery
 * features from the server and saves the result in preferences. onCreate sets up the shared state:
 * the event bus, the "SymelixPrefs" preferences, the repository and the analytics maps.
 * onCreateView reads the arguments, fills in the last saved pincode and wires up the buttons. A
 * valid submit first reports the entered pincode to the listener or callback, then calls
 * submitPincode. On success, submitPincode tracks analytics, writes the pincode, subcity and city,
 * may refresh the try-at-home cart through syncTahCart, hands the model back and closes the
 * dialog. When both receivers are set, the PincodeListener always wins over the PincodeCallback.
 */
package com.symelix.android.DialogFragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.symelix.android.Events.SearchEvent;
import com.symelix.android.Fragments.ProductDetailFragment;
import com.symelix.android.R;
import com.symelix.android.Utils.ApiRequests;
import com.symelix.android.Utils.AppConstants;
import com.symelix.android.Utils.AppConstants.UserType;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.BusProvider;
import com.symelix.android.Utils.NetworkUtils;
import com.symelix.android.activity.CLBaseActivity;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsTracker;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.Interface.RefreshListener;
import com.symelix.android.models.ProductDetailModel.PincodeFeaturesModel;
import com.symelix.android.models.ProductDetailModel.ProductDetailModel;
import com.symelix.android.models.TahCart.TahCartModel;
import com.symelix.android.mvvm.emi.model.EmiOption;
import com.symelix.android.mvvm.shaya.view.fragments.shaya_pd.ShayaPdFragment;
import com.symelix.android.mvvm.util.CommonUtils;
import com.symelix.android.mvvm.util.helpers.UserPreferences;
import com.symelix.android.mvvm.util.repos.SymelixRepository;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The fields hold the views, the receivers of results, the argument values and the analytics maps
 * that onCreate, onCreateView and the request callbacks share while the dialog lives.
 */
public class ChangePincodeDialogFragment extends DialogFragment {

    /**
     * Chooses the green submit button and the plain progress dialog, and makes
     * populateProductAnalytics do nothing. In this class only setCallbacks assigns it, and it sets
     * it to false.
     */
    boolean isShaya;
    EditText pincodeInput;
    TextView submitButton;
    ImageView closeButton;
    /**
     * sku is sent with the features request, and eventName is passed back unchanged to
     * onPincodeEntered. Both come from the arguments, so they are null when no arguments are
     * given.
     */
    String sku, eventName;
    /**
     * When both receivers are set, only the listener gets onPincodeEntered and onPincodeResult.
     * Only the callback is told when the dialog is dismissed.
     */
    PincodeListener pincodeListener;
    PincodeCallback pincodeCallback;
    LinearLayout shayaPincodeSection;
    /**
     * The fragment that syncTahCart checks before it touches the activity. productFragment is
     * tried first, and shayaPdFragment is used only when productFragment is null.
     */
    ProductDetailFragment productFragment;
    ShayaPdFragment shayaPdFragment;
    SharedPreferences prefs;
    TextView titleView;
    Dialog loadingDialog;
    FragmentActivity hostActivity;
    ProductDetailModel productModel;
    Bus eventBus;
    /**
     * populateProductAnalytics fills these maps and trackPincodeChange merges them into the edit
     * event. They live as long as the fragment, so a key written on one submit stays for the next
     * one unless it is written again.
     */
    HashMap<String, String> pdpStringMap;
    HashMap<String, Integer> pdpIntMap;
    HashMap<String, ArrayList<Integer>> pdpIntListMap;
    HashMap<String, ArrayList<String>> pdpStringListMap;
    SymelixRepository productRepository;

    /**
     * Read from the "PincodeType" argument and passed to updateDeliveryInfo after a successful
     * request.
     */
    String pincodeType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hostActivity = getActivity();
        eventBus = BusProvider.getInstance().getBus();
        pdpStringMap = new HashMap<>();
        pdpStringListMap = new HashMap<>();
        pdpIntMap = new HashMap<>();
        pdpIntListMap = new HashMap<>();
        productRepository = SymelixRepository.getInstance(getContext().getApplicationContext());
        // The "pincode" key in this private file is read to fill in the input and is written after
        // each successful lookup.
        prefs = hostActivity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is cast to LinearLayout, so the layout's root must be a LinearLayout or
        // the cast throws.
        LinearLayout fragView = (LinearLayout) inflater.inflate(R.layout.change_pincode_fragment, container, false);

        // Without arguments, sku, eventName, productModel and pincodeType stay null and the title
        // keeps the text set in the layout.
        Bundle mArguments = getArguments();
        String title = null;
        if (mArguments != null) {
            sku = mArguments.getString("sku");
            eventName = mArguments.getString("event_name");
            title = mArguments.getString("title");
            productModel = mArguments.getParcelable("pdModel");
            pincodeType = mArguments.getString("PincodeType");
        }

        shayaPincodeSection = fragView.findViewById(R.id.shaya_enter_pincode_section);
        pincodeInput = fragView.findViewById(R.id.enter_pincode);
        submitButton = fragView.findViewById(R.id.pincode_submit);
        closeButton = fragView.findViewById(R.id.pincode_popup_close_button);
        titleView = fragView.findViewById(R.id.title);

        titleView.setTypeface(null, Typeface.BOLD);
        if (AppUtils.isNotBlank(title)) {
            titleView.setText(title);
        }
        submitButton.setTypeface(null, Typeface.BOLD);

        // isShaya is read only once, here, so changing it after the view is built does not restyle
        // the button.
        if (isShaya) {
            submitButton.setBackgroundResource(R.drawable.round_cornered_green_button);
        } else {
            submitButton.setBackgroundResource(R.drawable.new_design_rounded_border_dark_background);
        }

        // Shows the last saved pincode, if any, and puts the cursor after its last character so
        // the user can edit it.
        String lastSavedPin = prefs.getString("pincode", null);
        if (AppUtils.isNotBlank(lastSavedPin)) {
            pincodeInput.setText(lastSavedPin);
            pincodeInput.setSelection(pincodeInput.getText().length());
        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getDialog() != null) {
                    AppUtils.dismissDialog(getDialog());
                }
            }
        });

        // Every edit sets the text and hint colours back to normal, which clears the error colour
        // that a failed submit applied.
        pincodeInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                pincodeInput.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color));
                    pincodeInput.setHintTextColor(ContextCompat.getColor(getActivity(), R.color.text_color));
                }

                public void afterTextChanged(Editable s) {
                }
            });

        submitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // AppUtils.isValidPincode alone decides whether the text counts as a pincode. Any
                // other input goes to the error branch.
                if (pincodeInput.getText() != null && pincodeInput.getText().toString() != null && AppUtils.isValidPincode(pincodeInput.getText().toString())) {
                    pincodeInput.clearFocus();
                    // The entered pincode is reported before the request is sent, so receivers get
                    // it even when the lookup later fails or the device is offline.
                    if (pincodeListener != null) {
                        pincodeListener.onPincodeEntered(eventName, pincodeInput.getText().toString());
                    } else if (pincodeCallback != null) {
                        pincodeCallback.onPincodeEntered(eventName, pincodeInput.getText().toString());
                    }
                    submitPincode();

                } else {
                    // Text that is not blank but invalid turns red and shows the "valid pincode"
                    // toast. Blank input is cleared and shows the "enter a pincode" toast, with
                    // the hint turned red instead.
                    if (pincodeInput.getText() != null && AppUtils.isNotBlank(pincodeInput.getText().toString())) {

                        pincodeInput.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_terms_conditions));
                        AppUtils.showShortToast("Please enter a valid pincode", hostActivity);
                    } else {
                        pincodeInput.setText("");
                        AppUtils.showShortToast("Please enter a pincode", hostActivity);
                        pincodeInput.setHintTextColor(ContextCompat.getColor(hostActivity, R.color.text_color_terms_conditions));
                    }

                    // Both the input and the surrounding section shake on either kind of error.
                    YoYo.with(Techniques.Shake).playOn(pincodeInput);
                    YoYo.with(Techniques.Shake).playOn(shayaPincodeSection);
                }
            }
        });
        return fragView;
    }

    /**
     * Requests the features of the entered pincode and stores the result, or asks to retry when offline.
     */
    private void submitPincode() {
        // When offline, no request is made and a network prompt appears instead. Its refresh
        // action runs submitPincode again, which reads the input as it is at that moment.
        if (NetworkUtils.isNetworkAvailable(hostActivity)) {
            if (hostActivity != null) {
                if (isShaya) {
                    loadingDialog = AppUtils.showPlainProgressDialog(hostActivity, "Please wait .... Sending your request ", loadingDialog);
                } else {
                    loadingDialog = AppUtils.showProgressDialog(hostActivity, "Please wait .... Sending your request ", loadingDialog);
                }
            }
            // The trailing arguments give the request the sku, the input text read at the time of
            // the call, the isShaya flag and the locale.
            ApiRequests.fetchPincodeFeaturesWithMap(new ApiRequests.ResponseCallback<PincodeFeaturesModel>() {

                @Override
                public void onSuccess(Response<PincodeFeaturesModel> response) {
                    // The input is read again when the response arrives, and this text, not the
                    // one sent, is what gets stored.
                    String selectedPincode = pincodeInput.getText().toString();
                    PincodeFeaturesModel model = response.body();

                    // Tracking runs before the new pincode is saved, so the old pincode that
                    // trackPincodeChange reads is still the previous one.
                    trackPincodeChange(model);

                    // Switching to a different pincode clears the saved store-listing inventory
                    // ids and name. Submitting the same pincode again keeps them.
                    if (!selectedPincode.equals(AppUtils.getPincode(getContext()))) {
                        AppUtils.saveStringPref(getContext(), "storeListingInventoryIds", null);
                        AppUtils.saveStringPref(getContext(), "storeListingInventoryName", null);
                    }
                    prefs.edit().putString("pincode", selectedPincode).apply();
                    // model is used here and in trackPincodeChange without a null check, so a
                    // success response must carry a body.
                    AppUtils.saveStringPref(hostActivity, "tahSubcity", model.subcity);
                    AppUtils.saveCity(hostActivity.getApplicationContext(), model.subcity);

                    // The cart is refreshed only when a try-at-home cart id is stored and one of
                    // the two product fragments is set.
                    String tahCartId = AppUtils.getStoredPref(hostActivity, "tahCartId", null);
                    if (AppUtils.isNotBlank(tahCartId)) {
                        if (productFragment != null) {
                            syncTahCart(productFragment, hostActivity, selectedPincode);
                        } else if (shayaPdFragment != null) {
                            syncTahCart(shayaPdFragment, hostActivity, selectedPincode);
                        }
                    }

                    if (!AppUtils.isNotBlank(prefs.getString("pincode", null))) {
                        prefs.edit().putString("pincode", selectedPincode).apply();
                    }
                    if (!AppUtils.isNotBlank(prefs.getString("pincode", null))) {
                        prefs.edit().putString("pincode", selectedPincode).apply();
                    }
                    // The shipping and billing pincodes are filled only when they are blank, so
                    // values that are already set are kept.
                    if (!AppUtils.isNotBlank(prefs.getString(AppConstants.shippingPincode, null))) {
                        prefs.edit().putString(AppConstants.shippingPincode, selectedPincode).apply();
                    }
                    if (!AppUtils.isNotBlank(prefs.getString(AppConstants.billingPincode, null))) {
                        prefs.edit().putString(AppConstants.billingPincode, selectedPincode).apply();
                    }

                    // The receiver gets the features model after the preferences are written, so
                    // reads it makes in this call see the new values.
                    if (pincodeListener != null) {
                        pincodeListener.onPincodeResult(model);
                    } else if (pincodeCallback != null) {
                        pincodeCallback.onPincodeResult(model);
                    }

                    updateDeliveryInfo(pincodeType, model);

                    // The progress dialog is closed before this dialog. Dismissing this dialog
                    // then runs onDismiss.
                    if (loadingDialog != null) {

                        AppUtils.dismissDialog(loadingDialog);
                    }
                    if (getDialog() != null) {

                        getDialog().dismiss();
                    }
                }

                @Override
                public void onError(Response<PincodeFeaturesModel> response, Call call) {
                    if (loadingDialog != null) {
                        AppUtils.dismissDialog(loadingDialog);
                    }
                    if (pincodeInput != null) {
                        pincodeInput.setTextColor(ContextCompat.getColor(hostActivity, R.color.text_color_terms_conditions));
                        YoYo.with(Techniques.Shake).playOn(pincodeInput);
                    }
                    AppUtils.showResponseError(hostActivity, response.errorBody());
                }

                @Override
                public void onFailure(Throwable t) {
                    if (loadingDialog != null) {
                        AppUtils.dismissDialog(loadingDialog);
                    }
                }

            }, hostActivity, sku, pincodeInput.getText().toString(), isShaya, AppUtils.getLocale(hostActivity));
        } else {
            if (loadingDialog != null) {
                AppUtils.dismissDialog(loadingDialog);
            }
            AppUtils.showNetworkPrompt(hostActivity, new RefreshListener() {
                @Override
                public void onRefresh() {
                    submitPincode();
                }
            });
        }
    }

    /**
     * Builds the PDP edit-pincode event. Its maps are added in order: extras, then the int map,
     * the string-list map and the string map, and a later map overwrites matching keys. For
     * example, when populateProductAnalytics has filled PDP_CODAvailable from the product, that
     * value replaces the one taken from the pincode features.
     */
    private void trackPincodeChange(PincodeFeaturesModel pincodeModel) {
        populateProductAnalytics(pincodeModel);
        // The map is a raw type so it can hold String, Integer and list values together.
        HashMap map = new HashMap<>();
        HashMap<String, String> extras = new HashMap<>();

        // This is still the previously saved pincode, because submitPincode saves the new one only
        // after this method returns.
        String oldPincode = AppUtils.getPincode(getContext());
        String newPincode = pincodeInput.getText().toString();
        String stateName = pincodeModel.getState();
        String cityName = pincodeModel.getCity();
        String deliverydate = pincodeModel.edd;

        extras.put("PDP_OldPincode", oldPincode);
        extras.put("PDP_NewPincode", newPincode);
        extras.put("PDP_State", stateName);
        extras.put("PDP_City", cityName);
        extras.put("PDP_DeliveryDate", deliverydate);
        // Each availability flag is stored as "Yes" or "No", not as a boolean.
        if (pincodeModel.isStoreAvailable()) {
            extras.put("PDP_StoreAvailable", "Yes");
        } else {
            extras.put("PDP_StoreAvailable", "No");
        }
        if (pincodeModel.isCodAvailable()) {
            extras.put("PDP_CODAvailable", "Yes");
        } else {
            extras.put("PDP_CODAvailable", "No");
        }
        if (pincodeModel.isCodAvailable()) {
            extras.put("PDP_TAHAvailable", "Yes");
        } else {
            extras.put("PDP_TAHAvailable", "No");
        }
        if (pincodeModel.isEmiAvailable()) {
            extras.put("PDP_EMIAvailable", "Yes");
        } else {
            extras.put("PDP_EMIAvailable", "No");
        }
        map.putAll(extras);
        map.putAll(pdpIntMap);
        map.putAll(pdpStringListMap);
        map.putAll(pdpStringMap);

        // The event is tracked with the "PDP" prefix. Afterwards the new pincode is also set as a
        // user property.
        AnalyticsTracker.trackEventWithPrefix(hostActivity,new TrackingEvent(AnalyticsEvent.PDP_EDIT_PINCODE, map), "PDP");

        CommonUtils.setPincodeAsUserProp(getActivity(), pincodeInput.getText().toString());
    }

    private void updateDeliveryInfo(String pincodeType, PincodeFeaturesModel pincodeFeaturesModel) {
        if (pincodeListener != null && productModel != null && pincodeFeaturesModel != null) {
            int outOfStockOnLocation = productModel.out_of_stock;
            String edd = pincodeFeaturesModel.edd;
            if (!AppUtils.isNotBlank(edd)) {
                String deliveryDate = pincodeFeaturesModel.shipping_day;
                AppUtils.isNotBlank(deliveryDate);
            }
        }
    }

    /**
     * Refreshes the try-at-home cart for the given pincode and stores its count, pincode and subcity.
     */
    public static void syncTahCart(final Fragment fragment, final Activity activity, final String selectedPincode) {
        if (AppUtils.isFragmentUnavailable(activity, fragment)) {
            return;
        }

        // The cart id is read from preferences at call time, so a retry from the network prompt
        // uses the id stored at that point.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            String tahCartId = AppUtils.getStoredPref(activity, "tahCartId", null);
            ApiRequests.fetchTahCart(new ApiRequests.ResponseCallback<TahCartModel>() {
                @Override
                public void onSuccess(Response<TahCartModel> response) {
                    // The fragment is checked again because it may have been removed while the
                    // request was in flight.
                    if (AppUtils.isFragmentUnavailable(activity, fragment)) {
                        return;
                    }
                    TahCartModel newTahCartModel = response.body();
                    if (newTahCartModel != null && newTahCartModel.getTahPopupInfo() != null) {
                        // The stored pincode and cart count change only when the cart has its
                        // customer info. The subcity is stored whenever popup info is present.
                        if (newTahCartModel.getTahPopupInfo().getCustomerInfo() != null) {
                            // The count is the size of the cart's product list. It is saved to
                            // preferences and shown on the activity.
                            int tahCartCount = newTahCartModel.getTahPopupInfo().getTahProductList().size();
                            // This replaces the "pincode" preference with the pincode of the
                            // cart's customer info, which can differ from the one just entered.
                            AppUtils.saveStringPref(activity, "pincode", newTahCartModel.getTahPopupInfo().getCustomerInfo().getPincode());
                            AppUtils.saveIntPref(activity, "tahCartCount", tahCartCount);
                            ((CLBaseActivity) activity).setTahCartCount(tahCartCount);
                        }
                        AppUtils.saveStringPref(activity, "tahSubcity", newTahCartModel.getTahPopupInfo().getSubcity());
                        AppUtils.saveCity(activity.getApplicationContext(), newTahCartModel.getTahPopupInfo().getSubcity());
                    }
                }

                @Override
                public void onError(Response<TahCartModel> response, Call call) {
                    if (AppUtils.isFragmentUnavailable(activity, fragment)) {
                        return;
                    }
                    String error = AppUtils.extractErrorMessage(activity, response.errorBody());
                    // The error text is shown as a toast using the application context.
                    AppUtils.showShortToast(error, activity.getApplication());
                }

                @Override
                public void onFailure(Throwable t) {
                    if (AppUtils.isFragmentUnavailable(activity, fragment)) {
                        return;
                    }
                }
            }, tahCartId, selectedPincode);
        } else {
            // The activity must be a FragmentActivity for this cast. The retry runs the whole
            // method again, including the check that the fragment is still usable.
            AppUtils.showNetworkPrompt((FragmentActivity) activity, new RefreshListener() {
                @Override
                public void onRefresh() {
                    syncTahCart(fragment, activity, selectedPincode);
                }
            });
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (pincodeInput.isFocused()) {
            inputMethodManager.toggleSoftInput(1, 0);
        }

        // The callback's onDialogDismissed runs 200 ms later, through a Handler on the current
        // thread's looper. It is not run when only a listener is set.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (pincodeCallback != null) {
                    pincodeCallback.onDialogDismissed();
                }
            }
        }, 200);
        super.onDismiss(dialog);
    }

    @Override
    public void onPause() {
        super.onPause();
        eventBus.unregister(this);
        eventBus.post(new SearchEvent());
    }

    @Override
    public void onResume() {
        super.onResume();
        eventBus.register(this);
        Dialog d = getDialog();
        if (d != null) {
            d.setCancelable(true);
            d.setCanceledOnTouchOutside(true);
        }
    }

    /**
     * Fills the PDP analytics maps from the product and the pincode data and tracks the product view.
     *
     * @param pincodeModel features of the entered pincode
     */
    public void populateProductAnalytics(PincodeFeaturesModel pincodeModel) {
        if (!isShaya) {

            // The user id "0" marks a guest. Any other id is reported as a registered user.
            String userId = UserPreferences.Companion.getInstance().getUserId();

            ArrayList<String> materialArray = new ArrayList<String>();
            ArrayList<String> metalColorArray = new ArrayList<String>();

            // Tablets report UserType.platformAndroid and other devices report
            // UserType.platformName.
            if (AppUtils.isTablet(hostActivity)) {
                pdpStringMap.put("PDP_Platform", UserType.platformAndroid);
            } else {
                pdpStringMap.put("PDP_Platform", UserType.platformName);
            }
            // Pincode is written in both branches. Only PincodeAvailable depends on whether the
            // input is blank.
            if (AppUtils.isNotBlank(pincodeInput.getText().toString())) {
                pdpStringMap.put("PincodeAvailable", "Yes");
                pdpStringMap.put("Pincode", pincodeInput.getText().toString());
            } else {
                pdpStringMap.put("PincodeAvailable", "No");
                pdpStringMap.put("Pincode", pincodeInput.getText().toString());
            }
            if (productModel != null) {
                if (productModel.base_sku != null) {
                    pdpStringMap.put("PDP_BaseSKU", productModel.base_sku);
                } else {
                    pdpStringMap.put("PDP_BaseSKU", "NA");
                }
                if (productModel.type != null) {
                    pdpStringMap.put("PDP_ProductType", productModel.type);
                } else {
                    pdpStringMap.put("PDP_ProductType", "NA");
                }
                if (productModel.category != null) {
                    pdpStringMap.put("PDP_ProductCategory", productModel.category);
                } else {
                    pdpStringMap.put("PDP_ProductCategory", "NA");
                }
                // A null material or metal colour list is reported as a one-item list holding
                // "NA".
                if (productModel.material != null) {
                    materialArray = productModel.material;
                } else {
                    materialArray.add("NA");
                }

                pdpStringListMap.put("PDP_Material", materialArray);
                if (productModel.metal_color != null) {
                    metalColorArray = productModel.metal_color;
                } else {
                    metalColorArray.add("NA");
                }

                pdpStringListMap.put("PDP_Metal", metalColorArray);

                if (productModel.diamond_type != null) {
                    pdpStringMap.put("PDP_DiamondQuality", productModel.diamond_type);
                } else {
                    pdpStringMap.put("PDP_DiamondQuality", "NA");
                }

                if (productModel.purity != null) {
                    pdpStringMap.put("PDP_MetalPurity", productModel.purity);
                } else {
                    pdpStringMap.put("PDP_MetalPurity", "NA");
                }
                if (productModel.sku != null) {
                    pdpStringMap.put("PDP_SKU", productModel.sku);
                } else {
                    pdpStringMap.put("PDP_SKU", "NA");
                }

                if (productModel.currency != null) {
                    pdpStringMap.put("PDP_Currency", productModel.currency);
                } else {
                    pdpStringMap.put("PDP_Currency", "NA");
                }

                if (!userId.equalsIgnoreCase("0")) {
                    pdpStringMap.put("PDP_Login", UserType.registeredUserType);
                } else {
                    pdpStringMap.put("PDP_Login", UserType.guestUserType);
                }

                // PDP_TAHAvailable is "Yes" only when tah_status exists and both of its Boolean
                // flags are non-null and true.
                if (productModel.tah_status != null && productModel.tah_status.tah_availability != null && productModel.tah_status.tah_availability
                        && productModel.tah_status.tah_at_location != null && productModel.tah_status.tah_at_location) {
                    pdpStringMap.put("PDP_TAHAvailable", "Yes");
                } else {
                    pdpStringMap.put("PDP_TAHAvailable", "No");
                }

                if (productModel.cod_available) {
                    pdpStringMap.put("PDP_CODAvailable", "Yes");
                } else {
                    pdpStringMap.put("PDP_CODAvailable", "No");
                }

                pdpStringMap.put("PDP_OnlineAvailable", "Yes");

                if (productModel.offer_text != null) {
                    pdpStringMap.put("PDP_OfferPresent", "Yes");
                    pdpStringMap.put("PDP_Offer", productModel.offer_text);
                } else {
                    pdpStringMap.put("PDP_OfferPresent", "No");
                    pdpStringMap.put("PDP_Offer", "NA");

                }

                if (productModel.size != null) {
                    pdpStringMap.put("PDP_Size", productModel.size);
                } else {
                    pdpStringMap.put("PDP_Size", "NA");
                }

                // Only a ready_to_ship value of exactly 1 counts as "Yes".
                if (productModel.ready_to_ship == 1) {
                    pdpStringMap.put("PDP_RTS", "Yes");
                } else {
                    pdpStringMap.put("PDP_RTS", "No");
                }


                // The delivery date comes from the pincode's edd, or else from the product's
                // shipping_day. When both are blank, the key keeps whatever an earlier submit
                // stored.
                if (AppUtils.isNotBlank(pincodeModel.edd)) {
                    pdpStringMap.put("PDP_DeliveryDate", pincodeModel.edd);
                } else if (AppUtils.isNotBlank(productModel.shipping_day)) {
                    pdpStringMap.put("PDP_DeliveryDate", productModel.shipping_day);
                }

                // A store counts as available when the pincode lists at least one mobile stock
                // location.
                if (pincodeModel.stock_locations_mobile != null && !pincodeModel.stock_locations_mobile.isEmpty()) {
                    pdpStringMap.put("PDP_StoreAvailable", "Yes");
                } else {
                    pdpStringMap.put("PDP_StoreAvailable", "No");
                }

                // Joins the non-null EMI type names of the non-null options with "/". For example,
                // types "Card" and "Bank" become "Card/Bank", and a list with no usable names
                // gives "None".
                StringBuilder emiAvail = new StringBuilder();
                ArrayList<EmiOption> emi = productModel.getEmiOptions();
                if (emi != null) {
                    for (EmiOption model : emi) {
                        if (model != null) {
                            String text = model.getEmiType();
                            if (text != null) {

                                if (emiAvail.length() == 0) {
                                    emiAvail.append(text);
                                } else {
                                    emiAvail.append("/").append(text);
                                }

                            }

                        }
                    }
                }
                if (TextUtils.isEmpty(emiAvail)) {
                    emiAvail.append("None");
                }

                pdpStringMap.put("PDP_EMIAvailability", (emiAvail.toString()));

                // The product-view event carries all four maps. The Mixpanel event uses orig_sku,
                // or "NA" when it is null, with -1 as the last argument.
                AppUtils.trackEventNoExtras(hostActivity, AppConstants.AnalyticsEvents.pdpViewProduct, pdpStringMap, pdpIntMap, pdpStringListMap, pdpIntListMap);
                String sku = (productModel.orig_sku != null) ? productModel.orig_sku : "NA";
                AppUtils.trackMixpanelEvent(hostActivity, "PDP_ViewProduct", sku, -1);
            }

        }
    }

    /**
     * Sets the listener and the product fragment, and clears isShaya. The style and the request
     * read isShaya, so this should be called before the dialog is shown.
     */
    public void setCallbacks(PincodeListener pincodeListener, ProductDetailFragment productFragment) {
        this.pincodeListener = pincodeListener;
        this.productFragment = productFragment;
        isShaya = false;
    }


    /**
     * Receiver that is also told about the dismissal, 200 ms after it happens. It is used only
     * when no PincodeListener is set.
     */
    public interface PincodeCallback {
        void onPincodeResult(PincodeFeaturesModel model);
        void onDialogDismissed();
        void onPincodeEntered(String eventName, String pincode);
    }

    /**
     * Receiver that gets the entered pincode and the features result. It takes priority over
     * PincodeCallback and is not told about the dismissal.
     */
    public interface PincodeListener {
        void onPincodeResult(PincodeFeaturesModel model);
        void onPincodeEntered(String eventName, String pincode);
    }
}
