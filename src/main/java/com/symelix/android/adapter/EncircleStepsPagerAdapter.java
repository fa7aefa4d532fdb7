/*
 * Pages through encircle steps in a ViewPager, with one inflated layout per ItemModel showing its
 * two titles and an image. instantiateItem inflates the step layout, fills it through bindStep,
 * adds it to the container and returns the view itself as the page key. That is why
 * isViewFromObject compares by identity and destroyItem removes that same object. The page count
 * follows the item list, and a null list gives no pages.
 */
package com.symelix.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.models.LandingPageModel.ItemModel;

import java.util.ArrayList;

public class EncircleStepsPagerAdapter extends PagerAdapter {

    private final Activity activity;
    private ArrayList<ItemModel> items;

    public EncircleStepsPagerAdapter(Activity activity, ArrayList<ItemModel> items) {
        this.activity = activity;
        this.items = items;
    }

    private void bindStep(View view, int position) {
        TextView tvStepNumber = view.findViewById(ViewIds.tv_subtitle);
        TextView tvStepText = view.findViewById(ViewIds.tv_text);
        ImageView imageView = view.findViewById(ViewIds.image_step);

        // Typefaces are applied before the bounds and null checks, so even a page with no usable
        // item gets the default font.
        AppUtils.setDefaultTypeface(tvStepNumber);
        AppUtils.setDefaultTypeface(tvStepText);

        if (items == null || items.size() <= position) {
            return;
        }
        ItemModel itemModel = items.get(position);
        if (itemModel == null) {
            return;
        }

        // A blank title leaves whatever text the inflated layout already has.
        if(AppUtils.isNotBlank(itemModel.getTitle1())) {
            tvStepNumber.setText(itemModel.getTitle1());
        }
        if(AppUtils.isNotBlank(itemModel.getTitle2())) {
            tvStepText.setText(itemModel.getTitle2());
        }
        AppUtils.loadImage(imageView, itemModel.getImage(), false);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching; the explicit addView below is what puts the page into the
        // container.
        View view = inflater.inflate(R.layout.layout_encircle_steps_item, container, false);
        bindStep(view, position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast needs the step layout's root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        container.removeView((LinearLayout) object);
    }
}
