/*
 * Reacts to each ScanResult from the scanner pipeline by driving the scanner fragment. It restarts
 * the fragment's timer and advances the progress indicator: 2 for the pre-signed URL, 4 for
 * upload, 6 for visual search, and 8 for product, multi-product and video results. It also updates
 * the loader text, tracks analytics through the scanner view model and passes payloads to the
 * fragment's send methods. It keeps no state; the scan-started, first/second pass, first-scan and
 * max-score values all live in the fragment. All six failure branches end in the same three-way
 * choice: retry as a second pass, report an error, or toggle the first-pass flag.
 */
package com.symelix.android.mvvm.productscanner.view

import android.util.Log
import android.view.View
import com.symelix.android.mvvm.productscanner.ScanResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * As a FlowCollector it can be handed straight to a flow's collect call; emit then runs once per
 * result, in emission order.
 */
class ScanStateCollector(private val fragment: ProductScannerFragment) :
    FlowCollector<ScanResult> {

    /**
     * Branches write to binding views such as newLoaderText, so results must be emitted on the
     * Android main thread.
     */
    override suspend fun emit(result: ScanResult) {
        when (result) {
            is ScanResult.PreSignedSuccess -> {
                // The timer is restarted before any other work on this step.
                fragment.startTimer()
                // Progress and loader text change only when the tap-to-scan prompt is GONE; a
                // VISIBLE or INVISIBLE prompt leaves both untouched.
                if (fragment.getBinding().tapToScan.visibility == View.GONE) {
                    fragment.setProgress(2)
                    fragment.getBinding().newLoaderText.text = fragment.getHoldStillLabel()
                }
                // On the second pass, the current scan's coordinates overwrite the earlier
                // detected ones before the pre-signed model is sent, so later reads of the
                // detected coordinates see the newer scan.
                if (fragment.isSecondApiInProgress()) {
                    Log.d("Flow_Dana", "---> Jewellery - oldCoordinates : ${fragment.getDetectedCoordinates()}")
                    Log.d("Flow_Dana", "---> Jewellery - newCoordinates : ${fragment.getScanCoordinates()}")
                    fragment.setDetectedCoordinates(fragment.getScanCoordinates())
                }
                Log.d("Flow_Dana", "---> preSignedUrlSuccess isFirstApiInProgress : ${fragment.getFirstApiInProgress()}")
                Log.d("Flow_Dana", "---> preSignedUrlSuccess isSecondApiInProgress : ${fragment.isSecondApiInProgress()}")
                fragment.sendPreSignedModel(
                    result.response
                )

                // SW_Value is Yes here and No in the failure branch, which also leaves out
                // SW_ImageName.
                val sendHashMap = HashMap<String, Any>()
                sendHashMap["SW_Value"] = "Yes"
                sendHashMap["SW_ImageName"] = fragment.getImageName()
                fragment.getScannerViewModel().trackPreSignedUrlStatus(sendHashMap)
            }

            is ScanResult.PreSignedFailure -> {
                // Clears the first-scan flag before tracking and the retry decision.
                fragment.setFirstScan(false)
                var sendHashMap = HashMap<String, Any>()
                sendHashMap["SW_Value"] = "No"
                fragment.getScannerViewModel().trackPreSignedUrlStatus(sendHashMap)
                // Unlike the success branch, progress is set to 2 whether or not the tap-to-scan
                // prompt is showing.
                fragment.setProgress(2)
                Log.d("Flow_Dana", "---> preSignedUrlFailure preSignedUrlFailure : ${fragment.getFirstApiInProgress()}")
                Log.d("Flow_Dana", "---> preSignedUrlFailure preSignedUrlFailure : ${fragment.isSecondApiInProgress()}")
                fragment.getScannerViewModel()
                    .trackApiFailure(
                        "PreSigned Url Creation",
                        "api failure"
                    )

                // Retry rule: with a scan started, the first pass running and a max score above
                // zero, the flow restarts as a second pass. For example, started=true, first=true,
                // maxScore=0.6 retries, while maxScore=0f falls through to the error state.
                if (fragment.isScanStarted() && fragment.getFirstApiInProgress() && fragment.getMaxScore() > 0f) {
                    // The flags are switched before the camera is released and the upload flow
                    // restarts, so that flow already runs with the second-pass flags set.
                    fragment.setFirstApiInProgress(false)
                    fragment.setSecondApiInProgress(true)
                    fragment.releaseCamera()
                    fragment.startUploadFlow()
                } else if (fragment.isScanStarted()) {
                    fragment.sendErrorState(
                        "PreSigned Url Creation",
                        "api failure"
                    )
                } else {
                    // With no scan started, the first-pass flag is inverted: true becomes false
                    // and false becomes true.
                    fragment.setFirstApiInProgress(fragment.getFirstApiInProgress().not())
                }
            }

            is ScanResult.UploadToAwsSuccess -> {
                fragment.startTimer()
                if (fragment.getBinding().tapToScan.visibility == View.GONE) {
                    // Upload success advances progress to 4 under the same tap-to-scan condition
                    // as the pre-signed step.
                    fragment.setProgress(4)
                    fragment.getBinding().newLoaderText.text = fragment.getHoldStillLabel()
                }
                Log.d("Flow_Dana", "---> uploadToAwsSuccess isFirstApiInProgress : ${fragment.getFirstApiInProgress()}")
                Log.d("Flow_Dana", "---> uploadToAwsSuccess isSecondApiInProgress : ${fragment.isSecondApiInProgress()}")
                Log.d("Flow_Dana", "---> scannedImageFileName : ${fragment.getImageName()}")

                val sendHashMap = HashMap<String, Any>()
                sendHashMap["SW_Value"] = "Yes"
                sendHashMap["SW_ImageName"] = fragment.getImageName()
                fragment.getScannerViewModel().trackUploadToAwsStatus(sendHashMap)

                // The whole result object, not just a response field, is handed to the fragment.
                fragment.sendUploadResult(result)
            }

            is ScanResult.UploadToAwsFailure -> {
                fragment.setFirstScan(false)
                var sendHashMap = HashMap<String, Any>()
                sendHashMap["SW_Value"] = "No"
                sendHashMap["SW_ImageName"] = fragment.getImageName()
                fragment.getScannerViewModel().trackUploadToAwsStatus(sendHashMap)
                // Progress moves to 4 unconditionally, matching the upload step it failed on.
                fragment.setProgress(4)
                Log.d("Flow_Dana", "---> uploadToAwsFailure isFirstApiInProgress : ${fragment.getFirstApiInProgress()}")
                Log.d("Flow_Dana", "---> uploadToAwsFailure isSecondApiInProgress : ${fragment.isSecondApiInProgress()}")
                fragment.getScannerViewModel()
                    .trackApiFailure(
                        "Upload to Aws",
                        "api failure",
                    )

                // Same retry rule as the pre-signed failure, with the upload error label on the
                // fallback path.
                if (fragment.isScanStarted() && fragment.getFirstApiInProgress() && fragment.getMaxScore() > 0f) {
                    fragment.setFirstApiInProgress(false)
                    fragment.setSecondApiInProgress(true)
                    fragment.releaseCamera()
                    fragment.startUploadFlow()
                } else if (fragment.isScanStarted()) {
                    fragment.sendErrorState(
                        "Upload to Aws",
                        "api failure"
                    )
                } else {
                    fragment.setFirstApiInProgress(fragment.getFirstApiInProgress().not())
                }
            }

            is ScanResult.SegmentationSuccess -> {
                // Segmentation success changes neither progress nor loader text; it restarts the
                // timer, tracks Yes with the image name and forwards the result.
                fragment.startTimer()
                val sendHashMap = HashMap<String, Any>()
                sendHashMap["SW_Value"] = "Yes"
                sendHashMap["SW_ImageName"] = fragment.getImageName()
                fragment.getScannerViewModel().trackSegmentationStatus(sendHashMap)
                fragment.sendSegmentationModel(result)
            }

            is ScanResult.SegmentationFailure -> {
                // This failure neither sets progress nor calls trackApiFailure; only the
                // segmentation status No is tracked before the retry rule.
                fragment.setFirstScan(false)
                var sendHashMap = HashMap<String, Any>()
                sendHashMap["SW_Value"] = "No"
                sendHashMap["SW_ImageName"] = fragment.getImageName()
                fragment.getScannerViewModel().trackSegmentationStatus(sendHashMap)

                if (fragment.isScanStarted() && fragment.getFirstApiInProgress() && fragment.getMaxScore() > 0f) {
                    fragment.setFirstApiInProgress(false)
                    fragment.setSecondApiInProgress(true)
                    fragment.releaseCamera()
                    fragment.startUploadFlow()
                } else if (fragment.isScanStarted()) {
                    fragment.sendErrorState(
                        "Segmentation Model API",
                        "Failure"
                    )
                } else {
                    fragment.setFirstApiInProgress(fragment.getFirstApiInProgress().not())
                }
            }

            is ScanResult.VisualProductSuccess -> {
                fragment.startTimer()
                if (fragment.getBinding().tapToScan.visibility == View.GONE) {
                    // Visual search success moves progress to 6 and switches the loader text to
                    // the scanning label instead of the hold-still one.
                    fragment.setProgress(6)
                    fragment.getBinding().newLoaderText.text = fragment.getScanningLabel()
                }
                Log.d("Flow_Dana", "---> VisualProductSuccess isFirstApiInProgress : ${fragment.getFirstApiInProgress()}")
                Log.d("Flow_Dana", "---> VisualProductSuccess isSecondApiInProgress : ${fragment.isSecondApiInProgress()}")
                // No analytics map is tracked on this success path, only on the failure path.
                fragment.sendVisualSearchResult(result)
            }

            is ScanResult.VisualProductFailure -> {
                fragment.setFirstScan(false)
                var sendHashMap = HashMap<String, Any>()
                sendHashMap["SW_Value"] = "No"
                sendHashMap["SW_ImageName"] = fragment.getImageName()
                fragment.getScannerViewModel().trackVisualSearchStatus(sendHashMap)
                // Progress reaches 6 only when the tap-to-scan prompt is GONE, unlike the
                // pre-signed, upload and video failures, which set progress unconditionally.
                if (fragment.getBinding().tapToScan.visibility == View.GONE) {
                    fragment.setProgress(6)
                }

                Log.d("Flow_Dana", "---> VisualProductFailure isFirstApiInProgress : ${fragment.getFirstApiInProgress()}")
                Log.d("Flow_Dana", "---> VisualProductFailure isSecondApiInProgress : ${fragment.isSecondApiInProgress()}")
                fragment.getScannerViewModel()
                    .trackApiFailure(
                        "Visual Product Search API Failure",
                        "API Failure",
                    )
                if (fragment.isScanStarted() && fragment.getFirstApiInProgress() && fragment.getMaxScore() > 0f) {
                    // Only this retry path also makes the progress bar visible before switching to
                    // the second pass.
                    fragment.getBinding().progressBar.visibility = View.VISIBLE
                    fragment.setFirstApiInProgress(false)
                    fragment.setSecondApiInProgress(true)
                    fragment.releaseCamera()
                    fragment.startUploadFlow()
                } else if (fragment.isScanStarted()) {
                    fragment.sendErrorState(
                        "Visual Product Search API Failure",
                        "API Failure"
                    )
                } else {
                    fragment.setFirstApiInProgress(fragment.getFirstApiInProgress().not())
                }
            }

            is ScanResult.ProductDetailsSuccess -> {
                // Product details set progress 8 and the scanning label without checking the
                // tap-to-scan prompt and without restarting the timer.
                fragment.setProgress(8)
                fragment.getBinding().newLoaderText.text = fragment.getScanningLabel()
                Log.d("Flow_Dana", "---> ProductDetailsSuccess isFirstApiInProgress : ${fragment.getFirstApiInProgress()}")
                fragment.sendProductOverviewModel(
                    result.response
                )
            }

            is ScanResult.MultiProductImagesSuccess -> {
                // Multi-product images set progress 8 and restart the timer but leave the loader
                // text as it was.
                fragment.setProgress(8)
                fragment.startTimer()
                Log.d("Flow_Dana", "---> ProductDetailsSuccess isFirstApiInProgress : ${fragment.getFirstApiInProgress()}")
                fragment.sendMultiProductModel(
                    result.response
                )
            }

            is ScanResult.VideoListWithSkuSuccess -> {
                fragment.startTimer()
                // Video list success uses the same GONE check as the earlier steps before setting
                // progress 8.
                if (fragment.getBinding().tapToScan.visibility == View.GONE) {
                    fragment.setProgress(8)
                    fragment.getBinding().newLoaderText.text = fragment.getScanningLabel()
                }
                Log.d("Flow_Dana", "---> VideoListModelWithSkuSuccess isFirstApiInProgress : ${fragment.getFirstApiInProgress()}")
                Log.d("Flow_Dana", "---> VideoListModelWithSkuSuccess isSecondApiInProgress : ${fragment.isSecondApiInProgress()}")
                fragment.sendMomentsResponse(result)
            }

            is ScanResult.VideoListWithSkuFailure -> {
                // The video failure tracks no status map, only the generic trackApiFailure call,
                // and sets progress 8 unconditionally.
                fragment.setFirstScan(false)
                fragment.setProgress(8)
                Log.d("Flow_Dana", "---> VideoListModelWithSkuFailure isFirstApiInProgress : ${fragment.getFirstApiInProgress()}")
                Log.d("Flow_Dana", "---> VideoListModelWithSkuFailure isSecondApiInProgress : ${fragment.isSecondApiInProgress()}")
                fragment.getScannerViewModel()
                    .trackApiFailure("Gift Video Failure", "api failure")
                if (fragment.isScanStarted() && fragment.getFirstApiInProgress() && fragment.getMaxScore() > 0f) {
                    fragment.setFirstApiInProgress(false)
                    fragment.setSecondApiInProgress(true)
                    fragment.releaseCamera()
                    fragment.startUploadFlow()
                } else if (fragment.isScanStarted()) {
                    fragment.sendErrorState(
                        "Gift Video Failure",
                        "api failure"
                    )
                } else {
                    fragment.setFirstApiInProgress(fragment.getFirstApiInProgress().not())
                }
            }

            is ScanResult.GenericFailure -> {
                // The generic failure restarts the timer and, unlike the other failures, leaves
                // the first-scan flag and progress alone.
                fragment.startTimer()
                Log.d("Flow_Dana", "---> Failure isFirstApiInProgress : ${fragment.getFirstApiInProgress()}")
                Log.d("Flow_Dana", "---> Failure isSecondApiInProgress : ${fragment.isSecondApiInProgress()}")
                if (fragment.isScanStarted() && fragment.getFirstApiInProgress() && fragment.getMaxScore() > 0f) {
                    fragment.setFirstApiInProgress(false)
                    fragment.setSecondApiInProgress(true)
                    fragment.releaseCamera()
                    fragment.startUploadFlow()
                } else if (fragment.isScanStarted()) {
                    // A null message falls back to the internet issue text, so the error state
                    // always receives a non-null description.
                    fragment.sendErrorState(
                        "Network error",
                        result.message ?: "internet issue"
                    )
                } else {
                    fragment.setFirstApiInProgress(fragment.getFirstApiInProgress().not())
                }
            }

            is ScanResult.SymelixMomentsSuccess -> {
                // Moments success only navigates back; no progress, timer or tracking change
                // happens here.
                fragment.navigateBack()
            }
        }
    }
}
