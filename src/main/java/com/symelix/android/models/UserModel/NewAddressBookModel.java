/*
 * Holds an address-book response: the user's addresses, status, title options, general and cart
 * info, default countries, delivery modes and stores grouped by city. Gson maps the JSON key
 * delivery_modes to deliveryModes. The object can pass between Android components as a Parcelable:
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. indexOfCity and getCityNames look up the stores
 * list by city.
 */
package com.symelix.android.Models.UserModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.symelix.android.Models.cartModel.CartInfoModel;
import com.symelix.android.Models.cartModel.StatusModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class NewAddressBookModel implements Parcelable, Serializable {
    public NewAddressModel address;
    public StatusModel status;
    public ArrayList<String> name_title;
    public GeneralAddressModel general_address_info;
    public AddressCartInfo cart_info;
    public String billing_country_default;
    public String shipping_country_default;
    @SerializedName("delivery_modes")
    public ArrayList<DeliveryMode> deliveryModes;

    public ArrayList<StoreCity> stores;

    /**
     * The empty constructor leaves every field null, to be filled in afterwards.
     */
    public NewAddressBookModel(){

    }

    /**
     * Scans the stores in order and returns the position of the first group whose city matches
     * ignoring case, or -1 when none matches or stores is null. For example, cities [Pune, Delhi]
     * with "delhi" give 1.
     */
    public int indexOfCity(String city){
        if(this.stores!=null){
            for(int i=0;i<this.stores.size();i++){
                if(this.stores.get(i).getCity().equalsIgnoreCase(city)){
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Cities come back in the same order as stores, so a position in this list is also a valid
     * index into stores. Returns null, not an empty list, when stores is null.
     */
    public ArrayList<String> getCityNames(){
        if(this.stores!=null){
            ArrayList<String> cities = new ArrayList<>();
            for (StoreCity storeCity : this.stores){
                cities.add(storeCity.getCity());
            }
            return cities;
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(address, flags);
        dest.writeParcelable(status, flags);
        dest.writeStringList(name_title);
        dest.writeParcelable(general_address_info, flags);
        dest.writeParcelable(cart_info, flags);
        dest.writeString(billing_country_default);
        dest.writeString(shipping_country_default);
        // A presence byte comes before each nullable list, 0 for null and 1 for present, so the
        // reader can restore null instead of an empty list.
        if (deliveryModes == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(deliveryModes);
        }

        if (stores == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(stores);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must read every value in exactly the order writeToParcel wrote it. Adding, removing or
     * reordering a field on one side but not the other misaligns every later read.
     */
    protected NewAddressBookModel(Parcel in) {
        address = in.readParcelable(NewAddressModel.class.getClassLoader());
        status = in.readParcelable(StatusModel.class.getClassLoader());
        name_title = in.createStringArrayList();
        general_address_info = in.readParcelable(GeneralAddressModel.class.getClassLoader());
        cart_info = in.readParcelable(CartInfoModel.class.getClassLoader());
        billing_country_default = in.readString();
        shipping_country_default = in.readString();

        // Reads the presence byte written before the list; any value other than 1 leaves the field
        // null.
        byte tmpDeliveryModes = in.readByte();
        if (tmpDeliveryModes == 1) {
            deliveryModes = new ArrayList<DeliveryMode>();
            in.readList(deliveryModes, DeliveryMode.class.getClassLoader());
        } else {
            deliveryModes = null;
        }

        byte tmpStores = in.readByte();
        if (tmpStores == 1) {
            stores = new ArrayList<StoreCity>();
            in.readList(stores, StoreCity.class.getClassLoader());
        } else {
            stores = null;
        }
    }

    public static final Creator<NewAddressBookModel> CREATOR = new Creator<NewAddressBookModel>() {
        @Override
        public NewAddressBookModel createFromParcel(Parcel in) {
            return new NewAddressBookModel(in);
        }

        @Override
        public NewAddressBookModel[] newArray(int size) {
            return new NewAddressBookModel[size];
        }
    };
}
