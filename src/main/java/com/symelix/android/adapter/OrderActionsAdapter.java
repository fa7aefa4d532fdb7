/*
 * Lists the actions available on one order, such as each entry in order.actions, as tappable rows
 * showing a title and description. The constructor builds one analytics map from the user's login
 * state, device type and the order's currency, and every tap reuses it. A tap logs the event,
 * shows a progress dialog and sends the order id, the user's email and the action's parameter to
 * the server. The result then dismisses the dialog and shows the server's message in an alert, or
 * a short error toast on failure.
 */
package com.symelix.android.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.Utils.ApiRequests;
import com.symelix.android.Utils.AppConstants;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.mvvm.util.helpers.UserPreferences;
import com.symelix.android.models.MyOrdersModel.OrderActionStatusModel;
import com.symelix.android.models.MyOrdersModel.OrdersModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class OrderActionsAdapter extends RecyclerView.Adapter<OrderActionsAdapter.ActionViewHolder> {

    Activity activity;
    OrdersModel order;
    SharedPreferences prefs;
    HashMap<String, String> analyticsParams;
    /**
     * Shared by every row: each tap passes the current dialog to showProgressDialog and stores the
     * one it returns, and each callback dismisses it.
     */
    Dialog progressDialog;

    public OrderActionsAdapter(Activity activity, OrdersModel order) {
        this.activity = activity;
        this.order = order;
        prefs = activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        // An auth token equal to "0" marks the user as a guest for analytics; any other value
        // marks them as registered.
        String email = UserPreferences.Companion.getInstance().getAuthToken();
        analyticsParams = new HashMap<>();

        if ((email.equalsIgnoreCase("0"))) {
            analyticsParams.put("SW_Login", AppConstants.UserType.guestUserType);
        } else {
            analyticsParams.put("SW_Login", AppConstants.UserType.registeredUserType);
        }

        // Tablets are tagged with platformAndroid and other devices with platformName.
        if (AppUtils.isTablet(activity)) {
            analyticsParams.put("SW_Platform", AppConstants.UserType.platformAndroid);
        } else {
            analyticsParams.put("SW_Platform", AppConstants.UserType.platformName);
        }

        // The currency is read once here, so later changes to the order object do not reach the
        // analytics map.
        analyticsParams.put("AP_Currency", order.currency);
    }


    @Override
    public ActionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_action_replicator_layout, parent, false);
        ActionViewHolder viewHolder = new ActionViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ActionViewHolder holder, int pos) {

        // The absolute adapter position is captured as final so the click handler below reads the
        // action at this row.
        final int position = holder.getAbsoluteAdapterPosition();

        // Rows map one to one onto order.actions, and each shows its entry's title and
        // description.
        holder.actionTitle.setText(order.actions.get(position).title);
        holder.actionDescription.setText(order.actions.get(position).description);
        holder.actionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.trackEventNoExtras(activity, AppConstants.AnalyticsEvents.ORDER_ACTION_CLICK, analyticsParams, null, null, null);
                progressDialog = AppUtils.showProgressDialog(activity, "Please wait ....While we process your request....", progressDialog);
                prefs = activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
                String email = UserPreferences.Companion.getInstance().getEmail();
                HashMap postParams = new HashMap<>();
                postParams.put("email", email);
                postParams.put("action", order.actions.get(position).param);
                // The order id, the email read at tap time and the action's param are the values
                // passed to the request.
                ApiRequests.performOrderAction(new ApiRequests.ResponseCallback<OrderActionStatusModel>() {
                    @Override
                    public void onSuccess(Response<OrderActionStatusModel> response) {
                        AppUtils.dismissDialog(progressDialog);
                        OrderActionStatusModel status = response.body();
                        // The alert appears only when the response carries a message; otherwise
                        // the dialog just closes.
                        if (status.msg != null) {
                            AlertDialog.Builder adb = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
                            adb.setMessage(status.msg);
                            adb.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            AlertDialog ad = adb.create();
                            ad.show();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        AppUtils.dismissDialog(progressDialog);
                        AppUtils.showShortToast(activity.getResources().getString(R.string.something_wrong), activity);
                    }

                    @Override
                    public void onError(Response response, Call call) {
                        AppUtils.dismissDialog(progressDialog);
                    }
                }, order.order_id, email, order.actions.get(position).param);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count comes straight from order.actions, so that list must not be null.
        return order.actions.size();
    }

    public static class ActionViewHolder extends RecyclerView.ViewHolder {
        TextView actionTitle, actionDescription;
        LinearLayout actionLayout;

        public ActionViewHolder(View itemView) {
            super(itemView);
            actionTitle = (TextView) itemView.findViewById(R.id.order_action);
            actionDescription = (TextView) itemView.findViewById(R.id.order_action_decription);
            actionLayout = (LinearLayout) itemView.findViewById(R.id.order_action_main_layout);
        }
    }
}
