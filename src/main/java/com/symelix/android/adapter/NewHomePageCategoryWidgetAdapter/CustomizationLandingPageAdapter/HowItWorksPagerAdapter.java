/*
 * Builds the pages of a "how it works" pager, one page per HowItWorks step. The pager calls
 * instantiateItem for each page it needs, which inflates the page layout, sizes and fills it
 * through setupPageView, and attaches it to the container. destroyItem removes the page again. The
 * inflated view is itself the page key, which is why isViewFromObject compares by identity. All
 * sizes come from the screen width, so each page shows an image, a head arrow and a tail arrow in
 * three equal columns, with a description below them.
 */
package com.symelix.android.adapter.NewHomePageCategoryWidgetAdapter.CustomizationLandingPageAdapter;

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
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.models.CustomizationLandingModel.HowItWorks;

import java.util.ArrayList;

public class HowItWorksPagerAdapter extends PagerAdapter {

    Activity activity;
    ArrayList<HowItWorks> steps;

    public HowItWorksPagerAdapter(Activity activity, ArrayList<HowItWorks> steps) {
        this.activity = activity;
        this.steps = steps;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of failing, so the adapter can be built before any
        // steps exist.
        if (steps == null) return 0;
        return steps.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.customization_how_it_works_adapter, container, false);
        setupPageView(v, position);
        container.addView(v);
        return v;
    }

    private void setupPageView(View v, int position) {
        // Each column is one third of the screen width less 8dp; a 1080px screen at density 3
        // gives (1080 - 24) / 3 = 352px per column.
        int width = (AppUtils.getScreenWidth(activity) - AppUtils.dpToPx(activity, 8)) / 3;

        TextView textView = v.findViewById(R.id.customization_how_it_works_text);
        LinearLayout headArrowLayout = v.findViewById(R.id.head_arrow_layout);
        LinearLayout tailArrowLayout = v.findViewById(R.id.tail_arrow_layout);
        ImageView imageView = v.findViewById(R.id.customization_how_it_works_img);
        ImageView headArrow = v.findViewById(R.id.customization_how_it_works_head_arrow);
        ImageView tailArrow = v.findViewById(R.id.customization_how_it_works_tail_arrow);

        headArrowLayout.getLayoutParams().width = width;
        headArrowLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        tailArrowLayout.getLayoutParams().width = width;
        tailArrowLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        imageView.getLayoutParams().width = width;
        imageView.getLayoutParams().height = width;

        // Arrows are 30dp narrower than their column and 10dp tall; with a 352px column at density
        // 3 that is 262 x 30px.
        headArrow.getLayoutParams().width = width - AppUtils.dpToPx(activity, 30);
        headArrow.getLayoutParams().height = AppUtils.dpToPx(activity, 10);

        tailArrow.getLayoutParams().width = width - AppUtils.dpToPx(activity, 30);
        tailArrow.getLayoutParams().height = AppUtils.dpToPx(activity, 10);

        // The integer division runs first, so a 1080px screen gives (1080 / 6) * 4 = 720px, two
        // thirds of the width.
        textView.getLayoutParams().width = (AppUtils.getScreenWidth(activity) / 6) * 4;
        textView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        AppUtils.applyTextFont(textView);

        // The bound check stops a stale position from throwing after the list shrinks; the page
        // then keeps its layout defaults.
        if (steps != null && steps.size() > position) {
            HowItWorks works = steps.get(position);

            // The first page hides the head arrow and the last page hides the tail arrow. With a
            // single step both arrows are hidden.
            if (position == 0) {
                headArrow.setVisibility(View.GONE);
            }
            if ((position + 1) == steps.size()) {
                tailArrow.setVisibility(View.GONE);
            }

            if (works != null) {
                // An empty description leaves the layout's own text in place rather than blanking
                // it.
                if (AppUtils.isNotEmpty(works.getDescription())) {
                    textView.setText(works.getDescription());
                }

                AppUtils.loadImage(imageView, steps.get(position).getImage(), false);
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
