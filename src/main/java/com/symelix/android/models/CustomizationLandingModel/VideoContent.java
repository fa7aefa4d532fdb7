/*
 * Serializable video block: a cover image URL with width and height, text, a video URL and an
 * OverlayButton. Every field except the overlay button has a getter. Each getter returns its field
 * unchanged, so unset strings are null and unset sizes are 0.
 */
package com.symelix.android.models.CustomizationLandingModel;

import java.io.Serializable;

public class VideoContent implements Serializable {
    private String cover_image_url;
    private int image_width;
    private OverlayButton overlay_button;
    private String text;
    private String video_url;
    private int image_height;

    public String getCoverImageUrl() {
        return cover_image_url;
    }

    public String getText() {
        return text;
    }

    public int getImageHeight() {
        return image_height;
    }

    public String getVideoUrl() {
        return video_url;
    }

    public int getImageWidth() {
        return image_width;
    }
}
