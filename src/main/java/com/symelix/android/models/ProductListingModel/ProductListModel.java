/*
 * Carries one page of a product listing (products, filters, sort options, banners, prices,
 * currency data and optional store results) between Android components as a Parcel. The Parcel
 * constructor and writeToParcel must handle the same fields in the same order, because a Parcel is
 * read back by position and any mismatch shifts every later value. Nested models are parcelled
 * through their own CREATOR objects or class loaders, so each of those classes fixes its own slice
 * of the layout.
 */
package com.symelix.android.models.ProductListingModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.symelix.android.mvvm.tahlive.model.TahLivePopupInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class ProductListModel implements Parcelable, Serializable {

    private StoreListingModel store_listing;
    private String subcity;
    public int offset;
    public int next_inter_blocks_offset;
    public ArrayList<InterspersedBlockModel> interspersed_blocks;
    public String category;
    public BannersModel banners;
    public ArrayList<VisualFilterModel> visual_filters;
    public DeliveryDateModel delivery_date_availability;
    public String currency_symbol;
    /**
     * Starts as an empty list for objects built with the no-arg constructor; the Parcel
     * constructor replaces it with whatever createTypedArrayList returns, which is null when a
     * null list was written.
     */
    public ArrayList<FilterlistModel> filters = new ArrayList<>();
    public ArrayList<ProductItemModel> product_specific_data;
    public int products_count;
    public int products_total;
    public String currency;
    public String currency_language;
    public ArrayList<SortinglistModel> sort_options = new ArrayList<>();
    public PriceInfoModel price_info;
    /**
     * Not written to or read from the Parcel, so it is null on any object rebuilt by CREATOR.
     */
    public HashMap<String, ArrayList<String>> selected_filter;
    public String page_title;
    public Boolean tah_selected;
    public TahLivePopupInfo tah_live_popup_info;

    /**
     * Reads fields in exactly the order writeToParcel emits them, category first and
     * tah_live_popup_info last.
     */
    protected ProductListModel(Parcel in) {
        category = in.readString();
        banners = in.readParcelable(BannersModel.class.getClassLoader());
        delivery_date_availability = in.readParcelable(DeliveryDateModel.class.getClassLoader());
        currency_symbol = in.readString();
        filters = in.createTypedArrayList(FilterlistModel.CREATOR);
        product_specific_data = in.createTypedArrayList(ProductItemModel.CREATOR);
        products_count = in.readInt();
        products_total = in.readInt();
        currency = in.readString();
        currency_language = in.readString();
        sort_options = in.createTypedArrayList(SortinglistModel.CREATOR);
        page_title = in.readString();
        price_info = in.readParcelable(PriceInfoModel.class.getClassLoader());
        store_listing = in.readParcelable(StoreListingModel.class.getClassLoader());
        subcity = in.readString();
        offset = in.readInt();
        next_inter_blocks_offset = in.readInt();
        interspersed_blocks = in.createTypedArrayList(InterspersedBlockModel.CREATOR);
        visual_filters = in.createTypedArrayList(VisualFilterModel.CREATOR);
        byte tmpTah_selected = in.readByte();
        // Decodes the three-state byte: 0 gives null, 1 gives true and any other value gives
        // false, so a false written as 2 reads back as false.
        tah_selected = tmpTah_selected == 0 ? null : tmpTah_selected == 1;
        tah_live_popup_info = in.readParcelable(TahLivePopupInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(category);
        dest.writeParcelable(banners, flags);
        dest.writeParcelable(delivery_date_availability, flags);
        dest.writeString(currency_symbol);
        // writeTypedList stores a count followed by each element's own writeToParcel output, so
        // element classes must keep their read and write orders aligned too.
        dest.writeTypedList(filters);
        dest.writeTypedList(product_specific_data);
        dest.writeInt(products_count);
        dest.writeInt(products_total);
        dest.writeString(currency);
        dest.writeString(currency_language);
        dest.writeTypedList(sort_options);
        dest.writeString(page_title);
        dest.writeParcelable(price_info, flags);
        dest.writeParcelable(store_listing, flags);
        dest.writeString(subcity);
        dest.writeInt(offset);
        dest.writeInt(next_inter_blocks_offset);
        dest.writeTypedList(interspersed_blocks);
        dest.writeTypedList(visual_filters);
        // Encodes the nullable Boolean in one byte, null as 0, true as 1 and false as 2, which
        // keeps null distinct from false.
        dest.writeByte((byte) (tah_selected == null ? 0 : tah_selected ? 1 : 2));
        dest.writeParcelable(tah_live_popup_info, flags);
    }

    public static final Creator<ProductListModel> CREATOR = new Creator<ProductListModel>() {
        @Override
        public ProductListModel createFromParcel(Parcel in) {
            return new ProductListModel(in);
        }

        @Override
        public ProductListModel[] newArray(int size) {
            return new ProductListModel[size];
        }
    };

    public ProductListModel() {

    }

    public StoreListingModel getStoreListing() {
        return store_listing;
    }

    public String getSubcity() {
        return subcity;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
