/*
 * Holds the reward widget shown for a product: title, call-to-action text, widget type, amount and
 * an active flag. It is parcelable, and the parcel order (title, cta1, widget_type, reward_amount,
 * is_xcl_active) differs from the field declaration order.
 */
package com.symelix.android.models.ProductDetailModel;

import android.os.Parcel;
import android.os.Parcelable;

public class RewardPdModel implements Parcelable {


    public String title;
    public boolean is_xcl_active;
    public String cta1;
    public int reward_amount;
    public String widget_type;

    /**
     * The read order must follow writeToParcel rather than the field declarations. For example,
     * reward_amount is read as the fourth value, after the three strings.
     */
    protected RewardPdModel(Parcel in) {
        this.title = in.readString();
        this.cta1 = in.readString();
        this.widget_type = in.readString();
        this.reward_amount = in.readInt();
        this.is_xcl_active = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(cta1);
        dest.writeString(widget_type);
        dest.writeInt(reward_amount);
        // The boolean goes last as one byte, 1 or 0, and is read back with a nonzero test.
        dest.writeByte((byte) (is_xcl_active ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RewardPdModel> CREATOR = new Creator<RewardPdModel>() {
        @Override
        public RewardPdModel createFromParcel(Parcel in) {
            return new RewardPdModel(in);
        }

        @Override
        public RewardPdModel[] newArray(int size) {
            return new RewardPdModel[size];
        }
    };
}
