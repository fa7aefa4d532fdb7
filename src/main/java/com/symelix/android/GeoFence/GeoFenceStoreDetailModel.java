/*
 * Gson model for a response holding a Status and a list of store geofence entries, with no
 * accessors for either field.
 */
package com.symelix.android.GeoFence;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GeoFenceStoreDetailModel {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("store_geo_fence_info")
    @Expose
    private ArrayList<StoreGeoFenceInfo> storeGeoFenceInfo = null;
}
