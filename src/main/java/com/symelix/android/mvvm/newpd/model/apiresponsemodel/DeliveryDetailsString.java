/*
 * Holds the delivery, store and availability values of one pincode check. Gson fills it through
 * the SerializedName keys, or the full constructor does, and after that it is only read, since no
 * field has a setter. Boolean and Integer values are kept as wrappers, so a key missing from the
 * JSON stays null, which is not the same as false or 0. It travels between components as a
 * Parcelable: writeToParcel writes strings with writeString and wrappers with writeValue, the
 * Parcel constructor reads them back in the same sequence, and CREATOR calls that constructor. A
 * new field has to go at the same place in both lists.
 */
package com.symelix.android.mvvm.newpd.model.apiresponsemodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The "delivery_details" of the product details and store card responses: the delivery, try at
 * home and store texts for a pincode, and the dates the listing shows. Java getters, so Kotlin
 * callers may read each value as a property or call its getter.
 */
public class DeliveryDetailsString implements Parcelable {
    /**
     * Null when the response omits the key, so a caller that unboxes it must check for null first.
     */
    @SerializedName("is_delivery_available")
    private Boolean isDeliveryAvailable;
    @SerializedName("eligible")
    private Boolean eligible;
    @SerializedName("title")
    private String title;
    @SerializedName("sub_title")
    private String subTitle;
    @SerializedName("cta_text")
    private String ctaText;
    /**
     * An Integer, so an absent count is null rather than 0.
     */
    @SerializedName("delivery_option_count")
    private Integer deliveryOptionCount;
    @SerializedName("delivery_message")
    private String deliveryMessage;
    /**
     * Kept as the server sent it; no date field in this class is parsed or formatted.
     */
    @SerializedName("edd")
    private String edd;
    @SerializedName("gift")
    private Boolean gift;
    @SerializedName("tah_title")
    private String tahTitle;
    @SerializedName("tah_count_text")
    private String tahCountText;
    /**
     * Each of the tah texts is an independent string, and a null one stays null through
     * parcelling.
     */
    @SerializedName("tah_cta")
    private String tahCta;
    @SerializedName("store_title")
    private String storeTitle;
    @SerializedName("store_sub_title")
    private String storeSubTitle;
    @SerializedName("store_cta")
    private String storeCta;
    /**
     * Null when absent, and never checked against store_title or the other store texts.
     */
    @SerializedName("store_available")
    private Boolean storeAvailable;
    @SerializedName("delivery_date")
    private String deliveryDate;
    /**
     * days_to_delivery and delivery_days come from different keys, and nothing here keeps them
     * equal.
     */
    @SerializedName("days_to_delivery")
    private Integer daysToDelivery;
    @SerializedName("trial_date")
    private String trialDate;
    @SerializedName("store_date")
    private String storeDate;
    /**
     * Null when absent; it is read and written as a wrapper like the other Booleans.
     */
    @SerializedName("emi_available")
    private Boolean emiAvailable;
    @SerializedName("delivery_text")
    private String deliveryText;
    /**
     * Read from its own key, separate from is_delivery_available; neither value is derived from
     * the other.
     */
    @SerializedName("is_available")
    private Boolean isAvailable;
    /**
     * Passed through unchanged and never compared with the availability flags.
     */
    @SerializedName("error_message")
    private String errorMessage;
    /**
     * The stock counts are Integers, null when absent; nothing here compares them to zero.
     */
    @SerializedName("delivery_stock_count")
    private Integer deliveryStockCount;
    @SerializedName("tah_stock_count")
    private Integer tahStockCount;
    @SerializedName("edd_date")
    private String eddDate;
    @SerializedName("rvp_text")
    private String rvpText;
    @SerializedName("store_city")
    private String storeCity;
    @SerializedName("delivery_days")
    private Integer deliveryDays;

