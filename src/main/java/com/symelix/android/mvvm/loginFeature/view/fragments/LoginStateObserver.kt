package com.symelix.android.mvvm.loginFeature.view.fragments

internal class LoginStateObserver(
    private val fragment: LoginLandingFragment
) {

    suspend fun observe() {
        // Suspends until pageTypeFlow completes, and one collector per call handles every event.
        fragment.loginViewModel.pageTypeFlow.collect(
            LoginPageEventCollector(fragment)
        )
    }
}
