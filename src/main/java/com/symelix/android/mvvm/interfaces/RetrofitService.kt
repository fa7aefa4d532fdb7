/*
 * Declares the app's HTTP API as a Retrofit interface. Each suspend method describes one request
 * through its annotations (verb, path, headers, query, form or body parts), and Retrofit builds
 * the call from them once the interface is turned into an implementation. A method whose result is
 * Response<T> returns for any HTTP status, so the caller checks isSuccessful and reads the body or
 * error itself. A method returning the model directly yields only the decoded body and throws
 * HttpException on a non-2xx status; network and decode failures throw in both forms. Many
 * endpoints are declared several times with different parameters or result types, so the method a
 * caller picks decides how the same reply is decoded. Nothing is stored here: token, email,
 * wishlist id and cart id travel as per-call values, and calls keyed by a cart id or session_id
 * need that id from an earlier response.
 */
package com.symelix.android.mvvm.interfaces

import com.symelix.android.models.MenuModel.MenuModel
import com.symelix.android.models.NewHomePageModel.ConfigModel
import com.symelix.android.models.StoreLocatorModel.StoreMapModel
import com.symelix.android.models.TahCart.TahCartModel
import com.symelix.android.models.UserModel.AutoPopulateContactDetailFieldsModel
import com.symelix.android.models.UserModel.NewAddressBookModel
import com.symelix.android.models.cartModel.CartGiftMessageListModel
import com.symelix.android.models.cartModel.CartIdModel
import com.symelix.android.models.cartModel.CartInfoModel
import com.symelix.android.models.cartModel.EncircleTermsConditionsResponse
import com.symelix.android.models.cartModel.EncircleValidateOtpResponse
import com.symelix.android.models.cartModel.OrderDetailsModel
import com.symelix.android.models.cartModel.StatusModel
import com.symelix.android.models.cartModel.StatusWrapperModel
import com.symelix.android.models.paymentModel.PaymentModel
import com.symelix.android.mvvm.barcodescanner.model.GetScanHistoryResponseData
import com.symelix.android.mvvm.barcodescanner.model.ScanBarcodeResponseData
import com.symelix.android.mvvm.cart.payment.failure.model.FailurePageResponse
import com.symelix.android.mvvm.collectionlandingpage.model.CollectionLanding
import com.symelix.android.mvvm.common.FilterListingModel
import com.symelix.android.mvvm.common.models.AddressTypeConfig
import com.symelix.android.mvvm.emi.model.EmiOptionsModel
import com.symelix.android.mvvm.emi.model.ValidatePincodeOptionsModel
import com.symelix.android.mvvm.gifting.model.GiftingModel
import com.symelix.android.mvvm.giftingcheckout.giftingAddAddress.model.ResGiftingCountryDataModel
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel.AddressConfigModel
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel.MakeItSpecialModels
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.myaccountvideosubmit.MakeItSpecialMyAccountVideoUploadModel
import com.symelix.android.mvvm.giftingcheckout.model.GiftingAddressInfoResponse
import com.symelix.android.mvvm.giftingcheckout.model.GiftingCommonConfigResponse
import com.symelix.android.mvvm.giftingcheckout.model.addvideourl.AddVideoUrlModel
import com.symelix.android.mvvm.giftingcheckout.model.videodelete.GiftVideoDelete
import com.symelix.android.mvvm.giftingcheckout.videoupload.model.PreSignedUrlRootModel
import com.symelix.android.mvvm.home.models.response.HomeResponseModel
import com.symelix.android.mvvm.home.models.response.PopDataModel
import com.symelix.android.mvvm.home.models.response.RecentlyViewed.RecentlyViewedModel
import com.symelix.android.mvvm.home.models.response.RecommendedProducts.RecommendedProducts
import com.symelix.android.mvvm.home.models.response.RewardsResponseModel
import com.symelix.android.mvvm.home.models.response.StatusWrapperDataModel
import com.symelix.android.mvvm.home.models.response.bestsellers.HomeBestsellers
import com.symelix.android.mvvm.home.models.response.symelix_moments.SymelixMomentsModel
import com.symelix.android.mvvm.home.models.response.homeCouponse.HomeCoupon
import com.symelix.android.mvvm.home.models.response.occasions.OccassionBannerResponseModel
import com.symelix.android.mvvm.listing.model.GetStoreForSelectionModel
import com.symelix.android.mvvm.listing.model.ListingDataModel
import com.symelix.android.mvvm.login.inapp.model.WhatsappOptinResponse
import com.symelix.android.mvvm.loginFeature.model.LoginResponseModel
import com.symelix.android.mvvm.loginFeature.model.apimodel.FetchDuplicateProfileModel
import com.symelix.android.mvvm.loginFeature.model.apimodel.ISDCodesResponseModel
import com.symelix.android.mvvm.loginFeature.model.apimodel.LoginDataModel
import com.symelix.android.mvvm.loginFeature.model.apimodel.RegisterUserRequest
import com.symelix.android.mvvm.loginFeature.model.apimodel.SendOtpResponse
import com.symelix.android.mvvm.loginFeature.model.apimodel.SendOtpResponseForFbEmail
import com.symelix.android.mvvm.loginFeature.model.apimodel.UserDetailsCheckoutModel
import com.symelix.android.mvvm.loginFeature.model.apimodel.UserExistsDataModel
import com.symelix.android.mvvm.managerefund.view.modals.AlertsData
import com.symelix.android.mvvm.morepage.model.TabMoreOptionsModel
import com.symelix.android.mvvm.myAccount.model.AccountInfo
import com.symelix.android.mvvm.myAccount.model.AddressBookInfo
import com.symelix.android.mvvm.myAccount.model.RegionResponse
import com.symelix.android.mvvm.myAccount.model.Status
import com.symelix.android.mvvm.newpd.model.apimodel.NotifyModel
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.BaseProductModel
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.CustomizeModel
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.MoreProductsModel
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.NewCartIdModel
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.SimilarItemModel
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.StoreCardsAndPincodeFeatuesModel
import com.symelix.android.mvvm.notification.model.NotificationModel
import com.symelix.android.mvvm.onboarding.model.OnBoardingInfo
import com.symelix.android.mvvm.partialpayment.model.PartialPaymentResponse
import com.symelix.android.mvvm.pop.view.model.contact.ContactSubmitResponse
import com.symelix.android.mvvm.pop.view.model.contact.NomineeRelationsResponse
import com.symelix.android.mvvm.pop.view.model.contact.NomineeSaveResponse
import com.symelix.android.mvvm.pop.view.model.contact.PincodeDetailsResponse
import com.symelix.android.mvvm.pop.view.model.contact.ResendOtpResponse
import com.symelix.android.mvvm.pop.view.model.contact.VerifyOtpResponse
import com.symelix.android.mvvm.pop.view.model.landingpage.PopLandingPageMainModel
import com.symelix.android.mvvm.pop.view.model.passbookpage.PassbookPaymentMain
import com.symelix.android.mvvm.pop.view.model.passbookpage.PassbookPlanMainModel
import com.symelix.android.mvvm.pop.view.model.passbookpage.PassbookModel
import com.symelix.android.mvvm.pop.view.model.passbookpage.PopPaymentStatusMainModel
import com.symelix.android.mvvm.pop.view.model.paymentpage.PaymentInfoMainModel
import com.symelix.android.mvvm.pop.view.model.paymentpage.PaymentResponseMainModel
import com.symelix.android.mvvm.pop.view.model.thankyoupage.ThankyouMainModel
import com.symelix.android.mvvm.privacypolicypage.model.PrivacyPolicyPageModel
import com.symelix.android.mvvm.productscanner.model.presignedurl.PreSignedModel
import com.symelix.android.mvvm.productscanner.model.segmentationmodel.SegmentationModel
import com.symelix.android.mvvm.productscanner.model.visualsearch.VisualSearchModel
import com.symelix.android.mvvm.profilecompletion.model.CustomerInfoResponseModel
import com.symelix.android.mvvm.profilecompletion.model.EditProfileStrapiModel
import com.symelix.android.mvvm.profilecompletion.model.ProfileUpdateResponse
import com.symelix.android.mvvm.ratingsreviews.model.WriteReviewData
import com.symelix.android.mvvm.referral.model.apiModel.GetReferralLinkModel
import com.symelix.android.mvvm.referral.model.apiModel.MutationModel
import com.symelix.android.mvvm.referral.model.apiModel.ReferralModel
import com.symelix.android.mvvm.reviewsratings.model.apimodel.ReviewsDataModel
import com.symelix.android.mvvm.shaya.model.landing.ShayaWidgetsModel
import com.symelix.android.mvvm.shaya.model.wishlist.WishListAddOrDelete
import com.symelix.android.mvvm.sizeguide.model.OtpPageModel
import com.symelix.android.mvvm.sizeguide.model.RingSizerFormModel
import com.symelix.android.mvvm.sizeguide.model.SizeGuideModel
import com.symelix.android.mvvm.storepickup.model.StorePickUpWidgetModel
import com.symelix.android.mvvm.tah.booking.model.network.StatusWrapper
import com.symelix.android.mvvm.tah.booking.model.network.appointmentpage.AppointmentPage
import com.symelix.android.mvvm.tah.bookingDetailsv2.model.ResConfirmBooking
import com.symelix.android.mvvm.tah.bookingDetailsv2.model.TahGuestRegistration
import com.symelix.android.mvvm.tah.bookingDetailsv2.model.TahProfileUpdate
import com.symelix.android.mvvm.tah.bookingDetailsv2.model.UserExistResponse
import com.symelix.android.mvvm.tah.bookingv2.model.TAHCommonConfigResponse
import com.symelix.android.mvvm.tah.bookingv2.model.TAHSlotsResponse
import com.symelix.android.mvvm.tah.landing.model.TAHLandingPageModel
import com.symelix.android.mvvm.tah.tahCart.model.RequestDetailsModel
import com.symelix.android.mvvm.tahlive.model.TahLiveLeadResponseModel
import com.symelix.android.mvvm.tahlive.model.TahLiveModel
import com.symelix.android.mvvm.thankyou.encircle.model.EncircleEnrollMember
import com.symelix.android.mvvm.thankyou.encircle.model.EncircleLinkOrder
import com.symelix.android.mvvm.thankyou.encircle.model.EncircleMemberCheck
import com.symelix.android.mvvm.thankyou.encircle.model.EncircleRegisterResponse
import com.symelix.android.mvvm.thankyou.main.model.ThankYouFeedBackModel
import com.symelix.android.mvvm.util.network.ApiErrorResponse
import com.symelix.android.mvvm.webview.model.CheckUserDataModel
import com.symelix.android.mvvm.wishlist.model.WishlistMain
import com.symelix.android.mvvm.wishlist.model.WishlistResult

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url
import retrofit2.http.Tag

public interface RetrofitService {

    /**
     * The whole request is the single query_string parameter on a POST, for which Retrofit sends
     * an empty body. Because the result is the bare model, a non-2xx reply throws instead of
     * returning.
     */
    @POST("/api/v3/user/optin")
    public suspend fun optinWhatsapp(@Query("query_string") query_string : String) : WhatsappOptinResponse

    /**
     * Switches the cart's currency through the locale query, with the cart id filling the path.
     * This form hands back the Response so the caller can read an error status. changeCartCurrency
     * and updateCartLocale send the identical request but throw on a non-2xx status.
     */
    @POST("/api/v2/cart/{cartId}/change_currency")
    suspend fun changeCartCurrencyInfo(
        @Path("cartId") cartId: String,
        @Query("locale") locale: String
    ): Response<CartInfoModel>

    /**
     * Same request as changeCartCurrencyInfo, decoded straight into CartInfoModel. Because there
     * is no Response wrapper, an error status surfaces as HttpException.
     */
    @POST("/api/v2/cart/{cartId}/change_currency")
    suspend fun changeCartCurrency(@Path("cartId") cartId: String, @Query("locale") locale: String): CartInfoModel

    /**
     * Retrofit skips a header whose value is null, so a null token sends this GET with no
     * X-CL-Auth-Token at all.
     */
    @GET("/api/v2/offer/personalized/home_page")
    public suspend fun getOccasionBanners(
        @Header("X-CL-Auth-Token") auth_token: String?
    ): Response<OccassionBannerResponseModel>

    //    DHUTTU END POINT
    @GET("/api/v2/order/dhuttu_gateway")
    public suspend fun fetchOrderGateway(
        @Header("X-CL-Auth-Token") authToken: String,
        @Query("query_string") queryString: String
    ): Response<FilterListingModel>

    /**
     * fetchOrderGateway, getOrderGatewayDetails, getOrderGatewayData, getOrderGatewayStatus,
     * getOrderGatewayPayment and getOrderGatewayResult build the same request with the same result
     * type. The query_string value is therefore all that separates them on the wire.
     */
    @GET("/api/v2/order/dhuttu_gateway")
    public suspend fun getOrderGatewayDetails(
        @Header("X-CL-Auth-Token") authToken: String,
        @Query("query_string") query_stirng: String
    ): Response<FilterListingModel>

    /**
     * The same dhuttu_gateway GET, decoded as PartialPaymentResponse. Unlike its siblings it
     * accepts a null token, in which case the auth header is left out.
     */
    @GET("/api/v2/order/dhuttu_gateway")
    public suspend fun getPartialPaymentGateway(
        @Header("X-CL-Auth-Token") authToken: String?,
        @Query("query_string") query_stirng: String
    ): Response<PartialPaymentResponse>

    /**
     * Identical in request and result to getOrderGatewayDetails. Only the query_string content
     * changes what the server returns.
     */
    @GET("/api/v2/order/dhuttu_gateway")
    public suspend fun getOrderGatewayData(
        @Header("X-CL-Auth-Token") authToken: String,
        @Query("query_string") query_stirng: String
    ): Response<FilterListingModel>

