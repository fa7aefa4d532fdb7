/*
 * Renders a search widget's categories as views inflated into a LinearLayout, each with a title
 * and a remotely loaded icon, and reports a tap as the category's index. bind keeps the model in a
 * public field, so the CategoryClickListener can map the index it receives back to
 * widgetModel.getCategories(). Every bind rebuilds the children from scratch, which lets a
 * recycled holder show a different widget.
 */
package com.symelix.android.mvvm.shaya.view.view_holder.search;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.mvvm.shaya.model.search.Category;
import com.symelix.android.mvvm.shaya.model.search.SearchWidgetModel;
import com.symelix.android.mvvm.shaya.view.view_holder.BaseViewHolder;

import java.util.List;

public class SearchCategoryHolder extends BaseViewHolder<SearchWidgetModel> {

    private final LinearLayout resultsLayout;
    private final TextView titleView;
    @SuppressWarnings("FieldCanBeLocal")
    private final CategoryClickListener listener;

    /**
     * Set on every bind. The listener receives only the holder and an index, and uses this model
     * to find the tapped category.
     */
    public SearchWidgetModel widgetModel;

    public SearchCategoryHolder(View itemView, CategoryClickListener listener) {
        super(itemView);
        this.listener = listener;

        resultsLayout = itemView.findViewById(R.id.ll_results);
        titleView = itemView.findViewById(R.id.tv_title);
    }

    @Override
    public void bind(SearchWidgetModel widgetModel) {
        this.widgetModel = widgetModel;
        String title = widgetModel.getWidgetTitle();
        if (title != null)
            this.titleView.setText(title);

        // The category list must be non-null; bind calls size() on it without a check.
        List<Category> categories = widgetModel.getCategories();
        // Without this, each rebind of a recycled holder would append its categories after the
        // previous widget's views.
        resultsLayout.removeAllViews();
        for (int i = 0; i < categories.size(); i++) {
            Category category = categories.get(i);

            View categoryView = LayoutInflater.from(resultsLayout.getContext())
                    .inflate(R.layout.item_search_item_category, resultsLayout, false);
            // Every child gets weight 1, so the categories share the layout's space evenly. For
            // example, four categories each get a quarter.
            categoryView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    1
            ));

            TextView titleText = categoryView.findViewById(R.id.tv_title);
            AppCompatImageView iconView = categoryView.findViewById(R.id.iv_icon);

            AppUtils.setDefaultTypeface(titleText);

            titleText.setText(category.getTitle());
            iconView.setImageDrawable(null);
            Glide.with(resultsLayout.getContext())
                    .load(category.getImg())
                    .placeholder(R.drawable.ic_gradient_loading)
                    .error(R.drawable.ic_gradient_loading)
                    .into(iconView);

            // The icon's transition name is the category title, so a shared-element transition can
            // pick out this icon. Two categories with the same title get the same name.
            ViewCompat.setTransitionName(iconView, category.getTitle());
            // The loop counter is copied into a final local for the lambda. The click then reports
            // the position this category had in the list at bind time.
            final int index = i;
            categoryView.setOnClickListener(view -> onCategoryClicked(index, view));
            resultsLayout.addView(categoryView);
        }
    }

    @SuppressWarnings("unused")
    private void onCategoryClicked(int index, View view) {
        listener.onCategoryClick(this, index);
    }

    public interface CategoryClickListener {

        void onCategoryClick(SearchCategoryHolder holder, int index);
    }
}
