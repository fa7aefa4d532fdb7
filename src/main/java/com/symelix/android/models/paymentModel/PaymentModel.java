/*
 * Holds the payment state for an order: sections of applicable payment methods, amounts, gift-card
 * and rewards data, and the direct-order choice. Values arrive in bulk through applyPaymentInfo,
 * which copies from a PaymentInfoUpdate, or through applyReorderData, which copies a smaller set
 * from a reorder result. getRewardValue and findPaymentOption both scan the same nested section,
 * item and option structure. Parcelling carries only part of this state, so amounts, gift-card,
 * rewards and proceed data are lost when an instance is rebuilt from a parcel.
 */
package com.symelix.android.Models.PaymentModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.symelix.android.Models.ReorderModel.ReorderReturnDataModel;
import com.symelix.android.Models.cartModel.EncircleInfo;
import com.symelix.android.Models.cartModel.StatusModel;
import com.symelix.android.mvvm.cart.payment.model.PopInfoModel;
import com.symelix.android.mvvm.cart.payment.model.RewardsInfo;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PaymentModel implements Parcelable {
    public ArrayList<PaymentSection> applicable_payment_methods;
    public StatusModel status;
    public boolean has_currency_changed;
    public EncircleInfo encircle_info;
    public boolean direct_order;
    public EncircleDirectPayment direct_payment_method;
    private String amount_payable;
    private String formatted_amount_payable;
    private GiftCardInfo qwikcilver_info;
    @SerializedName("rewards_info")
    private RewardsInfo rewardsInfo;
    private String address_popup_text;
    /**
     * Only applyPaymentInfo sets this, from the update's proceed_flag, and isProceedFlagSet reads
     * it. proceed_flag below is a separate field that applyPaymentInfo never writes.
     */
    private boolean isProceedFlag = false;
    private boolean proceed_flag;
    public PopInfoModel pop_info;

    public PaymentModel() {
    }

    public String getAddressPopupText(){return address_popup_text;}

    public String getAmountPayable() {
        return amount_payable;
    }

    // Reward value of the first payment option that carries one, or "NA".
    public String getRewardValue(){
        if(applicable_payment_methods == null){
            return "NA";
        }
        // Sections are visited in list order and items in section order, but only each item's
        // first option is checked. If the first item's first option has no reward and the second
        // item's does, the second item's value is returned.
        for (PaymentSection paymentSection : applicable_payment_methods) {
            List<PaymentSection.PaymentSectionItem> sectionItems = paymentSection.getInfo();
            for (PaymentSection.PaymentSectionItem item  : sectionItems) {
                if (item == null)
                    continue;
                if (item.getPaymentOptions() != null && item.getPaymentOptions().size()>0
                        && item.getPaymentOptions().get(0).reward != null
                        && item.getPaymentOptions().get(0).reward.getValue() !=null){
                    return item.getPaymentOptions().get(0).reward.getValue();
                }
            }
        }
        return "NA";
    }

    public String getFormattedAmountPayable() {
        return formatted_amount_payable;
    }
    public GiftCardInfo getQwikcilverInfo() {
        return qwikcilver_info;
    }

    public PaymentOptionsModel findPaymentOption(String payment_method) {
        if (applicable_payment_methods == null)
            return null;

        for (PaymentSection paymentSection : applicable_payment_methods) {
            List<PaymentSection.PaymentSectionItem> sectionItems = paymentSection.getInfo();
            for (PaymentSection.PaymentSectionItem item  : sectionItems) {
                if (item == null)
                    continue;
                // The match ignores case, so "card" finds an option whose payment_method is
                // "CARD". Only the first option of each item is compared, and the earliest match
                // wins.
                if (item.getPaymentOptions() != null && item.getPaymentOptions().size()>0
                && item.getPaymentOptions().get(0).payment_method.equalsIgnoreCase(payment_method))
                    return item.getPaymentOptions().get(0);
            }
        }

        return null;
    }

    public RewardsInfo getRewardsInfo()  { return rewardsInfo; }

    public boolean isProceedFlagSet() {
        return isProceedFlag;
    }

    public boolean isProceedFlag() {
        return proceed_flag;
    }

    /**
     * Overwrites the fields below, even with nulls that the update carries. status,
     * has_currency_changed, address_popup_text and proceed_flag keep their values, and a null
     * update is ignored.
     */
    public void applyPaymentInfo(PaymentInfoUpdate paymentInfo)
    {
        if(paymentInfo == null) {
            return;
        }
        this.applicable_payment_methods = paymentInfo.getApplicablePaymentMethods();
        this.amount_payable = paymentInfo.getAmountPayable();
        this.formatted_amount_payable = paymentInfo.getFormattedAmountPayable();
        this.encircle_info = paymentInfo.getEncircleInfo();
        this.qwikcilver_info = paymentInfo.getQwikcilverInfo();
        this.rewardsInfo = paymentInfo.getRewardsInfo();
        this.isProceedFlag = paymentInfo.isProceedFlag();
        this.direct_order = paymentInfo.isDirectOrder();
        this.direct_payment_method = paymentInfo.getDirectPaymentMethod();
        this.pop_info = paymentInfo.getPopInfo();
    }

    /**
     * Refreshes only the payment methods, both amount strings and the encircle info; pop_info,
     * rewards, gift-card and flag fields stay as they were. A null argument is ignored.
     */
    public void applyReorderData(ReorderReturnDataModel reorderReturnDataModel)
    {
        if(reorderReturnDataModel != null) {
            this.applicable_payment_methods = reorderReturnDataModel.applicable_payment_methods;
            this.formatted_amount_payable = reorderReturnDataModel.getFormattedAmountPayable();
            this.amount_payable = reorderReturnDataModel.getAmountPayable();
            this.encircle_info = reorderReturnDataModel.getEncircleInfo();
        }
    }


    /**
     * Reads back what writeToParcel writes, in the same order. Every field outside that sequence
     * starts at its default.
     */
    public PaymentModel(Parcel in) {
        if (in.readByte() == 1) {
            applicable_payment_methods = new ArrayList<PaymentSection>();
            in.readList(applicable_payment_methods, PaymentCategoryModel.class.getClassLoader());
        } else {
            applicable_payment_methods = null;
        }
        // writeValue tags each object with its type, so a null written on the other side reads
        // back as null here.
        status = (StatusModel) in.readValue(StatusModel.class.getClassLoader());
        has_currency_changed = in.readByte() != 0;
        encircle_info = (EncircleInfo) in.readValue(EncircleInfo.class.getClassLoader());
        direct_order = in.readByte() != 0;
        direct_payment_method = (EncircleDirectPayment) in.readValue(EncircleDirectPayment.class.getClassLoader());
        pop_info = (PopInfoModel)in.readValue(PopInfoModel.class.getClassLoader());
    }

    public static final Creator<PaymentModel> CREATOR = new Creator<PaymentModel>() {
        @Override
        public PaymentModel createFromParcel(Parcel in) {
            return new PaymentModel(in);
        }

        @Override
        public PaymentModel[] newArray(int size) {
            return new PaymentModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The presence byte keeps a null list distinct from an empty one.
        if (applicable_payment_methods == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeList(applicable_payment_methods);
        }
        dest.writeValue(status);
        dest.writeByte((byte) (has_currency_changed ? 1 : 0));
        dest.writeValue(encircle_info);
        dest.writeByte((byte) (direct_order ? 1 : 0));
        dest.writeValue(direct_payment_method);
        dest.writeValue(pop_info);
    }

}
