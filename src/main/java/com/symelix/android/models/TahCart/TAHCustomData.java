/*
 * Carries server-supplied texts and settings for the TAH listing, product, cart, callback and live
 * flows, bound to JSON keys through Gson's SerializedName names. Every field is final and there is
 * no public constructor, so instances come from Gson parsing, as in TahCartModel's
 * tah_message_codes field, or from CREATOR rebuilding a Parcel. writeToParcel and the Parcel
 * constructor walk the same field order, which differs from declaration order: the three nested
 * page objects come first, and tahLivePopupInfo and isTahLivePdtBased come last. Only the
 * live-popup info and its product-based flag have getters.
 */
package com.symelix.android.models.TahCart;

import android.os.Parcel;
import android.os.Parcelable;

import com.symelix.android.mvvm.tahlive.model.TahLivePopupInfo;
import com.google.gson.annotations.SerializedName;

public class TAHCustomData implements Parcelable {

    @SerializedName("tah_image")
    private final TahHeaderImage tahImage;
    @SerializedName("tah_listing_page")
    private final TahListingPageParams tahListingPage;
    /**
     * Typed as TahListingPageParams, the same class as tahListingPage, so both parcel as a title
     * plus an Object-valued map.
     */
    @SerializedName("tah_all_jewellery_page")
    private final TahListingPageParams tahAllJewelleryPage;

    /**
     * Declared here but parceled near the end, after tahCartPageTitle.
     */
    @SerializedName("tah_live")
    private final TahLivePopupInfo tahLivePopupInfo;

    /**
     * A JSON boolean, parceled as one byte (1 for true, 0 for false) and read back as true for any
     * nonzero byte.
     */
    @SerializedName("is_tah_live_pdt_based")
    private final boolean isTahLivePdtBased;

    public TahLivePopupInfo getTahLivePopupInfo() {
        return tahLivePopupInfo;
    }

    /**
     * Reports the is_tah_live_pdt_based flag, which stays false when the JSON omits it.
     */
    public boolean isTahLivePdtBased() {
        return isTahLivePdtBased;
    }

    @SerializedName("tah_listing_overlay_message")
    private final String tahListingOverlayMessage;
    @SerializedName("tah_pd_tooltip_message")
    private final String tahPdTooltipMessage;
    @SerializedName("tah_pd_unavailable_message")
    private final String tahPdUnavailableMessage;
    @SerializedName("tah_cart_title")
    private final String tahCartTitle;
    @SerializedName("tah_cart_available_title")
    private final String tahCartAvailableTitle;
    @SerializedName("tah_cart_unavailable_title")
    private final String tahCartUnavailableTitle;
    @SerializedName("tah_cart_virtual_title1")
    private final String tahCartVirtualTitle1;
    @SerializedName("tah_cart_virtual_title2")
    private final String tahCartVirtualTitle2;
    @SerializedName("tah_cart_unavailable_message")
    private final String tahCartUnavailableMessage;
    @SerializedName("tah_callback_title")
    private final String tahCallbackTitle;
    @SerializedName("tah_callback_message")
    private final String tahCallbackMessage;
    @SerializedName("tah_thankyou_message")
    private final String tahThankyouMessage;
    @SerializedName("tah_cancel_message")
    private final String tahCancelMessage;
    @SerializedName("tah_customer_care_number")
    private final String tahCustomerCareNo;
    @SerializedName("tah_cart_virtual_message")
    private final String tahCartVirtualMessage;
    @SerializedName("tah_cart_virtual_review_title")
    private final String tahCartVirtualReviewTitle;
    @SerializedName("tah_cart_virtual_review_message")
    private final String tahCartVirtualReviewMessage;
    /**
     * Held as raw pattern text; nothing in this class compiles or applies it.
     */
    @SerializedName("tah_pincode_regex")
    private final String tahPincodeRegex;
    /**
     * A plain int that stays 0 when the key is missing from the JSON.
     */
    @SerializedName("tah_otp_verify_limit")
    private final int tahOtpVerifyLimit;
    @SerializedName("tah_cart_empty_cart_title")
    private final String tahEmptyCartTitle;
    @SerializedName("tah_cart_empty_cart_text")
    private final String tahEmptyCartText;
    @SerializedName("tah_cart_empty_continue_btn")
    private final String tahEmptyCartContinueBtn;
    /**
     * An integer action code whose meaning is decided by callers; this class only stores and
     * parcels it.
     */
    @SerializedName("tah_cart_empty_continue_btn_action")
    private final int tahEmptyCartContinueBtnAction;

    @SerializedName("tah_available_addr_title")
    private final String tahAvailableAddrTitle;

    @SerializedName("tah_virtual_addr_title")
    private final String tahVirutalAddrTitle;

    @SerializedName("tah_cart_remove_unavailable_message")
    private final String tahRemoveUnavailableMsg;
    @SerializedName("tah_cart_page_title")
    private final String tahCartPageTitle;

