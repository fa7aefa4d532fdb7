/*
 * Exposes the video pager layout's views as final fields: an action button, a ViewPager2, a
 * TabLayout, a VideoView, a progress bar, four images and three texts. It holds no data binding
 * variables, so callers drive every view directly. Nothing in this class connects the TabLayout to
 * the ViewPager2; any linking happens in the code that uses the binding.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class VideoPagerBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton buttonAction;

    @NonNull
    public final ConstraintLayout layoutRoot;

    /**
     * imageOne to imageFour share the ImageView type and are named by number only.
     */
    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final ImageView imageFour;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textSubtitle;

    /**
     * textLabel is an AppCompatTextView while textTitle and textSubtitle are plain TextViews.
     */
    @NonNull
    public final AppCompatTextView textLabel;

    @NonNull
    public final VideoView videoView;


    /**
     * Stores each argument in the field of the same name, in this exact order, which any subclass
     * call must follow.
     */
    protected VideoPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull AppCompatButton buttonAction, @NonNull ConstraintLayout layoutRoot, @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull ImageView imageThree, @NonNull ImageView imageFour, @NonNull ProgressBar progressBar, @NonNull ViewPager2 viewPager, @NonNull TabLayout tabLayout, @NonNull TextView textTitle, @NonNull TextView textSubtitle, @NonNull AppCompatTextView textLabel, @NonNull VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonAction = buttonAction;
        this.layoutRoot = layoutRoot;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.progressBar = progressBar;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textLabel = textLabel;
        this.videoView = videoView;

    }
}
