/*
 * Wraps a string-to-string params map used as a column banner's listing destination.
 */
package com.symelix.android.models.NewHomePageModel;

import java.util.HashMap;

public class ColumnBannersListingPage {
    HashMap<String, String> params;
}
