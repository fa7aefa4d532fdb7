package com.symelix.android.mvvm.barcodescanner.analyzer;

import com.google.mlkit.vision.common.InputImage;

/**
 * Callback interface for when a barcode is detected.
 */
public interface BarcodeAnalysisListener {
    /**
     * Called when a barcode value is detected.
     *
     * @param value The barcode string.
     * @param image The analysed input.
     */
    void onBarcodeAnalyzed(String value, InputImage image);
}
