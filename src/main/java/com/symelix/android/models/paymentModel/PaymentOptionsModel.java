/*
 * Holds one payment option, filled by Gson from JSON and passed between Android components as a
 * Parcelable. Callers read most fields directly, and the card count sits behind a getter. The
 * Parcel constructor and writeToParcel must stay in lockstep: every field is written and read at
 * the same position with the same primitive. Inserting or reordering a field in only one of them
 * shifts every later value. The nested models serialise themselves through their own Parcelable
 * code.
 */
package com.symelix.android.Models.PaymentModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PaymentOptionsModel implements Parcelable {

    /**
     * Gson fills this from the JSON key "xClNoOfCards"; the other fields match JSON keys by their
     * field names.
     */
    @SerializedName("xClNoOfCards")
    private int xcl_no_of_cards;
    public int max_cards;
    public String mode;
    public String title;
    public String payment_type;
    public String cta;
    public boolean enabled;
    public String message;
    public String popup_text;
    public String otp_text;
    public String formatted_rewards_total;
    public String available_reward_pts_msg;
    public String cart_redeem_eligible_amount;
    public String rewards_total;
    public String total_points_available;
    public String formatted_total_points_available;
    public String formatted_applied_points;
    public String applied_points;
    public String formatted_amount_payable;
    public String amount_payable;
    public boolean is_cart_valid;
    public boolean is_applied;
    public String payment_method;
    public String special_note;
    public String note;
    public boolean is_coupon_applied;

    public CreditCardEmi emi;
    public CodModel cod;
    public RewardModel reward;
    public CouponModel coupon;
    public List<List<String>> emi_data;
    public List<RewardDetailModel> list;

    /**
     * Reads in writeToParcel's order: fourteen strings (title through cta), four flag bytes, six
     * strings (message through mode), max_cards, the four nested parcelables, the reward list,
     * emi_data and finally the card count.
     */
    protected PaymentOptionsModel(Parcel in) {
        title = in.readString();
        payment_type = in.readString();
        payment_method = in.readString();
        formatted_rewards_total = in.readString();
        available_reward_pts_msg = in.readString();
        cart_redeem_eligible_amount = in.readString();
        rewards_total = in.readString();
        total_points_available = in.readString();
        formatted_total_points_available = in.readString();
        formatted_applied_points = in.readString();
        applied_points = in.readString();
        formatted_amount_payable = in.readString();
        amount_payable = in.readString();
        cta = in.readString();
        // Each boolean travels as one byte, and any nonzero byte reads back as true.
        enabled = in.readByte() != 0;
        is_cart_valid = in.readByte() != 0;
        is_applied = in.readByte() != 0;
        is_coupon_applied = in.readByte() != 0;
        message = in.readString();
        popup_text = in.readString();
        otp_text = in.readString();
        note = in.readString();
        special_note = in.readString();
        mode = in.readString();
        max_cards = in.readInt();
        emi = in.readParcelable(CreditCardEmi.class.getClassLoader());
        cod = in.readParcelable(CodModel.class.getClassLoader());
        reward = in.readParcelable(RewardModel.class.getClassLoader());
        coupon = in.readParcelable(CouponModel.class.getClassLoader());
        // A flag of 1 means the list follows, and any other value leaves list null, so a null list
        // and an empty list stay distinct after the round trip.
        if (in.readByte() == 1) {
            list = new ArrayList<>();
            in.readList(list, RewardDetailModel.class.getClassLoader());
        } else {
            list = null;
        }
        emi_data = in.readArrayList(PaymentOptionsModel.class.getClassLoader());
        // The card count is read last, and if reading it throws, it falls back to 0 instead of
        // failing the whole option.
        try {
            xcl_no_of_cards = in.readInt();
        } catch (Exception e) {
            xcl_no_of_cards = 0;
        }
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray returns an all-null array
     * of the requested size.
     */
    public static final Creator<PaymentOptionsModel> CREATOR = new Creator<PaymentOptionsModel>() {
        @Override
        public PaymentOptionsModel createFromParcel(Parcel in) {
            return new PaymentOptionsModel(in);
        }

        @Override
        public PaymentOptionsModel[] newArray(int size) {
            return new PaymentOptionsModel[size];
        }
    };

    /**
     * Returns the count parsed from "xClNoOfCards" or restored from a Parcel, and 0 when neither
     * set it.
     */
    public int getXclNoOfCards() {
        return xcl_no_of_cards;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags are passed unchanged to each nested parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(payment_type);
        dest.writeString(payment_method);
        dest.writeString(formatted_rewards_total);
        dest.writeString(available_reward_pts_msg);
        dest.writeString(cart_redeem_eligible_amount);
        dest.writeString(rewards_total);
        dest.writeString(total_points_available);
        dest.writeString(formatted_total_points_available);
        dest.writeString(formatted_applied_points);
        dest.writeString(applied_points);
        dest.writeString(formatted_amount_payable);
        dest.writeString(amount_payable);
        dest.writeString(cta);
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeByte((byte) (is_cart_valid ? 1 : 0));
        dest.writeByte((byte) (is_applied ? 1 : 0));
        dest.writeByte((byte) (is_coupon_applied ? 1 : 0));
        dest.writeString(message);
        dest.writeString(popup_text);
        dest.writeString(otp_text);
        dest.writeString(note);
        dest.writeString(special_note);
        dest.writeString(mode);
        dest.writeInt(max_cards);
        dest.writeParcelable(emi, flags);
        dest.writeParcelable(cod, flags);
        dest.writeParcelable(reward, flags);
        dest.writeParcelable(coupon, flags);
        // presence flag followed by the list, as read back in the constructor
        if (list == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(list);
        }
        // Unlike list, emi_data has no presence flag before it; writeList writes its inner string
        // lists as values, and readArrayList reads them back.
        dest.writeList(emi_data);
        dest.writeInt(xcl_no_of_cards);
    }
}
