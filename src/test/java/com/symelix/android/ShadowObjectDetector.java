package com.symelix.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.tensorflow.lite.support.image.TensorImage;
import org.tensorflow.lite.support.label.Category;
import org.tensorflow.lite.task.vision.detector.Detection;
import org.tensorflow.lite.task.vision.detector.ObjectDetector;

/**
 * A plain stand-in for TFLite's on-device object detector (a device part, like the camera: its engine is native
 * code the JVM host cannot load, and the app ships no trained model). Registered for every test in
 * robolectric.properties. Creating a detector needs no model file; detect finds the frame's one object: the
 * bounds of the pixels that differ from the frame's corner (its background), scored by how much they stand out.
 * A frame that is all background gives no detection.
 */
@Implements(ObjectDetector.class)
public class ShadowObjectDetector {

    @Implementation
    protected static ObjectDetector createFromFileAndOptions(Context context, String modelPath, ObjectDetector.ObjectDetectorOptions options) {
        return ReflectionHelpers.callConstructor(ObjectDetector.class, ReflectionHelpers.ClassParameter.from(long.class, 1L));
    }

    @Implementation
    protected List<Detection> detect(TensorImage image) {
        Bitmap frame = image.getBitmap();
        int background = frame.getPixel(0, 0), left = frame.getWidth(), top = frame.getHeight(), right = -1, bottom = -1;
        long contrast = 0, count = 0;
        for (int y = 0; y < frame.getHeight(); y++) {
            for (int x = 0; x < frame.getWidth(); x++) {
                int p = frame.getPixel(x, y);
                int d = Math.abs(((p >> 16) & 255) - ((background >> 16) & 255)) + Math.abs(((p >> 8) & 255) - ((background >> 8) & 255)) + Math.abs((p & 255) - (background & 255));
                if (d < 30) continue;
                left = Math.min(left, x);
                top = Math.min(top, y);
                right = Math.max(right, x);
                bottom = Math.max(bottom, y);
                contrast += d;
                count++;
            }
        }
        List<Detection> found = new ArrayList<>();
        if (count == 0) return found;
        float score = Math.min(1f, contrast / (count * 3f * 255f) + 0.5f);
        found.add(Detection.create(new RectF(left, top, right + 1, bottom + 1), List.of(new Category("object", score))));
        return found;
    }
}
