/*
 * Describes a home video: its url, width and height, whether to show it first, a show count, an
 * international flag and a list of country strings.
 */
package com.symelix.android.models;

import java.util.ArrayList;

public class HomeVideoModel {

    public String videoUrl;
    public int width;
    public int height;
    public boolean showAtFirst;
    public int showCount;
    public boolean isShowIntl;
    public ArrayList<String> countryList;

}
