/*
 * Gives the shop's fragments shared cart, search and wishlist navigation, API error toasts and
 * default screen settings. Cart state comes from two places: the "cartItemCount" int in the
 * "SymelixPrefs" preferences, and the cart id in UserPreferences. resetCartCount and
 * updateCartBadge treat a cart id of "0" as a reason to store a count of zero. Navigation methods
 * first log an analytics event, then put the new fragment into ViewIds.container and push it on
 * the back stack. Subclasses can override the protected hooks at the end; each one here returns a
 * default.
 */
package com.symelix.android.mvvm.shaya.view.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.symelix.android.Fragments.BaseFragment;
import com.symelix.android.Fragments.EmptyCartFragment;
import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.Utils.AppConstants;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.mvvm.util.helpers.UserPreferences;
import com.symelix.android.mvvm.wishlist.view.fragment.WishlistFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;

public abstract class ShayaBaseFragment extends BaseFragment {


    /**
     * Reads only the stored count, giving 0 when the key is absent; unlike updateCartBadge, it
     * does not consult the cart id.
     */
    public int getCartItemCount() {
        SharedPreferences cartPrefs = getContext().getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        int count = cartPrefs.getInt("cartItemCount", 0);
        return count;
    }

    /**
     * Shows the response's "message" field as a toast. The generic toast is shown instead when the
     * body is null, is not JSON, is not an object, has no non-null message, or gives empty text.
     * Example: {"message":"Out of stock"} gives the element text "Out of stock" with its quotes,
     * which are stripped to Out of stock.
     */
    public void showApiError(String response) {
        boolean error_shown = false;
        if (response != null) {
            JsonParser parser = new JsonParser();
            JsonElement jsonError = null;
            // Parse failures are only logged; jsonError stays null and the generic toast follows.
            try {
                jsonError = parser.parse(response);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            if (jsonError != null) {
                JsonObject json = null;
                try {
                    // A valid JSON array or primitive throws here and is then handled the same way
                    // as bad JSON.
                    json = jsonError.getAsJsonObject();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                if (json != null) {
                    JsonElement jsConsole = json.get("message");
                    if ((jsConsole != null) && (!jsConsole.isJsonNull())) {
                        // toString gives JSON text, so a string keeps its quotes and a number such
                        // as 5 becomes the text 5.
                        String errorMessage = jsConsole.toString();

                        if (TextUtils.isEmpty(errorMessage) == false) {
                            if (errorMessage.contains("\"")) {
                                // Removes every double quote, including any inside the message
                                // itself.
                                errorMessage = errorMessage.replace("\"", "");
                            }

                            Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
                            error_shown = true;
                        }

                    }


                }
            }
        }
        // Exactly one toast is shown per call.
        if (error_shown == false) {
            Toast.makeText(getContext(), "Something went wrong....!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Routes by cart state. A stored count of 0 opens the empty cart page. A cart id of "0" with a
     * non-zero count goes to reorderCartWithArg. Anything else opens the cart with the stored
     * count.
     */
    public void openCart() {
        sendAnalyticsEvent(AppConstants.AnalyticsEvents.swClickViewCart,  getAnalyticsPageName());
        int cart_products = getCartItemCount();
        if (cart_products == 0) {
            EmptyCartFragment emptyCartPage = new EmptyCartFragment();
            AppUtils.replaceFragmentWithTransition(getActivity(), ViewIds.container, emptyCartPage, android.R.anim.slide_in_left, android.R.anim.slide_out_right, 0, 0, "EmptyCartPage");
        } else {
            // getCartCount returns the cart id from UserPreferences, not a count.
            if(getCartCount().equalsIgnoreCase("0")) {
                AppUtils.reorderCartWithArg("", getActivity());
            } else {
                AppUtils.openShoppingCart(getActivity(), getCartItemCount());
            }
        }
    }

    /**
     * currentPageForQuery is put into the search fragment's arguments and is also sent through
     * sendSwitchEvent before the transaction.
     */
    public void openSearch(String currentPageForQuery) {
        sendAnalyticsEvent(AppConstants.AnalyticsEvents.swClickSearchIcon,  getAnalyticsPageName());
        Fragment frag = new SearchFragment();
        Bundle prodDetail = new Bundle();
        prodDetail.putBoolean("is_from_shaya", true);
        prodDetail.putString("CurrentPageForSearchQuery", currentPageForQuery);
        frag.setArguments(prodDetail);
        sendSwitchEvent(currentPageForQuery);
        addFragment(frag, "SearchPageFragment");
    }

    public void openWishlist() {
        sendAnalyticsEvent(AppConstants.AnalyticsEvents.swClickWishlist,  getAnalyticsPageName());
        replaceFragment(new WishlistFragment(), WishlistFragment.class.getSimpleName());

    }

    /**
     * Does the same replace as replaceFragment; both push the transaction on the back stack under
     * tag, so back returns to the current page. commit() applies it asynchronously and throws if
     * called after the activity has saved its state.
     */
    protected void addFragment(final Fragment fragment, String tag) {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.addToBackStack(tag);
        ft.replace(ViewIds.container, fragment, tag);
        ft.commit();
    }

    protected void replaceFragment(final Fragment fragment, String tag) {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.addToBackStack(tag);
        ft.replace(ViewIds.container, fragment, tag);
        ft.commit();
    }

    public String getCartCount() {
        return UserPreferences.Companion.getInstance().getCartId();
    }

    /**
     * When the cart id is "0", the stored count is overwritten with 0 and 0 is returned; otherwise
     * the stored value is written back unchanged and returned. Example: id "0" and stored 3 gives
     * stored 0, returns 0.
     */
    public Integer resetCartCount() {
        int cartitemCount = 0;
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (UserPreferences.Companion.getInstance().getCartId().equalsIgnoreCase("0")) {
                editor.putInt("cartItemCount", 0);
            } else {
                cartitemCount = sharedPreferences.getInt("cartItemCount", 0);
                editor.putInt("cartItemCount", cartitemCount);
            }
            editor.apply();
        }
        return cartitemCount;
    }

    /**
     * Runs the same count reset as resetCartCount before showing the count, so drawing the badge
     * also clears the stored count when the cart id is "0".
     */
    public void updateCartBadge(AppCompatTextView view) {
        if (view == null) {
            return;
        }

        int cartitemCount = 0;
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (UserPreferences.Companion.getInstance().getCartId().equalsIgnoreCase("0")) {
                editor.putInt("cartItemCount", 0);
            } else {
                cartitemCount = sharedPreferences.getInt("cartItemCount", 0);
                editor.putInt("cartItemCount", cartitemCount);
            }
            editor.apply();
        }

        // INVISIBLE keeps the badge's space in the layout, unlike GONE.
        if (cartitemCount == 0) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(Integer.toString(cartitemCount));
        }
    }

    /**
     * Defaults that a subclass can override; the hooks below return 0 or null unless a subclass
     * supplies a value.
     */
    protected boolean showToolbar() {
        return true;
    }

    protected boolean showBottomNav() {
        return false;
    }

    protected boolean allowBackPress() {
        return false;
    }

    protected boolean showSearchBar() {
        return true;
    }

    @Override
    protected int getMenuResId() {
        // All subclasses share R.menu.my unless they override this.
        return R.menu.my;
    }

    protected int getLoadingLayoutResId() {
        return 0;
    }

    protected int getEmptyLayoutResId() {
        return 0;
    }

    protected int getErrorLayoutResId() {
        return 0;
    }

    protected String getScreenName() {
        return null;
    }

    protected HashMap<String, String> getExtraParams() {
        return null;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    protected boolean isSwipeEnabled() {
        return true;
    }

    protected int getContentLayoutResId() {
        return 0;
    }

    protected String getSubtitle() {
        return null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Forces the search, wishlist and dual cart items visible after the parent has handled the
        // menu.
        menu.findItem(ViewIds.action_search).setVisible(true);
        menu.findItem(ViewIds.action_wishlist).setVisible(true);
        menu.findItem(ViewIds.menu_item_dual_cart).setVisible(true);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

}
