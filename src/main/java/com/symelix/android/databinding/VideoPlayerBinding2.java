/*
 * Holds references to the identified views of a video screen. These include two ComposeView hosts,
 * a platform VideoView and an ExoPlayer StyledPlayerView, a Lottie animation view, a progress bar,
 * a NestedScrollView and many image, text, card and layout views. It declares no bound variables
 * or setters. The class only passes the binding component, root and local field count to
 * ViewDataBinding and stores each view in a public final field.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public abstract class VideoPlayerBinding2 extends ViewDataBinding {

    /**
     * imageView and imageView2 are both AppCompatImageView; imageView2 arrives as the last
     * constructor argument rather than next to imageView.
     */
    public final AppCompatImageView imageView;
    public final AppCompatImageView imageView13;
    /**
     * cltv and cluv are ComposeView hosts, so their content is supplied by calling setContent on
     * them, not through this binding.
     */
    public final ComposeView cltv;
    public final ComposeView cluv;
    /**
     * cv2 and cv3 are typed as plain View, so only View methods are available on them without a
     * cast.
     */
    public final View cv2;
    public final View cv3;
    public final AppCompatImageView go;
    /**
     * Two playback views exist side by side: hvideoView is the platform VideoView, and videoView
     * is an ExoPlayer StyledPlayerView that shows nothing until a player is attached to it.
     */
    public final VideoView hvideoView;
    public final RelativeLayout iv;
    public final AppCompatImageView iv1;
    public final AppCompatImageView iv10;
    public final AppCompatImageView iv15;
    public final AppCompatImageView iv2;
    public final AppCompatImageView iv20;
    public final AppCompatImageView iv25;
    public final AppCompatImageView iv5;
    public final AppCompatImageView iv6;
    public final AppCompatImageView iv7;
    public final AppCompatImageView iv8;
    public final AppCompatImageView iv9;
    public final LinearLayoutCompat lVideoThumbnailCircleBotm;
    public final TextView lb;
    /**
     * Whoever holds the binding starts and stops this animation view; nothing here touches it.
     */
    public final LottieAnimationView lavAddToWishlist;
    public final RelativeLayout lv27;
    public final LinearLayoutCompat lv8;
    public final LinearLayoutCompat main;
    public final RelativeLayout relativeLayout;
    public final CardView s30sec;
    public final ConstraintLayout constraintLayout1;
    public final LinearLayoutCompat slng;
    public final ConstraintLayout sp;
    public final CardView sp2;
    public final RelativeLayout relativeLayout1;
    public final ConstraintLayout constraintLayout2;
    public final ConstraintLayout constraintLayout3;
    public final RelativeLayout relativeLayout2;
    public final CardView cardView;
    public final RelativeLayout vh;
    public final AppCompatImageView videoThumbnailImageClose;
    public final StyledPlayerView videoView;
    public final LinearLayoutCompat vs8;
    public final NestedScrollView scrollView;
    public final TextView x;
    public final AppCompatTextView x1;
    public final AppCompatTextView x2;
    public final AppCompatTextView x3;
    public final TextView x8;
    public final AppCompatTextView x9;
    public final AppCompatTextView textView1;
    public final AppCompatTextView textView2;
    public final AppCompatTextView textView3;
    public final AppCompatTextView textView4;
    public final AppCompatTextView textView5;
    public final AppCompatTextView textView6;
    public final AppCompatTextView textView7;
    public final LinearLayoutCompat x_vtf;
    /**
     * The progress bar is exposed like the other views; nothing in this class changes its
     * visibility or progress.
     */
    public final ProgressBar xvideoThumbnailProgress;
    public final RelativeLayout xxrl;
    public final AppCompatImageView imageView2;
    /**
     * Many neighbouring parameters share a type, such as the AppCompatImageView run from iv1 to
     * iv9 and the seven AppCompatTextView fields textView1 to textView7. The compiler cannot catch
     * two of them being swapped, so a caller must follow this order exactly.
     */
    protected VideoPlayerBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView imageView
        , AppCompatImageView imageView13
        , ComposeView cltv
        , ComposeView cluv
        , View cv2
        , View cv3
        , AppCompatImageView go
        , VideoView hvideoView
        , RelativeLayout iv
        , AppCompatImageView iv1
        , AppCompatImageView iv10
        , AppCompatImageView iv15
        , AppCompatImageView iv2
        , AppCompatImageView iv20
        , AppCompatImageView iv25
        , AppCompatImageView iv5
        , AppCompatImageView iv6
        , AppCompatImageView iv7
        , AppCompatImageView iv8
        , AppCompatImageView iv9
        , LinearLayoutCompat lVideoThumbnailCircleBotm
        , TextView lb
        , LottieAnimationView lavAddToWishlist
        , RelativeLayout lv27
        , LinearLayoutCompat lv8
        , LinearLayoutCompat main
        , RelativeLayout relativeLayout
        , CardView s30sec
        , ConstraintLayout constraintLayout1
        , LinearLayoutCompat slng
        , ConstraintLayout sp
        , CardView sp2
        , RelativeLayout relativeLayout1
        , ConstraintLayout constraintLayout2
        , ConstraintLayout constraintLayout3
        , RelativeLayout relativeLayout2
        , CardView cardView
        , RelativeLayout vh
        , AppCompatImageView videoThumbnailImageClose
        , StyledPlayerView videoView
        , LinearLayoutCompat vs8
        , NestedScrollView scrollView
        , TextView x
        , AppCompatTextView x1
        , AppCompatTextView x2
        , AppCompatTextView x3
        , TextView x8
        , AppCompatTextView x9
        , AppCompatTextView textView1
        , AppCompatTextView textView2
        , AppCompatTextView textView3
        , AppCompatTextView textView4
        , AppCompatTextView textView5
        , AppCompatTextView textView6
        , AppCompatTextView textView7
        , LinearLayoutCompat x_vtf
        , ProgressBar xvideoThumbnailProgress
        , RelativeLayout xxrl
        , AppCompatImageView imageView2
    ) {
        // Each assignment copies one argument to the field of the same name, in declaration order.
        // No argument is checked, so a null view is stored as is.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.imageView13 = imageView13;
        this.cltv = cltv;
        this.cluv = cluv;
        this.cv2 = cv2;
        this.cv3 = cv3;
        this.go = go;
        this.hvideoView = hvideoView;
        this.iv = iv;
        this.iv1 = iv1;
        this.iv10 = iv10;
        this.iv15 = iv15;
        this.iv2 = iv2;
        this.iv20 = iv20;
        this.iv25 = iv25;
        this.iv5 = iv5;
        this.iv6 = iv6;
        this.iv7 = iv7;
        this.iv8 = iv8;
        this.iv9 = iv9;
        this.lVideoThumbnailCircleBotm = lVideoThumbnailCircleBotm;
        this.lb = lb;
        this.lavAddToWishlist = lavAddToWishlist;
        this.lv27 = lv27;
        this.lv8 = lv8;
        this.main = main;
        this.relativeLayout = relativeLayout;
        this.s30sec = s30sec;
        this.constraintLayout1 = constraintLayout1;
        this.slng = slng;
        this.sp = sp;
        this.sp2 = sp2;
        this.relativeLayout1 = relativeLayout1;
        this.constraintLayout2 = constraintLayout2;
        this.constraintLayout3 = constraintLayout3;
        this.relativeLayout2 = relativeLayout2;
        this.cardView = cardView;
        this.vh = vh;
        this.videoThumbnailImageClose = videoThumbnailImageClose;
        this.videoView = videoView;
        this.vs8 = vs8;
        this.scrollView = scrollView;
        this.x = x;
        this.x1 = x1;
        this.x2 = x2;
        this.x3 = x3;
        this.x8 = x8;
        this.x9 = x9;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.x_vtf = x_vtf;
        this.xvideoThumbnailProgress = xvideoThumbnailProgress;
        this.xxrl = xxrl;
        this.imageView2 = imageView2;
    }
}
