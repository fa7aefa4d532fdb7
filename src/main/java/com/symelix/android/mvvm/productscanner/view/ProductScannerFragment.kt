/*
 * Runs a CameraX preview and frame analysis on the back camera, and passes frames to
 * ProductScanner only while a scan is active and no upload has begun. Detection results are moved
 * onto the UI thread before they touch the scan fields. startScan resets those fields,
 * startUploadFlow freezes them, and sendErrorState or showScanDone ends the scan. Each public send
 * method takes one step's result and asks the view model for the next step; the file name from the
 * pre-signed reply is the key that later steps use. A 30-second timer ends any scan that has not
 * finished.
 */
package com.symelix.android.mvvm.productscanner.view

import android.graphics.Bitmap
import android.graphics.RectF
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.symelix.android.R
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.FragmentProductScanBinding
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.BaseProductModel
import com.symelix.android.mvvm.productscanner.ProductScanner
import com.symelix.android.mvvm.productscanner.ScanResult
import com.symelix.android.mvvm.productscanner.model.ProductImageModelGifting.MultiProductDataModel
import com.symelix.android.mvvm.productscanner.model.presignedurl.PreSignedModel
import com.symelix.android.mvvm.productscanner.viewmodel.ProductScannerViewModel2
import kotlinx.coroutines.launch
import org.tensorflow.lite.task.vision.detector.Detection
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Camera scan of a piece of jewellery. Tapping the prompt starts a scan: the best-scoring detection
 * is kept, uploaded to a pre-signed URL, segmented, searched and its videos fetched. ScanStateCollector
 * routes each step's result back here; the first failure retries once with the best frame.
 */
class ProductScannerFragment : BaseFragment(), ProductScanner.DetectionListener {

    private lateinit var binding: FragmentProductScanBinding
    /**
     * Scoped to this fragment, so the view model's state lives as long as the fragment, not just
     * its view.
     */
    private val viewModel by lazy { ViewModelProvider(this)[ProductScannerViewModel2::class.java] }
    private var productScanner: ProductScanner? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private var imageAnalysis: ImageAnalysis? = null
    private var cameraExecutor: ExecutorService? = null
    private var orientationListener: DeviceOrientationListener? = null
    private val timerHandler = Handler(Looper.getMainLooper())
    /**
     * Runs on the main looper, so the timeout's sendErrorState changes views on the UI thread;
     * startTimer replaces any pending post.
     */
    private val timeout = Runnable { sendErrorState("Scan Timeout", "time out") }

    private var scanStarted = false
    private var firstScan = true
    /**
     * startScan sets both API flags and sendErrorState clears them; otherwise they are read and
     * written only through the accessors below.
     */
    private var firstApiInProgress = false
    private var secondApiInProgress = false
    private var uploadStarted = false
    /**
     * Highest first-category score accepted in this scan; startScan resets it to 0, so a detection
     * must score above 0 to be kept.
     */
    private var maxScore = 0f
    private var bestFrame: Bitmap? = null
    /**
     * scanCoordinates follows the latest accepted box, while detectedCoordinates keeps the first
     * one until sendErrorState empties it or setDetectedCoordinates replaces it; both read
     * "left,top,right,bottom" in display-image pixels.
     */
    private var scanCoordinates = ""
    private var detectedCoordinates = ""
    /**
     * Empty until a pre-signed reply names the uploaded file; segmentation and visual search both
     * send this name.
     */
    private var imageName = ""

    override fun getAnalyticsScreen(): AnalyticsPage = AnalyticsPage.PRODUCT_SCAN_PAGE

    override fun getAnalyticsParams(): HashMap<String, String> = hashMapOf("CurrentPage" to "Product Scan Page")

    override fun getPageKey(): String = "ProductScannerFragment"

    override fun hasBackButton(): Boolean = false

    override fun isFullScreen(): Boolean = true

