/*
 * Holds gift-card redemption figures as strings, plus a list of per-card GiftCardRedemptionInfo
 * entries. There is no constructor or setter, so each getter returns its field as stored, which is
 * null until something assigns it.
 */
package com.symelix.android.Models.PaymentModel;

import java.util.ArrayList;

public class GiftCardInfo {

    private String after_redemption_value;
    private String current_redemption_info;
    private String redemption_msg;
    private String redeemed_card_value;
    private String total_card_value;
    private String gift_card_tab_msg;
    private String gift_card_net_payable;
    private ArrayList<GiftCardRedemptionInfo> all_redemption_info;

    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<GiftCardRedemptionInfo> getAllRedemptionInfo() {
        return all_redemption_info;
    }

    public String getCurrentRedemptionInfo() {
        return current_redemption_info;
    }

    public String getGiftCardNetPayable() {
        return gift_card_net_payable;
    }

    public String getTotalCardValue() {
        return total_card_value;
    }


}
