package com.symelix.android.analytics;

import com.symelix.android.Utils.AppConstants;

/**
 * Each constant carries the event name that is reported to analytics; the Java identifier itself
 * is never part of that name. Renaming a constant only affects Java code, while editing its string
 * changes what gets recorded. Event names are not unique: one string can belong to several
 * constants (for example "ViewPage" is shared by LDP_VIEW_PAGE, HP_ViewPage, LP_ViewPage and
 * LP_LP_ViewPage). So an event name cannot be mapped back to a single constant, and valueOf only
 * accepts the Java identifier, never the event name.
 */
public enum AnalyticsEvent {

    /**
     * Try at home FAQ and categories
     */
    TAH_FAQ("TAHFAQ"),
    TAH_CATEGORY_CLICK("TAHCategoryClick"),


    EMI_FAQ("EMIFAQ"),
    EMI_CATEGORY_CLICK("EMICategoryClick"),

    /**
     *  Earrings LP Filters
     */
    EARRINGS_STYLE_CLICK("EarringsStyle"),

    EARRINGS_SHOPS_BY_PRICE_CLICK("EarringPrice"),

    /**
     *  Login
     */
    EXIT_LOGIN_PAGE("ExitLoginPage"),

    /**
     *  Ring Sizer/Chain Measurement
     * */
    SURVEY_FORM_SUBMIT("SurveyFormSubmit"),

    /**
     *  Recently Viewed / Bestsellers Widget Click Analytics
     * */
    RECENTLY_VIEWED("Recently Viewed/Bestsellers"),

    /**
     *  Recommended Products Click Analytics
     * */
    RECOMMENDED_PRODUCTS("Recommendation"),

    /**
     * ConnectFragment clicks Analytics event
     */
    CHAT_CLICK("Chat"),
    SHARE_CLICK("Share"),
    SHARE_MEDIUM("ShareMedium"),
    /**
     * "Call" is also sent by TAB_CALL and PDP_CALL. Likewise "Chat" is shared with TAB_CHAT and
     * PDP_CHAT, and "Whatsapp" with PDP_WHATSAPP.
     */
    CALL_CLICK("Call"),
    WHATSAPP_CLICK("Whatsapp"),
    // Added for encircle
    ENCIRCLE_LANDING_CONTACT_HELP_DESK_CALL_CLICK("EncircleContactHelpDesk"),
    ENCIRCLE_LANDING_CONTACT_KYPB_CALL_CLICK("EncircleContactCall"),

    /**
     * HomeFragment clicks Analytics event
     */
    CAROUSEL_CLICK("CarouselClick"),
    BLOCK_CLICK("BlockClick"),

    /**
     *  Menu items clicks event
     */
    CLICK_MENU("ClickMenu"),
    BANNER_CLICK("BannerClick"),

    /**
     *  Cart Fragment
     */
    CART_CLOSE("Cart_Close"),
    CART_GOTOCARTCLICK("Cart_GoToCartClick"),
    CART_PRODUCTCLICK("Cart_ProductClick"),

    /**
     *  Login Registration
     */
    LOGIN("LogIn"),
    SIGNUP("SignUp"),

    /**
     * More Fragment
     */
    MORE_LOGIN("More_Login"),
    MORE_SIGNUP("More_SignUp"),
    MORE_MY_ACCOUNT("More_MyAccounts"),
    MORE_NOTIFICATION("More_Notifications"),
    MORE_TRACK_ORDER("More_TrackOrder"),

    /**
     *  Stores Fragment
     */
    STORE_CLICK("StoreClick"),
    STORE_FAV_CLICK("StoreFavClick"),
    STORE_UN_FAV_CLICK("StoreUnFavClick"),

    /**
     *  Home Banner Fragment
     */
    CLICK_BANNER("ClickBanner"),


    // Tab Bar
    TAB_HOME("Home"),
    TAB_CONTACTUS("ContactUs"),
    TAB_CALL("Call"),
    TAB_CHAT("Chat"),
    TAB_NOTIFICATION("Notification"),
    TAB_MORE("More"),

    /**
     *  PoP Flow Analytics
     */
    PP_CLICK("PP_Click"),
    PP_BANNER_CLICK("PP_BannerClick"),

    /**
     *  TFP flow analytics
     */
    CHK_TFP_CALL("CHK_TFP_Call"),
    CHK_TFP_CHAT("CHK_TFP_Chat"),

    /**
     *  PDP, To Final Order flow analytics
     */
    CHK_FINAL_ORDER("CHK_FinalOrder"),

    /**
     *  Encircle details - Checkout
     */
    CHK_EncircleDetails("CHK_EncircleDetails"),

    /**
     *  Explore Gold Analytics
     */
    GE_ExploreGold("GE_ExploreGold"),

    /**
     *  Explore Gold, Our Stores Screen Store Name Analytics
     */
    GEStoreNameClick("GEStoreNameClick"),

    /**
     *  48 Hours Delivery Flow Analytics
     */
    LDP_48hrsPincodeCheck("LDP_48hrsPincodeCheck"),
    LDP_48hrsEligibility("LDP_48hrsEligibility"),
    LDP_48hrsPincodeChange("LDP_48hrsPincodeChange"),
    LDP_48Hrs_CategoryClick("LDP_48Hrs_CategoryClick"),

    /**
     * Customize Flow Analytics for ATBM
     */
    LDP_Customize_Search("LDP_Customize_Search"),
    LDP_Customize_Upload("LDP_Customize_Upload"),
    LDP_Customize_PersonalInfo("LDP_Customize_PersonalInfo"),
    LDP_Customize_Design("LDP_Customize_Design"),
    LDP_Customize_Proceed("LDP_Customize_Proceed"),
    LDP_Collection_PageView("LDP_Collection_PageView"),
    LDP_Collection_ExploreClick("LDP_Collection_ExploreClick"),
    LDP_Collection_VideoClick("LDP_Collection_VideoClick"),

    CHK_CardEMI_Bank("CHK_CardEMI_Bank"),

    /**
     * Gift Card Screen- LDP
     */
    LDP_GC_ConfirmAmount("LDP_GC_ConfirmAmount"),
    LDP_GC_ConfirmCard("LDP_GC_ConfirmCard"),
    LDP_GC_RecipientDetails("LDP_GC_RecipientDetails"),
    LDP_GC_SenderDetails("LDP_GC_SenderDetails"),
    LDP_GC_Submit("LDP_GC_Submit"),
    LDP_GC_BuyNow("LDP_GC_BuyNow"),

    /**
     *  COD OTP Verification
     */
    CHK_COD_SendOTP("CHK_COD_SendOTP"),
    CHK_COD_ReSendOTP("CHK_COD_ResendOTP"),
    CHK_OTPStatusCheck("CHK_OTPStatusCheck"),

    CHK_APPLY_GIFT_CARD("CHK_ApplyGiftCard"),
    CHK_REMOVE_GIFT_CARD("CHK_RemoveGiftCard"),

    CHK_CLICK_REMOVE_GIFT_CARD("CHK_ClickRemoveGiftCard"),
    CHK_CLICK_CONFIRM_REMOVE_GIFT_CARD("CHK_ConfirmRemoveGiftCard"),

    /**
     * Customize Flow confirm- LDP
     */
    LDP_Customize_Confirm("LDP_Customize_Confirm"),

    /**
     * Gift Card banner- LDP
     */
    LDP_ClickGiftBanner("LDP_ClickGiftBanner"),
    LDP_ENCIRCLE_DETAILS("LDP_EncircleDetails"),

    /**
     * Similar item banner- LP
     */
    LP_SimilarItems("LP_SimilarItems"),
    LP_ClickSimilarItem("LP_ClickSimilarItem"),

    /**
     * success_page
     */
    SUCCESS_PAGE("SuccessPage"),

    /**
     * The reported names carry an "LDP_" prefix that the constant names lack. The next constant
     * reports "LDP_EnableLocationView".
     */
    ENABLE_LOCATION("LDP_EnableLocation"),
    SHOW_ENABLE_LOCATION_DIALOG("LDP_EnableLocationView"),
    LP_CLICK_STORE_WHATSAPP_NO("LP_ClickStoreWhatsappNo"),

    LDP_CLICK_STORE_WHATSAPP_NO("LDP_ClickStoreWhatsappNo"),

    /**
     * MoveToWishlist- Checkout
     */
    CHK_MoveToWishlist("CHK_MoveToWishlist"),


    /**
     * Remove Product- Cart
     */
    CHK_RemoveProductCartConfirm("CHK_RemoveProductCartConfirm"),
    CHK_RemoveProductCart("CHK_RemoveProductCart"),

    /**
     * Complete Customization- PDP
     */
    PDP_CompleteCustomization("PDP_CompleteCustomization"),

    CHK_EDIT_SHIPPING_SALUTATION("CHK_EditShippingSalutation"),
    CHK_EDIT_BILLING_SALUTATION("CHK_EditBillingSalutation"),

    /**
     * Coupons
     * */
    AppliedCouponCode("AppliedCouponCode"),

    ClickApplyCoupon("ClickApplyCoupon"),

    /**
     * Login/otp banner
     * */
    ClickLoginBanner("ClickLoginBanner"),
    ClickOfferPage("ClickOfferPage"),
    OfferPage_ViewPage("OfferPage_ViewPage"),
    LoginBannerImpression("LoginBannerImpression"),

    /**
     * Film strip on listing page
     * */
    LP_ClickVisualFilter("LP_ClickVisualFilter"),
    LP_VisualFilterAllSelected("LP_VisualFilterAllSelected"),

    /**
     *
     * ClickIcon on Listing Page
     * ClickButton on PDP
     *
     * */
    ClickIconOnLP("ClickIconOnLP"),
    ClickButtonOnPD("ClickButtonOnPD"),
    /**
     * Same string as LP_ENTER_TAH_PINCODE.
     */
    EnterTAHPincode("EnterTAHPincode"),
    /**
     * "UseGeoLocation" is also sent by LP_USE_GEOLOCATION and USE_GEOLOCATION.
     */
    UseGeoLocation("UseGeoLocation"),
    ClickTAHSKU("ClickTAHSKU"),
    ClickRTSSKU("ClickRTSSKU"),
    ClickViewAllSKU("ClickViewAllSKU"),
    /**
     * "SubmitPincode" is also sent by LP_SUBMIT_PINCODE and SUBMIT_PIN_CODE. SW_SUBMIT_PINCODE
     * sends "submitPincode", which differs only in the first letter, and SW_SUBMITPINCODE sends
     * "SW_SubmitPincode". Java string equality treats all of these as distinct.
     */
    SubmitPincode("SubmitPincode"),

    /**
     * Fragment TAH
     * EnterCart
     * AddToCart
     * EnterAddress
     * EnterConfirmationPage
     * Add more Products Exit Pop up
     * AddMoreProducts
     * Place Request Exit Pop up
     * PlaceRequest
     * OTP send
     * OTPSend
     * RequestCallback Exit Pop up
     * RequestCallBack
     * Remove from Cart Exit Pop up
     * RemoveFromCart
     * Click on Edit Pincode
     * EditPincode
     */
    TAH_ENTER_CART("EnterCart"),
    /**
     * "AddToCart" differs in case from SHAYA_PDP_ADD_TO_CART's "AddtoCart".
     */
    ADD_TO_CART("AddToCart"),
    /**
     * Same string as LDP_POP_ENTER_ADDRESS.
     */
    TAH_ENTER_ADDRESS("EnterAddress"),
    TAH_ENTER_CONFIRMATION_PAGE("EnterConfirmationPage"),
    TAH_ADD_MORE_PRODUCTS("AddMoreProducts"),
    TAH_PLACE_REQUEST("PlaceRequest"),
    TAH_OTP_SEND("OTPSend"),
    TAH_REQUEST_CALLBACK("RequestCallBack"),
    TAH_REMOVE_FROM_CART("RemoveFromCart"),
    /**
     * "EditPincode" is also sent by PDP_EDIT_PINCODE, LP_EDIT_PINCODE and SW_EDIT_PINCODE.
     */
    TAH_EDIT_PINCODE("EditPincode"),

