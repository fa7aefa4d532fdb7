/*
 * Reason holds an id and a text decoded from the JSON keys id and reason, and can be passed as a
 * Parcelable or Serializable value.
 */
package com.symelix.android.mvvm.myAccount.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Reason implements Serializable, Parcelable {
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("reason")
    private String reason;

    /**
     * Reads id then reason, the order writeToParcel writes them; id was written as a boxed
     * Integer, so the (int) cast unboxes it.
     */
    protected Reason(Parcel in) {
        id = (int) in.readValue(String.class.getClassLoader());
        reason = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(reason);
    }

    public Reason() {}

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Reason> CREATOR = new Parcelable.Creator<Reason>() {
        @Override
        public Reason createFromParcel(Parcel in) {
            return new Reason(in);
        }

        @Override
        public Reason[] newArray(int size) {
            return new Reason[size];
        }
    };

    /**
     * 0 when the JSON omits id, since the field is a primitive.
     */
    public int getId() {
        return id;
    }

    public String getReason() {
        return reason;
    }
}
