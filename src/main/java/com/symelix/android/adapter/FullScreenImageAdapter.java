/*
 * Pages a list of product media entries, each shown in a rounded card. An entry labelled "image"
 * loads its link into an ImageView, and one labelled "video" plays its link in a looping
 * VideoView, with a frame animation shown until the player is prepared. When built as clickable, a
 * tap on a page is routed to the listener by label: onImageClicked for images, and onVideoClicked
 * for videos while videoPending is false. openImageDetail turns the pager position into an
 * image-only index and opens the zoom fragment with the name, sku and price passed in at
 * construction.
 */
package com.symelix.android.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.symelix.android.Fragments.ProductZoomImageFragment;
import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.models.ProductDetailModel.Images;

import java.util.ArrayList;

public class FullScreenImageAdapter extends PagerAdapter {

	FragmentActivity activity;
	ArrayList<Images> images;
	private final FullScreenImageListener listener;

	String name;
	String sku;
	int finalPrice;
	boolean clickable;
	/**
	 * Checked before a video tap is reported, and cleared whenever a video page is built.
	 */
	boolean videoPending;

	public FullScreenImageAdapter(FragmentActivity activity, ArrayList<Images> images, String name, String sku, int finalPrice, boolean clickable, FullScreenImageListener _listener) {

		this.activity = activity;
		this.images = images;
		this.listener = _listener;
		this.name=name;
		this.sku=sku;
		this.finalPrice=finalPrice;
		this.clickable=clickable;
		videoPending=false;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {

		LayoutInflater mLayoutInflater = (LayoutInflater) activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
		View view = mLayoutInflater.inflate(R.layout.product_full_screen_image, container, false);

		RelativeLayout parent = view.findViewById(R.id.parent);
		ImageView display = view.findViewById(R.id.img_display);
		ImageView imgProgress = view.findViewById(R.id.img_progress);
		VideoView videoView = view.findViewById(R.id.pd_video_view);

		// Each page's card fills the width, wraps its content in height and has a 15-pixel margin
		// on every side.
		RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		lps.setMargins(15, 15, 15, 15);
		parent.setLayoutParams(lps);
		parent.requestLayout();
		parent.setBackground(activity.getResources().getDrawable(R.drawable.white_rounded_white_background));


		//	Image item
		if (images != null && images.size() > 0 && images.get(position) != null
				&& AppUtils.isNotBlank(images.get(position).label) && AppUtils.isNotBlank(images.get(position).link)
				&& images.get(position).label.equalsIgnoreCase("image")) {
			// An entry counts as an image only when it is non-null, has a non-blank label and
			// link, and its label equals "image" ignoring case. An entry that matches neither
			// label gets no visibility or content set here.
			display.setVisibility(View.VISIBLE);
			videoView.setVisibility(View.GONE);
			AppUtils.loadImage(display, images.get(position).link, false);
		}
		//	Video item
		if (images != null && images.size() > 0 && images.get(position) != null
				&& AppUtils.isNotBlank(images.get(position).label) && AppUtils.isNotBlank(images.get(position).link)
				&& images.get(position).label.equalsIgnoreCase("video")) {
			videoPending=false;
			display.setVisibility(View.GONE);

			// The loading animation is the view's background, cast to AnimationDrawable, so
			// video_loading_progress must be an animation drawable or the cast throws.
			imgProgress.setVisibility(View.VISIBLE);
			imgProgress.setBackgroundResource(R.drawable.video_loading_progress);
			AnimationDrawable frameAnimation = (AnimationDrawable) imgProgress.getBackground();
			frameAnimation.start();

			videoView.setVisibility(View.VISIBLE);
			videoView.setVideoURI(Uri.parse(images.get(position).link));
			// seekTo takes milliseconds, so this asks for the position just after the start before
			// playback begins.
			videoView.seekTo(1);
			videoView.requestFocus();
			videoView.start();
			// Restarting on completion makes the video loop for as long as the page exists.
			videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mediaPlayer) {
					videoView.start();
				}
			});
			// The loading animation stays visible until the player reports it is prepared.
			videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					imgProgress.setVisibility(View.GONE);
				}
			});
		}

		container.addView(view);

		view.setTag(position);

		// Without clickable, pages get no click listener at all, so taps are never reported.
		if(clickable) {
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The label is checked again at tap time for the position captured when the
					// page was built. The listener receives the pager position, not an image-only
					// index; openImageDetail does that mapping.
					if (listener != null) {
						//  Image Clicked
						if (images != null && images.size() > 0 && images.get(position) != null
								&& AppUtils.isNotBlank(images.get(position).label) && AppUtils.isNotBlank(images.get(position).link)
								&& images.get(position).label.equalsIgnoreCase("image")) {
							listener.onImageClicked(position);
						} else
						if (!videoPending && images != null && images.size() > 0 && images.get(position) != null
								&& AppUtils.isNotBlank(images.get(position).label) && AppUtils.isNotBlank(images.get(position).link)
								&& images.get(position).label.equalsIgnoreCase("video")) {
							//  Video Clicked
							listener.onVideoClicked(position);
						}
					}
				}
			});
		}

		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	/**
	 * Callbacks for taps on clickable pages; both receive the pager position.
	 */
	public interface FullScreenImageListener {
		void onImageClicked(int position);
		void onVideoClicked(int position);
	}

	/**
	 * Opens the zoom screen with only the image links. The pager position is mapped to an index in
	 * that image-only list. Example: entries [image, video, image, image] and position 2 give one
	 * image before it, so the position becomes 1, which is the second link in the image list.
	 */
	public void openImageDetail(int position){
		Fragment fragment = new ProductZoomImageFragment();
		ArrayList<String> imageList = new ArrayList<>();
		// -1 means the tapped entry is not an image; its position is then passed unchanged.
		int imagePos = -1;
		for (int i = 0;i< images.size();i++) {
			if (images.get(i) != null
					&& AppUtils.isNotBlank(images.get(i).label) && AppUtils.isNotBlank(images.get(i).link)
					&& images.get(i).label.equalsIgnoreCase("image")) {
				if (i == position)
					imagePos = imageList.size();
				imageList.add(images.get(i).link);
			}
		}
		if (imagePos != -1) {
			position = imagePos;//need the index of the image list not real position
		}
		// Arguments for the zoom fragment. The position key holds the image-list index when the
		// tapped entry is an image.
		Bundle bundle = new Bundle();
		bundle.putString("name", name);
		bundle.putString("sku", sku);
		bundle.putInt("finalprice", finalPrice);

		bundle.putInt("position", position);
		bundle.putStringArrayList("images",imageList);
		fragment.setArguments(bundle);
		// The zoom fragment replaces the content of the activity's container view and enters with
		// the scale_from_centre animation.
		AppUtils.replaceFragmentWithTransition(activity, R.id.container, fragment,
				R.anim.scale_from_centre, 0, 0, 0, null);
	}

}