    /**
     * TAH view cart, EMI landing page and PDP EMI
     */
    CLICK_TAH("TAH_ViewCart"),
    /**
     * "ViewPage" is also sent by HP_ViewPage, LP_ViewPage and LP_LP_ViewPage. Events from these
     * screens carry the same name and are told apart only by whatever else is sent with them.
     */
    LDP_VIEW_PAGE("ViewPage"),
    LDP_CHECK_ELIGIBILTY("CheckEligibilty"),
    LDP_TOGGLE_EMI("ToggleEMI"),
    /**
     * Same string as HP_PlayVideo.
     */
    LDP_PLAY_VIDEO("PlayVideo"),
    LDP_TOGGLE_TERMS("toggleTerms"),
    PDP_CLICK_EMI_VIEW_PLAN("ClickEMIViewPlan"),
    PDP_CHECK_PINCODE_ELIGIBLITY("CheckPincodeEligiblity"),
    PDP_CLICK_EDIT_PINCODE("ClickEditPincode"),
    PDP_EMI_DETAILS("EMIDetails"),
    PDP_EMI_PROCESS("EMIProcess"),
    PDP_EMI_TNC("EMITC's"),
    TAH_PROCEED_ADDR_PAGE("ProceedAddressPage"),

    /**
     * Checkout cart to product detail
     */
    CHK_CART_TO_PD("CartToPD"),

    /**
     * User clicks back on Profile screen
     */
    CLICK_BACK_PROFILE("ClickBackProfile"),

    /**
     * User clicks on My Accounts bottom tab
     */
    CLICK_MY_ACCOUNTS("ClickMyAccounts"),

    /**
     * User clicks on Edit Profile
     */
    CLICK_EDIT_PROFILE("ClickEditProfile"),

    /**
     * User clicks on complete profile
     */
    CLICK_COMPLETE_PROFILE("ClickCompleteProfile"),

    /**
     * User clicks on gift message, this event is triggered
     */
    CHK_CLICK_GIFT_MESSAGE("ClickGiftMessage"),

    /**
     * User clicked upon edit gift message
     */
    CHK_EDIT_GIFT_MESSAGE("EditGiftMessage"),

    /**
     * User clicks on a packaging option, this event is triggered
     */
    CHK_CLICK_PACKAGING_OPTION("ClickPackagingOption"),

    /**
     * User selects IS GIFT checkbox in Gift Section
     */
    CHK_SELECT_IS_GIFT("SelectIsGift"),

    /**
     * User enters recipient name in Gift Section
     */
    CHK_ENTER_RECIPIENT_NAME("EnterRecipientName"),

    /**
     * User enters gift message in Gift Section
     */
    CHK_ENTER_GIFT_MESSAGE("EnterGiftMessage"),


    /**
     * User clicks on NEED HELP in Gift Section
     */
    CHK_CLICK_NEED_HELP("ClickNeedHelp"),

    /**
     * User selects/removes gift wrap in Gift Options
     */
    CHK_SELECT_GIFT_WRAP("SelectGiftWrap"),

    /**
     * User clicks on save in Gift Section
     */
    CHK_CLICK_SAVE("ClickSave"),

    /**
     * Gift Recipient Occasion Analytics in Gift Section
     */
    CHK_GIFT_RECP_OCCASION("GiftRecpOccasion"),

    /**
     * Gift Recipient Occasion Date
     */
    CHK_GIFT_RECP_OCCASION_DATE("GiftRecpOccasionDate"),

    /**
     * selecting Others in Occasion
     */
    CHK_ADD_OTHER_OCCASION("AddOtherOccasion"),

    /**
     * Exit From Gift Section in Payments
     */
    CHK_EXIT_GIFT_SECTION("ExitGiftSection"),

    /**
     * Select Relationship in Payments
     */
    CHK_SELECT_RELATIONSHIP("SelectRelationship"),

    /**
     * SaveGiftDetails
     */
    CHK_SAVE_GIFT_DETAILS("SaveGiftDetails"),

    /**
     * Gift recipient Occasion
     */
    CHK_SELECT_OCCASION("Occasion"),

    /**
     * Enter Select gift message from templates
     */
    CHK_SELECT_GIFT_MESSAGE("SelectGiftMessage"),

    /**
     * Gifting Questionnaire
     */
    LDP_GIFT_CLICK_GET_STARTED("GiftClickGetStarted"),
    LDP_GIFT_CLICK_KNOW_MORE("GiftClickKnowMore"),
    LDP_GIFT_CLICK_THERES_MORE("GiftClickTheresMore"),
    LDP_GIFT_CLICK_SKIP("GiftClickSkip"),
    LDP_GIFT_Q("GiftQ"),
    /**
     * Same string as LP_GIFT_VIEW_PAGE, so both screens report one event name.
     */
    LDP_GIFT_VIEW_PAGE("GiftViewPage"),
    LP_GIFT_CLICK_REFINE_RESULTS("GiftClickRefineResults"),
    LP_GIFT_VIEW_PAGE("GiftViewPage"),
    LP_GIFT_APPLY_REFINE_RESULTS("GiftApplyRefineResults"),
    /**
     * "ClickBack" is a generic name. TAH_CLICK_BACK sends "TAHClickBack", which is a different
     * string.
     */
    LP_GIFT_CLICK_BACK("ClickBack"),
    IMPRESSION_HP_WIDGET("ImpressionHPWidget"),
    CLICK_HP_WIDGET("ClickHPWidget"),


    /**
     * Enter Profile completion screen
     * clicks upon update button on update profile screen
     * clicks upon verify mobile number in edit mode on screen
     * clicks outside updating mobile number
     * clicks upon know more
     */
    ENTER_PROFILE_COMPLETION("EnterProfileCompletion"),
    CLICK_UPDATE_PROFILE("ClickUpdateProfile"),
    CLICK_VERIFY_MOBILE("ClickVerifyMobile"),
    PROFILE_COMPLETION_TNC_CLICK("ProfilecompletionT&C"),
    PROFILE_COMPLETION_PRIVACY_CLICK("ProfilecompletionPrivacyPolicy"),
    ADD_NEW_OCCASION("AddNewEvent"),
    CLOSE_ADD_OCCASION_POPUP("CloseAddOccasionPopUP"),
    GIFT_RECP_OCCASION_PROFILE("GiftRecpOccasion_Profile"),


    /**
     * enter verify otp screen
     * clicks upon resend otp
     * wrong otp entered
     * clicks on back arrow on otp screen
     */
    ENTER_VERIFY_OTP("EnterVerifyOTP"),

    CLICK_RESEND_OTP("ClickResendOTP"),
    WRONG_OTP("WrongOTP"),
    CLICK_BACK_OTP("ClickBackOTP"),

    SAVE_DETAILS_SUCCESS("SaveDetailsSuccess"),

    SAVE_DETAILS_FAILURE("SaveDetailsFailure"),

    ENTER_PROFILE_COMPLETION_SUCCESS("EnterProfileCompletionSuccess"),

    CLICK_KNOW_MORE_PROFILE_COMPLETION("ClickKnowMoreProfileCompletion"),

    CLICK_PASSWORD_TAB("ClickPasswordTab"),

    UPDATE_PASSWORD("UpdatePassword"),

    /**
     * Xclusive
     */

    RESET_PIN_OFFERS("ResetPinOffers"),
    VIEW_XCLUSIVE("ViewXclusive"),
    XCL_REMOVE_COUPON("XCLRemoveCoupon"),
    /**
     * The constant says resend, but the reported name is "XCL_ResetPinPayments".
     */
    XCL_RESEND_PIN("XCL_ResetPinPayments"),

    /**
     * clicks upon knowmore order completion screen
     */
    CLICK_KNOW_MORE_ORDER_COMPLETION("ClickKnowMoreOrderCompletion"),

    /**
     * clicks upon share order completion screen
     */
    CLICK_SHARE_ORDER_COMPLETION("ClickShareOrderCompletion"),
    CLICK_VERIFY_OTP("ClickVerifyOTP"),

    /**
     * occurs when salutation, firstname, lastname not available in the user object from jsp api
     */
    PROFILE_ERROR("ProfileError"),

    /**
     * Wishlist
     * */
    CLICK_WISHLSIT("ClickWishlist"),
    /**
     * Same string as LP_REMOVE_FROM_WISHLIST. CLICK_WISHLSIT's "ClickWishlist" is likewise shared
     * with LP_CLICK_WISHLIST.
     */
    REMOVE_WISHLSIT("RemoveFromWishlist"),
    BUY_FROM_WISHLSIT("BuyFromWishlist"),
    SHARE_FROM_WISHLSIT("ShareFromWishlist"),

    /**
     * Search Widget
     */
    SW_GEO_VIEWPUSH("Geo_ViewPush"),
    SW_GEO_CLICKPUSH("Geo_ClickPush"),

    /**
     * Home Page Analytics events
     */

    //Widget Analytics
    HP_CollectionBlock("CollectionBlock"),
    HP_OfferBlock("OfferBlock"),
    HP_CategoryBlock("CategoryBlock"),
    HP_CurationBlock("CurationBlock"),

    HP_ViewPage("ViewPage"),
    HP_PlayVideo("PlayVideo"),
    HP_ShowMeAll("ShowMeAll"),
    HP_Banner("Banner"),
    HP_GridItem("GridItem"),


    /**
     * Listing Page Analytics events
     * */
    LP_ViewPage("ViewPage"),
    /**
     * Same string as LP_PRODUCT_CLICK.
     */
    LP_ProductClick("ProductClick"),
    /**
     * "AddtoWishlist" is shared with SHAYA_PDP_ADD_TO_WISHLIST. PDP_ADD_TO_WISHLIST sends
     * "AddToWishlist", which differs only by one letter's case.
     */
    LP_AddtoWishlist("AddtoWishlist"),
    /**
     * Same string as SHAYA_PDP_VIEW_SIMILAR.
     */
    LP_ViewSimilar("ViewSimilar"),
    /**
     * "ClickSimilarItems" is shared with CLICK_SIMILAR_ITEMS. PDP_CLICK_SIMILAR_ITEMS sends the
     * singular "ClickSimilarItem", and LP_ClickSimilarItem sends "LP_ClickSimilarItem".
     */
    LP_ClickSimilarItems("ClickSimilarItems"),
    /**
     * "Filter" is shared with LP_FILTER, and "Sort" on the next line is shared with SORT.
     */
    LP_Filter("Filter"),
    LP_Sort("Sort"),

    /**
     * Search Widget Analytics
     * */
    SW_SearchPopularQuery("SearchPopularQuery"),
    SW_SearchPreviousQuery("SearchPreviousQuery"),
    SW_SearchParentCategory("SearchParentCategory"),
    SW_SearchChildCategory("SearchChildCategory"),
    SW_SearchautoFill("SearchautoFill"),
    SW_SearchQuery("SearchQuery"),
    SEARCH_VOICE("SearchVoice"),
    REMOVE_PREVIOUS_SEARCH("RemovePreviousSearch"),
    REMOVE_PREVIOUS_SEARCH_ALL("RemoveAll"),
    SEARCH_CHAT_CLICK("SearchChatIcon"),
    SEARCH_CALL_CLICK("SearchClickToCallIcon"),

