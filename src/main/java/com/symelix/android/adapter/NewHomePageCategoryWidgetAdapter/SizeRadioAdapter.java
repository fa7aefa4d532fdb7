/*
 * Lists numeric sizes as radio rows in a dialog and, on a tap, sends the chosen size for one cart
 * item through ApiRequests.addCustomizedCartItem. Binding writes each row's label, wires its click
 * handlers, rebuilds the shared radio tint and then draws the checked or unchecked state. A tap
 * sends the request, marks the size as selected at once, redraws every row, reports the size value
 * to the listener and closes the dialog. Success and an expired-cart error both post
 * FlagEvent(true) on the shared bus. The checked row is tracked by size value in selectedSize, not
 * by index.
 */
package com.symelix.android.adapter.NewHomePageCategoryWidgetAdapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.Events.FlagEvent;
import com.symelix.android.Interface.RefreshListener;
import com.symelix.android.R;
import com.symelix.android.Utils.ApiRequests;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.BusProvider;
import com.symelix.android.Utils.NetworkUtils;
import com.symelix.android.mvvm.util.helpers.UserPreferences;
import com.symelix.android.models.cartModel.CartItemAvailableSizesModel;
import com.squareup.otto.Bus;

import java.util.ArrayList;

import retrofit2.Response;

public class SizeRadioAdapter extends RecyclerView.Adapter<SizeRadioAdapter.SizeViewHolder> {

    /**
     * Rebuilt on every bind in setupClickListeners and read by updateRadioState and the click
     * path; it is null until the first bind.
     */
    ColorStateList radioTint;
    SizeSelectionListener listener;
    int[] sizes;

    FragmentActivity activity;
    /**
     * Size value, not index, of the checked row; every tap made while online updates it, whatever
     * the request's outcome.
     */
    int selectedSize;
    Bus bus;

    /**
     * Re-read from UserPreferences on each bind, so a tap sends the cart id that was current when
     * its row was last bound.
     */
    String cartId;
    ArrayList<CartItemAvailableSizesModel> availableSizes;
    String cartItemId;
    /**
     * Taken once from availableSizes in the constructor and sent with every request; later taps do
     * not change it.
     */
    String selectedSizeName;
    /**
     * Index of the final row, which hides its divider and gets extra bottom padding.
     */
    int lastBoundPosition;
    private final DialogFragment dialog;
    int selectedIndex;

    public SizeRadioAdapter(FragmentActivity activity, DialogFragment dialog, int[] sizes,
                            int selectedSize, SizeSelectionListener listener,
                            ArrayList<CartItemAvailableSizesModel> availableSizes, int selectedIndex,
                            String cartItemId) {
        this.listener = listener;
        this.sizes = sizes;
        this.activity = activity;
        this.selectedSize = selectedSize;
        this.selectedIndex = selectedIndex;
        this.availableSizes = availableSizes;
        this.bus = BusProvider.getInstance().getBus();
        this.cartItemId = cartItemId;

        // An index below 0 leaves selectedSizeName null, and that null is passed as the last
        // argument of the cart update.
        if (selectedIndex >= 0) {
            selectedSizeName = availableSizes.get(selectedIndex).size;
        }
        this.dialog = dialog;
    }

    /**
     * Bolds the tapped label first, so it shows as selected even before the network check. With a
     * connection, it sends the request and then updates the local state. Without one, it only
     * offers a retry.
     */
    private void onSizeItemClicked(final SizeViewHolder holder, final int position) {
        holder.textView.setTypeface(holder.textView.getTypeface(), Typeface.BOLD);

        if (NetworkUtils.isNetworkAvailable(activity)) {
            ApiRequests.addCustomizedCartItem(
                    new ApiRequests.ResponseCallback() {
                        @Override
                        public void onError(Response response, retrofit2.Call call) {
                            // The server message is compared without regard to case against the
                            // expired-cart string; only an exact match shows the expiry message
                            // and posts the event.
                            if (response.message() != null && response.message().equalsIgnoreCase(activity.getString(R.string.cartid_expire_error))) {

                                AppUtils.showMessage(activity.getString(R.string.cartid_expire), activity);
                                FlagEvent e = new FlagEvent(true);
                                bus.post(e);

                            } else {
                                // Any other error goes to the shared API error handler with an
                                // empty tag and the HTTP code.
                                AppUtils.handleApiError(activity, response.errorBody(), "", response.code());
                            }

                        }

                        @Override
                        public void onSuccess(Response response) {

                            // Posts the same event as an expired cart, so subscribers handle both
                            // outcomes the same way.
                            FlagEvent e = new FlagEvent(true);
                            bus.post(e);
                        }

                        // Failures offer a retry; the locally chosen size stays checked.
                        @Override
                        public void onFailure(Throwable t) {
                            AppUtils.showNoInternetDialog(activity, new RefreshListener() {
                                @Override
                                public void onRefresh() {
                                    // The retry reuses the captured holder and position, so it
                                    // resends the same size.
                                    onSizeItemClicked(holder, position);
                                }
                            });
                        }

                    }, cartId, cartItemId, String.valueOf(sizes[position]),selectedSizeName
            );

            // These steps run right after the request is issued, with no check of its result:
            // selectedSize moves, every row is redrawn so the old choice is unchecked, and the
            // listener gets the size value.
            selectedSize = sizes[position];
            CompoundButtonCompat.setButtonTintList(holder.radioButton, radioTint);
            notifyDataSetChanged();
            listener.onSelected(sizes[position]);
        }else{
            // Offline taps change no selection; the retry runs the whole click path again,
            // including the network check.
            AppUtils.showNoInternetDialog(activity, new RefreshListener() {
                @Override
                public void onRefresh() {
                    onSizeItemClicked(holder,position);
                }
            });
        }
    }

