/*
 * Plain holder for one gift card's redemption entry; its four getters return the stored strings
 * unchanged.
 */
package com.symelix.android.Models.PaymentModel;

public class GiftCardRedemptionInfo {
    private String amount;
    private String card_number;
    private String mapping_id;
    private String message;

    public String getAmount() {
        return amount;
    }

    public String getCardNumber() {
        return card_number;
    }

    public String getMappingId() {
        return mapping_id;
    }

    public String getMessage() {
        return message;
    }
}
