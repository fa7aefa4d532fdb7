/*
 * Configures an 800ms shake from eight keyframes that cycle through -4, 0 and 4 with
 * fast-out-slow-in easing.
 */
package com.symelix.android.Utils.compose

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.KeyframesSpec

object ShakeKeyframes : (KeyframesSpec.KeyframesSpecConfig<Float>) -> Unit {
    override fun invoke(keyframes: KeyframesSpec.KeyframesSpecConfig<Float>) {
        // This is set before the loop because every keyframe time is computed from it.
        keyframes.durationMillis = 800
        val easing = FastOutSlowInEasing

        (1..8).forEach { index ->
            val offset = when (index % 3) {
                1 -> -4.0f
                0 -> 4.0f
                else -> 0f
            }
            with(keyframes) {
                // Times step by 800/10 = 80ms. Index 1 gives -4 at 80, index 2 gives 0 at 160 and
                // index 3 gives 4 at 240, and the cycle continues until index 8 gives 0 at 640.
                offset.at((durationMillis / 10) * index).using(easing)
            }
        }
    }
}
