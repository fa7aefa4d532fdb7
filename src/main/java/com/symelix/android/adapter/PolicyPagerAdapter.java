/*
 * Supplies the pages of a policy dialog, one page per dialog tab of the more-options item, with
 * each tab's title as its page title. instantiateItem inflates a page and fills its vertical
 * container with rows. Each content with a non-blank header gets a header row without a bullet,
 * followed by one row per detail that shows a bullet only when the detail asks for one. The page
 * view itself serves as the pager's key, so isViewFromObject compares by identity and destroyItem
 * removes that view.
 */
package com.symelix.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.models.NewHomePageModel.PolicyContent;
import com.symelix.android.models.NewHomePageModel.PolicyContentDetail;
import com.symelix.android.models.NewHomePageModel.PolicyDialogTab;
import com.symelix.android.mvvm.morepage.model.TabMoreOptionItem;

public class PolicyPagerAdapter extends PagerAdapter {
    private final Activity activity;
    private final TabMoreOptionItem moreOptionItem;

    public PolicyPagerAdapter(Activity activity, TabMoreOptionItem model) {
        this.activity = activity;
        this.moreOptionItem = model;
    }

    @Override
    public int getCount() {
        // A null item or a null tab list gives zero pages.
        if (moreOptionItem == null || moreOptionItem.getDialogTabs() == null)
            return 0;

        return moreOptionItem.getDialogTabs().size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns an empty title for an index out of range, a null tab or a blank title.
        if (moreOptionItem != null && moreOptionItem.getDialogTabs() != null && position < moreOptionItem.getDialogTabs().size()
                && moreOptionItem.getDialogTabs().get(position) != null && AppUtils.isNotBlank(moreOptionItem.getDialogTabs().get(position).getTitle()))
            return moreOptionItem.getDialogTabs().get(position).getTitle();
        return "";
    }

    @Override
    public boolean isViewFromObject(View pager, Object obj) {
        return pager == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.policy_dialog_pager_item, container, false);
        addPolicyItems(layout, position);
        // PagerAdapter expects instantiateItem to add the page to the container itself. The
        // returned view is the key that is later passed to destroyItem.
        container.addView(layout);
        return layout;
    }

    /**
     * Rows are appended in content order. Header rows use the default typeface and detail rows use
     * the thin typeface.
     */
    private void addPolicyItems(View layout, int position) {

        LinearLayout linearLayout = layout.findViewById(R.id.lyt_policy_container);

        if (moreOptionItem.getDialogTabs().get(position).getContents() != null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            View view;
            for (PolicyContent content : moreOptionItem.getDialogTabs().get(position).getContents()) {
                if (AppUtils.isNotBlank(content.getHeader())) {
                    view = inflater.inflate(R.layout.emi_dialog_item, null);
                    view.findViewById(R.id.img_bullet).setVisibility(View.GONE);
                    TextView detailsView = view.findViewById(R.id.tv_detail);
                    AppUtils.setDefaultTypeface(detailsView);
                    detailsView.setText(content.getHeader());
                    linearLayout.addView(view);
                }
                if (content.getDetails() != null) {
                    for (PolicyContentDetail detail : content.getDetails()) {
                        view = inflater.inflate(R.layout.emi_dialog_item, null);
                        // Rows are inflated fresh, and the bullet visibility is set either way for
                        // each detail.
                        if (detail.getHasBullet()) {
                            view.findViewById(R.id.img_bullet).setVisibility(View.VISIBLE);
                        } else {
                            view.findViewById(R.id.img_bullet).setVisibility(View.GONE);
                        }
                        TextView detailsView = view.findViewById(R.id.tv_detail);
                        detailsView.setText(detail.getText());
                        AppUtils.setThinTypeface(activity, detailsView);
                        linearLayout.addView(view);
                    }
                }
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        // The cast requires the page layout's root to be a LinearLayout.
        container.removeView((LinearLayout) view);
    }
}
