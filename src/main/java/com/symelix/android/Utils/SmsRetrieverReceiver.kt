package com.symelix.android.Utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS that the SMS Retriever API hands over and passes the six-digit one-time code in
 * it to the listener; a message without such a code passes null.
 */
class SmsRetrieverReceiver : BroadcastReceiver() {

    interface OtpListener {
        fun onOtpReceived(otp: String?)
    }

    private var otpListener: OtpListener? = null

    fun setOtpListener(listener: OtpListener?) {
        otpListener = listener
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        @Suppress("DEPRECATION")
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        if (status.statusCode != CommonStatusCodes.SUCCESS) return
        val message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE).orEmpty()
        otpListener?.onOtpReceived(Regex("(?<!\\d)\\d{6}(?!\\d)").find(message)?.value)
    }
}
