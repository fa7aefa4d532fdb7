/*
 * Abstract binding base that only holds references to the views of a product detail layout:
 * buttons, image buttons, text views, an image, a video view and several linear, relative and
 * compat layouts. It declares no bindable variables and no setters, so subclasses only locate the
 * views and hand them to the constructor. Callers then read the public final fields directly. Each
 * field is assigned once in the constructor and cannot change afterwards.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ProductDetailBinding extends ViewDataBinding {

    @NonNull
    public final Button primaryButton;
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final LinearLayoutCompat filterLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final LinearLayout detailsLayout;
    @NonNull
    public final ImageView productImage;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final LinearLayoutCompat sortLayout;
    @NonNull
    public final LinearLayoutCompat actionLayout;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final RelativeLayout overlayLayout;
    @NonNull
    public final ImageButton shareButton;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final TextView captionView;
    @NonNull
    public final TextView footerTextView;
    /**
     * The only video view here; it is stored like the other views, with no playback setup in this
     * class.
     */
    @NonNull
    public final VideoView productVideo;
    @NonNull
    public final LinearLayoutCompat sectionLayout;
    @NonNull
    public final LinearLayoutCompat bottomLayout;
    @NonNull
    public final TextView noteView;

    /**
     * Twenty-six views arrive by position after the binding component, the root and the local
     * field count. Many share a type (nine TextViews, five LinearLayoutCompat, and three each of
     * RelativeLayout, LinearLayout and ImageButton), so a subclass that passes two same-typed
     * views in the wrong order compiles but binds them to the wrong fields.
     */
    protected ProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   Button primaryButton, RelativeLayout containerLayout, ImageButton closeButton,
                                   RelativeLayout headerLayout, LinearLayoutCompat filterLayout, TextView titleView,
                                   LinearLayout infoLayout, LinearLayout detailsLayout, ImageView productImage,
                                   TextView subtitleView, TextView priceView, LinearLayoutCompat sortLayout,
                                   LinearLayoutCompat actionLayout, TextView statusView, LinearLayout footerLayout,
                                   RelativeLayout overlayLayout, ImageButton shareButton, ImageButton backButton,
                                   TextView labelView, TextView valueView, TextView captionView,
                                   TextView footerTextView, VideoView productVideo, LinearLayoutCompat sectionLayout,
                                   LinearLayoutCompat bottomLayout, TextView noteView) {
        // _localFieldCount is passed through unchanged to ViewDataBinding, which sizes its
        // observable slots from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.containerLayout = containerLayout;
        this.closeButton = closeButton;
        this.headerLayout = headerLayout;
        this.filterLayout = filterLayout;
        this.titleView = titleView;
        this.infoLayout = infoLayout;
        this.detailsLayout = detailsLayout;
        this.productImage = productImage;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.sortLayout = sortLayout;
        this.actionLayout = actionLayout;
        this.statusView = statusView;
        this.footerLayout = footerLayout;
        this.overlayLayout = overlayLayout;
        this.shareButton = shareButton;
        this.backButton = backButton;
        this.labelView = labelView;
        this.valueView = valueView;
        this.captionView = captionView;
        this.footerTextView = footerTextView;
        this.productVideo = productVideo;
        this.sectionLayout = sectionLayout;
        this.bottomLayout = bottomLayout;
        this.noteView = noteView;
    }
}
