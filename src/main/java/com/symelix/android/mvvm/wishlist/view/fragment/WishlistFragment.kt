/*
 * Displays the wishlist page: it fetches the list on every resume, shows a placeholder list while
 * loading, and renders either the items or an empty state whose button opens the home page. Each
 * user action reaches the fragment through a LiveData field in WishlistViewModel that holds an
 * item index, where -1 means nothing is pending, and several handlers post -1 back once done.
 * Adding to cart runs through clickedPosition, then a cart id for users who are not logged in,
 * then an optional size picker, then cartInfo. On success cartInfo removes the item through
 * removeIndex and deleteResult and opens the cart. One progressDialog field is shared by all these
 * steps and is dismissed when a chain ends or an error message arrives.
 */
package com.symelix.android.mvvm.wishlist.view.fragment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.NetworkUtils
import com.symelix.android.activity.CLBaseActivity
import com.symelix.android.activity.ShoppingCartActivity
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.WishlistBindingImpl
import com.symelix.android.models.cartModel.CartIdModel
import com.symelix.android.models.cartModel.CartInfoModel
import com.symelix.android.mvvm.common.CommonBottomSheetDialog
import com.symelix.android.mvvm.reviewsratings.view.BaseProductDetailFragment
import com.symelix.android.mvvm.shaya.view.fragments.shaya_pd.ShayaPdFragment
import com.symelix.android.mvvm.util.EventLogger
import com.symelix.android.mvvm.util.printLog
import com.symelix.android.mvvm.util.shimmer.ShimmerAdapter
import com.symelix.android.mvvm.util.shimmer.ShimmerHolder
import com.symelix.android.mvvm.util.showShortToastWithDefaults
import com.symelix.android.mvvm.wishlist.model.AvailableSize
import com.symelix.android.mvvm.wishlist.model.WishlistMain
import com.symelix.android.mvvm.wishlist.model.WishlistResult
import com.symelix.android.mvvm.wishlist.model.WishlistItem
import com.symelix.android.mvvm.wishlist.view.adapter.WishlistAdapter
import com.symelix.android.mvvm.wishlist.viewmodel.WishlistViewModel
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.gson.Gson

class WishlistFragment : BaseFragment() {

    /**
     * Created lazily on first use and scoped to this fragment through ViewModelProvider, so data
     * binding, the observers and the handlers all share one instance.
     */
    private val viewModel: WishlistViewModel by lazy {
        ViewModelProvider(this).get(WishlistViewModel::class.java)
    }

    private lateinit var binding: WishlistBindingImpl
    /**
     * Rebuilt on every successful load in handleWishlistData, so it stays null until the first
     * non-empty list arrives and removals are notified to whichever adapter is current.
     */
    private var adapter: WishlistAdapter? = null
    /**
     * Passed back into AppUtils.showProgressDialog and replaced by its result, so each step in the
     * add-to-cart and delete chains reuses this one slot.
     */
    var progressDialog: Dialog? = null

