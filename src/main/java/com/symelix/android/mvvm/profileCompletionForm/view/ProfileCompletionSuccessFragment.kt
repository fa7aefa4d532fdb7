/*
 * Shows the success screen after the profile completion form, fills four text views from the
 * fragment arguments, and pushes the stored profile answers to analytics and to the shared user
 * trait objects. onViewCreated drives the flow in a fixed order: it binds the views, sets
 * typefaces, reads the arguments into fields and writes them to the views. Then
 * trackProfileCompletion gathers stored preferences, calls saveProfileTraits and sends the success
 * event. The fragment is its own click listener, and onClick either opens the rewards landing
 * screen on top of it or goes to the home page.
 */
package com.symelix.android.mvvm.profileCompletionForm.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.Utils.ApiTraits
import com.symelix.android.Utils.AppConstants
import com.symelix.android.Utils.AppUtils
import com.symelix.android.analytics.AnalyticsEvent
import com.symelix.android.analytics.AnalyticsManager
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.analytics.TrackingEvent
import com.symelix.android.models.CLTraits
import com.symelix.android.mvvm.rewardzLanding.view.RewardzLandingFragment
import com.symelix.android.mvvm.util.UserTraitsSync
import com.symelix.android.mvvm.util.helpers.UserPreferences
import com.symelix.android.mvvm.util.repos.AnalyticsTracker

class ProfileCompletionSuccessFragment : BaseFragment() {

    /**
     * These stay null until bindViews runs, and every use goes through ?., so a view that was
     * never found just skips its write.
     */
    private var rewardPointsView: TextView? = null
    private var profileCompletedView: TextView? = null
    private var thankYouView: TextView? = null
    private var knowMoreView: TextView? = null
    private var continueShoppingButton: AppCompatButton? = null
    /**
     * Filled by readArguments from the fragment arguments, and an empty string when a key is
     * absent.
     */
    private var rewardTitle: String? = null
    private var rewardSubTitle1: String? = null
    private var rewardSubTitle2: String? = null
    private var rewardCta: String? = null

    /**
     * Must run before readArguments, because populateViews writes into these references.
     */
    private fun bindViews(view: View) {
        rewardPointsView = view.findViewById(R.id.reward_points_tv)
        profileCompletedView = view.findViewById(R.id.profile_completed)
        thankYouView = view.findViewById(R.id.thank_u_msg)
        knowMoreView = view.findViewById(R.id.know_more)
        continueShoppingButton = view.findViewById(R.id.continue_shopping)
    }

    private fun readArguments() {
        // The fragment must be created with an arguments Bundle, since with none this cast throws.
        val args = arguments as Bundle
        rewardTitle = args.getString("rewardSuccessTitle", "")
        rewardSubTitle1 = args.getString("rewardSuccesssubTitle1", "")
        rewardSubTitle2 = args.getString("rewardSuccesssubTitle2", "")
        rewardCta = args.getString("rewardSuccesscta", "")
        // The text is written to the views at once, so bindViews must already have run or these
        // writes are silently skipped.
        populateViews()
    }

