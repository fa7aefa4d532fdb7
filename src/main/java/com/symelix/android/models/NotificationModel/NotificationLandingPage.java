/*
 * Holds only the page-type string of a landing-page target.
 */
package com.symelix.android.models.NotificationModel;

public class NotificationLandingPage {

    public String page_type;
}
