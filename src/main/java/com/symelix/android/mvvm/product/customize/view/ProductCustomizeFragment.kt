/*
 * Shows a product's variant sections and engraving fields, then either returns the choices to the
 * product detail screen or starts a purchase. The view model reports progress through integer
 * codes in loadingState; ActionObserver passes each code to handleAction, which acts on it and
 * resets the state to 0. onCreate restores the sku from the arguments, and onViewCreated binds the
 * models, attaches observers and calls setupSections to build the variant key and adapter. The
 * purchase path checks the engraving fields, logs analytics and saves. It then adds to an existing
 * cart or first creates a cart id and posts the result on the bus, which is registered only
 * between onResume and onPause.
 */
package com.symelix.android.mvvm.product.customize.view

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.symelix.android.Events.MessageEvent
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.Fragments.ProductDetailFragment
import com.symelix.android.R
import com.symelix.android.Utils.AppConstants
import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.BusProvider
import com.symelix.android.Utils.NetworkUtils
import com.symelix.android.activity.CLBaseToolbarActivity
import com.symelix.android.activity.MainActivity
import com.symelix.android.activity.ShoppingCartActivity
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.analytics.AnalyticsManager
import com.symelix.android.analytics.ConversionEvent
import com.symelix.android.databinding.FragmentEngraveUiBinding
import com.symelix.android.models.cartModel.CartInfoModel
import com.symelix.android.mvvm.product.customize.model.binding.EditTextModel
import com.symelix.android.mvvm.product.customize.view.adapter.VariantAdapter
import com.symelix.android.mvvm.product.customize.viewmodel.CustomizeViewModel
import com.symelix.android.mvvm.shaya.view.fragments.SearchFragment
import com.symelix.android.mvvm.util.helpers.UserPreferences
import com.symelix.android.mvvm.wishlist.view.fragment.WishlistFragment
import com.symelix.android.performance.PerformanceMonitor
import com.nineoldandroids.animation.ObjectAnimator
import com.squareup.otto.Bus

class ProductCustomizeFragment : BaseFragment() {

    /**
     * Created on first access, which happens in onCreate through readArguments, so the same
     * instance serves arguments, bindings and observers.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this)[CustomizeViewModel::class.java]
    }
    private var rootLayout: RelativeLayout? = null
    /**
     * Set from the arguments, from the key built in setupSections, and from viewModel.currentSku
     * when action 6 runs; used in analytics, cart requests and result bundles.
     */
    var sku: String? = null
        private set
    /**
     * Assigned only through setParentFragment; every use checks it for null, so overlay, title and
     * share calls do nothing when it is unset.
     */
    private var parentFragment: ProductDetailFragment? = null
    var bus: Bus? = null
        private set

    /**
     * Replaced with viewModel.engraveOptionsForSave before each validation, then passed to
     * addToCart or serialized into the result bundles.
     */
    var engraveOptions = hashMapOf<String, String>()
        private set
    /**
     * Trace name started in onCreate and stopped at the end of onViewCreated, so it times creation
     * through section setup.
     */
    private val pageName2 = "Product_Customize_Page"

    /**
     * Animates rootLayout's alpha from 0.1 to 1 over 500 ms; rootLayout is only assigned in
     * onViewCreated.
     */
    fun fadeIn() {
        val alphaAnimator: ObjectAnimator = ObjectAnimator.ofFloat(
            rootLayout, "alpha",
            0.1f, 1f
        )
        alphaAnimator.setDuration(500)
        alphaAnimator.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Started before super.onCreate so the base class's creation work falls inside the trace.
        PerformanceMonitor.startTrace(pageName2)
        super.onCreate(savedInstanceState)
        setUseDataBinding(true)
        // The bus is fetched here but registered in onResume and unregistered in onPause.
        bus = BusProvider.getInstance().getBus()
        readArguments()
    }

    override fun getPageKey(): String {
        return "ProductCustomizePage"
    }

