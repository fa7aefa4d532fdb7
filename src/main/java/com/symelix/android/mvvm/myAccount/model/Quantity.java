/*
 * Quantity carries one item's pricing, points, delivery dates, courier tracking, status lists and
 * request details, decoded by Gson from the JSON keys named in each @SerializedName. It can move
 * between Android components as a Parcelable or through Java serialization. The Parcel constructor
 * and writeToParcel are a matched pair: writeToParcel writes every field in a fixed sequence, and
 * the constructor reads them back in that same sequence, so the two must always change together.
 * Android rebuilds instances through CREATOR, which calls the Parcel constructor. Callers then
 * read the data through getters only, since the class has no setters.
 */
package com.symelix.android.mvvm.myAccount.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementing both interfaces lets an instance go into an Intent or Bundle either way; Java
 * serialization of an instance also needs every non-null nested field type to be Serializable
 * itself.
 */
public class Quantity implements Serializable, Parcelable {

    @Expose
    @SerializedName("item_qty_id")
    private int itemQtyId;
    @Expose
    @SerializedName("web_item_qty_id")
    private int webItemQtyId;
    @Expose
    @SerializedName("xclusive_info")
    private XclusiveInfo xClusiveInfo;
    @Expose
    @SerializedName("is_trackable")
    private boolean isTrackable;
    @Expose
    @SerializedName("is_reverse_trackable")
    private boolean isReverseTrackable = false;
    @Expose
    @SerializedName("is_reversed")
    private boolean isReversed;
    @Expose
    @SerializedName("is_loose_diamond")
    private boolean isLooseDiamond;
    @Expose
    @SerializedName("show_invoice")
    private boolean showInvoice;
    @Expose
    @SerializedName("pop_points")
    private float popPoints;
    @Expose
    @SerializedName("formatted_pop_points")
    private String formattedPopPoints;
    @Expose
    @SerializedName("is_certificate_available")
    private boolean isCertificateAvailable;
    @Expose
    @SerializedName("qty")
    private int qty;
    @Expose
    @SerializedName("courier")
    private String courier;
    @Expose
    @SerializedName("invoice_barcode")
    private String barcode;
    @Expose
    @SerializedName("courier_tracker")
    private boolean courierTracker;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("formatted_item_tax")
    private String formattedIntlTax;
    @Expose
    @SerializedName("formatted_exchange_value")
    private String formattedExchangeValue;
    @Expose
    @SerializedName("item_status")
    private String itemStatus;
    @Expose
    @SerializedName("packing_info")
    private String packingInfo;
    @Expose
    @SerializedName("revised_shipping_date")
    private String revisedShippingDate;
    @Expose
    @SerializedName("item_shipping_amount")
    private float itemShippingAmount;
    /**
     * Unformatted discount value from discount_amount; getSavingsAmount returns this field, so
     * anything that depends on "savings" reads this value.
     */
    @Expose
    @SerializedName("discount_amount")
    private float discountAmount;
    @Expose
    @SerializedName("formatted_item_price_with_discount")
    private String formattedItemPriceWithDiscount;

