package com.symelix.android.mvvm.giftingcheckout;

import com.symelix.android.models.UserModel.AutoPopulateContactDetailFieldsModel;
import com.symelix.android.models.cartModel.CartInfoModel;
import com.symelix.android.mvvm.common.ApiServicesKt;
import com.symelix.android.mvvm.gifting.model.GiftingModel;
import com.symelix.android.mvvm.giftingcheckout.giftingAddAddress.model.ResGiftingCountryDataModel;
import com.symelix.android.mvvm.giftingcheckout.model.GiftingCommonConfigResponse;
import com.symelix.android.mvvm.tah.booking.model.network.StatusWrapper;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import retrofit2.Response;

/**
 * Stateless singleton. Every call goes through ApiServicesKt.getApi(), and results come back
 * through the continuation, not the returned Object.
 */
public final class GiftingCheckoutRepository {
    public static final GiftingCheckoutRepository instance = new GiftingCheckoutRepository();

    private GiftingCheckoutRepository() {
    }

    /**
     * All thirteen values are Strings passed by position, so swapping two compiles silently and
     * sends the wrong fields. Keep the order matched to updateCartAddressGifting.
     */
    public final Object submitGiftingDetails(final String giftMessage, final String deliveryDate, final String toName, final String fromName, final String number,
                                             final String email, final String securityCode, final String cartId, final String timeSlot,
                                             final String recipientAddressId, final String cartDetails, final String promoCode, final String time,
                                             final Continuation<? super Response<StatusWrapper>> continuation) {
        return ApiServicesKt.getApi().updateCartAddressGifting(giftMessage, deliveryDate, toName, fromName, number, email, securityCode, cartId, timeSlot,
                recipientAddressId, cartDetails, promoCode, time, continuation);
    }

    /**
     * Contact-detail autofill is fetched through getPincodeDetails, keyed by cart id.
     */
    public final Object fetchContactDetails(final String cartID, final Continuation<? super AutoPopulateContactDetailFieldsModel> continuation) {
        return ApiServicesKt.getApi().getPincodeDetails(cartID, continuation);
    }

    /**
     * Cart info comes from changeCartCurrencyInfo, so asking for it also passes the currency for
     * that cart.
     */
    public final Object fetchCartInfo(final String cartId, final String currency, final Continuation<? super Response<CartInfoModel>> continuation) {
        return ApiServicesKt.getApi().changeCartCurrencyInfo(cartId, currency, continuation);
    }

    /**
     * Same positional rule as submitGiftingDetails: fifteen String arguments, forwarded in order
     * to editUserAddress.
     */
    public final Object submitGiftingAddress(final String add_id, final String prefix, final String name, final String mobile, final String extension, final String landmark, final String address_line1, final String address_line2, final String address_line3, final String city, final String state, final String country, final String pincode, final String addressType, final String viaMap, final Continuation<? super Response<StatusWrapper>> continuation) {
        return ApiServicesKt.getApi().editUserAddress(add_id, prefix, name, mobile, extension, landmark, address_line1, address_line2, address_line3, city, state, country, pincode, addressType, viaMap, continuation);
    }

    public final Object fetchGiftingCountries(final String url, final String branchAccess, final String currency, final Continuation<? super ResGiftingCountryDataModel> continuation) {
        // The version takes the default that fetchInternationalCountryData declares, "10".
        return ApiServicesKt.getApi().fetchInternationalCountryData(url, branchAccess, currency, "10", continuation);
    }

    public final Object fetchGiftingOptions(final Continuation<? super ArrayList<GiftingModel>> continuation) {
        return ApiServicesKt.getApi().getMenGiftingLanding(continuation);
    }

    public final Object fetchGiftingConfig(Continuation<? super Response<GiftingCommonConfigResponse>> continuation) {
        return ApiServicesKt.getApi().getGiftingAddressConfig(continuation);
    }
}