    /**
     * Identical request again. It exists as a separate name for its callers and decodes into the
     * shared FilterListingModel.
     */
    @GET("/api/v2/order/dhuttu_gateway")
    public suspend fun getOrderGatewayStatus(
        @Header("X-CL-Auth-Token") authToken: String,
        @Query("query_string") query_stirng: String
    ): Response<FilterListingModel>

    /**
     * The gateway reply decoded as OrderStatusPopupModel. The type is written fully qualified
     * because it is not among the imports.
     */
    @GET("/api/v2/order/dhuttu_gateway")
    suspend fun getOrderPopDetails(
        @Header("X-CL-Auth-Token") authToken: String,
        @Query("query_string") query_stirng: String
    ): Response<com.symelix.android.mvvm.common.OrderStatusPopupModel>

    /**
     * Sends email_id as its own query parameter, placed before query_string. Everything else
     * matches the other dhuttu_gateway calls.
     */
    @GET("/api/v2/order/dhuttu_gateway")
    public suspend fun getOrderGatewayEmail(
        @Header("X-CL-Auth-Token") authToken: String,
        @Query("email_id") emailId: String,
        @Query("query_string") query_stirng: String
    ): Response<FilterListingModel>

    /**
     * Same dhuttu_gateway GET and FilterListingModel result as getOrderGatewayDetails.
     */
    @GET("/api/v2/order/dhuttu_gateway")
    public suspend fun getOrderGatewayPayment(
        @Header("X-CL-Auth-Token") authToken: String,
        @Query("query_string") query_stirng: String
    ): Response<FilterListingModel>

    /**
     * Same request once more. Only the query_string the caller builds differs from the calls
     * above.
     */
    @GET("/api/v2/order/dhuttu_gateway")
    public suspend fun getOrderGatewayResult(
        @Header("X-CL-Auth-Token") authToken: String,
        @Query("query_string") query_stirng: String
    ): Response<FilterListingModel>

    /**
     * Fetches the failure-page data for one order, with the id placed in the {order_id} segment.
     * The Response form lets the caller handle an error status without an exception.
     */
    @GET("/api/v1/order/pg_failure_status/{order_id}")
    public suspend fun getPgFailureStatus(
        @Path(value = "order_id") orderId: String
    ): Response<FailurePageResponse>

    /**
     * Fixed version and source values are part of the relative path. OkHttp percent-encodes the
     * spaces in the source value when it resolves the URL. A non-2xx status throws because the
     * model is returned directly.
     */
    @GET("api/v1/order/{hash_id}?version=9&source=Mobile App - Android")
    suspend fun getOrderDetails(
        @Path("hash_id") hashId: String
    ): OrderDetailsModel

    /**
     * Attaches an email to the cart as a form field. version is sent as 8 when a caller omits it.
     * Passing null drops version, as a null locale drops locale and a null email leaves the form
     * without an email field. source comes only from the path.
     */
    @FormUrlEncoded
    @POST("/api/v2/cart/{cart_id}/customer?source=Mobile App - Android")
    public suspend fun associateCustomer(
        @Header("X-CL-Auth-Token") auth_token: String?,
        @Path(value = "cart_id") cart_id: String,
        @Field(value = "email") email: String?,
        @Query(value = "locale") locale: String?,
        @Query(value = "version") version: String? = "8"
    ): NewAddressBookModel

    // ALIBABA START
    @GET("/api/v1/common/common_config?key=alibaba-app-config")
    public suspend fun getAlibabaAppConfig(): Response<LoginResponseModel>
    // ALIBABA END

    // PRODUCTSCANNER BEGIN
    @Headers("Content-Type: application/json")
    @POST("/api/v1/common/gateway")
    suspend fun getUserExistence(
        @Header("X-CL-Auth-Token") authToken: String,
        @Query("query") query : String
    ) : Response<UserExistResponse>

    /**
     * Like the other gateway POSTs, nothing goes in the body. Retrofit sends an empty body that
     * the fixed header labels application/json, and the query parameter carries the whole request.
     * Unlike getUserExistence above, no token header is sent.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v1/common/gateway")
    suspend fun getVisualSearch(
        @Query("query") query : String
    ) : Response<VisualSearchModel>
    // PRODUCTSCANNER END

    // TAH BEGIN
    @GET("/api/v2/tah/")
    suspend fun getTahLanding(): TAHLandingPageModel

    /**
     * The trailing '?' in the path leaves an empty query, and Retrofit appends the query parameter
     * after it, so the URL matches the path without the mark. A null query sends no parameter, and
     * a null token sends no auth header.
     */
    @POST("/api/v1/common/gateway?")
    suspend fun getUserDetailsCheckout(
        @Header("X-CL-Auth-Token") authToken: String?,
        @Query("query") query: String?
    ): Response<UserDetailsCheckoutModel>

    /**
     * Every argument is a non-null query parameter, so all four are always present.
     * getAppointmentSlots sends the same names but with nullable values, any of which may be left
     * out.
     */
    @POST("/api/v4/tah/send_otp")
    suspend fun sendTahOtp(
        @Query("session_id") sessionId: String,
        @Query("customer_email") customerEmail: String,
        @Query("customer_contact_no") customerContactNo: String,
        @Query("customer_name") customerName: String
    ): AppointmentPage

    /**
     * Registration form of the same send_otp POST: first_name and last_name are sent in place of
     * customer_name.
     */
    @POST("/api/v4/tah/send_otp")
    suspend fun sendTahOtpRegistration(
        @Query("session_id") sessionId: String,
        @Query("customer_email") customerEmail: String,
        @Query("customer_contact_no") customerContactNo: String,
        @Query("first_name") firstName: String,
        @Query("last_name") lastName: String
    ): AppointmentPage

    /**
     * Checks the OTP for a session_id; it is meant to carry the session_id the OTP was sent for by
     * sendTahOtp or sendTahOtpRegistration.
     */
    @POST("/api/v4/tah/verify_otp")
    suspend fun verifyTahOtp(
        @Query("session_id") sessionId: String,
        @Query("otp") otp: String
    ): StatusWrapper

    /**
     * This call decodes into the imported com.symelix.android.models.TahCart.TahCartModel. The
     * v4 TAH calls below return the separate mvvm.tah.tahCart.model.TahCartModel, which is written
     * fully qualified so both same-named types can be used in this file. The path is relative to
     * the base URL, and version=1 is always sent.
     */
    @GET("api/v3/tah/popup_info?version=1")
    suspend fun getTahPopupInfo(): Response<TahCartModel>

    /**
     * Any query parameters may be supplied through the map. Retrofit throws before sending if the
     * map holds a null key or value, so missing entries must be dropped by the caller.
     * getTahPopupInfoWithParams, getCartInfoByUser and getTahCartForProduct send the same GET.
     */
    @GET("/api/v4/tah/popup_info")
    suspend fun getTahPopupV4(@QueryMap params: Map<String, String>): Response<com.symelix.android.mvvm.tah.tahCart.model.TahCartModel>

    /**
     * The item to delete is identified wholly by the query map. The decoded cart comes back
     * directly, and a non-2xx status throws.
     */
    @DELETE("/api/v4/tah/item")
    suspend fun deleteTahItem(@QueryMap params: Map<String, String>): com.symelix.android.mvvm.tah.tahCart.model.TahCartModel

    /**
     * The form body is built only from the map, so an empty map posts an empty form.
     * postTahCartItems and addSession send the same POST.
     */
    @POST("/api/v4/tah/cart")
    @FormUrlEncoded
    suspend fun postTahCart(@FieldMap body : Map<String, String>) : Response<com.symelix.android.mvvm.tah.tahCart.model.TahCartModel>

    /**
     * session_id is a named form field and the map adds the remaining fields after it. A map key
     * also called session_id would therefore send that field twice.
     */
    @PUT("/api/v4/tah")
    @FormUrlEncoded
    suspend fun updateTahSession(
        @Field("session_id") session_id: String,
        @FieldMap body: HashMap<String, String>
    ): StatusWrapper

    /**
     * Same POST and result as postTahCart, kept under a second name.
     */
    @POST("/api/v4/tah/cart")
    @FormUrlEncoded
    suspend fun postTahCartItems(@FieldMap body : Map<String, String>) : Response<com.symelix.android.mvvm.tah.tahCart.model.TahCartModel>


    /**
     * Both values are required and passed through unchanged. getSlots sends the same GET but
     * accepts a null session id, which it leaves out.
     */
    @GET("/api/v4/tah/get_slots")
    suspend fun getTahSlots(
        @Query("session_id") sessionId: String,
        @Query("slots_for") slotsFor: String
    ): TAHSlotsResponse

    /**
     * Same request as getTahPopupV4 without the Response wrapper, so an error status throws
     * instead of returning.
     */
    @GET("/api/v4/tah/popup_info")
    suspend fun getTahPopupInfoWithParams(@QueryMap params : Map<String, String>) : com.symelix.android.mvvm.tah.tahCart.model.TahCartModel

    /**
     * The config key is fixed in the path's query. getCommonConfig sends the identical request.
     */
    @GET("/api/v1/common/common_config?key=tah_checkout_config_v2")
    suspend fun getTahCheckoutConfig(): Response<TAHCommonConfigResponse>

    /**
     * All fields are required by the signature except the slot id. A null slot id leaves
     * appointment_time_slot_id out of the query.
     */
    @POST("/api/v4/tah/submit")
    suspend fun submitTahBooking(
        @Query("session_id") sessionId: String,
        @Query("customer_name") customerName: String,
        @Query("customer_email") customerEmail: String,
        @Query("mobile_no") mobileNo: String,
        @Query("address") address: String,
        @Query("appointment_date") appointmentDate: String,
        @Query("appointment_time_slot_id") appointmentTimeSlotId: Int?
    ): StatusWrapper

    /**
     * Each entry of skusArray becomes its own skus_array[] parameter. For example, [A1, B2] gives
     * skus_array[]=A1&skus_array[]=B2, with the brackets percent-encoded on the wire. A null or
     * empty list adds none, and a null slot id is omitted.
     */
    @POST("/api/v4/tah/submit")
    suspend fun submitTahBookingDetails(
        @Query("session_id") sessionId: String,
        @Query("first_name") customername: String,
        @Query("last_name") lastname : String,
        @Query("customer_email") customerEmail: String,
        @Query("mobile_no") mobileNo: String,
        @Query("address") address: String,
        @Query("appointment_date") appointmentDate: String,
        @Query("landmark") landmark: String,
        @Query("appointment_time_slot_id") appointmentTimeSlotId: Int?,
        @Query("skus_array[]") skusArray: ArrayList<String>?
    ): ResConfirmBooking


    /**
     * item_id and is_preferred_date come first, with the Boolean sent as the text true or false.
     * The map's entries follow, so a key repeating a named field is sent twice. The value passed
     * as package_id goes out as the form field locale, not as a query.
     */
    @FormUrlEncoded
    @POST("/api/v5/cart/{cart_id}/preferred_date?version=11&source=Mobile App - Android")
    suspend fun updatePreferredDate(
        @Path("cart_id") cartId: String,
        @Field("item_id") itemId: String,
        @Field("is_preferred_date") isPreferredDate: Boolean,
        @FieldMap body: HashMap<String, String>,
        @Field("locale") package_id: String
    ): StatusModel

    /**
     * Every map entry becomes a query parameter of a POST that carries an empty body.
     * requestTahCallback, whose name differs only in one letter's case, sends the same request.
     */
    @POST("/api/v4/tah/call_back_request")
    suspend fun requestTahCallBack(@QueryMap body: Map<String, String>): RequestDetailsModel

    /**
     * Gateway POST whose result is decoded as TahProfileUpdate. A null token or query is left out
     * of the request.
     */
    @POST("/api/v1/common/gateway?")
    suspend fun getTahProfileUpdate(
        @Header("X-CL-Auth-Token") authToken: String?,
        @Query(value = "query") query: String?
    ): Response<TahProfileUpdate>

    /**
     * A non-null wishlist id goes out as X-CL-Wishlist-Id. Every null argument is left out of the
     * query rather than sent empty. Uses a relative path.
     */
    @POST("api/v3/user/guest_register")
    suspend fun registerGuestUser(
        @Header("X-CL-Wishlist-Id") wishlistId: String?,
        @Query("isd_code") isdcode: String?,
        @Query("mobile") mobile: String?,
        @Query("email") email: String?,
        @Query("first_name") firstname: String?,
        @Query("last_name") lastname: String?,
        @Query("channel") channel: String?,
    ): Response<TahGuestRegistration>

    // TAH END

    @FormUrlEncoded
    @POST("/api/v4/cart/{cart_id}/address?version=11&source=Mobile App - Android")
    suspend fun updateCartAddress(
        @Path(value = "cart_id") cartId: String,
        @Field("store_id") storeId: String?,
        @Field("shipping_address_id") shippingAddressId: String?,
        @Field("billing_address_id") billingAddressId: String?,
        @Field("locale") locale: String
    ): Response<PaymentModel>

    /**
     * Same address POST as updateCartAddress, but decoded as MakeItSpecialModels. Null store,
     * shipping or billing ids are left out of the form, and locale is always sent.
     */
    @FormUrlEncoded
    @POST("/api/v4/cart/{cart_id}/address?version=11&source=Mobile App - Android")
    suspend fun updateCartAddressGifting(
        @Path(value = "cart_id") cartId: String,
        @Field("store_id") storeId: String?,
        @Field("shipping_address_id") shippingAddressId: String?,
        @Field("billing_address_id") billingAddressId: String?,
        @Field("locale") locale: String
    ): Response<MakeItSpecialModels>

