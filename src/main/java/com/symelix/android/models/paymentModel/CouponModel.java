/*
 * Describes a coupon through title, sub_title, cta1, a value and a code string, plus the
 * show_button and is_xcl_greater flags, all final and filled from a Parcel. writeToParcel writes
 * the five strings and then the two flags as bytes, and the Parcel constructor reads them back in
 * that order.
 */
package com.symelix.android.models.paymentModel;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponModel implements Parcelable {
    public static final Creator<CouponModel> CREATOR = new Creator<CouponModel>() {
        @Override
        public CouponModel createFromParcel(Parcel in) {
            return new CouponModel(in);
        }

        @Override
        public CouponModel[] newArray(int size) {
            return new CouponModel[size];
        }
    };
    private final String title;
    private final String sub_title;
    private final String cta1;
    private final String coupon_value;
    private final String coupon_code;
    private final boolean show_button;

    private final boolean is_xcl_greater;

    protected CouponModel(Parcel in) {
        title = in.readString();
        sub_title = in.readString();
        cta1 = in.readString();
        coupon_value = in.readString();
        coupon_code = in.readString();
        // The two flags are separate bytes in a fixed order; reading them swapped would exchange
        // show_button and is_xcl_greater without raising any error.
        show_button = in.readByte() != 0;
        is_xcl_greater = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(sub_title);
        dest.writeString(cta1);
        dest.writeString(coupon_value);
        dest.writeString(coupon_code);
        dest.writeByte((byte) (show_button ? 1 : 0));
        dest.writeByte((byte) (is_xcl_greater ? 1 : 0));
    }
}
