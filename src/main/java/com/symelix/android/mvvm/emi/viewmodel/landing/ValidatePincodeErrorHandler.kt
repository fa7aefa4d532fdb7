/*
 * Handles exceptions from LandingViewModel's pincode check coroutine. It acts only on
 * HttpException. A 400 or 422 response has its error body read as text, parsed with Gson into a
 * ValidatePincodeOptionsModel and posted to validatePincodeOptions as if it were a normal result.
 * Any other HTTP code posts a message to errorMessage, and other throwables are only logged.
 */
package com.symelix.android.mvvm.emi.viewmodel.landing

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.CoroutineExceptionHandler
import retrofit2.HttpException
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import com.symelix.android.mvvm.emi.model.ValidatePincodeOptionsModel

class ValidatePincodeErrorHandler(private val viewModel: LandingViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        Log.d("SymeLix", "Coroutine Exception: ${throwable.localizedMessage}")
        var message = "Coroutine Exception: ${throwable.localizedMessage}"
        if (throwable is HttpException) {
            // 400 and 422 responses carry the pincode validation result in their error body
            if (((throwable as? HttpException)?.response()?.code() == 400) || ((throwable as? HttpException)?.response()?.code() == 422)) {
                // When response() is null nothing is posted, and a missing error body or malformed
                // JSON posts null.
                throwable.response()?.let { response ->
                    viewModel.validatePincodeOptions.postValue(response
                        .errorBody()?.let { errorBody ->
                            val reader = BufferedReader(InputStreamReader(errorBody.byteStream()))
                            val sb = StringBuilder()
                            var line: String?
                            try {
                                // readLine drops line breaks, which does not affect JSON parsing.
                                // An IOException during the read is logged, and whatever was read
                                // so far is still parsed.
                                while (reader.readLine().also { line = it } != null) {
                                    sb.append(line)
                                }
                            } catch (e: IOException) {
                                e.printStackTrace()
                            } finally {
                                // The reader is closed even if reading failed, and a failure to
                                // close is only logged.
                                try {
                                    reader.close()
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                            }

                            try {
                                val gson = Gson()
                                gson.fromJson(sb.toString(), ValidatePincodeOptionsModel::class.java)
                            } catch (e: JsonSyntaxException) {
                                e.printStackTrace()
                                // This null becomes the value posted to validatePincodeOptions.
                                null
                            }
                        })
                }
            } else
                viewModel.errorMessage.postValue(message)
        }
    }
}
