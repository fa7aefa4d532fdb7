package com.symelix.android.mvvm.loginFeature.view.fragments

import com.symelix.android.mvvm.loginFeature.model.apimodel.LoginTypes

internal class LoginActionsCollector(
    private val fragment: LoginLandingFragment,
    private val actions: Map<LoginTypes, () -> Unit>
) {

    suspend fun collect() {
        // Suspends until loginTypeFlow completes, and one dispatcher handles every emitted type.
        fragment.loginViewModel.loginTypeFlow.collect(LoginActionDispatcher(actions))
    }
}
