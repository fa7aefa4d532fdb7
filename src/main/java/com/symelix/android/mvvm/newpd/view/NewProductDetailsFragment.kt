/*
 * Runs the product detail page. It reads the product from the fragment arguments, asks the view
 * model for the details, more products and similar items, and shows the returned rows through a
 * ProductDetailsAdapter inside a nested scroll view. Results come back as ProductDetailsState
 * events, which EventCollector passes to the internal forward methods. Those methods update
 * adapter rows, the sticky top widget and the bottom call-to-action bar. Buy Now, Try At Home and
 * notify-me each check the network and re-run themselves from the network prompt. The flags
 * ctaClickPending, pincodeCheckPending and tryAtHomePending carry a pending action across the
 * asynchronous replies, and the listener overrides at the end map adapter and sheet callbacks onto
 * the named handlers.
 */
package com.symelix.android.mvvm.newpd.view

import android.content.Intent
import android.database.Cursor
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.Fragments.GoldExchangeLandingFragment
import com.symelix.android.Utils.AppDatabaseHelper
import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.NetworkUtils
import com.symelix.android.activity.CLBaseToolbarActivity
import com.symelix.android.activity.MainActivity
import com.symelix.android.activity.MainApplication
import com.symelix.android.activity.ShoppingCartActivity
import com.symelix.android.analytics.AnalyticsEvent
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.analytics.AnalyticsManager
import com.symelix.android.databinding.ProductDetailsBinding2
import com.symelix.android.models.cartModel.CartInfoModel
import com.symelix.android.models.cartModel.StatusModel
import com.symelix.android.mvvm.home.models.PincodeBottomSheetModel
import com.symelix.android.mvvm.home.view.bottomsheet.BottomSheetActionListener
import com.symelix.android.mvvm.home.view.bottomsheet.PincodeBottomSheet
import com.symelix.android.mvvm.loginFeature.model.apimodel.NavigationSource
import com.symelix.android.mvvm.newpd.ProductDetailsState
import com.symelix.android.mvvm.newpd.adapter.faq.FaqAdapterCallbacks
import com.symelix.android.mvvm.newpd.model.apimodel.NotifyModel
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.CustomerReviews
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.NewCartIdModel
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.SimilarItemModel
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.StoreCardsAndPincodeFeatuesModel
import com.symelix.android.mvvm.newpd.model.uimodel.FaqQuestion
import com.symelix.android.mvvm.newpd.model.uimodel.PdpImageSliderModel
import com.symelix.android.mvvm.newpd.model.uimodel.ProductDetailsTopWidgetModel
import com.symelix.android.mvvm.newpd.model.uimodel.StoreCardItemModel
import com.symelix.android.mvvm.newpd.model.uimodel.customisebottomsheet.PDCustomizeDataModel
import com.symelix.android.mvvm.newpd.model.uimodel.customisebottomsheet.PdCustomizeBottomsheetModel
import com.symelix.android.mvvm.newpd.model.uimodel.pDBottomsheet.PDPriceBreakupBottomsheetModel
import com.symelix.android.mvvm.newpd.util.PdListener
import com.symelix.android.mvvm.newpd.view.adapter.ProductDetailsAdapter
import com.symelix.android.mvvm.newpd.view.bottomsheet.CustomiseBottomSheet
import com.symelix.android.mvvm.newpd.view.bottomsheet.PdpBottomSheetCallback
import com.symelix.android.mvvm.newpd.view.bottomsheet.PriceBreakupBottomSheet
import com.symelix.android.mvvm.newpd.view.bottomsheet.SimilarItemsBottomSheet
import com.symelix.android.mvvm.newpd.view.viewholder.ProductOverviewViewHolder
import com.symelix.android.mvvm.newpd.viewModel.NewProductDetailsViewModel
import com.symelix.android.mvvm.ratingsreviews.view.RatingsReviewsFragment
import com.symelix.android.mvvm.reviewsratings.model.apimodel.WriteReviewsContent
import com.symelix.android.mvvm.reviewsratings.view.BaseProductDetailFragment
import com.symelix.android.mvvm.reviewsratings.view.ReadReviewsFragment
import com.symelix.android.mvvm.reviewsratings.view.ReviewActionListener
import com.symelix.android.mvvm.reviewsratings.view.WriteReviewListener
import com.symelix.android.mvvm.sizeguide.view.fragments.SizeGuideFragment2
import com.symelix.android.mvvm.tah.tahCart.model.TahCartModel
import com.symelix.android.mvvm.tah.tahCart.view.fragment.TahCartFragment
import com.symelix.android.mvvm.tahlive.model.TahLiveModel
import com.symelix.android.mvvm.tahlive.model.TahLivePopupInfo
import com.symelix.android.mvvm.tahlive.view.TahLiveDialogFragment
import com.symelix.android.mvvm.tahlive.viewmodel.TahLiveDlgViewModel
import com.symelix.android.mvvm.util.addFragment
import com.symelix.android.mvvm.util.convertDpToPx
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.helpers.UserPreferences
import com.symelix.android.mvvm.util.hideKeyboard
import com.symelix.android.mvvm.util.ignoreTrackingEvent
import com.symelix.android.mvvm.util.isNotBlank
import com.symelix.android.mvvm.util.isTablet
import com.symelix.android.mvvm.util.loadImage
import com.symelix.android.mvvm.util.nullToEmpty
import com.symelix.android.mvvm.util.openListingFragment
import com.symelix.android.mvvm.util.openStoreListingFragment
import com.symelix.android.mvvm.util.openWhatsAppChat
import com.symelix.android.mvvm.util.showFragmentToast
import com.facebook.appevents.AppEventsLogger
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.TimeZone

/**
 * Implements the adapter, review, pincode-sheet and bottom-sheet callback interfaces, so it can
 * pass itself as the listener wherever this page opens an adapter, a child fragment or a sheet.
 */
