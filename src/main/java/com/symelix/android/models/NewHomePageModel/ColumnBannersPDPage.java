/*
 * Carries a product sku and name used as a column banner's pdp destination.
 */
package com.symelix.android.models.NewHomePageModel;

public class ColumnBannersPDPage {
    String sku;
    String name;
}
