/*
 * Shows the items of one menu category as rows with a title and an icon. A tapped item is passed
 * to the click listener together with the category title given at construction. Binding is skipped
 * for null items or when the activity is not alive.
 */
package com.symelix.android.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.models.MenuModel.MenuCategoryItem;

import java.util.List;

public class MenuItemAdapter extends RecyclerView.Adapter<MenuItemAdapter.MenuItemViewHolder> {

	private final Activity activity;
	private final LayoutInflater inflater;

	private final List<MenuCategoryItem> items;

	private final OnMenuItemClickListener clickListener;
	/**
	 * Category title attached to every click report from this adapter.
	 */
	String parentTitle;

	public MenuItemAdapter(Activity activity, List<MenuCategoryItem> _items, OnMenuItemClickListener _clickListener, String _parentTitle) {
		this.activity = activity;
		inflater = activity.getLayoutInflater();
		items = _items;
		clickListener = _clickListener;
		parentTitle = _parentTitle;
	}

	@Override
	public int getItemCount() {
		return (items == null) ? 0 : items.size();
	}

	@Override
	public void onBindViewHolder(MenuItemViewHolder holder, int i) {

		final MenuCategoryItem item = items.get(i);
		// A skipped bind leaves the reused row's previous title, icon and click listener in place.
		if (item == null || !AppUtils.isActivityAlive(activity))
			return;

		holder.nameView.setText(item.getMenuItemTitle());

		float dimen = activity.getResources().getDimension(R.dimen.newMenuIconSize);

		// Icons load through Glide, resized to 200 by 50 and fit-centred, with the same loading
		// drawable used as both placeholder and error image.
		Glide.with(activity).load(item.getMenuItemIcon()).placeholder(R.drawable.ic_gradient_loading)
				.apply(new RequestOptions().override(200, 50)).error(R.drawable.ic_gradient_loading).fitCenter().into(holder.iconView);

		// The view-all entry uses the default typeface and others switch back to light, since a
		// reused row may still carry the default typeface from a view-all item.
		if (item.isViewAllItem())
			AppUtils.setDefaultTypeface(holder.nameView);
		else
			AppUtils.setLightTypeface(holder.nameView);

		holder.root.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With a null listener, taps do nothing.
				if (clickListener != null)
					clickListener.onItemClicked(item, parentTitle);
			}
		});

	}

	@Override
	public MenuItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.layout_menu_item, parent, false);
		return new MenuItemViewHolder(view, viewType);
	}

	public class MenuItemViewHolder extends RecyclerView.ViewHolder {

		public LinearLayout root;
		public TextView nameView;
		public ImageView iconView;

		public MenuItemViewHolder(View itemView, int viewType) {
			super(itemView);

			root = itemView.findViewById(R.id.lyt_menu_item_root);
			nameView = itemView.findViewById(R.id.txt_menu_item);
			iconView = itemView.findViewById(R.id.img_menu_item);

			AppUtils.setLightTypeface(nameView);
		}
	}

	public interface OnMenuItemClickListener {
		void onItemClicked(MenuCategoryItem item, String parentTitle);
	}

}
