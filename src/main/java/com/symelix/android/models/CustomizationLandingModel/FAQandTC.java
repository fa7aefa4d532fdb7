/*
 * Parcelable and Serializable pair of terms sections, each a CustomizationTandCModel: one about
 * gold exchange, one with terms and conditions. Both go through writeValue and readValue in the
 * order about_gold_exchange then terms_and_conditions. Null values survive the round trip, and the
 * two reads must keep that order.
 */
package com.symelix.android.models.CustomizationLandingModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class FAQandTC implements Parcelable, Serializable {
    private CustomizationTandCModel about_gold_exchange;
    private CustomizationTandCModel terms_and_conditions;

    protected FAQandTC(Parcel in) {
        about_gold_exchange = (CustomizationTandCModel) in.readValue(CustomizationTandCModel.class.getClassLoader());
        terms_and_conditions = (CustomizationTandCModel) in.readValue(CustomizationTandCModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(about_gold_exchange);
        dest.writeValue(terms_and_conditions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FAQandTC> CREATOR = new Creator<FAQandTC>() {
        @Override
        public FAQandTC createFromParcel(Parcel in) {
            return new FAQandTC(in);
        }

        @Override
        public FAQandTC[] newArray(int size) {
            return new FAQandTC[size];
        }
    };

    /**
     * Only the terms section has a getter; the gold exchange section is carried through parcelling
     * but is not exposed.
     */
    public CustomizationTandCModel getTermsAndConditions() {
        return terms_and_conditions;
    }
}