    private void updateRadioState(int position, SizeViewHolder holder) {
        // Rows are matched by value: with sizes {6, 7, 8} and selectedSize 7, only row 1 is
        // checked, and equal values in sizes would check every matching row.
        if (selectedSize == sizes[position]) {
            holder.radioButton.setChecked(true);
            CompoundButtonCompat.setButtonTintList(holder.radioButton, radioTint);
            holder.textView.setTextColor(Color.parseColor("#FF434343"));
            holder.textView.setTypeface(holder.textView.getTypeface(), Typeface.BOLD);
        } else {
            holder.radioButton.setChecked(false);
            CompoundButtonCompat.setButtonTintList(holder.radioButton, radioTint);
            holder.textView.setTextColor(Color.parseColor("#FF808080"));
            holder.textView.setTypeface(holder.textView.getTypeface(), Typeface.NORMAL);
            // Only unchecked rows get the extra unselected radio style.
            AppUtils.applyUnselectedRadioStyle(activity, holder.radioButton);
        }
    }

    private void setupClickListeners(final int position, final SizeViewHolder holder) {

        // The negated attribute matches the unchecked state. State sets are matched in order, so
        // unchecked maps to the deselected color and checked to size_radio_btn.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked},
                new int[]{android.R.attr.state_checked}
        };

        radioTint = new ColorStateList(states,
                new int[]{
                        activity.getResources().getColor(R.color.size_radio_deselected),
                        activity.getResources().getColor(R.color.size_radio_btn)
                });

        activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        cartId = UserPreferences.Companion.getInstance().getCartId();
        // The row and the radio button share one handler, so a tap on either sends the request and
        // closes the dialog.
        holder.layout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onSizeItemClicked(holder, position);
                        // The dialog closes right after the click path runs, on both the online
                        // and the offline branch.
                        dialog.dismiss();
                    }
                }
        );

        holder.radioButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        onSizeItemClicked(holder, position);
                        dialog.dismiss();
                    }
                }
        );
    }

    @Override
    public int getItemCount() {
        // A null or empty array counts as zero rows.
        return (sizes != null && sizes.length != 0) ? sizes.length : 0;
    }

    @Override
    public void onBindViewHolder(final SizeViewHolder holder, int pos) {

        // Binding stops early while the activity is not active, leaving the holder as it was.
        if (!AppUtils.isActivityActive(activity)) return;
        // The position is read from the holder rather than from the pos argument.
        int position = holder.getAbsoluteAdapterPosition();
        // Resets any scroll left on a reused row layout.
        holder.layout.scrollTo(0, 0);
        holder.textView.setText(String.valueOf(sizes[position]));
        // This must run before updateRadioState, because it builds radioTint, which
        // updateRadioState applies.
        setupClickListeners(position, holder);
        updateRadioState(position, holder);

        // Both branches set the divider and the padding, since a recycled holder may carry the
        // last row's look; with five sizes only row 4 hides its line and gets 10dp bottom padding.
        if (position == lastBoundPosition) {
            holder.bottomLine.setVisibility(View.GONE);
            holder.layout.setPadding(0, 0, 0, AppUtils.dpToPx(activity, 10.0F));
            lastBoundPosition = position;
        } else {
            holder.bottomLine.setVisibility(View.VISIBLE);
            holder.layout.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public SizeViewHolder onCreateViewHolder(final ViewGroup parent, int i) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.size_radio_btn, parent, false);
        SizeViewHolder vh = new SizeViewHolder(v);
        // Registration on the Otto bus runs each time a holder is created, not once per adapter.
        bus.register(this);
        // Set before this holder is first bound, so the comparison in onBindViewHolder sees the
        // last index, for example 2 for three sizes.
        lastBoundPosition = sizes.length - 1;
        return vh;
    }

    public static class SizeViewHolder extends RecyclerView.ViewHolder {

        AppCompatRadioButton radioButton;
        View bottomLine;
        LinearLayout layout;
        TextView textView;

        /**
         * Holds the four views of size_radio_btn that binding restyles for each position.
         */
        public SizeViewHolder(View v) {
            super(v);
            radioButton = (AppCompatRadioButton) v.findViewById(R.id.radioButton);
            bottomLine = (View) v.findViewById(R.id.bottom_line);
            textView = (TextView) v.findViewById(R.id.dialog_text_view);
            layout = (LinearLayout) v.findViewById(R.id.dialog_layout);
        }
    }

    /**
     * Receives the chosen size value itself, not its row index.
     */
    public interface SizeSelectionListener {
        void onSelected(int size);
    }
}
