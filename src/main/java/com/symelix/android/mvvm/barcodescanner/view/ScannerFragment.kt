/*
 * Runs a back-camera preview with barcode analysis once camera permission is granted, and turns
 * each scanned code into navigation or a dialog. onViewCreated calls checkPermissionAndStart,
 * which either calls startCamera or asks for permission; startCamera waits for the camera provider
 * and then bindCamera attaches the preview and analysis use cases. On the first detected code the
 * camera is unbound, viewModelLazy.barcode is set and getBarcodeId is called; the events collected
 * in onViewCreated then open a product page, show ScanDialogFragment, or show a toast and rebind.
 * viewModelLazy.barcode acts as a one-shot marker: it is set on detection and cleared when the
 * resulting event is handled.
 */
package com.symelix.android.mvvm.barcodescanner.view

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Size
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.symelix.android.R
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.Utils.AppUtils
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.ActivityBarcodeScanningBinding
import com.symelix.android.mvvm.barcodescanner.analyzer.BarcodeAnalysisListener
import com.symelix.android.mvvm.barcodescanner.analyzer.BarcodeAnalyzer
import com.symelix.android.mvvm.barcodescanner.viewmodel.ScannerViewModel
import com.symelix.android.mvvm.reviewsratings.view.BaseProductDetailFragment
import com.symelix.android.mvvm.shaya.view.fragments.shaya_pd.ShayaPdFragment
import com.symelix.android.mvvm.util.showToastMessage
import com.google.common.util.concurrent.ListenableFuture

import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlinx.coroutines.launch

class ScannerFragment : BaseFragment(), ScannerViewListener {

    /**
     * Assigned in onCreateView; bindCamera reads the preview view's size and surface provider from
     * it, so binding must happen after the view exists.
     */
    private lateinit var binding: ActivityBarcodeScanningBinding
    /**
     * Assigned only in startCamera; onScannerClosed, onBarcodeDetected and the Failure branch call
     * get() on it, so they rely on startCamera having run at least once.
     */
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    /**
     * Single background thread for the analyzer, created in startCamera (again if it was shut
     * down) and shut down in onDestroy.
     */
    private var cameraExecutor: ExecutorService? = null
    /**
     * Created once and reused; its contents are set each time it is shown.
     */
    private var permissionDialog: Dialog? = null
    /**
     * Kept so the next bindCamera can disable the old listener before creating a new one.
     */
    private var orientationListener: ScannerOrientationListener? = null
    private var cameraPermissionRequested: Boolean = false

    private val viewModelLazy by lazy { ViewModelProvider(this)[ScannerViewModel::class.java] }

    private val requiredPermissions = arrayOf(
        Manifest.permission.CAMERA
    )

