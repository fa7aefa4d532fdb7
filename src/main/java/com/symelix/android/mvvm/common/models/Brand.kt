package com.symelix.android.mvvm.common.models

sealed class Brand {
    object Symelix : Brand()
    object Shaya : Brand()

    companion object {
        /**
         * Matching ignores case; null or any unknown value falls back to Symelix.
         */
        fun fromString(value: String?): Brand = when (value?.lowercase()) {
            "shaya" -> Shaya
            else -> Symelix
        }
    }
}
