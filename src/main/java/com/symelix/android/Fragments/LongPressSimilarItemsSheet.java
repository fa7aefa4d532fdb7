/*
 * Shows a bottom sheet with a horizontal list of products similar to the one passed in the
 * arguments. onCreateDialog inflates the layout, sets up two horizontal lists (shimmer
 * placeholders and real results) and, when arguments exist, registers a hide callback and starts
 * the fetch. While loading, the placeholders replace the main layout; on success the results fill
 * the list, while a failure, an error, an empty result or a dialog that is no longer showing
 * dismisses the sheet. Dismissals through dismissSheet record a preference flag, and onDestroy
 * drops the view and activity references.
 */
package com.symelix.android.Fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.Interface.RefreshListener;
import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.Utils.ApiRequests;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.NetworkUtils;
import com.symelix.android.adapter.SimilarProductsAdapter;
import com.symelix.android.custom_components.recyclerview_animators.adapter.AnimatedAdapter;
import com.symelix.android.models.ProductDetailModel.SimilarProductModel;
import com.symelix.android.models.ProductListingModel.ProductItemModel;
import com.symelix.android.mvvm.util.shimmer.ShimmerAdapter;
import com.symelix.android.mvvm.util.shimmer.ShimmerProgress;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import retrofit2.Call;
import retrofit2.Response;

public class LongPressSimilarItemsSheet extends BottomSheetDialogFragment {

    /**
     * Public flag that starts true and becomes false once onDismiss runs.
     */
    public boolean isSheetShowing = true;
    /**
     * Lets the request callbacks check isAdded on this fragment; set to null in releaseViews.
     */
    LongPressSimilarItemsSheet self;
    Dialog dialog;
    ProductItemModel productItem;
    boolean fromCollectionPage = false;
    RecyclerView similarRecyclerView, shimmerRecyclerView;
    LinearLayout mainLayout;
    RelativeLayout shimmerLayout;
    ShimmerProgress shimmerProgress;
    /**
     * Activity captured when the dialog is created; it is passed to the request, the adapter, the
     * network prompt and the preference write.
     */
    FragmentActivity activityRef;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // self and activityRef are assigned before loadSimilarProducts so that the callbacks can
        // check them.
        self = this;

        BottomSheetDialog d = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        View contentView = View.inflate(
                getContext(),
                R.layout.fragment_long_press_similar_items, null
        );

        d.setContentView(contentView);
        activityRef = getActivity();
        TextView title = contentView.findViewById(ViewIds.tv_title);
        AppUtils.setDefaultTypeface(title);
        similarRecyclerView = contentView.findViewById(ViewIds.recycler_view);
        shimmerRecyclerView = contentView.findViewById(ViewIds.shimmer_recycler_view);
        mainLayout = contentView.findViewById(ViewIds.main_layout);
        shimmerProgress = contentView.findViewById(ViewIds.shimmer_progress);
        shimmerLayout = contentView.findViewById(ViewIds.shimmer_layout);

        similarRecyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager layoutManagerShimmer = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

        similarRecyclerView.setLayoutManager(layoutManager);
        shimmerRecyclerView.setLayoutManager(layoutManagerShimmer);

        if (getArguments() != null) {
            // loadSimilarProducts reads productItem.sku, so a productDetail entry is expected
            // whenever arguments are present.
            productItem = getArguments().getParcelable("productDetail");
            fromCollectionPage = getArguments().getBoolean("isFromCollectionLandingPage", false);
            // The sheet container is contentView's parent only after setContentView, so this call
            // must come after it.
            setupBottomSheetCallback(contentView);
            loadSimilarProducts();
        } else {
            dismissSheet();
        }

