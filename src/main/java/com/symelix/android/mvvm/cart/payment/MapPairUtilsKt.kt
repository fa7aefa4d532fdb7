/*
 * Infix helper that puts a Pair into a HashMap as key and value, returning the value it replaced
 * or null.
 */
package com.symelix.android.mvvm.cart.payment

infix fun <T, E> HashMap<T, E>.putPair(pair: Pair<T, E>): E? {
    return put(pair.first, pair.second)
}
