/*
 * Notification entry with header, time, subject, type, brand, validity, a numeric id and banners;
 * all fields are private and no accessors appear here.
 */
package com.symelix.android.models.NotificationModel;

import java.util.ArrayList;

public class NotificationTypeModel {

    private String header;
    private String time;
    private String subject;
    private String type;
    private String brand;
    private String validity;
    private int id;
    private ArrayList<NotificationBannerModel> banners;
}
