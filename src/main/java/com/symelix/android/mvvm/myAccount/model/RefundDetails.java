/*
 * RefundDetails wraps a single invoice note string from the JSON key invoice_note, and it can
 * travel inside a parent's parcel or through Java serialization.
 */
package com.symelix.android.mvvm.myAccount.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RefundDetails implements Serializable, Parcelable {

    @Expose
    @SerializedName("invoice_note")
    private String invoiceNote;

    /**
     * A null invoiceNote is written as a null-tagged value and read back as null, so the field
     * keeps its null.
     */
    protected RefundDetails(Parcel in) {
        invoiceNote = (String) in.readValue(String.class.getClassLoader());
    }

    public RefundDetails() {}

    public static final Creator<RefundDetails> CREATOR = new Creator<RefundDetails>() {
        @Override
        public RefundDetails createFromParcel(Parcel in) {
            return new RefundDetails(in);
        }

        @Override
        public RefundDetails[] newArray(int size) {
            return new RefundDetails[size];
        }
    };

    /**
     * Null when the JSON omitted invoice_note or the parcel held null.
     */
    public String getInvoiceNote() {
        return invoiceNote;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(invoiceNote);
    }
}
