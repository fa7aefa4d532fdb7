package com.symelix.android.mvvm.login.google

import android.content.Context
import com.symelix.android.R
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.c

object GoogleSignInHelper {
    /**
     * Null until initClient runs; each call replaces it.
     */
    private var googleSignInClient: c? = null

    @JvmStatic
    fun initClient(context: Context) {
        // Always read from the debug_server_client_id resource.
        val serverClientId = context.getResources().getString(
            R.string.debug_server_client_id
        )
        val gso = GoogleSignInOptions
            .a(GoogleSignInOptions.l)
            .d(serverClientId)
            .b()
            .a()
        googleSignInClient = com.google.android.gms.auth.api.signin.a.a(context, gso)
    }
}
