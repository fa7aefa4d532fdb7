/*
 * Holds a read-only snapshot of loyalty and credit details for the cart and lets it cross Android
 * component boundaries as a Parcelable. The private constructor fills every field from a Parcel,
 * writeToParcel writes them back in the same sequence, and CREATOR links the two for the platform.
 * Getters only return stored values, so nothing here validates or converts them.
 */
package com.symelix.android.Models.cartModel;

import android.os.Parcel;
import android.os.Parcelable;

public class EncircleInfo implements Parcelable {
    private boolean enabled;
    private boolean is_logged_in;
    private String customer_name;
    private String membership_no;
    private String mobile_number;
    /**
     * Point counts are kept as strings and returned unchanged, so any numeric parsing and handling
     * of null or non-numeric text falls to the caller.
     */
    private String redeemed_points;
    private String balance_points;
    private String encircle_logo;
    private String know_more_link;
    private String know_more_title;
    private String register_user;
    private String credit_info;
    private String current_tier;
    private String credit_points;
    private String know_more_mobile_title;
    private String encircle_save_msg;

    /**
     * Reads fields in exactly the sequence writeToParcel writes them; adding, removing or
     * reordering a field on one side only would shift every later value into the wrong field.
     */
    protected EncircleInfo(Parcel in) {
        // Each boolean travels as one byte, and any nonzero byte reads back as true; the writer
        // only emits 0 or 1.
        enabled = in.readByte() != 0;
        is_logged_in = in.readByte() != 0;
        customer_name = in.readString();
        membership_no = in.readString();
        mobile_number = in.readString();
        redeemed_points = in.readString();
        balance_points = in.readString();
        encircle_logo = in.readString();
        know_more_link = in.readString();
        know_more_title = in.readString();
        register_user = in.readString();
        credit_info = in.readString();
        current_tier = in.readString();
        credit_points = in.readString();
        know_more_mobile_title = in.readString();
        encircle_save_msg = in.readString();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isLoggedIn() {
        return is_logged_in;
    }

    public String getCustomerName() {
        return customer_name;
    }

    public String getMembershipNo() {
        return membership_no;
    }

    public String getMobileNumber() {
        return mobile_number;
    }

    public String getRedeemedPoints() {
        return redeemed_points;
    }

    public String getBalancePoints() {
        return balance_points;
    }

    public String getEncircleLogo() {
        return encircle_logo;
    }

    public String getCreditInfo() {
        return credit_info;
    }

    public String getCreditPoints() {
        return credit_points;
    }

    public String getKnowMoreMobileTitle() {
        return know_more_mobile_title;
    }

    public String getEncircleSaveMsg() {
        return encircle_save_msg;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order identical to the constructor's reads, starting with the two boolean
        // bytes and then the fourteen strings.
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeByte((byte) (is_logged_in ? 1 : 0));
        dest.writeString(customer_name);
        dest.writeString(membership_no);
        dest.writeString(mobile_number);
        dest.writeString(redeemed_points);
        dest.writeString(balance_points);
        dest.writeString(encircle_logo);
        dest.writeString(know_more_link);
        dest.writeString(know_more_title);
        dest.writeString(register_user);
        dest.writeString(credit_info);
        dest.writeString(current_tier);
        dest.writeString(credit_points);
        dest.writeString(know_more_mobile_title);
        dest.writeString(encircle_save_msg);
    }

    /**
     * Android calls createFromParcel to rebuild an instance and newArray to allocate an array of
     * the requested size, whose slots start out null.
     */
    public static final Creator<EncircleInfo> CREATOR = new Creator<EncircleInfo>() {
        @Override
        public EncircleInfo createFromParcel(Parcel in) {
            return new EncircleInfo(in);
        }

        @Override
        public EncircleInfo[] newArray(int size) {
            return new EncircleInfo[size];
        }
    };
}
