/*
 * A titled group of entries with two call-to-action strings, a subtitle, a widget type and a
 * rewards total kept as a string. The Parcel constructor and writeToParcel share the order cta1,
 * list, subTitle, title, widgetType, cta2, rewards_total.
 */
package com.symelix.android.models.Coupons;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Offer implements Parcelable {

    @SerializedName("cta1")
    @Expose
    public String cta1;
    /**
     * java.util.List is written out in full because the simple name List means this package's
     * entry class.
     */
    @SerializedName("list")
    @Expose
    public java.util.List<List> list = null;
    @SerializedName("sub_title")
    @Expose
    public String subTitle;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("widget_type")
    @Expose
    public String widgetType;

    @SerializedName("cta2")
    @Expose
    public String cta2;
    @SerializedName("rewards_total")
    @Expose
    public String rewards_total;

    protected Offer(Parcel in) {
        cta1 = (String) in.readValue(String.class.getClassLoader());
        // readList appends into the list passed in, so a new ArrayList is made first. A null list
        // written by writeList reads back as empty.
        list = new ArrayList<>();
        in.readList(list, List.class.getClassLoader());
        subTitle = (String) in.readValue(String.class.getClassLoader());
        title = (String) in.readValue(String.class.getClassLoader());
        widgetType = (String) in.readValue(String.class.getClassLoader());
        cta2 = (String) in.readValue(String.class.getClassLoader());
        rewards_total = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Leaves every field null for direct filling.
     */
    public Offer() {
    }

    public static final Creator<Offer> CREATOR = new Creator<Offer>() {
        @Override
        public Offer createFromParcel(Parcel in) {
            return new Offer(in);
        }

        @Override
        public Offer[] newArray(int size) {
            return new Offer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(cta1);
        dest.writeList(list);
        dest.writeValue(subTitle);
        dest.writeValue(title);
        dest.writeValue(widgetType);
        dest.writeValue(cta2);
        dest.writeValue(rewards_total);
    }


}
