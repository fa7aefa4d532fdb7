/*
 * Routes taps on "More" page options to the screen or outside app each option names, and builds
 * the policy and FAQ pager dialogs. handleMoreOption is the entry point for options. It matches
 * the item's actionPage string and calls a private helper, which either swaps a fragment into
 * R.id.container, adds a fragment, or starts an Intent through a chooser. The track-order and
 * my-account helpers check login first: when the status reads zero they show the login fragment,
 * with arguments naming the page it was opened for. Both dialog builders follow one flow: inflate
 * a layout, attach an adapter, pick a tab widget by screen density and tab count, then size the
 * window from the activity's visible frame and show it.
 */
package com.symelix.android.mvvm.morepage

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.TabLayoutPagerBinder
import com.symelix.android.activity.MainActivity
import com.symelix.android.adapter.PolicyPagerAdapter
import com.symelix.android.analytics.AnalyticsEvent
import com.symelix.android.analytics.AnalyticsTracker
import com.symelix.android.analytics.TrackingEvent
import com.symelix.android.custom_components.pagerSlidingTabStrip.PagerSlidingTabStrip
import com.symelix.android.mvvm.barcodescanner.view.ScannerFragment
import com.symelix.android.mvvm.loginFeature.model.apimodel.NavigationSource
import com.symelix.android.mvvm.morepage.model.TabMoreOptionItem
import com.symelix.android.mvvm.morepage.view.adapter.PolicyFaqPagerAdapter
import com.symelix.android.mvvm.myAccount.view.fragments.MyAccountFragment
import com.symelix.android.mvvm.myAccount.view.fragments.MyOrdersContainerFragment
import com.symelix.android.mvvm.notification.view.NotificationListFragment
import com.symelix.android.mvvm.productscanner.view.ProductScannerFragment
import com.symelix.android.mvvm.productscanner.view.VideoListingFragment
import com.symelix.android.mvvm.util.addFragment
import com.symelix.android.mvvm.util.helpers.FreshchatHelper
import com.google.android.material.tabs.TabLayout

object MorePageHelper {

    /**
     * A null item does nothing. actionPage is matched exactly, case included, and any value not
     * listed (null too) falls through the when with no effect. pageName and the item's title are
     * passed only to the feedback, share, rate, chat, WhatsApp and email helpers.
     */
    @JvmStatic
    fun handleMoreOption(
        activity: FragmentActivity,
        item: TabMoreOptionItem?,
        pageName: String?
    ) {
        if (item == null) return
        // For example, actionPage "share" with actionUrl set to some link opens the share chooser
        // with that link as its text. Here "call" goes straight to AppUtils.callCustomerCare
        // without the liveness check the other helpers make.
        when (item.actionPage) {
            "feedback" -> {
                sendFeedback(activity, pageName, item.title);
            }
            "barcode_scan" -> openBarcodeScanner(activity)
            "product_scan" -> openProductScanner(activity)
            "share" -> {
                shareApp(activity, item.actionUrl, pageName, item.title)
            }
            "symelix_moments" -> openMoments(activity)
            "rate" -> {
                openRateApp(activity, pageName, item.title)
            }
            "notifications" -> openNotifications(activity)
            "my_account" -> openMyAccount(activity)
            "track_order" -> showTrackOrderFragment(
                activity,
                item.title
            )
            "call" -> {
                AppUtils.callCustomerCare(activity);
            }
            "chat" -> {
                startChat(activity, pageName, item.title)
            }
            "whatsapp" -> {
                openWhatsApp(activity, pageName, item.title);
            }
            "email" -> {
                sendEmail(activity, pageName, item.title)
            }
        }
    }

