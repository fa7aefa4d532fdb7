/*
 * A titled list of step items, each an ItemModel with titles and an image.
 */
package com.symelix.android.models.LandingPageModel;

import java.util.ArrayList;

public class StepsModel {
    private String title;
    private ArrayList<ItemModel> steps;
}
