/*
 * Pairs a StatusModel with the city and state details used to fill contact fields.
 */
package com.symelix.android.models.UserModel;

import com.symelix.android.models.cartModel.StatusModel;

public class AutoPopulateContactDetailFieldsModel {
    public StatusModel status;
    public AutoPopulateContactDetailFields_Info city_state_info;
}
