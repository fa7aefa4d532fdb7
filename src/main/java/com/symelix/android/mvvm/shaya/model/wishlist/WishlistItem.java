/*
 * A single wishlist product as delivered in JSON: ids, image and link strings, prices, stock and
 * shipping flags, sizes, a city list and display texts. Gson fills it through the public no-arg
 * constructor, and the class can travel as a Serializable or a Parcelable. writeToParcel and the
 * Parcel constructor cover all thirty fields in one order that differs from the declaration order;
 * for example, availableSize comes after buttonText. Every write uses writeValue or writeList, so
 * each value carries a type tag, and null strings, Object fields and lists all survive the round
 * trip.
 */
package com.symelix.android.mvvm.shaya.model.wishlist;

import android.os.Parcel;
import android.os.Parcelable;

import com.symelix.android.models.MyWishlistModel.AvailableSize;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("ALL")
public class WishlistItem implements Serializable, Parcelable {

    @SerializedName("wishlist_id")
    @Expose
    private int wishlistId;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    @SerializedName("image_alt")
    @Expose
    private String imageAlt;
    @SerializedName("entity_url")
    @Expose
    private String entityUrl;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("price_number")
    @Expose
    private int priceNumber;
    @SerializedName("out_of_stock")
    @Expose
    private int outOfStock;
    @SerializedName("product_status")
    @Expose
    private boolean productStatus;
    @SerializedName("brand")
    @Expose
    private String brand;
    @SerializedName("allow_shipping")
    @Expose
    private boolean allowShipping;
    /**
     * offerText, shortDescription, dyoUrl and collections are typed Object, so each holds whatever
     * Gson produced for the JSON value (a String, number, Boolean, map, list or null), and
     * writeValue must support that runtime type.
     */
    @SerializedName("offer_text")
    @Expose
    private Object offerText;
    @SerializedName("special_price_applicable")
    @Expose
    private boolean specialPriceApplicable;
    @SerializedName("special_price_number")
    @Expose
    private int specialPriceNumber;
    @SerializedName("special_price_to_display")
    @Expose
    private String specialPriceToDisplay;
    @SerializedName("remove_link")
    @Expose
    private String removeLink;
    @SerializedName("is_hometryon")
    @Expose
    private boolean isHometryon;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("sku")
    @Expose
    private String sku;
    /**
     * Sent with writeList and read back with readArrayList, which returns null when null was
     * written and otherwise a new ArrayList.
     */
    @SerializedName("available_size")
    @Expose
    private List<AvailableSize> availableSize = null;
    @SerializedName("short_description")
    @Expose
    private Object shortDescription;
    @SerializedName("metal_weight")
    @Expose
    private int metalWeight;
    @SerializedName("is_dyo")
    @Expose
    private boolean isDyo;
    @SerializedName("dyo_url")
    @Expose
    private Object dyoUrl;
    @SerializedName("jewellery_type")
    @Expose
    private String jewelleryType;
    @SerializedName("button_text")
    @Expose
    private String buttonText;
    @SerializedName("default_size")
    @Expose
    private String defaultSize;
    @SerializedName("share_text")
    @Expose
    private String shareText;
    @SerializedName("tah_cities")
    @Expose
    private List<String> tahCities = null;
    @SerializedName("collections")
    @Expose
    private Object collections;
    @SerializedName("product_type")
    @Expose
    private String productType;


    public static final Creator<WishlistItem> CREATOR = new Creator<WishlistItem>() {
        @Override
        public WishlistItem createFromParcel(Parcel in) {
            return new WishlistItem(in);
        }

        @Override
        public WishlistItem[] newArray(int size) {
            return new WishlistItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Values are matched only by position, so each line here has a twin at the same position
        // in the Parcel constructor; a new field must be added to both at the same spot.
        parcel.writeValue(wishlistId);
        parcel.writeValue(imageUrl);
        parcel.writeValue(imageAlt);
        parcel.writeValue(entityUrl);
        parcel.writeValue(price);
        // writeValue boxes primitive ints and booleans, so the reader gets Integer or Boolean
        // objects back.
        parcel.writeValue(priceNumber);
        parcel.writeValue(outOfStock);
        parcel.writeValue(productStatus);
        parcel.writeValue(brand);
        parcel.writeValue(allowShipping);
        parcel.writeValue(offerText);
        parcel.writeValue(specialPriceApplicable);
        parcel.writeValue(specialPriceNumber);
        parcel.writeValue(specialPriceToDisplay);
        parcel.writeValue(removeLink);
        parcel.writeValue(isHometryon);
        parcel.writeValue(name);
        parcel.writeValue(sku);
        parcel.writeValue(shortDescription);
        parcel.writeValue(metalWeight);
        parcel.writeValue(isDyo);
        parcel.writeValue(dyoUrl);
        parcel.writeValue(jewelleryType);
        parcel.writeValue(buttonText);
        // writeList writes the size and then each element, and a null list is written as a length
        // of -1.
        parcel.writeList(availableSize);
        parcel.writeValue(defaultSize);
        parcel.writeValue(shareText);
        parcel.writeList(tahCities);
        parcel.writeValue(collections);
        parcel.writeValue(productType);
    }

    protected WishlistItem(Parcel in) {
        // Each (int) or (boolean) cast unboxes the Integer or Boolean that readValue returns for
        // the matching boxed write.
        wishlistId = (int) in.readValue(int.class.getClassLoader());
        imageUrl = (String) in.readValue(String.class.getClassLoader());
        imageAlt = (String) in.readValue(String.class.getClassLoader());
        entityUrl = (String) in.readValue(String.class.getClassLoader());
        price = (String) in.readValue(String.class.getClassLoader());
        priceNumber = (int) in.readValue(int.class.getClassLoader());
        outOfStock = (int) in.readValue(int.class.getClassLoader());
        productStatus = (boolean) in.readValue(boolean.class.getClassLoader());
        brand = (String) in.readValue(String.class.getClassLoader());
        allowShipping = (boolean) in.readValue(boolean.class.getClassLoader());
        offerText = in.readValue(Object.class.getClassLoader());
        specialPriceApplicable = (boolean) in.readValue(boolean.class.getClassLoader());
        // The loader argument only matters for Parcelable or Serializable values; readValue
        // ignores it for strings and boxed numbers, so passing Object's loader here acts the same
        // as passing String's.
        specialPriceNumber = (int) in.readValue(Object.class.getClassLoader());
        specialPriceToDisplay = (String) in.readValue(Object.class.getClassLoader());
        removeLink = (String) in.readValue(String.class.getClassLoader());
        isHometryon = (boolean) in.readValue(boolean.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        sku = (String) in.readValue(String.class.getClassLoader());
        shortDescription = in.readValue(Object.class.getClassLoader());
        metalWeight = (int) in.readValue(int.class.getClassLoader());
        isDyo = (boolean) in.readValue(boolean.class.getClassLoader());
        dyoUrl = in.readValue(Object.class.getClassLoader());
        jewelleryType = (String) in.readValue(String.class.getClassLoader());
        buttonText = (String) in.readValue(String.class.getClassLoader());
        availableSize = in.readArrayList(Object.class.getClassLoader());
        defaultSize = (String) in.readValue(Object.class.getClassLoader());
        shareText = (String) in.readValue(String.class.getClassLoader());
        // tahCities round-trips the same way: null stays null, and otherwise it becomes a new list
        // of the written strings.
        tahCities = in.readArrayList(String.class.getClassLoader());
        collections = in.readValue(Object.class.getClassLoader());
        productType = (String) in.readValue(String.class.getClassLoader());
    }

    public WishlistItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
