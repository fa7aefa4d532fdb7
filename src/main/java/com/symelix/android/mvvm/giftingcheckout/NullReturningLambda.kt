/*
 * A shared single-argument function that ignores its input and always returns null.
 */
package com.symelix.android.mvvm.giftingcheckout

object NullReturningLambda : Function1<Any?, Nothing?> {
    override operator fun invoke(item: Any?): Nothing? = null
}
