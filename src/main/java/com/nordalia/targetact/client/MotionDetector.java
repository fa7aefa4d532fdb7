/*
 * Sensor listener that reads event values and reports a gesture sequence through the callback. A
 * flip counts when the z value goes from the 9 to 10 band to the -10 to -9 band and back. The
 * listener then waits up to ten seconds for three strong shakes, and a second flip after that
 * calls onDetected(true) and resets everything.
 */
package com.nordalia.targetact.client;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class MotionDetector implements SensorEventListener {

    /**
     * 0 waits for the first flip, 1 counts shakes after it, and 2 waits for the second flip.
     */
    private int state = 0;
    /**
     * 1 after a z reading in the 9 to 10 band, 2 after a following reading in the -10 to -9 band;
     * a flip needs phase 2 and then a 9 to 10 reading again.
     */
    private int phase = 0;

    private int shakeCount;
    private long lastTime;
    private int flipCount = 0;
    private float gravityValue = 0.0f;

    private int pendingCount = 0;

    private long flipTime = 0;

    private boolean inFlip = false;

    private boolean enabled = true;

    private DetectionCallback callback;

    public interface DetectionCallback {

        void onDetected(boolean confirmed);

    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        if (enabled && (state == 0 || state == 2)) {

            long now = System.currentTimeMillis();

            // Skips events within 100 ms of the last accepted band reading, so one swing is not
            // counted several times.
            if ((lastTime + 100) > now) {
                return;
            }

            float currentZ = event.values[2];

            long pending = 0;

            if (currentZ > 9 && currentZ < 10) {

                if (!inFlip && phase == 2) {

                    inFlip = true;
                    flipCount++;
                    enabled = false;
                    state = 1;

                    pending = System.currentTimeMillis();
                    flipTime = now;
                }

                lastTime = now;
                phase = 1;

            } else if (currentZ > -10 && currentZ < -9) {

                if (phase == 1) {
                    lastTime = now;
                    phase = 2;
                }
            }

            // Reached only on the second flip, because the first flip moves to state 1. For
            // example, flip, three shakes, then flip gives onDetected(true) and a full reset.
            if (flipCount == 2) {
                callback.onDetected(true);
                flipCount = 0;
                enabled = true;
                inFlip = false;
                state = 0;
            }

            if (pending != 0 && System.currentTimeMillis() - now > 10000) {
                flipCount = 0;
                enabled = true;
                inFlip = false;
                state = 0;
            }
        }
        else if (state == 1 && !enabled && callback != null) {

            // Shakes must come within ten seconds of the first flip, or the whole sequence
            // restarts.
            if (System.currentTimeMillis() - flipTime > 10000) {
                flipCount = 0;
                enabled = true;
                inFlip = false;
                state = 0;
                return;
            }

            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];

            // Dividing by GRAVITY_EARTH gives a magnitude in g, so a device at rest reads about 1
            // and the 2.7 threshold means about 2.7 times gravity.
            x = x / SensorManager.GRAVITY_EARTH;
            y = y / SensorManager.GRAVITY_EARTH;
            z = z / SensorManager.GRAVITY_EARTH;

            float moveAccel = (float) Math.sqrt(x * x + y * y + z * z);

            if (moveAccel > 2.7f) {

                long now = System.currentTimeMillis();

                if ((lastTime + 300) > now) {
                    return;
                }

                // A gap of more than three seconds restarts the shake count; shakes under 300 ms
                // apart were already skipped.
                if (lastTime + 3000 < now) {
                    shakeCount = 0;
                }

                lastTime = now;
                shakeCount++;

                if (shakeCount > 2) {

                    //This means motion has happened after flip which is a confirmation
                    state = 2;
                    enabled = true;
                    inFlip = false;
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
    public void setCallback(DetectionCallback callback) {
        this.callback = callback;
    }
}
