/*
 * Drives the booking screen, in which data arrives as a chain. loadInitialData asks the view model
 * for config. The config observer binds the header and FAQ list and then fetches slots. The slots
 * observer builds the date, time and product lists and selects the first available slot. Integer
 * codes on loadingState route to a progress dialog, back navigation, slot-visibility updates or
 * adapter refreshes. Proceeding packs the chosen date, slot, products and config pages into
 * arguments for the details screen.
 */
package com.symelix.android.mvvm.tah.bookingv2.view.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.Utils.CommonUtils
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.TahBookingFragmentBinding
import com.symelix.android.mvvm.newpd.model.uimodel.FaqQuestion
import com.symelix.android.mvvm.reviewsratings.view.BaseProductDetailFragment
import com.symelix.android.mvvm.tah.bookingDetailsv2.view.fragments.TahBookingDetailsFragment
import com.symelix.android.mvvm.tah.bookingv2.model.TAHCommonConfigResponse
import com.symelix.android.mvvm.tah.bookingv2.model.TAHProduct
import com.symelix.android.mvvm.tah.bookingv2.view.adapters.DateSlotAdapter
import com.symelix.android.mvvm.tah.bookingv2.view.adapters.FaqAdapter
import com.symelix.android.mvvm.tah.bookingv2.view.adapters.ShortlistedProductAdapter
import com.symelix.android.mvvm.tah.bookingv2.view.adapters.TahProductListener
import com.symelix.android.mvvm.tah.bookingv2.view.adapters.TimeSlotAdapter
import com.symelix.android.mvvm.tah.bookingv2.viewmodel.BookingViewModel
import com.symelix.android.mvvm.util.AppUtils
import com.symelix.android.mvvm.util.addFragmentWithDefaults
import com.symelix.android.mvvm.util.showShortToastWithDefaults
import java.util.ArrayList
import java.util.HashMap

class TahBookingFragment : BaseFragment(), TahProductListener {

    /**
     * Created lazily on first access and scoped to this fragment, so onCreate can set
     * analyticsParams before any view exists.
     */
    private val viewModel: BookingViewModel by lazy {
        ViewModelProvider(this)[BookingViewModel::class.java]
    }

    /**
     * Assigned in initBinding, which onViewCreated runs before observers and click listeners that
     * all dereference it.
     */
    private lateinit var vBinding: TahBookingFragmentBinding

    private fun observeViewModel() {
        // Every slots emission rebuilds all three adapters and reselects the first available slot.
        // The header line joins the config placeholder with the customer pincode.
        viewModel.slotsResponseLiveData.observe(viewLifecycleOwner) {
            setupRecyclerViews()

            vBinding.rrView.secondText.text =
                "${viewModel.tahConfigLiveData.value?.commonConfig?.bookingCartPage?.headerPincodePlaceholder}${it.customerInfo?.pincode}"
            dismissLoading()
        }
        // Slots are fetched only after config arrives, so the slots observer can read the header
        // placeholder from tahConfigLiveData.value.
        viewModel.tahConfigLiveData.observe(viewLifecycleOwner) {
            bindConfig(it)
            viewModel.getSlotsForTahCart()
        }

        viewModel.summaryLiveData.observe(viewLifecycleOwner) { summary ->
            vBinding.textView1.text = summary
        }

        // The textView6 prompt is shown whenever proceeding is not allowed.
        viewModel.canProceedLiveData.observe(viewLifecycleOwner) { canProceed ->
            vBinding.textView6.visibility = if (canProceed) View.GONE else View.VISIBLE
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) { msg ->
            dismissLoading()
            CommonUtils.showShortToast(msg, context)
        }

        viewModel.cartLiveData.observe(viewLifecycleOwner) { cartResponse ->

            if (cartResponse != null && cartResponse.status != null && viewModel.selectedProduct != null) {

                // A true code is treated as success: toast, then refetch slots so the lists
                // reflect the cart. Otherwise the server message, if any, is toasted.
                if (cartResponse.status?.code == true) {
                    context?.showShortToastWithDefaults(message = "Removed from Cart")
                    viewModel.getSlotsForTahCart()
                } else {
                    cartResponse.status?.message?.let {
                        context?.showShortToastWithDefaults(message = it)
                    }
                }
                viewModel.cartLiveData.value = null
                viewModel.selectedProduct = null
            }
            dismissLoading()
        }

        // Codes other than 2, 7, 4 and 5 are ignored.
        viewModel.loadingState.observe(viewLifecycleOwner) { loadingPoint ->

            when (loadingPoint) {
                2 -> showProgressDialog()
                7 -> onBackPressed()
                4 -> updateSlotVisibility()
                5 -> refreshAdapters()

                else -> {
                }
            }
        }

    }


