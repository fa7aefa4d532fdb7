/*
 * Holds a Boolean response_code flag and a status object read by Gson, and parcels both. They are
 * written and read in the same order, responseCode first and then status. Only status has a
 * getter, so responseCode is set only by Gson or by the parcel.
 */
package com.symelix.android.mvvm.myAccount.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MailInvoice implements Serializable, Parcelable {

    public final static Parcelable.Creator<MailInvoice> CREATOR = new Creator<MailInvoice>() {


        @SuppressWarnings({
                "unchecked"
        })
        public MailInvoice createFromParcel(Parcel in) {
            return new MailInvoice(in);
        }

        public MailInvoice[] newArray(int size) {
            return (new MailInvoice[size]);
        }

    };
    @SerializedName("response_code")
    @Expose
    private Boolean responseCode;
    @SerializedName("status")
    @Expose
    private com.symelix.android.models.ClaimGiftModel.Status status;

    /**
     * Reads responseCode and then status, matching writeToParcel. The Status class loader lets
     * readValue resolve that type.
     */
    protected MailInvoice(Parcel in) {
        this.responseCode = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.status = ((com.symelix.android.models.ClaimGiftModel.Status) in.readValue((com.symelix.android.models.ClaimGiftModel.Status.class.getClassLoader())));
    }

    public MailInvoice() {
    }

    public com.symelix.android.models.ClaimGiftModel.Status getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(responseCode);
        dest.writeValue(status);
    }

}