    override fun getAnalyticsScreen(): AnalyticsPage {
        return AnalyticsPage.ProductVaraintPage
    }

    override fun getAnalyticsParams(): HashMap<String?, String?>? {
        val params = hashMapOf<String?, String?>()
        params["CurrentPage"] = "Variantpage"
        // Adds the localized currency string as a key with a null value; if the fragment has no
        // activity the key itself is null.
        params[activity?.resources?.getString(R.string.segment_sitewide_currency_string)] = null
        return params
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isActionBarVisible(): Boolean {
        return false
    }

    override fun hasBackButton(): Boolean {
        return true
    }

    override fun getMenuResId(): Int {
        return R.menu.my
    }

    override fun isTitleHidden(): Boolean {
        return true
    }

    override fun onPause() {
        super.onPause()
        bus?.unregister(this)
        // showToast is shared through EditTextModel, so it is reset to false here; otherwise an
        // observer attached later could receive the stale true and show the toast again.
        EditTextModel.showToast.setValue(false)
    }

    /**
     * Menu items with action views deliver clicks to the view rather than the item, so listeners
     * go on each actionView; a missing item or view is skipped.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val searchItem = menu.findItem(R.id.action_search)
        searchItem?.actionView?.setOnClickListener { onSearchClick() }
        val wishlistItem = menu.findItem(R.id.action_wishlist)
        wishlistItem?.actionView?.setOnClickListener { onWishlistClick() }
        if (menu.findItem(R.id.action_shipping)?.actionView != null) {
            menu.findItem(R.id.action_shipping).actionView?.setOnClickListener { onShippingClick() }
        }
    }

    override fun getShareText(): String? {
        return parentFragment?.getShareText()
    }

    override fun onResume() {
        super.onResume()
        (activity as CLBaseToolbarActivity).updateFabVisibility(true)
        // Closes a progress dialog left open by addToCart or proceedBuyNow, which start another
        // screen or post an event without always dismissing it.
        if (shayaDialog != null && AppUtils.isActivityAlive(activity)) {
            AppUtils.dismissDialog(shayaDialog)
        }
        // addToCart and proceedBuyNow set enabledLiveData to false while a request runs; returning
        // to this screen enables it again.
        if (viewModel.enabledLiveData.value == false) {
            viewModel.enabledLiveData.setValue(true)
        }
        bus?.register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as CLBaseToolbarActivity).updateFabVisibility(true)
        super.onViewCreated(view, savedInstanceState)
        viewModel.intlDisabled = AppUtils.isEnglishLocale(context)
        // Lets the LiveData fields bound in the layout update the views while the view lifecycle
        // is active.
        dataBinding.setLifecycleOwner(viewLifecycleOwner)
        val layoutBinding = dataBinding as FragmentEngraveUiBinding
        layoutBinding.engraveUIModel = viewModel.engraveUIModel
        layoutBinding.headerModel = viewModel.headerModel
        layoutBinding.viewModel = viewModel
        rootLayout = view.findViewById<RelativeLayout>(R.id.lyt_customize_fragment_root)

        viewModel.loadingState.observe(
            viewLifecycleOwner,
            ActionObserver(layoutBinding, this)
        )

        // Only a true value shows the toast; onPause sets it back to false.
        EditTextModel.showToast.observe(viewLifecycleOwner, Observer { show ->
            if (show) {
                AppUtils.showShortToast("Please enter the engrave details", context)
            }
        })

        viewModel.errorBody.observe(viewLifecycleOwner, Observer {
            AppUtils.showResponseError(context, it)
        })

        setupSections()
        PerformanceMonitor.stopTrace(pageName2)
    }

    /**
     * Observer for loadingState that sets the binding's lifecycle owner again on each change
     * before handing the code to handleAction.
     */
    private class ActionObserver(
        private val binding: FragmentEngraveUiBinding,
        private val fragment: ProductCustomizeFragment
    ) : Observer<Int> {
        override fun onChanged(action: Int) {
            binding.setLifecycleOwner(fragment.viewLifecycleOwner)
            fragment.handleAction(action)
        }
    }

    /**
     * Each handled code is reset to 0, and that reset re-enters this method with 0, which matches
     * no branch, so there is no loop. Code 5 and any other unlisted value leave the state
     * unchanged. Example: the view model posts 2, the dialog closes, then 0 arrives and is
     * ignored.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun handleAction(action: Int) {
        // Every handled action resets the state to 0
        when (action) {
            // show progress
            1 -> {
                showShayaDialog()
                viewModel.loadingState.setValue(0)
            }

            // hide progress
            2 -> {
                dismissShayaDialog()
                viewModel.loadingState.setValue(0)
            }

            // error
            3 -> {
                AppUtils.showShortToast(context?.getString(R.string.something_wrong), context)
                viewModel.loadingState.setValue(0)
            }

            // saved, close the overlay
            4 -> {
                if (parentFragment != null) {
                    parentFragment!!.collapseOverlay(true, null)
                }
                viewModel.loadingState.setValue(0)
            }

            // buy now / done clicked
            6 -> {
                AppUtils.hideKeyboard(activity)
                // An empty currentSku keeps the sku chosen during setupSections.
                if (viewModel.currentSku != "") {
                    sku = viewModel.currentSku
                }
                // fromBuyNowClick selects the path: true starts the purchase, while false or null
                // saves the choices and returns to product detail.
                if (viewModel.fromBuyNowClick == true) {
                    buyNow()
                } else {
                    openProductDetail()
                }
                viewModel.loadingState.setValue(0)
            }

            // variant sections changed
            7 -> {
                (dataBinding as? FragmentEngraveUiBinding)?.adapter?.notifyDataSetChanged()
                viewModel.loadingState.setValue(0)
            }
        }
    }

    /**
     * Builds a key from every section's selected value joined by "_". For example, sections with
     * selected values 3, 7 and 1 give "3_7_1", which selectVariantAndGetSku turns into a sku along
     * with the two localized shipping labels. With no sections only the header is filled; with no
     * variant data a toast is shown and the back stack is popped. setupEngrave runs in all three
     * cases.
     */
    private fun setupSections() {
        val variantData = viewModel.variantDataModel
        if (variantData != null) {
            if (!variantData.customize_sections.isNullOrEmpty()) {
                val size = variantData.customize_sections.size
                var selectedId: String
                var selectedIds = ""
                for (index in 0 until size) {
                    // Called once per section, in index order, before the adapter is created.
                    viewModel.updateSelectedIndexes(index)
                    selectedId = variantData.customize_sections[index].selected.toString()
                    selectedIds += selectedId
                    // Adds a separator after every section except the last, so the key has no
                    // trailing underscore.
                    if (index != variantData.customize_sections.size - 1) {
                        selectedIds += "_"
                    }
                }
                (dataBinding as FragmentEngraveUiBinding).adapter = VariantAdapter(
                    viewModel,
                    viewLifecycleOwner
                )
                sku = viewModel.selectVariantAndGetSku(
                    selectedIds, getString(R.string.ships_by), getString(
                        R.string.delivery_by
                    )
                )
            } else {
                // Only checks that an activity is present; the resources value is not used.
                activity?.resources?.let {
                    viewModel.setHeaderData(
                        getString(R.string.ships_by), getString(
                            R.string.delivery_by
                        )
                    )
                }
            }
        } else {
            activity?.let { context ->
                AppUtils.showShortToast(
                    context.resources.getString(R.string.no_customize),
                    context
                )
                // Pops only when an activity exists, inside the same let block as the toast.
                fragmentManager?.popBackStack()
            }
        }
        viewModel.setupEngrave()
    }

    /**
     * Hides the customize overlay and restores the parent's title before the search screen
     * replaces the container, passing along the current page for the search query.
     */
    private fun onSearchClick() {
        if (parentFragment != null) {
            parentFragment!!.hideCustomizeFragment()
        }
        if (parentFragment != null) {
            parentFragment!!.updateActivityTitle()
        }
        trackPageView(AppConstants.AnalyticsEvents.swClickSearchIcon)
        val fragment: Fragment = SearchFragment()
        fragment.arguments =
            Bundle().apply { putString("CurrentPageForSearchQuery", currentPage) }
        sendSwitchEvent(currentPage)
        AppUtils.replaceFragmentWithTransition(
            activity, R.id.container, fragment,
            android.R.anim.slide_in_left, android.R.anim.slide_out_right, 0, 0, "SearchPageFragment"
        )
    }

    /**
     * Same overlay handling as search, then the wishlist replaces the container with no
     * animations.
     */
    private fun onWishlistClick() {
        trackPageView(AppConstants.AnalyticsEvents.swClickWishlist)
        if (parentFragment != null) {
            parentFragment!!.hideCustomizeFragment()
        }
        if (parentFragment != null) {
            parentFragment!!.updateActivityTitle()
        }
        val fragment = WishlistFragment()
        AppUtils.replaceFragmentWithTransition(activity, R.id.container, fragment, 0, 0, 0, 0, null)
    }

    private fun onShippingClick() {
        // A missing cartItemCount reads as 0, so the overlay is hidden only when the cart is
        // empty; openShipping runs either way.
        if (prefs.getInt("cartItemCount", 0) == 0) {
            if (parentFragment != null) {
                parentFragment!!.hideCustomizeFragment()
            }
            if (parentFragment != null) {
                parentFragment!!.updateActivityTitle()
            }
        }
        openShipping()
    }

    /**
     * Runs in onCreate, so sku is restored before setupSections can replace it.
     */
    private fun readArguments() {
        if (arguments != null) {
            sku = viewModel.restoreSkuFromBundle(arguments!!)
        }
    }

    private fun buyNow() {
        // Requires engraveOptionsForSave to be non-null here. If validation fails, nothing else in
        // this method runs.
        engraveOptions = viewModel.engraveOptionsForSave!!
        val isCurrentValue = viewModel.validateEngraveFields(engraveOptions)
        if (isCurrentValue) {
            val productParams: MutableMap<String, Any?> = HashMap()
            val productName = viewModel.productName
            val productType = viewModel.productType
            productParams["Product Name"] = productName
            productParams["sku"] = sku
            val priceView = (dataBinding as FragmentEngraveUiBinding).priceView
            // The logged price is the text currently shown in the price view, not a number from
            // the view model.
            val price = priceView.text.toString()
            productParams["price"] = price
            AppUtils.trackConversion(
                activity,
                ConversionEvent.ADD_TO_CART,
                price
            )
            AppUtils.trackScreen(
                activity,
                "Product Details",
                "Buy Now",
                "$productName $sku $price"
            )
            AnalyticsManager.logAddToCart(price, sku, productName, productType)
            viewModel.saveCustomizeModel()
            val cartId = UserPreferences.peekInstance()?.cartId
            // A null cart id or "0" counts as having no cart, so a new cart id is created first.
            if (cartId != null && cartId != "0") {
                addToCart(cartId, sku)
            } else {
                proceedBuyNow()
            }
        }
    }

    /**
     * Offline, the network prompt is given a callback that retries this same method. Online,
     * earlier observers are removed so repeated taps do not stack handlers.
     */
    private fun addToCart(cartId: String, sku: String?) {
        if (context?.let { NetworkUtils.isNetworkAvailable(it) } == true) {
            viewModel.cartInfoLiveData.removeObservers(viewLifecycleOwner)
            var attaching = true
            viewModel.cartInfoLiveData.observe(
                viewLifecycleOwner,
                object : Observer<CartInfoModel?> {
                    override fun onChanged(t: CartInfoModel?) {
                        // LiveData delivers its last value to a new active observer while
                        // observe() is still running; attaching skips that replay, so only the
                        // answer to this request opens the cart.
                        if (attaching) return
                        dismissShayaDialog()
                        viewModel.logAddToCartEvent()
                        openShoppingCart()
                    }
                })
            attaching = false
            showShayaDialog()
            viewModel.enabledLiveData.setValue(false)

            // Requires a non-null sku.
            viewModel.addToCart(cartId, sku!!, engraveOptions)
        } else {
            AppUtils.showNetworkPrompt(activity) {
                addToCart(cartId, sku)
            }
        }
    }

    /**
     * Same observer pattern as addToCart, but waits for a new cart id. It then posts a
     * MessageEvent carrying the id, the sku and the engraving options on the bus; this observer
     * does not close the dialog.
     */
    private fun proceedBuyNow() {
        if (context?.let { NetworkUtils.isNetworkAvailable(it) } == true) {
            viewModel.cartIdLiveData.removeObservers(viewLifecycleOwner)
            var attaching = true
            viewModel.cartIdLiveData.observe(
                viewLifecycleOwner,
                Observer { cartIdModel ->
                    if (attaching) return@Observer
                    val bundle = Bundle().apply {
                        putString("sku", sku)
                        putSerializable("engraveOptions", engraveOptions)
                    }
                    val message =
                        MessageEvent(cartIdModel.cart_id, bundle)
                    viewModel.logAddToCartEvent()
                    bus!!.post(message)
                })
            attaching = false

            showShayaDialog()
            viewModel.enabledLiveData.setValue(false)
            // The observer is attached before the request starts, so its response cannot arrive
            // unobserved.
            viewModel.createCartId()
        } else {
            AppUtils.showNetworkPrompt(activity) {
                proceedBuyNow()
            }
        }
    }

    /**
     * After validation, hands the choices back through the parent's restoreState. The engraving
     * map goes under "engraveoptions", a different key from the "engraveOptions" used in the bus
     * bundle. It then marks the customize page closed and collapses the overlay with false,
     * whereas action 4 passes true.
     */
    private fun openProductDetail() {
        engraveOptions = viewModel.engraveOptionsForSave!!
        val isCurrentValue = viewModel.validateEngraveFields(engraveOptions)
        if (isCurrentValue) {
            viewModel.saveCustomizeModel()
            val bundle = Bundle()
            bundle.putString("productSku", sku)
            bundle.putString("customized", "customized")
            val toCheckEngrave = viewModel.toCheckEngrave
            if (toCheckEngrave != null) {
                bundle.putBoolean("isToCheckEngrave", toCheckEngrave)
            }
            bundle.putSerializable("engraveoptions", engraveOptions)
            if (parentFragment != null) {
                parentFragment!!.restoreState(bundle)
            }
            ProductDetailFragment.customizePageOpen = false
            if (parentFragment != null) {
                parentFragment!!.collapseOverlay(false, null)
            }
            if (activity is MainActivity) {
                (activity as MainActivity).currentFragmentTag = "ProductDetailFragment"
            }
        }
    }

    /**
     * Opens the cart screen with a slide-up transition and a confirmation toast; does nothing when
     * the fragment has no activity.
     */
    private fun openShoppingCart() {
        activity?.let {
            val shoppingCartIntent = Intent(it, ShoppingCartActivity::class.java)
            it.startActivity(shoppingCartIntent)
            it.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
            AppUtils.showShortToast(it.getString(R.string.product_added), it)
        }
    }

    /**
     * The owner must call this for the overlay, title and share calls to reach a parent.
     */
    fun setParentFragment(parentFragment: ProductDetailFragment?) {
        this.parentFragment = parentFragment
    }

    /**
     * dataBinding is cast to FragmentEngraveUiBinding throughout, so this layout must produce that
     * binding type.
     */
    override fun getLayoutId(): Int {
        return R.layout.size_variant_fragment_layout
    }

}
