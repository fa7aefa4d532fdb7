/*
 * Shows one order item's details inside a MyOrdersContainerFragment, using a fragment-scoped
 * OrderDetailViewModel that holds all of the screen's state. onCreate writes the item id, order
 * tab and order number from the arguments into the view model. onActivityCreated then observes the
 * order-detail LiveData, and a usable SUCCESS loads the order, builds the price breakup, sets the
 * titles and starts observing the item's status history. Other actions also run through view-model
 * LiveData: invoice and e-certificate downloads (after a storage-permission result), emailing the
 * invoice, courier tracking, return/repair/exchange/cancel requests, address editing and opening
 * the product page or gift video. A handler repeats a pulse animation, gated by the view model's
 * busy flag and stopped in onPause and onDestroy. Public static helpers set a view's visibility or
 * text from Item and Quantity fields.
 */
package com.symelix.android.mvvm.myAccount.view.fragments;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.symelix.android.Fragments.ScreenTrackingFragment;
import com.symelix.android.R;
import com.symelix.android.Utils.AppConstants;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.CustomTypefaceSpan;
import com.symelix.android.Utils.NetworkUtils;
import com.symelix.android.activity.CLBaseActivity;
import com.symelix.android.activity.MainActivity;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.databinding.MyAccountItemDetailsBinding;
import com.symelix.android.models.ClaimGiftModel.Status;
import com.symelix.android.mvvm.common.FilterListingModel;
import com.symelix.android.mvvm.giftingcheckout.videoupload.view.GiftingVideoUploadFragment;
import com.symelix.android.mvvm.morepage.MorePageHelper;
import com.symelix.android.mvvm.morepage.model.TabMoreOptionsModel;
import com.symelix.android.mvvm.myAccount.model.AddressData;
import com.symelix.android.mvvm.myAccount.model.DownloadInvoice;
import com.symelix.android.mvvm.myAccount.model.Item;
import com.symelix.android.mvvm.myAccount.model.ItemQtyStatusHistory;
import com.symelix.android.mvvm.myAccount.model.MailInvoice;
import com.symelix.android.mvvm.myAccount.model.Quantity;
import com.symelix.android.mvvm.myAccount.model.StatusHistory;
import com.symelix.android.mvvm.myAccount.view.adapters.PriceBreakupAdapter;
import com.symelix.android.mvvm.myAccount.view.adapters.ReverseStatusAdapter;
import com.symelix.android.mvvm.myAccount.view.adapters.StatusHistoryAdapter;
import com.symelix.android.mvvm.myAccount.view_model.OrderDetailViewModel;
import com.symelix.android.mvvm.reviewsratings.view.BaseProductDetailFragment;
import com.symelix.android.mvvm.shaya.view.fragments.shaya_pd.ShayaPdFragment;
import com.symelix.android.mvvm.productscanner.view.LearnMoreVideoFragment;
import com.symelix.android.mvvm.util.CommonUtils;
import com.symelix.android.mvvm.util.network.Resource;

import java.util.ArrayList;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The status adapters receive this fragment as their listener, so tracking taps in the status list
 * come back through onTrackingRequested.
 */