    /**
     * removes the coupon applied- Checkout Payments
     */
    CHK_REMOVE_COUPON_CODE("RemoveCouponCode"),

    /**
     * Sub-brand PDP positive,negative Events
     * */
    SHAYA_PDP_VIEW_PRODUCT("ViewProduct"),
    SHAYA_PDP_ADD_TO_WISHLIST("AddtoWishlist"),
    SHAYA_PDP_CHECK_DELIVERY("CheckDelivery"),
    SHAYA_PDP_CHANGE_PINCODE("ChangePincode"),
    SHAYA_PDP_ADD_TO_CART("AddtoCart"),
    /**
     * Same string as PDP_NOTIFY_ME.
     */
    SHAYA_PDP_NOTIFY_ME("NotifyMe"),
    SHAYA_PDP_VIEW_SIMILAR("ViewSimilar"),
    SHAYA_PDP_SHOP_BY_CATEGORY("ShopByCategory"),
    /**
     * Same string as PDP_VIEW_PRODUCT_IN_CART. SHAYA_PDP_VIEW_PRODUCT and PDP_VIEW_PRODUCT also
     * share "ViewProduct".
     */
    SHAYA_PDP_VIEW_PRODUCT_IN_CART("ViewProductInCart"),
    /**
     * "Viewthumbnail" differs only in case from PDP_VIEW_THUMBNAIL's "ViewThumbnail".
     */
    SHAYA_PDP_VIEW_THUMBNAIL("Viewthumbnail"),
    SHAYA_PDP_VIEW_VIDEO_THUMBNAIL("ShayaViewVideoThumbnail"),
    SHAYA_PDP_VIEW_PLAY_VIDEO_THUMBNAIL("ShayaPlayVideoThumbnail"),
    SHAYA_PDP_VIEW_VIDEO_THUMBNAIL_CLICK("ShayaClickVideoThumbnail"),
    /**
     * "ZoomImage" is also sent by PDP_ZOOM_THUMBNAIL.
     */
    SHAYA_PDP_ZOOM_THUMBNAIL("ZoomImage"),

    /**
     * Occasion Analytics events
     */
    LDP_ViewOccasion("ViewOccasion"),
    LDP_OCNCopyCode("OCNCopyCode"),
    LDP_OCNClickContinue("OCNClickContinue"),

    /**
     * STORE
     * */
    ENTER_PINCODE("EnterPincode"),
    PDP_EDIT_PINCODE("EditPincode"),
    LP_SUBMIT_FAST_DELIVERY_REQUEST("SubmitFastDeliveryRequest"),
    /**
     * Same string as LP_SUBMIT_STORES_NEW.
     */
    LP_SUBMIT_STORES("SubmitStores"),
    /**
     * "CheckStore" is also sent by PDP_CHECKSTORE and LP_CHECK_STORE_NEW.
     */
    LP_CHECK_STORE("CheckStore"),
    LP_EDIT_STORES("EditStores"),
    LP_CLICK_BOPIS_DROPDOWN("ClickBOPISDropdown"),
    /**
     * Sends "LP_ViewPage", not the bare "ViewPage" sent by LP_ViewPage and LP_LP_ViewPage. These
     * are different event names.
     */
    LP_VIEW_PAGE("LP_ViewPage"),
    LP_USE_GEOLOCATION("UseGeoLocation"),
    LP_CLICK_CANCEL("ClickCancel"),
    LP_EDIT_PINCODE("EditPincode"),
    /**
     * Same string as LDP_POP_SELECT_STORE.
     */
    LP_SELECT_STORE("SelectStore"),
    LP_SELECT_OTHER_OPTION("SelectOtherOption"),
    LP_CONTINUE_SHOPPING("ContinueShopping"),
    LP_CLICK_TO_CALL("ClickToCall"),
    /**
     * Same string as LP_ViewStoresList.
     */
    LP_VIEW_STORES_LIST("ViewStoresList"),
    LP_CLICK_TAH_TAB("LP_ClickTAHTab"),
    LP_CLICK_SHOW_ALL("ClickShowAll"),
    LP_CLICK_STORE_TAB("ClickStoreTab"),
    LP_CLICK_FAST_DELIVERY_TAB("ClickFastDeliveryTab"),
    LP_SUBMIT_PINCODE("SubmitPincode"),
    LP_ENTER_TAH_PINCODE("EnterTAHPincode"),
    LP_STORESKIP("StoreSkip"),

    BOPIS_VIEW_PAGE("BOPISViewPage"),
    BOPIS_BROWSE_CLICK("BOPISClickAllJewellery"),

    /**
     * Shipping Details
     */

    CHK_ENTER_SHIPPING_DETAILS("CHK_EnterShippingDetails"),
    CHK_ADD_NEW_BILLING_ADDR("AddNewBillingAddress"),
    CHK_ADD_NEW_SHIPPING_ADDR("AddNewShippingAddress"),
    CHK_SHIPPING_DETAILS_SELECT("ShippingDetailsSelect"),
    CHK_GET_DIRECTIONS("GET_DIRECTIONS"),
    CHK_ADDRESS_CANCEL("AddressCancel"),
    CHK_EXIT_SHIPPING_DETAILS("ExitShippingDetails"),

    /**
     * Edit Shipping Address
     */
    EDIT_SHIPPING_ADDRESS("CHK_EditShippingAddress"),

    /**
     * Edit Billing Address
     */

    EDIT_BILLING_ADDRESS("CHK_EditBillingAddress"),

    /**
     * Size Guide Analytics
     */

    CLICK_SIZE_GUIDE("ClickSizeGuide"),
    CLICK_SIZE_GUIDE_CUSTOMIZE("ClickSizeGuideCustomize"),
    CLICK_RING_SIZER("ClickRingSizer"),
    RING_SIZER_CONTINUE_SHOPPING("RingSizerContinueShopping"),
    SELECT_GENDER_FOR_CHAIN("SelectGenderForChain"),
    SUBMIT_RING_SIZER("SubmitRingSizer"),
    RING_SIZER_THANK_YOU_PAGE("RingSizerThankYouPage"),
    RING_SIZER_VERIFY_MOBILE("RingSizerVerifyMobile"),
    RING_SIZER_SUBMIT_OTP("RingSizerSubmitOTP"),

    /**
     * AP clicks upon TAH tab in Upcoming appointments section
     */
    AP_CLICK_MY_TAH("ClickMyTAH"),

    /**
     * AP When a customer has no TAH placed
     */
    AP_ENTER_EMPTY_TAH("EnterEmptyTAH"),

    /**
     * AP clicks upon continue shopping in Upcoming appointments section
     */
    AP_CLICK_CONTINUE_TAH("ClickContinueTAH"),

    /**
     * AP When a customer has TAH placed
     */
    AP_ENTER_ALL_TAH("EnterAllTAH"),

    /**
     * AP clicks upon job id/order
     */
    AP_CLICK_TAH_REQUEST_DETAILS("ClickTAHRequestDetails"),

    /**
     * AP clicks upon call store identifyer
     */
    AP_CLICK_TAH_REQUEST_NUMBER("ClickTAHRequestNumber"),

    /**
     * AP enters TAH details screen
     */
    AP_ENTER_TAH_REQUEST_DETAILS("EnterTAHRequestDetails"),

    /**
     * AP clicks upon get directions option in tah details
     */
    AP_TAH_CLICK_GET_DIRECTIONS("TAHClickGetDirections"),

    /**
     * AP clicks upon reschedule option in tah details
     */
    AP_TAH_CLICK_RESCHEDULE("TAHClickReschedule"),

    /**
     * AP clicks upon cancel option in tah details
     */
    AP_TAH_CLICK_CANCEL("TAHClickCancel"),

    /**
     * AP clicks upon submit option in tah reschedule
     */
    AP_SUBMIT_RESCHEDULE("SubmitReschedule"),

    /**
     * AP clicks upon submit option in tah cancellation
     */
    AP_SUBMIT_CANCELLATION("SubmitCancellation"),

    /**
     * AP clicks upon back option in tah renschedule
     */
    AP_TAH_CLICK_BACK_RESCHEDULE("TAHClickBackReschedule"),

    /**
     * AP clicks upon back option in tah cancellation
     */
    AP_TAH_CLICK_BACK_CANCEL("TAHClickBackCancel"),

    /**
     * AP clicks upon my orders
     */
    AP_CLICK_MY_ORDERS("ClickMyOrders"),

    /**
     * AP when a user having no orders
     */
    AP_ENTER_EMPTY_ORDERS("EnterEmptyOrders"),

    /**
     * AP when a user having any number of orders
     */
    AP_ENTER_ALL_ORDERS("EnterAllOrders"),

    /**
     * AP clicks upon continue shopping
     */
    AP_CLICK_CONTINUE_SHOPPING("ClickContinueShopping"),

    /**
     * AP on clicking order in order list
     */
    AP_CLICK_ORDER_DETAILS("ClickOrderDetails"),

    /**
     * AP on clicking order item
     */
    AP_CLICK_ORDER_ITEM("ClickOrderItem"),

    /**
     * AP on clicking order item status history
     */
    AP_CLICK_ORDER_ITEM_STATUS_HISTORY("ClickOrderItemStatusHistory"),

    /**
     * AP on enters order details screen
     */
    AP_ENTER_ORDER_DETAILS("EnterOrderDetails"),

    /**
     * AP clicks upon an item from order details screen
     */
    AP_CLICK_ITEM_FROM_ORDER_DETAILS("ClickItemFromOrderDetails"),

    /**
     * AP enters order item details page
     */
    AP_ENTER_OREDER_ITEM_DETAILS("EnterOrderItemDetails"),

    /**
     * AP clicks upon payment mode arrow
     */
    AP_CLICK_PAYMENT_MODE_ARROW("ClickPaymentModeArrow"),

    /**
     * AP clicks upon hide status history order item details
     */
    AP_CLICK_HIDE_STATUS_HISTORY("ClickHideStatusHistory"),

    /**
     * AP clicks upon view status history order item details
     */
    AP_CLICK_VIEW_STATUS_HISTORY("ClickViewStatusHistory"),

    /**
     * AP clicks upon download invoice in order item details
     */
    AP_CLICK_DOWNLOAD_INVOICE("ClickDownloadInvoice"),

    /**
     * AP clicks upon download e-certificate in order item details
     */
    AP_CLICK_DOWNLOAD_E_CERTIFICATE("DownloadEcertificate"),

    /**
     * AP clicks upon TrackAWB in order item details
     */
    AP_CLICK_AWB_TRACK("ClickTrackAWB"),

    /**
     * AP clicks upon Email Invoice in order item details
     */
    AP_CLICK_EMAIL_INVOICE("ClickEmailInvoice"),

    /**
     * AP clicks upon Cancel Item in order item details
     */
    AP_CLICK_CANCEL_ITEM("ClickCancelItem"),

    /**
     * AP clicks upon Return Item in order item details
     */
    AP_CLICK_RETURN_ITEM("ClickReturnItem"),

    /**
     * AP clicks upon Repair Item in order item details
     */
    AP_CLICK_REPAIR_ITEM("ClickRepairItem"),

    /**
     * AP clicks upon Exchange Item in order item details
     */
    AP_CLICK_EXCHANGE_ITEM("ClickExchangeItem"),

    /**
     * AP submits cancel Item information in order item details
     */
    AP_SUBMIT_CANCEL_ITEM("SubmitCancelItem"),

    /**
     * AP submits return Item information in order item details
     */
    AP_SUBMIT_RETURN_ITEM("SubmitReturnItem"),

