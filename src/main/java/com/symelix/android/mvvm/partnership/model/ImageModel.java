/*
 * Image model holding a url plus height and width values.
 */
package com.symelix.android.mvvm.partnership.model;

public class ImageModel {

    private float height;

    private float width;

    private String url;

    public String getUrl() {
        return url;
    }
}
