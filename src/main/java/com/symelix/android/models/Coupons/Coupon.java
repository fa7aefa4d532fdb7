/*
 * A titled group of entries, with a subtitle and a widget type. It is parceled with the list
 * first, then subtitle, title and widget type, and read back in that same order.
 */
package com.symelix.android.models.Coupons;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Coupon implements Parcelable {

    /**
     * Elements are this package's List class; java.util.List is not imported here, which is why
     * Offer and CartCouponModel write java.util.List out in full.
     */
    @SerializedName("list")
    @Expose
    public ArrayList<List> list = null;
    @SerializedName("sub_title")
    @Expose
    public String subTitle;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("widget_type")
    @Expose
    public String widgetType;

    protected Coupon(Parcel in) {
        // A fresh list is needed because readList appends. The loader from List.class lets
        // readList find each element's CREATOR.
        list = new ArrayList<>();
        in.readList(list, List.class.getClassLoader());
        subTitle = (String) in.readValue(String.class.getClassLoader());
        title = (String) in.readValue(String.class.getClassLoader());
        widgetType = (String) in.readValue(String.class.getClassLoader());
    }

    public Coupon() {
    }

    public static final Creator<Coupon> CREATOR = new Creator<Coupon>() {
        @Override
        public Coupon createFromParcel(Parcel in) {
            return new Coupon(in);
        }

        @Override
        public Coupon[] newArray(int size) {
            return new Coupon[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(list);
        dest.writeValue(subTitle);
        dest.writeValue(title);
        dest.writeValue(widgetType);
    }

}