    private fun setupRecyclerViews() {

        // Date Adapter
        vBinding.recyclerView2.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // When availableDates is null the adapter is null and the date list shows nothing. Each
        // tap passes the tapped index to selectDate.
        val dateAdapter = viewModel.availableDates?.let {
            DateSlotAdapter(it) { index ->
                viewModel.selectDate(index)
            }
        }

        vBinding.recyclerView2.adapter = dateAdapter

        // Time Adapter
        vBinding.recyclerView3.layoutManager = GridLayoutManager(context, 3)

        // The time grid shows three columns. Taps pass the slot index to selectSlot.
        val adapter3 = TimeSlotAdapter(viewModel.availableSlots,
            object : (Int) -> Unit {
                override fun invoke(index: Int) {
                    viewModel.selectSlot(index)
                }
            })
        vBinding.recyclerView3.adapter = adapter3
        // Shortlisted Products

        vBinding.recyclerView1.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val slotAdapter = viewModel.products?.let { ShortlistedProductAdapter(it, this) }

        vBinding.recyclerView1.adapter = slotAdapter
        // Runs after all three adapters are attached, on every slots emission.
        viewModel.selectFirstAvailableSlot()

    }


    private fun initBinding() {
        // dataBinding is available because onCreate enabled data binding. The cast requires the
        // layout to generate TahBookingFragmentBinding.
        vBinding = dataBinding as TahBookingFragmentBinding
        vBinding.viewModel = viewModel
        // Lets binding expressions in the layout observe the view model's LiveData.
        vBinding.lifecycleOwner = this
    }


    private fun bindConfig(config: TAHCommonConfigResponse?) {


        vBinding.rrView.firstText.text = config?.commonConfig?.bookingCartPage?.header_label_call

        // The FAQ adapter is replaced on every config emission.
        FaqAdapter(config?.commonConfig?.bookingCartPage?.faqs as ArrayList<FaqQuestion>).also { faqAdapter ->
            vBinding.recyclerView4.adapter = faqAdapter
        }
    }

    /**
     * button tries to proceed, the header text calls customer care, the header image navigates
     * back, and tapping textView6 hides it.
     */
    private fun setClickListeners() {

        vBinding.button.setOnClickListener { onBackClicked(it) }
        vBinding.rrView.firstText.setOnClickListener { onResetClicked(it) }
        vBinding.rrView.firstImage.setOnClickListener { onHelpClicked(it) }
        vBinding.textView6.setOnClickListener { onEditorAction(it) }
    }

    private fun onBackClicked(view: View) {
        // canProceed is recomputed before it is read. Navigation happens only on exactly true, so
        // null or false stays on this screen.
        viewModel.updateCanProceed()
        if (viewModel.canProceedLiveData.value == true) {
            openBookingDetails()
        }
    }

    private fun onResetClicked(view: View) {
        CommonUtils.callCustomerCare(activity)
        viewModel.trackBookingConfirm()
    }

    private fun onHelpClicked(view: View) {
        onBackPressed()
    }


    private fun onEditorAction(view: View) {
        vBinding.textView6.visibility = View.GONE

    }

    /**
     * Returns early when detached. Missing config text falls back to empty strings. Confirming
     * calls selectProduct, whose outcome comes back through cartLiveData.
     */
    private fun showAddToCartDialog(product: TAHProduct) {
        val context = this.context ?: return
        val title =
            viewModel.tahConfigLiveData.value?.commonConfig?.bookingCartPage?.title_remove_item_dialog
                ?: ""
        val message =
            viewModel.tahConfigLiveData.value?.commonConfig?.bookingCartPage?.message_remove_item_dialog
                ?: ""
        val cta =
            viewModel.tahConfigLiveData.value?.commonConfig?.bookingCartPage?.cta_remove_item_dialog
                ?: ""
        AppUtils.showCustomAlert(
            activity,
            title,
            message,
            cta
        ) {

            viewModel.selectProduct(product)
        }
    }

