/*
 * Shows a bottom sheet where the user types a pincode or fills it from the device location, then
 * reports the chosen value to the listeners the host registered. Typed input goes through
 * onPincodeChanged to viewModel.validatePincode. The location path runs onPincodeClick,
 * checkLocationPermission, findLocations, onLocationReceived, a PincodeFetcher lookup and
 * onPincodeReceived, which hands the result to viewModel.useMyLocDataStore. Both paths first call
 * collectData, which observes the view model's pincode state: a Loaded state notifies the
 * listeners and dismisses the sheet. The setter methods must run before the view is created, and
 * setPincodeListener before onCreate, because onCreate and onViewCreated read the values they
 * store.
 */
package com.symelix.android.mvvm.home.view.bottomsheet

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.symelix.android.R
import com.symelix.android.Utils.AppConstants
import com.symelix.android.Utils.CommonUtils
import com.symelix.android.activity.MainActivity
import com.symelix.android.activity.ShoppingCartActivity
import com.symelix.android.analytics.AnalyticsEvent
import com.symelix.android.analytics.AnalyticsTracker
import com.symelix.android.analytics.TrackingEvent
import com.symelix.android.databinding.PincodeBottomSheetBinding
import com.symelix.android.mvvm.home.models.PincodeBottomSheetModel
import com.symelix.android.mvvm.home.utils.HomeUiState
import com.symelix.android.mvvm.home.utils.googleutil.PincodeFetcher
import com.symelix.android.mvvm.home.view.PincodeListener
import com.symelix.android.mvvm.home.viewmodel.PincodeBottomSheetViewModel
import com.symelix.android.mvvm.util.AppUtils
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Acts as its own PincodeListener, since onViewCreated binds it into the layout, and as the
 * PincodeFetcher callback, so looked-up pincodes arrive in onPincodeReceived.
 */
