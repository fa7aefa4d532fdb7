/*
 * Notification page made of a header text and the list of notifications shown under it.
 */
package com.symelix.android.models.NotificationModel;

import java.util.ArrayList;

public class NotificationPageModel {

    public String header_text;
    public ArrayList<NotificationTypeModel> notifications;
}
