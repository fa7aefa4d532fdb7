/*
 * Parcelable wrapper around one description string, written and read as a single string entry.
 */
package com.symelix.android.models.cartModel;

import android.os.Parcel;
import android.os.Parcelable;

public class EncircleTermsContent implements Parcelable {
    private String description;

    /**
     * Reached through CREATOR when EncircleTerms reads its list with this class's loader; the one
     * readString must mirror the one writeString below.
     */
    protected EncircleTermsContent(Parcel in) {
        description = in.readString();
    }

    public String getDescription() {
        return description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
    }

    public static final Creator<EncircleTermsContent> CREATOR = new Creator<EncircleTermsContent>() {
        @Override
        public EncircleTermsContent createFromParcel(Parcel in) {
            return new EncircleTermsContent(in);
        }

        @Override
        public EncircleTermsContent[] newArray(int size) {
            return new EncircleTermsContent[size];
        }
    };
}
