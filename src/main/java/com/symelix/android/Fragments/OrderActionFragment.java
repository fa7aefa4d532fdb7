/*
 * Shows one order's date, order number, currency symbol and grand total above a vertical list of
 * actions for that order. The order comes from the fragment arguments as a parcelable stored under
 * "ordersModel1". onCreateView keeps the host activity and opens private preferences before the
 * base class inflates the layout that getLayoutId names. onViewCreated then looks up the views
 * and, only when arguments exist, fills them and attaches an OrderActionsAdapter. The remaining
 * overrides set up the base screen: no toolbar, bottom bar or back button, login required, and
 * tracking on.
 */
package com.symelix.android.Fragments;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.adapter.OrderActionsAdapter;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.models.MyOrdersModel.OrdersModel;

import java.util.HashMap;

public class OrderActionFragment extends BaseFragment {

    OrdersModel order;
    RecyclerView actionRecyclerView;
    Activity activity;
    TextView dateTextView;
    TextView orderNumTextView;
    TextView currencyTextView;
    TextView totalTextView;



    Bundle arguments;

    SharedPreferences prefs8;



    OrderActionsAdapter adapter;

    int position = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.order_action_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity is kept here, before the base inflates the view, so that onViewCreated and
        // getTrackingParams can use it later.
        activity = getActivity();

        prefs8 = activity.getSharedPreferences("SymelixPrefs",  Activity.MODE_PRIVATE);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout manager must be set before an adapter is attached, or the RecyclerView cannot
        // lay out any rows.
        actionRecyclerView = view.findViewById(ViewIds.order_action_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        actionRecyclerView.setLayoutManager(linearLayoutManager);

        dateTextView = view.findViewById(ViewIds.order_date_action_textview);
        orderNumTextView = view.findViewById(ViewIds.order_num_action_textview);
        currencyTextView = view.findViewById(ViewIds.grand_total_currency_action_textview);
        totalTextView = view.findViewById(ViewIds.grand_total_value_action_textview);




        // With no arguments the four text views stay empty and the list gets no adapter.
        if (getArguments()!=null) {
            arguments = getArguments();
            // The caller must store the order under this exact key, since its fields are read
            // straight away.
            order = arguments.getParcelable("ordersModel1");
            dateTextView.setText(order.created_at);
            totalTextView.setText(order.grand_total);
            currencyTextView.setText(order.currency_symbol);
            orderNumTextView.setText(order.order_id);
            // The adapter gets the whole order and builds the action rows from it.
            adapter = new OrderActionsAdapter(activity, order);
            actionRecyclerView.setAdapter(adapter);
        }


    }

    protected String getToolbarTitle() {
        return null;
    }

    protected int getTitleResId() {
        return 0;
    }

    protected int getSubtitleResId() {
        return 0;
    }

    protected int getHeaderResId() {
        return 0;
    }

    protected String getSubtitle() {
        return null;
    }

    protected String getScreenName() {
        return "OrderActionFragment";
    }

    protected boolean showToolbar() {
        return false;
    }

    protected boolean showBottomBar() {
        return false;
    }

    protected boolean isLoginRequired() {
        return true;
    }

    @Override
    protected boolean hasBackButton() {
        return false;
    }

    protected boolean isTrackable() {
        return true;
    }

    @Override
    protected int getMenuResId() {
        // This menu resource is what the base class uses, even though showToolbar returns false.
        return R.menu.my;
    }

    protected HashMap<String, String> getTrackingParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("CurrentPage", "OrderAction");
        // The key is read from a string resource, which depends on the activity cached in
        // onCreateView; its value is put as null.
        params.put(activity.getResources().getString(R.string.segment_sitewide_currency_string),null);
        return params;
    }

    @Override
    protected AnalyticsPage getAnalyticsScreen() {
        return AnalyticsPage.OrderActionPage;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }
}
