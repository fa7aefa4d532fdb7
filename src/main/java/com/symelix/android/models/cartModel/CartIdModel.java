/*
 * Carries a single public cart identifier string, with no behavior.
 */
package com.symelix.android.models.cartModel;

public class CartIdModel {
    public String cart_id;
}
