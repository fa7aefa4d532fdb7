/*
 * Shows a full-screen feedback page whose questions come from the fragment arguments and are drawn
 * by FeedbackAdapter. Arguments are copied into a ThankYouFeedbackViewModel in onCreate. The
 * option size is computed once the view exists, and the binding, the adapters and their view
 * holders all share that one view model. A tap on an option pushes a value into
 * questionIndexState, which this fragment turns into a redraw of the whole question list. A value
 * on feedbackResult closes the page.
 */
package com.symelix.android.mvvm.thankyou.main.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.Utils.AppConstants
import com.symelix.android.Utils.AppUtils
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.ThankYouMainBinding2
import com.symelix.android.mvvm.thankyou.main.view.adapter.FeedbackAdapter
import com.symelix.android.mvvm.thankyou.main.viewmodel.ThankYouFeedbackViewModel
import com.symelix.android.mvvm.thankyou.main.model.ThankYouFeedBackRatingModel

class FeedbackFragment : BaseFragment() {

    /**
     * Scoped to this fragment, so FeedbackAdapter and every nested RatingValueAdapter read and
     * write this same instance.
     */
    private val requireViewModel: ThankYouFeedbackViewModel by lazy {
        ViewModelProvider(this)[ThankYouFeedbackViewModel::class.java]
    }

    private val requireRatingAdapter: FeedbackAdapter by lazy {
        FeedbackAdapter(requireViewModel)
    }

    fun loadArguments(arguments: Bundle?) {
        // A null bundle skips both assignments and leaves whatever the view model already holds; a
        // missing key assigns null.
        arguments?.apply {
            requireViewModel.orderId = this.getString("orderid")
            // Unchecked cast: a serializable of another type stored under "questions" throws
            // ClassCastException here.
            requireViewModel.feedbackRatings = this.getSerializable("questions") as ArrayList<ThankYouFeedBackRatingModel>?
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setUseDataBinding(true)
        // Arguments are loaded before super.onCreate, so the view model is filled before any
        // base-class setup runs.
        loadArguments(arguments)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        AppUtils.hideKeyboard(activity)
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After the base view is created, selectedRating is set to the option circle size in
        // pixels. For example, a 1080 px screen where 100dp is 300 px gives (1080 − 300) / 5.5 =
        // 141.8, truncated to 141.
        super.onViewCreated(view, savedInstanceState)
        // Item size: screen width minus 100dp, split over 5.5 items
        requireViewModel.selectedRating = (((AppUtils.getScreenWidth(activity) - AppUtils.dpToPx(activity, 100f)) / 5.5).toInt())
        (getDataBinding() as ThankYouMainBinding2).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = requireViewModel
            adapter = requireRatingAdapter
        }
        // Any emitted value rebinds every question row. That rebuilds each row's
        // RatingValueAdapter and recolours its options.
        requireViewModel.questionIndexState.observe(viewLifecycleOwner) {
            requireRatingAdapter.notifyDataSetChanged()
        }
        requireViewModel.feedbackResult.observe(viewLifecycleOwner) {
            // The flag is set before the pop, and applyRatedIndex runs only after
            // popBackStackImmediate has returned.
            AppConstants.sessionExpired = true
            popBackStack()
            requireViewModel.applyRatedIndex()
        }
    }

    override fun getAnalyticsParams(): HashMap<String, String?>? {
        val options = HashMap<String, String?>()
        options["CurrentPage"] = "PaymentThankYouPage"
        // The currency key is read from string resources and mapped to null.
        options[requireActivity().resources.getString(R.string.segment_sitewide_currency_string)] = null
        return options
    }

    override fun getPageKey(): String {
        return "isThankyouFeedbackFragment"
    }

    override fun getLayoutId(): Int {
        return R.layout.thankyou_feedback_fragment_layout
    }

    fun popBackStack() {
        // Does nothing when the fragment is no longer attached and fragmentManager is null.
        fragmentManager?.popBackStackImmediate()
    }

    override fun getTitle(): String {
        return "Feedback"
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun hasBackButton(): Boolean {
        return false
    }

    override fun hasHomeButton(): Boolean {
        return false
    }

    fun shouldShowMenu(): Boolean {
        return true
    }

    fun shouldShowBottomNavigation(): Boolean {
        return false
    }

    override fun getMenuResId(): Int {
        return R.menu.cart_menu
    }

    override fun getAnalyticsScreen(): AnalyticsPage {
        return AnalyticsPage.THANKYOU_FEED_BACK_PAGE
    }

}