    /**
     * Precondition on the logged-out path: the activity must be a MainActivity, or the cast throws
     * ClassCastException. The bundle tells the login fragment it came from TrackOrder and names
     * "myOrdersFragment" as its target page.
     */
    private fun showTrackOrderFragment(activity: FragmentActivity, title: String?) {
        if (!AppUtils.isActivityAlive(activity)) return
        if (AppUtils.isLoginStatusZero()) {
            val mainActivity = activity as MainActivity
            val fragment = mainActivity.getLoginFragment()
            val bundle = Bundle()
            bundle.putSerializable("source", NavigationSource.TrackOrder)
            bundle.putString("targetPage", "myOrdersFragment")
            // The safe call skips setting arguments when getLoginFragment returns null.
            fragment?.arguments = bundle
            AppUtils.replaceFragmentNoBack(
                mainActivity,
                R.id.container,
                fragment,
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                0,
                0,
                null
            );
        } else {
            // On the logged-in path the orders container is shown with R.animator resources for
            // all four enter, exit and pop slots, under the tag "MyOrderFragment".
            AppUtils.replaceFragmentWithTransition(
                activity, R.id.container,
                MyOrdersContainerFragment(), R.animator.slide_in_right, R.animator.slide_out_left,
                R.animator.slide_in_left, R.animator.slide_out_right, "MyOrderFragment"
            );
        }
    }

    /**
     * Sets only enter and exit animations, with zeros for the pop slots and a null tag;
     * openMoments does the same for the video listing.
     */
    private fun openProductScanner(activity: FragmentActivity) {
        AppUtils.replaceFragmentWithTransition(activity, R.id.container,
            ProductScannerFragment(), R.anim.slide_in_right, R.anim.slide_out_left, 0, 0, null
        );
    }

    private fun openMoments(activity: FragmentActivity) {
        AppUtils.replaceFragmentWithTransition(activity, R.id.container,
            VideoListingFragment(), R.anim.slide_in_right, R.anim.slide_out_left, 0, 0, null
        );
    }

    /**
     * Checks that the activity is alive before handing it to FreshchatHelper.
     */
    private fun startChat(activity: FragmentActivity, source: String?, title: String?) {
        if (!AppUtils.isActivityAlive(activity)) return
        FreshchatHelper.openSupport(activity);
    }

    /**
     * Logs the click with fixed source labels whatever pageName was, then opens the help link; no
     * liveness check is made here.
     */
    private fun openWhatsApp(activity: FragmentActivity, source: String?, title: String?) {
        AnalyticsTracker.trackCustomEventWithSourceFromCode(
            activity,
            AnalyticsEvent.WHATSAPP_CLICK,
            null,
            "SW_More",
            "You Page"
        );
        AppUtils.openHelpLink(activity);
    }

    /**
     * Unlike the other fragment helpers, this adds the notification list through the addFragment
     * extension rather than replacing the container.
     */
    private fun openNotifications(activity: FragmentActivity) {
        val fragment = NotificationListFragment();
        activity.addFragment(fragment, true);
    }

    /**
     * Uses the same four R.animator transitions as the orders screen, under the tag
     * "ScannerActivity".
     */
    private fun openBarcodeScanner(activity: FragmentActivity) {
        AppUtils.replaceFragmentWithTransition(activity, R.id.container, ScannerFragment(),
            R.animator.slide_in_right, R.animator.slide_out_left, R.animator.slide_in_left,
            R.animator.slide_out_right, "ScannerActivity");
    }


    /**
     * Follows the track-order pattern, with the same MainActivity cast precondition. The
     * logged-out bundle also carries "OpenRegister" and names MyAccountFragment as the target
     * page. Each branch logs its own event, MORE_LOGIN or MORE_MY_ACCOUNT, so analytics can tell
     * the two paths apart.
     */
    private fun openMyAccount(activity: FragmentActivity) {
        if (!AppUtils.isActivityAlive(activity)) return
        if (AppUtils.isLoginStatusZero()) {
            val mainActivity = activity as MainActivity
            val fragment = mainActivity.getLoginFragment()
            val bundle = Bundle()
            bundle.putString("OpenRegister", "OpenSign")
            bundle.putSerializable("source", NavigationSource.More)
            bundle.putString("targetPage", "MyAccountFragment")
            fragment?.arguments = bundle
            AppUtils.replaceFragmentNoBack(mainActivity, R.id.container, fragment,
                0, 0, 0, 0, null);
            AnalyticsTracker.trackEventWithProperties(
                mainActivity,
                TrackingEvent(AnalyticsEvent.MORE_LOGIN, null),
                "SW",
                "You Page"
            );
        } else {
            AppUtils.replaceFragmentWithTransition(
                activity, R.id.container, MyAccountFragment(),
                R.anim.slide_in_right, R.anim.slide_out_left, 0, 0, null
            );
            AnalyticsTracker.trackEventWithProperties(activity, TrackingEvent(AnalyticsEvent.MORE_MY_ACCOUNT,
                null), "SW", "You Page");
        }
    }

