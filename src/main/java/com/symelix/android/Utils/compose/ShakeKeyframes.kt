package com.symelix.android.Utils.compose

import androidx.compose.animation.core.b0
import androidx.compose.animation.core.l0

object ShakeKeyframes : (l0.b<Float>) -> Unit {
    override fun invoke(keyframes: l0.b<Float>) {
        // The 800 is set before any keyframe is added.
        keyframes.e(800)
        val easing = b0.a()

        (1..8).forEach { index ->
            val offset = when (index % 3) {
                1 -> -4.0f
                0 -> 4.0f
                else -> 0f
            }
            keyframes.f(
                keyframes.a(offset, (keyframes.c() / 10) * index),
                easing
            )
        }
    }
}
