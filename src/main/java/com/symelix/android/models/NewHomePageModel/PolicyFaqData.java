/*
 * Parcelable question-and-answer pair; both strings are written and read question first, and
 * either one may be null because Parcel string calls carry null.
 */
package com.symelix.android.models.NewHomePageModel;

import android.os.Parcel;
import android.os.Parcelable;

public class PolicyFaqData implements Parcelable {

    private String question, answer;

    protected PolicyFaqData(Parcel in) {
        question = in.readString();
        answer = in.readString();
    }

    public static final Creator<PolicyFaqData> CREATOR = new Creator<PolicyFaqData>() {
        @Override
        public PolicyFaqData createFromParcel(Parcel in) {
            return new PolicyFaqData(in);
        }

        @Override
        public PolicyFaqData[] newArray(int size) {
            return new PolicyFaqData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Swapping these two writes without changing the constructor would exchange question and
        // answer on the receiving side.
        parcel.writeString(question);
        parcel.writeString(answer);
    }

    public String getAnswer() {
        return answer;
    }

    public String getQuestion() {
        return question;
    }
}
