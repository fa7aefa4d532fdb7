/*
 * Shows a web page in a WebView and, when the view is created, picks a guest session or a
 * logged-in session. Guests get a locally generated random m_id cookie. For logged-in users,
 * WebViewModel is asked for a token, and checkUser collects its state: Success becomes a cookie
 * holding that token, and Failure falls back to the guest path. Both paths clear cookies and
 * cache, set the cookie for the URL given through setCurrentUrl, and load that URL. Payment links
 * are handed to other apps, and JavaScript popups open in a dialog WebView.
 */
package com.symelix.android.mvvm.webview.view

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.ViewIds
import com.symelix.android.Utils.AppUtils
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.CustomWebViewBinding
import com.symelix.android.mvvm.webview.viewmodel.WebViewModel
import com.symelix.android.mvvm.webview.viewmodel.WebViewState

import kotlinx.coroutines.launch

import java.net.URISyntaxException
import java.security.SecureRandom

class WebViewFragment : BaseFragment() {


    /**
     * Maps view ids to views already found by findCachedView; onDestroyView empties it so views of
     * a destroyed layout are not reused.
     */
    @JvmField
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Created on first use and scoped to this fragment through ViewModelProvider.
     */
    private val viewModel: WebViewModel by lazy {
        ViewModelProvider(this).get(WebViewModel::class.java)
    }

