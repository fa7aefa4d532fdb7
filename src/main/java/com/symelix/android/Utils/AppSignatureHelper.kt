package com.symelix.android.Utils

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.util.Base64
import android.util.Log
import java.security.MessageDigest

/**
 * The app hash that the SMS Retriever API expects at the end of an OTP message: the first 11
 * base64 characters of the SHA-256 of "package signature", one per signing certificate.
 */
open class AppSignatureHelper(context: Context?) : ContextWrapper(context) {

    val appSignatures: ArrayList<String>
        get() {
            val hashes = ArrayList<String>()
            try {
                @Suppress("DEPRECATION")
                val signatures = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
                signatures?.forEach { signature -> hash(packageName, signature.toCharsString())?.let { hashes.add(it) } }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.e("AppSignatureHelper", "app hash not available", e)
            }
            return hashes
        }

    private fun hash(packageName: String, signature: String): String? = try {
        val digest = MessageDigest.getInstance("SHA-256").digest("$packageName $signature".toByteArray(Charsets.UTF_8))
        Base64.encodeToString(digest.copyOfRange(0, 9), Base64.NO_PADDING or Base64.NO_WRAP).substring(0, 11)
    } catch (e: Exception) {
        Log.e("AppSignatureHelper", "app hash not available", e)
        null
    }
}

/** The same SMS Retriever app hashes under the name the login screens use. */
class OtpHashHelper(context: Context?) : AppSignatureHelper(context) {
    fun getHashes(): ArrayList<String> = appSignatures
}
