/*
 * Holds gift messages keyed by string, a common message, and occasion lists keyed by string,
 * exposed through getters over private fields.
 */
package com.symelix.android.models.cartModel;

import java.util.ArrayList;
import java.util.HashMap;

public class CartGiftMessageListModel {
    private GiftMsgModel common_msg;
    private HashMap<String,GiftMsgModel> gift_message;
    private HashMap<String,ArrayList<GiftRelationshipAndOccasionModel>> occation_list;

    /**
     * Public and without a getter, unlike the other fields.
     */
    public ArrayList<GiftRelationshipAndOccasionModel> relations_list;

    public GiftMsgModel getCommonMsg() {
        return common_msg;
    }

    public HashMap<String, GiftMsgModel> getGiftMessage() {
        return gift_message;
    }

    public HashMap<String,ArrayList<GiftRelationshipAndOccasionModel>> getOccasionList() {
        return occation_list;
    }
}
