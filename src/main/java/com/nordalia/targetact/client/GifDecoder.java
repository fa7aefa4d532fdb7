package com.nordalia.targetact.client;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.gifdecoder.StandardGifDecoder;

/**
 * Decodes an animated GIF frame by frame for the rich push notifications: read the bytes, then
 * advance and take each frame with its delay.
 */
public class GifDecoder {

    private final StandardGifDecoder decoder = new StandardGifDecoder(new StandardGifDecoder.BitmapProvider() {
        @NonNull
        @Override
        public Bitmap obtain(int width, int height, @NonNull Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config);
        }

        @Override
        public void release(@NonNull Bitmap bitmap) {
        }

        @NonNull
        @Override
        public byte[] obtainByteArray(int size) {
            return new byte[size];
        }

        @Override
        public void release(@NonNull byte[] bytes) {
        }

        @NonNull
        @Override
        public int[] obtainIntArray(int size) {
            return new int[size];
        }

        @Override
        public void release(@NonNull int[] array) {
        }
    });

    /** Reads the whole GIF; returns the status (0 when it decoded). */
    public int read(@Nullable byte[] data) {
        return decoder.read(data);
    }

    public void advance() {
        decoder.advance();
    }

    /** The current frame, or null when there is none. */
    public Bitmap getNextFrame() {
        return decoder.getNextFrame();
    }

    public int getFrameCount() {
        return decoder.getFrameCount();
    }

    /** The delay of frame n in ms. */
    public int getDelay(int n) {
        return decoder.getDelay(n);
    }
}
