/*
 * Runs the onboarding location step. A user either types a six-digit pincode, picks a country from
 * a bottom sheet, or has a pincode derived from the device's last known location. Typed pincodes
 * go to viewModel.validatePincode, and the outcome returns through viewModel.events to
 * PincodeStateCollector, which either shows an input error or navigates home. The location path
 * runs onPageScrolled, then checkLocationPermission (which may request permission with code 11),
 * then findLocations and handleLocation, which starts a PincodeFetcher lookup that ends in
 * onPincodeReceived. The indefinite snackbar is shown when that path starts and dismissed on its
 * exits. The view model holds the shared selection (selectedLocale, selectedIndex, sourceType,
 * coordinates).
 */
package com.symelix.android.mvvm.onboarding.view

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.Utils.ApiRequests
import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.DisplayConstants
import com.symelix.android.Utils.NetworkUtils
import com.symelix.android.activity.CLBaseToolbarActivity
import com.symelix.android.activity.MainActivity
import com.symelix.android.analytics.AnalyticsEvent
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.analytics.AnalyticsTracker
import com.symelix.android.analytics.TrackingEvent
import com.symelix.android.databinding.OnboardingInputBinding
import com.symelix.android.models.MenuModel.MenuModel
import com.symelix.android.models.cartModel.CartInfoModel
import com.symelix.android.mvvm.home.utils.HomeUiState
import com.symelix.android.mvvm.home.utils.googleutil.PincodeFetcher
import com.symelix.android.mvvm.onboarding.listeners.OnBoardingListener
import com.symelix.android.mvvm.onboarding.model.OnBoardingData
import com.symelix.android.mvvm.onboarding.utils.OnboardingDetailResult
import com.symelix.android.mvvm.onboarding.viewmodel.OnboardingLocationVM
import com.symelix.android.mvvm.sidemenu.model.LocaleItemModel
import com.symelix.android.mvvm.sidemenu.model.LocaleViewData
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.helpers.UserPreferences
import com.symelix.android.mvvm.util.AppUtils as MvvmAppUtils
import com.symelix.android.mvvm.util.hideView
import com.symelix.android.mvvm.util.invisibleView
import com.symelix.android.mvvm.util.showFragmentToast
import com.symelix.android.mvvm.util.showView
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Response
import java.util.HashMap

class OnboardingLocationFragment : BaseFragment(), PincodeFetcher.PincodeCallback, OnBoardingListener {

    companion object Factory {

        /**
         * The source is stored under "Source_Type" and read back in onViewCreated into
         * viewModel.sourceType, which becomes "" when the argument is missing.
         */
        fun create(source: String): OnboardingLocationFragment = OnboardingLocationFragment().apply {
            arguments = Bundle().apply {
                putString("Source_Type", source)
            }
        }
    }

    /**
     * Assigned in onViewCreated. The collectors, text watcher and location callbacks all write
     * through it, so any of them running before onViewCreated would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var locationViewBinding: OnboardingInputBinding
    /**
     * Replaced by a new PincodeFetcher on every handleLocation call.
     */
    private var googleLocationHelper: PincodeFetcher? = null
    /**
     * Loaded in onViewCreated, reloaded by setupLocale when null, and cleared after a new locale
     * is set so the next setupLocale fetches it again.
     */
    private var menuModel: MenuModel? = null
    /**
     * Created in onViewCreated with LENGTH_INDEFINITE, so it stays up until toggleSnackbar(false)
     * dismisses it. The null-safe calls in toggleSnackbar cover calls made before creation.
     */
    private var snackbar: Snackbar? = null

    private val viewModel by lazy { ViewModelProvider(this)[OnboardingLocationVM::class.java] }