    @Expose
    @SerializedName("reward_points")
    private float rewardPoints;
    @Expose
    @SerializedName("encircle_points")
    private float encirclePoints;
    @Expose
    @SerializedName("qwikcilver_points")
    private float qwikcilverPoints;
    @Expose
    @SerializedName("formatted_reward_points")
    private String formattedRewardPoints;
    @Expose
    @SerializedName("formatted_encircle_points")
    private String formattedEncirclePoints;
    @Expose
    @SerializedName("formatted_qwikcilver_points")
    private String formattedQwikcilverPoints;
    /**
     * The JSON key is formatted_discount_amount_per_qty, so this string is the display form of
     * discountAmountPerQty, not of discountAmount.
     */
    @Expose
    @SerializedName("formatted_discount_amount_per_qty")
    private String formattedDiscountAmout;
    @Expose
    @SerializedName("discount_amount_per_qty")
    private float discountAmountPerQty;
    @Expose
    @SerializedName("formatted_item_shipping_amount")
    private String formattedShippingAmount;
    /**
     * Delivery dates stay as raw strings from the JSON; nothing here parses them, so their format
     * is whatever the server sends.
     */
    @Expose
    @SerializedName("expected_delivery_date_min")
    private String expectedDeliveryMin;
    @Expose
    @SerializedName("expected_delivery_date_max")
    private String expectedDeliveryMax;
    @Expose
    @SerializedName("formatted_cl_digi_gold_price")
    private String formattedClDigiGoldPrice;
    @Expose
    @SerializedName("formatted_cl_digi_gold_discount")
    private String formattedClDigiGoldDiscount;
    @Expose
    @SerializedName("revised_delivery_date_min")
    private String revisedDeliveryMin;
    @Expose
    @SerializedName("revised_delivery_date_max")
    private String revisedDeliveryMax;
    @Expose
    @SerializedName("revised_delivery_date")
    private String revisedDeliveryDate;
    @Expose
    @SerializedName("expected_delivery_date")
    private String expectedDeliveryDate;
    @Expose
    @SerializedName("reverse_request_date")
    private String reverseRequestDate;
    @Expose
    @SerializedName("formatted_item_price")
    private String formattedItemPrice;
    @Expose
    @SerializedName("awb")
    private String awb;
    /**
     * Exposed to callers as getTrackingUrl; null when the JSON omits clickpost_url.
     */
    @Expose
    @SerializedName("clickpost_url")
    private String clickPostUrl;
    @Expose
    @SerializedName("latest_status")
    private String latestStatus;
    @Expose
    @SerializedName("reverse_latest_status")
    private String reverseLatestStatus;
    @Expose
    @SerializedName("reverse_short_status")
    private String reverseShortStatus;
    /**
     * Both status lists may be null after Gson decoding when the key is missing, but after a
     * parcel round trip they are never null (see the Parcel constructor).
     */
    @Expose
    @SerializedName("status_list")
    private List<String> allStatus;
    @Expose
    @SerializedName("reverse_status_list")
    private List<String> reverseStatusList;
    @Expose
    @SerializedName("giftcard_info")
    private GiftcardInfo giftcardInfo;
    @Expose
    @SerializedName("status_date")
    private String statusDate;
    @Expose
    @SerializedName("short_status")
    private String shortStatus;
    @Expose
    @SerializedName("current_status")
    private String currentStatus;
    @Expose
    @SerializedName("invoice_number")
    private String invoiceNumber;
    @Expose
    @SerializedName("refund_details")
    private RefundDetails refundDetails;

    /**
     * The four request-info fields share one type, each may be null, and they are parceled in
     * return, repair, exchange, cancel order.
     */
    @Expose
    @SerializedName("return_request_info")
    private RequestInfo returnRequestInfo;
    @Expose
    @SerializedName("repair_request_info")
    private RequestInfo repairRequestInfo;
    @Expose
    @SerializedName("exchange_request_info")
    private RequestInfo exchangeRequestInfo;
    @Expose
    @SerializedName("cancel_request_info")
    private RequestInfo cancelRequestInfo;

    @Expose
    @SerializedName("formatted_safe_gold_payment")
    private String formattedSafeGold;
    @Expose
    @SerializedName("formatted_delivery_info")
    private String formattedDeliveryInfo;
    @Expose
    @SerializedName("formatted_digi_gold_discount")
    private String formattedDigiGold;
    @Expose
    @SerializedName("ltv")
    private LifetimeExchangeModel lifetimeExchangeValue;