class PincodeBottomSheet : BottomSheetDialogFragment(), PincodeListener,
    PincodeFetcher.PincodeCallback {

    /**
     * Assigned in onCreateView; any read before that throws, including from setPincodeSize and
     * collectData.
     */
    lateinit var binding: PincodeBottomSheetBinding
    /**
     * Read only once, in onViewCreated, so a model set after the view exists is not shown.
     */
    private var model: PincodeBottomSheetModel? = null
    /**
     * Set together with requestCode by setPincodeListener, and notified only from the Loaded
     * branch of collectData.
     */
    var pincodeListener: PincodeListener? = null
        private set
    var selectionListener: BottomSheetActionListener? = null
        private set
    var sheetListener: BottomSheetInputListener? = null
        private set
    var dismissListener: BottomSheetCallback? = null
        private set
    /**
     * When editMode is false, this picks onItemClicked (true) or onItemRemoved (false) in the
     * Loaded branch.
     */
    var pincodeSaved = false
    private var snackbar: Snackbar? = null
    /**
     * Set when the user leaves for the app settings screen. onResume clears it and re-checks the
     * permission once on return.
     */
    private var waitingForSettings = false
    /**
     * Kept so that collectData can cancel the previous collector before it launches a new one.
     */
    private var pincodeStateJob: Job? = null
    /**
     * When true, the Loaded branch calls onItemChecked with locationSet instead of the
     * pincodeSaved choice.
     */
    var editMode = false
    /**
     * Set to true only by the Failed branch. It is passed on to onItemChecked.
     */
    var locationSet = false
    /**
     * Stays -1 until setPincodeListener runs. It is used as the widget position for tracking, for
     * the layout and for onPincodeChanged.
     */
    var requestCode = -1
        private set
    /**
     * The view model is scoped to this fragment and created on first access. A call such as
     * setEventProperties made before the fragment is attached fails, because the ViewModelStore is
     * not reachable yet.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[PincodeBottomSheetViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every fragment creation, including recreation, with whatever requestCode was set
        // before this point.
        viewModel.trackWidgetImpression(requestCode)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false, because the dialog attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.pincode_bottomsheet_lyt,
            container,
            false
        )

        // Created once with an indefinite length, so it stays on screen until
        // toggleSnackbar(false) runs on some result path.
        snackbar = Snackbar.make(binding.coordinatorLayout, "Fetching location", Snackbar.LENGTH_INDEFINITE)
        return binding.root
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments
        // The model, the stored value, this fragment as listener and the position are all handed
        // to the layout binding in one step.
        binding.pincodeModel = model
        binding.pincode = AppUtils.getStoredCountryCode()
        binding.pincodeListener = this
        binding.position = requestCode
        // The dismiss listener gets onSheetDismissed when the view is created. onToggleChanged is
        // sent later, from dismiss().
        dismissListener?.onSheetDismissed()
        // The size is scaled with scaleToScreen. For example, if AppConstants.scrollPosition is
        // 640, then 72 / 320 * 640 gives 144 px for both width and height.
        setPincodeSize(72f)
        binding.editText.setOnFocusChangeListener { v, hasFocus ->
            onPincodeFocusChange(v, hasFocus)
        }

        binding.editText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Any edit undoes the error styling from the Idle branch: full alpha, the hidden
            // secondTextView and the normal border.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.fourthLinearLayout.alpha = 1f
                binding.secondTextView.visibility = View.GONE
                binding.fourthLinearLayout.background =
                    ContextCompat.getDrawable(
                        binding.fourthLinearLayout.context,
                        R.drawable.gradient_purple_border_outline
                    )
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        binding.editText.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(v, actionId, event)
        }
        AppUtils.setDialogShowListener(dialog)
    }

    //region User input / Live data events
    private fun onPincodeFocusChange(v: View?, hasFocus: Boolean) {
        theme
    }


    private fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // On Done, the keyboard is hidden and submission goes through linearLayout's own click
        // handler. Returning true consumes the action. Any other action returns false so the
        // default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            CommonUtils.hideKeyboard(activity)
            binding.linearLayout.performClick()
            return true
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        AppUtils.ignoreTrackingEventAlt(
            "Jordan_ProductDetails--->",
            " onResume State of Pincode : "
        )
        // Only runs after the settings dialog sent the user away, so an ordinary resume does not
        // restart the location flow.
        if(waitingForSettings) {
            waitingForSettings = false
            checkLocationPermission()
        }
    }

    /**
     * Opens a new non-cancelable dialog each time it is called, so OK is the only way out. Nothing
     * is shown when the fragment has no context.
     */
    private fun showSettingsDialog(packageName: String) {
        val alert = context?.let { Dialog(it) }
        if (alert != null && !alert.isShowing) {
            alert.setCancelable(false)
            alert.setContentView(R.layout.alert_dialog)
            val content = alert.findViewById<TextView>(R.id.dialog_content)
            val title = alert.findViewById<TextView>(R.id.heading_tv)
            title?.visibility = View.GONE
            content?.text =
                "This access is required to find the Pincode automatically, please enable it in settings"
            if (alert.window != null) {
                alert.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            val ok = alert.findViewById<TextView>(R.id.ok_button)
            val headingTV = alert.findViewById<TextView>(R.id.heading_tv)

            CommonUtils.setDefaultTypeface(ok)
            CommonUtils.setDefaultTypeface(headingTV)
            CommonUtils.setLightTypeface(content)
            ok?.setOnClickListener {
                // The flag must be set before the settings screen starts, so that onResume sees it
                // when the user comes back.
                waitingForSettings = true
                alert.dismiss()
                // A package: URI with ACTION_APPLICATION_DETAILS_SETTINGS opens this app's own
                // settings page, where the permission can be granted.
                val i = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", packageName, null)
                i.data = uri
                startActivity(i)
            }
            alert.show()
        }
    }
    //endregion


    //region Local methods
    private fun scaleToScreen(pixel: Float?): Int? {
        // Null input gives null. The division is done in float, so 72 / 320 gives 0.225 before it
        // is multiplied and truncated.
        return pixel?.let { (it / 320 * AppConstants.scrollPosition).toInt() }
    }

    private fun setPincodeSize(size: Float?) {
        val scaledPixel = scaleToScreen(size)
        // A null size throws here. A null layoutParams quietly skips the resize.
        binding.lottieAnimationView.layoutParams?.width = scaledPixel!!
        binding.lottieAnimationView.layoutParams?.height = scaledPixel!!
    }

    private fun toggleSnackbar(show: Boolean) {
        if (show) {
            snackbar?.show()
        } else {
            snackbar?.dismiss()
        }
    }

    /**
     * Returns false on any exception. With no activity, casting null to LocationManager throws and
     * is caught here.
     */
    private fun isGpsEnabled(): Boolean {
        var gpsEnabled = false
        try {
            val lm = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (ignored: Exception) {
        }
        return gpsEnabled
    }
    //endregion


    //region Permissions and Settings dialog
    private fun turnGpsOn() {
        AppUtils.ignoreTrackingEventAlt(
            "check",
            "reached==" + "turnGpsOn"
        )
        // Asks Play Services whether a high-accuracy request, with a 10 s interval and a 5 s
        // fastest interval, can be met. setAlwaysShow(true) makes the prompt show without a never
        // option.
        val locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest.interval = 10000
        locationRequest.fastestInterval = 5000
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        builder.setAlwaysShow(true)
        val task = LocationServices.getSettingsClient(requireContext())
            .checkLocationSettings(builder.build())

        // The check runs asynchronously, so checkLocationPermission carries on without waiting for
        // the user's answer.
        task.addOnCompleteListener { onGpsSettingsResult(it) }
    }

    private fun onGpsSettingsResult(task: Task<*>) {
        try {
            // getResult throws ApiException when the settings are not satisfied. Only
            // RESOLUTION_REQUIRED is acted on, and every other status code is ignored.
            task.getResult(ApiException::class.java)
        } catch (exception: ApiException) {
            when (exception.statusCode) {
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                    val resolvableApiException =
                        exception as ResolvableApiException

                    activity?.let {
                        // The resolution prompt is started on the host activity with request code
                        // 1, so its result goes to the activity rather than to this fragment. Send
                        // and cast failures are swallowed.
                        resolvableApiException
                            .startResolutionForResult(
                                it,
                                1
                            )
                    }

                } catch (e: IntentSender.SendIntentException) {

                } catch (e: ClassCastException) {

                }
            }
        }
    }


    private fun checkLocationPermission() {
        AppUtils.ignoreTrackingEventAlt(
            "check",
            "reached==" + "checkLocationPermission"
        )
        // If the host is gone, the snackbar shown by onPincodeClick is hidden and the flow stops.
        if (!CommonUtils.isActivityAlive(activity)) {
            toggleSnackbar(false)
            return
        }
        // This context is used only for the analytics event.
        val context = activity?.window?.context
        // The GPS prompt is fired and the permission check below runs right away.
        if (!isGpsEnabled()) {
            turnGpsOn()
        }
        // Either fine or coarse location counts as granted, and leads straight to findLocations.
        if (activity?.let {
                ContextCompat.checkSelfPermission(
                    it.applicationContext,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            } == PackageManager.PERMISSION_GRANTED || activity?.let {
                ContextCompat.checkSelfPermission(
                    it.applicationContext,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            } == PackageManager.PERMISSION_GRANTED
        ) {
            findLocations()
        } else {
            AnalyticsTracker.trackEvent(context, TrackingEvent(AnalyticsEvent.SHOW_ENABLE_LOCATION_DIALOG, null), null)
            // The fragment's own requestPermissions is used, so the answer arrives in
            // onRequestPermissionsResult under code 11.
            requestPermissions(
                arrayOf<String>(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                11
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // Only code 11 is handled. Success is judged from any granted entry, so coarse
        // location alone is enough.
        when (requestCode) {
            11 -> {
                // If request is cancelled, the result arrays are empty.
                if ((grantResults.isNotEmpty() &&
                            grantResults.any { it == PackageManager.PERMISSION_GRANTED })
                ) {
                    // fetchPincode goes on to call findLocations.
                    fetchPincode()
                } else {
                    toggleSnackbar(false)
                    // On denial, only MainActivity and ShoppingCartActivity hosts go further, and
                    // any other host only loses the snackbar. When no rationale should be shown,
                    // as after a permanent denial, the user is pointed to the settings dialog.
                    when (activity) {
                        is MainActivity -> {
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                    (activity as MainActivity?)!!,
                                    Manifest.permission.ACCESS_FINE_LOCATION
                                )
                            ) {
                                AppUtils.ignoreTrackingEventAlt(
                                    "Jordan_WriteReview--->",
                                    " ContextCompat.checkSelfPermission PD/Home : shouldShowRequestPermissionRationale"
                                )
                                activity?.applicationContext?.packageName?.let { packageName ->
                                    AppUtils.ignoreTrackingEventAlt(
                                        "Jordan_WriteReview--->",
                                        " activity?.getApplicationContext()?.getPackageName() : $packageName"
                                    )
                                    showSettingsDialog(packageName)
                                }
                            }
                        }

                        is ShoppingCartActivity -> {
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                    (activity as ShoppingCartActivity?)!!,
                                    Manifest.permission.ACCESS_FINE_LOCATION
                                )
                            ) {
                                AppUtils.ignoreTrackingEventAlt(
                                    "Jordan_WriteReview--->",
                                    " ContextCompat.checkSelfPermission PD/Home : shouldShowRequestPermissionRationale"
                                )
                                activity?.applicationContext?.packageName?.let { packageName ->
                                    AppUtils.ignoreTrackingEventAlt(
                                        "Jordan_WriteReview--->",
                                        " activity?.getApplicationContext()?.getPackageName() : $packageName"
                                    )
                                    showSettingsDialog(packageName)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    //endregion


    //region Finding locations
    fun fetchPincode(): LiveData<String>? {
        AppUtils.ignoreTrackingEventAlt(
            "check",
            "reached==" + "getPincode"
        )
        val pincodeLiveData = PincodeFetcher().init(this, requireActivity().application)
        findLocations()
        return pincodeLiveData
    }

    private fun findLocations() {
        AppUtils.ignoreTrackingEventAlt(
            "check",
            "reached==" + "findLocations"
        )
        // Returns quietly unless fine or coarse location is granted.
        if (activity?.application?.let {
                ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            } != PackageManager.PERMISSION_GRANTED && activity?.application?.let {
                ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            } != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        val client = LocationServices.getFusedLocationProviderClient(requireContext())
        // lastLocation gives the cached last fix, which can be null. With null, only the snackbar
        // is hidden and no pincode is looked up. A failure also hides the snackbar.
        client.lastLocation
            .addOnSuccessListener { location: Location? ->
                location?.let {
                    onLocationReceived(it)
                }
                toggleSnackbar(false)
            }
            .addOnFailureListener { e: Exception ->
                toggleSnackbar(false)
                Log.d("MapDemoActivity", "Error trying to get last GPS location")
                e.printStackTrace()
            }
    }

    /**
     * A null location does nothing. Otherwise it stores the coordinates in the view model, makes a
     * new fetcher there with this fragment as callback, and asks it for the pincode. The answer
     * comes back through onPincodeReceived.
     */
    fun onLocationReceived(location: Location?) {
        AppUtils.ignoreTrackingEventAlt(
            "check",
            "reached==" + "findLocations"
        )
        if (location != null) {
            viewModel.latitude = location.latitude
            viewModel.longitude = location.longitude
            viewModel.latitude = location.latitude
            viewModel.longitude = location.longitude
            viewModel.googleLocationHelper = PincodeFetcher()
            viewModel.pincodeLiveData = viewModel.googleLocationHelper?.init(
                this@PincodeBottomSheet,
                requireActivity().application
            )
            viewModel.googleLocationHelper?.fetchPincode(viewModel.latitude, viewModel.longitude)
        }
    }

    override fun onPincodeReceived(pincode: String?) {
        AppUtils.ignoreTrackingEventAlt(
            "check",
            "setPincode==$pincode"
        )
        // The state collector is launched before the pincode is given to the view model, so the
        // state it produces for this value is observed.
        collectData()
        viewModel.useMyLocDataStore(pincode)
    }
    //endregion


    //region Hook listeners
    override fun onPincodeChanged(position: Int, pincode: String?) {
        // Manual submit: starts observing the state and hides the keyboard. The status becomes
        // "Pincode Submit" only when the stored pincode is an empty string, and "Pincode Updated"
        // otherwise. Both writes are skipped when there is no existing AppPreferences instance.
        collectData()
        CommonUtils.hideKeyboard(activity)
        if (AppPreferences.getExistingInstance()?.pincode == "") AppPreferences.getExistingInstance()?.pincodeStatus =
            "Pincode Submit" else AppPreferences.getExistingInstance()?.pincodeStatus =
            "Pincode Updated"
        viewModel.validatePincode(pincode)
    }

    override fun onPincodeClick(position: Int) {
        // The snackbar goes up first and stays visible through the permission and location steps.
        // Each outcome path hides it.
        toggleSnackbar(true)
        checkLocationPermission()
        viewModel.sendWidgetEvent(position)
        AppUtils.ignoreTrackingEventAlt(
            "check",
            "reached==" + "onUseMyLocClick"
        )
    }
    //endregion

    override fun dismiss() {
        // Only explicit calls to this method, such as the one in the Loaded branch, send
        // onToggleChanged(true). A dialog closed another way does not pass through this override.
        super.dismiss()
        dismissListener?.onToggleChanged(true)
    }

    /**
     * Sets both the listener and the position. Call it before onCreate so the impression is
     * tracked with the real position, not -1.
     */
    fun setPincodeListener(listener: PincodeListener, position: Int) {
        pincodeListener = listener
        requestCode = position
    }

    fun setOnDismissListener(listener: BottomSheetCallback) {
        dismissListener = listener
    }

    fun setOnSelectionListener(listener: BottomSheetActionListener) {
        selectionListener = listener
    }

    fun setOnInputListener(listener: BottomSheetInputListener) {
        sheetListener = listener
    }

    /**
     * Touching viewModel here creates it if needed, so the fragment must already be attached.
     */
    fun setEventProperties(map: HashMap<String, Any>) {
        viewModel.setAnalyticsParams(map)
    }

    /**
     * Must be called before onViewCreated, the only place the model is bound.
     */
    fun setBottomSheetModel(model: PincodeBottomSheetModel?) {
        this.model = model
    }

    private fun collectData() {
        // Each call replaces the previous collector in lifecycleScope. It stops when the
        // fragment is destroyed.
        pincodeStateJob?.cancel()
        pincodeStateJob = lifecycleScope.launch {
            // Empty and Refreshing leave the UI as it is. The other three states each hide the
            // snackbar.
            viewModel.getPincodeState().collect { pincodeState ->
                when (pincodeState) {
                    is HomeUiState.Empty -> {}

                    is HomeUiState.Refreshing -> {}

                    is HomeUiState.Failed -> {
                        // Resets the field to the stored value, or clears it when that value is
                        // null.
                        binding.editText.text = AppUtils.getStoredCountryCode()?.let { Editable.Factory.getInstance().newEditable(it) }
                        toggleSnackbar(false)
                        // Marks that the lookup failed. The Loaded branch later passes this to
                        // onItemChecked.
                        locationSet = true
                    }

                    is HomeUiState.Idle -> {
                        AppUtils.ignoreTrackingEventAlt(
                            "check",
                            "ErrorState"
                        )
                        // Idle is shown as an error: it tracks the action, sets a dimmed 0.5 alpha
                        // and the error border, and shows secondTextView until the user edits the
                        // text again.
                        viewModel.trackWidgetAction(requestCode)
                        CommonUtils.hideKeyboardFromView(binding.editText, binding.editText.context)
                        binding.secondTextView.visibility = View.VISIBLE
                        binding.fourthLinearLayout.alpha = 0.5f
                        binding.fourthLinearLayout.background =
                            ContextCompat.getDrawable(
                                binding.fourthLinearLayout.context,
                                R.drawable.bg_error_layout
                            )
                        toggleSnackbar(false)
                    }

                    is HomeUiState.Loaded -> {
                        AppUtils.ignoreTrackingEventAlt(
                            "check",
                            "NonErrorState"
                        )
                        CommonUtils.hideKeyboardFromView(binding.editText, binding.editText.context)
                        binding.fourthLinearLayout.alpha = 1f
                        binding.fourthLinearLayout.background =
                            ContextCompat.getDrawable(
                                binding.fourthLinearLayout.context,
                                R.drawable.gradient_purple_border_outline
                            )
                        // Listeners are told in a fixed order: pincodeListener, sheetListener, one
                        // selection callback, then dismissListener. For example, editMode false
                        // with pincodeSaved true calls onItemClicked.
                        pincodeListener?.onPincodeChanged(requestCode, AppUtils.getStoredCountryCode())
                        sheetListener?.onInputSubmitted(AppUtils.getStoredCountryCode())
                        if (editMode) selectionListener?.onItemChecked(
                            AppUtils.getStoredCountryCode(),
                            locationSet
                        ) else if (pincodeSaved) selectionListener?.onItemClicked(
                            AppUtils.getStoredCountryCode()
                        ) else selectionListener?.onItemRemoved(AppUtils.getStoredCountryCode())
                        dismissListener?.onOptionSelected(AppUtils.getStoredCountryCode())
                        // Dismissing ends the fragment lifecycle, which in turn cancels this
                        // collector. The snackbar call after it still runs in the same pass.
                        dismiss()
                        toggleSnackbar(false)
                    }
                }
            }
        }
    }
}
