/*
 * Serializable block of design requirements: a header and a list of detail lines. Both are
 * returned as stored, so the list may be null.
 */
package com.symelix.android.models.CustomizationLandingModel;

import java.io.Serializable;
import java.util.ArrayList;

public class ShareDesignRequirement implements Serializable {
    private String header;
    private ArrayList<ShareDesignRequirementDetails> details;

    public String getHeader() {
        return header;
    }

    public ArrayList<ShareDesignRequirementDetails> getDetails() {
        return details;
    }
}
