/*
 * Plain holder of a boolean code, a base SKU and two messages, with public fields set directly.
 */
package com.symelix.android.models.ProductDetailModel;

public class NotifyModel {
    public boolean code;
    public String baseSku;
    public String message;
    public String other_message;
}