    /**
     * AP submits exchange Item information in order item details
     */
    AP_SUBMIT_EXCHANGE_ITEM("SubmitExchangeItem"),

    /**
     * AP submits repair Item information in order item details
     */
    AP_SUBMIT_REPAIR_ITEM("SubmitRepairItem"),

    /**
     * AP clicks upon shipping address edit information
     */
    AP_CLICK_SHIPPING_ADDRESS_EDIT("ClickShippingAddressEdit"),

    /**
     * AP clicks upon shipping address popup close
     */
    AP_CLICK_SHIPPING_EDIT_POPUP_CLOSE("ClickShippingEditPopupClose"),

    /**
     * AP clicks upon shipping address save
     */
    AP_CLICK_SHIPPING_ADDRESS_SAVE("ClickShippingAddressSave"),

    /**
     * AP clicks upon billing address edit information
     */
    AP_CLICK_BILLING_ADDRESS_EDIT("ClickBillingAddressEdit"),

    /**
     * AP clicks upon billing address popup close
     */
    AP_CLICK_BILLING_EDIT_POPUP_CLOSE("ClickBillingEditPopupClose"),

    /**
     * AP clicks upon billing address save
     */
    AP_CLICK_BILLING_ADDRESS_SAVE("ClickBillingAddressSave"),

    /**
     * AP clicks back upon order item
     */
    AP_CLICK_BACK_ORDER_ITEM("ClickBackOrderItem"),

    /**
     * AP clicks back upon order details
     */
    AP_CLICK_BACK_ORDER_DETAIL("ClickBackOrderDetail"),

    /**
     * AP clicks back upon my orders
     */
    AP_CLICK_BACK_MY_ORDERS("ClickBackMyOrders"),


    /**
     * AP clicks back upon cancel item
     */
    AP_CLICK_BACK_CANCEL("ClickBackCancel"),

    /**
     * AP clicks back upon return item
     */
    AP_CLICK_BACK_RETURN("ClickBackReturn"),

    /**
     * AP clicks back upon exchange item
     */
    AP_CLICK_BACK_EXCHANGE("ClickBackExchange"),

    /**
     * AP clicks back upon repair item
     */
    AP_CLICK_BACK_REPAIR("ClickBackRepair"),

    /**
     * AP clicks upon lifetime value card expand arrow
     */
    AP_CLICK_LIFETIME_VALUE_CARD("ClickLifetimeValueCard"),

    /**
     * AP Add Video Msg
     */
    AP_ADD_VIDEO_MSG("AddVideoMsg"),

    /**
     * AP view video msg
     */
    AP_VIEW_VIDEO_MSG("ViewVideoMsg"),

    /**
     * AP add video msg- Message
     */
    AP_ADD_VIDEO_MSG_NOTE("AddVideoMsgNote"),

    /**
     * AP clicks upon lifetime value card closes
     */
    AP_CLOSE_LIFETIME_VALUE_CARD("CloseLifetimeValueCard"),

    /**
     * AP clicks upon lifetime return policy option
     */
    AP_LIFETIME_RETURN_POLICY("LifetimeReturnPolicy"),

    /**
     * AP click repair new address save for an order item
     */
    AP_CLICK_REPAIR_NEW_ADDRESS_SAVE("ClickRepairNewAddressSave"),

    /**
     * AP clcik return new address save for an order item
     */
    AP_CLICK_RETURN_NEW_ADDRESS_SAVE("ClickReturnNewAddressSave"),

    /**
     * AP clcik exchange new address save for an order item
     */
    AP_CLICK_EXCHANGE_NEW_ADDRESS_SAVE("ClickExchangeNewAddressSave"),

    /**
     * CHK user clicks on Payment Options for a request type(checkout-exchange/add new/saved payment method)
     */
    CHK_ENTER_PAYMENT_OPTION("CHK_EnterPaymentOption"),

    /**
     * CHK clicks on why option in checkout - Payment option.
     */
    CHK_NOT_AVAILABLE_WHY("ClickNotAvailableWhy"),

    /**
     * CHK apply XCL card in Checkout - Payment
     */
    CHK_APPLY_XCL("ApplyXCLusiveCard"),


    /**
     * CHK remove XCL card in payment option
     */
    CHK_REMOVE_XCL_PAYMENT("ClickRemoveXCLPayment"),

    /**
     * Remove XCL payment- Confirmation
     */
    CHK_CONFIM_REMOVE_XCL_PAYMENT("ConfirmRemoveXCLPayment"),

    /**
     * CHK remove XCL from my account
     */
    CHK_REMOVE_XCL_CARD("ClickRemoveXCLCard"),

    /**
     * CHK_ConfirmRemoveXCLCard- Payment
     */
    CHK_CONFIRM_REMOVE_XCL_CARD("ConfirmRemoveXCLCard"),

    /**
     * CHK_PaymentApplyCoupon- Payment
     */
    CHK_PAYMENT_COUPON_APPLIED("CHK_PaymentApplyCoupon"),

    /**
     * CHK_PaymentRemoveCoupon- Payment
     */
    CHK_PAYMENT_COUPON_REMOVED("CHK_PaymentRemoveCoupon"),

    /**
     * CHK choose if a order is part of silver exchange or gold exchange
     */
    CHK_EXCHANGE_ORDER_STATUS("exchangeOrderStatus"),

    /**
     * CHK select exchange order
     */
    CHK_SELECT_EXCHANGE_ORDER("SelectExchangeOrder"),

    /**
     * CHK deselect exchange order
     */
    CHK_DESELECT_EXCHANGE_ORDER("DeselectExchangeOrder"),

    /**
     * CHK confirm exchange
     */
    CHK_CONFIRM_EXCHANGE("ConfirmExchange"),

    /**
     * Payment preview- CHK_ViewSummary
     */
    CHK_VIEW_SUMMARY("ViewSummary"),

    /**
     * AP when gift recipient tracks orders and view's emotional message
     */
    CHK_EMOTION_VIDEO_CONFIRMATION_POPUP("EmotionVideoConfirmationPopUp"),

    /**
     * Flag Click - Search Widget
     */
    SW_CLICK_FLAG("SW_ClickFlag"),

    /**
     * Flag Change - Search Widget
     */
    SW_FLAG_CHANGE("SW_FlagChange"),

    /**
     * View CountryChangeAlert in CheckoutConfirm-CHK_ViewCountryChangeAlert
     */
    CHK_VIEW_COUNTRY_CHANGE_ALERT("CHK_ViewCountryChangeAlert"),

    /**
     * CHK_ConfirmCountryChange- Checkout
     */
    CHK_CONFIRM_COUNTRY_CHANGE("CHK_ConfirmCountryChange"),

    /**
     * View CountryPopup in CheckoutConfirm-SW_ViewCountryPopup
     */
    SW_VIEW_COUNTRY_POPUP("SW_ViewCountryPopup"),

    /**
     * SW_ClickChangeCountry- Search widget
     */
    SW_CLICK_CHANGE_COUNTRY("SW_ClickChangeCountry"),

    /**
     * SW_SelectCountry- Search widget
     */
    SW_SELECT_COUNTRY("SW_SelectCountry"),

    /**
     * SW_CloseCountryPopup- Search widget
     */
    SW_CLOSE_COUNTRY_POPUP("SW_CloseCountryPopup"),

    /**
     * SubmitTAHPincode - TAH flow
     */
    SUBMIT_TAH_PINCODE("SubmitTAHPincode"),

    /**
     * EnterLIVEPincodePopup - TAH flow
     */
    ENTER_TAH_LIVE_PINCODE_POPUP("EnterLIVEPincodePopup"),

    /**
     * EnterLIVEProductPopup - TAH flow
     */
    ENTER_TAH_LIVE_PRODUCT_POPUP("EnterLIVEProductPopup"),

    /**
     * SubmitLIVEPincodeLead- TAH flow
     */
    SUBMIT_LIVE_PINCODE_LEAD("SubmitLIVEPincodeLead"),

    /**
     * SubmitLIVEProductLead- TAH flow
     */
    SUBMIT_LIVE_PRODUCT_LEAD("SubmitLIVEProductLead"),

    /**
     * LIVEPincodeLeadSuccess- TAH flow
     */
    TAH_LIVE_PINCODE_LEAD_SUCCESS("LIVEPincodeLeadSuccess"),

    /**
     * LIVEProductLeadSuccess- TAH flow
     */
    TAH_LIVE_PRODUCT_LEAD_SUCCESS("LIVEProductLeadSuccess"),

    /**
     * LIVEPincodeLeadFailure- TAH flow
     */
    TAH_LIVE_PINCODE_LEAD_FAILURE("LIVEPincodeLeadFailure"),

    /**
     * LIVEProductLeadFailure- TAH flow
     */
    TAH_LIVE_PRODUCT_LEAD_FAILURE("LIVEProductLeadFailure"),

    /**
     * CloseLIVEPincodePopup- TAH flow
     */
    TAH_CLOSE_LIVE_PINCODE_POPUP("CloseLIVEPincodePopup"),

    /**
     * CloseLIVEProductPopup- TAH flow
     */
    TAH_CLOSE_LIVE_PRODUCT_POPUP("CloseLIVEProductPopup"),

    /**
     * ClickLIVEProductPopup- TAH flow
     */
    CLICK_LIVE_PRODUCT_POPUP("ClickLIVEProductPopup"),

    /**
     * ClickLIVEPincodePopup- TAH flow
     */
    CLICK_LIVE_PINCODE_POPUP("ClickLIVEPincodePopup"),

    /**
     * Checkout- User Enters Empty TAH Cart
     */
    CHK_ENTER_EMPTY_TAH_CART("CHK_EnterEmptyTAHCart"),

    /**
     * Checkout- User Enters CHK_EnterTAHCheckout
     */
    CHK_EnterTAHCheckout("CHK_EnterTAHCheckout"),

    /**
     * Checkout- User ClickTAHSelectDate
     */
    CHK_TAHSelectDate("CHK_TAHSelectDate"),

    /**
     * Checkout- User ClickTAHSelectTime
     */
    CHK_TAHSelectTime("CHK_TAHSelectTime"),

    /**
     * Checkout- User ClickTAHPincode
     */
    CHK_TAHClickPincode("CHK_TAHClickPincode"),

    /**
     * Checkout- User Click ClickTAHCallback
     */
    CHK_ClickTAHCallback("CHK_ClickTAHCallback"),

    /**
     * Checkout- SubmitTAHCallback
     */
    CHK_SubmitTAHCallback("CHK_SubmitTAHCallback"),

    /**
     * Checkout- User Click TAHClickCallbackCall
     */
    CHK_TAHClickCallbackCall("CHK_TAHClickCallbackCall"),

    /**
     * Checkout- User Click CloseTAHCallback
     */
    CHK_CloseTAHCallback("CHK_CloseTAHCallback"),

    /**
     * Checkout- User Click TAHClickNewDate
     */
    CHK_TAHClickNewDate("CHK_TAHClickNewDate"),

    /**
     * Checkout- User Click TAHSelectNewDate
     */
    CHK_TAHSelectNewDate("CHK_TAHSelectNewDate"),

    /**
     * Checkout- User Click TAHCloseCalendar
     */
    CHK_TAHCloseCalendar("CHK_TAHCloseCalendar"),

    /**
     * Checkout- User Click ClickTAHBookNow
     */
    CHK_TAHClickBookNow("CHK_TAHClickBookNow"),

    /**
     * Checkout- User Click EnterTAHOTP
     */
    CHK_EnterTAHOTP("CHK_EnterTAHOTP"),

