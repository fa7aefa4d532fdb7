/*
 * Abstract binding that only holds eight views of a video player, among them an ExoPlayer
 * StyledPlayerView, and has no bindable variables.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public abstract class VideoPlayerBinding3 extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView thumbnail;
    @NonNull
    public final AppCompatButton playButton;
    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final AppCompatImageView fullscreenIcon;
    /**
     * StyledPlayerView from ExoPlayer; this class stores it but never sets a player on it.
     */
    @NonNull
    public final StyledPlayerView playerView;
    @NonNull
    public final AppCompatImageView muteIcon;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final RelativeLayout controls;

    /**
     * Passes component, root and local field count on to ViewDataBinding and stores the eight
     * views in final fields for callers to use directly.
     */
    protected VideoPlayerBinding3(@NonNull Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull AppCompatImageView thumbnail,
            @NonNull AppCompatButton playButton, @NonNull AppCompatImageView closeIcon,
            @NonNull AppCompatImageView fullscreenIcon, @NonNull StyledPlayerView playerView,
            @NonNull AppCompatImageView muteIcon, @NonNull ProgressBar loadingBar,
            @NonNull RelativeLayout controls) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.playButton = playButton;
        this.closeIcon = closeIcon;
        this.fullscreenIcon = fullscreenIcon;
        this.playerView = playerView;
        this.muteIcon = muteIcon;
        this.loadingBar = loadingBar;
        this.controls = controls;
    }
}
