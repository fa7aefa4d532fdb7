/*
 * Gathers the string values that name landing page types as public static final constants, so that
 * other code can pass or compare one named constant instead of repeating the literal. Most values
 * are lowercase words, sometimes joined by underscores, but a few are not. A compare that respects
 * case has to use each value exactly as it is written here. That is why the mixed-case values are
 * marked where they appear below.
 */
package com.symelix.android.mvvm.common.models;

public final class LandingPageTypeKt {
    public static final String PAGE_TYPE_OCCASIONS = "occasions";
    public static final String PAGE_TYPE_NO_POP = "nopop";
    public static final String PAGE_TYPE_PRIVACY_POLICY = "privacy_policy";
    public static final String PAGE_TYPE_COLLECTION_LANDING = "collection";
    public static final String PAGE_TYPE_ENCIRCLE = "encircle";
    public static final String PAGE_TYPE_GIFTS = "gift";
    public static final String PAGE_TYPE_TAH = "tah";
    /**
     * These two share the "cl_" prefix and are distinct from "tah" and the POP status values
     * below.
     */
    public static final String PAGE_TYPE_TAH_LIVE = "cl_live";
    public static final String PAGE_TYPE_POP = "cl_pop";
    public static final String PAGE_TYPE_PRODUCTOFTHEDAY = "productoftheday";
    public static final String PAGE_TYPE_RECOMMENDED = "recommended";
    public static final String PAGE_TYPE_SHAYA = "shaya";
    public static final String PAGE_TYPE_PARTNERSHIP = "partnership";
    public static final String PAGE_TYPE_SYMELIX_REFERRALS = "symelix_referrals";
    /**
     * This value is camel case, so only "twoDay" matches it in a case-sensitive compare; "twoday"
     * does not.
     */
    public static final String PAGE_TYPE_TWO_DAYS_DELIVERY = "twoDay";
    public static final String PAGE_TYPE_EARRINGS = "earring";
    public static final String PAGE_TYPE_TRACK_ORDER = "track_order";
    public static final String PAGE_TYPE_CUSTOMIZATION = "customization";
    public static final String PAGE_TYPE_SIGNUP = "sign_up";
    /**
     * Unlike the keys above, these two are capitalised display-style text, and the second contains
     * spaces. They must be matched exactly as written here.
     */
    public static final String PAGE_TYPE_POP_ACTIVE = "Active";
    public static final String PAGE_TYPE_POP_INSTALL_COMPLETE = "Installments Completed";
    public static final String PAGE_TYPE_OLD_GOLD_EXCHANGE = "oldgoldexhange";
    public static final String PAGE_TYPE_EMI = "emi";
    public static final String PAGE_TYPE_CLAIM_VOUCHER = "claim_voucher";
    public static final String PAGE_TYPE_WHATSAPP = "whatsapp";
    public static final String PAGE_TYPE_STORE = "store";
    public static final String PAGE_TYPE_STORE_PICKUP = "store_pickup";
    /**
     * This value mixes cases, with "CL" in capitals, so a case-sensitive compare needs this exact
     * spelling.
     */
    public static final String PAGE_TYPE_XCLUSIVE = "xCLusive";
    public static final String PAGE_TYPE_PROFILE = "profile";
    public static final String PAGE_TYPE_GIFT_CARD = "gift_card";
}
