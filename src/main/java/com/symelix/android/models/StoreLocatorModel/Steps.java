/*
 * One step within a Leg, holding only its PolylineClass points container.
 */
package com.symelix.android.models.StoreLocatorModel;

public class Steps {

    public PolylineClass polyline;

    public Steps() {
    }
}
