/*
 * One widget entry whose widget_type string sits beside slots for a banner image, an introduction
 * map, carousel images, video content, a button map and a listing.
 */
package com.symelix.android.models.CollectionLandingModel;

import com.symelix.android.models.CustomizationLandingModel.VideoContent;

import java.util.ArrayList;
import java.util.HashMap;

public class CollectionWidgetModel {
    private String widget_type;
    private ImageModel banner_image;
    private HashMap<String, String> introduction;
    private ArrayList<ImageModel> carousel_images;
    private VideoContent video_content;
    private HashMap<String, String> button_content;
    private CollectionListingModel listing;
}
