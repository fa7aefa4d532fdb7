/*
 * Pairs an occasion title with its list of Items; it is not parcelable.
 */
package com.symelix.android.models.GiftCardModel;

import java.util.ArrayList;

public class OcassionsArray {
    public String occasion_title;
    public ArrayList<Items> items;
}
