/*
 * Serializable requirement line: text plus a bullet flag, with only the text exposed.
 */
package com.symelix.android.models.CustomizationLandingModel;

import java.io.Serializable;

public class ShareDesignRequirementDetails implements Serializable {
    private String text;
    private boolean hasBullet;

    public String getText() {
        return text;
    }
}
