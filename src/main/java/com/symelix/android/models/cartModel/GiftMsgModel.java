/*
 * Holds a list of message strings behind a read-only getter.
 */
package com.symelix.android.models.cartModel;

import java.util.ArrayList;

public class GiftMsgModel {

    private ArrayList<String> msg;

    public ArrayList<String> getMsg() {
        return msg;
    }
}
