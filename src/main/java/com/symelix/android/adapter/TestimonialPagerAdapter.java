/*
 * Pages through customer testimonials, one page per entry in the model's testimonial list. Each
 * page shows a title, review text, a star-rating image and the customer's photo. The ViewPager
 * asks instantiateItem for a page, which is inflated, bound and added to the container, and the
 * view itself serves as the page key. release drops the held references once the pager is finished
 * with them.
 */
package com.symelix.android.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.models.ProductDetailModel.TestimonialModel;

public class TestimonialPagerAdapter extends PagerAdapter {

    LayoutInflater inflater;
    Activity activity;
    TestimonialModel testimonial;

    public TestimonialPagerAdapter(Activity activity, TestimonialModel testimonial) {
        this.activity = activity;
        this.testimonial = testimonial;
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * Applies the italic typefaces, then fills the views from the testimonial at this position.
     * The position must be below getCount.
     */
    private void bindTestimonial(View view, int position) {

        TextView reviewTitle = (TextView) view.findViewById(R.id.txt_review_title);
        TextView customerReview = (TextView) view.findViewById(R.id.txt_customer_review);
        ImageView ratingImage = (ImageView) view.findViewById(R.id.rating_image);
        ImageView customerImage = (ImageView) view.findViewById(R.id.image_customer);

        AppUtils.setItalicTypeface(reviewTitle);
        AppUtils.setLightItalicTypeface(customerReview);

        reviewTitle.setText(testimonial.testimonial.get(position).title);
        customerReview.setText(testimonial.testimonial.get(position).content);
        setRatingImage(ratingImage, testimonial.testimonial.get(position).ratings);
        AppUtils.loadImage(customerImage, testimonial.testimonial.get(position).image_id, false);

    }

    /**
     * Maps a rating to a drawable by thresholds: 5 or more shows five stars, 3 shows three, and 0
     * or a negative value shows zero stars.
     */
    public static void setRatingImage(ImageView view, int rate) {
        if (rate >= 5)
            view.setImageResource(R.drawable.rating_5_star);
        else if (rate >= 4)
            view.setImageResource(R.drawable.rating_4_star);
        else if (rate >= 3)
            view.setImageResource(R.drawable.rating_3_star);
        else if (rate >= 2)
            view.setImageResource(R.drawable.rating_2_star);
        else if (rate >= 1)
            view.setImageResource(R.drawable.rating_1_star);
        else
            view.setImageResource(R.drawable.rating_0_star);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.layout_pd_testimonial_item,
                container, false);

        bindTestimonial(view, position);

        // The pager expects instantiateItem to attach the page to the container itself; the
        // returned view is the key that isViewFromObject and destroyItem receive.
        container.addView(view);
        return view;
    }

    /**
     * getCount and instantiateItem read these fields, so call this only after the pager will ask
     * for no more pages.
     */
    public void release() {
        activity = null;
        testimonial = null;
        inflater = null;
    }

    @Override
    public void destroyItem(ViewGroup container, int Position, Object object) {
        container.removeView((LinearLayout) object);
    }

    @Override
    public int getCount() {
        return testimonial.testimonial.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Pages are keyed by their own view, so identity comparison is enough.
        return arg0 == arg1;
    }


}