    /**
     * Builds an ACTION_SEND intent with the recipient in an EXTRA_EMAIL array and a fixed subject,
     * and lets the user pick the app through a chooser titled "Send Mail".
     */
    private fun sendEmail(activity: Activity, source: String?, title: String?) {
        if (!AppUtils.isActivityAlive(activity)) return
        val emailIntent = Intent(Intent.ACTION_SEND);
        emailIntent.type = "plain/text";
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("app-feedback@store.example"));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Email");
        activity.startActivity(Intent.createChooser(emailIntent, "Send Mail"));
    }

    /**
     * ACTION_SENDTO with a mailto: URI limits the choice to apps that handle mailto links. The
     * subject goes through Uri.encode, so "Android Feedback" becomes "Android%20Feedback" in the
     * query.
     */
    private fun sendFeedback(activity: Activity, source: String?, title: String?) {
        if (!AppUtils.isActivityAlive(activity)) return
        val addressTo = "app-feedback@store.example";
        val subject: String = "Android Feedback";
        val mailto =
            "mailto:$addressTo?&subject=" + Uri.encode(subject);
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.data = Uri.parse(mailto)
        activity.startActivity(Intent.createChooser(emailIntent, "Send Feedback"))
    }

    /**
     * Puts actionUrl into EXTRA_TEXT unchanged, null included, beside a fixed subject. There is no
     * liveness check before starting the chooser.
     */
    private fun shareApp(activity: Activity, url: String?, source: String?, title: String?) {
        val emailIntent = Intent(Intent.ACTION_SEND);
        emailIntent.type = "text/plain";
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Store App");
        emailIntent.putExtra(Intent.EXTRA_TEXT, url);
        activity.startActivity(Intent.createChooser(emailIntent, "Share Using"));
    }

    private fun openRateApp(activity: Activity, source: String?, title: String?) {
        val goToMarket: Intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=" + activity.applicationContext.packageName)
        );
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        );
        // The web fallback intent is built without the flags set on the market intent.
        try {
            activity.startActivity(goToMarket);
        } catch (e: ActivityNotFoundException) {
            // No market app installed: fall back to the web store page
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "https://play.google.com/store/apps/details?id=" +
                                activity.applicationContext.packageName
                    )
                )
            );
        }
    }

    /**
     * Both dismiss helpers only close the dialog; the view argument is the clicked close button.
     */
    private fun dismissFaqDialog(dialog: Dialog, view: View) {
        dialog.dismiss();
    }

    private fun dismissPolicyDialog(dialog: Dialog, view: View) {
        dialog.dismiss();
    }

    /**
     * The caller passes in a Dialog that has not been shown yet. requestWindowFeature runs before
     * setContentView, because Android rejects window features once content is set.
     */
    @JvmStatic
    fun showPolicyDialog(activity: FragmentActivity, item: TabMoreOptionItem?, dialog: Dialog) {
        if (!AppUtils.isActivityAlive(activity)) return
        if (item == null) return
        val mAdapter = PolicyPagerAdapter(activity, item)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = activity.layoutInflater.inflate(R.layout.dialog_more_page_policy, null)
        // Density is the dp-to-pixel scale, so 2 or more means roughly 2 pixels per dp or denser.
        val floatDp: Float = activity.resources.displayMetrics.density;
        val viewPager = view.findViewById<ViewPager>(R.id.tnc_pager)!!
        view.findViewById<View>(R.id.btn_close)!!
            .setOnClickListener { dismissPolicyDialog(dialog, it) }
        viewPager.adapter = mAdapter
        // dialogTabs is used only on dense screens or tablets; otherwise it is null and the strip
        // is forced. Examples: density 1.5 on a phone gives the strip even with 4 tabs; density 3
        // with 3 tabs gives the TabLayout; density 3 with 2 tabs gives the strip.
        var tabs = if (floatDp >= 2 || AppUtils.isTablet(activity)) item.dialogTabs else null
        if (tabs != null && tabs.size > 2) {
            view.findViewById<View>(R.id.pager_title)!!.visibility = View.GONE
            val tabLayout = view.findViewById<TabLayout>(R.id.tabs)!!
            tabLayout.visibility = View.VISIBLE
            tabLayout.setupWithViewPager(viewPager)
            val t = TabLayoutPagerBinder(tabLayout, viewPager)
            t.setScrollEnabled(true);
        } else {
            // This branch styles the sliding strip. It gives each tab view already inside the
            // strip's first child a weight of 1, so the tabs share the width evenly.
            val tabs = view.findViewById<PagerSlidingTabStrip>(R.id.pager_title)!!
            tabs.setDividerColor(0)
            tabs.setShouldExpand(true)
            tabs.setTextColor(Color.parseColor("#434343"))
            tabs.setTextSize(AppUtils.dpToPx(activity, 16.0F))
            // The cast assumes the strip's first child is a LinearLayout whose children are all
            // TextViews.
            val tabsStrip = tabs.getChildAt(0) as LinearLayout
            for (i in 0 until tabsStrip.childCount) {
                val tabView = tabsStrip.getChildAt(i) as TextView
                tabView.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1f
                )
            }
            tabs.setViewPager(viewPager)
        }
        viewPager.currentItem = 0
        // Sizes the dialog from the activity's visible display frame, which leaves out system
        // bars. At density 3, a 1080x2200 px frame loses 150 px and 300 px, which gives a 930x1900
        // px dialog.
        val r = Rect()
        val window = activity.window
        window.decorView.getWindowVisibleDisplayFrame(r)
        // Both the back button and a tap outside the dialog cancel it.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setContentView(view)
        val dialogWindow = dialog.window
        dialogWindow?.setLayout(r.width() - AppUtils.dpToPx(activity, 50f), r.height() - AppUtils.dpToPx(activity, 100f))
        dialog.show()
    }

    fun showPolicyFaqDialog(
        activity: Activity,
        item: TabMoreOptionItem?,
        dialog: Dialog
    ) {
        if (!AppUtils.isActivityAlive(activity)) return
        if (item == null) return
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = activity.layoutInflater.inflate(R.layout.fragment_policy_faq, null)
        val floatDp: Float = activity.resources.displayMetrics.density;
        val policyPager = view.findViewById<ViewPager>(R.id.policy_faq_pager)!!
        view.findViewById<View>(R.id.btn_close)!!.setOnClickListener { dismissFaqDialog(dialog, it) }
        val mAdapter = PolicyFaqPagerAdapter(item)
        policyPager.adapter = mAdapter
        var tabs = if (floatDp >= 2 || AppUtils.isTablet(activity)) item.pageContents else null
        if (tabs != null && tabs.size > 2) {
            view.findViewById<View>(R.id.pager_title)!!.visibility = View.GONE
            val tabLayout = view.findViewById<TabLayout>(R.id.tabs)!!
            tabLayout.visibility = View.VISIBLE
            tabLayout.setupWithViewPager(policyPager)
            val t = TabLayoutPagerBinder(tabLayout, policyPager)
            t.setScrollEnabled(true)
        } else {
            // Each branch here sets the visibility of both tab widgets, so exactly one of them is
            // left showing.
            view.findViewById<View>(R.id.tabs)!!.visibility = View.GONE
            val tabs = view.findViewById<PagerSlidingTabStrip>(R.id.pager_title)!!
            tabs.visibility = View.VISIBLE
            tabs.setDividerColor(0)
            tabs.setShouldExpand(true)
            val tabsStrip = tabs.getChildAt(0) as LinearLayout
            for (i in 0 until tabsStrip.childCount) {
                val tabView = tabsStrip.getChildAt(i) as TextView
                tabView.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1f
                )
            }
            tabs.setTextColor(Color.parseColor("#434343"))
            tabs.setTextSize(AppUtils.dpToPx(activity, 16f))
            tabs.setViewPager(policyPager)
        }
        // The dialog always opens on the first page, whatever page it was on when last closed.
        policyPager.currentItem = 0
        val r = Rect()
        val window = activity.window
        window.decorView.getWindowVisibleDisplayFrame(r)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setContentView(view)
        val dialogWindow = dialog.window
        dialogWindow?.setLayout(r.width() - AppUtils.dpToPx(activity, 50f), r.height() - AppUtils.dpToPx(activity, 100f))
        dialog.show()
    }
}
