/*
 * Plain holder of image, name, price, sku and desc strings, with no logic.
 */
package com.symelix.android.models.TryAtHomeModel;

public class TryAtHomeItem {
    public String image;
    public String name;
    public String price;
    public String sku;
    public String desc;
}