    /**
     * Each readValue consumes one type-tagged entry, so this sequence must mirror writeToParcel
     * exactly. Skipping or inserting a line shifts every later field onto the wrong entry, usually
     * ending in a ClassCastException at some later cast.
     */
    protected Quantity(Parcel in) {
        // For a nested Parcelable or Serializable value, the class loader passed here is what
        // resolves its class; a value written as null comes back as null.
        xClusiveInfo = (XclusiveInfo) in.readValue(XclusiveInfo.class.getClassLoader());
        // writeValue boxed each primitive on the way out, so these casts unbox a Boolean, Integer
        // or Float. Primitive fields can never be null, so the unboxing never meets a null.
        isTrackable = (boolean) in.readValue(String.class.getClassLoader());
        isReverseTrackable = (boolean) in.readValue(String.class.getClassLoader());
        isReversed = (boolean) in.readValue(int.class.getClassLoader());
        isLooseDiamond = (boolean) in.readValue(String.class.getClassLoader());
        showInvoice = (boolean) in.readValue(String.class.getClassLoader());
        isCertificateAvailable = (boolean) in.readValue(String.class.getClassLoader());
        courierTracker = (boolean) in.readValue(String.class.getClassLoader());
        courier = (String) in.readValue(String.class.getClassLoader());
        barcode = (String) in.readValue(String.class.getClassLoader());
        qty = (int) in.readValue(int.class.getClassLoader());
        itemQtyId = (int) in.readValue(int.class.getClassLoader());
        webItemQtyId = (int) in.readValue(int.class.getClassLoader());
        packingInfo = (String) in.readValue(String.class.getClassLoader());
        revisedShippingDate = (String) in.readValue(String.class.getClassLoader());
        createdAt = (String) in.readValue(String.class.getClassLoader());
        itemStatus = (String) in.readValue(String.class.getClassLoader());
        // The stored entry is a Float because writeToParcel wrote a float field, so the cast to
        // float matches regardless of the loader argument.
        itemShippingAmount = (float) in.readValue(int.class.getClassLoader());
        discountAmount = (float) in.readValue(float.class.getClassLoader());
        rewardPoints = (float) in.readValue(float.class.getClassLoader());
        encirclePoints = (float) in.readValue(float.class.getClassLoader());
        qwikcilverPoints = (float) in.readValue(float.class.getClassLoader());
        formattedRewardPoints = (String) in.readValue(String.class.getClassLoader());
        formattedEncirclePoints = (String) in.readValue(String.class.getClassLoader());
        formattedExchangeValue = (String) in.readValue(String.class.getClassLoader());
        formattedQwikcilverPoints = (String) in.readValue(String.class.getClassLoader());
        formattedIntlTax = (String) in.readValue(String.class.getClassLoader());
        formattedItemPriceWithDiscount = (String) in.readValue(String.class.getClassLoader());
        formattedDiscountAmout = (String) in.readValue(String.class.getClassLoader());
        discountAmountPerQty = (float) in.readValue(int.class.getClassLoader());
        formattedShippingAmount = (String) in.readValue(String.class.getClassLoader());
        expectedDeliveryMin = (String) in.readValue(String.class.getClassLoader());
        expectedDeliveryMax = (String) in.readValue(String.class.getClassLoader());
        revisedDeliveryMin = (String) in.readValue(String.class.getClassLoader());
        revisedDeliveryMax = (String) in.readValue(String.class.getClassLoader());
        revisedDeliveryDate = (String) in.readValue(String.class.getClassLoader());
        expectedDeliveryDate = (String) in.readValue(String.class.getClassLoader());
        reverseRequestDate = (String) in.readValue(String.class.getClassLoader());
        formattedItemPrice = (String) in.readValue(String.class.getClassLoader());
        awb = (String) in.readValue(String.class.getClassLoader());
        clickPostUrl = (String) in.readValue(String.class.getClassLoader());
        // The list is allocated before readList fills it. When writeList received null it writes a
        // -1 size, readList then adds nothing, and a null list comes back as an empty list rather
        // than null.
        allStatus = new ArrayList<>();
        in.readList(allStatus, String.class.getClassLoader());
        // Same null-to-empty behaviour as allStatus.
        reverseStatusList = new ArrayList<>();
        in.readList(reverseStatusList, String.class.getClassLoader());
        latestStatus = (String) in.readValue(String.class.getClassLoader());
        reverseLatestStatus = (String) in.readValue(String.class.getClassLoader());
        reverseShortStatus = (String) in.readValue(String.class.getClassLoader());
        giftcardInfo = (GiftcardInfo) in.readValue(GiftcardInfo.class.getClassLoader());
        statusDate = (String) in.readValue(String.class.getClassLoader());
        shortStatus = (String) in.readValue(String.class.getClassLoader());
        currentStatus = (String) in.readValue(String.class.getClassLoader());
        invoiceNumber = (String) in.readValue(String.class.getClassLoader());
        refundDetails = (RefundDetails) in.readValue(RefundDetails.class.getClassLoader());
        // Because all four share the RequestInfo type, swapping two of these reads would not fail;
        // it would silently swap, for example, the return and repair info.
        returnRequestInfo = (RequestInfo) in.readValue(RequestInfo.class.getClassLoader());
        repairRequestInfo = (RequestInfo) in.readValue(RequestInfo.class.getClassLoader());
        exchangeRequestInfo = (RequestInfo) in.readValue(RequestInfo.class.getClassLoader());
        cancelRequestInfo = (RequestInfo) in.readValue(RequestInfo.class.getClassLoader());
        formattedSafeGold = (String) in.readValue(String.class.getClassLoader());
        formattedDigiGold = (String) in.readValue(String.class.getClassLoader());
        lifetimeExchangeValue = (LifetimeExchangeModel) in.readValue(LifetimeExchangeModel.class.getClassLoader());
        // These last fields are read after lifetimeExchangeValue; a new field has to be appended
        // at the end here and at the end of writeToParcel together.
        popPoints = (float) in.readValue(float.class.getClassLoader());
        formattedPopPoints = (String) in.readValue(String.class.getClassLoader());
        formattedClDigiGoldPrice = (String) in.readValue(String.class.getClassLoader());
        formattedClDigiGoldDiscount = (String) in.readValue(String.class.getClassLoader());
        formattedDeliveryInfo = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * flags is not used. Every field goes through writeValue or writeList, which tag each entry
     * with its type so nulls and boxed primitives can be read back by readValue.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(xClusiveInfo);
        dest.writeValue(isTrackable);
        dest.writeValue(isReverseTrackable);
        dest.writeValue(isReversed);
        dest.writeValue(isLooseDiamond);
        dest.writeValue(showInvoice);
        dest.writeValue(isCertificateAvailable);
        dest.writeValue(courierTracker);
        dest.writeValue(courier);
        dest.writeValue(barcode);
        dest.writeValue(qty);
        dest.writeValue(itemQtyId);
        dest.writeValue(webItemQtyId);
        dest.writeValue(packingInfo);
        dest.writeValue(revisedShippingDate);
        dest.writeValue(createdAt);
        dest.writeValue(itemStatus);
        dest.writeValue(itemShippingAmount);
        dest.writeValue(discountAmount);
        dest.writeValue(rewardPoints);
        dest.writeValue(encirclePoints);
        dest.writeValue(qwikcilverPoints);
        dest.writeValue(formattedRewardPoints);
        dest.writeValue(formattedEncirclePoints);
        dest.writeValue(formattedExchangeValue);
        dest.writeValue(formattedQwikcilverPoints);
        dest.writeValue(formattedIntlTax);
        dest.writeValue(formattedItemPriceWithDiscount);
        dest.writeValue(formattedDiscountAmout);
        dest.writeValue(discountAmountPerQty);
        dest.writeValue(formattedShippingAmount);
        dest.writeValue(expectedDeliveryMin);
        dest.writeValue(expectedDeliveryMax);
        dest.writeValue(revisedDeliveryMin);
        dest.writeValue(revisedDeliveryMax);
        dest.writeValue(revisedDeliveryDate);
        dest.writeValue(expectedDeliveryDate);
        dest.writeValue(reverseRequestDate);
        dest.writeValue(formattedItemPrice);
        dest.writeValue(awb);
        dest.writeValue(clickPostUrl);
        // writeList writes the element count followed by each element, or -1 alone when the list
        // is null.
        dest.writeList(allStatus);
        dest.writeList(reverseStatusList);
        dest.writeValue(latestStatus);
        dest.writeValue(reverseLatestStatus);
        dest.writeValue(reverseShortStatus);
        dest.writeValue(giftcardInfo);
        dest.writeValue(statusDate);
        dest.writeValue(shortStatus);
        dest.writeValue(currentStatus);
        dest.writeValue(invoiceNumber);
        dest.writeValue(refundDetails);
        dest.writeValue(returnRequestInfo);
        dest.writeValue(repairRequestInfo);
        dest.writeValue(exchangeRequestInfo);
        dest.writeValue(cancelRequestInfo);
        dest.writeValue(formattedSafeGold);
        dest.writeValue(formattedDigiGold);
        dest.writeValue(lifetimeExchangeValue);
        dest.writeValue(popPoints);
        dest.writeValue(formattedPopPoints);
        dest.writeValue(formattedClDigiGoldPrice);
        dest.writeValue(formattedClDigiGoldDiscount);
        dest.writeValue(formattedDeliveryInfo);
    }


