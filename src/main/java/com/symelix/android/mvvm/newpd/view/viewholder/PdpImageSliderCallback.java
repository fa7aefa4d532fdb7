/*
 * Reports an image slider's start, scrolling, selection, clicks, image loading and playback time
 * to a listener.
 */
package com.symelix.android.mvvm.newpd.view.viewholder;

import androidx.appcompat.widget.AppCompatImageView;

import com.symelix.android.mvvm.newpd.model.uimodel.PdpImageSliderModel;

public interface PdpImageSliderCallback {

    /**
     * Receives the previous and next arrow views with the current position and item count, so the
     * listener can adjust the arrows.
     */
    void onSliderStart(
            AppCompatImageView ivSliderPrevious,
            AppCompatImageView ivSliderNext,
            int position,
            int totalItems
    );

    void onSliderItemSelected(int position, String of);

    /**
     * Same arguments as onSliderStart, sent while scrolling.
     */
    void onSliderScroll(
            AppCompatImageView ivSliderPrevious,
            AppCompatImageView ivSliderNext,
            int position,
            int totalItems
    );

    void onSliderReset();

    void onSliderPause();

    void onSliderImageClick(int position, String mediaType, PdpImageSliderModel model);

    void onSliderShown();

    void onSliderImagesLoaded(AppCompatImageView ivSliderPrevious, AppCompatImageView ivSliderNext);

    void onSliderTimeUpdate(long currentTime, long totalTime);
}
