/*
 * Checks TimerHelper.formatTime: 3725 seconds is 1 h 2 min 5 s, and 3599 seconds has no hours.
 */
package com.symelix.android.Utils

import org.junit.Assert.assertEquals
import org.junit.Test

class TimerHelperTest {

    @Test
    fun formatTimeShowsHoursOnlyWhenThereAreAny() {
        assertEquals("01:02:05", TimerHelper().formatTime(3725))
        assertEquals("59:59", TimerHelper().formatTime(3599))
    }
}
