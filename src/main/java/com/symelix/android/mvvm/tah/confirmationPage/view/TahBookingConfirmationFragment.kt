/*
 * Shows a booking confirmation screen. Arguments are copied into a fragment-scoped view model
 * before the view is created, then a RecyclerView adapter is built from the view model's section
 * list, with this fragment as its listener. Header taps and adapter callbacks go to the home page,
 * call customer care, open help or account links, or push a product detail fragment. While the
 * view is started, UI actions from the view model are collected. A section update redraws one row
 * and copies the booked-for-other value into an application flag, which onCreateView reads back
 * and goBack clears.
 */
package com.symelix.android.mvvm.tah.confirmationPage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.symelix.android.R
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.Utils.AppUtils
import com.symelix.android.activity.MainApplication
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.BookingConfirmationBinding
import com.symelix.android.mvvm.reviewsratings.view.BaseProductDetailFragment
import com.symelix.android.mvvm.tah.confirmationPage.model.UIActionState
import com.symelix.android.mvvm.tah.confirmationPage.view.adapter.ConfirmationAdapterListener
import com.symelix.android.mvvm.tah.confirmationPage.view.adapter.ConfirmationPageAdapter
import com.symelix.android.mvvm.tah.confirmationPage.viewmodel.TahConfirmationPageViewModel
import com.symelix.android.mvvm.util.addFragment
import com.symelix.android.mvvm.util.isNotNullOrEmpty
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class TahBookingConfirmationFragment : BaseFragment(), ConfirmationAdapterListener {

    private lateinit var binding: BookingConfirmationBinding

    /**
     * The renamed JVM getter avoids a signature clash with the private getViewModel() function
     * below. ViewModelProvider(this) scopes the instance to this fragment.
     */
    @get:JvmName("viewModel")
    private val viewModel: TahConfirmationPageViewModel by lazy {
        ViewModelProvider(this).get(
            TahConfirmationPageViewModel::class.java
        )
    }

    override fun getAnalyticsScreen(): AnalyticsPage? = AnalyticsPage.TAH_BOOKING_CONFIRMATION_PAGE

    override fun getPageKey(): String = "TahBookingConfirmationFragment"

    override fun getLayoutId() = R.layout.fragment_tah_booking_confirmation

    /**
     * The fragment must have arguments, since the cast fails on null. A missing parcelable key
     * passes null to the view model, while the recipient name falls back to an empty string.
     */
    private fun initArguments() {
        val args = arguments as Bundle
        getViewModel().setAppointmentDetails(
            args.getParcelable("TAH_Appointment_Details")
        )
        getViewModel().setRecipientName(arguments?.getString("TahCallHeader", ""))
        getViewModel().setConfirmationPage(
            args.getParcelable("TAH_CONFIRMATION_PAGE_STATIC_DATA")
        )
        getViewModel().setCustomerInfo(
            args.getParcelable("TAH_APPOINTMENT_ADDRESS_CUSTOMER_INFO")
        )
        getViewModel().setProducts(
            args.getParcelableArrayList("TAH_APPOINTMENT_PRODUCTS")
        )
    }

    /**
     * Clears the application flag that onCreateView reads into setBookedForOther, then opens the
     * home page only if the fragment is still attached.
     */
    private fun goBack() {
        val applicationContext = requireActivity().application as MainApplication
        applicationContext.setAnalyticsEnabled(false)
        activity?.let {
            AppUtils.openHomePage(it)
        }
    }

    private fun onBackClicked(v: View) {
        goBack()
    }

    private fun onCloseClicked(v: View) {
        goBack()
    }

    private fun onChatClicked(view: View) {
        AppUtils.callCustomerCare(activity)
    }

    override fun onRetry() {
        AppUtils.openHelpLink(activity)
    }

    override fun onExpand() {
        AppUtils.callCustomerCare(activity)
    }

    override fun onCollapse() {
        openAccountAuth()
    }

    /**
     * Ignores null or empty ids; otherwise it opens the product detail fragment in the container,
     * with the id under the productSku key.
     */
    override fun onSelectItem(productId: String?) {
        if (productId.isNotNullOrEmpty()) {
            val args = Bundle()
            args.putString("productSku", productId)
            val fragment = BaseProductDetailFragment()
            fragment.arguments = args
            activity?.let {
                addFragment(R.id.container, fragment, it.supportFragmentManager, null, true)
            }
        }
    }

    /**
     * A null link becomes an empty string for both calls, which run in this order.
     */
    override fun onOpenLink(link: String?) {
        viewModel.updateAppointmentForData(link ?: "")
        viewModel.shareBookingWith(link ?: "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setUseDataBinding(true)
        // Extras are set only when the cart attributes key is present, and the stored value must
        // be a HashMap or the cast throws.
        if (arguments?.containsKey("Cart_Attributes") == true)
            getViewModel().setExtras(
                arguments?.getSerializable(
                    "Cart_Attributes"
                ) as HashMap<String, Any>
            )
        initArguments()
        val application: MainApplication? = activity?.application as? MainApplication
        // Seeds booked-for-other from the application flag. It is false when there is no activity
        // or its application is not a MainApplication.
        getViewModel().setBookedForOther(application?.isAnalyticsEnabled() ?: false)
        // Every view model setter above runs before the base class creates the view.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getDataBinding() as BookingConfirmationBinding
        binding.viewModel = getViewModel()
        binding.lifecycleOwner = this

        binding.includedLayout.secondImage.visibility = View.GONE
        binding.includedLayout.firstImage.visibility = View.VISIBLE

        // The list is refreshed before it is read. If getViewTypes returns null, no adapter is
        // attached, and later section updates are skipped because the adapter lookup finds none.
        getViewModel().refreshPageList()
        val sections = getViewModel().getViewTypes()
        if(sections != null) {
            val adapter = ConfirmationPageAdapter(sections, this)
            binding.recyclerView.adapter = adapter
        }

        binding.includedLayout.firstText.text = getViewModel().getRecipientName()

        addObservers()


        binding.titleText.setOnClickListener {
            onBackClicked(it)
        }

        binding.includedLayout.firstImage.setOnClickListener {
            onCloseClicked(it)
        }

        binding.includedLayout.firstText.setOnClickListener {
            onChatClicked(it)
        }
    }

    private fun addObservers() {
        val owner = viewLifecycleOwner
        // Collection is tied to the view lifecycle: it restarts on each STARTED, is cancelled on
        // stop, and ends when the view is destroyed.
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                getViewModel().uiState.collect { action ->
                    when (action) {
                        is UIActionState.UpdateAppointmentForSection -> {
                            // Replaces all the adapter's sections with a fresh list but redraws
                            // only the row at action.position, then writes booked-for-other back
                            // to the application flag.
                            val listAdapter = binding.recyclerView.adapter
                            listAdapter?.let {
                                (it as ConfirmationPageAdapter).setSections(
                                    getViewModel().getViewTypes()
                                )
                                it.notifyItemChanged(action.position)
                                val applicationContext = requireActivity().application as MainApplication
                                applicationContext.setAnalyticsEnabled(getViewModel().isBookedForOther())
                            }
                        }
                        else -> {

                        }
                    }
                }
            }
        }
    }

    private fun getViewModel(): TahConfirmationPageViewModel = viewModel

}
