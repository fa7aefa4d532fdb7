/*
 * Carries an order's address, cart info, pop-up info, footer sections, payment methods, amount
 * strings and encircle info so they can be passed between Android components in a Parcel.
 * writeToParcel flattens the fields, and CREATOR rebuilds an instance through the protected
 * constructor, which must read them back in exactly the same order.
 */
package com.symelix.android.Models.ReorderModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.symelix.android.Models.PaymentModel.PaymentSection;
import com.symelix.android.Models.cartModel.EncircleInfo;
import com.symelix.android.Models.cartModel.FooterSectionModel;
import com.symelix.android.mvvm.cart.payment.model.PopInfoModel;

import java.util.ArrayList;

public class ReorderReturnDataModel implements Parcelable {

    public ReorderAddressModel address;
    public ReorderCartInfoModel cart_info;
    /**
     * Unlike the other fields, both amount strings are private and are reached only through their
     * getters; either may be null.
     */
    private String formatted_amount_payable, amount_payable;
    public PopInfoModel pop_info;
    public ArrayList<FooterSectionModel> footer_sections;
    public ArrayList<PaymentSection> applicable_payment_methods;
    public EncircleInfo encircle_info;

    /**
     * Reads the same eight values, in the same order, that writeToParcel writes: three nested
     * models, two typed lists, the two amount strings, then the encircle info.
     */
    protected ReorderReturnDataModel(Parcel in) {
        address = in.readParcelable(ReorderAddressModel.class.getClassLoader());
        cart_info = in.readParcelable(ReorderCartInfoModel.class.getClassLoader());
        pop_info = in.readParcelable(PopInfoModel.class.getClassLoader());
        // createTypedArrayList returns null when writeTypedList was given a null list, so these
        // lists can be null after unparceling.
        footer_sections = in.createTypedArrayList(FooterSectionModel.CREATOR);
        applicable_payment_methods = in.createTypedArrayList(PaymentSection.CREATOR);
        formatted_amount_payable = in.readString();
        amount_payable = in.readString();
        encircle_info = in.readParcelable(EncircleInfo.class.getClassLoader());
    }

    public String getAmountPayable() {
        return amount_payable;
    }

    public EncircleInfo getEncircleInfo() {
        return encircle_info;
    }

    public String getFormattedAmountPayable() {
        return formatted_amount_payable;
    }

    public PopInfoModel getPopInfo() {
        return pop_info;
    }

    /**
     * Android looks up this static CREATOR to unparcel the class; newArray returns an array of
     * nulls to be filled by the caller.
     */
    public static final Creator<ReorderReturnDataModel> CREATOR = new Creator<ReorderReturnDataModel>() {
        @Override
        public ReorderReturnDataModel createFromParcel(Parcel in) {
            return new ReorderReturnDataModel(in);
        }

        @Override
        public ReorderReturnDataModel[] newArray(int size) {
            return new ReorderReturnDataModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the nested object's class name first, which lets readParcelable
        // rebuild it with the matching class loader; null fields come back as null.
        dest.writeParcelable(address, flags);
        dest.writeParcelable(cart_info, flags);
        dest.writeParcelable(pop_info, flags);
        // Adding or moving a write here without the same change in the constructor shifts every
        // later read and corrupts the rebuilt object.
        dest.writeTypedList(footer_sections);
        dest.writeTypedList(applicable_payment_methods);
        dest.writeString(formatted_amount_payable);
        dest.writeString(amount_payable);
        dest.writeParcelable(encircle_info, flags);
    }
}