    /**
     * Copies each non-blank value into two shared objects held in AppConstants, the traits model
     * and the analytics helper. A blank argument leaves the earlier value in those objects
     * untouched, so nothing is ever cleared here. Only the pincode is checked with isValidPincode
     * instead of a blank check.
     */
    private fun saveProfileTraits(
        birthDay: String,
        birthMonth: String,
        birthYear: String,
        anniversaryDay: String,
        anniversaryMonth: String,
        anniversaryYear: String,
        spouseDay: String,
        spouseMonth: String,
        spouseYear: String,
        spouseDate: String,
        anniversaryDate: String,
        birthdayDate: String,
        pincode: String,
        occupation: String
    ) {
        // Reuses the process-wide objects when they are set and otherwise starts fresh ones, which
        // are stored back below.
        val traitsModel = AppConstants.traitsModel ?: CLTraits()
        val analyticsHelper = AppConstants.analyticsHelper ?: ApiTraits()

        //Trackin User traits
        if (AppUtils.isNotBlank(birthDay)) {
            traitsModel.setBirthDay(birthDay)
            analyticsHelper.birthDay = (birthDay)
        }
        if (AppUtils.isNotBlank(birthMonth)) {
            traitsModel.setBirthMonth(birthMonth)
            analyticsHelper.birthMonth = (birthMonth)
        }
        if (AppUtils.isNotBlank(birthYear)) {
            traitsModel.setBirthYear(birthYear)
            analyticsHelper.birthYear = (birthYear)
        }
        if (AppUtils.isNotBlank(anniversaryDay)) {
            traitsModel.setAnniversaryDay(anniversaryDay)
            analyticsHelper.anniversaryDay = (anniversaryDay)
        }
        if (AppUtils.isNotBlank(anniversaryMonth)) {
            traitsModel.setAnniversaryMonth(anniversaryMonth)
            analyticsHelper.anniversaryMonth = (anniversaryMonth)
        }
        if (AppUtils.isNotBlank(anniversaryYear)) {
            traitsModel.setAnniversaryYear(anniversaryYear)
            analyticsHelper.anniversaryYear = (anniversaryYear)
        }
        if (AppUtils.isNotBlank(spouseDay)) {
            traitsModel.setSpouseBirthDay(spouseDay)
            analyticsHelper.spouseBirthDay = (spouseDay)
        }
        if (AppUtils.isNotBlank(spouseMonth)) {
            traitsModel.setSpouseBirthMonth(spouseMonth)
            analyticsHelper.spouseBirthMonth = (spouseMonth)
        }
        if (AppUtils.isNotBlank(spouseYear)) {
            traitsModel.setSpouseBirthYear(spouseYear)
            analyticsHelper.spouseBirthYear = (spouseYear)
        }
        if (AppUtils.isNotBlank(spouseDate)) {
            traitsModel.setSpouseBirthDate(spouseDate)
            analyticsHelper.spouseBirthDate = (spouseDate)

        }
        if (AppUtils.isNotBlank(anniversaryDate)) {
            traitsModel.setAnniversaryDate(anniversaryDate)
            analyticsHelper.anniversaryDate = (anniversaryDate)
        }

        if (AppUtils.isNotBlank(birthdayDate)) {
            traitsModel.setBirthDate(birthdayDate)
            analyticsHelper.birthDate = (birthdayDate)
        }

        // A pincode that fails the validity check is left out of both objects, while the other
        // fields are still saved.
        if (AppUtils.isValidPincode(pincode)) {
            traitsModel.setPincode(pincode)
            analyticsHelper.pincode = (pincode)
        }

        if (AppUtils.isNotBlank(occupation)) {
            traitsModel.setOccupation(occupation)
            analyticsHelper.occupation = (occupation)
        }

        // Each object is stored back before the call that reads it from AppConstants, so both
        // calls see the values just set, and the sync runs only after both.
        AppConstants.traitsModel = traitsModel
        AppUtils.identifyAnalyticsUser(activity, AppConstants.traitsModel)
        AppConstants.analyticsHelper = analyticsHelper
        AppUtils.updateUserProfile(activity, AppConstants.analyticsHelper)
        UserTraitsSync.syncUserProperties()

    }

