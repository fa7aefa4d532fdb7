/*
 * Response wrapper that exposes a single status object through a read-only getter.
 */
package com.symelix.android.models.cartModel;

public class CustomizationPostResponse {
    private StatusModel status;

    public StatusModel getStatus() {
        return status;
    }
}
