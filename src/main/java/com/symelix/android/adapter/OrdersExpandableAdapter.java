/*
 * Lists the user's orders in an expandable list: each group row is one order, showing its id, date
 * and grand total, and each child row is one ordered item. The constructor decides the login and
 * platform analytics properties once, and both child-row click handlers send them. A child row can
 * open the item's detail or, on an order's last item when the order has actions, an edit screen;
 * both swap a fragment into the container id passed in. Binding errors are caught and logged
 * instead of being thrown to the list.
 */
package com.symelix.android.adapter;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.symelix.android.Fragments.OrderActionFragment;
import com.symelix.android.Fragments.OrderDetailFragment;
import com.symelix.android.R;
import com.symelix.android.Utils.AppConstants.AnalyticsEvents;
import com.symelix.android.Utils.AppConstants.UserType;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.models.MyOrdersModel.OrdersModel;
import com.symelix.android.models.MyOrdersModel.ProductOrderedModel;
import com.symelix.android.mvvm.util.helpers.UserPreferences;

import java.util.HashMap;
import java.util.List;

public class OrdersExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Used for inflating rows, loading images through Glide, and replacing fragments inside
     * containerId.
     */
    private final FragmentActivity activity;

    List<OrdersModel> orders;
    LayoutInflater inflater;
    SharedPreferences preferences;
    int containerId;
    /**
     * Holds SW_Login and SW_Platform, fixed at construction. A later login or logout is not
     * reflected until a new adapter is built.
     */
    HashMap<String, String> analyticsParams;

    public OrdersExpandableAdapter(FragmentActivity activity, List<OrdersModel> orders, int containerId) {
        this.activity = activity;
        this.orders = orders;
        this.containerId = containerId;
        preferences = activity.getSharedPreferences("SymelixPrefs", Application.MODE_PRIVATE);
        String userLoginStatus = UserPreferences.Companion.getInstance().getLoginStatus();
        analyticsParams = new HashMap<>();
        // A login status of "0" marks a guest user; any other value counts as registered.
        if (userLoginStatus.equalsIgnoreCase("0")) {
            analyticsParams.put("SW_Login", UserType.guestUserType);
        } else {
            analyticsParams.put("SW_Login", UserType.registeredUserType);
        }
        // Tablets get UserType.platformAndroid and other devices UserType.platformName, so the two
        // device classes are reported separately.
        if (AppUtils.isTablet(activity)) {
            analyticsParams.put("SW_Platform", UserType.platformAndroid);
        } else {
            analyticsParams.put("SW_Platform", UserType.platformName);
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return orders.get(groupPosition).items.get(childPosititon);
    }

    /**
     * Ids are child positions within the group. hasStableIds returns false, so the list does not
     * rely on them across data changes.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Builds or recycles a row for one ordered item. The holder is stored as the view's tag, so a
     * recycled view skips the findViewById calls but must have every field reset here. That is why
     * each visibility and the image are set in both branches.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        try {
            OrderViewHolder holder = null;

            final ProductOrderedModel item = (ProductOrderedModel) getChild(groupPosition, childPosition);

            if (convertView == null) {
                holder = new OrderViewHolder();

                inflater = LayoutInflater.from(activity);
                convertView = inflater.inflate(R.layout.product_in_order, parent, false);

                holder.e = (TextView) convertView.findViewById(R.id.my_orders_product_name);
                holder.f = (TextView) convertView.findViewById(R.id.my_orders_product_stockNo);
                holder.g = (TextView) convertView.findViewById(R.id.my_orders_product_in_list_quantity);
                holder.h = (LinearLayout) convertView.findViewById(R.id.my_orders_product_in_list_size_layout);
                holder.i = (TextView) convertView.findViewById(R.id.my_orders_product_in_list_size);
                holder.k = (EditText) convertView.findViewById(R.id.my_orders_status);
                holder.m = (TextView) convertView.findViewById(R.id.my_orders_view_detail);
                holder.j = (ImageView) convertView.findViewById(R.id.my_orders_product_image);
                holder.l = (LinearLayout) convertView.findViewById(R.id.my_orders_status_layout);
                holder.n = (TextView) convertView.findViewById(R.id.edit_order);
                holder.o = (LinearLayout) convertView.findViewById(R.id.product_image_layout);

                convertView.setTag(holder);
            } else {
                holder = (OrderViewHolder) convertView.getTag();
            }

            // The "group#child" text put on the my_orders_view_detail view lets its click handler
            // find the item from the view itself at click time, rather than from values captured
            // when the row was bound.
            holder.m.setTag(groupPosition + "#" + childPosition);
            holder.e.setText(item.name);
            // Keeps only the part of the quantity before the first dot, so "2.0000" shows as "2".
            // A value with no dot is shown unchanged.
            holder.g.setText(item.qty.split("\\.")[0]);
            holder.f.setText(item.sku);
            if (item.size != null) {
                holder.h.setVisibility(View.VISIBLE);
                holder.i.setText(item.size);
            } else {
                holder.h.setVisibility(View.INVISIBLE);
            }
            if (item.image != null) {
                Glide.with(activity.getApplicationContext()).load(item.image).error(com.symelix.android.R.drawable.ic_gradient_loading).placeholder(com.symelix.android.R.drawable.ic_gradient_loading).into(holder.j);
            } else {
                // Cancels any pending load and clears the image, so a recycled row does not keep
                // the picture of the item it showed before.
                Glide.with(activity.getApplicationContext()).clear(holder.j);
                holder.j.setImageDrawable(null);
            }
            // The detail link appears only when the item has progress entries; otherwise it is
            // removed from the layout.
            if (item.progress != null && item.progress.size() > 0) {
                holder.m.setVisibility(View.VISIBLE);
                holder.m.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtils.trackEventNoExtras(activity, AnalyticsEvents.apClickTrackItem, analyticsParams, null, null, null);
                        // the tag holds "group#child"
                        String data = v.getTag().toString().trim();
                        // Example: a tag of "1#3" opens item 3 of order 1, passing that item and
                        // the order's currency symbol to OrderDetailFragment.
                        int activeGroup = Integer.parseInt(data.split("#")[0]);
                        int activeChild = Integer.parseInt(data.split("#")[1]);
                        Bundle bundle = new Bundle();
                        Fragment currentFragment = new OrderDetailFragment();
                        ProductOrderedModel itemDetails = orders.get(activeGroup).items.get(activeChild);
                        bundle.putParcelable("itemDetails", itemDetails);
                        bundle.putString("currencySymbol", orders.get(activeGroup).currency_symbol);
                        currentFragment.setArguments(bundle);
                        AppUtils.replaceFragmentWithTransition(activity, containerId,
                                currentFragment, R.animator.slide_in_right, R.animator.slide_out_left,
                                R.animator.slide_in_left, R.animator.slide_out_right, null);
                    }
                });
            } else {
                holder.m.setVisibility(View.GONE);
            }

            if (item.size != null) {
                holder.h.setVisibility(View.VISIBLE);
                holder.i.setText(item.size);
            } else {
                holder.h.setVisibility(View.INVISIBLE);
            }

            if (item.status != null) {
                holder.l.setVisibility(View.VISIBLE);
                holder.k.setText(item.status);
            } else {
                holder.l.setVisibility(View.INVISIBLE);
            }

            // The edit-order control is considered only on the last child of a group, so it
            // appears at most once per order. Example: an order with 3 items checks it only when
            // childPosition is 2.
            if (orders.get(groupPosition).items.size() == childPosition + 1) {
                if (orders.get(groupPosition).actions.size() == 0) {
                    holder.n.setVisibility(View.GONE);
                } else {
                    holder.n.setVisibility(View.VISIBLE);
                    holder.n.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppUtils.trackEventNoExtras(activity, AnalyticsEvents.apClickEditOrder, analyticsParams, null, null, null);
                            Bundle bundle = new Bundle();
                            Fragment orderFragment = new OrderActionFragment();
                            // Unlike the detail handler, this reads the group position captured in
                            // the closure at bind time.
                            OrdersModel model = orders.get(groupPosition);
                            bundle.putParcelable("ordersModel1", model);
                            orderFragment.setArguments(bundle);
                            AppUtils.replaceFragmentWithTransition(activity, containerId, orderFragment, R.animator.slide_in_right, R.animator.slide_out_left, R.animator.slide_in_left, R.animator.slide_out_right, null);
                        }
                    });
                }
            } else {
                holder.n.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            AppUtils.logException(e);
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return orders.get(groupPosition).items.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return orders.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return orders.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        try {
            OrderViewHolder holder = null;

            final OrdersModel model = (OrdersModel) getGroup(groupPosition);

            if (convertView == null) {
                holder = new OrderViewHolder();

                inflater = LayoutInflater.from(activity);
                convertView = inflater.inflate(R.layout.order_layout, parent, false);

                holder.a = (TextView) convertView.findViewById(R.id.orderNum);
                holder.b = (TextView) convertView.findViewById(R.id.order_date);
                holder.c = (TextView) convertView.findViewById(R.id.grand_total_value);
                holder.d = (TextView) convertView.findViewById(R.id.grand_total_currency);

                convertView.setTag(holder);
            } else {
                holder = (OrderViewHolder) convertView.getTag();
            }

            holder.a.setText(model.order_id);
            holder.d.setText(model.currency_symbol);
            holder.b.setText("(" + model.created_at + ")");
            holder.c.setText(model.grand_total);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Shared by group and child rows. A group row fills only the four views found in getGroupView
     * and a child row only those found in getChildView, and each row type reads back only its own
     * set.
     */
    private static class OrderViewHolder {
        TextView a;
        TextView b;
        TextView c;
        TextView d;
        TextView e;
        TextView f;
        TextView g;
        LinearLayout h;
        TextView i;
        ImageView j;
        EditText k;
        LinearLayout l;
        TextView m;
        TextView n;
        LinearLayout o;
    }
}
