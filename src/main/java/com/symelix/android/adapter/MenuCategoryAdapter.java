/*
 * Lists menu categories, each with a title, a nested vertical list of its items built by
 * MenuItemAdapter, and a bottom separator. Whether a category's item list shows comes from the
 * category's own expanded flag, so each bind reflects the latest state. A tap on a category row
 * flips that flag based on the list's current visibility. It then reports the change to the expand
 * listener, with the parent position given at construction, and reports the title to the select
 * listener. Item taps go straight to the item listener handed to each nested adapter.
 */
package com.symelix.android.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.CustomLinearLayoutManager;
import com.symelix.android.models.MenuModel.MenuCategory;

import java.util.List;

public class MenuCategoryAdapter extends RecyclerView.Adapter<MenuCategoryAdapter.CategoryViewHolder> {

    private final Activity activity;
    private final LayoutInflater inflater;

    private final List<MenuCategory> categories;

    private final MenuItemAdapter.OnMenuItemClickListener itemClickListener;
    private final OnCategoryExpandListener expandListener;
    private OnCategorySelectListener selectListener;

    /**
     * Index of this list within the enclosing list, passed back unchanged in every expand callback
     * so the receiver knows which outer entry changed.
     */
    private final int parentPosition;

    public MenuCategoryAdapter(Activity activity, List<MenuCategory> items,
                               OnCategoryExpandListener listener, int _parentPosition,
                               MenuItemAdapter.OnMenuItemClickListener _itemClickListener,
                               OnCategorySelectListener _selectListener) {
        categories = items;
        this.activity = activity;
        inflater = activity.getLayoutInflater();
        expandListener = listener;
        parentPosition = _parentPosition;
        itemClickListener = _itemClickListener;
        this.selectListener = _selectListener;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        return (categories == null) ? 0 : categories.size();
    }

    @Override
    public void onBindViewHolder(final CategoryViewHolder holder, int i) {

        // The bind uses the holder's current absolute position instead of the parameter, and the
        // click handler below captures this value.
        int position = holder.getAbsoluteAdapterPosition();

        final MenuCategory category = categories.get(position);
        // A null category returns early, so a reused holder keeps whatever it showed from its last
        // bind.
        if (category == null)
            return;


        //  Category Name
        holder.nameView.setText(category.getCategoryTitle());


        //  Menu List
        holder.itemList.setLayoutManager(new CustomLinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        // Nested scrolling is off so the inner list does not scroll on its own inside the outer
        // list.
        holder.itemList.setNestedScrollingEnabled(false);
        // A new item adapter is created on every bind. It carries the category title so item
        // clicks report which category they came from.
        holder.itemList.setAdapter(new MenuItemAdapter(activity, category.getMenuItems(), itemClickListener, category.getCategoryTitle()));

        // The last category's separator uses the text colour. Other rows get back the drawable
        // saved when the holder was created, which matters because a holder used for the last row
        // can be reused for another.
        if (position == getItemCount() - 1)
            holder.separator.setBackgroundResource(R.color.text_color);
        else
            holder.separator.setBackground(holder.separatorBackground);


        //  Expanded or collapsed state
        if (category.isExpanded()) {
            // The expand icon switches between two fixed resource ids, one for each state.
            holder.itemList.setVisibility(View.VISIBLE);
            holder.root.setBackgroundResource(R.color.bg_menu_expanded);
            holder.expandIcon.setImageResource(2131232054);
        } else {
            holder.itemList.setVisibility(View.GONE);
            holder.root.setBackgroundResource(android.R.color.white);
            holder.expandIcon.setImageResource(2131232161);
        }

        //  Click Actions
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean expanded;
                // The new state is the opposite of what is visible now; for example, a hidden item
                // list means the tap expands. This handler changes only the model flag, and the
                // row's views change on its next bind.
                if (holder.itemList.getVisibility() == View.GONE) {
                    expanded = true;
                    category.setExpanded(expanded);
                } else {
                    expanded = false;
                    category.setExpanded(expanded);
                }

                expandListener.onCategoryExpandChanged(parentPosition, position, expanded);
                selectListener.onCategorySelected(category.getCategoryTitle());
            }
        });
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_menu_category, parent, false);
        return new CategoryViewHolder(view, viewType);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public LinearLayout root;
        public RecyclerView itemList;
        public View separator;
        private Drawable separatorBackground;
        public ImageView expandIcon;

        public CategoryViewHolder(View itemView, int viewType) {
            super(itemView);

            nameView = itemView.findViewById(R.id.txt_menu_category);
            root = itemView.findViewById(R.id.lyt_menu_category_root);
            itemList = itemView.findViewById(R.id.menu_item_list);
            separator = itemView.findViewById(R.id.bot_separator);
            // The original separator background is kept so that rows other than the last can
            // restore it after being reused.
            separatorBackground = separator.getBackground();
            expandIcon = itemView.findViewById(R.id.img_expand);


            AppUtils.setLightTypeface(nameView);
        }
    }

    /**
     * Receives the outer position, this category's position and the new expanded state.
     */
    public interface OnCategoryExpandListener {
        void onCategoryExpandChanged(int parentPosition, int categoryPosition, boolean expanded);
    }

    public interface OnCategorySelectListener {
        void onCategorySelected(String categoryTitle);
    }

}
