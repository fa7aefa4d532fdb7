/*
 * Fetches the EMI options for a product from EmiRepository on the IO dispatcher and publishes them
 * through the emiOptions LiveData. Failures go to a nested coroutine exception handler. For an
 * HTTP 400, that handler parses the error body into an EmiOptionsModel and posts it to the same
 * emiOptions. Every other failure becomes a message on the base class's errorMessage. The pincode,
 * isLoading and selectedTab LiveData hold view state, and only the tab is changed here, through
 * the two tab methods.
 */
package com.symelix.android.mvvm.emi.viewmodel.product

import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.Utils.AppUtils
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.emi.EmiRepository
import com.symelix.android.mvvm.emi.model.EmiOptionsModel
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.HttpException

class ProductEmiViewModel(application: Application) : BaseViewModel2(application) {

    val pincode = MutableLiveData("")
    val isLoading = MutableLiveData(true)
    val emiOptions = MutableLiveData<EmiOptionsModel?>()
    val selectedTab = MutableLiveData(0)

    /**
     * The handler keeps a reference back to this view model so it can post to emiOptions and
     * errorMessage from whatever thread the failure happens on.
     */
    private val productEmiExceptionHandler = ProductEmiExceptionHandler(this)

    class ProductEmiExceptionHandler(private val viewModel: ProductEmiViewModel): AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, throwable: Throwable) {
            // Only HttpException is parsed here; any other throwable is logged and shown as an
            // error message.
            Log.d("StoreApp", "Coroutine Exception: ${throwable.localizedMessage}")
            // This text is posted only on the non-400 paths; the 400 path posts the parsed options
            // instead.
            val message = "Coroutine Exception: ${throwable.localizedMessage}"
            if (throwable is HttpException) {
                val retrofitResponse = throwable.response()
                // A 400 response still carries the EMI options in its error body
                if(retrofitResponse?.code() == 400){
                    retrofitResponse?.let {
                        val response = viewModel.emiOptions
                        val googleJson = Gson()
                        // This stays null when the error body is absent or is not valid JSON, and
                        // that null is still posted, which clears emiOptions.
                        var emiOptionsResponse: EmiOptionsModel? = null
                        val value = it.errorBody()
                        if (null != value) {
                            val reader = BufferedReader(InputStreamReader(value.byteStream()))
                            val sb = StringBuilder()
                            var line: String?
                            try {
                                // Lines are appended without separators, so a multi-line JSON body
                                // is joined into one string before parsing.
                                while (reader.readLine().also { line = it } != null) {
                                    sb.append(line)
                                }
                            } catch (ex: IOException) {
                                ex.printStackTrace()
                            } finally {
                                try {
                                    reader.close()
                                } catch (ex: IOException) {
                                    ex.printStackTrace()
                                }
                            }

                            try {
                                emiOptionsResponse = googleJson.fromJson(
                                    sb.toString(),
                                    EmiOptionsModel::class.java
                                )
                            } catch (ex: JsonSyntaxException) {
                                ex.printStackTrace()
                            }
                        }
                        response.postValue(emiOptionsResponse)
                    }
                }else{
                    viewModel.errorMessage.postValue(message)
                }
            } else {
                viewModel.errorMessage.postValue(message)
            }
        }
    }

    fun loadEmiInfo(argument: Bundle?) {
        // A null bundle gives null for both values, which makes isBNPLModule false.
        val emiType = argument?.getString("emi_type")
        val combinedSKU = argument?.getString("combined_sku")
        // The match ignores case, so an emi_type of "bnpl_emi" also selects BNPL-only options.
        val isBNPLModule = emiType?.contains("BNPL", ignoreCase = true) ?: false
        var pincode: String? = AppUtils.getPincode(getApplication())
        // A stored pincode of "0" is sent to the repository as null.
        if (pincode == "0") {
            pincode = null
        }

        val result = emiOptions
        // This runs on the IO dispatcher, so results go through postValue and failures reach
        // productEmiExceptionHandler.
        viewModelScope.launch(productEmiExceptionHandler + Dispatchers.IO) {
            val emiOptionsResponse = EmiRepository.fetchEmiOptions(
                combinedSKU = combinedSKU,
                pincode = pincode,
                isBNPLOnly = isBNPLModule
            )
            // postValue is used because this line runs on a background thread.
            result.postValue(emiOptionsResponse)
        }
    }

    /**
     * This assigns through value, so it must be called on the main thread; selectedTab starts at 0
     * until one of these methods runs.
     */
    fun selectTabTwo(){
        selectedTab.value = 2
    }

    fun selectTabOne(){
        selectedTab.value = 1
    }

    /**
     * This only records an edit-pincode click through sessionRepository.
     */
    fun retry() {
        sessionRepository.trackEditPincodeClick()
    }

    companion object {
        const val MAX_ITEMS = 8
    }
}
