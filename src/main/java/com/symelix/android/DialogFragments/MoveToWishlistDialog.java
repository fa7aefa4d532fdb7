/*
 * Confirms and carries out the removal of one cart item. onCreate reads the item, cart and
 * analytics data from the arguments and gets the shared event bus. onCreateView inflates the card,
 * binds its buttons and sets typefaces. Close and cancel only close the dialog. Remove records a
 * product click, parses the item id and, if the network is up, sends the cart request behind a
 * progress dialog. On success, the four analytics maps are merged into one tracking event, a toast
 * is shown, a FlagEvent(true) is posted on the bus and the dialog closes.
 */
package com.symelix.android.DialogFragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.symelix.android.R;
import com.symelix.android.Events.FlagEvent;
import com.symelix.android.Interface.RefreshListener;
import com.symelix.android.Utils.ApiRequests;
import com.symelix.android.Utils.AppDatabaseHelper;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.BusProvider;
import com.symelix.android.Utils.NetworkUtils;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsTracker;
import com.symelix.android.analytics.TrackingEvent;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * This dialog confirms the removal of a product
 * from the cart and shows a message once the
 * product is removed successfully
 *
 */
public class MoveToWishlistDialog extends DialogFragment {

    String productSku;
    String cartId;
    String productName;
    String itemId;
    FragmentActivity activity;
    int position;

    Button removeButton;
    Button cancelButton;
    CardView cardView;
    TextView alreadyInWishlistText;


    HashMap<String, String> commonAnalyticsData;
    HashMap<String, Integer> commonAnalyticsIntValues;
    HashMap<String, ArrayList<String>> commonSegmentStrings;
    HashMap<String, ArrayList<Integer>> commonSegmentIntegers;

    AppDatabaseHelper cartTracker;
    com.squareup.otto.Bus eventBus;
    Button closeButton;
    TextView wishlistHintText;
    TextView wishlistHintText2;

    int price;

    Dialog progressDialog;

    /**
     * With no network, nothing is sent and a network prompt is shown instead. Otherwise each of
     * the three callbacks first hides the progress dialog.
     */
    private void removeFromCart(int cartItemId) {
        if(NetworkUtils.isNetworkAvailable(activity)) {
            // The helper receives the current progressDialog, and its result replaces the field so
            // the callbacks can hide it.
            progressDialog = AppUtils.showProgressDialog(activity, "please wait, removing from cart",
                    progressDialog);
            ApiRequests.updateCartQuantity(new ApiRequests.ResponseCallback() {
                @Override
                public void onFailure(Throwable t) {
                    // A transport failure only hides the progress dialog. No message is shown and
                    // this dialog stays open, so the user can press remove again.
                    if(progressDialog != null) {
                        AppUtils.dismissDialog(progressDialog);
                    }
                }

                @Override
                public void onError(Response response, Call call) {
                    if(progressDialog != null) {
                        AppUtils.dismissDialog(progressDialog);
                    }
                    // HTTP errors show a negative toast built from the status code, the message
                    // parsed from the error body, the "Cart" label and the request URL.
                    AppUtils.trackNegativeToast("",response.code(), getContext(), AppUtils.parseResponseMessage(activity,
                            response.errorBody(), response.code()), "Cart", call.request().url().toString(), false, false);
                }

                @Override
                public void onSuccess(Response response) {

                    if(progressDialog != null) {
                        AppUtils.dismissDialog(progressDialog);
                    }

                    // All four maps must have come in the arguments, since putAll on a missing map
                    // throws. If keys clash, the later map's value wins.
                    HashMap<String, Object> dataHashMapRemove = new HashMap<>();
                    dataHashMapRemove.putAll(commonAnalyticsData);
                    dataHashMapRemove.putAll(commonAnalyticsIntValues);
                    dataHashMapRemove.putAll(commonSegmentIntegers);
                    dataHashMapRemove.putAll(commonSegmentStrings);
                    TrackingEvent trackingEvent = new TrackingEvent(
                            AnalyticsEvent.CHK_RemoveProductCartConfirm, dataHashMapRemove);
                    AnalyticsTracker.trackEventWithPrefix(activity,trackingEvent,null);

                    AppUtils.showShortToast("The product is removed from the cart successfully", activity);
                            FlagEvent flagEvent = new FlagEvent(true);
                            // Subscribers on the shared bus receive FlagEvent(true) after a
                            // successful removal. The dialog is then closed only if it still
                            // exists.
                            eventBus.post(flagEvent);
                            Dialog dialog = getDialog();
                            if (dialog != null) dialog.dismiss();
                }


            }, cartId, cartItemId, AppUtils.getLocale(activity));
        } else {
            // The refresh callback is empty, so retrying from the prompt does not resend the
            // request.
            AppUtils.showNetworkPrompt(activity, new RefreshListener() {
                @Override
                public void onRefresh() {

                }
            });
        }
    }

