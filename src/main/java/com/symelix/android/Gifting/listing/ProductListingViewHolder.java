/*
 * Drives one product card in a listing: bind shows the image, the prices, the try-at-home badge
 * and a heart that reflects whether the product's sku is in the locally stored wishlist. Card
 * taps, long presses and try-at-home taps go to the ListingCallback with the adapter position,
 * while heart taps are handled here. Adding or removing first needs a wishlist id; it is read from
 * shared preferences, or fetched and cached when none is stored. The request then goes out as
 * guest or logged-in depending on whether the auth token equals "0". Hearts flip as soon as the
 * user taps, and the request callbacks either confirm the change in the local wishlist or restore
 * the previous icons. Because every wishlist and tracking path reads the product field, bind must
 * run before any click is handled.
 */
package com.symelix.android.Gifting.listing;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.Interface.SymeLixApi;
import com.symelix.android.Interface.RefreshListener;
import com.symelix.android.Utils.ApiRequests;
import com.symelix.android.Utils.AppConstants;
import com.symelix.android.Utils.AppDatabaseHelper;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.NetworkUtils;
import com.symelix.android.activity.CLBaseActivity;
import com.symelix.android.models.ProductListingModel.ProductItemModel;
import com.symelix.android.mvvm.util.helpers.UserPreferences;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.HashMap;

import retrofit2.Response;

/**
 * Only the four view ids wired in bindViews reach onClick, and the long press is handled on the
 * card alone.
 */
class ProductListingViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Receives onOptionSelected for card taps, onStepChanged for try-at-home taps and
     * onStepRemoved for long presses, each given the current adapter position.
     */
    private final ListingCallback listener;
    /**
     * Read only as a null check in the add-success callbacks; when it is null those callbacks
     * return before touching any view or the local wishlist.
     */
    private final AppDatabaseHelper listingHelper;
    /**
     * Holds the host activity; the success callbacks cast it to CLBaseActivity to refresh the
     * wishlist count, so the holder expects that subclass.
     */
    private final FragmentActivity fragment;
    private CardView cardView;
    private ImageView productImage;
    private ImageView tryAtHomeIcon;
    private RelativeLayout wishlistMainLayout;
    private AppCompatImageView filledWishlistIcon;
    private AppCompatImageView brokenHeartImage;
    private AppCompatImageView addToWishlistIcon;
    private TextView actualPriceText;
    private TextView splPriceText;
    /**
     * Set by bind and read by every tracking and wishlist method, so these methods see whichever
     * product was bound last.
     */
    private ProductItemModel product;
    /**
     * Stores the cached "wishlistId" string; when the key is absent the request methods get the
     * default "" and fetch an id first.
     */
    SharedPreferences prefs;


    /**
     * Wishlist ids are cached in the private "SymelixPrefs" preferences of the given activity.
     */
    public ProductListingViewHolder(View itemView, ListingCallback listener, AppDatabaseHelper helper, FragmentActivity fragment) {
        super(itemView);
        this.listener = listener;
        this.listingHelper = helper;
        this.fragment = fragment;
        // Every holder opens the same preferences file, so an id cached by one card is reused by
        // every other card.
        prefs = fragment.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        // Looks up the child views and wires the listeners; until this runs the view fields are
        // null.
        bindViews(itemView);
    }

    /**
     * Shows the filled heart before the server answers. It is disabled so a second tap cannot
     * start a remove while the add is in flight. Every callback of the add enables it again.
     */
    private void onAddToWishlistClick() {
        addToWishlistIcon.setVisibility(View.GONE);
        filledWishlistIcon.setVisibility(View.VISIBLE);
        filledWishlistIcon.setEnabled(false);

        // The loop started here keeps the filled heart pulsing until an add callback clears or
        // removes its animation.
        playScaleAnimation(filledWishlistIcon);

        // The position is used for tracking and for the retry after a network prompt; it is read
        // at tap time, before the request starts.
        requestAddToWishlist(getAdapterPosition());
    }

    // Scales the view up and back down, then starts over again.
    final void playScaleAnimation(final View view) {
        // Both scales pivot on the view's centre (0.5 relative to itself), growing from 1.0 to 1.4
        // times the size, i.e. 40 percent larger.
        Animation scaleUp = new ScaleAnimation(1f, 1.4f, 1f, 1.4f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        final ScaleAnimation scaleDown = new ScaleAnimation(1.4f, 1f, 1.4f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // Fill-after holds the view at 1.4 between the end of scaleUp and the start of scaleDown,
        // so it does not jump back to normal size.
        scaleUp.setFillAfter(true);
        scaleUp.setDuration(600);
        scaleUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // scaleDown is configured only once scaleUp has ended, so the two halves always
                // run in sequence: 600 ms up, then 600 ms down.
                scaleDown.setFillAfter(true);
                scaleDown.setDuration(600);

                scaleDown.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Calling back into playScaleAnimation makes a 1200 ms cycle that repeats
                        // as long as each end callback keeps firing.
                        playScaleAnimation(view);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                view.startAnimation(scaleDown);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Starting scaleUp replaces any animation already set on the view, so a new tap restarts
        // the cycle rather than stacking animations.
        view.startAnimation(scaleUp);
    }

    /**
     * Logs an impression with the adapter position, then picks the heart from the local wishlist
     * store by sku. The broken heart is hidden in both cases, so a recycled card never keeps
     * showing a remove that was in progress.
     */
    private void bindWishlistState(ProductItemModel product) {
        AppUtils.trackPurchase(fragment, "Product Impressions", product.sku, product.name, "", "", getAdapterPosition());
        if (AppUtils.isInWishlist(fragment.getBaseContext(), product.sku)) {
            addToWishlistIcon.setVisibility(View.GONE);
            filledWishlistIcon.setVisibility(View.VISIBLE);
            brokenHeartImage.setVisibility(View.GONE);
        } else {
            addToWishlistIcon.setVisibility(View.VISIBLE);
            filledWishlistIcon.setVisibility(View.GONE);
            brokenHeartImage.setVisibility(View.GONE);
        }
    }

    /**
     * Only the card, the try-at-home icon and the two heart icons get listeners; the image, the
     * price texts and wishlistMainLayout are stored without listeners.
     */
    private void bindViews(View view) {
        cardView = view.findViewById(R.id.cv_main);
        productImage = view.findViewById(R.id.iv_product_img);
        tryAtHomeIcon = view.findViewById(R.id.iv_try_at_home);
        wishlistMainLayout = view.findViewById(R.id.rl_wishlist_main);
        filledWishlistIcon = view.findViewById(R.id.iv_filled_wishlist_icon);
        brokenHeartImage = view.findViewById(R.id.iv_heart_broken_image);
        addToWishlistIcon = view.findViewById(R.id.iv_add_to_wishlist);
        actualPriceText = view.findViewById(R.id.tv_actual_price);
        splPriceText = view.findViewById(R.id.tv_spl_price);

        // The card gets both listeners: a short tap opens the item through onClick, and a long
        // press goes to onLongClick.
        cardView.setOnClickListener(this);
        cardView.setOnLongClickListener(this);
        tryAtHomeIcon.setOnClickListener(this);
        addToWishlistIcon.setOnClickListener(this);
        filledWishlistIcon.setOnClickListener(this);

    }

    /**
     * Logs the removal click first, then sends the request; a token of "0" means a guest, the same
     * rule trackAddEvent uses for the login type.
     */
    private void removeFromWishlistTracked(String sku, String wishlistId, int offerPosition) {
        AppUtils.trackProductClick(fragment, fragment.getString(R.string.label_listingpage), product.sku, product.name,
                "", offerPosition, "Remove from Wishlist in Listing Page");
        // The token is dereferenced directly, so UserPreferences must return a non-null value
        // here.
        String token = UserPreferences.Companion.getInstance().getAuthToken();
        if (token.equalsIgnoreCase("0")) {
            removeFromWishlistGuest(sku, wishlistId);
        } else {
            removeFromWishlistLoggedIn(sku, wishlistId, token);
        }
    }

    /**
     * The filled heart stays visible under the broken heart until the request answers. Disabling
     * the broken heart keeps it from taking taps while it is shown.
     */
    private void animateRemoveFromWishlist() {
        brokenHeartImage.setVisibility(View.VISIBLE);
        brokenHeartImage.setEnabled(false);

        YoYo.with(Techniques.Pulse)
                .interpolate(new BounceInterpolator())
                .duration(400)
                .playOn(brokenHeartImage);
        YoYo.with(Techniques.Pulse)
                .interpolate(new BounceInterpolator())
                .duration(400)
                .playOn(brokenHeartImage);
        // The position is read when the remove starts and is passed to trackRemoveEvent.
        requestRemoveFromWishlist(getAdapterPosition());
    }

    /**
     * With equal prices only the final price appears; with different ones, for example price 1200
     * and final_price 999, both appear and the 1200 is struck through. English locales use the
     * preformatted strings, and other locales prefix the value fields with "$ ".
     */
    public void bindPrices(ProductItemModel model) {
        int price = model.price;
        int dPrice = model.final_price;
        actualPriceText.setContentDescription(model.sku);
        splPriceText.setContentDescription(model.sku);
        AppUtils.setRobotoLightTypeface(splPriceText);
        AppUtils.setRobotoLightTypeface(actualPriceText);
        if (price == dPrice) {
            // INVISIBLE rather than GONE keeps the space of the struck price, so cards with and
            // without a discount keep the same layout.
            actualPriceText.setVisibility(View.INVISIBLE);
            splPriceText.setVisibility(View.VISIBLE);
            if (AppUtils.isEnglishLocale(fragment)) {
                splPriceText.setText(model.formatted_final_price);
            } else {
                splPriceText.setText("$ " + model.formatted_final_value);
            }
        } else {
            actualPriceText.setVisibility(View.VISIBLE);
            splPriceText.setVisibility(View.VISIBLE);
            // The strike flag is only ever added; the equal-price branch hides the text instead of
            // clearing the flag.
            actualPriceText.setPaintFlags(actualPriceText.getPaintFlags()
                    | Paint.STRIKE_THRU_TEXT_FLAG);
            if (AppUtils.isEnglishLocale(fragment)) {
                splPriceText.setText(model.formatted_final_price);
                actualPriceText.setText(model.formatted_price);
            } else {
                splPriceText.setText("$ " + model.formatted_final_value);
                actualPriceText.setText("$ " + model.formatted_value);
            }
        }
    }

    /**
     * apply writes to disk in the background but updates the in-memory preferences at once, so the
     * next getString in any holder already sees the new id.
     */
    public void saveWishlistId(String response) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("wishlistId", response);
        editor.apply();
    }

    /**
     * Logs the add click, then sends the add request as a guest when the token is "0" and as a
     * logged-in user otherwise, passing the token only in the logged-in case.
     */
    public void addWishlistItem(String sku, String wishlistId, int offerPosition) {
        String token = UserPreferences.Companion.getInstance().getAuthToken();
        AppUtils.trackProductClick(fragment, fragment.getString(R.string.label_listingpage), product.sku, product.name,
                "", offerPosition, "Add to Wishlist in Listing Page");

        SymeLixApi restClient = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        if (token.equalsIgnoreCase("0")) {
            postAddToWishlistGuest(sku, wishlistId);
        } else {
            postAddToWishlistLoggedIn(sku, wishlistId, token);
        }
    }

    /**
     * Offline, the method only shows a prompt whose refresh retries with the same position.
     * Online, it tracks the event, then either uses the cached id or fetches one, caches it and
     * only then adds; both paths end in addWishlistItem.
     */
    public void requestAddToWishlist(final int position) {
        if (NetworkUtils.isNetworkAvailable(fragment)) {
            trackAddEvent(position);

            final String sku = product.sku;
            String wishlistId = prefs.getString("wishlistId", "");
            // An empty stored id means none has been fetched, so the add has to wait for the fetch
            // below.
            if (wishlistId.equalsIgnoreCase("")) {
                final ApiRequests.ResponseCallback<String> callback = new ApiRequests.ResponseCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The raw response body becomes the wishlist id and is cached before the
                        // add, so later taps skip the fetch.
                        String id = response.body();
                        saveWishlistId(id);
                        addWishlistItem(sku, id, position);
                    }

                    @Override
                    public void onError(Response response, retrofit2.Call call) {
                        // If fetching the id fails, the optimistic filled heart is undone and
                        // re-enabled, so the user can tap add again.
                        filledWishlistIcon.setVisibility(View.GONE);
                        addToWishlistIcon.setVisibility(View.VISIBLE);
                        filledWishlistIcon.getAnimation().cancel();
                        filledWishlistIcon.setAnimation(null);
                        filledWishlistIcon.setEnabled(true);
                        AppUtils.showShortToast("Something went wrong....!!", fragment);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        filledWishlistIcon.setVisibility(View.GONE);
                        addToWishlistIcon.setVisibility(View.VISIBLE);
                        filledWishlistIcon.setAnimation(null);
                        filledWishlistIcon.setEnabled(true);
                    }
                };
                ApiRequests.fetchRawString(callback);
            } else {
                // Reads the key again rather than reusing wishlistId; both hold the same stored
                // value.
                String id = prefs.getString("wishlistId", "");
                addWishlistItem(sku, id, position);
            }
        } else {
            AppUtils.showNetworkPrompt(fragment, new RefreshListener() {
                @Override
                public void onRefresh() {
                    // The retry reuses the position captured at the first tap.
                    requestAddToWishlist(position);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Views with any other id fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.cv_main:
                listener.onOptionSelected(getAdapterPosition());
                break;
            case R.id.iv_add_to_wishlist:
                onAddToWishlistClick();
                break;
            case R.id.iv_filled_wishlist_icon:
                animateRemoveFromWishlist();
                break;
            case R.id.iv_try_at_home:
                listener.onStepChanged(getAdapterPosition());
                break;
        }
    }

    public void bind(ProductItemModel model) {
        // Stored first because bindPrices, bindWishlistState and every later click handler read
        // this field.
        this.product = model;

        AppUtils.loadImage(productImage, model.image, true);
        bindPrices(product);
        bindWishlistState(product);
        // The badge shows only when try_at_home is exactly 1; any other value hides it.
        tryAtHomeIcon.setVisibility(product.try_at_home == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Mirrors requestAddToWishlist for removal. When no id is cached, a successful fetch resets
     * the hearts to the empty state before the remove request is even sent. The offline retry
     * reads the adapter position again instead of reusing the captured one.
     */
    public void requestRemoveFromWishlist(final int position) {

        if (NetworkUtils.isNetworkAvailable(fragment)) {
            trackRemoveEvent(position);
            final String sku = product.sku;
            String wishlistId = prefs.getString("wishlistId", "");
            if (wishlistId.equalsIgnoreCase("")) {
                final ApiRequests.ResponseCallback<String> callback = new ApiRequests.ResponseCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String id = response.body();
                        // The fetched id is cached here too, so later adds and removes on any card
                        // skip the fetch.
                        saveWishlistId(id);

                        brokenHeartImage.setVisibility(View.GONE);
                        filledWishlistIcon.setVisibility(View.GONE);
                        addToWishlistIcon.setVisibility(View.VISIBLE);
                        // Passes the position current at the time the fetch answers, which may
                        // differ from the captured one if the list changed meanwhile.
                        removeFromWishlistTracked(sku, id, getAdapterPosition());
                    }

                    @Override
                    public void onError(Response response, retrofit2.Call call) {
                        // On failure the card goes back to the filled heart, matching the state
                        // before the tap.
                        brokenHeartImage.setVisibility(View.GONE);
                        filledWishlistIcon.setVisibility(View.VISIBLE);
                        addToWishlistIcon.setVisibility(View.GONE);
                        AppUtils.showShortToast("Something went wrong....!!", fragment);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        brokenHeartImage.setVisibility(View.GONE);
                        filledWishlistIcon.setVisibility(View.VISIBLE);
                        addToWishlistIcon.setVisibility(View.GONE);
                    }
                };
                ApiRequests.fetchRawString(callback);
            } else {
                String id = prefs.getString("wishlistId", "");
                // The cached id goes straight to the remove request, with no extra fetch.
                removeFromWishlistTracked(sku, id, getAdapterPosition());
            }
        } else {
            AppUtils.showNetworkPrompt(fragment, new RefreshListener() {
                @Override
                public void onRefresh() {
                    requestRemoveFromWishlist(getAdapterPosition());
                }
            });
        }
    }

    /**
     * Builds the wishlist analytics event: the string fields go in one map and the two prices in
     * an integer map. An email matching "NA" in any case is sent as "NA", and the login type
     * follows the "0" guest-token rule. LP_ProductCategory and LP_ProductType both take
     * product.type.
     */
    public void trackAddEvent(int offerPosition) {
        HashMap<String, String> map = new HashMap<>();
        HashMap<String, Integer> map1 = new HashMap<>();
        if (UserPreferences.Companion.getInstance().getEmail().equalsIgnoreCase("NA")) {
            map.put("LP_EmailID", "NA");
        } else {
            map.put("LP_EmailID", UserPreferences.Companion.getInstance().getEmail());
        }
        if (UserPreferences.Companion.getInstance().getAuthToken().equalsIgnoreCase("0")) {
            map.put("LP_Login", AppConstants.UserType.guestUserType);
        } else {
            map.put("LP_Login", AppConstants.UserType.registeredUserType);
        }
        // Tablets report platformAndroid and other devices report platformName.
        if (AppUtils.isTablet(fragment)) {
            map.put("LP_Platform", AppConstants.UserType.platformAndroid);
        } else {
            map.put("LP_Platform", AppConstants.UserType.platformName);
        }
        map.put("LP_SKU", product.sku);
        map.put("LP_Name", product.name);
        map.put("LP_ProductCategory", product.type);
        map.put("LP_ProductType", product.type);
        map.put("LP_Material", product.material);
        map.put("LP_Action", "Add");
        map1.put("LP_ListPrice", product.price);
        map1.put("LP_OfferPrice", product.final_price);

        AppUtils.trackEventNoExtras(fragment, AppConstants.AnalyticsEvents.lpClickWishlist, map, map1, null, null);
    }

    /**
     * Same event as trackAddEvent with the action set to "Remove", but without the email field.
     */
    public void trackRemoveEvent(int offerPosition) {
        HashMap<String, String> map = new HashMap<>();
        HashMap<String, Integer> map1 = new HashMap<>();
        if (UserPreferences.Companion.getInstance().getAuthToken().equalsIgnoreCase("0")) {
            map.put("LP_Login", AppConstants.UserType.guestUserType);
        } else {
            map.put("LP_Login", AppConstants.UserType.registeredUserType);
        }
        if (AppUtils.isTablet(fragment)) {
            map.put("LP_Platform", AppConstants.UserType.platformAndroid);
        } else {
            map.put("LP_Platform", AppConstants.UserType.platformName);
        }
        map.put("LP_SKU", product.sku);
        map.put("LP_Name", product.name);
        map.put("LP_ProductCategory", product.type);
        map.put("LP_ProductType", product.type);
        map.put("LP_Material", product.material);
        map.put("LP_Action", "Remove");
        map1.put("LP_ListPrice", product.price);
        map1.put("LP_OfferPrice", product.final_price);

        AppUtils.trackEventNoExtras(fragment, AppConstants.AnalyticsEvents.lpClickWishlist, map, map1, null, null);
    }

    /**
     * On success the method stops the heart's pulse, re-enables it, records the sku in the local
     * wishlist so later binds show it filled, refreshes the activity's count and logs a screen
     * event with a label such as "SKU1,1200". On error or failure it stops the pulse and shows the
     * empty heart again.
     */
    public void postAddToWishlistLoggedIn(final String sku, final String wishlistId, final String token) {

        final ApiRequests.ResponseCallback<HashMap<String, String>> callback = new ApiRequests.ResponseCallback<HashMap<String, String>>() {
            @Override
            public void onSuccess(Response<HashMap<String, String>> response) {
                if (listingHelper == null) {
                    return;
                }

                // Clearing the animation here ends the loop started in onAddToWishlistClick.
                filledWishlistIcon.setAnimation(null);
                filledWishlistIcon.setEnabled(true);
                AppUtils.addToWishlist(fragment.getBaseContext(), sku);
                ((CLBaseActivity) fragment).updateWishlistCount();
                AppUtils.trackScreen(fragment, "Add to wishlist",
                        "From Listing Page", sku + "," + product.price);
            }

            @Override
            public void onError(Response response, retrofit2.Call call) {
                filledWishlistIcon.clearAnimation();
                filledWishlistIcon.setEnabled(true);
                filledWishlistIcon.setVisibility(View.GONE);
                addToWishlistIcon.setVisibility(View.VISIBLE);
                AppUtils.showShortToast("Something went wrong....!!", fragment);
            }

            @Override
            public void onFailure(Throwable throwable) {
                filledWishlistIcon.clearAnimation();
                filledWishlistIcon.setEnabled(true);
                filledWishlistIcon.setVisibility(View.GONE);
                addToWishlistIcon.setVisibility(View.VISIBLE);
            }
        };
        // The logged-in token, wishlist id and sku are passed to the add request, whose answer
        // arrives in the callback above.
        ApiRequests.fetchCartSummary(callback, token, wishlistId, sku);

    }

    /**
     * Same flow as postAddToWishlistLoggedIn, but the request carries the guest token "0".
     */
    public void postAddToWishlistGuest(final String sku, String wishlistId) {
        final ApiRequests.ResponseCallback<HashMap<String, String>> callback = new ApiRequests.ResponseCallback<HashMap<String, String>>() {
            @Override
            public void onSuccess(Response<HashMap<String, String>> response) {
                if (listingHelper == null) {
                    return;
                }
                // The order differs from the logged-in path: the heart is re-enabled and the
                // wishlist updated before the animation is removed.
                filledWishlistIcon.setEnabled(true);
                AppUtils.addToWishlist(fragment.getBaseContext(), sku);
                ((CLBaseActivity) fragment).updateWishlistCount();
                AppUtils.trackScreen(fragment, "Add to wishlist",
                        "From Listing Page", sku + "," + product.price);
                filledWishlistIcon.setAnimation(null);

            }

            @Override
            public void onError(Response response, retrofit2.Call call) {
                filledWishlistIcon.clearAnimation();
                filledWishlistIcon.setEnabled(true);
                filledWishlistIcon.setVisibility(View.GONE);
                addToWishlistIcon.setVisibility(View.VISIBLE);
                AppUtils.showShortToast("Something went wrong....!!", fragment);
            }

            @Override
            public void onFailure(Throwable throwable) {
                filledWishlistIcon.clearAnimation();
                filledWishlistIcon.setEnabled(true);
                filledWishlistIcon.setVisibility(View.GONE);
                addToWishlistIcon.setVisibility(View.VISIBLE);
            }
        };
        // The literal "0" is the same guest marker the callers test the token against.
        ApiRequests.fetchCartSummary(callback, "0", wishlistId, sku);

    }

    /**
     * Hands long presses on the card to the listener with the current position.
     */
    @Override
    public boolean onLongClick(View v) {
        listener.onStepRemoved(getAdapterPosition());
        // Returning false leaves the long press unconsumed, so the platform can still deliver a
        // click to the card when the finger lifts.
        return false;
    }

    /**
     * On success the sku leaves the local wishlist, the activity's count is refreshed and the
     * empty heart shows. On error or failure the filled heart returns, while the broken heart is
     * hidden in every outcome.
     */
    public void removeFromWishlistLoggedIn(final String sku, String wishlistId, String token) {
        ApiRequests.ResponseCallback callback = new ApiRequests.ResponseCallback() {
            @Override
            public void onSuccess(Response response) {

                AppUtils.removeFromWishlist(fragment.getBaseContext(), sku);
                ((CLBaseActivity) fragment).updateWishlistCount();
                brokenHeartImage.setVisibility(View.GONE);
                filledWishlistIcon.setVisibility(View.GONE);
                addToWishlistIcon.setVisibility(View.VISIBLE);

            }

            @Override
            public void onError(Response response, retrofit2.Call call) {
                brokenHeartImage.setVisibility(View.GONE);
                filledWishlistIcon.setVisibility(View.VISIBLE);
                addToWishlistIcon.setVisibility(View.GONE);
                AppUtils.showShortToast("Something went wrong....!!", fragment);
            }

            @Override
            public void onFailure(Throwable throwable) {
                brokenHeartImage.setVisibility(View.GONE);
                filledWishlistIcon.setVisibility(View.VISIBLE);
                addToWishlistIcon.setVisibility(View.GONE);
            }
        };

        // The remove request takes the wishlist id, the sku and the logged-in token, in that
        // order.
        ApiRequests.fetchFilterData(callback, wishlistId, sku, token);
    }

    /**
     * Guest variant of removeFromWishlistLoggedIn, with identical view handling in each callback.
     */
    public void removeFromWishlistGuest(final String sku, String wishlistId) {
        ApiRequests.ResponseCallback callback = new ApiRequests.ResponseCallback() {
            @Override
            public void onSuccess(Response response) {
                AppUtils.removeFromWishlist(fragment.getBaseContext(), sku);
                ((CLBaseActivity) fragment).updateWishlistCount();

                brokenHeartImage.setVisibility(View.GONE);
                filledWishlistIcon.setVisibility(View.GONE);
                addToWishlistIcon.setVisibility(View.VISIBLE);


            }

            @Override
            public void onError(Response response, retrofit2.Call call) {
                brokenHeartImage.setVisibility(View.GONE);
                filledWishlistIcon.setVisibility(View.VISIBLE);
                addToWishlistIcon.setVisibility(View.GONE);
                AppUtils.showShortToast("Something went wrong....!!", fragment);
            }

            @Override
            public void onFailure(Throwable throwable) {
                brokenHeartImage.setVisibility(View.GONE);
                filledWishlistIcon.setVisibility(View.VISIBLE);
                addToWishlistIcon.setVisibility(View.GONE);
            }
        };

        // Guest removals pass the token "0" in place of a logged-in token.
        ApiRequests.fetchFilterData(callback, wishlistId, sku, "0");
    }
}