class NewProductDetailsFragment : BaseFragment(), FaqAdapterCallbacks, WriteReviewListener,
    ReviewActionListener, PdListener, BottomSheetActionListener, PdpBottomSheetCallback {

    /**
     * Created on first access and scoped to this fragment through ViewModelProviders.of(this).
     * With retainInstance set in onCreate, it lives as long as this fragment instance does.
     */
    internal val viewModel by lazy { ViewModelProviders.of(this).get(NewProductDetailsViewModel::class.java) }

    /**
     * Assigned in onCreateView. Any read before that throws UninitializedPropertyAccessException,
     * so the view-touching helpers must only run once the view exists.
     */
    lateinit var mBinding: ProductDetailsBinding2

    /**
     * Built in onCreate from the activity. It records recently viewed products, answers the
     * "already notified" lookup in updateNotifyMeState, and stores new notify entries in
     * onNotifySuccess.
     */
    private var localCacheDb: AppDatabaseHelper? = null
    /**
     * Null until the first ProductDetailsSuccess, and set back to null when a variant is chosen.
     * Every row-update handler checks it, so replies that arrive while it is null change no rows.
     */
    private var productAdapter: ProductDetailsAdapter? = null

    /**
     * Held from the overview row's binding or taps, so that wishlist results and onResume can flip
     * the icons later. Both stay null until that row has been bound or tapped.
     */
    private var wishlistAddIcon: AppCompatImageView? = null
    private var wishlistRemoveIcon: AppCompatImageView? = null
    /**
     * Set by setScrollListener from the hosting fragment. It receives every scroll Y from the
     * view-tree listener and a reset call before the page jumps to the specifications.
     */
    private var scrollListener: ProductScrollListener? = null
    /**
     * Kept so that onDestroyView can remove the exact instance that addScrollListener registered.
     */
    private var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null
    /**
     * Read from the arguments. A value above 0 scrolls the page there after the details load; a
     * value above 400 also scrolls to it plus 200 px when the pincode features arrive.
     */
    private var scrollToPos: Int = 0
    /**
     * Set true in onCreate, so the first onResume after creation only clears it. Later resumes,
     * such as returning from another fragment, schedule a pincode refresh and restore the video
     * indicator.
     */
    private var resumeRefresh: Boolean = false
    /**
     * Blocks repeated Buy Now taps. A tap sets it to true. It is cleared on add-to-cart success,
     * on the mandatory-engraving dialog branch, or by forwardResetPending. Being a Boolean?, a
     * null value matches neither "== false" nor "== true", so taps would stay blocked.
     */
    internal var ctaClickPending: Boolean? = false
    /**
     * True while Buy Now waits for pincode data. The next delivery reply, or a handshake success,
     * toasts any delivery message and resumes onBuyNowClick(false) instead of updating rows.
     */
    private var pincodeCheckPending: Boolean? = false
    /**
     * Set after a Try At Home cart id is created. The next StoreCardAndPincodeFeatureSuccess reads
     * it to choose between adding to the Try At Home cart and a "not available" toast.
     */
    internal var tryAtHomePending: Boolean? = false
    /**
     * Set by retryBuyNowAfterHandshake. The next onResume sets need-handshake and need-pincode
     * back to true and clears this flag.
     */
    private var resetHandshakeOnResume: Boolean? = false

    override fun onCreate(savedInstanceState: Bundle?) {
        resumeRefresh = true
        // Keeps this instance across configuration changes. The fields, including the pending
        // flags, survive a rotation while the view is rebuilt.
        retainInstance = true
        // Runs before super.onCreate so that the helper exists before any base-class work. The
        // activity is already attached at this point in the lifecycle.
        localCacheDb = AppDatabaseHelper(activity)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Must run first, because the sku used just below for the recently viewed record, and by
        // every later fetch, comes from these arguments.
        viewModel.readArguments(arguments)
        // Falls back to 0 when the key is absent. The "!!" throws a NullPointerException when the
        // fragment has no arguments at all.
        scrollToPos = arguments?.getInt("scrollToPos", 0)!!

        // Copies the view model's attribute counts, option values and details map into its cards
        // data before any request goes out.
        mergeAnalyticsProperties()

        // Inflated with attachToRoot false, because a fragment must return an unattached root and
        // let the framework add it to the container.
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_new_product_details_layout,
            container,
            false
        )


        // Stores the current sku with the current epoch milliseconds written as a decimal string,
        // for example "1700000000000".
        localCacheDb?.addRecentlyViewed(
            viewModel.getProductSku(),
            "${Calendar.getInstance().timeInMillis}"
        )

        return mBinding.root
    }

    /**
     * The assignment compiles only because BaseProductDetailFragment is a ProductScrollListener.
     * The host passes itself in to receive the scroll positions.
     */
    fun setScrollListener(baseProductDetailFragment: BaseProductDetailFragment) {
        scrollListener = baseProductDetailFragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Enables the options menu. invalidateOptionsMenu then makes onPrepareOptionsMenu run,
        // which shows share, wishlist and cart and hides search.
        setHasOptionsMenu(true)
        requireActivity().invalidateOptionsMenu()

        // Set before fetchProductDetails, so the view model knows the screen size before it builds
        // any rows.
        viewModel.setLargeScreen(AppUtils.isLargeScreen(context))
        updateNotifyMeState()
        // The collector starts before fetchProductDetails, so it is already running when the first
        // requests are made.
        addObservers()
        addScrollListener()
        //Calling product details Api
        fetchProductDetails()

        (activity as? CLBaseToolbarActivity)?.setDefaultToolbar(false)
    }

    /**
     * Works in two stages. With checkPincode true, it only starts the pincode check; the pincode
     * reply handlers then call back with false. With false, it shows the loader and, unless
     * mandatory engraving still lacks options, tracks the tap and either adds to cart or first
     * creates a cart id.
     */
    private fun onBuyNowClick(checkPincode: Boolean) {
        if (checkPincode) {
            checkPincodeBeforeBuyNow()
        } else {
            showLoader()
            // The "== true" comparisons treat a null from the view model as false, so such a
            // product skips the engraving check entirely.
            if (viewModel.isEngravable() == true && viewModel.isEngravingMandatory() == true) {
                // An empty attribute map means no engraving options are chosen yet.
                // onEngraveApplied fills the map and onEngraveCleared or onClearCartSelection
                // empties it.
                if (viewModel.getAttributeValues().size > 0) {
                    trackAddToCart()

                    // With stock, it adds to cart directly. Otherwise createCartId requests a new
                    // cart id, and onCartIdCreated stores its token and then calls addToCart.
                    if (viewModel.isStockAvailable())
                        addToCart()
                    else
                        createCartId()
                } else {
                    // Cleared here because no request follows, so Buy Now can be tapped again once
                    // engraving is chosen.
                    ctaClickPending = false
                    hideLoader()
                    showEngraveDialog()
                }
            } else {
                trackAddToCart()

                if (viewModel.isStockAvailable())
                    addToCart()
                else
                    createCartId()
            }
        }
    }

    /**
     * Added to the back stack, so back closes the dialog first. The dialog gets this fragment as
     * its listener, and its "No" leads to scrollToSectionTop.
     */
    private fun showEngraveDialog() {
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        val fragmentDialog = ContinueEngraveDialog()
        fragmentDialog.setListener(this)
        transaction.addToBackStack(null)
        fragmentDialog.show(transaction, "engrave_dialog")
    }

    /**
     * A detached fragment has a null activity, and "activity?.let { } == true" is then false, so
     * it takes the offline branch. The prompt's retry lambda calls addToCart again.
     */
    private fun addToCart() {
        showLoader()
        if (activity?.let { NetworkUtils.isNetworkAvailable(it) } == true) {
            // Tracked before the request starts. The reply returns as AddToCartSuccess and goes to
            // onAddToCartSuccess.
            viewModel.trackBuyNowClick()
            viewModel.addToCart()
        } else {
            AppUtils.showNetworkPrompt(activity) { addToCart() }
        }
    }

    /**
     * The reply returns as CreateCartIdSuccess and goes to onCartIdCreated, which continues to
     * addToCart only when the new id is not blank.
     */
    private fun createCartId() {
        showLoader()
        if (activity?.let { NetworkUtils.isNetworkAvailable(it) } == true) {
            viewModel.createCartId()
        } else {
            AppUtils.showNetworkPrompt(activity) { createCartId() }
        }
    }

    /**
     * Sends one add-to-cart record to the Facebook App Events logger, AppsFlyer, the general event
     * tracker, AnalyticsManager, Firebase and the product tracker. All of them use the same name,
     * display sku and price text.
     */
    private fun trackAddToCart() {
        val logger = context?.let { AppEventsLogger.newLogger(it) }
        val bundle = Bundle()
        bundle.putString("fb_description", viewModel.getProductName())
        bundle.putString("fb_content_id", viewModel.getDisplaySku())
        bundle.putString("fb_content_type", "product")
        bundle.putString("fb_currency", viewModel.getCurrency())
        var price = viewModel.getFinalPrice()
        // Maps "NA" to "0". For example, a final price of "NA" is logged to Facebook as 0.0 and
        // sent as "0" everywhere else, while "12500" is logged as 12500.0 and 12500.
        if (price.equals("NA")) {
            price = "0"
        }
        // A null price skips only the Facebook event. The trackers below still run, with a null
        // price value.
        if (price != null) {
            val value = price.toDouble()
            logger?.logEvent("fb_mobile_add_to_cart", value, bundle)
        }
        val eventData = HashMap<String, String?>()
        eventData["Product Name"] = viewModel.getProductName()
        eventData["sku"] = viewModel.getDisplaySku()
        eventData["price"] = price
        AppUtils.trackAppsFlyerEvent(activity, AnalyticsEvent.ADD_TO_CART.eventName, eventData["price"])
        AppUtils.trackEvent(
            activity,
            "Product Details",
            "Buy Now",
            "${viewModel.getProductName()} ${viewModel.getDisplaySku()} $price"
        )
        AnalyticsManager.logAddToCart(
            price,
            viewModel.getDisplaySku(),
            viewModel.getProductName(),
            viewModel.getCategoryName()
        )
        // Converts the price text to an Int for Firebase. For example, "12500" becomes 12500, and
        // a null price passes null.
        AppUtils.trackFirebaseEvent(activity, "PDP_ViewProductInCart", viewModel.getDisplaySku(), price?.toInt())
        // Reports quantity 1 with a fixed action label.
        AppUtils.trackProductEvent(
            activity,
            "Product Page",
            viewModel.getDisplaySku(),
            viewModel.getProductName(),
            viewModel.getCategoryName(),
            1,
            "Buy now Click From Product Detail"
        )
    }

    /**
     * Bound in onPrepareOptionsMenu to the share item's action view. It only passes fixed text to
     * ignoreTrackingEvent.
     */
    private fun onToolbarShareClick() {
        ignoreTrackingEvent(
            "Alex_WriteReview---> ",
            "++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++"
        )
        ignoreTrackingEvent(
            "Alex_WriteReview---> ",
            "++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++"
        )
        ignoreTrackingEvent(
            "Alex_WriteReview---> ",
            "++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++"
        )
        ignoreTrackingEvent(
            "Alex_WriteReview---> ",
            "++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++"
        )
        ignoreTrackingEvent(
            "Alex_WriteReview---> ",
            "++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++"
        )
        ignoreTrackingEvent(
            "Alex_WriteReview---> ",
            "++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++"
        )
    }

    /**
     * Decides between sign-in and the review form. A guest is sent to the host activity's sign-in
     * fragment, with arguments that name WriteReviewFragment as the target page. Any other user
     * opens the review form directly. With a guest on a host that is neither MainActivity nor
     * ShoppingCartActivity, only the CTA tracking happens.
     */
    private fun writeReview(writeReviewsContent: WriteReviewsContent?) {
        // The "!!" throws when getInstance returns null.
        val userPreferences: UserPreferences = UserPreferences.getInstance()!!

        val customerId: String? = userPreferences.customerId
        viewModel.trackCtaClick("WriteReview")
        // A customerId of "0" marks a guest. A null id is not equal to "0", so it takes the
        // openWriteReview branch.
        if (customerId == "0") {
            // Both host branches build the same bundle. They differ only in which activity
            // supplies signInSignUpFragment, and that shared fragment's arguments are overwritten
            // on each call.
            if (activity is MainActivity) {
                val fragment = (activity as MainActivity).signInSignUpFragment
                val b = Bundle()
                b.putString("OpenRegister", "OpenSign")
                b.putSerializable("source", NavigationSource.Pd)
                b.putString("productName", viewModel.getProductName())
                b.putString("sku", viewModel.getDisplaySku())
                b.putString("productImageUrls", viewModel.getProductImageUrls())
                b.putParcelable("write_review_config", writeReviewsContent)
                b.putString("targetPage", "WriteReviewFragment")
                fragment.arguments = b
                AppUtils.replaceFragmentWithTransition(
                    activity, R.id.container, fragment,
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    0,
                    0,
                    null
                )
            } else if (activity is ShoppingCartActivity) {
                val fragment = (activity as ShoppingCartActivity).signInSignUpFragment
                val b = Bundle()
                b.putString("OpenRegister", "OpenSign")
                b.putSerializable("source", NavigationSource.Pd)
                b.putString("productName", viewModel.getProductName())
                b.putString("sku", viewModel.getDisplaySku())
                b.putString("productImageUrls", viewModel.getProductImageUrls())
                b.putParcelable("write_review_config", writeReviewsContent)
                b.putString("targetPage", "WriteReviewFragment")
                fragment.arguments = b
                AppUtils.replaceFragmentWithTransition(
                    activity, R.id.container, fragment,
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    0,
                    0,
                    null
                )
            }
        } else {
            openWriteReview(writeReviewsContent)
        }
    }

    /**
     * fromPd tells RatingsReviewsFragment where it was opened from. The write-review config
     * travels as a Parcelable and may be null.
     */
    private fun openWriteReview(writeReviewsContent: WriteReviewsContent?) {
        val fragment: Fragment = RatingsReviewsFragment()
        val bundle = Bundle()
        bundle.putBoolean("fromPd", true)
        bundle.putString("productName", viewModel.getProductName())
        bundle.putString("sku", viewModel.getDisplaySku())
        bundle.putString("productImageUrls", viewModel.getProductImageUrls())
        bundle.putParcelable("write_review_config", writeReviewsContent)
        fragment.arguments = bundle
        AppUtils.replaceFragmentWithTransition(
            activity,
            R.id.container,
            fragment,
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            0,
            0,
            null
        )
    }

    /**
     * Stores the raw e-mail and phone in the view model before the network check. The prompt's
     * retry re-runs with the same two values, and the request sends them trimmed.
     */
    private fun submitNotifyMe(email: String, newPhoneNo: String) {
        viewModel.setNotifyEmail(email)
        viewModel.setNotifyPhone(newPhoneNo)
        if (activity?.let { NetworkUtils.isNetworkAvailable(it) } == true)
            viewModel.callNotifyMe(
                email.trim(),
                newPhoneNo.trim(),
                if (isTablet(activity)) "Tablet" else "Mobile"
            )
        else
            AppUtils.showNetworkPrompt(activity) { submitNotifyMe(email, newPhoneNo) }
    }

    /**
     * Shows the loading overlay. Setting a click listener makes the overlay clickable, so it takes
     * taps that would otherwise reach the content underneath.
     */
    private fun showLoader() {
        mBinding.relativeLayout4.visibility = View.VISIBLE
        mBinding.relativeLayout4.setOnClickListener {
            ignoreTrackingEvent(
                "Alex_ProductDetails--->",
                "onClick of Loader_Screen"
            )
        }
    }

    /**
     * Starts three independent requests that may answer in any order. onSimilarItems and
     * onMoreProducts change rows only once productAdapter exists. A blank sku shows a toast and
     * sends nothing.
     */
    private fun fetchProductDetails() {
        if (activity?.let { NetworkUtils.isNetworkAvailable(it) } == true) {
            if (isNotBlank(viewModel.getProductSku())) {
                viewModel.getProductDetailsInfo()
                viewModel.getMoreProducts()
                viewModel.getSimilarItemDetails()
            } else
                showFragmentToast("Product Sku is Missing")
        } else {
            AppUtils.showNetworkPrompt(activity) { fetchProductDetails() }
        }
    }

    private fun requestTahLive() {
        if (activity?.let { NetworkUtils.isNetworkAvailable(it) } == true) {
            viewModel.fetchTahLiveData()
        } else {
            AppUtils.showNetworkPrompt(activity) { requestTahLive() }
        }
    }

    /**
     * The reply goes to onTahCartIdCreated. On success it stores the session id, fetches the
     * pincode features again and sets tryAtHomePending.
     */
    private fun createTahCartId() {
        if (activity?.let { NetworkUtils.isNetworkAvailable(it) } == true) {
            viewModel.createTahCartId()
        } else {
            AppUtils.showNetworkPrompt(activity) { createTahCartId() }
        }
    }

    /**
     * The reply goes to onAddToTahCartSuccess, which opens the Try At Home cart when the status
     * code is true.
     */
    private fun addToTryAtHomeCart() {
        if (activity?.let { NetworkUtils.isNetworkAvailable(it) } == true) {
            viewModel.addToTahCart()
        } else {
            AppUtils.showNetworkPrompt(activity) { addToTryAtHomeCart() }
        }
    }

    // Buy now waits for the pincode details before adding to cart
    private fun checkPincodeBeforeBuyNow() {
        if (activity?.let { NetworkUtils.isNetworkAvailable(it) } == true) {
            showLoader()
            // Set before the fetch, so the pincode reply handlers take their pending branch and
            // continue Buy Now rather than refreshing rows.
            pincodeCheckPending = true
            fetchPincodeDetails(true)
        } else {
            AppUtils.showNetworkPrompt(activity) { checkPincodeBeforeBuyNow() }
        }
    }

    /**
     * Does nothing without a delivery pincode. With one and a known estimated delivery date, it
     * requests getEdd for that date. With a blank date, only proceedIfMissing (true from Buy Now,
     * false from the five-minute refresh) continues straight to onBuyNowClick(false).
     */
    private fun fetchPincodeDetails(proceedIfMissing: Boolean) {
        if (viewModel.hasDeliveryPincode()) {
            if (isNotBlank(viewModel.getTopWidgetModel().edd))
                viewModel.getEdd(viewModel.getTopWidgetModel().edd.nullToEmpty())
            else if (proceedIfMissing)
                onBuyNowClick(false)
        }
    }

    // Notify me stays enabled only when this product was not already notified for this user
    private fun updateNotifyMeState() {
        // The mutable field is copied into a local val, so the null check below smart-casts it.
        val localCacheDb: AppDatabaseHelper? = localCacheDb
        var products: Cursor? = null
        if (localCacheDb != null) {
            // The key is the sku followed by the user id. For example, sku "AB12" and user id 42
            // give "AB1242", and a missing preferences instance gives "AB12null".
            products =
                localCacheDb.getRecord("${viewModel.getProductSku()}${UserPreferences.getInstance()?.userId}")
        }

        // Enabled only for a non-English-locale check that returns false and no stored record. A
        // null cursor or a count of 0 both count as "not notified yet".
        if (!AppUtils.isNonEnglishLocale(activity) && (products == null || products.count <= 0)) {
            viewModel.setNotifyMeEnabled(true)
        } else {
            viewModel.setNotifyMeEnabled(false)
        }
        // Closed on both branches. The safe call skips it when no cursor was opened.
        products?.close()
    }

    /**
     * Called by the host on back. It only records the Back CTA.
     */
    fun onBackPressed() {
        viewModel.trackCtaClick("Back")
    }

    override fun onResume() {
        super.onResume()
        // Both icons must have been bound, which happens in onWishlistIconsBound or a wishlist
        // tap, before they can be refreshed here.
        if (wishlistAddIcon != null && wishlistRemoveIcon != null) {
            updateWishlistIcons()
        }

        // Skipped on the first resume after onCreate. Later resumes schedule a pincode refresh
        // five minutes out and restore the video indicator at the stored video position.
        if (!resumeRefresh) {
            schedulePincodeRefresh()
            //PLay the video once come from next fragment
            val holder: RecyclerView.ViewHolder? =
                mBinding.recyclerView2.findViewHolderForAdapterPosition(viewModel.getImageSliderPosition())
            if (holder != null && holder is ProductOverviewViewHolder) {
                holder.refreshIndicator(viewModel.getVideoPosition())
            }
        } else
            resumeRefresh = false
        // Pairs with retryBuyNowAfterHandshake. After that retry, coming back to this page asks
        // for the handshake and pincode again on the next Buy Now.
        if (resetHandshakeOnResume == true) {
            viewModel.setNeedHandshake(true)
            viewModel.setNeedPincode(true)
            resetHandshakeOnResume = false
        }
        // Title and sku are passed only when not blank. The safe casts skip this on hosts that are
        // not CLBaseToolbarActivity.
        if (isNotBlank(viewModel.getProductName())) {
            (activity as? CLBaseToolbarActivity)?.setToolbarTitle(viewModel.getProductName())
        }
        if (isNotBlank(viewModel.getProductSku())) {
            (activity as? CLBaseToolbarActivity)?.setProductSku(viewModel.getProductSku())
        }

        (activity as CLBaseToolbarActivity).setDefaultToolbar(false)
    }

    /**
     * Restores the default toolbar that onViewCreated and onResume turned off, so the next screen
     * gets it back.
     */
    override fun onStop() {
        super.onStop()
        (activity as CLBaseToolbarActivity).setDefaultToolbar(true)
    }

    override fun onDestroyView() {
        // The listener went to the window's observer, which the view has left by now; the decor
        // view's observer is that one.
        scrollChangedListener?.let {
            val observer = activity?.window?.decorView?.viewTreeObserver
            if (observer?.isAlive == true) observer.removeOnScrollChangedListener(it)
        }
        // Cleared so that a later view does not try to remove a listener that is already gone.
        scrollChangedListener = null
        super.onDestroyView()
    }

    fun onRatingsLoaded(ratings: String, count: String) {

    }

    /**
     * Replaces every chosen option with the new set and records the filter name and code. A
     * non-empty map is what lets mandatory engraving pass in onBuyNowClick. For example, one entry
     * gives size 1, and Buy Now then proceeds.
     */
    fun onEngraveApplied(
        engraveOptions: HashMap<String, String>,
        filterName: String?,
        filterCode: String?,
    ) {

        viewModel.trackEngravingSave(filterName, filterCode)

        viewModel.setEngraveFilter(filterName, filterCode)
        viewModel.getAttributeValues().clear()
        viewModel.getAttributeValues().putAll(engraveOptions)
    }

    fun onScreenNameChanged(screenName: String?) {
        viewModel.trackPdpStoreName(screenName)
    }

    /**
     * Opens the jewellery listing. A null or empty filter map falls back to the single entry type
     * = "jewellery"; otherwise the given filters are copied. Reached from the view-more category
     * link.
     */
    fun onCollectionClick(
        selectedFilters: HashMap<String, String>?,
        screenTitle: String?,
        selectedAttributeValues: ArrayList<Int>?,
    ) {
        viewModel.trackViewMoreCategoryAlt(screenTitle)
        val bundle = Bundle()
        val filterData =
            HashMap<String, Any>()
        if (selectedFilters == null || selectedFilters.isEmpty()) {
            filterData["type"] = "jewellery"
        } else {
            filterData.putAll(selectedFilters)
        }
        bundle.putString("screen_title", screenTitle)
        bundle.putSerializable("options", filterData)
        bundle.putBoolean("isFromDeepLink", false)
        openListingFragment(
            requireActivity().supportFragmentManager, R.id.container,
            "jewellery", filterData, selectedAttributeValues,
            "", "all"
        )
    }

    /**
     * Records the Email CTA. It opens a WhatsApp chat only when the link is non-empty and the
     * message is non-null; otherwise it only tracks.
     */
    fun onEmailClick(email: String?, whatsappLink: String?, whatsappMessage: String?) {
        viewModel.trackCtaClick("Email")
        if (!whatsappLink.isNullOrEmpty() && whatsappMessage != null) {
            activity?.let { it.openWhatsAppChat(whatsappLink, whatsappMessage) }
        }
    }

    /**
     * The adapter hands over the review row's FrameLayout, and the reviews page is placed into it
     * as a child fragment.
     */
    override fun onReviewBound(layoutReviewsRatings: FrameLayout, reviews: CustomerReviews?) {
        showReviewsFragment(layoutReviewsRatings, reviews)
    }

    private fun showReviewsFragment(layoutReviewsRatings: FrameLayout, reviews: CustomerReviews?) {
        val fragment = ReadReviewsFragment.newInstance(this, this)

        val bundle = Bundle()
        bundle.putString("read_reviews_sku", viewModel.getDisplaySku())
        bundle.putString("productName", viewModel.getProductName())
        bundle.putString("productImageUrls", viewModel.getProductImageUrls())
        bundle.putString("productScreenTitle", viewModel.getProductName())
        bundle.putParcelable("read_write_review_config", reviews?.ratingsReviewsStaticContent)
        // The "== true" comparison makes a null answer count as no reviews.
        if (viewModel.hasReviews() == true) {
            bundle.putBoolean("read_reviews_present", true)
        } else {
            bundle.putBoolean("read_reviews_present", false)
        }
        fragment.arguments = bundle
        // Placed by the container's id, with this fragment as the parent, so the reviews become
        // part of this page's child fragments.
        AppUtils.replaceChildFragment(layoutReviewsRatings.id, fragment, this, null, false)
    }

    /**
     * Images and videos both record the slider position. Only a video also stores the video
     * position that onPause, onResume and the scroll callback pass to the overview holder.
     */
    override fun onSliderItemSelected(position: Int, itemType: String) {
        if (itemType == "image") {
            viewModel.trackSliderPosition(position)
        } else if (itemType == "video") {
            viewModel.trackSliderPosition(position)
            viewModel.setCurrentVideoPosition(position)
        }
    }

    /**
     * A null delivery title shows no sheet. Only the CTA tracking remains.
     */
    fun onPincodeClick() {
        viewModel.trackCtaClick("DeliveryPincode")
        val title = viewModel.getDeliveryTitle()
        if (title != null) {
            showPincodeBottomSheet(title)
        }
    }

    fun onChatClick() {
        viewModel.trackCtaClick("Chat")
        openChatSupport()
    }

    override fun onDeliveryPincodeClick() {
        viewModel.trackCtaClick("DeliveryPincode")
        val title = viewModel.getDeliveryTitle()
        if (title != null) {
            showPincodeBottomSheet(title)
        }
    }

    /**
     * With a delivery pincode, an existing Try At Home cart gets the item right away; otherwise a
     * cart id is created first. Without a pincode, the pincode sheet opens in Try At Home edit
     * mode and answers through onItemChecked.
     */
    override fun onTryAtHomeDetailsClick() {
        viewModel.trackTahCtaType("DetailsText")
        if (viewModel.hasDeliveryPincode()) {
            if (viewModel.hasTah()) {
                addToTryAtHomeCart()
            } else {
                createTahCartId()
            }
        } else {
            val pincodeBottomSheet = PincodeBottomSheet()
            pincodeBottomSheet.setOnSelectionListener(this)
            pincodeBottomSheet.setBottomSheetModel(
                PincodeBottomSheetModel("Try At Home", "", true)
            )
            pincodeBottomSheet.editMode = true
            activity?.let { pincodeBottomSheet.show(it.supportFragmentManager, PincodeBottomSheet::class.java.simpleName) }
        }
    }

    override fun onStoreCtaClick() {
        viewModel.trackFiSCtaType("CTAButton")
        openStoreList()
    }

    fun onStoreDetailsClick() {
        viewModel.trackFiSCtaType("DetailsText")
        openStoreList()
    }

    /**
     * With a delivery pincode, it opens the store list with the current store cards, title, cards
     * data, top-widget image and skus, and tahOnly false. Without one, the "View All Store"
     * pincode sheet opens, and onItemClicked calls this method again once the pincode is saved.
     */
    fun openStoreList() {
        if (viewModel.hasDeliveryPincode()) {
            val bottomFragment = PdStoreListFragment()
            bottomFragment.setStoreListData(
                viewModel.getStoreCardsAndPincodeFeatures(),
                viewModel.getProductTitle(),
                viewModel.getCardsData(),
                viewModel.getTopWidgetModel().imgUrl,
                viewModel.getDisplaySku(),
                viewModel.getSelectedSku(),
                false
            )

            AppUtils.replaceFragmentWithTransition(
                activity,
                R.id.container,
                bottomFragment,
                R.anim.slide_in_up,
                R.anim.slide_out_up,
                0,
                0,
                null
            )
        } else {
            val pincodeBottomSheet = PincodeBottomSheet()
            pincodeBottomSheet.setOnSelectionListener(this)
            pincodeBottomSheet.setBottomSheetModel(
                PincodeBottomSheetModel("View All Store", "", true)
            )
            pincodeBottomSheet.pincodeSaved = true
            activity?.let { pincodeBottomSheet.show(it.supportFragmentManager, PincodeBottomSheet::class.java.simpleName) }
        }
    }

    /**
     * Saves first, then requests the features for viewModel.pincode.
     */
    fun onPincodeSubmitted(pinCode: String?) {
        viewModel.savePincode(pinCode)
        viewModel.fetchStoreCardsAndPincodeFeatures(viewModel.pincode)
    }

    /**
     * Opens the store list right away with the store data already held, without waiting for a
     * fresh fetch for the new pincode. tahOnly is passed through from the caller.
     */
    fun onViewStoresPincodeSubmitted(pinCode: String?, tahOnly: Boolean) {
        viewModel.savePincode(pinCode)
        val bottomFragment = PdStoreListFragment()
        bottomFragment.setStoreListData(
            viewModel.getStoreCardsAndPincodeFeatures(),
            viewModel.getProductTitle(),
            viewModel.getCardsData(),
            viewModel.getTopWidgetModel().imgUrl,
            viewModel.getDisplaySku(),
            viewModel.getSelectedSku(),
            tahOnly
        )

        AppUtils.replaceFragmentWithTransition(
            activity,
            R.id.container,
            bottomFragment,
            R.anim.slide_in_up,
            R.anim.slide_out_up,
            0,
            0,
            null
        )
    }

    /**
     * Same choice as onTryAtHomeClick once a pincode exists: add to the existing Try At Home cart,
     * or create its cart id first.
     */
    fun onTryAtHomePincodeSubmitted(pinCode: String?) {
        viewModel.savePincode(pinCode)
        if (viewModel.hasTah()) {
            addToTryAtHomeCart()
        } else {
            createTahCartId()
        }
    }

    /**
     * Opens the store-pickup listing. Without a location id, the filter is just type = "jewellery"
     * and the id list stays empty. With an id, the given filters are copied, an empty (not null)
     * map also gets the "available_in_store" entry, and the id is added both as a parsed Int and
     * as text.
     */
    fun onStoreAvailabilityClick(
        source: String?,
        inventoryLocationId: String?,
        stringHashMap: HashMap<String, Any>?,
    ) {
        viewModel.trackLiveAvailability(source)
        val filterData: HashMap<String, Any> = HashMap()
        val additionalData: ArrayList<Int> = ArrayList()
        if (inventoryLocationId.isNullOrEmpty()) {
            filterData["type"] = "jewellery"
        } else {
            if (stringHashMap != null) {
                filterData.putAll(
                    stringHashMap
                )
            }
            // Only an empty map gets this entry; a null map does not. For example, id "17" with an
            // empty map gives available_in_store plus inventory_location_ids[] = "17", and the id
            // list [17].
            if (stringHashMap != null && stringHashMap.size == 0) {
                filterData["available_in_store"] = "Available in Store"
            }
            // Integer.parseInt requires the id to be decimal digits. A non-numeric id throws
            // NumberFormatException.
            additionalData.add(Integer.parseInt(inventoryLocationId))
            viewModel.updateWishlistItems(additionalData)
            filterData["inventory_location_ids[]"] = inventoryLocationId
        }

        openStoreListingFragment(
            requireActivity().supportFragmentManager,
            R.id.container,
            "Available in Store",
            filterData,
            null,
            "",
            "store_pick_up",
            additionalData,
            false
        )
    }

    /**
     * Builds the zoom list from image entries only, dropping videos and entries with a blank type
     * or URL. It then shifts the tapped position down by one when it lies after a video, because
     * the slider counts the video but the zoom list does not.
     */
    fun openImageZoom(position: Int, model: PdpImageSliderModel?) {
        var imagePosition = position

        val fragment: Fragment =
            ProductZoomImageFragment()

        val imageList = ArrayList<String>()

        if (model != null) {
            val mediaList = model.images
            if (mediaList != null) {
                val size = mediaList.size
                // Stays -1 when there is no video. With several videos, only the last one's index
                // is kept.
                var videoIndex = -1
                for (index in 0 until size) {
                    if (mediaList[index] != null &&
                        isNotBlank(mediaList[index]?.type) &&
                        isNotBlank(mediaList[index]?.imageUrl) &&
                        mediaList[index]?.type.equals("image", true)
                    ) {
                        imageList.add(mediaList[index]?.imageUrl.nullToEmpty())
                        continue
                    }
                    if (mediaList[index] != null &&
                        isNotBlank(mediaList[index]?.type) &&
                        isNotBlank(mediaList[index]?.imageUrl) &&
                        mediaList[index]?.type.equals("video", true)
                    ) {
                        videoIndex = index
                    }
                }
                // The video entry is not part of the zoomed image list
                if (videoIndex != -1 && imagePosition > videoIndex && videoIndex + 1 != mediaList.size) {
                    // For example, media [image, video, image, image] and a tap on position 2 give
                    // videoIndex 1. Since 2 > 1 and 1 + 1 != 4, the position becomes 1, which is
                    // the second image in the three-image zoom list.
                    imagePosition--
                }
            }
        }

        val args = Bundle()

        // With a null model, the zoom fragment gets an empty bundle, with no position and no
        // images.
        model?.let { pdpImageSliderModel ->
            args.putString("name", pdpImageSliderModel.name)
            args.putString("sku", pdpImageSliderModel.sku)
            args.putString("finalPrice", pdpImageSliderModel.formattedFinalPrice)
            args.putInt("position", imagePosition)
            args.putStringArrayList("images", imageList)
        }

        fragment.arguments = args
        activity?.let {
            it.addFragment(
                fragment,
                true
            )
        }

    }

    /**
     * trackVideoTime routes here with the video duration and the watched time as the two values.
     */
    fun onDurationTracked(sTime: Long, eTime: Long) {
        Log.d("jordan", "fragment duration")
        viewModel.trackVideoDuration(sTime, eTime)
    }

    private fun addObservers() {
        // Tied to the view's lifecycle, so collecting stops when the view is destroyed and starts
        // again with each new view. EventCollector gets this fragment and calls the forward
        // methods below.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collect(EventCollector(this@NewProductDetailsFragment))
        }
    }

    // Entry points for EventCollector, which routes the view model's events to this page.
    internal fun forwardShowLoader() = showLoader()
    internal fun forwardHideLoader() = hideLoader()
    internal fun forwardTopWidget(model: ProductDetailsTopWidgetModel?) = updateTopWidget(model)
    internal fun forwardProductDetails(event: ProductDetailsState.ProductDetailsSuccess) = onProductDetails(event)
    internal fun forwardAvailability(event: ProductDetailsState.StoreCardAndPincodeFeatureSuccess) =
        onStoreCardsAndPincodeFeatures(event)
    internal fun forwardSimilar(event: ProductDetailsState.SimilarItemSuccess) = onSimilarItems(event)
    internal fun forwardMoreProducts(event: ProductDetailsState.MoreProductSuccess) = onMoreProducts(event)
    internal fun forwardTahAdd(event: ProductDetailsState.CreateTahCartIdSuccess) = onTahCartIdCreated(event)
    internal fun forwardTahCartResult(event: ProductDetailsState.AddToTahCartSuccess) = onAddToTahCartSuccess(event)
    internal fun forwardNewCartId(event: ProductDetailsState.CreateCartIdSuccess) = onCartIdCreated(event)
    internal fun forwardWishlistResult(event: ProductDetailsState.AddToWishlistSuccess) = onAddToWishlistSuccess(event)
    internal fun forwardWishlistUpdate(event: ProductDetailsState.RemoveWishlistItemSuccess) =
        onRemoveFromWishlistSuccess(event)
    internal fun forwardCartResult(event: ProductDetailsState.AddToCartSuccess) = onAddToCartSuccess(event)
    internal fun forwardTahLive(event: ProductDetailsState.TahLiveSuccess) = onTahLive(event)
    internal fun handleNotifyResult(model: NotifyModel?) = onNotifySuccess(model)
    internal fun forwardPincodeStore(model: StoreCardsAndPincodeFeatuesModel?) = onPincodeFeatures(model)
    internal fun forwardStoreCards(model: StoreCardsAndPincodeFeatuesModel?) = onPincodeDetails(model)
    internal fun forwardPincode(message: String?) = onHandshakeSuccess(message)
    /**
     * Empties the chosen engraving options. A product with mandatory engraving then shows the
     * engrave dialog again on Buy Now.
     */
    internal fun onClearCartSelection() = viewModel.getAttributeValues().clear()
    /**
     * True continues to the Try At Home cart; false only hides the loader.
     */
    internal fun forwardProceed(openTryAtHome: Boolean) = if (openTryAtHome) addToTryAtHomeCart() else hideLoader()
    /**
     * Clears both Buy Now flags and hides the loader, so the button accepts taps again.
     */
    internal fun forwardResetPending() {
        pincodeCheckPending = false
        ctaClickPending = false
        hideLoader()
    }

    /**
     * Opens the Try At Home cart with entry mode "PD ATC". The last argument passes the name
     * "isTryAtHomeCartFragment" to the helper.
     */
    private fun openTahCart() {
        val fragment: Fragment = TahCartFragment()
        val args = Bundle()
        args.putString("TahEnterMode", "PD ATC")
        fragment.arguments = args
        AppUtils.replaceFragmentWithTransition(
            activity,
            R.id.container,
            fragment,
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            0,
            0,
            "isTryAtHomeCartFragment"
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_new_product_details_layout
    }

    fun isBottomNavVisible(): Boolean {
        return false
    }

    override fun getAnalyticsScreen(): AnalyticsPage {
        return AnalyticsPage.ProductDetailpage
    }

    fun isTransparentToolbar(): Boolean {
        return false
    }

    override fun hasBackButton(): Boolean {
        return true
    }

    override fun isActionBarVisible(): Boolean {
        return true
    }

    // The toolbar's share (BaseFragment.onClick) sends the product's share text.
    override fun getShareText(): String? = viewModel.getShareText()

    /**
     * The title comes from the view model's product title, which may be null before the details
     * load.
     */
    override fun getTitle(): String? {
        return getToolbarTitleText()
    }

    private fun getToolbarTitleText(): String? {
        return viewModel.getProductTitle()
    }

    fun getStatusBarColorRes(): Int {
        return 0
    }

    fun getToolbarColorRes(): Int {
        return 0
    }

    fun getTitleColorRes(): Int {
        return 0
    }

    fun getToolbarSubtitle(): String? {
        return null
    }

    fun getPageTitle(): String {
        return ""
    }

    fun isSearchVisible(): Boolean {
        return false
    }

    fun getScreenTag(): String {
        return "ProductDetailFragment"
    }

    // The first commit names the page by its screen tag; this base names the host's page by the page key.
    override fun getPageKey(): String = getScreenTag()

    override fun getMenuResId(): Int {
        return R.menu.my
    }

    /**
     * Clears the pending flag for any reply. The cart opens, sliding up with a confirmation toast,
     * only when the status object is present.
     */
    private fun onAddToCartSuccess(addToCartSuccess: ProductDetailsState.AddToCartSuccess) {
        ctaClickPending = false
        val statusModel: CartInfoModel? = addToCartSuccess.data
        if (statusModel?.status != null) {
            val intentCart = Intent(activity, ShoppingCartActivity::class.java)
            intentCart.putExtra("cartEntrySource", "CL")
            activity?.startActivity(intentCart)
            activity?.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
            AppUtils.showShortToast(
                activity?.getString(R.string.product_added),
                activity
            )
        }
    }

    /**
     * A blank or missing cart id stops here. Otherwise the token is stored before addToCart, so
     * the add-to-cart request uses the new cart.
     */
    private fun onCartIdCreated(createCartIdSuccess: ProductDetailsState.CreateCartIdSuccess) {
        val newCartIdModel: NewCartIdModel? = createCartIdSuccess.data
        if (isNotBlank(newCartIdModel?.cartId)) {
            viewModel.updateCartToken(createCartIdSuccess.data?.cartId.nullToEmpty())
            addToCart()
        }
    }

    /**
     * A null status is ignored. Code true opens the Try At Home cart; false shows the server
     * message, or an empty toast text when the message is null.
     */
    private fun onAddToTahCartSuccess(addToTahCartSuccess: ProductDetailsState.AddToTahCartSuccess) {
        val statusModel: TahCartModel? = addToTahCartSuccess.data
        if (statusModel?.status != null) {
            if (statusModel.status?.code == true) {
                openTahCart()
            } else {
                showFragmentToast(statusModel.status?.message.nullToEmpty())
                ignoreTrackingEvent(
                    "Alex_WriteReview--->",
                    "Add To TAH Cart Failure : ${statusModel.status?.message}"
                )
            }
        }
    }

    /**
     * Same fallback as onCollectionClick: an empty or null filter map becomes type = "jewellery".
     * Reached from the product-info and filter rows through onProductInfo and onFilterClicked.
     */
    fun onCategoryClick(
        selectedFilters: HashMap<String, String>?,
        screenTitle: String?,
        selectedAttributeValues: ArrayList<Int>?,
    ) {
        viewModel.trackViewMoreCategoryAlt(screenTitle)
        val bundle = Bundle()
        val filterData =
            HashMap<String, Any>()
        if (selectedFilters == null || selectedFilters.isEmpty()) {
            filterData["type"] = "jewellery"
        } else {
            filterData.putAll(
                selectedFilters
            )
        }
        bundle.putString("screen_title", screenTitle)
        bundle.putSerializable("options", filterData)
        bundle.putBoolean("isFromDeepLink", false)
        Log.d("check", "filterKeys==$selectedAttributeValues")
        openListingFragment(
            requireActivity().supportFragmentManager,
            R.id.container, "jewellery", filterData,
            selectedAttributeValues, "", "all"
        )
    }

    /**
     * On a true status code, it stores the session id as the Try At Home cart id, fetches the
     * pincode features again and marks tryAtHomePending. The next features reply then decides
     * whether the item goes into that cart.
     */
    private fun onTahCartIdCreated(tahCartIdSuccess: ProductDetailsState.CreateTahCartIdSuccess) {
        val tahCartModel: TahCartModel? = tahCartIdSuccess.data
        if (tahCartModel?.status != null) {
            if (tahCartModel.status?.code == true) {
                viewModel.setTahCartId(
                    tahCartModel.sessionId
                )
                viewModel.fetchStoreCardsAndPincodeFeatures(viewModel.pincode)
                tryAtHomePending = true
            }
        }
    }

    private fun onSimilarItems(similarItemSuccess: ProductDetailsState.SimilarItemSuccess) {

        // Both conditions must hold. The view model merges the similar products into its list and
        // returns it, and the adapter is told which position changed.
        if (productAdapter != null && viewModel.getSimilarItemsPosition() != viewModel.getInvalidPosition()) {

            productAdapter?.updateListAndNotifyChanged(
                viewModel.updateSimilarProducts(similarItemSuccess.data),
                viewModel.getSimilarItemsPosition()
            )
        }
    }

    //region opening BottomSheet For Similar Items Of Product
    fun onSimilarItemsClick() {
        // A null model or product list counts as 0 items and shows a toast instead of the sheet.
        // filterNotNull drops null product entries before the sheet gets them.
        val similarItemModel: SimilarItemModel? = viewModel.getSimilarItemModel()
        val similarItemsCount = similarItemModel?.products?.size ?: 0
        if (similarItemsCount > 0) {
            viewModel.trackCtaClick("SimilarItems")
            val similarItemsBottomSheet = SimilarItemsBottomSheet()
            similarItemsBottomSheet.setData(
                viewModel.getSimilarItemModel()?.products?.filterNotNull()?.toMutableList(),
                this
            )
            activity?.let { similarItemsBottomSheet.show(it.supportFragmentManager, SimilarItemsBottomSheet::class.java.simpleName) }
        } else {
            showFragmentToast("No SimilarItems found.!")
        }
    }
    //endregion

    private fun onMoreProducts(moreProductSuccess: ProductDetailsState.MoreProductSuccess) {
        // Needs the adapter, the reply data, its product list and a valid row position. If any is
        // missing, the reply changes nothing.
        if (productAdapter != null && moreProductSuccess.data != null &&
            viewModel.getMoreProductPos() != viewModel.getInvalidPosition()
        ) {
            if (moreProductSuccess.data?.products != null) {
                productAdapter?.updateListAndNotifyChanged(
                    viewModel.insertMoreProducts(moreProductSuccess.data),
                    viewModel.getMoreProductPos()
                )
            }
        }
    }

    /**
     * Handles forwardStoreCards. While Buy Now waits, a valid delivery row with delivery details
     * toasts any message and resumes Buy Now; without details the wait continues. Otherwise it
     * schedules another refresh, updates the delivery row, refreshes the customize text and
     * redraws the top widget.
     */
    private fun onPincodeDetails(pincodeDetailModel: StoreCardsAndPincodeFeatuesModel?) {
        if (productAdapter != null && pincodeDetailModel != null) {
            if (pincodeCheckPending == true) {
                if (viewModel.getDeliveryPosition() != viewModel.getInvalidPosition() &&
                    pincodeDetailModel.deliveryDetailsString != null
                ) {
                    if (isNotBlank(pincodeDetailModel.deliveryDetailsString?.deliveryMessage)) {
                        pincodeDetailModel.deliveryDetailsString?.deliveryMessage
                            ?.let { showFragmentToast(it) }
                    }
                    pincodeCheckPending = false
                    onBuyNowClick(false)
                }

            } else {
                // Each non-pending reply schedules another refresh five minutes later. That
                // refresh calls fetchPincodeDetails(false), which never continues Buy Now.
                schedulePincodeRefresh()
                if (viewModel.getDeliveryPosition() != viewModel.getInvalidPosition() &&
                    pincodeDetailModel.deliveryDetailsString != null
                ) {
                    productAdapter?.updateListAndNotifyChanged(
                        viewModel.updateDeliveryDetails(pincodeDetailModel.deliveryDetailsString),
                        viewModel.getDeliveryPosition()
                    )
                }
                viewModel.updateCustomizeText()
                updateTopWidget(viewModel.getTopWidgetModel())
            }
        }
    }

    /**
     * Same pending logic as onPincodeDetails, but the delivery row goes through
     * insertDeliveryDetails. The store-card row is updated as well, and the CTA bar is rebuilt
     * because eligibility may have changed. The Try At Home check below runs after either branch.
     */
    private fun onStoreCardsAndPincodeFeatures(pincodeDetailModel: ProductDetailsState.StoreCardAndPincodeFeatureSuccess) {
        if (productAdapter != null && pincodeDetailModel.data != null) {
            if (pincodeCheckPending == true) {
                if (viewModel.getDeliveryPosition() != viewModel.getInvalidPosition()) {
                    if (pincodeDetailModel.data?.deliveryDetailsString != null) {
                        val message: String? =
                            pincodeDetailModel.data?.deliveryDetailsString?.deliveryMessage
                        if (isNotBlank(message)) {
                            pincodeDetailModel.data?.deliveryDetailsString?.deliveryMessage
                                ?.let { showFragmentToast(it) }
                        }
                        pincodeCheckPending = false
                        onBuyNowClick(false)
                    }
                }

            } else {
                schedulePincodeRefresh()
                if (viewModel.getDeliveryPosition() != viewModel.getInvalidPosition()) {
                    if (pincodeDetailModel.data?.deliveryDetailsString != null) {
                        productAdapter?.updateListAndNotifyChanged(
                            viewModel.insertDeliveryDetails(
                                pincodeDetailModel.data?.deliveryDetailsString
                            ), viewModel.getDeliveryPosition()
                        )
                    }
                }
                if (viewModel.getStoreCardsPosition() != viewModel.getInvalidPosition()) {
                    if (pincodeDetailModel.data?.storeCards != null) {
                        productAdapter?.updateListAndNotifyChanged(
                            viewModel.updateStoreCard(
                                pincodeDetailModel.data?.storeCards
                            ), viewModel.getStoreCardsPosition()
                        )
                    }
                }
                viewModel.updateCustomizeText()
                updateTopWidget(viewModel.getTopWidgetModel())
                setupCtaButtons()
            }
            // For example, a valid delivery row with eligible == true adds to the Try At Home cart
            // and returns. eligible false or null, missing details or an invalid row all give the
            // "not available" toast.
            if (tryAtHomePending == true) {
                tryAtHomePending = false
                var tahServiceable = false
                if (viewModel.getDeliveryPosition() != viewModel.getInvalidPosition()) {
                    if (pincodeDetailModel.data?.deliveryDetailsString != null) {
                        tahServiceable = pincodeDetailModel.data?.deliveryDetailsString?.eligible == true
                        if (tahServiceable) {
                            addToTryAtHomeCart()
                            return
                        }
                    }
                }
                showFragmentToast("Product is not Available at your Location!")
            }

        }


    }

    /**
     * Handles forwardPincodeStore with the same pending logic. Its row update goes through
     * updateDeliveryDetails2, it also updates store cards, and it scrolls when the page was opened
     * with a deep scroll position.
     */
    private fun onPincodeFeatures(pincodeDetailModel: StoreCardsAndPincodeFeatuesModel?) {
        if (productAdapter != null && pincodeDetailModel != null) {
            if (pincodeCheckPending == true) {
                if (viewModel.getDeliveryPosition() != viewModel.getInvalidPosition() &&
                    pincodeDetailModel.deliveryDetailsString != null
                ) {
                    if (isNotBlank(pincodeDetailModel.deliveryDetailsString?.deliveryMessage)) {
                        pincodeDetailModel.deliveryDetailsString?.deliveryMessage
                            ?.let { showFragmentToast(it) }
                    }
                    pincodeCheckPending = false
                    onBuyNowClick(false)
                }

            } else {
                schedulePincodeRefresh()

                if (viewModel.getDeliveryPosition() != viewModel.getInvalidPosition() &&
                    pincodeDetailModel.deliveryDetailsString != null
                ) {
                    productAdapter?.updateListAndNotifyChanged(
                        viewModel.updateDeliveryDetails2(pincodeDetailModel.deliveryDetailsString),
                        viewModel.getDeliveryPosition()
                    )
                }
                if (viewModel.getStoreCardsPosition() != viewModel.getInvalidPosition() &&
                    pincodeDetailModel.storeCards != null
                ) {
                    productAdapter?.updateListAndNotifyChanged(
                        viewModel.updateStoreCard(pincodeDetailModel.storeCards),
                        viewModel.getStoreCardsPosition()
                    )
                }
                // For example, scrollToPos 600 scrolls to 800, while 300 leaves the page where it
                // is.
                if (scrollToPos > 400) {
                    mBinding.nestedScrollView.smoothScrollTo(0, scrollToPos + 200)
                }
            }
        }
    }

    /**
     * The message is not used. Only a waiting Buy Now is resumed, skipping the pincode step.
     */
    private fun onHandshakeSuccess(value: String?) {
        if (pincodeCheckPending == true) {
            pincodeCheckPending = false
            onBuyNowClick(false)
        }
    }

    fun onCallClick() {
        viewModel.trackCtaClick("Call")
        AppUtils.callCustomerCare(activity)
    }

    fun onDialClick(source: String?, phoneNumber: String?) {
        viewModel.trackCtaClick(source)
        AppUtils.dialNumber(activity, phoneNumber)
    }

    fun onHelpClick() {
        viewModel.trackCtaClick("Help")
        AppUtils.openHelpLink(activity)
    }

    /**
     * Opens the product page for the given sku with no animations; the position is not used.
     * Reached from a similar item's tap through onQuantityChanged.
     */
    fun onReviewProductClick(productSku: String?, position: Int) {
        viewModel.trackCtaClick("Review")
        openProductReviews(productSku)
    }

    private fun openProductReviews(productSku: String?) {
        val bundle = Bundle()
        bundle.putString("productSku", productSku)
        val fragment: Fragment = BaseProductDetailFragment()
        fragment.arguments = bundle
        AppUtils.replaceFragmentWithTransition(
            activity,
            R.id.container,
            fragment,
            0,
            0,
            0,
            0,
            null
        )
    }

    fun onCustomizeClick() {
        // The time is recorded before the null check, so it is tracked even when no sheet opens.
        viewModel.trackCustomisationPopupTime(getCurrentGmtTime())
        val model: PDCustomizeDataModel? = viewModel.getCustomizeData()
        if (model != null) {
            val customiseBottomSheet = CustomiseBottomSheet()
            customiseBottomSheet.setModel(
                PdCustomizeBottomsheetModel(
                    model.customizeSettingModel,
                    model.allCombinationModel,
                    model.customConfigData,
                    model.metalPurity,
                    model.isRtsProduct
                )
            )
            // The sheet reports back through onAddToCart for each refreshed selection and through
            // onBuyNow for the confirmed variant.
            customiseBottomSheet.setListener(this)
            activity?.let { customiseBottomSheet.show(it.supportFragmentManager, CustomiseBottomSheet::class.java.simpleName) }
        }
    }

    fun onOfferLinkClick(title: String?, type: String?) {
        // Only the "gold-exchange" type opens a page. Any other type does nothing.
        if (type == "gold-exchange") {
            val fragment = GoldExchangeLandingFragment()
            AppUtils.replaceFragmentWithTransition(
                activity,
                R.id.container,
                fragment,
                0,
                0,
                0,
                0,
                null
            )
        }
    }

    private fun onBuyNowCtaClick() {
        // The same double-tap guard as the linearLayout2 listener. With a pincode, Buy Now goes
        // through the pincode check first.
        if (ctaClickPending == false) {
            ctaClickPending = true
            if (viewModel.hasDeliveryPincode()) {
                onBuyNowClick(true)
            } else {
                onBuyNowClick(false)
            }
        }
    }

    /**
     * Method to load Product Details Success Data
     */
    private fun onProductDetails(pdDetailsModelSuccess: ProductDetailsState.ProductDetailsSuccess) {
        // A new adapter replaces any earlier one on each success. onVariantSelected clears the old
        // one first.
        productAdapter = ProductDetailsAdapter(pdDetailsModelSuccess.data, this)
        mBinding.recyclerView2.adapter = productAdapter
        Log.d("jordan", "scroll")
        // Fires on every scroll of the outer view. While the quick CTA bar (constraintLayout3) is
        // visible, the overview holder's slider is refreshed at the stored video position.
        mBinding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            // Pause the slider video once the quick CTA bar is shown
            if (mBinding.constraintLayout3.visibility == View.VISIBLE) {
                val holder: RecyclerView.ViewHolder? =
                    mBinding.recyclerView2.findViewHolderForAdapterPosition(viewModel.getImageSliderPosition())
                if (holder != null && holder is ProductOverviewViewHolder) {
                    holder.refreshSlider(viewModel.getVideoPosition())
                }
            }
        })

        setupCtaButtons()
        // The 500 ms delay gives the new rows time to lay out before the page scrolls into them.
        // The loader hides only after that scroll; an empty list hides it at once.
        if (scrollToPos > 0) {
            if ((pdDetailsModelSuccess.data?.size ?: 0) > 0) {
                Handler().postDelayed({
                    mBinding.nestedScrollView.smoothScrollTo(0, scrollToPos)
                    hideLoader()
                }, 500L)
                return
            }
        }
        hideLoader()
    }

    /**
     * Only the "en_IN" locale shows the Try At Home button (linearLayout7) and the live button
     * (linearLayout8). With a pincode, eligibility decides them. For example, eligible false with
     * live enabled hides Try At Home, shows the live button with cardView2, and hides cardView1
     * and the banner. Without a pincode, both buttons and cardView1 show. Every other locale hides
     * both.
     */
    private fun setupCtaButtons() {
        if (viewModel.currentLocale() == "en_IN") {
            if (viewModel.hasDeliveryPincode()) {
                if (viewModel.getEligible() == true) {
                    mBinding.linearLayout7.visibility = View.VISIBLE
                } else {
                    mBinding.linearLayout7.visibility = View.GONE
                }

                if (viewModel.isTahLiveEnabled() == true) {
                    mBinding.linearLayout8.visibility = View.VISIBLE
                    if (viewModel.getEligible() == false) {
                        mBinding.cardView2.visibility = View.VISIBLE
                        mBinding.cardView1.visibility = View.GONE
                        mBinding.frameLayout1.visibility = View.GONE
                    } else {
                        mBinding.cardView2.visibility = View.GONE
                        mBinding.cardView1.visibility = View.VISIBLE

                        // The banner is shown once per app session
                        if (AppPreferences.getInstance()?.isTahLiveBannerEnabled() == true) {
                            // Casts the application context to MainApplication; the application
                            // class must be MainApplication.
                            if (!(activity?.applicationContext as MainApplication).sessionState.isTahLiveBannerShown()) {
                                (activity?.applicationContext as MainApplication).sessionState.setTahLiveBannerShown(true)
                                viewModel.setTahLiveBannerVisible(true)
                                mBinding.frameLayout1.visibility = View.VISIBLE
                            }
                        }
                    }
                } else {
                    mBinding.linearLayout8.visibility = View.GONE
                }
            } else {
                mBinding.linearLayout7.visibility = View.VISIBLE
                mBinding.linearLayout8.visibility = View.VISIBLE
                mBinding.cardView2.visibility = View.GONE
                mBinding.cardView1.visibility = View.VISIBLE
                if (AppPreferences.getInstance()?.isTahLiveBannerEnabled() == true) {
                    if (!(activity?.applicationContext as MainApplication).sessionState.isTahLiveBannerShown()) {
                        (activity?.applicationContext as MainApplication).sessionState.setTahLiveBannerShown(true)
                        viewModel.setTahLiveBannerVisible(true)
                        mBinding.frameLayout1.visibility = View.VISIBLE
                    }
                }
            }
        } else {
            mBinding.linearLayout7.visibility = View.GONE
            mBinding.linearLayout8.visibility = View.GONE
        }
        // The offer strip shows only with non-blank offer text.
        if (isNotBlank(viewModel.offerText)) {
            mBinding.textView13.visibility = View.VISIBLE
            mBinding.textView13.text = viewModel.offerText
        } else {
            mBinding.textView13.visibility = View.GONE
        }

        // Listeners are set again on each call. setOnClickListener replaces the previous listener,
        // so repeated calls do not stack handlers.
        mBinding.linearLayout8.setOnClickListener { requestTahLive() }

        mBinding.linearLayout9.setOnClickListener { requestTahLive() }

        mBinding.linearLayout7.setOnClickListener { onTryAtHomeClick() }

        mBinding.linearLayout2.setOnClickListener {
            if (ctaClickPending == false) {
                ctaClickPending = true
                if (viewModel.hasDeliveryPincode()) {
                    onBuyNowClick(true)
                } else {
                    onBuyNowClick(false)
                }
            }
        }

        mBinding.linearLayout2.setOnClickListener {
            if (ctaClickPending == false) {
                ctaClickPending = true
                if (viewModel.hasDeliveryPincode()) {
                    onBuyNowClick(true)
                } else {
                    onBuyNowClick(false)
                }
            }
        }

        // Closing the banner clears the view model flag and hides it. The session flag stays set,
        // so the banner does not come back this session.
        mBinding.imageView5.setOnClickListener {
            viewModel.setTahLiveBannerVisible(false)
            mBinding.frameLayout1.visibility = View.GONE
        }
    }

    /**
     * Same steps as onTryAtHomeDetailsClick, but tracked as "CTAButton".
     */
    private fun onTryAtHomeClick() {
        viewModel.trackTahCtaType("CTAButton")
        if (viewModel.hasDeliveryPincode()) {
            if (viewModel.hasTah()) {
                addToTryAtHomeCart()
            } else {
                createTahCartId()
            }
        } else {
            val pincodeBottomSheet = PincodeBottomSheet()
            pincodeBottomSheet.setOnSelectionListener(this)
            pincodeBottomSheet.setBottomSheetModel(
                PincodeBottomSheetModel("Try At Home", "", true)
            )
            pincodeBottomSheet.editMode = true
            activity?.let { pincodeBottomSheet.show(it.supportFragmentManager, PincodeBottomSheet::class.java.simpleName) }
        }
    }

    private fun hideLoader() {
        mBinding.relativeLayout4.visibility = View.GONE
    }

    /**
     * On every scroll of the outer view, it reports the Y position to the host and shows the quick
     * CTA bar once scrollY reaches row 1's top minus 80 dp. For example, at 3x density 80 dp is
     * 240 px, so a row top of 1200 px gives a threshold of 960 px. While row 1 has no view holder
     * its top counts as 0, the threshold is negative, and the bar stays visible.
     */
    private fun addScrollListener() {
        val listener = object : ViewTreeObserver.OnScrollChangedListener {
            override fun onScrollChanged() {
                val scrollX = mBinding.nestedScrollView.scrollX
                val scrollY = mBinding.nestedScrollView.scrollY
                ignoreTrackingEvent(
                    "Alex_ProductDetails--->",
                    "scrollY of Widget : ${mBinding.recyclerView2.findViewHolderForAdapterPosition(1)?.itemView?.top ?: 0}"
                )
                ignoreTrackingEvent("Alex_ProductDetails--->", "scrollY of Scroll : $scrollY")
                dispatchScroll(scrollY)

                val cutletsLocation = IntArray(2)
                // If reading cardView1's position throws a NullPointerException, the callback
                // returns before the bar is toggled.
                try {
                    mBinding.cardView1.getLocationOnScreen(cutletsLocation)
                } catch (npe: NullPointerException) {
                    return
                }

                if (scrollY >= ((mBinding.recyclerView2.findViewHolderForAdapterPosition(1)?.itemView?.top
                        ?: 0) - convertDpToPx(context, 80.0F))
                ) {
                    mBinding.constraintLayout3.visibility = View.VISIBLE
                } else {
                    mBinding.constraintLayout3.visibility = View.GONE
                }
            }
        }
        scrollChangedListener = listener
        // Registered on the scroll view's tree observer. onDestroyView removes it again through
        // the decor view's observer.
        mBinding.nestedScrollView.viewTreeObserver.addOnScrollChangedListener(listener)
    }

    /**
     * Passed straight to the view model. The nullable values go through unchanged.
     */
    fun setHandshakeFlags(isNeedHandshakeAnonymous: Boolean?, isNeedPincode: Boolean?) {
        viewModel.setNeedHandshake(isNeedHandshakeAnonymous)
        viewModel.setNeedPincode(isNeedPincode)
    }

    private fun dispatchScroll(scrollY: Int) {
        scrollListener?.onScrollPositionChanged(scrollY)
    }

    /**
     * Add icon hidden and remove icon shown when the product is wishlisted, and the reverse
     * otherwise. A null icon is skipped.
     */
    fun updateWishlistIcons() {
        if (viewModel.isWishlisted()) {
            wishlistAddIcon?.visibility = View.GONE
            wishlistRemoveIcon?.visibility = View.VISIBLE
        } else {
            wishlistAddIcon?.visibility = View.VISIBLE
            wishlistRemoveIcon?.visibility = View.GONE
        }
    }

    fun onRemoveFromWishlistClick(
        iconWishlistAdd: AppCompatImageView,
        iconWishlistRemove: AppCompatImageView,
        position: Int,
        itemId: Int
    ) {
        // The icons are kept so that onRemoveFromWishlistSuccess can flip them when the reply
        // arrives.
        viewModel.trackWishlistToggle(false)
        wishlistAddIcon = iconWishlistAdd
        wishlistRemoveIcon = iconWishlistRemove

        viewModel.deleteWishlistItem()
    }

    /**
     * Reached through onSliderImagesLoaded each time the overview row binds. The icons are stored
     * for later updates and set from the current wishlist state.
     */
    fun onWishlistIconsBound(iconWishlistAdd: AppCompatImageView, iconWishlistRemove: AppCompatImageView) {
        wishlistAddIcon = iconWishlistAdd
        wishlistRemoveIcon = iconWishlistRemove
        if (viewModel.isWishlisted()) {
            iconWishlistAdd.visibility = View.GONE
            iconWishlistRemove.visibility = View.VISIBLE
        } else {
            iconWishlistAdd.visibility = View.VISIBLE
            iconWishlistRemove.visibility = View.GONE
        }
    }

    fun onAddToWishlistClick(
        iconWishlistAdd: AppCompatImageView,
        iconWishlistRemove: AppCompatImageView,
        position: Int,
        itemId: Int
    ) {
        viewModel.trackWishlistToggle(true)
        // The request starts before the icons are stored. onAddToWishlistSuccess flips them once
        // the reply reports code true.
        viewModel.addToWishlist()
        wishlistAddIcon = iconWishlistAdd
        wishlistRemoveIcon = iconWishlistRemove
    }

    fun onVideoPlayed() {
        viewModel.trackTimeStamp(getCurrentGmtTime())
    }

    fun onAllReviewsClick() {
        viewModel.trackCtaClick("AllReviews")
    }

    override fun onReviewWritten(content: WriteReviewsContent?) {
        writeReview(content)
    }

    override fun onQuestionClick(position: Int, groupPosition: Int, question: FaqQuestion) {
    }

    fun onEngraveCleared() {
        viewModel.getAttributeValues().clear()
    }

    /**
     * Opens the size guide with the product sku, gender and size code, which go into the "type"
     * argument. Reached from the customise row through onOfferSelected.
     */
    fun onSizeGuideClick(gender: String?, sizeCode: String?) {
        viewModel.trackCtaClick("SizeGuide")
        val fragment: Fragment = SizeGuideFragment2()
        val bundle = Bundle()
        bundle.putString("sku", viewModel.getProductSku())
        bundle.putString("gender", gender)
        bundle.putString("type", sizeCode)
        fragment.arguments = bundle

        AppUtils.addFragmentWithName(
            activity,
            R.id.container,
            fragment,
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            0,
            0,
            "sizeGuideFragment",
            true
        )
    }

    fun onEngraveSelected(
        sku: String?,
        productName: String?,
        attributes: HashMap<String, String>?,
        category: String?,
        price: String?,
        metal: String?,
        filters: HashMap<String, String>?,
        imageUrl: String?,
        tags: ArrayList<String>?,
        source: String?,
        isVariant: Boolean?,
    ) {
        // Only records the selection; the page is not reloaded. Reached from the customise sheet
        // through onAddToCart.
        viewModel.trackProductDetails(
            sku,
            productName,
            attributes,
            category,
            price,
            metal,
            filters,
            imageUrl,
            tags,
            source,
            isVariant
        )

    }

    fun onVariantSelected(
        sku: String?,
        urlKey: String?,
        productName: String?,
        attributes: HashMap<String, String>?,
        category: String?,
        price: String?,
        metal: String?,
        filters: HashMap<String, String>?,
        imageUrl: String?,
        tags: ArrayList<String>?,
        source: String?,
        isVariant: Boolean?,
    ) {
        // Switches the page to another variant. It records the choice, sets the new sku and URL
        // key (a null key becomes ""), drops the adapter and clears the list, resets the view
        // model, and requests everything again.
        viewModel.trackProductDetailsWithPrice(
            sku,
            urlKey,
            productName,
            attributes,
            category,
            price,
            metal,
            filters,
            imageUrl,
            tags,
            source,
            isVariant
        )
        viewModel.setProductSku(sku)
        viewModel.setProductUrlKey(urlKey ?: "")
        // With the adapter null, the row handlers ignore replies until the new
        // ProductDetailsSuccess builds a fresh adapter.
        productAdapter = null
        mBinding.recyclerView2.adapter = null

        // reset is called before any of the new requests are made.
        viewModel.reset()
        viewModel.getProductDetailsInfo()
        // Pincode features are fetched only when a delivery pincode exists; otherwise the delivery
        // rows wait for one.
        if (viewModel.hasDeliveryPincode()) {
            viewModel.fetchStoreCardsAndPincodeFeatures(viewModel.pincode)
        }
        viewModel.getSimilarItemDetails()
        viewModel.getMoreProducts()

    }

    fun getAnalyticsProperties(): HashMap<String, String?> {
        val currencySpecifiedUrl = HashMap<String, String?>()
        currencySpecifiedUrl["CurrentPage"] = "ProductDetailPage"
        // The currency key comes from a string resource and is mapped to a null value.
        currencySpecifiedUrl[resources.getString(R.string.segment_sitewide_currency_string)] = null
        return currencySpecifiedUrl
    }

    override fun onPause() {
        super.onPause()
        Log.d("jordan", "ON PAUSE")
        // Pauses the slider through refreshSlider at the stored video position, the same call the
        // scroll callback makes. onResume later restores the indicator.
        val holder: RecyclerView.ViewHolder? =
            mBinding.recyclerView2.findViewHolderForAdapterPosition(viewModel.getImageSliderPosition())
        if (holder != null && holder is ProductOverviewViewHolder) {
            holder.refreshSlider(viewModel.getVideoPosition())
        }

    }

    fun trackProductExit() {
        viewModel.trackPdpTimeStamp(getCurrentGmtTime())
    }

    /**
     * Stores the new handshake flags and resumes Buy Now, skipping the pincode check. The flags
     * are set back to true on the next onResume.
     */
    fun retryBuyNowAfterHandshake(needHandshake: Boolean?, needPincode: Boolean?) {
        viewModel.setNeedHandshake(needHandshake)
        viewModel.setNeedPincode(needPincode)
        resetHandshakeOnResume = true
        onBuyNowClick(false)
    }

    fun onEmailSupportClick() {
        AppUtils.sendEmail(activity, viewModel.getSupportEmail())
    }

    // Refreshes the pincode details after five minutes
    private fun schedulePincodeRefresh() {
        Handler().postDelayed(
            {
                fetchPincodeDetails(false)
            },
            300000L
        )
    }

    /**
     * Each item is changed only when this menu has it. Share gets a visible action view that
     * routes to onToolbarShareClick, search is hidden, and wishlist and cart are shown.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        if (menu.findItem(R.id.action_share) != null) {
            val v: View? = menu.findItem(R.id.action_share).actionView
            v?.setOnClickListener { onToolbarShareClick() }
            menu.findItem(R.id.action_share).isVisible = true
        }
        if (menu.findItem(R.id.action_search) != null)
            menu.findItem(R.id.action_search).isVisible = false
        if (menu.findItem(R.id.action_wishlist) != null) {
            menu.findItem(R.id.action_wishlist).isVisible = true
        }
        if (menu.findItem(R.id.menu_item_dual_cart) != null) {
            menu.findItem(R.id.menu_item_dual_cart).setVisible(true)
        }
        super.onPrepareOptionsMenu(menu)
    }

    private fun fetchPincodeFeatures() {
        if (viewModel.hasDeliveryPincode()) {
            viewModel.fetchStoreCardsAndPincodeFeatures(viewModel.pincode)
        }
    }

    /**
     * "HH" is a 24-hour field. For example, 13:05:09 GMT
     * formats as 13:05:09.
     */
    private fun getCurrentGmtTime(): String {
        val cal: Calendar = Calendar.getInstance()
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // Fixed to GMT, so the stamp does not depend on the device time zone.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"))
        return sdf.format(cal.getTime())
    }

    /**
     * Hides the loader and keyboard, then, for a non-null model, toasts the message and stores
     * baseSku followed by the user id in the notified table. updateNotifyMeState checks that table
     * on later visits. The notify row is then removed from the list when its position is valid.
     */
    fun onNotifySuccess(model: NotifyModel?) {
        hideLoader()
        hideKeyboard(activity)
        if (model != null) {
            val message = model.message
            if (message != null) {
                showFragmentToast(message)
            }
            localCacheDb?.insertNotifiedProduct("${model.baseSku}${UserPreferences.getInstance()?.userId}")
            if (productAdapter != null && viewModel.getNotifyPosition() != viewModel.getInvalidPosition()) {
                productAdapter?.updateListAndNotifyRemoved(viewModel.removeNotifyMe(), viewModel.getNotifyPosition())
            }
        }
    }

    private fun onTahLive(tahLiveSuccess: ProductDetailsState.TahLiveSuccess) {
        val tahLiveModel: TahLiveModel? = tahLiveSuccess.data
        if (tahLiveModel?.status != null) {
            val status: StatusModel? = tahLiveModel.status
            // Only a true status code records that the live popup was shown and when, then opens
            // the dialog.
            if (status != null && status.code) {
                viewModel.setTahLiveShown("Yes")
                viewModel.setTahLiveTime(getCurrentGmtTime())
                val popupInfo: TahLivePopupInfo? = tahLiveModel.tahLivePopupInfo
                activity?.supportFragmentManager?.let {
                    TahLiveDialogFragment.show(
                        it,
                        viewModel.getProductSku(),
                        viewModel.getProductName(),
                        AppUtils.getCurrency(activity),
                        viewModel.getFinalPrice()?.let { if (it.equals("NA")) 0.0 else it.toDouble() },
                        popupInfo?.productBasedDialog, null,
                        TahLiveDlgViewModel.SOURCE_PDP,
                        false
                    )
                }
            }
        }
    }

    fun onShareClick(source: String?, shareLink: String?) {
        // Sends the share event first, then opens the link.
        viewModel.sendShareEvent()
        AppUtils.openShareLink(
            activity,
            shareLink
        )
    }

    fun trackShare() {
        viewModel.trackTimeStamp(getCurrentGmtTime())
    }

    fun onCheckDeliveryClick() {
        viewModel.trackCtaClick("CheckPincode")
        val title = viewModel.getDeliveryTitle()
        if (title != null) {
            showPincodeBottomSheet(title)
        }
    }

    fun onCheckPincodeClick() {
        viewModel.trackCtaClick("CheckPincode")
        val title = viewModel.getDeliveryTitle()
        if (title != null) {
            showPincodeBottomSheet(title)
        }
    }

    /**
     * Opens the pincode sheet in its default mode. The saved pincode returns through
     * onItemRemoved.
     */
    private fun showPincodeBottomSheet(title: String) {
        val pincodeBottomSheet = PincodeBottomSheet()
        pincodeBottomSheet.setOnSelectionListener(this)
        pincodeBottomSheet.setBottomSheetModel(PincodeBottomSheetModel(title, "", true))
        activity?.let { pincodeBottomSheet.show(it.supportFragmentManager, PincodeBottomSheet::class.java.simpleName) }
    }

    fun onWhatsAppClick(
        source: String?,
        sku: String?,
        isShare: Boolean?,
        title: String?,
        message: String?
    ) {
        // isShare true is tracked as a share; false or null is tracked as a chat. Both open a chat
        // with the configured number.
        if (isShare == true) {
            viewModel.trackCtaClick("WhatsAppShare")
        } else {
            viewModel.trackCtaClick("WhatsAppChat")
        }
        val whatsAppNumber = AppPreferences.getInstance()?.whatsAppNumber()
        // With no configured number, nothing opens. A null message is replaced by a fixed
        // greeting.
        if (whatsAppNumber != null) {
            activity?.let {
                it.openWhatsAppChat(whatsAppNumber, message ?: "Hi Gemhouse")
            }
        }
    }

    override fun onSliderImageClick(position: Int, itemType: String, model: PdpImageSliderModel?) {
        // Images record the position and open the zoom view. Videos only record the position.
        if (itemType == "image") {
            viewModel.trackPosition(position)
            openImageZoom(position, model)
        } else if (itemType == "video") {
            viewModel.trackPosition(position)
        }
    }

    fun onPriceBreakupClick(model: PDPriceBreakupBottomsheetModel?) {
        viewModel.trackCtaClick("PriceBreakup")
        // With a null model, only the CTA is recorded and no time is stored.
        if (model != null) {
            viewModel.setPriceBreakupTime(getCurrentGmtTime())
            val clPriceBottomSheet =
                PriceBreakupBottomSheet()
            clPriceBottomSheet.setData(
                model,
                this
            )
            activity?.let { clPriceBottomSheet.show(it.supportFragmentManager, PriceBreakupBottomSheet::class.java.simpleName) }
        }
    }

    fun scrollToReviews() {
        if (productAdapter != null && viewModel.getReviewsPosition() != viewModel.getInvalidPosition()) {
            // Scrolls in two steps. The list moves to the row, then the outer scroll view puts the
            // row's top 30 dp below the visible top. The "!!" requires the row's view holder to
            // exist at that moment.
            mBinding.recyclerView2.smoothScrollToPosition(viewModel.getReviewsPosition())
            val scrollView = mBinding.nestedScrollView
            val holder: RecyclerView.ViewHolder? =
                mBinding.recyclerView2.findViewHolderForAdapterPosition(viewModel.getReviewsPosition())
            scrollView.smoothScrollTo(
                0,
                holder?.itemView?.top!! - AppUtils.dpToPx(activity, 30.0F)
            )
        }
    }

    /** Back to the top of the engraving section, as the engrave dialog's "No" asks. */
    fun scrollToSectionTop() {
        val position = viewModel.engravingWidgetIndex
        if (productAdapter == null || position == viewModel.getInvalidPosition()) return
        // Returns quietly when the row has no view holder. The shared scroll helpers use "!!"
        // there instead.
        val holder = mBinding.recyclerView2.findViewHolderForAdapterPosition(position) ?: return
        mBinding.nestedScrollView.smoothScrollTo(0, holder.itemView.top - AppUtils.dpToPx(activity, 30.0F))
    }

    /** Loads the product again, as BaseProductDetailFragment asks before sharing. */
    fun onRefreshData() = fetchProductDetails()

    fun onViewDetailsClick() {
        // The host is told to reset before the jump to the specifications.
        scrollListener?.onListReset()
        scrollToSpecifications()
    }

    fun scrollToSpecifications() {
        if (productAdapter != null && viewModel.getSpecificationsPosition() != viewModel.getInvalidPosition()) {
            mBinding.recyclerView2.smoothScrollToPosition(viewModel.getSpecificationsPosition())
            val scrollView = mBinding.nestedScrollView
            val holder: RecyclerView.ViewHolder? =
                mBinding.recyclerView2.findViewHolderForAdapterPosition(viewModel.getSpecificationsPosition())
            scrollView.smoothScrollTo(
                0,
                holder?.itemView?.top!! - AppUtils.dpToPx(activity, 30.0F)
            )
        }
    }

    fun onPriceBreakupLinkClick() {
        viewModel.trackCtaClick("PriceBreakupLink")
        scrollToPriceBreakup()
    }

    fun scrollToPriceBreakup() {
        if (productAdapter != null && viewModel.getPriceBreakupPosition() != viewModel.getInvalidPosition()) {
            mBinding.recyclerView2.smoothScrollToPosition(viewModel.getPriceBreakupPosition())
            val scrollView = mBinding.nestedScrollView
            val holder: RecyclerView.ViewHolder? =
                mBinding.recyclerView2.findViewHolderForAdapterPosition(viewModel.getPriceBreakupPosition())
            // Uses an 80 dp offset instead of the 30 dp the other scroll helpers use.
            scrollView.smoothScrollTo(
                0,
                holder?.itemView?.top!! - AppUtils.dpToPx(activity, 80.0F)
            )
        }
    }

    /**
     * Merges the counts, then the option values, then the details map into the cards data. On a
     * shared key the later map wins; for example, a "metal" key in both the counts and the details
     * keeps the details value. A null cards map takes nothing.
     */
    private fun mergeAnalyticsProperties() {
        val intProperties = viewModel.getAttributeCounts()
        if (intProperties != null) {
            viewModel.getCardsData()?.putAll(intProperties)
        }
        val listProperties = viewModel.getOptionValues()
        if (listProperties != null) {
            viewModel.getCardsData()?.putAll(listProperties)
        }
        val extraProperties = viewModel.getDetailsMap()
        if (extraProperties != null) {
            viewModel.getCardsData()?.putAll(extraProperties)
        }
    }

    private fun onRemoveFromWishlistSuccess(pdEvent: ProductDetailsState.RemoveWishlistItemSuccess) {
        // Only success == true changes anything. It marks the product as not wishlisted, flips the
        // icons, refreshes the toolbar count, and after 500 ms scrolls to the top and hides the
        // loader.
        if (pdEvent.data?.success == true) {
            viewModel.markRemovedFromWishlist()
            if (wishlistAddIcon != null && wishlistRemoveIcon != null) {
                wishlistRemoveIcon?.visibility = View.GONE
                wishlistAddIcon?.visibility = View.VISIBLE
            }
            (activity as? CLBaseToolbarActivity)?.refreshWishlistCount()
            Handler().postDelayed({
                mBinding.nestedScrollView.smoothScrollTo(0, 0)
                hideLoader()
            }, 500L)
        }
    }

    private fun onAddToWishlistSuccess(wishlistSuccess: ProductDetailsState.AddToWishlistSuccess) {
        // Only code true changes anything. It marks the product wishlisted, flips the icons,
        // refreshes the toolbar count, and after 500 ms scrolls to the top and hides the loader.
        if (wishlistSuccess.data != null && wishlistSuccess.data?.code == true) {
            viewModel.markWishlisted()
            if (wishlistAddIcon != null && wishlistRemoveIcon != null) {
                wishlistAddIcon?.visibility = View.GONE
                wishlistRemoveIcon?.visibility = View.VISIBLE
            }
            (activity as? CLBaseToolbarActivity)?.refreshWishlistCount()
            Handler().postDelayed({
                mBinding.nestedScrollView.smoothScrollTo(0, 0)
                hideLoader()
            }, 500L)
        }
    }

    private fun updateTopWidget(model: ProductDetailsTopWidgetModel?) {
        if (isNotBlank(viewModel.getProductName())) {
            (activity as? CLBaseToolbarActivity)?.setToolbarTitle(viewModel.getProductName())
        }
        if (isNotBlank(model?.imgUrl)) {
            mBinding.imageView10.visibility = View.VISIBLE
            loadImage(mBinding.imageView10, model?.imgUrl, true)
        } else {
            mBinding.imageView10.visibility = View.GONE
        }
        // The estimated delivery date wins over the shipping date. For example, a blank delivery
        // date with shipping date "X" shows "Ships By" followed by X, and both blank hide the date
        // text.
        if (isNotBlank(model?.edd)) {
            mBinding.textView5.text = "Delivery By"
            mBinding.textView6.visibility = View.VISIBLE
            mBinding.textView6.text = model?.edd
        } else if (isNotBlank(model?.shippingDate)) {
            mBinding.textView5.text = "Ships By"
            mBinding.textView6.text = model?.shippingDate
            mBinding.textView6.visibility = View.VISIBLE
        } else {
            mBinding.textView6.visibility = View.GONE
        }
        // A missing strike-through price keeps the view visible with a single space, so it still
        // takes up its line. The strike flag is OR-ed onto the existing paint flags.
        if (isNotBlank(model?.strikeThroughPrice)) {
            mBinding.textView17.visibility = View.VISIBLE
            mBinding.textView17.paintFlags = mBinding.textView17.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            mBinding.textView17.text = model?.strikeThroughPrice
        } else {
            mBinding.textView17.visibility = View.VISIBLE
            mBinding.textView17.text = " "
        }
        if (isNotBlank(model?.price)) {
            mBinding.textView14.visibility = View.VISIBLE
            mBinding.textView14.text = model?.price
        } else {
            mBinding.textView14.visibility = View.GONE
        }
    }

    fun onSizeSelected(sku: String?) {
        viewModel.trackCtaClick("Size")
    }

    /**
     * Opens the store list with the data already held and tahOnly false. The passed store items
     * are not used.
     */
    fun onStoreCardClick(storeItems: ArrayList<StoreCardItemModel>) {
        viewModel.trackStoreSearchCtaClick()
        val bottomFragment = PdStoreListFragment()
        bottomFragment.setStoreListData(
            viewModel.getStoreCardsAndPincodeFeatures(),
            viewModel.getProductTitle(),
            viewModel.getCardsData(),
            viewModel.getTopWidgetModel().imgUrl,
            viewModel.getDisplaySku(),
            viewModel.getSelectedSku(),
            false
        )

        AppUtils.replaceFragmentWithTransition(
            activity,
            R.id.container,
            bottomFragment,
            R.anim.slide_in_up,
            R.anim.slide_out_up,
            0,
            0,
            null
        )
    }

    /**
     * Identifies the analytics user and saves the phone for the app-rating prompt before
     * submitting. The network check happens only in submitNotifyMe.
     */
    fun onNotifyMeSubmitted(email: String, phone: String) {
        viewModel.trackNotificationContact(email, phone)
        AppUtils.identifyAnalyticsUser(activity, phone)
        AppUtils.saveAppRatingMobile(activity, phone)
        submitNotifyMe(email, phone)
    }

    override fun trackVideoTime(videoDuration: Long, watchedTime: Long) = onDurationTracked(videoDuration, watchedTime)

    override fun shareStoreInfo(
        storeId: String?, phone: String?, isTrackClick: Boolean?, storeWhatsappNumber: String?,
        text: String?
    ) {
        (storeWhatsappNumber ?: phone)?.let { activity?.openWhatsAppChat(it, text.orEmpty()) }
    }

    override fun onAminityClicked(storeName: String?, pageType: String?) {}

    override fun onViewStoreDetailsClicked(storeName: String?) = onStoreDetailsClick()

    override fun onDirectionsClicked(storeName: String?, mapUrl: String?) {
        // Opens the map URL through an ACTION_VIEW intent. An empty or null URL does nothing.
        if (!mapUrl.isNullOrEmpty()) startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(mapUrl)))
    }

    /**
     * The store name is passed on as the tracking source for the dial.
     */
    override fun onCallClicked(storeName: String?, phone: String?) = onDialClick(storeName, phone)

    override fun onWhatsappClicked(storeName: String?, whatsapp: String?, whatsappText: String?) {
        whatsapp?.let { activity?.openWhatsAppChat(it, whatsappText.orEmpty()) }
    }

    override fun onViewStoreDesignsClicked(storeName: String?, locationId: String?, params: HashMap<String, Any?>?) {
        // Drops entries with null values, because onStoreAvailabilityClick takes HashMap<String,
        // Any>. Null params give null filters, so the "available_in_store" entry is not added.
        val filters = params?.let { HashMap<String, Any>().apply { it.forEach { (k, v) -> if (v != null) put(k, v) } } }
        onStoreAvailabilityClick(storeName, locationId, filters)
    }

    // The overview row's wishlist icons (add, remove): the add icon's tap, the remove icon's tap, and their binding.
    override fun onSliderStart(ivSliderPrevious: AppCompatImageView, ivSliderNext: AppCompatImageView, position: Int, totalItems: Int) =
        onAddToWishlistClick(ivSliderPrevious, ivSliderNext, position, totalItems)

    override fun onSliderScroll(ivSliderPrevious: AppCompatImageView, ivSliderNext: AppCompatImageView, position: Int, totalItems: Int) =
        onRemoveFromWishlistClick(ivSliderPrevious, ivSliderNext, position, totalItems)

    override fun onSliderReset() {}

    override fun onSliderPause() {}

    override fun onSliderShown() {}

    override fun onSliderImagesLoaded(ivSliderPrevious: AppCompatImageView, ivSliderNext: AppCompatImageView) =
        onWishlistIconsBound(ivSliderPrevious, ivSliderNext)

    override fun onSliderTimeUpdate(currentTime: Long, totalTime: Long) {}

    override fun onCardApplied(storeId: String?) {}

    override fun onStoreCardAction(label: String?, action: String?, isAction: Boolean?, targetKey: String?, targetId: String?) {}

    /**
     * A store-card tap opens the store list, or the pincode sheet when no pincode is saved yet.
     */
    override fun onStoreCardClick(label: String?, targetKey: String?) = openStoreList()

    override fun onStoreCardEvent(eventType: String?, label: String?, extraData: HashMap<String, Any>?) {}

    override fun onStoreCardError(errorType: String?, message: String?, targetKey: String?) {}

    override fun onStoreCardHidden() {}

    override fun onStoreCardLoad(targetKey: String?, targetId: String?) {}

    override fun onStoreCardShown() {}

    override fun onStoreCardUpdate(label: String?, updateKey: String?) {}

    override fun onStoreCardsLoaded(storeCardItemModel: ArrayList<StoreCardItemModel>?) {}

    // The customise row's taps (its title, details and footer) open the customise sheet.
    override fun onOfferClose() = onCustomizeClick()

    override fun onOfferOpen() {}

    // The customise row's size guide, with the row's gender and product type.
    override fun onOfferSelected(code: String?, applyKey: String?) = onSizeGuideClick(code, applyKey)

    // The engraving row reopened for editing.
    override fun onReviewDismissed() = onEngraveCleared()

    override fun onReviewSelected(reviewIndex: String?) {}

    override fun onReviewShown() {}

    // The engraving row's submit: its options, the text engraved and the font.
    override fun onReviewSubmit(rating: HashMap<String, String>?, email: String?, reviewText: String?) =
        onEngraveApplied(rating ?: hashMapOf(), email, reviewText)

    override fun onReviewToggle(isReviewUnAvailable: Boolean?, animate: Boolean?) {}

    override fun onReviewSubmitted(title: String?, description: String?) {}

    // The delivery row's change-pincode.
    override fun onBrowse() = onCheckPincodeClick()

    // The delivery row's view-all.
    override fun onLoadMore() = onCheckDeliveryClick()

    // The contact-us row's entries: chat, call and WhatsApp.
    override fun onClose() = onChatClick()

    override fun onOpen() = onCallClick()

    /**
     * Routed through onWhatsAppClick as a chat, not a share, with no title or message, so the
     * fixed greeting is used.
     */
    override fun onSelect() = onWhatsAppClick("ContactUs", viewModel.getDisplaySku(), false, null, null)

    // A similar item's tap, with its sku and place.
    override fun onQuantityChanged(skuId: String?, quantity: Int) = onReviewProductClick(skuId, quantity)

    // The notify-me row's submit, with the e-mail and the phone.
    override fun onTextAction(type: String?, deeplink: String?) = onNotifyMeSubmitted(type.orEmpty(), deeplink.orEmpty())

    override fun onPriceBreakupShown(priceBreakupBottomsheetModel: PDPriceBreakupBottomsheetModel?) =
        onPriceBreakupClick(priceBreakupBottomsheetModel)

    /**
     * Product-info links and filter links both open the jewellery listing through onCategoryClick.
     */
    override fun onProductInfo(params: HashMap<String, String>?, title: String?, filters: ArrayList<Int>?) =
        onCategoryClick(params, title, filters)

    override fun onFilterClicked(params: HashMap<String, String>?, title: String?, filters: ArrayList<Int>?) =
        onCategoryClick(params, title, filters)

    // The pincode sheet opened in view-all-stores mode returns here once the pincode is saved.
    override fun onItemClicked(id: String?) = openStoreList()

    // The pincode sheet opened in Try At Home mode returns here once the pincode is saved.
    override fun onItemChecked(id: String?, isChecked: Boolean) {
        // The id and checked state are not used. It makes the same choice as
        // onTryAtHomePincodeSubmitted, without saving a pincode here.
        if (viewModel.hasTah()) addToTryAtHomeCart() else createTahCartId()
    }

    // The plain pincode sheet (showPincodeBottomSheet) returns here once the pincode is saved.
    override fun onItemRemoved(id: String?) = onPincodeSubmitted(id)

    // The customise sheet's refreshed selection (after each option's answer).
    override fun onAddToCart(
        productId: String?, sku: String?, selectedOptions: HashMap<String, String>?, size: String?, metal: String?,
        price: String?, trackingData: HashMap<String, String>?, source: String?, tags: ArrayList<String>?,
        pincode: String?, isCustomized: Boolean?
    ) = onEngraveSelected(productId, sku, selectedOptions, size, metal, price, trackingData, source, tags, pincode, isCustomized)

    // The customise sheet's confirm: the chosen variant's sku and size load the page.
    override fun onBuyNow(
        productId: String?, sku: String?, quantity: String?, selectedOptions: HashMap<String, String>?, size: String?,
        metal: String?, price: String?, trackingData: HashMap<String, String>?, source: String?,
        tags: ArrayList<String>?, pincode: String?, isCustomized: Boolean?
    ) = onVariantSelected(productId, sku, quantity, selectedOptions, size, metal, price, trackingData, source, tags, pincode, isCustomized)

    override fun onDismiss() {}

    /**
     * Implemented by the host passed to setScrollListener. onScrollPositionChanged gets each
     * scroll Y from the view-tree listener, and onListReset is called before the jump to the
     * specifications.
     */
    interface ProductScrollListener {
        fun onScrollPositionChanged(scrollY: Int)
        fun onListReset()
    }
}
