/*
 * Pages terms and conditions in a ViewPager from one of two sources chosen by the constructor.
 * With a list of EncircleTerms there is one page per entry, titled by that entry and filled with
 * one row per item description. With the dynamic list there is a single page listing every dynamic
 * entry under the title given to the constructor. instantiateItem inflates each page,
 * setupItemView stores that page's title and container views in fields, and populateTerms then
 * fills them, so the two must run back to back.
 */
package com.symelix.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.models.ProductDetailModel.DynamicInventoryTnCTermsModel;
import com.symelix.android.models.cartModel.EncircleTerms;
import com.symelix.android.models.cartModel.EncircleTermsContent;

import java.util.ArrayList;

public class TncPagerAdapter extends PagerAdapter {

    private final Activity activity;
    /**
     * Reassigned for each page being built, so it only ever holds the most recently instantiated
     * page's container.
     */
    private LinearLayout containerLayout;
    private TextView titleView;

    ArrayList<EncircleTerms> terms;
    String titleText;
    ArrayList<DynamicInventoryTnCTermsModel> dynamicTerms;

    public TncPagerAdapter(Activity activity, ArrayList<EncircleTerms> terms) {
        this.terms = terms;
        this.activity = activity;
    }

    public TncPagerAdapter(Activity activity, String title, ArrayList<DynamicInventoryTnCTermsModel> dynamicTerms) {
        this.dynamicTerms = dynamicTerms;
        this.titleText = title;
        this.activity = activity;
    }

    private void setupItemView(View view, int position) {
        titleView = view.findViewById(R.id.txt_sub_title);
        containerLayout = view.findViewById(R.id.lyt_detail_container);

        View scrollView = view.findViewById(R.id.scrollView);
        // The scroll bar size is given in pixels.
        scrollView.setScrollBarSize(2);
        populateTerms(position);
    }

    private void populateTerms(int position) {
        // An entry with three items adds three rows; null items and items with a blank description
        // still add a row with no text set.
        if (terms != null && terms.size() > position && terms.get(position) != null && terms.get(position).getItems() != null) {
            titleView.setText(terms.get(position).getSubtitle());

            for (EncircleTermsContent leftItem : terms.get(position).getItems()) {
                LayoutInflater lf = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                //noinspection ConstantConditions
                View view = lf.inflate(R.layout.emi_dialog_item, null);

                if (leftItem != null && AppUtils.isNotBlank(leftItem.getDescription())) {
                    // descName
                    TextView tvEmiDetail = view.findViewById(R.id.tv_detail);
                    tvEmiDetail.setText(leftItem.getDescription());
                    AppUtils.setThinTypeface(activity, tvEmiDetail);
                }

                containerLayout.addView(view);
            }
        } else if (dynamicTerms != null && dynamicTerms.size() > position && dynamicTerms.get(position) != null) {
            // This branch only checks that position is in range, then lists every dynamic entry on
            // the page and leaves the subtitle unset.
            for (DynamicInventoryTnCTermsModel leftItem : dynamicTerms) {
                LayoutInflater lf = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                //noinspection ConstantConditions
                View view = lf.inflate(R.layout.emi_dialog_item, null);

                if (leftItem != null && AppUtils.isNotBlank(leftItem.getDescription())) {
                    // descName
                    TextView tvEmiDetail = view.findViewById(R.id.tv_detail);
                    tvEmiDetail.setText(leftItem.getDescription());
                    AppUtils.setThinTypeface(activity, tvEmiDetail);
                }

                containerLayout.addView(view);
            }
        }
    }

    @Override
    public int getCount() {
        // Terms take priority: with terms set the count is its size; otherwise any dynamic list,
        // even an empty one, gives one page.
        if (terms == null) {
            return dynamicTerms != null ? 1 : 0;
        } else {
            return terms.size();
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater lf = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = lf.inflate(R.layout.layout_tnc_item, container, false);

        setupItemView(view, position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity check is enough.
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Every dynamic page uses the constructor's title; positions out of range in both lists
        // get an empty title.
        if (terms != null && terms.size() > position && terms.get(position) != null) {
            return terms.get(position).getTitle();
        } else if (dynamicTerms != null && dynamicTerms.size() > position) {
            return titleText;
        } else {
            return "";
        }
    }
}
