/*
 * Holds a user profile: name, contact details, dates, pincode, a verified-mobile flag and nested
 * title and occupation models. It crosses component boundaries as a Parcelable, and the nested
 * models are written with writeParcelable so that each is rebuilt by its own CREATOR. Writing and
 * reading follow one sequence: seven strings, a flag byte, then title and occupation. This
 * sequence differs from the order in which the fields are declared.
 */
package com.symelix.android.models.ProductDetailModel;

import android.os.Parcel;
import android.os.Parcelable;

public class FetchProfileDetailModel implements Parcelable {

    public String name;
    public String mobile_number;
    public String email_id;
    public String birth_day;
    public String pincode;
    public TitleModel title;
    public String anniversary;
    public String spouse_birth_day;
    public boolean verified_mobile;
    public OccupationModel occupation;

    protected FetchProfileDetailModel(Parcel in) {
        name = in.readString();
        mobile_number = in.readString();
        email_id = in.readString();
        birth_day = in.readString();
        pincode = in.readString();
        anniversary = in.readString();
        spouse_birth_day = in.readString();
        // The flag travels as one byte. writeToParcel stores 1 for true and 0 for false, and any
        // nonzero byte reads back as true.
        verified_mobile = in.readByte() != 0;
        // readParcelable needs the nested type's class loader to find its CREATOR. A null that
        // writeParcelable wrote comes back as null.
        title = in.readParcelable(TitleModel.class.getClassLoader());
        occupation = in.readParcelable(OccupationModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(mobile_number);
        dest.writeString(email_id);
        dest.writeString(birth_day);
        dest.writeString(pincode);
        dest.writeString(anniversary);
        dest.writeString(spouse_birth_day);
        dest.writeByte((byte) (verified_mobile ? 1 : 0));
        dest.writeParcelable(title, flags);
        dest.writeParcelable(occupation, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FetchProfileDetailModel> CREATOR = new Creator<FetchProfileDetailModel>() {
        @Override
        public FetchProfileDetailModel createFromParcel(Parcel in) {
            return new FetchProfileDetailModel(in);
        }

        @Override
        public FetchProfileDetailModel[] newArray(int size) {
            return new FetchProfileDetailModel[size];
        }
    };
}
