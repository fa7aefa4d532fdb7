/*
 * Pairs a base product with a list of similar products and a boolean code.
 */
package com.symelix.android.models.ProductDetailModel;

import java.util.ArrayList;

public class SimilarProductModel {
    public ProductDetailModel base_product;
    public ArrayList<ProductDetailModel> similar_product;
    public boolean code;

}
