/*
 * Holds a content block and makes it Parcelable: three titles, an image reference with its height
 * and width, a text model, and a table made of rows of cells. Each field is written and read in a
 * fixed order, and only the text and table have getters.
 */
package com.symelix.android.models.LandingPageModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.symelix.android.models.LandingPageModel.EncircleLandingPage.TableItemModel;
import com.symelix.android.models.LandingPageModel.EncircleLandingPage.TextModel;

import java.util.List;

public class ContentItemModel implements Parcelable {
    private String title;
    private String title1;
    private String title2;
    private String image;
    /**
     * Because this field is final, the Parcel constructor is the only place in this class that
     * assigns it.
     */
    private final TextModel text;
    private int image_height;
    private int image_width;
    private List<List<TableItemModel>> table;

    /**
     * Order must mirror writeToParcel: four strings, height, width, text, then table.
     */
    protected ContentItemModel(Parcel in) {
        title = in.readString();
        title1 = in.readString();
        title2 = in.readString();
        image = in.readString();
        image_height = in.readInt();
        image_width = in.readInt();
        // readValue reads the type tag that writeValue stored, so TextModel's class loader is
        // passed in to rebuild the object. A null that writeValue wrote comes back as null.
        text = (TextModel) in.readValue(TextModel.class.getClassLoader());
        //noinspection unchecked
        table = (List<List<TableItemModel>>) in.readValue(TableItemModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(title1);
        dest.writeString(title2);
        dest.writeString(image);
        dest.writeInt(image_height);
        dest.writeInt(image_width);
        dest.writeValue(text);
        dest.writeValue(table);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ContentItemModel> CREATOR = new Creator<ContentItemModel>() {
        @Override
        public ContentItemModel createFromParcel(Parcel in) {
            return new ContentItemModel(in);
        }

        @Override
        public ContentItemModel[] newArray(int size) {
            return new ContentItemModel[size];
        }
    };

    public TextModel getText() {
        return text;
    }

    public List<List<TableItemModel>> getTable() {
        return table;
    }

}
