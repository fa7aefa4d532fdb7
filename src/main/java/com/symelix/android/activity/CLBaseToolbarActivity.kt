package com.symelix.android.activity

import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.Interface.BackPressListener
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.models.MenuModel.MenuModel
import com.symelix.android.mvvm.filter.SideMenuParentFragment
import com.symelix.android.mvvm.home.models.response.homeCouponse.HomeCoupon
import com.symelix.android.mvvm.home.utils.listener.HomeViewListener
import com.symelix.android.mvvm.home.view.adapter.HomeCouponAdapter
import com.symelix.android.mvvm.myAccount.model.Order

/**
 * The toolbar part of the host: title, navigation icon, side menu drawer, search bar, home
 * header cards, the bottom tabs, the badge counts and the floating chat button. Every view is
 * optional, so a layout without it simply leaves that part out.
 */
open class CLBaseToolbarActivity : BaseActivity() {
    @JvmField
    protected var toolbar: Toolbar? = null
    @JvmField
    protected var toolbarTitle: TextView? = null
    @JvmField
    protected var drawerLayout: DrawerLayout? = null
    private var drawerCallback: BackPressListener? = null
    private var cartCount = 0
    private var tahCartCount = 0
    private var orders: List<*>? = null
    private var homeCoupon: Any? = null
    private var searchBarPage: Fragment? = null
    private var startedPage: Fragment? = null

    var menuModel: MenuModel? = null
        private set
    private var productSku: String? = null
    var masterSku: String? = null

    /** Also the current page name, which the back handling of the hosts reads. */
    var screenName: String? = null
        set(value) {
            field = value
            setCurrentPageName(value)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbar = findViewById(R.id.toolbar)
        toolbarTitle = findViewById(R.id.tv_title)
        drawerLayout = findViewById(R.id.drawer_layout)
        toolbar?.let {
            setSupportActionBar(it)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }
        setTabClick(R.id.text_tab_home, "HomePageFragment")
        setTabClick(R.id.text_tab_more, "TabMoreOptionsFragment")
        setTabClick(R.id.text_tab_notification, "NotificationFragment")
        setTabClick(R.id.text_tab_tah_home, "TAHLandingFragment")
        // A page in the container goes by its own page key, else its tag (else its class name), from its start, so a
        // page with no key (the product page) is not taken for the page under it, nor a keyed one for its tag's page.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                if (f.id != R.id.container) return
                startedPage = f
                nameByTag(f)
                searchBarPage?.let { showSearchBar(it) }
            }

