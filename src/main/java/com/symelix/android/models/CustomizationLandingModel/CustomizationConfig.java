package com.symelix.android.models.CustomizationLandingModel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds only product_config, which goes through writeValue and readValue, so a null one comes
 * back null. No accessors are defined here.
 */
public class CustomizationConfig implements Parcelable {
    private CustomizationProductConfig product_config;

    protected CustomizationConfig(Parcel in) {
        product_config = (CustomizationProductConfig) in.readValue(CustomizationProductConfig.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(product_config);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CustomizationConfig> CREATOR = new Creator<CustomizationConfig>() {
        @Override
        public CustomizationConfig createFromParcel(Parcel in) {
            return new CustomizationConfig(in);
        }

        @Override
        public CustomizationConfig[] newArray(int size) {
            return new CustomizationConfig[size];
        }
    };
}
