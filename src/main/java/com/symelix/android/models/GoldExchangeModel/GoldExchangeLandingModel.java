/*
 * Parcelable gold-exchange landing widget that combines top items, how-it-works steps, store
 * entries, a table and a contents section. Each of the three lists is written behind a one-byte
 * presence flag. The table and the contents then go through writeValue, which tags each value with
 * its kind so readValue can rebuild a Serializable table and a Parcelable contents section. The
 * constructor reads this same sequence in the same order, so both methods must change together.
 */
package com.symelix.android.models.GoldExchangeModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.symelix.android.Utils.AppUtils;
import com.symelix.android.models.StoreLocatorModel.StoreMapModel;

import java.util.ArrayList;

public class GoldExchangeLandingModel implements Parcelable {

    public String widget_type;
    public String widget_title;
    public String widget_title1;
    public ArrayList<GoldExchangeTopItemModel> top_items;
    public ArrayList<GoldExchangeHowItWorksModel> how_it_works;
    public GoldExchangeTableListModel table_list;
    public ArrayList<StoreMapModel> store_list;
    public GoldExchangeContentsModel contents;

    protected GoldExchangeLandingModel(Parcel in) {
        // An exception thrown while reading is logged through AppUtils, passing on only its
        // message in a new Exception, and the object is still returned. Fields read before the
        // failure keep their values, and the rest stay null.
        try {
            widget_type = in.readString();
            widget_title = in.readString();
            widget_title1 = in.readString();
            // A flag other than 0x01 leaves the list null; writeToParcel writes 0x00 for a null
            // list, so a null list comes back as null.
            if (in.readByte() == 0x01) {
                top_items = new ArrayList<>();
                in.readList(top_items, GoldExchangeTopItemModel.class.getClassLoader());
            }
            if (in.readByte() == 0x01) {
                how_it_works = new ArrayList<>();
                in.readList(how_it_works, GoldExchangeHowItWorksModel.class.getClassLoader());
            }
            if (in.readByte() == 0x01) {
                store_list = new ArrayList<>();
                in.readList(store_list, StoreMapModel.class.getClassLoader());
            }
            // readValue gives back null when null was written, so these casts let a null through.
            table_list = (GoldExchangeTableListModel) in.readValue(GoldExchangeTableListModel.class.getClassLoader());
            contents = (GoldExchangeContentsModel) in.readValue(GoldExchangeContentsModel.class.getClassLoader());
        }catch (Exception e){
            AppUtils.logException(new Exception(e.getMessage()));
        }
    }

    public static final Creator<GoldExchangeLandingModel> CREATOR = new Creator<GoldExchangeLandingModel>() {
        @Override
        public GoldExchangeLandingModel createFromParcel(Parcel in) {
            return new GoldExchangeLandingModel(in);
        }

        @Override
        public GoldExchangeLandingModel[] newArray(int size) {
            return new GoldExchangeLandingModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(widget_type);
        dest.writeString(widget_title);
        dest.writeString(widget_title1);
        // Each list element goes through Parcel.writeValue, so it must be a kind that method
        // accepts, such as Serializable or Parcelable.
        if (top_items == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(top_items);
        }
        if (how_it_works == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(how_it_works);
        }
        if (store_list == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(store_list);
        }
        dest.writeValue(table_list);
        dest.writeValue(contents);
    }
}
