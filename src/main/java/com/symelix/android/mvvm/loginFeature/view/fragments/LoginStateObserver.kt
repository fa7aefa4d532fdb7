package com.symelix.android.mvvm.loginFeature.view.fragments

internal class LoginStateObserver(
    private val fragment: LoginLandingFragment
) {

    suspend fun observe() {
        // Suspends until pageEvents completes, and one collector per call handles every event.
        fragment.loginViewModel.pageEvents.collect(
            LoginPageEventCollector(fragment)
        )
    }
}