    /**
     * Checkout- User Click TAHOTPClose
     */
    CHK_TAHOTPClose("CHK_TAHOTPClose"),

    /**
     * Checkout- User Click TAHOTPFailure
     */
    CHK_TAHOTPFailure("CHK_TAHOTPFailure"),

    /**
     * Checkout- User Click TAHOTPSuccess
     */
    CHK_TAHOTPSuccess("CHK_TAHOTPSuccess"),

    /**
     * Checkout- User Click TAHResendOTP
     */
    CHK_TAHResendOTP("CHK_TAHResendOTP"),

    /**
     * Checkout- User Click TAHPlaceRequest
     */
    CHK_TAHPlaceRequest("CHK_TAHPlaceRequest"),

    /**
     * Checkout- User Click ExitTAHCheckout
     */
    CHK_ExitTAHCheckout("CHK_ExitTAHCheckout"),

    /**
     * Checkout- User Click ClickOTPChangeMobile
     */
    CHK_ClickOTPChangeMobile("CHK_ClickOTPChangeMobile"),

    /**
     * Checkout- User Click ConfirmDateAndTime
     */
    CHK_ConfirmDateAndTime("CHK_ConfirmDateandTime"),

    /**
     * Checkout- User ENTER CHK_EnterTAHRecepient
     */
    CHK_EnterTAHRecepient("CHK_EnterTAHRecepient"),

    /**
     * GIFTING- User Click ClickGiftRecipientOrderUpdates
     */
    CLICK_GIFT_RECIPIENT_ORDER_UPDATES("ClickGiftRecipientOrderUpdates"),

    /**
     * GIFTING-Allow Recpt Exchange Product
     */
    CLICK_GIFT_RECIPIENT_EXCHANGE_PRODUCT("AllowRecpExchange"),

    /**
     * GIFTING-Don't Send Invoice User Click
     */
    CLICK_GIFT_RECIPIENT_INVOICE("DontSendInvoice"),

    /**
     * GIFTING- Dismiss XCLUSIVE Notification
     */
    GIFT_DISMISS_XCL_NOTIFICATION("DismissxCLNotification"),

    /**
     * GIFTING- RECIPIENT RELATIONSHIP
     */
    GIFT_RECIPIENT_RELATIONSHIP("GiftRecipientRelationship"),

    /**
     * GIFTING- Gift Recipient Email ID
     */
    GIFT_RECIPIENT_EMAIL("GiftRecipientEmail"),

    /**
     * CHECKOUT GIFT OPTION- Click Gift Wrap Option.
     */
    CLICK_GIFT_WRAP_OPTION("ClickGiftWrapOption"),

    /**
     * CHECKOUT GIFT OPTION- Click Packaging Options
     */
    CLICK_PACKAGING_OPTION("ClickPackagingOption"),

    /**
     * GIFTING- Enter Gift Section
     */
    ENTER_GIFT_SECTION("EnterGiftSection"),


    /**
     * GIFTING- Click Message Template
     */
    CLICK_MESSAGE_TEMPLATE("ClickMessageTemplate"),

    /**
     * GIFTING- Enter Gift Message
     */
    ENTER_GIFT_MESSAGE("EnterGiftMessage"),

    /**
     * GIFTING- Add Gift Message
     */
    ADD_GIFT_MSG("AddGiftMsg"),

    /**
     * GIFTING- Save Gift Details
     */
    SAVE_GIFT_DETAILS("SaveGiftDetails"),

    /**
     * Confirm date selection for gift video
     */
    AP_CONFIRM_DATE_SELECTION_GIFT_VIDEO("ConfirmDateSelectionGiftVideo"),


    /**
     * Confirm time selection for gift video
     */
    AP_CONFIRM_TIME_SELECTION_GIFT_VIDEO("ConfirmTimeSelectionGiftVideo"),

    /**
     * Confirm date CTA
     */
    AP_CONFIRM_DATE_CTA("ConfirmDateCTA"),

    /**
     * Confirm time CTA
     */
    AP_CONFIRM_TIME_CTA("ConfirmTimeCTA"),

    /**
     * TAPS INFO BUTTON
     */
    INFO_CLICK("InfoClick"),

    /**
     * SEND RECP ORDER DETAILS
     */
    SEND_RECP_ORDER_DETAILS("SendRecpOrderDetails"),

    /**
     * GIFT PACKAGING OPTION
     */
    GIFT_WRAP_SELECTION("GiftWrapSelection"),

    /**
     * SKIP GIFT CONFIRM POPUP
     */
    SKIP_GIFT_OPTION_CONFIRM_POPUP("SkipGiftOptionConfirmPopUp"),

    /**
     * SKIP GIFT OPTION
     */
    SKIP_GIFT_OPTION("SkipGiftOption"),

    /**
     * GIFT VIDEO MESSAGE FOR CHECKOUT
     */
    CHK_GIFT_VIDEO_MSG("GiftVideoMsg"),


    /*
     *  "Choose If Gift" event captured when user clicks on Yes/No option i.e.
     *  "Is this order a Gift" question. Triggered from Payment Page.
     */
    CHK_CHOOSEIFGIFT("ChooseIfGift"),

    /*
     * "Shipping Continue" event captured when user clicks on Continue on shipping details page and
     * shipping details are saved in database. Triggored from Payment Page.
     */
    CHK_ShippingContinue("ShippingContinue"),

    /**
     * "Order Summary" when the user is landed on the  order summary page.
     * This event would be captured on load of this page. Eg: Enter Final Order Page.
     */
    CHK_OrderSummary("OrderSummary"),

    /**
     * This will be captured after the user Save's the Address in the Popup.
     * This will be captured when the user is adding a new address.
     */
    CHK_AddAddressType("AddAddressType"),

    /**
     *  Remove Video Gift Message
     */
    CHK_REMOVE_GIFT_VIDEO_MSG("RemoveGiftVideoMsg"),

    /**
     *  Skip Gift Video Msg
     */
    CHK_SKIP_VIDEO_MSG("SkipGiftVideoMsg"),

    /**
     *  upload Gift Video Click
     **/
    UPLOAD_VIDEO_CLICK("UploadVideoClick"),

    /**
     *  record video
     **/

    RECORD_VIDEO_CLICK("RecordVideoClick"),

    /**
     * PROCEED TO GIFT OPTIONS
     **/
    CHK_PROCEED_TO_GIFT_OPTIONS("ProceedToGiftOptions"),

    /**
     * Save Gift Video
     */
    AP_SAVE_GIFT_VIDEO("SaveGiftVideo"),

    /**
     * Gifting Learn Howe Video Listing
     **/
    CHK_GIFTING_LEARN_HOW_VIDEO("GiftingLearnHowVideo"),
    CHK_GIFTING_LEARN_HOW_VIDEO_PLAY("GiftingLearnHowVideoPlay"),

    /**
     * Preview Gifting Message Video
     */
    CHK_PREVIEW_GIFT_VIDEO_MSG("PreviewGiftVideoMsg"),

    /**
     * POPUP Gifting Message Video
     */
    CHK_POPUP_GIFTING_LEARN_HOW_VIDEO("PopupGiftingLearnHowVideo"),

    /**
     * Gifting Message Video Close
     */
    CHK_GIFTING_LEARN_HOW_VIDEO_CLOSE("GiftingLearnHowVideoClose"),

    /**
     * Full Screen Gifting Learn Howe Video Listing
     **/
    CHK_FULL_SCREEN_GIFTING_LEARN_HOW_VIDEO("FullscreenGiftingLearnHowVideo"),



    /**
     * TAH Cart
     */
    ENTER_TAH_CART("EnterTAHCart"),
    TAH_CLICK_TRUST("TAHClickTrust"),

    /**
     * TAH Cart
     * moves selected item to whishlist
     */
    CLICK_ADD_TO_WISHLIST_ITEM("ClickAddToWishlistTAH"),

    /**
     * TAH Cart -
     * User confirms to move selected item to whishlist
     */
    CONFIRM_MOVE_TO_WISHLIST_ITEM("ConfirmMoveWishlistTAH"),

    /**
     * TAH Cart
     * User cancels to move selected item to whishlist
     */
    CANCEL_MOVE_TO_WISHLIST_ITEM("CancelMoveWishlistTAH"),

    /**
     * TAH Cart
     * User clicks on remove selected item from cart
     */
    CLICK_REMOVE_FROM_TAH_CART("ClickRemoveFromTAHCart"),

    /**
     * TAH Cart
     * User confirms to remove selected item from cart
     */
    CONFIRM_REMOVE_FROM_TAH_CART("ConfirmRemoveFromTAHCart"),

    /**
     * TAH Cart
     * User cancels to remove selected item from cart
     */
    CANCEL_REMOVE_FROM_TAH_CART("CancelRemoveFromTAHCart"),

    /**
     * TAH Cart
     * Select the SKU you want to try for
     */
    TAH_CLICK_SKU("TAHClickSKU"),

    /**
     * TAH Cart
     * Pop up for QUESTIONS? WE CAN HELP- click on design help
     */
    TAH_CLICK_DESIGN_HELP("TAHClickDesignHelp"),

    /**
     * TAH Cart
     * Click on design help/Enter questions
     */
    TAH_ENTER_DESIGN_HELP_POPUP("TAHEnterDesignHelpPopUp"),

    /**
     * TAH Cart
     * Submit_Design help from design help popup
     */
    TAH_SUBMIT_DESIGN_HELP("TAHSubmitDesignHelp"),

    /**
     * TAH Cart
     * Close popup design help
     */
    TAH_CLOSE_DESIGN_HELP("TAHCloseDesignHelp"),

    /**
     * TAH Cart
     * CLick for a call from pop up design help
     */
    TAH_CLICK_DESIGN_HELP_CALL("TAHClickDesignHelpCall"),

    /**
     * TAH Cart
     * Click on contiue and enter to proceed
     */
    CONTINUE_TAH("ContinueTAH"),

    /**
     * TAH Cart
     * 'Are you sure you Want to leave' -Exit pop up when user tries to go back in Try At Home Cart.
     */
    EXIT_TAH_CART("ExitTAHCart"),

    /**
     * TAH Cart
     * Click on the back button in Try at home flow pages
     */
    TAH_CLICK_BACK("TAHClickBack"),

    /**
     * Click on Change at tah
     */
    CLICK_CHANGE_TAH_APPTDATE("ClickchangeTAHapptdate"),

    /**
     * Remove from tah checkout/Remove from this appt/date
     */
    REMOVE_FROM_TAH_CHECKOUT("RemoveFromTAHCheckout"),