    override fun getLayoutId(): Int = R.layout.fragment_product_scan

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentProductScanBinding.inflate(inflater, container, false)
        setUseDataBinding(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments reach the view model before the collector or the camera can start any request.
        viewModel.loadArguments(arguments)
        productScanner = ProductScanner(context = requireContext(), listener = this)
        orientationListener = DeviceOrientationListener(this, requireActivity()).also { it.enable() }
        binding.tapToScan.setOnClickListener { startScan() }
        binding.tvFailureTryAgain.setOnClickListener { resetScan() }
        binding.btnClose.setOnClickListener { navigateBack() }
        binding.iconMenuBack.setOnClickListener { navigateBack() }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and resumes with a new ScanStateCollector each time
            // the view starts again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventFlow.collect(ScanStateCollector(this@ProductScannerFragment))
            }
        }
        startCamera()
    }

    override fun onDestroyView() {
        // The timeout goes first so its sendErrorState cannot touch the binding after the view is
        // gone; unbinding before the executor shuts down stops frames reaching the analyzer.
        timerHandler.removeCallbacks(timeout)
        orientationListener?.disable()
        cameraProvider?.unbindAll()
        cameraExecutor?.shutdown()
        binding.playerViewLib.player?.release()
        super.onDestroyView()
    }

    private fun startCamera() {
        // A single background thread runs every analyzer call, so frames are converted and passed
        // to detect one at a time.
        cameraExecutor = Executors.newSingleThreadExecutor()
        val future = ProcessCameraProvider.getInstance(requireActivity())
        // The provider arrives asynchronously, so binding waits for it on the main thread.
        future.addListener({
            cameraProvider = future.get()
            bindCamera()
        }, ContextCompat.getMainExecutor(requireActivity()))
    }

    private fun bindCamera() {
        // Does nothing until startCamera's listener has stored the provider.
        val provider = cameraProvider ?: return
        // Unbinding first lets resetScan call this again without binding a second set of use
        // cases.
        provider.unbindAll()
        val preview = Preview.Builder().build()
        // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is busy, so detection
        // always gets the newest one.
        val analysis = ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_RGBA_8888)
            .build()
        analysis.setAnalyzer(cameraExecutor!!) { image ->
            val bitmap = image.toBitmap()
            val rotation = image.imageInfo.rotationDegrees
            // Closed straight after conversion so CameraX can deliver the next frame; the bitmap
            // is a separate copy and outlives it.
            image.close()
            // Frames keep arriving but are ignored when no scan is running or once the upload flow
            // has begun.
            if (scanStarted && !uploadStarted) productScanner?.detect(bitmap, rotation, CameraSelector.LENS_FACING_BACK)
        }
        imageAnalysis = analysis
        preview.setSurfaceProvider(binding.cameraPreview.surfaceProvider)
        provider.bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
    }

    private fun startScan() {
        binding.tapToScan.visibility = View.GONE
        binding.lytTryAgainLater.visibility = View.GONE
        binding.newProgressLyt.visibility = View.VISIBLE
        binding.newLoaderText.text = getHoldStillLabel()
        setProgress(0)
        scanStarted = true
        firstApiInProgress = true
        secondApiInProgress = false
        uploadStarted = false
        // Per-scan values are cleared here rather than in sendErrorState, so a failed scan's best
        // frame and score stay until the next tap.
        maxScore = 0f
        bestFrame = null
        viewModel.trackScanEvent()
        // Starts, or restarts, the 30-second window.
        startTimer()
    }

    private fun resetScan() {
        binding.lytTryAgainLater.visibility = View.GONE
        binding.tapToScan.visibility = View.VISIBLE
        // Rebinds only when the analysis use case is missing or unbound, as after releaseCamera; a
        // new scan still waits for a tap.
        if (imageAnalysis == null || cameraProvider?.isBound(imageAnalysis!!) != true) bindCamera()
    }

    override fun onError(error: String) {
        // Posted to the UI thread because sendErrorState changes views.
        activity?.runOnUiThread { sendErrorState("Object Detector", error) }
    }

    /** Keeps the best-scoring detection; the first one found starts the upload flow. */
    override fun onResults(
        detectedObjects: MutableList<Detection>?, inferenceTime: Long, imageHeight: Int, imageWidth: Int,
        inputImage: Bitmap, displayImage: Bitmap, isDefaultFacing: Boolean
    ) {
        // The detection whose first category scores highest wins, and one with no category counts
        // as 0; a null list is ignored.
        val best = detectedObjects?.maxByOrNull { it.categories.firstOrNull()?.score ?: 0f } ?: return
        val score = best.categories.firstOrNull()?.score ?: 0f
        activity?.runOnUiThread {
            // Drops a result that arrives after the scan ended or the upload began, or that does
            // not beat maxScore.
            if (!scanStarted || uploadStarted || score <= maxScore) return@runOnUiThread
            // maxScore rises before the box check, so a winning detection with too small a box
            // still sets the bar.
            maxScore = score
            val box = RectF(best.boundingBox)
            // When the box overlaps the display image, intersect trims it to the image: on
            // 640x480, (-20,10,100,50) becomes (0,10,100,50).
            box.intersect(0f, 0f, displayImage.width.toFloat(), displayImage.height.toFloat())
            // A side under one pixel would truncate to zero, and createBitmap rejects a zero width
            // or height.
            if (box.width() < 1f || box.height() < 1f) return@runOnUiThread
            bestFrame = Bitmap.createBitmap(displayImage, box.left.toInt(), box.top.toInt(), box.width().toInt(), box.height().toInt())
            // For the example above this gives "0,10,100,50".
            scanCoordinates = "${box.left.toInt()},${box.top.toInt()},${box.right.toInt()},${box.bottom.toInt()}"
            if (detectedCoordinates.isEmpty()) detectedCoordinates = scanCoordinates
            // Sets uploadStarted, so this first accepted detection is the one uploaded and later
            // frames stop reaching the detector.
            startUploadFlow()
        }
    }

    fun getBinding(): FragmentProductScanBinding = binding

    fun getScannerViewModel(): ProductScannerViewModel2 = viewModel

    fun getHoldStillLabel(): String = "Hold still"

    fun getScanningLabel(): String = "Scanning"

    fun setRotationDegrees(rotation: Int) {
        imageAnalysis?.targetRotation = rotation
    }

    fun startTimer() {
        timerHandler.removeCallbacks(timeout)
        timerHandler.postDelayed(timeout, SCAN_TIMEOUT_MS)
    }

    fun setProgress(step: Int) {
        binding.newLinearProgress.progress = step
    }

    fun isScanStarted(): Boolean = scanStarted

    fun setFirstScan(value: Boolean) {
        firstScan = value
    }

    fun getFirstApiInProgress(): Boolean = firstApiInProgress

    fun setFirstApiInProgress(value: Boolean) {
        firstApiInProgress = value
    }

    fun isSecondApiInProgress(): Boolean = secondApiInProgress

    fun setSecondApiInProgress(value: Boolean) {
        secondApiInProgress = value
    }

    fun getMaxScore(): Float = maxScore

    fun getImageName(): String = imageName

    fun getScanCoordinates(): String = scanCoordinates

    fun getDetectedCoordinates(): String = detectedCoordinates

    fun setDetectedCoordinates(coordinates: String) {
        detectedCoordinates = coordinates
    }

    fun releaseCamera() {
        cameraProvider?.unbindAll()
    }

    /** Asks for a pre-signed URL; the best frame so far goes up once it arrives. */
    fun startUploadFlow() {
        // Set before the request so the analyzer and onResults stop taking frames while it runs.
        uploadStarted = true
        viewModel.fetchPreSignedUrl()
    }

    fun sendPreSignedModel(model: PreSignedModel?) {
        val presigned = model?.data?.s3PresignedUrl
        // A missing file name becomes empty, and that empty name is passed on to segmentation and
        // search.
        imageName = presigned?.fileName.orEmpty()
        // Uploads the cropped best frame to the returned URL; both values go to the view model as
        // they are, nulls included.
        viewModel.uploadBitmap(bestFrame, presigned?.presignedUrl)
    }

    fun sendUploadResult(result: ScanResult.UploadToAwsSuccess) {
        // The result is not read; the first box, the latest box and the file name drive
        // segmentation.
        viewModel.getSegmentationModelDetails(detectedCoordinates, imageName, scanCoordinates)
    }

    fun sendSegmentationModel(result: ScanResult.SegmentationSuccess) {
        // Only the file name goes on; the segmentation result is not read here.
        viewModel.searchVisualSku(imageName)
    }

    fun sendVisualSearchResult(result: ScanResult.VisualProductSuccess) {
        val skus = result.response?.data?.visualProductSearch?.skus
        val sendHashMap = HashMap<String, Any>()
        // SW_Value is "Yes" only when the search returned at least one sku.
        sendHashMap["SW_Value"] = if (skus.isNullOrEmpty()) "No" else "Yes"
        sendHashMap["SW_ImageName"] = imageName
        viewModel.trackVisualSearchStatus(sendHashMap)
        // No sku ends the scan as an error; otherwise the skus are used to fetch the gift's
        // videos.
        if (skus.isNullOrEmpty()) {
            sendErrorState("Visual Product Search API Failure", "no product found")
        } else {
            viewModel.getVideoBySku(skus)
        }
    }

    fun sendProductOverviewModel(response: BaseProductModel?) {
        // Product results end the scan without showing anything more here.
        showScanDone()
    }

    fun sendMultiProductModel(response: MultiProductDataModel?) {
        showScanDone()
    }

    /** Shows the sender's video message for the scanned gift, or the not-found card. */
    fun sendMomentsResponse(result: ScanResult.VideoListWithSkuSuccess) {
        showScanDone()
        // Only the first moment is shown.
        val moment = result.response?.data?.symeLixMoments?.symelixMoments?.firstOrNull()
        if (moment == null) {
            binding.lytVideoMessageNotFoundContainer.visibility = View.VISIBLE
            return
        }
        binding.senderTitle.text = moment.senderName.orEmpty()
        // Builds a new player on each call; onDestroyView releases whichever one is attached to
        // the view.
        binding.playerViewLib.player = ExoPlayer.Builder(requireContext()).build().apply {
            setMediaItem(MediaItem.fromUri(moment.videoUrl.orEmpty()))
            prepare()
        }
        binding.lytVideoMessageContainer.visibility = View.VISIBLE
    }

    fun sendErrorState(api: String, message: String) {
        // Ends the scan: the timer stops, every flag clears so the analyzer ignores frames, and
        // the first-box record empties for the next scan.
        timerHandler.removeCallbacks(timeout)
        scanStarted = false
        firstApiInProgress = false
        secondApiInProgress = false
        uploadStarted = false
        detectedCoordinates = ""
        binding.progressBar.visibility = View.GONE
        binding.newProgressLyt.visibility = View.GONE
        binding.errorText.text = message
        binding.lytTryAgainLater.visibility = View.VISIBLE
    }

    fun navigateBack() {
        parentFragmentManager.popBackStack()
    }

    private fun showScanDone() {
        timerHandler.removeCallbacks(timeout)
        // Only scanStarted is cleared here; uploadStarted stays set until startScan resets it on
        // the next tap.
        scanStarted = false
        binding.progressBar.visibility = View.GONE
        binding.newProgressLyt.visibility = View.GONE
    }

    companion object {
        private const val SCAN_TIMEOUT_MS = 30_000L
    }
}