    /**
     * All views come from the inflated card, so this must run before setupViews and before the
     * click listeners are attached.
     */
    private void bindViews(CardView view) {
        cancelButton = (Button) view.findViewById(R.id.cancel_button);
        removeButton = (Button) view.findViewById(R.id.confirm_remove_btn);
        closeButton = (Button) view.findViewById(R.id.btn_close);
        alreadyInWishlistText = (TextView) view.findViewById(R.id.already_in_wishlist);
        wishlistHintText = (TextView) view.findViewById(R.id.hint_move_to_wishlist);
        wishlistHintText2 = (TextView) view.findViewById(R.id.hint_move_to_wishlist2);

    }

    private void onRemoveClicked() {

        // The click is recorded before parsing or any network check, so it is counted even when
        // the request is never sent.
        AppUtils.trackProductClick(activity,activity.
                        getString(R.string.label_shopcart),
                productSku,productName,
                "", position,
                "Remove Product From Cart");
        // If itemId is not numeric or is missing, the exception is logged and the request still
        // goes out with id 0. For example, "42" sends 42 and "abc" sends 0.
        int cartItemId=0;
        try{
            cartItemId = Integer.parseInt(itemId);
        } catch(NumberFormatException nfe) {
            AppUtils.logException(nfe);
        }

        removeFromCart(cartItemId);
    }

    /**
     * If there are no arguments, every field keeps its default: null strings and maps, and zero
     * numbers.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            itemId = bundle.getString("ItemId");
            // A missing SKU or name becomes "" rather than null, so click tracking always receives
            // strings. The item id and cart id stay null when absent.
            productSku = bundle.getString("product_sku")!=null ? bundle.getString("product_sku") : "";
            // getInt returns 0 when the key is missing, both here and for price.
            position =bundle.getInt("position");
            productName = bundle.getString("name")!=null ? bundle.getString("name") : "";
            price = bundle.getInt("price");
            cartId = bundle.getString("cartId");
            // These unchecked casts fail only if the keys hold a different Serializable type. If a
            // key is absent, its map is null.
            commonAnalyticsData = (HashMap<String, String>) bundle.getSerializable("CommonDataForAnalytics_OnShoppingBag");
            commonAnalyticsIntValues = (HashMap<String, Integer>) bundle.getSerializable("CommonDataForAnalytics_OnShoppingBag_IntValues");
            commonSegmentStrings = (HashMap<String, ArrayList<String>>) bundle.getSerializable("commonSegmentArrayStringHash");
            commonSegmentIntegers = (HashMap<String, ArrayList<Integer>>) bundle.getSerializable("commonSegmentArrayIntegerHash");
        }
    }

    private void setupViews() {
        AppUtils.setDefaultTypeface(alreadyInWishlistText);
        AppUtils.setMediumTypeface(removeButton);
        AppUtils.setButtonTypeface(activity,cancelButton);
        AppUtils.setDefaultTypeface(wishlistHintText);
        AppUtils.setDefaultTypeface(wishlistHintText2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The activity and the arguments are read before the superclass runs, so readArguments can
        // use getArguments() at this point.
        activity = getActivity();
        // No frame is drawn, so the inflated CardView is the whole visible dialog.
        int style = DialogFragment.STYLE_NO_FRAME, theme = android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth;
        setStyle(style, theme);
        readArguments();

        eventBus = BusProvider.getInstance().getBus();
        cartTracker = new AppDatabaseHelper(activity);

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        cardView = (CardView) inflater.inflate(R.layout.move_to_wishlist_dialog, container, false);
        bindViews(cardView);
        setupViews();

        // The close and cancel buttons behave the same way: they dismiss without sending anything.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog dialog = getDialog();
                if(dialog != null){
                    getDialog().dismiss();
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog dialog = getDialog();
                if(dialog != null){
                    getDialog().dismiss();
                }
            }
        });

        removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every tap on remove starts a new click record and a new request. Nothing here
                // disables the button while a request is in flight.
                onRemoveClicked();
            }
        });

        return cardView;
    }
}
