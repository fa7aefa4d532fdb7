/*
 * Builds the pages of a pager that shows other customers' customized designs, one page per
 * OtherCustomizedDesigns entry. instantiateItem inflates a page, lets setupPageView size it and
 * fill it from the entry at that position, and adds it to the container. destroyItem removes that
 * same view, which also serves as the page key. Each page is a square almost as wide as the
 * screen, holding the design image loaded through Glide, the customer name and the stock number.
 */
package com.symelix.android.adapter.NewHomePageCategoryWidgetAdapter.CustomizationLandingPageAdapter;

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

import com.bumptech.glide.Glide;
import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.models.CustomizationLandingModel.OtherCustomizedDesigns;

import java.util.ArrayList;

public class OtherDesignsPagerAdapter extends PagerAdapter {
    Activity activity;
    ArrayList<OtherCustomizedDesigns> designs;

    public OtherDesignsPagerAdapter(Activity activity, ArrayList<OtherCustomizedDesigns> designs) {
        this.activity = activity;
        this.designs = designs;
    }

    @Override
    public int getCount() {

        // A null list gives an empty pager rather than a crash.
        if (designs == null) return 0;

        return designs.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.customization_other_design_adapter, container, false);
        setupPageView(v, position);
        container.addView(v);
        return v;
    }

    private void setupPageView(View view, int position) {

        // This is the side of the square page: screen width less 8dp, e.g. 1080 - 24 = 1056px at
        // density 3. The container and the image both use it, so the image fills the page.
        int itIsPromoBanner = AppUtils.getScreenWidth(activity) - AppUtils.dpToPx(activity, 8);

        ImageView imageView = view.findViewById(R.id.customization_other_design_img);
        RelativeLayout mainLayout = view.findViewById(R.id.other_customized_design_main_layout);
        TextView customerName = view.findViewById(R.id.customer_name);
        TextView stockNumber = view.findViewById(R.id.stock_number);

        mainLayout.getLayoutParams().width = itIsPromoBanner;
        mainLayout.getLayoutParams().height = itIsPromoBanner;

        imageView.getLayoutParams().width = itIsPromoBanner;
        imageView.getLayoutParams().height = itIsPromoBanner;

        AppUtils.applyTextFont(customerName);
        AppUtils.applyTextFont(stockNumber);

        if (designs != null && designs.size() > position) {


            // A null image URL skips Glide entirely. Otherwise the gradient drawable shows while
            // the image loads and also stays if loading fails.
            if (designs.get(position).getImage() != null) {
                Glide.with(activity)
                        .load(designs.get(position).getImage())
                        .placeholder(R.drawable.ic_gradient_loading)
                        .error(R.drawable.ic_gradient_loading)
                        .into(imageView);
            }

            if (designs.get(position).getCustomerName() != null && AppUtils.isNotEmpty(designs.get(position).getCustomerName())) {
                customerName.setText(designs.get(position).getCustomerName());
            }

            // The stock number is shown with a "Stock No: " prefix; when it is absent the text
            // view keeps the layout's default.
            if (designs.get(position).getStockNo() != null && AppUtils.isNotEmpty(designs.get(position).getStockNo())) {
                stockNumber.setText("Stock No: " + designs.get(position).getStockNo());
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
