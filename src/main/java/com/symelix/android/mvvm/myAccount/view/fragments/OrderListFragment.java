/*
 * Shows one paginated list of orders, backed by MyOrdersViewModel, whose type comes from the
 * "list_type" argument. onCreate obtains the view model and onCreateView wires the views and an
 * endless-scroll listener. onActivityCreated reads the list type, and onResume fetches the first
 * page, which handleOrdersResult stores and binds to a new OrderListAdapter. Scrolling then
 * requests further pages at an offset equal to the adapter's item count, and handleOrderPage
 * appends each page and notifies only the inserted range. Adapter callbacks open a video player,
 * the gifting upload screen or an item detail screen.
 */
package com.symelix.android.mvvm.myAccount.view.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.Interface.EndlessScrollListener;
import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.NetworkUtils;
import com.symelix.android.models.ClaimGiftModel.Status;
import com.symelix.android.mvvm.common.FilterListingModel;
import com.symelix.android.mvvm.giftingcheckout.videoupload.view.GiftingVideoUploadFragment;
import com.symelix.android.mvvm.myAccount.model.Order;
import com.symelix.android.mvvm.myAccount.view.adapters.OrderListAdapter;
import com.symelix.android.mvvm.myAccount.view_model.MyOrdersViewModel;
import com.symelix.android.mvvm.productscanner.view.LearnMoreVideoFragment;
import com.symelix.android.mvvm.util.CommonUtils;
import com.symelix.android.mvvm.util.network.Resource;
import com.google.android.material.snackbar.Snackbar;

public class OrderListFragment extends Fragment implements OrderListAdapter.OrderListener {

    /**
     * Scoped to this fragment through ViewModelProviders, so it holds the order list and total
     * count that both the first-page and later-page handlers read and write.
     */
    MyOrdersViewModel viewModel;
    private RecyclerView orderList;
    /**
     * True from the moment a later page is requested until its SUCCESS or ERROR arrives, which
     * stops loadMore from sending a second request for the same offset.
     */
    private boolean isLoadingMore;
    private RelativeLayout shimmerLayout;
    /**
     * Null until onActivityCreated. OrdersTabFragment passes "my_orders" or "canceled_orders".
     * Only "my_orders", compared ignoring case, gets list-view tracking and the my-orders empty
     * page; every other value uses the cancelled empty page.
     */
    private String listType;
    /**
     * Indefinite, so it stays up until handleOrderPage dismisses it on SUCCESS or ERROR. A LOADING
     * update leaves it as it is.
     */
    private Snackbar loadingSnackbar;
    private LinearLayout emptyOrdersLayout;
    private LinearLayout emptyCancelledLayout;

    /**
     * Records the tap for the current list type before going to the home page. The View parameter
     * is there only to match the click listener signature.
     */
    private void continueShopping(View view) {
        viewModel.trackContinueShopping(listType);
        AppUtils.openHomePage(getActivity());
    }

    private void openVideo(String videoUrl) {
        CommonUtils.logDebug("Debug_My_Acc", "Video url : " + videoUrl);
        LearnMoreVideoFragment learnMoreVideoFragment = new LearnMoreVideoFragment();
        learnMoreVideoFragment.setVideoUrl(videoUrl);
        AppUtils.replaceFragmentWithTransition(getActivity(), R.id.container,
                learnMoreVideoFragment, 0, 0, 0, 0, null);
    }

    /**
     * Used by onVideoUpdate when no playable video exists, so the user reaches
     * GiftingVideoUploadFragment for that order instead of the player.
     */
    private void openOrderDetail(String orderId) {
        // open gifting video upload fragment
        Bundle bundle = new Bundle();
        bundle.putBoolean("IsFromMyAccount", true);
        bundle.putString("OrderId", orderId);
        GiftingVideoUploadFragment videoUploadFragment = new GiftingVideoUploadFragment();
        videoUploadFragment.setArguments(bundle);
        AppUtils.replaceFragmentWithTransition(getActivity(), R.id.container,
                videoUploadFragment, 0, 0, 0, 0, null);
    }

    /**
     * Handles one later page requested by loadMore. Both final states clear isLoadingMore and
     * dismiss the snackbar so the next scroll can request again. An error leaves the shown list
     * unchanged.
     */
    private void handleOrderPage(Resource<FilterListingModel> filterListingModelResource) {
        switch (filterListingModelResource.status) {
            case LOADING:
                // nothing to do as loader will be handled using snackbar
                break;
            case SUCCESS:
                isLoadingMore = false;
                loadingSnackbar.dismiss();
                // The size is taken before appending so the inserted range starts at the old end.
                // With 20 orders loaded and a page of 20 appended, updateAdapter(20) notifies 20
                // rows starting at position 20.
                int currentCount = viewModel.getOrders(listType).size();
                viewModel.appendOrders(filterListingModelResource.data);
                updateAdapter(currentCount);
                break;

            case ERROR:
                isLoadingMore = false;
                loadingSnackbar.dismiss();
                AppUtils.trackNegativeToast("Update Try On Orders",
                        filterListingModelResource.code, getContext(),
                        filterListingModelResource.message, "Android:TAH Orders Pages",
                        filterListingModelResource.errorMessage, false, false);

                break;
        }
    }

