/*
 * Holds a register-style promo block (offer texts, title, description, call-to-action text, screen
 * title, widget type, reward amount, params, redirect page and two flags) and is Parcelable.
 * writeToParcel writes eleven values and the protected constructor, called through CREATOR, reads
 * them back in the same order. Each boolean crosses the parcel as one byte, since a matching byte
 * read and write keep the two sides aligned.
 */
package com.symelix.android.models.NewHomePageModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class HomeRegisterModel implements Parcelable {

    private String offer_text_1;
    private String offer_text_2;
    private String title;
    private String description;
    private String cta_text;
    public boolean is_profile_completed;
    private String screen_title;

    private String widget_type;
    private int reward_amount;
    private HashMap<String, String> params;

    private String redirect_page;
    public boolean is_xcl_active;


    public static final Creator<HomeRegisterModel> CREATOR = new Creator<HomeRegisterModel>() {
        @Override
        public HomeRegisterModel createFromParcel(Parcel in) {
            return new HomeRegisterModel(in);
        }

        @Override
        public HomeRegisterModel[] newArray(int size) {
            return new HomeRegisterModel[size];
        }
    };

    protected HomeRegisterModel(Parcel in) {
        offer_text_1 = in.readString();
        offer_text_2 = in.readString();
        title = in.readString();
        description = in.readString();
        cta_text = in.readString();
        // writeByte stores 1 or 0, and readByte() != 0 turns it back into a boolean, so any
        // nonzero byte reads as true.
        is_profile_completed = in.readByte() != 0;
        screen_title = in.readString();
        widget_type = in.readString();
        // An int sits between two strings here, and the write side matches it exactly; changing
        // its type on one side only would misread every value after it.
        reward_amount = in.readInt();
        redirect_page = in.readString();
        is_xcl_active = in.readByte() != 0;
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(offer_text_1);
        dest.writeString(offer_text_2);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(cta_text);
        dest.writeByte((byte) (is_profile_completed ? 1 : 0));
        dest.writeString(screen_title);
        dest.writeString(widget_type);
        dest.writeInt(reward_amount);
        dest.writeString(redirect_page);
        dest.writeByte((byte) (is_xcl_active ? 1 : 0));
    }
}
