/*
 * Pages through a product's image URLs in a ViewPager, with one square, centred image view per
 * page. Images load through Glide, and a page is used as its own key, so it is added to the
 * container when created and removed when destroyed. When zoom is enabled, tapping a page replaces
 * the main container with ProductZoomImageFragment. That fragment receives the product name, SKU,
 * final price, the tapped position and the full URL list.
 */
package com.symelix.android.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.symelix.android.R;
import com.symelix.android.Fragments.ProductZoomImageFragment;
import com.symelix.android.Utils.AppUtils;

import java.util.ArrayList;

public class ZoomImagePagerAdapter extends PagerAdapter {

    FragmentActivity activity;
    ArrayList<String> imageUrls;
    String productName, sku;
    boolean zoomEnabled;
    int finalPrice;

    public ZoomImagePagerAdapter(FragmentActivity activity, ArrayList<String> imageUrls, String productName, String sku, int finalPrice, boolean zoomEnabled) {
        this.activity = activity;
        this.imageUrls = imageUrls;
        this.productName = productName;
        this.sku = sku;
        this.finalPrice = finalPrice;
        this.zoomEnabled = zoomEnabled;
    }

    /**
     * Makes the image a square whose sides equal the screen width, centred in its parent. On a
     * portrait phone it fills the width exactly.
     */
    private void centerImageLayout(ImageView thumbnailImage) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(AppUtils.getScreenWidth(activity), AppUtils.getScreenWidth(activity));
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        thumbnailImage.setLayoutParams(lp);
    }

    @Override
    public Object instantiateItem(ViewGroup container,final int position) {
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View r = layoutInflater.inflate(R.layout.product_zoom_image, container, false);
        ImageView photoView = r.findViewById(R.id.pinchImage);

        centerImageLayout(photoView);

        // Loading is skipped when the activity is no longer alive, the URL is blank or invalid, or
        // the view is missing. The page then stays empty, not showing the placeholder. The same
        // gradient drawable serves as both placeholder and error image.
        if (AppUtils.isActivityAlive(activity) && AppUtils.isNotBlank(imageUrls.get(position)) && URLUtil.isValidUrl(imageUrls.get(position)) && photoView != null) {
            RequestBuilder<Drawable> glide = Glide.with(activity).load(imageUrls.get(position)).placeholder(R.drawable.ic_gradient_loading).error(R.drawable.ic_gradient_loading);
            glide.into(photoView);
        }

        container.addView(r);
        // The page is tagged with its position, and the page view itself is returned as the key
        // that isViewFromObject compares.
        r.setTag(position);

        // Open the zoomed gallery on tap when enabled
        if (zoomEnabled) {
            r.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openProductZoom(position);
                }
            });
        }
        return r;
    }

    /**
     * The fragment is shown with a scale-from-centre enter animation and no exit or pop
     * animations, replacing whatever fills R.id.container. Its bundle keys are "name", "sku",
     * "finalprice", "position" and "images".
     */
    public void openProductZoom(int position) {
        Fragment productImageZoomFragment = new ProductZoomImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("name", productName);
        bundle.putString("sku", sku);
        bundle.putInt("finalprice", finalPrice);
        bundle.putInt("position", position);
        bundle.putStringArrayList("images", imageUrls);
        productImageZoomFragment.setArguments(bundle);
        AppUtils.replaceFragmentWithTransition(activity, R.id.container, productImageZoomFragment, R.anim.scale_from_centre,0,0,0,null);
    }

    @Override
    public void destroyItem(ViewGroup container,int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // One page per URL, including URLs that fail validation and show no image.
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View v,Object obj) {
        return v == obj;
    }
}
