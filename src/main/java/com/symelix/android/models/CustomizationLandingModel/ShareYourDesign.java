/*
 * Serializable share-your-design section: upload text, search text and a nested requirements
 * block, each returned by a getter as stored.
 */
package com.symelix.android.models.CustomizationLandingModel;

import java.io.Serializable;

public class ShareYourDesign implements Serializable {
    private String upload_text;
    private ShareDesignRequirement requirements;
    private String search_text;

    public String getUploadText() {
        return upload_text;
    }

    public ShareDesignRequirement getRequirements() {
        return requirements;
    }

    public String getSearchText() {
        return search_text;
    }
}
