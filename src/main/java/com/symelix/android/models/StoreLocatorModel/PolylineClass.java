/*
 * Carries one step's polyline as a single raw points string, kept undecoded here.
 */
package com.symelix.android.models.StoreLocatorModel;

public class PolylineClass {

    public String points;

    public PolylineClass() {
    }
}
