/*
 * Holds one selectable option: an id, two titles, images for its selected and unselected states,
 * an enabled flag and intl_options. Lists of these are parcelled inside VariantSectionsModel and
 * are also held in VariantDataModel.next_options. The constructor and writeToParcel use one fixed
 * field order.
 */
package com.symelix.android.models.ProductDetailModel;

import android.os.Parcel;
import android.os.Parcelable;

public class VariantSectionsOptionsModel implements Parcelable{

    /**
     * Stored in the parcel as one byte between id and title_1.
     */
    public boolean enabled;
    public String selected_image;
    public String unselected_image;
    public String id;
    public String title_1;
    public String title_2;
    public String intl_options;


    /**
     * Order is selected_image, unselected_image, id, the enabled byte, title_1, title_2 and
     * intl_options, matching writeToParcel.
     */
    protected VariantSectionsOptionsModel(Parcel in) {
        this.selected_image = in.readString();
        this.unselected_image = in.readString();
        this.id = in.readString();
        this.enabled = in.readByte() != 0;
        this.title_1 = in.readString();
        this.title_2 = in.readString();
        this.intl_options = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.selected_image);
        dest.writeString(this.unselected_image);
        dest.writeString(this.id);
        // true becomes 1 and false 0; the reader treats any non-zero byte as true.
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.title_1);
        dest.writeString(this.title_2);
        dest.writeString(this.intl_options);
    }

    public static final Creator<VariantSectionsOptionsModel> CREATOR = new Creator<VariantSectionsOptionsModel>() {
        @Override
        public VariantSectionsOptionsModel createFromParcel(Parcel source) {
            return new VariantSectionsOptionsModel(source);
        }

        @Override
        public VariantSectionsOptionsModel[] newArray(int size) {
            return new VariantSectionsOptionsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
