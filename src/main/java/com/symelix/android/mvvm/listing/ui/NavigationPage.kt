/*
 * Builds the listing feature's navigation once the view model holds filters, mapping four string
 * routes to screens. Every screen shares one ListingViewModel and NavHostController. A back stack
 * observer keeps the view model's isRootBack flag in step with navigation, and only the listing
 * screen receives the activity's SharedPreferences.
 */
package com.symelix.android.mvvm.listing.ui

import android.content.Context
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

import com.symelix.android.mvvm.listing.FilterScreen
import com.symelix.android.mvvm.listing.SelectStoresScreen
import com.symelix.android.mvvm.listing.StoreAvailabilityScreen
import com.symelix.android.mvvm.listing.ui.modals.ListingFilters
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel

@Composable
fun ListingModule(navController: NavHostController, listingViewModel: ListingViewModel) {
    // While listingFilters is null, no nav host or screen is composed.
    listingViewModel.listingFilters?.let {
        ListingNavHost(
            navController = navController,
            listingViewModel = listingViewModel,
            listingParams = it
        )
    }
}

@Composable
fun ListingNavHost(
    navController: NavHostController,
    listingViewModel: ListingViewModel,
    listingParams: ListingFilters
) {
    // The cast requires the composition's context to be an AppCompatActivity itself; any other
    // context throws ClassCastException here.
    val activity = (LocalContext.current as AppCompatActivity)
    // This is a private preferences file opened from the activity, and it is passed only to the
    // "LISTING" route.
    val sharedPreferences =
        activity.getSharedPreferences("SymelixPrefs",
            Context.MODE_PRIVATE)

    // Restarts only when the controller instance changes. Each back stack change sets
    // isRootBack true only if an entry sits below the current one.
    LaunchedEffect(navController) {
        navController.currentBackStackEntryFlow.collect { backStackEntry ->
            Log.d("check", "nav back")
            listingViewModel.isRootBack.value = navController.previousBackStackEntry != null
        }
    }
    // Route strings are matched exactly, case included, so navigate calls must use "LISTING" and
    // "Filter" as spelled here.
    NavHost(navController = navController, startDestination = "LISTING") {

        composable(route = "Filter"){ backStackEntry ->
            FilterScreen(navController, listingViewModel)
        }

        composable(route = "LISTING") {
            ListingScreen(navController, listingViewModel, sharedPreferences)
        }

        composable(route = "StoreAvailability"){ backStackEntry ->
            StoreAvailabilityScreen(navController,listingViewModel)
        }
        // Only this route receives listingParams, the non-null filters that ListingModule passed
        // in when composing this host.
        composable(route = "SelectStores"){backStackEntry->
            SelectStoresScreen(navController, listingViewModel, listingParams)
        }
    }
}
