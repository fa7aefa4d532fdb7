/*
 * Turns a JSON array string into StoreGeoFenceInfo objects with Gson. The transition service calls
 * parseGeoFences on the stored customer value to get the stores it matches against.
 */
package com.symelix.android.GeoFence;

import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.location.GeofencingClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class StoreGeoFence {

    Context mContext;
    private GeofencingClient mGeofencingClient;
    private PendingIntent mGeofencePendingIntent;
    private ArrayList listOfStores;

    public static final int ONLINE = 1;
    public static final int OFFLINE = 2;

    /**
     * A TypeToken keeps the element type that erasure would lose. Gson returns null for null or
     * empty input and throws on malformed JSON.
     */
    public static ArrayList<StoreGeoFenceInfo> parseGeoFences(String jsonResponse) {

        Gson gson = new Gson();

        Type storeListType = new TypeToken<ArrayList<StoreGeoFenceInfo>>(){}.getType();

        return gson.fromJson(jsonResponse, storeListType);

    }
}
