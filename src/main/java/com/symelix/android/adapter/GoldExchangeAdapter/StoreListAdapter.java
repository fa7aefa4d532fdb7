/*
 * Pages stores four at a time in a 2×2 grid of circular images with names, and pops up a store
 * detail card when one is tapped. instantiateItem inflates each page and a new overlay dialog
 * view, and bindItemViews and bindStoreItem fill the slots and attach click listeners. After a
 * short delay those listeners call showDialogAt, which places the overlay, works out a scale pivot
 * from the tapped image and calls showDialog. The card grows in and later shrinks out, and the
 * hide animation's end resets the overlay and the static isDialogShowing flag.
 */
package com.symelix.android.adapter.GoldExchangeAdapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.NetworkUtils;
import com.symelix.android.activity.CLBaseActivity;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsTracker;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.models.StoreLocatorModel.StoreMapModel;
import com.symelix.android.mvvm.util.view.CircularImageView;

import java.util.ArrayList;
import java.util.HashMap;

public class StoreListAdapter extends PagerAdapter {
    ArrayList<StoreMapModel> storeList;
    /**
     * Gets onStoreClicked on every image or title tap, and onStoreSelected when "view more" is
     * pressed in the dialog.
     */
    OnStoreSelectedListener listener;
    Activity activity;
    /**
     * The card hosting the pager. Its foreground is dimmed on tap and changed back when the dialog
     * hides.
     */
    CardView cardView;
    /**
     * Static, so it is shared by every instance. It is true from showDialog until the hide
     * animation ends.
     */
    public static boolean isDialogShowing;
    /*Store Image Boxes*/
    CircularImageView topLeftImage;
    CircularImageView bottomLeftImage;
    CircularImageView topRightImage;
    CircularImageView bottomRightImage;

    /*Store name labels*/
    TextView topLeftName, bottomLeftName, topRightName, bottomRightName;

    StoreMapModel selectedStore = null;
    /**
     * Overwritten by each instantiateItem call, so the dialog shown is the one inflated with the
     * most recently created page. The grid view fields above behave the same way.
     */
    View dialogView;
    private final double latitude;
    private final double longitude;

    public StoreListAdapter(Activity activity, ArrayList<StoreMapModel> storeList, OnStoreSelectedListener listener, CardView cardView) {
        super();
        latitude = 0.0;
        longitude = 0.0;
        this.activity = activity;
        this.storeList = storeList;
        this.listener = listener;
        this.cardView = cardView;
    }

    /**
     * Fades the card in with deceleration while scaling it from 30% to full size over 400 ms,
     * around the given pivot.
     */
    private void startDialogShowAnimation(CardView cardView, float originX, float originY){
        Animation alphaAnimation = new AlphaAnimation(0, 1);
        DecelerateInterpolator interpolator = new DecelerateInterpolator();
        alphaAnimation.setInterpolator(interpolator);
        alphaAnimation.setDuration(400);
        alphaAnimation.setFillAfter(true);
        // ABSOLUTE means originX and originY are pixel offsets within the card, not fractions of
        // its size.
        Animation scaleAnimation = new ScaleAnimation(0.3f, 1.0f, 0.3f, 1.0f, Animation.ABSOLUTE, originX, Animation.ABSOLUTE, originY);
        scaleAnimation.setDuration(400);
        scaleAnimation.setFillAfter(true);

        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing the finished animation leaves the card drawn at its normal full size
                // and opacity.
                cardView.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // false lets each child keep its own interpolator instead of sharing one.
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(scaleAnimation);
        set.addAnimation(alphaAnimation);
        cardView.startAnimation(set);
    }

