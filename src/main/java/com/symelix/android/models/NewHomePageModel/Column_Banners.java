/*
 * Groups a titled list of Col_Banner entries with separate counts for column one and column two.
 */
package com.symelix.android.models.NewHomePageModel;

import java.util.ArrayList;

public class Column_Banners {

    private String title;
    private ArrayList<Col_Banner> col_banner;
    private int column_one_count;
    private int column_two_count;

   }
