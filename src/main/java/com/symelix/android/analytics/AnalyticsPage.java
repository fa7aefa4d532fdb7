/*
 * Lists the app's screens for analytics, and each constant carries the fixed label that
 * getPageName returns for reporting. The private constructor sets the label once and it never
 * changes, so callers pass a constant and read its label instead of building strings. Labels are
 * free text: some contain spaces, mixed case or underscores. Several constants share the same
 * label, so a label alone does not always identify one constant.
 */
package com.symelix.android.analytics;

public enum AnalyticsPage {

    /**
     * The label is the reported text and need not match the constant name; here TAH_LANDING_PAGE
     * reports "Try at Home".
     */
    TAH_LANDING_PAGE("Try at Home"),
    GIFT_LANDING_PAGE("GiftLandingPage"),
    GIFT_WIZARD_PAGE("GiftWizardPage"),
    GIFT_REFINE_RESULTS_PAGE("GiftClickRefineResultsPage"),
    /**
     * Constant names mix naming styles, and Enum.valueOf matches only the exact declared name, so
     * valueOf("Emi_page") works while valueOf("EMI_PAGE") throws IllegalArgumentException.
     */
    Emi_page("EMI Options"),
    EMI_DETAILS_PAGE("EmiDetailsPage"),
    EMI_DETAILS_SECTION_PAGE("EmiDetailsSectionPage"),
    EMI_PINCODE_PAGE("EmiPincodePage"),
    PRODUCT_EMI_PAGE("ProductEMIPage"),
    EMI_NA_PAGE("EmiNAPage"),
    Earrings_Landing_page("Earrings Landing"),
    Link_Dispatcher_Page("Link_Dispatcher"),
    /**
     * Some labels are class names rather than screen titles, such as "HomePageActivity"; they are
     * still plain strings returned by getPageName.
     */
    HOME_PAGE("HomePageActivity"),
    NOTIFICATION_PAGE("Notification"),
    PRODUCT_ACTIVITY("ProductActivity"),