    /**
     * Registered as a field initializer, so the launcher exists before the fragment is created,
     * which registerForActivityResult requires.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        // After this, onResume shows the settings dialog whenever the permission is still missing.
        // Before the first answer it stays silent.
        cameraPermissionRequested = true
        // Only CAMERA is requested, so this is true exactly when the camera permission was
        // granted.
        if (permissions.all { it.value }) {
            viewModelLazy.sessionRepository.trackApCameraPermissionOk(viewModelLazy.buildCommonParams())
            startCamera()
        } else {
            // showPermissionDialog returns early if the permission was granted in the meantime.
            activity?.applicationContext?.packageName?.let { showPermissionDialog(it) }
            viewModelLazy.sessionRepository.trackApCameraPermissionDontAllow(viewModelLazy.buildCommonParams())
        }
    }

    private fun bindCamera(cameraProvider: ProcessCameraProvider?) {
        // Clears earlier use cases so each call, including rebinds after a scan, starts from an
        // empty binding.
        cameraProvider?.unbindAll()
        val preview = Preview.Builder().build()
        val cameraSelector = CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build()
        // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is busy instead of queueing
        // them.
        val imageAnalysis = ImageAnalysis.Builder()
            .setTargetResolution(Size(binding.preview.width, binding.preview.height))
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()

        // Only one orientation listener stays active; without this, each rebind would leave
        // another listener updating an old ImageAnalysis.
        orientationListener?.disable()
        val listener = ScannerOrientationListener(imageAnalysis, requireActivity())
        listener.enable()
        orientationListener = listener

        val barcodeAnalyzer = BarcodeAnalyzer(object : BarcodeAnalysisListener {
            override fun onBarcodeAnalyzed(result: String, scannedimage: com.google.mlkit.vision.common.InputImage) {
                // The analyzer callback may arrive off the main thread, so the camera and view
                // model work is moved to the UI thread.
                requireActivity().runOnUiThread {
                    // Stops analysis and unbinds so one code is handled per binding; scanning
                    // resumes only when onScannerClosed, onBarcodeDetected or the Failure branch
                    // calls bindCamera again.
                    imageAnalysis.clearAnalyzer()
                    cameraProvider?.unbindAll()

                    // Set before the lookup so the event collector sees a non-empty barcode and
                    // handles the resulting event.
                    viewModelLazy.barcode = result
                    viewModelLazy.getBarcodeId()
                }
            }

        })

        // The executor was created in startCamera before the provider listener that leads here was
        // added.
        imageAnalysis.setAnalyzer(cameraExecutor!!, barcodeAnalyzer)

        preview.setSurfaceProvider(binding.preview.surfaceProvider)
        // Bound to the fragment's lifecycle, so CameraX stops the camera when the fragment stops
        // and restarts it on start.
        cameraProvider?.bindToLifecycle(this, cameraSelector, imageAnalysis, preview)
    }

    /**
     * Returns true for an empty array; otherwise false at the first permission not granted.
     */
    private fun hasPermissions(context: Context, permissions: Array<String>): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
                return false
        }
        return true
    }

    private fun onHistoryClick(view: View) {
        viewModelLazy.sessionRepository.trackApScanHistoryViewed(viewModelLazy.buildCommonParams())
        val scanHistoryListFragment = ScanHistoryListFragment()
        AppUtils.replaceFragmentWithTransition(
            activity,
            R.id.container,
            scanHistoryListFragment,
            R.animator.slide_in_right,
            R.animator.slide_out_left,
            R.animator.slide_in_left,
            R.animator.slide_out_right,
            "ScanHistory"
        )
    }


    private fun showPermissionDialog(packageName: String) {
        // Guard: the dialog is shown only while the permission is still missing.
        if (hasPermissions(activity as Context, requiredPermissions)) return

        if (permissionDialog == null)
            permissionDialog = context?.let { Dialog(it) }
        if (permissionDialog == null)
            return
        // Skips setup if the dialog is already visible, so repeated onResume calls do not rebuild
        // it.
        if (!permissionDialog!!.isShowing) {
            // Not cancelable, so it closes only through the settings button or when startCamera
            // dismisses it.
            permissionDialog!!.setCancelable(false)
            permissionDialog!!.setContentView(R.layout.alert_dialog_button)
            val dialogContent: TextView? = permissionDialog!!.findViewById(R.id.dialog_content)
            val dialogHeader: TextView? = permissionDialog!!.findViewById(R.id.heading_tv)
            dialogHeader?.visibility = View.GONE
            dialogContent?.text = "This access is required to scan barcode, please enable it in settings"
            permissionDialog!!.window?.setBackgroundDrawable(
                ColorDrawable(
                    Color.TRANSPARENT
                )
            )
            val okView: Button? = permissionDialog!!.findViewById(R.id.ok_button)
            val closeBtn: TextView? = permissionDialog!!.findViewById(R.id.heading_tv)

            AppUtils.applyHeadingFont(okView)
            AppUtils.applyHeadingFont(closeBtn)
            AppUtils.applyBodyFont(dialogContent)

            okView?.requestFocus()

            okView?.setOnClickListener {
                onSettingsClick(packageName, it)
            }
            permissionDialog!!.show()
        }
    }

    /**
     * Opens this app's details page in system settings; on return onResume checks the permission
     * again and starts the camera if it was enabled.
     */
    private fun onSettingsClick(packageName: String, buttonView: View) {
        permissionDialog!!.dismiss()
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", packageName, null)
        startActivity(intent)
    }

    private fun startCamera() {
        // Closes a settings dialog left open from an earlier denial once the camera can start.
        if (permissionDialog != null && permissionDialog!!.isShowing) {
            permissionDialog!!.dismiss()
        }
        // Fetched again on every call; since onResume calls startCamera on each resume while
        // permitted, each resume rebinds the camera.
        cameraProviderFuture = ProcessCameraProvider.getInstance(requireActivity())
        if (cameraExecutor == null || cameraExecutor!!.isShutdown)
            cameraExecutor = Executors.newSingleThreadExecutor()

        // The listener runs on the main executor, so bindCamera and its view access happen on the
        // main thread.
        cameraProviderFuture.addListener({ onCameraProviderReady() }, ContextCompat.getMainExecutor(requireActivity()))
    }

    private fun onCameraProviderReady(){
        // The listener runs only after the future completes, so get() returns without waiting.
        val cameraProvider = cameraProviderFuture.get()
        bindCamera(cameraProvider)
    }

    private fun checkPermissionAndStart() {
        // With permission it starts at once; otherwise it logs the prompt and asks, and the
        // launcher callback continues.
        if (hasPermissions(activity as Context, requiredPermissions)) {
            startCamera()
        } else {
            viewModelLazy.sessionRepository.trackApCameraPermission(viewModelLazy.buildCommonParams())
            permissionLauncher.launch(requiredPermissions)
        }
    }

    /**
     * Passes this fragment as the dialog's listener and the link as the "link" argument; the
     * transaction is added to the back stack.
     */
    fun showScanAlert(linkString: String) {
        val fm = activity?.supportFragmentManager
        val ft = fm?.beginTransaction()
        // Create and show the dialog.
        val newFragment: DialogFragment = ScanDialogFragment(this)
        val args = Bundle()
        args.putString("link", linkString)
        newFragment.arguments = args
        ft?.addToBackStack(null)
        newFragment.show(ft!!, "scan_alert_dialog")
    }

    /**
     * Called when the scan dialog closes; rebinding resumes scanning, which stayed stopped since
     * the detection.
     */
    override fun onScannerClosed() {
        viewModelLazy.sessionRepository.trackScanDialogClosed(viewModelLazy.buildCommonParams())
        val cameraProvider = cameraProviderFuture.get()
        bindCamera(cameraProvider)

    }

    /**
     * Maps device orientation in degrees to a surface rotation for the analysis frames, e.g. 100
     * gives ROTATION_270, 200 gives ROTATION_180, 300 gives ROTATION_90, and 20, 330 or
     * ORIENTATION_UNKNOWN (-1) give ROTATION_0.
     */
    class ScannerOrientationListener(private val imageAnalysis: ImageAnalysis, context: FragmentActivity) :
        OrientationEventListener(context) {
        override fun onOrientationChanged(orientation: Int) {
            val rotation = when (orientation) {
                in 45 until 135 -> Surface.ROTATION_270
                in 135 until 225 -> Surface.ROTATION_180
                in 225 until 315 -> Surface.ROTATION_90
                else -> Surface.ROTATION_0
            }
            imageAnalysis.setTargetRotation(rotation)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_barcode_scanning

    override fun getPageKey(): String = "ScannerFragment"

    override fun isFullScreen(): Boolean = false

    override fun hasBackButton(): Boolean = false

    override fun getAnalyticsScreen(): AnalyticsPage = AnalyticsPage.SCANNER_BARCODE

    override fun getAnalyticsParams(): HashMap<String, String> {
            val pageData: HashMap<String, String> = HashMap()
            pageData["CurrentPage"] = "ScannerBarcode"
            return pageData
        }

    /**
     * Rebinds the camera so scanning is live on return, then hands the string to
     * AppUtils.openInChrome.
     */
    override fun onBarcodeDetected(string: String) {
        viewModelLazy.sessionRepository.trackApScanRedirect(viewModelLazy.buildCommonParams())
        val cameraProvider = cameraProviderFuture.get()
        bindCamera(cameraProvider)
        AppUtils.openInChrome(activity, string)

    }

    @SuppressLint("SuspiciousIndentation")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without attaching; the returned root is attached by the fragment framework.
        binding = ActivityBarcodeScanningBinding.inflate(inflater, container, false)

        viewModelLazy.loadUserInfo()
        setUseDataBinding(true)

        // The scan history entry is hidden when the login status check returns true.
        if (AppUtils.isLoginStatusZero()) {
            binding.scanHistory.visibility = View.GONE
        } else {
            binding.scanHistory.visibility = View.VISIBLE
        }

        binding.scanHistory.setOnClickListener { view ->
            onHistoryClick(view)
        }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        orientationListener?.disable()
        // Shut down once; a later startCamera would create a new executor because of its
        // isShutdown check.
        cameraExecutor?.let {
            if (!it.isShutdown)
            it.shutdown()
        }
    }

    override fun onResume() {
        super.onResume()
        // Without permission, the settings dialog appears only after the user has answered the
        // system prompt once; before that, onResume does nothing.
        if (hasPermissions(activity as Context, requiredPermissions)) {
            startCamera()
        } else if(cameraPermissionRequested) {
            viewModelLazy.sessionRepository.trackApCameraPermission(viewModelLazy.buildCommonParams())
            activity?.applicationContext?.packageName?.let { showPermissionDialog(it) }
        }
    }

    @SuppressLint("UnsafeRepeatOnLifecycleDetector")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkPermissionAndStart()
        // Collection runs only while the view is at least STARTED and restarts each time it
        // returns there.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModelLazy.events.collect { event ->
                    when (event) {
                        is ScanViewState.BarcodeId -> {
                            // Nothing to do for this state
                        }
                        is ScanViewState.BarcodeResult -> {
                            // An empty barcode means this event's scan was already handled, so the
                            // event is skipped; clearing it below makes any further event before
                            // the next scan a no-op.
                            if(viewModelLazy.barcode == "") return@collect
                            viewModelLazy.barcode = ""
                            val scanResult = event.data?.data
                            // is_product true leads to a product page; a null result or any other
                            // is_product value counts as a non-product scan.
                            if (scanResult?.is_product == true) {
                                // Case-insensitive match: any brand containing "Shaya" opens
                                // ShayaPdFragment with the full sku, others open
                                // BaseProductDetailFragment with the sku without size plus the
                                // size.
                                if (scanResult.brand!!.contains("Shaya", true)) {
                                    AppUtils.replaceFragmentWithTransition(
                                        requireActivity(),
                                        R.id.container,
                                        ShayaPdFragment.newInstance(scanResult.sku, "Scanned barcode"),
                                        0,
                                        0,
                                        0,
                                        0,
                                        null
                                    )
                                } else {
                                    val mBundle = Bundle()
                                    mBundle.putString("productSku", scanResult.sku_without_size)
                                    mBundle.putString("productSize", scanResult.size)
                                    val baseProductDetailFragment = BaseProductDetailFragment()
                                    baseProductDetailFragment.arguments = mBundle

                                    AppUtils.replaceFragmentWithTransition(
                                        requireActivity(),
                                        R.id.container,
                                        baseProductDetailFragment,
                                        0,
                                        0,
                                        0,
                                        0,
                                        null
                                    )
                                }
                            } else {
                                viewModelLazy.sessionRepository.trackNonProductScan(viewModelLazy.buildCommonParams())
                                // A missing link becomes an empty string; the camera stays unbound
                                // until the dialog calls onScannerClosed or onBarcodeDetected.
                                showScanAlert(scanResult?.link.orEmpty())
                            }
                        }
                        is ScanViewState.Failure -> {
                            if(viewModelLazy.barcode == "") return@collect
                            viewModelLazy.barcode = ""
                            // Shows the failure message, then rebinds so the user can scan again.
                            activity?.let { showToastMessage(it, event.message.toString(), 0) }
                            val cameraProvider = cameraProviderFuture.get()
                            bindCamera(cameraProvider)
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