    private fun observeViewModel() {
        val context = context
        // Without a context or network, nothing is registered; the prompt's retry calls this
        // method again, so observers are added only by the attempt that gets past this check.
        if (context == null || !NetworkUtils.isNetworkAvailable(context)) {
            AppUtils.showNetworkPrompt(activity) { observeViewModel() }
            return
        }

        showShimmer()
        if (view == null) return

        // Observers are bound to viewLifecycleOwner, so they are dropped when the view is
        // destroyed and registered anew with the next view.
        viewModel.wishlistData.observe(viewLifecycleOwner) { handleWishlistData(it) }
        viewModel.removeIndex.observe(viewLifecycleOwner) { handleDeleteItem(it) }
        viewModel.deleteResult.observe(viewLifecycleOwner) { handleItemRemoved(it) }
        viewModel.clickedPosition.observe(viewLifecycleOwner) { handleAddToCart(it) }
        viewModel.quantityChange.observe(viewLifecycleOwner) { item -> openItem(item) }
        viewModel.moveIndex.observe(viewLifecycleOwner) { item -> shareItem(item) }
        viewModel.cartId.observe(viewLifecycleOwner) { handleCartId(it) }
        viewModel.cartInfo.observe(viewLifecycleOwner) { handleCartInfo(it) }

        // The error observer is added only when the LiveData has no active observer, and it
        // dismisses any open progress dialog before showing a non-blank message as a toast.
        if (!viewModel.errorMessage.hasActiveObservers()) {
            viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
                progressDialog?.dismiss()
                if (AppUtils.isNotBlank(message)) {
                    context?.let { it.showShortToastWithDefaults(message!!) }
                }
            }
        }
    }

    private fun handleCartId(it: CartIdModel?) {
        // The !! relies on clickedPosition already holding a value, which onViewCreated provides
        // by setting it to -1.
        val currentPosition = viewModel.clickedPosition.value!!
        if (currentPosition == -1) return

        // A non-blank cart id is saved and the flow continues to the size step; a blank or missing
        // id ends the chain by dismissing the progress dialog.
        if (AppUtils.isNotBlank(it?.cart_id)) {
            viewModel.saveCartId(it?.cart_id.toString())
            showSizeSelector()
        } else {
            progressDialog?.dismiss()
        }
    }

    private fun handleCartInfo(it: CartInfoModel?) {
        printLog("Success", "--- handleCartInfoModel:")
        if (it != null) {
            val cartInfo = it.cart_info
            if (cartInfo != null && cartInfo.cart_item != null) {
                // The !! makes a null status code throw; a false code skips the success work, and
                // the dialog is still dismissed below.
                if (it.status?.code!!) {
                    val currentPosition = viewModel.clickedPosition.value!!
                    if (currentPosition == -1) return

                    viewModel.sendCartItemEvent(currentPosition)
                    val context = context ?: return
                    // Sends an add-to-cart app event whose value is the selected quantity,
                    // described by the item's category and SKU and priced in the app's current
                    // currency.
                    AppEventsLogger.newLogger(context).run {
                        val params = Bundle()
                        val description = viewModel.clickedPosition.value?.let { position ->
                            viewModel.getItemCategory(position)
                        }
                        params.putString("fb_description", description)
                        val skuValue = viewModel.clickedPosition.value?.let { position ->
                            viewModel.getItemSkuValue(position)
                        }
                        params.putString("fb_content_id", skuValue)
                        params.putString("fb_content_type", "product")
                        params.putString("fb_currency", AppUtils.getCurrency(context))
                        viewModel.clickedPosition.value?.let { position ->
                            logEvent(
                                "fb_mobile_add_to_cart",
                                viewModel.getSelectedQuantity(position).toDouble(),
                                params
                            )
                        }
                    }

                    // Posting the clicked index to removeIndex starts handleDeleteItem, so an item
                    // added to the cart is then deleted from the wishlist.
                    viewModel.postRemoveIndex(viewModel.clickedPosition.value!!)
                    trackAddToCart()
                    openCart()
                }
            }
        }
        // Reached after both success and failure, but not after the early returns for position -1
        // or a missing context.
        progressDialog?.dismiss()
    }

    private fun handleWishlistData(it: WishlistMain) {
        // Kept on the view model so that trackAddToCart can later read the item's price and name
        // by its clicked position.
        viewModel.wishlistConfig = it.wishlist
        printLog("Success", "----> \n" + Gson().toJson(it))
        hideShimmer()

        val itemCount = viewModel.itemCount
        // With items, emptyState is set true and errorState false; with none, the values are
        // swapped, the stored wishlist is cleared and the activity's wishlist count is refreshed.
        if (itemCount > 0) {
            viewModel.emptyState.setValue(true)
            viewModel.errorState.setValue(false)
            viewModel.sendWishlistAnalytics(platform)
            buildItemIdList(viewModel.wishlistItems)

            // A new adapter is built from the response's items on every load.
            adapter = WishlistAdapter(it.wishlist?.wishlistItems, viewModel)
            binding.wishlistRecycler.adapter = adapter
        } else {
            AppUtils.clearWishlist(context)
            viewModel.emptyState.setValue(false)
            viewModel.errorState.setValue(true)
            refreshActivityUi()
            binding.actionButton.setOnClickListener { AppUtils.openHomePage(activity) }
        }
    }

    private fun handleItemRemoved(it: WishlistResult?) {
        // The !! makes a null result or success flag throw, and a false flag leaves the list
        // unchanged.
        if (it?.success!!) {
            val removed = viewModel.removeIndex.value!!
            if (removed == -1) return

            viewModel.removeItem(removed)
            // removeIndex still holds the removed index here because the reset to -1 is posted
            // only two lines later.
            adapter?.notifyItemRemoved(viewModel.removeIndex.value!!)
            viewModel.removeSelectedItem()
            viewModel.postRemoveIndex(-1)

            // After a 200 ms delay, the item count is checked again; if the last item was removed,
            // the empty state is shown, and the progress dialog is then dismissed in both cases.
            Handler().postDelayed({
                if (viewModel.itemCount == 0) {
                    AppUtils.clearWishlist(context)
                    viewModel.emptyState.setValue(false)
                    viewModel.errorState.setValue(true)
                    refreshActivityUi()
                    binding.actionButton.setOnClickListener { AppUtils.openHomePage(activity) }
                }
                progressDialog?.dismiss()
            }, 200L)

            refreshActivityUi()
        }
    }

    private fun handleAddToCart(item: Int?) {
        // Negative indexes, such as the -1 reset value, are ignored, so a reset does not start a
        // new add-to-cart flow.
        item?.let { index ->
            if (index >= 0) {
                progressDialog = AppUtils.showProgressDialog(activity, "Loading...", progressDialog)
                // Logged-in users go straight to the size step; otherwise a cart id is requested
                // first and handleCartId continues the flow once it arrives.
                if (viewModel.isLoggedIn) {
                    showSizeSelector()
                } else {
                    viewModel.createCartId()
                }
            }
        }
    }

    private fun handleDeleteItem(item: Int?) {
        item?.let { index ->
            if (index >= 0) {
                progressDialog = AppUtils.showProgressDialog(activity, "Loading...", progressDialog)
                // The item's SKU, not its index, identifies the item to delete; the result comes
                // back through deleteResult to handleItemRemoved.
                viewModel.deleteWishlistItem(viewModel.getItemSkuValue(index).toString())
            }
        }
    }

    private fun showSizeSelector() {
        // The cast throws if the view model returns a list of another type.
        val sizeList = viewModel.selectedItemSizes as ArrayList<AvailableSize>
        val item = viewModel.clickedPosition.value!!

        // The size picker is shown only when the item has sizes and isShayaItem is false;
        // otherwise the item is added at once with buildSelectedItemParams and the progress dialog
        // stays open until cartInfo arrives.
        if (sizeList.size > 0 && !viewModel.isShayaItem(item)) {
            progressDialog?.dismiss()
            fragmentManager?.let { fm ->
                CommonBottomSheetDialog.newSizePicker(
                    AppUtils.isEnglishLocale(context),
                    "${viewModel.getItemBrand(item)}",
                    sizeList,
                    object : CommonBottomSheetDialog.SizeListener {
                        override fun onSizeSelected(skuWithSize: String, position: Int) {
                            viewModel.selectedSize.setValue(skuWithSize)
                            // The picker's position is stored so that trackAddToCart can read it
                            // after the cart call returns.
                            viewModel.selectedPosition = position
                            progressDialog =
                                AppUtils.showProgressDialog(activity, "Loading...", progressDialog)
                            viewModel.addProductToCart(viewModel.createSkuMap(skuWithSize))
                        }
                    }
                ).show(fm, "wishlsitSizeSelector")
            }
        } else {
            viewModel.addProductToCart(viewModel.buildSelectedItemParams())
        }
    }

    private fun openItem(position: Int?) {
        position?.let { index ->
            if (index >= 0) {
                // Items for which isShayaItem is true open ShayaPdFragment; all others open
                // BaseProductDetailFragment, both looked up by the item's SKU.
                if (viewModel.isShayaItem(index)) {
                    openShayaDetail(viewModel.getItemSkuValue(index))
                } else {
                    openReviews(viewModel.getItemSkuValue(index))
                }
            }
        }
    }

    private fun shareItem(item: Int?) {
        item?.let { index ->
            if (index >= 0) {
                viewModel.reportItemRemoved(index)
                AppUtils.trackProductClick(
                    requireActivity(),
                    requireActivity().getString(R.string.my_wishlist),
                    viewModel.getItemSkuValue(index),
                    viewModel.getItemCategory(index),
                    "",
                    index,
                    "Click Share in Wishlist Page"
                )

                // The shared text is the item's category followed by its image URL, each separated
                // by a blank line.
                val imageUrl = viewModel.getItemImageUrl(index)
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_SUBJECT, "Welcome to Gemhouse Android App")
                    putExtra(
                        Intent.EXTRA_TEXT,
                        "My Favorite Gemhouse Design\n\n${viewModel.getItemCategory(index)}\n\n$imageUrl"
                    )
                }
                viewModel.postMoveIndex(-1)
                requireActivity().startActivity(Intent.createChooser(shareIntent, "Share via"))
            }
        }
    }

    // The tablet check's result is not used; the platform is always reported as Android.
    private val platform: String
        get() {
            AppUtils.isTablet(requireContext())
            return "Android"
        }

    private fun buildItemIdList(wishlistItems: List<WishlistItem>?) {
        // The stored list is cleared before it is rebuilt, so SKUs from an earlier load do not
        // linger; for SKUs A1, B2 and C3 the loop builds "A1,B2,C3".
        AppUtils.clearWishlist(context)
        if (wishlistItems != null && !wishlistItems.isEmpty()) {
            val size = wishlistItems.size
            var data = ""

            for (index in 0 until size) {
                if (index == 0) {
                    data += wishlistItems[index].sku
                } else {
                    data += "," + wishlistItems[index].sku
                }
            }

            viewModel.addToWishlist(data)
        }
        // Runs even when the list is null or empty, so the activity's count reflects the cleared
        // list.
        refreshActivityUi()
    }

    private fun openCart() {
        // Resets the click through onItemClicked(-1) before the cart screen starts.
        viewModel.onItemClicked(-1)
        val intent = Intent(activity, ShoppingCartActivity::class.java)
        // Tags the cart screen with the page that opened it.
        intent.putExtra("cartEntrySource", "WishList")
        requireActivity().startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
        AppUtils.showShortToast(requireActivity().getString(R.string.product_added), activity)
    }

    private fun openReviews(sku: String?) {
        if (sku == null) return

        // Resets quantityChange before the page is replaced, so the open action does not run again
        // when the wishlist view is rebuilt.
        viewModel.postQuantityChange(-1)
        val fragment: Fragment = BaseProductDetailFragment()
        val bundle = Bundle()
        bundle.putString("productSku", sku)
        fragment.arguments = bundle

        // All four transition animation arguments are 0.
        AppUtils.replaceFragmentWithTransition(
            activity,
            R.id.container,
            fragment,
            0,
            0,
            0,
            0,
            BaseProductDetailFragment::class.java.simpleName
        )
    }

    private fun openShayaDetail(sku: String?) {
        if (sku == null) return

        viewModel.postQuantityChange(-1)
        AppUtils.replaceFragmentWithTransition(
            activity,
            R.id.container,
            ShayaPdFragment.newInstance(sku, "WishList Page"),
            0,
            0,
            0,
            0,
            ShayaPdFragment::class.java.simpleName
        )
    }

    private fun trackAddToCart() {
        val config = viewModel.wishlistConfig
        // The tracking runs only when both the wishlist data and the clicked position exist and
        // the position is within the list.
        config?.wishlistItems?.let { items ->
            viewModel.clickedPosition.value?.let { clicked ->
                if (items.size > clicked) {
                    val item = items[clicked]
                    val params = Bundle()
                    var actualPrice = 0

                    if (item.availableSize.isNullOrEmpty()) {
                        // An item without sizes reports its special price unless that is 0; for
                        // example, a special price of 0 and a price of 1500 report 1500.
                        actualPrice = if (item.specialPriceNumber != 0) {
                            item.specialPriceNumber
                        } else {
                            item.priceNumber
                        }
                    } else {
                        viewModel.selectedPosition?.let { selected ->
                            actualPrice = selected
                        }
                    }

                    val bundle = Bundle().apply {
                        putString("item_id", item.sku)
                        putInt("price", actualPrice)
                        putString("item_name", item.name)
                        putString("item_category", item.productType)
                    }
                    // The event carries a one-element list of item bundles, with a top-level value
                    // equal to the reported price.
                    params.putSerializable("items", arrayListOf(bundle))
                    params.putString(
                        "currency",
                        AppUtils.getCurrency(FacebookSdk.getApplicationContext())
                    )
                    params.putInt("value", actualPrice)

                    EventLogger.logEvent("add_to_cart", params)
                }
            }
        }
    }

    private fun refreshActivityUi() {
        (activity as? CLBaseActivity)?.updateWishlistCount()
    }

    private fun setupShimmerList(view: View) {
        ShimmerHolder(activity).apply {
            // The placeholder list shows six skeleton rows laid out vertically.
            setCount(6)
            val recyclerView = view.findViewById<RecyclerView>(R.id.shimmer_recycler_view)!!
            linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            recyclerView.setLayoutManager(linearLayoutManager)
            recyclerView.adapter = ShimmerAdapter(R.layout.skeleton_view_shimmer_wishlsit, 6)
        }
    }

    fun showShimmer() {
        // The placeholder is inflated only while the activity is alive, and its notification
        // header is hidden; the state flags below are set in every case.
        if (AppUtils.isActivityAlive(activity)) {
            if (binding.loadingContainer != null) {
                val layout = LayoutInflater.from(activity).inflate(
                    R.layout.view_recycler_view_notification_page_shimmer,
                    null,
                    false
                )
                (layout.findViewById<TextView>(R.id.notification_shimmer_header))!!.visibility =
                    View.GONE
                // Clearing the container first prevents repeated calls from stacking placeholder
                // layouts.
                binding.loadingContainer.removeAllViews()
                binding.loadingContainer.addView(layout)
                setupShimmerList(layout)
            }
        }
        viewModel.emptyState.setValue(false)
        viewModel.loadingState5.setValue(true)
    }

    fun hideShimmer() {
        // The reverse of the flags set at the end of showShimmer.
        viewModel.emptyState.setValue(true)
        viewModel.loadingState5.setValue(false)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_wishlist_page_kt
    }

    override fun getMenuResId(): Int {
        return R.menu.cart_menu
    }

    override fun getTitle(): String {
        return "Wishlist"
    }

    override fun getAnalyticsScreen(): AnalyticsPage {
        return AnalyticsPage.WishlistFragment
    }

    fun isAnalyticsEnabled(): Boolean {
        return true
    }

    override fun getPageKey(): String {
        return "WishlistFragment"
    }

    fun getSubtitle(): String? {
        return null
    }

    override fun isActionBarVisible(): Boolean {
        return true
    }

    fun isBottomBarEnabled(): Boolean {
        return false
    }

    fun isSearchEnabled(): Boolean {
        return false
    }

    fun isRefreshEnabled(): Boolean {
        return true
    }

    override fun getShimmerItemLayout(): Int {
        // Returns 0, like the other two shimmer getters; this fragment builds its placeholder list
        // itself in showShimmer.
        return 0
    }

    override fun getShimmerLayoutId(): Int {
        return 0
    }

    override fun getShimmerItemCount(): Int {
        return 0
    }

    override fun getAnalyticsParams(): HashMap<String, String?> {
        val params = HashMap<String, String?>()
        params["CurrentPage"] = "CollectionLandingPage"
        // The currency entry is present as a key, but its value is null.
        params[resources.getString(R.string.segment_sitewide_currency_string)] = null
        return params
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The flag is set before super.onCreateView, and the binding is fetched after it; the cast
        // throws if the binding is of another type.
        setUseDataBinding(true)
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        binding = getDataBinding() as WishlistBindingImpl
        // Setting the lifecycle owner lets the layout's bindings follow the view model's LiveData
        // values.
        binding.lifecycleOwner = this
        binding.wishlistViewModel = viewModel
        return rootView
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // findItem with ?. skips items that are missing from the inflated menu; this page shows
        // the contact actions and hides search, share, wishlist and shipping.
        menu.findItem(R.id.action_whatsapp)?.isVisible = true
        menu.findItem(R.id.action_phone)?.isVisible = true
        menu.findItem(R.id.action_chat)?.isVisible = true
        menu.findItem(R.id.action_search)?.isVisible = false
        menu.findItem(R.id.action_share)?.isVisible = false
        menu.findItem(R.id.action_wishlist)?.isVisible = false
        menu.findItem(R.id.action_shipping)?.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume reloads the list when the user returns from the cart, a product
        // page or the share chooser.
        viewModel.fetchWishlistData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the resets below. A posted reset lands only after the
        // view lifecycle has started and the observers have had the kept value, so the share and
        // open handlers post their own reset before they leave the page.
        observeViewModel()
        viewModel.clickedPosition.value = -1
        viewModel.selectedSize.value = ""
        viewModel.postMoveIndex(-1)
        viewModel.onItemClicked(-1)
        viewModel.postQuantityChange(-1)

        // Stores whether the device is a tablet on the view model's loaded field.
        viewModel.loaded = AppUtils.isTablet(context)
    }
}
