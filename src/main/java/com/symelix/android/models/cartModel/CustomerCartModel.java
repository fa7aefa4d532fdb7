/*
 * Serializable pair of an email and a mode string, so it can pass through Java serialization.
 */
package com.symelix.android.models.cartModel;

import java.io.Serializable;

public class CustomerCartModel implements Serializable {
    public String email;
    public String mode;
}
