/*
 * One route, holding its Leg list, between the top model and the steps.
 */
package com.symelix.android.models.StoreLocatorModel;

import java.util.ArrayList;

public class Route {

    public ArrayList<Leg> legs;

    public Route() {
    }
}
