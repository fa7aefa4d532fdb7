/*
 * Carries a form's button text and the title and content shown on success, and copies them through
 * a Parcel as three strings.
 */
package com.symelix.android.models.LandingPageModel.EncircleLandingPage;

import android.os.Parcel;
import android.os.Parcelable;

public class FormModel implements Parcelable {
    private final String success_title;
    private final String button_text;
    private final String success_content;

    /**
     * Reads button_text first, then success_title, then success_content, which is not the order
     * the fields are declared in. writeToParcel uses the same order, so the two methods must be
     * changed together.
     */
    protected FormModel(Parcel in) {
        this.button_text = in.readString();
        this.success_title = in.readString();
        this.success_content = in.readString();
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.button_text);
        dest.writeString(this.success_title);
        dest.writeString(this.success_content);
    }

    @Override public int describeContents() {return 0;}

    public static final Parcelable.Creator<FormModel> CREATOR = new Parcelable.Creator<FormModel>() {
        @Override public FormModel createFromParcel(Parcel source) {return new FormModel(source);}
        @Override public FormModel[] newArray(int size) {return new FormModel[size];}
    };

    public String getButtonText() {
        return button_text;
    }

    public String getSuccessContent() {
        return success_content;
    }

    public String getSuccessTitle() {
        return success_title;
    }
}
