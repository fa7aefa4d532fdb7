/*
 * Groups an Applied record, lists of Coupon and Offer groups, and a Status, so the whole set can
 * be parsed from JSON and handed between components as one Parcelable. Nested objects go through
 * writeValue and readValue, which rely on each class's CREATOR. Lists go through writeList and
 * readList. The read order must match the write order.
 */
package com.symelix.android.models.Coupons;

import android.os.Parcel;
import android.os.Parcelable;

import com.symelix.android.models.ClaimGiftModel.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CartCouponModel implements Parcelable {

    @SerializedName("applied")
    @Expose
    public Applied applied = null;
    @SerializedName("coupons")
    @Expose
    public java.util.List<Coupon> coupons = null;
    @SerializedName("status")
    @Expose
    public Status status;
    @SerializedName("offers")
    @Expose
    public java.util.List<Offer> offers = null;

    protected CartCouponModel(Parcel in) {
        applied = (Applied) in.readValue(Applied.class.getClassLoader());
        // readList appends into the list it is given, so a fresh ArrayList is made first. A null
        // list written by writeList comes back here as an empty list, not null.
        coupons = new ArrayList<>();
        in.readList(coupons, Coupon.class.getClassLoader());
        status = (Status) in.readValue(Status.class.getClassLoader());
        offers = new ArrayList<>();
        in.readList(offers, Offer.class.getClassLoader());
    }

    public CartCouponModel() {
    }

    public static final Creator<CartCouponModel> CREATOR = new Creator<CartCouponModel>() {
        @Override
        public CartCouponModel createFromParcel(Parcel in) {
            return new CartCouponModel(in);
        }

        @Override
        public CartCouponModel[] newArray(int size) {
            return new CartCouponModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(applied);
        dest.writeList(coupons);
        dest.writeValue(status);
        dest.writeList(offers);
    }

}
