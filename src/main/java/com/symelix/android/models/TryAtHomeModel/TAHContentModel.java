/*
 * Plain holder of four text fields, with no logic.
 */
package com.symelix.android.models.TryAtHomeModel;

public class TAHContentModel {
    public String title;
    public String sub_title;
    public String city_info;
    public String faq_title;
}
