/*
 * Response with a status, encircle info, and balance and session-lifetime strings; only status and
 * info have getters.
 */
package com.symelix.android.models.cartModel;

public class EncircleValidateOtpResponse {
    private StatusModel status;

    private EncircleInfo encircle_info;

    private String balance_points, session_lifetime_mins;

    public EncircleInfo getEncircleInfo() {
        return encircle_info;
    }


    public StatusModel getStatus() {
        return status;
    }
}
