/*
 * Groups one payment category: labels, a list of payment options, type, method, mode, an enabled
 * flag, messages, max_cards, and nested emi and cod objects. It is Parcelable and also declares
 * Serializable. The Parcel layout is title, a presence byte with the option list, two strings, the
 * enabled byte, three strings, an int, then the two nested values, and the writer and reader must
 * keep this order.
 */
package com.symelix.android.models.paymentModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class PaymentCategoryModel implements Parcelable, Serializable {
    public static final Creator<PaymentCategoryModel> CREATOR = new Creator<PaymentCategoryModel>() {
        @Override
        public PaymentCategoryModel createFromParcel(Parcel in) {
            return new PaymentCategoryModel(in);
        }

        @Override
        public PaymentCategoryModel[] newArray(int size) {
            return new PaymentCategoryModel[size];
        }
    };
    public String title;
    public ArrayList<PaymentOptionsModel> payment_options;
    public String payment_type;
    public String payment_method;
    public boolean enabled;
    public String message;
    public String note;
    public String mode;
    public int max_cards;
    public CreditCardEmi emi;
    public CodModel cod;

    protected PaymentCategoryModel(Parcel in) {
        title = in.readString();
        // A 0x01 marker means a list follows; for example, an empty list is written as 0x01 plus a
        // zero-length list and comes back empty, while null is written as 0x00 and comes back
        // null.
        if (in.readByte() == 0x01) {
            payment_options = new ArrayList<PaymentOptionsModel>();
            in.readList(payment_options, PaymentOptionsModel.class.getClassLoader());
        } else {
            payment_options = null;
        }
        payment_type = in.readString();
        payment_method = in.readString();
        enabled = in.readByte() != 0;
        message = in.readString();
        note = in.readString();
        mode = in.readString();
        max_cards = in.readInt();
        // readValue returns null where writeValue stored null, so a category written without emi
        // or cod is restored with those fields null.
        emi = (CreditCardEmi) in.readValue(CreditCardEmi.class.getClassLoader());
        cod = (CodModel) in.readValue(CodModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        if (payment_options == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(payment_options);
        }
        dest.writeString(payment_type);
        dest.writeString(payment_method);
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeString(message);
        dest.writeString(note);
        dest.writeString(mode);
        dest.writeInt(max_cards);
        dest.writeValue(emi);
        dest.writeValue(cod);
    }
}