    /**
     * The reply is a JSON array decoded into a list. version=1 is fixed in the path, and locale is
     * required.
     */
    @GET("/api/v9/home/tab/more_options.json?version=1")
    suspend fun getMoreOptions(
        @Query(value = "locale") locale: String
    ): List<TabMoreOptionsModel>

    // STORE LOCATOR BEGINS
    @GET("/v2/stores/")
    suspend fun getStoreList(): ArrayList<StoreMapModel>

    /**
     * Product info for one sku and pincode, plus a query_string. getProductInfo,
     * getStoreCardsAndPincodeFeatures and the map-based variants further down use the same path
     * with other parameters.
     */
    @GET("/api/v4/product/info/")
    suspend fun getStoreCardsByPincode(
        @Query("sku") sku: String,
        @Query("pincode") pincode: String,
        @Query("query_string") query_string: String
    ): Response<StoreCardsAndPincodeFeatuesModel>
    // STORE LOCATOR ENDS

    // LISTING BEGINS
    @GET("api/v3/listing?")
    suspend fun getListing(
        @QueryMap params: HashMap<String, Any>
    ): Response<ListingDataModel>

    /**
     * Each filter id is appended as a separate filter[] parameter after the map's entries. For
     * example, [12, 40] adds filter[]=12&filter[]=40, and an empty list adds nothing. Map values
     * are turned into text with toString.
     */
    @GET("api/v3/listing?")
    suspend fun getListingWithFilters(
        @QueryMap params: HashMap<String, Any>,
        @Query("filter[]") filters: ArrayList<Int>
    ): Response<ListingDataModel>

    /**
     * Same as getListingWithFilters, but the ids go out as repeated location_id[] parameters.
     */
    @GET("api/v3/listing?")
    suspend fun getListingWithLocations(
        @QueryMap params: HashMap<String, Any>,
        @Query("location_id[]") locationIds: ArrayList<Int>
    ): Response<ListingDataModel>

    /**
     * Sends the map, then every filter[] value, then every location_id[] value, in that order.
     */
    @GET("api/v3/listing?")
    suspend fun getListingWithFiltersAndLocations(
        @QueryMap params: HashMap<String, Any>,
        @Query("filter[]") filters: ArrayList<Int>,
        @Query("location_id[]") locationIds: ArrayList<Int>
    ): Response<ListingDataModel>

    /**
     * Uses the plain listing path and adds search_text after the id lists. searchListing uses the
     * search_result path instead.
     */
    @GET("api/v3/listing?")
    suspend fun searchListingWithFiltersAndLocations(
        @QueryMap params: HashMap<String, Any>,
        @Query("filter[]") filters: ArrayList<Int>,
        @Query("location_id[]") locationIds: ArrayList<Int>,
        @Query("search_text") searchText: String
    ): Response<ListingDataModel>

    /**
     * search_text is appended after the map entries, so a map that also holds search_text sends it
     * twice.
     */
    @GET("/api/v3/listing/search_result?")
    suspend fun searchListing(
        @QueryMap params: HashMap<String, Any>,
        @Query("search_text") searchText: String
    ): Response<ListingDataModel>

    /**
     * Search results with filter[] values between the map entries and search_text.
     */
    @GET("/api/v3/listing/search_result?")
    suspend fun searchListingWithFilters(
        @QueryMap params: HashMap<String, Any>,
        @Query("filter[]") filters: ArrayList<Int>,
        @Query("search_text") searchText: String
    ): Response<ListingDataModel>

    /**
     * Stores offered for a pincode. getStoreForSelection sends the same GET but allows a null
     * pincode, which it then omits.
     */
    @GET("/api/v3/listing/get_stores")
    suspend fun getStoresForSelection(
        @Query("pincode") pincode: String
    ): Response<GetStoreForSelectionModel>
    // LISTING ENDS

    @GET("/api/v1/men_gifting/landing")
    public suspend fun getMenGiftingLanding(
    ): ArrayList<GiftingModel>

    /**
     * One sku_array[] parameter goes out per sku, and a null limit leaves limit out. The map adds
     * further parameters, but passing a null map makes Retrofit throw rather than skip it.
     */
    @GET("/api/v1/common/recommendations_rv")
    public suspend fun getRecommendations(
        @Query(value = "sku_array[]") skuArray: ArrayList<String>,
        @Query(value = "limit") limit: Int?,
        @QueryMap params: Map<String,String>?
    ) : Response<RecommendedProducts>

    /**
     * Each sku becomes a skus[] parameter. A null locale is omitted.
     */
    @GET("/api/v3/home/recently_viewed/")
    public suspend fun getRecentlyViewed(
        @Query(value = "skus[]") skusArray: ArrayList<String>,
        @Query(value = "locale") locale: String?
    ) : Response<RecentlyViewedModel>

    /**
     * Relative path with a trailing slash. A null locale sends no locale parameter.
     */
    @GET("api/v3/home/best_sellers/")
    suspend fun getBestSellers(
        @Query("locale")  locale: String?
    ): Response<HomeBestsellers>

    /**
     * The map is typed nullable, yet Retrofit throws if it is actually null, so callers pass an
     * empty map instead. A null ipFlag omits ip_personalization, and a Boolean is sent as true or
     * false.
     */
    @GET("/api/v8/home")
    suspend fun getHome(
        @QueryMap params: Map<String, String>?,
        @Query("ip_personalization") ipFlag: Boolean?
    ): Response<HomeResponseModel>

    /**
     * A null gift_pack_id is left out of the form, while the other fields are always sent. locale
     * goes in the query and the token in a header, both required.
     */
    @FormUrlEncoded
    @POST("/api/v4/cart/add_gift_and_video_message_widgets.json?version=11&source=Mobile App - Android")
    suspend fun addGiftAndVideoMessage(
        @Field("gift_pack_id") packId: Int?,
        @Field("recipient_isd_codes") isdCode: String,
        @Field("recipient_mobile") mobile: String,
        @Field("relation_code") relationCode: String,
        @Field("message") message: String,
        @Query("locale") locale: String,
        @Header("X-CL-Auth-Token") token: String
    ): Response<PaymentModel>

    /**
     * Store pickup landing decoded from a JSON array. getStores sends the same GET.
     */
    @GET("/api/v2/storepickup/landing")
    public suspend fun getStorePickupLanding(): ArrayList<StorePickUpWidgetModel>

    /**
     * Rewards info as a Response, so the caller checks the status itself.
     */
    @GET("/api/v2/reward/info.json")
    public suspend fun getRewardsInfo(
    ): Response<RewardsResponseModel>

    /**
     * POST with no parameters and an empty body. The Response lets the caller read the status
     * along with the body. postWishlistString and fetchGuestCartId send this same request.
     * postWishlistRaw adds a trailing slash, which makes it a different URL.
     */
    @POST("/api/v1/wishlist")
    suspend fun postWishlist(): Response<String?>

    /**
     * Same POST returning only the body. A non-2xx status throws.
     */
    @POST("/api/v1/wishlist")
    suspend fun postWishlistString(): String?

    @GET("/api/v1/wishlist")
    suspend fun getWishlist(
        @QueryMap cartParams: Map<String, String>?,
        @Query("in_detail") inDetail: Boolean,
        @Query("locale") locale: String
    ): WishlistMain

    /**
     * The selection to remove travels entirely in the query map. A null map throws before any
     * request is made.
     */
    @DELETE("/api/v1/wishlist/")
    suspend fun removeWishlistItem(
        @QueryMap params: Map<String, String>?
    ): WishlistResult

    /**
     * Form POST to wishlist products, decoded as ApiErrorResponse inside a Response. A null map
     * makes Retrofit throw. addWishlistProducts, addWishlistProductsResult and
     * addWishlistProductsList send the same request with other result handling.
     */
    @FormUrlEncoded
    @POST("/api/v1/wishlist/products/")
    suspend fun getWishlistProducts(
        @FieldMap body: Map<String, String>?
    ): Response<ApiErrorResponse>

    /**
     * Same request without the Response wrapper, so a non-2xx status throws.
     */
    @FormUrlEncoded
    @POST("/api/v1/wishlist/products/")
    suspend fun addWishlistProducts(
        @FieldMap body: Map<String, String>?
    ): ApiErrorResponse


    /**
     * Same request decoded as WishListAddOrDelete.
     */
    @FormUrlEncoded
    @POST("/api/v1/wishlist/products/")
    suspend fun addWishlistProductsResult(
        @FieldMap body: Map<String, String>?
    ): WishListAddOrDelete


    /**
     * Same request decoded as WishlistResult and returned with its Response.
     */
    @FormUrlEncoded
    @POST("/api/v1/wishlist/products/")
    suspend fun addWishlistProductsList(
        @FieldMap body: Map<String, String>?
    ): Response<WishlistResult>

    /**
     * DELETE driven by the query map with a non-null map. removeWishlistProduct is identical, and
     * removeWishlistItemResult decodes the same reply differently.
     */
    @DELETE("/api/v1/wishlist/")
    suspend fun removeWishlistEntry(
        @QueryMap params: Map<String, String>
    ): Response<WishlistResult>

    /**
     * Identical to removeWishlistEntry in request and result.
     */
    @DELETE("/api/v1/wishlist/")
    suspend fun removeWishlistProduct(
        @QueryMap params: Map<String, String>
    ): Response<WishlistResult>


    /**
     * Same DELETE, decoded directly as WishListAddOrDelete, throwing on an error status.
     */
    @DELETE("/api/v1/wishlist/")
    suspend fun removeWishlistItemResult(
        @QueryMap params: Map<String, String>
    ): WishListAddOrDelete


    /**
     * Creates a cart with a POST whose body is empty. The value passed as tag goes out as the
     * required locale query, and a null token omits the auth header.
     */
    @POST("/api/v1/cart/")
    suspend fun createCart(
        @Header("X-CL-Auth-Token") reqHeaders: String?,
        @Query(value = "locale") tag: String
    ): CartIdModel

    /**
     * Same as createCart, but the fixed header labels the empty body application/json, and a null
     * locale is allowed and omitted.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v1/cart/")
    suspend fun createCartAuthJson(
        @Header("X-CL-Auth-Token") reqHeaders: String?,
        @Query(value = "locale") tag: String?
    ): CartIdModel

    /**
     * Token-less cart creation. With no token parameter, this declaration sends no auth header of
     * its own.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v1/cart/")
    public suspend fun createCartJson(
        @Query("locale") locale: String?
    ): CartIdModel

    /**
     * Same request as createCartAuthJson except that locale is required here.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v1/cart/")
    suspend fun createNewCart(
        @Header("X-CL-Auth-Token") reqHeaders: String?,
        @Query(value = "locale") tag: String
    ): CartIdModel

    /**
     * Token-less creation decoded as NewCartIdModel inside a Response. getNewCartId sends the same
     * POST with a nullable locale.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v1/cart/")
    suspend fun createNewCartRaw(@Query(value = "locale") locale: String): Response<NewCartIdModel>


    /**
     * The map is sent first, then sort_by_availability as true or false. A null map throws.
     */
    @GET("/api/v4/product/info/")
    suspend fun getProductInfo(
        @QueryMap params: Map<String, String>?,
        @Query("sort_by_availability") sortByAvailability: Boolean
    ): Response<StoreCardsAndPincodeFeatuesModel>

    /**
     * Sends version and source from the path, the map entries, locale if not null, and
     * is_preferred as true or false. A null map throws, and a map key named version sends a second
     * value.
     */
    @GET("/api/v1/cart/{cart_Id}?version=11&source=Mobile App - Android")
    suspend fun getCartInfo(
        @Path("cart_Id") cartId: String,
        @QueryMap cartParams: Map<String, String>?,
        @Query(value = "locale") locale: String?,
        @Query(value = "is_preferred") isPreferredRequired: Boolean
    ): Response<CartInfoModel>

    /** The cart itself; a failed request throws. */
    @GET("/api/v1/cart/{cart_Id}?version=11&source=Mobile App - Android")
    suspend fun getCartInfo(
        @Path("cart_Id") cartId: String,
        @QueryMap cartParams: Map<String, String>?,
        @Query(value = "locale") locale: String?
    ): CartInfoModel

    /**
     * The form is built only from the map, and the locale travels in the query under the parameter
     * name tag. The decoded cart is returned directly.
     */
    @FormUrlEncoded
    @POST("/api/v1/cart/{cart_id}/item")
    suspend fun getCartItem(
        @Path(value = "cart_id") cart_id: String,
        @FieldMap params: Map<String, String>,
        @Query(value = "locale") tag: String
    ): CartInfoModel

    /**
     * sku is the only form field. cartParams go in the query here, whereas updateCartItem puts
     * them in the form.
     */
    @FormUrlEncoded
    @POST("/api/v1/cart/{cart_id}/item")
    suspend fun addCartItem(
        @Path(value = "cart_id") cartID: String,
        @Field("sku") sku: String,
        @QueryMap cartParams: Map<String, String>?
    ): Response<CartInfoModel>

    /**
     * sku plus the map entries form the body, and a null locale is omitted from the query. A null
     * map throws.
     */
    @FormUrlEncoded
    @POST("/api/v1/cart/{cart_id}/item")
    suspend fun updateCartItem(
        @Path(value = "cart_id") cartID: String,
        @Field("sku") sku: String,
        @FieldMap cartParams: Map<String, String>?,
        @Query(value = "locale") locale: String?,
    ): CartInfoModel

    /**
     * Resolved from the host root as /productms. getFilterListing sends the same GET but allows a
     * null query, which it leaves out.
     */
    @GET("/productms")
    public suspend fun getProductMsData(@Query(value = "query") query: String): FilterListingModel

    /**
     * The value passed as package_id is sent as the locale query. getSideMenu uses the same path
     * with a Cache-Control header instead.
     */
    @GET("/api/v3/home/menu/new/")
    suspend fun getHomeMenu(@Query("locale") package_id: String): MenuModel