    private val cookieManager: CookieManager = CookieManager.getInstance()
    /**
     * Keeps the popup opened by onCreateWindow so onDestroyView can destroy it if its dialog is
     * still showing.
     */
    private var popupWebView: WebView? = null
    /**
     * Page to load; onCreateWindow also opens popups only when this is non-null.
     */
    private var currentUrl: String? = null
    /**
     * Clears cookies for non-guests, then collects viewModel.state only while the view is at least
     * STARTED. Collection stops below that state and restarts when it is reached again. Success
     * and Failure each reload the page and then call resetState; Idle and other states do nothing.
     */
    private fun checkUser() {
        if (!AppUtils.isLoginStatusZero()) {
            cookieManager.removeAllCookie()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect {
                    when(it) {
                        is WebViewState.Success -> {
                            Log.d("WebViewFragment","success")
                            // A null message becomes an empty string, which is then used as the
                            // cookie token.
                            loadLoggedInWebView(it.sMessage.orEmpty())
                            viewModel.resetState()
                        }
                        is WebViewState.Idle -> Unit
                        WebViewState.Failure -> {
                            Log.d("WebViewFragment","Failure")
                            loadGuestWebView()
                            viewModel.resetState()
                        }

                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Picks each of the length characters from the 62 letters and digits with SecureRandom; length
     * 10 gives 62^10 possible strings.
     */
    private fun generateRandomString(length: Int): String {
        val characters = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        val random = SecureRandom()
        val stringBuilder = StringBuilder(length)

        for (i in 0 until length) {
            val randomIndex = random.nextInt(characters.length)
            val randomChar = characters[randomIndex]
            stringBuilder.append(randomChar)
        }
        return stringBuilder.toString()
    }
    private fun loadGuestWebView(){
        val randomString = generateRandomString(10)
        // Produces, for example, "m_id=gzt-aB3dE9fGh1; path=/", a fresh identifier on every guest
        // load.
        val cookieString = "m_id=gzt-$randomString; path=/"
        Log.d("WebViewFragment","Cookie String------->")
        Log.d("WebViewFragment","removing cookies")
        // Old cookies and cache go first, so the new m_id replaces any earlier session before the
        // page loads.
        cookieManager.removeAllCookie()
        val webView = findCachedView(ViewIds.webView) as WebView
        webView.clearCache(true)
        val url = getCurrentUrl()
        (url)?.let {
            cookieManager.setCookie(it, cookieString)
            (findCachedView(ViewIds.webView) as WebView).loadUrl(
                it
            )
        }
     }
    /**
     * Follows the same steps as loadGuestWebView, but the m_id value is the token from the view
     * model, and setCookie reports its result to a callback that only logs it.
     */
    private fun loadLoggedInWebView(hashedToken: String){
        Log.d("WebViewFragment","Load WebView")
        val cookieString = "m_id=${hashedToken}; path=/"

        val callbackFunction = ValueCallback<Boolean> { cookie ->
            if (cookie != null) {
                Log.d("WebViewFragment", "Cookie ----> $cookie")
            } else {
                Log.d("WebViewFragment", "Failure Cookie ----> $cookie")
            }
        }
        cookieManager.removeAllCookie()
        val webView = findCachedView(ViewIds.webView) as WebView
        webView.clearCache(true)
        val url = getCurrentUrl()
        (url)?.let {
            cookieManager.setCookie(it, cookieString, callbackFunction)
            (findCachedView(ViewIds.webView) as WebView).loadUrl(
                it
            )
        }

    }


    private fun setupWebView() {
        // Looked up directly rather than through findCachedView; if it is missing, the safe calls
        // skip every step below.
        val webView = this.view?.findViewById<WebView>(R.id.webView)
        webView?.settings?.apply {
            javaScriptEnabled = true
            // Enable support for multiple windows
            javaScriptCanOpenWindowsAutomatically = true
            // Multiple-window support makes WebView call onCreateWindow for window.open, which the
            // chrome client below handles.
            setSupportMultipleWindows(true)
        }

        webView?.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // A null request gives the string "null", which matches neither prefix and so
                // reaches loadUrl.
                val url = request?.url.toString()
                if (url.startsWith("intent://pay")) {
                    // intent:// payment link
                    val context: Context? = view?.context
                    val intent: Intent? = try {
                        Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    } catch (e: URISyntaxException) {
                        // not an intent uri
                        e.printStackTrace()
                        // A malformed URI yields null, so the block below is skipped and true is
                        // returned without loading anything.
                        null
                    }
                    if (intent != null) {
                        view?.stopLoading()
                        // Adding BROWSABLE and clearing component and selector limit the intent to
                        // activities that accept browsable links, instead of any explicit target
                        // named in the URI.
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.component = null
                        intent.selector = null
                        val packageManager: PackageManager? = context?.packageManager
                        val info = packageManager?.resolveActivity(
                            intent,
                            PackageManager.MATCH_DEFAULT_ONLY
                        )
                        // When no activity resolves, the browser_fallback_url extra from the URI
                        // is loaded in this WebView, if it is present.
                        if (info != null) {
                            context?.startActivity(intent)
                        } else {
                            val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                            fallbackUrl?.let { view?.loadUrl(it) }
                        }

                        return true
                    }
                }else if(url.startsWith("upi://pay")){
                    // UPI payment link
                    try{
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(url)
                        // If no app handles the link, the exception is caught and only printed.
                        startActivity(intent)
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }else{
                    view?.loadUrl(url)
                }

                return true
            }

        })


        // Runs after the first block. JavaScript is on again, pages skip the cache, DOM storage
        // and file access are off, and zoom is on with wide viewport and overview mode off.
        webView?.settings?.apply {
            setBuiltInZoomControls(true)
            setCacheMode(WebSettings.LOAD_NO_CACHE)
            setDomStorageEnabled(false)
            setAllowFileAccess(false)
            // Enabling JavaScript
            javaScriptEnabled = true

            // Enable zoom support
            setSupportZoom(true)

            // Disable viewport configuration
            useWideViewPort = false
            loadWithOverviewMode = false
        }

        webView?.webChromeClient = object : WebChromeClient() {

            override fun onCreateWindow(
                view: WebView?,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message
            ): Boolean {
                // A new WebView is handed back through the WebViewTransport in resultMsg, and
                // sendToTarget lets WebView load the popup into it. Without a URL, the default
                // returns false and no window opens.
                return if (currentUrl != null) {
                    val webView = WebView(requireContext())
                    webView.settings.javaScriptEnabled = true
                    Log.d("WebViewFragment", "web view chrome clients ---> if")
                    val dialog = Dialog(requireContext())
                    dialog.setContentView(webView)
                    // popupWebView is cleared only if it still points at this popup, so a newer
                    // popup is not lost.
                    dialog.setOnDismissListener {
                        webView.destroy()
                        if (popupWebView === webView) popupWebView = null
                    }
                    dialog.show()
                    popupWebView = webView
                    // window.close in the popup reaches onCloseWindow, and the dismissal then runs
                    // the cleanup above.
                    webView.webChromeClient = object : WebChromeClient() {
                        override fun onCloseWindow(window: WebView?) {
                            dialog.dismiss()
                        }
                    }
                    val transport = resultMsg.obj as WebView.WebViewTransport
                    transport.webView = webView
                    resultMsg.sendToTarget()
                    true
                } else {
                    super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
                }
            }

        }
    }

    /**
     * Steps back in the WebView history when possible; otherwise it pops the activity's fragment
     * back stack.
     */
    fun onBackPressed(){
        Log.d("WebViewFragment","Entered into back press")
        val webView = findCachedView(ViewIds.webView) as WebView
        if (webView.canGoBack()){
            webView.goBack()
        } else {
            Log.d("WebViewFragment","Else on back press")
            this.activity?.supportFragmentManager?.popBackStack()
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = CustomWebViewBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        return binding.root // This is the root view of our layout

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupWebView()

        // Guests load at once; logged-in users wait for the result of fetchUserToken, which
        // checkUser collects.
        if (AppUtils.isLoginStatusZero()) {
            Log.d("WebViewFragment", "guest")
            loadGuestWebView()
        }else {
            Log.d("WebViewFragment", "logged-in")
            viewModel.fetchUserToken()
        }
        checkUser()

    }

    /**
     * The cache holds views of the layout being destroyed, and any popup still open is destroyed
     * with it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
        popupWebView?.destroy()
        popupWebView = null
    }

    /**
     * Returns the cached view or looks it up in the current layout, caching only non-null results;
     * returns null once the view is gone.
     */
    fun findCachedView(viewId: Int) = viewCache[viewId] ?: view?.findViewById<View>(viewId)?.also { view ->
        viewCache[viewId] = view
    }

    override fun getAnalyticsScreen(): AnalyticsPage {
        return AnalyticsPage.WebView

    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_custom_web_view
    }


    /**
     * Read when a page loads and when a popup is requested; a null value skips loading and
     * disables popup dialogs.
     */
    fun setCurrentUrl(url: String?) {
        this.currentUrl = url
    }

    private fun getCurrentUrl(): String?{
        return this.currentUrl
    }
}
