package com.symelix.android.mvvm.util.helpers

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.symelix.android.R
import com.symelix.android.mvvm.util.AppUtils
import com.google.firebase.messaging.RemoteMessage
import com.pritanor.android.Smartech
import com.pritanor.android.smartechpush.SmartPush
import com.pritanor.android.smartechpush.notification.SMTNotificationOptions
import java.lang.ref.WeakReference

/**
 * Sets up the Smartech SDK and its SmartPush module on the application, then forwards push
 * messages, tokens, inbox clicks and login state to them. init must run first and must assign both
 * lateinit properties, because the other public methods use them and throw while they are
 * unassigned. Any exception during init is reported through AppUtils.ignoreTrackingEvent and is
 * not rethrown.
 */
object SmartechHelper {
    lateinit var smartech: Smartech
    lateinit var smartPush: SmartPush

    @JvmStatic
    fun handlePushMessage(remoteMessage: RemoteMessage) =
        smartPush.handlePushNotification(remoteMessage.data.toString())

    @JvmStatic
    fun init(appContext: Application) {

        try {
            smartech = Smartech.getInstance(WeakReference(appContext))
            smartPush = SmartPush.getInstance(WeakReference(appContext))

            initSdk(appContext)
            configureNotifications(appContext)
            registerInboxReceiver(appContext)
            smartPush.fetchAlreadyGeneratedTokenFromFCM()
        } catch (e: Exception) {
            AppUtils.ignoreTrackingEvent("PVN", "Init Netcore.")
        }
    }

    private fun initSdk(application: Application) {
        smartech.initializeSdk(application)
        smartech.trackAppInstallUpdateBySmartech()

    }

    @JvmStatic
    fun handleInboxClick(context: Context, intent: Intent) {
        // Runs a new DeeplinkReceiver directly, giving an inbox click the same handling as the
        // registered broadcast.
        DeeplinkReceiver().onReceive(context, intent)
    }

    private fun registerInboxReceiver(application: Application) {
        ContextCompat.registerReceiver(
            application,
            DeeplinkReceiver(),
            IntentFilter("com.smartech.EVENT_PN_INBOX_CLICK"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    private fun configureNotifications(application: Application) {
        val options = SMTNotificationOptions(application)
        options.setSmallIconTransparent("symelix_topbar_icon")
        options.setTransparentIconBgColor(AppUtils.colorToHex(application, R.color.cl_purple))

        smartPush.setNotificationOptions(options)
    }

    @JvmStatic
    fun registerPushToken(token: String) = smartPush.setDevicePushToken(token)

    @JvmStatic
    fun logout() {
        smartech.logoutAndClearUserIdentity(true)
    }

    @JvmStatic
    fun login(userId: String?) {
        if (userId == null) return
        smartech.login(userId)
    }
}