    /**
     * Stores each argument as given, in field order, with no defaults or checks, so nulls stay
     * null.
     */
    public DeliveryDetailsString(Boolean isDeliveryAvailable, Boolean eligible, String title, String subTitle, String ctaText, Integer deliveryOptionCount, String deliveryMessage, String edd, Boolean gift, String tahTitle, String tahCountText, String tahCta, String storeTitle, String storeSubTitle, String storeCta, Boolean storeAvailable, String deliveryDate, Integer daysToDelivery, String trialDate, String storeDate, Boolean emiAvailable, String deliveryText, Boolean isAvailable, String errorMessage, Integer deliveryStockCount, Integer tahStockCount, String eddDate, String rvpText, String storeCity, Integer deliveryDays) {
        this.isDeliveryAvailable = isDeliveryAvailable;
        this.eligible = eligible;
        this.title = title;
        this.subTitle = subTitle;
        this.ctaText = ctaText;
        this.deliveryOptionCount = deliveryOptionCount;
        this.deliveryMessage = deliveryMessage;
        this.edd = edd;
        this.gift = gift;
        this.tahTitle = tahTitle;
        this.tahCountText = tahCountText;
        this.tahCta = tahCta;
        this.storeTitle = storeTitle;
        this.storeSubTitle = storeSubTitle;
        this.storeCta = storeCta;
        this.storeAvailable = storeAvailable;
        this.deliveryDate = deliveryDate;
        this.daysToDelivery = daysToDelivery;
        this.trialDate = trialDate;
        this.storeDate = storeDate;
        this.emiAvailable = emiAvailable;
        this.deliveryText = deliveryText;
        this.isAvailable = isAvailable;
        this.errorMessage = errorMessage;
        this.deliveryStockCount = deliveryStockCount;
        this.tahStockCount = tahStockCount;
        this.eddDate = eddDate;
        this.rvpText = rvpText;
        this.storeCity = storeCity;
        this.deliveryDays = deliveryDays;
    }

