/*
 * Invoice download result holding an invoice number, a link and a shared Status, mapped by Gson
 * and passed as a Parcelable.
 */
package com.symelix.android.mvvm.myAccount.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.symelix.android.models.ClaimGiftModel.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DownloadInvoice implements Serializable, Parcelable {

    @Expose
    @SerializedName("invoice_number")
    private String invoiceNumber;
    @Expose
    @SerializedName("invoice_link")
    private String invoiceLink;
    @Expose
    @SerializedName("status")
    private Status status;

    /**
     * Field order mirrors writeToParcel; swapping a string read with the status read on one side
     * makes a cast fail.
     */
    protected DownloadInvoice(Parcel in) {
        invoiceNumber = (String) in.readValue(String.class.getClassLoader());
        invoiceLink = (String) in.readValue(String.class.getClassLoader());
        // Status is decoded with its own class loader, which is needed when writeValue stored it
        // as a Parcelable or Serializable of an app class.
        status = (Status) in.readValue(Status.class.getClassLoader());
    }

    public static final Creator<DownloadInvoice> CREATOR = new Creator<DownloadInvoice>() {
        @Override
        public DownloadInvoice createFromParcel(Parcel in) {
            return new DownloadInvoice(in);
        }

        @Override
        public DownloadInvoice[] newArray(int size) {
            return new DownloadInvoice[size];
        }
    };

    /**
     * Public no-arg constructor that leaves every field null until Gson fills it.
     */
    public DownloadInvoice() {}

    public String getInvoiceLink() {
        return invoiceLink;
    }

    public Status getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(invoiceNumber);
        parcel.writeValue(invoiceLink);
        parcel.writeValue(status);
    }
}
