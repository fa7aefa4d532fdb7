/*
 * Response for a privacy policy page: a title and a list of policy content blocks; only the list
 * has a getter.
 */
package com.symelix.android.models.LandingPageModel;

import com.symelix.android.models.NewHomePageModel.PolicyContent;

import java.util.ArrayList;

public class PrivacyPolicyPageResponse {
    private String title;
    private ArrayList<PolicyContent> contents;

    public ArrayList<PolicyContent> getContents() {
        return contents;
    }
}