public class ItemDetailFragment extends ScreenTrackingFragment implements
        ReverseStatusAdapter.ReverseStatusListener,
        StatusHistoryAdapter.StatusHistoryListener {
    /**
     * Set in onCreateView and read by nearly every method, so any binding access must happen after
     * the view is inflated.
     */
    private MyAccountItemDetailsBinding binding;
    /**
     * Created in onCreate before readArguments, because the arguments are written straight into it
     * and both the binding and the observers read from it.
     */
    private OrderDetailViewModel viewModel;
    /**
     * Cast from getParentFragment in onCreateView. Navigation replaces fragments inside this
     * container's child fragment manager, so those methods need this fragment to be hosted by a
     * MyOrdersContainerFragment.
     */
    private MyOrdersContainerFragment parentFragment;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment.
     * blinkRunnable is posted to it, and onPause and onDestroy remove it again.
     */
    public Handler handler = new Handler();
    /**
     * Kept so showCustomDialog can dismiss a dialog that is still showing before it creates the
     * next one.
     */
    private Dialog dialog;
    /**
     * Records whether the address editor was last opened for the shipping or the billing address.
     */
    private Boolean isEditingShipping;

    /**
     * Each run scales the pulse view to twice its size while fading it to transparent over 1000
     * ms, then reposts itself. This loops until removeCallbacks is called in onPause or onDestroy.
     */
    Runnable blinkRunnable = new Runnable() {
        @Override
        public void run() {
            binding.pulseView.animate().scaleX(2.0f).scaleY(2.0f).alpha(0.0f).setDuration(1000).withEndAction(new Runnable() {
                @Override
                public void run() {
                    // The end action restores scale and alpha, so the next pulse starts from a
                    // full-size, opaque view. Without the reset, the next animate call would start
                    // at 2x scale and alpha 0, and nothing would be visible.
                    binding.pulseView.setScaleX(1.0f);
                    binding.pulseView.setScaleY(1.0f);
                    binding.pulseView.setAlpha(1.0f);
                }
            });
            // The 1500 ms delay is longer than the 1000 ms animation, so each reset finishes
            // before the next pulse starts, leaving about 500 ms of rest between pulses.
            handler.postDelayed(this, 1500); // Repeat pulse every 1.5 seconds
        }
    };

    /**
     * Keys written here must match the ones readArguments reads ("itemQtyId", "order_tab",
     * "hash_id").
     */
    public static ItemDetailFragment newInstance(String orderNumber, int selectedItemId, String selectedOrderTab, boolean showViewMore) {
        Bundle args = new Bundle();
        args.putInt("itemQtyId", selectedItemId);
        args.putBoolean("showViewMore", showViewMore);

        // A null tab or order number is simply left out of the bundle, so readArguments skips it
        // and the view model keeps its own value.
        if (selectedOrderTab != null) {
            args.putString("order_tab", selectedOrderTab);
        }
        if (orderNumber != null) {
            args.putString("hash_id", orderNumber);
        }

        ItemDetailFragment myOrderFragment = new ItemDetailFragment();
        myOrderFragment.setArguments(args);
        return myOrderFragment;
    }

    /**
     * Set to true just before the address editor opens. onResume consumes it once, so returning
     * from that editor resets the view model.
     */
    private Boolean pendingItemDetail = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The same title string must be passed to removeScreenTitle in onDestroy so the container
        // can remove the matching entry.
        if (getParentFragment() != null) {
            ((MyOrdersContainerFragment) getParentFragment()).addScreenTitle("Item Details");
        }

        // The view model must exist before readArguments, which writes into it, and before
        // loadMoreOptions.
        viewModel = createViewModel(this);
        readArguments(getArguments());
        // Starts the load whose result onActivityCreated observes through getMoreOptions and
        // handleMoreOptionsResult.
        viewModel.loadMoreOptions();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (MyAccountItemDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.my_order_item_detail_fragment, container, false);
        // Exposes the view model and this fragment to the layout, so layout expressions can read
        // item state and call this fragment's public methods.
        binding.setAccountViewModel(viewModel);
        binding.setAccountFragment(this);

        // Kept for navigation; the click handlers below replace fragments through this container's
        // child fragment manager.
        parentFragment = (MyOrdersContainerFragment) getParentFragment();
        bindClickListeners();

        // Observes with the view lifecycle owner. It is registered after binding is assigned
        // because the handler's popup path changes binding views.
        observeTabChanges();

        return binding.getRoot();
    }

    /**
     * Does nothing until onCreate has created the view model.
     */
    public void refreshData() {
        if (viewModel != null) {
            viewModel.trackOrderItemEvent();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getParentFragment() != null) {
            ((MyOrdersContainerFragment) getParentFragment()).removeScreenTitle("Item Details");
        }
        // Stops the pulse loop and clears the busy flag, so startBlinkAnimation can start the
        // pulse again the next time it runs.
        handler.removeCallbacks(blinkRunnable);
        viewModel.setBusy(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onDestroy. Clearing busy here lets the startBlinkAnimation call in onResume
        // restart the pulse after the fragment comes back to the foreground.
        handler.removeCallbacks(blinkRunnable);
        viewModel.setBusy(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An interrupted permission request delivers empty results
        if (grantResults.length == 0) {
            return;
        }

        // Code 5 belongs to the invoice download and code 6 to the e-certificate. A grant starts
        // observing the matching request. A denial shows the app-settings dialog only when no
        // rationale should be shown; otherwise nothing happens.
        if (requestCode == 5) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                observeInvoice();
            } else {
                // shouldShowRequestPermissionRationale returns false after the user has chosen not
                // to be asked again. In that case the permission can only be granted from the
                // app's settings screen.
                boolean shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (!shouldShowRequestPermissionRationale) {
                    CommonUtils.showAppSettingsDialog((MainActivity) getActivity(), requireActivity().getApplicationContext().getPackageName(), "This access is required to store the downloaded invoice");

                    return;
                }
            }
        } else if (requestCode == 6) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                observeECertificate();
            } else {
                boolean shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (!shouldShowRequestPermissionRationale) {
                    CommonUtils.showAppSettingsDialog((MainActivity) getActivity(), requireActivity().getApplicationContext().getPackageName(), "This access is required to store the downloaded eCertificate");
                    return;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // isLoading is set to true in showLtePopup after the reveal. This restores the revealed
        // state (reveal hidden, values shown) when the view is rebuilt.
        if (viewModel.isLoading()) {
            binding.lteRevealLayout.setVisibility(View.GONE);
            binding.lteValuesLayout.setVisibility(View.VISIBLE);
        }

        ((CLBaseActivity) requireActivity()).hideToolbar();
        ((CLBaseActivity) getActivity()).setBottomNavVisible(false);
        // Runs after the visibility restore above, so an already-revealed state makes the
        // visibility check fail and no pulse starts.
        startBlinkAnimation(); // animate on resume

        if (pendingItemDetail) {
            pendingItemDetail = false;
            // Reloads the view model's state after returning from the address editor, which
            // openEditAddressFragment flagged through pendingItemDetail.
            viewModel.reset(); // fires after AddAddressFragment is closed
        }
    }

    @Override
    protected AnalyticsPage getAnalyticsScreen() {
        return AnalyticsPage.ITEM_DETAILS_PAGE;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The spinner stays visible and the content hidden until handleOrderDetailResult receives
        // a usable SUCCESS.
        binding.progressLayout.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.GONE);
        // Resizes tiles, image, icon and margins in proportion to the screen width before the
        // first layout pass.
        applyLayoutSizes();
        // onResume calls startBlinkAnimation again soon after this. The busy flag set by the first
        // call turns the second call into a no-op, so only one pulse loop is scheduled.
        startBlinkAnimation(); // animate on create
    }

    /**
     * Starts the blink animation when all three conditions are met.
     * Also ensures any previous callbacks are removed before scheduling a new one.
     */
    private void startBlinkAnimation() {
        // The busy flag is only cleared in onPause and onDestroy, so between those calls any
        // repeat call does nothing.
        if (binding.lteLayout.getVisibility() == View.VISIBLE
                && binding.lteRevealLayout.getVisibility() == View.VISIBLE
                && !viewModel.isBusy()) {

            handler.removeCallbacks(blinkRunnable); // prevent duplicate callbacks
            // Calling run directly shows the first pulse at once instead of waiting 1500 ms, and
            // it also schedules the following pulses.
            blinkRunnable.run();                    // kick off immediately
            viewModel.setBusy(true);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // An item id of -5 is handled as "data not found". The screen shows a toast, hides the
        // spinner and pops back to the parent after a 100 ms delay instead of inside this
        // lifecycle callback.
        if (viewModel.getSelectedItemId() == -5) {
            Toast.makeText(getContext(), "Data not found", Toast.LENGTH_SHORT).show();
            binding.progressLayout.setVisibility(View.GONE);
            new Handler().postDelayed(() -> goBackToParent(), 100);
        } else {
            // Observed with the view lifecycle owner, so the observer is removed when the view is
            // destroyed.
            viewModel.getPaymentLiveData().observe(getViewLifecycleOwner(), this::handleOrderDetailResult);
        }

        // Registered in both branches, so the return-option banner is updated even when the item
        // was not found.
        viewModel.getMoreOptions().observe(getViewLifecycleOwner(), this::handleMoreOptionsResult);
    }

    /**
     * LOADING shows the spinner. A SUCCESS with orders fills the screen. A SUCCESS without orders
     * and any ERROR with the network up both leave the screen; an ERROR with no network offers a
     * retry.
     */
    private void handleOrderDetailResult(Resource<FilterListingModel> orderDetailResource) {
        switch (orderDetailResource.status) {
            case SUCCESS:
                // Repeats the -5 check here because the item id can be set to -5 after the
                // observer was registered, in which case this response is dropped and the screen
                // is left.
                if (viewModel.getSelectedItemId() == -5) {
                    Toast.makeText(getContext(), "Data not found", Toast.LENGTH_SHORT).show();
                    binding.progressLayout.setVisibility(View.GONE);
                    if (getParentFragment() != null)
                        ((MyOrdersContainerFragment) getParentFragment()).onBackPressed();
                    return;
                }

                binding.progressLayout.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.VISIBLE);

                // Every link in the chain must be non-null, the order list must be non-empty, and
                // the status code must be true. The && chain stops at the first failing check, so
                // the later getters never run on a null.
                boolean hasOrders =
                        orderDetailResource.data.getData() != null
                                && orderDetailResource.data.getData().getOrderList() != null
                                && orderDetailResource.data.getData().getOrderList().getOrder() != null
                                && orderDetailResource.data.getData().getOrderList().getOrder().size() > 0
                                && orderDetailResource.data.getData().getOrderList().getStatus() != null
                                && orderDetailResource.data.getData().getOrderList().getStatus().getCode();

                if (hasOrders) {
                    // Order matters. loadOrders fills the view model, rebinding makes the layout
                    // re-read it, and buildOrderBreakUps must run before setupStatusList reads
                    // getOrderBreakUps. updateTitles depends on the loaded reverse-flow state, and
                    // observeQuantityStatus starts last.
                    viewModel.loadOrders(orderDetailResource.data);
                    binding.setAccountViewModel(viewModel);
                    viewModel.buildOrderBreakUps();
                    setupStatusList();
                    updateTitles();
                    observeQuantityStatus();
                    // setLoggedIn is true unless the first order's isAddress value equals
                    // "CLOSED". Objects.equals treats a null value as not equal, so null also
                    // gives true.
                    binding.setLoggedIn(!Objects.equals(orderDetailResource.data.getData().getOrderList().getOrder().get(0).isAddress(), "CLOSED"));

                } else {
                    // Success response without a usable order list
                    if (orderDetailResource.data.getData() != null
                            && orderDetailResource.data.getData().getOrderList() != null
                            && orderDetailResource.data.getData().getOrderList().getOrder() != null
                            && orderDetailResource.data.getData().getOrderList().getStatus() != null) {

                        // Reached when the chain is present but the list is empty or the status
                        // code is false. The server message is shown if there is one, then the
                        // screen is left. When the chain is incomplete (for example getData() is
                        // null), the content stays shown without any order data.
                        Status status = orderDetailResource.data.getData().getOrderList().getStatus();
                        if (!TextUtils.isEmpty(status.getMessage()))
                            Toast.makeText(getContext(), status.getMessage(), Toast.LENGTH_SHORT).show();

                        if (getParentFragment() != null)
                            ((MyOrdersContainerFragment) getParentFragment()).onBackPressed();
                    }
                }
                break;

            case ERROR:
                // With no network the spinner is hidden and a prompt appears, and its retry action
                // re-observes the order details. With the network up, a toast is shown and the
                // screen is left.
                if (!NetworkUtils.isNetworkAvailable(requireContext())) {
                    binding.progressLayout.setVisibility(View.GONE); // hide spinner when no network
                    AppUtils.showNetworkPrompt(getActivity(), () -> observeItemDetails());
                } else {
                    // Network IS available but server call failed
                    Toast.makeText(getContext(), "Try After Sometime", Toast.LENGTH_SHORT).show();
                    if (getParentFragment() != null)
                        ((MyOrdersContainerFragment) getParentFragment()).onBackPressed();
                }

                // The failure is tracked in both branches, whether or not the network was
                // available.
                AppUtils.trackNegativeToast("Order Item Details",
                        orderDetailResource.code,
                        getContext(),
                        orderDetailResource.message,
                        "Android:Order Item Detail Page",
                        orderDetailResource.details,
                        false,
                        false);

                break;
            case LOADING:
                // Hides the content while a request is in flight, so stale data is not shown
                // during a reload.
                binding.progressLayout.setVisibility(View.VISIBLE);
                binding.contentLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * The layout is shown only for a non-gift-card item whose quantity carries enabled cancel
     * request info. Any null along the way hides it.
     */
    public static void updateItemLayoutVisibility(RelativeLayout layout, Item item) {
        if (item == null || item.isGiftCard() || item.getQuantity() == null || item.getQuantity().getCancelRequestInfo() == null || !item.getQuantity().getCancelRequestInfo().isEnabled()) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * ViewModelProviders.of(fragment) scopes the view model to this fragment, so the same instance
     * is returned across configuration changes for as long as the fragment exists.
     */
    private OrderDetailViewModel createViewModel(ItemDetailFragment fragment) {
        return ViewModelProviders.of(fragment).get(OrderDetailViewModel.class);
    }

    /**
     * All sizes go through dpToPx, which scales a value meant for a 320-wide screen to the real
     * width. On a 1080-wide screen the tiles come out 256 by 236: 76/320*1080 = 256.5, which is
     * truncated to 256, and 70/320*1080 = 236.25, which is truncated to 236.
     */
    private void applyLayoutSizes() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                dpToPx(76),
                dpToPx(70)
        );

        // One params object is shared by both tiles, so they always get the same size. The
        // LinearLayout.LayoutParams type requires both tiles to sit in a LinearLayout.
        binding.firstTile.setLayoutParams(layoutParams);
        binding.secondTile.setLayoutParams(layoutParams);

        binding.firstTile.requestLayout();
        binding.secondTile.requestLayout();

        // The cast requires detailsLayout's parent to be a ConstraintLayout; otherwise it throws
        // ClassCastException. The image, icon and date layout casts below have the same
        // requirement.
        ConstraintLayout.LayoutParams textParams = (ConstraintLayout.LayoutParams)
                binding.detailsLayout.getLayoutParams();

        // Only a start margin is set; the other three margins are reset to 0.
        textParams.setMargins(dpToPx(40), 0, 0, 0);
        binding.detailsLayout.setLayoutParams(textParams);
        binding.detailsLayout.requestLayout();

        ConstraintLayout.LayoutParams imageParams = (ConstraintLayout.LayoutParams)
                binding.productImage.getLayoutParams();

        imageParams.height = dpToPx(100);
        imageParams.width = dpToPx(110);
        // The vertical margins use AppUtils.dpToPx with the context, not the width-scaled dpToPx
        // used for the rest of this method.
        imageParams.setMargins(0, AppUtils.dpToPx(getContext(), 20), 0, AppUtils.dpToPx(getContext(), 20));

        binding.productImage.setLayoutParams(imageParams);
        binding.productImage.requestLayout();

        ConstraintLayout.LayoutParams imgParams = (ConstraintLayout.LayoutParams)
                binding.iconImage.getLayoutParams();

        imgParams.width = dpToPx(26);
        imgParams.height = dpToPx(26);
        imgParams.setMargins(dpToPx(15), 0, 0, 0);

        binding.iconImage.setLayoutParams(imgParams);
        binding.iconImage.requestLayout();

        ConstraintLayout.LayoutParams datePickLayoutParams = (ConstraintLayout.LayoutParams)
                binding.dateLayout.getLayoutParams();

        datePickLayoutParams.setMargins(dpToPx(28), 0, 0, 0);
        binding.dateLayout.setLayoutParams(datePickLayoutParams);
        binding.dateLayout.requestLayout();
    }

    /**
     * Only a SUCCESS with a non-empty list has an effect. LOADING, ERROR and an empty list leave
     * the banner as it was.
     */
    private void handleMoreOptionsResult(Resource<ArrayList<TabMoreOptionsModel>> resource) {
        switch (resource.status) {
            case SUCCESS:
                if (resource.data != null && resource.data.size() > 0) {
                    // The picked option is what updateBannerVisibility checks and what
                    // showCustomDialog passes to the policy dialog.
                    viewModel.pickReturnOption(resource.data);
                    updateBannerVisibility();
                }
                break;
        }
    }

    private void updateBannerVisibility() {
        if (viewModel.getSelectedReturnOption() != null) {
            binding.returnOptionBanner.setVisibility(View.VISIBLE);
        } else {
            binding.returnOptionBanner.setVisibility(View.GONE);
        }
    }

    // Scales a size given for a 320-wide screen to the current screen width
    private int dpToPx(float dp) {
        // Divides by the 320-wide base and multiplies by the stored screen width, then truncates
        // to int. For example, 20 on a 720-wide screen gives 20/320*720 = 45, and 0 gives 0.
        float density = dp / 320.0F;
        return (int) (density * AppConstants.screenWidth);
    }

    /**
     * true shows the view. false uses GONE, so the view also gives up its layout space instead of
     * only turning invisible. The other boolean visibility helpers below follow the same rule.
     */
    public static void setLinearVisibility(LinearLayout view, boolean value) {
        if (value) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static void setTextVisibility(TextView view, boolean value) {
        if (value) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static void setTextValue(TextView view, String value) {
        view.setText(value);
    }

    public static void setConstraintVisibility(ConstraintLayout view, boolean value) {
        if (value) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Shown only when the quantity has exchange request info and that info is enabled. Any null
     * along the way hides the view.
     */
    public static void setLinearVisibilityForQuantity(LinearLayout view, Quantity data) {
        if (data != null && data.getExchangeRequestInfo() != null && data.getExchangeRequestInfo().isEnabled()) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * When the quantity, its refund details or the invoice note is missing, the text is left
     * unchanged rather than cleared. The note is parsed as HTML before it is set.
     */
    public static void setQuantityHtmlText(TextView view, Quantity data) {
        if (data != null && data.getRefundDetails() != null && !TextUtils.isEmpty(data.getRefundDetails().getInvoiceNote())) {
            view.setText(Html.fromHtml(data.getRefundDetails().getInvoiceNote(), Html.FROM_HTML_MODE_LEGACY));
        }
    }

    /**
     * Uses the same condition as setQuantityHtmlText, so the container is visible exactly when
     * that helper sets the note text.
     */
    public static void setLinearVisibilityForHtml(LinearLayout view, Quantity data) {
        if (data != null && data.getRefundDetails() != null && !TextUtils.isEmpty(data.getRefundDetails().getInvoiceNote())) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * For a reversed quantity the view is hidden while the latest reverse status is non-blank and
     * is not one of the three cancelled statuses. Otherwise the three request infos decide. For
     * example, a reversed quantity with "PICKUP_CANCELLED" matches case-insensitively and the view
     * is shown.
     */
    public static void updateTextVisibilityForStatus(TextView textView, Quantity quantity) {
        if (quantity == null) {
            textView.setVisibility(View.GONE);
        } else {
            if (quantity.isReversed()) {
                // The null check has to come first, because equalsIgnoreCase is called on the
                // status itself.
                if (quantity.getReverseLatestStatus() != null && AppUtils.isNotBlank(quantity.getReverseLatestStatus()) && !(quantity.getReverseLatestStatus().equalsIgnoreCase("pickup_cancelled") || quantity.getReverseLatestStatus().equalsIgnoreCase("exchange_cancelled") || quantity.getReverseLatestStatus().equalsIgnoreCase("refund_cancelled"))) {
                    textView.setVisibility(View.GONE);
                } else {
                    textView.setVisibility(View.VISIBLE);
                }
            } else {
                // All three infos null hides the view. All three present but none enabled also
                // hides it. Any other combination shows it.
                if (quantity.getExchangeRequestInfo() == null && quantity.getRepairRequestInfo() == null && quantity.getReturnRequestInfo() == null) {
                    textView.setVisibility(View.GONE);
                } else if (quantity.getExchangeRequestInfo() != null && quantity.getRepairRequestInfo() != null && quantity.getReturnRequestInfo() != null && !(quantity.getExchangeRequestInfo().isEnabled() || quantity.getRepairRequestInfo().isEnabled() || quantity.getReturnRequestInfo().isEnabled())) {
                    textView.setVisibility(View.GONE);
                } else {
                    textView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Applies the same rules as updateTextVisibilityForStatus to a ConstraintLayout, so the two
     * helpers must be kept in sync when those rules change.
     */
    public static void updateLayoutVisibilityForStatus(ConstraintLayout constraintLayout, Quantity quantity) {
        if (quantity == null) {
            constraintLayout.setVisibility(View.GONE);
        } else {
            if (quantity.isReversed()) {
                if (quantity.getReverseLatestStatus() != null && AppUtils.isNotBlank(quantity.getReverseLatestStatus()) && !(quantity.getReverseLatestStatus().equalsIgnoreCase("pickup_cancelled") || quantity.getReverseLatestStatus().equalsIgnoreCase("exchange_cancelled") || quantity.getReverseLatestStatus().equalsIgnoreCase("refund_cancelled"))) {
                    constraintLayout.setVisibility(View.GONE);
                } else {
                    constraintLayout.setVisibility(View.VISIBLE);
                }
            } else {
                if (quantity.getExchangeRequestInfo() == null && quantity.getRepairRequestInfo() == null && quantity.getReturnRequestInfo() == null) {
                    constraintLayout.setVisibility(View.GONE);
                } else if (quantity.getExchangeRequestInfo() != null && quantity.getRepairRequestInfo() != null && quantity.getReturnRequestInfo() != null && !(quantity.getExchangeRequestInfo().isEnabled() || quantity.getRepairRequestInfo().isEnabled() || quantity.getReturnRequestInfo().isEnabled())) {
                    constraintLayout.setVisibility(View.GONE);
                } else {
                    constraintLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Both strings must be non-empty. The highlighted part is reformatted by formatDateForDisplay
     * first, and a null result leaves the existing text unchanged.
     */
    public static void setHighlightedText(TextView textView, String plainText, String highlightedText) {
        if (!TextUtils.isEmpty(plainText) && !TextUtils.isEmpty(highlightedText)) {
            highlightedText = AppUtils.formatDateForDisplay(highlightedText);
            if (highlightedText != null) {
                SpannableString spannable = buildHighlightedText(plainText, highlightedText);
                textView.setText(spannable);
            }
        }
    }

    /**
     * Appends the highlighted part to the plain text and bolds it. For example, "Status: " plus
     * "Open" gives "Status: Open", with the bold span covering characters 8 to 12.
     */
    private static SpannableString buildHighlightedText(String plainText, String highlightedText) {
        String fullText = plainText + highlightedText;
        SpannableString spannable = new SpannableString(fullText);
        // fullText ends with highlightedText, so this check always passes.
        if (fullText.contains(highlightedText)) {
            Matcher matcher = Pattern.compile(highlightedText).matcher(fullText);
            if (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                // Apply a bold text style for the highlighted part.
                spannable.setSpan(
                        new CustomTypefaceSpan(
                                "", Typeface.create("sans-serif", Typeface.BOLD)
                        ),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }
        }
        return spannable;
    }

    /**
     * Visible only when repair request info is present and enabled.
     */
    public static void setLinearVisibilityForPrimary(LinearLayout view, Quantity data) {
        if (data != null && data.getRepairRequestInfo() != null && data.getRepairRequestInfo().isEnabled()) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Visible only when return request info is present and enabled.
     */
    public static void setLinearVisibilityForSecondary(LinearLayout view, Quantity data) {
        if (data != null && data.getReturnRequestInfo() != null && data.getReturnRequestInfo().isEnabled()) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Called after the storage permission is granted for request code 5.
     */
    public void observeInvoice() {
        viewModel.getOrderLiveData().observe(getViewLifecycleOwner(), this::handleInvoiceResult);
    }

    /**
     * A SUCCESS whose download-invoice status code is true enqueues the download and tracks
     * "Success". Any other SUCCESS shows a toast and tracks "Failure", and an ERROR is tracked as
     * a failure. LOADING is ignored.
     */
    private void handleInvoiceResult(Resource<FilterListingModel> resource) {
        switch (resource.status) {
            case SUCCESS:
                if (resource.data != null && resource.data.getData() != null && resource.data.getData().getDownloadInvoice() != null && resource.data.getData().getDownloadInvoice().getStatus() != null && resource.data.getData().getDownloadInvoice().getStatus().getCode()) {
                    downloadInvoice(resource.data.getData().getDownloadInvoice());
                    CommonUtils.ignoreTrackingEventAlt("Devon------> -----> ", "invoice : " + resource.data.getData().getDownloadInvoice());
                    viewModel.trackInvoiceDownload("Success");
                } else {
                    Toast.makeText(getContext(), "Try After Sometime", Toast.LENGTH_SHORT).show();
                    viewModel.trackInvoiceDownload("Failure");
                }
                break;
            case ERROR:
                viewModel.trackInvoiceDownload("Failure");
                AppUtils.trackNegativeToast("Download Invoice Failure", resource.code, getContext(), resource.message, "Android:Order Item Detail Page", resource.details, false, false);
                break;
        }
    }

    /**
     * The invoice link arrives Base64-encoded. An empty link enqueues nothing.
     */
    private void downloadInvoice(DownloadInvoice invoice) {
        if (!TextUtils.isEmpty(invoice.getInvoiceLink())) {
            String invoiceLink = decodeBase64(invoice.getInvoiceLink());
            enqueueInvoiceDownload(invoiceLink);
        }
    }

    /**
     * The system DownloadManager performs the download outside this fragment. It saves the file as
     * invoice.pdf in the public Downloads directory, lists it in the Downloads UI and posts a
     * notification when the download completes.
     */
    private void enqueueInvoiceDownload(String invoiceLink) {
        Uri uri = Uri.parse(invoiceLink);
        DownloadManager downloadManager = (DownloadManager) requireActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(uri);

        // Allows the download over both Wi-Fi and mobile data.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setTitle("Invoice Download");
        request.setDescription("Invoice Data download using DownloadManager.");
        request.setVisibleInDownloadsUi(true);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "invoice.pdf");
        request.setMimeType("*/*");
        downloadManager.enqueue(request);
    }

    /**
     * Called after the storage permission is granted for request code 6.
     */
    public void observeECertificate() {
        viewModel.getCancelLiveData().observe(getViewLifecycleOwner(), this::handleECertificateResult);
    }

    /**
     * A download happens only when the status code is true and the presigned URL is non-blank.
     * Otherwise the server's status message is toasted, or a generic message if it is blank, and
     * the attempt is tracked as a failure.
     */
    private void handleECertificateResult(Resource<FilterListingModel> resource) {
        switch (resource.status) {
            case SUCCESS:
                if (resource.data != null && resource.data.getData() != null && resource.data.getData().getECertificateDetails() != null && resource.data.getData().getECertificateDetails().getStatus() != null) {
                    if (resource.data.getData().getECertificateDetails().getStatus().getCode() && AppUtils.isNotBlank(resource.data.getData().getECertificateDetails().getPresignedUrl())) {
                        enqueueECertificateDownload(resource.data.getData().getECertificateDetails().getPresignedUrl(), resource.data.getData().getECertificateDetails().getPdfFileName());
                        viewModel.trackEcertificateDownload("Success");
                    } else {
                        if (AppUtils.isNotBlank(resource.data.getData().getECertificateDetails().getStatus().getMessage())) {
                            AppUtils.showShortToast(resource.data.getData().getECertificateDetails().getStatus().getMessage(), getContext());
                        } else {
                            AppUtils.showShortToast("Try After Sometime", getContext());
                        }
                        viewModel.trackEcertificateDownload("Failure");
                    }
                } else {
                    Toast.makeText(getContext(), "Try After Sometime", Toast.LENGTH_SHORT).show();
                    viewModel.trackEcertificateDownload("Failure");
                }
                break;
            case ERROR:
                viewModel.trackEcertificateDownload("Failure");
                AppUtils.trackNegativeToast("Download E-Certificate Failure", resource.code, getContext(), resource.message, "Android:Order Item Detail Page", resource.details, false, false);
                break;
        }
    }

    /**
     * Unlike the invoice, the file name comes from the response and becomes the destination name
     * in the public Downloads directory.
     */
    private void enqueueECertificateDownload(String eCertificateLink, String fileName) {
        Uri uri = Uri.parse(eCertificateLink);
        DownloadManager downloadManager = (DownloadManager) requireActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(uri);

        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setTitle("E-Certificate Download");
        request.setDescription("E-Certificate Data download using DownloadManager.");
        request.setVisibleInDownloadsUi(true);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        request.setMimeType("*/*");
        downloadManager.enqueue(request);
    }

    public void observeEmailInvoice() {
        // Without an invoice number no request is observed, and the attempt is tracked as a failure.
        if (viewModel.getInvoiceNumber() == null) {
            Toast.makeText(getContext(), "Try After Sometime", Toast.LENGTH_SHORT).show();
            viewModel.trackInvoiceEmail("Failure");
        } else {
            // Observes the email request result with the view lifecycle owner.
            viewModel.getRetryLiveData().observe(getViewLifecycleOwner(), this::handleEmailInvoiceResult);
        }
    }

    /**
     * The toast and the success or failure tracking happen only when the status carries a
     * non-empty message. A SUCCESS without one shows nothing and tracks nothing.
     */
    private void handleEmailInvoiceResult(Resource<FilterListingModel> resource) {
        switch (resource.status) {
            case SUCCESS:
                if (resource.data != null && resource.data.getData() != null && resource.data.getData().getMailInvoice() != null) {
                    MailInvoice data = resource.data.getData().getMailInvoice();
                    if (data.getStatus() != null && !TextUtils.isEmpty(data.getStatus().getMessage())) {
                        if (data.getStatus().getCode()) {
                            viewModel.trackInvoiceEmail("Success");
                        } else {
                            viewModel.trackInvoiceEmail("Failure");
                        }

                        Toast.makeText(getContext(), data.getStatus().getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case ERROR:
                viewModel.trackInvoiceEmail("Failure");
                AppUtils.trackNegativeToast("Email Invoice Failure", resource.code, getContext(), resource.message, "Android:Order Item Detail Page", resource.details, false, false);
                break;
        }
    }

    private void readArguments(Bundle arguments) {
        if (arguments != null) {
            // Bundle.getInt returns 0 when the key is missing, so the item id is always set, even
            // without a "itemQtyId" argument.
            viewModel.setSelectedItemId(arguments.getInt("itemQtyId"));

            // The tab and the order number are set only when present, matching newInstance, which
            // leaves out null values.
            if (arguments.getString("order_tab") != null) {
                String selectedOrderTab = arguments.getString("order_tab");
                viewModel.setOrderTab(selectedOrderTab);
            }
            if (arguments.getString("hash_id") != null) {
                String orderId = arguments.getString("hash_id");
                viewModel.setOrderNumber(orderId);
            }
        }
    }

    /**
     * Called by the status adapters. It tracks the AWB, then opens courier tracking with the link
     * and the view model's courier name inside the container's fl_base_my_account frame.
     */
    public void onTrackingRequested(String awb, String trackingLink) {
        viewModel.trackAwb(awb);
        AppUtils.replaceFragmentManager(parentFragment.getChildFragmentManager(), R.id.fl_base_my_account, CourierTrackFragment.newInstance(trackingLink, viewModel.getCourierName()), ReturnRequestFragment.class.getSimpleName(), true);
    }

    /**
     * Performs the same steps as onTrackingRequested.
     */
    public void openTracking(String awb, String trackingLink) {
        viewModel.trackAwb(awb);
        AppUtils.replaceFragmentManager(parentFragment.getChildFragmentManager(), R.id.fl_base_my_account, CourierTrackFragment.newInstance(trackingLink, viewModel.getCourierName()), ReturnRequestFragment.class.getSimpleName(), true);
    }

    /**
     * A refresh trigger value of 1 opens the reveal popup.
     */
    private void observeTabChanges() {
        viewModel.getRefreshTrigger().observe(getViewLifecycleOwner(), this::onActionStateChanged);
    }

    private void onActionStateChanged(Integer actionState) {
        // The trigger is reset to 0 right after, so the popup opens once per trigger. LiveData
        // re-delivers its latest value to new observers, and without the reset a rebuilt view
        // would open the popup again.
        if (actionState == 1) {
            showLtePopup();
            viewModel.getRefreshTrigger().setValue(0);
        }
    }

    /**
     * Dismisses any dialog that is still showing, then shows the policy dialog for the return
     * option chosen in handleMoreOptionsResult.
     */
    public void showCustomDialog() {
        viewModel.trackGiftCardOpen();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss(); // Ensure any existing dialog is properly dismissed before showing another one
        }
        dialog = new Dialog(getActivity(), R.style.CustomDialog); // Create a new dialog instance
        MorePageHelper.showPolicyDialog(getActivity(), viewModel.getSelectedReturnOption(), dialog);
    }

    /**
     * Switches both headings between the return wording and the regular wording, based on the
     * reverse-flow state set when the order was loaded.
     */
    private void updateTitles() {
        if (viewModel.isReverseFlow()) {
            binding.itemDetailsTitle.setText(R.string.return_item_details);
            binding.orderStatusTitle.setText(R.string.return_order_status);
        } else {
            binding.itemDetailsTitle.setText(R.string.item_details);
            binding.orderStatusTitle.setText(R.string.order_status);
        }
    }

    private void bindClickListeners() {
        // A tap on the product row goes through the same redirect rules as onActionClick.
        binding.itemBinding.rootLayout.setOnClickListener(this::onRedirectClicked);
    }

    private void onRedirectClicked(View view) {
        handleRedirect();
    }

    /** The item row's action opens the item's product page, as a tap on the product row does. */
    public void onActionClick() {
        handleRedirect();
    }

    /**
     * If the item disallows redirecting and carries a non-blank message, the message is toasted.
     * Otherwise the product page opens only for a present, non-gift-card item with a quantity that
     * is not a loose diamond and that allows redirecting. An item that disallows redirecting and
     * has a blank message does nothing.
     */
    private void handleRedirect() {
        if (viewModel.getSelectedItem() != null && !viewModel.getSelectedItem().pdRedirect && AppUtils.isNotBlank(viewModel.getSelectedItem().pdRedirectMsg)) {
            AppUtils.showShortToast(viewModel.getSelectedItem().pdRedirectMsg, getActivity());
        } else {
            if (viewModel.getSelectedItem() != null && !viewModel.getSelectedItem().isGiftCard() && viewModel.getSelectedItem().getQuantity() != null && !viewModel.getSelectedItem().getQuantity().isLooseDiamond() && viewModel.getSelectedItem().pdRedirect) {
                // The brand is compared case-insensitively. A match opens the brand's own product
                // fragment, and every other brand opens BaseProductDetailFragment.
                if (viewModel.getItemBrand() != null && viewModel.getItemBrand().equalsIgnoreCase("shaya"))
                    openShayaFragment(viewModel.getItemSku());
                else
                    openReviewFragment(viewModel.getItemSku());
            }
        }
    }

    /**
     * Passes the SKU under "productSku" and replaces the activity's main container rather than the
     * my-account frame.
     */
    private void openReviewFragment(String itemSku) {
        Bundle bundle = new Bundle();
        bundle.putString("productSku", itemSku);
        Fragment fragment = new BaseProductDetailFragment();
        fragment.setArguments(bundle);
        AppUtils.replaceFragmentWithTransition(getActivity(), R.id.container, fragment, 0, 0, 0, 0, null);
    }

    public void openOrderMedia() {
        // Unpaid orders do nothing. With COD enabled and a valid gift video URL, that URL
        // is played; otherwise the upload screen opens for the order number.
        if (viewModel.isOrderPaid()) {
            if (viewModel.isCodEnabled() && CommonUtils.isValidUrl(viewModel.getGiftVideoUrl())) {
                openVideoPlayer(viewModel.getGiftVideoUrl());
            } else {
                openOrderUploadFragment(viewModel.getOrderNumber());
            }
        }
    }

    /**
     * Opens the brand's product page with a label marking My Account as the source.
     */
    private void openShayaFragment(String itemSku) {
        AppUtils.replaceFragmentWithTransition(getActivity(), R.id.container, ShayaPdFragment.newInstance(itemSku, "From My Account"), 0, 0, 0, 0, ShayaPdFragment.class.getSimpleName());
    }

    /**
     * Tracks the item view before opening the player in the activity's main container.
     */
    private void openVideoPlayer(String videoUrl) {
        viewModel.trackItemView();
        CommonUtils.ignoreTrackingEventAlt("Devon_Devon_My_Acc", "Video url : " + videoUrl);
        LearnMoreVideoFragment videoFragment = new LearnMoreVideoFragment();
        videoFragment.setVideoUrl(videoUrl);
        videoFragment.setPreloaded(true);
        AppUtils.replaceFragmentWithTransition(getActivity(), R.id.container, videoFragment, 0, 0, 0, 0, null);
    }

    /**
     * Tracks the delivery, then opens the gift video upload screen with the order id and a flag
     * saying it came from My Account.
     */
    private void openOrderUploadFragment(String orderId) {
        viewModel.trackItemDelivery();
        Bundle bundle = new Bundle();
        bundle.putBoolean("IsFromMyAccount", true);
        bundle.putString("OrderId", orderId);
        Fragment fragment = new GiftingVideoUploadFragment();
        fragment.setArguments(bundle);
        AppUtils.replaceFragmentWithTransition(getActivity(), R.id.container, fragment, 0, 0, 0, 0, null);
    }

    /**
     * Called from handleOrderDetailResult after loadOrders, so the view model already knows the
     * reverse-flow, cancellable and returnable states it reads here.
     */
    public void observeQuantityStatus() {
        viewModel.getItemLiveData().observe(getViewLifecycleOwner(), this::handleQuantityStatusResult);
    }

    /**
     * Acts only on a SUCCESS with a true status code. In the reverse flow with a reverse history,
     * the reverse adapter is set and the list is shown only if the item is cancellable. Otherwise
     * a returnable item gets the regular history list, and any other item hides the list.
     */
    private void handleQuantityStatusResult(Resource<FilterListingModel> resource) {
        switch (resource.status) {
            case SUCCESS:
                if (resource.data != null && resource.data.getData() != null && resource.data.getData().getItemQtyStatusHistory() != null && resource.data.getData().getItemQtyStatusHistory() != null && resource.data.getData().getItemQtyStatusHistory().getStatus() != null && resource.data.getData().getItemQtyStatusHistory().getStatus().getCode()) {

                    if (viewModel.isReverseFlow() && resource.data.getData().getItemQtyStatusHistory().getReverseStatusHistory() != null) {
                        ReverseStatusAdapter reverseStatusAdapter = new ReverseStatusAdapter(this, resource.data.getData().getItemQtyStatusHistory().getReverseStatusHistory(), resource.data.getData().getItemQtyStatusHistory().getReverseAwb(), resource.data.getData().getItemQtyStatusHistory().getReverseTrackingLink());
                        binding.statusList.setAdapter(reverseStatusAdapter);
                        if (viewModel.isCancellable()) {
                            binding.statusList.setVisibility(View.VISIBLE);
                        } else {
                            binding.statusList.setVisibility(View.GONE);
                        }
                    } else if (viewModel.isReturnable()) {
                        binding.statusList.setVisibility(View.VISIBLE);
                        setupStatusHistoryAdapter(resource.data.getData().getItemQtyStatusHistory());
                    } else {
                        binding.statusList.setVisibility(View.GONE);
                    }
                }
                break;
            case ERROR:
                AppUtils.trackNegativeToast("Item Quantity Status List", resource.code, getContext(), resource.message, "Android:Order Item Detail Page", resource.details, false, false);
                break;

        }
    }

    /**
     * The adapter is set only for a true status code and a non-empty history. Otherwise the list
     * keeps whatever adapter it had, even though the caller has already made it visible.
     */
    private void setupStatusHistoryAdapter(ItemQtyStatusHistory data) {
        if (data != null && data.getStatus() != null && data.getStatus().getCode() && data.getStatusHistories() != null && data.getStatusHistories().size() > 0) {
            ArrayList<StatusHistory> statusList = data.getStatusHistories();
            StatusHistoryAdapter statusHistoryAdapter = new StatusHistoryAdapter(this, statusList, data.getAwb(), data.getTrackingLink());
            binding.statusList.setAdapter(statusHistoryAdapter);
        }
    }

    /**
     * Used as the retry action of the no-network prompt, so a retry handles the next order-detail
     * result like the first load.
     */
    private void observeItemDetails() {
        viewModel.getPaymentLiveData().observe(getViewLifecycleOwner(), this::handleOrderDetailResult);
    }

    /**
     * Collapsing turns the toggle arrow to 90 degrees and expanding turns it to 270. Only
     * expanding tracks a view event.
     */
    private void toggleExpandableSection(View view) {
        if (binding.priceBreakupLayout.getVisibility() == View.VISIBLE) {
            AppUtils.collapseView(binding.priceBreakupLayout);
            binding.priceBreakupToggle.setRotation(90);
        } else {
            viewModel.trackItemDetailsView();
            AppUtils.expandView(binding.priceBreakupLayout);
            binding.priceBreakupToggle.setRotation(270);
        }
    }


    /**
     * Sets up the price breakup. It starts collapsed (GONE), so the first tap on the toggle
     * expands it. With no breakups, the toggle gets no listener and the layout keeps its XML
     * visibility.
     */
    private void setupStatusList() {
        if (viewModel.getOrderBreakUps() != null && viewModel.getOrderBreakUps().size() > 0) {
            binding.priceBreakupLayout.setVisibility(View.GONE);
            PriceBreakupAdapter priceBreakupAdapter = new PriceBreakupAdapter(viewModel.getOrderBreakUps());
            binding.priceBreakupList.setAdapter(priceBreakupAdapter);

            binding.priceBreakupToggle.setOnClickListener(this::toggleExpandableSection);
        }
    }

    /**
     * Editing is allowed only when the order's address state equals "OPEN". Otherwise the order's
     * address message is toasted if there is one. A missing shipping or billing address still
     * opens the editor, with an empty AddressData.
     */
    public void openAddressEditor(Boolean isShipping) {
        if (Objects.equals(viewModel.getOrder().isAddress(), "OPEN")) {
            isEditingShipping = isShipping;
            Bundle bundle = new Bundle();
            AddressData selectedAddress = new AddressData();

            // Determine whether we're editing the shipping or billing address
            if (isShipping) {
                // If shipping address is present, populate data
                if (viewModel.getOrder().getShippingAddress() != null) {
                    selectedAddress.setFirstName(viewModel.getOrder().getShippingAddress().getFirstname());
                    selectedAddress.setLastName(viewModel.getOrder().getShippingAddress().getLastname());
                    selectedAddress.setStreet(viewModel.getOrder().getShippingAddress().getStreet());
                    selectedAddress.setPinCode(viewModel.getOrder().getShippingAddress().getPostcode());
                    selectedAddress.setCity(viewModel.getOrder().getShippingAddress().getCity());
                    selectedAddress.setCountryName(viewModel.getOrder().getShippingAddress().getCountry());
                    selectedAddress.setCountryCode(viewModel.getOrder().getShippingAddress().getCountryId());
                    selectedAddress.setState(viewModel.getOrder().getShippingAddress().getRegion());
                    selectedAddress.setAdditionalInfo(viewModel.getOrder().getShippingAddress().getStreetAdditional());
                }
            } else {
                // If billing address is present, populate data
                if (viewModel.getOrder().getBillingAddress() != null) {
                    selectedAddress.setFirstName(viewModel.getOrder().getBillingAddress().getFirstname());
                    selectedAddress.setLastName(viewModel.getOrder().getBillingAddress().getLastname());
                    selectedAddress.setStreet(viewModel.getOrder().getBillingAddress().getStreet());
                    selectedAddress.setPinCode(viewModel.getOrder().getBillingAddress().getPostcode());
                    selectedAddress.setCity(viewModel.getOrder().getBillingAddress().getCity());
                    selectedAddress.setCountryName(viewModel.getOrder().getBillingAddress().getCountry());
                    selectedAddress.setCountryCode(viewModel.getOrder().getBillingAddress().getCountryId());
                    selectedAddress.setState(viewModel.getOrder().getBillingAddress().getRegion());
                    selectedAddress.setAdditionalInfo(viewModel.getOrder().getBillingAddress().getStreetAdditional());
                }
            }


            // These keys are what the edit screen receives: the prefilled address, the edit flag,
            // the address type, the order number, the item SKU and the flow name.
            bundle.putParcelable("address", selectedAddress);
            bundle.putBoolean("isEdit", true);
            bundle.putBoolean("isShipping", isShipping);
            bundle.putString("orderNum", viewModel.getOrderNumber());
            bundle.putString("itemSku", viewModel.getItemSku());
            // "editShipping" or "editBilling", chosen from the same flag as "isShipping".
            bundle.putString("flow", isShipping ? "editShipping" : "editBilling");

            openEditAddressFragment(bundle);
        } else {
            if (viewModel.getOrder().getAddressMessage() != null) {
                AppUtils.showShortToast(viewModel.getOrder().getAddressMessage(), requireActivity());
            }
        }
    }

    /**
     * Re-observes the order details so the result after the address save is handled. It returns
     * early when there is no view, because getViewLifecycleOwner would throw in that state.
     */
    private void onAddressSaved(AddressData address) {
        if (getView() == null) {
            return;
        }
        viewModel.getPaymentLiveData().observe(getViewLifecycleOwner(), this::handleOrderDetailResult);
    }

    /**
     * Sets pendingItemDetail before navigating, so onResume resets the view model when the user
     * comes back from the editor.
     */
    private void openEditAddressFragment(Bundle bundle) {
        pendingItemDetail = true;
        bundle.putBoolean("isItemDetail", true);
        AddAddressFragment editAddressFragment = new AddAddressFragment();
        // observeForever is not tied to any lifecycle, so onAddressSaved can run while this
        // fragment is stopped. It observes the order details only while this fragment's view
        // exists.
        editAddressFragment.getAddressLiveData().observeForever(this::onAddressSaved);
        editAddressFragment.setArguments(bundle);
        // The editor replaces this screen inside the container's fl_base_my_account frame.
        AppUtils.replaceFragmentManager(parentFragment.getChildFragmentManager(), R.id.fl_base_my_account, editAddressFragment, AddAddressFragment.class.getSimpleName(), true);
    }

    /**
     * Every action receives the same bundle of order, tab and item id, plus its own request id.
     * Action names are matched exactly and case-sensitively, so any other string does nothing.
     */
    public void onOrderActionSelected(String action) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("order", viewModel.getOrder());
        bundle.putString("order_tab", viewModel.getOrderTab());
        bundle.putInt("itemQtyId", viewModel.getSelectedItemId());

        switch (action) {
            case "Return":
                viewModel.trackReturn();
                AppUtils.replaceFragmentManager(parentFragment.getChildFragmentManager(), R.id.fl_base_my_account, ReturnRequestFragment.newInstance(viewModel.getReturnRequestId(), bundle), ReturnRequestFragment.class.getSimpleName(), true);
                break;

            case "Repair":
                viewModel.trackRepair();
                AppUtils.replaceFragmentManager(parentFragment.getChildFragmentManager(), R.id.fl_base_my_account, ReturnRequestFragment.newInstance(viewModel.getRepairRequestId(), bundle), ReturnRequestFragment.class.getSimpleName(), true);
                break;

            case "Exchange":
                viewModel.trackExchange();
                AppUtils.replaceFragmentManager(parentFragment.getChildFragmentManager(), R.id.fl_base_my_account, ReturnRequestFragment.newInstance(viewModel.getExchangeRequestId(), bundle), ReturnRequestFragment.class.getSimpleName(), true);
                break;

            case "Cancel":
                viewModel.trackOrderCancel();
                // Cancel uses the view model's request number rather than one of the three request
                // ids above.
                AppUtils.replaceFragmentManager(parentFragment.getChildFragmentManager(), R.id.fl_base_my_account, ReturnRequestFragment.newInstance(viewModel.getRequestNumber(), bundle), ReturnRequestFragment.class.getSimpleName(), true);
                break;
        }
    }

    /**
     * Base64.DEFAULT accepts standard Base64 with line breaks, and invalid input makes decode
     * throw IllegalArgumentException. new String uses the platform default charset, which is UTF-8
     * on Android.
     */
    private String decodeBase64(String base64) {
        byte[] decodedBytes = Base64.decode(base64, Base64.DEFAULT);
        return new String(decodedBytes);
    }

    /**
     * Passes the buyback and exchange values to the reveal dialog, along with the view model
     * itself. It then hides the reveal layout, shows the values and sets loading, so onResume
     * restores the revealed state and the pulse no longer qualifies to start.
     */
    private void showLtePopup() {
        Bundle b = new Bundle();
        b.putString("buyback value", viewModel.getLifetimeBuybackValue());
        b.putString("exchange value", viewModel.getLifetimeExchangeValue());

        viewModel.trackLifetimeValues();

        // The dialog is shown through the activity's fragment manager in a transaction added to
        // the back stack, so Back dismisses it.
        FragmentTransaction ft = requireActivity().getSupportFragmentManager().beginTransaction();
        LifetimeExchangeRevealDialog lifetimeExchangeRevealDialog = new LifetimeExchangeRevealDialog();
        lifetimeExchangeRevealDialog.setArguments(b);
        ft.addToBackStack(null);
        lifetimeExchangeRevealDialog.setItemDetailViewModel(viewModel);
        lifetimeExchangeRevealDialog.show(ft, "lte_reveal_popup_dialog");
        binding.lteRevealLayout.setVisibility(View.GONE);
        binding.lteValuesLayout.setVisibility(View.VISIBLE);
        viewModel.setLoading(true);
    }

    /**
     * Does nothing when there is no parent fragment.
     */
    private void goBackToParent() {
        if (getParentFragment() != null)
            ((MyOrdersContainerFragment) getParentFragment()).onBackPressed();
    }
}
