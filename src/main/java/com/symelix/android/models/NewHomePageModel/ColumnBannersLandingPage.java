/*
 * Holds a single page_type string, package-private, with no accessors.
 */
package com.symelix.android.models.NewHomePageModel;

public class ColumnBannersLandingPage {

    String page_type;

}
