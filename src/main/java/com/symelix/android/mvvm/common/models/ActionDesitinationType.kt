/*
 * A fixed set of singleton destinations, so when expressions over it need no else branch.
 */
package com.symelix.android.mvvm.common.models

sealed class ActionDesitinationType {
    object ProductPage : ActionDesitinationType()
    object LandingPage : ActionDesitinationType()
    object ListingPage : ActionDesitinationType()
}
