/*
 * Holds the payment methods, amounts, gift-card, rewards and direct-payment data for an order, and
 * PaymentModel.applyPaymentInfo copies its values from here. Field names follow snake_case keys,
 * and @SerializedName maps rewards_info onto rewardsInfo for Gson. applyReorderData lays selected
 * values from a reorder result over this instance and returns the same object, so the call can be
 * chained.
 */
package com.symelix.android.Models.PaymentModel;

import com.symelix.android.Models.ReorderModel.ReorderCartInfoModel;
import com.symelix.android.Models.ReorderModel.ReorderReturnDataModel;
import com.symelix.android.Models.cartModel.EncircleInfo;
import com.symelix.android.Models.cartModel.StatusModel;
import com.symelix.android.mvvm.cart.payment.model.PopInfoModel;
import com.symelix.android.mvvm.cart.payment.model.RewardsInfo;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PaymentInfoUpdate {
    private StatusModel status;
    private ArrayList<PaymentSection> applicable_payment_methods;
    private String amount_payable;
    private String formatted_amount_payable;
    private EncircleInfo encircle_info;
    private GiftCardInfo qwikcilver_info;
    /**
     * Gson reads the JSON key rewards_info into this camelCase field; without the annotation it
     * would look for a key named rewardsInfo.
     */
    @SerializedName("rewards_info")
    private RewardsInfo rewardsInfo;
    private boolean proceed_flag;
    private boolean direct_order;
    private EncircleDirectPayment direct_payment_method;
    public PopInfoModel pop_info;
    public ReorderCartInfoModel cart_info;

    public String getAmountPayable() {
        return amount_payable;
    }

    public ArrayList<PaymentSection> getApplicablePaymentMethods() {
        return applicable_payment_methods;
    }

    public EncircleDirectPayment getDirectPaymentMethod()
    {
        return direct_payment_method;
    }
    public EncircleInfo getEncircleInfo()
    {
        return encircle_info;
    }

    public String getFormattedAmountPayable() {
        return formatted_amount_payable;
    }
    public GiftCardInfo getQwikcilverInfo() {
        return qwikcilver_info;
    }
    public PopInfoModel getPopInfo() {
        return pop_info;
    }
    public RewardsInfo getRewardsInfo()  { return rewardsInfo; }
    public StatusModel getStatus() {
        return status;
    }

    public boolean isDirectOrder() {
        return direct_order;
    }
    public boolean isProceedFlag() {
        return proceed_flag;
    }

    /**
     * Replaces only the payment methods, amount payable, encircle info and pop info.
     * formatted_amount_payable and every other field keep their earlier values. A null argument
     * changes nothing, and the same object is returned either way.
     */
    public PaymentInfoUpdate applyReorderData(ReorderReturnDataModel reorderReturnDataModel)
    {
        if(reorderReturnDataModel != null) {
            this.applicable_payment_methods = reorderReturnDataModel.applicable_payment_methods;
            this.amount_payable = reorderReturnDataModel.getAmountPayable();
            this.encircle_info = reorderReturnDataModel.getEncircleInfo();
            this.pop_info = reorderReturnDataModel.getPopInfo();
        }
        return this;
    }

}
