/*
 * Binds one try-at-home request row from a data-binding layout, showing up to three product
 * thumbnails plus a "+N" tile for the rest. Taps are reported to TahOrderListener with this
 * holder, so the caller can read the stored order. Title taps and "+N" taps also send an analytics
 * event built from the order's request, appointment, item-count and status fields. bindStatusView
 * is static and fills a StatusView from the list view model by adapter position, not from the
 * holder's order.
 */
package com.symelix.android.mvvm.myAccount.view.view_holder;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symelix.android.Utils.AppConstants;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsTracker;
import com.symelix.android.databinding.TryOnListItemBinding;
import com.symelix.android.mvvm.myAccount.model.Product;
import com.symelix.android.mvvm.myAccount.model.TAHOrder;
import com.symelix.android.mvvm.myAccount.view.custom_view.StatusView;
import com.symelix.android.mvvm.myAccount.view_model.TahOrderListViewModel;
import com.symelix.android.mvvm.shaya.view.view_holder.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

public class TahOrderViewHolder extends BaseViewHolder<TAHOrder> {
    private final TahOrderListener listener;
    TahOrderListViewModel viewModel;
    /**
     * Set on every non-null bind so listeners can read the order behind the tapped row.
     */
    public TAHOrder order;
    TryOnListItemBinding binding;

    public TahOrderViewHolder(View itemView, TahOrderListener listener, TahOrderListViewModel listViewModel) {
        super(itemView);
        binding = TryOnListItemBinding.bind(itemView);
        this.listener = listener;
        this.viewModel = listViewModel;
        binding.setViewModel(listViewModel);
    }

    /**
     * Skips negative positions, such as RecyclerView.NO_POSITION (-1) for a row not yet laid out.
     * The progress bar's max and value come from the view model's item count and item position for
     * that row.
     */
    public static void bindStatusView(StatusView statusView, int adapterPosition, TahOrderListViewModel viewModel) {
        if (adapterPosition >= 0) {
            TAHOrder tahOrder = viewModel.getOrder(adapterPosition);
            StatusView.Builder builder = StatusView.Builder.newBuilder();

            builder.setStatus(tahOrder.getStatusFrontName(), tahOrder.getCurrentStatus(),
                    tahOrder.getChangeRequestStatus(), tahOrder.isShowProgressBar());
            builder.setRangeOneText("Requested on");
            builder.setRangeTwoText("Appointment date");
            builder.setRangeOneDate(tahOrder.getRequestDate());
            builder.setRangeTwoDate(tahOrder.getAppointmentDate());
            builder.setProgressMax(viewModel.getItemCountAt(adapterPosition));
            builder.setProgress(viewModel.getItemPositionAt(adapterPosition));
            statusView.setupWithBuilder(builder);
        }
    }

    private void onRequestDetailsClick(TAHOrder order, View view) {
        trackTahEvent(order, AnalyticsEvent.AP_CLICK_TAH_REQUEST_DETAILS,"TahRequestText");
        notifyItemClicked();
    }

    /**
     * Sends one analytics event with the order's request number, open flag as Yes/No, request and
     * appointment dates, time slot, item count (0 when the product list is null) and current
     * status. Only an event whose name equals "clicktahrequestdetails", ignoring case, is sent
     * with the "TAH Orders Page" source; others go through trackCustomEvent.
     */
    private void trackTahEvent(TAHOrder order, AnalyticsEvent event, String value) {
        HashMap<String, Object> clickEventProperty = new HashMap<>();
        clickEventProperty.put("AP_TAHRequestNumber", order.getRequestNo());
        clickEventProperty.put("AP_LiveTAHRequest", (order.isOpen() ? "Yes" : "No"));
        clickEventProperty.put("AP_TAHRequestDate", order.getRequestDate());
        clickEventProperty.put("AP_TAHAppointmentDate", order.getAppointmentDate());
        clickEventProperty.put("AP_TAHAppointmentTimeSlot", order.getAppointmentTime());
        if (order.getProducts() != null) {
            clickEventProperty.put("AP_NoOfTAHItems", order.getProducts().size());
        } else {
            clickEventProperty.put("AP_NoOfTAHItems", 0);
        }
        clickEventProperty.put("AP_TAHRequestStatus", order.getCurrentStatus());

        if(event.getEventName().equalsIgnoreCase("clicktahrequestdetails"))
         AnalyticsTracker.trackCustomEventWithSource(getContext(), event.getEventName(), clickEventProperty, "AP", "TAH Orders Page");
        else
            AnalyticsTracker.trackCustomEvent(getContext(), event.getEventName(), clickEventProperty, "AP");

        HashMap<String, String> loggerEventProperty = new HashMap<>();
        loggerEventProperty.put("AP_TAHRequestNumber", order.getRequestNo());
        loggerEventProperty.put("AP_LiveTAHRequest", !order.isOpen() ? "No" : "Yes");
        loggerEventProperty.put("AP_TAHRequestDate", order.getRequestDate());
        loggerEventProperty.put("AP_TAHAppointmentDate", order.getAppointmentDate());
        loggerEventProperty.put("AP_TAHAppointmentTimeSlot", order.getAppointmentTime());
        if (order.getProducts() != null) {
            loggerEventProperty.put("AP_NoOfTAHItems", String.valueOf(order.getProducts().size()));
        } else {
            loggerEventProperty.put("AP_NoOfTAHItems", String.valueOf(0));
        }
        loggerEventProperty.put("AP_TAHRequestStatus", order.getCurrentStatus());

        event.getEventName();
    }

