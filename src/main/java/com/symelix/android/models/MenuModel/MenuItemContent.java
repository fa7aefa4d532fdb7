/*
 * Holds a text string, a web URL and an image URL for a menu item and copies them through a
 * Parcel; MenuItemModel writes and reads it with writeValue and readValue.
 */
package com.symelix.android.models.MenuModel;

import android.os.Parcel;
import android.os.Parcelable;

public class MenuItemContent implements Parcelable {
    private final String text;
    private final String web_url;
    private final String image_url;

    /**
     * Reads in write order: text, web_url, image_url. Adding a field needs a matching read and
     * write at the same position.
     */
    protected MenuItemContent(Parcel in) {
        text = in.readString();
        web_url = in.readString();
        image_url = in.readString();
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeString(web_url);
        dest.writeString(image_url);
    }

    @Override public int describeContents() {return 0;}

    public static final Parcelable.Creator<MenuItemContent> CREATOR = new Parcelable.Creator<MenuItemContent>() {
        @Override public MenuItemContent createFromParcel(Parcel source) {return new MenuItemContent(source);}
        @Override public MenuItemContent[] newArray(int size) {return new MenuItemContent[size];}
    };

    public String getText() {
        return text;
    }

    public String getWebUrl() {
        return web_url;
    }
}
