package com.symelix.android.Utils

/** A LiveData whose value each observer receives once. */
typealias SingleLiveEvent<T> = SingleEventLiveData<T>
