/*
 * Collects typed references to the views of the fragment_product_scan layout that carry the ids
 * looked up in bind, so callers can use fields instead of searching the view tree themselves. A
 * caller gets an instance from inflate, which builds a new view tree from the layout, or from
 * bind, which takes an existing tree; inflate always finishes by calling bind. bind searches for
 * each id in a fixed order, stops at the first search that returns null, and throws a
 * NullPointerException that names that id, so a binding it returns has no null fields. The root of
 * the tree must be a FrameLayout. It is kept twice: privately as rootView for getRoot, and
 * publicly as rootFrame.
 */
package com.symelix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.symelix.android.mvvm.barcodescanner.view.custom.CenteredHorizontalLineView;
import com.symelix.android.mvvm.barcodescanner.view.custom.ViewFinderOverlay;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * Final, with a private constructor, so bind is the only way to create an instance. An instance
 * only holds references to views that already exist. It registers no listeners and keeps no state
 * beyond the fields below.
 */
public final class FragmentProductScanBinding {
    /**
     * The top view that bind received, cast to FrameLayout. It is private and read through
     * getRoot, and it is the same object as the public rootFrame field.
     */
    private final FrameLayout rootView;
    /**
     * Each public field is final and is assigned once in the constructor from the matching search
     * in bind. bind refuses to construct when any search returns null, so none of these fields is
     * null. Searches go by R.id constant and not by field name, so a field name is not always the
     * id with its case changed: ivScannedImg, for example, comes from ivscanned_img.
     */
    public final View animateLineView;
    public final AppCompatButton btnClose;
    public final PreviewView cameraPreview;
    public final TextView errorText;
    public final LinearLayoutCompat errorVideoMessagePopupClose;
    public final FrameLayout frameLayout1;
    public final CardView giftVideoCardView;
    public final AppCompatImageView iconCloseVideo;
    public final LinearLayoutCompat iconMenuBack;
    public final AppCompatButton iconVideoPlayerClose;
    public final AppCompatImageView ivErrorVideoMsgIcon;
    public final ImageView ivFlashControl;
    public final AppCompatImageView ivLearnHowVideoPlayIcon;
    public final AppCompatImageView ivPauseIcon;
    public final AppCompatImageView ivPlayIcon;
    public final AppCompatImageView ivVideoPlayIcon;
    public final ImageView ivVideoThumbnail;
    public final ImageView ivScannedImg;
    public final AppCompatTextView learnHowTv;
    /**
     * Typed with the project's own view class. The layout must place that class, or a subclass, at
     * line_overlay, or the assignment in bind fails with a ClassCastException.
     */
    public final CenteredHorizontalLineView lineOverlay;
    public final LottieAnimationView lottieViewHand;
    public final CardView lytErrorVideoMessage;
    public final LinearLayoutCompat lytLearnHow;
    public final LinearLayoutCompat lytLearnHowVideo;
    public final RelativeLayout lytLearnMoreImg;
    public final LinearLayoutCompat lytScanNow;
    public final RelativeLayout lytScanUrJewellery;
    public final ConstraintLayout lytScannerBanner;
    public final LinearLayoutCompat lytSender;
    public final RelativeLayout lytThambnailImg;
    public final LinearLayoutCompat lytTryAgainLater;
    public final CardView lytVideoMessageContainer;
    public final RelativeLayout lytVideoMessageNotFoundContainer;
    public final LinearLayoutCompat lytViewMessage;
    public final LinearLayoutCompat lytViewScanAnotherGift;
    /**
     * Not found by searching. bind fills it by casting the root itself, so rootFrame and getRoot()
     * return the same object.
     */
    public final FrameLayout rootFrame;
    public final AppCompatImageView momentsIcon;
    public final ProgressBar newLinearProgress;
    public final AppCompatTextView newLoaderText;
    public final RelativeLayout newProgressLyt;
    /**
     * Like lineOverlay, typed with a project view class, so the view at the overlay id must be a
     * ViewFinderOverlay or a subclass of it.
     */
    public final ViewFinderOverlay overlay;
    public final AppCompatImageView playIcon;
    /**
     * playerViewLib and playerViewLibForError share a type and come from two different ids. The
     * compiler cannot tell them apart in the constructor's parameter list, so only their position
     * links each one to its view.
     */
    public final StyledPlayerView playerViewLib;
    public final StyledPlayerView playerViewLibForError;
    public final ProgressBar progressBar;
    public final AppCompatImageView rightArrowIcon;
    public final ImageView scanLocatorIcon;
    public final RelativeLayout scanNowPopupLyt;
    public final TextView senderTitle;
    public final TextView subTitle;
    public final LottieAnimationView tapToScan;
    public final AppCompatTextView tvFailureTryAgain;
    public final AppCompatTextView tvLearnMore;
    public final AppCompatTextView tvNo;
    public final AppCompatTextView tvOops;
    public final AppCompatTextView tvOopsErrorVideo;
    public final TextView tvScannerTitle;
    public final TextView tvSuccessPopupTitle;
    public final AppCompatImageView tvSurprise;
    public final AppCompatTextView tvViewScanAnotherVideo;
    public final AppCompatTextView tvViewVideoMsg;
    public final ConstraintLayout videoDialogViewRootLyt;
    public final AppCompatImageView videoIcon;
    public final LinearLayoutCompat videoNotFoundPopupClose;
    public final AppCompatImageView videoPlayerMomentsIcon;
    public final ProgressBar videoProgressBar;
    public final RelativeLayout videoRootLyt;

