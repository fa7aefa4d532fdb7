/*
 * Represents one order: billing and shipping addresses, ordered items, available actions, and the
 * total, currency and creation time as strings. writeToParcel nests its children in two ways. Each
 * address is written with writeParcelable, which records its class name. Each list is written with
 * writeTypedList, which records no class name. The Parcel constructor reads every part back in the
 * same sequence, using each child's class loader or CREATOR.
 */
package com.symelix.android.models.MyOrdersModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class OrdersModel implements Parcelable {

    public BillingAddressModel billing_address;
    /**
     * Kept as text, so no arithmetic or rounding happens in this class.
     */
    public String grand_total;
    public String order_id;
    public String currency_symbol;
    public List<ProductOrderedModel> items;
    public ShippingAddressModel shipping_address;
    public String currency;
    public ArrayList<OrderActionModel> actions;
    public String currency_language;
    public String created_at;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name before the address contents. That is why the
        // reader passes BillingAddressModel's class loader. A null address is written as a null
        // marker and read back as null.
        dest.writeParcelable(this.billing_address, flags);
        dest.writeString(this.grand_total);
        dest.writeString(this.order_id);
        dest.writeString(this.currency_symbol);
        // A typed list stores only a count and the contents. The reader must supply
        // ProductOrderedModel.CREATOR, and OrderActionModel.CREATOR for actions.
        dest.writeTypedList(this.items);
        dest.writeParcelable(this.shipping_address, flags);
        dest.writeString(this.currency);
        dest.writeTypedList(this.actions);
        dest.writeString(this.currency_language);
        dest.writeString(this.created_at);
    }

    public OrdersModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order must match writeToParcel exactly. A new field has to go in at the same position
     * in both methods, or every read after it shifts.
     */
    protected OrdersModel(Parcel in) {
        this.billing_address = in.readParcelable(BillingAddressModel.class.getClassLoader());
        this.grand_total = in.readString();
        this.order_id = in.readString();
        this.currency_symbol = in.readString();
        this.items = in.createTypedArrayList(ProductOrderedModel.CREATOR);
        this.shipping_address = in.readParcelable(ShippingAddressModel.class.getClassLoader());
        this.currency = in.readString();
        this.actions = in.createTypedArrayList(OrderActionModel.CREATOR);
        this.currency_language = in.readString();
        this.created_at = in.readString();
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<OrdersModel> CREATOR = new Parcelable.Creator<OrdersModel>() {
        @Override
        public OrdersModel createFromParcel(Parcel source) {
            return new OrdersModel(source);
        }

        @Override
        public OrdersModel[] newArray(int size) {
            return new OrdersModel[size];
        }
    };
}
