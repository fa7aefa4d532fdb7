package com.symelix.android.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Wraps one nested status object and sends it through a Parcel by delegating to that object's own
 * Parcelable code, using writeParcelable and readParcelable.
 */
public class MyOffersStatusModel implements Parcelable {

    public static final Parcelable.Creator<MyOffersStatusModel> CREATOR = new Creator<MyOffersStatusModel>() {
        @Override
        public MyOffersStatusModel createFromParcel(Parcel source) {
            return new MyOffersStatusModel(source);
        }

        @Override
        public MyOffersStatusModel[] newArray(int size) {
            return new MyOffersStatusModel[size];
        }
    };
    public com.symelix.android.models.ClaimGiftModel.Status status;

    protected MyOffersStatusModel(Parcel source) {
        // readParcelable reads the class name that writeParcelable stored, looks that class up
        // with the supplied class loader and rebuilds the object, which is then assigned to
        // status.
        status = source.readParcelable(com.symelix.android.models.GiftCardModel.Validity.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null status is written as a null marker, which readParcelable turns back into null.
        dest.writeParcelable(status, flags);
    }

}
