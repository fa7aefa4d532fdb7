/*
 * Plain holder of customer country, state and city values; only the state id is an int.
 */
package com.symelix.android.models.UserModel;

public class AutoPopulateContactDetailFields_Info {
    public String customer_country_id;
    public String customer_country;
    public int customer_state_id;
    public String customer_state;
    public String customer_city;
}