    /**
     * Sizes the image, loads the store image and title and attaches the click listeners.
     */
    private void bindStoreItem(CircularImageView circularImageView, TextView textView,int dimension, int position, boolean isTopRow, boolean isRightColumn){
        // Makes the image a square of the computed size before loading into it.
        circularImageView.getLayoutParams().width = dimension;
        circularImageView.getLayoutParams().height = dimension;
        textView.setPadding(10, 10, 10, 0);
        // The image click listener is attached only when the store has an image, and the title
        // listener only when it has a title, so empty parts of a slot do not open the dialog.
        if (storeList.get(position).image != null) {
            Glide.with(activity).load(storeList.get(position).image).dontAnimate().placeholder(com.symelix.android.R.drawable.ic_gradient_loading)
                    .error(com.symelix.android.R.drawable.ic_gradient_loading).into(circularImageView);
            circularImageView.setOnClickListener(new ImageClickListener(this, circularImageView, position, isTopRow, isRightColumn));
        }
        if (storeList.get(position).title != null) {
            textView.setText(storeList.get(position).title);
            textView.setOnClickListener(new TitleClickListener(this, circularImageView, position, isTopRow, isRightColumn));
        }
    }

    /**
     * Shows the overlay, finds the tapped image on screen and turns its position into a scale
     * pivot for showDialog. It returns early if the activity is gone or the image cannot be
     * located.
     */
    final void showDialogAt(final CircularImageView imageView, int index, boolean isTopRow, boolean isRightColumn){
        if(!AppUtils.isActivityAlive(activity)){
            return;
        }
        // The overlay gets a fully transparent background. Removing dialogView before adding it
        // lets repeated taps add it again without it already being a child of the overlay.
        if(activity instanceof CLBaseActivity){
            ((CLBaseActivity)activity).getOverlayLayout().setVisibility(View.VISIBLE);
            ((CLBaseActivity)activity).getOverlayLayout().setBackgroundColor(Color.parseColor("#00FFFFFF"));
            ((CLBaseActivity)activity).getOverlayLayout().removeView(dialogView);
            ((CLBaseActivity)activity).getOverlayLayout().addView(dialogView);
        }
        int[] location = new int[2];
        if(imageView == null){
            return;
        }
        try {
            imageView.getLocationOnScreen(location);
        }catch (NullPointerException e){
            return;
        }
        Rect imageRect = new Rect();
        imageRect.left = location[0];
        imageRect.top = location[1];
        Rect dialogRect = new Rect();
        // The top of the visible display frame is taken as the status bar height, which is removed
        // from the screen Y so the pivot matches window coordinates.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(dialogRect);
// The status bar height
        int statusBarHeight = dialogRect.top;
        float originX = 0, originY = 0;
        // Start from a point inside the image: one fifth of its width and one quarter of its
        // height.
        originX = (imageView.getWidth() / 5f);
        originY = (imageView.getHeight() / 4f);
        // For a right-column image 354 px wide at left 540 on a 1080 px screen: 70.8 + 540 + 216 =
        // 826.8.
        if(isRightColumn){
            //calculating pivot X for right side.
            originX = originX + (imageRect.left) + (AppUtils.getScreenWidth(activity)/5);
        }else {
            originX = originX + imageRect.left;
        }
        // Top-row images move the pivot up by a quarter of the screen height, and bottom-row
        // images by a seventh.
        if(isTopRow){
            //calculating pivot Y for top bound.
            originY = originY + (imageRect.top)-statusBarHeight - (AppUtils.getScreenHeight(activity)/4);
        }else {
            //calculating pivot Y for bottom bound.
            originY = originY + (imageRect.top)-statusBarHeight - (AppUtils.getScreenHeight(activity)/7);
        }
        showDialog(index, originX, originY);
    }

