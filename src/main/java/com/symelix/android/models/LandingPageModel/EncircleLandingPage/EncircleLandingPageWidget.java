/*
 * Describes one landing-page widget: a type string fixed at construction, plus an optional title,
 * image and description, two lists of ContentModel blocks, a list of step items and a table held
 * as a list of TableItemModel lists. Nested ContentModel, ItemModel and TableItemModel values
 * travel through the Parcel by their own Parcelable code, reached from writeValue and writeList.
 * Each list is preceded by a presence byte, so a null list survives the round trip as distinct
 * from an empty one. The getters return the stored lists themselves, so a caller that changes one
 * changes the widget.
 */
package com.symelix.android.models.LandingPageModel.EncircleLandingPage;

import android.os.Parcel;
import android.os.Parcelable;

import com.symelix.android.models.CollectionLandingModel.ImageModel;
import com.symelix.android.models.LandingPageModel.ItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Landing-page widget written to a Parcel in a fixed order: widget type, title, image, content,
 * sub-content, steps, description, table. The Parcel constructor reads them back in that same order, so
 * any change must be made in both places.
 */
public class EncircleLandingPageWidget implements Parcelable {
    /**
     * Set once by either constructor and never changed; the public constructor sets only this
     * field and leaves the rest null.
     */
    private final String widget_type;
    private String title;
    private ImageModel image;
    private ArrayList<ContentModel> content;
    private ArrayList<ContentModel> sub_content;
    private ArrayList<ItemModel> steps;
    private String description;
    private List<List<TableItemModel>> table;

    public EncircleLandingPageWidget(String widget_type) {
        this.widget_type = widget_type;
    }

    @Override public int describeContents() {return 0;}
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.widget_type);
        dest.writeString(this.title);
        dest.writeValue(this.image);
        // Each of the four list fields follows the same pattern: byte 0 for null, or byte 1
        // followed by the list. The constructor checks for 1 in the same sequence, so the markers
        // and lists must stay interleaved in exactly this order.
        if (this.content == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.content);
        }
        if (this.sub_content == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.sub_content);
        }
        if (this.steps == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.steps);
        }
        dest.writeString(this.description);
        if (this.table == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.table);
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. A change in order on only
     * one side makes every later read take the wrong bytes, so later fields are misread.
     */
    protected EncircleLandingPageWidget(Parcel in) {
        this.widget_type = in.readString();
        this.title = in.readString();
        this.image = (ImageModel) in.readValue(ImageModel.class.getClassLoader());
        if (in.readByte() == 0x01) {
            this.content = new ArrayList<ContentModel>();
            in.readList(this.content, ContentModel.class.getClassLoader());
        } else {
            this.content = null;
        }
        if (in.readByte() == 0x01) {
            this.sub_content = new ArrayList<ContentModel>();
            in.readList(this.sub_content, ContentModel.class.getClassLoader());
        } else {
            this.sub_content = null;
        }
        if (in.readByte() == 0x01) {
            this.steps = new ArrayList<ItemModel>();
            in.readList(this.steps, ItemModel.class.getClassLoader());
        } else {
            this.steps = null;
        }
        this.description = in.readString();
        if (in.readByte() == 0x01) {
            // The outer list is created here, and readList fills it with whatever the Parcel
            // holds, loading classes through TableItemModel's class loader.
            this.table = new ArrayList<List<TableItemModel>>();
            in.readList(this.table, TableItemModel.class.getClassLoader());
        } else {
            this.table = null;
        }
    }

    public static final Parcelable.Creator<EncircleLandingPageWidget> CREATOR = new Parcelable.Creator<EncircleLandingPageWidget>() {
        @Override public EncircleLandingPageWidget createFromParcel(Parcel source) {return new EncircleLandingPageWidget(source);}
        @Override public EncircleLandingPageWidget[] newArray(int size) {return new EncircleLandingPageWidget[size];}
    };

    public ArrayList<ContentModel> getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }

    public ImageModel getImage() {
        return image;
    }

    public ArrayList<ItemModel> getSteps() {
        return steps;
    }

    public ArrayList<ContentModel> getSubContent() {
        return sub_content;
    }

    public List<List<TableItemModel>> getTable() {
        return table;
    }

    public String getTitle() {
        return title;
    }

    public String getWidgetType() {
        return widget_type;
    }
}
