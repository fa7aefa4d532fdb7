/*
 * Describes one cart line: product identity, size, quantity and prices, stock and shipping flags,
 * engraving and size options, delivery-date data and offer text. Fields marked @SerializedName
 * take their JSON key from that annotation, and the object moves between Android components as a
 * Parcelable. writeToParcel and the protected constructor walk the fields in one shared order, and
 * CREATOR calls the constructor. Any field change must therefore be made at the same position in
 * both.
 */
package com.symelix.android.models.cartModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.symelix.android.models.ProductDetailModel.CartEngraveModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NewCartItemModel implements Parcelable {
    public String id;
    public String sku;
    public String name;
    public String size;
    public String intl_size;
    public int qty;
    public int price;
    public String formatted_price;
    public int final_price;
    public String formatted_final_price;
    public int discount;
    public String formatted_discount;
    public String image;
    public boolean tah_available;
    public String shipping_date;
    public int max_qty_allowed;
    public boolean out_of_stock;
    public boolean product_status;
    public String product_url;
    public String product_note;
    public String product_note_tooltip;
    public String expected_delivery_date;
    public boolean enable_wishlist;
    public boolean is_in_wishlist;
    public boolean allow_shipping;
    public boolean engravable;
    public ArrayList<CartItemAvailableSizesModel> available_size;
    public CartEngraveModel[] engrave_info;
    public String product_category;
    public String product_type;
    public String material;
    public String metal;
    public String diamond_quality;
    public String purity;
    public String brand;
    public int shipping_lead_time;
    public boolean cod_available;
    public boolean online_available;
    /**
     * pd_redirect and pd_redirect_msg map to these camel-case fields; both are parcelled together,
     * right after online_available.
     */
    @SerializedName("pd_redirect")
    public boolean pdRedirect;
    @SerializedName("pd_redirect_msg")
    public String pdRedirectMsg;
    public String allow_shipping_message;
    public String valid_size;
    private String encircle_msg;
    /**
     * offerText and isRts are final with no initializer, so the parcel constructor is the only
     * Java code that assigns them; JSON values reach them through Gson's reflection.
     */
    @SerializedName("offer_text")
    private final String offerText;
    /**
     * cartTagsInfo is filled only from JSON key cart_tags_info; neither writeToParcel nor the
     * constructor touches it, so a parcelled copy has it null.
     */
    @SerializedName("cart_tags_info")
    private CartTagsInfo cartTagsInfo;
    /**
     * These offsets stay null unless the JSON supplies a value.
     */
    @SerializedName("tat_hours_diff")
    public Integer tatHoursDifference= null;
    @SerializedName("tat_days_diff")
    public Integer tatDaysDifference= null;
    /**
     * fdd is the JSON key for this date string.
     */
    @SerializedName("fdd")
    public String fastestDeliveryDate;
    @SerializedName("is_preferred")
    public boolean isPreferred;
    @SerializedName("preferred")
    public ArrayList<PreferredDateModel> preferredDatesList;

    @SerializedName("is_rts")
    private final int isRts;

    /**
     * Each read consumes the next parcel value, so this sequence mirrors writeToParcel exactly;
     * isRts, for example, sits between pdRedirectMsg and valid_size in both.
     */
    protected NewCartItemModel(Parcel in) {
        id = in.readString();
        sku = in.readString();
        name = in.readString();
        size = in.readString();
        intl_size = in.readString();
        qty = in.readInt();
        price = in.readInt();
        formatted_price = in.readString();
        final_price = in.readInt();
        formatted_final_price = in.readString();
        discount = in.readInt();
        formatted_discount = in.readString();
        image = in.readString();
        tah_available = in.readByte() != 0;
        shipping_date = in.readString();
        max_qty_allowed = in.readInt();
        out_of_stock = in.readByte() != 0;
        product_status = in.readByte() != 0;
        product_url = in.readString();
        product_note = in.readString();
        product_note_tooltip = in.readString();
        expected_delivery_date = in.readString();
        enable_wishlist = in.readByte() != 0;
        is_in_wishlist = in.readByte() != 0;
        allow_shipping = in.readByte() != 0;
        engravable = in.readByte() != 0;
        // createTypedArrayList and createTypedArray rebuild the size list and the engraving array
        // with their CREATORs; a list or array written as null comes back null.
        available_size = in.createTypedArrayList(CartItemAvailableSizesModel.CREATOR);
        engrave_info = in.createTypedArray(CartEngraveModel.CREATOR);
        product_category = in.readString();
        product_type = in.readString();
        material = in.readString();
        metal = in.readString();
        diamond_quality = in.readString();
        purity = in.readString();
        brand = in.readString();
        shipping_lead_time = in.readInt();
        cod_available = in.readByte() != 0;
        online_available = in.readByte() != 0;
        pdRedirect = in.readByte() != 0;
        pdRedirectMsg = in.readString();
        isRts = in.readInt();
        valid_size = in.readString();
        encircle_msg = in.readString();
        offerText = in.readString();
        // Read as plain ints and autoboxed, matching the two writeInt calls; see writeToParcel for
        // how null is encoded.
        tatHoursDifference = in.readInt();
        tatDaysDifference = in.readInt();
        fastestDeliveryDate = in.readString();
        isPreferred = in.readByte() != 0;
        preferredDatesList = in.createTypedArrayList(PreferredDateModel.CREATOR);
    }

    /**
     * Booleans become one byte each (1 or 0), and nested lists and arrays are written with their
     * counts, so the constructor can consume them in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(sku);
        dest.writeString(name);
        dest.writeString(size);
        dest.writeString(intl_size);
        dest.writeInt(qty);
        dest.writeInt(price);
        dest.writeString(formatted_price);
        dest.writeInt(final_price);
        dest.writeString(formatted_final_price);
        dest.writeInt(discount);
        dest.writeString(formatted_discount);
        dest.writeString(image);
        dest.writeByte((byte) (tah_available ? 1 : 0));
        dest.writeString(shipping_date);
        dest.writeInt(max_qty_allowed);
        dest.writeByte((byte) (out_of_stock ? 1 : 0));
        dest.writeByte((byte) (product_status ? 1 : 0));
        dest.writeString(product_url);
        dest.writeString(product_note);
        dest.writeString(product_note_tooltip);
        dest.writeString(expected_delivery_date);
        dest.writeByte((byte) (enable_wishlist ? 1 : 0));
        dest.writeByte((byte) (is_in_wishlist ? 1 : 0));
        dest.writeByte((byte) (allow_shipping ? 1 : 0));
        dest.writeByte((byte) (engravable ? 1 : 0));
        dest.writeTypedList(available_size);
        dest.writeTypedArray(engrave_info, 0);
        dest.writeString(product_category);
        dest.writeString(product_type);
        dest.writeString(material);
        dest.writeString(metal);
        dest.writeString(diamond_quality);
        dest.writeString(purity);
        dest.writeString(brand);
        dest.writeInt(shipping_lead_time);
        dest.writeByte((byte) (cod_available ? 1 : 0));
        dest.writeByte((byte) (online_available ? 1 : 0));
        dest.writeByte((byte) (pdRedirect ? 1 : 0));
        dest.writeString(pdRedirectMsg);
        dest.writeInt(isRts);
        dest.writeString(valid_size);
        dest.writeString(encircle_msg);
        dest.writeString(offerText);
        // same order as the constructor reads them: hours, then days
        dest.writeInt(tatHoursDifference == null ? -1 : tatHoursDifference);
        // A null offset is written as -1, so writeInt never unboxes null; for example, a null
        // tatDaysDifference goes out as -1 and the constructor restores it as Integer -1.
        dest.writeInt(tatDaysDifference == null ? -1 : tatDaysDifference);
        dest.writeString(fastestDeliveryDate);
        dest.writeByte((byte) (isPreferred ? 1 : 0));
        // A null preferredDatesList is written as count -1 and reads back null; otherwise each
        // PreferredDateModel is rebuilt through its CREATOR.
        dest.writeTypedList(preferredDatesList);
    }

    public CartTagsInfo getCartTagsInfo() {
        return cartTagsInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NewCartItemModel> CREATOR = new Creator<NewCartItemModel>() {
        @Override
        public NewCartItemModel createFromParcel(Parcel in) {
            return new NewCartItemModel(in);
        }

        @Override
        public NewCartItemModel[] newArray(int size) {
            return new NewCartItemModel[size];
        }
    };

    /**
     * Returns encircle_msg, which travels in the parcel right after valid_size.
     */
    public String getEncircleMsg() {
        return encircle_msg;
    }

    public String getOfferText() {
        return offerText;
    }

    /**
     * Returns the raw integer from JSON key is_rts or from the parcel; nothing here gives meaning
     * to particular values.
     */
    public int getIsRts() {
        return isRts;
    }
}
