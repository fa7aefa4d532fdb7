/*
 * Parcelable set of buy-now details: store availability and expected delivery as strings, plus
 * emi, cod and tah payment options. The three options travel through Java serialization, so
 * PaymentOptionModelInPD must be Serializable for the casts on read to succeed.
 */
package com.symelix.android.models.ProductDetailModel;

import android.os.Parcel;
import android.os.Parcelable;

public class BuyNowOptionsModel implements Parcelable {

    public String stores_available;
    public String expected_delivery_date;
    public PaymentOptionModelInPD emi;
    public PaymentOptionModelInPD cod;
    public PaymentOptionModelInPD tah;

    /**
     * Reads delivery date before stores, the reverse of declaration order, then emi, cod and tah.
     * writeToParcel uses the same order, so both must change together.
     */
    protected BuyNowOptionsModel(Parcel in) {
        expected_delivery_date = in.readString();
        stores_available = in.readString();
        // readSerializable returns a plain Serializable, which is cast back here; a null written
        // by writeToParcel comes back as null.
        emi = (PaymentOptionModelInPD) in.readSerializable();
        cod = (PaymentOptionModelInPD) in.readSerializable();
        tah = (PaymentOptionModelInPD) in.readSerializable();
    }

    public static final Creator<BuyNowOptionsModel> CREATOR = new Creator<BuyNowOptionsModel>() {
        @Override
        public BuyNowOptionsModel createFromParcel(Parcel in) {
            return new BuyNowOptionsModel(in);
        }

        @Override
        public BuyNowOptionsModel[] newArray(int size) {
            return new BuyNowOptionsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(expected_delivery_date);
        dest.writeString(stores_available);
        dest.writeSerializable(emi);
        dest.writeSerializable(cod);
        dest.writeSerializable(tah);
    }
}
