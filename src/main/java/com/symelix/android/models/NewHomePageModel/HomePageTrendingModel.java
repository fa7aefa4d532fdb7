/*
 * Describes one trending product (name, int prices and their formatted strings, sku, image and a
 * list of extra info lines) and is Parcelable for passing between components. The string list is
 * declared before the formatted prices but written last, so the constructor reads it last as well;
 * order in the parcel, not in the field list, is what must match.
 */
package com.symelix.android.models.NewHomePageModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HomePageTrendingModel implements Parcelable{
    public String name;
    public int price;
    public int final_price;
    public ArrayList<String> additional_info;
    public String formatted_price;
    public String formatted_final_price;
    public String sku;
    public String image;

    public static final Creator<HomePageTrendingModel> CREATOR = new Creator<HomePageTrendingModel>() {
        @Override
        public HomePageTrendingModel createFromParcel(Parcel in) {
            return new HomePageTrendingModel(in);
        }

        @Override
        public HomePageTrendingModel[] newArray(int size) {
            return new HomePageTrendingModel[size];
        }
    };

    protected HomePageTrendingModel(Parcel in) {
        name = in.readString();
        price = in.readInt();
        final_price = in.readInt();
        formatted_price = in.readString();
        formatted_final_price = in.readString();
        sku = in.readString();
        image = in.readString();
        // createStringArrayList pairs with writeStringList, and a null list written as null comes
        // back as null, not as an empty list.
        additional_info = in.createStringArrayList();
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is name, price, final_price, formatted_price, formatted_final_price, sku, image,
     * additional_info; the constructor must follow it exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(price);
        dest.writeInt(final_price);
        dest.writeString(formatted_price);
        dest.writeString(formatted_final_price);
        dest.writeString(sku);
        dest.writeString(image);
        dest.writeStringList(additional_info);
    }
}