    private fun updateSlotVisibility() {
        // For example, zero slots hides layout3 and shows the textView5 message. Any slot reverses
        // both.
        val shouldHideSlots = viewModel.availableSlots.isEmpty()
        if (shouldHideSlots) {
            vBinding.layout3.visibility = View.GONE
            vBinding.textView5.visibility = View.VISIBLE
        } else {
            vBinding.layout3.visibility = View.VISIBLE
            vBinding.textView5.visibility = View.GONE
        }

        vBinding.textView6.visibility = View.GONE

        // Refresh RecyclerViews for slot-related changes
        vBinding.recyclerView2.adapter?.notifyDataSetChanged()
        vBinding.recyclerView3.adapter?.notifyDataSetChanged()
    }

    private fun refreshAdapters() {
        vBinding.textView6.visibility = View.GONE
        vBinding.recyclerView3.adapter?.notifyDataSetChanged()
        vBinding.recyclerView1.adapter?.notifyDataSetChanged()
    }

    fun openBookingDetails() {

        viewModel.trackBookingView()
        val fragment: Fragment = TahBookingDetailsFragment()
        val args = Bundle()
        args.putParcelable("TahSelectedDate", viewModel.selectedDate)
        args.putParcelable("TahSelectedTimeSlot", viewModel.selectedSlot)
        // The result is copied into an ArrayList because putParcelableArrayList accepts only that
        // type.
        args.putParcelableArrayList("TahUnAvailableDesigns", ArrayList(viewModel.getUnavailableProducts()))
        // Passes a count rather than the available products themselves.
        args.putInt("TahAvailableDesigns", viewModel.getAvailableProductCount())

        args.putParcelable(
            "TahCustomerInfo",
            viewModel.slotsResponseLiveData.value?.customerInfo
        )

        args.putParcelable(
            "TahAddressPageData",
            viewModel.tahConfigLiveData.value?.commonConfig?.bookingAddressPage
        )
        args.putParcelable(
            "TahConfirmationPageData",
            viewModel.tahConfigLiveData.value?.commonConfig?.bookingConfirmationPage
        )
        args.putParcelable(
            "TahTermsAndConditionsData",
            viewModel.tahConfigLiveData.value?.commonConfig?.termsAndConditions
        )
        args.putString(
            "TahCallHeader",
            viewModel.tahConfigLiveData.value?.commonConfig?.bookingCartPage?.header_label_call
        )

        // The same key is read in onCreate, so the next screen receives these attributes
        // unchanged.
        args.putSerializable("Cart_Attributes", viewModel.analyticsParams)

        fragment.setArguments(args)
        // Replaces the container with slide animations under the tag "isTAHAddressFragment".
        CommonUtils.replaceFragmentWithTransition(
            activity, R.id.container, fragment, R.anim.slide_in_right,
            R.anim.slide_out_left, 0, 0, "isTAHAddressFragment"
        )
    }

    override fun onProductClick(tahProduct: TAHProduct) {
        showAddToCartDialog(tahProduct)
    }

    /**
     * Shared by loadingState code 7 and the header image. It tracks checkout, then pops the
     * activity's back stack.
     */
    fun onBackPressed() {
        viewModel.trackCheckout()
        activity?.supportFragmentManager?.popBackStack()
    }

    override fun getPageKey(): String {
        return "TryAtHomeBookingFragment"
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun hasBackButton(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tah_checkout_booking
    }


    override fun getAnalyticsScreen(): AnalyticsPage {
        return AnalyticsPage.TRY_AT_HOME_BOOKING
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUseDataBinding(true)
        // The key is checked first, so analyticsParams keeps its default when no attributes were
        // passed.
        if (arguments?.containsKey("Cart_Attributes") == true) {
            viewModel.analyticsParams = arguments?.getSerializable("Cart_Attributes") as HashMap<String, Any>
        }
    }

    /**
     * Order matters: binding before observers and listeners, and observers before loadInitialData
     * so the config emission is caught.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBinding()
        observeViewModel()
        setClickListeners()
        loadInitialData()
        viewModel.trackCartView()
    }

    /**
     * Opens the product detail screen for the SKU, added to the back stack. Invalid SKUs do
     * nothing.
     */
    override fun onProductRemove(tahProduct: TAHProduct) {
        if (AppUtils.isValidString(tahProduct.sku)) {
            val mBundle = Bundle()
            mBundle.putString("productSku", tahProduct.sku)
            val fragment: Fragment = BaseProductDetailFragment()
            fragment.arguments = mBundle
            activity?.addFragmentWithDefaults(
                fragment,
                true
            )
        }
    }


    /**
     * Starts the config, then slots, then adapters chain described in observeViewModel.
     */
    private fun loadInitialData() {
        viewModel.getTahConfig()
    }

}