    /**
     * PoP Flow Analytics
     */
    LDP_POP_VIEW_ADVANCE_PURCHASE_PAGE("ViewAdvancePurchasePage"),
    LDP_POP_CLICK_ENROLL_NOW("ClickEnrollNow"), //Popup Trigger Click
    LDP_POP_CLICK_ENTER_AMOUNT("ClickEnterAmount"), //Enrollment Amount Click
    LDP_POP_CLICK_EARLY_REDEMPTION_ICON("ClickEarlyRedemptionIcon"),
    LDP_POP_SUBMIT_CALLBACK_REQUEST("SubmitCallback_Request"),
    CHK_CLICK_POP_THANK_YOU_PAGE("ClickPoPThankYouPage"),
    LDP_POP_CLICK_ACCORDIAN("ClickAccordian"),
    LDP_POP_ENROL_ONLINE("EnrolOnline"),
    LDP_POP_ENROL_AT_STORE("EnrolAtStore"),
    /**
     * Same string as AP_ClickPayNow.
     */
    AP_POP_CLICK_PAY_NOW("ClickPayNow"),
    AP_CLICK_POP("ClickPOP"),
    LDP_POP_PAYMENT_SUCCESS("PaymentSuccess"),
    /**
     * The constant says enter, but the reported names are "ViewContactDetails" here and
     * "ViewNomineeDetails" for LDP_POP_ENTER_NOMINEE.
     */
    LDP_POP_ENTER_CONTACT("ViewContactDetails"),
    LDP_POP_SUBMIT_CONTACT("SubmitContactDetails"),
    LDP_POP_REQUEST_MOBILE_OTP("RequestMobileOTP"),
    LDP_POP_SUBMIT_MOBILE_OTP("SubmitMobileOTP"),
    LDP_POP_SUBMIT_NOMINEE("SubmitNomineeDetails"),
    LDP_POP_ENTER_NOMINEE("ViewNomineeDetails"),
    LDP_POP_ENTER_NAME("EnterName"),
    LDP_POP_ENTER_EMAIL("EnterEmail"),
    LDP_POP_ENTER_MOBILE("EnterMobile"),
    LDP_POP_ENTER_ADDRESS("EnterAddress"),
    LDP_POP_ENTER_PINCODE("EnterPincode"),
    LDP_POP_SELECT_STORE("SelectStore"),
    LDP_POP_ENTER_PAYMENT("ViewPaymentPage"),
    LDP_POP_SUBMIT_PAYMENT_DETAILS("SubmitPaymentDetails"),
    LDP_POP_UPLOAD_PAN("UploadPAN"),

    /**
     * FB email verification - Checkout
     * */
    CHK_VIEW_FB_EMAIL_PAGE("ViewFBEmailPage"),
    CHK_ENTER_FB_EMAIL("EnterFBEmail"),
    CHK_SUBMIT_FB_EMAIL("SubmitFBEmail"),
    CHK_VIEW_FB_EMAIL_OTP_PAGE("ViewFBEmailOTPPage"),
    CHK_SUBMIT_FB_EMAIL_OTP("SubmitFBEmailOTP"),
    CHK_CLICK_FB_RESEND_OTP("ClickFBResendOTP"),
    CHK_CLICK_FB_CHANGE_EMAIL("ClickFBChangeEmail"),

    /**
     * Alibaba Login Flow
     * */
    ALIBABA_SOCIAL_LOGIN("Social_Login"),
    ALIBABA_CONTINUE("Continue"),
    ALIBABA_CONTINUE_OTL_SEND("Continue_OTL_Send"),
    ALIBABA_CONTINUE_OTL_RESPONSE("Continue_OTL_Response"),
    ALIBABA_SEND_OTP("Send_Otp"),
    ALIBABA_RESEND_OTP("Resend_Otp"),
    ALIBABA_CHANGE_NUMBER("Change_Number"),
    ALIBABA_SIGN_IN_EMAIL("Signin_By_Email"),
    ALIBABA_PHONE_COLLECTION_POPUP("Phone_Collection_Popup"),
    ALIBABA_CLOSE_PHONE_COLLECTION_POPUP("Close_Phone_Collection_Popup"),
    ALIBABA_VERIFY_MOBILE_OTP("Verify_Mobile_Otp"),
    ALIBABA_MERGE_POPUP("Merge_pop_up"),
    ALIBABA_MERGE_CONTINUE("Merge_Continue"),
    ALIBABA_MERGE_CHOOSE_PRIMARY("Merge_choose_primary"),
    ALIBABA_MERGE_CHOOSE_ATBM("Merge_choose_atbm"),
    ALIBABA_SEND_EMAIL_OTP("Send_Email_Otp"),
    ALIBABA_RESEND_EMAIL_OTP("Resend_Email_Otp"),
    ALIBABA_VERIFY_EMAIL_OTP("Verify_Email_Otp"),
    ALIBABA_CHANGE_EMAIL_POPUP("change_email_pop_up"),
    ALIBABA_EMAIL_COLLECTION_SUBMIT_EMAIL("Email_Collection_Submit_Email"),
    ALIBABA_CLOSE_EMAIL_COLLECTION_POPUP("Close_Email_Collection_Popup"),
    ALIBABA_EMAIL_COLLECTION_POPUP("Email_Collection_Popup"),

    ALIBABA_NEGATIVE_TOAST("NegativeToastMessage"),

    /**
     * Push Notification Nudges on Widget Analytics
     * */
    SW_NUDGE_VIEW_PUSH("SW_Nudge_ViewPush"),
    SW_NUDGE_CLICK_PUSH("SW_Nudge_ClickPush"),

    /**
     * Copy & Mail Card Nos
     */
    COPY_COUPON_CODE("CopyCoupon"),
    COPY_GIFT_CARD("CopyGiftCardNo"),
    COPY_XCL_CARD("CopyXCLCardNo"),
    MAIL_GIFT_CARD("MailGiftCard"),
    MAIL_XCL_CARD("MailxCLCard"),

    PDP_CHECKSTORE("CheckStore"),
    PDP_EDIT_PINCODE_IN_STORE_FORM("EditPincodeinStoreForm"),
    /**
     * "ClickStorePhoneNo" is also sent by PDP_CLICK_STORE_PHONE_NUMBER and LP_PHONE_CLICK.
     */
    PDP_CLICK_STORE_PHONE_NO("ClickStorePhoneNo"),
    /**
     * "ClickStoreWhatsappNo" is also sent by PDP_CLICK_STORE_WHATSAPP_NUMBER and
     * LP_WHATSAPP_CLICK. LP_CLICK_STORE_WHATSAPP_NO and LDP_CLICK_STORE_WHATSAPP_NO carry a prefix
     * and stay separate.
     */
    PDP_CLICK_STORE_WHATSAPP_NO("ClickStoreWhatsappNo"),
    /**
     * Same string as LP_VIEW_STORE_MAP.
     */
    PDP_VIEW_STORE_MAP("ViewStoreMap"),

    PDP_CLICK_SIZE_VARIANT_OPTION("ClickSizeVariantOption"),
    PDP_CLICK_STORE_LISTINGS("ClickStoreListings"),
    /**
     * "ClickLIVEProductPopup" and "ClickLIVEPincodePopup" on the next line are also sent by
     * CLICK_LIVE_PRODUCT_POPUP and CLICK_LIVE_PINCODE_POPUP.
     */
    PDP_STORES_CLICK_LIVE_PRODUCT_POPUP("ClickLIVEProductPopup"),
    PDP_STORES_CLICK_LIVE_PINCODE_POPUP("ClickLIVEPincodePopup"),

    PDP_SEE_STORES_CLICK("FindInStore"),

    /**
     * Home Page Widgets Click Analytics
     * */
    HP_CLICK_OFFER_BANNER("clickOfferBanner"),
    HP_CL_SERVICES_BANNER("CLServicesBanner"),
    HP_CLICK_TANISH_BANNER("ClickTanishBanner"),
    SW_CLICK_TOP_MENU("clickTopMenu"),
    HP_OCCASION_BA_BANNER_VIEW_OFFER("OccasionBABannerViewOffer"),
    HP_CL_SERVICE_TABS("CLServiceTabs"),

    /**
     * Search Widget
     */
    SW_CLICK_ENTER_PINCODE("ClickEnterPincode"),
    SW_MOREINFO_ON_PINCODE("moreInfoOnPincode"),
    SW_EDIT_PINCODE("EditPincode"),
    SW_ENTER_PINCODE_POPUP("EnterPincodePopUp"),
    /**
     * "submitPincode" starts with a lower-case letter, unlike "SubmitPincode" used elsewhere. A
     * case-sensitive comparison sees two different events.
     */
    SW_SUBMIT_PINCODE("submitPincode"),
    USE_GEOLOCATION("UseGeoLocation"),
    SW_INVALID_PINCODE("invalidPincode"),

    SW_CLICK_HERO_BANNER("ClickHeroBanner"),

    /**
     * Xclusive Widget
     */

    XCL_COMPLETE_PROFILE("CompleteProfile"),
    XCL_USE_EXISTINGPOINTS("UseExistingPoints"),
    XCL_INCOMPLETE_PROFILE("IncompleteProfile"),

    /**
     * Click Collections Banner - HP
     */

    HP_CLICK_COLLECTIONS_BANNER("ClickCollectionsBanner"),

    HP_VIEWALL_COLLECTIONS("ViewAllCollections"),

    /**
     * Point of Purchase
     */
    HP_GET_POP("GetPOP"),
    HP_ACTIVATED_POP("ActivatedPOP"),
    /**
     * Scrolling Reviews and Occasion Blocks - HP
     */
    HP_ScrollReviews("ScrollReviews"),
    HP_OCASSIONBLOCKS("OccasionBlocks"),

    /**
     * Write Review - Widget
     */
    SW_CLICK_WRITE_REVIEW("ClickWriteReview"),
    SW_ENTER_REVIEW_INPUT("EnterReviewInput"),
    SW_CLICK_REVIEW_STARS("ClickReviewStars"),
    SW_CLICK_REVIEW_TAG("ClickReviewTag"),
    SW_CLICK_ADD_IMAGE("ClickAddImage"),
    SW_IMAGE_UPLOAD_SUCCESS("ImageUploadSuccess"),
    SW_IMAGE_UPLOAD_FAILURE("ImageUploadFailure"),
    SW_EDIT_REVIEW_TEXT("EditReviewText"),
    SW_CLOSE_REVIEW_INPUT("CloseReviewInput"),
    RR_IMAGE_CHECK_POPUP_APPEARS("ImageCheckPopUp_Appears"),
    RR_IMAGE_CHECK_POPUP_SKIP_UPLOAD("ImageCheckPopUp_SkipUpload"),
    RR_IMAGE_CHECK_POPUP_PROCEED_TO_UPLOAD("ImageCheckPopUp_Proceed_to_upload"),
    SW_SUBMIT_REVIEW("SubmitReview"),
    SW_REVIEW_SUBMIT_SUCCESS("ReviewSubmitSuccess"),
    SW_REVIEW_SUBMIT_FAILURE("ReviewSubmitFailure"),

    PDP_ClickReadReview("ClickReadReview"),
    PDP_ClickReadMoreReview("ClickReadMoreReview"),
    PDP_ClickCustomerImages("ClickCustomerImages"),

    SW_ReviewError("ReviewError"),

    /**
    * App Payment / Scan at store
    * */
    AP_ClickScanAtStore("ClickScanAtStore"),
    AP_ScanAtStore("ScanAtStore"),
    AP_ScanAtStoreResult("ScanAtStoreResult"),
    AP_ClickScanHistory("ClickScanHistory"),
    AP_ScanHistoryEmpty("ScanHistoryEmpty"),
    AP_ClickPayment("ClickPayment"),
    AP_ClickPayNow("ClickPayNow"),
    AP_ClickPaymentSlider("ClickPaymentSlider"),
    AP_ScanHistoryPDRedirect("ScanHistoryPDRedirect"),
    AP_ScanHistoryViewed("ScanHistoryViewed"),
    AP_ScanRedirect("ScanRedirect"),
    AP_ClickScanRedirectContinue("ClickScanRedirectContinue"),
    AP_ClickScanRedirectBack("ClickScanRedirectBack"),
    AP_CameraPermission("CameraPermission"),
    AP_CameraPermissionOK("CameraPermissionOK"),
    AP_CameraPermissionDontAllow("CameraPermissionDontAllow"),
    /**
     * Home page onboarding blocks
     * */
    HP_TOP_CATEGORY("TopCategory"),
    HP_SHOP_BY_JEWELLERY_TYPE("ShopByJewelleryType"),
    HP_CLICK_GENDER_BLOCK("ClickGenderBlock"),
    HP_VIEW_ALL_GENDER_BLOCK("ViewAllGenderBlock"),
    HP_CLICK_RECOMMENDATION("ClickRecommendation"),
    HP_RECENTLY_VIEWED("RecentlyViewed"),
    HP_BEST_SELLER("BestSeller"),
    HP_VIEW_ALL_RECO_PRODUCTS("ViewAllRecoProducts"),
    HP_TAH_CART_CLICK_PRODUCT("TAHCartClickProduct"),
    HP_TAH_CART_ADD_PRODUCTS("TAHCartAddProduct"),
    HP_VIEW_TAH_CART("ViewTAHCart"),
    HP_CART_POPUP("CartPopUP"),
    HP_CART_POPUP_CLICK_PRODUCT("CartPopUpClickProduct"),

