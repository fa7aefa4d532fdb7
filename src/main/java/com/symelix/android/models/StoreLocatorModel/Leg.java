/*
 * Holds the ordered list of Steps that make up one leg of a Route.
 */
package com.symelix.android.models.StoreLocatorModel;

import java.util.ArrayList;

public class Leg {

    public ArrayList<Steps> steps;

    public Leg() {
    }
}
