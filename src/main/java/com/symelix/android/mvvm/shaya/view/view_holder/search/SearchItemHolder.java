/*
 * Shows one search suggestion row whose look depends on a type string set through setType before
 * bind. bind picks one of three states ("previous", "trending", "search_result") by toggling the
 * history icon and clear area and swapping drawables, then sets the title as HTML. Row taps always
 * reach onMainClick. Action-icon taps reach a type-specific callback and are dropped for trending
 * rows.
 */
package com.symelix.android.mvvm.shaya.view.view_holder.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.mvvm.shaya.model.search.Item;
import com.symelix.android.mvvm.shaya.view.view_holder.BaseViewHolder;

public class SearchItemHolder extends BaseViewHolder<Item> {

    public Item item;
    /**
     * Set by the adapter through setType. It is not reset by bind, so it must be set for each item
     * before bind runs.
     */
    String type;
    private final AppCompatImageView actionIcon, historyIcon;
    private final LinearLayout mainLayout, clearLayout;
    private final TextView titleView;

    @SuppressWarnings("FieldCanBeLocal")
    private final SearchItemListener listener;

    public SearchItemHolder(View itemView, SearchItemListener listener) {
        super(itemView);
        this.listener = listener;

        mainLayout = itemView.findViewById(R.id.ll_main);
        titleView = itemView.findViewById(R.id.tv_title);
        actionIcon = itemView.findViewById(R.id.iv_clear_or_auto);
        clearLayout = itemView.findViewById(R.id.ll_clear);
        historyIcon = itemView.findViewById(R.id.iv_history);

        mainLayout.setOnClickListener(this::onMainClick);
        actionIcon.setOnClickListener(this::onActionClick);
    }

    /**
     * Previous searches show the history icon and the clear area, with the action icon as a remove
     * button.
     */
    private void showPreviousState() {
        historyIcon.setVisibility(View.VISIBLE);
        clearLayout.setVisibility(View.VISIBLE);
        historyIcon.setImageDrawable(ContextCompat.getDrawable(historyIcon.getContext(),
                R.drawable.ic_selector_search_previous_history));
        actionIcon.setImageDrawable(ContextCompat.getDrawable(actionIcon.getContext(),
                R.drawable.ic_remove_search));
    }

    /**
     * Search results hide the history icon and turn the action icon into the add-suggestion icon.
     * The history drawable is left as it was, since the icon is hidden.
     */
    private void showSearchResultState() {
        historyIcon.setVisibility(View.GONE);
        clearLayout.setVisibility(View.VISIBLE);
        actionIcon.setImageDrawable(ContextCompat.getDrawable(actionIcon.getContext(),
                R.drawable.ic_search_add_suggestion));
    }

    /**
     * Trending rows hide the clear area and leave the action icon's drawable unchanged.
     */
    private void showTrendingState() {
        historyIcon.setVisibility(View.VISIBLE);
        clearLayout.setVisibility(View.GONE);
        historyIcon.setImageDrawable(ContextCompat.getDrawable(historyIcon.getContext(),
                R.drawable.ic_selector_search_trending));
    }

    @SuppressWarnings("unused")
    private void onActionClick(View view) {
        // The literal comes first in equals, so a null type is tolerated here and simply sends no
        // callback, as a trending row does.
        if ("previous".equals(getType()))
            listener.onPreviousActionClick(this);
        else if ("search_result".equals(getType()))
            listener.onSearchResultActionClick(this);
    }

    @Override
    public void bind(Item item) {
        this.item = item;
        // A null type throws NullPointerException here. An unknown type changes no visibility, so
        // the row keeps the state of whatever item it showed before.
        switch (getType()) {
            case "previous":
                showPreviousState();
                break;
            case "trending":
                showTrendingState();
                break;
            case "search_result":
                showSearchResultState();
                break;
        }
        String title = item.getTitle();
        // The title is rendered as HTML markup. A null title keeps the previous text.
        if (null != title) {
            AppUtils.setHtmlText(titleView, title);
        }
    }

    @SuppressWarnings("unused")
    private void onMainClick(View view) {
        listener.onMainClick(this);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public interface SearchItemListener {

        void onMainClick(SearchItemHolder holder);

        void onPreviousActionClick(SearchItemHolder holder);

        void onSearchResultActionClick(SearchItemHolder holder);
    }
}
