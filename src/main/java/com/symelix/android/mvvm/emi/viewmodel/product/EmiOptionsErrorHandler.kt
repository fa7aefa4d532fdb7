/*
 * Handles exceptions from the coroutine in EmiPincodeViewModel.fetchEmiInfo. For an HttpException
 * with status 400 or 422, it turns the error body into an EmiOptionsModel and posts it to
 * emiOptionsLiveData. saveEmiOptions then finds the status inside that model and shows its failure
 * message. Other HTTP codes post a generic text to errorMessage, while non-HTTP throwables are
 * logged and nothing is posted.
 */
package com.symelix.android.mvvm.emi.viewmodel.product

import android.util.Log
import com.symelix.android.mvvm.emi.model.EmiOptionsModel
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.CoroutineExceptionHandler
import retrofit2.HttpException
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class EmiOptionsErrorHandler(private val viewModel: EmiPincodeViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        Log.d("SymeLix", "Coroutine Exception: ${throwable.localizedMessage}")
        // This text is used only for HTTP codes other than 400 and 422.
        val message = "Coroutine Exception: ${throwable.localizedMessage}"
        if (throwable is HttpException) {
            // 400 and 422 responses carry the EMI options status in their error body
            if (((throwable as? HttpException)?.response()?.code() == 400) || ((throwable as? HttpException)?.response()?.code() == 422)) {
                // A null response posts nothing, while a null error body or a JsonSyntaxException
                // posts null.
                throwable.response()?.let { response ->
                    viewModel.emiOptionsLiveData.postValue(response
                        .errorBody()?.let { errorBody ->
                            val reader = BufferedReader(InputStreamReader(errorBody.byteStream()))
                            val sb = StringBuilder()
                            var line: String?
                            try {
                                // Lines are joined without separators, and after an IOException
                                // the partial text is still handed to Gson.
                                while (reader.readLine().also { line = it } != null) {
                                    sb.append(line)
                                }
                            } catch (e: IOException) {
                                e.printStackTrace()
                            } finally {
                                // Closing in finally releases the stream on both the success path
                                // and the IOException path.
                                try {
                                    reader.close()
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                            }

                            try {
                                val gson = Gson()
                                gson.fromJson(sb.toString(), EmiOptionsModel::class.java)
                            } catch (e: JsonSyntaxException) {
                                e.printStackTrace()
                                null
                            }
                        })
                }
            } else
                viewModel.errorMessage.postValue(message)
        }
    }
}
