/*
 * Describes one visual filter block: a title, a code, a list of VisualFilterOptions and two
 * positions, with setters so callers can reposition it after it is built. ProductListModel reads
 * its visual_filters through this class's CREATOR, which hides the base class's CREATOR, so the
 * list elements are VisualFilterModel objects.
 */
package com.symelix.android.models.ProductListingModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class VisualFilterModel extends ProductListBaseModel {

    private String title;
    private String code;
    private int position;
    private int localPosition;
    public ArrayList<VisualFilterOptions> options;

    /**
     * Does not call the base Parcel constructor, so the inherited display_type is neither read
     * here nor written in writeToParcel and stays null on the rebuilt object.
     */
    protected VisualFilterModel(Parcel in) {
        title = in.readString();
        code = in.readString();
        position = in.readInt();
        localPosition = in.readInt();
        // Each option is rebuilt by VisualFilterOptions.CREATOR in its own title, url, image,
        // position order.
        options = in.createTypedArrayList(VisualFilterOptions.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(code);
        dest.writeInt(position);
        dest.writeInt(localPosition);
        dest.writeTypedList(options);
    }

    public String getCode() {
        return code;
    }

    public int getLocalPosition() {
        return localPosition;
    }

    public ArrayList<VisualFilterOptions> getOptions() {
        return options;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VisualFilterModel> CREATOR = new Creator<VisualFilterModel>() {
        @Override
        public VisualFilterModel createFromParcel(Parcel in) {
            return new VisualFilterModel(in);
        }

        @Override
        public VisualFilterModel[] newArray(int size) {
            return new VisualFilterModel[size];
        }
    };

    public int getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void setLocalPosition(int localPosition) {
        this.localPosition = localPosition;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
