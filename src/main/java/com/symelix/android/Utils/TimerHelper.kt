/*
 * Ticks once a second on the main dispatcher and formats second counts as mm:ss or hh:mm:ss; each
 * start cancels the previous job.
 */
package com.symelix.android.Utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TimerHelper {
    private var timerJob: Job? = null

    fun formatTime(seconds: Int): String {
        val hrs = seconds / 3600
        val mins = (seconds % 3600) / 60
        val secs = seconds % 60
        // For example, 3725 seconds gives 01:02:05, while 125 seconds gives 02:05.
        return if (hrs > 0) String.format("%02d:%02d:%02d", hrs, mins, secs)
        else String.format("%02d:%02d", mins, secs)
    }

    fun startTimer(totalTime: Int, isCountDown: Boolean, onTick: (Int) -> Unit) {
        timerJob?.cancel()
        timerJob = CoroutineScope(Dispatchers.Main).launch {
            var counter = 0
            // totalTime is in milliseconds: 3000 runs counter 0 to 3, so a countdown sends 3, 2,
            // 1, 0.
            while (totalTime >= counter * 1000) {
                val timeValue = if (isCountDown) (totalTime / 1000) - counter else counter
                onTick(timeValue)
                delay(1000)
                counter++
            }
        }
    }

    fun stopTimer() {
        timerJob?.cancel()
    }
}
