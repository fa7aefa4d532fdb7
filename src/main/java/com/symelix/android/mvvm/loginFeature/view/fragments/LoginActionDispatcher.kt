package com.symelix.android.mvvm.loginFeature.view.fragments

import com.symelix.android.mvvm.loginFeature.model.apimodel.LoginTypes
import kotlinx.coroutines.flow.FlowCollector

/** Runs the action registered for each emitted login type, if there is one. */
internal class LoginActionDispatcher(
    private val actions: Map<LoginTypes, () -> Unit>
) : FlowCollector<LoginTypes> {

    override suspend fun emit(value: LoginTypes) {
        // A type with no registered action is skipped; nothing runs and no error is raised.
        actions[value]?.invoke()
    }
}
