/*
 * Carries a cart's items, totals, currency, notes, coupon, shipping and gifting data, and moves it
 * between Android components as a Parcelable. writeToParcel writes every field in one fixed
 * sequence, and the protected constructor reads them back in that same sequence. CREATOR calls
 * that constructor, so the two lists must stay aligned field for field, or later values land in
 * the wrong fields.
 */
package com.symelix.android.models.cartModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.symelix.android.mvvm.cart.giftwrap.model.CartGiftingInfoModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DetailedCartInfo implements Parcelable {
    public ArrayList<NewCartItemModel> cart_item;
    public CartTotalModel cart_total;
    public String currency_symbol;
    public String currency_code;
    public ArrayList<String> cart_note;
    public String special_instruction;
    public String gift_message;
    public String applied_coupon;
    public String products_allowed;
    public String applied_msg;
    public boolean out_of_stock;
    public boolean pdd_change;
    public boolean all_shaya_product;
    public boolean has_shaya_product;
    public int item_count;
    public Integer item_qty;
    public String currency_language;
    public String footer_image;
    public String paytm_banner_image;
    public int paytm_banner_image_height;
    public int paytm_banner_image_width;
    public String encircle_points_earned;
    public CartEncircleInfo encircle_info;
    public boolean allow_shipping;
    public String allow_shipping_message;
    /**
     * Binds the JSON key gifting_info to this camel-case field; getGiftingInfo is its only
     * accessor.
     */
    @SerializedName("gifting_info")
    public CartGiftingInfoModel giftingInfo;

    /**
     * Rebuilds an instance from a parcel; each read consumes the next value, so reordering, adding
     * or dropping a line here without the same change in writeToParcel shifts every field after
     * it.
     */
    protected DetailedCartInfo(Parcel in) {
        cart_item = in.createTypedArrayList(NewCartItemModel.CREATOR);
        cart_total = in.readParcelable(CartTotalModel.class.getClassLoader());
        currency_symbol = in.readString();
        currency_code = in.readString();
        cart_note = in.createStringArrayList();
        special_instruction = in.readString();
        gift_message = in.readString();
        applied_coupon = in.readString();
        products_allowed = in.readString();
        applied_msg = in.readString();
        // Booleans travel as one byte each: writeToParcel stores 1 or 0, and any nonzero byte
        // reads back as true.
        out_of_stock = in.readByte() != 0;
        pdd_change = in.readByte() != 0;
        all_shaya_product = in.readByte() != 0;
        has_shaya_product = in.readByte() != 0;
        item_count = in.readInt();
        // readValue restores the boxed item_qty, so a null written by writeValue comes back as
        // null rather than 0, unlike item_count, which is a plain int.
        item_qty = (Integer) in.readValue(Integer.class.getClassLoader());
        currency_language = in.readString();
        footer_image = in.readString();
        paytm_banner_image = in.readString();
        paytm_banner_image_height = in.readInt();
        paytm_banner_image_width = in.readInt();
        encircle_points_earned = in.readString();
        encircle_info = in.readParcelable(CartEncircleInfo.class.getClassLoader());
        allow_shipping = in.readByte() != 0;
        allow_shipping_message = in.readString();
        giftingInfo = in.readParcelable(CartGiftingInfoModel.class.getClassLoader());
    }

    /**
     * Writes fields in exactly the order the constructor reads them, and passes flags on to the
     * nested parcelables.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores a count and then each NewCartItemModel, and createTypedArrayList
        // rebuilds them with that class's CREATOR; a null list is written as count -1 and reads
        // back as null.
        dest.writeTypedList(cart_item);
        dest.writeParcelable(cart_total, flags);
        dest.writeString(currency_symbol);
        dest.writeString(currency_code);
        dest.writeStringList(cart_note);
        dest.writeString(special_instruction);
        dest.writeString(gift_message);
        dest.writeString(applied_coupon);
        dest.writeString(products_allowed);
        dest.writeString(applied_msg);
        dest.writeByte((byte) (out_of_stock ? 1 : 0));
        dest.writeByte((byte) (pdd_change ? 1 : 0));
        dest.writeByte((byte) (all_shaya_product ? 1 : 0));
        dest.writeByte((byte) (has_shaya_product ? 1 : 0));
        dest.writeInt(item_count);
        dest.writeValue(item_qty);
        dest.writeString(currency_language);
        dest.writeString(footer_image);
        dest.writeString(paytm_banner_image);
        dest.writeInt(paytm_banner_image_height);
        dest.writeInt(paytm_banner_image_width);
        dest.writeString(encircle_points_earned);
        dest.writeParcelable(encircle_info, flags);
        dest.writeByte((byte) (allow_shipping ? 1 : 0));
        dest.writeString(allow_shipping_message);
        dest.writeParcelable(giftingInfo, flags);
    }

    public static final Creator<DetailedCartInfo> CREATOR = new Creator<DetailedCartInfo>() {
        @Override
        public DetailedCartInfo createFromParcel(Parcel in) {
            return new DetailedCartInfo(in);
        }

        @Override
        public DetailedCartInfo[] newArray(int size) {
            return new DetailedCartInfo[size];
        }
    };

    /**
     * Reports no special contents such as file descriptors; the value is fixed and does not
     * consult the nested parcelables.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public CartGiftingInfoModel getGiftingInfo() {
        return giftingInfo;
    }
}
