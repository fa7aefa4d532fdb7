/*
 * Lists the stores that carry a product and reacts to taps on each store row. newInstance stores
 * the available-stores response, store config, common analytics attributes and share text in the
 * arguments. onViewCreated hands those arguments and a fresh StoreAdapter to the fragment-scoped
 * PdStoreAvailabilityViewModel through loadStoreData. The fragment is the adapter's
 * StoreActionListener, so each tap lands in one of the on… callbacks. These log an analytics event
 * through the tracker set up in onCreate, then open a variants screen, maps, the dialer, a
 * WhatsApp chat or a product listing.
 */
package com.symelix.android.mvvm.product.store.view.fragment

import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.mvvm.listing.view.ListingFragment
import com.symelix.android.R
import com.symelix.android.Utils.AppConstants
import com.symelix.android.Utils.AppUtils
import com.symelix.android.adapter.StoreAdapter
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.RecyclerFragmentBinding
import com.symelix.android.mvvm.product.store.model.AvailableStoresResponse
import com.symelix.android.mvvm.product.store.model.PDStoreConfigWrapper
import com.symelix.android.mvvm.product.store.model.ProductInfo
import com.symelix.android.mvvm.product.store.model.StoreInfo
import com.symelix.android.mvvm.product.store.viewmodel.PdStoreAvailabilityViewModel
import com.symelix.android.mvvm.util.openWhatsAppChat
import com.symelix.android.mvvm.util.showFragmentToast
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.repos.AnalyticsTracker

class ViewAllStoresFragment : BaseFragment(), StoreAdapter.StoreActionListener {

    private val viewModelLazy = lazy {
        ViewModelProviders.of(this).get(PdStoreAvailabilityViewModel::class.java)
    }

    private val viewModel get() = viewModelLazy.value

    /**
     * Set in onCreate. Every tracking call uses ?., so a null tracker only skips the event.
     */
    private var analyticsRepo: AnalyticsTracker? = null

    companion object {
        fun newInstance(
            storeConfigWrapper: PDStoreConfigWrapper,
            availableStoresResponse: AvailableStoresResponse,
            commonAttribs: HashMap<String, Any?>?,
            shareTextUrl: String,
        ): ViewAllStoresFragment {
            val fragment = ViewAllStoresFragment()
            val bundle = Bundle()
            bundle.putParcelable("availableStoreResponse", availableStoresResponse)
            bundle.putParcelable("storeConfig", storeConfigWrapper)
            // The map is stored as Serializable, which HashMap is, and a null map is stored as
            // null.
            bundle.putSerializable("CommonAttribs", commonAttribs)
            bundle.putString("ShareText", shareTextUrl)
            fragment.setArguments(bundle)

            return fragment
        }
    }

    override fun onViewVariants(product: ProductInfo?, storeName: String?) {
        // Each tap event copies the common attributes into a new map and adds the store under
        // PDP_Store, so the map returned by the view model is not modified here.
        val params = HashMap<String, Any?>()
        viewModel.getCommonAttribs()?.let {
            params.putAll(it)
        }
        params["PDP_Store"] = storeName
        analyticsRepo?.trackSizeVariantClick(params)

        val variantsFragment =
            StorePdtVariantsFragment.newInstance(
                product?.variants,
                viewModel.getStoreConfig(),
                product?.name,
                product?.imageCdn,
                storeName,
            )
        // Shows the variants screen in R.id.container. The activity is cast to AppCompatActivity,
        // so this expects the fragment to be attached to one.
        AppUtils.addFragment(
            activity as AppCompatActivity,
            R.id.container,
            variantsFragment,
            null,
            true
        )
    }

    override fun onLocationClicked(locationUrl: String?, storeName: String?) {
        val params = HashMap<String, Any?>()
        viewModel.getCommonAttribs()?.let {
            params.putAll(it)
        }
        params["PDP_Store"] = storeName
        analyticsRepo?.trackViewStoreMap("PDP", params)

        AppUtils.openMaps(activity, locationUrl)
    }