    /**
     * Reads values in the exact order writeToParcel writes them. Adding a field needs a matching
     * read and write at the same position, or every later value is shifted.
     */
    protected TAHCustomData(Parcel in) {
        // readValue is given each nested type's class loader so it can resolve the class it finds
        // recorded in the Parcel.
        this.tahImage = (TahHeaderImage) in.readValue(TahHeaderImage.class.getClassLoader());
        this.tahListingPage = (TahListingPageParams) in.readValue(TahListingPageParams.class.getClassLoader());
        this.tahAllJewelleryPage = (TahListingPageParams) in.readValue(TahListingPageParams.class.getClassLoader());
        this.tahListingOverlayMessage = in.readString();
        this.tahPdTooltipMessage = in.readString();
        this.tahPdUnavailableMessage = in.readString();
        this.tahCartTitle = in.readString();
        this.tahCartAvailableTitle = in.readString();
        this.tahCartUnavailableTitle = in.readString();
        this.tahCartVirtualTitle1 = in.readString();
        this.tahCartVirtualTitle2 = in.readString();
        this.tahCartUnavailableMessage = in.readString();
        this.tahCallbackTitle = in.readString();
        this.tahCallbackMessage = in.readString();
        this.tahThankyouMessage = in.readString();
        this.tahCancelMessage = in.readString();
        this.tahCustomerCareNo = in.readString();
        this.tahCartVirtualMessage = in.readString();
        this.tahCartVirtualReviewTitle = in.readString();
        this.tahCartVirtualReviewMessage = in.readString();
        this.tahPincodeRegex = in.readString();
        // The two ints sit between strings, so reading one with readString would misalign every
        // later field.
        this.tahOtpVerifyLimit = in.readInt();
        this.tahEmptyCartTitle = in.readString();
        this.tahEmptyCartText = in.readString();
        this.tahEmptyCartContinueBtn = in.readString();
        this.tahEmptyCartContinueBtnAction = in.readInt();
        this.tahAvailableAddrTitle = in.readString();
        this.tahVirutalAddrTitle = in.readString();
        this.tahRemoveUnavailableMsg = in.readString();
        this.tahCartPageTitle = in.readString();
        this.tahLivePopupInfo = (TahLivePopupInfo) in.readValue(TahLivePopupInfo.class.getClassLoader());
        // The last item read, matching the final writeByte in writeToParcel.
        this.isTahLivePdtBased = in.readByte() != 0;
    }

    /**
     * Writes the nested objects with writeValue, which records a type tag so that null or any
     * supported type comes back through readValue.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(tahImage);
        dest.writeValue(tahListingPage);
        dest.writeValue(tahAllJewelleryPage);
        dest.writeString(tahListingOverlayMessage);
        dest.writeString(tahPdTooltipMessage);
        dest.writeString(tahPdUnavailableMessage);
        dest.writeString(tahCartTitle);
        dest.writeString(tahCartAvailableTitle);
        dest.writeString(tahCartUnavailableTitle);
        dest.writeString(tahCartVirtualTitle1);
        dest.writeString(tahCartVirtualTitle2);
        dest.writeString(tahCartUnavailableMessage);
        dest.writeString(tahCallbackTitle);
        dest.writeString(tahCallbackMessage);
        dest.writeString(tahThankyouMessage);
        dest.writeString(tahCancelMessage);
        dest.writeString(tahCustomerCareNo);
        dest.writeString(tahCartVirtualMessage);
        dest.writeString(tahCartVirtualReviewTitle);
        dest.writeString(tahCartVirtualReviewMessage);
        dest.writeString(tahPincodeRegex);
        dest.writeInt(tahOtpVerifyLimit);
        dest.writeString(tahEmptyCartTitle);
        dest.writeString(tahEmptyCartText);
        dest.writeString(tahEmptyCartContinueBtn);
        dest.writeInt(tahEmptyCartContinueBtnAction);
        dest.writeString(tahAvailableAddrTitle);
        dest.writeString(tahVirutalAddrTitle);
        dest.writeString(tahRemoveUnavailableMsg);
        dest.writeString(tahCartPageTitle);
        dest.writeValue(tahLivePopupInfo);
        // The boolean is stored as a single byte, the last value in the Parcel.
        dest.writeByte((byte) (isTahLivePdtBased ? 1 : 0));
    }

    /**
     * Returns 0 because none of the parceled values carry file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework entry point for rebuilding instances from a Parcel and for sizing arrays of
     * them.
     */
    public static final Creator<TAHCustomData> CREATOR = new Creator<TAHCustomData>() {
        @Override
        public TAHCustomData createFromParcel(Parcel in) {
            return new TAHCustomData(in);
        }

        @Override
        public TAHCustomData[] newArray(int size) {
            return new TAHCustomData[size];
        }
    };
}
