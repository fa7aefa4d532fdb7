/*
 * Holds a status object, the awb and reverseAwb values with their tracking links, and two lists of
 * forward and reverse status history entries, all filled by Gson from the named JSON keys.
 * writeToParcel and the Parcel constructor exchange the seven fields in one shared order. The two
 * lists travel through writeValue and readValue as generic lists, and their elements are rebuilt
 * with the matching class loaders.
 */
package com.symelix.android.mvvm.myAccount.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ItemQtyStatusHistory implements Serializable, Parcelable {

    /**
     * Android calls createFromParcel to reach the protected Parcel constructor, and newArray to
     * size arrays whose slots start null.
     */
    public final static Parcelable.Creator<ItemQtyStatusHistory> CREATOR = new Creator<ItemQtyStatusHistory>() {


        @SuppressWarnings({
                "unchecked"
        })
        public ItemQtyStatusHistory createFromParcel(Parcel in) {
            return new ItemQtyStatusHistory(in);
        }

        public ItemQtyStatusHistory[] newArray(int size) {
            return (new ItemQtyStatusHistory[size]);
        }

    };
    @SerializedName("status")
    @Expose
    private com.symelix.android.models.ClaimGiftModel.Status status;
    @SerializedName("awb")
    @Expose
    private String awb;
    @SerializedName("tracking_link")
    @Expose
    private String trackingLink;
    @SerializedName("reverse_awb")
    @Expose
    private String reverseAwb;
    @SerializedName("reverse_tracking_link")
    @Expose
    private String reverseTrackingLink;
    @SerializedName("reverse_status_history")
    @Expose
    private ArrayList<ReverseStatusHistory> reverseStatusHistory;
    @SerializedName("status_history")
    @Expose
    private ArrayList<StatusHistory> statusHistories;

    /**
     * Must read in the order writeToParcel writes: status, awb, trackingLink, reverseAwb,
     * reverseTrackingLink, reverseStatusHistory, statusHistories. Any change has to be made in
     * both places at the same position.
     */
    protected ItemQtyStatusHistory(Parcel in) {
        this.status = ((com.symelix.android.models.ClaimGiftModel.Status) in.readValue((com.symelix.android.models.ClaimGiftModel.Status.class.getClassLoader())));
        this.awb = ((String) in.readValue((String.class.getClassLoader())));
        this.trackingLink = ((String) in.readValue((String.class.getClassLoader())));
        this.reverseAwb = ((String) in.readValue((String.class.getClassLoader())));
        this.reverseTrackingLink = ((String) in.readValue((String.class.getClassLoader())));
        // writeValue stored the list as a list, so readValue returns a new ArrayList whose
        // elements are resolved with the ReverseStatusHistory loader. The generic cast is
        // unchecked at runtime.
        this.reverseStatusHistory = ((ArrayList<ReverseStatusHistory>) in.readValue((ReverseStatusHistory.class.getClassLoader())));
        // Same list round trip as the line above, resolved with the StatusHistory loader. A null
        // list comes back null.
        this.statusHistories = ((ArrayList<StatusHistory>) in.readValue((StatusHistory.class.getClassLoader())));
    }

    public ItemQtyStatusHistory() {
    }

    public String getAwb() {
        return awb;
    }

    public String getReverseAwb() {
        return reverseAwb;
    }

    public ArrayList<ReverseStatusHistory> getReverseStatusHistory() {
        return reverseStatusHistory;
    }

    public String getReverseTrackingLink() {
        return reverseTrackingLink;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public com.symelix.android.models.ClaimGiftModel.Status getStatus() {
        return status;
    }

    public ArrayList<StatusHistory> getStatusHistories() {
        return statusHistories;
    }

    public String getTrackingLink() {
        return trackingLink;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(status);
        dest.writeValue(awb);
        dest.writeValue(trackingLink);
        dest.writeValue(reverseAwb);
        dest.writeValue(reverseTrackingLink);
        // A null list is written as a null value and read back as null. A non-null list is written
        // as a list, which is why the constructor receives an ArrayList.
        dest.writeValue(reverseStatusHistory);
        dest.writeValue(statusHistories);
    }


}
