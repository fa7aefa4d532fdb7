/*
 * Response that carries only a status object, exposed through one getter.
 */
package com.symelix.android.models.cartModel;

public class EncircleValidateCustomerResponse {
    private StatusModel status;


    public StatusModel getStatus() {
        return status;
    }
}
