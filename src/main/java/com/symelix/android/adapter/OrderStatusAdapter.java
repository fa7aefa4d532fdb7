/*
 * Feeds a list widget with one row per order status step, each row holding a message and an
 * optional image. getView reuses recycled rows through a StatusViewHolder stored in the view tag.
 * It styles the message by the step's type and loads the image with Glide. Positions double as
 * item ids, and any exception while building a row is logged instead of thrown.
 */
package com.symelix.android.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.models.MyOrdersModel.OrderStatusModel;

import java.util.List;

public class OrderStatusAdapter extends BaseAdapter {

    List<OrderStatusModel> orderSteps;
    Activity activity;

    public OrderStatusAdapter(Activity activity, List<OrderStatusModel> orderStateSteps) {
        this.activity = activity;
        this.orderSteps = orderStateSteps;
    }

    @Override
    public int getCount() {
        return orderSteps.size();
    }

    @Override
    public Object getItem(int position) {
        return orderSteps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StatusViewHolder holder;
        try {
            OrderStatusModel orderStateStep = (OrderStatusModel) getItem(position);

            // Only new rows are inflated and have their views looked up; recycled rows reuse the
            // holder from their tag.
            if (convertView == null) {
                // Inflated with a null parent, so the layout params on the root of
                // order_status_step are not applied.
                convertView = LayoutInflater.from(activity).inflate(R.layout.order_status_step, null);
                holder = new StatusViewHolder();

                holder.statusImage = (ImageView) convertView.findViewById(R.id.status_image);
                holder.statusMessage = (TextView) convertView.findViewById(R.id.status_message);
                holder.statusLayout = (LinearLayout) convertView.findViewById(R.id.status_step_layout);

                convertView.setTag(holder);
            } else {
                holder = (StatusViewHolder) convertView.getTag();
            }

            if (orderStateStep.step != null) {
                // The type match ignores case. "current" gets the condensed face and current
                // colour, "incomplete" gets the light face and incomplete colour, and any other
                // type, null included, is styled as completed. All of this is skipped when step is
                // null.
                if ("current".equalsIgnoreCase(orderStateStep.type)) {
                    AppUtils.setCondensedTypeface(activity, holder.statusMessage);
                    holder.statusMessage.setTextColor(activity.getResources().getColor(R.color.current_transaction_state));
                } else if ("incomplete".equalsIgnoreCase(orderStateStep.type)) {
                    AppUtils.setRobotoLightTypeface(holder.statusMessage);
                    holder.statusMessage.setTextColor(activity.getResources().getColor(R.color.incomplete_transaction_state));
                } else {
                    AppUtils.setRobotoLightTypeface(holder.statusMessage);
                    holder.statusMessage.setTextColor(activity.getResources().getColor(R.color.completed_transaction_state));
                }

                holder.statusMessage.setText(orderStateStep.step);
            }

            if (orderStateStep.image != null) {
                Glide.with(activity.getApplicationContext())
                        .load(orderStateStep.image)
                        .error(R.drawable.ic_gradient_loading)
                        .placeholder(R.drawable.ic_gradient_loading)
                        .into(holder.statusImage);
            } else {
                // Clearing cancels any pending load into this recycled view, and the null drawable
                // removes the previous row's image.
                Glide.with(activity.getApplicationContext()).clear(holder.statusImage);
                holder.statusImage.setImageDrawable(null);
            }
        } catch (Exception e) {
            // Exceptions are only logged, and convertView is returned in whatever state it
            // reached.
            AppUtils.logException(e);
        }

        return convertView;
    }

    public static class StatusViewHolder {
        public ImageView statusImage;
        public TextView statusMessage;
        public LinearLayout statusLayout;
    }

}
