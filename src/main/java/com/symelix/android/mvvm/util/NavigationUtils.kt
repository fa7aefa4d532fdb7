/*
 * Bundles static entry points for Java callers under several object names. Each passes its
 * arguments unchanged to AppUtils or to top-level functions of this package. NavigationUtils and
 * ListingUtils open the listing page with the same nine arguments. The others cover the session
 * check, the pincode user property, the country code, the user property sync and view animations.
 * AnimationHelper is the only one with logic of its own: an expand animation driven by the view's
 * measured height.
 */
package com.symelix.android.mvvm.util

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.fragment.app.FragmentManager

/** The listing page, opened as AppUtils opens it. */
object NavigationUtils {
    @JvmStatic
    fun openListingFragment(
        fragmentManager: FragmentManager, frameId: Int, screenTitle: String?, appliedFiltersMap: HashMap<String, Any>?,
        listingBundleFilters: ArrayList<Int>?, searchResult: String, topBarData: String,
        inventoryLocationId: ArrayList<Int>?, isFromDeepLinking: Boolean
    ) = AppUtils.openListingFragment(fragmentManager, frameId, screenTitle, appliedFiltersMap, listingBundleFilters, searchResult, topBarData, inventoryLocationId, isFromDeepLinking)
}

object ListingUtils {
    @JvmStatic fun isNewListingEnabled() = AppUtils.isNewListingEnabled()

    @JvmStatic
    fun openListingFragment(
        fragmentManager: FragmentManager, frameId: Int, screenTitle: String?, appliedFiltersMap: HashMap<String, Any>?,
        listingBundleFilters: ArrayList<Int>?, searchResult: String, topBarData: String,
        inventoryLocationId: ArrayList<Int>?, isFromDeepLinking: Boolean
    ) = AppUtils.openListingFragment(fragmentManager, frameId, screenTitle, appliedFiltersMap, listingBundleFilters, searchResult, topBarData, inventoryLocationId, isFromDeepLinking)
}

/** Session and user properties. */
object SessionUtils {
    @JvmStatic fun hasValidSession() = AppUtils.hasValidSession()
}

object MvvmUtils {
    @JvmStatic fun ignoreTrackingEventAlt(tag: String?, message: String?) = AppUtils.ignoreTrackingEventAlt(tag, message)
    @JvmStatic fun hasText(value: String?) = AppUtils.hasText(value)
    @JvmStatic fun setPincodeAsUserProp(context: Context?, pincode: String?) = AppUtils.setPincodeAsUserProp(context, pincode)
}

object UserPropertyHelper {
    @JvmStatic fun setPincodeAsUserProp(context: Context?, pincode: String?) = AppUtils.setPincodeAsUserProp(context, pincode)
}

object UserPropertyUtils {
    @JvmStatic fun setPincodeAsUserProp(context: Context?, pincode: String?) = AppUtils.setPincodeAsUserProp(context, pincode)
}

object UserPreferences {
    @JvmStatic fun getStoredCountryCode() = AppUtils.getStoredCountryCode()
}

object UserTraitsSync {
    /** Pushes the cached user properties to the messaging client again. */
    @JvmStatic fun syncUserProperties() = com.symelix.android.mvvm.util.syncUserProperties()
}

object AnimationUtils2 {
    /**
     * Both calls name the package-level functions in full. An unqualified call would resolve to
     * the method of the same name in this object.
     */
    @JvmStatic fun pulseView(view: View?) = com.symelix.android.mvvm.util.pulseView(view)
    @JvmStatic fun growView(view: View) = com.symelix.android.mvvm.util.growView(view)
}

object AnimationHelper {
    /** Grows the view from no height to its measured height over the duration (ms). */
    @JvmStatic
    fun expand(view: View, duration: Int) {
        // Measures at the parent's exact width with an unspecified height, so measuredHeight is
        // the full height the content wants at that width. With no parent View the width is 0.
        view.measure(View.MeasureSpec.makeMeasureSpec((view.parent as? View)?.width ?: 0, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val targetHeight = view.measuredHeight
        // The height is set to 0 before the view turns visible, so the view starts collapsed.
        view.layoutParams.height = 0
        view.visibility = View.VISIBLE
        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                // The height follows the progress: a 200px target at 0.25 gives 50px. At the end
                // it becomes WRAP_CONTENT, so the view can still resize when its content changes
                // later.
                view.layoutParams.height = if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
                view.requestLayout()
            }

            // Reports that this animation changes the view's bounds.
            override fun willChangeBounds() = true
        }
        // duration is in milliseconds and becomes the Long that Animation takes.
        animation.duration = duration.toLong()
        view.startAnimation(animation)
    }
}
