package com.symelix.android.models.ProductDetailModel;

/**
 * A plain field holder with no parcel support. Its fields are set directly.
 */
public class PaymentOptionModelInPD {

    public String message;
    public boolean enabled;

}
