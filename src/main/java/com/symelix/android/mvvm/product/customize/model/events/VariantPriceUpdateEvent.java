package com.symelix.android.mvvm.product.customize.model.events;

/**
 * Event that carries price strings, shipping day, SKU, EDD and a nullable numeric final price.
 */
public class VariantPriceUpdateEvent {
    public String price;
    public String finalPrice;
    public String shippingDay;
    public String currentSKU;
    public Integer finalPriceNumber;
    public String edd;
}