    SW_HOME("SW_Home"),
    /**
     * The reported name is "SW_You", not a form of the constant's name, so search by this string
     * when tracing the event.
     */
    SW_MORE("SW_You"),
    /**
     * SW_CATEGORY sends the same "SW_Category", so the two constants are indistinguishable once
     * reported.
     */
    SW_CATEGORIES("SW_Category"),
    SW_STORES("SW_Store"),
    SW_CLICK_CART_OPTIONS("SW_clickCartOptions"),
    SW_CLOSE_CART_OPTIONS("SW_closeCartOption"),
    SW_CLICK_HAMBURGER_MENU("SW_ClickHamburgerMenu"),
    SW_CLOSE_HAMBURGER_MENU("SW_CloseHamburgerMenu"),
    SW_CATEGORY("SW_Category"),
    SW_CLICK_MENU("SW_ClickMenu"),
    SW_CLICK_MENU_SWIPE("SW_ClickMenuSwipe"),
    SW_ORDER_STATUS_POPUP_VIEW("SW_orderstatuspopupview"),
    SW_ORDER_STATUS_POPUP_CLOSE("SW_orderstatuspopupclosed"),
    SW_ORDER_STATUS_POPUP_CLICK("SW_orderstatuspopupclick"),

    /**
     * Payment Failure POPUP/REDIRECT
     */
    CHK_VIEW_PAYMENT_FAILURE_PAGE("CHK_ViewPaymentFailurePage"),
    /**
     * This is the only constant whose name is not a literal here. It takes whatever reference
     * AppConstants.AnalyticsEvents.chkRetryPayment holds when this enum is initialized. Editing
     * that field changes the reported name without touching this file.
     */
    CHK_RETRY_PAYMENT(AppConstants.AnalyticsEvents.chkRetryPayment),
    CHK_PAYMENT_FAILURE_BACK_CLICK("CHK_RetryContinueShopping"),
    CHK_PAYMENT_FAILURE_CALL_CLICK("CHK_RetryCall"),
    CHK_PAYMENT_FAILURE_WHATSAPP_CLICK("CHK_RetryWhatsapp"),
    CHK_PAYMENT_FAILURE_EMAIL_CLICK("CHK_RetryEmail"),

    /**
     * Listing Page Filters - Widget Analytics
     */
    LP_CLICK_INTERSPERSED_BLOCK("ClickInterspersedBlock"),
    LP_ENTER_FILTER("EnterFilter"),
    LP_EXIT_FILTER("ExitFilter"),
    LP_CLICK_FILTER("ClickFilter"),

    SW_CLICK_PARENT_MENU("SW_ClickParentMenu"),
    SW_CLICK_CHILD_MENU("SW_ClickChildMenu"),
    /**
     * This sends the "LP_" prefix, while LP_CheckTrialAndDeliveryDateResult sends
     * "CheckTrialAndDeliveryDateResult" without it. These are two different event names.
     */
    LP_CHECK_TRIAL_AND_DELIVERYDATE_CLICK("LP_CheckTrialAndDeliveryDateResult"),
    /**
     * "LP_CheckDeliveryDate" differs from LP_CheckDeliveryDate's "CheckDeliveryDate", which has no
     * prefix.
     */
    LP_CHECK_DELIVERYDATE_CLICK("LP_CheckDeliveryDate"),
    LP_CHECK_TRIALDATE_CLICK("LP_CheckTrialDate"),
    PDP_VIEW_PRODUCT("ViewProduct"),
    /**
     * "EnterPincode" is also sent by ENTER_PINCODE and LDP_POP_ENTER_PINCODE.
     */
    PDP_ENTER_PINCODE("EnterPincode"),
    /**
     * Same string as CLICK_SIZE_GUIDE.
     */
    PDP_SIZE_GUIDE("ClickSizeGuide"),
    PDP_VIEW_THUMBNAIL("ViewThumbnail"),
    PDP_VIEW_VIDEO_THUMBNAIL("ViewVideoThumbnail"),
    PDP_PLAY_VIDEO_THUMBNAIL("PlayVideoThumbnail"),
    PDP_VIDEO_THUMBNAIL_CLICK("ClickVideoThumbnail"),
    PDP_VIDEO_THUMBNAIL_DROP_OFF_DURATION("VideoThumbnailDropOff"),
    PDP_ZOOM_THUMBNAIL("ZoomImage"),
    PDP_SHARE_BUTTON("ShareButton"),
    PDP_FIND_IN_STORE_CTA("FindInStoreCTA"),
    PDP_VIEW_MORE_TILE_CLICKED("ViewMoreTileClicked"),
    PDP_VIEW_MORE_ALL_DESIGN("ViewMoreAllDesigns"),
    PDP_CLICK_PRODUCT_DETAILS("ClickProductDetails"),
    PDP_CLICK_PRICE_BREAK_UP("ClickPricebreakup"),
    PDP_ENTER_PRODUCT_DETAILS_POPUP("EnterProductDetailPopup"),
    PDP_CLOSE_PRODUCT_DETAILS_POPUP("CloseProductDetailsPopup"),
    /**
     * Same string as VIEW_SIMILAR_ITEMS.
     */
    PDP_VIEW_SIMILAR_ITEMS("ViewSimilarItems"),
    PDP_CLICK_SIMILAR_ITEMS("ClickSimilarItem"),
    PDP_NOTIFY_ME("NotifyMe"),
    PDP_CLICK_BACK_BUTTON("ClickBackButton"),
    /**
     * "TAH_ClickButton" and "LIVE_ClickButton" on the next line are also sent by
     * LP_TAH_CLICK_BUTTON and LP_LIVE_CLICK_BUTTON. A product page click and a listing page click
     * therefore share one name.
     */
    PDP_TAH_CLICK_BUTTON("TAH_ClickButton"),
    PDP_LIVE_CLICK_BUTTON("LIVE_ClickButton"),
    PDP_ENTER_TAH_LIVE_POPUP("EnterLivePopup"),
    PDP_CLOSE_LIVE_POPUP("CloseLivePopup"),
    PDP_VIEW_ALL_DESIGN("ViewAllDesigns"),
    PDP_CLICK_STORE_WHATSAPP_NUMBER("ClickStoreWhatsappNo"),
    PDP_CLICK_STORE_PHONE_NUMBER("ClickStorePhoneNo"),
    PDP_VIEW_MORE_STORES("ViewAllSymelixStores"),
    /**
     * Same string as LP_STORE_REQ_DESIGN.
     */
    PDP_STORE_DESIGN_REQUEST("StoreDesignRequest"),
    PDP_STORE_APPOINTMENT_REQUEST("StoreAppointmentRequest"),
    PDP_VIEW_ALL_FACILITIES("ViewAllFacilities"),
    PDP_AVAILABILITY_TOGGLE_ON("AvailabilityToggleOn"),
    PDP_AVAILABILITY_TOGGLE_OFF("AvailabilityToggleOff"),
    PDP_VIEW_STORE_TRAY("ViewStoreTray"),
    PDP_CLOSE_STORE_TRAY("CloseStoreTray"),
    /**
     * "AddToWishlist" with a capital T. The listing and sub-brand constants send "AddtoWishlist".
     */
    PDP_ADD_TO_WISHLIST("AddToWishlist"),
    PDP_REMOVE_WISHLIST("RemoveWishlist"),
    PDP_VIEW_PRODUCT_IN_CART("ViewProductInCart"),
    PDP_CONFIRM_ENGRAVING("ConfirmEngraving"),
    PDP_ENGRAVING_SUBMITTED("EngravingSubmitted"),
    PDP_CLICK_ENGRAVING_TEXT_BOX("ClickEngravingTextBox"),
    PDP_CLICK_ENTER_ENGRAVING_FONT("EnterEngravingFont"),
    PDP_CHAT("Chat"),
    PDP_CALL("Call"),
    PDP_WHATSAPP("Whatsapp"),
    PDP_COMPLETE_CUSTOMISATION("CompleteCustomisation"),
    PDP_CHOOSE_CUSTOMISATION_VARIANT("ChooseCustomisationVariant"),
    PDP_CLOSE_CUSTOMISATION_POPUP("CloseCustomisationPopup"),
    PDP_INITIATE_CUSTOMISE("InitiateCustomise"),

    /**
     * Scanning Video Gifting
     * */
    SW_RECIPIENT_GIFT_VIDEO("RecipientGiftVideo"),
    SW_SCAN_JEWELLRY_BOTTOM_TRAY("ScanJewelryBottomTray"),
    SW_SCAN_YOUR_GIFT("ScanYourGift"),
    SW_SCANNER_PAGE("ScannerPage"),
    SW_SCAN_PAGE_BACK("ScanPageBack"),
    SW_SCAN_SUCCESS("ScanSuccess"),
    SW_GIFT_VIDEO_POP("GiftVideoPoP"),
    SW_GIFT_VIDEO_PLAY_SCANNER_PAGE("GiftVideoPlayScannerPage"),
    SW_GIFT_VIDEO_FULL_SCREEN("GiftVideoFullScreen"),
    /**
     * Same strings as CHK_FULL_SCREEN_GIFTING_LEARN_HOW_VIDEO and, on the next line,
     * CHK_GIFTING_LEARN_HOW_VIDEO_CLOSE, even though these constants carry a different prefix.
     */
    AP_GIFT_VIDEO_FULL_SCREEN("FullscreenGiftingLearnHowVideo"),
    AP_GIFT_LEARN_HOW_VIDEO_CLOSE("GiftingLearnHowVideoClose"),
    SW_GIFT_VIDEO_POP_CLOSE("GiftVideoPoPClose"),
    SW_GIFTING_HOME_PAGE_WIDGET("GiftingHomePageWidget"),
    SW_GIFTING_YOU_SECTION("GiftingYouSection"),
    SW_GIFTING_VIDEO_LISTING_PAGE("GiftingVideoListingPage"),
    SW_GIFT_VIDEO_PLAY_VIDEO_LISTING_PAGE("GiftVideoPlayVideoListingPage"),
    SW_GIFT_VIDEO_SCAN_PAGE_ERROR("GiftVideoScanPageError"),
    SW_SCAN_ANOTHER_GIFT("ScanAnotherGift"),
    SW_SCAN_TRY_AGAIN_LATER("ScanTryAgainLater"),
    SW_RECIPIENT_GIFT_VIDEO_LEARN_MORE("RecipientGiftVideoLearnMore"),
    SW_SCAN_NOW("ScanNow"),


