/*
 * Holds one block of landing-page content (an image, a text model, a title, a list of content
 * items, a form and an action parameter) and flattens it into an Android Parcel and back.
 * writeToParcel and the Parcel constructor must walk the fields in the same order: image, text,
 * title, items, form, actionParam. CREATOR hands each Parcel to that constructor. Within this
 * class only the Parcel constructor assigns fields; the public no-argument constructor leaves
 * every field null.
 */
package com.symelix.android.models.LandingPageModel.EncircleLandingPage;

import android.os.Parcel;
import android.os.Parcelable;

import com.symelix.android.models.CollectionLandingModel.ImageModel;
import com.symelix.android.models.LandingPageModel.ContentItemModel;

import java.util.ArrayList;
import java.util.List;

public class ContentModel implements Parcelable {
    private ImageModel image;
    private TextModel text;
    private String title;
    private List<ContentItemModel> items;
    private FormModel form;
    private String actionParam;

    public ContentModel() {
    }

    @Override public int describeContents() {return 0;}
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.image);
        dest.writeValue(this.text);
        dest.writeString(this.title);
        // A marker byte precedes the list so the reader can tell a null list (0) from an empty one
        // (1 followed by a zero-length list); without it a null list could not be restored as
        // null.
        if (this.items == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.items);
        }
        dest.writeValue(this.form);
        dest.writeString(this.actionParam);
    }

    protected ContentModel(Parcel in) {
        this.image = (ImageModel) in.readValue(ImageModel.class.getClassLoader());
        this.text = (TextModel) in.readValue(TextModel.class.getClassLoader());
        this.title = in.readString();
        // Any byte other than 1 yields a null list, mirroring the marker written in writeToParcel.
        if (in.readByte() == 0x01) {
            this.items = new ArrayList<ContentItemModel>();
            in.readList(this.items, ContentItemModel.class.getClassLoader());
        } else {
            this.items = null;
        }
        this.form = (FormModel) in.readValue(FormModel.class.getClassLoader());
        this.actionParam = in.readString();
    }

    public static final Creator<ContentModel> CREATOR = new Creator<ContentModel>() {
        @Override public ContentModel createFromParcel(Parcel source) {return new ContentModel(source);}
        @Override public ContentModel[] newArray(int size) {return new ContentModel[size];}
    };

    public String getActionParam() {
        return actionParam;
    }

    public FormModel getForm() {
        return form;
    }

    public ImageModel getImage() {
        return image;
    }

    public List<ContentItemModel> getItems() {
        return items;
    }

    public TextModel getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }
}
