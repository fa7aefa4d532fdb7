/*
 * Groups an EMI landing page's banner, about section, steps, category section and view-all entry
 * as private fields.
 */
package com.symelix.android.models.LandingPageModel;

import com.symelix.android.models.EmiModel.EmiAboutModel;

public class EmiLandingPageModel {
    private ItemModel emi_banner;
    private EmiAboutModel emi_about;
    private StepsModel emi_steps;
    private TAHCategoryModel emi_category;
    private ViewAllModel emi_viewall;
}
