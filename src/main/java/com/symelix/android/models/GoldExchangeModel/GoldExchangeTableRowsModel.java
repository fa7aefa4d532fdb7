package com.symelix.android.models.GoldExchangeModel;

import java.util.ArrayList;

public class GoldExchangeTableRowsModel {

    /**
     * Plain string; no set of allowed values is enforced here.
     */
    public String type;
    public ArrayList<GoldExchangeTableRowsColumnModel> columns;

    public ArrayList<GoldExchangeTableRowsColumnModel> getColumns() {
        return columns;
    }

    public String getType() {
        return type;
    }
}
