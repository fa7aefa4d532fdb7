/*
 * Groups a title with three private EmiInfoModel sections and no accessors.
 */
package com.symelix.android.models.EmiModel;

public class EmiAboutModel {

    private String title;
    private EmiInfoModel emi_bnpl;
    private EmiInfoModel emi_termsandconditions;
    private EmiInfoModel emi_goodtoknow;

}
