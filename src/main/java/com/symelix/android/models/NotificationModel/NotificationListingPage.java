/*
 * Listing target with public string params and private integer filters.
 */
package com.symelix.android.models.NotificationModel;

import java.util.HashMap;
import java.util.List;

public class NotificationListingPage {

    public HashMap<String,String> params;
    private List<Integer> filters;
}
