/*
 * Listing params map with untyped values, plus a list of numeric filters.
 */
package com.symelix.android.models.NewHomePageModel;

import java.util.HashMap;
import java.util.List;

public class HomeCouponsListingParams {
    private HashMap<String, Object> params;
    private List<Double> filters;
}