            // A page under the top one (the home under the cart popup's design) resumes with the activity
            // and names itself again: the top page's name is put back.
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                val top = fm.findFragmentById(R.id.container)
                if (f.id == R.id.container && top != null && top !== f) nameByTag(top)
            }
        }, false)
        // A page added over the header's page (the cart popup's design) does not stop it, so its onStop
        // does not hide the header and its onResume asks for it again: the back stack hides it under
        // such a page and shows it again on back. Nor does that page under start or resume again on back,
        // so it is named here as its start would, and, once the pop is done, paused and resumed: its own
        // onResume and then its pages' within (the product page's details) set its toolbar, menu, bottom
        // bar and name as on its opening.
        supportFragmentManager.addOnBackStackChangedListener {
            searchBarPage?.let { showSearchBar(it) }
            val top = supportFragmentManager.findFragmentById(R.id.container)
            if (top != null && top !== startedPage) {
                startedPage = top
                nameByTag(top)
                window.decorView.post {
                    if (top.isResumed && !supportFragmentManager.isStateSaved) {
                        supportFragmentManager.beginTransaction().setMaxLifecycle(top, Lifecycle.State.STARTED).commitNow()
                        supportFragmentManager.beginTransaction().setMaxLifecycle(top, Lifecycle.State.RESUMED).commitNow()
                    }
                }
            }
        }
    }

    /** Names the current page by a container page's own key, else its tag, else its class name. */
    private fun nameByTag(page: Fragment) {
        setCurrentPageName(page.tag ?: page.javaClass.simpleName)
        (page as? BaseFragment)?.updateScreenName()
    }

    /** A bottom tab opens MainActivity on the route named by its landingPageType. */
    private fun setTabClick(tabId: Int, landingPageType: String) {
        findViewById<View>(tabId)?.setOnClickListener {
            val intent = mainActivityIntent(landingPageType)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }
    }

    /**
     * An intent for MainActivity on one of its routes. MainActivity is named, not referenced, so
     * the hosts do not wait on the many screens MainActivity imports.
     */
    fun mainActivityIntent(landingPageType: String): Intent =
        Intent().setClassName(this, MAIN_ACTIVITY).putExtra("landingPageType", landingPageType)

    private fun setVisible(id: Int, visible: Boolean) {
        findViewById<View>(id)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        setToolbarTitle(title?.toString())
    }

    fun setToolbarTitle(title: String?) {
        toolbarTitle?.text = title ?: ""
    }

    fun setToolbarTitleText(title: String?) = setToolbarTitle(title)

    fun getToolbarTitle(): String = toolbarTitle?.text?.toString() ?: ""

    fun showToolbar() = setToolbarVisibility(View.VISIBLE)

    fun hideToolbar() = setToolbarVisibility(View.GONE)

    fun setToolbarVisibility(visibility: Int) {
        toolbar?.visibility = visibility
    }

    /** The default toolbar shows the logo; the product toolbar shows the product title instead. */
    fun setDefaultToolbar(isDefault: Boolean) {
        setVisible(R.id.img_logo, isDefault)
        if (isDefault) setToolbarTitle(null)
        if (isDefault) resetToolbarIcon() else setBackArrow()
    }

    fun getProductSku(): String? = productSku

    fun setProductSku(sku: String?) {
        productSku = sku
    }

    fun setupProductToolbar() {
        showToolbar()
        setDefaultToolbar(false)
    }

    fun showBackNavigation() {
        showToolbar()
        setBackArrow()
    }

    fun setBackArrow() {
        toolbar?.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        toolbar?.setNavigationOnClickListener { onBackPressed() }
    }

    fun setCloseNavIcon() {
        toolbar?.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_clear_material)
        toolbar?.setNavigationOnClickListener { onBackPressed() }
    }

    fun clearNavigationIcon() {
        toolbar?.navigationIcon = null
    }

    /** With a side menu the icon opens it; otherwise it goes back. */
    fun resetToolbarIcon() {
        if (hasDrawer()) resetNavigationDrawer() else setBackArrow()
    }

    fun resetNavigationDrawer() {
        if (!hasDrawer()) return
        toolbar?.navigationIcon = DrawerArrowDrawable(this)
        toolbar?.setNavigationOnClickListener { openDrawer() }
    }

    /** The side menu is the pane R.id.navigation_drawer of R.id.drawer_layout, when the layout has them. */
    private fun hasDrawer() = drawerLayout != null && findViewById<View>(R.id.navigation_drawer) != null

    fun setDrawerEnabled(enabled: Boolean) {
        drawerLayout?.setDrawerLockMode(
            if (enabled) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED
        )
    }

    fun isDrawerOpen() = hasDrawer() && drawerLayout!!.isDrawerOpen(GravityCompat.START)

    /** The pane holds the side menu (SideMenuParentFragment), put there the first time it opens. */
    fun openDrawer() {
        if (!hasDrawer()) return
        if (supportFragmentManager.findFragmentById(R.id.navigation_drawer) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.navigation_drawer, SideMenuParentFragment(), "menuFragment").commitNow()
        }
        drawerLayout!!.openDrawer(GravityCompat.START)
    }

    /** Closing the side menu tells the screen's listener, as a back press. */
    fun closeDrawer() {
        if (!isDrawerOpen()) return
        drawerLayout!!.closeDrawer(GravityCompat.START)
        drawerCallback?.onBackPressed()
    }

    fun setDrawerCallback(listener: BackPressListener?) {
        drawerCallback = listener
    }

    /** Brings the drawer in line with the toolbar after a login or profile change. */
    fun syncNavDrawer() {
        closeDrawer()
        resetToolbarIcon()
    }

    fun refreshNavigation() {
        syncNavDrawer()
        refreshMenuFlags()
    }

    /** Keeps the menu the side menu shows and redraws it. */
    fun onMenuLoaded(menuModel: MenuModel?) {
        this.menuModel = menuModel
        refreshNavigation()
    }

    /** Redraws the toolbar menu, whose flags follow the current locale. */
    fun refreshMenuFlags() = invalidateOptionsMenu()

    /** The header (search bar, coupons, order status) shows for this page while it is the container's top page. */
    fun showSearchBar(fragment: Fragment?) {
        searchBarPage = fragment
        val top = supportFragmentManager.findFragmentById(R.id.container) === fragment
        setVisible(R.id.search_bar, top)
        setVisible(R.id.lyt_toolbar_cards, top)
    }

    fun hideSearchBar() = setVisible(R.id.search_bar, false)

    fun setCouponsVisible(visible: Boolean) = setVisible(R.id.lyt_coupons, visible && homeCoupon != null)

    /**
     * The home page's coupons (a HomeCoupon): its titles on a line, over its coupons listed across the strip by
     * HomeCouponAdapter (each coupon is its banner picture); it shows while there are some.
     */
    fun setHomeCoupons(fragment: Fragment?, homeCoupon: Any?) {
        this.homeCoupon = homeCoupon
        val strip = findViewById<FrameLayout>(R.id.lyt_coupons)
        if (strip != null && strip.childCount == 0) strip.addView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply {
                setTextColor(Color.DKGRAY)
                setPadding(AppUtils.dpToPx(context, 16f), AppUtils.dpToPx(context, 8f), AppUtils.dpToPx(context, 16f), 0)
            })
            addView(RecyclerView(context).apply {
                id = R.id.rv_home_coupons
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            })
        })
        val coupons = homeCoupon as? HomeCoupon
        ((strip?.getChildAt(0) as? LinearLayout)?.getChildAt(0) as? TextView)?.text =
            listOfNotNull(coupons?.couponMainTitle, coupons?.couponSubtitle, coupons?.couponTitle).filter { it.isNotBlank() }.joinToString(" · ")
        strip?.findViewById<RecyclerView>(R.id.rv_home_coupons)?.adapter = HomeCouponAdapter(fragment as? HomeViewListener, coupons)
        setCouponsVisible(true)
    }

    /** The orders whose status the home page shows (Order items): a line for each design, its name, status and delivery date when known. */
    fun showOrderStatus(fragment: Fragment?, orders: List<*>?) {
        this.orders = orders
        val card = findViewById<FrameLayout>(R.id.lyt_order_status)
        if (card != null && card.childCount == 0) card.addView(TextView(this).apply {
            setBackgroundColor(Color.WHITE)
            setTextColor(Color.DKGRAY)
            setPadding(AppUtils.dpToPx(context, 16f), AppUtils.dpToPx(context, 8f), AppUtils.dpToPx(context, 16f), AppUtils.dpToPx(context, 8f))
        })
        (card?.getChildAt(0) as? TextView)?.text = orders.orEmpty().filterIsInstance<Order>().flatMap { it.items.orEmpty() }.joinToString("\n") { item ->
            val quantity = item.quantities?.firstOrNull()
            listOfNotNull(item.productName, quantity?.latestStatus, quantity?.expectedDeliveryDate?.let { "Expected Delivery By $it" }).joinToString(" · ")
        }
        setOrderStatusVisible(true)
    }

    fun setOrderStatusVisible(visible: Boolean) =
        setVisible(R.id.lyt_order_status, visible && !orders.isNullOrEmpty())

    fun setUpdateCardVisible(visible: Boolean) = setVisible(R.id.app_update_lyt, visible)

    fun setHomeHeader(header: String?) {
        if (header != null) setToolbarTitle(header)
    }

    /** Starts the immediate in-app update when Play reports one. */
    fun checkAppUpdate() {
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                try {
                    appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, this, APP_UPDATE_REQUEST_CODE)
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun loadRewardsLogo(url: String?) {
        val logo = findViewById<ImageView>(R.id.img_logo) ?: return
        if (url.isNullOrEmpty()) logo.setImageResource(R.drawable.symelix_topbar_icon)
        else Glide.with(this).load(url).into(logo)
    }

    fun setBottomNavVisible(visible: Boolean) = setVisible(R.id.bottom_navigation, visible)

    fun selectHomeTab() = selectTab(R.id.text_tab_home)

    fun selectCategoriesTab() = selectTab(R.id.text_tab_more)

    private fun selectTab(selectedId: Int) {
        for (id in intArrayOf(R.id.text_tab_home, R.id.text_tab_more, R.id.text_tab_notification, R.id.text_tab_contact, R.id.text_tab_tah_home)) {
            findViewById<View>(id)?.isSelected = id == selectedId
        }
    }

    fun updateFabVisibility(visibleFAB: Boolean) = setVisible(R.id.whatsapp_fab, visibleFAB)

    /** The badge is in its item's action view (the cart's, the wishlist's), which each new menu of the toolbar makes again. */
    private fun setCount(id: Int, count: Int) {
        val menu = toolbar?.menu ?: return
        val badge = (0 until menu.size()).firstNotNullOfOrNull { menu.getItem(it).actionView?.findViewById<TextView>(id) } ?: return
        badge.text = count.toString()
        badge.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    fun setCartCount(count: Int) {
        cartCount = count
        setCount(R.id.tv_combined_cart_count, count + tahCartCount)
    }

    fun updateCartCount(count: Int) = setCartCount(count)

    fun setTahCartCount(count: Int) {
        tahCartCount = count
        setCount(R.id.tv_combined_cart_count, cartCount + count)
    }

    fun updateTahCartCount(count: Int) = setTahCartCount(count)

    private fun prefs(): SharedPreferences = getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE)

    fun refreshCount() {
        tahCartCount = prefs().getInt("tahCartCount", tahCartCount)
        setCartCount(prefs().getInt("cartItemCount", cartCount))
        updateWishlistCount()
    }

    fun updateWishlistCount() = setCount(R.id.tv_wishlist_count, prefs().getInt("wishlistCount", 0))

    fun refreshWishlistCount() = updateWishlistCount()

    /** Stores the chosen locale and redraws what follows it. */
    fun setLocale(locale: String?) {
        prefs().edit().putString("locale", locale).apply()
        refreshMenuFlags()
    }

    fun refreshAfterResume() {
        refreshCount()
        refreshNavigation()
    }

    companion object {
        const val APP_UPDATE_REQUEST_CODE = 530
        const val MAIN_ACTIVITY = "com.symelix.android.activity.MainActivity"
    }
}
