/*
 * Models one entry of a status timeline, filled by Gson from the JSON keys shown and passed
 * between components as a Parcelable or Serializable. The Parcel constructor reads the five
 * strings in the same order writeToParcel writes them, using type-tagged values so a null entry is
 * restored as null. The public no-argument constructor leaves every field null, and only three
 * fields have getters.
 */
package com.symelix.android.mvvm.myAccount.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StatusHistory implements Parcelable, Serializable {

    @SerializedName("status_date")
    @Expose
    private String statusDate;
    @SerializedName("past_status")
    @Expose
    private String pastStatus;
    @SerializedName("present_status")
    @Expose
    private String presentStatus;
    @SerializedName("short_status")
    @Expose
    private String shortStatus;
    @SerializedName("sub_text")
    @Expose
    private String subText;


    /**
     * The read order must mirror writeToParcel: statusDate, pastStatus, presentStatus,
     * shortStatus, then subText. Reordering either side hands each field a neighbour's value.
     */
    protected StatusHistory(Parcel parcel) {
        this.statusDate = (String) parcel.readValue(String.class.getClassLoader());
        this.pastStatus = (String) parcel.readValue(String.class.getClassLoader());
        this.presentStatus = (String) parcel.readValue(String.class.getClassLoader());
        this.shortStatus = (String) parcel.readValue(String.class.getClassLoader());
        this.subText = (String) parcel.readValue(String.class.getClassLoader());

    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.statusDate);
        dest.writeValue(this.pastStatus);
        dest.writeValue(this.presentStatus);
        dest.writeValue(this.shortStatus);
        dest.writeValue(this.subText);
    }

    /**
     * Android rebuilds the object from a Parcel only through a public static final field with
     * exactly this name.
     */
    public static final Parcelable.Creator<StatusHistory> CREATOR = new Parcelable.Creator<StatusHistory>() {

        @Override
        public StatusHistory createFromParcel(Parcel source) {
            return new StatusHistory(source);
        }

        @Override
        public StatusHistory[] newArray(int size) {
            return new StatusHistory[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Leaves all five fields null until Gson or a caller fills them.
     */
    public StatusHistory() {
    }


    public String getShortStatus() {
        return shortStatus;
    }

    public String getStatusDate() {
        return statusDate;
    }

    public String getSubText() {
        return subText;
    }
}
