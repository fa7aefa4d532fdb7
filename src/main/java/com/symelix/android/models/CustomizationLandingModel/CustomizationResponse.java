/*
 * Parcelable wrapper for a response in two parts: a CustomizationConfig and the landing-page model
 * held in doc. Both are written with writeValue and read with readValue in the same order, config
 * first, so either one may be null after a round trip.
 */
package com.symelix.android.models.CustomizationLandingModel;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomizationResponse implements Parcelable {
    private CustomizationConfig config;
    private CustomizationLandingPageModel doc;

    protected CustomizationResponse(Parcel in) {
        config = (CustomizationConfig) in.readValue(CustomizationConfig.class.getClassLoader());
        doc = (CustomizationLandingPageModel) in.readValue(CustomizationLandingPageModel.class.getClassLoader());
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(config);
        dest.writeValue(doc);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CustomizationResponse> CREATOR = new Creator<CustomizationResponse>() {
        @Override
        public CustomizationResponse createFromParcel(Parcel in) {
            return new CustomizationResponse(in);
        }

        @Override
        public CustomizationResponse[] newArray(int size) {
            return new CustomizationResponse[size];
        }
    };

    /**
     * Only doc has a getter; config is carried through parcelling but is not exposed here.
     */
    public CustomizationLandingPageModel getDoc() {
        return doc;
    }
}
