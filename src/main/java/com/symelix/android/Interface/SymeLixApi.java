/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method's annotations fix the
 * verb, the path and any fixed query string, and its parameters fill headers, path segments, query
 * values or form fields. Calling a method only builds a Call, which sends nothing until it is
 * executed or enqueued, and each Call runs once. The reply is parsed into the declared type by the
 * Retrofit instance's converter. Paths with a leading slash resolve from the base URL's host root,
 * and the rest resolve under the base URL's own path. Several methods share one endpoint and
 * differ only in which parameters they send.
 */
package com.symelix.android.Interface;

import com.symelix.android.Gifting.steppers.StepperData;
import com.symelix.android.models.BranchModel;
import com.symelix.android.models.ClaimGiftModel.CommonClaimGiftCardModel;
import com.symelix.android.models.ClaimGiftModel.Status;
import com.symelix.android.models.Coupons.CartCouponModel;
import com.symelix.android.models.CustomizationLandingModel.CustomizationResponse;
import com.symelix.android.models.CustomizationLandingModel.PresignedUrlResponse;
import com.symelix.android.models.CustomizationLandingModel.SearchProductResponse;
import com.symelix.android.models.DistinctIdModel;
import com.symelix.android.models.DropAHintPostDataCallbackModel;
import com.symelix.android.models.GiftCardModel.GiftCardAPIModel;
import com.symelix.android.models.GoldExchangeModel.GoldExchangeLandingModel;
import com.symelix.android.models.LandingPageModel.EarringsLandingPageModel;
import com.symelix.android.models.LandingPageModel.EncircleLandingPage.EncircleLandingPageWidget;
import com.symelix.android.models.LandingPageModel.PrivacyPolicyPageResponse;
import com.symelix.android.models.LinkConverterModel;
import com.symelix.android.models.MenuModel.MenuModel;
import com.symelix.android.models.MyOffersStatusModel;
import com.symelix.android.models.MyOrdersModel.OrderActionStatusModel;
import com.symelix.android.models.MyOrdersModel.OrdersModel;
import com.symelix.android.models.NewHomePageModel.ConfigModel;
import com.symelix.android.models.NewHomePageModel.SurveyModel;
import com.symelix.android.models.ProductDetailModel.DynamicInventoryTnCModel;
import com.symelix.android.models.ProductDetailModel.NotifyModel;
import com.symelix.android.models.ProductDetailModel.PincodeFeaturesModel;
import com.symelix.android.models.ProductDetailModel.ProductDetailModel;
import com.symelix.android.models.ProductDetailModel.SimilarProductModel;
import com.symelix.android.models.ProductDetailModel.TestimonialModel;
import com.symelix.android.models.ProductDetailModel.VariantDataModel;
import com.symelix.android.models.ProductListingModel.ProductItemEddorTahModel;
import com.symelix.android.models.ProductListingModel.ProductListModel;
import com.symelix.android.models.ProductOfTheModels.ProductOfTheModel;
import com.symelix.android.models.ReorderModel.ReorderModel;
import com.symelix.android.models.TahCart.TahCartModel;
import com.symelix.android.models.TahSubCityModel;
import com.symelix.android.models.UserModel.NewAddressBookModel;
import com.symelix.android.models.UserModel.TwoDaysDeliveryModel;
import com.symelix.android.models.cartModel.CartIdModel;
import com.symelix.android.models.cartModel.CartInfoModel;
import com.symelix.android.models.cartModel.CartModel;
import com.symelix.android.models.cartModel.CustomizationPostResponse;
import com.symelix.android.models.cartModel.EncircleTermsConditionsResponse;
import com.symelix.android.models.cartModel.EncircleValidateCustomerResponse;
import com.symelix.android.models.cartModel.EncircleValidateOtpResponse;
import com.symelix.android.models.cartModel.OrderDetailsModel;
import com.symelix.android.models.cartModel.StatusModel;
import com.symelix.android.mvvm.loginFeature.model.LoginResponseModel;
import com.symelix.android.mvvm.loginFeature.model.apimodel.FetchDuplicateProfileModel;
import com.symelix.android.mvvm.loginFeature.model.apimodel.ISDCodesResponseModel;
import com.symelix.android.mvvm.loginFeature.model.apimodel.UserDetailsCheckoutModel;
import com.symelix.android.mvvm.product.store.model.AvailableStoresResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface SymeLixApi {

    /**
     * There is no body parameter, so an empty body is POSTed. The token and email go as headers,
     * and the content goes in the query value named query.
     */
    @POST("/api/v1/common/gateway?")
    Call<UserDetailsCheckoutModel> callGateway(

            @Header("X-CL-Auth-Token") String xclAuthToken,
            @Header("X-CL-EMAIL") String xclEmail,
            @Query("query") String query
    );


    /**
     * The version=1 pair is fixed in the path, and the caller adds nothing.
     */
    @GET("/api/v1/giftcard/list?version=1")
    Call<GiftCardAPIModel> getGiftCards();

    /**
     * This is a form-encoded PUT. qty and size go in the body, cart_id and item_id are
     * percent-encoded into the path, and locale follows the fixed version and source pair. item_id
     * is a String here but an int in removeCartItem.
     */
    @FormUrlEncoded
    @PUT("/api/v1/cart/{cart_id}/item/{item_id}?version=9&source=Mobile App - Android")
    Call<CartInfoModel> updateCartItem(@Header("X-CL-Auth-Token")
                                            String xclAuthToken,
                                    @Path("cart_id")
                                            String cart_id,
                                    @Path("item_id")
                                            String item_id,@Field("qty")
                                            String qty,
                                    @Field("size")
                                            String size,
                                    @Query("locale")
                                            String locale);

    /**
     * All four values go in the form body. A null token drops the header entirely instead of
     * sending it empty.
     */
    @FormUrlEncoded
    @POST("/api/v1/lua/users/password/")
    Call<Status> changePassword(
            @Header("X-CL-Auth-Token") String xclAuthToken,
            @Field("email") String email,
            @Field("old_password") String oldPassword,
            @Field("password") String password,
            @Field("confirm_password") String confirmPassword);

    /**
     * Each map value is turned into text with toString. The list adds one inventory_location_ids[]
     * pair per element, so ids 3 and 7 give inventory_location_ids[]=3&inventory_location_ids[]=7,
     * and an empty list adds none.
     */
    @GET("/api/v2/listing/")
    Call<ProductListModel> getProductListingWithFilters(@QueryMap Map<String, Object> occasionsList,
                                                             @Query("pincode") String pincode,
                                                             @Query("inventory_location_ids[]") ArrayList<Integer> inventory_location_ids,
                                                             @Query("locale") String locale);

    /**
     * The guest id and sku are sent as form fields. addToWishlistForCustomer adds customerid to
     * the same POST.
     */
    @FormUrlEncoded
    @POST("/api/v1/wishlist/products/")
    Call<HashMap<String, String>> addToWishlist(@Field("guest_wishlist_id") String id,
                                                     @Field("sku") String sku);

    /**
     * This shares its path with getCustomizationSettings. A null email makes the two requests
     * identical.
     */
    @GET("/api/v2/customization/product_config")
    Call<com.symelix.android.models.CustomizationLandingModel.CustomizationResponse> getCustomizationConfig(@Query("email") String email);

    /**
     * This is like getProductListingWithFilters without the pincode, and the id list repeats once
     * per element.
     */
    @GET("/api/v2/listing/")
    Call<ProductListModel> getProductListingByInventory(@QueryMap Map<String, Object> occasionsList,
                                                             @Query("inventory_location_ids[]") ArrayList<Integer> inventory_location_ids,
                                                             @Query("locale") String locale);


    /**
     * This sends string-only filters and no inventory ids.
     */
    @GET("/api/v2/listing/")
    Call<ProductListModel> getProductListingByFilters(@QueryMap Map<String, String> occasionsList,
                                                           @Query("locale") String locale);

    /**
     * The map's entries follow the trailing question mark as query pairs, and integer ids come
     * back.
     */
    @GET("/api/v3/listing/convert_filters?")
    Call<ArrayList<Integer>> convertFilters(@QueryMap HashMap<String, String> occasionsList);

    /**
     * Retrofit percent-encodes the link value, so callers pass it unencoded.
     */
    @GET("/api/v1/lua/links/convert/?")
    Call<LinkConverterModel> convertLink(@Query("link") String link);

    @GET("/api/v3/home/menu/new/")
    Call<MenuModel> getMenu(@Query("locale") String locale);

    /**
     * sku is the only form field. The option map goes into the URL query rather than the body, so
     * the options and locale both appear there.
     */
    @FormUrlEncoded
    @POST("/api/v1/cart/{cart_id}/item")
    Call<CartInfoModel> addCartItemWithOptions(@Path("cart_id")
                                                    String cart_id,
                                            @Field("sku")
                                                    String sku,
                                            @QueryMap
                                                    Map<String, String> productOption,
                                            @Query("locale")
                                                    String locale);

    /**
     * version comes from the caller here rather than being fixed in the path.
     * getProductDetailWithPincode sends the same request plus pincode.
     */
    @GET("/api/v1/product/")
    Call<ProductDetailModel> getProductDetail(
            @Header("X-CL-Auth-Token") String xclAuthToken,
            @Query("combined_sku") String sku,
            @Query("device_type") String deviceType,
            @Query("emi") String emi,
            @Query("related_searches") String related_searches,
            @Query("user_id") String userId,
            @Query("version") String version,
            @Query("locale") String locale
    );

    /**
     * edd_ref_date is passed through as text, in whatever format the caller gives.
     * getPincodeFeaturesByMap reaches the same path with a map it builds.
     */
    @GET("/api/v1/product/pincode_features/")
    Call<PincodeFeaturesModel> getPincodeFeatures(
            @Query("combined_sku") String sku,
            @Query("device_type") String deviceType,
            @Query("pincode") String pincode,
            @Query("edd_ref_date") String edd_ref_date,
            @Query("version") String version,
            @Query("locale") String locale
    );

    /**
     * The OTP is POSTed as a form field with the same email and phone that sendGiftCardOtp sends
     * as query values.
     */
    @FormUrlEncoded
    @POST("/api/v1/giftcard/giftcard_verify_otp?version=1")
    Call<CommonClaimGiftCardModel> verifyGiftCardOtp( @Field("otp") String otp,
                                                           @Field("email") String email,
                                                           @Field("phone") String phone);


    /**
     * With no leading slash, this path resolves under the base URL's path, not its host root.
     * hash_id is percent-encoded into the segment.
     */
    @GET("api/v1/order/{hash_id}?version=9&source=Mobile App - Android")
    Call<OrderDetailsModel> getOrderDetails(@Path("hash_id") String hash_id);

    /**
     * Both values are query parameters. A null one is left out rather than sent empty.
     */
    @GET("/api/v1/storeavailability/product_availability")
    Call<AvailableStoresResponse> getStoreAvailability(
            @Query("sku") String sku,
            @Query("pincode") String pincode
    );

    /**
     * getVariantDataWithPincode calls the same path and adds pincode.
     */
    @GET("/api/v1/product/customize/")
    Call<VariantDataModel> getVariantData(@Query("sku") String sku,
            @Query("device_type") String deviceType,
            @Query("locale") String locale);

    /**
     * There are twelve form fields, and null ones are left out of the body. postCustomization
     * posts to the same path with other field names, such as comments instead of message and
     * image_1 instead of image1.
     */
    @FormUrlEncoded
    @POST("/api/v1/customization")
    Call<CustomizationPostResponse> submitCustomization(
            @Field("name") String name,
            @Field("email") String email,
            @Field("mobile") String mobile,
            @Field("message") String message,
            @Field("customization_type") String customization_type,
            @Field("budget") String budget,
            @Field("source") String source,
            @Field("image1") String image1,
            @Field("image2") String image2,
            @Field("image3") String image3,
            @Field("customer_email") String customer_email,
            @Field("search_term") String search_term

    );

    /**
     * The coupon code goes in the body, and locale joins the fixed query pair. removeCartCoupon is
     * the DELETE on this path.
     */
    @FormUrlEncoded
    @POST("/api/v1/cart/{cart_id}/coupon?version=9&source=Mobile App - Android")
    Call<CartInfoModel> applyCartCoupon(@Path("cart_id") String cart_id,
                                             @Field("coupon_code") String coupon_code,
                                             @Query("locale") String locale);

    /**
     * A DELETE here has no body, so the guest id and sku travel as query values, unlike the form
     * fields of the add call.
     */
    @DELETE("/api/v1/wishlist/")
    Call<HashMap<String, String>> removeFromWishlist(@Query("guest_wishlist_id") String id,
                                                        @Query("sku") String sku);



    /**
     * cart_id is percent-encoded into the v3 path, and locale follows the fixed query pair.
     */
    @GET("/api/v3/cart/{cart_id}/reorder?version=9&source=Mobile App - Android")
    Call<ReorderModel> reorderCart(@Path("cart_id") String cart_id,@Query("locale")String locale);

    /**
     * The reply is read as a list of strings. submitTryAtHomeRequest POSTs to the same path.
     */
    @GET("/v2/try_at_home/")
    Call<ArrayList<String>> getTryAtHomeCities();

    /**
     * This is a relative path, so it resolves under the base URL's path. getDynamicInventoryTerms
     * sends the identical request.
     */
    @GET("api/v1/common/terms_and_conditions_for_delivery")
    Call<DynamicInventoryTnCModel> getDeliveryTerms();

    /**
     * This adds one SKU with no options. addCartItemWithOptions differs only by its QueryMap.
     */
    @FormUrlEncoded
    @POST("/api/v1/cart/{cart_id}/item")
    Call<CartInfoModel> addCartItem(@Path("cart_id")
                                         String cart_id,
                                     @Field("sku")
                                         String sku,
                                     @Query("locale")
                                         String locale);

    /**
     * The Java parameter cart_id fills the {order_id} segment, and email and action go in the
     * body. getOrders reads the same path with a GET.
     */
    @FormUrlEncoded
    @POST("/v3/orders/{order_id}/")
    Call<OrderActionStatusModel> performOrderAction(@Path("order_id") String cart_id,
                                                         @Field("email") String email,
                                                         @Field("action") String action);

    /**
     * customerid, the guest id and sku are all sent as form fields on the guest add path.
     */
    @FormUrlEncoded
    @POST("/api/v1/wishlist/products/")
    Call<HashMap<String, String>> addToWishlistForCustomer(@Field("customerid") String cid,
                                                                @Field("guest_wishlist_id") String id,
                                                                @Field("sku") String sku);

    /**
     * A null email or phone is left out, so one contact channel can be sent alone.
     */
    @FormUrlEncoded
    @POST("/api/v1/product/notify")
    Call<NotifyModel> requestStockNotification(@Field("device_type") String deviceType,
                                                    @Field("sku") String sku,
                                                    @Field("email") String email,
                                                    @Field("phone") String phone,
                                                    @Field("notification_type") String notificationType);

    @GET("/api/v2/men_gifting/wizards")
    Call<StepperData> getGiftingWizards();

    /**
     * There is no body parameter, so an empty body is POSTed. createCartJson posts to the same
     * path without a token header.
     */
    @POST("/api/v1/cart/")
    Call<CartIdModel> createCart(@Header("X-CL-Auth-Token") String xclAuthToken,
                                      @Query("locale") String locale);

    /**
     * products travels as a single string form value, like the other five fields.
     */
    @FormUrlEncoded
    @POST("/v2/try_at_home/")
    Call<String> submitTryAtHomeRequest(@Field("name") String name,
                                             @Field("email") String email,
                                             @Field("phone") String phone,
                                             @Field("city") String city,
                                             @Field("pincode") String pincode,
                                             @Field("products") String products);


    /**
     * There is no body parameter, so the POST goes out empty. Only the cart id and locale shape
     * it.
     */
    @POST("/api/v1/cart/{cartId}/change_currency")
    Call<CartInfoModel> changeCartCurrency(@Path("cartId") String cartId,
                                                    @Query("locale") String locale);

    @GET("/api/v1/encircle/landing?version=1")
    Call<List<EncircleLandingPageWidget>> getEncircleLanding();

    /**
     * session_id and pincode are sent in a form PUT. createTahCart and submitTahCart POST to the
     * /cart sub-path instead.
     */
    @FormUrlEncoded
    @PUT("/api/v4/tah")
    Call<TahCartModel> updateTahCart(@Field("session_id") String session_id,
                                          @Field("pincode") String pincode);

    @GET("/api/v1/testimonial/testimonials_by_pd/")
    Call<TestimonialModel> getTestimonials(@Query("sku") String sku);

    @GET("/api/v3/tah/tah_subcity")
    Call<TahSubCityModel> getTahSubCities(@Query("pincode") String pincode);

    /**
     * A null pincode makes this request identical to getVariantData.
     */
    @GET("/api/v1/product/customize/")
    Call<VariantDataModel> getVariantDataWithPincode(@Query("sku") String sku,
                                                            @Query("device_type") String deviceType,
                                                            @Query("pincode") String pincode,
                                                            @Query("locale") String locale);

    /**
     * The path fixes version=10, where most cart calls here fix 9. mode and email go in the body,
     * the token goes in a header and locale goes in the query.
     */
    @FormUrlEncoded
    @POST("/api/v2/cart/{cart_id}/customer?version=10&source=Mobile App - Android")
    Call<NewAddressBookModel> updateCartCustomer(
            @Header("X-CL-Auth-Token") String xclAuthToken,
            @Path("cart_id") String cart_id,
            @Field("mode") String mode,
            @Field("email") String email,
            @Query("locale") String locale);

    /**
     * This is a DELETE with no body. The cart id, the fixed pair and locale are all it sends.
     */
    @DELETE("/api/v1/cart/{cart_id}/coupon?version=9&source=Mobile App - Android")
    Call<CartInfoModel> removeCartCoupon(@Path("cart_id") String cart_id,
                                              @Query("locale") String locale);

    /**
     * There are no parameters at all, so an empty body is POSTed and the reply is taken as a
     * String.
     */
    @POST("/api/v1/wishlist/")
    Call<String> getWishlist();

    /**
     * This GET sends email and phone as query values. verifyGiftCardOtp posts them back as form
     * fields with the OTP.
     */
    @GET("/api/v1/giftcard/giftcard_send_otp?version=1")
    Call<CommonClaimGiftCardModel> sendGiftCardOtp(@Query("email") String email,
                                                        @Query("phone") String phone);

    /**
     * Three form fields go to a fixed v2 path, and the reply is read as a String.
     */
    @FormUrlEncoded
    @POST("/v2/58cf66561100003223c27e52")
    Call<String> submitContactForm(
            @Field("name") String name,
            @Field("phone") String phone,
            @Field("email") String email);

    /**
     * Every map entry becomes a query parameter on the path that performOrderAction posts to.
     */
    @GET("/v3/orders/{order_id}/")
    Call<OrdersModel> getOrders(@Path("order_id") String order_id,
                                             @QueryMap
                                                     Map<String, String> params);

    /**
     * The config is chosen by the fixed key in the path, and the caller passes nothing.
     */
    @GET("/api/v1/common/common_config?key=mobile-app-config")
    Call<ConfigModel> getAppConfig();

    /**
     * This goes the opposite way from convertFilters. Integer ids go out as repeated filter_keys
     * pairs after new_filter=false, and a string map comes back.
     */
    @GET("/api/v3/listing/convert_filters?new_filter=false")
    Call<HashMap<String, String>> convertFilterKeys(@Query("filter_keys") ArrayList<Integer> occasionsList);

    /**
     * The login token travels as a query value rather than a header. With a null token, the
     * request equals reportOrderPaymentFailure.
     */
    @FormUrlEncoded
    @POST("/api/v1/order/failure/{order_id}")
    Call<StatusModel> reportPaymentFailure(
            @Field("payment_method") String paymentMethod,
            @Path("order_id") String orderId,
            @Query("token") String loginToken
    );

    /**
     * This is getProductDetail plus pincode. Each argument maps to one query value, and nulls are
     * left out.
     */
    @GET("/api/v1/product/")
    Call<ProductDetailModel> getProductDetailWithPincode(
            @Header("X-CL-Auth-Token") String xclAuthToken,
            @Query("combined_sku") String sku,
            @Query("device_type") String deviceType,
            @Query("pincode") String pincode,
            @Query("emi") String emi,
            @Query("related_searches") String related_searches,
            @Query("user_id") String userId,
            @Query("version") String version,
            @Query("locale") String locale
    );

    /**
     * sender_mobile, message and locale go in the URL query, and the rest are form fields. The
     * Integer and Boolean fields are sent as their text, for example denomination=500 and
     * physical=true.
     */
    @FormUrlEncoded
    @POST("/api/v1/cart/{cart_uuid}/giftcard")
    Call<GiftCardAPIModel> addGiftCard(
            @Path("cart_uuid") String card_uuid,
            @Field("sku") String sku,
            @Field("denomination") Integer denomination,
            @Field("recipient_email") String recipientEmail,
            @Field("sender_name") String senderName,
            @Field("gift_card_name") String giftCardName,
            @Field("physical") Boolean isPhysical,
            @Field("egv") Boolean isEgv,
            @Query("sender_mobile") String senderMobile,
            @Query("message") String message,
            @Field("gift_card_id") Integer giftCardId,
            @Query("locale") String locale);

    /**
     * There is no body parameter, so an empty body goes out labelled application/json by this
     * header. No token header is sent.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v1/cart/")
    Call<CartIdModel> createCartJson(
            @Query("locale") String locale);

    /**
     * This is a relative path without a leading slash, like getCartOffers.
     */
    @GET("api/v1/offer/personalized")
    Call<CartCouponModel> getPersonalizedOffers(@Header("X-CL-Auth-Token") String xclAuthToken,
                                                     @Query("locale") String locale);

    /**
     * This reads another common_config key, and the reply is read as LoginResponseModel.
     */
    @GET("/api/v1/common/common_config?key=alibaba-app-config")
    Call<LoginResponseModel> getAlibabaConfig();

    @GET("/api/v1/old_gold_exchange")
    Call<ArrayList<GoldExchangeLandingModel>> getGoldExchangeLanding();

    /**
     * item_id is an int and becomes its decimal text in the path. For example, 42 gives
     * .../item/42.
     */
    @DELETE("/api/v1/cart/{cart_id}/item/{item_id}?version=9&source=Mobile App - Android")
    Call<CartInfoModel> removeCartItem(@Header("X-CL-Auth-Token")
                                            String xclAuthToken,
                                    @Path("cart_id")
                                            String cart_id,
                                    @Path("item_id")
                                            int item_id,
                                    @Query("locale")
                                            String locale);

    @GET("/api/v1/earrings/")
    Call<EarringsLandingPageModel> getEarringsLanding();

    /**
     * A DELETE here has no body, so customerid, the guest id and sku go as query values.
     */
    @DELETE("/api/v1/wishlist/")
    Call<HashMap<String, String>> removeFromWishlistForCustomer(@Query("customerid") String cid,
                                                                     @Query("guest_wishlist_id") String id,
                                                                     @Query("sku") String sku);

    /**
     * The dial codes come from common_config under a fixed key.
     */
    @GET("/api/v1/common/common_config?key=country_dialcode")
    Call<ISDCodesResponseModel> getIsdCodes();

    /**
     * This equals reportPaymentFailure called with a null token, since a null query value is left
     * out.
     */
    @FormUrlEncoded
    @POST("/api/v1/order/failure/{order_id}")
    Call<StatusModel> reportOrderPaymentFailure(
            @Field("payment_method") String paymentMethod,
            @Path("order_id") String orderId
    );

    /**
     * The cart is named by a cart_uuid query value rather than a path segment.
     */
    @GET("api/v1/offer/cart")
    Call<CartCouponModel> getCartOffers(@Query("cart_uuid") String cartUuid,
                                             @Query("locale") String locale);

    /**
     * The context value is already encoded in the path, with %20 for the space. Retrofit adds and
     * encodes object_name.
     */
    @GET("/api/v1/common/generate_presigned_url?context=Jewellery%20Customization")
    Call<PresignedUrlResponse> getPresignedUrl(@Query("object_name") String objectName);

    /**
     * searchProducts sends the identical request.
     */
    @GET("/api/v1/customization/product_lite")
    Call<SearchProductResponse> searchCustomizationProducts(@Query("sku_or_name") String skuOrName);

    @GET("/v2/uuid/")
    Call<DistinctIdModel> getDistinctId();

    /**
     * This v4 cart read has no api prefix. cartId is percent-encoded into the path, and locale is
     * a query value.
     */
    @GET("/v4/cart/{cartid}/")
    Call<CartModel> getCart( @Path("cartid") String  cartId,@Query("locale") String locale);


    @GET("/api/v1/privacy_policy")
    Call<PrivacyPolicyPageResponse> getPrivacyPolicy();

    @Headers("Content-Type: multipart/form-data")
    @PUT
    Call<Void> uploadFile(@Url String url, @Body RequestBody file);

    @GET("/api/v1/productoftheday/")
    Call<ProductOfTheModel> getProductOfTheDay();

    /**
     * version=11 is fixed in the path, and the map entries and locale follow as query pairs.
     */
    @GET("/api/v1/cart/{cart_Id}?version=11&source=Mobile App - Android")
    Call<CartInfoModel> getCartById(@Path("cart_Id") String cart_id,
                                         @QueryMap
                                                 Map<String, String> params,
                                 @Query("locale") String locale);

    /**
     * mobile_number and otp are sent as form fields, on a path without a leading slash.
     */
    @FormUrlEncoded
    @POST("api/v1/encircle/validate_otp?version=1")
    Call<EncircleValidateOtpResponse> validateEncircleOtp( @Field("mobile_number") String mobileNumber,
                                                                @Field("otp") String otp);

    /**
     * The query key is sku_base, although the Java parameter is named sku.
     */
    @GET("/api/v1/product/similar_products/")
    Call<SimilarProductModel> getSimilarProducts(@Query("sku_base") String sku,
                                                      @Query("device_type") String deviceType,
                                                      @Query("locale") String locale);

    /**
     * sku_array[] takes a single String, so it is sent once, unlike list parameters, which repeat
     * the key.
     */
    @GET("/api/v2/listing/delivery_dates?")
    Call<ProductItemEddorTahModel> getDeliveryDates(@Query("sku_array[]") String skuArray,
                                                         @Query("pincode") String pincode,
                                                         @Query("date_for") String dateFor);

    /**
     * This is a relative path with version=1 fixed, and the caller passes nothing.
     */
    @GET("api/v1/encircle/terms_and_conditions?version=1")
    Call<EncircleTermsConditionsResponse> getEncircleTerms();

    /**
     * The card info id is the only field. getMyOffersStatus posts the same field to redeem_offer.
     */
    @FormUrlEncoded
    @POST("api/v1/giftcard/reset_pin?version=1")
    Call<MyOffersStatusModel> resetGiftCardPin( @Field("qwikcilver_card_info_id") String cardInfoId);


    /**
     * The key and the data go as two form values to /v1/url on this interface's base URL. Because
     * data is a String, any structure must already be serialized into it.
     */
    @FormUrlEncoded
    @POST("/v1/url")
    Call<com.symelix.android.models.BranchModel> createBranchLink(@Field("branch_key") String branchKey,
                                                                         @Field("data") String data);

    /**
     * The token and email both travel as headers. fetchDuplicateProfile sends the identical GET.
     */
    @GET("/api/v1/user/profile_merge.json")
    Call<FetchDuplicateProfileModel> fetchDuplicateProfiles(
            @Header("X-CL-Auth-Token") String xclAuthToken,
            @Header("X-CL-EMAIL") String xclEmail);

    /**
     * Every map entry becomes a form field. submitTahCart is the same request under another name.
     */
    @FormUrlEncoded
    @POST("/api/v4/tah/cart")
    Call<com.symelix.android.mvvm.tah.tahCart.model.TahCartModel> createTahCart(@FieldMap
                                            Map<String, String> params,
                                    @Query("locale") String locale
    );

    /**
     * This is getCustomizationConfig without the email query value.
     */
    @GET("/api/v2/customization/product_config")
    Call<com.symelix.android.models.CustomizationLandingModel.CustomizationResponse> getCustomizationSettings();

    /**
     * mobile_number is the only form field, on a path without a leading slash.
     */
    @FormUrlEncoded
    @POST("api/v1/encircle/validate_encircle_customer?version=1")
    Call<EncircleValidateCustomerResponse> validateEncircleCustomer( @Field("mobile_number") String mobileNumber);


    @FormUrlEncoded
    @POST("/api/v4/tah/cart")
    Call<com.symelix.android.mvvm.tah.tahCart.model.TahCartModel> submitTahCart(@FieldMap
                                        Map<String, String> params,
                                  @Query("locale") String locale
    );

    /**
     * The query values come from the map instead of separate arguments, and locale is added after
     * them.
     */
    @GET("/api/v1/product/pincode_features/")
    Call<PincodeFeaturesModel> getPincodeFeaturesByMap(@QueryMap HashMap<String, String> params,
                                                            @Query("locale") String locale);

    /**
     * pincode is the only query value, and the reply is read as TwoDaysDeliveryModel.
     */
    @GET("/api/v1/common/two_days_delivery")
    Call<TwoDaysDeliveryModel> getTwoDaysDelivery(@Query("pincode") String pincode);

    /** Same request as fetchDuplicateProfiles. */
    @GET("/api/v1/user/profile_merge.json")
    Call<FetchDuplicateProfileModel> fetchDuplicateProfile(
            @Header("X-CL-Auth-Token") String xclAuthToken,
            @Header("X-CL-EMAIL") String xclEmail);

    /** The delivery terms shown for items made to order; same request as getDeliveryTerms. */
    @GET("api/v1/common/terms_and_conditions_for_delivery")
    Call<DynamicInventoryTnCModel> getDynamicInventoryTerms();

    /** Products for the customization form by SKU or name; same request as searchCustomizationProducts. */
    @GET("/api/v1/customization/product_lite")
    Call<SearchProductResponse> searchProducts(@Query("sku_or_name") String skuOrName);

    /** Redeems the offer of one gift card, named by its card info id. */
    @FormUrlEncoded
    @POST("api/v1/giftcard/redeem_offer?version=1")
    Call<MyOffersStatusModel> getMyOffersStatus(@Field("qwikcilver_card_info_id") String cardInfoId);

    /**
     * The customization request from the confirmation page, its fields in the order the page sends
     * them; null fields (image slots not used) are left out of the form.
     */
    @FormUrlEncoded
    @POST("/api/v1/customization")
    Call<CustomizationPostResponse> postCustomization(
            @Field("name") String name,
            @Field("email") String email,
            @Field("mobile") String mobile,
            @Field("comments") String comments,
            @Field("customization_type") String type,
            @Field("budget") String budget,
            @Field("source") String source,
            @Field("image_1") String image1,
            @Field("image_2") String image2,
            @Field("image_3") String image3,
            @Field("gst_user") String gstUser,
            @Field("product_name") String productName);

    /** The survey form; the coupon it earns comes back with the status. */
    @FormUrlEncoded
    @POST("/api/v1/survey/")
    Call<SurveyModel> submitSurvey(@Field("name") String name,
                                   @Field("email") String email,
                                   @Field("phone") String phone,
                                   @Field("opt_in") boolean optIn);

    /** A wishlist item sent as a hint: sku, item_id, the sender's and receiver's names and emails, message. */
    @FormUrlEncoded
    @POST("/api/v1/wishlist/drop_a_hint/")
    Call<DropAHintPostDataCallbackModel> dropAHint(@FieldMap Map<String, String> fields);
}