    /**
     * With a positive count, the existing adapter is told only about rows past currentCount, using
     * the size after the append minus the size before. A count of 0 builds a new adapter over the
     * whole list, which is how the first page and every reload replace what was shown.
     */
    private void updateAdapter(int currentCount) {
        if (currentCount > 0) {
            if (orderList.getAdapter() != null) {
                orderList.getAdapter().notifyItemRangeInserted(
                        currentCount, viewModel.getOrders(listType).size() - currentCount);
            }
        } else {
            orderList.setAdapter(new OrderListAdapter(viewModel.getOrders(listType), this));
        }
    }

    /**
     * Returns null when no arguments were set and also when the bundle has no "list_type" entry.
     */
    private String getListType(Bundle arguments) {
        if (arguments != null) {
            return arguments.getString("list_type");
        }
        return null;
    }

    /**
     * Handles the first page fetched by onResume, retryLoad or refreshList. The shimmer shows
     * while it loads and is hidden on either result.
     */
    private void handleOrdersResult(Resource<FilterListingModel> filterListingModelResource) {
        switch (filterListingModelResource.status) {
            case LOADING:
                shimmerLayout.setVisibility(View.VISIBLE);
                break;
            case SUCCESS:
                shimmerLayout.setVisibility(View.GONE);
                // The list counts as filled only when every level down to the order list is
                // present, the list holds at least one order and its status code is true. A
                // missing level, an empty list or a false code falls through to the empty page.
                if (filterListingModelResource.data != null && filterListingModelResource.data.getData() != null
                        && filterListingModelResource.data.getData().getOrderList() != null
                        && filterListingModelResource.data.getData().getOrderList().getOrder() != null
                        && filterListingModelResource.data.getData().getOrderList().getOrder().size() > 0
                        && filterListingModelResource.data.getData().getOrderList().getStatus() != null
                        && filterListingModelResource.data.getData().getOrderList().getStatus().getCode()) {
                    emptyOrdersLayout.setVisibility(View.GONE);
                    emptyCancelledLayout.setVisibility(View.GONE);
                    viewModel.setOrders(filterListingModelResource.data);
                    // The total stored here is the bound that canLoadMore compares the shown row
                    // count against.
                    viewModel.setTotalCount(filterListingModelResource.data.getData().getOrderList().getTotalCount());
                    if (listType.equalsIgnoreCase("my_orders")) {
                        viewModel.trackListView(listType);
                    }
                    // Passing 0 makes updateAdapter build a new adapter, replacing the rows from
                    // any earlier load.
                    updateAdapter(0);
                } else {
                    // A server status message is shown as a toast whenever one is present, even
                    // when the order list is empty and the status code is true.
                    if (filterListingModelResource.data != null && filterListingModelResource.data.getData() != null
                            && filterListingModelResource.data.getData().getOrderList() != null
                            && filterListingModelResource.data.getData().getOrderList().getOrder() != null
                            && filterListingModelResource.data.getData().getOrderList().getStatus() != null) {
                        Status status = filterListingModelResource.data.getData().getOrderList().getStatus();
                        if (!TextUtils.isEmpty(status.getMessage())) {
                            Toast.makeText(getContext(), status.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    if (listType.equalsIgnoreCase("my_orders")) {
                        viewModel.trackEmptyList("Real");
                        emptyOrdersLayout.setVisibility(View.VISIBLE);
                    } else {
                        emptyCancelledLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;

            case ERROR:
                shimmerLayout.setVisibility(View.GONE);
                // With a connection, the failure is shown as the empty page. Without a connection,
                // or with no context, a network prompt offers retryLoad, which refetches the first
                // page. The failure is tracked in both cases.
                if (getContext() != null && NetworkUtils.isNetworkAvailable(getContext())) {
                    if (listType.equalsIgnoreCase("my_orders")) {
                        viewModel.trackEmptyList("Real");
                        emptyOrdersLayout.setVisibility(View.VISIBLE);
                    } else {
                        emptyCancelledLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    AppUtils.showNetworkPrompt(getActivity(), () -> retryLoad());
                }

                AppUtils.trackNegativeToast(listType + "Orders listing",
                        filterListingModelResource.code, getContext(),
                        filterListingModelResource.message, "Android:Orders Page",
                        filterListingModelResource.errorMessage, false, false);


                break;
        }
    }

    /**
     * False when there is no adapter or it is empty, so paging never starts before a first page is
     * bound. Otherwise it is true while fewer rows are shown than the total count: 20 of 45 allows
     * another page, 45 of 45 does not.
     */
    private boolean canLoadMore() {
        return !(orderList.getAdapter() == null || orderList.getAdapter().getItemCount() == 0)
                && orderList.getAdapter().getItemCount() < viewModel.getTotalCount();
    }

    private void initViews(View view) {
        loadingSnackbar = Snackbar.make(view.findViewById(R.id.my_order_view_pager_fragment_lyt), "Loading older orders ...", Snackbar.LENGTH_INDEFINITE);
        orderList = view.findViewById(R.id.order_list_rv);
        shimmerLayout = view.findViewById(R.id.my_orders_shimmer_layout);
        emptyOrdersLayout = view.findViewById(R.id.order_empty_page);
        emptyCancelledLayout = view.findViewById(R.id.cancel_order_empty_page);
        AppCompatTextView continueShopping = view.findViewById(R.id.order_empty_page_continue_shopping);

        // The cast assumes the RecyclerView's layout manager is a LinearLayoutManager.
        orderList.addOnScrollListener(new EndlessScrollListener((LinearLayoutManager) orderList.getLayoutManager(), 0) {
            public void loadMore() {
                if (!isLoadingMore && canLoadMore()) {
                    loadingSnackbar.show();
                    isLoadingMore = true;
                    // The offset is the number of rows already shown, so with 20 rows the next
                    // request starts at 20. The result is observed with the view lifecycle owner.
                    viewModel.fetchOrders(orderList.getAdapter().getItemCount(), listType).observe(getViewLifecycleOwner(), this::handlePage);
                }
            }

            private void handlePage(Resource<FilterListingModel> filterListingModelResource) {
                handleOrderPage(filterListingModelResource);
            }
        });

        continueShopping.setOnClickListener(this::continueShopping);
    }

    /**
     * Acts only when shouldClose is true. A video that was added and has a non-blank URL opens the
     * player; anything else opens the upload screen for the order.
     */
    @Override
    public void onVideoUpdate(String orderId, boolean isVideoAdded, String videoUrl, boolean shouldClose) {
        if (shouldClose) {
            if (isVideoAdded && CommonUtils.isNotBlank(videoUrl)) {
                openVideo(videoUrl);
            } else {
                openOrderDetail(orderId);
            }
        }
    }

    /**
     * Does not reload data. It only records which empty page, if any, is visible: "Real" for the
     * my-orders page and "Cancelled" for the other one. The null checks cover a call before
     * onCreateView.
     */
    public void refreshCurrentList() {
        if (emptyOrdersLayout != null && emptyOrdersLayout.getVisibility() == View.VISIBLE) {
            viewModel.trackEmptyList("Real");
        } else if (emptyCancelledLayout != null && emptyCancelledLayout.getVisibility() == View.VISIBLE) {
            viewModel.trackEmptyList("Cancelled");
        }
    }

    /**
     * Only records a list view for this tab and fetches nothing. The check skips the call when
     * onCreate has not run yet.
     */
    public void reloadCurrentTab() {
        if (null != viewModel) {
            viewModel.trackListView(listType);
        }
    }

    /**
     * Tracks either a media action or an order click, then opens ItemDetailFragment in the
     * grandparent's child fragment manager. The casts assume this fragment sits in an
     * OrdersTabFragment inside a MyOrdersContainerFragment. If either parent is null, only the
     * tracking happens.
     */
    @Override
    public void onMessageSent(String orderId, int position, boolean mediaActionPerformed) {
        Order order = viewModel.getOrder(orderId);
        if (mediaActionPerformed) {
            viewModel.trackMediaAction(order, position, listType);
        } else {
            viewModel.trackOrderClick(order, position, listType);
        }

        OrdersTabFragment ordersTabFragment = (OrdersTabFragment) getParentFragment();
        if (null != ordersTabFragment) {
            MyOrdersContainerFragment myOrdersContainerFragment = (MyOrdersContainerFragment) ordersTabFragment.getParentFragment();
            if (null != myOrdersContainerFragment) {
                AppUtils.replaceFragmentManager(myOrdersContainerFragment.getChildFragmentManager(),
                        R.id.fl_base_my_account,
                        ItemDetailFragment.newInstance(orderId, viewModel.getOrderItem(orderId, position),
                                viewModel.getOrderType(listType), mediaActionPerformed),
                        ItemDetailFragment.class.getSimpleName(), true);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView and before onResume, so listType is set before the first fetch.
        listType = getListType(getArguments());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = createViewModel(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_pager_fragment_order_list, container, false);
        initViews(view);
        return view;
    }

    /**
     * Each resume clears the paging flag and the view model's pagination and refetches from offset
     * 0. The list is therefore rebuilt, not appended to, when the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        isLoadingMore = false;
        viewModel.resetPagination();
        viewModel.fetchOrders(0, listType).observe(getViewLifecycleOwner(),
                this::handleOrdersResult);
    }

    /**
     * Same first-page fetch as onResume, but it does not reset pagination or isLoadingMore.
     */
    private void retryLoad() {
        viewModel.fetchOrders(0, listType).observe(getViewLifecycleOwner(),
                this::handleOrdersResult);
    }

    private MyOrdersViewModel createViewModel(OrderListFragment orderListFragment) {
        return ViewModelProviders.of(orderListFragment).get(MyOrdersViewModel.class);
    }

    /**
     * Entry point used by OrdersTabFragment.refreshSelectedList. It does nothing until both the
     * view model and the list type have been set.
     */
    public void refreshList() {
        if (null != viewModel && null != listType) {
            retryLoad();
        }
    }
}
