/*
 * Builds a Google sign-in client that asks for an ID token for a server client ID read from
 * resources, plus the user's email, and keeps it for later intent requests. initClient must run
 * first, or signInIntent returns null.
 */
package com.symelix.android.mvvm.login.google

import android.content.Context
import android.content.Intent
import com.symelix.android.R
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInClient

object GoogleSignInHelper {
    /**
     * Single shared client; each initClient call replaces it.
     */
    private var googleSignInClient: GoogleSignInClient? = null

    @JvmStatic
    fun initClient(context: Context) {
        val serverClientId = context.getResources().getString(
            R.string.debug_server_client_id
        )
        val gso = GoogleSignInOptions
            .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(serverClientId)
            .requestEmail()
            .build()
        googleSignInClient = com.google.android.gms.auth.api.signin.GoogleSignIn.getClient(context, gso)
    }

    /** The intent that starts the Google account chooser, once initClient has run. */
    @JvmStatic
    fun signInIntent(): Intent? = googleSignInClient?.signInIntent
}
