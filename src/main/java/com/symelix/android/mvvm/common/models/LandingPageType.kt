/*
 * Turns an incoming key string into one of a fixed set of singleton page types, each carrying the
 * name string it reports. Callers pass a key to getByScreenName, which looks it up in a lazily
 * built map and falls back to NotSet for null or unknown keys. The caller then reads screenName
 * from the returned object.
 */
package com.symelix.android.mvvm.common.models

/**
 * screenName is not unique across objects: Pop and NoPop share one value, as do ActivePop and
 * InstallmentReady, so the string alone cannot tell those pairs apart.
 */
sealed class LandingPageType(val screenName: String) {
    object Tah : LandingPageType("Android:TAH Landing Page")
    object Emi : LandingPageType("Android:EMI Landing Page")
    object Earrings : LandingPageType("Android:Earrings Landing Page")
    object TrackOrder : LandingPageType("Android:Track Order")
    object Gifts : LandingPageType("Android:Gifts Landing Page")
    object Store : LandingPageType("Android:Available In Store Page")
    object TwoDaysDelivery : LandingPageType("Android:48 Hours Delivery Landing Page")
    object Customization : LandingPageType("Android:Jewellery Customisation Landing Page")
    object OldGoldExchange : LandingPageType("Android:Gold Exchange")
    object Collections : LandingPageType("Android:Collection Page")
    object PrivacyPolicy : LandingPageType("Android:Privacy Policy")
    object Encircle : LandingPageType("Android:Titan Encircle Page")
    object Shaya : LandingPageType("Android:Shaya Landing Page")
    object Xclusive : LandingPageType("Android:Xclusive Page")
    object StorePickup : LandingPageType("Android:Stores Pickup Landing Page")
    object Occasions : LandingPageType("Android:Occassion Landing Page")
    object Pop : LandingPageType("Android:POP Home page")
    object Signup : LandingPageType("Android:Register")
    object Profile : LandingPageType("Android:Profile Completion Page")
    object Recommended : LandingPageType("Android:RecommendedPage")
    object TahLive : LandingPageType("Android:TAH Live Dialog")
    object Whatsapp : LandingPageType("Android:WhatsApp Chat Page")
    object NoPop : LandingPageType("Android:POP Home page")
    object ActivePop : LandingPageType("Android:POP Passbook")
    object InstallmentReady : LandingPageType("Android:POP Passbook")
    object Partnership : LandingPageType("Android:Partnership Landing Page")
    object ProductOfTheDay : LandingPageType("Android:Product Of The Day Landing Page")
    object ClaimVoucher : LandingPageType("Android:Claim Voucher Landing Page")
    object GiftCard : LandingPageType("Android:Gift Card Landing Page")
    /**
     * No map key resolves to ClLive, ClPop or Static, because the keys "cl_live" and "cl_pop"
     * return TahLive and Pop. These three are reachable only by direct reference.
     */
    object ClLive : LandingPageType("cl_live")
    object ClPop : LandingPageType("cl_pop")
    object Static : LandingPageType("static")
    /**
     * Its name is empty, and it is what every null or unmatched lookup returns.
     */
    object NotSet : LandingPageType("")
    object Referrals : LandingPageType("Android:Referral Landing Page")

    companion object {
        // Keys are matched exactly and case-sensitively, so "active" or "xclusive" fall through to
        // NotSet. Built on first lookup, so an object touched before the map stays in it.
        private val landingPageMap by lazy { hashMapOf(
            Pair("tah", Tah),
            Pair("emi", Emi),
            Pair("earring", Earrings),
            Pair("track_order", TrackOrder),
            Pair("gift", Gifts),
            Pair("store", Store),
            Pair("twoDay", TwoDaysDelivery),
            Pair("customization", Customization),
            Pair("oldgoldexhange", OldGoldExchange),
            Pair("collection", Collections),
            Pair("privacy_policy", PrivacyPolicy),
            Pair("encircle", Encircle),
            Pair("shaya", Shaya),
            Pair("xCLusive", Xclusive),
            Pair("store_pickup", StorePickup),
            Pair("occasions", Occasions),
            Pair("sign_up", Signup),
            Pair("nopop", NoPop),
            Pair("Active", ActivePop),
            Pair("Installments Completed", InstallmentReady),
            Pair("cl_pop", Pop),
            Pair("profile", Profile),
            Pair("recommended", Recommended),
            Pair("cl_live", TahLive),
            Pair("whatsapp", Whatsapp),
            Pair("partnership", Partnership),
            Pair("productoftheday", ProductOfTheDay),
            Pair("claim_voucher", ClaimVoucher),
            Pair("gift_card", GiftCard),
            Pair("symelix_referrals", Referrals)
        ) }

        // The argument is compared with the map's keys, not with any object's screenName, so
        // passing "Android:Register" yields NotSet while "sign_up" yields Signup.
        fun getByScreenName(screenName: String?): LandingPageType {
            // A null key returns NotSet before the lazy map is read, so this path never builds the
            // map.
            screenName ?: return NotSet
            // An empty string is just another unmatched key and also gives NotSet, while
            // "Installments Completed" must match with its space and capital letters to give
            // InstallmentReady.
            return landingPageMap[screenName] ?: NotSet
        }
    }
}
