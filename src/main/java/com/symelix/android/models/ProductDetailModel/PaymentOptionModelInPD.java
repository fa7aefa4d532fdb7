package com.symelix.android.models.ProductDetailModel;

/**
 * A plain field holder, Serializable so that BuyNowOptionsModel can parcel it. Its fields are
 * set directly.
 */
public class PaymentOptionModelInPD implements java.io.Serializable {

    public String message;
    public boolean enabled;

}