    /**
     * Decoded directly, so a non-2xx reply throws. getPrivacyPolicyPage sends the same GET.
     */
    @GET("/api/v1/privacy_policy")
    suspend fun getPrivacyPolicy(): PrivacyPolicyPageModel

    /**
     * Both the token and version are required, so the header and query are always present.
     */
    @GET("/api/v2/notification/")
    suspend fun getNotifications(
        @Header("X-CL-Auth-Token") loginToken: String,
        @Query(value = "version") version: String
    ): NotificationModel

    /**
     * getShayaData sends the same GET and receives the body as a String instead of the model.
     */
    @GET("/api/v2/shayawidget")
    suspend fun getShayaWidgets(): ShayaWidgetsModel

    /**
     * Config selected by the key fixed in the path. getOnBoardingInfo is the same request.
     */
    @GET("/api/v1/common/common_config?key=apps-user-on-boarding")
    suspend fun getOnboardingConfig(): Response<OnBoardingInfo>

    /**
     * getEditProfileConfig sends the identical request.
     */
    @GET("/api/v1/common/common_config?key=myaccount_profile_update")
    public suspend fun getProfileUpdateConfig(): Response<EditProfileStrapiModel>

    /**
     * Config keyed in the path, decoded as ConfigModel.
     */
    @GET("/api/v1/common/common_config?key=apps-reverse-request-config")
    public suspend fun getReverseRequestConfig(): Response<ConfigModel>

    /**
     * The path ends in '?', and query_string is appended after it. getReviews sends the same
     * request.
     */
    @GET("/api/v1/review/info?")
    public suspend fun getReviewsData(@Query("query_string") query_string: String): Response<ReviewsDataModel>


    /**
     * Token and email go as headers, and either one is omitted when null.
     */
    @GET("/api/v1/user/profile_merge.json")
    suspend fun fetchDuplicateProfile(
        @Header("X-CL-Auth-Token") xClAuthToken: String?,
        @Header("X-CL-EMAIL") xClEmail: String?
    ): Response<FetchDuplicateProfileModel>

    /**
     * The map becomes the request body through the Retrofit instance's converter, with the email
     * in a required header. updateProfileMerge does the same with nullable values and a nullable
     * header.
     */
    @POST("/api/v1/user/profile_merge.json")
    suspend fun mergeProfile(
        @Header("X-CL-EMAIL") xClEmail: String,
        @Body body: HashMap<String, Any>
    ): Response<LoginDataModel>

    /**
     * User state for a token. A null token sends no auth header. checkUserAuth uses the same path
     * but throws on error statuses.
     */
    @GET("/api/v1/user/state?")
    suspend fun getUserState(@Header("X-CL-Auth-Token") authToken: String?): Response<CheckUserDataModel>

    /**
     * Both headers are required, while limit, offset, guest_id and customer_id are each omitted
     * when null.
     */
    @GET("/api/v1/barcode/scan_list/")
    suspend fun getBarcodeScanList(
        @Header("X-CL-Auth-Token") auth_token: String,
        @Header("x-cl-email") email: String,
        @Query(value = "limit") limit: Int?,
        @Query(value = "offset") offset: Int?,
        @Query(value = "guest_id") guest_id: String?,
        @Query(value = "customer_id") customer_id: String?
    ): Response<GetScanHistoryResponseData>

    /**
     * POST with no parameters and an empty body, with the reply decoded as a String.
     */
    @POST("/api/v1/barcode/")
    suspend fun postBarcodeScan(): String

    /**
     * The barcode is required, and guest_id or customer_id is omitted when null.
     */
    @POST("/api/v1/barcode/add_barcode/")
    suspend fun addBarcode(
        @Header("X-CL-Auth-Token") auth_token: String,
        @Header("x-cl-email") email: String,
        @Query(value = "barcode") barcode: String,
        @Query(value = "guest_id") guestId: String?,
        @Query(value = "customer_id") customerId: String?
    ): Response<ScanBarcodeResponseData>

    /**
     * Review info by query_string. getRatingToTags sends the same GET with a nullable value.
     */
    @GET("/api/v1/review/info")
    public suspend fun getReviewInfo(
        @Query(value = "query_string")
        query_string: String
    ): Response<WriteReviewData>

    /**
     * The value passed as coupon is sent as the X-CL-EMAIL header. The model is returned directly,
     * so a non-2xx status throws.
     */
    @POST("/api/v1/common/gateway?")
    suspend fun getCheckoutUserDetails(
        @Header("X-CL-Auth-Token") authToken: String?,
        @Header("X-CL-EMAIL") coupon: String?,
        @Query(value = "query") query: String
    ): UserDetailsCheckoutModel

    /**
     * version=5 is fixed in the path, and token, email_id and locale are all required.
     */
    @GET("/api/v2/user/account/?version=5")
    suspend fun getAccountInfo(
        @Header("X-CL-Auth-Token") loginToken: String,
        @Query(value = "email_id") emailId: String,
        @Query(value = "locale") locale: String
    ): Response<AccountInfo>

    /**
     * POST with an empty body. The token header is required, and the model is returned directly.
     */
    @POST("/api/v1/user/auth_check")
    suspend fun checkAuth(
        @Header("X-CL-Auth-Token") loginToken: String
    ): StatusWrapperDataModel

    // region panel apis and strapi apis
    @GET("/api/v1/lua/users/addresses")
    suspend fun getAddressBook(
        @Header("X-CL-Auth-Token") xcltoken: String
    ): Response<AddressBookInfo>

    /**
     * Every address field is a query parameter of a POST with an empty body. Any null is left out
     * of the query rather than sent empty.
     */
    @POST("/api/v3/user/add_user_addresses")
    suspend fun addUserAddress(
        @Query(value = "postcode") postcode: String?,
        @Query(value = "firstname") firstname: String?,
        @Query(value = "lastname") lastname: String?,
        @Query(value = "street") street: String?,
        @Query(value = "street_additional") streetAdditional: String?,
        @Query(value = "type") type: String?,
        @Query(value = "address_preference") addressPreference: String?,
        @Query(value = "city") city: String?,
        @Query(value = "region") region: String?,
        @Query(value = "region_id") region_id: String?,
        @Query(value = "country_code") country_code: String?,
        @Query(value = "telephone") telephone: String?,
        @Query(value = "isd_code") isd_code: String?,
    ): Response<StatusWrapper>


    /**
     * Same query fields as addUserAddress, plus field_type and address_id, which select what is
     * edited. The value passed as Landline goes out as telephone.
     */
    @POST("/api/v3/user/edit_user_addresses")
    suspend fun editUserAddress(
        @Query(value = "postcode") Postcode: String?,
        @Query(value = "firstname") Firstname: String?,
        @Query(value = "lastname") Lastname: String?,
        @Query(value = "street") Street: String?,
        @Query(value = "street_additional") streetAdditional: String?,
        @Query(value = "type") type: String?,
        @Query(value = "address_preference") addressPreference: String?,
        @Query(value = "city") city: String?,
        @Query(value = "region") region: String?,
        @Query(value = "region_id") region_id: String?,
        @Query(value = "country_code") country_code: String?,
        @Query(value = "telephone") Landline: String?,
        @Query(value = "isd_code") isd_code: String?,
        @Query(value = "field_type") fieldType: String?,
        @Query(value = "address_id") addressId: String?,
    ): Response<StatusWrapper>

    /**
     * Preference-only edit. When omitted, type defaults to shipping and field_type to preference,
     * and passing null drops either one.
     */
    @POST("/api/v3/user/edit_user_addresses")
    suspend fun editAddressApi(
        @Query(value = "address_preference") addressPreference: String,
        @Query(value = "address_id") addressId: String?,
        @Query(value = "type") type: String? = "shipping",
        @Query(value = "field_type") fieldType: String? = "preference",
    ): Response<StatusWrapper>


    /**
     * The pincode fills the path, and the model is returned directly, so an error status throws.
     * getPincodeAutoPopulate and getPincodeContactFields send the same GET but return the
     * Response.
     */
    @GET("/api/v1/user/pincode/{pin_code}")
    suspend fun getPincodeDetails(
        @Path("pin_code") pinCode: String
    ): AutoPopulateContactDetailFieldsModel

    /**
     * Same GET as getPincodeDetails, kept as a Response so the caller handles the status.
     */
    @GET("/api/v1/user/pincode/{pin_code}")
    suspend fun getPincodeAutoPopulate(
        @Path("pin_code") pinCode: String
    ): Response<AutoPopulateContactDetailFieldsModel>

    /**
     * Same GET again. Only the path placeholder's name differs, which does not change the URL.
     */
    @GET("/api/v1/user/pincode/{pinCode}")
    suspend fun getPincodeContactFields(
        @Path("pinCode") pincode: String
    ): Response<AutoPopulateContactDetailFieldsModel>

    /**
     * Decoded directly from the config reply, so a non-2xx status throws.
     */
    @GET("/api/v1/common/common_config?key=apps-home-office-config")
    public suspend fun getHomeOfficeConfig(): AddressTypeConfig

    /**
     * Address-page config keyed in the path.
     */
    @GET("/api/v1/common/common_config?key=mobile-app-address-page-config")
    public suspend fun getAddressPageConfig(): Response<AddressConfigModel>

    /**
     * country_code is required, and the Response form leaves status handling to the caller.
     */
    @GET("/api/v2/common/general_address_info")
    public suspend fun getRegionInfo(@Query(value = "country_code") countryCode: String): Response<RegionResponse>

    /**
     * A null cartId makes Retrofit throw, since path values must not be null, while null country
     * codes are left out. version is sent as 10 unless a caller passes another value.
     */
    @GET("/api/v2/cart/{cartId}/general_address_info")
    suspend fun fetchInternationalCountryData(
        @Path("cartId") cartId: String?,
        @Query(value = "shipping_country_code") shippingCountryCode: String?,
        @Query(value = "billing_country_code") billingCountryCode: String?,
        @Query(value = "version") versionNumber: String = "10"
    ): ResGiftingCountryDataModel


    // gifting apis
    @GET("/api/v1/common/common_config?key=gifting_address_page_config")
    public suspend fun getGiftingAddressConfig(): Response<GiftingCommonConfigResponse>

    /**
     * Address info for gifting. A null token omits the auth header.
     */
    @GET("/api/v3/user/get_address_info")
    public suspend fun getGiftingAddressInfo(
        @Header("X-CL-Auth-Token") xClToken: String?
    ): Response<GiftingAddressInfoResponse>
    // gifting apis

    // endregion panel apis and strapi apis

    @FormUrlEncoded
    @POST("/api/v1/user/login")
    suspend fun loginWithEmail(
        @Header("X-CL-Wishlist-Id") wishList: String?,
        @Field(value = "email") email: String,
        @Field(value = "password") password: String
    ): LoginDataModel

    /**
     * Single-field form. A null email gives an empty form body.
     */
    @FormUrlEncoded
    @POST("/api/v1/user/forgot_password")
    suspend fun forgotPassword(
        @Field(value = "email") email: String?
    ): StatusModel

    /**
     * Logout as a DELETE carrying the token header, with the Response kept. logoutUser is the same
     * request decoded as StatusWrapperModel.
     */
    @DELETE("/api/v1/user/logout")
    suspend fun logout(
        @Header("X-CL-Auth-Token") loginToken: String
    ): Response<Status>

    /**
     * Same DELETE as logout, throwing on a non-2xx status.
     */
    @DELETE("/api/v1/user/logout")
    suspend fun logoutUser(
        @Header("X-CL-Auth-Token") loginToken: String
    ): StatusWrapperModel

    /**
     * A null wishlist id omits X-CL-Wishlist-Id, and null uid, token or auth_type values are left
     * out of the form.
     */
    @FormUrlEncoded
    @POST("/api/v1/user/login_google")
    suspend fun loginWithGoogle(
        @Header("X-CL-Wishlist-Id") wishList: String?,
        @Field(value = "uid") uId: String?,
        @Field(value = "google_token") gUsId: String?,
        @Field(value = "auth_type") authtoken: String?
    ): LoginDataModel

    /**
     * Same login as loginWithGoogle, plus the cart id sent as X-CL-Cart-Id when not null.
     */
    @FormUrlEncoded
    @POST("/api/v1/user/login_google")
    suspend fun loginWithGoogleCart(
        @Header("X-CL-Wishlist-Id") wishList: String?,
        @Header("X-CL-Cart-Id") cartId: String?,
        @Field(value = "uid") uId: String?,
        @Field(value = "google_token") gUsId: String?,
        @Field(value = "auth_type") authtoken: String?
    ): LoginDataModel

    /**
     * uid and fb_token are required form fields, and the wishlist header is optional.
     */
    @FormUrlEncoded
    @POST("/api/v2/user/register_facebook")
    suspend fun loginWithFacebook(
        @Header("X-CL-Wishlist-Id") wishList: String?,
        @Field(value = "uid") uId: String,
        @Field(value = "fb_token") fb_token: String,
    ): LoginDataModel

    /**
     * Same endpoint with an email field. All three fields are optional and omitted when null.
     */
    @FormUrlEncoded
    @POST("/api/v2/user/register_facebook")
    suspend fun loginWithFacebookEmail(
        @Header("X-CL-Wishlist-Id") wishList: String?,
        @Field(value = "uid") uId: String?,
        @Field(value = "fb_token") fb_token: String?,
        @Field(value = "email") email: String?,
    ): LoginDataModel

    /**
     * The transaction id and otpType go as form fields, each omitted when null.
     */
    @FormUrlEncoded
    @POST("/api/v1/user/one_tap_mobile_verification")
    suspend fun verifyOneTapMobile(
        @Header("X-CL-Wishlist-Id") wishList: String?,
        @Field(value = "transaction_id") transactionId: String?,
        @Field(value = "otpType") otpType: String?,
    ): LoginDataModel

