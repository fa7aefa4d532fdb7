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
import com.symelix.android.Utils.ApiTraits;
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
import com.symelix.android.mvvm.loginFeature.model.apimodel.LoginDataModel;
import com.symelix.android.mvvm.pop.view.model.PopResidencyState;
import com.symelix.android.mvvm.util.AppLogger;
import com.symelix.android.analytics.Analytics;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.models.UserModel.StoreCity;
import com.symelix.android.mvvm.pop.view.model.PopFormState;
import com.symelix.android.mvvm.product.customize.model.network.CustomizeModel;
import com.symelix.android.models.ProductDetailModel.VariantFinalSelectionsModel;
import com.symelix.android.analytics.AnalyticsHelper;
import com.symelix.android.mvvm.pop.view.model.contact.ContactType;
import com.symelix.android.mvvm.cart.address.model.StoreDeliveryInfo;
import com.symelix.android.mvvm.util.UserPropertyHelper;
import android.os.Bundle;
import com.symelix.android.analytics.AnalyticsEventData;
import com.symelix.android.mvvm.cart.payment.model.ExchangeItemUiModel;
import com.symelix.android.mvvm.tah.bookingv2.model.TAHProduct;
import com.symelix.android.mvvm.util.CommonUtils;
import com.facebook.appevents.AppEventsLogger;
import java.util.HashSet;
import com.symelix.android.analytics.AnalyticsLogger;
import com.symelix.android.models.cartModel.DetailedCartInfo;
import com.symelix.android.mvvm.cart.payment.model.ClickPaymentEventModel;
import com.symelix.android.mvvm.cart.payment.model.ExchangeOrderUiModel;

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
                if (tahOrder.getAddressInfo().isTryAtStore()) {
                    map.put("AP_TAHRequestType", "Store");
                    map.put("AP_TAHStore", tahOrder.getAddressInfo().getName());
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
                    map.put("AP_ItemStatus", item.getQuantity().getLatestStatus());
                }
            }
        }
    }

    private void putProductFields(int listPosition, Product product, HashMap<String, Object> map) {
        // Position is written, one-based, even when product is null.
        map.put("Position", listPosition + 1);
        if (product != null) {
            map.put("ProductCategory", product.getCategory());
            map.put("ProductType", product.getProductType());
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

        params.put("LP_OutofStock", product.isOutOfStock() ? "Yes" : "No");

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
            AppUtils.putRewardParams(mainHashMap, new RewardInfoModel(xclusiveSuccessData.isApplicable(),
                            xclusiveSuccessData.isApplied(), xclusiveOutlet, xclusiveSuccessData.getSubtitle(), "",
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
                if (subFilter.isSelected()) {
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
        AnalyticsManager.trackEventWithPrefix(
                context,
                new TrackingEvent(AnalyticsEvent.LP_Filter, paramMap),
                "LP"
        );

        AnalyticsManager.sendGaEventWithPrefix(
                context,
                "Listing Page",
                    "Filter Clicked",
                "",
                "LP"
        );

        AnalyticsManager.sendGaEventWithPrefix(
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


    private static final String PREFIX_LP = "LP";

    /**
     * Sends a listing event and a separate GA event for the same sort change.
     */
    public void trackSortOptionChange(String sortOption) {
        HashMap<String, Object> hMap = new HashMap<>();
        hMap.put("LP_ChangedSortOption", sortOption);
        AnalyticsManager.trackListingEvent(context, new TrackingEvent(AnalyticsEvent.LP_Sort, hMap), PREFIX_LP);

        AnalyticsManager.trackGaEvent(context, "onclick - Listing", "Opening a Sort Dialog", "Shaya Listing", "LPListing");
    }

    /**
     * Logs the sort option in effect before the change under the same LP_Sort event.
     */
    public void trackPreviousSortOption(String previousSortOption) {
        HashMap<String, Object> hMap = new HashMap<>();
        hMap.put("LP_PreviousSortOption", previousSortOption);
        AnalyticsManager.trackListingEvent(context, new TrackingEvent(AnalyticsEvent.LP_Sort, hMap), PREFIX_LP);

        AnalyticsManager.trackGaEvent(context, "Listing Page", "Sort Clicked", "", PREFIX_LP);
    }

    public void trackListingRefresh(String previousEventName, String pageHeading) {
        HashMap<String, Object> hMap = new HashMap<>();
        hMap.put("LP_Previous_Event_Name", previousEventName);
        hMap.put("LP_PageHeading", pageHeading);
        AnalyticsManager.trackListingEvent(context, new TrackingEvent(AnalyticsEvent.LP_ViewPage, hMap), PREFIX_LP);

        AnalyticsManager.trackGaEvent(context, "Lisiting screen Update", "Refreshing List", "", "Listing");
    }

    /**
     * success and isStore are unboxed, so both must be non-null. The enroll type comes from the
     * model's source here, unlike nominee submit.
     */
    public void trackPopMobileOtp(Boolean success, PopFormState model, Boolean isStore) {
        HashMap<String, Object> values = new HashMap<>();
        values.put("LDP_POP_MobileNo", model.getButtonLabel().getValue());
        values.put("LDP_POP_EnrollType", resolveChannel(model.getContactMethod()));
        values.put("LDP_POP_MobileOTPStatus", success.booleanValue() ? "Success" : "Failure");
        if (isStore) {
            AnalyticsManager.trackNamedEvent(context, AnalyticsEvent.LDP_POP_SUBMIT_MOBILE_OTP, values, "LDP_POP_", "POP store contact details");
        } else {
            AnalyticsManager.trackNamedEvent(context, AnalyticsEvent.LDP_POP_SUBMIT_MOBILE_OTP, values, "LDP_POP_", "POP online contact details");
        }
    }

    /**
     * isStore must be non-null. Here the enroll type is "Store" or "Online" taken from isStore
     * alone.
     */
    public void trackPopNomineeSubmit(PopResidencyState model, Boolean isStore) {
        HashMap<String, Object> values = new HashMap<>();
        values.put("LDP_POP_NomineeName", model.getHeadline().getValue());
        values.put("LDP_POP_NomineeRelation", model.getFootnote().getValue());
        values.put("LDP_POP_NomineeMobileNo", model.getSubline().getValue());
        values.put("LDP_POP_Nationality", model.getIsIndian() ? "Indian" : "Other");
        values.put("LDP_POP_EnrollType", isStore.booleanValue() ? "Store" : "Online");
        if (isStore) {
            AnalyticsManager.trackNamedEvent(context, AnalyticsEvent.LDP_POP_SUBMIT_NOMINEE, values, "LDP_POP_", "POP store nominee details");
        } else {
            AnalyticsManager.trackNamedEvent(context, AnalyticsEvent.LDP_POP_SUBMIT_NOMINEE, values, "LDP_POP_", "POP online nominee details");
        }
    }

    public void trackForgotPasswordClick() {
        HashMap<String, String> params = buildPlatformParams("SW_Login");
        AppUtils.trackPageEvent(context, AppConstants.AnalyticsEvents.swForgotPasswordFailed, params, null, null, null, "Forgot Password Page");
    }

    public void trackForgotPasswordSubmit(String email, Boolean fromHomeWidget, String entryScreen) {
        HashMap<String, String> params = buildPlatformParams("SW_Login");
        params.put("SW_Email ID", email);
        AppUtils.trackPageEvent(context, AppConstants.AnalyticsEvents.swForgotPasswordSuccess, params, null, null, null, "Forgot Password Page");
    }

    /**
     * Sends two events from the same params map; the status, mode and source keys are put only
     * after the first call.
     */
    public void trackSignUpFailure(Boolean fromHomeWidget) {
        HashMap<String, String> params = buildPlatformParams("SW_SignUp");
        AppUtils.trackPageEvent(context, AppConstants.AnalyticsEvents.swRegistrationFailed, params, null, null, null, "Signup Page");
        params.put("SW_SignUpStatus", "Failure");
        params.put("SW_SignUpMode", "Email");
        if (fromHomeWidget != null && fromHomeWidget) params.put("Source", "HomePageWidget");
        AppUtils.trackPageEvent(context, AppConstants.AnalyticsEvents.swSignUp, params, null, null, null, "Signup Page");
    }

    public void trackPopEnrollmentSuccess(String email, String installmentNo, String enrollType) {
        HashMap<String, Object> values = new HashMap<>();
        HashMap<String, String> map = new HashMap<>();
        map.put("LDP_POP_Email", email);
        map.put("LDP_POP_InstallmentNo", installmentNo);
        map.put("LDP_POP_EnrollType", enrollType);
        values.putAll(map);
        AnalyticsManager.trackNamedEvent(context, AnalyticsEvent.LDP_POP_PAYMENT_SUCCESS, values, "LDP_POP", "POP enrollment success page");
    }

    /**
     * Copies addressData, so the caller's map is left untouched; addressEventData wins on
     * duplicate keys.
     */
    public void trackAddAddressType(HashMap<String, Object> addressData, HashMap<String, Object> addressEventData) {
        HashMap<String, Object> hashMap = new HashMap<>(addressData);
        hashMap.putAll(addressEventData);
        AnalyticsManager.trackEventWithPage(context, new TrackingEvent(AnalyticsEvent.CHK_AddAddressType, hashMap), "CHK", "Shipping");
    }

    /**
     * Writes into the caller's addressExtraData map itself, not a copy. Keys other than the four
     * listed send nothing, and every branch uses the Shipping page.
     */
    public void trackAddressEdit(GiftingAddressModel model, String addressKey, HashMap<String, Object> addressExtraData) {
        if (addressKey.equalsIgnoreCase("shippingEdit")) {
            HashMap<String, Object> map = addressExtraData;
            putGiftingAddressFields(model, map, "CHK_Shipping");
            AnalyticsManager.trackEventWithPage(context, new TrackingEvent(AnalyticsEvent.EDIT_SHIPPING_ADDRESS, map), "CHK", "Shipping");
        } else if (addressKey.equalsIgnoreCase("shippingAdd")) {
            HashMap<String, Object> map = addressExtraData;
            putGiftingAddressFields(model, map, "CHK_Shipping");
            AnalyticsManager.trackEventWithPage(context, new TrackingEvent(AnalyticsEvent.CHK_ADD_NEW_SHIPPING_ADDR, map), "CHK", "Shipping");
        } else if (addressKey.equalsIgnoreCase("billingEdit")) {
            HashMap<String, Object> map = addressExtraData;
            putGiftingAddressFields(model, map, "CHK_Billing");
            AnalyticsManager.trackEventWithPage(context, new TrackingEvent(AnalyticsEvent.EDIT_BILLING_ADDRESS, map), "CHK", "Shipping");
        } else if (addressKey.equalsIgnoreCase("billingAdd")) {
            HashMap<String, Object> map = addressExtraData;
            putGiftingAddressFields(model, map, "CHK_Billing");
            AnalyticsManager.trackEventWithPage(context, new TrackingEvent(AnalyticsEvent.CHK_ADD_NEW_BILLING_ADDR, map), "CHK", "Shipping");
        }
    }

    public void trackProductClick(int position, Product product) {
        AnalyticsManager.trackListingEvent(context, new TrackingEvent(AnalyticsEvent.LP_ProductClick, buildListingProductMap(position, product)), PREFIX_LP);
    }

    /**
     * Adds the source type straight into the caller's pincode map, which is then sent as the event
     * data.
     */
    public void trackSubmitPinCode(HashMap<String, Object> pincode, String pincodeScreenSource) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("SW_PincodeSourceType", pincodeScreenSource);
        pincode.putAll(hashMap);
        AnalyticsManager.trackEventWithPage(context, new TrackingEvent(AnalyticsEvent.SUBMIT_PIN_CODE, pincode), "SW", PREFIX_LP);
    }

    /**
     * Copies the map, so the caller's map is never changed by the send.
     */
    public void trackSaveGiftDetailsAddress(HashMap<String, Object> map) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.putAll(map);
        AnalyticsManager.trackEventWithPage(context, new TrackingEvent(AnalyticsEvent.CHK_SAVE_GIFT_DETAILS, hashMap), "AP", "Cart");
    }

    /**
     * The tab flow is the source tab joined by a hyphen to the mapped destination label, not to
     * the raw destTab. Pincode availability is always reported as "Yes".
     */
    public void trackLpSelectOtherOption(String avaialbleService, String pinNumber, String pinCodeType,
                                         String sourceTab, String destTab) {
        String resolvedDest = mapDeliveryTypeLabel(destTab);
        String tabFlow = sourceTab + "-" + resolvedDest;

        HashMap<String, Object> hMap = new HashMap<>();
        HashMap<String, String> data = new HashMap<>();
        data.put("LP_SourceTab", sourceTab);
        data.put("LP_DestinationTab", resolvedDest);
        data.put("LP_TabFlow", tabFlow);
        data.put("LP_PincodeType", pinCodeType);
        data.put("LP_Pincode", pinNumber);
        data.put("LP_PincodeAvailable", "Yes");
        data.put("LP_ServicesAvailable", avaialbleService);
        hMap.putAll(data);

        AnalyticsManager.trackEventWithPage(context, new TrackingEvent(AnalyticsEvent.LP_SELECT_OTHER_OPTION, hMap),
                PREFIX_LP, PREFIX_LP);
    }

    /**
     * The order-updates choice is sent as "Yes" or "No".
     */
    public void trackGiftDetailsSave(String giftWrap, String recipientEmailId, String recipientRelation, boolean orderUpadation, String existingGiftMessage) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("CHK_GiftWrapOption", giftWrap);
        map.put("CHK_GiftRecipientEmail", recipientEmailId);
        map.put("CHK_GiftRecipientRelationship", recipientRelation);
        map.put("CHK_ClickGiftRecipientOrderUpdates", orderUpadation ? "Yes" : "No");
        map.put("CHK_GiftMessage", existingGiftMessage);

        AnalyticsManager.trackEventWithPage(context, new TrackingEvent(AnalyticsEvent.CHK_CLICK_SAVE, map), "CHK", "Cart");
    }

    /**
     * The extra map must be non-null and is merged after the pincode keys, so its entries override
     * "Pincode" and "Pincode Available" on a clash. A non-null pincode counts as available.
     */
    public void trackInvalidPincode(String pincode, HashMap<String, Object> extra) {
        // The double-brace maps are anonymous HashMap subclasses that hold a reference to this
        // tracker.
        HashMap<String, Object> pincodeMap = new HashMap<String, Object>() {{
            put("Pincode", pincode);
            if (pincode != null) {
                put("Pincode Available", "Yes");
                putAll(extra);
            } else {
                put("Pincode Available", "No");
                putAll(extra);
            }
        }};
        HashMap<String, Object> genericMap = new HashMap<String, Object>() {{
            put("Pincode", pincode);
            if (pincode != null) {
                put("Pincode Available", "Yes");
            } else {
                put("Pincode Available", "No");
            }
        }};
        AnalyticsManager.trackPrefixedEvent(this.context, new TrackingEvent(AnalyticsEvent.SW_INVALID_PINCODE, pincodeMap), "SW");
    }

    /**
     * The image grab key is added only when the value is non-empty, so the event can go out with
     * no data.
     */
    public void trackScanAnotherGift(String imageGrab) {
        HashMap<String, Object> hashMap = new HashMap<>();
        if (AppUtils.isNotEmpty(imageGrab)) {
            hashMap.put("SW_ScanImageGrab", imageGrab);
        }
        AnalyticsManager.trackEventWithPage(context, new TrackingEvent(AnalyticsEvent.SW_SCAN_ANOTHER_GIFT, hashMap), "SW", "ErrorPopUp");
    }

    public void trackScanJewelleryBottomTray(String key, String value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        AnalyticsManager.trackEventWithPage(context, new TrackingEvent(AnalyticsEvent.SW_SCAN_JEWELLRY_BOTTOM_TRAY, map), "SW", "Home Page");
    }

    /**
     * The flag is stored as a Boolean, not as "Yes"/"No" text like the other flags here.
     */
    public void trackRecipientGiftVideo(boolean videoExists) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("SW_RecipientGiftVideoExists", videoExists);
        AnalyticsManager.trackEventWithPage(context, new TrackingEvent(AnalyticsEvent.SW_RECIPIENT_GIFT_VIDEO, map), "SW", "HP");
    }

    public void trackPdpZoomThumbnail(int position, Product product) {
        HashMap<String, Object> hMap = new HashMap<>();
        putProductFields(position, product, hMap);
        AnalyticsManager.trackPrefixedEvent(context, new TrackingEvent(AnalyticsEvent.SHAYA_PDP_ZOOM_THUMBNAIL, hMap), "SHAYA_");
    }

    /**
     * Edits the caller's map before sending it. When an existing order id is present, "Exchange"
     * is added to the payment type, so "Card" becomes "Card,Exchange"; with no type it becomes
     * just "Exchange".
     */
    public void trackPaymentMode(HashMap<String, Object> extraData, PaymentDetailModel selectedPaymentModel) {
        if (extraData.containsKey("CHK_ExistingOrderId")) {
            if (extraData.containsKey("CHK_PaymentType"))
                extraData.put("CHK_PaymentType", extraData.get("CHK_PaymentType") + ",Exchange");
            else
                extraData.put("CHK_PaymentType", "Exchange");
        }

        // A selected payment mode always wins; otherwise an existing CHK_PaymentMode is kept, and
        // only when none exists is "NA" written.
        if (selectedPaymentModel != null && selectedPaymentModel.getRequestDetails() != null) {
            extraData.put("CHK_PaymentMode", selectedPaymentModel.getRequestDetails().getMode());
        } else if (!extraData.containsKey("CHK_PaymentMode")) {
            extraData.put("CHK_PaymentMode", "NA");
        }

        AnalyticsManager.trackEventByName(context, AppConstants.AnalyticsEvents.chkExitPaymentOption, extraData, null, "CHK");
    }

    /**
     * extraData is copied first, so the three TAH keys overwrite any same-named keys from it. The
     * list of dates is stored as a list, not joined into text.
     */
    public void trackCloseTahCallback(HashMap<String, Object> extraData, List<String> datesAvailable, String dateSelected, String callBackMobile) {
        HashMap<String, Object> map = new HashMap<>();
        map.putAll(extraData);
        map.put("CHK_TAHDatesAvailable", datesAvailable);
        map.put("CHK_TAHDateSelected", dateSelected);
        map.put("CHK_TAHCallbackMobile", callBackMobile);
        AnalyticsManager.trackEventWithPage(context, new TrackingEvent(AnalyticsEvent.CHK_CloseTAHCallback, map),
                null, "TAH CHK");
    }

    /**
     * Only the SKU and subcity are taken from the input; a missing key is sent as null. The SKU
     * state is always "Available".
     */
    public void trackTahClickBack(HashMap<String, Object> map) {
        HashMap<String, Object> extraData = new HashMap<>();
        extraData.put("CHK_TAHSKU", map.get("CHK_TAHSKU"));
        extraData.put("CHK_TAHSKUState", "Available");
        extraData.put("CHK_TAHSubcity", map.get("CHK_TAHSubcity"));
        AnalyticsManager.trackEventWithPage(context, new TrackingEvent(AnalyticsEvent.TAH_CLICK_BACK, extraData),
                "CHK", "TAH CHK");
    }

    /**
     * isTahStatus picks the pincode-popup event over the product-popup one. A "PDP" source also
     * sends the PDP close event first. sourceType must be non-null.
     */
    public void trackLiveClose(int status, HashMap<String, Object> tahData, String sourceType) {
        if (isTahStatus(status)) {
            if (sourceType.equalsIgnoreCase("PDP"))
                AnalyticsManager.trackPrefixedEvent(context, new TrackingEvent(AnalyticsEvent.PDP_CLOSE_LIVE_POPUP, tahData), sourceType);
            AnalyticsManager.trackEventWithPage(context, new TrackingEvent(AnalyticsEvent.TAH_CLOSE_LIVE_PINCODE_POPUP, tahData), sourceType, PREFIX_LP);
            sourceType.equalsIgnoreCase("PDP");
        } else {
            if (sourceType.equalsIgnoreCase("PDP"))
                AnalyticsManager.trackPrefixedEvent(context, new TrackingEvent(AnalyticsEvent.PDP_CLOSE_LIVE_POPUP, tahData), sourceType);
            AnalyticsManager.trackEventWithPage(context, new TrackingEvent(AnalyticsEvent.TAH_CLOSE_LIVE_PRODUCT_POPUP, tahData), sourceType, PREFIX_LP);
            sourceType.equalsIgnoreCase("PDP");
        }
    }

    /**
     * A requestCode of 1000 selects the login source key, the LOGIN event and the login page; any
     * other code is treated as signup for all three.
     */
    public void trackGoogleLogin(int requestCode, String loginStatus, LoginDataModel loginDataModel, Boolean fromHomeWidget, String loginSource, String logTrackPage) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("SW_LogInMode", "google");
        params.put("SW_LogInStatus", loginStatus);
        params.put(requestCode == 1000 ? "SW_LoginSource" : "SW_RegisterSource", loginSource);

        // When a model is given, its data and offer flag must be non-null; a null new-user flag is
        // reported as Existing.
        if (loginDataModel != null) {
            params.put("SW_UserType", loginDataModel.getData().isNewUser() != null && loginDataModel.getData().isNewUser() ? "NewUser" : "Existing");
            params.put("SW_OfferAvailable", loginDataModel.getData().getOfferAvailable().booleanValue() ? "yes" : "no");
        }
        if (fromHomeWidget != null && fromHomeWidget) params.put("Source", "HomePageWidget");

        // The login mode is saved as google for any status other than "Failure"
        // (case-insensitive), so loginStatus must be non-null.
        if (!loginStatus.equalsIgnoreCase("Failure")) AppPreferences.getInstance().setLoginMode("google");

        AnalyticsManager.trackEventWithPage(context, new TrackingEvent(
                requestCode == 1000 ? AnalyticsEvent.LOGIN : AnalyticsEvent.SIGNUP, params),
                "SW", requestCode == 1000 ? "Login Page" : "Signup Page");
    }

    /**
     * A null fromHomeWidget is treated as false, so the source key is added only for an explicit
     * true.
     */
    public void trackLoginError(int requestCode, String error, Boolean fromHomeWidget) {
        HashMap<String, String> params = buildPlatformParams("SW_Login");
        params.put("SW_Error", error);
        if (fromHomeWidget != null && fromHomeWidget) params.put("Source", "HomePageWidget");
        AppUtils.trackEvent(context, AppConstants.AnalyticsEvents.swSignInEmailError, params, null, null, null);
    }

    /**
     * true sends the product-popup event and false the pincode-popup event, both with the PDP
     * prefix.
     */
    public void trackStoresClickLive(HashMap<String, Object> tahData, boolean pdpPopup) {
        if (pdpPopup) {
            AnalyticsManager.trackPrefixedEvent(context, new TrackingEvent(AnalyticsEvent.PDP_STORES_CLICK_LIVE_PRODUCT_POPUP, tahData), "PDP");
        } else {
            AnalyticsManager.trackPrefixedEvent(context, new TrackingEvent(AnalyticsEvent.PDP_STORES_CLICK_LIVE_PINCODE_POPUP, tahData), "PDP");
        }
    }

    /**
     * mlpData is merged after the banner name, so an mlpData "BannerName" key replaces it.
     */
    public void trackCollectionsBannerClick(String bannerName, HashMap<String, Object> mlpData, int position) {

        HashMap<String, Object> data = new HashMap<String, Object>() {{
            put("BannerName", bannerName);
            putAll(mlpData);
        }};
        AnalyticsManager.trackEventWithPage(context, new TrackingEvent(AnalyticsEvent.HP_CLICK_COLLECTIONS_BANNER, data),
                "HP", "HP");
    }

    /**
     * Builds three summaries of the selected sub-filters and logs them; filters with no selected
     * sub-filter are skipped. Example: Metal with Gold and Silver selected and Stone with Diamond
     * selected gives types "Metal, Stone", values "[Gold, Silver], [Diamond]" and flat form
     * "Metal:Gold,Silver,Stone:Diamond".
     */
    public void trackFilterSelection(ArrayList<Filter> l, String screen) {
        HashMap<String, CharSequence> params = new HashMap<>();
        StringBuilder step1Build = new StringBuilder();
        StringBuilder step2Build = new StringBuilder();
        String flatShort = "";
        for (Filter filter : l) {
            StringBuilder value = new StringBuilder();
            for (SubFilter filterSub : filter.getSubFilters()) {
                if (filterSub.isSelected()) {
                    if (!TextUtils.isEmpty(value)) {
                        value.append(", ");
                    }
                    value.append(filterSub.getName());
                }
            }
            if (!TextUtils.isEmpty(value)) {
                if (!TextUtils.isEmpty(step1Build)) {
                    step1Build.append(", ");
                }
                if (!TextUtils.isEmpty(step2Build)) {
                    step2Build.append(", ");
                }

                step1Build.append(filter.getName());
                step2Build.append("[").append(value).append("]");
                String s = AppUtils.isNotEmpty(flatShort) ? flatShort + "," + filter.getName() + ":" + value :
                        filter.getName() + ":" + value;
                // Every ", " in the flat form is squeezed to ",", including any inside a filter or
                // sub-filter name.
                flatShort = s.replace(", ", ",");
            }
        }
        params.put("LP_FilterTypeSelected", step1Build);
        params.put("LP_FilterValueSelected", step2Build);
        AppLogger.log("Success", "filter ----> 1 "+ step1Build);
        AppLogger.log("Success", "filter ----> 2 "+ flatShort);
        Log.d("Success", "filter ----> 1 "+ step1Build);
        Log.d("Success", "filter ----> 2"+ flatShort);
    }

    /**
     * A null map sends nothing. The page prefix is AP when adding to bag and CHK otherwise.
     */
    public void trackMakeItSpecialSave(HashMap<String, Object> mapEvents, boolean addToBag) {
        if (mapEvents != null) {
            String src = addToBag ? "AP" : "CHK";
            AnalyticsManager.trackEventWithPage(context, new TrackingEvent(AnalyticsEvent.SAVE_GIFT_DETAILS, mapEvents), src, "MakeitSpecial");
        }
    }

    /**
     * Old and new profile values go into one event. Full names are first and last joined by a
     * space. The stored user email is updated only after the event is sent.
     */
    public void trackProfileEditSave(String oldSalutation, String oldFirstName, String oldLastName,
                                     String oldMobile, String oldEmail, String oldPincode,
                                     String oldBirthday, String oldAnniversary,
                                     String oldSpouseBirthday, String oldOccupation,
                                     String newSalutation, String newFirstName,
                                     String newLastName, String newMobile, String newEmail,
                                     String newPincode, String newBirthday, String newAnniversary,
                                     String newSpouseBirthday, String newOccupation) {
        HashMap<String, String> old = new HashMap<>();
        HashMap<String, Object> data = new HashMap<>();
        old.put("XCL_OldFullName", oldFirstName + " " + oldLastName);
        old.put("XCL_OldFirstName", oldFirstName);
        old.put("XCL_OldLastName", oldLastName);
        old.put("XCL_OldMobile", oldMobile);
        old.put("XCL_OldEmail", oldEmail);
        old.put("XCL_OldPincode", oldPincode);
        old.put("XCL_OldBirthday", oldBirthday);
        old.put("XCL_OldAnniversary", oldAnniversary);
        old.put("XCL_OldOccupation", oldOccupation);
        old.put("XCL_OldSpouseBirthday", oldSpouseBirthday);
        old.put("XCL_FullName", newFirstName + " " + newLastName);
        old.put("XCL_FirstName", newFirstName);
        old.put("XCL_LastName", newLastName);
        old.put("XCL_Mobile", newMobile);
        old.put("XCL_Email", newEmail);
        old.put("XCL_Pincode", newPincode);
        old.put("XCL_Birthday", newBirthday);
        old.put("XCL_Anniversary", newAnniversary);
        old.put("XCL_SpouseBirthday", newSpouseBirthday);
        old.put("XCL_Occupation", newOccupation);
        data.putAll(old);
        AnalyticsManager.trackEventWithPage(context, new TrackingEvent(AnalyticsEvent.SAVE_DETAILS_SUCCESS, data),
                "XCL", "Profile Edit Page");

        AppUtils.updateUserEmail(context, newEmail);
    }

    /**
     * Merges paramsBuilderMap into the caller's map, with its values winning on a clash; a null
     * hashMap sends nothing.
     */
    public void trackRedeemPopYesClick(HashMap<String, Object> hashMap, HashMap<String, Object> paramsBuilderMap) {
        if (hashMap != null) {
            hashMap.putAll(paramsBuilderMap);
            AnalyticsManager.trackEventWithPage(context, new TrackingEvent(AnalyticsEvent.CHK_CLICK_YES_IN_REDEEM_POP, hashMap), "CHK", "CHK");
        }
    }

    /**
     * Same merge rule as the yes-click: the caller's map is modified, and null sends nothing.
     */
    public void trackRedeemPopView(HashMap<String, Object> hashMap, HashMap<String, Object> paramsBuilderMap) {
        if (hashMap != null) {
            hashMap.putAll(paramsBuilderMap);
            AnalyticsManager.trackEventWithPage(context, new TrackingEvent(AnalyticsEvent.CHK_VIEW_POP_REDEEM_POPUP, hashMap), "CHK", "CHK");
        }
    }


    public void trackEmptyOrdersEntry(String orderTab, String pageType) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("AP_OrderTab", orderTab);
        Analytics.logEvent(context, AnalyticsEvent.AP_ENTER_EMPTY_ORDERS, hashMap, "AP", pageType);
    }

    /**
     * profileComplete is unboxed, so it must not be null. priceLinkObject must not be null either,
     * because putAll is called on it in both branches.
     */
    public void trackXclCompleteProfile(
            String bannerName,
            String xclPoints,
            Boolean profileComplete,
            HashMap<String, Object> priceLinkObject,
            String pageType
            ) {
        // Keys from priceLinkObject are added last, so a caller key such as "BannerName" replaces
        // the value set just above.
        HashMap<String, Object> analyticsMap = new HashMap() {{
            put("BannerName", bannerName);
            put("XCL points", xclPoints);
            if (profileComplete) {
                put("Profile completed", "Yes");
                putAll(priceLinkObject);
            } else {
                put("Profile completed", "No");
                putAll(priceLinkObject);
            }

        }};

        HashMap<String, Object> advanceMap = new HashMap() {{
            put("BannerName", bannerName);
            put("XCL points", xclPoints);
            if (profileComplete) {
                put("Profile completed", "Yes");
            } else {
                put("Profile completed", "No");
            }
        }};
        // Only analyticsMap is sent. It is the map that carries the price link entries.
        TrackingEvent homepageEvent = new TrackingEvent(AnalyticsEvent.XCL_COMPLETE_PROFILE, analyticsMap);
        Analytics.trackPageEvent(context, homepageEvent,"XCL","HP");
    }

    public void trackEarlyRedemptionClick(String type) {
        HashMap<String, Object> hashMap2 = new HashMap<>();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("LDP_POP_EarlyRedemptionType", type);
        hashMap2.putAll(hashMap);
        Analytics.logEvent(context, AnalyticsEvent.LDP_POP_CLICK_EARLY_REDEMPTION_ICON, hashMap2, "LDP_POP", "POP Home page");
    }

    public void trackScrollReviews(HashMap<String, Object> hashMap) {
        HashMap<String, Object> hashMap1 = new HashMap() {{
            putAll(hashMap);
         }};
        Analytics.trackEvent(context, new TrackingEvent(AnalyticsEvent.HP_ScrollReviews, hashMap1), "HP");
    }

    public void trackScanPageBack(String source, String uri) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("source", source);
        // SW_ScanImageGrab is left out for a null or blank uri, so the event never carries an
        // empty image value. The other scan methods do the same.
        if (AppUtils.isNotBlank(uri)) {
            hashMap.put("SW_ScanImageGrab", uri);
        }
        Analytics.trackPageEvent(context, new TrackingEvent(AnalyticsEvent.SW_SCAN_PAGE_BACK, hashMap), "SW", "ScanPage");
    }

    /**
     * A null model or null data still sends both events, with only the platform params. optIn is
     * unboxed only when data is present, so a null optIn fails only on that path.
     */
    public void trackSignUpSuccess(
            LoginDataModel loginDataModel,
            String source,
            Boolean optIn
    ) {
        HashMap<String, String> trackingData = buildPlatformParams("SW_SignUp");
        if (loginDataModel != null && loginDataModel.getData() != null) {
            ResultLoginData userLoginResult = loginDataModel.getData();
            // Each profile field is added only when it is non-null, so a missing value leaves the
            // key out rather than sending null.
            if (userLoginResult.getFirstName() != null)
                trackingData.put("SW_FirstName", userLoginResult.getFirstName());
            if (userLoginResult.getLastName() != null)
                trackingData.put("SW_LastName", userLoginResult.getLastName());
            if (userLoginResult.getEmail() != null)
                trackingData.put("SW_EmailAddress", userLoginResult.getEmail());
            if (userLoginResult.getPhoneNumber() != null)
                trackingData.put("SW_PhoneNumber", userLoginResult.getPhoneNumber());
            if (userLoginResult.getGender() != null)
                trackingData.put("SW_Gender", userLoginResult.getGender());

            trackingData.put("SW_SignUpMode", "Email");
            trackingData.put("SW_RegisterSource", source);

            if (userLoginResult.isNewUser())
                trackingData.put("SW_UserType", "NewUser");
            else
                trackingData.put("SW_UserType", "Existing");

            trackingData.put("SW_OfferAvailable", (userLoginResult.getOfferAvailable()) ? "yes" : "no");
            trackingData.put(
                    "whatsapp_optinstatus_signup",
                    (optIn) ? "true" : "false"
            );
        }

        // The first event goes out before SW_SignUpStatus is added. Moving that put above this
        // call would make swRegistrationCompleted carry the status too.
        AppUtils.trackEvent(context, AppConstants.AnalyticsEvents.swRegistrationCompleted, trackingData, null, null, null, "Signup Page");

        // The same map is reused for the second event, so swSignUp gets every key of the first
        // event plus the status.
        trackingData.put("SW_SignUpStatus", "Success");
        AppUtils.trackEvent(context, AppConstants.AnalyticsEvents.swSignUp, trackingData, null, null, null, "Signup Page");
    }

    public void trackViewSimilar(
            int rtype,
            Product product
    ) {
        TrackingEvent event = new TrackingEvent(AnalyticsEvent.LP_ViewSimilar, buildListingProductMap(rtype, product));
        Analytics.sendEvent(context, event, "LP");
    }

    /**
     * This writes the CHK_ keys into the caller's map, replacing any entries with the same names.
     * The caller still sees them after the event is sent.
     */
    public void trackCheckoutPointsSummary(HashMap<String, Object> hashMap, String totalPoints, String removedPoints, String netPayable, String subtotal) {
        HashMap<String, Object> hashMap2 = new HashMap<>();
        hashMap2.put("CHK_IsApplied", "No");
        hashMap2.put("CHK_TotalPointsAvailable", totalPoints);
        hashMap2.put("CHK_AmountPayable", netPayable);
        hashMap2.put("CHK_PointsRemoved", removedPoints);
        hashMap2.put("CHK_TotalOrderValue", subtotal);
        hashMap.putAll(hashMap2);
        Analytics.logEventByName(context, AppConstants.AnalyticsEvents.chkRemoveXclPoints, hashMap,null, "CHK");
    }

    public void trackChooseIfGift(HashMap<String, Object> hashMap, HashMap<String, Object> hashMap2) {
        // The copy leaves both caller maps unchanged. When a key is in both maps, the value from
        // hashMap2 wins.
        HashMap<String, Object> hashMap3 = new HashMap<>(hashMap);
        hashMap3.putAll(hashMap2);
        Analytics.trackPageEvent(context, new TrackingEvent(AnalyticsEvent.CHK_CHOOSEIFGIFT, hashMap3), "CHK", "Shipping");
    }

    public void trackEnrollNowClick(String productName) {
        HashMap<String, Object> hashMap2 = new HashMap<>();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("LDP_POP_Section", productName);
        hashMap2.putAll(hashMap);
        Analytics.logEvent(context, AnalyticsEvent.LDP_POP_CLICK_ENROLL_NOW, hashMap2, "LDP_POP", "POP Home page");
    }

    public void trackCountrySelect(String fromCode, String toCode, String source) {
        HashMap<String, Object> hasMap = new HashMap() {{
            put("SW_OldFlagType", toCode);
            put("SW_NewFlagType", fromCode);
        }};

        Analytics.trackPageEvent(context, new TrackingEvent(AnalyticsEvent.SW_SELECT_COUNTRY, hasMap), null, source);
    }

    public void trackScanSuccess(String skus, List<String> list, String uri) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("SW_ScanSuccessSKUExists", list);
        hashMap.put("SW_ScanSuccessVideoURLFetch", skus);
        if (AppUtils.isNotBlank(uri)) {
            hashMap.put("SW_ScanImageGrab", uri);
        }
        Analytics.trackPageEvent(context, new TrackingEvent(AnalyticsEvent.SW_SCAN_SUCCESS, hashMap), "SW", "ScanPage");
    }

    /**
     * A null nudgeSignInSource counts as false, so no Source key is added.
     */
    public void trackSignUpFromHomeWidget(Boolean nudgeSignInSource) {
        HashMap<String, String> hashMap = buildPlatformParams("SW_SignUp");
        if(nudgeSignInSource != null && nudgeSignInSource) {
            hashMap.put("Source", "HomePageWidget");
        }
        AppUtils.trackEventNoExtras(context, AppConstants.AnalyticsEvents.swClickCreateAccount, hashMap, null, null, null);
    }

    public void trackWishlistRemove(String sku, String finalPrice, String quantity) {
        HashMap<String, Object> hashMap = new HashMap<>();
        if(sku!=null){
            hashMap.put("AP_SKU", sku);}
        if(finalPrice!=null){
            hashMap.put("AP_Brand",finalPrice);}
        Analytics.trackPageEvent(context, new TrackingEvent(AnalyticsEvent.REMOVE_WISHLSIT, hashMap),"SW_","Wishlist");
    }

    /**
     * Like trackCheckoutPointsSummary, this adds the CHK_ keys to the caller's map in place.
     */
    public void trackXclRemove(HashMap<String, Object> hashMap,String totalPoints, String subtotal, String netPayable, String removedPoints) {
        HashMap<String, Object> hashMap2 = new HashMap<>();
        hashMap2.put("CHK_IsApplied", "No");
        hashMap2.put("CHK_PointsRemoved", removedPoints);
        hashMap2.put("CHK_TotalPointsAvailable",totalPoints);
        hashMap2.put("CHK_AmountPayable",netPayable);
        hashMap2.put("CHK_TotalOrderValue", subtotal);
        hashMap.putAll(hashMap2);
        Analytics.logEventByName(context, "CHK_RemoveXCLusive", hashMap,null, "CHK");
    }

    public void trackGiftingLearnHowVideo(HashMap<String, Object> hashMap,
                                                 HashMap<String, Object> hashMap2, String pageType, boolean isAddress) {
        // isAddress switches the page name to "AP". Without it the event is attributed to "CHK".
        String pageName = "CHK";
        if(isAddress) {
            pageName = "AP";
        }

        // Copy first so neither argument is modified. Keys from hashMap2 override those in
        // hashMap.
        HashMap<String, Object> hashMap3 = new HashMap<>(hashMap);
        hashMap3.putAll(hashMap2);
        Analytics.trackPageEvent(context, new TrackingEvent(AnalyticsEvent.CHK_FULL_SCREEN_GIFTING_LEARN_HOW_VIDEO, hashMap3), pageName,pageType);
    }

    public void trackEnterAmountClick(String amount) {
        HashMap<String, Object> hashMap2 = new HashMap<>();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("LDP_POP_Amount", amount);
        hashMap2.putAll(hashMap);
        Analytics.logEvent(context, AnalyticsEvent.LDP_POP_CLICK_ENTER_AMOUNT, hashMap2, "LDP_POP", "POP Home page");
    }

    public void trackStoreCheck(boolean isChecked, String storeName) {
        HashMap<String, Object> hashMap2 = new HashMap<>();
        HashMap<String, Object> hashMap = new HashMap<>();
        // The two values differ in case, "yes" and "No". Changing either one changes the value
        // sent.
        if (isChecked) {
            hashMap.put("LP_StoreChecked", "yes");
        } else {
            hashMap.put("LP_StoreChecked", "No");
        }
        hashMap.put("LP_StoreName", storeName);
        hashMap2.putAll(hashMap);
        Analytics.trackPageEvent(context, new TrackingEvent(AnalyticsEvent.LP_CHECK_STORE, hashMap2), "LP", "Store LP");
    }

    public void trackScanTryAgain(String uri) {
        HashMap<String, Object> hashMap = new HashMap<>();
        if (AppUtils.isNotBlank(uri)) {
            hashMap.put("SW_ScanImageGrab", uri);
        }
        Analytics.trackPageEvent(context, new TrackingEvent(AnalyticsEvent.SW_SCAN_TRY_AGAIN_LATER, hashMap), "SW", "ErrorPopUp");
    }

    public void trackEditPincode(String city,String zipCode,String formName) {
        HashMap<String, Object> hashMap2 = new HashMap<>();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("TAH_NewPincode", zipCode);
        hashMap.put("TAH_NewSubcity",city);
        hashMap.put("TAH_FormName",formName);
        hashMap2.putAll(hashMap);
        Analytics.trackEvent(context, new TrackingEvent(AnalyticsEvent.TAH_EDIT_PINCODE, hashMap2), "TAH");
    }

    public void trackGeoClickPush(String skuCode,String formSubmit) {
        HashMap<String ,Object> hashmap = new HashMap<>();
        hashmap.put("SW_Geo_Email", skuCode);
        hashmap.put("SW_Geo_StoreName", formSubmit);
        Analytics.trackEvent(context, new TrackingEvent(AnalyticsEvent.SW_GEO_CLICKPUSH, hashmap), "SW");
    }

    public void trackFastDeliveryRequest(String text, String sourcePage, String sourceMethod, String callPlatformSource) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("LP_SourceTab", callPlatformSource);
        // The pincode is read from stored app state when the event is built, not passed in by the
        // caller.
        hashMap.put("LP_Pincode", AppUtils.getPincode(context));
        hashMap.put("LP_Email", sourcePage);
        hashMap.put("LP_PhoneNumber", sourceMethod);
        hashMap.put("LP_ServicesAvailable", text);
        HashMap<String, Object> hashMap2 = new HashMap<>();
        hashMap2.putAll(hashMap);
        Analytics.trackPageEvent(context, new TrackingEvent(AnalyticsEvent.LP_SUBMIT_FAST_DELIVERY_REQUEST, hashMap2), "LP", "LP");
    }

    /**
     * Page type is always "MakeitSpecial". Only the page name depends on isAddress.
     */
    public void trackGiftVideoMessage(HashMap<String, Object> hashMap,
                                                  HashMap<String, Object> hashMap2, boolean isAddress) {
        String pageName = "CHK";
        if(isAddress) {
            pageName = "AP";
        }

        HashMap<String, Object> hashMap3 = new HashMap<>(hashMap);
        hashMap3.putAll(hashMap2);
        Analytics.trackPageEvent(context, new TrackingEvent(AnalyticsEvent.CHK_GIFT_VIDEO_MSG, hashMap3), pageName,"MakeitSpecial");
    }

    public void trackCountryChangeConfirm(String flagNameDefault) {
        HashMap<String, Object> hashMap2 = new HashMap<>();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("CHK_ChangeCountry", flagNameDefault);
        hashMap2.putAll(hashMap);
        Analytics.logEvent(context, AnalyticsEvent.CHK_CONFIRM_COUNTRY_CHANGE, hashMap2, null, "New Address Page");
    }

    public void trackCallbackRequest(String phone) {
        HashMap<String, Object> hashMap2 = new HashMap<>();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("LDP_POP_MobileNo", phone);
        hashMap2.putAll(hashMap);
        Analytics.logEvent(context,AnalyticsEvent.LDP_POP_SUBMIT_CALLBACK_REQUEST,hashMap2,"LDP_POP","POP Home page");
    }

    public void trackShippingDetailsSelect(boolean isHomeDelivery,
                               HashMap<String, String> hashMapString,
                               HashMap<String, Integer> hashMapInt,
                               HashMap<String, ArrayList<String>> hashMapStringArray,
                               HashMap<String, ArrayList<Integer>> hashMapIntArray) {
        String deliveryType = "Home";
        if(!isHomeDelivery) {
            deliveryType = "BOPIS";
        }

        HashMap<String, Object> hashmap = new HashMap<>();
        // This puts CHK_DeliveryType into the caller's hashMapString, not into a copy. The
        // caller's map keeps it afterwards.
        hashMapString.put("CHK_DeliveryType", deliveryType);
        putAllMaps(hashmap, hashMapString, hashMapInt, hashMapStringArray, hashMapIntArray);

        Analytics.trackPageEvent(context, new TrackingEvent(AnalyticsEvent.CHK_SHIPPING_DETAILS_SELECT, hashmap), "CHK", "CHK");
    }

    public void trackGeoViewPush(String email, String search) {
        HashMap<String, Object> hashmap = new HashMap<>();
        hashmap.put("SW_Geo_Email", email);
        hashmap.put("SW_Geo_StoreName", search);
        Analytics.trackEvent(context, new TrackingEvent(AnalyticsEvent.SW_GEO_VIEWPUSH, hashmap), "SW");
    }

    /**
     * state and its button label must not be null, and isCallSource is unboxed, so null throws.
     * The two branches differ only in the page-type label.
     */
    public void trackRequestMobileOtp(
            PopFormState state,
            Boolean isCallSource
    ) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("LDP_POP_MobileNo", state.getButtonLabel().getValue());
        hashMap.put("LDP_POP_EnrollType", resolveChannel(state.getContactMethod()));
        if (isCallSource) {
            Analytics.logEvent(context, AnalyticsEvent.LDP_POP_REQUEST_MOBILE_OTP, hashMap, "LDP_POP_", "POP store contact details");
        } else {
            Analytics.logEvent(context, AnalyticsEvent.LDP_POP_REQUEST_MOBILE_OTP, hashMap, "LDP_POP_", "POP online contact details");
        }
    }

    public void trackGiftingLearnHowVideoClose(HashMap<String, Object> hashMap,
                                                      HashMap<String, Object> hashMap2, String pageType, boolean isAddress) {
        String pageName = "CHK";
        if(isAddress) {
            pageName = "AP";
        }

        HashMap<String, Object> hashMap3 = new HashMap<>(hashMap);
        hashMap3.putAll(hashMap2);
        Analytics.trackPageEvent(context, new TrackingEvent(AnalyticsEvent.CHK_GIFTING_LEARN_HOW_VIDEO_CLOSE, hashMap3), pageName,pageType);
    }

    /**
     * Records the customization as "previous" values taken from the model, then replaces the
     * current keys with the final selection from configModel. Example: model PDP_MetalPurity "18K"
     * and config metal "14K" give PDP_PreviousMetalPurity "18K" and PDP_MetalPurity "14K".
     */
    public void trackCompleteCustomization(CustomizeModel customizeModel, VariantFinalSelectionsModel configModel) {
        ArrayList<String> oldPdpMetalArray = new ArrayList<>();
        HashMap<String, ArrayList<String>> defaultMap = customizeModel.getCommonSegmentArrayStringHash();
        // A null segment map is tolerated here. PDP_PreviousMetal then falls back to an empty
        // list.
        if (defaultMap != null) {
            ArrayList<String> standardPdpMetal = defaultMap.get("PDP_Metal");
            if (standardPdpMetal != null && standardPdpMetal.size() > 0) {
                oldPdpMetalArray = standardPdpMetal;
            }
        }

        // These are copies, so the puts below never change the maps held by customizeModel. The
        // string and int getters must not return null, because the HashMap copy constructor
        // rejects null.
        HashMap<String, ArrayList<String>> pdpMetalArray = defaultMap != null ? new HashMap<>(defaultMap) : new HashMap<>();
        HashMap<String, String> commonAnalyticsStringValues = new HashMap<>(customizeModel.getCommonAnalyticsStringValues());
        HashMap<String, Integer> commonAnalyticsIntValues = new HashMap<>(customizeModel.getCommonAnalyticsIntValues());

        // The previous values are read from the model's own map before anything is overwritten. A
        // missing key stores null under the Previous name.
        commonAnalyticsStringValues.put("PDP_PreviousMetalPurity", customizeModel.getCommonAnalyticsStringValues().get("PDP_MetalPurity"));
        commonAnalyticsStringValues.put("PDP_PreviousDiamondQuality", customizeModel.getCommonAnalyticsStringValues().get("PDP_DiamondQuality"));

        pdpMetalArray.put("PDP_PreviousMetal", oldPdpMetalArray);
        commonAnalyticsStringValues.put("PDP_PreviousSize", customizeModel.getCommonAnalyticsStringValues().get("PDP_Size"));

        commonAnalyticsIntValues.put("PDP_PreviousListPrice", customizeModel.getCommonAnalyticsIntValues().get("PDP_ListPrice"));
        commonAnalyticsIntValues.put("PDP_PreviousOfferPrice", customizeModel.getCommonAnalyticsIntValues().get("PDP_OfferPrice"));
        HashMap<String, Object> hasmMap = new HashMap<>();
        // Maps are merged in this order, so a key present in more than one map keeps the value
        // from the later map.
        hasmMap.putAll(commonAnalyticsStringValues);
        hasmMap.putAll(commonAnalyticsIntValues);
        hasmMap.putAll(pdpMetalArray);
        // The integer segment map must not be null, because putAll rejects null.
        hasmMap.putAll(customizeModel.getCommonSegmentArrayIntegerHash());
        if (configModel != null) {
            // Size, diamond quality and metal overwrite the model values only when non-blank. A
            // blank selection keeps the model value, which then equals its Previous counterpart.
            if (AppUtils.isNotBlank(configModel.size)) {
                hasmMap.put("PDP_Size", configModel.size);
            }
            if (AppUtils.isNotBlank(configModel.diamond_type)) {
                hasmMap.put("PDP_DiamondQuality", configModel.diamond_type);
            }
            if (AppUtils.isNotBlank(configModel.metal)) {
                hasmMap.put("PDP_MetalPurity", configModel.metal);
            }
            // Both prices are put without a check, so they always replace the model prices
            // whenever configModel is present.
            hasmMap.put("PDP_ListPrice", configModel.price_number);
            hasmMap.put("PDP_OfferPrice", configModel.final_price_number);
        }
        TrackingEvent natEvent = new TrackingEvent(
                AnalyticsEvent.PDP_CompleteCustomization,
                hasmMap
        );
        Analytics.trackEvent(context, natEvent, null);
    }

    public void trackPaymentFailureBack(String source) {
        // Email and phone come from stored preferences when the click happens, not from the
        // caller.
        HashMap<String, Object> hashmap = buildCheckoutIdentityMap(source,
                AppPreferences.getExistingInstance().getContactEmail(),
                AppPreferences.getExistingInstance().getProfilePhone()
        );
        Analytics.trackEvent(context, new TrackingEvent(AnalyticsEvent.CHK_PAYMENT_FAILURE_BACK_CLICK, hashmap), null);
    }

    public void trackServiceTabClick(String bannerName,
                                                String pageType,
                                                HashMap<String, Object> dataMap,
                                                String cityOnMapClick,
                                                int mapState) {
        // dataMap is added first, so BannerName and PageType override any same-named keys in it.
        // dataMap must not be null.
        HashMap<String, Object> hashmap = new HashMap() {{
            putAll(dataMap);
            put("BannerName", bannerName);
            put("PageType", pageType);
         }};

        Analytics.trackPageEvent(context, new TrackingEvent(AnalyticsEvent.HP_CL_SERVICE_TABS, hashmap), "HP", "HP");
    }

    public void trackScannerPageOpen(String uri) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("SW_ScannerPageOpen", "ScanJeweleryBottomTrayHomePage");
        if (AppUtils.isNotBlank(uri)) {
            hashMap.put("SW_ScanImageGrab", uri);
        }
        Analytics.trackPageEvent(context, new TrackingEvent(AnalyticsEvent.SW_SCANNER_PAGE, hashMap), "SW", "ScanPage");
    }

    // --- Product scanner: the scan source (the scanned sku, else empty) goes along as SW_ScanSource ---

    private HashMap<String, Object> scanSourceMap(String source) {
        HashMap<String, Object> map = new HashMap<>();
        if (AppUtils.isNotBlank(source)) map.put("SW_ScanSource", source);
        return map;
    }

    public void trackScanClickEvent(String source) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.SW_SCAN_NOW, scanSourceMap(source)), "SW", "ScanPage");
    }

    public void trackLearnMoreClickEvent(String source) {
        AnalyticsManager.trackEventByName(context, "ScanLearnMoreClick", scanSourceMap(source), "SW", "ScanPage");
    }

    public void trackVideoSkuClickEvent(String source) {
        AnalyticsManager.trackEventByName(context, "ScanVideoSKUClick", scanSourceMap(source), "SW", "ScanPage");
    }

    public void trackCartClickEvent(String source) {
        AnalyticsManager.trackEventByName(context, "ScanCartClick", scanSourceMap(source), "SW", "ScanPage");
    }

    public void trackPurchaseClickEvent() {
        AnalyticsManager.trackEventByName(context, "ScanPurchaseClick", null, "SW", "ScanPage");
    }

    public void trackShareClickEvent() {
        AnalyticsManager.trackEventByName(context, "ScanShareClick", null, "SW", "ScanPage");
    }

    public void trackSearchClickEvent() {
        AnalyticsManager.trackEventByName(context, "ScanSearchClick", null, "SW", "ScanPage");
    }

    public void trackVideoMessageEvent(String videoName, String page, String source) {
        HashMap<String, Object> map = scanSourceMap(source);
        map.put("SW_VideoName", videoName);
        AnalyticsManager.trackEventByName(context, "VideoMessage", map, "SW", page);
    }

    public void trackSourceMessageEvent(String messageSource, String message, String source) {
        HashMap<String, Object> map = scanSourceMap(source);
        map.put("Source", messageSource);
        map.put("SW_Message", message);
        AnalyticsManager.trackEventByName(context, "ScanSourceMessage", map, "SW", "ScanPage");
    }

    public void trackSourceViewEvent(String viewSource, String source) {
        HashMap<String, Object> map = scanSourceMap(source);
        map.put("Source", viewSource);
        AnalyticsManager.trackEventByName(context, "ScanSourceView", map, "SW", "ScanPage");
    }

    public void trackSourceClickEvent(String clickSource, String source) {
        HashMap<String, Object> map = scanSourceMap(source);
        map.put("Source", clickSource);
        AnalyticsManager.trackEventByName(context, "ScanSourceClick", map, "SW", "ScanPage");
    }

    // A null sku list is sent as an empty list.
    public void trackSkuListClickEvent(String bundleType, List<String> skuList, String source) {
        HashMap<String, Object> map = scanSourceMap(source);
        map.put("SW_BundleType", bundleType != null ? bundleType : "NA");
        map.put("SW_SKUList", skuList != null ? skuList : new ArrayList<String>());
        AnalyticsManager.trackEventByName(context, "ScanSKUListClick", map, "SW", "ScanPage");
    }

    public void trackProductAttributesEvent(HashMap<String, Object> attributes) {
        AnalyticsManager.trackEventByName(context, "ScanProductAttributes", attributes, "SW", "ScanPage");
    }

    public void trackScanAttributesEvent(HashMap<String, Object> attributes) {
        AnalyticsManager.trackEventByName(context, "ScanAttributes", attributes, "SW", "ScanPage");
    }

    public void trackSearchAttributesEvent(HashMap<String, Object> attributes) {
        AnalyticsManager.trackEventByName(context, "ScanSearchAttributes", attributes, "SW", "ScanPage");
    }

    public void trackCartAttributesEvent(HashMap<String, Object> attributes) {
        AnalyticsManager.trackEventByName(context, "ScanCartAttributes", attributes, "SW", "ScanPage");
    }

    public void trackViewAttributesEvent(HashMap<String, Object> attributes) {
        AnalyticsManager.trackEventByName(context, "ScanViewAttributes", attributes, "SW", "ScanPage");
    }

    public void trackShareAttributesEvent(HashMap<String, Object> attributes) {
        AnalyticsManager.trackEventByName(context, "ScanShareAttributes", attributes, "SW", "ScanPage");
    }

    public void trackPurchaseAttributesEvent(HashMap<String, Object> attributes) {
        AnalyticsManager.trackEventByName(context, "ScanPurchaseAttributes", attributes, "SW", "ScanPage");
    }

    /** A page view of the named page, as the scanner's video screens report it. */
    public void trackPageViewEvent(String pageName, String source) {
        AnalyticsManager.trackEventByName(context, "ViewPage", scanSourceMap(source), "SW", pageName);
    }

    /** A click on the named element of the named page. */
    public void trackClickEvent(String clickName, String pageName, String source) {
        HashMap<String, Object> map = scanSourceMap(source);
        map.put("SW_ClickName", clickName);
        AnalyticsManager.trackEventByName(context, "Click", map, "SW", pageName);
    }

    public void trackVideoListingClose() {
        AnalyticsManager.trackEventByName(context, "CloseVideoListing", null, "SW", "VideoListingPage");
    }

    // --- Scan at store (QR scanner): the common user map of the scanner view models ---

    public void trackScanHistoryBack(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventByName(context, "ClickScanHistoryBack", properties, "AP", "QR Scanner Page");
    }

    public void trackScanHistorySku(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventByName(context, "ScanHistorySKU", properties, "AP", "QR Scanner Page");
    }

    // Closing the redirect dialog of a scanned link is the redirect's back click.
    public void trackScanDialogClosed(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.AP_ClickScanRedirectBack, properties), "AP", "QR Scanner Page");
    }

    public void trackNonProductScan(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventByName(context, "NonProductScan", properties, "AP", "QR Scanner Page");
    }

    /** Adds the given user values to the analytics user profile. */
    public void updateUserInfo(HashMap<String, Object> userInfo) {
        if (AppConstants.analyticsHelper == null) AppConstants.analyticsHelper = new ApiTraits();
        AppConstants.analyticsHelper.putAll(userInfo);
        AppUtils.updateUserProfile(context, AppConstants.analyticsHelper);
    }

    /**
     * query selects the channel. When true, the event goes through sendEvent with no page type.
     * When false, it is a page event labelled with srcHeading. No payload is sent either way.
     */
    public void trackRemoveAllPreviousSearches(boolean query,String srcHeading){
        if (query) {
            Analytics.sendEvent(context, new TrackingEvent(AnalyticsEvent.REMOVE_PREVIOUS_SEARCH_ALL, null), "SW");
        } else {
            Analytics.trackPageEvent(context, new TrackingEvent(AnalyticsEvent.REMOVE_PREVIOUS_SEARCH_ALL, null), "SW", srcHeading);
        }
    }

    public void trackDevCrashEvent(String city, ArrayList<StoreCity> storeList) {
        HashMap<String, Object> eventParams = new HashMap() {{
            put("StoreList", storeList);
            put("City", city);
            put("Event", "Crashly");
            put("Issue", "AddressPageViewModel.java line 282");
        }};
        Analytics.trackEvent(context, new TrackingEvent(AnalyticsEvent.DEV_EVENT, eventParams), null);
    }

    public void trackGiftingLearnHowVideoPlay(HashMap<String, Object> hashMap,
                                                     HashMap<String, Object> hashMap2, String pageType, boolean isAddress) {
        String pageName = "CHK";
        if(isAddress) {
            pageName = "AP";
        }

        HashMap<String, Object> hashMap3 = new HashMap<>(hashMap);
        hashMap3.putAll(hashMap2);
        Analytics.trackPageEvent(context, new TrackingEvent(AnalyticsEvent.CHK_GIFTING_LEARN_HOW_VIDEO_PLAY, hashMap3), pageName,pageType);
    }

    /**
     * The caller's map is copied first, so the two DigiGold keys replace any same-named entries.
     * The argument itself is not modified.
     */
    public void trackRedeemDigiGoldPopup(String dgremove,String totalGoldRemove, HashMap<String, Object> hashMap) {
        HashMap<String, Object> hashmap = new HashMap<>();
        hashmap.putAll(hashMap);
        hashmap.put("CHK_DigiGoldList", dgremove);
        hashmap.put("CHK_SaveDigiGoldGms", totalGoldRemove);
        Analytics.trackPageEvent(context, new TrackingEvent(AnalyticsEvent.CHK_REDEEM_DIGIGOLD_POPUP, hashmap), "CHK", "CHK");
    }

    public void trackPaymentFailureCall(String source) {
        HashMap<String, Object> hashmap = buildCheckoutIdentityMap(source,
                AppPreferences.getExistingInstance().getContactEmail(),
                        AppPreferences.getExistingInstance().getProfilePhone()
        );
        Analytics.trackEvent(context, new TrackingEvent(AnalyticsEvent.CHK_PAYMENT_FAILURE_CALL_CLICK, hashmap), null);
    }

    /**
     * Same channel split as trackRemoveAllPreviousSearches. The tag argument is not included in
     * the event.
     */
    public void trackRemovePreviousSearch(String tag, boolean query, String srcHeading) {
        if (query) {
            Analytics.sendEvent(context, new TrackingEvent(AnalyticsEvent.REMOVE_PREVIOUS_SEARCH, null), "SW");
        } else {
            Analytics.trackPageEvent(context, new TrackingEvent(AnalyticsEvent.REMOVE_PREVIOUS_SEARCH, null), "SW", srcHeading);
        }
    }


    public void sendOrderSummaryEvent(HashMap<String, Object> sourceMap, String screenName) {
        HashMap<String, Object> finalParams = new HashMap<>();
        finalParams.putAll(sourceMap);
        AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CHK_OrderSummary, finalParams), "CHK", screenName);
    }

    /**
     * Channel is "AP" for an AP cart and "CHK" otherwise. params is merged after sourceMap, so a
     * shared key keeps the params value. For example, sourceMap {"k":1} with params {"k":2} sends
     * "k":2. Neither input map is modified.
     */
    public void sendGiftingLearnHowVideoEvent(HashMap<String, Object> sourceMap, HashMap<String, Object> params, String screenName, boolean isApCart) {
        final String channel = isApCart ? "AP" : "CHK";
        // Copies sourceMap so the later putAll never writes into the caller's map. A null
        // sourceMap throws NullPointerException here.
        HashMap<String, Object> finalParams = new HashMap<>(sourceMap);
        finalParams.putAll(params);
        AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CHK_POPUP_GIFTING_LEARN_HOW_VIDEO, finalParams), channel, screenName);
    }
    /**
     * Properties are filled from the TAH order before tracking, with the channel fixed to "AP" and
     * the screen to "TAH Order Details".
     */
    public void sendGetDirectionsEvent(TAHOrder tahOrder) {
        HashMap<String, Object> params = new HashMap<>();
        putTahOrderFields(tahOrder, params);
        AnalyticsHelper.trackCustomEventWithSourceFromCode(context, com.symelix.android.analytics.AnalyticsEvent.AP_TAH_CLICK_GET_DIRECTIONS, params, "AP", "TAH Order Details");
    }

    /**
     * The order id, stored contact email and profile phone are combined into one property map. The
     * prefix argument is null.
     */
    public void sendPaymentFailureEmailEvent(final String orderId) {
        HashMap<String, Object> properties = buildCheckoutIdentityMap(
                orderId,
                AppPreferences.getExistingInstance().getContactEmail(),
                AppPreferences.getExistingInstance().getProfilePhone()
        );
        AnalyticsHelper.trackEventWithPrefix(context,
                new TrackingEvent(AnalyticsEvent.CHK_PAYMENT_FAILURE_EMAIL_CLICK, properties),
                null);
    }

    /**
     * Shaya events go through trackShayaEvent, which takes no screen name. Otherwise isSearchQuery
     * is passed in the screen-name position. No properties are attached in either branch.
     */
    public void sendSearchChatClickEvent(boolean isShaya, String isSearchQuery) {
        if (isShaya) {
            AnalyticsHelper.trackShayaEvent(context, new TrackingEvent(AnalyticsEvent.SEARCH_CHAT_CLICK, null), "SW");
        } else {
            AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.SEARCH_CHAT_CLICK, null), "SW", isSearchQuery);
        }
    }

    /**
     * data is merged last, so a "Pincode" or "Pincode Available" key in data replaces the values
     * set just above. A null data throws NullPointerException during construction.
     */
    public void sendEditPincodeEvent(String pinCode, final HashMap<String, Object> data) {

        HashMap<String, Object> params = new HashMap<String, Object>() {{
            put("Pincode", pinCode);
            put("Pincode Available", "Yes");
            putAll(data);
        }};

        HashMap<String, Object> params1 = new HashMap<String, Object>() {{
            put("Pincode", pinCode);
            put("Pincode Available", "Yes");
        }};
        AnalyticsHelper.trackEventWithProperties(
                context,
                new TrackingEvent(
                        AnalyticsEvent.SW_EDIT_PINCODE,
                        params
                ),
                "SW",
                "HP"
        );
    }

    /**
     * Uses the same identity properties as the payment-failure events, under the retry event.
     */
    public void sendRetryPaymentEvent(final String orderId) {
        HashMap<String, Object> properties = buildCheckoutIdentityMap(
                orderId,
                AppPreferences.getExistingInstance().getContactEmail(),
                AppPreferences.getExistingInstance().getProfilePhone()
        );
        AnalyticsHelper.trackEventWithPrefix(context,
                new TrackingEvent(AnalyticsEvent.CHK_RETRY_PAYMENT, properties),
                null);
    }

    /**
     * Copies params into a new map so the tracker never writes into the caller's map.
     */
    public void sendStoreClickEvent(HashMap<String, Object> params) {
        HashMap<String, Object> finalParams = new HashMap<String, Object>() {{
            putAll(params);
        }};
        AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.STORE_CLICK, finalParams), "LDP", "Store Locator Page");
    }

    /**
     * The property map is built once and shared by both branches, so the Shaya and regular events
     * carry the same key.
     */
    public void sendSearchChildCategoryEvent(boolean isShaya, String selectedSubCategory, String isSearchQuery) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("SW_ProductType", selectedSubCategory);
        if (isShaya) {
            AnalyticsHelper.trackShayaEvent(context, new TrackingEvent(AnalyticsEvent.SW_SearchChildCategory, params), "SW");
        } else {
            AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.SW_SearchChildCategory, params), "SW", isSearchQuery);
        }
    }

    /**
     * Channel follows isApCart, and params overrides sourceMap on a shared key. The screen is
     * always "MakeitSpecial".
     */
    public void sendPreviewGiftVideoEvent(HashMap<String, Object> sourceMap, HashMap<String, Object> params, boolean isApCart) {
        final String channel = isApCart ? "AP" : "CHK";
        HashMap<String, Object> finalParams = new HashMap<>(sourceMap);
        finalParams.putAll(params);
        AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CHK_PREVIEW_GIFT_VIDEO_MSG, finalParams), channel, "MakeitSpecial");
    }

    /**
     * Uses the same identity properties as the email variant, under the WhatsApp event.
     */
    public void sendPaymentFailureWhatsappEvent(final String orderId) {
        HashMap<String, Object> properties = buildCheckoutIdentityMap(
                orderId,
                AppPreferences.getExistingInstance().getContactEmail(),
                AppPreferences.getExistingInstance().getProfilePhone()
        );
        AnalyticsHelper.trackEventWithPrefix(context,
                new TrackingEvent(AnalyticsEvent.CHK_PAYMENT_FAILURE_WHATSAPP_CLICK, properties),
                null);
    }

    /**
     * Copies params into a new map so the tracker never writes into the caller's map.
     */
    public void sendStoreFavClickEvent(HashMap<String, Object> params, String source) {
        HashMap<String, Object> finalParams = new HashMap<String, Object>() {{
            putAll(params);
        }};
        AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.STORE_FAV_CLICK, finalParams), "LDP", source);
    }

    public void sendSearchCallClickEvent(boolean isShaya, String isSearchQuery) {
        if (isShaya) {
            AnalyticsHelper.trackShayaEvent(context, new TrackingEvent(AnalyticsEvent.SEARCH_CALL_CLICK, null), "SW");
        } else {
            AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.SEARCH_CALL_CLICK, null), "SW", isSearchQuery);
        }
    }

    public void sendProceedToGiftOptionsEvent(HashMap<String, Object> sourceMap, HashMap<String, Object> params, boolean isAPCart) {
        final String channel = isAPCart ? "AP" : "CHK";
        HashMap<String, Object> finalParams = new HashMap<>(sourceMap);
        finalParams.putAll(params);
        AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CHK_PROCEED_TO_GIFT_OPTIONS, finalParams), channel, "CHK");
    }

    /**
     * Copies String values into an Object-valued map, which is the type TrackingEvent is given
     * elsewhere in this class.
     */
    public void sendEnableLocationEvent(HashMap<String, String> map) {
        HashMap<String, Object> params = new HashMap<String, Object>() {{
            putAll(map);
        }};
        AnalyticsHelper.trackEventWithPrefix(context, new TrackingEvent(AnalyticsEvent.ENABLE_LOCATION, params), "LDP");
    }

    /**
     * Only the screen name differs between the two branches. Because isStoreTypeList is a Boolean,
     * a null value throws NullPointerException when it is unboxed.
     */
    public void sendSubmitPaymentDetailsEvent(HashMap<String, Object> map, Boolean isStoreTypeList) {
        if (isStoreTypeList) {
            AnalyticsHelper.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.LDP_POP_SUBMIT_PAYMENT_DETAILS, map, "LDP_POP", "POP store payment details");
        } else {
            AnalyticsHelper.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.LDP_POP_SUBMIT_PAYMENT_DETAILS, map, "LDP_POP", "POP online payment details");
        }
    }

    public void sendStoreUnFavClickEvent(HashMap<String, Object> params, String source) {
        HashMap<String, Object> finalParams = new HashMap<String, Object>() {{
            putAll(params);
        }};
        AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.STORE_UN_FAV_CLICK, finalParams), "LDP", source);
    }

    /**
     * Writes into the caller's params map. When AppUtils.isNotBlank rejects the number, the
     * property is still sent, with the value "NA".
     */
    public void sendDesignHelpCallEvent(HashMap<String, Object> params, String mobileNumber) {
        if (AppUtils.isNotBlank(mobileNumber)) {
            params.put("CHK_TAHDesignHelpMobile", mobileNumber);
        } else {
            params.put("CHK_TAHDesignHelpMobile", "NA");
        }
        AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.TAH_CLICK_DESIGN_HELP_CALL, params), "CHK", "TAH Cart");
    }

    public void sendSearchParentCategoryEvent(boolean isShaya, String selectedProductGroup, String isSearchQuery) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("SW_JewelleryType", selectedProductGroup);
        if (isShaya) {
            AnalyticsHelper.trackShayaEvent(context, new TrackingEvent(AnalyticsEvent.SW_SearchParentCategory, params), "SW");
        } else {
            AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.SW_SearchParentCategory, params), "SW", isSearchQuery);
        }
    }

    /**
     * Copies sourceMap so the caller's map is never written to. The event is always tagged with
     * the "MakeitSpecial" screen.
     */
    public void sendRecordVideoClickEvent(HashMap<String, Object> sourceMap, boolean isApCart) {
        final String channel = isApCart ? "AP" : "CHK";
        HashMap<String, Object> params = new HashMap<>(sourceMap);
        AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.RECORD_VIDEO_CLICK, params), channel, "MakeitSpecial");
    }

    /**
     * Arguments are stored as given, so a null argument becomes a null-valued entry, which HashMap
     * allows. The channel is null and "CHK" goes in the screen-name position.
     */
    public void sendEncircleDetailsEvent(String membershipNo, String phoneNumber, String contactName, String balance, String rp) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("CHK_MembershipNo", membershipNo);
        params.put("CHK_EncirclePhoneNumber", phoneNumber);
        params.put("CHK_Name", contactName);
        params.put("CHK_BalancePoints", balance);
        params.put("CHK_RedemptionPoints", rp);
        AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CHK_ENCIRCLE_DETAILS, params), null, "CHK");
    }

    public void sendGiftWrapOptionEvent(String message) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("CHK_ClickGiftWrapOption", message);
        AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CLICK_GIFT_WRAP_OPTION, params), "CHK", "Cart");
    }

    /**
     * The count map and the store map have no keys in common, so merge order does not affect the
     * result. LP_NumberOfStores stays an Integer, while every other value is passed through as
     * given.
     */
    public void sendSubmitStoresEvent(String lpPincode, String isPincodeAvailable, String mobileService, int totalStoreCount, String saveMode, String stores) {
        HashMap<String, Object> params = new HashMap<>();
        HashMap<String, Object> storeParams = new HashMap<>();
        HashMap<String, Object> count = new HashMap<>();
        count.put("LP_NumberOfStores", totalStoreCount);
        storeParams.put("LP_StoreSelectionMode", saveMode);
        storeParams.put("LP_StoresSelected", stores);
        storeParams.put("LP_Pincode", lpPincode);
        storeParams.put("LP_ServicesAvailable", mobileService);
        storeParams.put("LP_PincodeAvailable", isPincodeAvailable);
        params.putAll(count);
        params.putAll(storeParams);

        AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.LP_SUBMIT_STORES, params), "LP", "Store LP");
    }

    // Builds the keyword property but fires no event.
    public void sendSearchKeywordEvent(boolean isShaya, String keyWord, String isSearchQuery) {
        HashMap<String, Object> orderData = new HashMap<>();
        orderData.put("SW_SearchedKeyword", keyWord);
    }

    /**
     * Channel follows isApCart, and params overrides sourceMap on a shared key. The screen is
     * always "MakeitSpecial".
     */
    public void sendRemoveGiftVideoMsgEvent(HashMap<String, Object> sourceMap, HashMap<String, Object> params, boolean isApCart) {
        final String channel = isApCart ? "AP" : "CHK";
        HashMap<String, Object> finalParams = new HashMap<>(sourceMap);
        finalParams.putAll(params);

        AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CHK_REMOVE_GIFT_VIDEO_MSG, finalParams), channel, "MakeitSpecial");
    }

    /**
     * Both positions are sent as strings, for example 3 becomes "3". A null position or
     * sliderPosition throws NullPointerException. The LP_ keys are written into the caller's
     * params map and replace any values already there.
     */
    public void sendSimilarItemsClickEvent(HashMap<String, Object> params, Integer position, Integer sliderPosition, String name, String sku) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("LP_SimilarItemPosition", position.toString());
        data.put("LP_Position", sliderPosition.toString());
        data.put("LP_Name", name);
        data.put("LP_SKU", sku);
        params.putAll(data);

        AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CLICK_SIMILAR_ITEMS, params), "LP", "LP");
    }

    /**
     * isStoreTypeList only picks the store or online contact-details screen name. A null value
     * throws NullPointerException when it is unboxed.
     */
    public void sendEnterAddressEvent(String address, Boolean isStoreTypeList) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("LDP_POP_Address", address);
        if (isStoreTypeList) {
            AnalyticsHelper.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.LDP_POP_ENTER_ADDRESS, params, "LDP_POP_", "POP store contact details");
        } else {
            AnalyticsHelper.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.LDP_POP_ENTER_ADDRESS, params, "LDP_POP_", "POP online contact details");
        }
    }

    /**
     * Sends an empty map rather than null, so the event always has a non-null property map.
     */
    public void sendFbEmailOtpSubmitEvent() {
        HashMap<String, Object> params = new HashMap<>();
        AnalyticsHelper.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.CHK_SUBMIT_FB_EMAIL_OTP, params, "CHK", "Fb Email Otp Page");
    }

    /**
     * Same mobile-number rule as the call event: a rejected number is sent as "NA", and the
     * caller's map is modified.
     */
    public void sendCloseDesignHelpEvent(HashMap<String, Object> params, String mobileNumber) {
        if (AppUtils.isNotBlank(mobileNumber)) {
            params.put("CHK_TAHDesignHelpMobile", mobileNumber);
        } else {
            params.put("CHK_TAHDesignHelpMobile", "NA");
        }
        AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.TAH_CLOSE_DESIGN_HELP, params), "CHK", "TAH Cart");
    }

    public void sendPdpVideoThumbnailDropOffEvent(HashMap<String, Object> map) {
        Log.d("tester", "eventrepo");
        AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.PDP_VIDEO_THUMBNAIL_DROP_OFF_DURATION, map), "PDP", "PDP");
    }

    public void sendSearchPreviousQueryEvent(boolean isShaya, String query, String isSearchQuery) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("SW_SearchedKeyword", query);
        if (isShaya) {
            AnalyticsHelper.trackShayaEvent(context, new TrackingEvent(AnalyticsEvent.SW_SearchPreviousQuery, params), "SW");
        } else {
            AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.SW_SearchPreviousQuery, params), "SW", isSearchQuery);
        }
    }

    /**
     * Channel follows isApCart, and params overrides sourceMap on a shared key. The screen is
     * always "MakeitSpecial".
     */
    public void sendSaveGiftVideoEvent(HashMap<String, Object> sourceMap, HashMap<String, Object> params, boolean isApCart) {
        final String channel = isApCart ? "AP" : "CHK";
        HashMap<String, Object> finalParams = new HashMap<>(sourceMap);
        finalParams.putAll(params);
        AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.AP_SAVE_GIFT_VIDEO, finalParams), channel, "MakeitSpecial");
    }

    /**
     * Uses the same null channel and "CHK" screen-name layout as the other Encircle events.
     */
    public void sendEncircleLoginEvent(String phoneNumber) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("CHK_EncirclePhoneNumber", phoneNumber);
        AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CHK_ENCIRCLE_LOGIN, params), null, "CHK");
    }

    public void sendEnterEmailEvent(String email, Boolean isStoreTypeList) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("LDP_POP_Email", email);
        if (isStoreTypeList) {
            AnalyticsHelper.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.LDP_POP_ENTER_EMAIL, params, "LDP_POP_", "POP store contact details");
        } else {
            AnalyticsHelper.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.LDP_POP_ENTER_EMAIL, params, "LDP_POP_", "POP online contact details");
        }
    }

    /**
     * LDP_POP_StoreName is first set to the contact method. The check below replaces it for the
     * ContactMethodProvider label, so these two puts must stay in this order. A null contact
     * method throws NullPointerException at the equals call.
     */
    public void sendSubmitContactEvent(PopFormState popContact, Boolean isStoreTypeList) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("LDP_POP_Name", popContact.getTitleText().getValue());
        params.put("LDP_POP_Email", popContact.getSubtitle().getValue());
        params.put("LDP_POP_MobileNo", popContact.getButtonLabel().getValue());
        params.put("LDP_POP_Pincode", popContact.getErrorText().getValue());
        params.put("LDP_POP_City", popContact.getCountryText().getValue());
        params.put("LDP_POP_State", popContact.getTipText().getValue());
        params.put("LDP_POP_StoreName", popContact.getContactMethod());
        params.put("LDP_POP_EnrollType", resolveChannel(popContact.getContactMethod()));
        // Only for this contact method is the store name taken from getFooterText().getValue() instead of
        // the method label.
        if (popContact.getContactMethod().equals(ContactType.ContactMethodProvider.getLabel())) {
            params.put("LDP_POP_StoreName", popContact.getFooterText().getValue());
        }
        if (isStoreTypeList) {
            AnalyticsHelper.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.LDP_POP_SUBMIT_CONTACT, params, "LDP_POP_", "POP store contact details");
        } else {
            AnalyticsHelper.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.LDP_POP_SUBMIT_CONTACT, params, "LDP_POP_", "POP online contact details");
        }
    }

    /**
     * SW_CurrentPage and SW_DestinationPage are always "SearchPage" and "ListingPage". A null
     * isPopularQuery throws NullPointerException when it is unboxed.
     */
    public void sendSearchQueryEvent(boolean isShaya, String selectedCategory, String resultCount, String catalog, Boolean isPopularQuery, String isSearchQuery) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("SW_SearchedKeyword", selectedCategory);
        params.put("SW_Autocomplete used", resultCount);
        params.put("SW_SearchCount", catalog);
        params.put("SW_CurrentPage", "SearchPage");
        params.put("SW_DestinationPage", "ListingPage");
        // Sent as the strings "Yes" or "No" rather than a boolean.
        if (isPopularQuery) {
            params.put("SW_SearchPopularQuery", "Yes");
        } else {
            params.put("SW_SearchPopularQuery", "No");
        }
        if (isShaya) {
            AnalyticsHelper.trackShayaEvent(context, new TrackingEvent(AnalyticsEvent.SW_SearchQuery, params), "SW");
        } else {
            AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.SW_SearchQuery, params), "SW", isSearchQuery);
        }
    }

    /**
     * Uses the same null channel and "CHK" screen-name layout as the other Encircle events.
     */
    public void sendEncircleRedeemEvent(String redeemRs, String balance, String membershipNo) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("CHK_PointsRedeemed", redeemRs);
        params.put("CHK_BalancePoints", balance);
        params.put("CHK_MembershipNo", membershipNo);
        AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CHK_ENCIRCLE_REDEEM, params), null, "CHK");
    }

    public void sendEnterMobileEvent(String mobileNo, Boolean isStoreTypeList) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("LDP_POP_Mobile", mobileNo);
        if (isStoreTypeList) {
            AnalyticsHelper.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.LDP_POP_ENTER_MOBILE, params, "LDP_POP_", "POP store contact details");
        } else {
            AnalyticsHelper.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.LDP_POP_ENTER_MOBILE, params, "LDP_POP_", "POP online contact details");
        }
    }

    public void sendLiveLeadEvent(int status, HashMap<String, Object> map, String source) {
        if (isTahStatus(status)) {
            AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.SUBMIT_LIVE_PINCODE_LEAD, map), source, "LP");
            source.equalsIgnoreCase("PDP");
        } else {
            AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.SUBMIT_LIVE_PRODUCT_LEAD, map), source, "LP");
            source.equalsIgnoreCase("PDP");
        }
    }

    /**
     * Same mobile-number rule as the other design-help events, but with the submit event.
     */
    public void sendSubmitDesignHelpEvent(HashMap<String, Object> params, String mobileNumber) {
        if (AppUtils.isNotBlank(mobileNumber)) {
            params.put("CHK_TAHDesignHelpMobile", mobileNumber);
        } else {
            params.put("CHK_TAHDesignHelpMobile", "NA");
        }
        AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.TAH_SUBMIT_DESIGN_HELP, params), "CHK", "TAH Cart");
    }

    public void sendSearchVoiceEvent(boolean isShaya, String isSearchQuery) {
        if (isShaya) {
            AnalyticsHelper.trackShayaEvent(context, new TrackingEvent(AnalyticsEvent.SEARCH_VOICE, null), "SW");
        } else {
            AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.SEARCH_VOICE, null), "SW", isSearchQuery);
        }
    }

    /**
     * Sends an empty map rather than null, so the event always has a non-null property map.
     */
    public void sendEnterFbEmailEvent() {
        HashMap<String, Object> params = new HashMap<>();
        AnalyticsHelper.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.CHK_ENTER_FB_EMAIL, params, "CHK", "Fb Email Page");
    }

    /**
     * Adds LP_ScrollDepthPosition to the caller's map as an Integer, not a string. An existing
     * value under that key is overwritten.
     */
    public void sendClickViewMoreEvent(HashMap<String, Object> map, int itemCount) {
        map.put("LP_ScrollDepthPosition", itemCount);
        AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.LP_ClickViewMore, map), "LP", "LP");
    }

    public void sendEnterNameEvent(String name, Boolean isStoreTypeList) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("LDP_POP_Name", name);
        if (isStoreTypeList) {
            AnalyticsHelper.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.LDP_POP_ENTER_NAME, params, "LDP_POP_", "POP store contact details");
        } else {
            AnalyticsHelper.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.LDP_POP_ENTER_NAME, params, "LDP_POP_", "POP online contact details");
        }
    }


    /**
     * Order matters. Each shared model gets the new session id before it is pushed, so
     * identifyAnalyticsUser and updateUserProfile both see the updated id.
     */
    public void saveSessionData(String existingSessionId) {
        AppConstants.traitsModel.setSessionId(existingSessionId);
        AppUtils.identifyAnalyticsUser(context, AppConstants.traitsModel);
        AppConstants.analyticsHelper.setSessionId(existingSessionId);
        AppUtils.updateUserProfile(context, AppConstants.analyticsHelper);
    }

    public void trackEmiLandingView() {
        HashMap<String, Object> props = new HashMap<>();
        props.put("LP_PageHeading", "EMI Landing");
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.LDP_VIEW_PAGE, props), "LDP", "Emi Page");
    }

    /**
     * CurrentOption is always put, even as a null value. NewOption is left out entirely when
     * emiTurnedTo is null.
     */
    public void trackEmiToggle(String emiWas, String emiTurnedTo) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("CurrentOption", emiWas);
        if (emiTurnedTo != null)
            map.put("NewOption", emiTurnedTo);
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.LDP_TOGGLE_EMI, map), "LDP", "Emi Page");
    }

    public void trackLeadPageCancel(String pincode, String isAvailable) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> map2 = new HashMap<>();
        map2.put("LP_Pincode", pincode);
        map2.put("LP_PincodeAvailable", isAvailable);
        map.putAll(map2);
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.LP_CLICK_CANCEL, map), "LP", "LP");
    }

    /**
     * The pincode is read from stored app state at call time, not passed in.
     */
    public void trackEmiEligibilityCheck(String emiAvailable) {
        String pin = AppUtils.getPincode(context);
        HashMap<String, Object> map = new HashMap<>();
        map.put("PDP_EMIOptionAvailable", emiAvailable);
        map.put("Pincode", pin);
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.LDP_CHECK_ELIGIBILTY, map), "LDP", "Emi Page");
    }

    // Going back from an EMI plan's details to the summary of EMI options.
    public void retry() {
        AnalyticsManager.trackEventByName(context, "EMIViewSummary", null, "PDP", "Emi Page");
    }

    /**
     * Null arguments leave their key out, rather than storing a null value.
     */
    public void trackWishlistShare(String sku, String type) {
        HashMap<String, Object> map = new HashMap<>();
        if (sku != null)
            map.put("SW_WishlistSKU", sku);
        if (type != null)
            map.put("SW_WishlistBrand", type);
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.SHARE_FROM_WISHLSIT, map), "SW_", "Wishlist");
    }

    /**
     * selfContact is unboxed, so a null Boolean throws NullPointerException. true selects the
     * "store" label, false the "online" one. These two POP methods use the prefix "LDP_POP_"; the
     * contact, payment and nominee methods use "LDP_POP" with no underscore.
     */
    public void trackPopPincodeEntry(String pincode, Boolean selfContact) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("LDP_POP_Pincode", pincode);
        if (selfContact) {
            AnalyticsManager.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.LDP_POP_ENTER_PINCODE, map, "LDP_POP_", "POP store contact details");
        } else {
            AnalyticsManager.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.LDP_POP_ENTER_PINCODE, map, "LDP_POP_", "POP online contact details");
        }
    }

    public void trackPopStoreSelect(String store, Boolean selfContact) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("LDP_POP_Store", store);
        if (selfContact) {
            AnalyticsManager.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.LDP_POP_SELECT_STORE, map, "LDP_POP_", "POP store contact details");
        } else {
            AnalyticsManager.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.LDP_POP_SELECT_STORE, map, "LDP_POP_", "POP online contact details");
        }
    }

    /**
     * selfContact must be non-null, because it is unboxed. The event carries no properties.
     */
    public void trackPopContactDetails(Boolean selfContact) {
        if (selfContact) {
            AnalyticsManager.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.LDP_POP_ENTER_CONTACT, null, "LDP_POP", "POP store contact details");
        } else {
            AnalyticsManager.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.LDP_POP_ENTER_CONTACT, null, "LDP_POP", "POP online contact details");
        }
    }

    public void trackPopPaymentDetails(Boolean selfContact) {
        if (selfContact) {
            AnalyticsManager.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.LDP_POP_ENTER_PAYMENT, null, "LDP_POP", "POP store payment details");
        } else {
            AnalyticsManager.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.LDP_POP_ENTER_PAYMENT, null, "LDP_POP", "POP online payment details");
        }
    }

    public void trackPopNomineeDetails(Boolean selfContact) {
        if (selfContact) {
            AnalyticsManager.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.LDP_POP_ENTER_NOMINEE, null, "LDP_POP", "POP store nominee details");
        } else {
            AnalyticsManager.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.LDP_POP_ENTER_NOMINEE, null, "LDP_POP", "POP online nominee details");
        }
    }

    public void trackProfileUpdate(String userId, String fName, String lName, String mobile, String email, String pin, String bday, String anniv, String ssBday, String occupation) {
        HashMap<String, Object> paramMap = new HashMap<>();
        HashMap<String, Object> paramMap2 = new HashMap<>();
        // String concatenation turns a null part into the text "null". For example, "Ann" and
        // "Lee" give "Ann Lee", while "Ann" and null give "Ann null".
        paramMap.put("XCL_FullName", fName + " " + lName);
        paramMap.put("XCL_FirstName", fName);
        paramMap.put("XCL_LastName", lName);
        paramMap.put("XCL_Mobile", mobile);
        paramMap.put("XCL_Email", email);
        paramMap.put("XCL_Pincode", pin);
        paramMap.put("XCL_Birthday", bday);
        paramMap.put("XCL_Anniversary", anniv);
        paramMap.put("XCL_Occupation", occupation);
        paramMap.put("XCL_SpouseBirthday", ssBday);
        paramMap2.putAll(paramMap);
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CLICK_UPDATE_PROFILE, paramMap2), "XCL", "Profile Edit Page");

    }

    public void trackProfileCompletion(String fName, String lName, String mobile, String email, String pin, String bday, String anniv, String occupation, String ssBday, String gender, String profileType, String userId) {
        HashMap<String, Object> paramMap = new HashMap<>();
        HashMap<String, Object> paramMap2 = new HashMap<>();
        putProfileFields(paramMap, fName, lName, mobile, email, pin, bday, anniv, occupation, ssBday, gender, profileType, userId);
        putOldProfileFields(paramMap2, fName, lName, mobile, email, pin, bday, anniv, occupation, ssBday, gender, profileType, userId);
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.ENTER_PROFILE_COMPLETION, paramMap), "XCL", "Profile Edit Page");
    }

    /**
     * Sends a copy so the caller's map is not the one handed to the event. The pincode user
     * property is set after the event, from the raw stored pincode.
     */
    public void trackProfileCompletionSuccess(HashMap<String, Object> paramMap) {
        HashMap<String, Object> paramMap2 = new HashMap<>();
        paramMap2.putAll(paramMap);
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.ENTER_PROFILE_COMPLETION_SUCCESS, paramMap2), "XCL", "Profile Edit Page");
        UserPropertyHelper.setPincodeAsUserProp(context, AppPreferences.getExistingInstance().getPincodeRaw());
    }

    public void trackSearchPincodePopup(String pincode, HashMap<String, Object> paramMap) {
        // Double-brace initialisation makes an anonymous HashMap subclass that holds a reference
        // to this tracker. paramMap is merged last, so its own "Pincode" or "Pincode Available"
        // entries replace the defaults. A null paramMap throws NullPointerException from putAll.
        HashMap<String, Object> searchMap = new HashMap<String, Object>() {{
            put("Pincode", pincode);
            put("Pincode Available", "Yes");
            putAll(paramMap);
        }};

        HashMap<String, Object> gaMap = new HashMap<String, Object>() {{
            put("Pincode", pincode);
            put("Pincode Available", "Yes");
        }};

        // "Pincode Available" is always "Yes" here, whatever the pincode.
        AnalyticsManager.trackEventWithPrefix(context, new TrackingEvent(AnalyticsEvent.SW_ENTER_PINCODE_POPUP, searchMap), "SW");

    }


    /**
     * The identifier is attached only when AppUtils.isNotBlank accepts it. Source is always sent.
     */
    public void trackGiftVideoFullScreen(String source, String identifier) {
        HashMap<String, Object> properties = new HashMap<>();

        properties.put("Source", source);
        if (AppUtils.isNotBlank(identifier))
            properties.put("SW_ScanImageGrab", identifier);

        AnalyticsManager.trackEventWithProperties(context,
                new TrackingEvent(AnalyticsEvent.AP_GIFT_VIDEO_FULL_SCREEN, properties), "AP", "VideoPlayerPage");

    }

    /**
     * Negative counts send nothing. Zero is still tracked.
     */
    public void trackTahOrdersPage(int tahOrdersCount) {
        if (tahOrdersCount < 0) return;
        HashMap<String, Object> property = new HashMap<>();
        property.put("AP_NoOfTAH", tahOrdersCount);
        AnalyticsManager.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.AP_ENTER_ALL_TAH, property, "AP", "TAH Orders Page");
    }

    public void trackCancelTah(TAHOrder order) {
        HashMap<String, Object> property = new HashMap<>();
        putTahOrderFields(order, property);
        AnalyticsManager.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.AP_TAH_CLICK_CANCEL, property, "AP", "TAH Order Details");
    }

    // Opening the reschedule screen from the order details
    public void trackSubmitTah(TAHOrder order) {
        HashMap<String, Object> property = new HashMap<>();
        putTahOrderFields(order, property);
        AnalyticsManager.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.AP_TAH_CLICK_RESCHEDULE, property, "AP", "TAH Order Details");
    }

    public void trackTahBackCancel(TAHOrder order) {
        HashMap<String, Object> property = new HashMap<>();
        putTahOrderFields(order, property);
        AnalyticsManager.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.AP_TAH_CLICK_BACK_CANCEL, property, "AP", "TAH Order Details");
    }

    /**
     * Only these three keys are forwarded. A key missing from props becomes a null value, and the
     * SKU state is always "Available".
     */
    public void trackTahCallbackSku(HashMap<String, Object> props) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("CHK_TAHSKU", props.get("CHK_TAHSKU"));
        params.put("CHK_TAHSKUState", "Available");
        params.put("CHK_TAHSubcity", props.get("CHK_TAHSubcity"));
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CHK_ClickTAHCallback, params), null, "TAH CHK");
    }

    /**
     * Sends the same event as trackTahCallbackSku, with no source prefix. The date keys are put
     * after props, so they win over same-named keys in it.
     */
    public void trackTahCallbackDates(HashMap<String, Object> props, List<String> availableDates, String selectedDate) {
        HashMap<String, Object> dateProps = new HashMap<>();
        dateProps.putAll(props);
        dateProps.put("CHK_TAHDatesAvailable", availableDates);
        dateProps.put("CHK_TAHDateSelected", selectedDate);
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CHK_ClickTAHCallback, dateProps), null, "TAH CHK");
    }

    public void trackTahBookNow(HashMap<String, Object> props, List<String> availableDates, String selectedDate,
                                String dateSlot, List<String> availableSlots, String selectedSlot,
                                String slotType, String isSkuChanged, String otpEnabled, String otpShown,
                                String name, String email, String phone){
        // Only the date and slot fields fall back to the string "NA" when null. For the list
        // fields this means the value type varies between a List and a String. OTP and contact
        // fields are sent exactly as given, null included. props is copied first, so the CHK_TAH
        // keys below override any same-named entries in it.
        HashMap<String, Object> paramProps = new HashMap<>();
        paramProps.putAll(props);
        paramProps.put("CHK_TAHDatesAvailable", availableDates != null ? availableDates : "NA");
        paramProps.put("CHK_TAHSelectedDate", selectedDate != null ? selectedDate : "NA");
        paramProps.put("CHK_TAHSelectedDateTag", dateSlot != null ? dateSlot : "NA");
        paramProps.put("CHK_TAHTimeSlotsAvailable", availableSlots != null ? availableSlots : "NA");
        paramProps.put("CHK_TAHSelectedTime", selectedSlot != null ? selectedSlot : "NA");
        paramProps.put("CHK_TAHSelectedTimeTag", slotType != null ? slotType : "NA");
        paramProps.put("CHK_TAHNewDateSelected", isSkuChanged != null ? isSkuChanged : "NA");
        paramProps.put("CHK_TAHOTPEnabled", otpEnabled);
        paramProps.put("CHK_TAHOTPWillBeShown", otpShown);
        paramProps.put("CHK_TAHName", name);
        paramProps.put("CHK_TAHEmail", email);
        paramProps.put("CHK_TAHMobile", phone);
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CHK_TAHClickBookNow, paramProps), null, "TAH CHK");
    }

    public void trackPaymentFailureView(String orderId, String failureMessage1, String failureMessage2, boolean flag, String failureReason) {
        HashMap<String, Object> props = new HashMap<>();
        props.put("CHK_OrderId", orderId);
        props.put("CHK_paymentFailureMessage1", failureMessage1);
        props.put("CHK_paymentFailureMessage2", failureMessage2);
        props.put("CHK_PaymentFailureReason", failureReason);
        // A null source prefix is passed here, as with the TAH checkout events.
        AnalyticsManager.trackEventWithPrefix(context, new TrackingEvent(AnalyticsEvent.CHK_VIEW_PAYMENT_FAILURE_PAGE, props), null);
    }

    /**
     * Home searches go through the Shaya tracker, and category is not used there. Other searches
     * pass category as the page label.
     */
    public void trackSearchAutofill(boolean isHome, String word, String category) {
        HashMap<String, Object> props = new HashMap<>();
        props.put("SW_SuggestedKeyword", word);
        if (isHome)
            AnalyticsManager.trackShayaEvent(context, new TrackingEvent(AnalyticsEvent.SW_SearchautoFill, props), "SW");
        else
            AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.SW_SearchautoFill, props), "SW", category);
    }

    /**
     * `from` is passed as the source prefix. The pincode-lead event is sent when isTahStatus
     * accepts leadAvailable, and the product-lead event otherwise.
     */
    public void trackTahLiveLead(int leadAvailable, HashMap<String, Object> params, String from) {
        if (isTahStatus(leadAvailable)) {
            AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.TAH_LIVE_PINCODE_LEAD_SUCCESS, params), from, "LP");
        } else {
            AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.TAH_LIVE_PRODUCT_LEAD_SUCCESS, params), from, "LP");
        }
    }

    /**
     * Each product view reports twice: first an Adjust event with a fixed token, then the internal
     * PDP event.
     */
    public void trackProductViewInCart(HashMap<String, Object> properties) {
        AdjustEvent adjustEvent = new AdjustEvent("fza7gy");
        Adjust.trackEvent(adjustEvent);
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.PDP_VIEW_PRODUCT_IN_CART, properties), "PDP", "PDP");
    }

    public void trackProductView(HashMap<String, Object> properties) {
        AdjustEvent adjustEvent = new AdjustEvent("8j9rzh");
        Adjust.trackEvent(adjustEvent);
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.PDP_VIEW_PRODUCT, properties), "PDP", "PDP");
    }

    /**
     * The GA event is sent before the Shaya share event. Both fire on every call.
     */
    public void trackShayaShare(String sku) {
        AnalyticsManager.sendGaEventWithPrefix(context, "Shaya Product Details", "Product Share Pressed", "Shaya ShareButton press", "SHAYA_PDP");
        HashMap<String, Object> persistentPropMap = new HashMap<>();
        persistentPropMap.put("Shaya_PDP_SKU", sku);
        AnalyticsManager.trackShayaEvent(context, new TrackingEvent(AnalyticsEvent.SHARE_CLICK, persistentPropMap), "PDP");
    }

    /**
     * params is merged after the balance, so a "PopInstallmentsBal" entry in params replaces it.
     */
    public void trackActivatedInstallmentsPop(String balance, HashMap<String, Object> params) {
        HashMap<String, Object> countParams = new HashMap<String, Object>() {{
            put("PopInstallmentsBal", balance);
            putAll(params);
        }};

        HashMap<String, Object> gaMap = new HashMap<String, Object>() {{
            put("PopInstallmentsBal", balance);
        }};

        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.HP_ACTIVATED_POP, countParams), "HP", "HP");
    }

    public void trackServicesBannerClick(String type, String subType, HashMap<String, Object> params, String clickActionString, int index) {
        // BannerName and PageType are put after params, so they override same-named entries from
        // it.
        HashMap<String, Object> countParams = new HashMap<String, Object>() {{
            putAll(params);
            put("BannerName", type);
            put("PageType", subType);
        }};
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.HP_CL_SERVICES_BANNER, countParams), "HP", "HP");
    }

    public void trackPincodeEntryClick(HashMap<String, Object> params) {
        HashMap<String, Object> eventProperties = new HashMap<String, Object>() {{
            putAll(params);
        }};
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.SW_CLICK_ENTER_PINCODE, params), "SW", "HP");
    }

    /**
     * Copies params1, so neither input is modified. On duplicate keys params2 wins, and a null
     * params1 throws from the copy constructor.
     */
    public void trackShippingContinue(HashMap<String, Object> params1, HashMap<String, Object> params2) {
        HashMap<String, Object> props = new HashMap<>(params1);
        props.putAll(params2);
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CHK_ShippingContinue, props), "CHK", "Shipping");
    }

    public void trackStoreSelected(String city, String store, HashMap<String, String> strMap, HashMap<String, Integer> intMap,
                                   HashMap<String, ArrayList<String>> listStrMap, HashMap<String, ArrayList<Integer>> listIntMap) {
        HashMap<String, Object> map = new HashMap<>();
        putAllMaps(map, strMap, intMap, listStrMap, listIntMap);
        map.put("CHK_BOPISCity", city);
        map.put("CHK_BOPISStore", store);
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.LP_SELECT_STORE, map), "CHK", "Shipping");
    }

    /**
     * Mutates the caller's strMap: CHK_DeliveryType ("Home" or "BOPIS") stays in it after this
     * returns. Home delivery records the shipping address; otherwise it records item count (0 when
     * priceList is null), city and store.
     */
    public void trackNewBillingAddress(AddressModel shippingAddress, AddressModel billingAddress, boolean isSameBilling, boolean isHomeDelivery, String couponCode,
                                       boolean isExistingShipping, boolean isExistingBilling, ArrayList<StoreDeliveryInfo> priceList,
                                       String city, String store, HashMap<String, String> strMap, HashMap<String, Integer> intMap, HashMap<String, ArrayList<String>> listStrMap, HashMap<String, ArrayList<Integer>> listIntMap, String extra) {
        String sameAddress = isSameBilling ? "Yes" : "No";
        String shippingAddressType = !isExistingShipping ? "New" : "Existing";
        String billingAddressType = !isExistingBilling ? "New" : "Existing";
        String coupon = couponCode == null ? "NA" : couponCode;
        HashMap<String, Object> map = new HashMap<>();
        if (isHomeDelivery) {
            putAddressFields(shippingAddress, map, "CHK_Shipping");
            strMap.put("CHK_DeliveryType", "Home");
            map.put("CHK_ShippingAddressType", shippingAddressType);
        } else {
            map.put("CHK_NoOfItems", priceList != null ? priceList.size() : 0);
            strMap.put("CHK_DeliveryType", "BOPIS");
            map.put("CHK_BOPISCity", city);
            map.put("CHK_BOPISStore", store);
        }

        // Billing fields copy the shipping address only when both flags hold. For store pickup the
        // billing address is always used, even if isSameBilling is true.
        if (isSameBilling && isHomeDelivery) {
            putAddressFields(shippingAddress, map, "CHK_Billing");
        } else {
            putAddressFields(billingAddress, map, "CHK_Billing");
        }
        map.put("CHK_SameBilling", sameAddress);
        map.put("CHK_BillingAddressType", billingAddressType);
        map.put("CHK_CouponCode", coupon);
        // The caller maps are merged after the fixed CHK_ keys here. trackNewShippingAddress
        // merges them before its billing and coupon keys, so the two events differ in which value
        // lands last.
        putAllMaps(map, strMap, intMap, listStrMap, listIntMap);
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CHK_ADD_NEW_BILLING_ADDR, map), "CHK", "New Address Page");
    }

    /**
     * Always records shipping fields with delivery type "Home". isHomeDelivery only decides
     * whether billing fields come from the shipping or the billing address. Like the billing
     * variant, it writes CHK_DeliveryType into the caller's strMap.
     */
    public void trackNewShippingAddress(AddressModel shippingAddress, AddressModel billingAddress, boolean isSameBilling, boolean isHomeDelivery,
                                        String couponCode, boolean isExistingShipping, boolean isExistingBilling, HashMap<String, String> strMap, HashMap<String, Integer> intMap, HashMap<String, ArrayList<String>> listStrMap, HashMap<String, ArrayList<Integer>> listIntMap, String extra) {
        String sameAddress = isSameBilling ? "Yes" : "No";
        String shippingAddressType = !isExistingShipping ? "New" : "Existing";
        String billingAddressType = !isExistingBilling ? "New" : "Existing";
        String coupon = couponCode == null ? "NA" : couponCode;

        HashMap<String, Object> map = new HashMap<>();
        putAddressFields(shippingAddress, map, "CHK_Shipping");
        strMap.put("CHK_DeliveryType", "Home");
        map.put("CHK_ShippingAddressType", shippingAddressType);
        if (isSameBilling && isHomeDelivery) {
            putAddressFields(shippingAddress, map, "CHK_Billing");
        } else {
            putAddressFields(billingAddress, map, "CHK_Billing");
        }

        putAllMaps(map, strMap, intMap, listStrMap, listIntMap);
        map.put("CHK_SameBilling", sameAddress);
        map.put("CHK_BillingAddressType", billingAddressType);
        map.put("CHK_CouponCode", coupon);
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CHK_ADD_NEW_SHIPPING_ADDR, map), "CHK", "New Address Page");
    }

    /**
     * Same merge rule as trackShippingContinue: params2 overrides params1 on duplicate keys.
     */
    public void trackSkipVideoMessage(HashMap<String, Object> params1, HashMap<String, Object> params2) {
        HashMap<String, Object> props = new HashMap<>(params1);
        props.putAll(params2);
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CHK_SKIP_VIDEO_MSG, props), "CHK", "MakeitSpecial");
    }

    /**
     * The source prefix is "AP" when isAP is true, otherwise "CHK". The page label is the same for
     * both.
     */
    public void trackVideoUploadClick(HashMap<String, Object> properties, boolean isAP) {
        String source = "CHK";
        if (isAP)
            source = "AP";

        HashMap<String, Object> props = new HashMap<>(properties);
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.UPLOAD_VIDEO_CLICK, props), source, "MakeitSpecial");
    }

    public void trackViewXclusive(String source) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("XCL_Source", source);
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.VIEW_XCLUSIVE, params), "LDP", "Xcl Page");
    }

    public void trackGeolocationUse(String pin, HashMap<String, Object> eventMap, String category) {
        // A null pin still goes in as a null value and sets "Pincode Available" to "No". eventMap
        // is merged after both keys, so it can override them, and it must not be null.
        HashMap<String, Object> eventProperties = new HashMap<String, Object>() {{
            put("Pincode", pin);
            if (pin != null) {
                put("Pincode Available", "Yes");
                putAll(eventMap);
            } else {
                put("Pincode Available", "No");
                putAll(eventMap);
            }
        }};

        HashMap<String, Object> gaMap = new HashMap<String, Object>() {{
            put("Pincode", pin);
            if (pin != null) {
                put("Pincode Available", "Yes");
            } else {
                put("Pincode Available", "No");
            }
        }};

        AnalyticsManager.trackEventWithPrefix(context, new TrackingEvent(AnalyticsEvent.USE_GEOLOCATION, eventProperties), category);
    }

    /**
     * params may be null. When present, it is merged after the dismiss flag and can overwrite it.
     */
    public void trackDismissXclNotification(boolean isSkip, HashMap<String, Object> params) {
        HashMap<String, Object> props = new HashMap<>();
        props.put("CHK_DismissxCLusiveNotification", isSkip);
        if (params != null)
            props.putAll(params);
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.GIFT_DISMISS_XCL_NOTIFICATION, props), "CHK", "MakeitSpecial");
    }


    /**
     * These are type and page labels passed to AnalyticsManager. The DigiGold and exchange events
     * pass CHECKOUT_TYPE as both.
     */
    private static final String SHAYA_PREFIX = "SHAYA_";
    private static final String ANALYTICS_TYPE = "AP";
    private static final String PDP_TYPE = "PDP";
    private static final String CHECKOUT_TYPE = "CHK";
    private static final String LISTING_TYPE = "LP";
    private static final String CHECKOUT_TAH_PAGE_NAME = "TAH CHK";
    private static final String SW_EVENT_TYPE = "ErrorPopUp";

    public void trackGiftVideoFullScreen2(String source, String sW_ScanImageGrab) {

        HashMap<String, Object> customEventData = new HashMap<>();
        customEventData.put("Source", source);
        // SW_ScanImageGrab is added only when isNotBlank passes, so the key is absent rather than
        // empty. The other gift video methods follow the same rule.
        if (AppUtils.isNotBlank(sW_ScanImageGrab)) {
            customEventData.put("SW_ScanImageGrab", sW_ScanImageGrab);
        }
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.SW_GIFT_VIDEO_FULL_SCREEN, customEventData), "SW", "VideoPlayerPage");
    }

    public void trackShippingDetailsEntered(HashMap<String, String> loginProperties, HashMap<String, Integer> orderProperties, HashMap<String, ArrayList<String>> productProperties, HashMap<String, ArrayList<Integer>> productProperties2, String pageName) {

        HashMap<String, Object> customEventData = new HashMap<>();
        // The four differently typed maps are merged into one Object-valued map so they form a
        // single payload.
        putAllMaps(customEventData, loginProperties, orderProperties, productProperties, productProperties2);

        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CHK_ENTER_SHIPPING_DETAILS, customEventData), CHECKOUT_TYPE, "Shipping");

        // The pincode user property is set after the event and is read from AppPreferences, not
        // from the passed maps.
        com.symelix.android.mvvm.util.AppUtils.setPincodeAsUserProp(context, AppPreferences.getExistingInstance().getPincodeRaw());
    }

    public void trackGiftRecipientRelationship(String relationship) {

        HashMap<String, Object> customEventData = new HashMap<>();
        customEventData.put("CHK_GiftRecipientRelationship", relationship);

        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.GIFT_RECIPIENT_RELATIONSHIP, customEventData), CHECKOUT_TYPE, "Cart");
    }

    public void trackTahCallbackCall(HashMap<String, Object> localEventData, List<String> datesList, String selectedDate, String mobile) {

        HashMap<String, Object> customEventData = new HashMap<>();
        // HashMap.putAll throws on a null map, so localEventData must be non-null. Keys set after
        // this line override matching keys from the caller, and the same holds in the other TAH
        // and DigiGold methods.
        customEventData.putAll(localEventData);
        customEventData.put("CHK_TAHDatesAvailable", datesList);
        customEventData.put("CHK_TAHDateSelected", selectedDate);
        customEventData.put("CHK_TAHCallbackMobile", mobile);

        // TAH checkout events pass a null type and are identified only by CHECKOUT_TAH_PAGE_NAME.
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CHK_TAHClickCallbackCall, customEventData), null, CHECKOUT_TAH_PAGE_NAME);
    }

    public void trackGiftVideoPlayScanner(String source, String sW_ScanImageGrab) {

        HashMap<String, Object> customEventData = new HashMap<>();
        customEventData.put("Source", source);
        if (AppUtils.isNotBlank(sW_ScanImageGrab)) {
            customEventData.put("SW_ScanImageGrab", sW_ScanImageGrab);
        }

        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.SW_GIFT_VIDEO_PLAY_SCANNER_PAGE, customEventData), "SW", "VideoPlayerPage");
    }

    public void trackTahOrderDetailsEntered(TAHOrder tahOrder) {

        HashMap<String, Object> customEventData = new HashMap<>();
        putTahOrderFields(tahOrder, customEventData);

        AnalyticsManager.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.AP_ENTER_TAH_REQUEST_DETAILS, customEventData, ANALYTICS_TYPE, "TAH Order Details");
    }

    public void trackSortOptionChanged(HashMap<String, Object> customEventData, String previousSelectedSortOption, String changedSortOption) {

        HashMap<String, Object> listingEventData = new HashMap<>();
        listingEventData.put("LP_PreviousSortOption", previousSelectedSortOption);
        listingEventData.put("LP_ChangedSortOption", changedSortOption);

        // The LP_ keys are written into the caller's map, and that same map is sent as the
        // payload. The caller keeps the added keys, and any existing LP_PreviousSortOption or
        // LP_ChangedSortOption values are overwritten.
        customEventData.putAll(listingEventData);

        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.SORT, customEventData), LISTING_TYPE, LISTING_TYPE);
    }

    public void trackTahNewDateClicked(HashMap<String, Object> localEventData, List<String> datesList, String newDateType) {

        HashMap<String, Object> customEventData = new HashMap<>();
        customEventData.putAll(localEventData);
        customEventData.put("CHK_TAHDatesAvailable", datesList);
        customEventData.put("CHK_TAHNewDateType", newDateType);

        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CHK_TAHClickNewDate, customEventData), null, CHECKOUT_TAH_PAGE_NAME);
    }

    public void trackShayaThumbnailView(int index, Product product) {

        // The plain thumbnail event starts from an empty map and uses SHAYA_PREFIX. The video
        // thumbnail variants start from buildProductParams and use PDP_TYPE.
        HashMap<String, Object> customEventData = new HashMap<>();

        putProductFields(index, product, customEventData);

        AnalyticsManager.trackEventWithPrefix(context, new TrackingEvent(AnalyticsEvent.SHAYA_PDP_VIEW_THUMBNAIL, customEventData), SHAYA_PREFIX);
    }

    public void trackTahLivePopupShown(int tahStatus, HashMap<String, Object> map, String pageName) {

        // Both branches send the caller's map unchanged; only the event name depends on
        // isTahStatus. Here pageName goes in the third argument and LISTING_TYPE in the fourth.
        if (isTahStatus(tahStatus)) {
            AnalyticsManager.trackEventWithProperties(context,
                    new TrackingEvent(AnalyticsEvent.ENTER_TAH_LIVE_PINCODE_POPUP, map),
                    pageName,
                    LISTING_TYPE);
        } else {
            AnalyticsManager.trackEventWithProperties(context,
                    new TrackingEvent(AnalyticsEvent.ENTER_TAH_LIVE_PRODUCT_POPUP, map),
                    pageName,
                    LISTING_TYPE);
        }
    }

    public void trackDigiGoldRateRefreshInApplyPopup(String prevExchangeRate, String latestExchangeRate, String digiGoldName, HashMap<String, Object> localEventData) {

        HashMap<String, Object> customEventData = new HashMap<>();
        // Caller values go in first, so the CHK_ keys set below take precedence over any
        // same-named entries.
        customEventData.putAll(localEventData);
        customEventData.put("CHK_DigiGoldName", digiGoldName);
        customEventData.put("CHK_PreviousExchangeRate", prevExchangeRate);
        customEventData.put("CHK_LatestExchangeRate", latestExchangeRate);

        AnalyticsManager.trackEventWithProperties(context,
                new TrackingEvent(AnalyticsEvent.CHK_REFRESH_EXCHANGE_RATE_IN_APPLY_POPUP, customEventData),
                CHECKOUT_TYPE,
                CHECKOUT_TYPE);
    }

    public void trackTahPincodeClick(HashMap<String, Object> localEventData, List<String> datesList) {

        HashMap<String, Object> customEventData = new HashMap<>();
        customEventData.putAll(localEventData);
        // A null datesList is stored as the string "NA", so this property holds either a list or a
        // string.
        customEventData.put("CHK_TAHDatesAvailable", datesList != null ? datesList : "NA");

        // This event is sent with a null prefix.
        AnalyticsManager.trackEventWithPrefix(context, new TrackingEvent(AnalyticsEvent.CHK_TAHClickPincode, customEventData), null);
    }

    public void trackGiftVideoPopShown(String sW_ScanImageGrab) {

        HashMap<String, Object> customEventData = new HashMap<>();
        if (AppUtils.isNotBlank(sW_ScanImageGrab)) {
            customEventData.put("SW_ScanImageGrab", sW_ScanImageGrab);
        }

        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.SW_GIFT_VIDEO_POP, customEventData), "SW", "ScanPage");
    }

    public void trackShayaPlayVideoThumbnailView(int index, Product product) {
        // putProductFields adds to the map already built from the product, so both sets of
        // properties travel together.
        HashMap<String, Object> customEventData = buildProductParams(product);

        putProductFields(index, product, customEventData);

        AnalyticsManager.trackEventWithPrefix(context, new TrackingEvent(AnalyticsEvent.SHAYA_PDP_VIEW_PLAY_VIDEO_THUMBNAIL, customEventData), PDP_TYPE);
    }

    public void trackDigiGoldRateRefreshInBenefitSection(String previousRedeemedValue, String previousGoldOfferedValue, HashMap<String, Object> localEventData) {
        HashMap<String, Object> customEventData = new HashMap<>();
        customEventData.putAll(localEventData);
        customEventData.put("CHK_PreviousDigiGoldRedeemedInValue", previousRedeemedValue);
        customEventData.put("CHK_PreviousDigiGoldRedeemedInGms", previousGoldOfferedValue);

        AnalyticsManager.trackEventWithProperties(context,
                new TrackingEvent(AnalyticsEvent.CHK_REFRESH_EXCHANGE_RATE_IN_BENEFIT_SECTION, customEventData),
                CHECKOUT_TYPE,
                CHECKOUT_TYPE);
    }

    public void trackTahOtpClose(HashMap<String, Object> localEventData, List<String> datesList, String selectedDate, String selectedDateTag, List<String> timeSlots, String selectedTime, String selectedTimeTag, String newDateSelected, String name, String email, String mobile) {

        HashMap<String, Object> customEventData = new HashMap<>();

        customEventData.putAll(localEventData);
        // Only the date, time slot and tag fields fall back to "NA". Name, email and mobile are
        // stored as given, including null, which HashMap accepts.
        customEventData.put("CHK_TAHDatesAvailable", datesList != null ? datesList : "NA");
        customEventData.put("CHK_TAHSelectedDate", selectedDate != null ? selectedDate : "NA");
        customEventData.put("CHK_TAHSelectedDateTag", selectedDateTag != null ? selectedDateTag : "NA");
        customEventData.put("CHK_TAHTimeSlotsAvailable", timeSlots != null ? timeSlots : "NA");
        customEventData.put("CHK_TAHSelectedTime", selectedTime != null ? selectedTime : "NA");
        customEventData.put("CHK_TAHSelectedTimeTag", selectedTimeTag != null ? selectedTimeTag : "NA");
        customEventData.put("CHK_TAHNewDateSelected", newDateSelected != null ? newDateSelected : "NA");
        customEventData.put("CHK_TAHName", name);
        customEventData.put("CHK_TAHEmail", email);
        customEventData.put("CHK_TAHMobile", mobile);

        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CHK_TAHOTPClose, customEventData), null, CHECKOUT_TAH_PAGE_NAME);
    }

    public void trackGiftVideoPopClosed(String popType, String source, String sW_ScanImageGrab) {

        HashMap<String, Object> customEventData = new HashMap<>();
        customEventData.put("PopType", popType);
        customEventData.put("Source", source);
        if (AppUtils.isNotBlank(sW_ScanImageGrab)) {
            customEventData.put("SW_ScanImageGrab", sW_ScanImageGrab);
        }
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.SW_GIFT_VIDEO_POP_CLOSE, customEventData), "SW", "VideoPlayerPage");
    }


    public void trackShayaVideoThumbnailView(int index, Product product) {
        HashMap<String, Object> customEventData = buildProductParams(product);

        putProductFields(index, product, customEventData);

        AnalyticsManager.trackEventWithPrefix(context, new TrackingEvent(AnalyticsEvent.SHAYA_PDP_VIEW_VIDEO_THUMBNAIL, customEventData), PDP_TYPE);
    }

    public void trackNegativeToastMessage(String sW_ScanGA, int scan_toast_once, String message, String sW_PageType, String SW_APIcall, Boolean enableToastMessage, Boolean showToastValue) {

        HashMap<String, Object> customEventData = new HashMap<>();
        HashMap<String, Object> customEventValueData = new HashMap<>();

        // When isNotBlank(message) is false, "Empty API msg" is used for both the toast text and
        // the Message property.
        String apiMessage = AppUtils.isNotBlank(message) ? message : "Empty API msg";
        customEventValueData.put("Message", apiMessage);
        customEventValueData.put("SW_PageType", sW_PageType);
        customEventValueData.put("APIcall", SW_APIcall);
        // showToastValue.toString() and the unboxing of enableToastMessage need both Booleans to
        // be non-null. A null throws NullPointerException before any event is sent.
        customEventValueData.put("showToast", showToastValue.toString());

        // Whether the toast appears depends only on enableToastMessage. The event is sent either
        // way, and showToast records showToastValue.
        if (enableToastMessage) {
            AppUtils.showShortToast(apiMessage, context);
        }

        customEventData.putAll(customEventValueData);

        AnalyticsManager.trackEventWithPrefix(context, new TrackingEvent("NegativeToastMessage", customEventData), "");

        HashMap<String, String> gaEvent = new HashMap<>();
        gaEvent.put("Message", AppUtils.isNotBlank(apiMessage) ? apiMessage : "Empty API msg");
        gaEvent.put("SW_PageType", sW_PageType);
        gaEvent.put("APIcall", SW_APIcall);
        gaEvent.put("showToast", showToastValue.toString());
    }

    public void trackDigiGoldRateRefreshInConfirmationPopup(String prevExchangeRate, String latestExchangeRate, String digiGoldName, String prevRedeemedInValue, HashMap<String, Object> localEventData) {

        HashMap<String, Object> customEventData = new HashMap<>();
        customEventData.putAll(localEventData);
        customEventData.put("CHK_DigiGoldName", digiGoldName);
        customEventData.put("CHK_PreviousExchangeRate", prevExchangeRate);
        customEventData.put("CHK_LatestExchangeRate", latestExchangeRate);
        customEventData.put("CHK_PreviousRedeemedValue", prevRedeemedInValue);

        AnalyticsManager.trackEventWithProperties(context,
                new TrackingEvent(AnalyticsEvent.CHK_REFRESH_EXCHANGE_RATE_IN_CONFIRMATION_POPUP, customEventData),
                CHECKOUT_TYPE,
                CHECKOUT_TYPE);
    }

    public void trackTahCheckoutEntered(HashMap<String, Object> pinCodeResponse) {

        HashMap<String, Object> customEventData = new HashMap<>();
        // pinCodeResponse must be non-null. A missing key puts null under that property.
        customEventData.put("CHK_TAHSKU", pinCodeResponse.get("CHK_TAHSKU"));
        // The SKU state is always "Available", whatever the response contains.
        customEventData.put("CHK_TAHSKUState", "Available");
        customEventData.put("CHK_TAHSubcity", pinCodeResponse.get("CHK_TAHSubcity"));

        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CHK_EnterTAHCheckout, customEventData), null, CHECKOUT_TAH_PAGE_NAME);
    }

    public void trackGiftVideoScanError(String source, String errorMsg, String sW_ScanImageGrab) {
        HashMap<String, Object> customEventData = new HashMap<>();
        customEventData.put("Source", source);
        customEventData.put("Error Msg", errorMsg);
        if (AppUtils.isNotBlank(sW_ScanImageGrab)) {
            customEventData.put("SW_ScanImageGrab", sW_ScanImageGrab);
        }

        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.SW_GIFT_VIDEO_SCAN_PAGE_ERROR, customEventData), "SW", SW_EVENT_TYPE);
    }

    public void trackProductAddToCart(Product product) {

        // A null product records nothing, including the Facebook and logAddToCart calls further
        // down.
        if (product == null) {
            return;
        }
        HashMap<String, Object> customEventData = buildProductParams(product);

        // When buildProductParams returns null, the GA text and both Shaya events are skipped. The
        // Facebook event and logAddToCart below still run.
        if (customEventData != null) {
            String map = "";

            String productName = "Product Name", productSKU = "Sku", productPrice = "Price";
            if (product.getName() != null) map = (map + productName + " = " + product.getName());
            if (product.getSku() != null) map = (map + ", " + productSKU + " = " + product.getSku());
            // The GA text uses getSpecialPrice() when it is positive and getPrice() otherwise, even if getPrice() is zero or
            // negative. For example, with getName() "Ring", getSku() "SKU1" and getSpecialPrice() 500 the text is "Product
            // Name = Ring, Sku = SKU1, Price = 500".
            if (product.getSpecialPrice() > 0) {
                map = (map + ", " + productPrice + " = " + product.getSpecialPrice());
            } else {
                map = (map + ", " + productPrice + " = " + product.getPrice());
            }
            AnalyticsManager.sendGaEventWithPrefix(context, "Shaya Product Details", "Buy Now", map, "SHAYA_PDP");

            // Both Shaya events are built on the same map instance, so they carry identical
            // properties.
            AnalyticsManager.trackShayaEvent(context, new TrackingEvent(AnalyticsEvent.SHAYA_PDP_ADD_TO_CART, customEventData), PDP_TYPE);
            AnalyticsManager.trackShayaEvent(context, new TrackingEvent(AnalyticsEvent.SHAYA_PDP_VIEW_PRODUCT_IN_CART, customEventData), PDP_TYPE);
        }

        // The price for Facebook and logAddToCart is getSpecialPrice() if positive, else getPrice() if positive, else
        // 0. With getSpecialPrice() 0 and getPrice() 750 it is 750; with both non-positive it is 0, unlike the GA text
        // above.
        int price = 0;
        if (product.getSpecialPrice() > 0) price = product.getSpecialPrice();
        else if (product.getPrice() > 0) price = product.getPrice();

        // Facebook app event for the add to cart
        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        Bundle parameters = new Bundle();
        parameters.putString("fb_description", product.getName());
        parameters.putString("fb_content_id", product.getSku());
        parameters.putString("fb_content_type", "product");
        parameters.putString("fb_currency", AppUtils.getCurrency(context));
        logger.logEvent("fb_mobile_add_to_cart", price, parameters);

        // The same price goes out here as text, while the Facebook call above takes it as a
        // number.
        AnalyticsManager.logAddToCart(String.valueOf(price), product.getSku(), product.getName(), product.getProductType());
    }


    public void trackProfilePrivacyClick(String pageName,
                                         String profileCompletionHeader,
                                         String emailFirst,
                                         String emailLast,
                                         String mobileFirst,
                                         String mobileLast,
                                         String brandName,
                                         String affiliateCode,
                                         String dobFirst,
                                         String dobLast,
                                         String anniversaryFirst,
                                         String anniversaryLast) {

        HashMap<String, Object> customEventData = new HashMap<>();
        // The privacy and terms click events send the same fields through putOldProfileFields and
        // differ only in the event name.
        putOldProfileFields(customEventData,
                pageName,
                profileCompletionHeader,
                emailFirst,
                emailLast,
                mobileFirst,
                mobileLast,
                brandName,
                affiliateCode,
                dobFirst,
                dobLast,
                anniversaryFirst,
                anniversaryLast);

        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.PROFILE_COMPLETION_PRIVACY_CLICK, customEventData), ANALYTICS_TYPE, "Profile Edit Page");
    }

    public void trackUseGeolocation(String servicesAvailable, String pincode, String pincodeAvailable, String c_tab_account) {

        HashMap<String, Object> customEventData = new HashMap<>();
        // Values are collected as Strings and then copied into the Object-valued map that
        // TrackingEvent takes.
        HashMap<String, String> customEventValueData = new HashMap<>();

        customEventValueData.put("LP_Pincode", pincode);
        customEventValueData.put("LP_PincodeAvailable", pincodeAvailable);
        customEventValueData.put("LP_ServicesAvailable", servicesAvailable);
        customEventValueData.put("LP_SourceTab", c_tab_account);

        customEventData.putAll(customEventValueData);

        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.LP_USE_GEOLOCATION, customEventData), LISTING_TYPE, LISTING_TYPE);
    }

    public void trackDigiGoldRemovedInBenefitSection(String appliedDigiGoldRedeemedInValue, String appliedDigiGoldRedeemedInGms, HashMap<String, Object> localEventData) {
        HashMap<String, Object> customEventData = new HashMap<>();
        customEventData.putAll(localEventData);
        customEventData.put("CHK_AppliedDigiGoldRedeemedInValue", appliedDigiGoldRedeemedInValue);
        customEventData.put("CHK_AppliedDigiGoldRedeemedInGms", appliedDigiGoldRedeemedInGms);

        AnalyticsManager.trackEventWithProperties(context,
                new TrackingEvent(AnalyticsEvent.CHK_REMOVE_DIGIGOLD_IN_BENEFIT_SECTION, customEventData),
                CHECKOUT_TYPE,
                CHECKOUT_TYPE);
    }

    public void trackTahPlaceRequest(HashMap<String, Object> localEventData, List<String> datesList, String selectedDate, String selectedDateTag, List<String> timeSlots, String selectedTime, String selectedTimeTag, String newDateSelected, String otpEnabled, String otpWillBeShown, String name, String email, String mobile) {

        HashMap<String, Object> customEventData = new HashMap<>();

        customEventData.putAll(localEventData);
        customEventData.put("CHK_TAHDatesAvailable", datesList != null ? datesList : "NA");
        customEventData.put("CHK_TAHSelectedDate", selectedDate != null ? selectedDate : "NA");
        customEventData.put("CHK_TAHSelectedDateTag", selectedDateTag != null ? selectedDateTag : "NA");
        customEventData.put("CHK_TAHTimeSlotsAvailable", timeSlots != null ? timeSlots : "NA");
        customEventData.put("CHK_TAHSelectedTime", selectedTime != null ? selectedTime : "NA");
        customEventData.put("CHK_TAHSelectedTimeTag", selectedTimeTag != null ? selectedTimeTag : "NA");
        customEventData.put("CHK_TAHNewDateSelected", newDateSelected != null ? newDateSelected : "NA");
        // The two OTP flags have no "NA" fallback either and are stored as given.
        customEventData.put("CHK_TAHOTPEnabled", otpEnabled);
        customEventData.put("CHK_TAHOTPWillBeShown", otpWillBeShown);
        customEventData.put("CHK_TAHName", name);
        customEventData.put("CHK_TAHEmail", email);
        customEventData.put("CHK_TAHMobile", mobile);

        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CHK_TAHPlaceRequest, customEventData), null, CHECKOUT_TAH_PAGE_NAME);
    }

    // --- TAH booking page: the request params of the booking view model plus its slot fields ---

    // Null date and slot fields become "NA"; name, email and mobile are stored as given.
    private HashMap<String, Object> buildTahSlotMap(HashMap<String, Object> localEventData, List<String> datesList, String selectedDate, String selectedDateTag, List<String> timeSlots, String selectedTime, String selectedTimeTag, String newDateSelected, String name, String email, String mobile) {
        HashMap<String, Object> map = new HashMap<>(localEventData);
        map.put("CHK_TAHDatesAvailable", datesList != null ? datesList : "NA");
        map.put("CHK_TAHSelectedDate", selectedDate != null ? selectedDate : "NA");
        map.put("CHK_TAHSelectedDateTag", selectedDateTag != null ? selectedDateTag : "NA");
        map.put("CHK_TAHTimeSlotsAvailable", timeSlots != null ? timeSlots : "NA");
        map.put("CHK_TAHSelectedTime", selectedTime != null ? selectedTime : "NA");
        map.put("CHK_TAHSelectedTimeTag", selectedTimeTag != null ? selectedTimeTag : "NA");
        map.put("CHK_TAHNewDateSelected", newDateSelected != null ? newDateSelected : "NA");
        map.put("CHK_TAHName", name);
        map.put("CHK_TAHEmail", email);
        map.put("CHK_TAHMobile", mobile);
        return map;
    }

    public void trackTahSaveDetails(HashMap<String, Object> localEventData, List<String> datesList, String selectedDate, String selectedDateTag, List<String> timeSlots, String selectedTime, String selectedTimeTag, String newDateSelected, String name, String email, String mobile) {
        AnalyticsManager.trackEventByName(context, "CHK_TAHSaveDetails", buildTahSlotMap(localEventData, datesList, selectedDate, selectedDateTag, timeSlots, selectedTime, selectedTimeTag, newDateSelected, name, email, mobile), null, CHECKOUT_TAH_PAGE_NAME);
    }

    public void trackTahBookingDetails(HashMap<String, Object> localEventData, List<String> datesList, String selectedDate, String selectedDateTag, List<String> timeSlots, String selectedTime, String selectedTimeTag, String newDateSelected, String name, String email, String mobile) {
        AnalyticsManager.trackEventByName(context, "CHK_TAHBookingDetails", buildTahSlotMap(localEventData, datesList, selectedDate, selectedDateTag, timeSlots, selectedTime, selectedTimeTag, newDateSelected, name, email, mobile), null, CHECKOUT_TAH_PAGE_NAME);
    }

    // slotSelected is "Yes" once a date is picked; notes is "NA" when empty.
    public void trackTahDetailsPage(HashMap<String, Object> localEventData, List<String> datesList, String slotSelected, String notes) {
        HashMap<String, Object> map = new HashMap<>(localEventData);
        map.put("CHK_TAHDatesAvailable", datesList);
        map.put("CHK_TAHSlotSelected", slotSelected);
        map.put("CHK_TAHNotes", notes);
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.TAH_PROCEED_ADDR_PAGE, map), null, CHECKOUT_TAH_PAGE_NAME);
    }

    public void trackTahSlotSelection(HashMap<String, Object> localEventData, List<String> datesList, String slotSelected, String notes) {
        HashMap<String, Object> map = new HashMap<>(localEventData);
        map.put("CHK_TAHDatesAvailable", datesList);
        map.put("CHK_TAHSlotSelected", slotSelected);
        map.put("CHK_TAHNotes", notes);
        AnalyticsManager.trackEventByName(context, "CHK_TAHSlotSelection", map, null, CHECKOUT_TAH_PAGE_NAME);
    }

    public void trackTahSlotPage(HashMap<String, Object> localEventData, List<String> datesList, String slotSelected) {
        HashMap<String, Object> map = new HashMap<>(localEventData);
        map.put("CHK_TAHDatesAvailable", datesList);
        map.put("CHK_TAHSlotSelected", slotSelected);
        AnalyticsManager.trackEventByName(context, "CHK_TAHSlotPage", map, null, CHECKOUT_TAH_PAGE_NAME);
    }

    // Without slot selection the dates are sent as "NA".
    public void trackTahInfoOpened(HashMap<String, Object> localEventData, List<String> datesList) {
        HashMap<String, Object> map = new HashMap<>(localEventData);
        map.put("CHK_TAHDatesAvailable", datesList != null ? datesList : "NA");
        AnalyticsManager.trackEventByName(context, "CHK_TAHInfoOpened", map, null, CHECKOUT_TAH_PAGE_NAME);
    }

    public void trackProductAddToWishlist(Product product) {

        if (product == null) {
            return;
        }

        HashMap<String, Object> customEventData = buildProductParams(product);

        // Everything in this method, including the Facebook event, sits inside this check, so a
        // null from buildProductParams records nothing at all.
        if (customEventData != null) {
            String map = "";

            String productSKU = "Sku", productPrice = "Price";
            if (product.getSku() != null) map = (map + productSKU + " = " + product.getSku());
            if (product.getSpecialPrice() > 0) {
                map = (map + ", " + productPrice + " = " + product.getSpecialPrice());
            } else {
                map = (map + ", " + productPrice + " = " + product.getPrice());
            }

            Bundle parameters = new Bundle();
            AppEventsLogger logger = AppEventsLogger.newLogger(context);
            parameters.putString("fb_description", product.getName());
            parameters.putString("fb_content_id", product.getSku());
            parameters.putString("fb_content_type", "product");
            parameters.putString("fb_currency", AppUtils.getCurrency(context));
            // The numeric value for this Facebook event is getStockCount(product), not the price
            // used in the GA text.
            logger.logEvent("fb_mobile_add_to_wishlist", getStockCount(product), parameters);

            // The GA prefix here is PDP_TYPE, while add to cart passes "SHAYA_PDP".
            AnalyticsManager.sendGaEventWithPrefix(context, "Shaya Add to Wishlist", "From PD Page", map, PDP_TYPE);

            AnalyticsManager.trackShayaEvent(context, new TrackingEvent(AnalyticsEvent.SHAYA_PDP_ADD_TO_WISHLIST, customEventData), PDP_TYPE);
        }
    }

    public void trackProfileTncClick(String pageName,
                                     String profileCompletionHeader,
                                     String emailFirst,
                                     String emailLast,
                                     String mobileFirst,
                                     String mobileLast,
                                     String brandName,
                                     String affiliateCode,
                                     String dobFirst,
                                     String dobLast,
                                     String anniversaryFirst,
                                     String anniversaryLast) {

        HashMap<String, Object> customEventData = new HashMap<>();
        putOldProfileFields(customEventData,
                pageName,
                profileCompletionHeader,
                emailFirst,
                emailLast,
                mobileFirst,
                mobileLast,
                brandName,
                affiliateCode,
                dobFirst,
                dobLast,
                anniversaryFirst,
                anniversaryLast);

        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.PROFILE_COMPLETION_TNC_CLICK, customEventData), ANALYTICS_TYPE, "Profile Edit Page");
    }

    public void trackDigiGoldApplied(String digiGoldName, String goldExchangeRate, String redemptionTypeOpted, String redeemedInAmount, String redeemedInGms, HashMap<String, Object> localEventData) {

        HashMap<String, Object> customEventData = new HashMap<>();
        customEventData.putAll(localEventData);
        customEventData.put("CHK_DigiGoldName", digiGoldName);
        customEventData.put("CHK_GoldExchangeRate", goldExchangeRate);
        customEventData.put("CHK_RedemptionTypeOpted", redemptionTypeOpted);
        customEventData.put("CHK_RedeemedInAmount", redeemedInAmount);
        customEventData.put("CHK_RedeemedInGms", redeemedInGms);

        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CHK_CLICK_APPLY_DIGIGOLD, customEventData), CHECKOUT_TYPE, CHECKOUT_TYPE);
    }

    public void trackExchangeConfirmed(ArrayList<String> selectedExistingOrderIdList, ArrayList<String> selectedExchangeSkuList, ArrayList<String> selectedExchangeValueList, Long payAmount, long totalExchangeApplied, HashMap<String, Object> localEventData) {

        // The double-brace initializer creates an anonymous HashMap subclass that keeps a
        // reference to this tracker. putAll runs last here, so a key in localEventData that
        // matches one of the five CHK_ keys replaces the value set above. The other checkout
        // methods use the opposite order.
        HashMap<String, Object> customEventData = new HashMap<String, Object>() {
            {
                // TextUtils.join iterates each list, so all three lists must be non-null; an empty
                // list gives "". For example, ["101","102"] becomes "101,102".
                put("CHK_SelectedExistingOrderIdList", TextUtils.join(",", selectedExistingOrderIdList));
                put("CHK_SelectedExchangeSkuList", TextUtils.join(",", selectedExchangeSkuList));
                put("CHK_SelectedExchangeValueList", TextUtils.join(",", selectedExchangeValueList));
                // payAmount is a boxed Long and is stored as given, including null.
                // totalExchangeApplied is a primitive and can never be null.
                put("CHK_PayBalance", payAmount);
                put("CHK_TotalExchangeApplied", totalExchangeApplied);
                putAll(localEventData);
            }
        };

        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CHK_CONFIRM_EXCHANGE, customEventData), CHECKOUT_TYPE, CHECKOUT_TYPE);
    }

    public void trackDigiGoldRemovedInConfirmationPopup(String appliedDigiGoldExchangeRate, String appliedDigiGoldRedeemedInValue, String appliedDigiGoldRedeemedInGms, String appliedDigiGoldName, HashMap<String, Object> localEventData) {
        HashMap<String, Object> customEventData = new HashMap<>();
        customEventData.putAll(localEventData);
        customEventData.put("CHK_AppliedExchangeRate", appliedDigiGoldExchangeRate);
        customEventData.put("CHK_AppliedInValue", appliedDigiGoldRedeemedInValue);
        customEventData.put("CHK_AppliedInGms", appliedDigiGoldRedeemedInGms);
        customEventData.put("CHK_AppliedDigiGoldName", appliedDigiGoldName);

        AnalyticsManager.trackEventWithProperties(context,
                new TrackingEvent(AnalyticsEvent.CHK_REMOVE_DIGIGOLD_IN_CONFIRMATION_POPUP, customEventData),
                CHECKOUT_TYPE,
                CHECKOUT_TYPE);
    }


    public void trackPdpPincodeCheck(Product product, String pincode, String prevPincode, String deliveryDate, boolean isChange) {
        if (product == null) return;
        HashMap<String, Object> map = buildProductParams(product);
        if (map != null) {
            if (isChange) {
                map.put("PDP_OldPincode", prevPincode);
            } else {
                map.put("PDP_NewPincode", pincode);
            }
            if (deliveryDate != null) {
                // The same map is reused for both events when the pincode changes, so the delivery
                // date, when present, goes into both.
                map.put("PDP_DeliveryDate", deliveryDate);
            }
            // On a change, two events are sent in order. The change event carries both the old and
            // the new pincode. The old pincode is then removed so the delivery-check event carries
            // only the new one, the same fields as the non-change path.
            if (isChange) {
                map.put("PDP_NewPincode", pincode);
                AnalyticsHelper.trackScreenEvent(context, new AnalyticsEventData(AnalyticsEvent.SHAYA_PDP_CHANGE_PINCODE, map), "PDP");
                map.remove("PDP_OldPincode");
                AnalyticsHelper.trackScreenEvent(context, new AnalyticsEventData(AnalyticsEvent.SHAYA_PDP_CHECK_DELIVERY, map), "PDP");
            } else {
                AnalyticsHelper.trackScreenEvent(context, new AnalyticsEventData(AnalyticsEvent.SHAYA_PDP_CHECK_DELIVERY, map), "PDP");
            }
        }
    }

    public void trackBuyFromWishlist(String sku, String brand, String category, String subCategory, int productPriceDiscountedByQuantity) {
        HashMap<String, Object> map = new HashMap<>();
        if (sku != null) {
            map.put("SKU", sku);
        }
        if (brand != null) {
            map.put("AP_Brand", brand);
        }
        // Only SKU and brand go into the event map, each only when non-null. Category and
        // subcategory reach only the wishlist-buy call, where the price is passed as a decimal
        // string, for example 4500 becomes "4500".
        AnalyticsHelper.trackEventWithScreen(context, new AnalyticsEventData(AnalyticsEvent.BUY_FROM_WISHLSIT, map), "SW_", "Wishlist");
        AnalyticsHelper.trackWishlistBuy(String.valueOf(productPriceDiscountedByQuantity), sku, category, subCategory);
    }

    public void trackOrderItemClick(Order order, int itemPosition, String orderId, String currentOrderTab, String origin) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("AP_OrderTab", currentOrderTab);
        // The tab is written before putOrderItemFields, and the live order ID after it, so
        // AP_LiveOrder always holds orderId.
        putOrderItemFields(order, map, itemPosition);
        map.put("AP_LiveOrder", orderId);
        AnalyticsHelper.trackEventWithMap(context, AnalyticsEvent.AP_CLICK_ORDER_ITEM, map, "AP", origin);
    }

    public void trackApiFailureToast(int statusCode, String message, String message2, String message3,
                                     String phone, String email, String isdCode) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> map2 = new HashMap<>();
        // A message that CommonUtils.isNotEmpty rejects is replaced by "Empty API msg" so the
        // event always has a Message.
        map2.put("Message", CommonUtils.isNotEmpty(message) ? message : "Empty API msg");
        map2.put("pageName", message2);
        map2.put("APIcall", message3);
        // A key is left out only when its value equals the empty string. A null value is still put
        // into the map.
        if (!"".equals(isdCode)) {
            map2.put("isd_code", isdCode);
        }
        map2.put("StatusCode", String.valueOf(statusCode));
        if (!"".equals(phone)) {
            map2.put("Alibaba_submitted_Phone", phone);
        }
        if (!"".equals(email)) {
            map2.put("Alibaba_submitted_Email", email);
        }
        map.putAll(map2);

        AnalyticsHelper.trackEvent(context, new AnalyticsEventData("Alibaba_NegativeToastMessage", map), "");
    }

    public void trackExchangeSelection(ExchangeItemUiModel exchangeItemUiModel, HashMap<String, Object> commonMap, Boolean isApplied) {
        // isApplied is unboxed, so it must be non-null, and exchangeItemUiModel must be non-null
        // too. The key names switch between Selected and Deselected. commonMap is added last, so
        // its entries replace same-named keys set above.
        HashMap<String, Object> checkoutExtraMap = new HashMap() {{
            put(isApplied ? "CHK_SelectedExistingOrderId" : "CHK_DeselectedExistingOrderId", exchangeItemUiModel.getOrderHashId());
            put(isApplied ? "CHK_SelectedExchangeSku" : "CHK_DeselectedExchangeSku", exchangeItemUiModel.getSku());
            put(isApplied ? "CHK_SelectedExchangeValue" : "CHK_DeselectedExchangeValue", exchangeItemUiModel.getOrderValue());
            put("CHK_ExchangeApplied", isApplied ? "Yes" : "No");
            putAll(commonMap);
        }};
        AnalyticsEvent event = isApplied ? AnalyticsEvent.CHK_SELECT_EXCHANGE_ORDER : AnalyticsEvent.CHK_DESELECT_EXCHANGE_ORDER;
        AnalyticsHelper.trackEventWithScreen(context, new AnalyticsEventData(event, checkoutExtraMap), "CHK", "CHK");
    }

    public void trackLandingPageView(HashMap<String, Object> map) {
        Adjust.trackEvent(new AdjustEvent("YOUR_ADJUST_EVENT_TOKEN"));
        AnalyticsHelper.trackEventWithScreen(context, new AnalyticsEventData(AnalyticsEvent.LP_VIEW_PAGE, map), "LP", "LP");
    }

    public void trackTahRemoveFromCheckout(TAHProduct product, HashMap<String, Object> commonMap) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("CHK_TAHSKU", product.getSku());
        // A missing availability value is reported as "Unavailable", the same as false.
        Boolean available = product.isAvailable();
        if (available != null) {
            map.put("CHK_TAHSKUState", product.isAvailable().booleanValue() ? "Available" : "Unavailable");
        } else {
            map.put("CHK_TAHSKUState", "Unavailable");
        }
        map.put("CHK_TAHSubcity", commonMap.get("CHK_TAHSubcity"));
        AnalyticsHelper.trackEventWithScreen(context, new AnalyticsEventData(AnalyticsEvent.REMOVE_FROM_TAH_CHECKOUT, map), "CHK", "TAH CHK");
    }

    public void trackTahResendOtp(HashMap<String, Object> commonMap,
                                  List<String> availableDates, String selectedDate, String selectedDateType,
                                  List<String> availableTimeSlots, String selectedTimeSlot, String selectedTimeSlotType,
                                  String isNewSlotSelected, String name, String email, String mobile) {
        HashMap<String, Object> map = new HashMap<>();
        // commonMap goes in first, so the slot keys below overwrite any same-named entries in it.
        // Null slot fields become "NA". Name, email and mobile are stored as given, including
        // null.
        map.putAll(commonMap);
        map.put("CHK_TAHDatesAvailable", availableDates == null ? "NA" : availableDates);
        map.put("CHK_TAHSelectedDate", selectedDate == null ? "NA" : selectedDate);
        map.put("CHK_TAHSelectedDateTag", selectedDateType == null ? "NA" : selectedDateType);
        map.put("CHK_TAHTimeSlotsAvailable", availableTimeSlots == null ? "NA" : availableTimeSlots);
        map.put("CHK_TAHSelectedTime", selectedTimeSlot == null ? "NA" : selectedTimeSlot);
        map.put("CHK_TAHSelectedTimeTag", selectedTimeSlotType == null ? "NA" : selectedTimeSlotType);
        map.put("CHK_TAHNewDateSelected", isNewSlotSelected == null ? "NA" : isNewSlotSelected);
        map.put("CHK_TAHName", name);
        map.put("CHK_TAHEmail", email);
        map.put("CHK_TAHMobile", mobile);
        AnalyticsHelper.trackEventWithScreen(context, new AnalyticsEventData(AnalyticsEvent.CHK_TAHResendOTP, map), null, "TAH CHK");
    }

    public void trackNotifyMe(Product product) {
        if (product == null) return;
        HashMap<String, Object> map = buildProductParams(product);
        if (map == null) return;

        String label = "";
        // Builds a description such as "Product Name = Ring, Sku = A1, Price = 4500". When the
        // name is null, the text starts with ", Sku". The special price is shown when it is
        // positive, otherwise the regular price.
        if (product.getName() != null) label = (("Product Name = " + product.getName()));

        if (product.getSku() != null) label = label + (", Sku = " + product.getSku());

        if (product.getSpecialPrice() > 0) {
            label = label + (", Price = " + product.getSpecialPrice());
        } else {
            label = label + (", Price = " + product.getPrice());
        }
        AnalyticsHelper.trackCategoryActionEvent(context, "Shaya Product Details", "Notify Me", label, "SHAYA_PDP");
        AnalyticsHelper.trackScreenEvent(context, new AnalyticsEventData(AnalyticsEvent.SHAYA_PDP_NOTIFY_ME, map), "PDP");
    }

    public void trackOrderStatusHistoryClick(Order order, int itemPosition, String currentOrderTab) {
        HashMap<String, Object> orderStatusExtras = new HashMap<>();
        orderStatusExtras.put("AP_OrderTab", currentOrderTab);
        putOrderItemFields(order, orderStatusExtras, itemPosition);
        AnalyticsHelper.trackEventWithMap(context, AnalyticsEvent.AP_CLICK_ORDER_ITEM_STATUS_HISTORY, orderStatusExtras, "AP", "Track Order Page");
    }

    public void trackApiFailure(HashMap<String, Object> commonMap,
                                int statusCode, String apiErrorMessage, String flowType, String apiSpecName,
                                String phone, String email, String isdCode, String origin) {
        HashMap<String, Object> map = new HashMap<>();
        // A null commonMap is allowed. The keys put after it replace any same-named entries it
        // holds.
        if (commonMap != null) {
            map.putAll(commonMap);
        }
        map.put("Message", CommonUtils.isNotEmpty(apiErrorMessage) ? apiErrorMessage : "Empty API msg");
        map.put("pageName", flowType);
        map.put("APIcall", apiSpecName);
        if (!"".equals(isdCode)) {
            map.put("isd_code", isdCode);
        }
        map.put("StatusCode", String.valueOf(statusCode));
        if (!"".equals(phone)) {
            map.put("Alibaba_submitted_Phone", phone);
        }
        if (!"".equals(email)) {
            map.put("Alibaba_submitted_Email", email);
        }
        AnalyticsHelper.trackEventWithScreen(context, new AnalyticsEventData("Alibaba_NegativeToastMessage", map), "", origin);
    }

    public void trackGiftCardRemoveConfirm(String giftCardValue) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("CHK_GiftCardValue", giftCardValue);
        AnalyticsHelper.trackEventWithScreen(context, new AnalyticsEventData(AnalyticsEvent.CHK_CLICK_CONFIRM_REMOVE_GIFT_CARD, map), null, "CHK");
    }

    public void trackGiftCardPinReset(String giftCardValue) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("CHK_GiftCardValue", giftCardValue);
        AnalyticsHelper.trackEventWithScreen(context, new AnalyticsEventData(AnalyticsEvent.XCL_RESEND_PIN, map), null, "CHK");
    }

    public void trackTahDateSelected(HashMap<String, Object> commonMap,
                                     List<String> availableDates, String selectedDate, String selectedDateType,
                                     List<String> availableTimeSlots) {
        HashMap<String, Object> map = new HashMap<>();
        // Unlike the resend-OTP event, null dates and slots are stored as null, not "NA".
        map.putAll(commonMap);
        map.put("CHK_TAHDatesAvailable", availableDates);
        map.put("CHK_TAHSelectedDate", selectedDate);
        map.put("CHK_TAHSelectedDateTag", selectedDateType);
        map.put("CHK_TAHTimeSlotsAvailable", availableTimeSlots);
        AnalyticsHelper.trackEventWithScreen(context, new AnalyticsEventData(AnalyticsEvent.CHK_TAHSelectDate, map), null, "TAH CHK");
    }

    public void trackFastDeliveryTabClick(String pincode, String pincodeAvailable, String servicesAvailable) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> map2 = new HashMap<>();
        map2.put("LP_Pincode", pincode);
        map2.put("LP_PincodeAvailable", pincodeAvailable);
        map2.put("LP_ServicesAvailable", servicesAvailable);
        map.putAll(map2);
        AnalyticsHelper.trackEventWithScreen(context, new AnalyticsEventData(AnalyticsEvent.LP_CLICK_FAST_DELIVERY_TAB, map), "LP", "LP");
    }

    public void trackShopByCategory(String categoryName, Product product) {
        // A null category sends nothing. product must be non-null.
        if (categoryName == null) return;
        HashMap<String, Object> map = new HashMap<>();
        map.put("PDP_CategoryName", categoryName);

        String label = "";
        if (product.getSku() != null) {
            label += ("Sku = " + product.getSku());
        }
        if (product.getSpecialPrice() > 0) {
            label += (", Price = " + product.getSpecialPrice());
        } else {
            label += (", Price = " + product.getPrice());
        }
        label += ("Category Name = " + categoryName);

        AnalyticsHelper.trackCategoryActionEvent(context, "Shaya Product Details", "Shop By Category", label, "SHAYA_PDP");
        AnalyticsHelper.trackScreenEvent(context, new AnalyticsEventData(AnalyticsEvent.SHAYA_PDP_SHOP_BY_CATEGORY, map), "PDP");
    }

    public void trackHomeBannerClick(String bannerLabel) {
        HashMap<String, Object> bannerMap = new HashMap<>();
        bannerMap.put("HP_BannerName", bannerLabel);
        String bannerTag = "HP_BannerName = " + bannerLabel;
        AnalyticsHelper.trackCategoryActionEvent(context, "Shaya Home Page", AnalyticsEvent.HP_Banner.getEventName(), bannerTag, "HP");
        AnalyticsHelper.trackScreenEvent(context, new AnalyticsEventData(AnalyticsEvent.HP_Banner, bannerMap), "HP");
    }

    public void trackShippingDetailsExit(AddressModel tahSelectedAddressModel,
                                         AddressModel tahSelectedBillingAddressModel,
                                         boolean isSameBillingAddress, boolean isHomeDeliverySelected,
                                         String appliedCouponName, boolean isNewShippingAddress, boolean isNewBillingAddress,
                                         ArrayList<StoreDeliveryInfo> currentStoreDeliveryInfoList, HashSet<String> positiveCTAStoreIdSet,
                                         String selectedStoreId, String selectedBOPISCity, String selectedBOPISStore,
                                         HashMap<String, String> stringMap, HashMap<String, Integer> intMap,
                                         HashMap<String, ArrayList<String>> listStringMap, HashMap<String, ArrayList<Integer>> listIntMap, String str,
                                         NewAddressModel newAddress, Boolean whatsappOptinStatus, String primaryAddressType) {

        // stringMap is the caller's map and is changed here: CHK_DeliveryType is written into it
        // before it is merged. positiveCTAStoreIdSet must be non-null. A null selectedStoreId
        // simply gives "No".
        String isSameBillingSt = isSameBillingAddress ? "Yes" : "No";
        String isNewBillingAddressStr = isNewBillingAddress ? "New" : "Existing";
        String isNewShippingAddressStr = isNewShippingAddress ? "New" : "Existing";
        String findStoreStr = positiveCTAStoreIdSet.isEmpty() ? "No" : "Yes";
        String nearestStoreStr = (positiveCTAStoreIdSet.contains(selectedStoreId)) ? "Yes" : "No";
        String couponNameStr = appliedCouponName == null ? "NA" : appliedCouponName;
        HashMap<String, Object> extraMap = new HashMap<>();
        // Home delivery takes shipping fields from the selected address. Store pickup (BOPIS)
        // still writes CHK_Shipping fields, but with a null address model, and adds the store city
        // and store name instead.
        if (isHomeDeliverySelected) {
            putAddressFieldsWithFallback(tahSelectedAddressModel, extraMap, "CHK_Shipping", newAddress, true);
            stringMap.put("CHK_DeliveryType", "Home");
            extraMap.put("CHK_ShippingAddressType", isNewShippingAddressStr);
        } else {
            // A null store list is counted as 0 items.
            extraMap.put("CHK_NoOfItems", currentStoreDeliveryInfoList != null ? currentStoreDeliveryInfoList.size() : 0);
            stringMap.put("CHK_DeliveryType", "BOPIS");
            extraMap.put("CHK_BOPISCity", selectedBOPISCity);
            extraMap.put("CHK_BOPISStore", selectedBOPISStore);
            putAddressFieldsWithFallback(null, extraMap, "CHK_Shipping", newAddress, true);
        }
        extraMap.put("CHK_FindStoreDirection", findStoreStr);
        extraMap.put("CHK_ProceedWithSameStoreDirection", nearestStoreStr);
        // Billing copies the shipping address only when home delivery and same-billing are both
        // set. Every other case reads the separate billing model with the last flag false.
        if (isSameBillingAddress && isHomeDeliverySelected) {
            putAddressFieldsWithFallback(tahSelectedAddressModel, extraMap, "CHK_Billing", newAddress, true);
        } else {
            putAddressFieldsWithFallback(tahSelectedBillingAddressModel, extraMap, "CHK_Billing", newAddress, false);
        }
        // Keys written after this merge (same-billing, billing type, coupon, opt-in, preference)
        // override any same-named keys from the passed maps.
        putAllMaps(extraMap, stringMap, intMap, listStringMap, listIntMap);
        extraMap.put("CHK_SameBilling", isSameBillingSt);
        extraMap.put("CHK_BillingAddressType", isNewBillingAddressStr);
        extraMap.put("CHK_CouponCode", couponNameStr);
        extraMap.put("whatsappOptinStatus", whatsappOptinStatus);
        extraMap.put("CHK_ShippingAddressPreference", primaryAddressType);
        AnalyticsHelper.trackEventWithScreen(context, new AnalyticsEventData(AnalyticsEvent.CHK_EXIT_SHIPPING_DETAILS, extraMap), "CHK", "CHK");
    }

    /**
     * The caller's map is changed only for the duration of the call. The reason key is added, the
     * event is sent, and then the key is removed, so the caller gets its map back without a
     * leftover failure reason.
     */
    public void trackLiveLeadFailure(int statusCode, HashMap<String, Object> map, String origin, String failureReason) {
        // Status codes accepted by isTahStatus are reported as pincode lead failures. All other
        // codes are reported as product lead failures.
        if (isTahStatus(statusCode)) {
            map.put(origin + "_LIVEPincodeFailureReason", failureReason);
            AnalyticsHelper.trackEventWithScreen(context, new AnalyticsEventData(AnalyticsEvent.TAH_LIVE_PINCODE_LEAD_FAILURE, map), origin, "LP");
            map.remove(origin + "_LIVEPincodeFailureReason");
        } else {
            map.put(origin + "_LIVEProductFailureReason", failureReason);
            AnalyticsHelper.trackEventWithScreen(context, new AnalyticsEventData(AnalyticsEvent.TAH_LIVE_PRODUCT_LEAD_FAILURE, map), origin, "LP");
            map.remove(origin + "_LIVEProductFailureReason");
        }
    }

    public void trackGiftCardRemove(String giftCardValue) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("CHK_GiftCardValue", giftCardValue);
        AnalyticsHelper.trackEventWithScreen(context, new AnalyticsEventData(AnalyticsEvent.CHK_REMOVE_GIFT_CARD, map), null, "CHK");
    }

    public void trackStoreTabClick(String pincode, String city, String storeCount) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> map2 = new HashMap<>();
        map2.put("LP_Pincode", pincode);
        // Uses the same keys as the fast-delivery tab event: city goes under LP_PincodeAvailable
        // and store count under LP_ServicesAvailable.
        map2.put("LP_PincodeAvailable", city);
        map2.put("LP_ServicesAvailable", storeCount);
        map.putAll(map2);
        AnalyticsHelper.trackEventWithScreen(context, new AnalyticsEventData(AnalyticsEvent.LP_CLICK_STORE_TAB, map), "LP", "LP");
    }

    public void trackProductPageView(Product product, String previousEventName) {
        if (product == null) return;
        HashMap<String, Object> map = buildProductParams(product);
        map.put("PDP_Previous_Event_Name", previousEventName);

        String label = "";
        if (product.getName() != null) label = (("Product Name = " + product.getName()));
        if (product.getSku() != null) label = label + (", Sku = " + product.getSku());
        if (product.getSpecialPrice() > 0) {
            label = label + (", Price = " + product.getSpecialPrice());
        } else {
            label = label + (", Price = " + product.getPrice());
        }

        AnalyticsHelper.trackCategoryActionEvent(context, "Shaya Product Details", "Page View", label, "PDP");
        AnalyticsHelper.trackScreenEvent(context, new AnalyticsEventData(AnalyticsEvent.SHAYA_PDP_VIEW_PRODUCT, map), "PDP");

        String sku = product.getSku() != null ? product.getSku() : "";
        // The special price wins whenever it is positive. A non-positive regular price becomes 0.
        // For example, price 5000 with special price 4500 gives 4500, and price 0 with special
        // price 0 gives 0.
        int price = product.getPrice() > 0 ? product.getPrice() : 0;
        if (product.getSpecialPrice() > 0) {
            price = product.getSpecialPrice();
        }

        // Criteo is only told about the view when there is a non-empty SKU and a positive price.
        // The app-events log below is written in every case, even with an empty SKU or a zero
        // price.
        if (!sku.equalsIgnoreCase("") && price > 0) {
            CriteoTracker.trackSaleById(context, sku, price, "INR");
        }

        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        Bundle bundle = new Bundle();
        bundle.putString("fb_content_type", "product");
        bundle.putString("fb_description", product.getName());
        bundle.putString("fb_content_id", sku);
        bundle.putString("fb_currency", AppUtils.getCurrency(context));
        logger.logEvent("fb_mobile_content_view", price, bundle);
    }

    public void trackHomeCategoryBlock(int position, String categoryName) {

        HashMap<String, Object> categoryMap = new HashMap<>();
        // HP_Position in the event map is one-based: the block at position 0 is sent as 1.
        categoryMap.put("HP_Position", position + 1);
        categoryMap.put("HP_CategoryName", categoryName);
        String categoryTag = "HP_CategoryName = " + categoryName + ", HP_Position = " + position;
        AnalyticsHelper.trackCategoryActionEvent(context, "Shaya Home Page", AnalyticsEvent.HP_CategoryBlock.getEventName(), categoryTag, "HP");
        AnalyticsHelper.trackScreenEvent(context, new AnalyticsEventData(AnalyticsEvent.HP_CategoryBlock, categoryMap), "HP");
    }

    public void trackChangeTahAppointmentDate(HashMap<String, Object> checkoutExtraMap) {
        HashMap<String, Object> map = new HashMap<>();
        // Only SKU and subcity are copied from checkoutExtraMap. The SKU state is always reported
        // as "Available" for this event.
        map.put("CHK_TAHSKU", checkoutExtraMap.get("CHK_TAHSKU"));
        map.put("CHK_TAHSKUState", "Available");
        map.put("CHK_TAHSubcity", checkoutExtraMap.get("CHK_TAHSubcity"));
        AnalyticsHelper.trackEventWithScreen(context, new AnalyticsEventData(AnalyticsEvent.CLICK_CHANGE_TAH_APPTDATE, map), "CHK", "TAH CHK");
    }

    public void trackOrderSuccessEvent(String eventName, HashMap<String, Integer> eventValues) {
        HashMap<String, Object> map = new HashMap<>();
        // The Integer values are copied into an Object map for the event. eventValues must be
        // non-null.
        map.putAll(eventValues);
        AnalyticsEventData event = new AnalyticsEventData(eventName, map);
        AnalyticsHelper.trackEventWithScreen(context, event, "CHK", "Order Success Page");
    }

    public void trackPincodeMoreInfo(HashMap<String, Object> eventMap) {
        // The defaults (Pincode null, availability "No") come first, so any matching keys in
        // eventMap replace them.
        HashMap<String, Object> map = new HashMap<String, Object>() {{
            put("Pincode", null);
            put("Pincode Available", "No");
            putAll(eventMap);
        }};
        new HashMap<String, Object>() {{
            put("Pincode", null);
            put("Pincode Available", "Yes");
        }};
        AnalyticsHelper.trackEvent(context, new AnalyticsEventData(AnalyticsEvent.SW_MOREINFO_ON_PINCODE, map), "SW");
    }

    public void trackTahNewDateSelected(HashMap<String, Object> commonMap,
                                        List<String> availableDates, String newDateType, String newDate) {
        HashMap<String, Object> map = new HashMap<>();
        map.putAll(commonMap);
        map.put("CHK_TAHDatesAvailable", availableDates);
        map.put("CHK_TAHNewDateType", newDateType);
        map.put("CHK_TAHNewDate", newDate);
        AnalyticsHelper.trackEventWithScreen(context, new AnalyticsEventData(AnalyticsEvent.CHK_TAHSelectNewDate, map), null, "TAH CHK");
    }

    public void trackLiveTahTabClick(String subcity, String pincode, String pincodeAvailable, String servicesAvailable) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> map2 = new HashMap<>();
        map.put("LP_TAHSubcity", subcity);
        map.put("LP_Pincode", pincode);
        map.put("LP_PincodeAvailable", pincodeAvailable);
        map.put("LP_ServicesAvailable", servicesAvailable);
        // The event is sent with the copy, map2, not with map itself.
        map2.putAll(map);
        AnalyticsHelper.trackEventWithScreen(context, new AnalyticsEventData(AnalyticsEvent.LP_CLICK_TAH_TAB, map2), "LP", "LP");
    }


    public void trackSimilarItemView(
            int position,
            Product product
    ) {
        if (product == null) return;

        HashMap<String, Object> params = buildProductParams(product);
        // If no product params can be built, neither the GA event nor the Shaya event is logged.
        if (params == null) return;

        String label = "";
        if (product.getSku() != null) {
            label += ", Sku=" + product.getSku();
        }
        // The offer price is used only when positive; otherwise the list price is reported.
        if (product.getSpecialPrice() > 0) {
            label += ", Price=" + product.getSpecialPrice();
        } else {
            label += ", Price=" + product.getPrice();
        }
        // The label is assembled in reverse, with the position prefixed last. For example,
        // position 3, sku "A1", offer price 0 and price 5000 give "Item Number in Similar Items
        // List=3, Sku=A1, Price=5000".
        label = "Item Number in Similar Items List=" + position + label;

        AnalyticsLogger.logGaEvent(this.context, "Shaya Product Details",
                "Similar Items", label, "SHAYA_PDP");
        AnalyticsLogger.logShayaEvent(this.context,
                new TrackingEvent(
                        AnalyticsEvent.SHAYA_PDP_VIEW_SIMILAR, params),
                "PDP");
    }

    public void trackHomeCollectionClick(int position, String name) {

        HashMap<String, Object> map = new HashMap<>();
        // The map gets a one-based position while the GA label below keeps the raw index. Index 0
        // gives HP_Position 1 in the map and "HP_Position = 0" in the label.
        map.put("HP_Position", position + 1);
        map.put("HP_CollectionName", name);

        AnalyticsLogger.logGaEvent(this.context, "Shaya Home Page",
                AnalyticsEvent.HP_CollectionBlock.getEventName(),
                "HP_CollectionName = " + name + ", HP_Position = " + position,
                "HP");
        AnalyticsLogger.logShayaEvent(this.context, new TrackingEvent(
                AnalyticsEvent.HP_CollectionBlock, map), "HP");

    }

    public void trackPointsApplied(
            HashMap<String, Object> params,
            String totalPointsAVL,
            String appliedPoints,
            String amountPayable,
            String totalOrderVal
    ) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("CHK_IsApplied", "Yes");
        map.put("CHK_TotalPointsAvailable", totalPointsAVL);
        map.put("CHK_AppliedPoints", appliedPoints);
        map.put("CHK_AmountPayable", amountPayable);
        map.put("CHK_TotalOrderValue", totalOrderVal);

        // This writes into the caller's map, so the caller sees the CHK_ keys afterwards and any
        // same-named keys it held are replaced. A null params throws.
        params.putAll(map);
        AnalyticsLogger.logNamedEvent(this.context,
                AppConstants.AnalyticsEvents.chkPopApplyPop,
                params, null, "CHK");
    }

    public void trackCheckStore(
            HashMap<String, Object> map,
            String pincode,
            String pincodeAVL,
            String servicesAVL
    ) {
        // The helper runs before logging so whatever it puts into map is part of the
        // PDP_CHECKSTORE event. The caller's map is changed in place.
        trackPdpEditPincodeInStoreForm(map, pincode, pincodeAVL, servicesAVL);
        AnalyticsLogger.logEvent(this.context,
                new TrackingEvent(AnalyticsEvent.PDP_CHECKSTORE, map),
                "PDP");
    }

    public void trackOrderSuccess(
            String paymentMethod,
            PaymentDetailModel paymentDetailModel,
            CartInfoModel cartInfoModel,
            String rewardLabel,
            String rewardExpiryDate,
            HashMap<String, Object> cartInfo,
            PaymentApiData.Widget.Xclusive.Data xclData,
            String discount,
            String inclusivePoints,
            Long exclusivePoint,
            PaymentApiData.Summary summary,
            String upiHandle
    ) {
        // The order id is saved before any event is logged, so it is stored even if a later step
        // in this method throws.
        String orderId = paymentDetailModel.getHashId();
        AppUtils.saveLastOrderId(context, orderId);
        HashMap<String, Object> params = new HashMap<>();

        // A null paymentMethod throws here. The match is case-sensitive and only three values add
        // CHK_PaymentType and CHK_ChosenOption; any other method, such as "upi", leaves them out
        // of params.
        switch (paymentMethod) {
            case "encircle" :
                // The payment option is reported only when the context is the MainApplication
                // instance itself, not merely one derived from it.
                if (context instanceof MainApplication) {
                    AppUtils.trackPaymentOption((MainApplication) context,
                            "Encircle Points", paymentDetailModel);
                }
                params.put("CHK_PaymentType", "Prepaid");
                params.put("CHK_ChosenOption", "Encircle points");
                // Unboxing exclusivePoint means it must be non-null on the encircle path. A value
                // of 0 skips both redeemed and earned keys.
                if (exclusivePoint.longValue() != 0L) {
                    cartInfo.put("EncirclePointsRedeemed", exclusivePoint);
                    cartInfo.put("EncirclePointsEarned", inclusivePoints);
                }
                break;
            case "reward":
                params.put("CHK_PaymentType", "Prepaid");
                params.put("CHK_ChosenOption", "Reward");
                // On the reward path xclData must be non-null. The discount comes from the caller,
                // not from xclData.
                AppUtils.putRewardInfo(params, new RewardInfoModel(xclData.isApplicable(), xclData.isApplied(),
                        discount, xclData.getSubtitle(), "",
                        xclData.getFormattedTotalPoints(), xclData.getFormattedRedeemPoints(), ""
                ), rewardLabel, rewardExpiryDate);
                break;
            case "giftcard":
                params.put("CHK_PaymentType", "Prepaid");
                params.put("CHK_ChosenOption", "Gift Card");
                break;
        }
        params.put("CHK_OrderID", orderId);
        params.put("CHK_Status", "Success");
        params.put("CHK_Result", "Success");
        params.put("CHK_PaymentMode", paymentDetailModel.getRequestDetails().getMode());
        // cartInfo is copied after the fixed CHK_ keys, so any key it shares with them, such as
        // CHK_Status or CHK_OrderID, replaces the value set above.
        if (cartInfo != null) {
            params.putAll(cartInfo);
        }

        // The cart type is logged under CHK_OrderType, and the CHK_CartType copy that came from
        // cartInfo is dropped from params. If cartInfo has no CHK_CartType, CHK_OrderType is
        // logged as null.
        params.put("CHK_OrderType", cartInfo.get("CHK_CartType"));
        params.remove("CHK_CartType");
        if (cartInfo.containsKey("CHK_ExistingOrderId")) {
            if (params.containsKey("CHK_PaymentType")) {
                params.put("CHK_PaymentType",
                        params.get("CHK_PaymentType") + ",Exchange");
            } else {
                params.put("CHK_PaymentType", "Exchange");
            }
        }

        // The summary figures are written after cartInfo was merged, so for these keys the summary
        // value always replaces any from cartInfo.
        params.put("CHK_SubTotal", summary.getSubtotal());
        params.put("CHK_CouponDiscount", summary.getCouponDiscount());
        params.put("CHK_xCLusivePointsRedeemed", summary.getXclusive());
        params.put("CHK_EncircleRedeemed", summary.getTitanEncircle());
        params.put("CHK_PoPRedeemed", summary.getPop());
        params.put("CHK_DigiGoldRedeemed", summary.getClgold());
        params.put("CHK_GiftCardRedeemed", summary.getGiftCard());
        params.put("CHK_ShippingCharges", summary.getShippingCharges());
        params.put("CHK_AmountPayable", summary.getTotalCost());
        params.put("CHK_ExchangeRedeemed", summary.getExchange());

        // Unlike the switch above, this check ignores case, so "UPI" and "upi" both record the
        // handle.
        if (paymentMethod.equalsIgnoreCase("upi")) {
            params.put("CHK_UPIHandle", upiHandle);
        }

        // params is fully built before this point; the two named events and the final-order event
        // below all receive the same map.
        AnalyticsLogger.logNamedEventWithoutPage(this.context,
                AppConstants.AnalyticsEvents.chkExitPaymentOption,
                params, null);
        AnalyticsLogger.logNamedEventWithoutPage(this.context,
                AppConstants.AnalyticsEvents.chkViewCheckoutConfirmation,
                params, null);

        // This Adjust event token is fixed, so one Adjust event fires for every successful order,
        // whatever the payment method.
        Adjust.trackEvent(new AdjustEvent(
                "vqzfof"));
        AnalyticsLogger.logSectionEvent(this.context,
                new TrackingEvent(
                        AnalyticsEvent.CHK_FINAL_ORDER, params),
                null, "Order Success Page");

        // Criteo and RTB purchase tracking run only when both the cart model and its cart_info
        // exist. Otherwise only the events above are sent.
        if (cartInfoModel != null) {
            DetailedCartInfo cartDetails = cartInfoModel.cart_info;
            if (cartDetails != null) {

                CriteoTracker.trackCheckout(this.context, orderId,
                        cartDetails.cart_item,
                        cartDetails.currency_code);

                // The application context is cast to MainApplication to read user details; this
                // needs the app's Application class to be MainApplication.
                RtbHandler.INSTANCE.trackPurchase(
                        this.context,
                        ((MainApplication) context.getApplicationContext()).getUserDetails(),
                        cartInfoModel.cart_info, orderId
                );
            }
        }


    }

    public void trackTahBackReschedule(TAHOrder tahOrder) {
        HashMap<String, Object> params = new HashMap<>();
        // Each TAH event starts from a fresh map filled only from the order, so no caller state
        // leaks in.
        putTahOrderFields(tahOrder, params);

        AnalyticsLogger.logEventParams(this.context,
                AnalyticsEvent.AP_TAH_CLICK_BACK_RESCHEDULE,
                params, "AP", "TAH Order Details");

    }

    public void trackTahTimeSelected(
            HashMap<String, Object> params,
            List<String> datesAvailable,
            String selectedDate,
            String selectedDateTag,
            List<String> timeSlots,
            String selectedTime,
            String selectedTimeTag
    ) {
        HashMap<String, Object> map = new HashMap<>();
        // The caller's params are copied first, so the caller's map stays unchanged and the TAH
        // keys below replace any same-named keys from it.
        map.putAll(params);
        map.put("CHK_TAHDatesAvailable", datesAvailable);
        map.put("CHK_TAHSelectedDate", selectedDate);
        map.put("CHK_TAHSelectedDateTag", selectedDateTag);
        map.put("CHK_TAHTimeSlotsAvailable", timeSlots);
        map.put("CHK_TAHSelectedTime", selectedTime);
        map.put("CHK_TAHSelectedTimeTag", selectedTimeTag);

        AnalyticsLogger.logSectionEvent(this.context,
                new TrackingEvent(
                        AnalyticsEvent.CHK_TAHSelectTime,
                        map), null,
                "TAH CHK"
        );

    }

    public void trackShowAllPincodes(
            String pincode,
            String pincodeAVL,
            String servicesAVL
    ) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("LP_Pincode", pincode);
        params.put("LP_PincodeAvailable", pincodeAVL);
        params.put("LP_ServicesAvailable", servicesAVL);

        map.putAll(params);
        AnalyticsLogger.logSectionEvent(this.context,
                new TrackingEvent(
                        AnalyticsEvent.LP_CLICK_SHOW_ALL,
                        map), "LP", "LP");
    }

    public void trackHomeCurationClick(int position, String name) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("HP_Position", position + 1);
        map.put("HP_CurationName", name);

        AnalyticsLogger.logGaEvent(this.context, "Shaya Home Page",
                AnalyticsEvent.HP_CurationBlock.getEventName(),
                "HP_CurationName = " + name + ", HP_Position = " + position,
                "HP");
        AnalyticsLogger.logShayaEvent(this.context, new TrackingEvent(AnalyticsEvent.HP_CurationBlock, map), "HP");

    }

    public void trackApplyXclusivePoints(
            HashMap<String, Object> params,
            String pointsRedeemed,
            String totalPointsAvailable,
            String totalOrderValue,
            String amountPayable
    ) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("CHK_IsApplied", "Yes");
        map.put("CHK_PointsRedeemed", pointsRedeemed);
        map.put("CHK_TotalPointsAvailable", totalPointsAvailable);
        map.put("CHK_TotalOrderValue", totalOrderValue);
        map.put("CHK_AmountPayable", amountPayable);

        // The caller's map is mutated and then logged. The applied flag is always "Yes" because
        // this runs only on apply.
        params.putAll(map);
        AnalyticsLogger.logNamedEvent(this.context,
                "CHK_ApplyXCLusive", params, null,
                "CHK");
    }

    public void trackDigiGoldRedeemGms(
            String name, String rate, String totalGms,
            HashMap<String, Object> params) {
        HashMap<String, Object> map = new HashMap<>();

        // The caller's params go in first, so name, rate and grams replace any same-named entries.
        // The caller's map is not modified.
        map.putAll(params);
        map.put("CHK_DigiGoldName", name);
        map.put("CHK_GoldExchangeRate", rate);
        map.put("CHK_DigiGoldinGms", totalGms);

        AnalyticsLogger.logSectionEvent(this.context,
                new TrackingEvent(
                        AnalyticsEvent.CHK_CLICK_DIGIGOLD_REDEEM_IN_GMS,
                        map), "CHK", "CHK");

    }

    public void trackFlagChange(
            String newFlag, String oldFlag, String source) {

        // The double-brace initializer creates an anonymous HashMap subclass that holds a
        // reference to this tracker.
        HashMap<String, Object> map = new HashMap<String, Object>() {
            {
                put("SW_OldFlagType", oldFlag);
                put("SW_NewFlagType", newFlag);
            }
        };

        AnalyticsLogger.logSectionEvent(this.context,
                new TrackingEvent(
                        AnalyticsEvent.SW_FLAG_CHANGE,
                        map), "CHK", source);

    }

    public void trackResendGiftCardPin(String giftCardNo) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("CHK_GiftCardNo", giftCardNo);

        AnalyticsLogger.logSectionEvent(this.context,
                new TrackingEvent(
                        AnalyticsEvent.CHK_RESEND_PIN,
                        map), null, "CHK");
    }

    public void trackTahRecipientEntered(
            HashMap<String, Object> params,
            String recipientName
    ) {
        HashMap<String, Object> map = new HashMap<>();
        map.putAll(params);
        map.put("CHK_TAHRecipient", recipientName);

        AnalyticsLogger.logSectionEvent(this.context,
                new TrackingEvent(
                        AnalyticsEvent.CHK_EnterTAHRecepient,
                        map), null, "TAH CHK"
        );

    }

    public void trackGridItemSelected(int position, String name) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("HP_Position", position + 1);
        map.put("HP_GridItemName", name);

        AnalyticsLogger.logGaEvent(this.context, "Shaya Home Page",
                AnalyticsEvent.HP_GridItem.getEventName(),
                "HP_GridItemName = " + name + ", HP_Position = " + position,
                "HP");
        AnalyticsLogger.logShayaEvent(this.context, new TrackingEvent(AnalyticsEvent.HP_GridItem, map), "HP");
    }

    public void trackHomeOfferClick(int position, String name) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("HP_Position", position + 1);
        map.put("HP_OfferName", name);

        AnalyticsLogger.logGaEvent(this.context, "Shaya Home Page",
                AnalyticsEvent.HP_OfferBlock.getEventName(),
                "HP_OfferName = " + name + ", HP_Position = " + position,
                "HP");
        AnalyticsLogger.logShayaEvent(this.context, new TrackingEvent(AnalyticsEvent.HP_OfferBlock, map), "HP");

    }

    public void trackApplyCouponPopup(
            HashMap<String, Object> map,
            String couponVal,
            String xclVal,
            String couponNo,
            String existingCoupon
    ) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("CHK_CouponValue", couponVal);
        params.put("CHK_xCLValue", xclVal);
        params.put("CHK_CouponCode", couponNo);
        params.put("CHK_IsCouponOrXCL", existingCoupon);
        // The coupon keys are merged into the caller's map, which is then logged and stays changed
        // for the caller.
        map.putAll(params);
        AnalyticsLogger.logNamedEvent(this.context,
                "CHK_ApplyCouponOrXCLusivePopup", map, null, "CHK");

    }

    public void trackDigiGoldRedeemValue(
            String name,
            String rate,
            String totalVal,
            HashMap<String, Object> params) {

        HashMap<String, Object> map = new HashMap<>();

        map.putAll(params);
        map.put("CHK_DigiGoldName", name);
        map.put("CHK_GoldExchangeRate", rate);
        // The value is stored under the same CHK_DigiGoldinGms key used by the grams event, so
        // both events report it under one name.
        map.put("CHK_DigiGoldinGms", totalVal);

        AnalyticsLogger.logSectionEvent(this.context,
                new TrackingEvent(
                        AnalyticsEvent.CHK_CLICK_DIGIGOLD_REDEEM_IN_VALUE,
                        map), "CHK", "CHK");
    }

    public void trackGetDirections(
            String city,
            String store,
            HashMap<String, String> productName,
            HashMap<String, Integer> skuValue,
            HashMap<String, ArrayList<String>> categories,
            HashMap<String, ArrayList<Integer>> orderList
    ) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("CHK_BOPISCity", city);
        params.put("CHK_BOPISStore", store);

        // The four product maps are merged into params after city and store, so a matching key in
        // them would replace those two.
        putAllMaps(params, productName, skuValue, categories, orderList);

        AnalyticsLogger.logSectionEvent(this.context,
                new TrackingEvent(
                        AnalyticsEvent.CHK_GET_DIRECTIONS,
                        params
                ), "CHK", "Shipping");
    }

    public void trackGiftRecipientInvoice(
            boolean dontSendInvoice,
            HashMap<String, Object> param
    ) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("CHK_DontSendInvoice", dontSendInvoice);
        // The flag is put first, so a CHK_DontSendInvoice entry in param would replace it. A null
        // param logs only the flag.
        if (param != null) {
            map.putAll(param);
        }

        AnalyticsLogger.logSectionEvent(this.context,
                new TrackingEvent(
                        AnalyticsEvent.CLICK_GIFT_RECIPIENT_INVOICE,
                        map), "CHK", "MakeitSpecial");
    }

    public void trackRewardKnowMore(RewardInfoModel rewardInfoModel) {
        HashMap<String, Object> map = new HashMap<>();
        // With a null reward model nothing is logged at all.
        if (rewardInfoModel != null) {
            map.put("XCL_RewardsAmountEarned", rewardInfoModel.getRewardAmountEarned());

            AnalyticsLogger.logEvent(this.context,
                    new TrackingEvent(
                            AnalyticsEvent.CLICK_KNOW_MORE_ORDER_COMPLETION, map),
                    "SW");
        }
    }

    public void trackToggleEmi(String emiType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("EMIOption", emiType);

        AnalyticsLogger.logSectionEvent(this.context,
                new TrackingEvent(
                        AnalyticsEvent.LDP_TOGGLE_EMI, map), "LDP", "Emi Page");

    }

    public void trackHomePlayVideo() {

        AnalyticsLogger.logGaEvent(this.context, "Shaya Home Page",
                AnalyticsEvent.HP_PlayVideo.getEventName(), "", "HP");
        // The Shaya event gets an empty map because play-video carries no parameters. The GA label
        // is empty for the same reason.
        AnalyticsLogger.logShayaEvent(this.context, new TrackingEvent(AnalyticsEvent.HP_PlayVideo,
                new HashMap<String, Object>()), "HP");

    }

    public void trackVideoThumbnailClick(int position, Product product) {
        // The product params are built first and putProductFields then adds the position and
        // product fields into the same map.
        HashMap<String, Object> params = buildProductParams(product);
        putProductFields(position, product, params);

        AnalyticsLogger.logEvent(this.context,
                new TrackingEvent(
                        AnalyticsEvent.SHAYA_PDP_VIEW_VIDEO_THUMBNAIL_CLICK,
                        params), "PDP");
    }

    public void trackDigiGoldToRedeem(
            String name, String rate, String value, HashMap<String, Object> params) {
        HashMap<String, Object> map = new HashMap<>();
        map.putAll(params);
        map.put("CHK_DigiGoldName", name);
        map.put("CHK_GoldExchangeRate", rate);
        map.put("CHK_DigiGoldinGms", value);

        AnalyticsLogger.logSectionEvent(this.context,
                new TrackingEvent(
                        AnalyticsEvent.CHK_CLICK_DIGIGOLD_TO_REDEEM,
                        map), "CHK", "CHK");
    }

    public void trackGetPop(
            HashMap<String, Object> map, HashMap<String, String> extraParams) {
        HashMap<String, Object> params = new HashMap<String, Object>() {
            {
                // The "No" default is put before the caller's map, so a PopRegistered entry in map
                // replaces it.
                put("PopRegistered", "No");
                putAll(map);
            }
        };

        AnalyticsLogger.logSectionEvent(this.context,
                new TrackingEvent(
                        AnalyticsEvent.HP_GET_POP, params), "HP", "HP");

    }

    public void trackSendRecipientOrderDetails(
            boolean sendDetail,
            HashMap<String, Object> params
    ) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("CHK_RecpOrderDetails", sendDetail);

        // A null params logs only the recipient flag. Any CHK_RecpOrderDetails in params replaces
        // the flag.
        if (params != null) {
            map.putAll(params);
        }

        AnalyticsLogger.logSectionEvent(this.context,
                new TrackingEvent(
                        AnalyticsEvent.SEND_RECP_ORDER_DETAILS,
                        map), "CHK", "MakeitSpecial");

    }

    public void trackTahCancelClick(TAHOrder tahOrder) {
        HashMap<String, Object> params = new HashMap<>();
        putTahOrderFields(tahOrder, params);

        AnalyticsLogger.logEventParams(this.context, AnalyticsEvent.AP_TAH_CLICK_CANCEL,
                params, "AP", "TAH Order Details");

    }

    public void trackEditPincode2(
            String pincode, String pincodeAVL, String servicesAVL
    ) {
        HashMap<String, Object> param = new HashMap<>();
        HashMap<String, Object> params = new HashMap<>();
        param.put("LP_Pincode", pincode);
        param.put("LP_PincodeAvailable", pincodeAVL);
        param.put("LP_ServicesAvailable", servicesAVL);
        params.putAll(param);

        AnalyticsLogger.logSectionEvent(this.context,
                new TrackingEvent(
                        AnalyticsEvent.LP_EDIT_PINCODE, params),
                "LP", "LP");
    }

    public void trackHomeShowAll() {

        AnalyticsLogger.logGaEvent(this.context, "Shaya Home Page",
                AnalyticsEvent.HP_ShowMeAll.getEventName(), "", "HP");
        AnalyticsLogger.logShayaEvent(this.context, new TrackingEvent(AnalyticsEvent.HP_ShowMeAll,
                new HashMap<String, Object>()), "HP");

    }

    public void trackFbChangeEmailClick() {
        HashMap<String, Object> map = new HashMap<>();

        AnalyticsLogger.logEventParams(this.context, AnalyticsEvent.CHK_CLICK_FB_CHANGE_EMAIL,
                map, "CHK", "Fb Email Otp Page");

    }

    public void trackGiftMessageEntered(String message) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("CHK_GiftMessage", message);


        AnalyticsLogger.logSectionEvent(this.context,
                new TrackingEvent(
                        AnalyticsEvent.ENTER_GIFT_MESSAGE,
                        params), "CHK", "Cart");

    }

    public void trackGiftRecipientExchange(
            boolean isRecpExchange,
            HashMap<String, Object> param
    ) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("CHK_RecpExchange", isRecpExchange);
        // A null param logs only the exchange flag. A CHK_RecpExchange key in param replaces it.
        if (param != null) {
            map.putAll(param);
        }

        AnalyticsLogger.logSectionEvent(this.context,
                new TrackingEvent(
                        AnalyticsEvent.CLICK_GIFT_RECIPIENT_EXCHANGE_PRODUCT,
                        map), "CHK", "MakeitSpecial");
    }

    public void trackTahRescheduleClick(TAHOrder tahOrder) {
        HashMap<String, Object> params = new HashMap<>();
        putTahOrderFields(tahOrder, params);

        AnalyticsLogger.logEventParams(this.context, AnalyticsEvent.AP_TAH_CLICK_RESCHEDULE,
                params, "AP", "TAH Order Details");

    }

    public void trackStoreSkip() {
        HashMap<String, Object> params = new HashMap<>();

        AnalyticsLogger.logEvent(this.context,
                new TrackingEvent(AnalyticsEvent.LP_STORESKIP, params), "LP");

    }

    public void trackHomePageView(String prevEventName) {
        HashMap<String, Object> params = new HashMap<>();
        // The previous event name goes only to the Shaya event; the GA call gets an empty label.
        params.put("HP_Previous_Event_Name", prevEventName);

        AnalyticsLogger.logGaEvent(this.context, "Shaya Home Page",
                AnalyticsEvent.HP_ViewPage.getEventName(), "", "HP");
        AnalyticsLogger.logShayaEvent(this.context,
                new TrackingEvent(AnalyticsEvent.HP_ViewPage, params), "HP");

    }

    public void trackFbResendOtpClick() {
        HashMap<String, Object> map = new HashMap<>();

        AnalyticsLogger.logEventParams(this.context, AnalyticsEvent.CHK_CLICK_FB_RESEND_OTP,
                map, "CHK", "Fb Email Otp Page");

    }

    public void trackGiftOrderUpdates(boolean sendUpdate) {
        HashMap<String, Object> params = new HashMap<>();
        // This flag is sent as "Yes"/"No" text, while the other gift recipient events log a raw
        // boolean.
        params.put("CHK_GiftRecipientOrderUpdate", sendUpdate ? "Yes" : "No");

        AnalyticsLogger.logSectionEvent(this.context,
                new TrackingEvent(
                        AnalyticsEvent.CLICK_GIFT_RECIPIENT_ORDER_UPDATES,
                        params), "CHK", "Cart");

    }


    /**
     * Home page banner click event
     */
    public void trackTanishBannerClick(
            String bannerName, HashMap<String, Object> map, String pageTitle, int position
    ) {
        // The caller's map is copied so the event gets its own map; a null map throws from putAll.
        // The double-brace form is an anonymous subclass that holds a reference to this tracker.
        HashMap<String, Object> bannerMap = new HashMap<String, Object>() {{
            putAll(map);
        }};

        com.symelix.android.analytics.TrackingEvent tahBannerEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.HP_CLICK_TANISH_BANNER, bannerMap
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithProperties(context, tahBannerEvent, "HP", "HP");
    }

    public void trackPincodeSubmit(
            String pincode, String pincodeType, String source, String pageTitle,
            String servicesAvailable, String otherOptions, String pageCategory, String pincodeAvailable, String screen
    ) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> subMap = new HashMap<>();
        subMap.put("LP_PincodeType", pincodeType);
        subMap.put("LP_ServicesAvailable", servicesAvailable);
        subMap.put("LP_SourceTab", source);
        subMap.put("LP_OtherOptions", otherOptions);
        subMap.put("LP_PageTitle", pageTitle);
        subMap.put("LP_PageCategory", pageCategory);
        subMap.put("LP_PincodeAvailable", "Yes");
        subMap.put("LP_Pincode", pincode);
        map.putAll(subMap);

        com.symelix.android.analytics.TrackingEvent trackingEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.LP_SUBMIT_PINCODE,
                map
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithProperties(context, trackingEvent, screen, "LP");
    }

    public void trackRegisterSuccess(LoginDataModel loginDataModel) {
        // Nothing is tracked when the model or its getData() is null.
        if (loginDataModel != null && loginDataModel.getData() != null) {
            ResultLoginData result = loginDataModel.getData();

            AppUtils.md5(result.getLastName());
            // The label stays empty unless both getFirstName() and getLastName() are set, in which case they are joined
            // with one space.
            String name = "";
            if (result.getFirstName() != null && result.getLastName() != null)
                name = result.getFirstName() + " " + result.getLastName();

            AppUtils.trackEventLabel(context, "Register", "Success", name);
            com.symelix.android.analytics.AnalyticsManager.noOpFlag(result.getLastName());
        }
    }

    public void trackCollectionExploreClick(String collectionName) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("LDP_Collection_Name", collectionName);

        com.symelix.android.analytics.TrackingEvent trackingEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.LDP_Collection_ExploreClick,
                map
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithProperties(context, trackingEvent, null, "Collection Page");
    }

    public void trackGiftMessageSelect(String giftMessageId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("CHK_GiftMessageTemplate", giftMessageId);

        com.symelix.android.analytics.TrackingEvent trackingEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.CHK_SELECT_GIFT_MESSAGE,
                map
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithProperties(context, trackingEvent, "CHK", "Cart");
    }

    /**
     * Track occasion block events
     * @param categoryClicked category clicked
     * @param map occasion block map
     * @param pageTitle page title
     */
    public void trackOccasionBlockClick(
            final String categoryClicked, HashMap<String, Object> map, String pageTitle
    ) {
        // CategoryClicked is put before the caller's map is merged, so a CategoryClicked entry in
        // map replaces the argument.
        HashMap<String, Object> occasionMap = new HashMap<String, Object>() {{
            put("CategoryClicked", categoryClicked);
            putAll(map);
        }};

        com.symelix.android.analytics.TrackingEvent occasionBlockEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.HP_OCASSIONBLOCKS, occasionMap
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithProperties(context, occasionBlockEvent, "HP", "HP");
    }

    public void trackPopUploadPan(HashMap<String,Object> map, Boolean isStorePayment) {
        // isStorePayment is unboxed, so null throws. Both branches send the same event and map;
        // only the last label differs.
        if (isStorePayment) {
            com.symelix.android.analytics.AnalyticsManager.trackCustomEventWithSourceFromCode(
                    context,
                    com.symelix.android.analytics.AnalyticsEvent.LDP_POP_UPLOAD_PAN,
                    map,
                    "LDP_POP",
                    "POP store payment details"
            );
        } else {
            com.symelix.android.analytics.AnalyticsManager.trackCustomEventWithSourceFromCode(
                    context,
                    com.symelix.android.analytics.AnalyticsEvent.LDP_POP_UPLOAD_PAN,
                    map,
                    "LDP_POP",
                    "POP online payment details"
            );
        }
    }

    public void trackViewStoresList(String pincode, String pincodeAvailable, String serviceAvailable) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String,Object> subMap = new HashMap<>();
        subMap.put("LP_Pincode", pincode);
        subMap.put("LP_PincodeAvailable", pincodeAvailable);
        subMap.put("LP_ServicesAvailable", serviceAvailable);
        map.putAll(subMap);

        com.symelix.android.analytics.TrackingEvent trackingEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.LP_VIEW_STORES_LIST, map
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithProperties(context, trackingEvent, "LP", "Store LP");
    }

    // --- Store pickup: the pincode, its availability and the store services go along as in trackViewStoresList ---

    private HashMap<String, Object> storeParams(String pincode, String pincodeAvailable, String servicesAvailable) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("LP_Pincode", pincode);
        map.put("LP_PincodeAvailable", pincodeAvailable);
        map.put("LP_ServicesAvailable", servicesAvailable);
        return map;
    }

    public void trackFilterOpened(String pincode, String pincodeAvailable, String servicesAvailable) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.LP_ENTER_FILTER, storeParams(pincode, pincodeAvailable, servicesAvailable)), "LP", "Store LP");
    }

    public void trackFilterClosed(String pincode, String pincodeAvailable, String servicesAvailable) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.LP_EXIT_FILTER, storeParams(pincode, pincodeAvailable, servicesAvailable)), "LP", "Store LP");
    }

    public void trackFilterApplied(String pincode, String pincodeAvailable, String servicesAvailable) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.LP_FILTER, storeParams(pincode, pincodeAvailable, servicesAvailable)), "LP", "Store LP");
    }

    public void trackFilterCleared(String pincode, String pincodeAvailable, String servicesAvailable) {
        AnalyticsManager.trackEventByName(context, "ClearFilter", storeParams(pincode, pincodeAvailable, servicesAvailable), "LP", "Store LP");
    }

    public void trackFilterWithCity(String city, String pincode, String pincodeAvailable, String servicesAvailable) {
        HashMap<String, Object> map = storeParams(pincode, pincodeAvailable, servicesAvailable);
        map.put("LP_City", city);
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.LP_CLICK_FILTER, map), "LP", "Store LP");
    }

    public void trackStoresViewed(String pincode, String pincodeAvailable) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("LP_Pincode", pincode);
        map.put("LP_PincodeAvailable", pincodeAvailable);
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.LP_VIEW_STORES_LIST, map), "LP", "Store LP");
    }

    public void trackStoresSubmitted(String servicesAvailable, String pincode, String pincodeAvailable, String locationType) {
        HashMap<String, Object> map = storeParams(pincode, pincodeAvailable, servicesAvailable);
        map.put("LP_LocationType", locationType);
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.LP_SUBMIT_STORES, map), "LP", "Store LP");
    }

    public void trackStoreAction(String pincodeInput, String action, String pincodeMode, String locationType, String locationSource) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("LP_PincodeInput", pincodeInput);
        map.put("LP_PincodeMode", pincodeMode);
        map.put("LP_LocationType", locationType);
        map.put("LP_LocationSource", locationSource);
        AnalyticsManager.trackEventByName(context, action, map, "LP", "Store LP");
    }

    public void trackListingView(String pincode, String pincodeAvailable, String servicesAvailable, int totalStores, String listingType, String isSubmit) {
        HashMap<String, Object> map = storeParams(pincode, pincodeAvailable, servicesAvailable);
        map.put("LP_NumberOfStores", totalStores);
        map.put("LP_ListingType", listingType);
        map.put("LP_StoresSubmitted", isSubmit);
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.LP_VIEW_PAGE, map), "LP", "Store LP");
    }

    public void trackPincodeSearch(String pincodeInput, String pincodeAvailable, String pincodeType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("LP_Pincode", pincodeInput);
        map.put("LP_PincodeAvailable", pincodeAvailable);
        map.put("LP_PincodeType", pincodeType);
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.LP_SUBMIT_PINCODE, map), "LP", "Store LP");
    }

    public void trackTahSubCity(String subCity, String locationType, String source) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("LP_TAHSubcity", subCity);
        map.put("LP_LocationType", locationType);
        map.put("Source", source);
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.LP_ENTER_TAH_PINCODE, map), "LP", "LP");
    }

    public void trackPincodeEntry(String pincode, String pincodeMode, String locationType, String pincodeEntry, String pincodeInput, String pincodeType, String storeLabel, String pincodeStatus, String source) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("LP_Pincode", pincode);
        map.put("LP_PincodeMode", pincodeMode);
        map.put("LP_LocationType", locationType);
        map.put("LP_PincodeEntry", pincodeEntry);
        map.put("LP_PincodeInput", pincodeInput);
        map.put("LP_PincodeType", pincodeType);
        map.put("LP_StoreLabel", storeLabel);
        map.put("LP_PincodeAvailable", pincodeStatus);
        map.put("Source", source);
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.LP_SUBMIT_PINCODE, map), "LP", "LP");
    }

    public void trackAddressAction(String screen, String userName, String action, String source) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("LP_Name", userName);
        map.put("Source", source);
        AnalyticsManager.trackEventByName(context, action, map, "LP", screen);
    }

    public void trackAddressView() {
        AnalyticsManager.trackEventByName(context, "ViewAddressForm", null, "LP", "Store LP");
    }

    /**
     * PDP_SKU is added only when both the bundle and its "combined_sku" entry exist.
     */
    public void trackPincodeEligibilityCheck(Bundle bundle, Boolean isDeliver, String axisEmiAvailable) {
        HashMap<String, Object> map = new HashMap<>();
        if (bundle != null) {
            String sku = bundle.getString("combined_sku");
            if (sku != null)
                map.put("PDP_SKU", sku);
        }

        map.put("PDP_PincodeEdit","True");
        // The pincode is read from stored app state at call time rather than passed in by the
        // caller.
        map.put("PDP_Pincode", AppUtils.getPincode(context));
        // isDeliver is unboxed, so a null value throws before any event is sent.
        map.put("PDP_Availability", isDeliver ? "Yes" : "No");
        map.put("PDP_EMIOptionAvailable", axisEmiAvailable);

        com.symelix.android.analytics.TrackingEvent trackingEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.PDP_CHECK_PINCODE_ELIGIBLITY,
                map
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithPrefix(context,  trackingEvent, "PDP");
    }

    public void trackCollectionPageView(String collectionName) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("LDP_Collection_Name", collectionName);

        com.symelix.android.analytics.TrackingEvent trackingEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.LDP_Collection_PageView,
                map
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithProperties(context, trackingEvent, null, "Collection Page");
    }

    public void trackOtpChangeMobileClick(
            HashMap<String, Object> map, List<String> dates, String selectedDate, String selectedDateTag,
            List<String> timeSlots, String selectedTimeSlot, String selectedTimeSlotTag,
            String newTimeSlotSelected, String mobileNumber, String transitId, String storeId
    ) {
        HashMap<String, Object> subMap = new HashMap<>();
        subMap.putAll(map);
        // Null values are replaced by "NA" so every key is always present. The two lists are
        // stored as List objects, not as joined strings.
        subMap.put("CHK_TAHDatesAvailable", dates == null ? "NA" : dates);
        subMap.put("CHK_TAHSelectedDate", selectedDate == null ? "NA" : selectedDate);
        subMap.put("CHK_TAHSelectedDateTag", selectedDateTag == null ? "NA" : selectedDateTag);
        subMap.put("CHK_TAHTimeSlotsAvailable", timeSlots == null ? "NA" : timeSlots);
        subMap.put("CHK_TAHSelectedTime", selectedTimeSlot == null ? "NA" : selectedTimeSlot);
        subMap.put("CHK_TAHSelectedTimeTag", selectedTimeSlotTag == null ? "NA" : selectedTimeSlotTag);
        subMap.put("CHK_TAHNewDateSelected", newTimeSlotSelected == null ? "NA" : newTimeSlotSelected);
        subMap.put("CHK_TAHName", mobileNumber);
        subMap.put("CHK_TAHEmail", transitId);
        subMap.put("CHK_TAHMobile", storeId);

        com.symelix.android.analytics.TrackingEvent trackingEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.CHK_ClickOTPChangeMobile,
                subMap
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithProperties(context, trackingEvent, null, "TAH CHK");
    }

    public void trackOccasionSelect(String occasion) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("CHK_Occasion", occasion);

        com.symelix.android.analytics.TrackingEvent trackingEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.CHK_SELECT_OCCASION,
                map
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithProperties(context, trackingEvent, "CHK", "Cart");
    }

    public void trackGiftRecipientOccasionDate(
        String selectedOccasion, String selectedDate, String relationship
    ) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("CHK_OccasionId", selectedOccasion);
        map.put("CHK_GiftRecipientRelationship", relationship);
        map.put("CHK_EventDate", selectedDate);

        com.symelix.android.analytics.TrackingEvent trackingEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.CHK_GIFT_RECP_OCCASION_DATE,
                map
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithProperties(context, trackingEvent, "CHK", "Cart");
    }

    /**
     * XCL Use existing points Button click Event
     * @param bannerName is banner name
     * @param xclPoints is XCL points
     * @param isXclPointsEnabled whether the profile is completed
     * @param map is banner map
     */
    public void trackUseExistingPoints(
            final String bannerName, final String xclPoints, final Boolean isXclPointsEnabled,
            HashMap<String, Object> map
    ) {
        // The caller's map is merged last in both branches, so its keys can replace BannerName,
        // XCL points and Profile completed. isXclPointsEnabled is unboxed, so null throws.
        HashMap<String, Object> xclMap = new HashMap<String, Object>() {{
            put("BannerName", bannerName);
            put("XCL points", xclPoints);
            if (isXclPointsEnabled) {
                put("Profile completed", "Yes");
                putAll(map);
            } else {
                put("Profile completed", "No");
                putAll(map);
            }
        }};

        HashMap hashMapAF = new HashMap<String, Object>() {{
            put("BannerName",bannerName);
            put("XCL points",xclPoints);
            if (isXclPointsEnabled){
                put("Profile completed","Yes");
            }else{
                put("Profile completed","No");
            }
        }};

        com.symelix.android.analytics.TrackingEvent uxepEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.XCL_USE_EXISTINGPOINTS, xclMap
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithProperties(context, uxepEvent, "XCL", "HP");
    }

    public void trackEditPincodeClick() {
        HashMap<String, Object> map = new HashMap<String, Object>(){{
            // The current pincode is read when the map is built, so it reflects the value stored
            // at click time.
            put("PDP_CurrentPincode", AppUtils.getPincode(context));
        }};
        com.symelix.android.analytics.TrackingEvent trackingEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.PDP_CLICK_EDIT_PINCODE,
                map
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithPrefix(context, trackingEvent, "PDP");
    }

    public void trackCollectionVideoClick(String collectionName) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("LDP_Collection_Name", collectionName);

        com.symelix.android.analytics.TrackingEvent trackingEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.LDP_Collection_VideoClick,
                map
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithProperties(context, trackingEvent, null, "Collection Page");
    }

    /**
     * Returns null when the order is null or has no items, so callers must handle a missing
     * category.
     */
    public String getOrderCategory(Order order){
        String productCategory = null;
        if (order != null) {
            if (order.getItems() != null && order.getItems().size() > 0) {
                int clCount = 0,shayaCount=0;
                for (Item item : order.getItems()) {
                    // An item counts as Shaya only when getBrand() equals "shaya", ignoring case. A null
                    // or empty getBrand() is counted as CL.
                    if (!TextUtils.isEmpty(item.getBrand()) && item.getBrand().equalsIgnoreCase("shaya")) {
                        shayaCount++;
                    } else {
                        clCount++;
                    }
                }
                // The three checks run in this order so the last matching one wins. Only Shaya
                // items give "Shaya", any other item gives "CL", and a mix such as 2 Shaya plus 1
                // other gives "CLShaya".
                if(shayaCount>0){
                    productCategory="Shaya";
                }
                if(clCount>0){
                    productCategory="CL";
                }
                if(shayaCount>0 && clCount>0){
                    productCategory="CLShaya";
                }
            }
        }
        return productCategory;
    }

    /**
     * The extra keys are written into the caller's cartHashMap itself, so they stay there after
     * the call and replace same-named cart keys. A null cart map sends nothing. A null map with a
     * non-null cart map throws from putAll.
     */
    public void trackOtherUpiVerify(HashMap<String,Object>cartHashMap, HashMap<String,Object>map){
        if(cartHashMap!=null){
            cartHashMap.putAll(map);
            com.symelix.android.analytics.TrackingEvent trackingEvent = new com.symelix.android.analytics.TrackingEvent(
                    com.symelix.android.analytics.AnalyticsEvent.CHK_CLICK_OTHER_UPI_VERIFY,
                    cartHashMap
            );
            com.symelix.android.analytics.AnalyticsManager.trackEventWithProperties(context, trackingEvent, "CHK", "CHK");
        }
    }

    public void trackRelationshipSelect(String relationship) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("CHK_Relationship", relationship);

        com.symelix.android.analytics.TrackingEvent trackingEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.CHK_SELECT_RELATIONSHIP,
                map
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithProperties(context, trackingEvent, "CHK", "Cart");
    }

    public void trackGiftRecipientOccasion(String selectedOccasionId, String selectedOccasion) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("CHK_Occasion", selectedOccasion);
        map.put("CHK_OccasionId", selectedOccasionId);

        com.symelix.android.analytics.TrackingEvent trackingEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.CHK_GIFT_RECP_OCCASION,
                map
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithProperties(context, trackingEvent, "CHK", "Cart");
    }

    public void trackRingSizerOtpSubmit(String mobileNumber, String success) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("PDP_RingSizerMobileNo", mobileNumber);
        map.put("PDP_RingSizerSuccess", success);

        com.symelix.android.analytics.TrackingEvent trackingEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.RING_SIZER_SUBMIT_OTP,
                map
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithPrefix(context, trackingEvent, "PDP");
    }

    /**
     * The event is sent with an empty property map.
     */
    public void trackGiftGetStartedClick() {
        HashMap<String, Object> map = new HashMap<>();

        com.symelix.android.analytics.TrackingEvent trackingEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.LDP_GIFT_CLICK_GET_STARTED,
                map
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithPrefix(context, trackingEvent, "LDP");
    }

    public void trackOcnContinueClick(String ocnType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("LDP_OCNType", ocnType);

        com.symelix.android.analytics.TrackingEvent trackingEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.LDP_OCNClickContinue,
                map
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithPrefix(context, trackingEvent, "LDP");
    }

    /**
     * data must be non-null. Returns 0 when getSku() is null. Otherwise a positive getSpecialPrice() wins, and getPrice() is
     * used only when getSpecialPrice() is zero or less: getSpecialPrice()=3 gives 3, and getSpecialPrice()=0 with getPrice()=7 gives 7.
     */
    public int getStockCount(Product data) {
        int availableStockCount = 0;
        if (data.getSku() != null) {
            if (data.getSpecialPrice() > 0) {
                availableStockCount = data.getSpecialPrice();
            } else {
                availableStockCount = data.getPrice();
            }
        }

        return availableStockCount;
    }

    public void trackPaymentOptionClick(
            ClickPaymentEventModel clickPaymentEventModel,
            HashMap<String, Object> cartHashMap,
            List<ExchangeOrderUiModel> availableExchangeOrderUiModels) {
        // Precondition: cartHashMap must be non-null, because it is copied before the model is
        // checked. Copying keeps the caller's cart map free of the payment keys added below.
        HashMap<String, Object> map = new HashMap<>();
        map.putAll(cartHashMap);

        // A null model sends no event at all, and the copied map is dropped.
        if (clickPaymentEventModel == null) return;

        map.put("CHK_PaymentMethod", clickPaymentEventModel.getPaymentMethod());
        map.put("CHK_PaymentMode", clickPaymentEventModel.getPaymentType());
        if (clickPaymentEventModel.getTotalGrams() != null) {
            map.put("CHK_TotalSavedDigiGoldInGms", clickPaymentEventModel.getTotalGrams());
        }

        // The exchange keys are added only when at least one exchange order is offered. With a
        // null or empty list the event carries none of the three keys.
        if (availableExchangeOrderUiModels != null && !availableExchangeOrderUiModels.isEmpty()) {
            ArrayList<String> availableExchangeOrders = new ArrayList<>();
            ArrayList<String> availableExchangeSkus = new ArrayList<>();
            ArrayList<String> availableExchangeValue = new ArrayList<>();

            // Each order adds exactly one entry to the orders list, while SKUs and values get one
            // entry per item inside that order. The joined strings need not line up: two orders,
            // the first with items s1 and s2 and the second with none, give "o1,o2", "s1,s2" and
            // two values.
            for (int i = 0; i < availableExchangeOrderUiModels.size(); i++) {
                availableExchangeOrders.add(availableExchangeOrderUiModels.get(i).getOrderNumber());

                if (availableExchangeOrderUiModels.get(i).getItems() != null
                        && !availableExchangeOrderUiModels.get(i).getItems().isEmpty()
                ) {
                    // SKU and value are appended together for each item, so the two lists stay
                    // index-aligned and the n-th value belongs to the n-th SKU.
                    for (int j = 0; j < availableExchangeOrderUiModels.get(i).getItems().size(); j++) {
                        availableExchangeSkus.add(
                                availableExchangeOrderUiModels.get(i).getItems().get(j).getSku()
                        );

                        // getOrderValue() must be non-null for every item, or toString throws and no event is
                        // sent.
                        availableExchangeValue.add(
                                availableExchangeOrderUiModels.get(i).getItems().get(j).getOrderValue().toString()
                        );
                    }
                }
            }

            if (!availableExchangeOrders.isEmpty()) {
                // String.join writes a null element as the text "null", so a missing order id or
                // SKU appears that way rather than being skipped.
                map.put("CHK_AvailableExchangeOrders", String.join(",", availableExchangeOrders));
                map.put("CHK_AvailableExchangeSkus", String.join(",", availableExchangeSkus));
                map.put("CHK_AvailableExchangeValue", String.join(",", availableExchangeValue));
            }
        }

        // This runs after CHK_PaymentMethod and CHK_PaymentMode are set and before the two puts
        // below. Those two keys are therefore written last and win over anything placed under the
        // same names.
        AppUtils.mapPaymentMethod(
                clickPaymentEventModel.getPaymentType(),
                map
        );

        map.put(AppConstants.AnalyticsEvents.chkSubPaymentMode, clickPaymentEventModel.getPaymentMethod());
        // A null or false isEnabled() is reported as "No"; only Boolean.TRUE gives "Yes".
        map.put(
                AppConstants.AnalyticsEvents.chkPaymentModeAvailable,
                Boolean.TRUE.equals(clickPaymentEventModel.isEnabled()) ? "Yes" : "No"
        );

        com.symelix.android.analytics.TrackingEvent trackingEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.CHK_CLICK_PAYMENT_OPTION,
                map
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithProperties(
                context,
                trackingEvent,
                "CHK",
                "CHK"
        );
    }

    public void trackHeroBannerClick(
            final String bannerName, HashMap<String, Object> map, String pageTitle, int position
    ) {
        // BannerName is put first, so a BannerName key in map wins over the bannerName argument.
        HashMap<String, Object> heroBannerMap = new HashMap<String, Object>() {{
            put("BannerName", bannerName);
            putAll(map);
        }};

        new HashMap<String, Object>() {{
            put("BannerName", bannerName);
        }};

        com.symelix.android.analytics.TrackingEvent heroBannerEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.SW_CLICK_HERO_BANNER, heroBannerMap
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithProperties(context, heroBannerEvent, "SW", "HP");
    }

    public void trackOccasionBannerViewOffer(
            final ArrayList<String> offers, HashMap<String, Object> map, int position, String pageTitle
    ) {
        // Offers Available is put after the merge, so it always wins, and it holds the list object
        // itself rather than a joined string.
        HashMap<String, Object> offerMap = new HashMap<String, Object>() {{
            putAll(map);
            put("Offers Available", offers);
        }};

        TextUtils.join(":", offers);

        com.symelix.android.analytics.TrackingEvent offerEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.HP_OCCASION_BA_BANNER_VIEW_OFFER, offerMap
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithProperties(context, offerEvent, "HP", "HP");
    }

    public void trackViewAllCollectionsClick(
            final String pageType, HashMap<String, Object> map, int position
    ) {
        // PageType is put first, so a PageType key in map wins over pageType.
        HashMap<String, Object> collectionsMap = new HashMap<String, Object>() {{
            put("PageType", pageType);
            putAll(map);
        }};

        com.symelix.android.analytics.TrackingEvent viewAllEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.HP_VIEWALL_COLLECTIONS, collectionsMap
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithProperties(context, viewAllEvent, "HP", "HP");
    }

    public void trackGiftKnowMoreClick() {
        HashMap<String, Object> map = new HashMap<>();

        com.symelix.android.analytics.TrackingEvent trackingEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.LDP_GIFT_CLICK_KNOW_MORE,
                map
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithPrefix(context, trackingEvent, "LDP");
    }

    /**
     * Returns null for null data. Otherwise PDP_OfferPresent, PDP_OutofStock and
     * PDP_IsInventoryShown are always present, and every other key is added only when its source
     * value is set.
     */
    public HashMap<String, Object> buildProductParams(Product data) {
        if (data == null) {
            return null;
        }

        HashMap<String, Object> map = new HashMap<>();
        if (data.getSku() != null) {
            // PDP_SKU and Master_SKU carry the same value.
            map.put("PDP_SKU", data.getSku());
            map.put("Master_SKU",data.getSku());
        }
        if (data.getFormattedPrice() != null) {
            map.put("PDP_SKUOriginalPrice", data.getFormattedPrice());
        }
        if (data.getFormattedSpecialPrice() != null) {
            map.put("PDP_OfferPresent", "Yes");
        } else {
            map.put("PDP_OfferPresent", "No");
        }
        if (data.getOffer() != null) {
            // Only getOffer() is checked for null; getTitle() is stored exactly as returned.
            map.put("PDP_Offer", data.getOffer().getTitle());
        }
        if (data.getFormattedSpecialPrice() != null) {
            map.put("PDP_OfferPrice", data.getFormattedSpecialPrice());
        }
        if (data.getProductType() != null) {
            map.put("PDP_ProductType", data.getProductType());
        }
        // The percentage is rounded to a whole number, so 12.6 becomes "13% OFF". Zero or negative
        // values add no key.
        if (data.getDiscountPercent() > 0) {
            map.put("PDP_OfferPercentage",Math.round(data.getDiscountPercent())+"% OFF");
        }

        if (data.getCollections() != null) {
            map.put("PDP_Collection",data.getCollections());
        }

        if (data.isOutOfStock()) {
            map.put("PDP_OutofStock","Yes");
        } else {
            map.put("PDP_OutofStock","No");
        }

        // Stock counts from 1 to 5 mark the inventory as shown; 0, or 6 and above, give "No". The
        // same range gates the tag text below, so 3 gives "3 Pieces Left!".
        if (data.getInventory() > 0 && data.getInventory() <= 5){
            map.put("PDP_IsInventoryShown","Yes");
        } else {
            map.put("PDP_IsInventoryShown","No");
        }

        if (data.getInventory() > 0 && data.getInventory() <= 5){
            map.put("PDP_ProductTagText",data.getInventory() + " Pieces Left!");
        }
        return map;
    }

    /**
     * As in trackOtherUpiVerify, the caller's cart map is changed in place, and a null cart map
     * sends nothing.
     */
    public void trackPopRedeemClick(HashMap<String,Object>cartHashMap, HashMap<String,Object>map){
        if(cartHashMap!=null){
            cartHashMap.putAll(map);
            com.symelix.android.analytics.TrackingEvent trackingEvent = new com.symelix.android.analytics.TrackingEvent(
                    com.symelix.android.analytics.AnalyticsEvent.CHK_CLICK_POP_REDEEM,
                    cartHashMap
            );
            com.symelix.android.analytics.AnalyticsManager.trackEventWithProperties(context, trackingEvent, "CHK", "CHK");
        }
    }

    public void trackOfferBannerClick(
            final String bannerName, HashMap<String, Object> map, String pageTitle, int position
    ) {
        // The caller's map is merged first, so the explicit BannerName always wins over any
        // BannerName in map.
        HashMap<String, Object> offerBannerMap = new HashMap<String, Object>() {{
            putAll(map);
            put("BannerName", bannerName);
        }};

        com.symelix.android.analytics.TrackingEvent offerBannerEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.HP_CLICK_OFFER_BANNER, offerBannerMap
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithProperties(context, offerBannerEvent, "HP", "HP");
    }

    public void trackSizerGenderSelect(String gender) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("PDP_SizerGender", gender);

        com.symelix.android.analytics.TrackingEvent trackingEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.SELECT_GENDER_FOR_CHAIN,
                map
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithPrefix(context, trackingEvent, "PDP");
    }

    public void trackGiftTheresMoreClick() {
        HashMap<String, Object> map = new HashMap<>();

        com.symelix.android.analytics.TrackingEvent trackingEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.LDP_GIFT_CLICK_THERES_MORE,
                map
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithPrefix(context, trackingEvent, "LDP");
    }

    public void trackViewOccasion(String activeOcnMenu, String ocnAvailable, String liveCodesAvailable) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("LDP_OCNSource", activeOcnMenu);
        map.put("LDP_OCNAvailable", ocnAvailable);
        map.put("LDP_OCNLiveCodes", liveCodesAvailable);

        com.symelix.android.analytics.TrackingEvent trackingEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.LDP_ViewOccasion,
                map
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithPrefix(context, trackingEvent, "LDP");
    }

    public void trackOcnCopyCode(String ocnType, String ocnCodeType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("LDP_OCNType", ocnType);
        map.put("LDP_OCNCodeType", ocnCodeType);

        com.symelix.android.analytics.TrackingEvent trackingEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.LDP_OCNCopyCode,
                map
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithPrefix(context, trackingEvent, "LDP");
    }

    public void trackPayNowClick(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithPrefix(context, new TrackingEvent(AnalyticsEvent.AP_ClickPayNow, map), "AP");
    }

    public void trackPaymentSliderClick(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithPrefix(context, new TrackingEvent(AnalyticsEvent.AP_ClickPaymentSlider, map), "AP");
    }

    public void trackPopPayNowClick(String planId, String instalmentNo) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> subMap = new HashMap<>();
        subMap.put("LDP_POP_PlanId", planId);
        subMap.put("LDP_POP_InstallmentNo", instalmentNo);
        map.putAll(subMap);

        com.symelix.android.analytics.AnalyticsManager.trackCustomEventWithSourceFromCode(
                context,
                com.symelix.android.analytics.AnalyticsEvent.AP_POP_CLICK_PAY_NOW,
                map,
                "AP",
                "POP Passbook"
        );
    }

    /**
     * Top Menu Click
     * @param menuName menu name
     * @param bannerId page type
     * @param map banner map
     * @param pageTitle page title
     * @param position banner position
     */
    public void trackTopMenuClick(
            final String menuName, final String bannerId, HashMap<String, Object> map,
            String pageTitle, int position
    ) {
        // The caller's map is merged first, so BannerName and PageType from the arguments always
        // win.
        HashMap<String, Object> menuMap = new HashMap<String, Object>() {{
            putAll(map);
            put("BannerName", menuName);
            put("PageType", bannerId);
        }};

        com.symelix.android.analytics.TrackingEvent menuEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.SW_CLICK_TOP_MENU, menuMap);
        com.symelix.android.analytics.AnalyticsManager.trackEventWithProperties(context, menuEvent, "SW", "HP");
    }

    public void trackCancellationSubmit(TAHOrder tahOrder) {
        HashMap<String, Object> map = new HashMap<>();
        putTahOrderFields(tahOrder, map);

        com.symelix.android.analytics.AnalyticsManager.trackCustomEventWithSourceFromCode(
                context,
                com.symelix.android.analytics.AnalyticsEvent.AP_SUBMIT_CANCELLATION,
                map,
                "AP",
                "TAH Order Details"
        );
    }

    public void trackFbEmailPageView() {
        HashMap<String, Object> map = new HashMap<>();

        com.symelix.android.analytics.AnalyticsManager.trackCustomEventWithSourceFromCode(
                context,
                com.symelix.android.analytics.AnalyticsEvent.CHK_VIEW_FB_EMAIL_PAGE,
                map,
                "CHK",
                "Fb Email Page"
        );
    }


    // --- Ring Sizer ---

    public void submitRingSizer(String name, String email, String phone, String address, String pincode, String city, String state, String gender) {
        HashMap<String, Object> props = new HashMap<>();
        props.put("PDP_SizerName", name);
        props.put("PDP_SizerGender", gender);
        props.put("PDP_SizerEmail", email);
        props.put("PDP_SizerMobile", phone);
        props.put("PDP_SizerCity", city);
        props.put("PDP_SizerPincode", pincode);
        props.put("PDP_SizerState", state);
        AnalyticsManager.trackEventWithPrefix(context, new TrackingEvent(AnalyticsEvent.SUBMIT_RING_SIZER, props), "PDP");
    }

    // --- EMI ---

    public void trackEmiOption(AnalyticsEvent emiOption) {
        HashMap<String, Object> props = new HashMap<>();
        // The pincode is read at call time, so it reflects whatever is stored when the EMI option
        // is picked.
        props.put("PDP_Pincode", AppUtils.getPincode(context));
        // The enum constant serves as both the property value and the event itself.
        props.put("PDP_EMIOption", emiOption);
        AnalyticsManager.trackEventWithPrefix(context, new TrackingEvent(emiOption, props), "PDP");
    }

    // --- Shaya Listing ---

    public void trackAddToWishlist(int index, Product product) {
        // product must be non-null; it is read here and again for the description.
        AnalyticsManager.trackShayaEvent(context, new TrackingEvent(AnalyticsEvent.LP_AddtoWishlist, buildListingProductMap(index, product)), "LP");
        // The description is built separately from the tracked event and sent as a second call. If
        // the SKU is null the text starts with ", Price = ...". For example, SKU "R123", special
        // price 0 and price 1500 give "Sku = R123, Price = 1500".
        String data = "";
        if (product.getSku() != null) data += "Sku = " + product.getSku();
        // A special price of zero or below counts as absent, so the regular price is reported
        // instead.
        if (product.getSpecialPrice() > 0) data += ", Price = " + product.getSpecialPrice();
        else data += ", Price = " + product.getPrice();
        AnalyticsManager.sendGaEventWithPrefix(context, "Shaya Add to wishlist", "From Listing Page", data, "LP");
    }

    // --- Gift Card ---

    public void trackGiftCardCheck(String giftCardNumber, String giftCardAmount, boolean success, String failureReason, HashMap<String, String> platformParams) {
        // Double-brace initialisation creates an anonymous HashMap subclass that captures this
        // tracker and the parameters. HashMap.putAll throws NullPointerException on a null map, so
        // platformParams must not be null.
        HashMap<String, Object> props = new HashMap<String, Object>() {{
            put("CHK_GiftCardNo", giftCardNumber);
            put("CHK_GiftCardAmount", giftCardAmount);
            put("CHK_GiftCardResult", success ? "Success" : "Failure");
            // The failure-reason key is always present: a null reason is sent as "NA", including
            // on success.
            put("CHK_GiftCardFailureReason", failureReason == null ? "NA" : failureReason);
            // Platform params are added last, so any key they share with the CHK_ keys above
            // replaces the gift-card value.
            putAll(platformParams);
        }};
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CHK_APPLY_GIFT_CARD, props), "CHK", "CHK");
    }

    // --- Incomplete Profile ---

    public void trackIncompleteProfile(String bannerName, String xclPoints, Boolean profileCompleted, HashMap<String, Object> extraParams) {
        // profileCompleted is a boxed Boolean that is unboxed in the if below, so a null value
        // throws NullPointerException. extraParams must also be non-null, and its entries override
        // the three keys set here.
        HashMap<String, Object> props = new HashMap<String, Object>() {{
            put("BannerName", bannerName);
            put("XCL points", xclPoints);
            if (profileCompleted)
                put("Profile completed", "Yes");
            else
                put("Profile completed", "No");
            putAll(extraParams);
        }};
        // Built without the extra params and not passed on
        new HashMap<String, String>() {{
            put("BannerName", bannerName);
            put("XCL points", xclPoints);
            if (profileCompleted)
                put("Profile completed", "Yes");
            else
                put("Profile completed", "No");
        }};
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.XCL_INCOMPLETE_PROFILE, props), "XCL", "HP");
    }

    // --- Rescheduling ---

    public void trackReschedule(TAHOrder tahOrder, String date, String timeSlot) {
        HashMap<String, Object> props = new HashMap<>();
        props.put("AP_NewTAHAppointmentDate", date);
        props.put("AP_NewTAHAppointmentTimeSlot", timeSlot);
        // The new appointment date and slot are put first. If putTahOrderFields writes the same
        // keys, its values win.
        putTahOrderFields(tahOrder, props);
        AnalyticsManager.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.AP_SUBMIT_RESCHEDULE, props, "AP", "TAH Order Details");
    }

    public void trackFbEmailOtpPage() {
        // An empty map is passed rather than null, so this event carries only what the manager
        // adds itself.
        HashMap<String, Object> props = new HashMap<>();
        AnalyticsManager.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.CHK_VIEW_FB_EMAIL_OTP_PAGE, props, "CHK", "Fb Email Otp Page");
    }

    public void trackGiftVideoLearnMore(String source, String scanImageGrab) {
        HashMap<String, Object> props = new HashMap<>();
        props.put("Source", source);
        // A blank scan-image value is left out entirely instead of being sent as an empty
        // property.
        if (AppUtils.isNotBlank(scanImageGrab)) {
            props.put("SW_ScanImageGrab", scanImageGrab);
        }
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.SW_RECIPIENT_GIFT_VIDEO_LEARN_MORE, props), "SW", "ScanPage");
    }

    // --- Login ---

    // The login flow's events: each goes out as a screen event with the caller's attributes under
    // the "Alibaba" prefix, from the page the caller names.
    private void trackAlibabaEvent(AnalyticsEvent event, String page, HashMap<String, Object> params) {
        AnalyticsHelper.trackScreenEventWithAttributes(context, event, params, "Alibaba", page);
    }

    public void logLoginSection(String page, HashMap<String, Object> params) { trackAlibabaEvent(AnalyticsEvent.ALIBABA_CHANGE_EMAIL_POPUP, page, params); }

    public void logMobileLogin(String page, HashMap<String, Object> params) { trackAlibabaEvent(AnalyticsEvent.ALIBABA_CHANGE_NUMBER, page, params); }

    public void logLoginAttempt(String page, HashMap<String, Object> params) { trackAlibabaEvent(AnalyticsEvent.ALIBABA_CONTINUE, page, params); }

    public void logOtlResponse(String page, HashMap<String, Object> params) { trackAlibabaEvent(AnalyticsEvent.ALIBABA_CONTINUE_OTL_RESPONSE, page, params); }

    public void logOtpSent(String page, HashMap<String, Object> params) { trackAlibabaEvent(AnalyticsEvent.ALIBABA_CONTINUE_OTL_SEND, page, params); }

    public void logMergeFlowEvent(String page, HashMap<String, Object> params) { trackAlibabaEvent(AnalyticsEvent.ALIBABA_MERGE_POPUP, page, params); }

    public void logMergeFlowStart(String page, HashMap<String, Object> params) { trackAlibabaEvent(AnalyticsEvent.ALIBABA_MERGE_CONTINUE, page, params); }

    public void logMergeFlowStep(String page, HashMap<String, Object> params) { trackAlibabaEvent(AnalyticsEvent.ALIBABA_MERGE_CHOOSE_PRIMARY, page, params); }

    public void logMergeProgress(String page, HashMap<String, Object> params) { trackAlibabaEvent(AnalyticsEvent.ALIBABA_MERGE_CHOOSE_ATBM, page, params); }

    public void logLoginEvent(String page, HashMap<String, Object> params) { trackAlibabaEvent(AnalyticsEvent.ALIBABA_SEND_OTP, page, params); }

    public void logOtpRequestEvent(String page, HashMap<String, Object> params) { trackAlibabaEvent(AnalyticsEvent.ALIBABA_RESEND_OTP, page, params); }

    public void logEmailLoginEvent(String page, HashMap<String, Object> params) { trackAlibabaEvent(AnalyticsEvent.ALIBABA_SIGN_IN_EMAIL, page, params); }

    public void logEmailLoginStart(String page, HashMap<String, Object> params) { trackAlibabaEvent(AnalyticsEvent.ALIBABA_SEND_EMAIL_OTP, page, params); }

    public void logCartLoginView(String page, HashMap<String, Object> params) { trackAlibabaEvent(AnalyticsEvent.ALIBABA_SIGN_IN_EMAIL, page, params); }

    public void logEmailPopupView(String page, HashMap<String, Object> params) { trackAlibabaEvent(AnalyticsEvent.ALIBABA_EMAIL_COLLECTION_POPUP, page, params); }

    public void logEmailSubmit(String page, HashMap<String, Object> params) { trackAlibabaEvent(AnalyticsEvent.ALIBABA_EMAIL_COLLECTION_SUBMIT_EMAIL, page, params); }

    public void logOtpVerifyPageView(String page, HashMap<String, Object> params) { trackAlibabaEvent(AnalyticsEvent.ALIBABA_RESEND_EMAIL_OTP, page, params); }

    public void logOtpVerified(String page, HashMap<String, Object> params) { trackAlibabaEvent(AnalyticsEvent.ALIBABA_VERIFY_EMAIL_OTP, page, params); }

    public void trackSocialLogin(String page, HashMap<String, Object> params) { trackAlibabaEvent(AnalyticsEvent.ALIBABA_SOCIAL_LOGIN, page, params); }

    public void trackVerifyMobileOtp(String page, HashMap<String, Object> params) { trackAlibabaEvent(AnalyticsEvent.ALIBABA_VERIFY_MOBILE_OTP, page, params); }

    public void trackOtpRequest(String page, HashMap<String, Object> params) { trackAlibabaEvent(AnalyticsEvent.ALIBABA_SEND_OTP, page, params); }

    public void trackOtpSent(String page, HashMap<String, Object> params) { trackAlibabaEvent(AnalyticsEvent.ALIBABA_RESEND_OTP, page, params); }

    public void trackOtpPage(String page, HashMap<String, Object> params) { trackAlibabaEvent(AnalyticsEvent.ALIBABA_PHONE_COLLECTION_POPUP, page, params); }

    public void trackOtpSubmit(String page, HashMap<String, Object> params) { trackAlibabaEvent(AnalyticsEvent.ALIBABA_VERIFY_MOBILE_OTP, page, params); }

    public void trackOtpVerified(String page, HashMap<String, Object> params) { trackAlibabaEvent(AnalyticsEvent.ALIBABA_VERIFY_EMAIL_OTP, page, params); }

    public void trackLoginPage(String page, HashMap<String, Object> params) { trackAlibabaEvent(AnalyticsEvent.ALIBABA_CONTINUE, page, params); }

    // The marketing consent and opt-in the user gave at sign-up, kept for later events.
    public void setConsentStatus(Boolean consent) {
        AppPreferences.getInstance().setBooleanForKey("marketing_consent", Boolean.TRUE.equals(consent));
    }

    public void setOptInStatus(Boolean optIn) {
        AppPreferences.getInstance().setBooleanForKey("marketing_opt_in", Boolean.TRUE.equals(optIn));
    }

    // A login page event: its id, action and the collection, position and card it came from.
    public void trackLoginEvent(int eventId, String page, String action, String collectionId, String collectionName, String clickPos, String card) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("SW_EventId", eventId);
        params.put("SW_Action", action);
        params.put("SW_CollectionId", collectionId);
        params.put("SW_CollectionName", collectionName);
        params.put("SW_ClickPosition", clickPos);
        params.put("SW_Card", card);
        AnalyticsHelper.trackScreenEventWithAttributes(context, AnalyticsEvent.LOGIN, params, "SW", page);
    }

    public void trackSignUpCompleted(LoginDataModel loginDataModel) {
        trackLogin(loginDataModel, false, "SignUp");
    }

    public void trackLogin(LoginDataModel loginDataModel, Boolean isFromHomeWidget, String loginSource) {
        // The platform params are built first, but nothing is sent unless the login data and its
        // email are non-null.
        HashMap<String, String> map = buildPlatformParams("SW_Login");
        if (loginDataModel != null && loginDataModel.getData() != null && loginDataModel.getData().getEmail() != null) {

            map.put("SW_Email ID", loginDataModel.getData().getEmail());
            if (loginDataModel.getData().getGender() != null)
                map.put("SW_Gender", loginDataModel.getData().getGender());
            // loginSource is stored even when null; HashMap accepts null values.
            map.put("SW_LoginSource", loginSource);

            if (loginDataModel.getData().isNewUser())
                map.put("SW_UserType", "NewUser");
            else
                map.put("SW_UserType", "Existing");

            map.put("SW_OfferAvailable", loginDataModel.getData().getOfferAvailable() ? "yes" : "no");

            // Mode and status are fixed because only the successful email-login path reaches this
            // point.
            map.put("SW_LogInMode", "Email");
            map.put("SW_LogInStatus", "Success");
            // isFromHomeWidget is null-checked before unboxing. A null or false value leaves
            // "Source" unset.
            if (isFromHomeWidget != null && isFromHomeWidget)
                map.put("Source", "HomePageWidget");
            // The call passes "Login Page" as the source, with the three optional arguments null.
            AppUtils.trackEvent(context, AppConstants.AnalyticsEvents.swLogIn, map, null, null, null, "Login Page");
            // This runs only after the event has been sent, and only for a non-null email.
            AnalyticsManager.noOpLogOne(loginDataModel.getData().getEmail());
        }
    }

    // --- Shaya Similar Items ---

    public void trackSimilarItems(int index, Product product) {
        // Uses the same listing-product map as the wishlist event, so both events carry the same
        // product fields for a given index.
        AnalyticsManager.trackShayaEvent(context, new TrackingEvent(AnalyticsEvent.LP_ClickSimilarItems, buildListingProductMap(index, product)), "LP");
    }

    // --- Channel ---

    private String resolveChannel(String channelName) {
        // channelName must be non-null because equals is called on it. Any value other than the
        // contact-method provider maps to "Store".
        return channelName.equals(ContactType.contactMethodProvider.getValue()) ? "Online" : "Store";
    }

    public void trackLifetimeValueCardClose(HashMap<String, Object> map) {
        AnalyticsManager.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.AP_CLOSE_LIFETIME_VALUE_CARD, map, "AP", "Order Item Details Page");
    }

    public void trackBopisViewPage() {
        // Events with no payload pass null properties rather than an empty map.
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.BOPIS_VIEW_PAGE, null), "LDP", "Store Pickup Page");
    }

    public void trackShippingInfoClick(HashMap<String, Object> map) {
        // A null map drops the event completely, while methods without this check forward null
        // properties to the manager.
        if (map != null)
            AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.INFO_CLICK, map), "CHK", "Shipping");
    }

    public void trackManageRefundsView(HashMap<String, Object> map) {
        // A null prefix is passed, unlike the other POP events, which use "LDP_POP".
        AnalyticsManager.trackEventWithPrefix(context, new TrackingEvent(AnalyticsEvent.LDP_POP_VIEW_MANAGE_REFUNDS, map), null);
    }

    public void trackRingSizerThankYou() {
        AnalyticsManager.trackEventWithPrefix(context, new TrackingEvent(AnalyticsEvent.RING_SIZER_THANK_YOU_PAGE, null), "PDP");
    }

    public void trackEngravingSubmitted(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.PDP_ENGRAVING_SUBMITTED, map), "PDP", "PDP");
    }

    public void trackBankOffersTnc(HashMap<String, Object> map) {
        if (map != null)
            AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CHK_BANK_OFFERS_TNC, map), "CHK", "CHK");
    }

    public void trackGiftVideoDateSelection(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.AP_CONFIRM_DATE_SELECTION_GIFT_VIDEO, map), "AP", "MakeitSpecial");
    }

    public void trackMakeItSpecialInfoClick(HashMap<String, Object> map) {
        if (map != null)
            AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.INFO_CLICK, map), "CHK", "MakeitSpecial");
    }

    public void trackReviewSubmitSuccess(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.SW_REVIEW_SUBMIT_SUCCESS, map), "SW", "PDP");
    }

    public void trackLastThumbnailSingleView(HashMap<String, Object> map) {
        if (map != null)
            AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.LP_VIEW_LAST_THUMBNAIL_SINGLE_VIEW, map), "LP", "LP");
    }

    public void trackBopisBrowseClick() {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.BOPIS_BROWSE_CLICK, null), "LDP", "Store Pickup Page");
    }

    public void trackInterspersedBlockClick(HashMap<String, Object> map) {
        if (map != null)
            AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.LP_CLICK_INTERSPERSED_BLOCK_WITHOUT_LP, map), "LP", "LP");
    }

    public void trackChooseCustomisationVariant(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.PDP_CHOOSE_CUSTOMISATION_VARIANT, map), "PDP", "PDP");
    }

    public void trackRingSizerContinueShopping() {
        AnalyticsManager.trackEventWithPrefix(context, new TrackingEvent(AnalyticsEvent.RING_SIZER_CONTINUE_SHOPPING, null), "PDP");
    }

    public void trackConfirmDateClick(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.AP_CONFIRM_DATE_CTA, map), "AP", "MakeitSpecial");
    }

    public void trackSubmitReview(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.SW_SUBMIT_REVIEW, map), "SW", "PDP");
    }

    public void trackEditPincode(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.PDP_EDIT_PINCODE, map), "PDP", "PDP");
    }

    public void trackEngravingFontClick(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.PDP_CLICK_ENTER_ENGRAVING_FONT, map), "PDP", "PDP");
    }

    public void trackConfirmTimeClick(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.AP_CONFIRM_TIME_CTA, map), "AP", "MakeitSpecial");
    }

    public void trackCustomerImagesClick(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.PDP_ClickCustomerImages, map), "PDP", "PDP");
    }

    public void trackViewSummary(HashMap<String, Object> map) {
        if (map != null)
            AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CHK_VIEW_SUMMARY, map), "CHK", "CHK");
    }

    public void trackEnterTahLivePopup(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.PDP_ENTER_TAH_LIVE_POPUP, map), "PDP", "PDP");
    }

    public void trackGiftVideoTimeSelection(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.AP_CONFIRM_TIME_SELECTION_GIFT_VIDEO, map), "AP", "MakeitSpecial");
    }

    public void trackGiftWrapOption(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CLICK_GIFT_WRAP_OPTION, map), "CHK", "MakeitSpecial");
    }

    public void trackMakeItSpecialScreen(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.ENTER_GIFT_SECTION, map), "CHK", "MakeitSpecial");
    }

    public void trackGiftVideoPage(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.ENTER_GIFT_SECTION, map), "AP", "MakeitSpecial");
    }

    public void trackGiftVideoOptions(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.SEND_RECP_ORDER_DETAILS, map), "AP", "MakeitSpecial");
    }

    public void trackGiftVideoDetails(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.AP_SAVE_GIFT_VIDEO, map), "AP", "MakeitSpecial");
    }

    public void trackSmsUpdatesToggle(boolean enabled, HashMap<String, Object> map) {
        trackOrderUpdateToggle("CHK_SmsUpdates", enabled, map);
    }

    public void trackWhatsappUpdatesToggle(boolean enabled, HashMap<String, Object> map) {
        trackOrderUpdateToggle("CHK_WhatsappUpdates", enabled, map);
    }

    public void trackEmailUpdatesToggle(boolean enabled, HashMap<String, Object> map) {
        trackOrderUpdateToggle("CHK_EmailUpdates", enabled, map);
    }

    public void trackOptInToggle(boolean optedIn, HashMap<String, Object> map) {
        trackOrderUpdateToggle("CHK_WhatsappOptin", optedIn, map);
    }

    // One recipient order-update channel switched on or off, with the page's segment data
    private void trackOrderUpdateToggle(String key, boolean enabled, HashMap<String, Object> map) {
        HashMap<String, Object> params = map != null ? new HashMap<>(map) : new HashMap<>();
        params.put(key, enabled ? "Yes" : "No");
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CLICK_GIFT_RECIPIENT_ORDER_UPDATES, params), "CHK", "MakeitSpecial");
    }

    public void trackEnrolOnline() {
        // No properties are attached; the event name and source page are the only data.
        AnalyticsManager.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.LDP_POP_ENROL_ONLINE, null, "LDP_POP", "POP Enrollment Page");
    }

    public void trackReadMoreReviewClick(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.PDP_ClickReadMoreReview, map), "PDP", "PDP");
    }

    public void trackEnterPincode(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.PDP_ENTER_PINCODE, map), "PDP", "PDP");
    }

    public void trackAllOrdersView(HashMap<String, Object> map, String currentScreen) {
        // The caller supplies the source page, since all-orders can be entered from more than one
        // screen.
        AnalyticsManager.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.AP_ENTER_ALL_ORDERS, map, "AP", currentScreen);
    }

    public void trackEnrolAtStore() {
        AnalyticsManager.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.LDP_POP_ENROL_AT_STORE, null, "LDP_POP", "POP Enrollment Page");
    }

    public void trackReadReviewClick(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.PDP_ClickReadReview, map), "PDP", "PDP");
    }

    public void trackCancelMoveToWishlist(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CANCEL_MOVE_TO_WISHLIST_ITEM, map), "CHK", "TAH Cart");
    }

    public void trackProductDetailsPopup(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.PDP_ENTER_PRODUCT_DETAILS_POPUP, map), "PDP", "PDP");
    }

    public void trackAddNewOccasion(HashMap<String, Object> map, HashMap<String, String> platformParams) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.ADD_NEW_OCCASION, map), "AP", "Profile Edit Page");
    }

    public void trackCloseCustomisationPopup(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.PDP_CLOSE_CUSTOMISATION_POPUP, map), "PDP", "PDP");
    }

    public void trackCancelRemoveFromCart(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CANCEL_REMOVE_FROM_TAH_CART, map), "CHK", "TAH Cart");
    }

    public void trackFindInStoreClick(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.PDP_FIND_IN_STORE_CTA, map), "PDP", "PDP");
    }

    public void trackOrderDetailsView(HashMap<String, Object> map) {
        // This path takes no source page, unlike the other AP order events.
        AnalyticsManager.trackCustomEventFromCode(context, AnalyticsEvent.AP_ENTER_ORDER_DETAILS, map, "AP");
    }

    public void trackConfirmOffline(HashMap<String, Object> map) {
        if (map != null)
            AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CHK_CONFIRM_OFFLINE, map), "CHK", "CHK");
    }

    public void trackCompleteCustomisation(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.PDP_COMPLETE_CUSTOMISATION, map), "PDP", "PDP");
    }

    public void trackAddToWishlistFromCart(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CLICK_ADD_TO_WISHLIST_ITEM, map), "CHK", "TAH Cart");
    }

    public void trackLiveClickButton(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.PDP_LIVE_CLICK_BUTTON, map), "PDP", "PDP");
    }

    public void trackOrderSummary(HashMap<String, Object> map) {
        AnalyticsManager.trackCustomEventFromCode(context, AnalyticsEvent.CHK_OrderSummary, map, "AP");
    }

    public void trackOrderItemDetailsView(HashMap<String, Object> map) {
        AnalyticsManager.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.AP_ENTER_OREDER_ITEM_DETAILS, map, "AP", "Order Item Details Page");
    }

    public void trackCountryChangeAlertView() {
        // Both the properties and the prefix are null; only the source page is set.
        AnalyticsManager.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.CHK_VIEW_COUNTRY_CHANGE_ALERT, null, null, "New Address Page");
    }

    public void trackInitiateCustomise(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.PDP_INITIATE_CUSTOMISE, map), "PDP", "PDP");
    }

    public void trackRemoveFromCart(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CLICK_REMOVE_FROM_TAH_CART, map), "CHK", "TAH Cart");
    }

    public void trackNotifyMeClick(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.PDP_NOTIFY_ME, map), "PDP", "PDP");
    }

    public void trackReturnPolicyView(HashMap<String, Object> map) {
        AnalyticsManager.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.AP_LIFETIME_RETURN_POLICY, map, "AP", "Order Item Details Page");
    }

    public void trackBannerClick(HashMap<String, Object> map, String eventName, int position, String pageName) {
        // The prefix is null while the source page stays "HP".
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.PP_BANNER_CLICK, map), null, "HP");
    }

    public void trackConfirmMoveToWishlist(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CONFIRM_MOVE_TO_WISHLIST_ITEM, map), "CHK", "TAH Cart");
    }

    public void trackScanYourGiftClick() {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.SW_SCAN_YOUR_GIFT, null), "SW", "Home Page");
    }

    public void trackBestSellerBlockClick(HashMap<String, Object> map, HashMap<String, String> platformParams) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.HP_BEST_SELLER, map), "HP", "HP");
    }

    public void trackLiveTooltipShown(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.LiveTooltipShown, map), "PDP", "PDP");
    }

    public void trackScanAtStore(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.AP_ScanAtStore, map), "AP", "QR Scanner Page");
    }

    public void trackAdvancePurchaseView() {
        AnalyticsManager.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.LDP_POP_VIEW_ADVANCE_PURCHASE_PAGE, null, "LDP_POP", "POP Home page");
    }

    public void trackConfirmRemoveFromCart(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CONFIRM_REMOVE_FROM_TAH_CART, map), "CHK", "TAH Cart");
    }

    public void trackGenderBlockClick(HashMap<String, Object> map, String blockTitle, int pageNumber, String blockPosition, String channelName) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.HP_CLICK_GENDER_BLOCK, map), "HP", "HP");
    }


    public void trackPdpPlayVideoThumbnail(HashMap<String, Object> properties) {
        // PDP events use "PDP" for both strings and pass the map through with no null check.
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.PDP_PLAY_VIDEO_THUMBNAIL, properties), "PDP", "PDP");
    }

    public void trackApScanAtStoreResult(HashMap<String, Object> properties) {
        // All AP scanner events, including the camera-permission prompts, share the "QR Scanner
        // Page" label. Only the AnalyticsEvent constant tells them apart.
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.AP_ScanAtStoreResult, properties), "AP", "QR Scanner Page");
    }

    public void trackLpProductClick(HashMap<String, Object> properties) {
        // A null map drops the event, and nothing is sent. Most LP_ methods, the gift-option pair,
        // and the CHK calendar and emotion-video methods share this guard. Unguarded methods pass
        // a null map straight into the TrackingEvent, so the event is still sent.
        if (properties != null) {
            AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.LP_PRODUCT_CLICK, properties), "LP", "LP");
        }
    }

    public void trackSkipGiftOptionConfirmPopup(HashMap<String, Object> properties) {
        if (properties != null) {
            // The skip and confirm-popup events share the "MakeitSpecial" label and the same null
            // guard. Both are dropped when the map is null.
            AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.SKIP_GIFT_OPTION_CONFIRM_POPUP, properties), "CHK", "MakeitSpecial");
        }
    }

    public void trackContinueTah(HashMap<String, Object> properties) {
        // TAH cart events are filed under "CHK" with "TAH Cart" as the second label. Keep both
        // strings for new TAH cart events so they group with these.
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.CONTINUE_TAH, properties), "CHK", "TAH Cart");
    }

    public void trackScanningFeedbackPopup(HashMap<String, Object> properties) {
        // These scanning events go under "CHK" with "ScanPage", while the SW_ scanning events use
        // "SW" with the same page label.
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.SCANNING_FEEDBACK_POPUP, properties), "CHK", "ScanPage");
    }

    public void trackHpClickRecommendation(HashMap<String, Object> properties, HashMap<String, String> paramsBL) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.HP_CLICK_RECOMMENDATION, properties), "HP", "HP");
    }

    public void trackPdpRemoveWishlist(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.PDP_REMOVE_WISHLIST, properties), "PDP", "PDP");
    }

    public void trackApAddVideoMsg(HashMap<String, Object> map) {
        // Order-item actions use trackCustomEventWithSourceFromCode, which takes the event
        // constant and map directly instead of a TrackingEvent. Every AP order action here passes
        // the fixed label "Order Item Details Page", except the back-to-my-orders click.
        AnalyticsManager.trackCustomEventWithSourceFromCode(this.context, AnalyticsEvent.AP_ADD_VIDEO_MSG, map, "AP", "Order Item Details Page");
    }

    public void trackApScanHistoryEmpty(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.AP_ScanHistoryEmpty, properties), "AP", "QR Scanner Page");
    }

    public void trackClickBackArrow(HashMap<String, Object> analyticsPropertyMap) {
        // This is filed under "LP"/"LP" but has no null guard, unlike the other LP clicks, so a
        // null map is passed through.
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.CLICK_BACK_ARROW, analyticsPropertyMap), "LP", "LP");
    }

    public void trackSkipGiftOption(HashMap<String, Object> analyticsProperties) {
        if (analyticsProperties != null) {
            AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.SKIP_GIFT_OPTION, analyticsProperties), "CHK", "MakeitSpecial");
        }
    }

    public void trackEnterTahCart(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.ENTER_TAH_CART, properties), "CHK", "TAH Cart");
    }

    public void trackTahEnterAddress(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.TAH_ENTER_ADDRESS, properties), null, "TAH CHK");
    }

    public void trackTahScheduleCall(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.TAH_ADD_MORE_PRODUCTS, properties), "CHK", "TAH Cart");
    }

    public void trackTahWishlistView(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.CLICK_WISHLSIT, properties), "CHK", "TAH Cart");
    }

    public void trackScanningImgUploadGcp(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.SCANNING_IMG_UPLOAD_GCP, map), "CHK", "ScanPage");
    }

    public void trackHpRecentlyViewed(HashMap<String, Object> properties, HashMap<String, String> paramsBL) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.HP_RECENTLY_VIEWED, properties), "HP", "HP");
    }

    public void trackPdpShareButton(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.PDP_SHARE_BUTTON, properties), "PDP", "PDP");
    }

    public void trackApCameraPermission(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.AP_CameraPermission, properties), "AP", "QR Scanner Page");
    }

    public void trackApScanHistoryPdRedirect(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.AP_ScanHistoryPDRedirect, properties), "AP", "QR Scanner Page");
    }

    public void trackLpClickFastDeliveryTab(HashMap<String, Object> properties) {
        if (properties != null) {
            AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.LP_CLICK_FAST_DELIVERY_TAB, properties), "LP", "LP");
        }
    }

    public void trackTahClickBack2(HashMap<String, Object> properties) {
        // The event sent is TAH_CLICK_BACK; the "2" exists only in the method name.
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.TAH_CLICK_BACK, properties), "CHK", "TAH Cart");
    }

    public void trackScanningPreSignedUrl(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.SCANNING_PRE_SIGNED_URL, properties), "CHK", "ScanPage");
    }

    public void trackHpShopByJewelleryType(HashMap<String, Object> properties, String title, int listPosition, String identifier) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.HP_SHOP_BY_JEWELLERY_TYPE, properties), "HP", "HP");
    }

    public void trackPdpSizeGuide(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.PDP_SIZE_GUIDE, properties), "PDP", "PDP");
    }

    public void trackApCameraPermissionDontAllow(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.AP_CameraPermissionDontAllow, properties), "AP", "QR Scanner Page");
    }

    public void trackApScanHistoryViewed(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.AP_ScanHistoryViewed, properties), "AP", "QR Scanner Page");
    }

    public void trackChkEmotionVideoConfirmationPopup(HashMap<String, Object> properties) {
        if (properties != null) {
            // The emotion-video and PDD calendar events use "CHK" for both strings and are dropped
            // on a null map.
            AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.CHK_EMOTION_VIDEO_CONFIRMATION_POPUP, properties), "CHK", "CHK");
        }
    }

    public void trackLpClickFilter(HashMap<String, Object> properties) {
        if (properties != null) {
            AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.LP_CLICK_FILTER, properties), "LP", "LP");
        }
    }

    public void trackTahClickDesignHelp(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.TAH_CLICK_DESIGN_HELP, properties), "CHK", "TAH Cart");
    }

    public void trackScanningSegmentationModel(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.SCANNING_SEGMENTATION_MODEL, properties), "CHK", "ScanPage");
    }

    public void trackHpTahCartAddProducts(HashMap<String, Object> properties, HashMap<String, String> paramsBL) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.HP_TAH_CART_ADD_PRODUCTS, properties), "HP", "HP");
    }

    public void trackPdpStoreAppointmentRequest(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.PDP_STORE_APPOINTMENT_REQUEST, properties), "PDP", "PDP");
    }

    public void trackApCameraPermissionOk(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.AP_CameraPermissionOK, properties), "AP", "QR Scanner Page");
    }

    public void trackApScanRedirect(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.AP_ScanRedirect, properties), "AP", "QR Scanner Page");
    }

    public void trackLpClickNewInTab(HashMap<String, Object> properties) {
        if (properties != null) {
            AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.LP_CLICK_NEW_IN_TAB, properties), "LP", "LP");
        }
    }

    public void trackScanningVisualSearchModel(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.SCANNING_VISUAL_SEARCH_MODEL, properties), "CHK", "ScanPage");
    }

    public void trackHpTahCartClickProduct(HashMap<String, Object> properties, HashMap<String, String> paramsBL) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.HP_TAH_CART_CLICK_PRODUCT, properties), "HP", "HP");
    }

    public void trackPdpStoreDesignRequest(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.PDP_STORE_DESIGN_REQUEST, properties), "PDP", "PDP");
    }

    public void trackApClickBackCancel(HashMap<String, Object> map) {
        AnalyticsManager.trackCustomEventWithSourceFromCode(this.context, AnalyticsEvent.AP_CLICK_BACK_CANCEL, map, "AP", "Order Item Details Page");
    }

    public void trackApSubmitCancelItem(HashMap<String, Object> map) {
        AnalyticsManager.trackCustomEventWithSourceFromCode(this.context, AnalyticsEvent.AP_SUBMIT_CANCEL_ITEM, map, "AP", "Order Item Details Page");
    }

    public void trackLpClickShowAllTab(HashMap<String, Object> properties) {
        if (properties != null) {
            AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.LP_CLICK_SHOW_ALL_TAB, properties), "LP", "LP");
        }
    }

    public void trackTahClickSku(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.TAH_CLICK_SKU, properties), "CHK", "TAH Cart");
    }

    public void trackSkuResponseConfirmation(HashMap<String, Object> properties) {
        // This shares the "ScanPage" label with the CHK scanning events above but is filed under
        // "SW", matching the SW_ methods below.
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.SKU_RESPONSE_CONFIRMATION, properties), "SW", "ScanPage");
    }

    public void trackHpTopCategory(HashMap<String, Object> properties, String title, int listPosition, String identifier) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.HP_TOP_CATEGORY, properties), "HP", "HP");
    }

    public void trackPdpTahClickButton(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.PDP_TAH_CLICK_BUTTON, properties), "PDP", "PDP");
    }

    public void trackApClickBackExchange(HashMap<String, Object> map) {
        AnalyticsManager.trackCustomEventWithSourceFromCode(this.context, AnalyticsEvent.AP_CLICK_BACK_EXCHANGE, map, "AP", "Order Item Details Page");
    }

    public void trackApSubmitExchangeItem(HashMap<String, Object> map) {
        AnalyticsManager.trackCustomEventWithSourceFromCode(this.context, AnalyticsEvent.AP_SUBMIT_EXCHANGE_ITEM, map, "AP", "Order Item Details Page");
    }

    public void trackChkClickKnowMore() {
        // This is the only call here that passes null as the first string argument, where every
        // other call gives a fixed code. The event also carries no properties.
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.CHK_CLICK_KNOW_MORE, null), null, "CHK");
    }

    public void trackSwStartScanningAnimation() {
        // Methods without parameters build the TrackingEvent with null properties, so there is no
        // map to guard.
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.SW_START_SCANNING_ANIMATION, null), "SW", "ScanPage");
    }

    public void trackHpViewAllGenderBlock(HashMap<String, Object> properties, String title, int listPosition, String identifier, String pageSourceBL) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.HP_VIEW_ALL_GENDER_BLOCK, properties), "HP", "HP");
    }

    public void trackApClickBackMyOrders(HashMap<String, Object> map, String itemName) {
        // The last string comes from the caller. That makes this the one AP order action whose
        // page label varies, and a null itemName is passed on unchanged.
        AnalyticsManager.trackCustomEventWithSourceFromCode(this.context, AnalyticsEvent.AP_CLICK_BACK_MY_ORDERS, map, "AP", itemName);
    }

    public void trackApSubmitRepairItem(HashMap<String, Object> map) {
        AnalyticsManager.trackCustomEventWithSourceFromCode(this.context, AnalyticsEvent.AP_SUBMIT_REPAIR_ITEM, map, "AP", "Order Item Details Page");
    }

    public void trackLpClickStoreTab(HashMap<String, Object> properties) {
        if (properties != null) {
            AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.LP_CLICK_STORE_TAB, properties), "LP", "LP");
        }
    }

    public void trackTahEnterDesignHelpPopup(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.TAH_ENTER_DESIGN_HELP_POPUP, properties), "CHK", "TAH Cart");
    }

    public void trackSwStartScanningDeviceBack() {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.SW_START_SCANNING_DEVICE_BACK, null), "SW", "ScanPage");
    }

    public void trackHpViewAllRecoProducts(HashMap<String, Object> properties, HashMap<String, String> paramsBL) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.HP_VIEW_ALL_RECO_PRODUCTS, properties), "HP", "HP");
    }

    public void trackPdpViewAllDesign(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.PDP_VIEW_ALL_DESIGN, properties), "PDP", "PDP");
    }

    public void trackApClickBackOrderDetail(HashMap<String, Object> properties) {
        // This goes through trackCustomEventFromCode with only the "AP" string and no page label.
        // The other AP back clicks all name "Order Item Details Page".
        AnalyticsManager.trackCustomEventFromCode(this.context, AnalyticsEvent.AP_CLICK_BACK_ORDER_DETAIL, properties, "AP");
    }

    public void trackApSubmitReturnItem(HashMap<String, Object> map) {
        AnalyticsManager.trackCustomEventWithSourceFromCode(this.context, AnalyticsEvent.AP_SUBMIT_RETURN_ITEM, map, "AP", "Order Item Details Page");
    }

    public void trackChkSelectPddCalender(HashMap<String, Object> properties) {
        if (properties != null) {
            AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.CHK_SELECT_PDD_CALENDER, properties), "CHK", "CHK");
        }
    }

    public void trackLpClickTahTab(HashMap<String, Object> properties) {
        if (properties != null) {
            AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.LP_CLICK_TAH_TAB, properties), "LP", "LP");
        }
    }

    public void trackSwTapToScanClick() {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.SW_TAP_TO_SCAN_CLICK, null), "SW", "ScanPage");
    }

    public void trackHpViewTahCart(HashMap<String, Object> properties, HashMap<String, String> paramsBL) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.HP_VIEW_TAH_CART, properties), "HP", "HP");
    }

    public void trackPdpViewAllFacilities(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.PDP_VIEW_ALL_FACILITIES, properties), "PDP", "PDP");
    }

    public void trackApClickBackOrderItem(HashMap<String, Object> map) {
        AnalyticsManager.trackCustomEventWithSourceFromCode(this.context, AnalyticsEvent.AP_CLICK_BACK_ORDER_ITEM, map, "AP", "Order Item Details Page");
    }

    public void trackApViewVideoMsg(HashMap<String, Object> map) {
        AnalyticsManager.trackCustomEventWithSourceFromCode(this.context, AnalyticsEvent.AP_VIEW_VIDEO_MSG, map, "AP", "Order Item Details Page");
    }

    public void trackChkSelectPddCalenderSelectionSlot(HashMap<String, Object> properties) {
        if (properties != null) {
            AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.CHK_SELECT_PDD_CALENDER_SELECTION_SLOT, properties), "CHK", "CHK");
        }
    }

    public void trackClickResendOtp() {
        // The OTP events are filed under "XCL"/"Profile Edit Page" and always carry null
        // properties.
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.CLICK_RESEND_OTP, null), "XCL", "Profile Edit Page");
    }

    public void trackSwTapToScanDisplay(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.SW_TAP_TO_SCAN_DISPLAY, properties), "SW", "ScanPage");
    }

    public void trackLpCheckDeliveryDate(HashMap<String, Object> properties) {
        if (properties != null) {
            AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.LP_CheckDeliveryDate, properties), "LP", "LP");
        }
    }

    public void trackPdpViewMoreStores(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.PDP_VIEW_MORE_STORES, properties), "PDP", "PDP");
    }

    public void trackApClickBackRepair(HashMap<String, Object> map) {
        AnalyticsManager.trackCustomEventWithSourceFromCode(this.context, AnalyticsEvent.AP_CLICK_BACK_REPAIR, map, "AP", "Order Item Details Page");
    }

    public void trackEnterGiftSection(String pageName) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.ENTER_GIFT_SECTION, null), "CHK", "Cart");
    }

    public void trackLpClickVisualFilter(HashMap<String, Object> properties) {
        if (properties != null) {
            AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.LP_CLICK_VISUAL_FILTER, properties), "LP", "LP");
        }
    }

    public void trackLpSwipeIntersperseBlock(HashMap<String, Object> properties) {
        if (properties != null) {
            AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.LP_SWIPE_INTERSPERSED_BLOCK, properties), "LP", "LP");
        }
    }

    public void trackLpCheckStoreNew(HashMap<String, Object> properties) {
        // This is sent through trackEventWithPrefix with only "LP". It has no null guard, unlike
        // the neighbouring LP clicks, so a null map still produces an event.
        AnalyticsManager.trackEventWithPrefix(this.context, new TrackingEvent(AnalyticsEvent.LP_CHECK_STORE_NEW, properties), "LP");
    }

    public void trackPdpViewMoreAllDesign(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.PDP_VIEW_MORE_ALL_DESIGN, properties), "PDP", "PDP");
    }

    public void trackApClickBackReturn(HashMap<String, Object> map) {
        AnalyticsManager.trackCustomEventWithSourceFromCode(this.context, AnalyticsEvent.AP_CLICK_BACK_RETURN, map, "AP", "Order Item Details Page");
    }

    public void trackLpClickWishlist(HashMap<String, Object> properties) {
        if (properties != null) {
            AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.LP_CLICK_WISHLIST, properties), "LP", "LP");
        }
    }

    public void trackClickVerifyOtp() {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.CLICK_VERIFY_OTP, null), "XCL", "Profile Edit Page");
    }


    public void showMessage(String msg) {
        // Passes msg to AppUtils.saveLastOrderId as the order id to store.
        AppUtils.saveLastOrderId(context,msg);
    }

    public void trackProductList(ArrayList<Product> products) {
        // The currency is fixed to the ISO 4217 code for the Indian rupee. Every product in the
        // list is reported in that currency whatever the product data holds.
        String currency = "INR";
        CriteoTracker.trackProductsView(context, products, currency);
    }

    public void trackPdpViewThumbnail(HashMap<String, Object> map) {
        AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.PDP_VIEW_THUMBNAIL, map), "PDP","PDP");
    }

    public void trackPdpViewZoom(HashMap<String, Object> map) {
        AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.PDP_ZOOM_THUMBNAIL, map), "PDP","PDP");
    }

    public void trackPdpViewVideoThumbnail(HashMap<String, Object> map) {
        AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.PDP_VIEW_VIDEO_THUMBNAIL, map), "PDP","PDP");
    }

    public void trackPdpViewMoreTileClicked(HashMap<String, Object> map) {
        AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.PDP_VIEW_MORE_TILE_CLICKED, map), "PDP","PDP");
    }

    public void trackPdpViewStoreTray(HashMap<String, Object> map) {
        AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.PDP_VIEW_STORE_TRAY, map), "PDP","PDP");
    }

    public void trackPdpViewStoreMap(HashMap<String, Object> map) {
        AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.PDP_VIEW_STORE_MAP, map), "PDP","PDP");
    }

    public void trackPdpViewSimilarItems(HashMap<String, Object> map) {
        AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.PDP_VIEW_SIMILAR_ITEMS, map), "PDP","PDP");
    }

    public void trackPdpEditPincodeInStoreForm(HashMap<String, Object> map, String pincode, String city, String state) {
        // Only map is attached to the event, with the single label "PDP" and no screen label.
        AnalyticsHelper.trackCategoryEvent(context, new TrackingEvent(AnalyticsEvent.PDP_EDIT_PINCODE_IN_STORE_FORM, map), "PDP");
    }

    public void trackRrImageCheckPopupShown(HashMap<String, Object> map) {
        // Image-check popup events carry "RR" as the first label but report the screen as "PDP",
        // grouping them with product-page traffic.
        AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.RR_IMAGE_CHECK_POPUP_APPEARS, map), "RR", "PDP");
    }

    public void trackRrProceedToUpload(HashMap<String, Object> map) {
        AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.RR_IMAGE_CHECK_POPUP_PROCEED_TO_UPLOAD, map), "RR", "PDP");
    }

    public void trackRrSkipUpload(HashMap<String, Object> map) {
        AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.RR_IMAGE_CHECK_POPUP_SKIP_UPLOAD, map), "RR", "PDP");
    }

    public void trackSwWriteReviewClick(HashMap<String, Object> map) {
        // Review events carry "SW" as the first label and "PDP" as the screen.
        AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.SW_CLICK_WRITE_REVIEW, map), "SW", "PDP");

    }

    public void trackSwReviewError(HashMap<String, Object> map) {
        AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.SW_ReviewError, map), "SW", "PDP");

    }

    public void trackSwGiftVideoPlay() {
        // This event never has attributes; null is always passed as the map. The same holds for
        // the other no-argument methods.
        AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.SW_GIFT_VIDEO_PLAY_VIDEO_LISTING_PAGE, null), "SW", "VideoPlayerPage");
    }

    public void trackSwGiftingHomePageWidget() {
        AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.SW_GIFTING_HOME_PAGE_WIDGET, null), "SW", "HP");
    }

    public void trackSwGiftingVideoListingPage() {
        AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.SW_GIFTING_VIDEO_LISTING_PAGE, null), "SW", "VideoListingPage");
    }

    public void trackLpLiveClick(HashMap<String, Object> map) {
        // A null map drops the event entirely, so nothing is recorded. Unguarded methods such as
        // trackPdpViewThumbnail pass a null map straight into TrackingEvent instead. Keep or
        // remove this check deliberately, because it decides whether the event is counted at all.
        if (map != null) {
            AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.LP_LIVE_CLICK_BUTTON, map), "LP", "LP");
        }
    }

    public void trackEnterVerifyOtp() {
        // Both OTP events share the first label "XCL" and the screen "Profile Edit Page". The
        // event constant is the only thing that separates a wrong OTP from a verify attempt.
        AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.ENTER_VERIFY_OTP, null), "XCL", "Profile Edit Page");
    }

    public void trackWrongOtp() {
        AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.WRONG_OTP, null), "XCL", "Profile Edit Page");
    }

    public void trackReferralViewPage(HashMap<String, Object> map,String type) {
        if (map != null) {
            // The first label is empty and the second comes from type. One event constant
            // therefore covers referral pages whose screen name is decided by the caller.
            AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.REFERRAL_VIEW_PAGE, map), "", type);
        }
    }

    public void trackEnterUserDetailsContinue(HashMap<String, Object> map) {
        if (map != null) {
            AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.ENTER_USER_DETAILS_CONTINUE, map), "", "Referral Detail Page");
        }
    }

    public void trackBackButtonClick(HashMap<String, Object> map, String screenName, String screenTitle) {
        if (map != null) {
            // The caller's screenName becomes the screen label, so one back-button event serves
            // every screen. Only map and screenName reach the event.
            AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.CLICK_BACK_BUTTON, map), "", screenName);
        }
    }

    public void trackAddAddressType(HashMap<String, Object> map) {
        if (map != null) {
            AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.CHK_AddAddressType, map), "CHK", "Shipping");
        }
    }

    public void trackUndoPd(HashMap<String, Object> map) {
        if (map != null) {
            AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.CHK_UNDO_PD, map), "CHK", "CHK");
        }
    }

    public void trackPddViewPage(HashMap<String, Object> map) {
        if (map != null) {
            AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.CHK_PDD_VIEW_PAGE, map), "CHK", "CHK");
        }
    }

    public void trackSelectChangeDeliveryDate(HashMap<String, Object> map) {
        if (map != null) {
            AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.CHK_SELECT_CHANGE_DELIVERY_DATE, map), "CHK", "CHK");
        }
    }

    public void trackEnterChangeDeliveryDate(HashMap<String, Object> map) {
        if (map != null) {
            AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.CHK_ENTER_CHANGE_DELIVERY_DATE, map), "CHK", "CHK");
        }
    }

    public void trackSubmitChangeDeliveryDate(HashMap<String, Object> map) {
        if (map != null) {
            AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.CHK_SUBMIT_CHANGE_DELIVERY_DATE, map), "CHK", "CHK");
        }
    }

    public void trackCancelChangeDeliveryDate(HashMap<String, Object> map) {
        if (map != null) {
            AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.CHK_CANCEL_CHANGE_DELIVERY_DATE, map), "CHK", "CHK");
        }
    }

    public void trackLpEnterFilter(HashMap<String, Object> map) {
        if (map != null) {
            AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.LP_ENTER_FILTER, map), "LP", "LP");
        }
    }

    public void trackLpFilter(HashMap<String, Object> map) {
        if (map != null) {
            AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.LP_FILTER, map), "LP", "LP");
        }
    }

    public void trackLpExitFilter(HashMap<String, Object> map) {
        if (map != null) {
            AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.LP_EXIT_FILTER, map), "LP", "LP");
        }
    }

    public void trackLpSubmitVisualFilter(HashMap<String, Object> map) {
        if (map != null) {
            AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.LP_SUBMIT_VISUAL_FILTER, map), "LP", "LP");
        }
    }

    public void trackLpTahAddToCart(HashMap<String, Object> map) {
        if (map != null) {
            AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.LP_TAH_ADD_TO_CART, map), "LP", "LP");
        }
    }

    public void trackLpTahClick(HashMap<String, Object> map) {
        if (map != null) {
            AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.LP_TAH_CLICK_BUTTON, map), "LP", "LP");
        }
    }

    public void trackLpStoreRequestDesign(HashMap<String, Object> map) {
        // This is the category-only path, so store events on the listing page carry "LP" but no
        // screen label. Events with a screen label, such as trackLpEditPincode, are reported
        // differently.
        AnalyticsHelper.trackCategoryEvent(context, new TrackingEvent(AnalyticsEvent.LP_STORE_REQ_DESIGN, map), "LP");
    }

    public void trackLpStoreAvailability(HashMap<String, Object> map) {
        AnalyticsHelper.trackCategoryEvent(context, new TrackingEvent(AnalyticsEvent.LP_STORE_AVAILABILITY, map), "LP");
    }

    public void trackLpStorePickupClick(HashMap<String, Object> map) {
        AnalyticsHelper.trackCategoryEvent(context, new TrackingEvent(AnalyticsEvent.LP_STOREPICKUP_CLICKBUTTON, map), "LP");
    }

    public void trackLpStoreBookVisit(HashMap<String, Object> map) {
        AnalyticsHelper.trackCategoryEvent(context, new TrackingEvent(AnalyticsEvent.LP_STORE_BOOK_VISIT, map), "LP");
    }

    public void trackTooltip1Completed(HashMap<String, Object> map) {
        // Tooltip events are not null-guarded, even though the filter events just above them are.
        AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.TOOL_TIP1_COMPLETED, map), "LP", "LP");
    }

    public void trackTooltip2Completed(HashMap<String, Object> map) {
        AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.TOOL_TIP2_COMPLETED, map), "LP", "LP");
    }

    public void trackEnterPaymentOption(HashMap<String, Object> map, String currency, CartInfoModel cartInfo, String method, String value, String instrument_type) {
        // Only map is sent, and null is passed as the first label, not the empty string used by
        // the referral methods. These are different values and must not be assumed
        // interchangeable.
        AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.CHK_ENTER_PAYMENT_OPTION, map), null, "CHK");
    }

    public void trackBillingAddressEditClick(HashMap<String, Object> map) {
        // The attribute map goes directly to the helper with the single label "AP"; no
        // TrackingEvent is built and no screen label is sent.
        AnalyticsHelper.trackEventWithAttributes(context, AnalyticsEvent.AP_CLICK_BILLING_ADDRESS_EDIT, map, "AP");
    }

    public void trackBillingAddressSaveClick(HashMap<String, Object> map) {
        AnalyticsHelper.trackEventWithAttributes(context, AnalyticsEvent.AP_CLICK_BILLING_ADDRESS_SAVE, map, "AP");
    }

    public void trackBillingAddressEditPopupClose(HashMap<String, Object> map) {
        AnalyticsHelper.trackEventWithAttributes(context, AnalyticsEvent.AP_CLICK_BILLING_EDIT_POPUP_CLOSE, map, "AP");
    }

    public void trackLpViewStoresList(HashMap<String, Object> map) {
        if (map != null) {
            AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.LP_ViewStoresList, map), "LP", "LP");
        }
    }

    public void trackLpRemoveFromWishlist(HashMap<String, Object> map) {
        if (map != null) {
            AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.LP_REMOVE_FROM_WISHLIST, map), "LP", "LP");
        }
    }

    public void trackLpCheckTrialDate(HashMap<String, Object> map) {
        AnalyticsHelper.trackCategoryEvent(context, new TrackingEvent(AnalyticsEvent.LP_CHECK_TRIAL_DATE, map), "LP");
    }

    public void trackLpTrialDeliveryDateResult(HashMap<String, Object> map) {
        AnalyticsHelper.trackCategoryEvent(context, new TrackingEvent(AnalyticsEvent.LP_CheckTrialAndDeliveryDateResult, map), "LP");
    }

    public void trackLpSelectStoresClick(HashMap<String, Object> map) {
        AnalyticsHelper.trackCategoryEvent(context, new TrackingEvent(AnalyticsEvent.LP_CLICK_SELECT_STORES, map), "LP");
    }

    public void trackLpSubmitStoresNew(HashMap<String, Object> map) {
        AnalyticsHelper.trackCategoryEvent(context, new TrackingEvent(AnalyticsEvent.LP_SUBMIT_STORES_NEW, map), "LP");
    }

    public void trackLpCloseSelectStores(HashMap<String, Object> map) {
        AnalyticsHelper.trackCategoryEvent(context, new TrackingEvent(AnalyticsEvent.LP_CLOSE_SELECT_STORES, map), "LP");
    }

    public void trackLpViewStoreMap(HashMap<String, Object> map) {
        AnalyticsHelper.trackCategoryEvent(context, new TrackingEvent(AnalyticsEvent.LP_VIEW_STORE_MAP, map), "LP");
    }

    public void trackLpPhoneClick(HashMap<String, Object> map) {
        AnalyticsHelper.trackCategoryEvent(context, new TrackingEvent(AnalyticsEvent.LP_PHONE_CLICK, map), "LP");
    }

    public void trackLpWhatsappClick(HashMap<String, Object> map) {
        AnalyticsHelper.trackCategoryEvent(context, new TrackingEvent(AnalyticsEvent.LP_WHATSAPP_CLICK, map), "LP");
    }

    public void trackLpEditPincode(HashMap<String, Object> map) {
        AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.LP_EDIT_PINCODE, map), "LP", "LP");
    }

    public void trackPdpWhatsappClick(HashMap<String, Object> map) {
        AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.PDP_WHATSAPP, map), "PDP", "PDP");
    }

    public void trackCartPlaceRequest(HashMap<String, Object> customEvents) {
        // This uses a null first label and the screen "TAH CHK". The neighbouring TAH cart events
        // use "CHK" and "TAH Cart", so reports on these screens must match both spellings.
        AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.CHK_TAHPlaceRequest, customEvents), null, "TAH CHK");
    }

    public void trackClickTrust(HashMap<String, Object> customEvents) {
        AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.TAH_CLICK_TRUST, customEvents), "CHK", "TAH Cart");
    }

    public void trackExitTahCart(HashMap<String, Object> customEvents) {
        AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.EXIT_TAH_CART, customEvents), "CHK", "TAH Cart");
    }

    public void trackDownloadInvoiceClick(HashMap<String, Object> customEvents) {
        // All order-item actions below share the screen "Order Item Details Page". Only
        // trackContinueShoppingClick uses "Orders Page", so keep the screen string in step if an
        // action moves between those screens.
        AnalyticsHelper.trackScreenEventWithAttributes(context, AnalyticsEvent.AP_CLICK_DOWNLOAD_INVOICE, customEvents, "AP", "Order Item Details Page");
    }

    public void trackDownloadECertificateClick(HashMap<String, Object> customEvents) {
        AnalyticsHelper.trackScreenEventWithAttributes(context, AnalyticsEvent.AP_CLICK_DOWNLOAD_E_CERTIFICATE, customEvents, "AP", "Order Item Details Page");
    }

    public void trackEmailInvoiceClick(HashMap<String, Object> customEvents) {
        AnalyticsHelper.trackScreenEventWithAttributes(context, AnalyticsEvent.AP_CLICK_EMAIL_INVOICE, customEvents, "AP", "Order Item Details Page");
    }

    public void trackCancelItemClick(HashMap<String, Object> customEvents) {
        AnalyticsHelper.trackScreenEventWithAttributes(context, AnalyticsEvent.AP_CLICK_CANCEL_ITEM, customEvents, "AP", "Order Item Details Page");
    }

    public void trackExchangeItemClick(HashMap<String, Object> customEvents) {
        AnalyticsHelper.trackScreenEventWithAttributes(context, AnalyticsEvent.AP_CLICK_EXCHANGE_ITEM, customEvents, "AP", "Order Item Details Page");
    }

    public void trackLifetimeValueCardClick(HashMap<String, Object> customEvents) {
        AnalyticsHelper.trackScreenEventWithAttributes(context, AnalyticsEvent.AP_CLICK_LIFETIME_VALUE_CARD, customEvents, "AP", "Order Item Details Page");
    }

    public void trackContinueShoppingClick(HashMap<String, Object> customEvents) {
        AnalyticsHelper.trackScreenEventWithAttributes(context, AnalyticsEvent.AP_CLICK_CONTINUE_SHOPPING, customEvents, "AP", "Orders Page");
    }

    public void trackItemFromOrderDetailsClick(HashMap<String, Object> customEvents) {
        // Unlike the order-item actions above, these two send no screen label, only "AP".
        AnalyticsHelper.trackEventWithAttributes(context, AnalyticsEvent.AP_CLICK_ITEM_FROM_ORDER_DETAILS, customEvents, "AP");
    }

    public void trackExchangeNewAddressSave(HashMap<String, Object> customEvents) {
        AnalyticsHelper.trackEventWithAttributes(context, AnalyticsEvent.AP_CLICK_EXCHANGE_NEW_ADDRESS_SAVE, customEvents, "AP");
    }

    public void trackAlibabaEmailPopup(String eventMethod, HashMap<String, Object> customEvents) {
        // eventMethod from the caller becomes the screen label. The same popup event can then be
        // attributed to whichever flow showed it, so callers must pass a consistent value for each
        // flow.
        AnalyticsHelper.trackScreenEventWithAttributes(context, AnalyticsEvent.ALIBABA_EMAIL_COLLECTION_POPUP, customEvents, "Alibaba", eventMethod);
    }

    public void trackAlibabaContinue(String eventMethod, HashMap<String, Object> customEvents) {
        AnalyticsHelper.trackScreenEventWithAttributes(context, AnalyticsEvent.ALIBABA_CONTINUE, customEvents, "Alibaba", eventMethod);
    }

    public void trackAlibabaChangeEmailPopup(String eventMethod, HashMap<String, Object> customEvents) {
        AnalyticsHelper.trackScreenEventWithAttributes(context, AnalyticsEvent.ALIBABA_CHANGE_EMAIL_POPUP, customEvents, "Alibaba", eventMethod);
    }

    public void trackAlibabaCloseEmailPopup(String eventMethod, HashMap<String, Object> customEvents) {
        AnalyticsHelper.trackScreenEventWithAttributes(context, AnalyticsEvent.ALIBABA_CLOSE_EMAIL_COLLECTION_POPUP, customEvents, "Alibaba", eventMethod);
    }

    public void trackAlibabaSubmitEmail(String eventMethod, HashMap<String, Object> customEvents) {
        AnalyticsHelper.trackScreenEventWithAttributes(context, AnalyticsEvent.ALIBABA_EMAIL_COLLECTION_SUBMIT_EMAIL, customEvents, "Alibaba", eventMethod);
    }

    public void trackAlibabaChangeNumber(String eventMethod, HashMap<String, Object> customEvents) {
        AnalyticsHelper.trackScreenEventWithAttributes(context, AnalyticsEvent.ALIBABA_CHANGE_NUMBER, customEvents, "Alibaba", eventMethod);
    }

    public void trackAlibabaClosePhonePopup(String eventMethod, HashMap<String, Object> customEvents) {
        AnalyticsHelper.trackScreenEventWithAttributes(context, AnalyticsEvent.ALIBABA_CLOSE_PHONE_COLLECTION_POPUP, customEvents, "Alibaba", eventMethod);
    }

    public void trackAlibabaContinueOtlSend(String eventMethod, HashMap<String, Object> customEvents) {
        AnalyticsHelper.trackScreenEventWithAttributes(context, AnalyticsEvent.ALIBABA_CONTINUE_OTL_SEND, customEvents, "Alibaba", eventMethod);
    }

    public void trackAlibabaContinueOtlResponse(String eventMethod, HashMap<String, Object> customEvents) {
        AnalyticsHelper.trackScreenEventWithAttributes(context, AnalyticsEvent.ALIBABA_CONTINUE_OTL_RESPONSE, customEvents, "Alibaba", eventMethod);
    }

    // Store list taps on the product pages. Each sends a custom event named after the tap, with
    // the calling page as its source.
    public void trackSizeVariantClick(HashMap<String, Object> params) {
        AnalyticsHelper.trackCustomEventWithSource(context, "SizeVariantClick", params, null, "PDP");
    }

    public void trackViewStoreMap(String page, HashMap<String, Object> params) {
        AnalyticsHelper.trackCustomEventWithSource(context, "ViewStoreMap", params, null, page);
    }

    public void trackStorePhoneClick(String page, HashMap<String, Object> params) {
        AnalyticsHelper.trackCustomEventWithSource(context, "StorePhoneClick", params, null, page);
    }

    public void trackStoreWhatsappClick(String page, HashMap<String, Object> params) {
        AnalyticsHelper.trackCustomEventWithSource(context, "StoreWhatsappClick", params, null, page);
    }

    public void trackStoreListingsClick(String page, HashMap<String, Object> params) {
        AnalyticsHelper.trackCustomEventWithSource(context, "StoreListingsClick", params, null, page);
    }

    // The wishlist page's view: its plain properties and its SKU list go out in one event.
    public void trackWishlistEvent(HashMap<String, String> properties, HashMap<String, ArrayList<String>> listProperties) {
        HashMap<String, Object> params = new HashMap<>(properties);
        params.putAll(listProperties);
        AnalyticsHelper.trackCustomEventWithSource(context, "WishlistView", params, null, "AP");
    }
}