    override fun onPhoneClicked(position: String?, storeName: String?) {
        val params = HashMap<String, Any?>()
        viewModel.getCommonAttribs()?.let {
            params.putAll(it)
        }
        params["PDP_Store"] = storeName
        analyticsRepo?.trackStorePhoneClick("PDP", params)

        // The value passed in as position is what gets dialled.
        AppUtils.dialNumber(activity, position)
    }

    override fun onWhatsappClicked(storeInfo: StoreInfo?) {
        // A missing phone number falls back to an empty StringBuilder, so isNotEmpty is false and
        // the invalid-phone toast is shown instead.
        val message = storeInfo?.phoneNo ?: StringBuilder()
        if (message.isNotEmpty()) {
            // Picks the first space-separated word of the share text that contains http. For
            // example, "See this http-x now" gives "http-x", while text with no such word, or no
            // ShareText argument, gives an empty string.
            val shareUrl = arguments?.getString("ShareText")?.split(" ")
                ?.firstOrNull {
                    it.contains("http")
                } ?: ""

            activity?.let {
                it.openWhatsAppChat(
                    storeInfo?.phoneNo!!,
                    resources.getString(R.string.whatsapp_pdp_share_content, "Android App", shareUrl)
                )
            }

            // Unlike the other taps, the WhatsApp event carries only the store's title and city
            // under the AppConstants keys, not the common attributes.
            val storeData = HashMap<String, Any?>().apply {
                put(AppConstants.AnalyticsEvents.lpStore, storeInfo?.title)
                put(AppConstants.AnalyticsEvents.lpCity, storeInfo?.city)
            }

            analyticsRepo?.trackStoreWhatsappClick("PDP", storeData)
        } else {
            showFragmentToast(resources.getString(R.string.alert_not_valid_phone))
        }
    }

    override fun onViewProducts(
        options: HashMap<String, Any?>?,
        prodInvIds: ArrayList<Int>?,
        productName: String?,
    ) {
        val params = HashMap<String, Any?>()
        viewModel.getCommonAttribs()?.let {
            params.putAll(it)
        }
        // Here PDP_Store carries the product name passed in, rather than a store name.
        params["PDP_Store"] = productName
        analyticsRepo?.trackStoreListingsClick("PDP", params)

        // The inventory ids are saved through AppUtils before the listing opens. The listing
        // itself receives only the options, the title and a false deep-link flag.
        AppUtils.saveStoreInventoryIds(prodInvIds)
        val fragment = ListingFragment()
        val _bundle = Bundle()
        _bundle.putSerializable("options", options)
        _bundle.putString("screen_title", productName)
        _bundle.putBoolean("isFromDeepLink", false);
        fragment.setArguments(_bundle)
        AppUtils.replaceFragmentWithTransition(
            activity,
            R.id.container,
            fragment,
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            0,
            0,
            null
        );
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUseDataBinding(true)
        // The tracker is obtained with the application context rather than the fragment's own
        // context.
        analyticsRepo = AnalyticsTracker.getInstance(context?.applicationContext)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val appPrefs: AppPreferences? = AppPreferences.getInstance()
        if (appPrefs != null) {
            menu.findItem(R.id.action_whatsapp).let {
                it.isVisible = appPrefs.isWhatsappEnabled
            }
        }
        super.onPrepareOptionsMenu(menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter starts with no data. loadStoreData receives it together with the arguments,
        // and that call is where the store rows come from.
        val adapter = StoreAdapter(null, null, this)
        val binding = getDataBinding() as RecyclerFragmentBinding
        binding.adapter = adapter
        binding.storeViewModel = viewModel
        viewModel.loadStoreData(arguments, adapter)
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun hasBackButton(): Boolean {
        return true
    }

    override fun getTitle(): String {
        return "Stores"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_view_all_stores
    }

    override fun getMenuResId(): Int {
        return R.menu.cart_menu
    }

    override fun getAnalyticsScreen(): AnalyticsPage {
        return AnalyticsPage.VIEW_ALL_PD_STORES
    }
}
