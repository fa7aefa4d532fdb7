/*
 * Holds one Status value, imported from the ClaimGiftModel package, in the field status.
 */
package com.symelix.android.models.paymentModel;

import com.symelix.android.models.ClaimGiftModel.Status;

public class CodOtpStatus {
    private Status status;
}
