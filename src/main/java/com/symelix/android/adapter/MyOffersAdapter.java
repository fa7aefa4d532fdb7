/*
 * Shows one Offer's items in a RecyclerView and picks a single row layout for the whole list from
 * the offerType string passed in. getItemViewType maps that string to a number, onCreateViewHolder
 * turns the number into one of three holder classes, and onBindViewHolder casts the holder back by
 * comparing the same string, so the two must stay in step. Gift card and reward rows can ask the
 * server to resend card details through redeemOffer. That call shows a shared progress dialog,
 * hits the status API and reports the server's message in a toast. The holders also copy codes to
 * the clipboard, and reward rows can open the rewards landing screen.
 */
package com.symelix.android.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.Interface.RefreshListener;
import com.symelix.android.R;
import com.symelix.android.Utils.ApiRequests;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.NetworkUtils;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsTracker;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.models.Coupons.Offer;
import com.symelix.android.models.MyOffersStatusModel;
import com.symelix.android.mvvm.rewardzLanding.view.RewardzLandingFragment;
import com.google.gson.Gson;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class MyOffersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    FragmentActivity activity;
    Offer offer;
    /**
     * Shared by every redeemOffer call: it is handed back into AppUtils.showProgressDialog and
     * dismissed by whichever callback answers that request.
     */
    Dialog progressDialog;
    /**
     * Compared against "coupons", "gift_cards" and "rewards" by both getItemViewType and
     * onBindViewHolder, so it sets the layout for every row, not per item.
     */
    String offerType;

    public MyOffersAdapter(FragmentActivity activity, String offerType, Offer offer) {
        this.activity = activity;
        this.offerType = offerType;
        this.offer = offer;
    }

    /**
     * Sends the card id to the offer status endpoint and toasts the message from either a success
     * body or a parsed error body. With no network it shows a prompt whose refresh callback calls
     * this method again with the same four arguments, so a retry repeats the network check too.
     * The offerType parameter hides the field of the same name; callers pass "giftCard" or
     * "rewards".
     */
    private void redeemOffer(Context context, int cardId, String offerType, String cardNumber) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            // The dialog is only shown while the activity is alive, so nothing is shown on a
            // finishing activity.
            if (AppUtils.isActivityAlive(activity))
                progressDialog = AppUtils.showProgressDialog(activity, "please wait, loading", progressDialog);

            ApiRequests.ResponseCallback callback = new ApiRequests.ResponseCallback() {
                @Override
                public void onFailure(Throwable t) {
                    // Each callback returns early once the activity is gone, before touching the
                    // dialog or making a toast.
                    if (!AppUtils.isActivityAlive(activity)) {
                        return;
                    }
                    if (progressDialog != null) progressDialog.dismiss();
                }

                @Override
                public void onSuccess(Response response) {
                    if (!AppUtils.isActivityAlive(activity)) {
                        return;
                    }
                    if (progressDialog != null) progressDialog.dismiss();
                    // The callback hands back a raw Response, so the body is cast to the status
                    // model this request returns.
                    MyOffersStatusModel myOffersStatusModel = (MyOffersStatusModel) response.body();
                    if (myOffersStatusModel != null && myOffersStatusModel.status.getMessage() != null) {
                        String message = myOffersStatusModel.status.getMessage();
                        // Only reward rows pass "rewards", so a gift card resend shows its message
                        // without an analytics event, and tracking happens only when the server
                        // sent a message.
                        if (offerType.equalsIgnoreCase("rewards")) {
                            trackGiftCardRedeem(cardNumber);
                        }
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(Response response, Call call) {
                    if (!AppUtils.isActivityAlive(activity)) {
                        return;
                    }
                    if (progressDialog != null) progressDialog.dismiss();
                    try {
                        // The error body is read as text and parsed with Gson into the same status
                        // model used for success; a missing body, a read failure or malformed JSON
                        // lands in the catch and is only logged.
                        MyOffersStatusModel myOffersStatusModel = new Gson().fromJson(response.errorBody().string(), MyOffersStatusModel.class);
                        if (myOffersStatusModel != null && myOffersStatusModel.status.getMessage() != null) {
                            String message = myOffersStatusModel.status.getMessage();
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }
                }
            };
            // The id travels as its decimal string; for example 1042 becomes "1042".
            ApiRequests.fetchMyOffersStatus(callback, String.valueOf(cardId));
        } else {
            AppUtils.showNetworkPrompt(activity, new RefreshListener() {
                @Override
                public void onRefresh() {
                    redeemOffer(context, cardId, offerType, cardNumber);
                }
            });
        }
    }

    /**
     * Sends a one-entry payload keyed "XCL_GiftCardNo" under the RESET_PIN_OFFERS event with the
     * "XCL" prefix; it is reached only from the rewards branch of redeemOffer's success callback.
     */
    private void trackGiftCardRedeem(String giftCardNo) {
        HashMap<String, Object> payload = new HashMap<>();
        payload.put("XCL_GiftCardNo", giftCardNo);
        TrackingEvent trackingEvent = new TrackingEvent(AnalyticsEvent.RESET_PIN_OFFERS, payload);
        AnalyticsTracker.trackEventWithPrefix(activity, trackingEvent, "XCL");
    }

    @Override
    public int getItemCount() {
        // Zero rows when the offer or its list is null.
        return offer != null && offer.list != null ? offer.list.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Each value must match a case in onCreateViewHolder: 1 coupon, 2 gift card, 3 reward. Any
        // other offerType yields 0, which has no case there, so viewHolder stays null.
        switch (offerType) {
            case "coupons":
                return 1;
            case "gift_cards":
                return 2;
            case "rewards":
                return 3;
            default:
                return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null item is skipped, so its holder keeps the text and listeners from its previous
        // bind.
        if (offer != null && offer.list != null && offer.list.get(position) != null) {
            // Compared with case-sensitive equals, like the switch in getItemViewType; any
            // offerType other than "coupons" and "gift_cards" takes the reward branch here.
            if (offerType.equals("coupons")) {
                ((CouponViewHolder) holder).bindCoupon(offer.list.get(position));
            } else if (offerType.equals("gift_cards")) {
                ((GiftCardViewHolder) holder).bindGiftCard(offer.list.get(position));
            } else {
                ((RewardzViewHolder) holder).bindRewards(offer.list.get(position));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder = null;
        // Rows are inflated with attachToRoot false because RecyclerView attaches them itself;
        // each holder gets the parent's context for its toasts and clipboard calls.
        switch (viewType) {
            case 1:
                v = inflater.inflate(R.layout.item_my_offer, parent, false);
                viewHolder = new CouponViewHolder(parent.getContext(), v);
                break;
            case 2:
                v = inflater.inflate(R.layout.item_my_gift_cards, parent, false);
                viewHolder = new GiftCardViewHolder(parent.getContext(), v);
                break;
            case 3:
                v = inflater.inflate(R.layout.item_my_rewardz, parent, false);
                viewHolder = new RewardzViewHolder(parent.getContext(), v);
                break;
        }
        return viewHolder;
    }

    /**
     * Coupon row: shows the discount, code, expiry and description, and copies the code when the
     * save label is tapped.
     */
    public class CouponViewHolder extends RecyclerView.ViewHolder {
        private final Context context;
        private final TextView valueText;
        private final TextView codeText;
        private final TextView descText;
        private final TextView validityText;
        private final TextView saveText;
        private final TextView valueTextSub;

        public CouponViewHolder(Context context, View view) {
            super(view);
            this.context = context;
            valueText = view.findViewById(R.id.tv_val);
            valueTextSub = view.findViewById(R.id.tv_val_txt);
            codeText = view.findViewById(R.id.tv_code);
            validityText = view.findViewById(R.id.tv_validity);
            descText = view.findViewById(R.id.tv_desc);
            saveText = view.findViewById(R.id.tv_save);

            // Auto-sizing uses sp. The value text shrinks from 26 down to 18 in
            // steps of 2 (26, 24, 22, 20, 18) to fit its box.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(valueText, 18, 26, 2, TypedValue.COMPLEX_UNIT_SP);

            // The card number label is only styled, not kept in a field, since nothing sets its
            // text on bind.
            AppUtils.setDefaultTypeface((TextView) view.findViewById(R.id.tv_card_no_txt));
            AppUtils.setMediumTypeface(valueText);
            AppUtils.setDefaultTypeface(valueTextSub);
            AppUtils.setDefaultTypeface(validityText);
            AppUtils.setDefaultTypeface(descText);
            AppUtils.setMediumTypeface(saveText);
            AppUtils.setDefaultTypeface(codeText);
        }

        /**
         * Only logs the copy to analytics with source "LDP" and page "Offers Page". The clipboard
         * write happens in the click handler.
         */
        private void trackCouponCopy(Context context, String code) {
            String source = "LDP";
            HashMap<String, Object> map = new HashMap<>();
            map.put("CouponCode", code);
            AnalyticsTracker.trackCustomEventWithSource(context, AnalyticsEvent.COPY_COUPON_CODE.getEventName(), map, source, "Offers Page");
        }

        /**
         * Runs on every bind of a recycled holder, so the click listener is replaced each time and
         * always captures the current item.
         */
        public void bindCoupon(com.symelix.android.models.Coupons.List item) {
            valueText.setText(item.discountFormatted.number);
            valueTextSub.setText(item.discountFormatted.text);
            codeText.setText(item.code);
            validityText.setText(item.expiry);
            descText.setText(item.description);
            // save code
            saveText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copy, toast, then analytics: tracking uses the tapped view's context, while
                    // the copy and toast use the context the holder was created with.
                    AppUtils.copyToClipboard(CouponViewHolder.this.context, item.code);
                    Toast.makeText(context, "Offer code copied", Toast.LENGTH_SHORT).show();
                    trackCouponCopy(v.getContext(), item.code);
                }
            });
        }
    }

    /**
     * Gift card row: shows value, card number, description and expiry, with resend-by-email and
     * copy-card-number actions whose labels come from the Offer rather than the item.
     */
    public class GiftCardViewHolder extends RecyclerView.ViewHolder {
        private final Context context;
        private final TextView cardNumberText;
        private final TextView valueText;
        private final TextView descText;
        private final TextView validityText;
        private final TextView copyCardNoText;
        private final TextView resendEmailText;
        private final TextView valueTextSub;

        public GiftCardViewHolder(Context context, View view) {
            super(view);
            this.context = context;
            valueText = view.findViewById(R.id.tv_val);
            valueTextSub = view.findViewById(R.id.tv_val_txt);
            cardNumberText = view.findViewById(R.id.tv_card_no);
            validityText = view.findViewById(R.id.tv_validity);
            descText = view.findViewById(R.id.tv_desc);
            resendEmailText = view.findViewById(R.id.tv_resend_email);
            copyCardNoText = view.findViewById(R.id.tv_copy_card_no);

            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(valueText, 18, 26, 2, TypedValue.COMPLEX_UNIT_SP);
            AppUtils.setDefaultTypeface((TextView) view.findViewById(R.id.tv_card_no_txt));
            AppUtils.setMediumTypeface(valueText);
            AppUtils.setDefaultTypeface(valueTextSub);
            AppUtils.setDefaultTypeface(validityText);
            AppUtils.setDefaultTypeface(cardNumberText);
            AppUtils.setDefaultTypeface(descText);
            AppUtils.setMediumTypeface(resendEmailText);
            AppUtils.setMediumTypeface(copyCardNoText);
        }

        public void bindGiftCard(com.symelix.android.models.Coupons.List item) {

            valueText.setText(item.discountFormatted.number);
            valueTextSub.setText(item.discountFormatted.text);
            cardNumberText.setText(item.cardNumber);
            descText.setText(item.description);
            validityText.setText(item.expiry);
            // Here cta1 labels the resend action and cta2 the copy action; RewardzViewHolder uses
            // them the other way round.
            resendEmailText.setText(offer.cta1);
            copyCardNoText.setText(offer.cta2);

            // get gift card details on mail
            resendEmailText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "giftCard" does not match "rewards" in redeemOffer, so this tap resends
                    // details without the gift card redeem event.
                    redeemOffer(context, item.cardId, "giftCard", item.cardNumber);
                }
            });

            // copy card number
            copyCardNoText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.copyToClipboard(context, item.cardNumber);
                    Toast.makeText(context, "Card number copied", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Reward row: the same fields and actions as a gift card row, plus a terms link that opens the
     * rewards landing screen.
     */
    public class RewardzViewHolder extends RecyclerView.ViewHolder {
        private final Context context;
        private final TextView cardNumberText;
        private final TextView valueText;
        private final TextView descText;
        private final TextView validityText;
        private final TextView copyCardNoText;
        private final TextView resendEmailText;
        private final TextView valueTextSub;
        private final TextView viewTcText;

        public RewardzViewHolder(Context context, View view) {
            super(view);
            this.context = context;
            valueText = view.findViewById(R.id.tv_val);
            valueTextSub = view.findViewById(R.id.tv_val_txt);
            cardNumberText = view.findViewById(R.id.tv_card_no);
            validityText = view.findViewById(R.id.tv_validity);
            descText = view.findViewById(R.id.tv_desc);
            resendEmailText = view.findViewById(R.id.tv_resend_email);
            copyCardNoText = view.findViewById(R.id.tv_copy_card_no);
            // This view gets a click handler in bindRewards but no typeface call below.
            viewTcText = view.findViewById(R.id.view_tc);

            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(valueText, 18, 26, 2, TypedValue.COMPLEX_UNIT_SP);
            AppUtils.setDefaultTypeface((TextView) view.findViewById(R.id.tv_card_no_txt));
            AppUtils.setMediumTypeface(valueText);
            AppUtils.setDefaultTypeface(valueTextSub);
            AppUtils.setDefaultTypeface(validityText);
            AppUtils.setDefaultTypeface(cardNumberText);
            AppUtils.setDefaultTypeface(descText);
            AppUtils.setMediumTypeface(resendEmailText);
            AppUtils.setMediumTypeface(copyCardNoText);
        }

        public void bindRewards(com.symelix.android.models.Coupons.List item) {

            valueText.setText(item.discountFormatted.number);
            valueTextSub.setText(item.discountFormatted.text);
            cardNumberText.setText(item.cardNumber);
            descText.setText(item.description);
            validityText.setText(item.expiry);
            // Labels are swapped relative to GiftCardViewHolder: cta1 goes on the copy action and
            // cta2 on the resend action.
            copyCardNoText.setText(offer.cta1);
            resendEmailText.setText(offer.cta2);

            // get rewards details on mail
            resendEmailText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passing "rewards" makes redeemOffer log the card number to analytics once
                    // the server returns a message.
                    redeemOffer(context, item.cardId, "rewards", item.cardNumber);
                }
            });

            // copy card number
            copyCardNoText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.copyToClipboard(context, item.cardNumber);
                    Toast.makeText(context, "Card number copied", Toast.LENGTH_SHORT).show();
                }
            });

            // view tnc
            viewTcText.setOnClickListener(v -> onTcClick(v));
        }

        /**
         * Handler for the terms link set in bindRewards; it ignores the tapped view and opens the
         * landing screen.
         */
        private void onTcClick(View v) {
            openRewardzLanding();
        }

        /**
         * Builds a fresh RewardzLandingFragment with "MyOffers" under "source_page_name_landing"
         * and swaps it into R.id.container of the adapter's activity under the tag
         * "rewardzLandingPage".
         */
        private void openRewardzLanding() {
            Bundle bundle = new Bundle();
            bundle.putString("source_page_name_landing", "MyOffers");
            Fragment fragment = new RewardzLandingFragment();
            fragment.setArguments(bundle);
            AppUtils.replaceFragmentWithTransition(activity, R.id.container, fragment, 0, 0, 0, 0, "rewardzLandingPage");
        }
    }

}