    /**
     * Mobile OTP request on a POST with an empty body. Null values drop their parameter.
     */
    @POST("/api/v1/user/send_otp.json")
    suspend fun sendLoginOtp(
        @Query(value = "mobile") mobileNumber: String?,
        @Query(value = "otp_type") otpType: String?,
        @Query(value = "isd_code") isdCode : String?
    ): Response<SendOtpResponse>

    /**
     * Email form of send_otp. sendOtp is the identical request.
     */
    @POST("/api/v1/user/send_otp.json")
    suspend fun sendOtpEmail(
        @Query(value = "email") email: String?,
        @Query(value = "otp_type") otpType: String?
    ): Response<SendOtpResponse>

    /**
     * The email goes in the x-cl-email header while mobile and isd_code go in the query.
     * sendOtpWithDetails is the same request.
     */
    @POST("/api/v1/user/send_otp.json")
    suspend fun sendOtpMobileWithEmail(
        @Header("x-cl-email") email_id: String?,
        @Query(value = "mobile") mobileNumber: String?,
        @Query(value = "otp_type") otpType: String?,
        @Query(value = "isd_code") isdCode : String?
    ): Response<SendOtpResponse>

    /**
     * email is required here, and the reply is decoded as SendOtpResponseForFbEmail.
     */
    @POST("/api/v1/user/send_otp.json")
    suspend fun sendOtpEmailForFb(
        @Query(value = "email") email: String,
        @Query(value = "otp_type") otpType: String?
    ): Response<SendOtpResponseForFbEmail>

    /**
     * Verifies a mobile OTP, with the wishlist id as a header when present. Null query values are
     * omitted.
     */
    @POST("/api/v1/user/verify_otp.json")
    suspend fun verifyLoginOtp(
        @Header("X-CL-Wishlist-Id") wishList: String?,
        @Query(value = "mobile") mobileNumber: String?,
        @Query(value = "otp_type") otp_type: String?,
        @Query(value = "isd_code") isdCode : String?,
        @Query(value = "otp") otp: String?,
    ): Response<LoginDataModel>

    /**
     * Email form of verify_otp.
     */
    @POST("/api/v1/user/verify_otp.json")
    suspend fun verifyOtpEmail(
        @Header("X-CL-Wishlist-Id") wishList: String?,
        @Query(value = "email") email: String?,
        @Query(value = "otp_type") otp_type: String?,
        @Query(value = "otp") otp: String?,
    ): Response<LoginDataModel>

    /**
     * Email goes as the x-cl-email header with the mobile fields in the query. verifyOtp sends the
     * same names without otp_type.
     */
    @POST("/api/v1/user/verify_otp.json")
    suspend fun verifyOtpWithEmail(
        @Header("x-cl-email") email: String?,
        @Query(value = "mobile") mobileNumber: String?,
        @Query(value = "otp_type") otp_type: String?,
        @Query(value = "isd_code") isdCode : String?,
        @Query(value = "otp") otp: String?,
    ): Response<LoginDataModel>

    /**
     * Relative path. The whole request is one form field named query.
     */
    @FormUrlEncoded
    @POST("feedbackms")
    public suspend fun sendFeedback(
         @Field("query") querydata: String
    ) : ThankYouFeedBackModel

    /**
     * Same POST decoded as a generic map whose values may be null. getFormMap is the same request
     * with non-null values.
     */
    @FormUrlEncoded
    @POST("feedbackms")
    suspend fun sendFeedbackMap(@Field("query") query: String): HashMap<String, Any?>

    /**
     * All four values are required. The Unit result discards the body, but a non-2xx status still
     * throws.
     */
    @GET("postbacks")
    suspend fun sendPostback(
        @Query("type") type: String,
        @Query("ckt") ckt: String,
        @Query("ck") ck: String,
        @Query("tag") tag: String
    ): Unit

    /**
     * Referral widgets as a Response.
     */
    @GET("/api/v3/user/referral_widgets")
    suspend fun getReferralWidgets(): Response<ReferralModel>

    /**
     * The fixed Content-Type header goes out even though a GET carries no body. A null token omits
     * the auth header.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/v3/user/referral_link")
    suspend fun getReferralLink(
        @Header("X-CL-Auth-Token") authToken: String?
    ): Response<GetReferralLinkModel>

    /**
     * Decoded directly, so an error status throws.
     */
    @GET("/api/v1/collection_landing")
    suspend fun getCollectionLanding(
    ): CollectionLanding

    /**
     * Every map entry becomes a query parameter. getCustomized is the same GET with nullable
     * values.
     */
    @GET("/api/v4/product/customize")
    suspend fun getCustomize(@QueryMap params: Map<String, String>): Response<CustomizeModel>

    /**
     * The token is required here. getPdVariants sends the same GET but allows a null token.
     */
    @GET("/api/v4/product/")
    suspend fun getProductDetails(
        @Header("X-CL-Auth-Token") authToken: String,
        @QueryMap params: Map<String, String>
    ): Response<BaseProductModel>

    /**
     * getMoreProductParaAPI sends the same GET with a nullable sku.
     */
    @GET("/api/v4/product/more/")
    suspend fun getMoreProducts(@Query("sku") sku: String): Response<MoreProductsModel>

    /**
     * getSimilarItems is the same GET with nullable map values.
     */
    @GET("/api/v4/product/similar/")
    suspend fun getSimilarProducts(@QueryMap params: Map<String, String>): Response<SimilarItemModel>

    /**
     * All five form fields are required. notifyMe posts to the same path with a different set of
     * fields.
     */
    @FormUrlEncoded
    @POST("/api/v1/product/notify")
    suspend fun notifyProduct(
        @Field("device_type") deviceType: String,
        @Field("sku") sku: String,
        @Field("email") email: String,
        @Field("phone") phone: String,
        @Field("notification_type") notificationType: String
    ): Response<NotifyModel>

    /**
     * Both values are omitted when null. getSegmentation is the same GET.
     */
    @GET("/api/v1/result")
    suspend fun getSegmentationResult(
        @Query(value = "coordinates") coordinates : String?,
        @Query(value = "image_name") imagename : String?
    ): Response<SegmentationModel>

    /**
     * A null param omits query_string. The result type is nullable in Kotlin, while a non-2xx
     * status still throws.
     */
    @GET("/api/v1/cl_pop/landing_page")
    suspend fun getPopLanding(@Query("query_string") param: String?): PopLandingPageMainModel?

    @POST("/api/v1/cl_pop/payment/success")
    suspend fun notifyPaymentSuccess(@Query("query_string") param: String?): ThankyouMainModel?

    @POST("/api/v1/cl_pop/call_back_request")
    suspend fun postPopCallBack(@Query("phone") phone: String): StatusWrapperModel

    /**
     * The result is typed Any, so callers get whatever object the converter builds from the reply
     * and must check its type. sendContactDetails is the same POST with nullable fields.
     */
    @POST("/api/v1/cl_pop/register_guest_user")
    @FormUrlEncoded
    suspend fun registerPopGuestUser(
        @Field("customer_name") customer_name: String,
        @Field("email") email: String,
        @Field("phone_number") phone_number: String
    ): Any

    /**
     * getDefaultEmiOptions sends the same GET with a non-null result type.
     */
    @GET("/api/v2/emi")
    suspend fun getEmiOptions(): EmiOptionsModel?

    @GET("/api/v1/product/emi_info")
    suspend fun getEmiInfo(
        @Query("combined_sku") skus: String,
        @Query("pincode") pinCode: String?,
        @Query("bnpl") fetchProductDiscount: Boolean
    ): EmiOptionsModel

    /**
     * A null pincode leaves the query empty.
     */
    @GET("/api/v1/product/validate_pincode")
    suspend fun validatePincode(
        @Query("pincode") pinCode: String?,
    ): ValidatePincodeOptionsModel

    /**
     * tah is sent as the text true unless a caller passes another value, and a null pincode is
     * omitted.
     */
    @GET("/api/v1/cl_pop/get_city_state_store_details")
    suspend fun fetchPincodeDetails(
        @Query("pincode") pincode: String?,
        @Query("tah") tah: String = "true"
    ): PincodeDetailsResponse

    /**
     * version=1 is fixed in the path. A null token or query_string is left out.
     */
    @GET("/api/v1/cl_pop/subscription?version=1")
    public suspend fun getPopPassbookSubscription(
        @Header("X-CL-Auth-Token") loginToken: String?,
        @Query(value = "query_string") query: String?,
    ): PassbookPlanMainModel

    /**
     * version=1 comes from the path, and query_string is appended after it when not null.
     */
    @GET("/api/v1/cl_pop/subscription?&version=1")
    public suspend fun getPopSubscription(@Query(value = "query_string") query: String?): Response<PopDataModel>

    /**
     * request_for is sent before query_string, and either is omitted when null.
     */
    @GET("/api/v1/cl_pop/subscription?&version=1")
    public suspend fun getPopSubscriptionRequest(
        @Query(value = "request_for") request_for: String?,
        @Query(value = "query_string") query: String?): Response<PopDataModel>

    /**
     * POST with an empty body, a required token and an optional query_string, decoded directly.
     */
    @POST("/api/v1/cl_pop/make_payment")
    suspend fun makePopPayment(
        @Header("X-CL-Auth-Token") authToken: String,
        @Query(value = "query_string") query: String?
    ): PassbookPaymentMain

    /**
     * query_string is required. getPopClpopConfig hits the same path with a nullable value and
     * another result type.
     */
    @GET("/api/v1/cl_pop/get_clpop_config")
    suspend fun getPopPaymentConfig(@Query(value = "query_string") query: String): PaymentInfoMainModel

    /**
     * Relative path with version=1 in it. All five form fields are required.
     * registerEncircleMember is the identical request.
     */
    @FormUrlEncoded
    @POST("api/v1/encircle/register?version=1")
    suspend fun registerEncircle(
        @Field("mobile_number") mobileno: String,
        @Field("first_name") firstName: String,
        @Field("salutation") Salutation: String,
        @Field("email_id") email: String,
        @Field("order_id") orderId: String
    ): EncircleRegisterResponse

    /**
     * Form POST with mobile number and OTP, both required.
     */
    @FormUrlEncoded
    @POST("api/v1/encircle/validate_otp?version=1")
    suspend fun validateEncircleOtp(
        @Field("mobile_number") mobileno: String,
        @Field("otp") otp: String
    ): EncircleValidateOtpResponse

    /**
     * Mobile number and order id, both required.
     */
    @FormUrlEncoded
    @POST("api/v1/encircle/member_check?version=1")
    suspend fun checkEncircleMember(
        @Field("mobile_number") mobileno: String,
        @Field("order_id") orderId: String
    ): EncircleMemberCheck

    /**
     * Same two fields as checkEncircleMember, on another path.
     */
    @FormUrlEncoded
    @POST("api/v1/encircle/link_encircle_order?version=1")
    suspend fun linkEncircleOrder(
        @Field("mobile_number") mobileno: String,
        @Field("order_id") orderId: String
    ): EncircleLinkOrder

    /**
     * Fixed version and source in the path. getEncircleTermsConditions is the same GET.
     */
    @GET("api/v1/encircle/terms_and_conditions?version=9&source=Mobile App - Android")
    suspend fun getEncircleTerms(
    ): EncircleTermsConditionsResponse

    /**
     * Mobile number and email as form fields.
     */
    @FormUrlEncoded
    @POST("api/v1/encircle/validate_enroll_member?version=1")
    suspend fun validateEncircleEnroll(
        @Field("mobile_number") mobileno: String,
        @Field("email_id") emailId: String
    ): EncircleEnrollMember

    /**
     * All nine values are required query parameters of a POST with an empty body.
     */
    @POST("/api/v1/product/ringsizer_form")
    suspend fun submitRingSizerForm(
        @Query("first_name") firstName: String,
        @Query("email") email: String,
        @Query("mobile_no") mobileNo: String,
        @Query("address") address: String,
        @Query("city") city: String,
        @Query("state") state: String,
        @Query("pincode") pincode: String,
        @Query("gender") gender: String,
        @Query("sku") sku: String
    ): RingSizerFormModel

    //Verify Mobile
    @POST("api/v1/product/ringsizer_form/send_otp")
    suspend fun sendRingSizerOtp(
        @Query(value = "mobile_number") mobileno: String
    ): OtpPageModel

    //Verify Otp
    @POST("api/v1/product/ringsizer_form/verify_otp")
    suspend fun verifyRingSizerOtp(
        @Query(value = "otp") otp: String,
        @Query(value = "mobile_number") mobileno: String
    ): OtpPageModel

    /**
     * Relative path. A null token omits the auth header. getLoggedInUser uses the same path
     * without any token parameter.
     */
    @GET("api/v3/user/customer_info")
    suspend fun getCustomerInfo(
        @Header("X-CL-Auth-Token") loginToken: String?
    ): Response<CustomerInfoResponseModel>

    /**
     * HTTP header names are case-insensitive, so the lowercase names here send the same request as
     * getReviewInfoAuthEmail and checkUserReviewByResourceId.
     */
    @GET("/api/v1/review/info")
    public suspend fun getReviewInfoAuth(
        @Header("x-cl-auth-token") loginToken: String?,
        @Header("x-cl-email") email: String?,
        @Query(value = "query_string") query_string: String?
    ): Response<WriteReviewData>

    /**
     * Token and email headers are each left out when null.
     */
    @GET("/api/v1/review/info")
    public suspend fun getReviewInfoAuthEmail(
        @Header("X-CL-Auth-Token") loginToken: String?,
        @Header("x-cl-email") email: String?,
        @Query(value = "query_string") query_string: String?
    ): Response<WriteReviewData>

