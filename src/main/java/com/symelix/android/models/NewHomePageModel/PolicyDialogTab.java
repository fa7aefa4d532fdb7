/*
 * Parcelable tab of a policy dialog, holding a title and an optional list of PolicyContent
 * sections, each of which holds its own detail lines. It uses the same header, flag byte, optional
 * list layout as PolicyContent, so the whole tab, section and line tree crosses a Parcel in one
 * write.
 */
package com.symelix.android.models.NewHomePageModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PolicyDialogTab implements Parcelable {

    private String title;
    private ArrayList<PolicyContent> contents;

    protected PolicyDialogTab(Parcel in) {
        title = in.readString();
        byte tmpContentsVisible = in.readByte();
        // A flag of 1 means a list follows, possibly empty, and 0 means contents was null when
        // written.
        if (tmpContentsVisible == 1) {
            contents = new ArrayList<>();
            in.readList(contents, PolicyContent.class.getClassLoader());
        } else {
            contents = null;
        }
    }

    public static final Creator<PolicyDialogTab> CREATOR = new Creator<PolicyDialogTab>() {
        @Override
        public PolicyDialogTab createFromParcel(Parcel in) {
            return new PolicyDialogTab(in);
        }

        @Override
        public PolicyDialogTab[] newArray(int size) {
            return new PolicyDialogTab[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        if (contents == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            // Each PolicyContent element is written through its own writeToParcel, so the nested
            // details travel inside this list.
            parcel.writeList(contents);
        }
    }

    public ArrayList<PolicyContent> getContents() {
        return contents;
    }

    public String getTitle() {
        return title;
    }
}
