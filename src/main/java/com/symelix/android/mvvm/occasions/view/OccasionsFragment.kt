package com.symelix.android.mvvm.occasions.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.mvvm.common.models.Brand
import com.symelix.android.mvvm.common.models.CouponClickModel
import com.symelix.android.mvvm.common.models.LandingPageType
import com.symelix.android.mvvm.home.utils.HomeActionNavigator
import com.symelix.android.mvvm.occasions.model.OccasionsModel
import com.symelix.android.mvvm.occasions.view.adapters.OccasionsAdapter
import com.symelix.android.mvvm.occasions.viewmodel.OccasionsViewModel
import com.symelix.android.mvvm.util.network.Resource

/**
 * The occasions landing page: the user's occasions with the coupons each one offers. Opened from
 * the home banner, the side menu and the notification centre, which name themselves in the
 * "isFromOccasionSource" argument.
 */
class OccasionsFragment : BaseFragment(), OccasionsAdapter.OccasionsListener {

    private val viewModel: OccasionsViewModel by lazy {
        ViewModelProvider(this).get(OccasionsViewModel::class.java)
    }
    private var recyclerView: RecyclerView? = null

    override fun getLayoutId(): Int = R.layout.layout_tab_recycler_view

    override fun getPageKey(): String = "OccasionsFragment"

    override fun getAnalyticsScreen(): AnalyticsPage = AnalyticsPage.OCCASIONS_PAGE

    override fun hasBackButton(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.recycler_view)
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        viewModel.fetchOccasions().observe(viewLifecycleOwner) { resource ->
            resource?.let { handleResource(it) }
        }
    }

    private fun handleResource(resource: Resource<OccasionsModel>) {
        when (resource.status) {
            Resource.Status.LOADING -> {
                shayaDialog = AppUtils.showProgressDialog(activity, "Please Wait, Loading", shayaDialog)
            }

            Resource.Status.SUCCESS -> {
                AppUtils.dismissDialog(shayaDialog)
                val occasions = resource.data?.occasions ?: ArrayList()
                recyclerView?.adapter = OccasionsAdapter(occasions, this)
                viewModel.trackOccasions(occasions, arguments?.getString("isFromOccasionSource"))
            }

            Resource.Status.ERROR -> {
                AppUtils.dismissDialog(shayaDialog)
                AppUtils.showShortToast(AppUtils.extractStatusMessage(resource.message), context)
            }
        }
    }

    // The row hands its event title and its action's brand: the tap is tracked as a continue
    // under the occasion, and opens the brand's listing, as the home's coupons without a landing do.
    override fun onOccasionAction(url: String, occasionShowMore: String, occasion: OccasionsModel.Occasion) {
        viewModel.removeOcnType(url)
        HomeActionNavigator.handleAction(activity, CouponClickModel(LandingPageType.NotSet, Brand.fromString(occasionShowMore), null, null, null, occasion.title), R.id.container)
    }

    // The tapped code is copied for the cart; the copy is tracked under the occasion it came from.
    override fun onCouponAction(
        couponCode: String,
        clickAction: String,
        couponIndex: Int,
        couponPosition: Int,
        eventTitle: String
    ) {
        viewModel.saveCouponType(eventTitle, couponCode)
        AppUtils.copyToClipboard(context, couponCode)
    }
}
