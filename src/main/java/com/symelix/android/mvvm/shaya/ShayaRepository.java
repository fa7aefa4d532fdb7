package com.symelix.android.mvvm.shaya;

import com.symelix.android.Utils.AppUtils;
import com.symelix.android.mvvm.common.ApiServicesKt;
import com.symelix.android.mvvm.common.FilterListingModel;
import com.symelix.android.mvvm.shaya.model.landing.ShayaWidgetsModel;
import com.symelix.android.mvvm.shaya.model.wishlist.WishListAddOrDelete;
import com.symelix.android.mvvm.util.helpers.AppPreferences;

import java.util.HashMap;
import java.util.Map;

import kotlin.coroutines.Continuation;

/**
 * Single shared instance. Both wishlist calls build the same parameter map, so keep them in step.
 */
public final class ShayaRepository {

    public static final ShayaRepository instance;

    static {
        ShayaRepository shayaRepository = new ShayaRepository();
        instance = shayaRepository;
    }

    private ShayaRepository() {
    }

    public final Object addToWishlist(String sku, Continuation<? super WishListAddOrDelete> continuation) {
        Map<String, String> hashMap = new HashMap<>();
        // customerid is only sent when the login status is not zero. Guest callers send just
        // guest_wishlist_id and sku.
        if (!AppUtils.isLoginStatusZero()) {
            AppPreferences preferences = AppPreferences.getInstance();
            hashMap.put("customerid", preferences != null ? preferences.getCustomerId() : null);
        }
        AppPreferences guestPreferences = AppPreferences.getInstance();
        // guest_wishlist_id is always put in the map, with a null value when preferences are
        // unavailable.
        hashMap.put("guest_wishlist_id", guestPreferences != null ? guestPreferences.getGuestWishlistId() : null);
        hashMap.put("sku", sku);
        return ApiServicesKt.getApi().addToWishlist(hashMap, continuation);
    }

    public final Object getShayaData(Continuation<? super String> continuation) {
        return ApiServicesKt.getApi().getShayaData(continuation);
    }

    public final Object getShayaWidgets(Continuation<? super ShayaWidgetsModel> continuation) {
        return ApiServicesKt.getApi().getShayaWidgets(continuation);
    }

    public final Object getFilterListing(String query, Continuation<? super FilterListingModel> continuation) {
        // Goes through the GraphQL client rather than the client the other calls use.
        return ApiServicesKt.getGraphQLKApi().getFilterListing(query, continuation);
    }

    /**
     * Same keys and login rule as addToWishlist, so the server sees matching parameters for add
     * and remove.
     */
    public final Object removeFromWishlist(String sku, Continuation<? super WishListAddOrDelete> continuation) {
        Map<String, String> hashMap = new HashMap<>();
        if (!AppUtils.isLoginStatusZero()) {
            AppPreferences preferences = AppPreferences.getInstance();
            hashMap.put("customerid", preferences != null ? preferences.getCustomerId() : null);
        }
        AppPreferences guestPreferences = AppPreferences.getInstance();
        hashMap.put("guest_wishlist_id", guestPreferences != null ? guestPreferences.getGuestWishlistId() : null);
        hashMap.put("sku", sku);
        return ApiServicesKt.getApi().removeFromWishlist(hashMap, continuation);
    }
}
