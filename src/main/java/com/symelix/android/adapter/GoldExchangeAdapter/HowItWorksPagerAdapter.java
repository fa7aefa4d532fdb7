/*
 * Pages through "how it works" steps, each page showing a square image and a description.
 * instantiateItem inflates a page, fills it through populateView and adds it to the container,
 * returning the page view itself as the page key. isViewFromObject compares by identity, and
 * destroyItem removes that same view.
 */
package com.symelix.android.adapter.GoldExchangeAdapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.models.GoldExchangeModel.GoldExchangeHowItWorksModel;

import java.util.ArrayList;

public class HowItWorksPagerAdapter extends PagerAdapter {
    Activity activity;
    ArrayList<GoldExchangeHowItWorksModel> items;

    public HowItWorksPagerAdapter(Activity activity, ArrayList<GoldExchangeHowItWorksModel> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list gives no pages.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int resId = R.layout.gold_exchange_how_it_works_adapter;
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(resId, container, false);
        populateView(layout, position);
        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page key is cast to LinearLayout, so the page layout's root must be a LinearLayout.
        container.removeView((LinearLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    private void populateView(View view, int position) {
        // Same width formula as the landing adapter's pager height, so the square image fits the
        // imageWidth + 70dp pager; e.g. 354px on a 1080px screen at 3 pixels per dp.
        int imageWidth = (AppUtils.getScreenWidth(activity) - (AppUtils.dpToPx(activity, 8.0F) + (AppUtils.dpToPx(activity, 29.0F) * 4))) / 2;
        TextView text = (TextView) view.findViewById(R.id.gold_exchange_how_it_works_text);
        ImageView image = (ImageView) view.findViewById(R.id.gold_exchange_how_it_works_img);
        int height = imageWidth;
        image.getLayoutParams().width = imageWidth;
        image.getLayoutParams().height = height;
        // The text is two thirds of the screen width; integer division runs first, e.g. (1080 / 6)
        // × 4 = 720px.
        text.getLayoutParams().width = (AppUtils.getScreenWidth(activity) / 6) * 4;
        text.getLayoutParams().height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        AppUtils.setDefaultTypeface(text);
        // Sizing runs before this check, so a page with no matching item still gets its sized but
        // empty views.
        if (items == null || items.size() <= position)
            return;
        GoldExchangeHowItWorksModel model = items.get(position);
        if (model != null) {
            if (AppUtils.isNotBlank(model.getDescription()))
                text.setText(model.getDescription());
            // The image is loaded only for a non-null model, even when the description is blank
            // and the text is left unset.
            AppUtils.loadImage(image, items.get(position).getImage(), true);
        }
    }
}
