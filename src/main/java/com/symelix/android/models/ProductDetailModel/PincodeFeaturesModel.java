/*
 * Collects what is known for a delivery pincode: delivery date strings, city, state and subcity,
 * the cod_available, tah_available, emi_available and store_available flags, two status objects, a
 * list of feature items and a list of stock locations. It is passed between components as a
 * Parcelable. writeToParcel and the Parcel constructor walk the fields in one fixed sequence, so a
 * change on one side has to be mirrored on the other. Location and availability fields are private
 * and read through getters, while the rest are public.
 */
package com.symelix.android.models.ProductDetailModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.symelix.android.models.ClaimGiftModel.Status;
import com.symelix.android.models.StoreLocatorModel.StoreMapModel;
import com.symelix.android.models.TryAtHomeModel.TAHStatus;

import java.util.ArrayList;

public class PincodeFeaturesModel implements Parcelable {

    public String expected_delivery_date;
    public Status status;
    public String edd;
    public String shipping_day;
    public String edd_change_msg;
    private boolean cod_available;
    private boolean tah_available;
    private boolean emi_available;
    private String state;
    private String city;
    private boolean store_available;
    public String subcity;
    public TAHStatus tah_status;

    public ArrayList<PincodeFeaturesItemModel> pincode_mobile_features;
    public ArrayList<StoreMapModel> stock_locations_mobile;
    public String fast_delivery_timer;

    /**
     * The read order must match writeToParcel: three strings, tah_status, the two flagged lists,
     * then subcity, city, state, fast_delivery_timer, the four availability flags, status and
     * edd_change_msg.
     */
    protected PincodeFeaturesModel(Parcel in) {
        expected_delivery_date = in.readString();
        edd = in.readString();
        shipping_day = in.readString();
        // readValue returns whatever type writeValue recorded, and the cast then narrows it; a
        // null written by writeValue reads back as null.
        tah_status = (TAHStatus) in.readValue(TAHStatus.class.getClassLoader());

        // A marker byte comes before each list. 0x01 means a list follows and 0x00 means the field
        // was null. An empty list is written as 0x01 plus zero items, so it reads back as an empty
        // list, not as null.
        if (in.readByte() == 0x01) {
            pincode_mobile_features = new ArrayList<PincodeFeaturesItemModel>();
            // readList fills the new list, loading each element's class through the
            // PincodeFeaturesItemModel class loader.
            in.readList(pincode_mobile_features, PincodeFeaturesItemModel.class.getClassLoader());
        } else {
            pincode_mobile_features = null;
        }
        // The same marker scheme applies here. For example, null features and two stock locations
        // are written as 0x00, then 0x01 followed by the two entries.
        if (in.readByte() == 0x01) {
            stock_locations_mobile = new ArrayList<StoreMapModel>();
            in.readList(stock_locations_mobile, StoreMapModel.class.getClassLoader());
        } else {
            stock_locations_mobile = null;
        }
        subcity = in.readString();
        city = in.readString();
        state = in.readString();
        fast_delivery_timer = in.readString();
        // Each flag takes one byte, and only 0x00 reads as false.
        cod_available = in.readByte() != 0x00;
        tah_available = in.readByte() != 0x00;
        emi_available = in.readByte() != 0x00;
        store_available = in.readByte() != 0x00;
        status = (Status) in.readValue(Status.class.getClassLoader());
        edd_change_msg = in.readString();

    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(expected_delivery_date);
        dest.writeString(edd);
        dest.writeString(shipping_day);
        dest.writeValue(tah_status);

        // This check writes the marker that the constructor tests, so a null list costs one byte
        // and never reaches writeList.
        if (pincode_mobile_features == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(pincode_mobile_features);
        }
        if (stock_locations_mobile == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(stock_locations_mobile);
        }
        dest.writeString(subcity);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(fast_delivery_timer);
        // Flags are written in the order the constructor reads them: cod, tah, emi, then store.
        dest.writeByte((byte) (cod_available ? 0x01 : 0x00));
        dest.writeByte((byte) (tah_available ? 0x01 : 0x00));
        dest.writeByte((byte) (emi_available ? 0x01 : 0x00));
        dest.writeByte((byte) (store_available ? 0x01 : 0x00));
        dest.writeValue(status);
        dest.writeString(edd_change_msg);
    }

    /**
     * city, state and the availability flags are private, so these getters are how other classes
     * read them.
     */
    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public boolean isCodAvailable() {
        return cod_available;
    }

    public boolean isEmiAvailable() {
        return emi_available;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PincodeFeaturesModel> CREATOR = new Creator<PincodeFeaturesModel>() {
        @Override
        public PincodeFeaturesModel createFromParcel(Parcel in) {
            return new PincodeFeaturesModel(in);
        }

        @Override
        public PincodeFeaturesModel[] newArray(int size) {
            return new PincodeFeaturesModel[size];
        }
    };

    /**
     * store_available is private, so this getter is the only way code outside the class reads the
     * store flag.
     */
    public boolean isStoreAvailable() {
        return store_available;
    }
}