    /**
     * Android looks up this public static final field by its name, CREATOR, to unparcel a
     * Quantity. createFromParcel delegates to the protected constructor, and newArray supplies
     * typed arrays when an array of Quantity is unparceled.
     */
    public static final Parcelable.Creator<Quantity> CREATOR = new Parcelable.Creator<Quantity>() {

        @Override
        public Quantity createFromParcel(Parcel in) {
            return new Quantity(in);
        }

        @Override
        public Quantity[] newArray(int size) {
            return new Quantity[size];
        }
    };

    /**
     * Leaves every field at its Java default; Gson can create instances through this constructor
     * and then fill the fields from JSON.
     */
    public Quantity() {}

    /**
     * 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isReverseTrackable() {
        return isReverseTrackable;
    }

    public boolean isShowInvoice() {
        return showInvoice;
    }

    public int getQty() {
        return qty;
    }

    /**
     * Returns the raw discountAmount float (key discount_amount), not a formatted string; 0 when
     * the JSON omitted the key.
     */
    public float getSavingsAmount() {
        return discountAmount;
    }

    /**
     * Backed by clickPostUrl (key clickpost_url).
     */
    public String getTrackingUrl() {
        return clickPostUrl;
    }

    public String getFormattedEncirclePoints() {
        return formattedEncirclePoints;
    }

