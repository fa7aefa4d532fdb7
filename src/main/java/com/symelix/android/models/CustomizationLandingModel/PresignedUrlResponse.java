/*
 * Plain holder for two URLs, a presigned one and a public one, each returned as stored.
 */
package com.symelix.android.models.CustomizationLandingModel;

public class PresignedUrlResponse {
    private String presigned_url;
    private String public_url;

    public String getPresignedUrl() {
        return presigned_url;
    }

    public String getPublicUrl() {
        return public_url;
    }
}
