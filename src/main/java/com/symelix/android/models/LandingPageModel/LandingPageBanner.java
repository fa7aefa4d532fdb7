/*
 * Holds one landing-page banner: image, link type (mapped from the JSON key "type" through Gson),
 * id, string params, screen title and image size. It is both Parcelable and Serializable. The
 * Parcel constructor reads the fields in exactly the order writeToParcel writes them.
 */
package com.symelix.android.models.LandingPageModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class LandingPageBanner implements Parcelable, Serializable {

    public String image;
    @SerializedName("type")
    public String urlType;
    public String id;
    public HashMap<String, String> params;
    public String screen_title;
    public int image_height;
    public int image_width;

    protected LandingPageBanner(Parcel in) {
        image = in.readString();
        urlType = in.readString();
        id = in.readString();
        // params are stored as a count followed by that many key/value string pairs. For example,
        // a two-entry map is written as 2, k1, v1, k2, v2, and this loop reads the pairs back in
        // that order.
        int size = in.readInt();
        params = new HashMap<>();
        for(int i=0; i<size; i++) {
            String key = in.readString();
            String value = in.readString();
            params.put(key, value);
        }
        screen_title = in.readString();
        image_height = in.readInt();
        image_width = in.readInt();
    }

    public static final Creator<LandingPageBanner> CREATOR = new Creator<LandingPageBanner>() {
        @Override
        public LandingPageBanner createFromParcel(Parcel in) {
            return new LandingPageBanner(in);
        }

        @Override
        public LandingPageBanner[] newArray(int size) {
            return new LandingPageBanner[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
        dest.writeString(urlType);
        dest.writeString(id);
        // A null params is written as a count of zero, so after reading it comes back as an empty
        // map rather than null.
        Map<String, String> map = params == null ? new HashMap<String, String>() : params;
        dest.writeInt(map.size());
        for(Map.Entry<String, String> entry : map.entrySet()){
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
        dest.writeString(screen_title);
        dest.writeInt(image_height);
        dest.writeInt(image_width);
    }
}