    /**
     * Reads the answers the form left in stored preferences and in UserPreferences and builds the
     * analytics property map from them. It then saves the dates, pincode and occupation as traits
     * and sends the success event with the map last.
     */
    private fun trackProfileCompletion() {
        val properties: HashMap<String, Any?> =
            HashMap()
        val profileCompletionTitle =
            AppUtils.getStoredPref(context, "profileCompletionTitle", null)
        val profileCompletionFirstName =
            AppUtils.getStoredPref(context, "profileCompletionFirstName", null)
        val profileCompletionLastName =
            AppUtils.getStoredPref(context, "profileCompletionLastName", null)
        val profileCompletionPhoneNo =
            AppUtils.getStoredPref(context, "profileCompletionMobileNo.", null)
        val profileCompletionEmailId =
            AppUtils.getStoredPref(context, "profileCompletionEmailAddress", null)
        // peekInstance may return null, and then this value and the UserPreferences date parts
        // below are null too.
        val profileCompletionPincode = UserPreferences.peekInstance()?.profileCompletionPincode
        val profileCompletionBirthday = UserPreferences.peekInstance()?.profileCompletionBirthday
        val profileCompletionAnniversary =
            AppUtils.getStoredPref(context, "profileCompletionAnniversary", null)
        val profileCompletionOccupation =
            AppUtils.getStoredPref(context, "profileCompletionOccupation", null)
        val profileCompletionSpouseBday =
            AppUtils.getStoredPref(context, "profileCompletionSpouseBday", null)
        // The reward amount falls back to 0 when none was stored.
        properties["XCL_RewardAmount"] = AppUtils.getPrefInt(activity, "rewardAmount", 0)
        properties["XCL_Title"] = profileCompletionTitle
        // Kotlin writes the text null for a missing part, so a first name Ann with no stored last
        // name gives "Ann null".
        properties["XCL_FullName"] = "$profileCompletionFirstName $profileCompletionLastName"
        properties["XCL_FirstName"] = profileCompletionFirstName
        properties["XCL_LastName"] = profileCompletionLastName
        properties["XCL_Mobile"] = profileCompletionPhoneNo
        properties["XCL_Email"] = profileCompletionEmailId
        properties["XCL_Pincode"] = profileCompletionPincode
        properties["XCL_Birthday"] = profileCompletionBirthday
        properties["XCL_Anniversary"] = profileCompletionAnniversary
        properties["XCL_SpouseBirthday"] = profileCompletionSpouseBday
        properties["XCL_Occupation"] = profileCompletionOccupation

        // saveProfileTraits receives the stored pincode, or, when none was stored yet, the one
        // from the completed profile that is stored here.
        var pincode  = AppUtils.getStoredPref(context, "pincode","")
        if( pincode == "" || pincode == "0" )  //no pincode stored yet, so store the one from the completed profile
        {
            AppUtils.saveStringPref(context, "pincode", profileCompletionPincode)
            // This can be null when the profile had no pincode, and orEmpty below then turns it
            // into "".
            pincode = profileCompletionPincode
        }

        // The birth parts come from UserPreferences, while the anniversary and spouse parts come
        // from plain stored preferences.
        val birthDay = UserPreferences.peekInstance()?.birthDay
        val birthMonth = UserPreferences.peekInstance()?.birthMonth
        val birthYear = UserPreferences.peekInstance()?.birthYear
        val anniversaryDay = AppUtils.getStoredPref(activity, "anniversaryDay", null)
        val anniversaryMonth = AppUtils.getStoredPref(activity, "anniversaryMonth", null)
        val anniversaryYear = AppUtils.getStoredPref(activity, "anniversaryYear", null)
        val spouseDay = AppUtils.getStoredPref(activity, "spouseDay", null)
        val spouseMonth = AppUtils.getStoredPref(activity, "spouseMonth", null)
        val spouseYear = AppUtils.getStoredPref(activity, "spouseYear", null)
        val spouseDate = AppUtils.getStoredPref(activity, "spouseDate", null)
        val anniversaryDate = AppUtils.getStoredPref(activity, "anniversaryDate", null)
        val birthDate = UserPreferences.peekInstance()?.bdayDate
        properties["XCL_BirthMonth"] = birthMonth
        properties["XCL_BirthYear"] = birthYear
        properties["XCL_AnniversaryDay"] = anniversaryDay
        properties["XCL_AnniversaryMonth"] = anniversaryMonth
        properties["XCL_AnniversaryYear"] = anniversaryYear
        properties["XCL_SpouseBirthMonth"] = spouseMonth
        properties["XCL_SpouseBirthYear"] = spouseYear
        // An unset value goes as "", which saveProfileTraits skips, because it takes non-null Strings.
        saveProfileTraits(
            birthDay.orEmpty(),
            birthMonth.orEmpty(),
            birthYear.orEmpty(),
            anniversaryDay.orEmpty(),
            anniversaryMonth.orEmpty(),
            anniversaryYear.orEmpty(),
            spouseDay.orEmpty(),
            spouseMonth.orEmpty(),
            spouseYear.orEmpty(),
            spouseDate.orEmpty(),
            anniversaryDate.orEmpty(),
            birthDate.orEmpty(),
            pincode.orEmpty(),
            profileCompletionOccupation.orEmpty()
        )
        // This runs only after the traits are saved. A detached fragment has a null activity, and
        // then getInstance receives null.
        AnalyticsTracker.getInstance(activity?.applicationContext)
            .trackProfileCompletionSuccess(properties)
    }

