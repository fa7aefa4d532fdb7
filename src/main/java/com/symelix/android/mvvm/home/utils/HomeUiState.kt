/*
 * A closed set of stateless home screen states, so a when expression over them needs no else
 * branch.
 */
package com.symelix.android.mvvm.home.utils

sealed class HomeUiState {
    object Idle : HomeUiState()
    object Loaded : HomeUiState()
    object Empty : HomeUiState()
    object Refreshing : HomeUiState()
    object Failed : HomeUiState()
}
