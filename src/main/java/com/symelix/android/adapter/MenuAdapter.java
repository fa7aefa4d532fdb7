/*
 * Builds a side menu whose rows take one of three layouts, chosen by each item's page type.
 * "shaya" rows are title-only and report a tap only when they have a web URL. "cl_pop" rows report
 * a tap when they have content. All other rows hold a nested category list driven by a fresh
 * MenuCategoryAdapter. This adapter is passed to each nested adapter as its expand listener, so
 * onCategoryExpandChanged can keep at most one category open across the whole menu and then
 * refresh every row. Item taps go to an ItemClickListener by position, and analytics events are
 * tagged with screenName.
 */
package com.symelix.android.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.Utils.AppConstants;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.CustomLinearLayoutManager;
import com.symelix.android.analytics.AnalyticsTracker;
import com.symelix.android.models.MenuModel.MenuCategory;
import com.symelix.android.models.MenuModel.MenuItemModel;
import com.symelix.android.mvvm.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> implements MenuCategoryAdapter.OnCategoryExpandListener {

    /**
     * Receives row positions on taps. If it also implements
     * MenuItemAdapter.OnMenuItemClickListener, it is handed to the nested category adapters as
     * well.
     */
    private final ItemClickListener listener;
    private ArrayList<MenuItemModel> items;
    private final LayoutInflater inflater;
    private final Activity activity;

    /**
     * Sent as the screen name with menu-click analytics; it stays empty unless setScreenName is
     * called.
     */
    public String screenName = "";

    private final MenuCategoryAdapter.OnCategorySelectListener selectionListener;

    public MenuAdapter(Activity activity, ArrayList<MenuItemModel> items, ItemClickListener listener, MenuCategoryAdapter.OnCategorySelectListener selectionListener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
        inflater = activity.getLayoutInflater();
        this.selectionListener = selectionListener;
    }

    /**
     * The analytics event is always sent, labelled with the tapped item's title. The click is
     * forwarded only when the item has content with a non-null web URL, so a "shaya" row without a
     * URL logs the event but opens nothing.
     */
    private void trackItemClick(int position, MenuItemModel model, View v) {
        // Do analytics.
        HashMap<String, Object> analyticsParams = new HashMap<>();
        analyticsParams.put("SW_MenuItem", items.get(position).getItemTitle());
        AnalyticsTracker.trackCustomEventWithSource(activity, AppConstants.AnalyticsEvents.MENU_ITEM_CLICK, analyticsParams, "SW", screenName);

        if (model.getContent() == null || model.getContent().getWebUrl() == null) return;
        listener.onItemClick(position);
    }

    /**
     * Used for "cl_pop" rows: the tap is forwarded only when the item has content, and no
     * analytics event is sent.
     */
    private void handleItemTap(MenuItemModel model, int position, View v) {
        if (model.getContent() != null) {
            listener.onItemClick(position);
        }
    }


    @Override
    public void onCategoryExpandChanged(int groupPosition, int childPosition, boolean isExpanded) {
        if (isExpanded) {
            for (int i = 0; i < items.size(); i++) {
                if (i == groupPosition) {
                    for (int j = 0; j < items.get(i).getMenuCategories().size(); j++) {
                        if (j != childPosition) {
                            items.get(i).getMenuCategories().get(j).setExpanded(false);
                        }
                    }
                } else {
                    // Only rows other than groupPosition are checked for a null category list.
                    if (items.get(i).getMenuCategories() != null) {
                        for (MenuCategory category : items.get(i).getMenuCategories()) {
                            category.setExpanded(false);
                        }
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (items == null) return 0;
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items != null && items.size() > position && items.get(position) != null) {
            if ("shaya".equalsIgnoreCase(items.get(position).page_type)) {
                return 1;
            } else if ("cl_pop".equalsIgnoreCase(items.get(position).page_type)) {
                return 3;
            }
            return 2;
        }

        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int listPosition) {

        // The holder's absolute adapter position is used instead of the position argument, and the
        // click lambdas below capture this value.
        int position = holder.getAbsoluteAdapterPosition();

        MenuItemModel model = items.get(position);

        if ("shaya".equalsIgnoreCase(model.page_type)) {
            // The typeface is set on every bind because this holder's constructor applies no
            // typeface for this type.
            AppUtils.setDefaultTypeface(holder.title);
            holder.title.setText(model.getContent().getText());
            LogUtils.ignoreTrackingEvent("Success","Shaya ---->  S.Width : "+ AppUtils.getScreenWidth(activity));
            LogUtils.ignoreTrackingEvent("Success","Shaya ----> S.height : "+ AppUtils.getScreenHeight(activity));
            LogUtils.ignoreTrackingEvent("Success","Shaya ---->    Width : "+ holder.root.getWidth());
            LogUtils.ignoreTrackingEvent("Success","Shaya ---->   height : "+ holder.root.getHeight());

            holder.root.setOnClickListener(v -> trackItemClick(position, model, v));
            LogUtils.ignoreTrackingEvent("check","shaya=="+holder.root.getWidth());
            LogUtils.ignoreTrackingEvent("check","shaya=="+(holder.root.getHeight()));

        } else if ("cl_pop".equalsIgnoreCase(model.page_type)) {
            AppUtils.setDefaultTypeface(holder.title);
            if (model.getContent() != null) {
                holder.title.setText(model.getContent().getText());
            } else {
                holder.title.setText("");
            }
            holder.root.setOnClickListener(v -> handleItemTap(model, position, v));
        } else {
            if (AppUtils.isNotBlank(model.getItemTitle())) {
                holder.title.setText(model.getItemTitle());
                LogUtils.ignoreTrackingEvent("Success","Carat ---->    Width : "+ holder.root.getWidth());
                LogUtils.ignoreTrackingEvent("Success","Carat ---->   height : "+ holder.root.getHeight());
            } else {
                holder.title.setText("");
            }
            // Every row except a "listing" page shows a separator line below it.
            if (!model.getPageType().equalsIgnoreCase("listing")) {
                holder.separator.setVisibility(View.VISIBLE);
            } else {
                holder.separator.setVisibility(View.GONE);
            }
            // A new layout manager and category adapter are created on each bind. The adapter gets
            // this row's categories, this MenuAdapter as its expand listener, and the row
            // position.
            CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(activity, RecyclerView.VERTICAL, false);
            MenuItemAdapter.OnMenuItemClickListener itemListener = null;
            // The nested adapter gets an item listener only when the outer listener also
            // implements that interface; otherwise it receives null.
            if (listener instanceof MenuItemAdapter.OnMenuItemClickListener) {
                itemListener = (MenuItemAdapter.OnMenuItemClickListener) listener;
            }
            MenuCategoryAdapter adapter = new MenuCategoryAdapter(activity, items.get(position).getMenuCategories(), this, position, itemListener, selectionListener);
            holder.categoryList.setAdapter(adapter);
            holder.categoryList.setLayoutManager(linearLayoutManager);

            // Tapping the row itself reports its position, unlike the other two types, with no
            // content check.
            holder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });
        }
    }


    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Layout choice mirrors getItemViewType: 1 uses the web layout, 3 the pop layout, and
        // anything else the layout with a category list.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.layout_menu_type_web, parent, false);
            return new MenuViewHolder(view, viewType);
        } else if (viewType == 3) {
            View view = inflater.inflate(R.layout.layout_menu_type_pop, parent, false);
            return new MenuViewHolder(view, viewType);
        } else {
            View view = inflater.inflate(R.layout.layout_menu_type, parent, false);
            return new MenuViewHolder(view, viewType);
        }
    }


    /**
     * Replaces the list reference and rebinds everything. A null list makes getItemCount return 0.
     */
    public void setItems(ArrayList<MenuItemModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup root;
        public TextView title;
        public RecyclerView categoryList;
        public View separator;
        public ImageView icon;

        /**
         * Types 1 and 3 bind only the icon and title, so categoryList and separator stay null for
         * them. The remaining types bind the nested list with nested scrolling turned off, so it
         * scrolls with the outer list.
         */
        public MenuViewHolder(View itemView, int viewType) {
            super(itemView);
            root = itemView.findViewById(R.id.menu_type_root);
            if (viewType == 1) {
                icon = itemView.findViewById(R.id.img_menu_type);
                title = itemView.findViewById(R.id.txt_menu_type);
            } else if (viewType == 3) {
                icon = itemView.findViewById(R.id.img_menu_type);
                title = itemView.findViewById(R.id.txt_menu_type);
            } else {
                title = itemView.findViewById(R.id.txt_menu_type);
                categoryList = itemView.findViewById(R.id.menu_category_list);
                categoryList.setNestedScrollingEnabled(false);
                separator = itemView.findViewById(R.id.type_separator);
                AppUtils.setMediumTypeface(title);
            }
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
