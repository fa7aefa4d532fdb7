package com.symelix.android.mvvm.util.repos;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.symelix.android.Events.CriteoTracker;
import com.symelix.android.Events.RtbHandler;
import com.symelix.android.Utils.AppConstants;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.activity.MainApplication;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsManager;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.models.UserModel.NewAddressModel;
import com.symelix.android.models.cartModel.CartInfoModel;
import com.symelix.android.models.cartModel.RewardInfoModel;
import com.symelix.android.models.paymentModel.PaymentDetailModel;
import com.symelix.android.mvvm.cart.address.model.AddressModel;
import com.symelix.android.mvvm.cart.payment.model.apiModel.PaymentApiData;
import com.symelix.android.mvvm.giftingcheckout.giftingAddAddress.model.GiftingAddressModel;
import com.symelix.android.mvvm.loginFeature.model.apimodel.ResultLoginData;
import com.symelix.android.mvvm.myAccount.model.Item;
import com.symelix.android.mvvm.myAccount.model.Order;
import com.symelix.android.mvvm.myAccount.model.TAHOrder;
import com.symelix.android.mvvm.shaya.model.landing.Offer;
import com.symelix.android.mvvm.shaya.model.listing.Filter;
import com.symelix.android.mvvm.shaya.model.listing.Media;
import com.symelix.android.mvvm.shaya.model.listing.Product;
import com.symelix.android.mvvm.shaya.model.listing.SubFilter;
import com.symelix.android.mvvm.tahlive.viewmodel.TahLiveDlgViewModel;
import com.symelix.android.mvvm.util.DebugLogger;
import com.symelix.android.mvvm.util.helpers.AppPreferences;
import com.symelix.android.mvvm.util.helpers.UserPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This is a process-wide singleton that turns screen and checkout data into event property maps
 * and sends them through AnalyticsManager, Adjust, Criteo and RTB.
 */
public class AnalyticsTracker {

    private static AnalyticsTracker instance;
    private final Context context;
    private AnalyticsTracker(Context context) {
        this.context = context;
    }

