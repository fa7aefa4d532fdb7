package com.symelix.android.Utils

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The app's Firebase Remote Config: the certificate pin (its default is set by MainApplication) and
 * the home video widget's JSON config.
 */
class RemoteConfigManager {
    companion object {
        private const val KEY_CERTIFICATE_PIN = "certificate_pin"
        private const val KEY_HOME_VIDEO = "home_video_config"

        fun getRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        fun getCertificatePin(): String = getRemoteConfig().getString(KEY_CERTIFICATE_PIN)

        fun getHomeVideoConfig(): String = getRemoteConfig().getString(KEY_HOME_VIDEO)

        /** Fetches and activates the config; the listener runs on the activity's thread with whether new values were activated. */
        fun fetchRemoteConfig(activity: Activity, listener: OnCompleteListener<Boolean>) {
            getRemoteConfig().fetchAndActivate().addOnCompleteListener(activity, listener)
        }
    }
}
