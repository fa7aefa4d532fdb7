/*
 * Holds payment method, hash id, gateway URL and form name/value pairs.
 */
package com.symelix.android.models.paymentModel;

import java.util.HashMap;

public class PaymentDetailModel2 {
    public String payment_method;
    public String hash_id;
    public String gateway_url;
    public HashMap<String,String> payment_form_data;
}
