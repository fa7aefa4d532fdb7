/*
 * Wraps the StatusModel returned for a cancellation. Gson fills status by its field name because
 * it has no annotations.
 */
package com.symelix.android.mvvm.myAccount.model;

import com.symelix.android.models.cartModel.StatusModel;

public class TahCancellationResponse {

    private StatusModel status;

    public StatusModel getStatus() {
        return status;
    }
}