    /**
     * Shrinks the card to 30% around the pivot over 400 ms, while the fade-out starts 200 ms later
     * and lasts 400 ms.
     */
    private void hideDialogAnimation(CardView cardView, float originX, float originY){
        Animation alphaAnimation = new AlphaAnimation(1, 0);
        AccelerateInterpolator interpolator = new AccelerateInterpolator();
        alphaAnimation.setInterpolator(interpolator);
        alphaAnimation.setStartOffset(200);
        alphaAnimation.setDuration(400);
        Animation scaleAnimation = new ScaleAnimation(1.0f, 0.3f, 1.0f, 0.3f, Animation.ABSOLUTE, originX, Animation.ABSOLUTE, originY);
        scaleAnimation.setDuration(400);
        scaleAnimation.setFillAfter(true);

        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                cardView.clearAnimation();
                // The parameter shadows the field. StoreListAdapter.this.cardView is the pager
                // card from the constructor, not the dialog card being animated.
                StoreListAdapter.this.cardView.setForeground(new ColorDrawable(ContextCompat.getColor(activity, R.color.transluscent_white_visible)));
                // The end of the scale animation also hides the dialog, takes it off the overlay,
                // hides the overlay and clears isDialogShowing.
                dialogView.setVisibility(View.GONE);
                if(activity instanceof CLBaseActivity){
                    ((CLBaseActivity)activity).getOverlayLayout().setVisibility(View.GONE);
                    ((CLBaseActivity)activity).getOverlayLayout().removeView(dialogView);
                }
                isDialogShowing = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(scaleAnimation);
        set.addAnimation(alphaAnimation);
        cardView.startAnimation(set);
    }

    /**
     * Looks up the four slots on the page and fills the ones that have a store.
     */
    private void bindItemViews(View itemView, int position){
        topLeftImage = itemView.findViewById(com.symelix.android.R.id.store_list_img_top_left);
        topRightImage = itemView.findViewById(com.symelix.android.R.id.store_list_img_top_right);
        bottomLeftImage = itemView.findViewById(com.symelix.android.R.id.store_list_img_bottom_left);
        bottomRightImage = itemView.findViewById(com.symelix.android.R.id.store_list_img_bottom_right);
        topLeftName = itemView.findViewById(com.symelix.android.R.id.store_name_top_left);
        topRightName = itemView.findViewById(com.symelix.android.R.id.store_name_top_right);
        bottomLeftName = itemView.findViewById(com.symelix.android.R.id.store_name_bottom_left);
        bottomRightName = itemView.findViewById(com.symelix.android.R.id.store_name_bottom_right);

        AppUtils.setDefaultTypeface(topLeftName);
        AppUtils.setDefaultTypeface(topRightName);
        AppUtils.setDefaultTypeface(bottomLeftName);
        AppUtils.setDefaultTypeface(bottomRightName);

        int dimension;
        if (storeList != null) {
            // Two columns share the width left after 8 dp plus four 29 dp gaps. On a 1080 px
            // screen at density 3: (1080 − (24 + 348)) / 2 = 354.
            dimension = (AppUtils.getScreenWidth(activity) - (AppUtils.dpToPx(activity, 8f) + (AppUtils.dpToPx(activity, 29f) * 4))) / (2);
            // Page p holds stores 4p to 4p+3, so page 1 shows stores 4 to 7.
            position = position * 4;
            // Slots past the end of the list are left unbound, for example the last page when the
            // count is not a multiple of four.
            if(position+0<storeList.size()) {
                bindStoreItem(topLeftImage, topLeftName, dimension, position, true, false);
            }

            if(position+1<storeList.size()) {
                bindStoreItem(topRightImage, topRightName, dimension, position + 1,true, true);
            }
            if(position+2<storeList.size()) {
                bindStoreItem(bottomLeftImage, bottomLeftName, dimension, position + 2,false, false);
            }
            if(position+3<storeList.size()) {
                bindStoreItem(bottomRightImage, bottomRightName, dimension, position + 3,false, true);
            }
        }
    }

