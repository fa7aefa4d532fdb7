/*
 * Parcelable top-level page model: the list of landing-page widgets plus two upload limits, a
 * count and a float size. writeToParcel writes a presence byte and the list, then the int, then
 * the float. The Parcel constructor reads in that exact order, so reordering either side shifts
 * every later read.
 */
package com.symelix.android.models.CustomizationLandingModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CustomizationLandingPageModel implements Parcelable {
    private ArrayList<CustomizationLandingPageItem> customization_landing_items;
    private int max_upload_count;
    private float max_upload_size;


    protected CustomizationLandingPageModel(Parcel in) {
        // 0x01 means the list was written; any other byte makes the field null. The elements are
        // Serializable rather than Parcelable, so readList rebuilds each widget through Java
        // deserialization of its whole object graph.
        if (in.readByte() == 0x01) {
            customization_landing_items = new ArrayList<CustomizationLandingPageItem>();
            in.readList(customization_landing_items, CustomizationLandingPageItem.class.getClassLoader());
        } else {
            customization_landing_items = null;
        }
        // The two primitives carry no presence byte and are read raw, the int first and then the
        // float.
        max_upload_count = in.readInt();
        max_upload_size = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (customization_landing_items == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(customization_landing_items);
        }
        dest.writeInt(max_upload_count);
        dest.writeFloat(max_upload_size);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CustomizationLandingPageModel> CREATOR = new Creator<CustomizationLandingPageModel>() {
        @Override
        public CustomizationLandingPageModel createFromParcel(Parcel in) {
            return new CustomizationLandingPageModel(in);
        }

        @Override
        public CustomizationLandingPageModel[] newArray(int size) {
            return new CustomizationLandingPageModel[size];
        }
    };

    public ArrayList<CustomizationLandingPageItem> getCustomizationLandingItems() {
        return customization_landing_items;
    }

    public int getMaxUploadCount() {
        return max_upload_count;
    }

    public float getMaxUploadSize() {
        return max_upload_size;
    }
}
