/*
 * Holds a reward summary made of two flags and six display strings, all final, so an instance does
 * not change once built. Instances come from the eight-argument constructor or from a Parcel;
 * writeToParcel emits the two flags as bytes followed by the six strings, and the Parcel
 * constructor consumes them in exactly that order.
 */
package com.symelix.android.models.cartModel;

import android.os.Parcel;
import android.os.Parcelable;

public class RewardInfoModel implements Parcelable {
    public static final Creator<RewardInfoModel> CREATOR = new Creator<RewardInfoModel>() {
        @Override
        public RewardInfoModel createFromParcel(Parcel in) {
            return new RewardInfoModel(in);
        }

        @Override
        public RewardInfoModel[] newArray(int size) {
            return new RewardInfoModel[size];
        }
    };
    private final String title;
    private final String sub_title;
    private final String cta1;
    private final String reward_amount_earned;
    private final String reward_amount_used;
    private final String reward_used_splitup;
    private final boolean enabled;
    private final boolean rewards_used;


    /**
     * Argument order is the two flags first, then title, sub_title, cta1 and the three amount
     * strings; swapping two String arguments still compiles and silently puts text in the wrong
     * field.
     */
    public RewardInfoModel(boolean enabled, boolean rewards_used, String title, String sub_title, String cta1, String reward_amount_earned, String reward_amount_used, String reward_used_splitup) {
        this.enabled = enabled;
        this.rewards_used = rewards_used;
        this.title = title;
        this.sub_title = sub_title;
        this.cta1 = cta1;
        this.reward_amount_earned = reward_amount_earned;
        this.reward_amount_used = reward_amount_used;
        this.reward_used_splitup = reward_used_splitup;
    }


    /**
     * Parcel layout is byte enabled, byte rewards_used, then title, sub_title, cta1, earned, used
     * and splitup; any nonzero byte reads as true.
     */
    protected RewardInfoModel(Parcel in) {
        enabled = in.readByte() != 0;
        rewards_used = in.readByte() != 0;
        title = in.readString();
        sub_title = in.readString();
        cta1 = in.readString();
        reward_amount_earned = in.readString();
        reward_amount_used = in.readString();
        reward_used_splitup = in.readString();
    }

    public String getCta1() {
        return cta1;
    }

    public String getRewardAmountEarned() {
        return reward_amount_earned;
    }

    public String getRewardAmountUsed() {
        return reward_amount_used;
    }

    /**
     * The amounts and the split-up are kept as strings exactly as supplied; no parsing or
     * arithmetic happens here.
     */
    public String getRewardUsedSplitup() {
        return reward_used_splitup;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getSubTitle() {
        return sub_title;
    }

    public String getTitle() {
        return title;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isRewardsUsed() {
        return rewards_used;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeByte((byte) (rewards_used ? 1 : 0));
        dest.writeString(title);
        dest.writeString(sub_title);
        dest.writeString(cta1);
        dest.writeString(reward_amount_earned);
        dest.writeString(reward_amount_used);
        dest.writeString(reward_used_splitup);
    }
}
