/*
 * Describes one side-menu entry: its title, page type, image, default page, screen title, a string
 * parameter map, an item title, an optional list of menu categories and optional content, and
 * copies them through a Parcel. Fields go into the Parcel in the order they are declared, with the
 * nested content written last through writeValue. The category list is preceded by a presence byte
 * so that null and empty lists stay distinct.
 */
package com.symelix.android.models.MenuModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MenuItemModel implements Parcelable {
    public String title;
    public String page_type;
    public String image;
    /**
     * default is a Java keyword, so Gson's SerializedName maps the JSON key "default" onto this
     * field.
     */
    @SerializedName("default") public String default_page;
    public String screen_title;
    public HashMap<String, String> params;
    private final String item_title;
    private final List<MenuCategory> menu_categories;
    private final MenuItemContent content;

    protected MenuItemModel(Parcel in) {
        this.title = in.readString();
        this.page_type = in.readString();
        this.image = in.readString();
        this.default_page = in.readString();
        this.screen_title = in.readString();
        // readValue returns an untyped object, so the raw HashMap cast is needed; a null map
        // written through writeValue comes back as null.
        this.params = (HashMap) in.readValue(HashMap.class.getClassLoader());
        this.item_title = in.readString();
        // Byte 1 means a list follows; any other byte restores null, matching the marker written
        // in writeToParcel.
        if (in.readByte() == 0x01) {
            menu_categories = new ArrayList<MenuCategory>();
            in.readList(this.menu_categories, MenuCategory.class.getClassLoader());
        } else {
            menu_categories = null;
        }
        this.content = (MenuItemContent) in.readValue(MenuItemContent.class.getClassLoader());
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.page_type);
        dest.writeString(this.image);
        dest.writeString(this.default_page);
        dest.writeString(this.screen_title);
        dest.writeValue(this.params);
        dest.writeString(this.item_title);
        if (this.menu_categories == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.menu_categories);
        }
        dest.writeValue(this.content);
    }

    @Override public int describeContents() {return 0;}

    public static final Parcelable.Creator<MenuItemModel> CREATOR = new Parcelable.Creator<MenuItemModel>() {
        @Override public MenuItemModel createFromParcel(Parcel source) {return new MenuItemModel(source);}
        @Override public MenuItemModel[] newArray(int size) {return new MenuItemModel[size];}
    };

    public MenuItemContent getContent() {
        return content;
    }

    public String getItemTitle() {
        return item_title;
    }

    public List<MenuCategory> getMenuCategories() {
        return menu_categories;
    }

    public String getPageType() {
        return page_type;
    }
}