    /**
     * Sizes and fills the dialog card for the store at index, then runs the show animation.
     * Without a network connection it runs the hide animation right away, which also resets the
     * overlay and the flag.
     */
    private void showDialog(int index, final float originX, final float originY) {
        if(!AppUtils.isActivityAlive(activity)){
            return;
        }
        if (dialogView != null && storeList != null) {
            isDialogShowing = true;
            // The card is 40 dp narrower than the screen, and its height is width/2 + width/5. A
            // width of 960 gives 480 + 192 = 672.
            final int width = AppUtils.getScreenWidth(activity) - AppUtils.dpToPx(activity, 40f);
            final int height = ((width / 2 + (width / 5)));

            dialogView.setVisibility(View.VISIBLE);
            if(NetworkUtils.isNetworkAvailable(activity)) {
                final ImageView imageView = new ImageView(activity);
                final CardView cardView = dialogView.findViewById(com.symelix.android.R.id.store_dialog_card_view);
                final RelativeLayout layout = dialogView.findViewById(com.symelix.android.R.id.store_dialog_layout);
                View backgroundView = dialogView.findViewById(com.symelix.android.R.id.background_shadow_white_view);
                TextView viewMore = dialogView.findViewById(com.symelix.android.R.id.store_view_more);
                TextView name = dialogView.findViewById(com.symelix.android.R.id.store_name);
                layout.getLayoutParams().height = height;
                layout.getLayoutParams().width = width;
                if (storeList.get(index).image != null) {
                    // The image is loaded as a bitmap and set as the card layout's background, not
                    // into an ImageView.
                    Glide.with(activity).asBitmap().load(storeList.get(index).image).placeholder(com.symelix.android.R.drawable.ic_gradient_loading)
                            .error(com.symelix.android.R.drawable.ic_gradient_loading).into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(Drawable drawable) {

                        }

                        @Override
                        public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            layout.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), resource));
                        }
                    });
                }
                if (storeList != null && storeList.get(index).title != null) {
                    name.setText(storeList.get(index).title);
                }
                // A tap on the shadow around the card dismisses the dialog.
                backgroundView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hideDialogAnimation(cardView, originX, originY);
                    }
                });
                // An empty listener makes the card clickable, so taps on it are taken by the card
                // and do nothing.
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                // Logs an analytics event with the store title, starts the hide animation, then
                // passes the store to the listener.
                viewMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("LDP_GEStoreName", storeList.get(index).title);
                        AnalyticsTracker.trackEventWithProperties(activity, new TrackingEvent(AnalyticsEvent.GEStoreNameClick, map), "LDP", "Gold Exchange");
                        hideDialogAnimation(cardView, originX, originY);
                        listener.onStoreSelected(storeList.get(index));
                    }
                });
                startDialogShowAnimation(cardView, originX, originY);
            } else {
                hideDialogAnimation(dialogView.findViewById(com.symelix.android.R.id.store_dialog_card_view), originX, originY);
            }
        }
    }

    /**
     * With more than four stores the count is rounded up to full pages: 8 gives 2 and 9 gives 3.
     * Four or fewer stores, zero included, give 1 page, and a null list gives 0.
     */
    @Override
    public int getCount() {
        if(storeList != null) {
            return storeList.size() > 4 ? storeList.size() % 4 == 0 ? storeList.size()/4 : (storeList.size()/4)+1 : 1;
        }else {
            return 0;
        }
    }

    /**
     * instantiateItem returns the page view itself as its key, so identity comparison is enough.
     */
    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Each call inflates the page and also a new dialog view, which replaces the dialogView field
     * before the slots are bound.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(com.symelix.android.R.layout.gold_exchange_store_list_adapter, container, false);
        dialogView = inflater.inflate(com.symelix.android.R.layout.store_list_dialog_layout, container, false);
        bindItemViews(itemView, position);
        container.addView(itemView);
        return itemView;
    }

    /**
     * Receives store taps and the final "view more" choice from the dialog.
     */
    public interface OnStoreSelectedListener {
        void onStoreSelected(StoreMapModel storeModel);
        void onStoreClicked();
    }
}
