/*
 * Feeds a ViewPager with one page per Media entry, showing images through AppUtils.loadImage and
 * videos in a looping VideoView, and opens a zoom screen over the images. The constructor fills in
 * each URL's "{res}" placeholder and builds a separate list of image URLs, remembering where a
 * video sits. openProductDetail uses that index to turn a pager position into a position in the
 * image list. Each page's taps go back to the MediaClickListener with the pager position.
 * instantiateItem returns the inflated view itself, so isViewFromObject can match by identity and
 * destroyItem can remove it.
 */
package com.symelix.android.mvvm.shaya.view.adapter.pd_page;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.symelix.android.Fragments.ProductZoomImageFragment;
import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.mvvm.shaya.model.listing.Media;
import com.symelix.android.mvvm.util.LogUtils;

import java.util.ArrayList;

public class ProductImagePagerAdapter extends PagerAdapter {
    /**
     * Kept by reference, so the URL rewrite in the constructor changes the caller's Media objects
     * too.
     */
    private final ArrayList<Media> mediaList;
    private final FragmentActivity host;
    private final MediaClickListener listener;
    /**
     * Non-video URLs in pager order, handed to the zoom screen as its image list.
     */
    private final ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Pager index of a video entry, or -1 when there is none; if several entries are videos, each
     * later one overwrites the earlier index.
     */
    private int videoIndex = -1;

    public ProductImagePagerAdapter(ArrayList<Media> mediaList, FragmentActivity host, MediaClickListener listener) {
        this.mediaList = mediaList;
        this.host = host;
        this.listener = listener;
        for (int i = 0; i < this.mediaList.size(); i++) {
            // Null entries and blank URLs are skipped; for the rest "{res}" becomes 350, e.g.
            // img_{res}.jpg becomes img_350.jpg, written back into the Media.
            if (mediaList.get(i) != null && mediaList.get(i).getUrl() != null && AppUtils.isNotBlank(mediaList.get(i).getUrl())) {
                String imageUrl = this.mediaList.get(i).getUrl().replace("{res}", "350");
                this.mediaList.get(i).setUrl(imageUrl);
            }
        }
        imageUrls.clear();
        // A null entry or an entry with a null type counts as an image here, so positions stay
        // aligned with the pager.
        for (int i = 0; i < this.mediaList.size(); i++) {
            Media media = this.mediaList.get(i);
            if (media == null || !"video".equalsIgnoreCase(media.getType())) {
                imageUrls.add(media != null ? media.getUrl() : null);
            } else {
                // Videos are left out of imageUrls, so every image after this one has an index
                // there one less than its pager index.
                videoIndex = i;
            }
        }

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // position covers the full mediaList, videos included, as getCount reports.
        Media media = mediaList.get(position);

        LayoutInflater inflater = (LayoutInflater) host
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewLayout = inflater.inflate(R.layout.shaya_product_full_screen_image,
                container, false);

        ImageView image = (ImageView) viewLayout.findViewById(ViewIds.shaya_img_display);
        ImageView shaya_video_progress = (ImageView) viewLayout.findViewById(ViewIds.shaya_video_progress);
        VideoView shaya_pd_video_view = (VideoView) viewLayout.findViewById(ViewIds.shaya_pd_video_view);

        // Types match case-insensitively; an entry whose type or URL is blank takes neither branch
        // and keeps the layout's default visibility.
        if (AppUtils.isNotBlank(media.getType()) && AppUtils.isNotBlank(media.getUrl()) && media.getType().equalsIgnoreCase("video")) {
            image.setVisibility(View.GONE);
            shaya_video_progress.setVisibility(View.VISIBLE);
            shaya_video_progress.setBackgroundResource(R.drawable.video_loading_progress);
            // The cast assumes the background just set is a frame animation.
            AnimationDrawable frameAnimation = (AnimationDrawable) shaya_video_progress.getBackground();
            frameAnimation.start();
            shaya_pd_video_view.setVisibility(View.VISIBLE);
            shaya_pd_video_view.setVideoURI(Uri.parse(media.getUrl()));
            shaya_pd_video_view.seekTo(1);
            shaya_pd_video_view.requestFocus();
            shaya_pd_video_view.start();
            // Restarting on completion makes the video loop for as long as the page exists.
            shaya_pd_video_view.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    shaya_pd_video_view.start();
                }
            });
            // The loading animation stays on screen until the player reports it is prepared.
            shaya_pd_video_view.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    shaya_video_progress.setVisibility(View.GONE);
                }
            });
        } else if (AppUtils.isNotBlank(media.getType()) && AppUtils.isNotBlank(media.getUrl())) {
            LogUtils.log("Alex_WriteReview--->", " media type : Image ");
            image.setVisibility(View.VISIBLE);
            shaya_pd_video_view.setVisibility(View.GONE);
            shaya_video_progress.setVisibility(View.GONE);
            AppUtils.loadImage(image, media.getUrl(), false);
        }
        container.addView(viewLayout);
        viewLayout.setTag(position);
        // Both listeners capture the raw pager position, counting any video before it;
        // openProductDetail does the conversion to an image index.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onImageClick(position);
            }
        });

        shaya_pd_video_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onVideoClick(position);
            }
        });
        return viewLayout;
    }

    /**
     * Opens ProductZoomImageFragment in ViewIds.container with the image list and a starting
     * index. Example: media [image, video, image], so videoIndex is 1; pager position 2 becomes 1,
     * the second entry of imageUrls.
     */
    public void openProductDetail(int position, String name, String sku, int finalPrice) {
        // The image list skips the video, so positions after it shift back by one
        if (videoIndex != -1 && position > videoIndex) {
            position = position - 1;
        }
        Fragment fragment;
        Bundle bundle;
        fragment = new ProductZoomImageFragment();
        bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("sku", sku);
        bundle.putInt("finalprice", finalPrice);
        bundle.putInt("position", position);
        bundle.putStringArrayList("images", imageUrls);
        fragment.setArguments(bundle);
        AppUtils.replaceFragmentWithTransition(host, ViewIds.container, fragment, R.anim.scale_from_centre, 0, 0, 0, null);

    }

    @Override
    public void destroyItem(ViewGroup container, int position,
                  Object object) {
        // object is the view that instantiateItem returned, so removing it undoes that call's
        // addView.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Videos are counted too, so pager positions equal mediaList indices.
        return mediaList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Implemented by the host screen; both methods receive pager positions, not imageUrls indices.
     */
    public interface MediaClickListener {
        void onVideoClick(int position);

        void onImageClick(int position);
    }
}
