/*
 * Holds the string key for the auto-playing video banner, a constants-only class.
 */
package com.symelix.android.mvvm.home.models.response;

public final class VideosType {

    public static final VideosType INSTANCE = new VideosType();
    public static final String AUTO_PLAY_VIDEO_BANNER_WIDGET = "videos";
    private VideosType() {

    }
}
