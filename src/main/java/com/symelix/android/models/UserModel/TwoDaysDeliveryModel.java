/*
 * Pairs the delivery category content with a status object for pincode eligibility, both exposed
 * read-only through getters.
 */
package com.symelix.android.models.UserModel;

import com.symelix.android.models.cartModel.StatusModel;

public class TwoDaysDeliveryModel {
    private TwoDayDeliveryCategories categories;
    private StatusModel pincode_eligibility;

    public TwoDayDeliveryCategories getCategories() {
        return categories;
    }

    public StatusModel getPincodeEligibility() {
        return pincode_eligibility;
    }
}