    /**
     * Fixed at -1 and separate from viewModel.selectedIndex. This is the value
     * PincodeStateCollector passes to trackScreenView.
     */
    val selectedIndex = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The flag is set before delegating to the base onCreateView. onViewCreated later casts
        // the base's dataBinding to OnboardingInputBinding.
        setUseDataBinding(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Code 11 matches the requestPermissions call in checkLocationPermission. Either location
     * permission granted goes on to the pincode, and an empty array, as from a cancelled request,
     * counts as a denial.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // 11 is the location permission request code
        if (requestCode == 11) {
            if (grantResults.contains(PackageManager.PERMISSION_GRANTED)) {
                getPincode()
            } else {
                // No location will be read after a denial, so the "Fetching location" snackbar
                // shown by onPageScrolled is dismissed here.
                toggleSnackbar(false)

                if (activity != null && activity is MainActivity) {
                    // Only the fine permission is checked. After a denial, false means the system
                    // will not show the prompt again, so the user is sent to the app settings
                    // dialog instead. This happens only when the host is MainActivity.
                    val check = ActivityCompat.shouldShowRequestPermissionRationale(activity as MainActivity, Manifest.permission.ACCESS_FINE_LOCATION)
                    if (!check) {
                        val packageName = activity?.applicationContext?.packageName
                        packageName?.let {
                            MvvmAppUtils.showAppSettingsDialog(requireActivity() as MainActivity,
                                it, "This access is required to get the pincode")
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A layout whose binding is not OnboardingInputBinding fails here with ClassCastException.
        this.locationViewBinding = dataBinding as OnboardingInputBinding
        // Lets the layout call back into this fragment's OnBoardingListener methods: onPageAction,
        // onSkip, onPageScrolled and onPageSelected.
        locationViewBinding.listener = this

        locationViewBinding.counter = 0

        snackbar = Snackbar.make(dataBinding.root, "Fetching location", Snackbar.LENGTH_INDEFINITE)

        // Set true on entering this screen. onNavigateToHome sets it back to false when leaving.
        AppPreferences.getInstance()?.isOnboardingPincodeDone = true

        if (activity != null) {
            menuModel = AppUtils.getMenuModel(requireActivity().application)
        }

        // 72 is sized against a 320-wide baseline. On a 1080-wide screen, 72 / 320 * 1080 gives
        // 243.
        resizeView(72f)

        locationViewBinding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Both branches clear the error. Exactly six characters shows the shimmer, and any
            // other length hides it. The shimmer then stays until a PincodeStateCollector event
            // hides it, and a null sequence leaves everything unchanged.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    if (s.length == 6) {
                        locationViewBinding.inputLayout.isErrorEnabled = false
                        locationViewBinding.inputLayout.error = null
                        showProgress(true)
                    } else {
                        locationViewBinding.inputLayout.isErrorEnabled = false
                        locationViewBinding.inputLayout.error = null
                        showProgress(false)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        locationViewBinding.closeButton.setOnClickListener {
            showCountrySelection()
        }

        // The footer is visible only for non-India locales (see bindLocale). The locale is applied
        // only if a sheet choice set selectedIndex and selectedLocale is non-null. Submission is
        // tracked either way.
        locationViewBinding.footerLayout.setOnClickListener {
            if (viewModel.selectedIndex != -1) {
                viewModel.selectedLocale?.let { locale ->
                    viewModel.onLocaleItemClicked(
                        locale,
                        viewModel.selectedIndex
                    )
                }
            }
            trackPincodeSubmit()
        }

        collectData()

        // Must run before trackSignInOrSignUp, which reads sourceType.
        viewModel.sourceType = arguments?.getString("Source_Type") ?: ""

        trackSignInOrSignUp()

        collectOnBoardingData()

        showProgress(false)

        setupLocale()

        // Stored onboarding JSON takes precedence over a network fetch. The screen is disabled
        // once copy is bound from either source and stays enabled while loadOnBoardingData is
        // pending.
        if (!AppPreferences.getInstance()?.getOnBoardingData().isNullOrEmpty()) {
            locationViewBinding.enabled = false
            val gson = Gson()
            val onBoardingObject = gson.fromJson(AppPreferences.getInstance()?.getOnBoardingData() ?: "", OnBoardingData::class.java)
            bindOnBoardingData(onBoardingObject)
        } else {
            locationViewBinding.enabled = true
            loadOnBoardingData()
        }

        // onPincodeReceived writes each fetched pincode into pincodeSource, so it shows through
        // the errorText binding. bindLocale clears that text for non-India locales.
        viewModel.pincodeSource.observe(viewLifecycleOwner) {
            locationViewBinding.errorText = it
        }
    }

    private fun collectData() {
        // Launched in the fragment's lifecycleScope rather than the view's. collect suspends until
        // the flow ends or the scope is cancelled.
        lifecycleScope.launch {
            viewModel.events.collect(PincodeStateCollector(this@OnboardingLocationFragment))
        }
    }

    /**
     * Idle and Refreshing are treated as a rejected pincode: hide the keyboard, dismiss the
     * snackbar, hide the shimmer and show "Enter a valid pincode". Loaded navigates home with
     * isLoginSkipped set to true. Failed only dismisses the snackbar, so a visible shimmer stays.
     * Any other state is ignored.
     */
    class PincodeStateCollector(private val fragment: OnboardingLocationFragment) :
        FlowCollector<HomeUiState> {
        override suspend fun emit(value: HomeUiState) {
            // Idle is matched by type and Refreshing by equality.
            val isEvent = (value is HomeUiState.Idle) || (value == HomeUiState.Refreshing)

            if (isEvent) {
                fragment.viewModel.trackScreenView(fragment.selectedIndex)

                AppUtils.hideKeyboardFromView(fragment.locationViewBinding.inputField,
                    fragment.locationViewBinding.inputField.context)

                fragment.toggleSnackbar(false)
                fragment.showProgress(false)

                fragment.locationViewBinding.inputLayout.isErrorEnabled = true
                fragment.locationViewBinding.inputLayout.error = "Enter a valid pincode"
            } else if (value is HomeUiState.Loaded) {
                AppUtils.hideKeyboardFromView(fragment.locationViewBinding.inputField,
                    fragment.locationViewBinding.inputField.context)

                fragment.toggleSnackbar(false)

                fragment.onNavigateToHome(true)

            } else if (value is HomeUiState.Failed) {
                fragment.toggleSnackbar(false)
            }
        }
    }

    /**
     * Loading is ignored. Error disables the screen and shows a toast, falling back to "Connection
     * Timeout" when the error body is null. Success with null data leaves everything unchanged.
     */
    class OnBoardingDataCollector(private val fragment: OnboardingLocationFragment) :
        FlowCollector<OnboardingDetailResult> {
        override suspend fun emit(value: OnboardingDetailResult) {
            if (value !is OnboardingDetailResult.Loading) {
                if (value is OnboardingDetailResult.Failure) {
                    fragment.locationViewBinding.enabled = false
                    fragment.showFragmentToast(value.message?.toString() ?: "Connection Timeout")
                } else if (value is OnboardingDetailResult.OnBoardingDetailResponse) {
                    val info = value.onBoardingResponseModal
                    if (info != null) {
                        fragment.locationViewBinding.enabled = false
                        // When commonConfig is null this passes null, which only resets the
                        // placeholder to "" and leaves the hint untouched.
                        fragment.bindOnBoardingData(info.commonConfig?.onBoardingData)
                    }
                }
            }
        }
    }

    private fun loadOnBoardingData() {
        // Detached: nothing is requested, and locationViewBinding.enabled stays true.
        val context = context ?: return
        if (NetworkUtils.isNetworkAvailable(context)) {
            viewModel.getOnBoardingDetail()
        } else {
            // retries once the user dismisses the no-internet prompt
            activity?.let {
                AppUtils.showNoInternetDialog(it) { loadOnBoardingData() }
            }
        }
    }

    /**
     * Resolves the menu's locale item for the stored locale, then applies it. It persists
     * currency, country id, locale and country name, updates the flag and heading, and moves the
     * cart to the item's locale when they differ. It ends by calling bindLocale. A missing menu,
     * activity or context returns early, leaving the layout defaults.
     */
    private fun setupLocale() {
        if (menuModel == null) {
            MvvmAppUtils.ignoreTrackingEventAlt("LocaleCheck", "Menu Model is null")
            if (activity == null) {
                return
            }
            menuModel = AppUtils.getMenuModel(requireActivity().application) ?: return
        }
        val context = context ?: return
        val currentLocale = AppUtils.getLocale(context)

        // menuModel is non-null here because the branch above either assigned it or returned.
        val localeItem = menuModel!!.getLocaleItem(currentLocale)

        MvvmAppUtils.ignoreTrackingEventAlt("LocaleCheck", "LocaleItemModel is not null")

        if (localeItem != null) {
            val activity: Activity = requireActivity()
            activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE)

            val cartId = UserPreferences.getInstance()?.cartId
            // The cart is updated only when a cartId exists and the locales differ ignoring case.
            // With a current locale of "en-IN" and an item locale of "en-in", no request is sent.
            if (cartId != null && !currentLocale.equals(localeItem.locale, ignoreCase = true)) {
                updateCartLocale(cartId, localeItem.locale)
            }

            MvvmAppUtils.ignoreTrackingEventAlt("LocaleCheck", "LocaleItemModel is not null")
            if (localeItem.onboardingFlag.isNullOrEmpty().not()) {
                MvvmAppUtils.loadImage(locationViewBinding.iconImage, localeItem.onboardingFlag, false)
            }
            if (!localeItem.countryName.isNullOrEmpty()) {
                locationViewBinding.heading = localeItem.countryName ?: ""
            }

            // Each value is saved only when non-empty, so an empty field skips its save call.
            if (!localeItem.shortName.isNullOrEmpty()) {
                getContext()?.let {
                    AppUtils.saveCurrency(it, localeItem.shortName ?: "")
                }
            }

            if (!localeItem.countryId.isNullOrEmpty()) {
                getContext()?.let {
                    AppUtils.saveCountryId(it, localeItem.countryId ?: "")
                }
            }

            if (!localeItem.locale.isNullOrEmpty()) {
                getContext()?.let {
                    AppUtils.saveLocale(it, localeItem.locale ?: "")
                }
            }

            if (!localeItem.countryName.isNullOrEmpty()) {
                getContext()?.let {
                    AppUtils.saveSelectedCountryName(it, localeItem.countryName ?: "")
                }
            }

            if (!localeItem.shortName.isNullOrEmpty()) {
                getContext()?.let {
                    AppUtils.saveCurrency(it, localeItem.shortName ?: "")
                }
            }
            bindLocale(localeItem)
        }
    }

    private fun showCountrySelection() {
        // A choice is only recorded in the view model and reflected in the flag, heading and input
        // visibility. It is applied through onLocaleItemClicked only when the footer is clicked.
        val sheet = CountrySelectionBottomSheet { item, i ->
            viewModel.selectedLocale = item
            viewModel.selectedIndex = i
            if (item.onboardingFlag.isNullOrEmpty().not()) {
                MvvmAppUtils.loadImage(locationViewBinding.iconImage, item.onboardingFlag, false)
            }
            if (!item.countryName.isNullOrEmpty()) {
                locationViewBinding.heading = item.countryName ?: ""
            }
            bindLocale(item)
        }

        sheet.show(childFragmentManager, "CountrySelectionBottomSheet")
    }

    override fun onPageAction(action: Int, pincode: String?) {
        activity?.let { AppUtils.hideKeyboard(it) }
        // The status is "Pincode Submit" only when the stored pincode is exactly "", and "Pincode
        // Updated" otherwise. With no AppPreferences instance, both writes are no-ops.
        if (AppPreferences.getInstance()?.getPincode() == "") {
            AppPreferences.getInstance()?.pincodeStatus = "Pincode Submit"
        } else {
            AppPreferences.getInstance()?.pincodeStatus = "Pincode Updated"
        }
        trackPincodeSubmit()
        // The validation result returns asynchronously through viewModel.events to
        // PincodeStateCollector.
        viewModel.validatePincode(pincode)
    }

    override fun onPincodeReceived(pincode: String?) {
        // Setting the text fires onTextChanged, so a six-digit pincode also shows the shimmer. A
        // null pincode clears the field.
        locationViewBinding.inputField.setText(pincode ?: "")
        viewModel.pincodeSource.value = pincode
        viewModel.useMyLocDataStore(pincode)
    }

    override fun onSkip(action: Int) {
        showCountrySelection()
    }

    override fun onPageScrolled(action: Int) {
        // The snackbar goes up before the permission check. checkLocationPermission's early exits,
        // a denial in onRequestPermissionsResult, and the end of the last-location task each
        // dismiss it.
        toggleSnackbar(true)
        checkLocationPermission()
        viewModel.trackLocationEvent(action)
        MvvmAppUtils.ignoreTrackingEventAlt("check", "reached==onUseMyLocClick")
    }

    override fun onPageSelected(action: Int) {
        onNavigateToHome(true)
    }

    override fun getPageKey(): String = "UserOnBoardingLocationFragment"

    override fun getAnalyticsScreen(): AnalyticsPage? = AnalyticsPage.ONBOARDING_LOCATION

    override fun getLayoutId(): Int = R.layout.fragment_onboarding_location_layout

    fun getPincode(): LiveData<String> {
        MvvmAppUtils.ignoreTrackingEventAlt("check", "reached==getPincode")
        // This fetcher is only initialised with this fragment and returned. The coordinate lookup
        // itself runs on the separate fetcher that handleLocation creates.
        val pincodeFetcher = PincodeFetcher()
        val pincodeLiveData = pincodeFetcher.init(this, requireActivity().application)
        findLocations()
        return pincodeLiveData
    }

    private fun resizeView(iconSize: Float?) {
        // A null size collapses the animation view to 0 by 0. Null layoutParams leave it
        // unchanged.
        val size = scaleToScreenWidth(iconSize)
        locationViewBinding.animationView.layoutParams?.width = size ?: 0
        locationViewBinding.animationView.layoutParams?.height = size ?: 0
    }

    private fun checkLocationPermission() {
        MvvmAppUtils.ignoreTrackingEventAlt("check", "reached==checkLocationPermission")
        if (activity == null) {
            toggleSnackbar(false)
            return
        }
        if (!AppUtils.isActivityAlive(activity)) {
            toggleSnackbar(false)
            return
        }
        // Used only for the analytics event sent before the permission request.
        val context: Context? = activity?.window?.context
        // The settings prompt is not awaited, and the permission check below runs whether or not
        // GPS gets turned on.
        if (!isGpsEnabled()) {
            turnGpsOn()
        }
        val finePermission = Manifest.permission.ACCESS_FINE_LOCATION
        val coarsePermission = Manifest.permission.ACCESS_COARSE_LOCATION

        // The permission request goes out only when neither permission is held. Otherwise
        // findLocations runs, and it reads a location when either is held.
        if (activity?.applicationContext?.let {
                ContextCompat.checkSelfPermission(
                    it,
                    finePermission
                )
            } != PackageManager.PERMISSION_GRANTED && activity?.applicationContext?.let {
                ContextCompat.checkSelfPermission(
                    it,
                    coarsePermission
                )
            } != PackageManager.PERMISSION_GRANTED
        ) {
            AnalyticsTracker.trackEventWithPrefix(context, TrackingEvent(AnalyticsEvent.SHOW_ENABLE_LOCATION_DIALOG, null), null)

            requestPermissions(
                arrayOf(finePermission, coarsePermission),
                11
            )
        } else {
            findLocations()
        }
    }

    private fun isGpsEnabled(): Boolean {
        var enabled = false
        try {
            // Any exception, including the cast failing on a null activity, yields false, and the
            // caller then asks to turn GPS on.
            enabled =
                (activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (ex: Exception) {
        }
        return enabled
    }

    @SuppressLint("MissingPermission")
    private fun findLocations() {
        MvvmAppUtils.ignoreTrackingEventAlt("check", "reached==findLocations")
        // With neither permission held, nothing is read and the snackbar is not dismissed here.
        if (activity?.application?.let {
                ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_FINE_LOCATION)
            } == PackageManager.PERMISSION_GRANTED ||
            activity?.application?.let {
                ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_COARSE_LOCATION)
            } == PackageManager.PERMISSION_GRANTED
        ) {
            val locationProviderClient: FusedLocationProviderClient =
                LocationServices.getFusedLocationProviderClient(activity?.application?.applicationContext!!)
            locationProviderClient.lastLocation
                .addOnSuccessListener { location -> if (location != null) { handleLocation(location) }; toggleSnackbar(false) }
                .addOnFailureListener { e ->
                    toggleSnackbar(false)
                    Log.d("MapDemoActivity", "Error trying to get last GPS location")
                    e.printStackTrace()
                }
        }
    }

    private fun turnGpsOn() {
        MvvmAppUtils.ignoreTrackingEventAlt("check", "reached==turnGpsOn")
        // Requests high accuracy at a 10000 ms interval. The fastest interval is 10000 / 2, which
        // is 5000 ms.
        val locationRequest: LocationRequest = LocationRequest.create()
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        locationRequest.setInterval(10000)
        locationRequest.setFastestInterval((10000 / 2).toLong())

        val requestBuilder: LocationSettingsRequest.Builder =
            LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        // Makes the system settings dialog show even when the user has declined it before.
        requestBuilder.setAlwaysShow(true);

        val result: Task<LocationSettingsResponse> =
            LocationServices.getSettingsClient(requireActivity()).checkLocationSettings(requestBuilder.build())

        result.addOnCompleteListener(OnCompleteListener {
            try {
                // getResult throws ApiException when the current settings do not meet the request.
                // A normal return means location settings are already sufficient.
                it.getResult(ApiException::class.java)
            } catch (e: ApiException) {
                // Only RESOLUTION_REQUIRED gets the system dialog, started with request code 1.
                // Every other status code is ignored.
                if (e.statusCode == CommonStatusCodes.RESOLUTION_REQUIRED) {
                    try {
                        val resolvableApiException: ResolvableApiException =
                            e as ResolvableApiException
                        activity?.let { hostActivity -> resolvableApiException.startResolutionForResult(hostActivity, 1) }
                    } catch (sendEx: IntentSender.SendIntentException) {
                        //Ignore the error
                    } catch (ex: ClassCastException) {
                        //Ignore this error
                    }
                }
            }
        })
    }

    /**
     * Stores the coordinates on the view model, then starts a lookup on a new PincodeFetcher. Its
     * init receives this fragment as the PincodeFetcher.PincodeCallback, and its LiveData is kept
     * in viewModel.pincodeLiveData.
     */
    fun handleLocation(location: Location?) {
        MvvmAppUtils.ignoreTrackingEventAlt("check", "reached==findLocations")
        if (location != null) {
            viewModel.latitude = location.latitude
            viewModel.longitude = location.longitude

            googleLocationHelper = PincodeFetcher()

            var pincodeLiveData: LiveData<String>? = null
            if (googleLocationHelper != null) {
                pincodeLiveData = googleLocationHelper?.init(this, requireActivity().application)
            }
            viewModel.pincodeLiveData = pincodeLiveData

            googleLocationHelper?.fetchPincode(viewModel.latitude, viewModel.longitude)
        }
    }

    private fun onNavigateToHome(isLoginSkipped: Boolean) {
        (activity as? CLBaseToolbarActivity)?.syncNavDrawer()
        activity?.let { it ->
            AppPreferences.getInstance()?.isOnboardingPincodeDone = false
            if (isLoginSkipped.not()) {
                AnalyticsTracker.trackEventWithPrefix(activity, TrackingEvent(
                    AnalyticsEvent.FP_SKIP,
                    HashMap<String, Any>().apply {
                        put("FP_SkipDetails", "Pincode Page")
                        put("FP_SkipFlow", viewModel.sourceType)
                    }
                ) , null)
            }
            // isFirstVisitDone takes the value of isLoginSkipped, and the onboarding preferences
            // are cleared before leaving.
            AppPreferences.getInstance()?.isFirstVisitDone = isLoginSkipped
            AppPreferences.getInstance()?.clearOnBoardingPrefs()

            val intent = Intent(activity, MainActivity::class.java)
            intent.putExtra("landingPageType", "HomePageFragment")
            startActivity(intent)
            it.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
            // Finishing the host after starting MainActivity with the slide-up transition means
            // back navigation does not return to onboarding.
            it.finish()
        }
    }

    /**
     * Fired both by the footer click and by onPageAction.
     */
    fun trackPincodeSubmit() {
        AnalyticsTracker.trackEventWithPrefix(activity, TrackingEvent(
            AnalyticsEvent.SW_SUBMITPINCODE, HashMap<String, Any>().apply {
                put("SW_PincodeFlow", "Onboarding Page")
            }), null)
    }

    private fun trackSignInOrSignUp() {
        val context = context ?: return
        // "Login" matches in any case, while "SignUp" matches only exactly. A sourceType of
        // "signup" therefore tracks nothing.
        if (viewModel.sourceType.equals("Login", ignoreCase = true)) {
            AnalyticsTracker.trackEventWithPrefix(context,
                TrackingEvent(AnalyticsEvent.SW_SIGN_IN.eventName, null), null)
        } else if (viewModel.sourceType.equals("SignUp", ignoreCase = false)) {
            AnalyticsTracker.trackEventWithPrefix(context,
                TrackingEvent(AnalyticsEvent.SW_SIGN_UP.eventName, null), null)
        }
    }

    private fun scaleToScreenWidth(iconSize: Float?): Int? {
        // Sizes are defined for a 320-wide baseline. A size of 72 on a 360-wide screen gives 72 /
        // 320 * 360 = 81.
        return if (iconSize != null) {
            (iconSize / 320 * DisplayConstants.SCREEN_WIDTH).toInt()
        } else null
    }

    private fun bindOnBoardingData(onBoardingData: OnBoardingData?) {
        if (onBoardingData != null) {
            val preferences = AppPreferences.getInstance()
            if (preferences != null) {
                var hintTitle: String
                // Users without an id get the guest title. Users with one get a name-aware version
                // of the user title.
                if (preferences.isUserIdMissing()) {
                    hintTitle = onBoardingData.pinCodeGuestTitle ?: ""
                } else {
                    val firstName: String = UserPreferences.getInstance()?.firstName?.trim() ?: ""
                    val lastName: String = UserPreferences.getInstance()?.lastName?.trim() ?: ""

                    // Builds "first last" from whichever parts are non-blank. A last name alone
                    // gives "Lee", and a first name alone gives "Jo ", which is trimmed below.
                    var name = ""
                    if (AppUtils.isNotBlank(firstName)) name = "$firstName "
                    if (AppUtils.isNotBlank(lastName)) name = name+lastName
                    if (onBoardingData.pinCodeUserTitle.isNullOrEmpty().not()) {
                        // Text before the first "_" is the salutation. For the title "Hi_user" and
                        // the name "Jo Lee", the hint becomes "Hi Jo Lee!". A blank name, or a
                        // title without "_", uses the raw title.
                        if (onBoardingData.pinCodeUserTitle!!.contains("_")) {
                            val salutation = onBoardingData.pinCodeUserTitle!!.split("_")[0]
                            hintTitle = if (AppUtils.isNotBlank(name)) {
                                "$salutation ${name.trim()}!"
                            } else {
                                onBoardingData.pinCodeUserTitle?:""
                            }
                        } else {
                            hintTitle = onBoardingData.pinCodeUserTitle?:""
                        }
                    } else {
                        hintTitle = onBoardingData.pinCodeUserTitle?:""
                    }
                }
                locationViewBinding.hintText = hintTitle
            }
        }

        // Runs even when the data or preferences are null, so the placeholder falls back to "".
        locationViewBinding.placeholder = onBoardingData?.pinCodeContent ?: ""
    }

    private fun collectOnBoardingData() {
        lifecycleScope.launch {
            viewModel.state.collect(OnBoardingDataCollector(this@OnboardingLocationFragment))
        }

        // Observed with viewLifecycleOwner, unlike the flows, which are tied to the fragment's
        // lifecycleScope.
        viewModel.localeViewData.statusData.observe(
            viewLifecycleOwner
        ) { status ->
            onLocaleChanged(status)
        }
    }

    private fun onLocaleChanged(status: Int?) {
        when (status) {
            LocaleViewData.NEW_LOCALE_SET -> {
                // Each menu emission navigates home and then hands the menu to the host activity.
                // Nulling menuModel forces setupLocale to reload it.
                viewModel.localeViewData.menuModel?.observe(viewLifecycleOwner) {
                    onNavigateToHome(true)
                    (activity as CLBaseToolbarActivity).onMenuLoaded(it)
                }
                menuModel = null
            }
            // The same-locale and loading statuses are deliberately no-ops.
            LocaleViewData.SAME_LOCALE_SELECTED -> {
            }
            LocaleViewData.LOADING -> {

            }
        }
    }

    private fun showProgress(show: Boolean) {
        // Detached fragments skip the shimmer toggle.
        if (activity == null) {
            return
        }
        if (show) {
            showView(locationViewBinding.shimmerProgress)
        } else {
            invisibleView(locationViewBinding.shimmerProgress)
        }
    }

    private fun bindLocale(item: LocaleItemModel?) {

        if (item != null) {

            // Only a locale named "india" with dial code "+91" (both compared ignoring case) gets
            // the pincode input, with the footer made invisible. Anything else hides the input,
            // clears errorText and shows the footer, which applies the chosen locale. A null item
            // leaves the views as they are.
            if (!item.name.isNullOrEmpty() && item.name.equals("india", ignoreCase = true)
                && !item.onboardingDialCode.isNullOrEmpty() && item.onboardingDialCode.equals("+91", ignoreCase = true)
            ) {
                showView(locationViewBinding.rootLayout)
                showView(locationViewBinding.inputLayout)
                showView(locationViewBinding.actionText)
                invisibleView(locationViewBinding.footerLayout)
                locationViewBinding.closeButton.setImageResource(R.drawable.ic_down_arrow_purple)
            } else {
                hideView(locationViewBinding.rootLayout)
                hideView(locationViewBinding.inputLayout)
                hideView(locationViewBinding.actionText)
                locationViewBinding.errorText = ""
                showView(locationViewBinding.footerLayout)
            }
        }
    }

    private fun toggleSnackbar(show: Boolean) {
        if (show) {
            snackbar?.show()
        } else {
            snackbar?.dismiss()
        }
    }

    private fun updateCartLocale(cartId: String, locale: String?) {
        // The cart update is sent without waiting for the response. Its result reaches
        // CartUpdateCallback and never touches this screen.
        ApiRequests.fetchCartItem(CartUpdateCallback(), cartId, locale)
    }

    /**
     * Each outcome only records a tracking string. Failures are neither retried nor shown to the
     * user.
     */
    class CartUpdateCallback : ApiRequests.ResponseCallback<CartInfoModel?> {
        override fun onFailure(t: Throwable) {
            MvvmAppUtils.ignoreTrackingEventAlt("Jordan_ProductDetails--->", "onFailure of Update Cart Local")
        }

        override fun onError(response: Response<CartInfoModel?>, call: Call<*>) {
            MvvmAppUtils.ignoreTrackingEventAlt("Jordan_ProductDetails--->", "onFail of Update Cart Local")
        }

        override fun onSuccess(response: Response<CartInfoModel?>) {
            MvvmAppUtils.ignoreTrackingEventAlt("Jordan_ProductDetails--->", "onSuccess of Update Cart Local")
        }
    }
}
