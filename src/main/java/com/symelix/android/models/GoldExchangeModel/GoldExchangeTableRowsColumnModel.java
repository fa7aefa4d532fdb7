/*
 * One table cell holding display text and a list of strings named striked, in package-private
 * fields read through getters.
 */
package com.symelix.android.models.GoldExchangeModel;

import java.io.Serializable;
import java.util.ArrayList;

public class GoldExchangeTableRowsColumnModel implements Serializable {

    String text;
    ArrayList<String> striked;

    public ArrayList<String> getStriked() {
        return striked;
    }

    public String getText() {
        return text;
    }
}