    DownloadVTOAppPage("DownloadVTOAppPage"),
    RecommendedLandingPage("Recommended Landing"),
    OlgGoldExchangePage("Old Gold Exchange Landing"),
    PartnershipPage("Partnership Landing"),
    SurveyPage("Survey"),
    SurveySuccessPage("SurveySuccessPage"),
    DropAHint("DropAHint"),
    TabMoreOptions("TabMoreOptions"),
    TwoDayDelivery("Two day delivery"),
    SearchPage("SearchPage"),
    ProductOfTheDayPage("ProductOfTheDay"),
    PRODUCT_OF_THE_WEEK_PAGE("productOfTheWeekPage"),
    ProductImageZoomPage("ProductImageZoom"),
    SolitaireFormPage("SolitaireForm"),
    TrackOrderSubmitFragment("TrackOrderSubmit"),
    UpdateUserDataFragment("UpdateUserDataFragment"),
    StoreLocatorFragment("StoreLocatorFragment"),
    StoreMapFragment("StoreMapFragment"),
    UserOnBoarding("UserOnBoarding"),
    LoginSignUpPage("LoginSignUpPage"),
    /**
     * SignUpPage reports the same "LoginSignUpPage" label as LoginSignUpPage, so reports from the
     * two constants land under one name.
     */
    SignUpPage("LoginSignUpPage"),
    TryAtHomeForm("TryAtHomeForm"),
    CustomizationPageFragment("CustomizationPage"),
    CustomizationUploadingFragment("CustomizationUploading"),
    WishlistFragment("WishlistPage"),
    MyAccountFragment("MyAccountFragment"),
    AddAddressFragment("AddAddressFragment"),
    FilterFragment("FilterFragment"),
    WebView("WebView"),
    FilterParentFragment("FilterParentFragment"),
    /**
     * ListingPage reports "ListingPage Fragment" while LISTING_PAGE further down reports
     * "ListingPage"; these are two separate labels.
     */
    ListingPage("ListingPage Fragment"),
    ProductDetailpage("ProductDetailpage"),
    /**
     * ContactDetailPage reports "AddressPage", so searching reports by the constant name will not
     * find it.
     */
    ContactDetailPage("AddressPage"),
    CollectionLandingPage("CollectionLandingPage"),
    CouponCodePage("CouponCodePage"),
    CustomizationConfirmationPage("CustomizationConfirmationPage"),
    CustomizationThankYouPage("CustomizationThankYouPage"),
    EmiPDPage("EmiPDPage"),
    PAYMENT_FAILURE_PAGE("PaymentFailurePage"),
    TAHFaqPage("TAHFaqPage"),
    /**
     * valueOf("FilterPage") returns this constant, whose label is "FilterDialog", while the label
     * "FilterPage" belongs to FILTER_LISTING_PAGE, so constant names and labels cannot stand in
     * for each other.
     */
    FilterPage("FilterDialog"),
    LoginInCartPage("LoginInCartPage"),
    MyOrderPage("MyOrderPage"),
    OrderActionPage("OrderActionPage"),
    OrderDetailPage("OrderDetailPage"),
    TrackOrderDetailPage("TrackOrderDetailPage"),
    PaymentPage("PaymentPage"),
    PrivacyPolicyPage("PrivacyPolicyPage"),
    RatingsReviewsPage("RatingsReviewsPage"),
    ShoppingCartPage("ShoppingCartPage"),
    ProductVaraintPage("ProductVaraintPage"),
    PaymentThankYouPage("PaymentThankYouPage"),
    UserAddressFragment("UserAddressFragment"),
    searchCategoryPage("searchCategoryPage"),
    ENCIRCLE_LOGIN_PAGE("EncircleLoginPage"),
    ENCIRCLE_REGISTER_PAGE("EncircleRegisterPage"),
    ENCIRCLE_LANDING_PAGE("Encircle Landing"),
    ENCIRCLE_LANDING_PAGE_CONTACT("Contact Details"),
    COUPONS_PAGE("Coupons"),
    GIFT_CARD_DETAILS_ENTRY_PAGE("GiftCardDetailsEntryPage"),
    GIFT_CARD_PAGE("GiftCardPage"),
    GIFT_CARD_DETAILS_PAGE("GiftCardDetailsPage"),
    GIFT_LISTING_PAGE("GiftListingPage"),
    GIFT_CARD_SUMMARY_PAGE("GiftCardSummaryPage"),
    CLAIM_GIFT_CARD_PAGE("ClaimGiftCardPage"),
    /**
     * The cart gifting constants reuse labels: CART_GIFTING_MESSAGE_PAGE,
     * CART_GIFT_PAGE_WITHOUT_WRAPS and CART_GIFT_MSG_TEMPLATE all report "Gift Message", and
     * CART_GIFT_PAGE_WITH_WRAPS and CART_GIFT_PAGE_SHAYA both report "Gift Packaging".
     */
    CART_GIFTING_PAGE("Gift & Packaging"),
    CART_GIFTING_MESSAGE_PAGE("Gift Message"),
    EMPTY_CART_PAGE("EmptyCartPage"),
    MY_OFFERS("My Offers"),
    CART_GIFT_PAGE_WITH_WRAPS("Gift Packaging"),
    CART_GIFT_PAGE_WITHOUT_WRAPS("Gift Message"),
    CART_GIFT_PAGE_SHAYA("Gift Packaging"),
    CART_GIFT_MSG_TEMPLATE("Gift Message"),
    CART_GIFT_WRAP_CONTAINER("Gift & Packaging Container"),
    TRY_AT_HOME_CART_PAGE("Try Befor You Buy"),
    THANKYOU_FEED_BACK_PAGE("ThankYouFeedBackPage"),
    TAH_CART_PAGE("TahCartPage"),
    TAH_USER_DETAILS_PAGE("TahUserDetailsPage"),
    TAH_CART_PERSONALIZED_DETAILS_PAGE("TahCartPersonalizedDetailsPage"),
    TAH_CART_OTP_PAGE("TahCartOtpPage"),
    TAH_CART_THANK_YOU_PAGE("TahCartThankYouPage"),
    TAH_CANCEL_APPOINTMENT_PAGE("TahCancelAppointmentPage"),
    DYNAMIC_INVENTORY_PAGE("DynamicInventoryPage"),
    ENTER_PINCODE_PAGE("EnterPincodePage"),
    REQUEST_FAST_DELIVERY_PAGE("RequestFastDeliveryPage"),
    REQUEST_FAST_DELIVERY_SUCCESS_PAGE("RequestFastDeliverySuccessPage"),
    PROFILE_PASSWORD_PAGE("ProfilePasswordPage"),
    STORE_LISTIG_PAGE("StoreListingPage"),
    DESIGN_AVAILABLE_PAGE("DesignAvailablePage"),
    OCCASIONS_PAGE("OccasionsPage"),
    SHAYA_PD_PAGE("ShayaPdPage"),
    SHAYA_NOTIFY_ME_PAGE("ShayaNotifyMePage"),
    SHAYA_NOTIFY_ME_SUCCESS_PAGE("ShayaNotifyMeSuccessPage"),
    SHAYA_LISTING_PAGE("ShayaListingPage"),
    SHAYA_FILTER_PAGE("ShayaFilterPage"),
    SHAYA_LANDING_PAGE("ShayaLandingPage"),
    XCLUSIVE_OTP_PAGE("OtpXclusivePage"),
    PROFILE_COMPLETION_PAGE("ProfileCompletionPage"),
    PROFILE_COMPLETION_SUCCESS_PAGE("ProfileCompletionSuccessPage"),
    REWARDZ_LANDING_PAGE("RewardzLandingPage"),
    LOCALE_SELECTION_PAGE("LocaleSelectionPage"),
    MEASUREMENT_SIZE_PAGE("MeasurementSizePage"),
    RING_SIZER_FORM_PAGE("RingSizerFormPage"),
    RING_SIZER_OTP_PAGE("RingSizerOtpPage"),
    RING_SIZER_OTP_VERIFICATION_PAGE("RingSizerOtpVerificationPage"),
    RING_SIZER_SUCCESS_PAGE("RingSizerSuccessPage"),
    SIZE_GUIDE_PAGE("SizeGuidePage"),
    STORE_PICKUP_PAGE("StorePickupPage"),
    WEB_VIEW_PAYMENT_PAGE("WebViewPaymentPage"),
    ADD_NEW_ADDRESS_PAGE("AddNewAddressPage"),
    CANCEL_APPOINMENT_PAGE("CancelAppoinmentPage"),
    APP_INTRO_PAGE("AppIntroductionPage"),
    HTO_ORDER_LIST_PAGE("HomeTryOnOrderListingPage"),
    HTO_DETAIL_LIST_PAGE("HomeTryOnOrderDetailPage"),
    COURIER_TRACK_PAGE("CourierTrackPage"),
    MY_ORDER_LISTING_PAGE("MyOrderListingPage"),
    ITEM_DETAILS_PAGE("ItemDetailsPage"),
    CANCELLATION_REQUEST_PAGE("CancellationRequestPage"),
    CANCELLATION_SUCCESS_PAGE("CancellationSuccessPage"),
    RESCHEDULE_HTO_SUCCESS_PAGE("RescheduleHtoSuccessPage"),
    RETURN_REQUEST_PAGE("ReturnRequestPage"),
    RETURN_SUCCESS_PAGE("ReturnSuccessPage"),
    REPAIR_REQUEST_PAGE("RepairRequestPage"),
    REPAIR_SUCCESS_PAGE("RepairSuccessPage"),
    EXCHANGE_REQUEST_PAGE("ExchangeRequestPage"),
    EXCHANGE_SUCCESS_PAGE("ExchangeSuccessPage"),
    COMMON_REQUEST_PAGE("CommonRequestPage"),
    COMMON_SUCCESS_PAGE("CommonRequestSuccessPage"),
    TAH_LIVE_TY_PAGE("TahLiveThankYouPage"),
    VISIT_OUR_STORE("visitOurStore"),
    TRY_AT_HOME_BOOKING("TryAtHomeBooking"),
    POP_CONTAINER("PopContainer"),
    POP_CONTACT("PopContactDetails"),
    POP_NOMINEE_DETAILS("PopNomineeDetailsPage"),
    POP_PAYMENT("PopPaymentPage"),
    POP_TERMS_AND_CONDITIONS("PopTermsAndConditions"),
    POP_REGISTRATION("PopRegistration"),
    POP_WEBPAGE("PopWebPage"),
    FB_LOGIN_EMAIL("FbLoginEmail"),
    FB_LOGIN_OTP("FbLoginOtp"),
    VIEW_ALL_PD_STORES("ViewAllPdStoresPage"),
    STORE_PDT_VARIANTS("StoreProductVariants"),
    SCANNER_BARCODE("ScannerBarcode"),
    SCAN_HISTORY("ScanHistoryListFragment"),
    PARTIAL_PAYMENT("PartialPaymentListFragment"),
    READ_REVIEWS_PAGE("ReadReviews"),
    READ_ALL_REVIEWS_PAGE("ReadAllReviews"),
    BASE_PD_PAGE("BasePDPage"),
    READ_REVIEWS_IMAGE_POPUP_PAGE("ReadReviewsImagePopupPage"),
    MANAGE_REFUND("ManageRefund"),
    LOGIN_BASE_SCREEN("loginBaseScreen"),
    LOGIN_WELCOME("loginWelcome"),
    LOGIN_PASSWORD("loginPassword"),
    CHECK_EMAIL("checkEmail"),
    ENTER_OTP("enterOtp"),
    FB_EMAIL("fbEmailPage"),
    MERGE_FIRST_SCREEN("mergeFirstScreen"),
    MERGE_PRIMARY_EMAIL_SCREEN("mergeEmailScreen"),
    MERGE_SECONDARY_EMAIL_SCREEN("mergeSecondaryEmailScreen"),
    /**
     * Labels may be readable phrases with spaces, like "Available Stores", and getPageName returns
     * them unchanged.
     */
    PD_STORE_LIST_PAGE("Available Stores"),
    GIFTING_SHIPPING_ADDRESS("GIFTING_SHIPPING_ADDRESS"),
    NEW_USER_ON_BOARDING("NewUserOnBoardingFragment"),
    ONBOARDING_LOCATION("OnBoardingLocation"),
    TAH_BOOKING_CONFIRMATION_PAGE("TahBookingConfirmationPage"),
    TAH_BOOKING_DETAILS_PAGE("TahBookingDetailsPage"),
    SIDE_MENU_WEB_VIEW("side_menu_web_view"),
    GIFTING_VIDEO_UPLOAD_PAGE("Gifting Video Upload Page"),
    MAKE_IT_SPECIAL_PAGE("Make It Special Page"),
    REFERRAL_PAGE("Referral Page"),
    ReFERRAL_FIELD_COLLECTION_PAGE("Referral Field Collection Page"),
    TEMPORARY_PAGE("TemporaryPage"),
    PRODUCT_SCAN_PAGE("ScanProduct"),
    FILTER_LISTING_PAGE("FilterPage"),
    /**
     * VIDEO_LISTING_PAGE reports the same "TemporaryPage" label as TEMPORARY_PAGE.
     */
    VIDEO_LISTING_PAGE("TemporaryPage"),
    LISTING_PAGE("ListingPage"),
    PRODUCT_LIST_PAGE("ProductListPage"),
    PREFERRED_DELIVERY_DATE_PAGE("PreferredDeliveryDatePage"),
    /**
     * The semicolon after the last constant ends the constant list, so the field, constructor and
     * getter can follow.
     */
    POP_REFUND("PopRefund");

    /**
     * Final and set only in the constructor, so each constant's label stays fixed for the life of
     * the process.
     */
    private final String pageName;

    /**
     * Enum constructors run once per constant when the enum class is initialised, and the label is
     * stored exactly as given, without trimming or case changes.
     */
    private AnalyticsPage(String pageName) {
        this.pageName = pageName;
    }

    /**
     * Returns the stored label, which is never null here because every constant passes a string
     * literal.
     */
    public String getPageName() {
        return pageName;
    }
}
