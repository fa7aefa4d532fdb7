/*
 * Kotlin objects that use @JvmStatic to give Java callers static access to AppUtils and
 * AppConstants values under the names those callers use. They cover the screen width, the progress
 * dialog, fragment replacement and the analytics constants.
 */
package com.symelix.android.Utils

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment

/** The screen width in pixels that layouts scale their design sizes to. */
object DisplayConstants {
    /**
     * This is a getter, not a stored value, so each read returns the current value of
     * AppConstants.scrollPosition.
     */
    @JvmStatic
    val SCREEN_WIDTH: Int get() = AppConstants.scrollPosition
}

object DialogUtils {
    @JvmStatic
    fun showProgressDialog(activity: Activity?, message: String?, dialog: Dialog?): Dialog? =
        AppUtils.showProgressDialog(activity, message, dialog)
}

object FragmentUtils {
    @JvmStatic
    fun replaceFragmentWithTransition(
        activity: Activity?, containerId: Int, fragment: Fragment, enter: Int, exit: Int, popEnter: Int, popExit: Int, tag: String?,
    ) = AppUtils.replaceFragmentWithTransition(activity, containerId, fragment, enter, exit, popEnter, popExit, tag)
}

/** Analytics values: the user's login type and the platform. */
object ConstantGA {
    object Value {
        const val Guest = AppConstants.UserType.Guest
        const val RegisterUser = AppConstants.UserType.RegisterUser
        const val AndroidMobile = AppConstants.UserType.AndroidMobile
        const val AndroidTablet = AppConstants.UserType.AndroidTablet
    }

    object Event {
        /**
         * Unlike the Value constants, this event name is defined here rather than taken from
         * AppConstants.
         */
        const val HomePageView = "HP_PageView"
    }
}
