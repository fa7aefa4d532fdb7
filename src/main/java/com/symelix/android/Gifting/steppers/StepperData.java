/*
 * Holds the wizard, age, personality and occasion question lists read from JSON by Gson, plus a
 * recipient name set in code, and can be written to and rebuilt from a Parcel. writeToParcel and
 * the Parcel constructor must handle the fields in the same order: for each list a presence byte,
 * then the list when present, and last the name. Null lists come back as null rather than empty.
 */
package com.symelix.android.Gifting.steppers;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StepperData implements Parcelable {

    @SerializedName("Wizards")
    @Expose
    public ArrayList<Question> wizards = null;
    @SerializedName("Age")
    @Expose
    public ArrayList<Question> ages = null;
    @SerializedName("Personality")
    @Expose
    public ArrayList<Question> personalities = null;
    @SerializedName("Occassion")
    @Expose
    public ArrayList<Question> occasions = null;

    /**
     * Has no Gson annotations; setRecipientName sets it, and the parcel carries it last.
     */
    private String recipientName;

    public StepperData(Parcel in) {
        // Example: a parcel written with wizards null and the others present starts with 0x00,
        // then 0x01 and the ages list, and so on. Reading must consume the bytes in that same
        // order.
        if (in.readByte() == 0x01) {
            wizards = new ArrayList<Question>();
            // readList needs the Question class loader to rebuild each element.
            in.readList(wizards, Question.class.getClassLoader());
        } else {
            wizards = null;
        }
        if (in.readByte() == 0x01) {
            ages = new ArrayList<Question>();
            in.readList(ages, Question.class.getClassLoader());
        } else {
            ages = null;
        }
        if (in.readByte() == 0x01) {
            personalities = new ArrayList<Question>();
            in.readList(personalities, Question.class.getClassLoader());
        } else {
            personalities = null;
        }
        if (in.readByte() == 0x01) {
            occasions = new ArrayList<Question>();
            in.readList(occasions, Question.class.getClassLoader());
        } else {
            occasions = null;
        }
        // readString returns null when null was written.
        recipientName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (wizards == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(wizards);
        }
        if (ages == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(ages);
        }
        if (personalities == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(personalities);
        }
        if (occasions == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(occasions);
        }
        dest.writeString(recipientName);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<StepperData> CREATOR = new Parcelable.Creator<StepperData>() {
        @Override
        public StepperData createFromParcel(Parcel in) {
            return new StepperData(in);
        }

        @Override
        public StepperData[] newArray(int size) {
            return new StepperData[size];
        }
    };

    /**
     * The getters hand out the fields themselves, so callers share the lists.
     */
    public ArrayList<Question> getAges() {
        return ages;
    }

    public ArrayList<Question> getWizards() {
        return wizards;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public ArrayList<Question> getOccasions() {
        return occasions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<Question> getPersonalities() {
        return personalities;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }
}