    public boolean isTrackable() {
        return isTrackable;
    }

    public String getFormattedExchangeValue() {
        return formattedExchangeValue;
    }

    public String getFormattedIntlTax() {
        return formattedIntlTax;
    }

    public String getFormattedItemPrice() {
        return formattedItemPrice;
    }

    public String getFormattedItemPriceWithDiscount() {
        return formattedItemPriceWithDiscount;
    }

    public String getFormattedPopPoints() {
        return formattedPopPoints;
    }

    public String getFormattedQwikcilverPoints() {
        return formattedQwikcilverPoints;
    }

    public String getFormattedRewardPoints() {
        return formattedRewardPoints;
    }

    public String getFormattedSafeGold() {
        return formattedSafeGold;
    }

    public String getFormattedShippingAmount() {
        return formattedShippingAmount;
    }

    public GiftcardInfo getGiftcardInfo() {
        return giftcardInfo;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public int getItemQtyId() {
        return itemQtyId;
    }

    /**
     * Returns the field itself, so changes a caller makes to the list also change this object; may
     * be null after Gson decoding when status_list is absent.
     */
    public List<String> getAllStatus() {
        return allStatus;
    }

    public String getBarcode() {
        return barcode;
    }

    public RequestInfo getCancelRequestInfo() {
        return cancelRequestInfo;
    }

    public String getCourier() {
        return courier;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getLatestStatus() {
        return latestStatus;
    }

    /**
     * Raw float for discount_amount_per_qty; getFormattedDiscountAmout returns its display string.
     */
    public float getDiscountAmountPerQty() {
        return discountAmountPerQty;
    }

    public LifetimeExchangeModel getLifetimeExchangeValue() {
        return lifetimeExchangeValue;
    }

    public float getPopPoints() {
        return popPoints;
    }

    public float getQwikcilverPoints() {
        return qwikcilverPoints;
    }

    public float getEncirclePoints() {
        return encirclePoints;
    }

    public RefundDetails getRefundDetails() {
        return refundDetails;
    }

    public RequestInfo getExchangeRequestInfo() {
        return exchangeRequestInfo;
    }

    public RequestInfo getRepairRequestInfo() {
        return repairRequestInfo;
    }

    public String getExpectedDeliveryDate() {
        return expectedDeliveryDate;
    }

    public RequestInfo getReturnRequestInfo() {
        return returnRequestInfo;
    }

    public String getExpectedDeliveryMax() {
        return expectedDeliveryMax;
    }

    public String getReverseLatestStatus() {
        return reverseLatestStatus;
    }

    public String getReverseRequestDate() {
        return reverseRequestDate;
    }

    public String getReverseShortStatus() {
        return reverseShortStatus;
    }

    public String getExpectedDeliveryMin() {
        return expectedDeliveryMin;
    }

    /**
     * Returns the stored list directly, like getAllStatus, with the same null and empty cases.
     */
    public List<String> getReverseStatusList() {
        return reverseStatusList;
    }

    public String getRevisedDeliveryDate() {
        return revisedDeliveryDate;
    }

    public String getRevisedDeliveryMax() {
        return revisedDeliveryMax;
    }

    public String getFormattedClDigiGoldDiscount() {
        return formattedClDigiGoldDiscount;
    }

    public String getRevisedDeliveryMin() {
        return revisedDeliveryMin;
    }

    public String getFormattedClDigiGoldPrice() {
        return formattedClDigiGoldPrice;
    }

    public float getRewardPoints() {
        return rewardPoints;
    }

    public String getFormattedDeliveryInfo() {
        return formattedDeliveryInfo;
    }

    public String getShortStatus() {
        return shortStatus;
    }

    public String getFormattedDigiGold() {
        return formattedDigiGold;
    }

    public String getStatusDate() {
        return statusDate;
    }

    public int getWebItemQtyId() {
        return webItemQtyId;
    }

    /**
     * The method name keeps the field's spelling; the value is the formatted per-quantity
     * discount, not the total discount.
     */
    public String getFormattedDiscountAmout() {
        return formattedDiscountAmout;
    }

    public XclusiveInfo getXClusiveInfo() {
        return xClusiveInfo;
    }

    public boolean isCertificateAvailable() {
        return isCertificateAvailable;
    }

    public boolean isLooseDiamond() {
        return isLooseDiamond;
    }

    public boolean isReversed() {
        return isReversed;
    }
}
