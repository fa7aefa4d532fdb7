/*
 * String keys for the banner variants, kept in a constants-only class whose private constructor
 * leaves INSTANCE as the only object.
 */
package com.symelix.android.mvvm.home.models.response;

public final class BannerTypes {
    public static final BannerTypes INSTANCE = new BannerTypes();

    public static final String OCCASION_BANNER_WIDGET = "occasion_banner";

    public static final String OFFER_BANNER = "offer_banner";


    public static final String SCROLLING_BANNER = "scrolling_banner";

    public static final String HERO_BANNER_WIDGET = "hero_banner";
    private BannerTypes() {

    }
}
