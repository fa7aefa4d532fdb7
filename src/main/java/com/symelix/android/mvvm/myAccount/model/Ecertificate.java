/*
 * Electronic certificate record with a stock code, certificate number, PDF file name, presigned
 * URL and Status, mapped by Gson and passed as a Parcelable. Getters expose only the file name,
 * the URL and the status.
 */
package com.symelix.android.mvvm.myAccount.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.symelix.android.models.ClaimGiftModel.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Ecertificate implements Serializable, Parcelable {

    @Expose
    @SerializedName("stock_code")
    private String stockCode;
    @Expose
    @SerializedName("certificate_num")
    private String certificateNumber;
    @Expose
    @SerializedName("pdf_filename")
    private String pdfFileName;
    @Expose
    @SerializedName("presigned_url")
    private String presignedUrl;
    @Expose
    @SerializedName("status")
    private Status status;

    /**
     * Five reads in writeToParcel's order; each readValue decodes the type tag written before its
     * value.
     */
    protected Ecertificate(Parcel in) {
        stockCode = (String) in.readValue(String.class.getClassLoader());
        certificateNumber = (String) in.readValue(String.class.getClassLoader());
        pdfFileName = (String) in.readValue(String.class.getClassLoader());
        presignedUrl = (String) in.readValue(String.class.getClassLoader());
        // Uses Status's own class loader so an app-defined Status can be rebuilt.
        status = (Status) in.readValue(Status.class.getClassLoader());
    }

    /**
     * Rebuilds instances from a Parcel for the framework; newArray only allocates nulls.
     */
    public static final Creator<Ecertificate> CREATOR = new Creator<Ecertificate>() {
        @Override
        public Ecertificate createFromParcel(Parcel in) {
            return new Ecertificate(in);
        }

        @Override
        public Ecertificate[] newArray(int size) {
            return new Ecertificate[size];
        }
    };

    /**
     * Leaves all five fields null; Gson or a Parcel must supply them, since there are no setters.
     */
    public Ecertificate() {}

    public String getPdfFileName() {
        return pdfFileName;
    }

    public String getPresignedUrl() {
        return presignedUrl;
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
        // Order here must stay in step with the protected constructor.
        parcel.writeValue(stockCode);
        parcel.writeValue(certificateNumber);
        parcel.writeValue(pdfFileName);
        parcel.writeValue(presignedUrl);
        parcel.writeValue(status);
    }
}
