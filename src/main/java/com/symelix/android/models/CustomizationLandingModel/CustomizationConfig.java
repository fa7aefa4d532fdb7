package com.symelix.android.models.CustomizationLandingModel;

/**
 * Holds only product_config. No accessors or parcel support are defined here.
 */
public class CustomizationConfig {
    private CustomizationProductConfig product_config;
}
