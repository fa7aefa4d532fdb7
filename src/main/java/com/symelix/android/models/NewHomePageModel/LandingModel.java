/*
 * Holds a single page_type string, with no accessors.
 */
package com.symelix.android.models.NewHomePageModel;

public class LandingModel {
    private String page_type;
}
