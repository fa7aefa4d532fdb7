/*
 * Holds one detail section (id, heading, count and a list of components) and is parcelable so it
 * can travel inside ProductDetailModel's detail_sections. The parcel format is id, heading, count,
 * then the typed component list, in that order on both sides.
 */
package com.symelix.android.models.ProductDetailModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ProductDetails implements Parcelable {
    public ArrayList<ComponentListModel> component_list;
    public int count;
    public String id;
    public String heading;
    public ArrayList<ArrayList<String>> rows;

    protected ProductDetails(Parcel in) {
        id = in.readString();
        heading = in.readString();
        count = in.readInt();
        // createTypedArrayList rebuilds each element through ComponentListModel.CREATOR. It
        // returns null when writeTypedList was given a null list, so component_list may be null
        // after unparceling.
        component_list = in.createTypedArrayList(ComponentListModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(heading);
        dest.writeInt(count);
        dest.writeTypedList(component_list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProductDetails> CREATOR = new Creator<ProductDetails>() {
        @Override
        public ProductDetails createFromParcel(Parcel in) {
            return new ProductDetails(in);
        }

        @Override
        public ProductDetails[] newArray(int size) {
            return new ProductDetails[size];
        }
    };
}
