/*
 * Supplies a ViewPager with one page per widget, each page holding a vertical RecyclerView driven
 * by an EncircleContentAdapter. instantiateItem inflates the page and calls bindPage, which fills
 * the list with that widget's content and passes its widget type, deciding between FAQ and normal
 * rows. The page view itself is returned as the page key, and isViewFromObject matches it back by
 * identity. Tab titles fall back to an empty string when the list, the widget or its title is
 * missing.
 */
package com.symelix.android.adapter.EncircleLandingPage;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.symelix.android.R;
import com.symelix.android.models.LandingPageModel.EncircleLandingPage.EncircleLandingPageWidget;

import java.util.List;

public class EncirclePagerAdapter extends PagerAdapter {

    private final Activity activity;
    private final List<EncircleLandingPageWidget> widgets;

    public EncirclePagerAdapter(Activity activity, List<EncircleLandingPageWidget> widgets) {
        this.activity = activity;
        this.widgets = widgets;
    }

    @Override
    public int getCount() {
        // A null widget list means the pager shows no pages.
        return widgets == null ? 0 : widgets.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return (widgets == null || widgets.size() <= position || widgets.get(position) == null || widgets.get(position).getTitle() == null) ? "" : widgets.get(position).getTitle();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.policy_faq_pager_item, container, false);
        bindPage(view, position);
        container.addView(view);
        return view;
    }

    private void bindPage(View view, int position) {
        RecyclerView rv = view.findViewById(R.id.policy_faq_recycler_view);
        view.setBackgroundColor(Color.WHITE);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        // A new content adapter is created each time a page is instantiated, so a recreated FAQ
        // page starts with no row expanded.
        rv.setAdapter(new EncircleContentAdapter(activity, widgets.get(position).getContent(), widgets.get(position).getWidgetType()));
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((RecyclerView) object);
    }
}
