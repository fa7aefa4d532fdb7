/*
 * Product target holding package-private sku and name strings.
 */
package com.symelix.android.models.NotificationModel;

public class NotificationPDPage {

    String sku;
    String name;
}
