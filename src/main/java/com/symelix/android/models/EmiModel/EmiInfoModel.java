/*
 * One section with a title, a section title, a list of EmiDetail entries and a list of
 * landing-page EmiTerm entries.
 */
package com.symelix.android.models.EmiModel;

import com.symelix.android.models.LandingPageModel.EmiTerm;

import java.util.ArrayList;

public class EmiInfoModel {

    private String title;
    private String section_title;
    private ArrayList<EmiDetail> emi_details;
    private ArrayList<EmiTerm> emi_terms;

}
