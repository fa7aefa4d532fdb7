package com.symelix.android.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds a coupon's code, title and message and implements Parcelable. The public empty constructor
 * leaves all three fields null for callers to fill. The parcel constructor reads them back in the
 * order writeToParcel writes them: code, title, message.
 */
public class SurveyCouponModel implements Parcelable {

    public String coupon_code;
    public String coupon_title;
    public String coupon_message;

    public SurveyCouponModel() {

    }

    /**
     * This must stay in step with writeToParcel. Null strings round-trip as null, because
     * writeString and readString both carry null.
     */
    protected SurveyCouponModel(Parcel in) {
        coupon_code = in.readString();
        coupon_title = in.readString();
        coupon_message = in.readString();
    }

    public static final Creator<SurveyCouponModel> CREATOR = new Creator<SurveyCouponModel>() {
        @Override
        public SurveyCouponModel createFromParcel(Parcel in) {
            return new SurveyCouponModel(in);
        }

        @Override
        public SurveyCouponModel[] newArray(int size) {
            return new SurveyCouponModel[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(coupon_code);
        dest.writeString(coupon_title);
        dest.writeString(coupon_message);
    }
}
