package com.symelix.android.mvvm.common.models;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class Actionable {

    public static final int $stable = 8;

    public abstract HashMap<String, Object> getExtras();

    public abstract String getPageName();

    public abstract Brand getBrand();

    public abstract LandingPageType getLandingPageType();

    public abstract ArrayList<Integer> getProductIds();

    public abstract ArrayList<Integer> getCategoryIds();

    private String sku;

    public String getSku() {
        return sku;
    }

    /**
     * Order matters: a non-null sku always means ProductPage, even if a landing page type is set.
     * Otherwise NotSet means ListingPage, and any other type means LandingPage.
     */
    public final ActionDesitinationType resolveDestination() {
        return getSku() != null ? ActionDesitinationType.ProductPage.INSTANCE :
                getLandingPageType() instanceof LandingPageType.NotSet ? ActionDesitinationType.ListingPage.INSTANCE : ActionDesitinationType.LandingPage.INSTANCE;
    }

}
