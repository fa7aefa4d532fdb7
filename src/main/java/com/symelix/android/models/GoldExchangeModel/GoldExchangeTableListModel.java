/*
 * Serializable table made of a column count and its rows. The count is stored as given and is not
 * checked against the number of cells in any row.
 */
package com.symelix.android.models.GoldExchangeModel;

import java.io.Serializable;
import java.util.ArrayList;

public class GoldExchangeTableListModel implements Serializable {

    public int column_count;
    public ArrayList<GoldExchangeTableRowsModel> rows;

    public int getColumnCount() {
        return column_count;
    }

    public ArrayList<GoldExchangeTableRowsModel> getRows() {
        return rows;
    }
}
