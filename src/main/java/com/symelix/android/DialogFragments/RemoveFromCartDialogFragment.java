/*
 * Confirms removing a cart item and offers to move it to the wishlist instead. Arguments supply
 * the item, its price and the analytics maps. Remove calls removeCartItem, and on success reports
 * analytics, posts a FlagEvent and dismisses. Move first makes sure a wishlist id is stored in
 * preferences, creating one if needed. If the product is already in the local wishlist, it hands
 * off to MoveToWishlistDialog; otherwise it adds the product to the wishlist and then removes it
 * from the cart. Every network step checks connectivity and retries itself through the network
 * prompt.
 */
package com.symelix.android.DialogFragments;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.symelix.android.Events.FlagEvent;
import com.symelix.android.Interface.RefreshListener;
import com.symelix.android.R;
import com.symelix.android.Utils.ApiRequests;
import com.symelix.android.Utils.AppDatabaseHelper;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.BusProvider;
import com.symelix.android.Utils.NetworkUtils;
import com.symelix.android.activity.CLBaseActivity;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsTracker;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.mvvm.util.EventLogger;
import com.symelix.android.mvvm.util.helpers.UserPreferences;
import com.facebook.FacebookSdk;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class RemoveFromCartDialogFragment extends DialogFragment {
    CardView cardView;
    Button removeButton, moveToWishlistButton, closeButton;
    TextView confirmRemoveText, hintRemove, hintRemoveSecond;
    FragmentActivity hostActivity;
    Bus eventBus;
    AppDatabaseHelper cartHelper;
    /**
     * itemId is parsed to an int for the API; cartId comes from UserPreferences each time the view
     * is built.
     */
    String itemId = "", productSku = "", productString = "", productName = "", cartId;
    int price = 0, position = 0, quantity = 0;
    String deliveryDate = "";
    String category;
    /**
     * removeRequested is true only after the remove button is pressed and is cleared on a
     * successful removal. This lets removeFromCart tell an explicit remove from the removal that
     * follows a wishlist move.
     */
    Boolean wishlistEnabled, removeRequested = false;
    /**
     * Shared by the remove and create-wishlist flows; the previous instance is passed back to
     * showProgressDialog.
     */
    Dialog progressDialog;
    HashMap<String, String> analyticsStrings;
    HashMap<String, Integer> analyticsInts;
    HashMap<String, ArrayList<String>> analyticsStringLists;
    HashMap<String, ArrayList<Integer>> analyticsIntLists;
    /**
     * Stays null unless the "CommonAnalyticsDeliveryTat" argument is present; every use checks for
     * null.
     */
    HashMap<String, Object> deliveryTatData;
    SharedPreferences preferences;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = requireActivity();
        preferences = hostActivity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        eventBus = BusProvider.getInstance().getBus();
        // The style must be set in onCreate, before the dialog is created, for it to take effect.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        cartHelper = new AppDatabaseHelper(hostActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        cardView = (CardView) inflater.inflate(R.layout.confirm_dialog_fragment, container, false);
        removeButton = cardView.findViewById(R.id.confirm_remove_btn);
        moveToWishlistButton = cardView.findViewById(R.id.confirm_move_to_wishlist);
        // These empty maps apply only when no arguments are passed; otherwise they are replaced by
        // whatever the bundle holds under each key.
        analyticsStrings = new HashMap<>();
        analyticsInts = new HashMap<>();
        analyticsStringLists = new HashMap<>();
        analyticsIntLists = new HashMap<>();

        confirmRemoveText = cardView.findViewById(R.id.confirm_remove);
        hintRemove = cardView.findViewById(R.id.hint_remove);
        hintRemoveSecond = cardView.findViewById(R.id.hint_remove2);
        closeButton = (Button) cardView.findViewById(R.id.btn_close);

        applyTextStyles();

        if (getArguments() != null) {
            Bundle extras = getArguments();
            itemId = extras.getString("item_id");
            // A missing sku, product string or name becomes "" so analytics and string
            // concatenation get an empty value.
            productSku = extras.getString("product_sku") != null ? extras.getString("product_sku") : "";
            quantity = extras.getInt("quantity");
            productString = extras.getString("productString") != null ? extras.getString("productString") : "";
            position = extras.getInt("position");
            productName = extras.getString("name") != null ? extras.getString("name") : "";
            price = extras.getInt("price");
            deliveryDate = extras.getString("deliveryDate");
            category = extras.getString("category");
            wishlistEnabled = extras.getBoolean("enabled_wishlist");
            analyticsStrings = (HashMap<String, String>) extras.getSerializable("CommonDataForAnalytics_OnShoppingBag");
            analyticsInts = (HashMap<String, Integer>) extras.getSerializable("CommonDataForAnalytics_OnShoppingBag_IntValues");
            analyticsStringLists = (HashMap<String, ArrayList<String>>) extras.getSerializable("commonSegmentArrayStringHash");
            analyticsIntLists = (HashMap<String, ArrayList<Integer>>) extras.getSerializable("commonSegmentArrayIntegerHash");
            // These keys are added to the map taken from the bundle. That same enriched map is
            // later forwarded to MoveToWishlistDialog and merged into the removal analytics.
            analyticsStrings.put("CHK_SKUOfProduct", productSku);
            analyticsStrings.put("CHK_ProductName", productName);
            analyticsInts.put("CHK_ValueOfProduct", price);

            if (extras.containsKey("CommonAnalyticsDeliveryTat"))
                deliveryTatData = (HashMap<String, Object>) extras.getSerializable("CommonAnalyticsDeliveryTat");
        }

        cartId = UserPreferences.Companion.getInstance().getCartId();

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getDialog() != null) {
                    getDialog().dismiss();
                }
            }

        });

        removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before the request so onSuccess sends the toast and the remove
                // analytics.
                removeRequested = true;
                removeFromCart();
            }

        });

        moveToWishlistButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // When the wishlist is disabled for this item, the dialog closes and a toast
                    // explains why.
                    if (wishlistEnabled) {
                        ensureWishlistAndMove(cartHelper);
                    } else {
                        if (getDialog() != null) {
                            getDialog().dismiss();
                        }
                        AppUtils.showShortToast(hostActivity.getResources().getString(R.string.move_to_wishlist_giftCard), hostActivity);
                    }
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
            }
        });

        return cardView;
    }

    @Override
    public void onPause() {
        super.onPause();
        eventBus.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        eventBus.register(this);
    }

    public void removeFromCart() {

        // Click tracking runs before the network check, so each retry from the network prompt
        // tracks again.
        AppUtils.trackProductClick(hostActivity, hostActivity.getString(R.string.label_shopcart)
                , productSku, productName, "", position, "Remove Product From Cart");
        // id stays 0 when itemId is null or not numeric, and the request is still sent. For
        // example, "123" gives 123 and "abc" gives 0.
        int id = 0;
        try {
            id = Integer.parseInt(itemId);
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        // A retry re-enters this method with removeRequested unchanged.
        if (!NetworkUtils.isNetworkAvailable(hostActivity)) {
            AppUtils.showNetworkPrompt(hostActivity, new RefreshListener() {
                @Override
                public void onRefresh() {
                    removeFromCart();
                }
            });

            return;
        }

        progressDialog = AppUtils.showProgressDialog(hostActivity, "please wait, removing from cart", progressDialog);

        ApiRequests.removeCartItem(new ApiRequests.ResponseCallback() {
            @Override
            public void onFailure(Throwable t) {
                // On failure or error, the confirmation dialog closes without removing the item
                // locally or posting a FlagEvent.
                AppUtils.dismissDialog(progressDialog);
                dismissDialog();
            }

            @Override
            public void onError(Response response, Call call) {
                AppUtils.dismissDialog(progressDialog);
                String message = AppUtils.parseResponseMessage(hostActivity, response.errorBody(), response.code());
                AppUtils.trackNegativeToast("", response.code(), getContext(), message, "Cart", call.request().url().toString(), false, false);
                dismissDialog();
            }

            @Override
            public void onSuccess(Response response) {
                AppUtils.dismissDialog(progressDialog);

                // Only an explicit remove is reported; a move to the wishlist also ends here
                if (removeRequested) {
                    AppUtils.showShortToast(hostActivity.getResources().getString(R.string.product_removed_msg), hostActivity);
                    removeRequested = false;

                    HashMap<String, Object> analyticsPayload = new HashMap<>();
                    // The maps are merged in order: strings, ints, integer lists, string lists,
                    // then delivery data. A later map overwrites any earlier key with the same
                    // name.
                    analyticsPayload.putAll(analyticsStrings);
                    analyticsPayload.putAll(analyticsInts);
                    analyticsPayload.putAll(analyticsIntLists);
                    if (analyticsStringLists != null)
                        analyticsPayload.putAll(analyticsStringLists);
                    if (deliveryTatData != null)
                        analyticsPayload.putAll(deliveryTatData);
                    AnalyticsTracker.trackEventWithProperties(hostActivity, new TrackingEvent(AnalyticsEvent.CHK_RemoveProductCart, analyticsPayload), null, "Cart");

                    sendRemoveFromCartEvent();
                }


                // Posted after every successful removal, whether explicit or following a wishlist
                // move.
                FlagEvent event = new FlagEvent(true);

                eventBus.post(event);
                if (getDialog() != null) {
                    getDialog().dismiss();
                }
            }
        }, cartId, id, AppUtils.getLocale(hostActivity));
    }

    /**
     * Adds the product to the wishlist with the given id, then removes it from the cart. It is
     * reached only through openWishlistDialog when the product is not yet in the local wishlist.
     */
    private void moveToWishlist(String wishlistId, AppDatabaseHelper dbHelper) {


        String accessToken = UserPreferences.Companion.getInstance().getAuthToken();

        if (!NetworkUtils.isNetworkAvailable(hostActivity)) {
            AppUtils.showNetworkPrompt(hostActivity, new RefreshListener() {
                @Override
                public void onRefresh() {
                    moveToWishlist(wishlistId, dbHelper);
                }
            });
            return;
        }

        // The move event is tracked before the request, so it is logged even if the request fails.
        HashMap<String, Object> analyticsPayload = new HashMap<>();
        if (deliveryTatData != null)
            analyticsPayload.putAll(deliveryTatData);
        AnalyticsTracker.trackEventWithProperties(hostActivity, new TrackingEvent(AnalyticsEvent.CHK_MoveToWishlist, analyticsPayload), null, "Cart");

        ApiRequests.addToWishlist(new ApiRequests.ResponseCallback<HashMap<String, String>>() {
            @Override
            public void onFailure(Throwable t) {
                // This method opens no progress dialog of its own. It dismisses whichever one
                // progressDialog holds, such as the one opened by createWishlistAndMove.
                if (progressDialog != null) {
                    AppUtils.dismissDialog(progressDialog);
                }
            }

            @Override
            public void onError(Response response, Call call) {
                if (progressDialog != null) {
                    AppUtils.dismissDialog(progressDialog);
                }
                AppUtils.showResponseError(hostActivity, response.errorBody());
                String message = AppUtils.parseResponseMessage(hostActivity, response.errorBody(), response.code());
                AppUtils.trackNegativeToast("", response.code(), getContext(), message, "Cart", call.request().url().toString(), false, true);
            }

            @Override
            public void onSuccess(Response<HashMap<String, String>> response) {
                if (progressDialog != null) {
                    AppUtils.dismissDialog(progressDialog);
                }
                // Recording the sku locally makes a later isInWishlist check for this product
                // return true.
                AppUtils.addToWishlist(hostActivity.getApplicationContext(), productSku);


                if ((CLBaseActivity) hostActivity != null) {
                    ((CLBaseActivity) hostActivity).updateWishlistCount();
                }
                AppUtils.showShortToast(hostActivity.getResources().getString(R.string.move_to_wishlist_toast), hostActivity);

                // The item now sits in the wishlist, so it is taken out of the cart
                removeFromCart();

                // This runs right after the asynchronous removal is started, not after it
                // completes.
                AppUtils.trackScreen(hostActivity, "Add to Wishlist", "From PD page", productSku + "," + price);
            }
        }, accessToken, wishlistId, productSku);
    }

    /**
     * An empty stored id means no wishlist exists yet, so one is created first; otherwise the flow
     * goes straight to openWishlistDialog.
     */
    private void ensureWishlistAndMove(AppDatabaseHelper dbHelper) {
        if (NetworkUtils.isNetworkAvailable(hostActivity)) {
            if (preferences.getString("wishlistId", "").equalsIgnoreCase("")) {
                createWishlistAndMove(dbHelper);
            } else {
                openWishlistDialog();
            }
        } else {
            AppUtils.showNetworkPrompt(hostActivity, new RefreshListener() {
                @Override
                public void onRefresh() {
                    ensureWishlistAndMove(dbHelper);
                }
            });
        }
    }

    private void createWishlistAndMove(AppDatabaseHelper dbHelper) {
        if (NetworkUtils.isNetworkAvailable(hostActivity)) {

            progressDialog = AppUtils.showProgressDialog(hostActivity, "please wait, moving to wishlist", progressDialog);
            ApiRequests.createWishlist(new ApiRequests.ResponseCallback<String>() {
                @Override
                public void onFailure(Throwable t) {
                    if (progressDialog != null) {
                        AppUtils.dismissDialog(progressDialog);
                    }
                }

                @Override
                public void onError(Response response, Call call) {
                    if (progressDialog != null) {
                        AppUtils.dismissDialog(progressDialog);
                    }
                    AppUtils.showResponseError(hostActivity, response.errorBody());
                    String message = AppUtils.parseResponseMessage(hostActivity, response.errorBody(), response.code());
                    AppUtils.trackNegativeToast("", response.code(), getContext(), message, "Cart", call.request().url().toString(), false, true);
                }

                @Override
                public void onSuccess(Response<String> response) {

                    // The response body is stored as the user's wishlist id and read back by
                    // openWishlistDialog just below.
                    String wishlistIdForUser = response.body();
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("wishlistId", wishlistIdForUser);
                    editor.apply();
                    openWishlistDialog();
                }
            });
        } else {
            AppUtils.showNetworkPrompt(hostActivity, new RefreshListener() {
                @Override
                public void onRefresh() {
                    createWishlistAndMove(dbHelper);
                }
            });
        }
    }

    private void dismissDialog() {
        if (getDialog() != null) {
            getDialog().dismiss();
        }
    }

    /**
     * Branches on the local wishlist record. A product already there is handed to
     * MoveToWishlistDialog with the cart details; any other product is added through
     * moveToWishlist.
     */
    private void openWishlistDialog() {

        String wishlistIdForUser = preferences.getString("wishlistId", "");

        boolean isInDb = AppUtils.isInWishlist(getContext(), productSku);
        if (isInDb) {
            // This dialog is dismissed before the follow-up dialog is shown.
            if (getDialog() != null) {
                getDialog().dismiss();
            }
            FragmentTransaction fragmentTransaction = hostActivity.getSupportFragmentManager().beginTransaction();
            MoveToWishlistDialog dialogFragment = new MoveToWishlistDialog();
            Bundle args = new Bundle();
            args.putString("ItemId", itemId);
            args.putString("product_sku", productSku);
            // The follow-up dialog gets the position reduced by one; position 3 becomes 2.
            args.putInt("position", position - 1);
            args.putString("name", productName);
            args.putInt("price", price);
            args.putString("cartId", cartId);
            args.putSerializable("CommonDataForAnalytics_OnShoppingBag", analyticsStrings);
            args.putSerializable("CommonDataForAnalytics_OnShoppingBag_IntValues", analyticsInts);
            args.putSerializable("commonSegmentArrayStringHash", analyticsStringLists);
            args.putSerializable("commonSegmentArrayIntegerHash", analyticsIntLists);
            dialogFragment.setArguments(args);
            dialogFragment.show(fragmentTransaction, "dialog");
        } else {
            moveToWishlist(wishlistIdForUser, cartHelper);
        }
    }

    /**
     * Logs a single-item "remove_from_cart" event. value is the unit price, not price times
     * quantity: price 500 with quantity 2 still logs 500.
     */
    private void sendRemoveFromCartEvent() {
        Bundle params = new Bundle();

        Bundle item = new Bundle();
        item.putString("item_id", productSku);
        item.putInt("price", price);
        item.putString("item_name", productName);
        item.putString("item_category", category);
        item.putInt("quantity", quantity);

        ArrayList<Bundle> items = new ArrayList<>();
        items.add(item);

        params.putSerializable("items", items);
        params.putString("currency", AppUtils.getCurrency(FacebookSdk.getApplicationContext()));
        params.putInt("value", price);
        EventLogger.INSTANCE.logEvent("remove_from_cart", params);
    }

    /**
     * Called after the views are looked up and before the arguments are read; it depends only on
     * the views and hostActivity.
     */
    private void applyTextStyles(){

        AppUtils.styleTextView(confirmRemoveText);
        AppUtils.styleTextView(hintRemove);
        AppUtils.stylePrimaryButton(hostActivity, removeButton);
        AppUtils.styleSecondaryButton(moveToWishlistButton);
        AppUtils.styleTextView(hintRemoveSecond);
    }


}
