/*
 * Shows the FAQ screen: it seeds FaqViewModel with FAQ data passed in the arguments, attaches a
 * FaqAdapter and observes two LiveData values. uiState codes go to handleFaqEvent, which opens
 * chat, calls customer care or scrolls the list, and each contact action sends an analytics event
 * first. expandedItem drives row refreshes through FaqChangeObserver. The remaining overrides
 * configure BaseFragment for a full-screen page with no action bar and a hidden wishlist menu
 * item.
 */
package com.symelix.android.mvvm.tah.landing.view.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.Utils.AppConstants
import com.symelix.android.Utils.AppUtils
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.mvvm.tah.landing.view.adapters.FaqAdapter
import com.symelix.android.mvvm.tah.landing.viewmodel.FaqViewModel
import com.symelix.android.mvvm.util.helpers.FreshchatHelper
import com.symelix.android.mvvm.util.helpers.UserPreferences
import java.util.HashMap

class FaqFragment : BaseFragment() {
    /**
     * Scoped to this fragment and created on first access. It is internal because
     * FaqChangeObserver reads it through this property.
     */
    internal val viewModel: FaqViewModel by lazy { ViewModelProviders.of(this).get(FaqViewModel::class.java) }
    override fun getLayoutId() = R.layout.activity_faq
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The preferences are set before delegating to the base onCreateView.
        prefs = requireActivity().getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.action_wishlist).isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)
        // Arguments are optional. Without them faqModel keeps its current value, and if that value
        // or its data is null the adapter shows no rows.
        if (arguments != null) {
            viewModel.faqModel.value = arguments!!.getParcelable("FaqData")
        }
        // Observed with the view lifecycle owner, so events stop arriving once the view is
        // destroyed.
        viewModel.uiState.observe(viewLifecycleOwner, object : Observer<Int> {
            override fun onChanged(integer: Int) {
                handleFaqEvent(integer)
            }
        })

        with(rootView.findViewById<RecyclerView>(R.id.faq_recycler_view)!!) {
            // The adapter is attached before expandedItem is observed, because FaqChangeObserver
            // casts the adapter on every change.
            adapter = FaqAdapter(viewModel)
            viewModel.expandedItem.observe(viewLifecycleOwner, FaqChangeObserver(this, this@FaqFragment))
            layoutManager = LinearLayoutManager(activity)
        }
    }

    private fun scrollRecyclerView() {
        // Scrolls down by a fixed 200 pixels, not to any particular row.
        requireView().findViewById<RecyclerView>(R.id.faq_recycler_view)!!
            .smoothScrollBy(0, 200)//scrolls down

    }

    private fun handleFaqEvent(position: Int) {
        // Code 1 sends the chat event and opens chat, 2 sends the call event and dials customer
        // care, and 3 scrolls the list. Any other value is ignored.
        when (position) {
            1 -> {
                trackRegisterAnalytics()
            }
            2 -> {
                trackLoginAnalytics()
            }
            3 -> {
                scrollRecyclerView()
            }

        }

    }

    private fun openChat() {
        FreshchatHelper.openSupport(activity)
    }

    /**
     * An auth token of "0" is tracked as a guest, any other or missing token as a registered user.
     * Chat opens only after the event is sent.
     */
    private fun trackRegisterAnalytics() {
        // Event properties: login type, device platform, and a fixed currency value of NA.
        val DATA = HashMap<String, String>()
        val userPreferences: UserPreferences? = UserPreferences.getInstance()
        var authToken: String? = null
        if (userPreferences != null) {
            authToken = userPreferences.authToken
        }
        if (authToken != null && authToken.equals("0", ignoreCase = true)) {
            DATA["SW_Login"] = AppConstants.UserType.Guest
        } else {
            DATA["SW_Login"] = AppConstants.UserType.RegisterUser
        }
        if (AppUtils.isTablet(requireActivity())) {
            DATA["SW_Platform"] = AppConstants.UserType.AndroidTablet
        } else {
            DATA["SW_Platform"] = AppConstants.UserType.AndroidMobile
        }
        DATA["SW_Currency"] = "NA"
        AppUtils.trackEvent(activity, AppConstants.AnalyticsEvents.ldpTahChatIcon, DATA, null, null, null, "TAH Page")
        openChat()
    }

    /**
     * Builds the same properties as trackRegisterAnalytics, then sends the click-to-call event and
     * starts the customer care call.
     */
    private fun trackLoginAnalytics() {
        val DATA = HashMap<String, String>()
        val userPreferences: UserPreferences? = UserPreferences.getInstance()
        var authToken: String? = null
        if (userPreferences != null) {
            authToken = userPreferences.authToken
        }
        if (authToken != null && authToken.equals("0", ignoreCase = true)) {
            DATA["SW_Login"] = AppConstants.UserType.Guest
        } else {
            DATA["SW_Login"] = AppConstants.UserType.RegisterUser
        }
        if (AppUtils.isTablet(requireActivity())) {
            DATA["SW_Platform"] = AppConstants.UserType.AndroidTablet
        } else {
            DATA["SW_Platform"] = AppConstants.UserType.AndroidMobile
        }
        DATA["SW_Currency"] = "NA"
        AppUtils.trackEvent(activity, AppConstants.AnalyticsEvents.ldpTahClickToCallIcon, DATA, null, null, null, "TAH Page")
        AppUtils.callCustomerCare(activity)
    }



    override fun isFilterPage(): Boolean {
        return false
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun hasHomeButton(): Boolean {
        return true
    }

    override fun hasBackButton(): Boolean {
        return true
    }

    override fun getTitle() = null

    override fun getMenuResId() = R.menu.my

    override fun isActionBarVisible(): Boolean {
        return false
    }

    /**
     * All four shimmer hooks return zero or null, so no shimmer placeholder is configured for this
     * page.
     */
    override fun getShimmerLayoutId(): Int {
        return 0
    }

    override fun getShimmerItemLayout(): Int {
        return 0
    }

    override fun getShimmerItemCount(): Int {
        return 0
    }

    override fun getShimmerLayoutType(): String? {
        return null
    }

    override fun getPageKey() = "FaqFragment"

    override fun getAnalyticsScreen() = AnalyticsPage.TAHFaqPage
    /**
     * The currency key is read from a string resource and mapped to null, unlike the NA currency
     * sent with the contact events.
     */
    override fun getAnalyticsParams(): HashMap<String, String?> {
        val map = HashMap<String, String?>().apply {
            put("CurrentPage", "FaqPage")
            put(requireActivity().resources.getString(R.string.segment_sitewide_currency_string), null)
        }
        return map
    }
}
