/*
 * RequestInfo describes one kind of request for an item: a nullable status flag, a title, a
 * subtitle and a request type, all decoded from JSON. Quantity holds four of these, one each for
 * return, repair, exchange and cancel. isEnabled turns the nullable status into a plain boolean,
 * while getStatus exposes it raw.
 */
package com.symelix.android.mvvm.myAccount.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RequestInfo implements Serializable, Parcelable {

    /**
     * Boxed Boolean so an absent status key stays null and can be told apart from an explicit
     * false.
     */
    @Expose
    @SerializedName("status")
    private Boolean status;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("sub_title")
    private String subTitle;
    @Expose
    @SerializedName("request_type")
    private String requestType;

    /**
     * The order title, subTitle, status, requestType differs from the field declaration order but
     * matches writeToParcel, and the two must stay matched.
     */
    protected RequestInfo(Parcel in) {
        title = (String) in.readValue(String.class.getClassLoader());
        subTitle = (String) in.readValue(String.class.getClassLoader());
        // A null status survives the round trip, since writeValue tags it as null and readValue
        // returns null.
        status = (Boolean) in.readValue(Boolean.class.getClassLoader());
        requestType = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(title);
        dest.writeValue(subTitle);
        dest.writeValue(status);
        dest.writeValue(requestType);
    }

    public RequestInfo() {}

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RequestInfo> CREATOR = new Parcelable.Creator<RequestInfo>() {
        @Override
        public RequestInfo createFromParcel(Parcel in) {
            return new RequestInfo(in);
        }

        @Override
        public RequestInfo[] newArray(int size) {
            return new RequestInfo[size];
        }
    };

    public String getRequestType() {
        return requestType;
    }

    /**
     * This can return null. Unboxing it at the call site without a check throws a
     * NullPointerException.
     */
    // Whether the request can be raised for the item; a missing status counts as not.
    public boolean isEnabled() {
        // Example: status true gives true; status false or null gives false, with no unboxing
        // involved.
        return Boolean.TRUE.equals(status);
    }

    /**
     * Returns the raw Boolean, which is null when the JSON omitted status; isEnabled gives a plain
     * boolean instead.
     */
    public Boolean getStatus() {
        return status;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }
}