    /**
     * Saves a review through query_string on a POST with an empty body. createReviewRating is the
     * same request.
     */
    @POST("/api/v1/review/save")
    public suspend fun saveReview(
        @Header("X-CL-Auth-Token") loginToken: String?,
        @Header("x-cl-email") email: String?,
        @Query(value = "query_string") query_string: String?
    ): Response<WriteReviewData>

    /**
     * Config keyed in the path, decoded as AlertsData.
     */
    @GET("/api/v1/common/common_config?key=apps-refund-details-config")
    public suspend fun getRefundDetailsConfig(): Response<AlertsData>

    @POST("/api/v1/order/get_presigned_url_gift_video")
    public suspend fun getOrderGiftVideoUrl(
        @Header("X-CL-Auth-Token") loginToken: String?,
        @Query(value = "order_id") orderId: String?
    ): Response<PreSignedUrlRootModel>

    /**
     * Cart form of the presigned gift-video URL. getPreSignedUrl with only a token sends the same
     * GET.
     */
    @GET("/api/v3/cart/get_presigned_url_gift_video")
    public suspend fun getPreSignedGiftVideo(
        @Header("X-CL-Auth-Token") loginToken: String?
    ): Response<PreSignedUrlRootModel>

    @Headers("Content-Type: application/octet-stream")
    @PUT
    suspend fun uploadPresignedFile(
        @Url presignedUrl: String,
        @Body body: RequestBody
    ): Response<Unit>

    /**
     * No Content-Type override here, so the RequestBody's own media type is sent.
     */
    @PUT
    public suspend fun uploadFileByUrl(
        @Url presignedUrl: String,
        @Body body: RequestBody
    ): Response<Unit>

    /**
     * The contentType argument replaces the RequestBody's media type. A null value leaves the
     * body's own type in place.
     */
    @PUT
    public suspend fun uploadFileWithType(
        @Header("Content-Type") contentType: String?,
        @Url presignedUrl: String,
        @Body body: RequestBody
    ): Response<Unit>

    /**
     * Form fields for the order's gift message. Null values are omitted, and the token goes as a
     * header.
     */
    @FormUrlEncoded
    @POST("/api/v1/order/save_gift_and_emotion")
    public suspend fun saveGiftAndEmotionMyAccount(
        @Field("order_id") orderId: String?,
        @Field("relation_code") relationCode: String?,
        @Field("recipient_isd_codes") recipientIsdCodes: String?,
        @Field("recipient_mobile") recipientMobile: String?,
        @Field("preferred_msg_delivery_datetime") preDateTime: String?,
        @Header("X-CL-Auth-Token") loginToken: String?
    ): Response<MakeItSpecialMyAccountVideoUploadModel>

    /**
     * The video URL goes as a query parameter on a POST with an empty body.
     */
    @POST("/api/v3/cart/add_gift_video_url")
    public suspend fun addGiftVideoUrl(
        @Header("X-CL-Auth-Token") loginToken: String?,
        @Query("gift_video_url") giftVideoUrl: String?
    ): Response<AddVideoUrlModel>

    /**
     * Same path as saveGiftAndEmotionMyAccount, but video_url and order_id travel in the query
     * rather than a form.
     */
    @POST("/api/v1/order/save_gift_and_emotion")
    public suspend fun saveGiftVideoUrl(
        @Header("X-CL-Auth-Token") loginToken: String?,
        @Query("video_url") videoUrl: String?,
        @Query("order_id") orderId: String?
    ): Response<AddVideoUrlModel>

    /**
     * DELETE carrying only the token header.
     */
    @DELETE("/api/v3/cart/delete_gift_video_url")
    public suspend fun deleteGiftVideo(@Header("X-CL-Auth-Token") loginToken: String?): Response<GiftVideoDelete>

    /**
     * Order form of the delete, with order_id in the query.
     */
    @DELETE("/api/v1/order/delete_gift_video_url")
    public suspend fun deleteGiftVideoUrl(
        @Header("X-CL-Auth-Token") loginToken: String?,
        @Query(value = "order_id") orderId: String?
    ): Response<GiftVideoDelete>

    /**
     * saveSubscriptionGateway, saveContactSubscription and saveSubscriptionContact post the same
     * way to this path. They differ only in result type and, for the gateway one, the token
     * header.
     */
    @POST("/api/v1/cl_pop/save_subscription_details")
    public suspend fun saveSubscriptionPayment(@Query(value = "query_string") query: String?): PaymentResponseMainModel

    /**
     * The only variant that sends X-CL-Auth-Token and keeps the Response.
     */
    @POST("/api/v1/cl_pop/save_subscription_details")
    suspend fun saveSubscriptionGateway(@Header("X-CL-Auth-Token") loginToken: String?,
                                        @Query(value = "query_string") query: String?): Response<FilterListingModel>

    /**
     * Same POST decoded as NomineeSaveResponse.
     */
    @POST("/api/v1/cl_pop/save_subscription_details")
    public suspend fun saveContactSubscription(@Query(value = "query_string") query: String?): NomineeSaveResponse

    /**
     * Same POST decoded as ContactSubmitResponse.
     */
    @POST("/api/v1/cl_pop/save_subscription_details")
    public suspend fun saveSubscriptionContact(@Query(value = "query_string") query: String?): ContactSubmitResponse

    /**
     * Gateway POST decoded as MutationModel. Null token and query are left out.
     */
    @POST("/api/v1/common/gateway?")
    public suspend fun fetchMutation(
        @Header("X-CL-Auth-Token") loginToken: String?,
        @Query("query") query: String?
    ): Response<MutationModel>

    /**
     * FAQs by query_string, decoded directly.
     */
    @GET("/api/v1/cl_pop/faqs")
    public suspend fun getPopFaqs(
        @Query(value = "query_string") query: String?
    ): PassbookModel

    /**
     * Same path as getPopPaymentConfig, decoded as NomineeRelationsResponse.
     */
    @GET("/api/v1/cl_pop/get_clpop_config")
    public suspend fun getPopClpopConfig(
        @Query(value = "query_string") query: String?
    ): NomineeRelationsResponse

    /**
     * Dial-code list from the config keyed in the path.
     */
    @GET("/api/v1/common/common_config?key=country_dialcode")
    public suspend fun getIsdCodes(): Response<ISDCodesResponseModel>

    /**
     * updateProfile sends the identical gateway request.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v1/common/gateway")
    suspend fun updateProfileGateway(
        @Header("X-CL-Auth-Token") authToken: String?,
        @Query("query") query: String?
    ): Response<ProfileUpdateResponse>

    /**
     * This differs from getSymelixMomentsWithEmail only in the case of a header name, which HTTP
     * ignores. Both send the same request.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v1/common/gateway")
    suspend fun getSymelixMoments(
        @Header("X-CL-Auth-Token") authToken: String?,
        @Header("X-CL-EMAIL") email: String?,
        @Query("query") query: String?
    ): Response<SymelixMomentsModel>

    /**
     * Both headers are optional, and each is dropped when its value is null.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v1/common/gateway")
    suspend fun getSymelixMomentsWithEmail(
        @Header("X-CL-Auth-Token") authToken: String?,
        @Header("x-cl-email") email: String?,
        @Query("query") query: String?
    ): Response<SymelixMomentsModel>



    // GIFTING BEGINS
    @GET("/api/v1/men_gifting/gift_message_suggestions")
    suspend fun getGiftMessageSuggestions(
    ): CartGiftMessageListModel

    /**
     * The order id is a required query parameter on a POST with an empty body.
     */
    @POST("/api/v1/order/gift_widget_message")
    public suspend fun getMakeItSpecialWidget(
        @Header("X-CL-Auth-Token") loginToken: String?,
        @Query("order_id") orderId: String
    ): Response<MakeItSpecialModels>

    /**
     * getMakeItSpecial sends the identical GET, and updateMakeItSpecial POSTs to the same path.
     */
    @GET("/api/v3/cart/gift_widget_message?version=11&source=Mobile App - Android")
    public suspend fun getGiftWidgetMessage(
        @Header("X-CL-Auth-Token") loginToken: String?
    ): Response<MakeItSpecialModels>

    /**
     * The named fields come first, and the two Booleans go as true or false. The map's entries
     * follow, so duplicate keys are sent twice. A null map makes Retrofit throw.
     */
    @FormUrlEncoded
    @POST("/api/v3/cart/{cartId}/gift_message")
    suspend fun setCartGiftMessageWithEmail(
        @Path("cartId") cartId: String,
        @Field("gift_pack_id") packId: String?,
        @Field("recipient_email") email: String?,
        @Field("notify_recipient") notifyBy: Boolean,
        @Field("message") message: String?,
        @Field("relation_code") relationCode: String?,
        @Field("all_shaya_product") allShayaProduct: Boolean,
        @FieldMap body: Map<String, String>?,
        @Query("locale") locale: String
    ): StatusModel

    /**
     * Same endpoint without recipient_email. Here the map is non-null, and a null locale is left
     * out.
     */
    @FormUrlEncoded
    @POST("/api/v3/cart/{cartId}/gift_message")
    public suspend fun setCartGiftMessage(
        @Path("cartId") cartId: String,
        @Field("gift_pack_id") packId: String?,
        @Field("notify_recipient") notifyBy: Boolean,
        @Field("message") message: String?,
        @Field("relation_code") relationCode: String?,
        @Field("all_shaya_product") allShayaProduct: Boolean,
        @FieldMap body: Map<String, String>,
        @Query(value = "locale") locale: String?
    ): StatusModel

    /**
     * The trailing slash makes this a different URL from the /api/v1/wishlist POSTs above.
     */
    @POST("/api/v1/wishlist/")
    suspend fun postWishlistRaw(): String?

    // GIFTING ENDS

    @POST("/api/v3/user/register_user")
    suspend fun registerUser(@Body requestBody: RegisterUserRequest): LoginDataModel

    /**
     * Both parameters are omitted when null. The '?' ending the path leaves the URL unchanged.
     */
    @GET("/api/v1/user/user_exist.json?")
    suspend fun checkUserExistsMobile(
        @Query("mobile") mobile: String?,
        @Query("isd_code") isd_code: String?
    ): Response<UserExistsDataModel>

    /**
     * Email form of the user_exist check.
     */
    @GET("/api/v1/user/user_exist.json?")
    suspend fun checkUserExists(
        @Query("email") email: String?
    ): Response<UserExistsDataModel>

    /**
     * Token, version and locale are each omitted when null.
     */
    @GET("/api/v2/homecoupons/")
    suspend fun getHomeCoupons(
        @Header("X-CL-Auth-Token") loginToken: String?,
        @Query("version") version: String?,
        @Query("locale") locale: String?
    ): Response<HomeCoupon>

    /**
     * A null locale is omitted.
     */
    @GET("/api/v3/tah_live/cart/")
    suspend fun getTahLive(
        @Query("locale") locale: String?
    ): Response<TahLiveModel>

    /**
     * Form fields are sku, contact_no and email, with locale in the query. Any null is left out.
     */
    @FormUrlEncoded
    @POST("/api/v3/tah_live/cart/")
    suspend fun createTahLiveLead(
        @Field("sku") sku: String?,
        @Field("contact_no") contact_no: String?,
        @Field("email") email: String?,
        @Query("locale") locale: String?
    ): TahLiveLeadResponseModel

    /**
     * sendPopOtpVerification posts to the same path, and only the result type differs.
     */
    @POST("/api/v1/cl_pop/otp")
    public suspend fun sendPopContactOtp(
        @Query(value = "query_string") query: String?
    ): ResendOtpResponse

    /**
     * Same POST as sendPopContactOtp, decoded as VerifyOtpResponse.
     */
    @POST("/api/v1/cl_pop/otp")
    public suspend fun sendPopOtpVerification(
        @Query(value = "query_string") query: String?
    ): VerifyOtpResponse

    /**
     * The value passed as queryMap is sent as the single query parameter. getPreSignedUrl with
     * three arguments is the same request.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v1/common/gateway")
    public suspend fun getPreSignedUploadUrl(
        @Header("X-CL-Auth-Token") reqHeaders: String?,
        @Header("x-cl-email") xClEmail: String?,
        @Query(value = "query") queryMap: String?
    ): Response<PreSignedModel>

    /**
     * Multipart POST: the file is one part and the map supplies query parameters via toString. The
     * ResponseBody comes back unparsed after Retrofit has buffered it.
     */
    @POST("/api/v1/cl_pop/upload_pan_image")
    @Multipart
    public suspend fun uploadPopPanImage(
        @QueryMap params: HashMap<String, Any>,
        @Part file: MultipartBody.Part
    ): ResponseBody

    /**
     * POST with an empty body. txnid and email_id are omitted when null.
     */
    @POST("/api/v1/cl_pop/payu/status?")
    public suspend fun getPayuStatus(
        @Query(value = "txnid") txnid: String?,
        @Query(value = "email_id") emailId: String?
    ): PopPaymentStatusMainModel

    /**
     * locale is required.
     */
    @GET("/api/v1/common/sizer_guide")
    public suspend fun getSizeGuide(@Query(value = "locale") locale: String): SizeGuideModel

    // ---- Endpoints the repositories call under these names. Each sends the request of the
    // ---- endpoint with the same path above, with the parameters and result type its callers use.

    @GET("api/v3/listing?")
    suspend fun getListingByFilterIds(
        @QueryMap params: HashMap<String, Any>?,
        @Query("filter[]") filters: ArrayList<Int>?
    ): Response<ListingDataModel>

    /**
     * A null map makes Retrofit throw, while a null or empty id list just sends no location_id[].
     */
    @GET("api/v3/listing?")
    suspend fun getListingByLocationIds(
        @QueryMap params: HashMap<String, Any>?,
        @Query("location_id[]") locationIds: ArrayList<Int>?
    ): Response<ListingDataModel>

