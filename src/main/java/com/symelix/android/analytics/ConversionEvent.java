/*
 * Pairs each tracked conversion, add to cart and purchase, with a tracking id read by getId and a
 * label read by getKey; both constants share one id.
 */
package com.symelix.android.analytics;

public enum ConversionEvent {

    ADD_TO_CART("YOUR_CONVERSION_ID", "YOUR_ADD_TO_CART_LABEL"),
    PURCHASE("YOUR_CONVERSION_ID", "YOUR_PURCHASE_LABEL");

    private final String trackingId;
    private final String key;

    ConversionEvent(String trackingId, String key) {
        this.trackingId = trackingId;
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public String getId() {
        return trackingId;
    }
}
