package com.symelix.android.mvvm.util.helpers

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.NetworkUtils
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatConfig
import com.google.firebase.messaging.FirebaseMessaging
import com.livechatinc.inappchat.ChatWindowActivity
import com.livechatinc.inappchat.ChatWindowConfiguration

/**
 * Starts the Freshchat SDK with a fixed config, registers the device's Firebase push token with
 * it, and routes support requests. openSupport checks the network first. When online, it shows
 * Freshchat FAQs, or a LiveChat window if isUserLoggedIn returns false. When offline, it shows a
 * network prompt whose action runs openSupport again. init must run before identifyUser or the
 * push-token callback, because both use the lateinit freshchatInstance.
 */
object FreshchatHelper {
    private lateinit var freshchatInstance: Freshchat

    fun init(appContext: Context) {
        freshchatInstance = Freshchat.getInstance(appContext)
        val config = FreshchatConfig(
            "YOUR_FRESHCHAT_APP_ID",
            "YOUR_FRESHCHAT_APP_KEY"
        )
        config.domain = "msdk.freshchat.com"
        freshchatInstance.init(config)
        // The token arrives asynchronously after init returns, and only a successful fetch is
        // passed on.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            handlePushToken(token)
        }

    }

    fun resetUser(appContext: Context) = Freshchat.resetUser(appContext)

    fun identifyUser(emailId: String) = freshchatInstance.identifyUser(emailId, null)

    fun openSupport(activity: FragmentActivity?) {
        // A null activity does nothing.
        activity ?: return
        if (NetworkUtils.isNetworkAvailable(activity)) {
            if (isUserLoggedIn()) {
                Freshchat.showFAQs(activity.applicationContext)
            } else {
                openChatWindow(activity)
            }
        } else {
            AppUtils.showNetworkPrompt(activity) { openLogin(activity) }
        }
    }

    private fun openLogin(activity: FragmentActivity?) {
        // Runs the whole check again, so each retry from the prompt tests the network anew.
        openSupport(activity)
    }

    private fun openChatWindow(activity: FragmentActivity) {
        val chatWindow = Intent(activity, ChatWindowActivity::class.java)
        val bundle = ChatWindowConfiguration.Builder()
            .setLicenceNumber("YOUR_LIVECHAT_LICENCE_NUMBER")
            .setGroupId("2")
            .build()
            .asBundle()
        chatWindow.putExtras(bundle)
        activity.startActivity(chatWindow)
    }


    private fun handlePushToken(token: String?) {
        token?.let { freshchatInstance.setPushRegistrationToken(token) }
    }

    private fun isUserLoggedIn(): Boolean {
        // Reads AppPreferences' isFreshchatEnabled flag. When no AppPreferences instance exists
        // yet, the result is true and FAQs are shown.
        return AppPreferences.peekInstance()?.isFreshchatEnabled ?: true
    }
}
