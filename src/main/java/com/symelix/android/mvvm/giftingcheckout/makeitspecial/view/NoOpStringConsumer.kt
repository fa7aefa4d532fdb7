package com.symelix.android.mvvm.giftingcheckout.makeitspecial.view

// No-op consumer lambda
internal object NoOpStringConsumer : (String) -> Unit {
    /**
     * Ignores every string, including empty ones.
     */
    override fun invoke(it: String) {
        // no-op
    }
}
