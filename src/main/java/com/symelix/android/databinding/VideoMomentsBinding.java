/*
 * Abstract binding base for a video layout. It keeps final references to a thumbnail, play and
 * close buttons, close, fullscreen, mute and pause icons, an ExoPlayer StyledPlayerView, two
 * progress bars, a RecyclerView, a controls container and the root RelativeLayout. A subclass
 * passes the concrete views to the protected constructor, which forwards the binding component,
 * root view and intendedIndex to ViewDataBinding and then stores each view.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public abstract class VideoMomentsBinding extends ViewDataBinding {

    public final AppCompatImageView ivThumbnail;
    public final AppCompatButton playButton;
    /**
     * closeButton and closeIcon are separate views, a button and an image, and both are exposed.
     */
    public final AppCompatButton closeButton;

    public final AppCompatImageView closeIcon;
    public final AppCompatImageView fullscreenIcon;
    public final AppCompatImageView muteIcon;

    public final StyledPlayerView playerView;
    /**
     * loadingBar and progressBar are two distinct ProgressBar references; the constructor stores
     * them in parameter order, so swapping those arguments swaps which view each name refers to.
     */
    public final ProgressBar loadingBar;
    public final RecyclerView recyclerView;
    public final LinearLayoutCompat controls;
    public final AppCompatImageView pauseIcon;
    public final ProgressBar progressBar;
    /**
     * rootLayout is passed in like the other views, separately from the view argument given to
     * ViewDataBinding.
     */
    public final RelativeLayout rootLayout;

    protected VideoMomentsBinding(Object bindingComponent, View view, int intendedIndex,
                                  AppCompatImageView ivThumbnail,
                                  AppCompatButton playButton,
                                  AppCompatButton closeButton,
                                  AppCompatImageView closeIcon,
                                  AppCompatImageView fullscreenIcon,
                                  AppCompatImageView muteIcon,
                                  StyledPlayerView playerView,
                                  ProgressBar loadingBar,
                                  RecyclerView recyclerView,
                                  LinearLayoutCompat controls,
                                  AppCompatImageView pauseIcon,
                                  ProgressBar progressBar,
                                  RelativeLayout rootLayout) {
        super(bindingComponent, view, intendedIndex);

        this.ivThumbnail = ivThumbnail;
        this.playButton = playButton;
        this.closeButton = closeButton;
        this.closeIcon = closeIcon;
        this.fullscreenIcon = fullscreenIcon;
        this.muteIcon = muteIcon;
        this.playerView = playerView;
        this.loadingBar = loadingBar;
        this.recyclerView = recyclerView;
        this.controls = controls;
        this.pauseIcon = pauseIcon;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
    }
}
