/*
 * Wraps a TensorFlow Lite ObjectDetector that finds products in bitmaps and reports them through
 * DetectionListener. The constructor builds the detector right away from the score threshold,
 * result limit, thread count, delegate and model index. Each detect call rebuilds the detector if
 * that setup failed, rotates the frame upright, runs inference and times it. It then hands the
 * detections, the processed tensor size and the bitmap to the listener. Setup failures reach the
 * caller only through onError and leave the detector null.
 */
package com.symelix.android.mvvm.productscanner

import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import android.util.Log
import com.google.gson.Gson
import org.tensorflow.lite.gpu.CompatibilityList
import org.tensorflow.lite.support.image.ImageProcessor
import org.tensorflow.lite.support.image.TensorImage
import org.tensorflow.lite.support.image.ops.Rot90Op
import org.tensorflow.lite.task.core.BaseOptions
import org.tensorflow.lite.task.vision.detector.Detection
import org.tensorflow.lite.task.vision.detector.ObjectDetector

class ProductScanner(
    private var scoreThreshold: Float = 0.5f,
    private var maxResults: Int = 2,
    private var numThreads: Int = 3,
    private var delegate: Int = 0,
    private var modelIndex: Int = 0,
    private val context: Context,
    private val listener: DetectionListener?
) {

    private var detector: ObjectDetector? = null

    companion object {
        const val MAX_DETECTIONS = 8
    }

    init {
        initDetector()
    }

    fun detect(image: Bitmap, imageRotation: Int, facing: Int?) {
        // Setup is retried on every frame while the detector is null, for example after a failed
        // model load. If it fails again, detect still runs and reports null detections.
        if (detector == null) {
            initDetector()
        }
        var inferenceTime = SystemClock.uptimeMillis()

        // Rot90Op turns counterclockwise by k quarter turns, so -rotation/90 undoes the frame
        // rotation. A rotation of 90 gives k = -1, one clockwise turn; integer division drops
        // remainders, so 45 gives k = 0.
        val imageProcessor = ImageProcessor.Builder()
            .add(Rot90Op(-imageRotation / 90))
            .build()

        // Preprocess the image and convert it into a TensorImage.
        val tensorImage = imageProcessor.process(TensorImage.fromBitmap(image))

        // Runs the model inference and gets the result.
        val detectedObjects = detector?.detect(tensorImage)

        Log.e("Alex", "============================================================")
        Log.e("Alex", "detectedObjects list : " + Gson().toJson(detectedObjects))
        // Elapsed milliseconds cover preprocessing, inference and the JSON logging above, not
        // inference alone.
        inferenceTime = SystemClock.uptimeMillis() - inferenceTime
        // Height and width come from the rotated tensor, so for 90 or 270 they are swapped
        // relative to the bitmap. The same bitmap goes in as both input and display image, and a
        // null facing counts as 0, the default facing.
        listener?.onResults(
            detectedObjects,
            inferenceTime,
            tensorImage.height,
            tensorImage.width,
            image,
            image,
            (facing ?: 0) == 0
        )
    }

    fun initDetector() {

        val optionsBuilder =
            ObjectDetector.ObjectDetectorOptions.builder()
                .setScoreThreshold(scoreThreshold)
                .setMaxResults(maxResults)

        val baseOptionsBuilder = BaseOptions.builder().setNumThreads(numThreads)

        // Any value other than 1 or 2 keeps the CPU default. When the GPU is unsupported, the
        // error is reported but setup continues on the CPU.
        when (delegate) {
            0 -> {
                // Default
            }
            1 -> {
                // Use GPU delegate
                val compatList = CompatibilityList()
                if (compatList.isDelegateSupportedOnThisDevice) {
                    baseOptionsBuilder.useGpu()
                } else {
                    listener?.onError("GPU is not supported on this device")
                }
            }
            2 -> {
                baseOptionsBuilder.useNnapi()
            }
        }


        // setBaseOptions changes the builder in place, so its return value need not be kept.
        optionsBuilder
            .setBaseOptions(baseOptionsBuilder.build())
        // Names are resolved against the app's assets, and any unknown index loads the same model
        // as 0.
        val modelName =
            when (modelIndex) {
                0 -> "Asserts/model_eff2_b4_v2_1.tflite"
                1 -> "efficientdet-lite0.tflite"
                2 -> "efficientdet-lite1.tflite"
                3 -> "efficientdet-lite2.tflite"
                else -> "Asserts/model_eff2_b4_v2_1.tflite"
            }
        // Only IllegalStateException is caught. When it is, detector keeps its previous value,
        // which is null on first setup.
        try {
            detector =
                ObjectDetector.createFromFileAndOptions(
                    context,
                    modelName,
                    optionsBuilder.build()
                )
        } catch (e: IllegalStateException) {
            listener?.onError("Object detector failed to initialize. See error logs for details")
            Log.e("Test", "TFLite failed to load model with error: " + e.message)
        }
    }

    /**
     * Both callbacks run synchronously on whichever thread calls initDetector or detect.
     */
    interface DetectionListener {
        fun onError(error: String)
        fun onResults(
            detectedObjects: MutableList<Detection>?,
            inferenceTime: Long,
            imageHeight: Int,
            imageWidth: Int,
            inputImage: Bitmap,
            displayImage: Bitmap,
            isDefaultFacing: Boolean
        )
    }
}