        dialog = d;
        return d;
    }

    @Override
    public void onDestroy() {
        releaseViews();
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        isSheetShowing = false;
        super.onDismiss(dialog);
    }

    /**
     * Adapters are detached before the list fields are set to null, so the lists stop holding
     * their adapters when the fragment is destroyed.
     */
    public void releaseViews() {
        productItem = null;
        activityRef = null;
        if (similarRecyclerView != null) {
            similarRecyclerView.setAdapter(null);
        }
        if (shimmerRecyclerView != null) {
            shimmerRecyclerView.setAdapter(null);
        }
        shimmerRecyclerView = null;
        similarRecyclerView = null;
        mainLayout = null;
        shimmerLayout = null;
        shimmerProgress = null;
        self = null;
    }

    /**
     * Ten shimmer rows fill the placeholder list. Each callback acts only while the activity is
     * alive and the fragment is added; failure and error close the sheet, and success fills the
     * list only if the dialog is still showing. Offline, a prompt appears whose refresh calls this
     * method again.
     */
    public void loadSimilarProducts() {
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            shimmerRecyclerView.setAdapter(new ShimmerAdapter(R.layout.shimmer_similar_product_item_view, 10));
            showShimmer();
            ApiRequests.fetchSimilarProducts(new ApiRequests.ResponseCallback<SimilarProductModel>() {
                @Override
                public void onFailure(Throwable t) {
                    if (AppUtils.isActivityAlive(activityRef) && self.isAdded()) {
                        hideShimmer();
                        dismissSheet();
                    }
                }

                @Override
                public void onError(Response response, Call call) {
                    if (AppUtils.isActivityAlive(activityRef) && self.isAdded()) {
                        hideShimmer();
                        dismissSheet();
                    }
                }

                @Override
                public void onSuccess(Response<SimilarProductModel> response) {
                    if (AppUtils.isActivityAlive(activityRef) && self.isAdded()) {
                        hideShimmer();
                        if (getDialog() != null && getDialog().isShowing()) {
                            SimilarProductModel similarProducts = response.body();
                            showSimilarProducts(similarProducts);
                        } else {
                            dismissSheet();
                        }
                    }
                }
            }, productItem.sku, activityRef);
        } else {
            hideShimmer();
            AppUtils.showNetworkPrompt(activityRef, new RefreshListener() {
                @Override
                public void onRefresh() {
                    loadSimilarProducts();
                }
            });
        }
    }

    /**
     * Swiping the sheet down to STATE_HIDDEN goes through dismissSheet, so the preference flag is
     * written for that path too.
     */
    public void setupBottomSheetCallback(View contentView) {
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) contentView.getParent());
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                onSheetStateChanged(newState);
            }
        });
    }

    public void showSimilarProducts(SimilarProductModel similarProducts) {
        // A null model, a null list or an empty list closes the sheet instead of showing an empty
        // strip; the adapter receives the dialog and the collection-page flag.
        if (similarProducts != null && similarProducts.similar_product != null && similarProducts.similar_product.size() > 0) {
            SimilarProductsAdapter adapter = new SimilarProductsAdapter(activityRef, similarProducts, getDialog(), fromCollectionPage);
            similarRecyclerView.setAdapter(new AnimatedAdapter<>(adapter, similarRecyclerView));
        } else {
            dismissSheet();
        }
    }

    private void onSheetStateChanged(int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            dismissSheet();
        }
    }

    private void dismissSheet() {
        // Writes outsideSimilarItemsSheetClick as true before dismissing; with no dialog, neither
        // step happens.
        if (getDialog() != null) {
            AppUtils.saveBooleanPref(activityRef, "outsideSimilarItemsSheetClick", true);
            getDialog().dismiss();
        }
    }

    /**
     * showShimmer and hideShimmer switch the same three views in opposite directions: placeholders
     * visible with the main layout gone, or the reverse.
     */
    private void showShimmer() {
        shimmerProgress.setVisibility(View.VISIBLE);
        shimmerLayout.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);
    }

    private void hideShimmer() {
        shimmerProgress.setVisibility(View.GONE);
        shimmerLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
    }
}
