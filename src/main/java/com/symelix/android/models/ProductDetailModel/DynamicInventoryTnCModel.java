/*
 * Terms-and-conditions payload holding a Status, a title and a list of term entries; only the
 * title and the terms have getters.
 */
package com.symelix.android.models.ProductDetailModel;

import com.symelix.android.models.ClaimGiftModel.Status;

import java.util.ArrayList;

public class DynamicInventoryTnCModel {

    private Status status;
    private String title;
    private ArrayList<DynamicInventoryTnCTermsModel> terms;

    public ArrayList<DynamicInventoryTnCTermsModel> getTerms() {
        return terms;
    }

    public String getTitle() {
        return title;
    }
}
