/*
 * Thin wrapper over Firebase Analytics. putValue stores a value in a Bundle under the type that
 * matches its runtime class. logEvent sends the event and prints its name through LogUtils. The
 * overload adds a summable amount under FirebaseAnalytics.Param.VALUE before sending.
 */
package com.symelix.android.mvvm.util

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import java.io.Serializable

object EventLogger {

    private val firebaseAnalytics: FirebaseAnalytics = Firebase.analytics

    @JvmStatic
    fun putValue(bundle: Bundle, key: String, value: Any?) {
        // A null value keeps the key as a null string entry, and an ArrayList is stored as
        // Serializable. Any other type goes in as toString text, so the Double 2.5 is stored as
        // "2.5".
        when (value) {
            is Long -> bundle.putLong(key, value as Long)
            is Int -> bundle.putInt(key, value as Int)
            is Boolean -> bundle.putBoolean(key, value as Boolean)
            null -> bundle.putString(key, value as String?)
            is ArrayList<*> -> bundle.putSerializable(key, value as Serializable)
            else -> bundle.putString(key, value.toString())
        }
    }

    @JvmStatic
    fun logEvent(eventName: String, bundle: Bundle?) {
        firebaseAnalytics.logEvent(eventName, bundle)
        LogUtils.d("firebase=", "firebase event===>$eventName")
    }

    /** An event with a value to sum, sent as the bundle's "value". */
    @JvmStatic
    fun logEvent(eventName: String, valueToSum: Double, bundle: Bundle?) {
        // A passed bundle is changed in place; a new one is made only when none is given.
        val params = bundle ?: Bundle()
        params.putDouble(FirebaseAnalytics.Param.VALUE, valueToSum)
        logEvent(eventName, params)
    }

}