    SCANNING_PRE_SIGNED_URL("ScanningPreSignedURL"),
    SCANNING_IMG_UPLOAD_GCP("ScanningImageUploadGCP"),
    SCANNING_SEGMENTATION_MODEL("ScanningSegmentationModel"),
    SCANNING_VISUAL_SEARCH_MODEL("ScanningVisualSearchModel"),
    SCANNING_FEEDBACK_POPUP("ScanningFeedbackPoPUp"),
    SKU_RESPONSE_CONFIRMATION("SkuResponseConfirmation"),
    SW_START_SCANNING_ANIMATION("StartScanningAnimation"),
    SW_START_SCANNING_DEVICE_BACK("StartScanningDeviceBack"),
    SW_TAP_TO_SCAN_CLICK("TapToScanClick"),
    SW_TAP_TO_SCAN_DISPLAY("TapToScanDisplay"),


    DEV_EVENT("DevEvent"),

    /**
     *    Refund details in Account Page
     */
    AP_VIEW_ADD_BANK_DETAILS_PAGE("AP_ViewAddBankDetailsPage"),
    AP_CLICK_MANAGE_REFUNDS("AP_ClickManageRefunds"),
    AP_DELETE_BANK_REFUND_DETAIL("AP_DeleteBankRefundDetail"),
    AP_VERIFY_SAVE_REFUND_DETAIL("AP_VerifyandSaveRefundDetail"),
    AP_CLICK_ADD_BANK_ACCOUNTS("AP_ClickAddBankAccounts"),
    AP_CLICK_ADD_UPI("AP_ClickAddUPI"),
    AP_DELETE_UPI_DETAIL("AP_DeleteUPIDetail"),
    AP_EDIT_BANK_ACCOUNT("AP_EditBankAccount"),

    //Checkout- Confirm Offline
    CHK_CONFIRM_OFFLINE("ConfirmOffline"),
    CHK_REMOVE_PAYMENTS("RemovePayments"),
    CHK_BANK_OFFERS_TNC("BankOffersTnC"),
    CHK_CLICK_PAYMENT_OPTION("ClickPaymentOption"),

    // Digi Gold
    CHK_REDEEM_DIGIGOLD_POPUP("RedeemDigiGoldPopup"),
    CHK_CLICK_DIGIGOLD_TO_REDEEM("ClickDigiGoldToRedeem"),
    CHK_CLICK_DIGIGOLD_REDEEM_IN_GMS("ClickDigiGoldRedeemInGms"),
    CHK_CLICK_DIGIGOLD_REDEEM_IN_VALUE("ClickDigiGoldRedeemInValue"),
    CHK_CLICK_APPLY_DIGIGOLD("ClickApplyDigiGold"),
    CHK_REFRESH_EXCHANGE_RATE_IN_APPLY_POPUP("RefreshExchangeRateInApplyPopup"),
    CHK_REFRESH_EXCHANGE_RATE_IN_CONFIRMATION_POPUP("RefreshExchangeRateInConfirmationPopup"),
    CHK_REFRESH_EXCHANGE_RATE_IN_BENEFIT_SECTION("RefreshExchangeRateInBenefitSection"),
    CHK_REMOVE_DIGIGOLD_IN_BENEFIT_SECTION("RemoveDigiGoldInBenefitSection"),
    CHK_REMOVE_DIGIGOLD_IN_CONFIRMATION_POPUP("RemoveDigiGoldInConfirmationPopup"),
    CHK_CLICK_VERIFY_DIGIGOLD_OTP("ClickVerifyDigiGoldOTP"),

    /**
     *  Referral page
     * */
    REFERRAL_VIEW_PAGE("Referral_ViewPage"),
    CLICK_REFER_EARN("Click_Refer_Earn"),
    CLICK_GET_STARTED("Click_Get_Started"),
    ENTER_USER_DETAILS_CONTINUE("Enter_User_Details_Continue"),
    CLICK_COPY_REFERRAL_LINK("Click_Copy_Referral_Link"),
    CLICK_SHARE_REFERRAL("Click_Share_Referral"),
    CLICK_REFER_FRIEND("Click_Refer_Friend"),
    REFERRAL_CLICK_BANNER("Click_Banner"),
    /**
     * The reported name is "REFERRAL_ClickBackButton", not PDP_CLICK_BACK_BUTTON's
     * "ClickBackButton", so the two stay separate.
     */
    CLICK_BACK_BUTTON("REFERRAL_ClickBackButton"),

    /**
     *  FP flow
     */
    FP_SKIP("FP_Skip"),

    /**
     *  SW flow
     */
    SW_SUBMITPINCODE("SW_SubmitPincode"),

    /**
     *  FP flow Social SignIn
     */
    FP_SOCIALSIGNIN("FP_SocialSignIn"),

    /**
     *  FP Scroll Carousel
     */
    FP_SCROLLCAROUSEL("FP_Scrollcarousel"),

    /**
     *  SW flow
     */
    SW_SIGN_UP("SW_SignUp"),

    /**
     *  SW flow
     */
    SW_SIGN_IN("SW_Signin"),

    /**
     *  Closing Live Tooltip
     */
    CloseLiveTooltip("CloseLiveTooltip"),

    /**
     *  Live Tooltip shown
     */
    LiveTooltipShown("LiveTooltipShown"),

    /**
     * Resend PIN detail
     */
    CHK_RESEND_PIN("CHK_ResendPin"),

    /**
     * ENCIRCLE LOGIN
     */
    CHK_ENCIRCLE_LOGIN("CHK_EncircleRedeemLogin"),

    /**
     * ENCIRCLE details
     */
    CHK_ENCIRCLE_DETAILS("CHK_EncircleDetails"),

    /**
     * ENCIRCLE_REDEEM
     */
    CHK_ENCIRCLE_REDEEM("CHK_EncircleRedeemed"),

    /**
     * CHK_CLICK_KNOW_MORE
     */
    CHK_CLICK_KNOW_MORE("CHK_ClickKnowMore"),

    /**
     * Change delivery date - Checkout
     */
    CHK_CANCEL_CHANGE_DELIVERY_DATE("CancelChangeDeliveryDate"),
    CHK_SELECT_PDD_CALENDER_SELECTION_SLOT("SelectPDDCalenderSelectionSlot"),
    CHK_PDD_VIEW_PAGE("PDDViewPage"),
    CHK_SELECT_CHANGE_DELIVERY_DATE("SelectChangeDeliveryDate"),
    CHK_SELECT_PDD_CALENDER("SelectPDDCalender"),
    CHK_SUBMIT_CHANGE_DELIVERY_DATE("SubmitChangeDeliveryDate"),
    CHK_ENTER_CHANGE_DELIVERY_DATE("EnterChangeDeliveryDate"),


    /**
     * LP Cod Store Events
     */

    LP_VIEW_STORE_MAP("ViewStoreMap"),
    LP_WHATSAPP_CLICK("ClickStoreWhatsappNo"),
    LP_PHONE_CLICK("ClickStorePhoneNo"),
    LP_STORE_REQ_DESIGN("StoreDesignRequest"),
    LP_STORE_BOOK_VISIT("StoreDesignBookNow"),
    LP_CLOSE_SELECT_STORES("CloseSelectStores"),
    LP_CLICK_SELECT_STORES("ClickSelectStore"),
    LP_SUBMIT_STORES_NEW("SubmitStores"),
    /**
     * Same string as LP_STORE_PICKUP_CLICK_BUTTON.
     */
    LP_STOREPICKUP_CLICKBUTTON("StorePickUp_ClickButton"),
    LP_CHECK_STORE_NEW("CheckStore"),
    LP_CHECK_TRIAL_DATE("CheckTrialDate"),
    LP_CheckTrialAndDeliveryDateResult("CheckTrialAndDeliveryDateResult"),
    LP_STORE_AVAILABILITY("CheckStoreAvailability"),


    /**
     * Payment
     */
    CHK_UNDO_PD("UndoPDD"),

    /**
     * Back Arrow
     */
    CLICK_BACK_ARROW("ClickBackArrow"),
    SORT("Sort"),
    TOOL_TIP1_COMPLETED("ToolTip1Completed"),
    TOOL_TIP2_COMPLETED("ToolTip2Completed"),
    VIEW_SIMILAR_ITEMS("ViewSimilarItems"),
    CLICK_SIMILAR_ITEMS("ClickSimilarItems"),
    SUBMIT_PIN_CODE("SubmitPincode"),
    LP_SUBMIT_VISUAL_FILTER("SubmitVisualFilter"),
    /**
     * "ClickVisualFilter" has no prefix, while LP_ClickVisualFilter sends "LP_ClickVisualFilter".
     */
    LP_CLICK_VISUAL_FILTER("ClickVisualFilter"),
    LP_FILTER("Filter"),
    LP_CLICK_NEW_IN_TAB("ClickNewInTab"),
    LP_CLICK_SHOW_ALL_TAB("ClickShowAllTab"),
    LP_CLICK_WISHLIST("ClickWishlist"),
    LP_REMOVE_FROM_WISHLIST("RemoveFromWishlist"),
    LP_TAH_ADD_TO_CART("TAHAddToCart"),
    LP_TAH_CLICK_BUTTON("TAH_ClickButton"),
    LP_LIVE_CLICK_BUTTON("LIVE_ClickButton"),
    LP_STORE_PICKUP_CLICK_BUTTON("StorePickUp_ClickButton"),
    LP_LP_ViewPage("ViewPage"),
    LP_ClickViewMore("ClickViewMore"),
    LP_PRODUCT_CLICK("ProductClick"),
    LP_SWIPE_INTERSPERSED_BLOCK("SwipeInterspersedBlock"),
    /**
     * Same string as LP_CLICK_INTERSPERSED_BLOCK.
     */
    LP_CLICK_INTERSPERSED_BLOCK_WITHOUT_LP("ClickInterspersedBlock"),
    LP_CLICK_VIEW_CHANGE_TOGGLE("ClickViewChangeToggle"),
    LP_ViewStoresList("ViewStoresList"),
    LP_CheckDeliveryDate("CheckDeliveryDate"),
    LP_VIEW_LAST_THUMBNAIL_SINGLE_VIEW("ViewLastThumbnailSingleView"),
    CHK_CLICK_UPI_HANDLE("CHK_ClickUPIhandle"),

    /**
     * Verify other UPI
     **/
    CHK_CLICK_OTHER_UPI_VERIFY("CHK_ClickOtherUPIVerify"),

    /**
     * Redeem PoP - Checkout
     */
    CHK_CLICK_POP_REDEEM("CHK_ClickPoPRedeem"),

    /**
     * View PoP Redeem Popup - Checkout
     */
    CHK_VIEW_POP_REDEEM_POPUP("CHK_ViewPoPRedeemPopup"),

    /**
     * Click Yes in Popup - Checkout
     */
    CHK_CLICK_YES_IN_REDEEM_POP("CHK_ClickYesInRedeemPoP"),

    /**
     * Manage Refunds Analytics to track user to open Manage
     * Refunds
     */
    LDP_POP_VIEW_MANAGE_REFUNDS("LDP_POP_ViewManageRefunds"),

    /**
     * Manage Refunds Analytics to track user verifying and saving
     * refund details
     */
    LDP_POP_VERIFY_AND_SAVE_REFUND_DETAIL("LDP_POP_VerifyandSaveRefundDetail");

    /**
     * Set once by the constructor and final afterwards, so every constant reports the same name
     * for the life of the process.
     */
    private final String eventName;

    /**
     * Runs once per constant, in declaration order, when the enum class is initialized. The
     * argument is stored without any check, so an empty or repeated name is kept as given.
     */
    AnalyticsEvent(String eventName) {
        this.eventName = eventName;
    }

    /**
     * Returns the string given to the constructor, unchanged. This is the value to report. name()
     * and toString() give the Java identifier instead, since toString is not overridden. For
     * example, SW_MORE.name() is "SW_MORE" but SW_MORE.getEventName() is "SW_You".
     */
    public String getEventName() {
        return eventName;
    }
}
