package com.symelix.android.models.cartModel;

/**
 * Plain holder of two strings; unset fields stay null.
 */
public class CustomerCartModel {
    public String email;
    public String mode;
}