    /**
     * The context of the first call is kept for the life of the process, and later arguments are
     * ignored. Creation is not synchronized.
     */
    public static AnalyticsTracker getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsTracker(context);
        }
        return instance;
    }

    // Maps a delivery filter key to the label used in analytics; unknown keys pass through unchanged.
    private String mapDeliveryTypeLabel(String type) {
        switch (type) {
            case "all":
            case "continue_browsing":
                return "ShowMeAll";
            case "try_at_home":
                return "TAH";
            case "store":
                return "Store";
            case "48hour_delivery":
                return "48hours";
            case "rfd_link":
                return "RequestRTS";
            case "rts":
                return "RTS";
            default:
                return type;
        }
    }

    /**
     * A null model or any blank field yields "NA". All seven keys are written with the prefix, so
     * the prefix "Ship" gives "ShipName", "ShipCity", and so on.
     */
    private void putAddressFields(AddressModel addressModel, HashMap<String, Object> map, String prefix) {
        map.put(prefix + "Name", addressModel != null && AppUtils.isNotBlank(addressModel.getFullName()) ? addressModel.getFullName() : "NA");
        map.put(prefix + "City", addressModel != null && AppUtils.isNotBlank(addressModel.getCity()) ? addressModel.getCity() : "NA");
        map.put(prefix + "Pincode", addressModel != null && AppUtils.isNotBlank(addressModel.getPincode()) ? addressModel.getPincode() : "NA");
        map.put(prefix + "Address", addressModel != null && AppUtils.isNotBlank(addressModel.getAddress()) ? addressModel.getAddress() : "NA");
        map.put(prefix + "State", addressModel != null && AppUtils.isNotBlank(addressModel.getState()) ? addressModel.getState() : "NA");
        map.put(prefix + "Country", addressModel != null && AppUtils.isNotBlank(addressModel.getCountry()) ? addressModel.getCountry() : "NA");
        map.put(prefix + "PhoneNumber", addressModel != null && AppUtils.isNotBlank(addressModel.getMobile()) ? addressModel.getMobile() : "NA");
    }

    // Without an address model, the first saved shipping or billing address of the user is used.
    private void putAddressFieldsWithFallback(AddressModel addressModel, HashMap<String, Object> map, String prefix, NewAddressModel userAddressModel, boolean isShipping) {
        // In the fallback path, values are stored as they are, with no "NA" substitution. An empty
        // or null list writes no keys at all. userAddressModel must not be null here, and the
        // first entry needs a region and a country.
        if (addressModel == null) {
            if (isShipping) {
                if (userAddressModel.shipping_address != null && userAddressModel.shipping_address.size() >= 1) {
                    String shippingAddress = userAddressModel.shipping_address.get(0).street;
                    map.put(prefix + "Address", shippingAddress);
                    map.put(prefix + "Name", userAddressModel.shipping_address.get(0).name);
                    map.put(prefix + "City", userAddressModel.shipping_address.get(0).city);
                    map.put(prefix + "Pincode", userAddressModel.shipping_address.get(0).zip);
                    // region and country are dereferenced without a check.
                    map.put(prefix + "State", userAddressModel.shipping_address.get(0).region.region_name);
                    map.put(prefix + "Country", userAddressModel.shipping_address.get(0).country.country_name);
                    map.put(prefix + "PhoneNumber", userAddressModel.shipping_address.get(0).phone_number);
                }
            } else {
                if (userAddressModel.billing_address != null && userAddressModel.billing_address.size() >= 1) {
                    String billingAddress = userAddressModel.billing_address.get(0).street;
                    map.put(prefix + "Address", billingAddress);
                    map.put(prefix + "Name", userAddressModel.billing_address.get(0).name);
                    map.put(prefix + "City", userAddressModel.billing_address.get(0).city);
                    map.put(prefix + "Pincode", userAddressModel.billing_address.get(0).zip);
                    map.put(prefix + "State", userAddressModel.billing_address.get(0).region.region_name);
                    map.put(prefix + "Country", userAddressModel.billing_address.get(0).country.country_name);
                    map.put(prefix + "PhoneNumber", userAddressModel.billing_address.get(0).phone_number);
                }
            }

        } else {
            map.put(prefix + "Name", AppUtils.isNotBlank(addressModel.getFullName()) ? addressModel.getFullName() : "NA");
            map.put(prefix + "City", AppUtils.isNotBlank(addressModel.getCity()) ? addressModel.getCity() : "NA");
            map.put(prefix + "Pincode", AppUtils.isNotBlank(addressModel.getPincode()) ? addressModel.getPincode() : "NA");
            map.put(prefix + "Address", AppUtils.isNotBlank(addressModel.getAddress()) ? addressModel.getAddress() : "NA");
            map.put(prefix + "State", AppUtils.isNotBlank(addressModel.getState()) ? addressModel.getState() : "NA");
            map.put(prefix + "Country", AppUtils.isNotBlank(addressModel.getCountry()) ? addressModel.getCountry() : "NA");
            map.put(prefix + "PhoneNumber", AppUtils.isNotBlank(addressModel.getMobile()) ? addressModel.getMobile() : "NA");
        }
    }


    /**
     * The maps are copied in this order, so on a shared key the later map wins: integer lists over
     * string lists, over integers, over strings.
     */
    private void putAllMaps(HashMap<String, Object> mainMap, HashMap<String, String> stringMap, HashMap<String, Integer> intMap, HashMap<String, ArrayList<String>> stringListMap, HashMap<String, ArrayList<Integer>> intListMap) {
        putMapEntries(mainMap, stringMap);
        putMapEntries(mainMap, intMap);
        putMapEntries(mainMap, stringListMap);
        putMapEntries(mainMap, intListMap);
    }

    /**
     * This follows the same "NA" rule as putAddressFields, but it splits the name into first and
     * last and writes "Mobile" instead of "PhoneNumber".
     */
    private void putGiftingAddressFields(GiftingAddressModel model, HashMap<String, Object> map, String prefix) {
        map.put(prefix + "FirstName", model != null && AppUtils.isNotBlank(model.getFirstName()) ? model.getFirstName() : "NA");
        map.put(prefix + "LastName", model != null && AppUtils.isNotBlank(model.getLastName()) ? model.getLastName() : "NA");
        map.put(prefix + "City", model != null && AppUtils.isNotBlank(model.getCity()) ? model.getCity() : "NA");
        map.put(prefix + "Pincode", model != null && AppUtils.isNotBlank(model.getPinCode()) ? model.getPinCode() : "NA");
        map.put(prefix + "Address", model != null && AppUtils.isNotBlank(model.getStreet()) ? model.getStreet() : "NA");
        map.put(prefix + "Landmark", model != null && AppUtils.isNotBlank(model.getLandmark()) ? model.getLandmark() : "NA");
        map.put(prefix + "State", model != null && AppUtils.isNotBlank(model.getSelectedStateName()) ? model.getSelectedStateName() : "NA");
        map.put(prefix + "Country", model != null && AppUtils.isNotBlank(model.getSelectedCountryName()) ? model.getSelectedCountryName() : "NA");
        map.put(prefix + "Mobile", model != null && AppUtils.isNotBlank(model.getMobileNumber()) ? model.getMobileNumber() : "NA");
        map.put(prefix + "AddressPreference", model != null && AppUtils.isNotBlank(model.getAddressPreference()) ? model.getAddressPreference() : "NA");
    }

    // Copies every entry except the currency into the target map.
    private void putMapEntries(HashMap<String, Object> targetMap, HashMap<String, ?> sourceMap) {
        if (sourceMap == null) return;
        for (Object key : sourceMap.keySet()) {
            // The currency key is matched without regard to case, so "chk_currency" is dropped
            // too. Keys are read through toString(), so the source must not hold a null key.
            if (!key.toString().equalsIgnoreCase("CHK_Currency")) targetMap.put(key.toString(), sourceMap.get(key));
        }
    }

    private void putTahOrderFields(TAHOrder tahOrder, HashMap<String, Object> map) {
        // A null order writes nothing.
        if (tahOrder != null) {
            map.put("AP_TAHRequestNumber", tahOrder.getRequestNo());
            map.put("AP_LiveTAHRequest", tahOrder.isOpen() ? "Yes" : "No");
            map.put("AP_TAHRequestDate", tahOrder.getRequestDate());
            map.put("AP_TAHAppointmentDate", tahOrder.getAppointmentDate());
            map.put("AP_TAHAppointmentTimeSlot", tahOrder.getAppointmentTime());
            if (tahOrder.getProducts() == null) {
                // A null product list counts as zero items.
                map.put("AP_NoOTAHfItems", 0);
            } else {
                map.put("AP_NoOTAHfItems", tahOrder.getProducts().size());
            }
            // The SKU value is null when the product list is null or empty.
            map.put("AP_TAHItemSKUs", joinItemSkus(tahOrder.getProducts()));
            // The request type is written only when address info exists, and the store name only
            // for store requests.
            if (tahOrder.getAddressInfo() != null) {
                if (tahOrder.getAddressInfo().isStore()) {
                    map.put("AP_TAHRequestType", "Store");
                    map.put("AP_TAHStore", tahOrder.getAddressInfo().getStoreName());
                } else {
                    map.put("AP_TAHRequestType", "Home");
                }
            }

        }
    }

    private void putOrderItemFields(Order order, HashMap<String, Object> map, int itemIndex) {
        if (order != null) {
            map.put("AP_OrderNumber", order.getHashId());
            map.put("AP_OrderDate", order.getOrderCreatedDate());
            map.put("AP_OrderBrand", AnalyticsTracker.this.getOrderCategory(order));
            // An index outside the item list writes only the order-level keys.
            if (order.getItems() != null && order.getItems().size() > itemIndex) {
                Item item = order.getItems().get(itemIndex);
                map.put("AP_ItemSKU", item.getSku());
                map.put("Master_SKU", item.getSku());
                // The brand comparison ignores case. Every brand other than shaya, including an
                // empty one, is reported as "CL".
                if (!TextUtils.isEmpty(item.getBrand()) && item.getBrand().equalsIgnoreCase("shaya")) {
                    map.put("AP_ItemBrand", "Shaya");
                } else {
                    map.put("AP_ItemBrand", "CL");
                }
                if (item.getQuantity() != null) {
                    map.put("AP_ItemStatus", item.getQuantity().getStatusName());
                }
            }
        }
    }

    private void putProductFields(int listPosition, Product product, HashMap<String, Object> map) {
        // Position is written, one-based, even when product is null.
        map.put("Position", listPosition + 1);
        if (product != null) {
            map.put("ProductCategory", product.getCategory());
            map.put("ProductCategory", product.getProductType());
            map.put("SKU", product.getSku());
            map.put("Master_SKU", product.getSku());
            map.put("Size", product.getSize());
            map.put("SizeDescription", product.getSizeDescription());
            if (AppUtils.isNotBlank(product.getInventory().toString())) map.put("Inventory", product.getInventory().toString());
            map.put("ProductCategory", product.getCategory());
            map.put("Collection", product.getCollections());
            // "Yes" requires a non-blank offer title. Otherwise the offer is reported as "No" and
            // "NA".
            if (product.getOffer() != null && AppUtils.isNotBlank(product.getOffer().getTitle())) {
                map.put("OfferPresent", "Yes");
                map.put("Offer", product.getOffer().getTitle());
            } else {
                map.put("OfferPresent", "No");
                map.put("Offer", "NA");
            }
        }

    }

    private void putOldProfileFields(HashMap<String, Object> map, String oldFullName, String oldFirstName, String oldLastName,
                                     String oldMobile, String oldEmail, String oldPincode, String oldBirthday,
                                     String oldAnniversary, String oldSpouseBirthday, String oldOccupation,
                                     String oldProfileType, String oldSource) {
        // Like putProfileFields, this writes XCL_ProfileType and XCL_Source under the same names,
        // so call order matters when both use one map.
        map.put("XCL_OldFullName", oldFirstName + " " + oldLastName);
        map.put("XCL_OldFirstName", oldFirstName);
        map.put("XCL_OldLastName", oldLastName);
        map.put("XCL_OldMobile", oldMobile);
        map.put("XCL_OldEmail", oldEmail);
        map.put("XCL_OldPincode", oldPincode);
        map.put("XCL_OldBirthday", oldBirthday);
        map.put("XCL_OldAnniversary", oldAnniversary);
        map.put("XCL_OldSpouseBirthday", oldSpouseBirthday);
        map.put("XCL_OldOccupation", oldOccupation);
        map.put("XCL_ProfileType", oldProfileType);
        map.put("XCL_Source", oldSource);
    }

    private void putProfileFields(HashMap<String, Object> map, String fullName, String firstName, String lastName,
                                  String mobile, String email, String pincode, String birthday,
                                  String anniversary, String spouseBirthday, String occupation,
                                  String profileType, String source) {
        // The full name is built from the first and last names joined by one space.
        // XCL_ProfileType and XCL_Source are shared with the old-profile keys, so on one map the
        // later call decides their values.
        map.put("XCL_FullName", firstName + " " + lastName);
        map.put("XCL_FirstName", firstName);
        map.put("XCL_LastName", lastName);
        map.put("XCL_Mobile", mobile);
        map.put("XCL_Email", email);
        map.put("XCL_Pincode", pincode);
        map.put("XCL_Birthday", birthday);
        map.put("XCL_Anniversary", anniversary);
        map.put("XCL_SpouseBirthday", spouseBirthday);
        map.put("XCL_Occupation", occupation);
        map.put("XCL_ProfileType", profileType);
        map.put("XCL_Source", source);
    }

    private HashMap<String, Object> buildListingProductMap(int index, Product product) {
        HashMap<String, Object> params = new HashMap<>();
        // A null product yields an empty map. Otherwise, keys whose source value is null are left
        // out rather than written as null.
        if (product == null) return params;
        String sku = product.getSku();
        if (sku != null) {
            params.put("LP_SKU", sku);
            params.put("Master_SKU", sku);
        }

        String price = product.getFormattedPrice();
        if (price != null) {
            params.put("LP_SKUOriginalPrice", price);
        }

        Offer offer = product.getOffer();
        if (offer != null) {
            params.put("LP_OfferPresent", "Yes");
            params.put("LP_Offer", offer.getText());
        } else {
            params.put("LP_OfferPresent", "No");
        }

        String afterOfferPrice = product.getFormattedSpecialPrice();
        if (afterOfferPrice != null) {
            params.put("LP_OfferPrice", afterOfferPrice);
        }

        // Position is one-based, so index 0 is reported as 1.
        params.put("LP_Position", index + 1);

        String productType = product.getProductType();
        if (productType != null) {
            params.put("LP_ProductType", productType);
        }

        List<Media> mediaList = product.getMedia();
        if (mediaList != null && !mediaList.isEmpty()) {
            // Only the first media entry decides the image type.
            Media firstMedia = mediaList.get(0);
            if (firstMedia != null) {
                String type = firstMedia.getType();
                if (type != null) {
                    params.put("LP_ImageType", type);
                }
            }
        }

        params.put("LP_OutofStock", product.getIsOutOfStock() ? "Yes" : "No");

        // A low stock count is shown to the user as a tag.
        int inventory = product.getInventory();
        // Only counts from 1 to 5 inclusive show the tag. A count of 3 gives "Only 3 items left",
        // while 0 or 6 give "No".
        if (inventory > 0 && inventory <= 5) {
            params.put("LP_IsInventoryShown", "Yes");
            params.put("LP_ProductTagText", "Only " + inventory + " items left");
        } else {
            params.put("LP_IsInventoryShown", "No");
        }

        return params;
    }

    private HashMap<String, String> buildPlatformParams(String userTypeKey) {
        HashMap<String, String> map = new HashMap<>();

        // A customer id of "0" marks a guest user.
        if (UserPreferences.Companion.getInstance().getCustomerId().equalsIgnoreCase("0")) {
            map.put(userTypeKey, AppConstants.UserType.guestUserType);
        } else {
            map.put(userTypeKey, AppConstants.UserType.registeredUserType);
        }
        // Tablets report platformAndroid and all other devices report platformName.
        if (AppUtils.isTablet(context)) {
            map.put("SW_Platform", AppConstants.UserType.platformAndroid);
        } else {
            map.put("SW_Platform", AppConstants.UserType.platformName);
        }
        return map;
    }

    private HashMap<String, Object> buildCheckoutIdentityMap(String orderId, String email, String phone) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("CHK_OrderId", orderId);
        map.put("Email", email);
        map.put("Phone", phone);
        return map;
    }

    /**
     * This joins with commas and no spaces, so ["A1","B2","C3"] becomes "A1,B2,C3". Null or empty
     * input returns null.
     */
    private String joinItemSkus(List<com.symelix.android.mvvm.myAccount.model.Product> products) {
        if (products != null && products.size() > 0) {
            String skuList = products.get(0).getSku();
            for (int i = 1; i < products.size(); i++) {
                skuList += "," + products.get(i).getSku();
            }
            return skuList;
        }
        return null;
    }

    private boolean isTahStatus(int status) {
        TahLiveDlgViewModel.Companion companion = TahLiveDlgViewModel.Companion;
        // True when the status equals any of the three TAH live source codes: PDP, LP or checkout.
        return status == companion.getSourcePdp() || status == companion.getSourceLp() || status == companion.getSourceChk();
    }

    public void trackOrderSuccess(PaymentDetailModel paymentDetailModel, PaymentApiData.Widget.Xclusive.Data xclusiveSuccessData, String xclusiveOutlet, CartInfoModel cartInfoModel, HashMap<String, Object> mainHashMap, String AnalyticsDimensions2, String AnalyticsDimensions3, String pointsEarn, Long pointsRedeem, final PaymentApiData.Summary summary, String paymentMode, String upiAppHandle) {
        if (xclusiveSuccessData != null) {
            AppUtils.putRewardParams(mainHashMap, new RewardInfoModel(xclusiveSuccessData.getIsApplicable(),
                            xclusiveSuccessData.getIsApplied(), xclusiveOutlet, xclusiveSuccessData.getSubtitle(), "",
                            xclusiveSuccessData.getFormattedTotalPoints(), xclusiveSuccessData.getFormattedRedeemPoints(), ""),
                    AnalyticsDimensions2, AnalyticsDimensions3);
        }

        // pointsRedeem is unboxed here, so it must not be null. A value of 0 leaves out both the
        // redeemed and the earned points keys.
        if (pointsRedeem != 0) {
            mainHashMap.put("EncirclePointsRedeemed", pointsRedeem);
            mainHashMap.put("EncirclePointsEarned", pointsEarn);
        }

        // This mutates the caller's map, which is then sent twice below. CHK_CartType is renamed
        // to CHK_OrderType, and becomes null when the cart type was absent.
        mainHashMap.put("CHK_OrderType", mainHashMap.get("CHK_CartType"));
        mainHashMap.remove("CHK_CartType");
        if (mainHashMap.containsKey("CHK_ExistingOrderId")) {
            if (mainHashMap.containsKey("CHK_PaymentType")) {
                // An existing payment type is kept and "Exchange" is appended to it, so "UPI"
                // becomes "UPI,Exchange".
                mainHashMap.put("CHK_PaymentType", mainHashMap.get("CHK_PaymentType") + ",Exchange");
            } else {
                mainHashMap.put("CHK_PaymentType", "Exchange");

            }
        }

        // getRequestDetails() is dereferenced directly, so the payment detail must carry request
        // details.
        mainHashMap.put("CHK_PaymentMode", paymentDetailModel.getRequestDetails().getPaymentMethod());
        HashMap<String, Object> poSparams = new HashMap<>();

        poSparams.put("CHK_OrderID", paymentDetailModel.getHashId());
        poSparams.put("CHK_Status", "Success");
        poSparams.put("CHK_Result", "Success");
        poSparams.put("CHK_SubTotal", summary.getSubtotal());
        poSparams.put("CHK_CouponDiscount", summary.getCouponDiscount());
        poSparams.put("CHK_xCLusivePointsRedeemed", summary.getXclusive());
        poSparams.put("CHK_EncircleRedeemed", summary.getTitanEncircle());
        poSparams.put("CHK_PoPRedeemed", summary.getPop());
        poSparams.put("CHK_DigiGoldRedeemed", summary.getClgold());
        poSparams.put("CHK_GiftCardRedeemed", summary.getGiftCard());
        poSparams.put("CHK_ShippingCharges", summary.getShippingCharges());
        poSparams.put("CHK_AmountPayable", summary.getTotalCost());
        poSparams.put("CHK_ExchangeRedeemed", summary.getExchange());
        // paymentMode must not be null. The match ignores case, so "UPI" also adds the handle.
        if (paymentMode.equalsIgnoreCase("upi")) {
            poSparams.put("CHK_UPIHandle", upiAppHandle);
        }
        // Every summary key overwrites an entry of the same name already in the map. Note that
        // "CHK_OrderID" differs in case from "CHK_OrderId" in buildCheckoutIdentityMap, so the two
        // are separate keys.
        mainHashMap.putAll(poSparams);

        if (mainHashMap.containsKey("CHK_ExistingOrderId")) {
            mainHashMap.put("CHK_PaymentType", "Exchange");
        }
        AnalyticsManager.trackCustomEventWithSource(
                context,
                AppConstants.AnalyticsEvents.chkViewCheckoutConfirmation,
                mainHashMap,
                null,
                "CHK"
        );
        Adjust.trackEvent(new AdjustEvent("ADJUST_EVENT_TOKEN"));

        // The same map goes to both the confirmation event and this final-order event, so anything
        // added between the two calls would reach only the second.
        AnalyticsManager.trackCustomEventWithSource(
                context,
                AppConstants.AnalyticsEvents.chkFinalOrder, mainHashMap,
                null,
                "Order Success Page");
        // Criteo and RTB fire only when cart info is present. The application context must be a
        // MainApplication, or the cast throws.
        if (cartInfoModel != null && cartInfoModel.cart_info != null) {
            CriteoTracker.trackCheckout(context, paymentDetailModel.getHashId(), cartInfoModel.cart_info.cart_item, cartInfoModel.cart_info.currency_code);
            RtbHandler.instance.sendThankYouEvent(context, ((MainApplication) context.getApplicationContext()).getAdvertisingId(), cartInfoModel.cart_info, paymentDetailModel.getHashId());
        }
    }

    public void trackUpiHandleClick(HashMap<String, Object> paramMap, HashMap<String, Object> upiHashMap) {
        // A null paramMap sends nothing. upiHashMap entries overwrite same-named keys in the
        // caller's map, which is changed in place.
        if (paramMap != null) {
            paramMap.putAll(upiHashMap);
            AnalyticsManager.trackEventWithProperties(context,
                    new TrackingEvent(AnalyticsEvent.CHK_CLICK_UPI_HANDLE, paramMap),
                    "CHK", "CHK"
            );
        }
    }

    public void trackAddOtherOccasion(String otherId, String otherName) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("CHK_OccasionId", otherId);
        params.put("CHK_OccasionOtherFreeTextOccasion", otherName);
        AnalyticsManager.trackEventWithProperties(context,
                new TrackingEvent(AnalyticsEvent.CHK_ADD_OTHER_OCCASION, params),
                "CHK", "Cart");
    }

    // A request code of 1000 is a login, anything else a sign-up.
    public void trackFacebookLogin(int requestCode, String status, ResultLoginData loginModel, Boolean mIsFromHome, String loginSource, String fbSuccess) {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("SW_LogInMode", "Facebook");
        paramMap.put("SW_LoginStatus", status);
        if (loginModel != null) {
            // A null new-user flag is reported as "Existing".
            if (loginModel.isNewUser() != null && loginModel.isNewUser()) {
                paramMap.put("SW_UserType", "NewUser");
            } else {
                paramMap.put("SW_UserType", "Existing");
            }
            paramMap.put("SW_OfferAvailable", loginModel.getOfferAvailable() ? "yes" : "no");
        }
        if (requestCode == 1000) {
            paramMap.put("SW_LoginSource", loginSource);
            // The logged-in mode is set to "fb" for both login and sign-up.
            AppPreferences.getExistingInstance().setLoggedInMode("fb");
        } else {
            AppPreferences.getExistingInstance().setLoggedInMode("fb");
            paramMap.put("SW_RegisterSource", loginSource);
        }

        // A null flag counts as not from home.
        if (mIsFromHome != null && mIsFromHome) {
            paramMap.put("Source", "HomePageWidget");
        }
        AnalyticsManager.trackEventWithProperties(context,
                new TrackingEvent(requestCode == 1000 ? AnalyticsEvent.LOGIN : AnalyticsEvent.SIGNUP, paramMap),
                "SW", requestCode == 1000 ? "Login Page" : "Signup Page");
    }

    public void trackFilterSelected(ArrayList<Filter> filters, String selectedName) {
        HashMap<String, Object> paramMap = new HashMap<>();

        StringBuilder filterSelected = new StringBuilder();
        StringBuilder filterValue = new StringBuilder();
        String filterOld = "";
        // filters and each filter's sub-filter list must not be null.
        for (Filter filter : filters) {
            StringBuilder values = new StringBuilder();
            for (SubFilter subFilter : filter.getSubFilters()) {
                if (subFilter.getIsSelected()) {
                    if (!TextUtils.isEmpty(values)) {
                        values.append(", ");
                    }
                    values.append(subFilter.getName());
                }
            }
            if (!TextUtils.isEmpty(values)) {
                if (!TextUtils.isEmpty(filterSelected)) {
                    filterSelected.append(", ");
                }
                if (!TextUtils.isEmpty(filterValue)) {
                    filterValue.append(", ");
                }
                filterSelected.append(filter.getName());
                filterValue.append("[");
                filterValue.append(values);
                filterValue.append("]");
                String filterName = filter.getName() + ":" + values;

                if (AppUtils.isNotBlank(filterOld)) {
                    filterOld += "," + filterName;
                } else {
                    filterOld = filterName;
                }

                // Only the logs below read filterOld. In the same example it becomes
                // "Metal:Gold,Silver", with the spaces after commas removed.
                filterOld = filterOld.replace(", ", ",");
            }
        }

        // Both values are stored as StringBuilder objects, not Strings. Example: Metal with Gold
        // and Silver selected gives a type of "Metal" and a value of "[Gold, Silver]". Filters
        // with no selected sub-filter are skipped.
        paramMap.put("LP_FilterTypeSelected", filterSelected);
        paramMap.put("LP_FilterValueSelected", filterValue);
        DebugLogger.log("Success", "filter ----> 1 " + filterSelected);
        DebugLogger.log("Success", "filter ----> 2 " + filterOld);
        Log.d("Success", "filter ----> 1 " + filterSelected);
        Log.d("Success", "filter ----> 2" + filterOld);
        AnalyticsManager.sendGaEventWithPrefix(
                context,
                new TrackingEvent(AnalyticsEvent.LP_Filter, paramMap),
                "LP"
        );

        AnalyticsManager.sendGaEvent(
                context,
                "Listing Page",
                    "Filter Clicked",
                "",
                "LP"
        );

        AnalyticsManager.sendGaEvent(
                context,
                "onclick - Listing",
                    "Opening a Filter Dialog",
                "Shaya Listing",
                "LPListing"
        );
    }

    public void trackDigiGoldOtpVerify(String outlet, String OTPSrtatus, HashMap<String, Object> checkoutParams) {
        HashMap<String, Object> paramMap = new HashMap<>();
        // The checkout params are copied, so the caller's map stays unchanged. They must not be
        // null, since putAll throws on null. The outlet and OTP status overwrite any same-named
        // keys.
        paramMap.putAll(checkoutParams);
        paramMap.put("CHK_DigiGoldName", outlet);
        paramMap.put("CHK_VerifyOTPStatus", OTPSrtatus);

        AnalyticsManager.trackEventWithProperties(context,
                new TrackingEvent(AnalyticsEvent.CHK_CLICK_VERIFY_DIGIGOLD_OTP, paramMap),
                "CHK", "CHK");

    }

}
