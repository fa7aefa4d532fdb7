/*
 * Callbacks a scanner view uses to report a decoded barcode or closing.
 */
package com.symelix.android.mvvm.barcodescanner.view;

public interface ScannerViewListener {

    void onBarcodeDetected(String value);

    void onScannerClosed();
}
