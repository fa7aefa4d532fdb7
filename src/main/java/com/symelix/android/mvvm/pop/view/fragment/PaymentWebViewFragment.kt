/*
 * Runs a payment checkout inside a WebView. It posts an auto-submitting HTML form, built from the
 * view model's params, to the gateway URL, then watches navigation for a URL containing
 * "/payu/success". The first callback that sees that URL sets paymentHandled and asks the view
 * model to check the payment status. The observer registered in onCreate handles the result. An
 * error shows a toast and is reported, a failure leaves the screen, and success or pending opens
 * the thank-you page. The fragment arguments must reach the view model in onViewCreated before
 * setupWebView reads its params.
 */
package com.symelix.android.mvvm.pop.view.fragment

import com.symelix.android.Utils.AppConstants
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import androidx.lifecycle.ViewModelProvider
import com.symelix.android.R
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.Utils.AppUtils
import com.symelix.android.activity.MainActivity
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.WebViewBinding3
import com.symelix.android.mvvm.pop.viewmodel.CLPopWebPageViewModel
import com.symelix.android.mvvm.util.helpers.UserPreferences
import java.net.URISyntaxException
import java.util.HashMap

class PaymentWebViewFragment : BaseFragment() {
    private val viewModel by lazy {
        ViewModelProvider(this)[CLPopWebPageViewModel::class.java]
    }
    /**
     * Makes sure the status check runs at most once per setup. Up to four WebViewClient callbacks
     * can see the success URL, and each checks and sets this flag. setupWebView resets it to
     * false.
     */
    private var paymentHandled = false

    override fun getPageKey(): String = "PopWebViewPageFragment"

    override fun hasBackButton(): Boolean = true

    override fun isActionBarVisible(): Boolean = true

    override fun getMenuResId(): Int = R.menu.cart_menu

    override fun getAnalyticsScreen(): AnalyticsPage = AnalyticsPage.POP_WEBPAGE

