/*
 * Carries a boolean result flag and up to three messages, filled from the annotated JSON keys by
 * Gson and passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same order: code, then message, then msg, then otherMessage. That
 * order differs from the field order.
 */
package com.symelix.android.models.ClaimGiftModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Status implements Parcelable, Serializable {

    @SerializedName("code")
    @Expose
    private final boolean code;
    @SerializedName("message")
    @Expose
    private final String message;
    @SerializedName("other_message")
    @Expose
    private final Object otherMessage;
    @SerializedName("msg")
    @Expose
    private final String msg;

    protected Status(Parcel in) {
        // The flag travels as one byte, 1 for true and 0 for false, matching the writeByte call in
        // writeToParcel.
        code = in.readByte() != 0;
        message = in.readString();
        msg = in.readString();
        // otherMessage goes through readValue and writeValue, which store a type tag, so a null or
        // any Parcel-supported value comes back as written.
        otherMessage = in.readValue(Object.class.getClassLoader());
    }

    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            return new Status(in);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (code ? 1 : 0));
        dest.writeString(message);
        dest.writeString(msg);
        dest.writeValue(otherMessage);
    }

    public String getMessage() {
        return message;
    }

    public String getMsg() {
        return msg;
    }

    public Object getOtherMessage() {
        return otherMessage;
    }

    public boolean getCode() {
        return code;
    }
}
