/*
 * A two-outcome callback: onSuccess carries no data, and onError carries a product name and a
 * message.
 */
package com.symelix.android.Interface;

public interface ResultCallback {

    public void onSuccess();

    public void onError(String productName, String errorMessage);
}
