/*
 * Pages a strip of listing-page banners. Each page inflates a banner layout and sizes its image to
 * the full screen width at the ratio shared by the whole banner set. It then loads the picture
 * with Glide and adds the page to the pager's container. The page view itself is the object the
 * pager gets back, which destroyItem removes and isViewFromObject compares by identity.
 */
package com.symelix.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.models.ProductListingModel.BannersModel;

public class TopBannerPagerAdapter extends PagerAdapter {

    LayoutInflater inflater;
    BannersModel bannersModel;
    Activity activity;

    public TopBannerPagerAdapter(Activity activity, BannersModel bannersModel) {
        this.bannersModel = bannersModel;
        this.activity = activity;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The inflater is looked up again for every page, so the field always holds the latest
        // one.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View bannerView = inflater.inflate(R.layout.listing_page_top_banner_layout, container,
                false);

        BannersModel bannersModel = this.bannersModel;
        // Width over height. E.g. a 1200 x 400 banner gives 3, so on a
        // 1080 px screen the image is 1080 x 360.
        float aspectRatio = ((float) bannersModel.image_width) / (((float) bannersModel.image_height));
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int screenWidth = displaymetrics.widthPixels;

        // Any failure while finding, sizing or loading the image is logged, and the page is then
        // not added to the container, though its view is still returned.
        try {
            ImageView imageView = bannerView.findViewById(R.id.listing_page_top_banner_imageview);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, (int) (screenWidth / aspectRatio));
            imageView.setLayoutParams(params);

            Glide
                    .with(activity.getApplicationContext())
                    .load(bannersModel.banner_items.get(position).image_src)
                    .error(R.drawable.ic_gradient_loading)
                    .dontAnimate()
                    .into(imageView);

            container.addView(bannerView);
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        return bannerView;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The page count follows banner_items, so the position in instantiateItem indexes that
        // list directly.
        return bannersModel.banner_items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((View) object);
    }
}
