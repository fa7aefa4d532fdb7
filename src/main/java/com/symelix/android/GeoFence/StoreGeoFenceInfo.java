/*
 * One store geofence entry read by Gson: ids, position, radius, timing, transition types,
 * notification title and message, deep link and store name. Numeric values such as coordinates,
 * radius and durations are all held as strings. Only the fields the transition service reads have
 * getters.
 */
package com.symelix.android.GeoFence;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StoreGeoFenceInfo {

    @SerializedName("id")
    @Expose
    private String id;
    /**
     * The transition service compares this value with the triggering geofence's request id to find
     * the store.
     */
    @SerializedName("cl_store_id")
    @Expose
    private String clStoreId;
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("radius_in_meter")
    @Expose
    private String radiusInMeter;
    @SerializedName("dwell_time_ms")
    @Expose
    private String dwellTimeMs;
    @SerializedName("duration_ms")
    @Expose
    private String durationMs;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    @SerializedName("transition_type")
    @Expose
    private ArrayList<String> transitionType = null;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * A null or empty value makes the notification open the home page instead.
     */
    @SerializedName("deep_link")
    @Expose
    private String deepLink;
    @SerializedName("store_name")
    @Expose
    private String storeName;


    public String getClStoreId() {
        return clStoreId;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getMessage() {
        return message;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getTitle() {
        return title;
    }
}