    /**
     * Private and called only at the end of bind, after every search has succeeded. The parameters
     * are positional, and many share a type (AppCompatImageView, LinearLayoutCompat and
     * RelativeLayout each appear several times). Swapping two of them in the call from bind still
     * compiles but binds fields to the wrong views. When a view is added or removed, the parameter
     * list, the assignments and the call in bind have to change together.
     */
    private FragmentProductScanBinding(FrameLayout rootView, View animateLineView, AppCompatButton btnClose,
  PreviewView cameraPreview, TextView errorText,
  LinearLayoutCompat errorVideoMessagePopupClose, FrameLayout frameLayout1,
  CardView giftVideoCardView, AppCompatImageView iconCloseVideo,
  LinearLayoutCompat iconMenuBack, AppCompatButton iconVideoPlayerClose,
  AppCompatImageView ivErrorVideoMsgIcon, ImageView ivFlashControl,
  AppCompatImageView ivLearnHowVideoPlayIcon, AppCompatImageView ivPauseIcon,
  AppCompatImageView ivPlayIcon, AppCompatImageView ivVideoPlayIcon, ImageView ivVideoThumbnail,
  ImageView ivScannedImg, AppCompatTextView learnHowTv, CenteredHorizontalLineView lineOverlay,
  LottieAnimationView lottieViewHand, CardView lytErrorVideoMessage,
  LinearLayoutCompat lytLearnHow, LinearLayoutCompat lytLearnHowVideo,
  RelativeLayout lytLearnMoreImg, LinearLayoutCompat lytScanNow,
  RelativeLayout lytScanUrJewellery, ConstraintLayout lytScannerBanner,
  LinearLayoutCompat lytSender, RelativeLayout lytThambnailImg,
  LinearLayoutCompat lytTryAgainLater, CardView lytVideoMessageContainer,
  RelativeLayout lytVideoMessageNotFoundContainer, LinearLayoutCompat lytViewMessage,
  LinearLayoutCompat lytViewScanAnotherGift, FrameLayout rootFrame, AppCompatImageView momentsIcon,
  ProgressBar newLinearProgress, AppCompatTextView newLoaderText, RelativeLayout newProgressLyt,
  ViewFinderOverlay overlay, AppCompatImageView playIcon, StyledPlayerView playerViewLib,
  StyledPlayerView playerViewLibForError, ProgressBar progressBar,
  AppCompatImageView rightArrowIcon, ImageView scanLocatorIcon,
  RelativeLayout scanNowPopupLyt, TextView senderTitle, TextView subTitle,
  LottieAnimationView tapToScan, AppCompatTextView tvFailureTryAgain,
  AppCompatTextView tvLearnMore, AppCompatTextView tvNo, AppCompatTextView tvOops,
  AppCompatTextView tvOopsErrorVideo, TextView tvScannerTitle, TextView tvSuccessPopupTitle,
  AppCompatImageView tvSurprise, AppCompatTextView tvViewScanAnotherVideo,
  AppCompatTextView tvViewVideoMsg, ConstraintLayout videoDialogViewRootLyt,
  AppCompatImageView videoIcon, LinearLayoutCompat videoNotFoundPopupClose,
  AppCompatImageView videoPlayerMomentsIcon, ProgressBar videoProgressBar,
  RelativeLayout videoRootLyt) {
        // Stores the arguments as given, with no checks. Any validation has already happened in
        // bind, which is the only caller.
        this.rootView = rootView;
        this.animateLineView = animateLineView;
        this.btnClose = btnClose;
        this.cameraPreview = cameraPreview;
        this.errorText = errorText;
        this.errorVideoMessagePopupClose = errorVideoMessagePopupClose;
        this.frameLayout1 = frameLayout1;
        this.giftVideoCardView = giftVideoCardView;
        this.iconCloseVideo = iconCloseVideo;
        this.iconMenuBack = iconMenuBack;
        this.iconVideoPlayerClose = iconVideoPlayerClose;
        this.ivErrorVideoMsgIcon = ivErrorVideoMsgIcon;
        this.ivFlashControl = ivFlashControl;
        this.ivLearnHowVideoPlayIcon = ivLearnHowVideoPlayIcon;
        this.ivPauseIcon = ivPauseIcon;
        this.ivPlayIcon = ivPlayIcon;
        this.ivVideoPlayIcon = ivVideoPlayIcon;
        this.ivVideoThumbnail = ivVideoThumbnail;
        this.ivScannedImg = ivScannedImg;
        this.learnHowTv = learnHowTv;
        this.lineOverlay = lineOverlay;
        this.lottieViewHand = lottieViewHand;
        this.lytErrorVideoMessage = lytErrorVideoMessage;
        this.lytLearnHow = lytLearnHow;
        this.lytLearnHowVideo = lytLearnHowVideo;
        this.lytLearnMoreImg = lytLearnMoreImg;
        this.lytScanNow = lytScanNow;
        this.lytScanUrJewellery = lytScanUrJewellery;
        this.lytScannerBanner = lytScannerBanner;
        this.lytSender = lytSender;
        this.lytThambnailImg = lytThambnailImg;
        this.lytTryAgainLater = lytTryAgainLater;
        this.lytVideoMessageContainer = lytVideoMessageContainer;
        this.lytVideoMessageNotFoundContainer = lytVideoMessageNotFoundContainer;
        this.lytViewMessage = lytViewMessage;
        this.lytViewScanAnotherGift = lytViewScanAnotherGift;
        this.rootFrame = rootFrame;
        this.momentsIcon = momentsIcon;
        this.newLinearProgress = newLinearProgress;
        this.newLoaderText = newLoaderText;
        this.newProgressLyt = newProgressLyt;
        this.overlay = overlay;
        this.playIcon = playIcon;
        this.playerViewLib = playerViewLib;
        this.playerViewLibForError = playerViewLibForError;
        this.progressBar = progressBar;
        this.rightArrowIcon = rightArrowIcon;
        this.scanLocatorIcon = scanLocatorIcon;
        this.scanNowPopupLyt = scanNowPopupLyt;
        this.senderTitle = senderTitle;
        this.subTitle = subTitle;
        this.tapToScan = tapToScan;
        this.tvFailureTryAgain = tvFailureTryAgain;
        this.tvLearnMore = tvLearnMore;
        this.tvNo = tvNo;
        this.tvOops = tvOops;
        this.tvOopsErrorVideo = tvOopsErrorVideo;
        this.tvScannerTitle = tvScannerTitle;
        this.tvSuccessPopupTitle = tvSuccessPopupTitle;
        this.tvSurprise = tvSurprise;
        this.tvViewScanAnotherVideo = tvViewScanAnotherVideo;
        this.tvViewVideoMsg = tvViewVideoMsg;
        this.videoDialogViewRootLyt = videoDialogViewRootLyt;
        this.videoIcon = videoIcon;
        this.videoNotFoundPopupClose = videoNotFoundPopupClose;
        this.videoPlayerMomentsIcon = videoPlayerMomentsIcon;
        this.videoProgressBar = videoProgressBar;
        this.videoRootLyt = videoRootLyt;
    }

