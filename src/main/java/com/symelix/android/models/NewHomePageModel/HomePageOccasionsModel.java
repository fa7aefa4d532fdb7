/*
 * Wraps the home_page list of occasion banners, which stays null until it is set.
 */
package com.symelix.android.models.NewHomePageModel;

import java.util.ArrayList;

public class HomePageOccasionsModel {
    public ArrayList<HomePageOccasionsBannerModel> home_page=null;
}