    /**
     * Title goes to profile_completed, the first subtitle to the reward points view, the second to
     * the thank-you view and the call to action to know_more.
     */
    private fun populateViews() {
        profileCompletedView?.text = rewardTitle
        rewardPointsView?.text = rewardSubTitle1
        thankYouView?.text = rewardSubTitle2
        knowMoreView?.text = rewardCta
    }

    /**
     * Applies the default typeface to the four text views and the medium typeface to the button.
     */
    private fun hideEmptyViews() {
        AppUtils.setDefaultTypeface(profileCompletedView)
        AppUtils.setDefaultTypeface(rewardPointsView)
        AppUtils.setDefaultTypeface(thankYouView)
        AppUtils.setDefaultTypeface(knowMoreView)
        AppUtils.setMediumTypeface(continueShoppingButton)
    }

    override fun onClick(view: View) {

        when (view.id) {
            // Logs the click with the stored reward amount, or 0 if none, under the Profile Edit
            // Page name. It then adds the rewards landing screen with four slide animations under
            // the tag rewardzLandingPage, passing Profile Success as its source page name.
            R.id.know_more -> {
                val param: HashMap<String, Any?> =
                    HashMap()
                param["XCL_RewardAmount"] = AppUtils.getPrefInt(activity, "rewardAmount", 0)
                AnalyticsManager.trackEventWithProperties(
                    activity, TrackingEvent(
                        AnalyticsEvent.CLICK_KNOW_MORE_PROFILE_COMPLETION, param

                    ), "XCL", "Profile Edit Page"
                )
                val rewardzLandingFragment = RewardzLandingFragment()
                val bundle = Bundle()
                bundle.putString(
                    "source_page_name_landing",
                    "Profile Success"
                )
                rewardzLandingFragment.arguments = bundle
                AppUtils.addFragmentWithName(
                    activity,
                    R.id.container,
                    rewardzLandingFragment,
                    R.animator.slide_in_right,
                    R.animator.slide_out_left,
                    R.animator.slide_in_left,
                    R.animator.slide_out_right,
                    "rewardzLandingPage",
                    true
                )
            }
            R.id.continue_shopping -> {
                AppUtils.openHomePage(activity)
            }


        }
        // Runs for every click after either branch, and for ids not matched above.
        super.onClick(view)
    }


    /**
     * Listeners are attached last, so a click can only arrive after the views are filled and the
     * completion has been tracked. This happens each time the view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        hideEmptyViews()
        readArguments()
        trackProfileCompletion()
        continueShoppingButton?.setOnClickListener(this)
        knowMoreView?.setOnClickListener(this)
    }

    override fun getPageKey() = "profileCompletionSuccessPage"

    override fun isActionBarVisible() = false

    fun hasBottomBar() = true

    override fun getAnalyticsScreen() = AnalyticsPage.PROFILE_COMPLETION_SUCCESS_PAGE

    override fun getLayoutId() = R.layout.profile_completion_form_success_page
}