    /**
     * Returns the root as a FrameLayout, the type that bind cast it to. It is the same reference
     * as rootFrame.
     */
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false. In that case it is never touched here
     * and is passed to LayoutInflater just for creating layout params.
     */
    public static FragmentProductScanBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps LayoutInflater from attaching the view and makes it return the
        // layout's own root. If true were passed, it would return parent, and bind would then
        // search and cast the parent instead of the layout root.
        View root = inflater.inflate(com.symelix.android.R.layout.fragment_product_scan, parent, false);
        if (attachToParent) {
            // addView with no index adds the inflated root as the last child of parent. A null
            // parent with attachToParent set to true throws a NullPointerException here, before
            // any view is bound.
            parent.addView(root);
        }
        // Binding happens after the optional addView. If an id is missing, the exception is thrown
        // while the inflated tree is already attached to parent.
        return bind(root);
    }

    /**
     * rootView must be the root of a fragment_product_scan tree, and it must be a FrameLayout.
     * ViewBindings.findChildViewById searches the children of rootView and their descendants, not
     * rootView itself. Its result is generic, so each typed assignment below is also a cast. A
     * view of the wrong class at an id throws a ClassCastException on that line instead of
     * reaching the NullPointerException at the end.
     */
    public static FragmentProductScanBinding bind(View rootView) {

        // Declared outside the labelled block so that its last value is still readable after a
        // break, where it names the view that was not found.
        int id;
        // Labelled block used as a single exit for failure. Every failed search jumps past the
        // return with break missingId to the throw that follows the block. The block ends in a
        // return, so the code after it runs only after a break.
        missingId:
            {
                // Each step sets id before it searches. That order is what lets the final error
                // message name the search that failed, because after a break, id holds the id that
                // returned null.
                id = com.symelix.android.R.id.animate_line_view;
                // Typed as plain View, so any kind of view at animate_line_view is accepted, and
                // the only failure here is a null result.
                View animateLineView = ViewBindings.findChildViewById(rootView, id);
                if (animateLineView == null) {
                    break missingId;
                }

                id = com.symelix.android.R.id.btn_close;
                // The first search with a narrower type. A view at btn_close that is not an
                // AppCompatButton fails with a ClassCastException, not with the missing-view
                // message.
                AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
                if (btnClose == null) {
                    break missingId;
                }

                id = com.symelix.android.R.id.cameraPreview;
                PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
                if (cameraPreview == null) {
                    break missingId;
                }

                id = com.symelix.android.R.id.error_text;
                TextView errorText = ViewBindings.findChildViewById(rootView, id);
                if (errorText == null) {
                    break missingId;
                }

                id = com.symelix.android.R.id.error_video_message_popup_close;
                LinearLayoutCompat errorVideoMessagePopupClose = ViewBindings.findChildViewById(rootView, id);
                if (errorVideoMessagePopupClose == null) {
                    break missingId;
                }

                id = com.symelix.android.R.id.frameLayout1;
                FrameLayout frameLayout1 = ViewBindings.findChildViewById(rootView, id);
                if (frameLayout1 == null) {
                    break missingId;
                }

                id = com.symelix.android.R.id.gift_video_card_view;
                CardView giftVideoCardView = ViewBindings.findChildViewById(rootView, id);
                if (giftVideoCardView == null) {
                    break missingId;
                }

                id = com.symelix.android.R.id.icon_close_video;
                AppCompatImageView iconCloseVideo = ViewBindings.findChildViewById(rootView, id);
                if (iconCloseVideo == null) {
                    break missingId;
                }

                id = com.symelix.android.R.id.icon_menu_back;
                LinearLayoutCompat iconMenuBack = ViewBindings.findChildViewById(rootView, id);
                if (iconMenuBack == null) {
                    break missingId;
                }

                id = com.symelix.android.R.id.icon_video_player_close;
                AppCompatButton iconVideoPlayerClose = ViewBindings.findChildViewById(rootView, id);
                if (iconVideoPlayerClose == null) {
                    break missingId;
                }

                id = com.symelix.android.R.id.iv_error_video_msg_icon;
                AppCompatImageView ivErrorVideoMsgIcon = ViewBindings.findChildViewById(rootView, id);
                if (ivErrorVideoMsgIcon == null) {
                    break missingId;
                }

                id = com.symelix.android.R.id.ivFlashControl;
                ImageView ivFlashControl = ViewBindings.findChildViewById(rootView, id);
                if (ivFlashControl == null) {
                    break missingId;
                }

                id = com.symelix.android.R.id.iv_learn_how_video_play_icon;
                AppCompatImageView ivLearnHowVideoPlayIcon = ViewBindings.findChildViewById(rootView, id);
                if (ivLearnHowVideoPlayIcon == null) {
                    break missingId;
                }

                id = com.symelix.android.R.id.iv_pause_icon;
                AppCompatImageView ivPauseIcon = ViewBindings.findChildViewById(rootView, id);
                if (ivPauseIcon == null) {
                    break missingId;
                }

                id = com.symelix.android.R.id.iv_play_icon;
                AppCompatImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
                if (ivPlayIcon == null) {
                    break missingId;
                }

                id = com.symelix.android.R.id.iv_video_play_icon;
                AppCompatImageView ivVideoPlayIcon = ViewBindings.findChildViewById(rootView, id);
                if (ivVideoPlayIcon == null) {
                    break missingId;
                }

                id = com.symelix.android.R.id.iv_video_thumbnail;
                ImageView ivVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
                if (ivVideoThumbnail == null) {
                    break missingId;
                }

                // The id ivscanned_img is stored in the field ivScannedImg. The R.id constant
                // decides which view is found, and the local variable name only decides which
                // constructor argument it becomes.
                id = com.symelix.android.R.id.ivscanned_img;
                ImageView ivScannedImg = ViewBindings.findChildViewById(rootView, id);
                if (ivScannedImg == null) {
                    break missingId;
                }

                id = com.symelix.android.R.id.learn_how_tv;
                AppCompatTextView learnHowTv = ViewBindings.findChildViewById(rootView, id);
                if (learnHowTv == null) {
                    break missingId;
                }

                id = com.symelix.android.R.id.line_overlay;
                CenteredHorizontalLineView lineOverlay = ViewBindings.findChildViewById(rootView, id);
                if (lineOverlay == null) {
                    break missingId;
                }

                id = com.symelix.android.R.id.lottie_view_hand;
                LottieAnimationView lottieViewHand = ViewBindings.findChildViewById(rootView, id);
                if (lottieViewHand == null) {
                    break missingId;
                }

                id = com.symelix.android.R.id.lyt_error_video_message;
                // lytErrorVideoMessage and lytVideoMessageContainer are both CardView, as is
                // giftVideoCardView. All three rely on their position in the constructor call.
                CardView lytErrorVideoMessage = ViewBindings.findChildViewById(rootView, id);
                if (lytErrorVideoMessage == null) {
                    break missingId;
                }

                id = com.symelix.android.R.id.lyt_learn_how;
                LinearLayoutCompat lytLearnHow = ViewBindings.findChildViewById(rootView, id);
                if (lytLearnHow == null) {
                    break missingId;
                }

                id = com.symelix.android.R.id.lyt_learn_how_video;
                LinearLayoutCompat lytLearnHowVideo = ViewBindings.findChildViewById(rootView, id);
                if (lytLearnHowVideo == null) {
                    break missingId;
                }

                id = com.symelix.android.R.id.lyt_learn_more_img;
                RelativeLayout lytLearnMoreImg = ViewBindings.findChildViewById(rootView, id);
                if (lytLearnMoreImg == null) {
                    break missingId;
                }

                id = com.symelix.android.R.id.lyt_scan_now;
                LinearLayoutCompat lytScanNow = ViewBindings.findChildViewById(rootView, id);
                if (lytScanNow == null) {
                    break missingId;
                }

                id = com.symelix.android.R.id.lyt_scan_ur_jewellery;
                RelativeLayout lytScanUrJewellery = ViewBindings.findChildViewById(rootView, id);
                if (lytScanUrJewellery == null) {
                    break missingId;
                }

                id = com.symelix.android.R.id.lyt_scanner_banner;
                ConstraintLayout lytScannerBanner = ViewBindings.findChildViewById(rootView, id);
                if (lytScannerBanner == null) {
                    break missingId;
                }

                id = com.symelix.android.R.id.lyt_sender;
                LinearLayoutCompat lytSender = ViewBindings.findChildViewById(rootView, id);
                if (lytSender == null) {
                    break missingId;
                }

                id = com.symelix.android.R.id.lyt_thambnail_img;
                RelativeLayout lytThambnailImg = ViewBindings.findChildViewById(rootView, id);
                if (lytThambnailImg == null) {
                    break missingId;
                }

                id = com.symelix.android.R.id.lyt_try_again_later;
                LinearLayoutCompat lytTryAgainLater = ViewBindings.findChildViewById(rootView, id);
                if (lytTryAgainLater == null) {
                    break missingId;
                }

                id = com.symelix.android.R.id.lyt_video_message_container;
                CardView lytVideoMessageContainer = ViewBindings.findChildViewById(rootView, id);
                if (lytVideoMessageContainer == null) {
                    break missingId;
                }

                id = com.symelix.android.R.id.lyt_video_message_not_found_container;
                RelativeLayout lytVideoMessageNotFoundContainer = ViewBindings.findChildViewById(rootView, id);
                if (lytVideoMessageNotFoundContainer == null) {
                    break missingId;
                }

                id = com.symelix.android.R.id.lyt_view_message;
                LinearLayoutCompat lytViewMessage = ViewBindings.findChildViewById(rootView, id);
                if (lytViewMessage == null) {
                    break missingId;
                }

                id = com.symelix.android.R.id.lyt_view_scan_another_gift;
                LinearLayoutCompat lytViewScanAnotherGift = ViewBindings.findChildViewById(rootView, id);
                if (lytViewScanAnotherGift == null) {
                    break missingId;
                }

                // The root is cast rather than searched, so it has no null check and does not
                // change id. If the root is not a FrameLayout, a ClassCastException is thrown
                // here, before the searches that follow are tried.
                FrameLayout rootFrame = (FrameLayout) rootView;

                // Searching resumes after the root cast. Overwriting id first means that a failure
                // from here on still reports moments_icon or a later id, never the earlier
                // lyt_view_scan_another_gift.
                id = com.symelix.android.R.id.moments_icon;
                AppCompatImageView momentsIcon = ViewBindings.findChildViewById(rootView, id);
                if (momentsIcon == null) {
                    break missingId;
                }

                id = com.symelix.android.R.id.new_linear_progress;
                ProgressBar newLinearProgress = ViewBindings.findChildViewById(rootView, id);
                if (newLinearProgress == null) {
                    break missingId;
                }

                id = com.symelix.android.R.id.new_loader_text;
                AppCompatTextView newLoaderText = ViewBindings.findChildViewById(rootView, id);
                if (newLoaderText == null) {
                    break missingId;
                }

                id = com.symelix.android.R.id.new_progress_lyt;
                RelativeLayout newProgressLyt = ViewBindings.findChildViewById(rootView, id);
                if (newProgressLyt == null) {
                    break missingId;
                }

                // The id constant here is just overlay. It is looked up with the same null check
                // as the others, even though it is a custom view class.
                id = com.symelix.android.R.id.overlay;
                ViewFinderOverlay overlay = ViewBindings.findChildViewById(rootView, id);
                if (overlay == null) {
                    break missingId;
                }

                id = com.symelix.android.R.id.play_icon;
                AppCompatImageView playIcon = ViewBindings.findChildViewById(rootView, id);
                if (playIcon == null) {
                    break missingId;
                }

                // The first of the two player views. If both were to share an id, the search would
                // return the same view for both fields, so the two ids have to stay distinct in
                // the layout.
                id = com.symelix.android.R.id.player_view_lib;
                StyledPlayerView playerViewLib = ViewBindings.findChildViewById(rootView, id);
                if (playerViewLib == null) {
                    break missingId;
                }

                // The second player view, searched independently. A missing
                // player_view_lib_for_error fails here even if player_view_lib was found.
                id = com.symelix.android.R.id.player_view_lib_for_error;
                StyledPlayerView playerViewLibForError = ViewBindings.findChildViewById(rootView, id);
                if (playerViewLibForError == null) {
                    break missingId;
                }

                // progressBar, newLinearProgress and videoProgressBar are all ProgressBar and come
                // from three separate ids, so each one is checked for null in turn.
                id = com.symelix.android.R.id.progress_bar;
                ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                if (progressBar == null) {
                    break missingId;
                }

                id = com.symelix.android.R.id.right_arrow_icon;
                AppCompatImageView rightArrowIcon = ViewBindings.findChildViewById(rootView, id);
                if (rightArrowIcon == null) {
                    break missingId;
                }

                id = com.symelix.android.R.id.scan_locator_icon;
                ImageView scanLocatorIcon = ViewBindings.findChildViewById(rootView, id);
                if (scanLocatorIcon == null) {
                    break missingId;
                }

                id = com.symelix.android.R.id.scan_now_popup_lyt;
                RelativeLayout scanNowPopupLyt = ViewBindings.findChildViewById(rootView, id);
                if (scanNowPopupLyt == null) {
                    break missingId;
                }

                id = com.symelix.android.R.id.sender_title;
                TextView senderTitle = ViewBindings.findChildViewById(rootView, id);
                if (senderTitle == null) {
                    break missingId;
                }

                id = com.symelix.android.R.id.sub_title;
                TextView subTitle = ViewBindings.findChildViewById(rootView, id);
                if (subTitle == null) {
                    break missingId;
                }

                id = com.symelix.android.R.id.tap_to_scan;
                LottieAnimationView tapToScan = ViewBindings.findChildViewById(rootView, id);
                if (tapToScan == null) {
                    break missingId;
                }

                id = com.symelix.android.R.id.tv_failure_try_again;
                AppCompatTextView tvFailureTryAgain = ViewBindings.findChildViewById(rootView, id);
                if (tvFailureTryAgain == null) {
                    break missingId;
                }

                id = com.symelix.android.R.id.tv_learn_more;
                AppCompatTextView tvLearnMore = ViewBindings.findChildViewById(rootView, id);
                if (tvLearnMore == null) {
                    break missingId;
                }

                id = com.symelix.android.R.id.tv_no;
                AppCompatTextView tvNo = ViewBindings.findChildViewById(rootView, id);
                if (tvNo == null) {
                    break missingId;
                }

                id = com.symelix.android.R.id.tv_oops;
                AppCompatTextView tvOops = ViewBindings.findChildViewById(rootView, id);
                if (tvOops == null) {
                    break missingId;
                }

                id = com.symelix.android.R.id.tv_oops_error_video;
                AppCompatTextView tvOopsErrorVideo = ViewBindings.findChildViewById(rootView, id);
                if (tvOopsErrorVideo == null) {
                    break missingId;
                }

                id = com.symelix.android.R.id.tv_scanner_title;
                TextView tvScannerTitle = ViewBindings.findChildViewById(rootView, id);
                if (tvScannerTitle == null) {
                    break missingId;
                }

                id = com.symelix.android.R.id.tv_success_popup_title;
                TextView tvSuccessPopupTitle = ViewBindings.findChildViewById(rootView, id);
                if (tvSuccessPopupTitle == null) {
                    break missingId;
                }

                // Despite the tv prefix on its id, tv_surprise is typed as AppCompatImageView
                // here. The layout must therefore hold an image view, or a subclass, at that id,
                // or this assignment throws a ClassCastException.
                id = com.symelix.android.R.id.tv_surprise;
                AppCompatImageView tvSurprise = ViewBindings.findChildViewById(rootView, id);
                if (tvSurprise == null) {
                    break missingId;
                }

                id = com.symelix.android.R.id.tv_view_scan_another_video;
                AppCompatTextView tvViewScanAnotherVideo = ViewBindings.findChildViewById(rootView, id);
                if (tvViewScanAnotherVideo == null) {
                    break missingId;
                }

                id = com.symelix.android.R.id.tv_view_video_msg;
                AppCompatTextView tvViewVideoMsg = ViewBindings.findChildViewById(rootView, id);
                if (tvViewVideoMsg == null) {
                    break missingId;
                }

                // videoDialogViewRootLyt and lytScannerBanner are the two ConstraintLayout fields.
                // Each is found from the whole tree under rootView, not from inside the other.
                id = com.symelix.android.R.id.video_dialog_view_root_lyt;
                ConstraintLayout videoDialogViewRootLyt = ViewBindings.findChildViewById(rootView, id);
                if (videoDialogViewRootLyt == null) {
                    break missingId;
                }

                id = com.symelix.android.R.id.video_icon;
                AppCompatImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
                if (videoIcon == null) {
                    break missingId;
                }

                id = com.symelix.android.R.id.video_not_found_popup_close;
                LinearLayoutCompat videoNotFoundPopupClose = ViewBindings.findChildViewById(rootView, id);
                if (videoNotFoundPopupClose == null) {
                    break missingId;
                }

                id = com.symelix.android.R.id.video_player_moments_icon;
                AppCompatImageView videoPlayerMomentsIcon = ViewBindings.findChildViewById(rootView, id);
                if (videoPlayerMomentsIcon == null) {
                    break missingId;
                }

                id = com.symelix.android.R.id.video_progress_bar;
                ProgressBar videoProgressBar = ViewBindings.findChildViewById(rootView, id);
                if (videoProgressBar == null) {
                    break missingId;
                }

                // The last search. Once it passes, every local is non-null and the code falls
                // through to the return, so a failure can only come from one of the steps above.
                id = com.symelix.android.R.id.video_root_lyt;
                RelativeLayout videoRootLyt = ViewBindings.findChildViewById(rootView, id);
                if (videoRootLyt == null) {
                    break missingId;
                }

                // rootView is cast again for the constructor. The same cast already succeeded when
                // rootFrame was assigned, so it cannot fail here. The arguments must follow the
                // constructor's parameter order exactly, including rootFrame between
                // lytViewScanAnotherGift and momentsIcon.
                return new FragmentProductScanBinding((FrameLayout) rootView, animateLineView,
                        btnClose, cameraPreview, errorText,
                        errorVideoMessagePopupClose, frameLayout1,
                        giftVideoCardView, iconCloseVideo,
                        iconMenuBack, iconVideoPlayerClose,
                        ivErrorVideoMsgIcon, ivFlashControl,
                        ivLearnHowVideoPlayIcon, ivPauseIcon,
                        ivPlayIcon, ivVideoPlayIcon, ivVideoThumbnail,
                        ivScannedImg, learnHowTv, lineOverlay,
                        lottieViewHand, lytErrorVideoMessage,
                        lytLearnHow, lytLearnHowVideo, lytLearnMoreImg,
                        lytScanNow, lytScanUrJewellery,
                        lytScannerBanner, lytSender, lytThambnailImg,
                        lytTryAgainLater, lytVideoMessageContainer,
                        lytVideoMessageNotFoundContainer, lytViewMessage,
                        lytViewScanAnotherGift, rootFrame, momentsIcon, newLinearProgress,
                        newLoaderText, newProgressLyt, overlay, playIcon,
                        playerViewLib, playerViewLibForError, progressBar,
                        rightArrowIcon, scanLocatorIcon, scanNowPopupLyt, senderTitle, subTitle,
                        tapToScan, tvFailureTryAgain, tvLearnMore, tvNo, tvOops,
                        tvOopsErrorVideo, tvScannerTitle, tvSuccessPopupTitle,
                        tvSurprise, tvViewScanAnotherVideo, tvViewVideoMsg,
                        videoDialogViewRootLyt, videoIcon, videoNotFoundPopupClose,
                        videoPlayerMomentsIcon, videoProgressBar, videoRootLyt);
            }
        // id still holds the value from the last lookup, which is the one that failed. Each lookup
        // assigns id before searching for it. getResourceName gives the full "package:type/entry"
        // name, for example "com.symelix.android:id/btn_close" when btn_close is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing means bind never returns a partly filled binding, and callers get either every
        // view or an exception. Declaring missingId here is legal even though the block label
        // above has the same name, because Java keeps labels and local variables in separate
        // namespaces.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