    /**
     * filter[] values go before location_id[] values. Each list is skipped when null.
     */
    @GET("api/v3/listing?")
    suspend fun getListingByFilterAndLocationIds(
        @QueryMap params: HashMap<String, Any>?,
        @Query("filter[]") filters: ArrayList<Int>?,
        @Query("location_id[]") locationIds: ArrayList<Int>?
    ): Response<ListingDataModel>

    /**
     * A null search_text is left out, so the request then carries only the map.
     */
    @GET("/api/v3/listing/search_result?")
    suspend fun getFilteredListing(
        @QueryMap params: HashMap<String, Any>?,
        @Query("search_text") searchText: String?
    ): Response<ListingDataModel>

    /**
     * The map is sent first, then the filter[] values, then search_text.
     */
    @GET("/api/v3/listing/search_result?")
    suspend fun getFilteredListingByFilterIds(
        @QueryMap params: HashMap<String, Any>?,
        @Query("filter[]") filters: ArrayList<Int>?,
        @Query("search_text") searchText: String?
    ): Response<ListingDataModel>

    /**
     * Same order as the search method above, with location_id[] values between the filters and the
     * text.
     */
    @GET("/api/v3/listing/search_result?")
    suspend fun getFilteredListingByFilterAndLocationIds(
        @QueryMap params: HashMap<String, Any>?,
        @Query("filter[]") filters: ArrayList<Int>?,
        @Query("location_id[]") locationIds: ArrayList<Int>?,
        @Query("search_text") searchText: String?
    ): Response<ListingDataModel>

    /**
     * A null pincode is omitted.
     */
    @GET("/api/v3/listing/get_stores")
    suspend fun getStoreForSelection(@Query("pincode") pincode: String?): Response<GetStoreForSelectionModel>

    /**
     * sku, pincode and size are each left out when null.
     */
    @GET("/api/v4/product/info/")
    suspend fun getStoreCardsAndPincodeFeatures(
        @Query("sku") sku: String?,
        @Query("pincode") pincode: String?,
        @Query("size") size: String?
    ): Response<StoreCardsAndPincodeFeatuesModel>

    /**
     * Values are typed nullable, but Retrofit throws on a null value inside a query map, so
     * entries must be filtered before the call.
     */
    @GET("/api/v4/product/info/")
    suspend fun getProductStoreCardsAndPincodeFeatures(
        @QueryMap params: Map<String, String?>,
        @Query("sort_by_availability") sortByAvailability: Boolean
    ): Response<StoreCardsAndPincodeFeatuesModel>

    /**
     * Same request as getProductStoreCardsAndPincodeFeatures. For a completed call Retrofit still
     * returns a Response object, even though the signature allows null.
     */
    @GET("/api/v4/product/info/")
    suspend fun getStoreCardsAndPincodeApi(
        @QueryMap params: Map<String, String?>,
        @Query("sort_by_availability") sortByAvailability: Boolean
    ): Response<StoreCardsAndPincodeFeatuesModel?>?

    /** The contact details saved for the pincode's store form. */
    @GET("/api/v1/product/contact_details")
    suspend fun getAutoPopulateContactDetailFields(@Query("pincode") pincode: String): Response<AutoPopulateContactDetailFieldsModel>

    /**
     * The same contact details for the size guide form, named by its app header. The tag only
     * tells this form apart from the one above; it is not sent.
     */
    @GET("/api/v1/product/contact_details")
    suspend fun getAutoPopulateContactDetailFields(
        @Header("X-CL-App") headerApp: String?,
        @Tag form: String = "size_guide"
    ): AutoPopulateContactDetailFieldsModel

    /**
     * Values must be non-null at run time despite the map's type.
     */
    @GET("/api/v4/product/similar/")
    suspend fun getSimilarItems(@QueryMap params: Map<String, String?>): Response<SimilarItemModel>

    /**
     * Same GET as getCustomize.
     */
    @GET("/api/v4/product/customize")
    suspend fun getCustomized(@QueryMap params: Map<String, String?>): Response<CustomizeModel?>

    /**
     * Same GET as getProductDetails, except that a null token omits the auth header.
     */
    @GET("/api/v4/product/")
    suspend fun getPdVariants(
        @Header("X-CL-Auth-Token") authToken: String?,
        @QueryMap params: Map<String, String?>
    ): Response<BaseProductModel?>

    /**
     * A null sku is left out of the query.
     */
    @GET("/api/v4/product/more/")
    suspend fun getMoreProductParaAPI(@Query("sku") sku: String?): Response<MoreProductsModel?>

    /**
     * Sends name, contact and product id fields instead of notifyProduct's device type and sku.
     * Nulls are left out of the form.
     */
    @FormUrlEncoded
    @POST("/api/v1/product/notify")
    suspend fun notifyMe(
        @Field("first_name") firstName: String?,
        @Field("last_name") lastName: String?,
        @Field("email") email: String?,
        @Field("phone") phone: String?,
        @Field("product_id") productId: String?
    ): Response<NotifyModel?>

    /**
     * Same POST as createNewCartRaw, with a nullable locale.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v1/cart/")
    suspend fun getNewCartId(@Query("locale") locale: String?): Response<NewCartIdModel?>

    /** A new wishlist id, as the raw body. */
    @POST("/api/v1/wishlist")
    suspend fun fetchGuestCartId(): Response<String>

    /**
     * The customer id goes as the customerid query on a POST with an empty body, and the token is
     * optional.
     */
    @POST("/api/v1/cart/")
    suspend fun getCustomerCartId(
        @Query("customerid") customerId: String?,
        @Header("X-CL-Auth-Token") authToken: String?
    ): CartIdModel

    /**
     * Guest form with guest_wishlist_id in place of customerid.
     */
    @POST("/api/v1/cart/")
    suspend fun getGuestCartId(
        @Query("guest_wishlist_id") guestWishlistId: String?,
        @Header("X-CL-Auth-Token") authToken: String?
    ): CartIdModel

    /**
     * A null cartId throws because path values cannot be null. A null map or a null value inside
     * it is rejected too.
     */
    @FormUrlEncoded
    @POST("/api/v1/cart/{cart_id}/item")
    suspend fun updateCart(
        @Path(value = "cart_id") cartId: String?,
        @Field("sku") sku: String,
        @FieldMap params: Map<String, String?>?
    ): Response<CartInfoModel?>

    /**
     * Same POST as changeCartCurrency.
     */
    @POST("/api/v2/cart/{cartId}/change_currency")
    suspend fun updateCartLocale(@Path("cartId") cartId: String, @Query("locale") locale: String): CartInfoModel

    /**
     * Same GET as getTahPopupV4, with a nullable result type.
     */
    @GET("/api/v4/tah/popup_info")
    suspend fun getCartInfoByUser(@QueryMap params: Map<String, String?>): Response<com.symelix.android.mvvm.tah.tahCart.model.TahCartModel?>

    /**
     * Same GET again, kept under another name.
     */
    @GET("/api/v4/tah/popup_info")
    suspend fun getTahCartForProduct(@QueryMap params: Map<String, String?>): Response<com.symelix.android.mvvm.tah.tahCart.model.TahCartModel>

    /**
     * Each map value must actually be non-null, or Retrofit throws before sending.
     */
    @GET("/api/v4/tah/cart")
    suspend fun getTahCart(@QueryMap params: HashMap<String, String?>): Response<com.symelix.android.mvvm.tah.tahCart.model.TahCartModel>

    /**
     * Same cart GET decoded directly, throwing on an error status.
     */
    @GET("/api/v4/tah/cart")
    suspend fun getTahLandingCart(@QueryMap params: Map<String, String>): com.symelix.android.mvvm.tah.tahCart.model.TahCartModel

    /**
     * Same form POST as postTahCart. A null value in the map throws.
     */
    @FormUrlEncoded
    @POST("/api/v4/tah/cart")
    suspend fun addSession(@FieldMap params: Map<String, String?>): Response<com.symelix.android.mvvm.tah.tahCart.model.TahCartModel?>

    /** A new try-at-home session id, as the raw body. */
    @GET("/api/v4/tah/session")
    suspend fun getTahSessionId(): String

    /**
     * Same request as requestTahCallBack.
     */
    @POST("/api/v4/tah/call_back_request")
    suspend fun requestTahCallback(@QueryMap body: Map<String, String>): RequestDetailsModel

    /**
     * Same GET as getTahLanding.
     */
    @GET("/api/v2/tah/")
    suspend fun getTahLandingPage(): TAHLandingPageModel

    /**
     * A null session id leaves session_id out of the query.
     */
    @GET("/api/v4/tah/get_slots")
    suspend fun getSlots(@Query("session_id") sessionId: String?, @Query("slots_for") slotsFor: String): TAHSlotsResponse

    /**
     * Same config request as getTahCheckoutConfig.
     */
    @GET("/api/v1/common/common_config?key=tah_checkout_config_v2")
    suspend fun getCommonConfig(): Response<TAHCommonConfigResponse>

    /**
     * No token parameter, so this declaration sends no auth header of its own.
     */
    @GET("api/v3/user/customer_info")
    suspend fun getLoggedInUser(): Response<CustomerInfoResponseModel>

    /**
     * Sends mobile_number and slot_id where submitTahBooking uses mobile_no and
     * appointment_time_slot_id. Nulls are omitted.
     */
    @POST("/api/v4/tah/submit")
    suspend fun updateAppointment(
        @Query("session_id") sessionId: String?,
        @Query("customer_name") customerName: String?,
        @Query("customer_email") customerEmail: String?,
        @Query("mobile_number") mobileNumber: String?,
        @Query("address") address: String?,
        @Query("appointment_date") date: String?,
        @Query("slot_id") slot: Int?
    ): StatusWrapper

    /**
     * Each bookedFor entry becomes a booked_for[] parameter. The slot is sent as text in slot_id,
     * and quantity is dropped when null.
     */
    @POST("/api/v4/tah/submit")
    suspend fun confirmBooking(
        @Query("session_id") sessionId: String?,
        @Query("customer_email") customerEmail: String?,
        @Query("customer_name") customerName: String?,
        @Query("mobile_number") mobileNumber: String?,
        @Query("isd_code") isdCode: String?,
        @Query("appointment_date") date: String?,
        @Query("slot_id") slot: String?,
        @Query("address") address: String?,
        @Query("quantity") quantity: Int?,
        @Query("booked_for[]") bookedFor: ArrayList<String>?
    ): ResConfirmBooking

    /**
     * Same send_otp POST, with isd_code added and customer_name placed before the contact number.
     */
    @POST("/api/v4/tah/send_otp")
    suspend fun getAppointmentPage(
        @Query("session_id") sessionId: String?,
        @Query("customer_email") customerEmail: String?,
        @Query("customer_name") customerName: String?,
        @Query("customer_contact_no") customerContactNo: String?,
        @Query("isd_code") isdCode: String?
    ): AppointmentPage

    /**
     * Same names as sendTahOtp, each optional.
     */
    @POST("/api/v4/tah/send_otp")
    suspend fun getAppointmentSlots(
        @Query("session_id") sessionId: String?,
        @Query("customer_email") customerEmail: String?,
        @Query("customer_contact_no") customerContactNo: String?,
        @Query("customer_name") customerName: String?
    ): AppointmentPage

    /**
     * Same PUT as updateTahSession. A null map or a null value in it throws.
     */
    @FormUrlEncoded
    @PUT("/api/v4/tah")
    suspend fun saveBookingDetails(
        @Field("session_id") sessionId: String?,
        @FieldMap details: Map<String, String?>?
    ): StatusWrapper

    /**
     * Form PUT with session_id and reason, each omitted when null.
     */
    @FormUrlEncoded
    @PUT("/api/v4/tah/cancel")
    suspend fun cancelBooking(@Field("session_id") sessionId: String?, @Field("reason") reason: String?): StatusWrapper

    /**
     * Same request as sendOtpEmail.
     */
    @POST("/api/v1/user/send_otp.json")
    suspend fun sendOtp(@Query("email") email: String?, @Query("otp_type") otpType: String?): Response<SendOtpResponse>

    /**
     * Same request as sendOtpMobileWithEmail.
     */
    @POST("/api/v1/user/send_otp.json")
    suspend fun sendOtpWithDetails(
        @Header("x-cl-email") email: String?,
        @Query("mobile") mobileNumber: String?,
        @Query("otp_type") otpType: String?,
        @Query("isd_code") isdCode: String?
    ): Response<SendOtpResponse>

    /**
     * No otp_type is sent, unlike verifyOtpWithEmail.
     */
    @POST("/api/v1/user/verify_otp.json")
    suspend fun verifyOtp(
        @Query("mobile") mobileNumber: String?,
        @Query("isd_code") isdCode: String?,
        @Query("otp") otp: String?,
        @Header("x-cl-email") email: String?
    ): Response<LoginDataModel>

    /**
     * Same gateway POST as getUserExistence, with a nullable token.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v1/common/gateway")
    suspend fun userExistence(@Header("X-CL-Auth-Token") authToken: String?, @Query("query") query: String?): Response<UserExistResponse>

    /**
     * Same request as updateProfileGateway.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v1/common/gateway")
    suspend fun updateProfile(@Header("X-CL-Auth-Token") authToken: String?, @Query("query") query: String?): Response<ProfileUpdateResponse>

    /**
     * The map becomes the request body through the converter, with the email as an optional
     * header.
     */
    @POST("/api/v1/user/profile_merge.json")
    suspend fun updateProfileMerge(@Header("X-CL-EMAIL") email: String?, @Body body: HashMap<String, Any?>): Response<LoginDataModel>

    /**
     * Same request as getProfileUpdateConfig.
     */
    @GET("/api/v1/common/common_config?key=myaccount_profile_update")
    suspend fun getEditProfileConfig(): Response<EditProfileStrapiModel>

    /**
     * Same config request as getAlibabaAppConfig.
     */
    @GET("/api/v1/common/common_config?key=alibaba-app-config")
    suspend fun getLoginResponse(): Response<LoginResponseModel>

