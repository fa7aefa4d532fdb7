package com.symelix.android.models.CustomizationLandingModel;

/**
 * One requirement line. hasBullet is stored but has no getter here.
 */
public class ShareDesignRequirementDetails {
    private String text;
    private boolean hasBullet;

    public String getText() {
        return text;
    }
}
