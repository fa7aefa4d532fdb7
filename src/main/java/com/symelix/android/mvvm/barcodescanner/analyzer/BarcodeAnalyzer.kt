/*
 * Runs ML Kit barcode scanning on CameraX analysis frames and passes the first decoded raw value
 * to the listener, along with its InputImage. The analyzing flag lets only one frame be processed
 * at a time. analyze sets it before starting the asynchronous scan, and either the success or the
 * failure callback clears it and closes the frame.
 */
package com.symelix.android.mvvm.barcodescanner.analyzer

import android.util.Log
import androidx.annotation.OptIn
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

class BarcodeAnalyzer(private val listener: BarcodeAnalysisListener) : ImageAnalysis.Analyzer {

    private var analyzing = false

    @OptIn(ExperimentalGetImage::class)
    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image

        if (mediaImage != null && !analyzing) {
            val inputImage =
                InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)

            val scanner = BarcodeScanning.getClient()

            analyzing = true
            scanner.process(inputImage).addOnSuccessListener { barcodes ->
                handleBarcodes(imageProxy, inputImage, barcodes)
            }.addOnFailureListener { e ->
                handleFailure(imageProxy, e)
            }
        }
    }

    private fun handleBarcodes(
        imageProxy: ImageProxy,
        image: InputImage,
        barcodes: List<Barcode>,
    ) {
        // Only the first barcode in a frame is reported. If a frame has no barcode, or its first
        // barcode has no raw value, the listener is not called.
        val barcode = barcodes.firstOrNull()
        val value = barcode?.rawValue
        if (value != null) {
            Log.d("Barcode", value)
            listener.onBarcodeAnalyzed(value, image)
        }

        analyzing = false
        imageProxy.close()
    }

    private fun handleFailure(imageProxy: ImageProxy, e: Exception) {
        analyzing = false
        imageProxy.close()
    }
}
