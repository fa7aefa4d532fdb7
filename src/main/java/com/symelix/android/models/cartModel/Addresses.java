/*
 * Plain address record of public string fields, including telephone, country id and address type.
 */
package com.symelix.android.models.cartModel;

public class Addresses {
    public String firstname;
    public String lastname;
    public String street;
    public String city;
    public String region;
    public String postcode;
    public String telephone;
    public String country_id;
    public String type;
}
