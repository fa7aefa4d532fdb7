/*
 * Serializable entry for another customized design: stock number, image, image size and customer
 * name. The image, stock number and customer name have getters.
 */
package com.symelix.android.models.CustomizationLandingModel;

import java.io.Serializable;

public class OtherCustomizedDesigns implements Serializable {
    private String stock_no;
    private String image;
    private int image_width;
    private String customer_name;
    private int image_height;

    public String getImage() {
        return image;
    }

    public String getStockNo() {
        return stock_no;
    }

    public String getCustomerName() {
        return customer_name;
    }
}
