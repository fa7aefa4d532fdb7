/*
 * Serializable overlay button data: a visibility flag and button text, with no accessors.
 */
package com.symelix.android.models.CustomizationLandingModel;

import java.io.Serializable;

public class OverlayButton implements Serializable {
    private boolean visibility;
    private String button_text;
}