    /**
     * Thumbnails are square, with side scrollPosition * 0.2125 truncated to int (1000 gives 212
     * px) and a 12 dp right margin. Indices 0 to 2 add an image when the product is non-null,
     * index 3 adds one "+N" tile with N = size − 3, and later indices add nothing. With 5 products
     * the row holds three images and "+2".
     */
    private void bindProductImages(TAHOrder order) {
        List<Product> products = order.getProducts();

        int productImageSize = (int) (AppConstants.scrollPosition * 0.2125);

        for (int i = 0; i < products.size(); i++) {

            if(i==3) {
                ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(productImageSize, productImageSize);
                params.setMargins(0, 0, AppUtils.dpToPx(getContext(), 12.0F), 0);

                TextView tv = new TextView(binding.detailsLayout.getContext());
                tv.setText("+"+(products.size()-3)+"");
                tv.setGravity(Gravity.CENTER);
                // The size is passed in pixels after converting 8 dp, so the text is 8 dp whatever
                // the device density.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppUtils.dpToPx(getContext(), 8.0F));
                tv.setTextColor(Color.parseColor("#FF000000"));
                tv.setBackgroundColor(Color.parseColor("#FFF1F1F1"));
                tv.setLayoutParams(params);

                // Tapping the overflow tile counts as a request-number click with analytics, while
                // thumbnail taps report an item click without an event.
                tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                trackTahEvent(order, AnalyticsEvent.AP_CLICK_TAH_REQUEST_NUMBER,"ClickTahRequestNumber");
                                notifyNumberClicked();
                            }
                        });


                binding.detailsLayout.addView(tv);

            }else if(i<3) {
                Product mProduct = products.get(i);
                if (mProduct != null) {
                    ImageView imageView = new ImageView(binding.detailsLayout.getContext());
                    ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(productImageSize, productImageSize);
                    params.setMargins(0, 0, AppUtils.dpToPx(getContext(), 12.0F), 0);
                    imageView.setLayoutParams(params);

                    AppUtils.loadImage(imageView, mProduct.getImageUrl(), true);

                    binding.detailsLayout.addView(imageView);
                    imageView.setOnClickListener(this::onImageClicked);

                }
            }
        }

    }

    @Override
    public void bind(TAHOrder order) {
        // Position is set before the null check, so a null order still updates the layout's
        // position variable, but nothing else is rebound.
        binding.setPosition(getAdapterPosition());

        if (order == null)
            return;

        this.order = order;
        binding.setTahOrder(order);
        binding.titleText.setOnClickListener((view -> this.onRequestDetailsClick(order, view)));

        // Thumbnails are added on every bind, so the container is emptied first; otherwise a
        // recycled row would stack images from earlier orders.
        binding.detailsLayout.removeAllViews();

        if (order.getProducts() != null && order.getProducts().size() != 0) {
            bindProductImages(order);
        }
    }

    private void onImageClicked(View view) {
        notifyItemClicked();
    }

    private void notifyNumberClicked() {
        listener.onNumberClicked(this);
    }

    private void notifyItemClicked() {
        listener.onItemClicked(this);
    }

    public interface TahOrderListener {
        void onNumberClicked(TahOrderViewHolder holder);
        void onItemClicked(TahOrderViewHolder holder);
    }
}
