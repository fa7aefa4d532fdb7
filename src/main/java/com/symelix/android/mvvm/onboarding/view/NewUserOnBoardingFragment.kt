/*
 * Shows a welcome screen with a looping background video, an auto-advancing image carousel with
 * tab indicators, and buttons for skipping, registering, signing in or social sign-in, each of
 * which records an analytics event before navigating. On view creation it builds the carousel from
 * the view model's list, collects the view model's state while the view is STARTED, and requests
 * onboarding data when the network is available. A response state makes the fragment read cached
 * JSON from AppPreferences; a non-empty carousel list refills the shared list and refreshes the
 * adapter, and anything else triggers another fetch. A Timer posts page advances to the main
 * thread, and it is cancelled when the view or the fragment is destroyed.
 */
package com.symelix.android.mvvm.onboarding.view

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.Utils.AppConstants
import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.NetworkUtils
import com.symelix.android.activity.MainActivity
import com.symelix.android.analytics.AnalyticsEvent
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.analytics.AnalyticsTracker
import com.symelix.android.analytics.TrackingEvent
import com.symelix.android.databinding.OnboardingBindingImpl
import com.symelix.android.mvvm.loginFeature.model.apimodel.NavigationSource
import com.symelix.android.mvvm.onboarding.adapter.CarouselAdapter
import com.symelix.android.mvvm.onboarding.model.CarouselData
import com.symelix.android.mvvm.onboarding.model.OnBoardingData
import com.symelix.android.mvvm.onboarding.utils.OnboardingUtils.OnboardingFlowType
import com.symelix.android.mvvm.onboarding.viewmodel.OnBoardingViewModel
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.helpers.UserPreferences
import com.symelix.android.mvvm.util.nullToEmpty
import com.symelix.android.mvvm.util.showFragmentToast
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class NewUserOnBoardingFragment : BaseFragment() {

    /**
     * Assigned in onViewCreated; touching it earlier throws, because it is lateinit.
     */
    private lateinit var binding: OnboardingBindingImpl
    /**
     * Created on first access and scoped to this fragment, so carouselList belongs to this
     * fragment's view model store.
     */
    private val viewModel: OnBoardingViewModel by lazy { ViewModelProvider(this)[OnBoardingViewModel::class.java] }
    /**
     * Set by setupCarousel; showCarouselData notifies it after refilling its list.
     */
    private var pagerAdapter: CarouselAdapter? = null
    /**
     * Null whenever no auto-scroll is running, because cancelTimer resets it.
     */
    private var scrollTimer: Timer? = null
    /**
     * Next page the timer will select; it is incremented after each selection and wraps at
     * itemCount.
     */
    private var autoScrollIndex = 0
    /**
     * Previous pager scroll state, compared with each new state to spot a drag followed by
     * settling.
     */
    private var lastScrollState = ViewPager2.SCROLL_STATE_DRAGGING
    private var isUserSwipe = false

    companion object {
        /**
         * The first page change comes 500 ms after startAutoScroll, and each later one follows
         * every 3000 ms.
         */
        private const val START_DELAY_MS = 500L
        private const val CHANGE_IMAGE_DELAY_MS = 3000L
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        // Tells BaseFragment to inflate through data binding, so getDataBinding returns a binding
        // in onViewCreated; it must run before the super call.
        setUseDataBinding(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is cancelled in both onDestroy and onDestroyView; cancelTimer tolerates a null
        // timer, so the second call does nothing.
        cancelTimer()
    }

    override fun onDestroyView() {
        // Stops scheduling page advances before the view and its pager are torn down.
        cancelTimer()
        super.onDestroyView()
    }

    /**
     * A user id of "0" is tagged Guest and any other value RegisterUser; for example "0" gives
     * FP_Login=Guest and "42" gives FP_Login=RegisterUser.
     */
    private fun createImageParams(userId: String): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        params["LP_Platform"] = "Android"
        if (userId.equals("0", ignoreCase = true)) {
            params["FP_Login"] = "Guest"
        } else {
            params["FP_Login"] = "RegisterUser"
        }
        return params
    }

    private fun setupCarousel(items: ArrayList<CarouselData>) {
        // An existing adapter means a carousel is already running, so its timer is stopped before
        // the adapter is replaced.
        pagerAdapter?.let {
            cancelTimer()
            pagerAdapter = null
        }
        pagerAdapter = CarouselAdapter(requireContext(), items)
        binding.viewPager.adapter = pagerAdapter

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            override fun onPageSelected(position: Int) {}

            // isUserSwipe turns on when settling follows a drag and off at idle, so one tracking call fires
            // per user swipe; smooth auto-scroll goes straight to settling without a drag and is
            // not tracked.
            override fun onPageScrollStateChanged(state: Int) {
                // A drag (1) followed by settling (2) marks a user swipe, which ends when the pager goes idle (0)
                if (lastScrollState == ViewPager2.SCROLL_STATE_DRAGGING && state == ViewPager2.SCROLL_STATE_SETTLING) {
                    isUserSwipe = true
                } else if (lastScrollState == ViewPager2.SCROLL_STATE_SETTLING && state == ViewPager2.SCROLL_STATE_IDLE) {
                    isUserSwipe = false
                }
                lastScrollState = state
                if (isUserSwipe) {
                    trackCarouselScroll()
                }
            }
        })

        // Auto-scroll starts only after the adapter is set, so advanceCarouselPage reads a real
        // itemCount.
        startAutoScroll()
        // The mediator needs the pager to have an adapter when attach is called; it creates one
        // tab per page and keeps the selection in sync, and configureTab adds nothing, so the tabs
        // act only as indicators.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            configureTab(tab, position)
        }.attach()
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
    }

    private fun initObserver() {
        // Needs binding to be assigned already, so onViewCreated calls this only after the cast.
        setupCarousel(viewModel.carouselList)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts with a new collector
            // when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect(OnBoardingStateCollector(this@NewUserOnBoardingFragment))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast assumes the layout's binding is OnboardingBindingImpl; it must come before
        // initObserver, which uses binding.
        binding = (getDataBinding() as OnboardingBindingImpl)
        requireActivity().reportFullyDrawn()
        initObserver()
        fetchOnBoardingData()
        viewLifecycleOwner.lifecycleScope.launch {
            // Builds an android.resource URI from the package name and the raw video resource id.
            val videoUrl: Uri = Uri.parse("android.resource://" + context?.packageName + "/" + R.raw.auth_video)
            binding.videoView.setZOrderOnTop(false)
            binding.videoView.setVideoURI(videoUrl)
            binding.videoView.animate().alpha(1f)
            binding.videoView.start()

            // Hides the static image once the player reports info while playing, so the image
            // covers the screen until the video is actually showing; returning true marks the info
            // as handled.
            binding.videoView.setOnInfoListener(MediaPlayer.OnInfoListener { mediaPlayer, what, extra ->
                if (mediaPlayer != null && mediaPlayer.isPlaying) {
                    binding.imageFour.visibility = View.GONE
                }
                true
            })

            // Playback loops after the player is prepared.
            binding.videoView.setOnPreparedListener { mp -> mp.isLooping = true }
        }
        // All five views route their clicks to onClick below, which branches on the view id.
        binding.textLabel.setOnClickListener(this)
        binding.buttonAction.setOnClickListener(this)
        binding.imageTwo.setOnClickListener(this)
        binding.imageThree.setOnClickListener(this)
        binding.textTitle.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Each resume restarts the video from the 150 ms position.
        binding.videoView.seekTo(150)
        binding.videoView.start()
    }

    override fun onPause() {
        super.onPause()
        binding.videoView.pause()
        binding.videoView.pause()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            binding.textLabel.id -> {
                trackSkipEvent()
                (activity as MainActivity).openUserOnBoardingLocation(OnboardingFlowType.Onboarding.value)
            }

            binding.buttonAction.id -> {
                trackRegisterEvent()
                openAuthScreen(false)
            }

            binding.imageTwo.id -> {
                trackSocialSignIn("Facebook")
                // Facebook passes flow 1 and Google passes flow 2; the plain login button passes
                // no flow, so the bundle has no social flow key.
                openAuthScreen(true, 1)
            }

            binding.imageThree.id -> {
                trackSocialSignIn("Google")
                openAuthScreen(true, 2)
            }

            binding.textTitle.id -> {
                trackLoginEvent()
                openAuthScreen(true)
            }
        }
    }

    /**
     * Records the skip with fixed details; nothing is sent once the fragment is detached and
     * activity is null.
     */
    private fun trackSkipEvent() {
        val params = hashMapOf<String, Any>()
        params["FP_SkipDetails"] = "Signup Page"
        params["FP_SkipFlow"] = "Onboarding Skipped"
        activity?.let {
            val event = TrackingEvent(AnalyticsEvent.FP_SKIP, params)
            AnalyticsTracker.trackEventWithPrefix(it, event, null)
        }
    }

    private fun trackSocialSignIn(type: String) {
        val params = hashMapOf<String, Any>()
        params["FP_SocialType"] = type
        activity?.let {
            val event = TrackingEvent(AnalyticsEvent.FP_SOCIALSIGNIN, params)
            AnalyticsTracker.trackEventWithPrefix(it, event, null)
        }
    }

    private fun trackCarouselScroll() {
        // The auth token serves as the user id for createImageParams; a null token sends the event
        // with null params.
        val userId = UserPreferences.getInstance()?.authToken

        activity?.let {
            val event = TrackingEvent(AnalyticsEvent.FP_SCROLLCAROUSEL, userId?.let { id -> createImageParams(id) })
            AnalyticsTracker.trackEventWithPrefix(it, event, null)
        }
    }

    private fun trackLoginEvent() {
        val userId = UserPreferences.getInstance()?.authToken

        activity?.let {
            val event = TrackingEvent(
                AppConstants.OnBoardingEvent.SIGN_IN,
                userId?.let { id -> createImageParams(id) })
            AnalyticsTracker.trackEventWithPrefix(it, event, null)
        }
    }

    private fun trackRegisterEvent() {
        val userId = UserPreferences.getInstance()?.authToken

        activity?.let {
            val event = TrackingEvent(
                AppConstants.OnBoardingEvent.REGISTER,
                userId?.let { id -> createImageParams(id) })
            AnalyticsTracker.trackEventWithPrefix(it, event, null)
        }
    }


    /**
     * Sign-in adds the social flow only when flow is not the default -1; register never adds it.
     */
    private fun openAuthScreen(isSignIn: Boolean, flow: Int = -1) {
        // Opens the sign-in or the register screen
        val bundle = Bundle()
        if (isSignIn) {
            bundle.putString("OpenRegister", "OpenSign")
            bundle.putSerializable("source", NavigationSource.UOBSignIn)
            if (flow != -1) {
                bundle.putInt("on_boarding_social_login_flow", flow)
            }
        } else {
            bundle.putString("OpenRegister", "OpenRegister")
            bundle.putSerializable("source", NavigationSource.UOBRegister)
        }

        // The safe cast yields null under any other host, and then no navigation happens.
        val signInFragment = (activity as? MainActivity)?.createSignInFragment()
        signInFragment?.arguments = bundle
        if (signInFragment != null && activity?.supportFragmentManager != null) {
            // Replaces the content of R.id.container with the sign-in fragment, which reads its
            // mode from the bundle set above.
            AppUtils.replaceFragment(activity, R.id.container, signInFragment, 0, 0, 0, 0, null)
        }
    }

    override fun getPageKey(): String = "UserOnBoardingFragment"


    override fun getAnalyticsScreen(): AnalyticsPage {
        return AnalyticsPage.UserOnBoarding
    }

    override fun getLayoutId(): Int = R.layout.fragment_new_onboarding


    /**
     * Does nothing without a context; when offline it shows a prompt whose retry calls this method
     * again, so the network check repeats on each retry.
     */
    fun fetchOnBoardingData() {
        context?.let { ctx ->
            if (NetworkUtils.isNetworkAvailable(ctx)) {
                viewModel.getOnBoardingData()
            } else {
                activity?.let {
                    AppUtils.showNetworkPrompt(it) { retryLoad() }
                }
            }
        }
    }

    private fun retryLoad() {
        fetchOnBoardingData()
    }

    fun startAutoScroll() {
        // Timer ticks arrive on a background thread, so each tick is posted to the main looper,
        // where the pager may be updated.
        val handler = Handler(Looper.getMainLooper())
        val runnable = Runnable { advanceCarouselPage() }
        scrollTimer = Timer()
        // Fixed-period schedule: for example, page changes come at 500 ms, 3500 ms, 6500 ms and so
        // on.
        scrollTimer!!.schedule(ScrollTimerTask(handler, runnable), START_DELAY_MS, CHANGE_IMAGE_DELAY_MS)
    }

    fun cancelTimer() {
        // Timer.cancel drops future ticks, but a runnable already posted to the handler can still
        // run once.
        scrollTimer?.cancel()
        scrollTimer = null
    }

    /**
     * With 3 items the timer selects pages 0, 1, 2, 0, 1… The index resets once it reaches
     * itemCount; with no adapter or no items it stays at 0.
     */
    private fun advanceCarouselPage() {
        if (autoScrollIndex >= binding.viewPager.adapter?.itemCount ?: 0) {
            autoScrollIndex = 0
        }
        binding.viewPager.setCurrentItem(autoScrollIndex++, true)
    }

    /**
     * Missing or empty cached JSON leads to a fetch; JSON that parses to a non-empty carouselList
     * is shown; any other result leads to another fetch.
     */
    fun handleOnBoardingResponse() {
        val onBoardingData = AppPreferences.getExistingInstance()?.getOnBoardingData()
        if (onBoardingData.isNullOrEmpty()) {
            fetchOnBoardingData()
        } else {
            // Parses the cached JSON with Gson into OnBoardingData.
            val data = Gson().fromJson(AppPreferences.getExistingInstance()?.getOnBoardingData() ?: "", OnBoardingData::class.java)
            if (data != null && !data.carouselList.isNullOrEmpty()) {
                showCarouselData(data.carouselList)
            } else {
                fetchOnBoardingData()
            }
        }
    }

    /**
     * Maps each emitted state to a fragment call: a response reads the cache, a failure shows its
     * message as a toast, and every other state is ignored.
     */
    private class OnBoardingStateCollector(private val fragment: NewUserOnBoardingFragment) :
        FlowCollector<OnboardingResult> {
        override suspend fun emit(value: OnboardingResult) {
            when (value) {
                is OnboardingResult.OnBoardingResponse -> {
                    fragment.handleOnBoardingResponse()
                }

                is OnboardingResult.Failure -> {
                    fragment.showFragmentToast(value.message.nullToEmpty())
                }

                else -> {}
            }
        }
    }

    /**
     * Refills viewModel.carouselList in place, the list handed to the adapter in initObserver,
     * then notifies the adapter. Null or empty input leaves the carousel and progress bar as they
     * are.
     */
    fun showCarouselData(productList: List<CarouselData>?) {
        // The size check repeats the non-empty check; both guard against replacing the list with
        // nothing.
        if (!productList.isNullOrEmpty() && productList.size > 0) {
            viewModel.carouselList.clear()
            viewModel.carouselList.addAll(productList)
            binding.progressBar.visibility = View.GONE
            pagerAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Runs on the Timer thread and only posts the runnable, so the page change itself happens on
     * the main thread.
     */
    private class ScrollTimerTask(
        private val handler: Handler,
        private val runnable: Runnable,
    ) : TimerTask() {
        override fun run() {
            handler.post(runnable)
        }
    }
}