    override fun getLayoutId(): Int = R.layout.cl_pop_web_view_lyt


    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        val binding = dataBinding as WebViewBinding3
        // Each setup starts a new attempt, so an earlier success cannot block the status check.
        paymentHandled = false
        binding.webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                try {
                    // onPageFinished is the last callback to see the URL. In the usual case an
                    // earlier callback has already set the flag, so nothing is called twice.
                    if (url.contains("/payu/success", ignoreCase = true)) {
                        if (!paymentHandled) {
                            paymentHandled = true
                            viewModel.checkPaymentStatusCall()
                        }
                    } else {
                        // Hide the gateway page's own back link
                        view.loadUrl(
                            "javascript:(function(){" + "document.getElementsByClassName(\"back noForRetry\")[0].style.visibility=\"hidden\";" + "})()"
                        )
                    }
                } catch (e: Exception) {
                    AppUtils.logException(e)
                }
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                try {
                    if (url.contains("/payu/success", ignoreCase = true) && !paymentHandled) {
                        // The WebView is hidden while the status check runs, so the gateway's
                        // success page is never shown.
                        binding.webView.visibility = View.GONE
                        binding.progressBar.visibility = View.VISIBLE
                        paymentHandled = true
                        viewModel.checkPaymentStatusCall()
                    }
                } catch (e: Exception) {
                    AppUtils.logException(e)
                }
            }

            override fun onReceivedError(
                view: WebView, errorCode: Int, description: String, failingUrl: String
            ) {
                // The success URL alone signals that the payment is complete, so a failed load of
                // that page still triggers the status check.
                if (failingUrl.contains("/payu/success", ignoreCase = true) && !paymentHandled) {
                    paymentHandled = true
                    binding.webView.visibility = View.GONE
                    binding.progressBar.visibility = View.VISIBLE
                    viewModel.checkPaymentStatusCall()
                }
            }

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                // The error is shown and the fragment is popped from the activity's back stack,
                // which leaves the payment screen.
                context?.let {
                    AppUtils.showShortToast("SslError! $error", it)
                }
                activity?.supportFragmentManager?.popBackStackImmediate()
            }

            @RequiresApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // If the request is null, this yields the text "null", which only the else branch
                // can match.
                val url = request?.url.toString()
                return when {
                    url.contains("intent://pay") -> {
                        val context: Context? = view?.context
                        var intent: Intent? = null
                        try {
                            // If parsing fails, intent stays null. Nothing is launched, but the
                            // branch still returns true, so the WebView does not navigate to the
                            // intent URL.
                            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        } catch (e: URISyntaxException) {
                            e.printStackTrace()
                        }
                        if (intent != null) {
                            // The page may pick the target app, but never a specific component
                            intent.component = null
                            intent.selector = null
                            view?.stopLoading()
                            val packageManager = context?.packageManager
                            // The intent is started only when an activity resolves for it.
                            // Otherwise the page's browser_fallback_url extra is loaded, or
                            // nothing happens if that extra is absent.
                            if (packageManager?.resolveActivity(intent, 65536) != null) {
                                context!!.startActivity(intent)
                            } else {
                                val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                                fallbackUrl?.let { view?.loadUrl(it) }
                            }
                        }
                        true
                    }

                    url.contains("upi://pay") -> {
                        try {
                            // Hands the UPI URL to whichever app handles ACTION_VIEW for it. Any
                            // exception, such as no handling app, is printed and ignored.
                            val upiIntent = Intent()
                            upiIntent.action = Intent.ACTION_VIEW
                            upiIntent.data = Uri.parse(url)
                            startActivity(upiIntent)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                        true
                    }

                    url.contains("/payu/success", ignoreCase = true) -> {
                        if (!paymentHandled) {
                            binding.webView.visibility = View.GONE
                            binding.progressBar.visibility = View.VISIBLE
                            paymentHandled = true
                            viewModel.checkPaymentStatusCall()
                            // The first time the success URL is seen, false lets the WebView keep
                            // loading it while the status check runs. Later times, true blocks the
                            // load.
                            false
                        } else {
                            true
                        }
                    }

                    else -> {
                        // Other URLs are loaded in this same WebView and never go to an external
                        // browser.
                        view?.loadUrl(url)
                        true
                    }
                }
            }
        }


        // Caching, DOM storage and file access are turned off, so each payment page comes fresh
        // from the network.
        binding.webView.settings.apply {
            setBuiltInZoomControls(true)
            cacheMode = WebSettings.LOAD_NO_CACHE
            domStorageEnabled = false
            allowFileAccess = false
        }


        binding.webView.apply {

            // History and cache are cleared before the form loads, so pages from an earlier
            // attempt are not reused.
            clearHistory()

            clearCache(true)

            // JavaScript is needed for the form's onload submit and for the script that
            // onPageFinished injects.
            settings.javaScriptEnabled = true

            webChromeClient = WebChromeClient()
            settings.setSupportZoom(true)

            settings.useWideViewPort = false

            settings.loadWithOverviewMode = false

        }


        // Load PayU's HTML form
        val params = viewModel.params
        // The gateway_url entry is taken out of the map, so it is not posted as a hidden field.
        // Without that entry the form is never loaded. txnid stays in the map and is also stored
        // as the reference id.
        var gatewayURL: String? = null
        if (params?.containsKey("gateway_url") == true) {
            gatewayURL = params["gateway_url"]
            params.remove("gateway_url")
        }
        if (params?.containsKey("txnid") == true) {
            viewModel.setReferenceId(params["txnid"])
        }
        gatewayURL?.let {
            // The view model's subscriptionHash is passed as the callbackURL, which becomes the
            // page's base URL.
            loadPaymentForm(viewModel.subscriptionHash, binding.webView, it, params)
        }


    }

    /**
     * Saves the status, amount and contact fields from params, plus several view model values,
     * then replaces the activity container with PopThankYouPageFragment.
     */
    private fun showPaymentStatus(status: String) {
        val paymentFragment = PopThankYouPageFragment()
        viewModel.savePreferenceString(
            "pop_payment_status", status
        )

        viewModel.savePreferenceString("popAmount", viewModel.params?.get("amount"))


        UserPreferences.getInstance()?.popName = viewModel.params?.get("firstname")

        UserPreferences.getInstance()?.popPhone = viewModel.params?.get("phone_no")

        UserPreferences.getInstance()?.popEmail = viewModel.params?.get("email")

        // callbackUrl is saved under popHash, and on the next step userId is saved under
        // popInstallmentNo.
        UserPreferences.getInstance()?.popHash = viewModel.callbackUrl

        viewModel.savePreferenceString(
            "popInstallmentNo", viewModel.userId
        )

        viewModel.savePreferenceBoolean("popSiStatus", viewModel.isRetryFlag())



        AppUtils.loadFragmentWithName(
            activity,
            R.id.container,
            paymentFragment,
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            0,
            0,
            PopThankYouPageFragment::class.java.simpleName
        )
    }

    /**
     * Builds a page whose body onload submits form1 by POST, with one hidden input per param. For
     * example, params {amount=100} produce <input name='amount' type='hidden' value='100' />.
     */
    fun loadPaymentForm(
        callbackURL: String?,
        webView: WebView,
        url: String,
        params: HashMap<String, String>?
    ) {
        val html = StringBuilder()
        html.append("<html><head></head>")
        html.append("<body onload='form1.submit()'>")
        // htmlEncode escapes quotes and angle brackets, so the URL, keys and values cannot break
        // out of the single-quoted attributes.
        html.append(String.format("<form id='form1' action='%s' method='%s'>", TextUtils.htmlEncode(url), "post"))
        params?.let {
            for ((key, value) in it) {
                html.append(
                    String.format(
                        "<input name='%s' type='hidden' value='%s' />",
                        TextUtils.htmlEncode(key),
                        value?.let { text -> TextUtils.htmlEncode(text) }
                    )
                )
            }
        }
        html.append("</form></body></html>")

        // A callbackURL that passes isValidUrl becomes the page's base URL. Otherwise the data is
        // loaded with a null base URL.
        if (callbackURL != null && URLUtil.isValidUrl(callbackURL)) {
            webView.loadDataWithBaseURL(
                callbackURL,
                html.toString(),
                "text/html",
                "UTF-8",
                ""
            ) // Set the callbackURL as base URL
        } else {
            webView.loadDataWithBaseURL(null, html.toString(), "text/html", "UTF-8", null)
        }


    }

    /**
     * Only logs the result. Request code 2001 adds a second log line, and neither changes the
     * payment state.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("intent_result_payu", "in on activity result")

        if (data != null) {
            if (requestCode == 2001) {
                Log.d("intent_result_payu", requestCode.toString() + data)

            }
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUseDataBinding(true)
        // The observer is registered in onCreate with the fragment as owner, before setupWebView
        // can trigger a status check.
        viewModel.passbookLiveData.observe(this) { passbookModel ->
            if (passbookModel.status?.code == false) {
                AppUtils.showShortToast(passbookModel.status?.message, context)
                passbookModel.status?.let {
                    viewModel.reportError(
                        "message: " + it.message, "POP", "payu webstatus", false, true
                    )
                }
            } else if (passbookModel.status?.paymentStatus == "failure") {
                passbookModel.status?.message?.let { viewModel.saveFailureMessage(it) }
                // The failure message is saved first. Then isSuccessFlag decides between the
                // activity's back handling and a plain back-stack pop.
                if (viewModel.isSuccessFlag()) (activity as MainActivity).onBackPressed()
                else activity?.supportFragmentManager?.popBackStack()

            } else if (passbookModel.status?.paymentStatus == "success") {
                // Success and pending take the same path, and the status text itself is saved as
                // pop_payment_status.
                passbookModel.status?.paymentStatus?.let {
                    showPaymentStatus(it)
                }
            } else if (passbookModel.status?.paymentStatus == "pending") {
                passbookModel.status?.paymentStatus?.let {
                    showPaymentStatus(it)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (viewModel as CLPopWebPageViewModel).setPassbookParams(
            arguments?.getSerializable("popPaymentModel") as HashMap<String, String>?,
            AppConstants.MOBILE_API_URL + "api/v1/order/mapp/",
            arguments?.getString("popInstallmentNo"),
            arguments?.getString("popHash"),
            arguments!!.getBoolean("isFromPopPayment"),
            arguments!!.getBoolean("isSiRadioButtonChecked")
        )

        // Must come after setPassbookParams, because setupWebView reads the params, gateway URL
        // and txnid from the view model.
        setupWebView()


    }
}
