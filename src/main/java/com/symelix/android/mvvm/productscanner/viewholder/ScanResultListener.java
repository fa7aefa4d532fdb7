/*
 * Callback that hands a scan's result string to the listener.
 */
package com.symelix.android.mvvm.productscanner.viewholder;

public interface ScanResultListener {

    void onScanResult(String result);
}
