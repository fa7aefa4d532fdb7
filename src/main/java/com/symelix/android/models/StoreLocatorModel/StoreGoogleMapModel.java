/*
 * Top of the route tree: routes hold legs, legs hold steps, steps hold polylines.
 */
package com.symelix.android.models.StoreLocatorModel;

import java.util.ArrayList;

public class StoreGoogleMapModel {
    public ArrayList<Route> routes;

    public StoreGoogleMapModel() {
    }
}