    // Reads in the order writeToParcel writes; writeValue keeps a null Boolean or Integer null.
    protected DeliveryDetailsString(Parcel in) {
        // Each read here must match the write at the same place in writeToParcel, or every later
        // field is read from the wrong bytes.
        isDeliveryAvailable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        eligible = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // readString returns null wherever writeString wrote null.
        title = in.readString();
        subTitle = in.readString();
        ctaText = in.readString();
        // Read with readValue, so a null count comes back null instead of 0.
        deliveryOptionCount = (Integer) in.readValue(Integer.class.getClassLoader());
        deliveryMessage = in.readString();
        edd = in.readString();
        gift = (Boolean) in.readValue(Boolean.class.getClassLoader());
        tahTitle = in.readString();
        tahCountText = in.readString();
        tahCta = in.readString();
        storeTitle = in.readString();
        storeSubTitle = in.readString();
        storeCta = in.readString();
        storeAvailable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        deliveryDate = in.readString();
        daysToDelivery = (Integer) in.readValue(Integer.class.getClassLoader());
        trialDate = in.readString();
        storeDate = in.readString();
        emiAvailable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        deliveryText = in.readString();
        isAvailable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        errorMessage = in.readString();
        deliveryStockCount = (Integer) in.readValue(Integer.class.getClassLoader());
        tahStockCount = (Integer) in.readValue(Integer.class.getClassLoader());
        eddDate = in.readString();
        rvpText = in.readString();
        storeCity = in.readString();
        deliveryDays = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Returns the wrapper, which may be null, not a primitive.
     */
    public Boolean isDeliveryAvailable() {
        return isDeliveryAvailable;
    }

    public Boolean getEligible() {
        return eligible;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getCtaText() {
        return ctaText;
    }

    /**
     * Null when absent; callers that need a number must supply their own default.
     */
    public Integer getDeliveryOptionCount() {
        return deliveryOptionCount;
    }

    public String getDeliveryMessage() {
        return deliveryMessage;
    }

    public String getEdd() {
        return edd;
    }

    public Boolean getGift() {
        return gift;
    }

    public String getTahTitle() {
        return tahTitle;
    }

    public String getTahCountText() {
        return tahCountText;
    }

    public String getTahCta() {
        return tahCta;
    }

    public String getStoreTitle() {
        return storeTitle;
    }

    public String getStoreSubTitle() {
        return storeSubTitle;
    }

    public String getStoreCta() {
        return storeCta;
    }

    public Boolean getStoreAvailable() {
        return storeAvailable;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public Integer getDaysToDelivery() {
        return daysToDelivery;
    }

    public String getTrialDate() {
        return trialDate;
    }

    public String getStoreDate() {
        return storeDate;
    }

    public Boolean getEmiAvailable() {
        return emiAvailable;
    }

    public String getDeliveryText() {
        return deliveryText;
    }

    /**
     * Returns the wrapper for is_available, which may be null.
     */
    public Boolean isAvailable() {
        return isAvailable;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Integer getDeliveryStockCount() {
        return deliveryStockCount;
    }

    public Integer getTahStockCount() {
        return tahStockCount;
    }

    public String getEddDate() {
        return eddDate;
    }

    public String getRvpText() {
        return rvpText;
    }

    public String getStoreCity() {
        return storeCity;
    }

    public Integer getDeliveryDays() {
        return deliveryDays;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeValue here pairs with a readValue at the same place in the Parcel constructor.
        // Swapping two writes of the same type would not fail; it would silently swap their
        // values.
        dest.writeValue(isDeliveryAvailable);
        dest.writeValue(eligible);
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeString(ctaText);
        dest.writeValue(deliveryOptionCount);
        dest.writeString(deliveryMessage);
        dest.writeString(edd);
        dest.writeValue(gift);
        dest.writeString(tahTitle);
        dest.writeString(tahCountText);
        dest.writeString(tahCta);
        // Strings go through writeString, which also carries null.
        dest.writeString(storeTitle);
        dest.writeString(storeSubTitle);
        dest.writeString(storeCta);
        dest.writeValue(storeAvailable);
        dest.writeString(deliveryDate);
        dest.writeValue(daysToDelivery);
        dest.writeString(trialDate);
        dest.writeString(storeDate);
        dest.writeValue(emiAvailable);
        dest.writeString(deliveryText);
        dest.writeValue(isAvailable);
        dest.writeString(errorMessage);
        dest.writeValue(deliveryStockCount);
        dest.writeValue(tahStockCount);
        dest.writeString(eddDate);
        dest.writeString(rvpText);
        dest.writeString(storeCity);
        // The last write, matching the constructor's last read of deliveryDays.
        dest.writeValue(deliveryDays);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this public static CREATOR by name to rebuild the object from a Parcel.
     */
    public static final Creator<DeliveryDetailsString> CREATOR = new Creator<DeliveryDetailsString>() {
        @Override
        public DeliveryDetailsString createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which reads the fields in write order.
            return new DeliveryDetailsString(in);
        }

        @Override
        public DeliveryDetailsString[] newArray(int size) {
            // Returns an array of the given length with every slot null.
            return new DeliveryDetailsString[size];
        }
    };

    @Override
    public String toString() {
        // Lists every field in declaration order, printing null values as "null".
        return "DeliveryDetailsString(" + "isDeliveryAvailable=" + isDeliveryAvailable + ", " + "eligible=" + eligible + ", " + "title=" + title + ", " + "subTitle=" + subTitle + ", " + "ctaText=" + ctaText + ", " + "deliveryOptionCount=" + deliveryOptionCount + ", " + "deliveryMessage=" + deliveryMessage + ", " + "edd=" + edd + ", " + "gift=" + gift + ", " + "tahTitle=" + tahTitle + ", " + "tahCountText=" + tahCountText + ", " + "tahCta=" + tahCta + ", " + "storeTitle=" + storeTitle + ", " + "storeSubTitle=" + storeSubTitle + ", " + "storeCta=" + storeCta + ", " + "storeAvailable=" + storeAvailable + ", " + "deliveryDate=" + deliveryDate + ", " + "daysToDelivery=" + daysToDelivery + ", " + "trialDate=" + trialDate + ", " + "storeDate=" + storeDate + ", " + "emiAvailable=" + emiAvailable + ", " + "deliveryText=" + deliveryText + ", " + "isAvailable=" + isAvailable + ", " + "errorMessage=" + errorMessage + ", " + "deliveryStockCount=" + deliveryStockCount + ", " + "tahStockCount=" + tahStockCount + ", " + "eddDate=" + eddDate + ", " + "rvpText=" + rvpText + ", " + "storeCity=" + storeCity + ", " + "deliveryDays=" + deliveryDays + ")";
    }
}
