/*
 * Pairs a StatusModel with a SurveyCouponModel in two public fields and has no behaviour of its
 * own.
 */
package com.symelix.android.models.NewHomePageModel;

import com.symelix.android.models.SurveyCouponModel;
import com.symelix.android.models.cartModel.StatusModel;

public class SurveyModel {

    public StatusModel status;
    public SurveyCouponModel coupon;
}
