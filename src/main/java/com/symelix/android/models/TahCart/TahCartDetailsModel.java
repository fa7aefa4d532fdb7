/*
 * Holds the details behind a TAH cart popup: the products, a date and time, customer info, whether
 * the flow can proceed, selectable date slots, two product limits and a subcity. Gson fills it
 * from JSON keys, with date and time bound by their own field names. Both lists are parceled
 * behind a presence byte, so null and empty lists stay distinct after a round trip.
 */
package com.symelix.android.models.TahCart;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TahCartDetailsModel implements Parcelable {

    @SerializedName("products")
    private final List<TahProduct> tahProductList;
    private final String date;
    private final String time;
    @SerializedName("customer_info")
    private final TahCustomerInfoModel customer_info;
    @SerializedName("can_proceed")
    private final boolean canProceed;
    @SerializedName("tah_time_slots")
    private final List<TahDateOption> tahTimeSlots;
    @SerializedName("maximum_products_online")
    private final int maximumProductsOnline;
    @SerializedName("maximum_products_admin")
    private final int maximumProductsAdmin;
    @SerializedName("subcity")
    private final String subcity;

    /**
     * Mirrors writeToParcel: a 0x01 byte means a list follows and is read into a new ArrayList,
     * while any other byte leaves the field null. For example, an empty product list writes 0x01
     * then an empty list and reads back as an empty ArrayList, while a null list writes only 0x00
     * and reads back as null.
     */
    protected TahCartDetailsModel(Parcel in) {
        if (in.readByte() == 0x01) {
            tahProductList = new ArrayList<TahProduct>();
            in.readList(tahProductList, TahProduct.class.getClassLoader());
        } else {
            tahProductList = null;
        }
        this.date = in.readString();
        this.time = in.readString();
        this.customer_info = (TahCustomerInfoModel) in.readValue(TahCustomerInfoModel.class.getClassLoader());
        // Any nonzero byte reads as true, matching the 0x01 written for true.
        this.canProceed = in.readByte() != 0;
        if (in.readByte() == 0x01) {
            tahTimeSlots = new ArrayList<TahDateOption>();
            in.readList(tahTimeSlots, TahDateOption.class.getClassLoader());
        } else {
            tahTimeSlots = null;
        }
        this.maximumProductsOnline = in.readInt();
        this.maximumProductsAdmin = in.readInt();
        this.subcity = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (tahProductList == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(tahProductList);
        }
        dest.writeString(date);
        dest.writeString(time);
        dest.writeValue(customer_info);
        dest.writeByte((byte) (canProceed ? 0x01 : 0x00));
        if (tahTimeSlots == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(tahTimeSlots);
        }
        dest.writeInt(maximumProductsOnline);
        dest.writeInt(maximumProductsAdmin);
        dest.writeString(subcity);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TahCartDetailsModel> CREATOR = new Creator<TahCartDetailsModel>() {
        @Override
        public TahCartDetailsModel createFromParcel(Parcel in) {
            return new TahCartDetailsModel(in);
        }

        @Override
        public TahCartDetailsModel[] newArray(int size) {
            return new TahCartDetailsModel[size];
        }
    };

    public TahCustomerInfoModel getCustomerInfo() {
        return customer_info;
    }

    public String getSubcity() {
        return subcity;
    }

    /**
     * Returns the stored list itself, which may be null, so a caller's changes show up in this
     * model.
     */
    public List<TahProduct> getTahProductList() {
        return tahProductList;
    }
}
