/*
 * Lists the named steps payment UI code can be in, including NONE, with no fields or behaviour.
 */
package com.symelix.android.mvvm.cart.payment.ui;

public enum PaymentFlowStep {
    GIFT_CARD,
    VERIFY_MOBILE,
    VERIFY_OTP,
    REDEEM_POINT,
    NONE,
    EXCHANGE_ORDER,
    OFFLINE_PAYMENT,
    ENCIRCLE_TNC,
    LP_SORT,
    LP_SIMILAR_PRODUCTS,
    DIGIGOLD_VERIFY_OTP,
    DIGI_GOLD,
    LISTING_STORE_AVAILABILITY,

}
