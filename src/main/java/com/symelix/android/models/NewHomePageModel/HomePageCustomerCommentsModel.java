/*
 * Holds a customer testimonial (name, comment, image, plus a rating and a feedback title) and is
 * Parcelable so it can pass between Android components. The three strings are written in
 * writeToParcel and read back in the protected constructor in the same order, name then comment
 * then image. Adding a parceled field means adding it to both methods at the same position, or
 * every later value shifts.
 */
package com.symelix.android.models.NewHomePageModel;

import android.os.Parcel;
import android.os.Parcelable;

public class HomePageCustomerCommentsModel implements Parcelable {
    public String customer_name;
    public String customer_comment;
    public String customer_image;

    private float rating;
    private String feedback_title;

    public static final Creator<HomePageCustomerCommentsModel> CREATOR = new Creator<HomePageCustomerCommentsModel>() {
        @Override
        public HomePageCustomerCommentsModel createFromParcel(Parcel in) {
            return new HomePageCustomerCommentsModel(in);
        }

        @Override
        public HomePageCustomerCommentsModel[] newArray(int size) {
            return new HomePageCustomerCommentsModel[size];
        }
    };

    /**
     * CREATOR calls this constructor; its reads must mirror writeToParcel exactly.
     */
    protected HomePageCustomerCommentsModel(Parcel in) {
        customer_name = in.readString();
        customer_comment = in.readString();
        customer_image = in.readString();
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(customer_name);
        dest.writeString(customer_comment);
        dest.writeString(customer_image);
    }
}
