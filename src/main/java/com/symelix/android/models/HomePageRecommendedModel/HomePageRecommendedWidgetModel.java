/*
 * Holds a recommended-products widget: header and footer text, display and column counts, and a
 * product list. The class moves this data to and from an Android Parcel so the widget can pass
 * between components. writeToParcel and the Parcel constructor must handle the fields in the same
 * order, and CREATOR rebuilds instances from that stream.
 */
package com.symelix.android.models.HomePageRecommendedModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.symelix.android.models.NewHomePageModel.HomePageTrendingModel;

import java.util.ArrayList;

public class HomePageRecommendedWidgetModel implements Parcelable {

    /**
     * The no-argument constructor leaves all fields at their defaults: null strings and list, and
     * zero counts.
     */
    public HomePageRecommendedWidgetModel() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is written first, and the Parcel constructor reads it first using the element
        // type's CREATOR, so the two orders must stay matched.
        dest.writeTypedList(product);
        dest.writeInt(this.display_count);
        dest.writeInt(this.column_count);
        dest.writeString(this.header_text);
        dest.writeString(this.footer_text);
    }

    protected HomePageRecommendedWidgetModel(Parcel in) {
        product = in.createTypedArrayList(HomePageTrendingModel.CREATOR);
        this.display_count = in.readInt();
        this.column_count = in.readInt();
        this.header_text = in.readString();
        this.footer_text = in.readString();
    }

    public static final Creator<HomePageRecommendedWidgetModel> CREATOR = new Creator<HomePageRecommendedWidgetModel>() {
        @Override
        public HomePageRecommendedWidgetModel createFromParcel(Parcel source) {
            return new HomePageRecommendedWidgetModel(source);
        }

        @Override
        public HomePageRecommendedWidgetModel[] newArray(int size) {
            return new HomePageRecommendedWidgetModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String header_text;
    public ArrayList<HomePageTrendingModel> product;
    public int display_count;
    public int column_count;
    public String footer_text;

    public String getFooterText() {
        return footer_text;
    }

    public String getHeaderText() {
        return header_text;
    }

    public ArrayList<HomePageTrendingModel> getProduct() {
        return product;
    }
}
