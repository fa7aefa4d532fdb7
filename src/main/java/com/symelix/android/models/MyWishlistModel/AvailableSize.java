/*
 * Describes one purchasable size. It holds the size label, integer price and final price with
 * their formatted strings, metal weight and a sku-with-size code. The @SerializedName annotations
 * map each field to a JSON key for Gson, and @Expose marks it for serialization. The class is also
 * Serializable. Unlike the other models, its Parcel form uses writeValue and readValue, which
 * store a type tag with every value.
 */
package com.symelix.android.models.MyWishlistModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AvailableSize implements Parcelable, Serializable {

    @SerializedName("size")
    @Expose
    private String size;
    @SerializedName("price")
    @Expose
    private int price;
    @SerializedName("formatted_price")
    @Expose
    private String formattedPrice;
    @SerializedName("final_price")
    @Expose
    private int finalPrice;
    @SerializedName("formatted_final_price")
    @Expose
    private String formattedFinalPrice;
    @SerializedName("metal_weight")
    @Expose
    private String metalWeight;
    @SerializedName("sku_with_size")
    @Expose
    private String skuWithSize;
    /**
     * Used by WishListItem to rebuild its available_sizes list from a Parcel.
     */
    public final static Parcelable.Creator<AvailableSize> CREATOR = new Creator<AvailableSize>() {


        public AvailableSize createFromParcel(Parcel in) {
            return new AvailableSize(in);
        }

        public AvailableSize[] newArray(int size) {
            return (new AvailableSize[size]);
        }

    };

    /**
     * readValue returns the boxed Integer that writeValue stored for price and finalPrice, and the
     * int cast unboxes it. The read order must follow writeToParcel exactly.
     */
    protected AvailableSize(Parcel in) {
        this.size = ((String) in.readValue((String.class.getClassLoader())));
        this.price = ((int) in.readValue((int.class.getClassLoader())));
        this.formattedPrice = ((String) in.readValue((String.class.getClassLoader())));
        this.finalPrice = ((int) in.readValue((int.class.getClassLoader())));
        this.formattedFinalPrice = ((String) in.readValue((String.class.getClassLoader())));
        this.metalWeight = ((String) in.readValue((String.class.getClassLoader())));
        this.skuWithSize = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * Leaves every string null and both prices zero.
     */
    public AvailableSize() {
    }

    /**
     * writeValue autoboxes price and finalPrice to Integer and writes a type tag before each
     * value. Strings are tagged too, so each read in the constructor gets back the type written
     * here.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(size);
        dest.writeValue(price);
        dest.writeValue(formattedPrice);
        dest.writeValue(finalPrice);
        dest.writeValue(formattedFinalPrice);
        dest.writeValue(metalWeight);
        dest.writeValue(skuWithSize);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
