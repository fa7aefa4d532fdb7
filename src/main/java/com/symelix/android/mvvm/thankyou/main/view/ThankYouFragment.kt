package com.symelix.android.mvvm.thankyou.main.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.ThankYouMainBinding6
import com.symelix.android.models.cartModel.OrderDetailsModel
import com.symelix.android.mvvm.thankyou.main.view.adapter.RatingAdapter
import com.symelix.android.mvvm.thankyou.main.view.adapter.ThankYouPagerAdapter
import com.symelix.android.mvvm.thankyou.main.viewmodel.ThankYouViewModel

/**
 * Order success page, opened by the payment pages and the pg-success link. Its arguments carry
 * the order number, the order details and the analytics maps that ThankYouViewModel restores.
 */
class ThankYouFragment : BaseFragment() {

    private val requireViewModel: ThankYouViewModel by lazy {
        ViewModelProvider(this)[ThankYouViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setUseDataBinding(true)
        // A saved state wins over the arguments, so a recreated page keeps the order it showed.
        requireViewModel.restoreState(savedInstanceState ?: arguments)
        requireViewModel.resolveOrderState()
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The payment has ended, as on the failure page (state 2): back here opens the home, not the gateway's page.
        com.symelix.android.activity.ShoppingCartActivity.cartState = 2
        // Rating items share the screen width less 100dp, 5.5 to a row, as on the feedback page.
        val itemSize = ((AppUtils.getScreenWidth(activity) - AppUtils.dpToPx(activity, 100f)) / 5.5).toInt()
        (getDataBinding() as ThankYouMainBinding6).apply {
            lifecycleOwner = viewLifecycleOwner
            setViewModel(requireViewModel)
            setTabAdapter(RatingAdapter(itemSize, requireViewModel))
        }
        requireViewModel.orderDetailsLiveData.observe(viewLifecycleOwner) { showOrderDetails(it) }
        requireViewModel.feedbackLiveData.observe(viewLifecycleOwner) { feedback ->
            val rating = feedback?.data?.getFeedbackConfig?.rating
            requireViewModel.feedbackRatings = if (rating != null) arrayListOf(rating) else null
            requireViewModel.feedbackNoData.value = rating == null
        }
        // 9 is posted once a rating is chosen; the questions are then asked on the feedback page.
        requireViewModel.loadingState.observe(viewLifecycleOwner) { state ->
            if (state == 9) openFeedback()
        }
        val orderDetails = requireViewModel.orderDetails
        if (orderDetails != null) showOrderDetails(orderDetails) else requireViewModel.fetchOrderInfo()
        requireViewModel.getThankYouFeedbackData()
    }

    private fun showOrderDetails(orderDetails: OrderDetailsModel?) {
        orderDetails ?: return
        orderDetails.orderInfo?.clPopDetails?.let { requireViewModel.setPopDetails(it) }
        requireViewModel.setRewardInfo(orderDetails.orderInfo?.rewardInfo)
        requireViewModel.encircleLogo.value = orderDetails.orderInfo?.encircleInfo?.encircle_logo
        // A customer not yet in the loyalty programme gets its tabs (register, log in), which take the order from the pager adapter.
        val encircle = orderDetails.orderInfo?.encircleInfo
        if (encircle?.isEnabled == true && !encircle.isLoggedIn) {
            (getDataBinding() as ThankYouMainBinding6).setThankYouAdapter(ThankYouPagerAdapter(childFragmentManager, requireViewModel,
                resources.getStringArray(R.array.encircle_tabs), orderDetails))
            requireViewModel.encircleVisible.value = true
            requireViewModel.encircleLoading.value = true
        }
    }

    private fun openFeedback() {
        val fragment = FeedbackFragment()
        fragment.arguments = Bundle().apply {
            putString("orderid", requireViewModel.orderNumber)
            putSerializable("questions", requireViewModel.feedbackRatings)
        }
        AppUtils.replaceFragmentWithTransition(
            activity, R.id.container, fragment,
            R.animator.slide_in_right, R.animator.slide_out_left,
            R.animator.slide_in_left, R.animator.slide_out_right, "isThankyouFeedbackFragment"
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("orderNum", requireViewModel.orderNumber)
        outState.putParcelable("ORDER_DETAILS_MODEL", requireViewModel.orderDetails)
    }

    override fun getPageKey(): String = "ThankYouFragment"

    override fun getLayoutId(): Int = R.layout.thankyou_page

    override fun getTitle(): String = ""

    override fun isFullScreen(): Boolean = true

    override fun hasBackButton(): Boolean = false

    fun shouldShowBottomNavigation(): Boolean = false

    override fun getAnalyticsScreen(): AnalyticsPage = AnalyticsPage.PaymentThankYouPage
}
