/*
 * Reasons list response with a Status, mapped by Gson and passed as a Parcelable; it is also
 * marked Serializable.
 */
package com.symelix.android.mvvm.myAccount.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.symelix.android.models.ClaimGiftModel.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GetReasons implements Serializable, Parcelable {

    @Expose
    @SerializedName("status")
    private Status status;
    /**
     * Gson leaves this null when reason_list is absent, while a Parcel always yields a list.
     */
    @Expose
    @SerializedName("reason_list")
    private ArrayList<Reason> reasonList = null;

    protected GetReasons(Parcel in) {
        status = (Status) in.readValue(Status.class.getClassLoader());
        // Always a new list: if writeToParcel wrote a null list, readList adds nothing and the
        // result is empty, not null.
        reasonList = new ArrayList<>();
        in.readList(reasonList, Reason.class.getClassLoader());
    }

    public static final Creator<GetReasons> CREATOR = new Creator<GetReasons>() {
        @Override
        public GetReasons createFromParcel(Parcel in) {
            return new GetReasons(in);
        }

        @Override
        public GetReasons[] newArray(int size) {
            return new GetReasons[size];
        }
    };

    /**
     * Used by Gson; leaves status and reasonList null.
     */
    public GetReasons() {}

    public ArrayList<Reason> getReasonList() {
        return reasonList;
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
        parcel.writeValue(status);
        // Written after status, matching the constructor's read order.
        parcel.writeList(reasonList);
    }
}
