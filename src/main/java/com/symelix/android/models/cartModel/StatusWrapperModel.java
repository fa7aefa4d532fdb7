/*
 * Exposes one StatusModel, held in the field status, through getStatus.
 */
package com.symelix.android.models.cartModel;

public class StatusWrapperModel {
    private StatusModel status;

    public StatusModel getStatus() {
        return status;
    }
}
