/*
 * Maps an index to a value: invoke(i) returns transform(items[i]), and throws when i is out of
 * range.
 */
package com.symelix.android.mvvm.giftingcheckout

class MappedItemLambda(
    private val transform: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? =
        transform.invoke(items[index])
}
