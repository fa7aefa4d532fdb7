/*
 * Holds the text of a content block (title, normal and content strings) together with a bullet
 * flag, a gravity string and a bullet-sub-content flag, and copies them through a Parcel. The
 * three strings and has_bullet are final and set only by the Parcel constructor. text_gravity and
 * is_bullet_sub_content are not final, but this class has no setter for them.
 */
package com.symelix.android.models.LandingPageModel.EncircleLandingPage;

import android.os.Parcel;
import android.os.Parcelable;

public class TextModel implements Parcelable {
    private final String text_title;
    private final String text_normal;
    private final String text_content;
    private final boolean has_bullet;
    private String text_gravity;
    private boolean is_bullet_sub_content;

    /**
     * Reads the three strings, the flag, the gravity and the sub-content flag, in the order writeToParcel writes them.
     */
    protected TextModel(Parcel in) {
        this.text_title = in.readString();
        this.text_normal = in.readString();
        this.text_content = in.readString();
        this.has_bullet = in.readByte() != 0;
        this.text_gravity = in.readString();
        this.is_bullet_sub_content = in.readByte() != 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text_title);
        dest.writeString(this.text_normal);
        dest.writeString(this.text_content);
        // Booleans are stored as one byte each, 1 for true and 0 for false. The constructor reads
        // any non-zero byte as true, so a written 1 comes back as true and a 0 as false.
        dest.writeByte(this.has_bullet ? (byte) 1 : (byte) 0);
        dest.writeString(this.text_gravity);
        dest.writeByte(this.is_bullet_sub_content ? (byte) 1 : (byte) 0);
    }

    @Override public int describeContents() {return 0;}

    public static final Parcelable.Creator<TextModel> CREATOR = new Parcelable.Creator<TextModel>() {
        @Override public TextModel createFromParcel(Parcel source) {return new TextModel(source);}
        @Override public TextModel[] newArray(int size) {return new TextModel[size];}
    };

    public String getTextContent() {
        return text_content;
    }

    public String getTextGravity() {
        return text_gravity;
    }

    public String getTextNormal() {
        return text_normal;
    }

    public String getTextTitle() {
        return text_title;
    }

    public boolean hasBullet() {
        return has_bullet;
    }

    public boolean isBulletSubContent() {
        return is_bullet_sub_content;
    }
}
