/*
 * One table row: a type string and its cells. It is Serializable like the rest of the table, so
 * the whole table can go through Parcel.writeValue.
 */
package com.symelix.android.models.GoldExchangeModel;

import java.io.Serializable;
import java.util.ArrayList;

public class GoldExchangeTableRowsModel implements Serializable {

    public String type;
    public ArrayList<GoldExchangeTableRowsColumnModel> columns;

    public ArrayList<GoldExchangeTableRowsColumnModel> getColumns() {
        return columns;
    }

    public String getType() {
        return type;
    }
}
