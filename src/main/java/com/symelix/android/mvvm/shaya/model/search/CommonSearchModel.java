/*
 * Gson target for a search response that bundles a filter listing, a product list and a brand name
 * under the JSON keys shown; the fields have getters only, so their values arrive through
 * deserialization.
 */
package com.symelix.android.mvvm.shaya.model.search;

import com.symelix.android.models.ProductListingModel.ProductListModel;
import com.symelix.android.mvvm.common.FilterListingModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommonSearchModel {


    @SerializedName("shaya_details")
    @Expose
    private FilterListingModel graphQLBaseModel;

    @SerializedName("symelix_details")
    @Expose
    private ProductListModel symelixProductsModel;

    @SerializedName("brand")
    @Expose
    private String brand;



   public String getBrand() {
        return brand;
   }

    public ProductListModel getSymelixProductsModel() {
        return symelixProductsModel;
    }

    public FilterListingModel getGraphQLBaseModel() {
        return graphQLBaseModel;
    }
}
