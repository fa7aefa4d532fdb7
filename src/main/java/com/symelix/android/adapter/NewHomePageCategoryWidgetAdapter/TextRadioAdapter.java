/*
 * Lists text options as radio rows in a dialog and, on a tap, sends the option's size name for one
 * cart item through ApiRequests.addCustomizedCartItem together with the variant id. Binding writes
 * each label, wires the click handlers, rebuilds the shared tint and draws the checked state by
 * comparing row index with selectedIndex. A tap selects the row at once, redraws all rows, reports
 * the index to the listener and closes the dialog. A transport failure restores the previous index
 * and tells the listener about it. Success and an expired-cart error both post FlagEvent(true) on
 * the shared bus.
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

public class TextRadioAdapter extends RecyclerView.Adapter<TextRadioAdapter.TextViewHolder> {
    String variantId;
    TextSelectionListener listener;
    ColorStateList radioTint;
    FragmentActivity activity;
    String[] texts;
    /**
     * Index of the checked row; it is set on each online tap and put back on a transport failure.
     */
    int selectedIndex;
    String defaultValue;
    Bus bus;
    /**
     * Refreshed from UserPreferences on each bind and sent with every request.
     */
    String cartId;
    /**
     * Read by row index when a request is built, so it needs at least as many entries as texts.
     */
    ArrayList<CartItemAvailableSizesModel> availableSizes;
    String cartItemId;
    /**
     * Index of the final row, set to texts.length - 1 when a holder is created.
     */
    int lastBoundPosition;

    private final DialogFragment dialog;

    public TextRadioAdapter(FragmentActivity activity, ArrayList<CartItemAvailableSizesModel> availableSizes, String[] texts,
                            int selectedIndex, String defaultValue, TextSelectionListener listener,
                            String variantId,String cartItemId,DialogFragment dialog) {
        this.activity = activity;
        this.availableSizes = availableSizes;
        this.texts = texts;
        this.selectedIndex = selectedIndex;
        this.defaultValue = defaultValue;
        this.listener = listener;
        this.variantId = variantId;
        this.cartItemId=cartItemId;
        this.bus = BusProvider.getInstance().getBus();
        this.dialog = dialog;
    }

    /**
     * Compares row index with selectedIndex, so at most one row is checked; an index outside the
     * rows leaves them all unchecked.
     */
    private void updateRadioState(int position, TextViewHolder holder) {
        if (selectedIndex == position) {
            holder.radioButton.setChecked(true);
            CompoundButtonCompat.setButtonTintList(holder.radioButton, radioTint);
            holder.textView.setTextColor(Color.parseColor("#FF434343"));
            holder.textView.setTypeface(holder.textView.getTypeface(), Typeface.BOLD);
        } else {
            holder.radioButton.setChecked(false);
            CompoundButtonCompat.setButtonTintList(holder.radioButton, radioTint);
            holder.textView.setTextColor(Color.parseColor("#FF808080"));
            holder.textView.setTypeface(holder.textView.getTypeface(), Typeface.NORMAL);
            // Only unchecked labels get the extra unselected text style.
            AppUtils.applyUnselectedTextStyle(holder.textView);
        }
    }

    /**
     * Sets the tapped label to the selected color before the network check. With a connection, it
     * remembers the old index, sends the request and selects the new row at once. Without one, it
     * only offers a retry.
     */
    private void onTextItemClicked(final TextViewHolder holder, final int position) {
        holder.textView.setTextColor(Color.parseColor("#FF434343"));
        if (NetworkUtils.isNetworkAvailable(activity)) {
            // Captured before selectedIndex changes below, so onFailure can restore it.
            final int previousIndex = selectedIndex;
            ApiRequests.addCustomizedCartItem(
                    new ApiRequests.ResponseCallback() {
                        @Override
                        public void onError(Response response, retrofit2.Call call) {

                            // A case-insensitive match with the expired-cart string shows the
                            // expiry message and posts the refresh event; other errors take the
                            // branch below.
                            if (response.message() != null && response.message().equalsIgnoreCase(activity.getString(R.string.cartid_expire_error))) {

                                AppUtils.showMessage(activity.getString(R.string.cartid_expire), activity);
                                FlagEvent e = new FlagEvent(true);
                                bus.post(e);

                            } else {
                                // Other errors are handled, then their message is logged under
                                // "Cart" with the request URL and the HTTP code.
                                AppUtils.handleApiError(activity, response.errorBody(), "", response.code());
                                String msg = AppUtils.getApiErrorMessage(activity, response.errorBody(), response.code());
                                AppUtils.logApiError("", response.code(), activity, msg, "Cart", call.request().url().toString(), false, true);

                            }
                        }

                        @Override
                        public void onSuccess(Response response) {
                            // Posts the same event as an expired cart, so listeners refresh in
                            // both cases.
                            FlagEvent e = new FlagEvent(true);
                            bus.post(e);

                        }

                        @Override
                        public void onFailure(Throwable t) {
                            // Undoes the selection made at tap time: with selectedIndex 2 and a
                            // tap on row 0, the listener first hears 0, then hears 2 again here. A
                            // negative previous index means no row was checked, so the listener is
                            // not told.
                            selectedIndex = previousIndex;
                            notifyDataSetChanged();
                            if (previousIndex >= 0) listener.onSelected(previousIndex);
                            AppUtils.showNoInternetDialog(activity, new RefreshListener() {
                                @Override
                                public void onRefresh() {
                                    // The retry reuses the captured holder and position, so it
                                    // sends the same option.
                                    onTextItemClicked(holder, position);
                                }
                            });
                        }
                    }, cartId, cartItemId, variantId,availableSizes.get(position).size
            );
            // These run right after the request is issued, before its result is known, so the new
            // row shows as checked at once.
            selectedIndex = position;
            CompoundButtonCompat.setButtonTintList(holder.radioButton, radioTint);
            notifyDataSetChanged();
            listener.onSelected(position);
        }else{
            // Offline taps leave the selection unchanged; a retry runs the whole click path again.
            AppUtils.showNoInternetDialog(activity, new RefreshListener() {
                @Override
                public void onRefresh() {
                    onTextItemClicked(holder,position);
                }
            });
        }
    }

    private void setupClickListeners(final int position, final TextViewHolder holder) {
        // The negated attribute matches unchecked rows, and the first matching state set wins,
        // giving the deselected color when unchecked and size_radio_btn when checked.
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
        // The row and its radio button share one handler, and the dialog closes after the click
        // path whether or not there is a connection.
        holder.layout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onTextItemClicked(holder, position);
                        dialog.dismiss();
                    }
                }
        );

        holder.radioButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onTextItemClicked(holder, position);
                        dialog.dismiss();
                    }
                }
        );
    }

    @Override
    public int getItemCount() {
        // A null or empty array yields zero rows.
        return (null != texts && texts.length != 0) ? texts.length : 0;
    }

    @Override
    public void onBindViewHolder(final TextViewHolder holder, int pos) {
        // The position is read from the holder before the activity check and used instead of the
        // pos argument.
        int position = holder.getAbsoluteAdapterPosition();

        if (!AppUtils.isActivityActive(activity)) return;

        // Resets any scroll left on a reused row layout.
        holder.layout.scrollTo(0, 0);

        holder.textView.setText(texts[position]);

        // Must come before updateRadioState, which applies the radioTint built here.
        setupClickListeners(position, holder);

        updateRadioState(position, holder);

        // Both branches set the divider and the padding so recycled holders do not keep the last
        // row's look; with four options only row 3 hides its line and gets 10dp bottom padding.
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
    public TextViewHolder onCreateViewHolder(final ViewGroup parent, int i) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.size_radio_btn, parent, false);
        TextViewHolder vh = new TextViewHolder(v);
        // Registration on the Otto bus runs each time a holder is created, not once per adapter.
        bus.register(this);
        // Runs before the new holder's first bind, so the last-row check sees a valid index.
        lastBoundPosition = texts.length - 1;
        return vh;
    }

    public static class TextViewHolder extends RecyclerView.ViewHolder {

        AppCompatRadioButton radioButton;
        TextView textView;
        View bottomLine;
        LinearLayout layout;

        /**
         * Looks up the same four views as the size dialog, since both adapters inflate
         * size_radio_btn.
         */
        public TextViewHolder(View v) {
            super(v);
            radioButton = (AppCompatRadioButton) v.findViewById(R.id.radioButton);
            bottomLine = (View) v.findViewById(R.id.bottom_line);
            textView = (TextView) v.findViewById(R.id.dialog_text_view);
            layout = (LinearLayout) v.findViewById(R.id.dialog_layout);
        }
    }

    /**
     * Receives the row index of the chosen option, not its text.
     */
    public interface TextSelectionListener {
        void onSelected(int position);
    }
}
