/*
 * Represents one ordered item. It holds price, size, status, quantity, ship-by date, name and sku
 * as strings, plus a progress list of OrderStatusModel steps. It is parcelled field by field in a
 * fixed order, and the progress list is rebuilt through OrderStatusModel.CREATOR.
 */
package com.symelix.android.models.MyOrdersModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProductOrderedModel implements Parcelable {

    public String price;
    public String size;
    public String status;
    public String item_id;
    public String image;
    /**
     * A string, like price, so this class never parses it as a number.
     */
    public String qty;
    public List<OrderStatusModel> progress;
    public String ships_by_date;
    public String name;
    public String sku;

    /**
     * The progress list sits in the middle of the layout. The strings written after it can only be
     * read back correctly if the list's count and entries are consumed exactly as written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.price);
        dest.writeString(this.size);
        dest.writeString(this.status);
        dest.writeString(this.item_id);
        dest.writeString(this.image);
        dest.writeString(this.qty);
        dest.writeTypedList(this.progress);
        dest.writeString(this.ships_by_date);
        dest.writeString(this.name);
        dest.writeString(this.sku);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<ProductOrderedModel> CREATOR = new Parcelable.Creator<ProductOrderedModel>() {
        @Override
        public ProductOrderedModel createFromParcel(Parcel source) {
            return new ProductOrderedModel(source);
        }

        @Override
        public ProductOrderedModel[] newArray(int size) {
            return new ProductOrderedModel[size];
        }
    };

    /**
     * Reads in writeToParcel's order. A mismatch in the progress read would shift ships_by_date,
     * name and sku into the wrong fields.
     */
    protected ProductOrderedModel(Parcel in) {
        this.price = in.readString();
        this.size = in.readString();
        this.status = in.readString();
        this.item_id = in.readString();
        this.image = in.readString();
        this.qty = in.readString();
        this.progress = in.createTypedArrayList(OrderStatusModel.CREATOR);
        this.ships_by_date = in.readString();
        this.name = in.readString();
        this.sku = in.readString();
    }
}
