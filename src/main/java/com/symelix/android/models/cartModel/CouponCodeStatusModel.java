/*
 * Result holder with a boolean flag plus a main and a secondary message.
 */
package com.symelix.android.models.cartModel;

public class CouponCodeStatusModel {
    public boolean code;
    public String message;
    public String other_message;
}