    /**
     * Same request as getOnboardingConfig.
     */
    @GET("/api/v1/common/common_config?key=apps-user-on-boarding")
    suspend fun getOnBoardingInfo(): Response<OnBoardingInfo>

    /**
     * Same path as getUserState, decoded directly, so an error status throws.
     */
    @GET("/api/v1/user/state?")
    suspend fun checkUserAuth(@Header("X-CL-Auth-Token") authToken: String?): StatusWrapperDataModel

    /**
     * GET with only the optional token header.
     */
    @GET("/api/v1/user/logout_status")
    suspend fun logoutUserStatus(@Header("X-CL-Auth-Token") authToken: String?): StatusWrapperModel

    /**
     * Same GET as getPrivacyPolicy.
     */
    @GET("/api/v1/privacy_policy")
    suspend fun getPrivacyPolicyPage(): PrivacyPolicyPageModel

    /**
     * Same GET as getStorePickupLanding.
     */
    @GET("/api/v2/storepickup/landing")
    suspend fun getStores(): ArrayList<StorePickUpWidgetModel>

    /**
     * The header value is passed through unchanged, and a null value leaves it out.
     */
    @GET("/api/v3/home/menu/new/")
    suspend fun getSideMenu(@Header("Cache-Control") cacheHeader: String?): MenuModel

    /**
     * Same GET as getEmiOptions with a non-null result type.
     */
    @GET("/api/v2/emi")
    suspend fun getDefaultEmiOptions(): EmiOptionsModel

    /**
     * Same dhuttu_gateway path as getPartialPaymentGateway, but it sends order_id and customer_id
     * instead of query_string, and no auth header.
     */
    @GET("/api/v2/order/dhuttu_gateway")
    suspend fun getPartialPayment(@Query("order_id") orderId: String?, @Query("customer_id") customerId: String?): Response<PartialPaymentResponse>

    /**
     * Same request as getReviewsData.
     */
    @GET("/api/v1/review/info?")
    suspend fun getReviews(@Query("query_string") queryString: String): Response<ReviewsDataModel>

    /**
     * Same request as getReviewInfoAuthEmail.
     */
    @GET("/api/v1/review/info")
    suspend fun checkUserReviewByResourceId(
        @Header("X-CL-Auth-Token") loginToken: String?,
        @Header("x-cl-email") email: String?,
        @Query("query_string") queryString: String?
    ): Response<WriteReviewData>

    /**
     * A null queryString leaves the query empty.
     */
    @GET("/api/v1/review/info")
    suspend fun getRatingToTags(@Query("query_string") queryString: String?): Response<WriteReviewData>

    /**
     * Same GET again, decoded as WriteReviewData.
     */
    @GET("/api/v1/review/info")
    suspend fun getReviewsSignedUrl(
        @Header("X-CL-Auth-Token") loginToken: String?,
        @Header("x-cl-email") email: String?,
        @Query("query_string") queryString: String?
    ): Response<WriteReviewData>

    /**
     * Same POST as saveReview.
     */
    @POST("/api/v1/review/save")
    suspend fun createReviewRating(
        @Header("X-CL-Auth-Token") loginToken: String?,
        @Header("x-cl-email") email: String?,
        @Query("query_string") queryString: String?
    ): Response<WriteReviewData>

    /**
     * The RequestBody's own media type is sent, since there is no override.
     */
    @PUT
    suspend fun uploadReviewImage(@Url presignedUrl: String, @Body body: RequestBody): Response<Unit>

    /**
     * Same bare PUT as uploadFileByUrl.
     */
    @PUT
    suspend fun uploadToPreSignedUrl(@Url presignedUrl: String, @Body body: RequestBody): Response<Unit>

    /** The file goes to the presigned URL; filePath names it in the upload's content type. */
    @PUT
    suspend fun uploadVideo(@Url uploadFileUrl: String, @Header("x-file-path") filePath: String, @Body body: RequestBody): Response<Unit>

    /**
     * Same GET as getGiftWidgetMessage.
     */
    @GET("/api/v3/cart/gift_widget_message?version=11&source=Mobile App - Android")
    suspend fun getMakeItSpecial(@Header("X-CL-Auth-Token") loginToken: String?): Response<MakeItSpecialModels>

    /**
     * POST to the gift widget path with the video URL in the query.
     */
    @POST("/api/v3/cart/gift_widget_message?version=11&source=Mobile App - Android")
    suspend fun updateMakeItSpecial(@Header("X-CL-Auth-Token") loginToken: String?, @Query("gift_video_url") url: String?): Response<MakeItSpecialModels>

    /**
     * Single-argument overload. The call site's argument count picks it over the gateway overload
     * below.
     */
    @GET("/api/v3/cart/get_presigned_url_gift_video")
    suspend fun getPreSignedUrl(@Header("X-CL-Auth-Token") loginToken: String?): Response<PreSignedUrlRootModel>

    /**
     * Adds file_name to the same GET, omitted when null.
     */
    @GET("/api/v3/cart/get_presigned_url_gift_video")
    suspend fun getPreSignedUrlForFile(@Header("X-CL-Auth-Token") loginToken: String?, @Query("file_name") fileName: String?): Response<PreSignedUrlRootModel>

    /**
     * Sends video_id and gift_video_url, each omitted when null.
     */
    @POST("/api/v3/cart/add_gift_video_url")
    suspend fun updateGiftVideoUrl(
        @Header("X-CL-Auth-Token") loginToken: String?,
        @Query("video_id") videoId: String?,
        @Query("gift_video_url") giftVideoUrl: String?
    ): Response<AddVideoUrlModel>

    /**
     * The value named customerId goes out as the auth-token header and the one named customerToken
     * as x-cl-email.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v1/common/gateway")
    suspend fun getPreSignedUrl(
        @Header("X-CL-Auth-Token") customerId: String?,
        @Header("x-cl-email") customerToken: String?,
        @Query("query") query: String?
    ): Response<PreSignedModel>

    /**
     * Same gateway POST decoded as SymelixMomentsModel, with the same header mapping as
     * getPreSignedUrl.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v1/common/gateway")
    suspend fun getScannedProductMoments(
        @Header("X-CL-Auth-Token") customerId: String?,
        @Header("x-cl-email") customerToken: String?,
        @Query("query") query: String?
    ): Response<SymelixMomentsModel>

    /**
     * Same request as getVisualSearch.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v1/common/gateway")
    suspend fun visualProductSearch(@Query("query") query: String): Response<VisualSearchModel>

    /**
     * The value named imageUrl is sent as coordinates.
     */
    @GET("/api/v1/result")
    suspend fun getSegmentation(@Query("coordinates") imageUrl: String?, @Query("image_name") imageName: String?): Response<SegmentationModel>

    /** The second brand's landing data as raw JSON. */
    @GET("/api/v2/shayawidget")
    suspend fun getShayaData(): String

    /**
     * Same GET as getProductMsData.
     */
    @GET("/productms")
    suspend fun getFilterListing(@Query("query") query: String?): FilterListingModel

    /**
     * The addToWishlist overloads differ in map type and the tag. Kotlin picks one from the
     * argument types at the call site, and that choice alone decides the result type. This
     * overload returns the Response.
     */
    @FormUrlEncoded
    @POST("/api/v1/wishlist/products/")
    suspend fun addToWishlist(@FieldMap params: HashMap<String, String?>): Response<WishlistResult>

    /** The try-at-home form; the tag only tells it apart from the one above and is not sent. */
    @FormUrlEncoded
    @POST("/api/v1/wishlist/products/")
    suspend fun addToWishlist(@FieldMap params: HashMap<String, String>, @Tag form: String = "tah"): ApiErrorResponse

    /**
     * Overload for a read-only Map, decoded as WishListAddOrDelete.
     */
    @FormUrlEncoded
    @POST("/api/v1/wishlist/products/")
    suspend fun addToWishlist(@FieldMap params: Map<String, String?>): WishListAddOrDelete

    /**
     * The HashMap overload keeps the Response, and the Map overload below decodes directly.
     */
    @DELETE("/api/v1/wishlist/")
    suspend fun removeFromWishlist(@QueryMap params: HashMap<String, String?>): Response<WishlistResult>

    @DELETE("/api/v1/wishlist/")
    suspend fun removeFromWishlist(@QueryMap params: Map<String, String?>): WishListAddOrDelete

    /** The wishlist page's removal of a design (also once it is moved to the cart). */
    @DELETE("/api/v1/wishlist/")
    suspend fun updateWishlist(@QueryMap params: Map<String, String>): WishlistResult

    /**
     * Same form POST as addWishlistProductsList. A null value in the map throws.
     */
    @FormUrlEncoded
    @POST("/api/v1/wishlist/products/")
    suspend fun isTahWlEnabledNew(@FieldMap params: Map<String, String?>): Response<WishlistResult?>

    /**
     * Same form POST decoded as ApiErrorResponse.
     */
    @FormUrlEncoded
    @POST("/api/v1/wishlist/products/")
    suspend fun getUserCartTah(@FieldMap params: Map<String, String?>): Response<ApiErrorResponse?>

    /** The scanner's server token as the raw body. */
    @GET("/api/v1/barcode/token")
    suspend fun getServerToken(): String

    /**
     * Whatever pageIndex holds is sent as offset and pageSize as limit; for example, 0 and 10 give
     * offset=0&limit=10. Null headers and ids are omitted.
     */
    @GET("/api/v1/barcode/scan_list/")
    suspend fun getScanHistory(
        @Header("X-CL-Auth-Token") token: String?,
        @Header("x-s2s-token") s2sToken: String?,
        @Query("offset") pageIndex: Int,
        @Query("limit") pageSize: Int,
        @Query("customer_id") customerId: String?,
        @Query("session_id") sessionId: String?
    ): Response<GetScanHistoryResponseData>

    /**
     * The barcode fields go as a form, and both token headers are optional.
     */
    @FormUrlEncoded
    @POST("/api/v1/barcode/scan")
    suspend fun scanBarcode(
        @Header("X-CL-Auth-Token") token: String?,
        @Header("x-s2s-token") s2sToken: String?,
        @Field("barcode_id") barcodeId: String?,
        @Field("customer_id") customerId: String?,
        @Field("device_id") deviceId: String?
    ): Response<ScanBarcodeResponseData>

    /**
     * Same GET as getEncircleTerms.
     */
    @GET("api/v1/encircle/terms_and_conditions?version=9&source=Mobile App - Android")
    suspend fun getEncircleTermsConditions(): EncircleTermsConditionsResponse

    /**
     * Same POST as sendFeedback. The value named orderId is sent in the query field.
     */
    @FormUrlEncoded
    @POST("feedbackms")
    suspend fun getThankYouFeedback(@Field("query") orderId: String): ThankYouFeedBackModel

    /**
     * Same POST as sendFeedbackMap.
     */
    @FormUrlEncoded
    @POST("feedbackms")
    suspend fun getFormMap(@Field("query") id: String): HashMap<String, Any>

    /**
     * Same request as registerEncircle.
     */
    @FormUrlEncoded
    @POST("api/v1/encircle/register?version=1")
    suspend fun registerEncircleMember(
        @Field("mobile_number") mobileNumber: String,
        @Field("first_name") firstName: String,
        @Field("salutation") salutation: String,
        @Field("email_id") emailId: String,
        @Field("order_id") orderId: String
    ): EncircleRegisterResponse

    /**
     * The value named transactionId is sent as order_id.
     */
    @FormUrlEncoded
    @POST("api/v1/encircle/enroll_member?version=1")
    suspend fun enrollEncircleMember(@Field("cl_member_id") memberId: String, @Field("order_id") transactionId: String): EncircleEnrollMember

    /**
     * Token header only, omitted when null.
     */
    @GET("api/v1/product/ringsizer_form/otp_page")
    suspend fun getOtpPage(@Header("X-CL-Auth-Token") headerToken: String?): OtpPageModel

    /**
     * The value named headerApp is sent as X-CL-Auth-Token.
     */
    @POST("api/v1/product/ringsizer_form/send_otp")
    suspend fun requestOtpPage(@Header("X-CL-Auth-Token") headerApp: String?, @Query("mobile_number") phone: String?): OtpPageModel

    /**
     * A different field set from submitRingSizerForm on the same path, each omitted when null.
     */
    @POST("/api/v1/product/ringsizer_form")
    suspend fun postRingSizerForm(
        @Query("first_name") name: String?,
        @Query("mobile_no") phone: String?,
        @Query("page_type") pageType: String?,
        @Query("page_link_type") pageLinkType: String?,
        @Query("country_id") countryId: String?,
        @Query("shape_type") shapeType: String?,
        @Query("size") size: String?,
        @Query("product_id") productId: String?,
        @Query("handle") handle: String?
    ): RingSizerFormModel

    /**
     * Same POST as registerPopGuestUser, with nullable fields left out of the form.
     */
    @POST("/api/v1/cl_pop/register_guest_user")
    @FormUrlEncoded
    suspend fun sendContactDetails(
        @Field("customer_name") customerName: String?,
        @Field("email") email: String?,
        @Field("phone_number") phoneNumber: String?
    ): Any

    /**
     * Same multipart upload as uploadPopPanImage. Map values are still turned into text with
     * toString, and a null value in the map throws.
     */
    @POST("/api/v1/cl_pop/upload_pan_image")
    @Multipart
    suspend fun uploadPanImage(@QueryMap params: HashMap<String, Any?>, @Part file: MultipartBody.Part?): ResponseBody

    /**
     * Both ids are required query parameters.
     */
    @GET("/api/v1/order/pg_status")
    suspend fun checkStatus(@Query("order_id") orderId: String, @Query("transaction_id") transactionId: String): Response<StatusWrapper>
}
