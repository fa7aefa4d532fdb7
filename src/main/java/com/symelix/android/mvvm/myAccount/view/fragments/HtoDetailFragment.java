/*
 * Shows one TAH request, fetched by the request number that `newInstance` stores in the arguments.
 * `onCreate` obtains the fragment-scoped ViewModel and reads the number. `onCreateView` inflates
 * the data binding and observes `fetchTahDetails`. `handleOrderResult` switches between the loader
 * and the content, and on success stores the first order, the cancellation reasons and the address
 * in the ViewModel, then rebinds. Public open* methods push cancel or reschedule screens into the
 * parent container and register this fragment for their results. The static methods act only on
 * the views passed to them.
 */
package com.symelix.android.mvvm.myAccount.view.fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.symelix.android.Fragments.ScreenTrackingFragment;
import com.symelix.android.Interface.ResultCallback;
import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.CustomTypefaceSpan;
import com.symelix.android.activity.CLBaseActivity;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.databinding.TahOrderBinding;
import com.symelix.android.mvvm.common.FilterListingModel;
import com.symelix.android.mvvm.myAccount.model.Product;
import com.symelix.android.mvvm.myAccount.model.TAHOrder;
import com.symelix.android.mvvm.myAccount.view.custom_view.StatusView;
import com.symelix.android.mvvm.myAccount.view_model.TahOrderViewModel;
import com.symelix.android.mvvm.reviewsratings.view.BaseProductDetailFragment;
import com.symelix.android.mvvm.util.network.Resource;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtoDetailFragment extends ScreenTrackingFragment implements ResultCallback {

    private TahOrderViewModel viewModel;
    private TahOrderBinding binding;
    private String requestNo;

    /**
     * If there is no ViewModel or order, the StatusView is left as it was.
     */
    public static void bindStatusView(StatusView statusView, TahOrderViewModel viewModel) {
        StatusView.Builder builder = StatusView.Builder.newBuilder();
        if (viewModel != null && viewModel.getTahOrder() != null) {
            TAHOrder order = viewModel.getTahOrder();
            // Arguments map by position to StatusView's setStatus. A non-blank
            // getChangeRequestStatus becomes both text and colour; otherwise getStatusFrontName is
            // the text and getCurrentStatus sets the colour.
            builder.setStatus(order.getStatusFrontName(), order.getCurrentStatus(), order.getChangeRequestStatus(), order.isShowProgressBar());
            builder.setRangeOneText("Requested on");
            builder.setRangeTwoText("Appointment date");
            builder.setRangeOneDate(order.getRequestDate());
            builder.setRangeTwoDate(order.getAppointmentDate());
            // If getItemCount is 0, or the position is -1 or not below the count, StatusView hides
            // the progress rows.
            builder.setProgressMax(viewModel.getItemCount());
            builder.setProgress(viewModel.getItemPosition());
            statusView.setupWithBuilder(builder);
        }
    }

    /**
     * A null list leaves the layout untouched. Real items are followed by blank cells that fill
     * the last row of three. For example, 0 items give 3 blanks, 2 give 1, 3 give 0, 5 give 1 and
     * 7 give 2.
     */
    public static void setProducts(FlexboxLayout productLayout, List<Product> productList) {
        if (productList == null) {
            return;
        }
        // Existing children are cleared so that rebinding does not append duplicates.
        productLayout.removeAllViews();
        for (final Product product : productList) {
            final View flexItem = LayoutInflater.from(productLayout.getContext()).inflate(R.layout.item_hto, null, false);
            TextView productName = flexItem.findViewById(R.id.tv_product_name);
            ImageView productImage = flexItem.findViewById(R.id.iv_product_img);
            productName.setText(product.getName());
            AppUtils.loadImage(productImage, product.getImageUrl(), false);
            flexItem.setOnClickListener(view -> {
                // The cast requires the inflated view's context to be an AppCompatActivity.
                openProductDetail((AppCompatActivity) flexItem.getContext(), product);
            });
            productLayout.addView(flexItem);
        }

        int missingItems = 0;

        // if list size is smaller than 3, pad it up to three views
        if (productList.size() < 3) {
            missingItems = 3 - productList.size();
        }

        // if more than 3 but not a multiple of 3, pad up to the next multiple of 3
        if (productList.size() > 3 && productList.size() % 3 != 0) {
            missingItems = 3 - (productList.size() % 3);
        }

        if (missingItems > 0) {
            for (int i = 0; i < missingItems; i++) {
                // Padding cells come from the same layout but get no text, image or click
                // listener.
                final View flexItem = LayoutInflater.from(productLayout.getContext()).inflate(R.layout.item_hto, null, false);
                productLayout.addView(flexItem);
            }
        }
    }

    /**
     * Opens the product detail screen in the activity's container, keyed by SKU, with all four
     * transition animations set to 0.
     */
    private static void openProductDetail(@NonNull final FragmentActivity activity, Product product) {
        final Bundle extras = new Bundle();
        extras.putString("productSku", product.getSku());
        final Fragment fragment = new BaseProductDetailFragment();
        fragment.setArguments(extras);
        AppUtils.replaceFragmentWithTransition(activity, R.id.container, fragment, 0, 0, 0, 0, null);
    }

    private static SpannableString highlightMatch(String registeredPhone, String phonePrefix) {
        // The prefix is appended after the phone, and the first literal occurrence of the prefix
        // is bolded. For example, "98765" plus "43" gives "9876543", with 5..7 bold.
        // `Pattern.quote` makes characters such as '+' match literally.
        String completePhone = registeredPhone + phonePrefix;
        SpannableString spanString = new SpannableString(completePhone);
        if (AppUtils.isNotBlank(completePhone) && AppUtils.isNotBlank(phonePrefix) && completePhone.contains(phonePrefix)) {
            Pattern pattern = Pattern.compile(Pattern.quote(phonePrefix));
            Matcher matcher = pattern.matcher(completePhone);
            if (matcher.find()) {
                int index = matcher.start();
                int startIndex = index;
                int endIndex = matcher.end();
                spanString.setSpan(new CustomTypefaceSpan("", Typeface.create("sans-serif", Typeface.BOLD)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spanString;
    }

    private void readArguments() {
        Bundle localBundle = getArguments();
        if (localBundle != null) {
            // requestNo stays null when there are no arguments, and it is later passed to
            // `fetchTahDetails`.
            requestNo = localBundle.getString("HTO_REQUEST_NO");
        }
    }

    /**
     * ERROR shows the content, hides the loader and reports a toast. LOADING does the reverse.
     * Only SUCCESS falls through to the update below, and a null resource or any other status is
     * ignored.
     */
    private void handleOrderResult(Resource<FilterListingModel> resource) {
        if (resource == null) {
            return;
        }

        switch (resource.status) {
            case ERROR:
                binding.rootLayout.setVisibility(View.VISIBLE);
                binding.frameLayout.setVisibility(View.GONE);

                AppUtils.trackNegativeToast("Tah Order Details", resource.code, getContext(), resource.message, "Android:TAH Order Details", resource.extra, false, false);
                return;
            case LOADING:
                binding.rootLayout.setVisibility(View.GONE);
                binding.frameLayout.setVisibility(View.VISIBLE);
                return;
            case SUCCESS:
                break;
            default:
                return;
        }

        binding.rootLayout.setVisibility(View.VISIBLE);
        binding.frameLayout.setVisibility(View.GONE);

        List<TAHOrder> orders = resource.data.getData().getTahResponse().getOrder();
        // An empty order list leaves the content visible but the ViewModel and binding unchanged.
        if (AppUtils.isListEmpty(orders)) {
            return;
        }
        // The ViewModel is filled before the binding is set, so binding expressions that read the
        // ViewModel see the new order. `invalidateAll` forces every expression to re-evaluate,
        // including ones that do not depend on the tahOrder variable.
        viewModel.setTahOrder(orders.get(0));
        viewModel.setReasons(resource.data.getData().getTahResponse().getTahCancellationReasons());
        viewModel.setAddressInfo(orders.get(0).getAddressInfo());
        viewModel.trackModifyTah();
        binding.setTahOrder(orders.get(0));
        binding.invalidateAll();
    }

    public static HtoDetailFragment newInstance(String htoRequestNo) {
        Bundle args = new Bundle();
        // This key must match the one read in `readArguments`.
        args.putString("HTO_REQUEST_NO", htoRequestNo);
        HtoDetailFragment fragment = new HtoDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing without a parent, and the cast requires a MyAccountContainerFragment. It also
     * expects an order to be loaded. The request type string is the same one
     * RequestSuccessFragment compares against, and this fragment is registered to receive the
     * result.
     */
    public void openCancelRequest() {
        MyAccountContainerFragment parentFragment = (MyAccountContainerFragment) getParentFragment();
        if (parentFragment != null) {
            viewModel.trackCancelTah();
            Bundle args = new Bundle();
            args.putString("requestNo", viewModel.getTahOrder().getRequestNo());
            args.putParcelable("tahOrder", viewModel.getTahOrder());
            args.putParcelableArrayList("htoCancellationReasons", viewModel.getReasons());

            ReturnRequestFragment fragment = ReturnRequestFragment.newInstance("Cancellation request hto", args);
            AppUtils.replaceFragmentManager(parentFragment.getChildFragmentManager(), R.id.fl_base_my_account, fragment, ReturnRequestFragment.class.getSimpleName(), true);
            fragment.setResultCallback(this);
        }
    }

    public void openTrackingLink() {
        viewModel.trackReturnTah();
        // The address's direction URL is opened with an ACTION_VIEW intent, so an external app
        // handles it.
        String url = viewModel.getAddressInfo().getDirectionUrl();
        Intent intent = new Intent("android.intent.action.VIEW",
                Uri.parse(url));
        getContext().startActivity(intent);
    }

    @Override
    public void onSuccess() {

        if (viewModel != null && viewModel.getTahOrder() != null) {
            viewModel.trackConfirmTah();
        }
    }

    @Override
    public void onError(final String requestStatus, String requestStatusFrontName) {
        if (viewModel != null && viewModel.getTahOrder() != null) {
            viewModel.rescheduleTah(requestStatus, requestStatusFrontName);
        }
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // `ViewModelProviders.of(this)` returns the same instance for this fragment, so this
        // reassigns the object already obtained in `onCreate`.
        viewModel = obtainViewModel(this);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getParentFragment() != null) {
            ((MyAccountContainerFragment) getParentFragment()).addScreenTitle("Request Details");
        }
        // The ViewModel and requestNo must both be ready before `onCreateView`, which binds the
        // ViewModel and fetches with requestNo.
        viewModel = obtainViewModel(this);
        readArguments();
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {
        this.binding = (TahOrderBinding) DataBindingUtil.inflate(inflater,
                R.layout.hto_detail_fragment, container, false);
        binding.setFragment(this);
        // On the first creation the order may still be null; `handleOrderResult` sets it later.
        binding.setTahOrder(viewModel.getTahOrder());
        binding.setMyAccountViewModel(viewModel);

        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // and a recreated view observes again.
        observeOrder();

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getParentFragment() != null) {
            ((MyAccountContainerFragment) getParentFragment()).removeScreenTitle("Request Details");
        }
    }

    @Override
    public void onResume() {
        // The toolbar and bottom navigation are hidden on every resume, and the casts require a
        // CLBaseActivity host.
        super.onResume();
        ((CLBaseActivity) getActivity()).hideToolbar();
        ((CLBaseActivity) getActivity()).setBottomNavVisible(false);
    }

    public void openReschedule() {
        MyAccountContainerFragment parentFragment = (MyAccountContainerFragment) getParentFragment();
        if (parentFragment != null) {
            viewModel.trackSubmitTah();
            // The request needs a loaded order with address info for the pincode.
            TahRescheduleFragment fragment = TahRescheduleFragment.newInstance(viewModel.getTahOrder().getAddressInfo().getPincode(), viewModel.getTahOrder());
            AppUtils.replaceFragmentManager(parentFragment.getChildFragmentManager(), R.id.fl_base_my_account, fragment, TahRescheduleFragment.class.getSimpleName(), true);
            fragment.setRescheduleListener(this);
        }
    }

    public static void setHighlightedText(TextView textView, String registeredPhone, String phonePrefix) {
        SpannableString spanString = highlightMatch(registeredPhone, phonePrefix);
        textView.setText(spanString);
    }

    public static void setVisible(View view, boolean flag) {
        view.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    public static void setActive(View view, boolean active) {
        view.setActivated(active);
    }

    private void observeOrder() {
        viewModel.fetchTahDetails(requestNo).observe(getViewLifecycleOwner(), this::onOrderResult);
    }

    private void onOrderResult(Resource<FilterListingModel> resource) {
        handleOrderResult(resource);
    }

    private TahOrderViewModel obtainViewModel(HtoDetailFragment fragment) {
        return ViewModelProviders.of(fragment).get(TahOrderViewModel.class);
    }

    public boolean isCancelAllowed() {
        // Each of the three checks below returns false until an order is loaded. Cancel depends on
        // isShowTimeSlot, reschedule on isShowProgressBar, and the combined check needs both.
        return viewModel != null && viewModel.getTahOrder() != null && viewModel.getTahOrder().isShowTimeSlot();
    }

    @Override
    protected AnalyticsPage getAnalyticsScreen() {
        return AnalyticsPage.HTO_DETAIL_LIST_PAGE;
    }

    public boolean canReschedule() {
        return viewModel != null && viewModel.getTahOrder() != null && viewModel.getTahOrder().isShowProgressBar();
    }

    public boolean canCancelOrReschedule() {
        return viewModel != null && viewModel.getTahOrder() != null && viewModel.getTahOrder().isShowTimeSlot() && viewModel.getTahOrder().isShowProgressBar();
    }
}
