/*
 * Shows the details of one order inside a MyOrdersContainerFragment parent, and supplies static
 * helpers that fill views from order and xCLusive data. onCreate obtains OrderDetailViewModel2 and
 * copies the order id, tab and live flag from the arguments into it. onCreateView binds the layout
 * to that view model, and onActivityCreated then observes fetchOrder, so every Resource state
 * passes through handleOrderState. contentFrame is shown only while loading, and headerLayout once
 * a result arrives. On missing data or on errors the fragment asks its parent to go back; with no
 * network it offers a retry that observes fetchOrder again.
 */
package com.symelix.android.mvvm.myAccount.view.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.Fragments.ScreenTrackingFragment;
import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.CustomTypefaceSpan;
import com.symelix.android.Utils.NetworkUtils;
import com.symelix.android.activity.CLBaseActivity;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.databinding.MyAccountBinding;
import com.symelix.android.models.ClaimGiftModel.Status;
import com.symelix.android.mvvm.common.FilterListingModel;
import com.symelix.android.mvvm.myAccount.model.Order;
import com.symelix.android.mvvm.myAccount.model.XclusiveInfo;
import com.symelix.android.mvvm.myAccount.view.adapters.ItemAdapter;
import com.symelix.android.mvvm.myAccount.view_model.OrderDetailViewModel2;
import com.symelix.android.mvvm.util.network.Resource;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OrderDetailFragment extends ScreenTrackingFragment implements ItemAdapter.ItemListener {
    private OrderDetailViewModel2 viewModel;
    private MyAccountBinding binding;
    /**
     * Counts how many times onCreateView has built a view; scrollToDetails scrolls only while this
     * is at most 1, so a view built again later keeps its scroll position.
     */
    private int viewCount = 0;

    /**
     * Arguments are optional. Each key is tested with getSerializable only as a presence check and
     * is then read as a String. A missing is_live_order becomes "No", so newInstance called with a
     * null live flag ends up as "No".
     */
    private void readArguments(Bundle arguments) {
        if (arguments != null) {
            if (arguments.getSerializable("order_id") != null) {
                viewModel.setOrderNumber(arguments.getString("order_id"));
            }

            if (arguments.getSerializable("order_tab") != null) {
                viewModel.setOrderTab(arguments.getString("order_tab"));
            }

            if (arguments.getSerializable("is_live_order") != null) {
                viewModel.setLiveOrder(arguments.getString("is_live_order"));
            }else {
                viewModel.setLiveOrder("No");
            }
        }
    }

    private void onOrderStateChanged(Resource<FilterListingModel> state) {
        handleOrderState(state);
    }

    private void setupViewModel() {
        viewModel = ViewModelProviders.of(this).get(OrderDetailViewModel2.class);
    }

    private void setupObservers() {
        // Observed with the view's lifecycle owner, so this must run after onCreateView;
        // onActivityCreated satisfies that, and updates stop when the view is destroyed.
        viewModel.fetchOrder().observe(getViewLifecycleOwner(), this::onOrderStateChanged);
    }

    /**
     * SUCCESS assumes state.data is non-null. contentFrame is visible only during LOADING and is
     * hidden on both SUCCESS and ERROR.
     */
    private void handleOrderState(Resource<FilterListingModel> state) {
        switch (state.status) {
            case SUCCESS:
                // An empty request order number means there is nothing to show. With a parent, the
                // screen is popped and the rest of SUCCESS is skipped; without a parent, it falls
                // through and binds normally.
                if (viewModel.getRequestOrderNumber() == null || TextUtils.isEmpty(viewModel.getRequestOrderNumber())) {
                    if (getParentFragment() != null) {
                        Toast.makeText(getContext(), "Data not found", Toast.LENGTH_SHORT).show();
                        binding.contentFrame.setVisibility(View.GONE);
                        ((MyOrdersContainerFragment) getParentFragment()).onBackPressed();
                        return;
                    }
                }
                binding.setViewModel(viewModel);
                scrollToDetails();
                binding.contentFrame.setVisibility(View.GONE);
                binding.headerLayout.setVisibility(View.VISIBLE);
                // The response is applied and the summary tracked only when it carries at least
                // one order and a status whose code is true. For example, an order list of size 0
                // that has a status fails this check and reaches the else branch.
                if (state.data.getData() != null &&
                        state.data.getData().getOrderList() != null &&
                        state.data.getData().getOrderList().getOrder() != null &&
                        state.data.getData().getOrderList().getOrder().size() > 0 &&
                        state.data.getData().getOrderList().getStatus() != null &&
                        state.data.getData().getOrderList().getStatus().getCode()) {
                    viewModel.applyOrderResponse(state.data);
                    viewModel.trackOrderSummary();
                } else {
                    // Reached when the order list or its status failed the check above. If both
                    // are present (an empty list or a false code), any server message is toasted
                    // and the parent goes back. If data or the order list is null, nothing more
                    // happens and the header stays visible.
                    if (state.data.getData() != null &&
                            state.data.getData().getOrderList() != null &&
                            state.data.getData().getOrderList().getOrder() != null &&
                            state.data.getData().getOrderList().getStatus() != null) {
                        Status status = state.data.getData().getOrderList().getStatus();
                        if (!TextUtils.isEmpty(status.getMessage()))
                            Toast.makeText(getContext(), status.getMessage(), Toast.LENGTH_SHORT).show();
                        if (getParentFragment() != null) {
                            ((MyOrdersContainerFragment) getParentFragment()).onBackPressed();
                        }
                    }
                }
                break;
            case LOADING:
                binding.contentFrame.setVisibility(View.VISIBLE);
                binding.headerLayout.setVisibility(View.GONE);
                break;
            case ERROR:
                binding.contentFrame.setVisibility(View.GONE);
                // With a connection, the error is shown as a toast and the screen is left. Without
                // one, a network prompt offers a retry through observeOrderStateRetry and the
                // screen stays.
                if (NetworkUtils.isNetworkAvailable(getContext())) {
                    Toast.makeText(getContext(), "Try After Sometime", Toast.LENGTH_SHORT).show();
                    if (getParentFragment() != null) {
                        ((MyOrdersContainerFragment) getParentFragment()).onBackPressed();
                    }
                } else {
                    AppUtils.showNetworkPrompt(getActivity(), this::observeOrderStateRetry);
                }
                // Logged for every error, whichever branch ran above.
                AppUtils.trackNegativeToast("My Orders listing", state.code, getContext(), state.message, "Android:Order Details Page", state.errorDetails, false, false);
                break;
        }
    }

    /**
     * Scrolls so the top of headerLayout sits at the top of scrollView. headerLayout.getTop is
     * read when the runnable runs, 100 ms after posting, on the current thread's Looper through
     * the no-argument Handler.
     */
    private void scrollToDetails() {
        if (viewCount > 1) {
            return;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.scrollView.scrollTo(0, binding.headerLayout.getTop());
            }
        }, 100);
    }

    /**
     * order_id is always stored, even when null. order_tab and is_live_order are stored only when
     * non-null, which lets readArguments apply its "No" default.
     */
    public static OrderDetailFragment newInstance(String order_id, String order_tab, String is_live_order) {
        OrderDetailFragment fragment = new OrderDetailFragment();
        Bundle args = new Bundle();
        args.putString("order_id", order_id);
        if (order_tab != null) {
            args.putString("order_tab", order_tab);
        }
        if (is_live_order != null) {
            args.putString("is_live_order", is_live_order);
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only records an order view with the view model; nothing is fetched again here. Does nothing
     * when called before onCreate has created viewModel.
     */
    public void reloadOrder() {
        if (viewModel != null) {
            viewModel.trackOrderView();
        }
    }

    @Override
    public void onItemClick(int position) {
        // Opens the tapped item only when a parent container exists. ItemDetailFragment replaces
        // the content of R.id.fl_base_my_account in the parent's child fragment manager and
        // receives the order number, getItemQuantity(position) and the tab.
        MyOrdersContainerFragment myAccountContainerFragment = (MyOrdersContainerFragment) getParentFragment();
        if (myAccountContainerFragment != null) {
            viewModel.trackItemTap(position);
            AppUtils.replaceFragmentManager(myAccountContainerFragment.getChildFragmentManager(),
                    R.id.fl_base_my_account,
                    ItemDetailFragment.newInstance(viewModel.getOrderNumber(),
                            viewModel.getItemQuantity(position),
                            viewModel.getOrderTab(),
                            false),
                    ItemDetailFragment.class.getSimpleName(), true);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupObservers();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getParentFragment() != null) {
            ((MyOrdersContainerFragment) getParentFragment()).addScreenTitle("Order Details");
        }
        // The view model must exist before readArguments writes into it and before onCreateView
        // binds it.
        setupViewModel();
        readArguments(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewCount++;
        binding = DataBindingUtil.inflate(inflater, R.layout.order_detail_fragment, container, false);
        binding.setViewModel(viewModel);
        binding.setAdapter(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getParentFragment() != null) {
            ((MyOrdersContainerFragment) getParentFragment()).removeScreenTitle("Order Details");
        }
    }

    @Override
    public void onResume() {
        // On every resume the activity's toolbar and bottom navigation are hidden; the activity
        // must be a CLBaseActivity, or the casts below throw.
        super.onResume();
        ((CLBaseActivity) getActivity()).hideToolbar();
        ((CLBaseActivity) getActivity()).setBottomNavVisible(false);
    }

    @Override
    protected AnalyticsPage getAnalyticsScreen() {
        return AnalyticsPage.OrderDetailPage;
    }

    /**
     * Leaves the RecyclerView's current adapter in place when order is null; otherwise a new
     * ItemAdapter over the order's items is built on each call.
     */
    public static void setOrderItemsAdapter(RecyclerView view, Order order, ItemAdapter.ItemListener listener) {
        if (order == null) {
            return;
        }
        ItemAdapter adapter = new ItemAdapter(order.getItems(), listener);
        view.setAdapter(adapter);
    }

    public static void setSansSerifIf(TextView textView, boolean condition) {
        if (condition) {
            textView.setTypeface(Typeface.SANS_SERIF);
        }
    }

    /**
     * Whitespace-only text is kept as it is, because TextUtils.isEmpty only checks for null or
     * zero length.
     */
    public static void setTextOrFree(TextView textView, String text) {
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        } else {
            textView.setText("Free");
        }
    }

    /**
     * Unlike setTextOrFree, the fallback here is chosen by AppUtils.isNotBlank, and it is "0".
     */
    public static void setTextOrZero(TextView textView, String text) {
        if (AppUtils.isNotBlank(text)) {
            textView.setText(text);
        } else {
            textView.setText("0");
        }
    }

    /**
     * Empty text hides the view.
     */
    public static void setSecondaryStatus(TextView textView, String status) {
        textView.setVisibility(TextUtils.isEmpty(status) ? View.GONE : View.VISIBLE);
        // The text is set even when the view is hidden, so a null status also clears any earlier
        // text.
        textView.setText(status);
    }

    /**
     * Both parts must be non-empty; otherwise the view is hidden and its old text is left
     * unchanged.
     */
    public static void setHighlightedText(TextView textView, String prefix, String highlighted) {
        if (!TextUtils.isEmpty(prefix) && !TextUtils.isEmpty(highlighted)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(buildHighlightedText(prefix, highlighted));
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    public static void setExpiresOn(TextView textView, XclusiveInfo info) {
        if (info == null || !info.isIssued() || info.getCardInfo() == null ||
                TextUtils.isEmpty(info.getCardInfo().getExpiry())) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            // setHighlightedText can still hide the view if the formatted expiry comes back empty.
            setHighlightedText(textView, "Expires On : ",
                    AppUtils.formatDateForDisplay(info.getCardInfo().getExpiry()));
        }
    }

    public static void setCreditedOn(TextView textView, XclusiveInfo info) {
        if (info != null && AppUtils.isNotBlank(info.getCreditDate())) {
            textView.setVisibility(View.VISIBLE);
            setHighlightedText(textView, "Credited On : ",
                    AppUtils.formatDateForDisplay(info.getCreditDate()));
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Visible only for a positive integer; "0", a negative count, an empty value or null info
     * hides the layout. Integer.parseInt throws NumberFormatException for a non-integer string
     * such as "12.5", and that exception leaves this method.
     */
    public static void setLayoutVisibleIfPositive(LinearLayout linearLayout, XclusiveInfo info) {
        if (info == null || TextUtils.isEmpty(info.getEarnedPoints())) {
            linearLayout.setVisibility(View.GONE);
        } else {
            int points = Integer.parseInt(info.getEarnedPoints());
            if (points > 0) {
                linearLayout.setVisibility(View.VISIBLE);
            } else {
                linearLayout.setVisibility(View.GONE);
            }
        }
    }

    public static void setEarnedPoints(TextView textView, XclusiveInfo info) {
        // The view is left untouched when info is null.
        if (info == null)
            return;
        setHighlightedText(textView, "xCLusive Points Earned : ", info.getEarnedPoints() + "");
    }

    /**
     * Returns without touching the view when the order or its address is missing, and a null
     * getStorePickup counts as not a pickup. A store pickup prefers "STORE HOURS " plus the hours
     * in sans-serif, then the display text. Other orders use only the display text. With nothing
     * to show, the view is hidden.
     */
    public static void setStoreHours(TextView textView, Order order) {
        if (order == null || order.getShippingAddress() == null) {
            return;
        }

        if (Boolean.TRUE.equals(order.getStorePickup())) {
            if (order.getShippingAddress().getStoreHours() != null) {
                textView.setText("STORE HOURS " + order.getShippingAddress().getStoreHours());
                textView.setTypeface(Typeface.SANS_SERIF);
            } else if (order.getShippingAddress().getDisplayText() != null) {
                textView.setText(order.getShippingAddress().getDisplayText());
            } else {
                textView.setVisibility(View.GONE);
            }
        } else {
            if (order.getShippingAddress().getDisplayText() != null) {
                textView.setText(order.getShippingAddress().getDisplayText());
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Bolds the first regular-expression match of highlighted within prefix + highlighted. For
     * example, prefix "xCLusive Points Earned : " (25 characters) plus "250" gives a 28-character
     * text, and the bold span covers indexes 25 to 28.
     */
    private static SpannableString buildHighlightedText(String prefix, String highlighted) {
        String fullText = prefix + highlighted;
        SpannableString spannable = new SpannableString(fullText);

        if (fullText.contains(highlighted)) {
            Matcher matcher = Pattern.compile(highlighted).matcher(fullText);
            if (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                spannable.setSpan(
                        new CustomTypefaceSpan("", Typeface.create("sans-serif", Typeface.BOLD)),
                        start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return spannable;
    }

    /**
     * Shown only when info is not yet issued and has a non-blank note; for example, the note
     * "Pending" is shown as "*Pending". Issued info or a blank note hides the view.
     */
    public static void setMaskedValue(TextView textView, XclusiveInfo xclusiveInfo) {
        if (xclusiveInfo == null || xclusiveInfo.isIssued() || !AppUtils.isNotBlank(xclusiveInfo.getNote())) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText("*" + xclusiveInfo.getNote());
        }
    }

    private void onRetryStateChanged(Resource<FilterListingModel> state) {
        handleOrderState(state);
    }

    /**
     * Retry path from the network prompt: observes fetchOrder again with the view lifecycle owner,
     * and the resulting states go through the same handleOrderState.
     */
    private void observeOrderStateRetry() {
        viewModel.fetchOrder().observe(getViewLifecycleOwner(), this::onRetryStateChanged);
    }
}
