/*
 * Singleton that forwards the cart's gift-wrap work to the shared API service: it fetches gift
 * message suggestions, reads the stored contact email for use as a customer id, and saves gift
 * details with or without an order email. Each method hands the caller's Kotlin continuation
 * straight to the API call and returns whatever that call returns, so callers run it from a
 * coroutine. Both save methods build the same optional occasion map and add the locale from app
 * preferences.
 */
package com.symelix.android.mvvm.cart.giftwrap;

import com.symelix.android.models.cartModel.CartGiftMessageListModel;
import com.symelix.android.models.cartModel.StatusModel;
import com.symelix.android.mvvm.common.ApiServicesKt;
import com.symelix.android.mvvm.interfaces.RetrofitService;
import com.symelix.android.mvvm.util.AppUtils;
import com.symelix.android.mvvm.util.helpers.AppPreferences;

import java.util.HashMap;

import kotlin.coroutines.Continuation;

public final class GiftWrapRepository {

    /**
     * Created eagerly on class load; the private constructor below keeps this the only instance.
     */
    public final static GiftWrapRepository instance = new GiftWrapRepository();

    private GiftWrapRepository() {
    }
    
    public final Object fetchGiftMessageList(Continuation<? super CartGiftMessageListModel> cont) {
        return ApiServicesKt.getApi().getGiftMessageSuggestions(cont);
    }

    /**
     * The value returned is the contact email, not a separate id, and it is null when preferences
     * are not available yet.
     */
    public final String getCustomerId() {
        AppPreferences appPreferences = AppPreferences.getInstance();
        return appPreferences != null ? appPreferences.getContactEmail() : null;
    }

    public final Object saveGiftWrapDetails(String cartId, String customerId,
                                            String orderEmail, boolean isItemGift, String giftMessage,
                                            String sender, boolean isGiftMessageToBeDelivered, String relation, String occasion,
                                            String date, Continuation<? super StatusModel> cont) {
        // Each of the three optional values is added under its own key only when it is non-blank,
        // so the map can be empty; for example a non-blank relation with a blank occasion and null
        // date gives a one-entry map.
        HashMap<String, String> giftRelationshipAndOccasion = new HashMap<>();
        if (AppUtils.isNotBlank(relation))
            giftRelationshipAndOccasion.put("occasion_code", relation);
        if (AppUtils.isNotBlank(occasion))
            giftRelationshipAndOccasion.put("occasion_date", occasion);
        if (AppUtils.isNotBlank(date))
            giftRelationshipAndOccasion.put("other_occasion", date);

        RetrofitService api = ApiServicesKt.getApi();
        AppPreferences appPreferences = AppPreferences.getInstance();
        // The locale falls back to null when preferences are missing rather than failing the
        // request.
        return api.setCartGiftMessageWithEmail(cartId, customerId, orderEmail, isItemGift, giftMessage,
                sender, isGiftMessageToBeDelivered, giftRelationshipAndOccasion, appPreferences != null ? appPreferences.getLocale() : null, cont);
    }

    public final Object saveGiftMessage(String cartId, String customerId,
                                        boolean isItemGift, String giftMessage, String sender,
                                        boolean isGiftMessageToBeDelivered, String relation, String occasion,
                                        String date, Continuation<? super StatusModel> cont) {
        // Built the same way as in saveGiftWrapDetails; this variant only differs by not sending
        // an order email.
        HashMap<String, String> giftRelationshipAndOccasion = new HashMap<>();
        if (AppUtils.isNotBlank(relation))
            giftRelationshipAndOccasion.put("occasion_code", relation);
        if (AppUtils.isNotBlank(occasion))
            giftRelationshipAndOccasion.put("occasion_date", occasion);
        if (AppUtils.isNotBlank(date))
            giftRelationshipAndOccasion.put("other_occasion", date);

        RetrofitService api = ApiServicesKt.getApi();
        AppPreferences appPreferences = AppPreferences.getInstance();
        return api.setCartGiftMessage(cartId, customerId, isItemGift,
                giftMessage, sender, isGiftMessageToBeDelivered, giftRelationshipAndOccasion,
                appPreferences != null ? appPreferences.getLocale() : null, cont);
    }

}
