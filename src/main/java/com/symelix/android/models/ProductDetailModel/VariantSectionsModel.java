/*
 * Groups a heading, a selected value and a list of options for one customize section, and parcels
 * them. The option list is written between the two strings, so the reader takes heading, then the
 * list, then selected.
 */
package com.symelix.android.models.ProductDetailModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class VariantSectionsModel implements Parcelable{

    public String heading;
    public String selected;
    /**
     * Options are parcelled through VariantSectionsOptionsModel.CREATOR; an empty list round-trips
     * as empty and a null list as null.
     */
    public ArrayList<VariantSectionsOptionsModel> options;


    /**
     * This is the only declared constructor, so code in other packages gets instances through
     * CREATOR or a subclass.
     */
    protected VariantSectionsModel(Parcel in) {
        this.heading = in.readString();
        this.options = in.createTypedArrayList(VariantSectionsOptionsModel.CREATOR);
        this.selected = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.heading);
        dest.writeTypedList(this.options);
        dest.writeString(this.selected);
    }

    public static final Creator<VariantSectionsModel> CREATOR = new Creator<VariantSectionsModel>() {
        @Override
        public VariantSectionsModel createFromParcel(Parcel source) {
            return new VariantSectionsModel(source);
        }

        @Override
        public VariantSectionsModel[] newArray(int size) {
            return new VariantSectionsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
