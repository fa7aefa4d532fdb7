/*
 * Describes one step of the gift wizard: its title, subtitle, widget type, options and flags come
 * from Gson, and the app sets the answer and mobile number. StepsAdapter picks the step's holder
 * by widgetType, swaps options and resets answers. The fragment reads options and the mobile
 * number for analytics. The object travels to the listing screen through the Parcel methods.
 */
package com.symelix.android.Gifting.steppers;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Question implements Parcelable {
    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("subtitle")
    public String subtitle;
    @Expose
    @SerializedName("widget_type")
    public String widgetType;
    /**
     * Stays null when the JSON has no "options" key; StepsAdapter may replace the list with one
     * looked up by the current selection path.
     */
    @Expose
    @SerializedName("options")
    public List<Option> options = null;
    /**
     * Recipient text set by StepsAdapter.onRecipientChanged or reset to "". It is not written to
     * the Parcel, so after a round trip it is null.
     */
    private String answer;
    /**
     * Filled by StepsAdapter on the mobile_number step. When it is non-null, trackAnswer logs it
     * instead of the selected options.
     */
    private String mobileNumber;
    @Expose
    @SerializedName("skippable")
    public boolean skippable;
    @Expose
    @SerializedName("has_multiple_selection")
    public  boolean multipleSelection;

    protected Question(Parcel in) {
        title = (String) in.readValue(String.class.getClassLoader());
        subtitle = (String) in.readValue(String.class.getClassLoader());
        this.widgetType = (String) in.readValue(String.class.getClassLoader());
        this.mobileNumber = (String) in.readValue(String.class.getClassLoader());
        // The write order is title, subtitle, widgetType, mobileNumber, skippable,
        // multipleSelection, options, and these reads must follow it exactly.
        this.skippable = (boolean) in.readValue(boolean.class.getClassLoader());
        this.multipleSelection = (boolean) in.readValue(boolean.class.getClassLoader());
        this.options = new ArrayList<>();
        // The options are read into a new list, with Option's class loader used to rebuild each
        // entry.
        in.readList(this.options, Option.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(title);
        dest.writeValue(subtitle);
        dest.writeValue(widgetType);
        dest.writeValue(mobileNumber);
        dest.writeValue(skippable);
        dest.writeValue(multipleSelection);
        dest.writeList(options);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Question> CREATOR = new Parcelable.Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel in) {
            return new Question(in);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };

    public Question() {
    }
    public List<Option> getOptions() {
        return options;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getAnswer () {
        return answer;
    }

    public String getTitle() {
        return title;
    }

    public String getMobileNumber () { return mobileNumber; }

    public String getWidgetType() {
        return widgetType;
    }

    public boolean hasMultipleSelection() {
        return  multipleSelection;
    }

    public boolean isSkippable() { return skippable; }

    public void setOptions(List<Option> options) {
        this.options = options;
    }

    public void setAnswer (String answer) {
        this.answer = answer;
    }

    public void setMobileNumber(String number) {
        mobileNumber = number;
    }
}
