package com.symelix.android.models.CustomizationLandingModel;

/**
 * Holds visibility and button text. No accessors are defined here.
 */
public class OverlayButton {
    private boolean visibility;
    private String button_text;
}
