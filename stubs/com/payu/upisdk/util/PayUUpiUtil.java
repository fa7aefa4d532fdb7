// Stand-in for the PayU UPI SDK (com.payu.upisdk, not served). A payment service, not rebuilt:
// it reports no UPI app as installed, so the code offers none, and it never makes a payment.
package com.payu.upisdk.util;

import android.content.Context;

import java.util.ArrayList;

public class PayUUpiUtil {
    public static ArrayList<Object> getInstalledUpiAppsList(Context context) {
        return new ArrayList<>();
    }
}
