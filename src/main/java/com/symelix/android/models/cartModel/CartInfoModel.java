/*
 * Bundles a cart response, made up of detailed cart info, a status, footer sections, a reward
 * widget and the cart id, and parcels it. The fields use four different Parcel calls:
 * readParcelable, createTypedArrayList, readValue and readString. Each read must match its write
 * in writeToParcel in both kind and position.
 */
package com.symelix.android.models.cartModel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CartInfoModel implements Parcelable {
    public DetailedCartInfo cart_info;
    public StatusModel status;
    public ArrayList<FooterSectionModel> footer_sections;
    public RewardWidgetModel widget_info;

    /**
     * Gson fills this field from the JSON key cart_id even though the Java name is cartId.
     */
    @SerializedName("cart_id")
    public String cartId;

    protected CartInfoModel(Parcel in) {
        cart_info = in.readParcelable(DetailedCartInfo.class.getClassLoader());
        status = in.readParcelable(StatusModel.class.getClassLoader());
        footer_sections = in.createTypedArrayList(FooterSectionModel.CREATOR);
        // readValue pairs with writeValue, which stores a type tag first and throws for a type
        // Parcel cannot handle. RewardWidgetModel must therefore stay parcelable or serializable.
        widget_info = (RewardWidgetModel) in.readValue(RewardWidgetModel.class.getClassLoader());
        cartId = in.readString();
    }

    public static final Creator<CartInfoModel> CREATOR = new Creator<CartInfoModel>() {
        @Override
        public CartInfoModel createFromParcel(Parcel in) {
            return new CartInfoModel(in);
        }

        @Override
        public CartInfoModel[] newArray(int size) {
            return new CartInfoModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeParcelable(cart_info, flags);
        dest.writeParcelable(status, flags);
        dest.writeTypedList(footer_sections);
        dest.writeValue(widget_info);
        dest.writeString(cartId);
    }
}
