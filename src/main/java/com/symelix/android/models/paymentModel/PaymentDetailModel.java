/*
 * Carries what a payment hand-off to a gateway needs: identifiers, gateway and return URLs, a
 * message, a flag and a string map of form fields. These travel through the parcel in one fixed
 * sequence. requestDetails is the only field reached through a getter and setter, and it is never
 * written to the parcel.
 */
package com.symelix.android.Models.PaymentModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class PaymentDetailModel implements Parcelable {
    public String hash_id;
    public String payment_method;
    public String gateway_url;
    public String return_url;
    public boolean edd_change;
    public String message;
    /**
     * writeToParcel leaves this field out, so an instance rebuilt from a parcel has it null until
     * setRequestDetails is called again.
     */
    private PaymentRequestDetails requestDetails;
    public HashMap<String, String> payment_form_data;

    protected PaymentDetailModel(Parcel in) {
        hash_id = in.readString();
        payment_method = in.readString();
        gateway_url = in.readString();
        return_url = in.readString();
        edd_change = in.readByte() != 0;
        message = in.readString();
        // readValue returns the map that writeValue stored, or null when the field was null. The
        // cast is unchecked, so the keys and values are taken to be strings.
        payment_form_data = (HashMap<String, String>) in.readValue(HashMap.class.getClassLoader());
    }

    public static final Creator<PaymentDetailModel> CREATOR = new Creator<PaymentDetailModel>() {
        @Override
        public PaymentDetailModel createFromParcel(Parcel in) {
            return new PaymentDetailModel(in);
        }

        @Override
        public PaymentDetailModel[] newArray(int size) {
            return new PaymentDetailModel[size];
        }
    };

    public PaymentRequestDetails getRequestDetails() {
        return requestDetails;
    }

    public void setRequestDetails(PaymentRequestDetails requestDetails) {
        this.requestDetails = requestDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hash_id);
        dest.writeString(payment_method);
        dest.writeString(gateway_url);
        dest.writeString(return_url);
        dest.writeByte((byte) (edd_change ? 1 : 0));
        dest.writeString(message);
        // Must stay the last write, matching the last read in the constructor.
        dest.writeValue(payment_form_data);
    }

}
