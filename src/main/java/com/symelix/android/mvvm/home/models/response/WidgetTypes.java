/*
 * String keys for the top-level home widget families. VIDEO_AUTOPLAY_WIDGET has the same value,
 * "videos", as VideosType.AUTO_PLAY_VIDEO_BANNER_WIDGET, so the two compare equal.
 */
package com.symelix.android.mvvm.home.models.response;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class WidgetTypes {
    public static final WidgetTypes INSTANCE = new WidgetTypes();

    public static final String BANNER_WIDGET = "banners";
    public static final String CARD_WIDGET = "cards";
    public static final String CATEGORY_WIDGET = "categories";
    public static final String PRODUCTS = "products";
    public static final String CUSTOMER_STORIES_WIDGET = "customer_stories";
    public static final String VIDEO_AUTOPLAY_WIDGET = "videos";
    public static final String PINCODE_WIDGET = "pincode";

    /**
     * A read-only list from Kotlin's listOf that holds only the banners key.
     */
    private static final List<String> supportedWidgetTypes = CollectionsKt.listOf(
            BANNER_WIDGET
    );

    private WidgetTypes() {

    }
}
