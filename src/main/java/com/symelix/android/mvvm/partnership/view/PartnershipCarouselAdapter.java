/*
 * Pages through carousel entries in a ViewPager, inflating one page view per position and filling
 * it with name, position text, about text and image. Each page view is itself the key object,
 * which isViewFromObject compares by identity.
 */
package com.symelix.android.mvvm.partnership.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.mvvm.partnership.model.CarouselDetails;

import java.util.ArrayList;

public class PartnershipCarouselAdapter extends PagerAdapter {

    private final ArrayList<CarouselDetails> items;

    public PartnershipCarouselAdapter(ArrayList<CarouselDetails> items) {
        this.items = items;
    }

    private void bindCarouselItem(View view, int position) {
        // A null list, or a position past the end of the list, leaves the inflated page unbound.
        if (items != null && items.size() > position) {
            CarouselDetails item = items.get(position);
            TextView name = view.findViewById(R.id.txt_name);
            TextView designation = view.findViewById(R.id.txt_designation);
            TextView about = view.findViewById(R.id.txt_about);
            ImageView image = view.findViewById(R.id.partner_img);
            name.setText(item.getName());
            designation.setText(item.getPosition());
            about.setText(item.getAbout());
            if (item.getImage() != null) {
                AppUtils.loadImage(image, item.getImage().getUrl(), false);
            }
        }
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
    public Object instantiateItem(ViewGroup view, int position) {

        LayoutInflater inflater = (LayoutInflater) view.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching, then added to the container explicitly below, so the view is
        // returned only after it is in the pager.
        View v = inflater.inflate(R.layout.item_partnership_carousel_child, view, false);
        bindCarouselItem(v, position);
        view.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        // The cast assumes the page layout's root is a RelativeLayout; any other root would throw
        // ClassCastException here.
        collection.removeView((RelativeLayout) view);
    }
}
