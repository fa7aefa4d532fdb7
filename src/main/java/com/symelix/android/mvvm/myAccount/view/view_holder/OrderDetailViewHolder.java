/*
 * Renders one ordered item with its shipment tracking, delivery, gift card and video message
 * state. The constructor stores order-level flags and the gift video URL, and bind copies them
 * into the data binding with the item, its quantity and its adapter position. The static helpers
 * each set one view from a Quantity or an Item: tracking section visibility, a progress bar over
 * the status list, status colors, and texts built by highlightMatch or highlightSuffix, which bold
 * a label and tint the rest. Several visibility helpers repeat one rule on the reverse status list
 * or the forward status list, so they must change together.
 */
package com.symelix.android.mvvm.myAccount.view.view_holder;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.CustomTypefaceSpan;
import com.symelix.android.databinding.OrderItemBinding;
import com.symelix.android.mvvm.myAccount.model.Item;
import com.symelix.android.mvvm.myAccount.model.Quantity;
import com.symelix.android.mvvm.shaya.view.view_holder.BaseViewHolder;
import com.symelix.android.mvvm.util.CommonUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OrderDetailViewHolder extends BaseViewHolder<Item> {

    private final OrderItemBinding binding;
    private final OrderDetailListener listener;
    private final String giftMessage;
    private final boolean isGiftOrder;
    private final boolean isVideoCollection;
    private final String giftVideoUrl;
    private final boolean isEmotionFlowCompleted;

    public OrderDetailViewHolder(View itemView, String giftMessage, OrderDetailListener listener,
                                 boolean isGiftOrder, boolean isVideoCollection,
                                 String giftVideoUrl, boolean isEmotionFlowCompleted) {
        super(itemView);
        this.isVideoCollection = isVideoCollection;
        this.giftVideoUrl = giftVideoUrl;
        this.isEmotionFlowCompleted = isEmotionFlowCompleted;
        this.binding = OrderItemBinding.bind(itemView);
        this.listener = listener;
        this.giftMessage = giftMessage;
        this.isGiftOrder = isGiftOrder;

        // The listener goes into the binding as orderHolderState, and none of its callbacks are
        // called from this class.
        this.binding.setOrderHolderState(listener);

    }

    private static SpannableString highlightMatch(TextView registerTv, String prefix, String sku, boolean isCard) {
        String spannableString = prefix + sku;
        SpannableString mSpannableString = new SpannableString(spannableString);
        Pattern pattern = null;
        Matcher matcher = null;
        if (spannableString.contains(prefix)) {
            pattern = Pattern.compile(prefix);
            matcher = pattern.matcher(spannableString);
            if (matcher.find()) {
                int matchStart = 0;
                int matchEnd = 0;
                matchStart = matcher.start();
                matchEnd = matcher.end();
                CustomTypefaceSpan font = new CustomTypefaceSpan("", Typeface.create("sans-serif", Typeface.BOLD));
                mSpannableString.setSpan(font, matchStart, matchEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                int color = ContextCompat.getColor(registerTv.getContext(), R.color.violet);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                mSpannableString.setSpan(colorSpan, matchEnd, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            }
        }
        return mSpannableString;
    }

    /**
     * Joins the label and text as "label - text" when withOutBrackets is true, else as "label
     * (text)". It bolds the label and tints grey from one character past the label's end. For
     * example, "Shipped" and "X" give "Shipped (X)" with bold over 0..7 and grey from 8, so the
     * space stays plain and "(X)" is grey. In the dash form, grey starts at the dash.
     */
    private static SpannableString highlightSuffix(TextView registerTv, String rawText, String text, boolean withOutBrackets) {
        String spannableString = "";
        if (withOutBrackets) {
            spannableString = rawText + " - " + text;
        } else {
            spannableString = rawText + " (" + text + ")";
        }
        SpannableString mSpannableString = new SpannableString(spannableString);
        Pattern pattern = null;
        Matcher matcher = null;
        if (spannableString.contains(rawText)) {
            pattern = Pattern.compile(rawText);
            matcher = pattern.matcher(spannableString);
            if (matcher.find()) {
                int matchStart = 0;
                int matchEnd = 0;
                matchStart = matcher.start();
                matchEnd = matcher.end();
                CustomTypefaceSpan font = new CustomTypefaceSpan("", Typeface.create("sans-serif",Typeface.BOLD));
                mSpannableString.setSpan(font, matchStart, matchEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                int color = ContextCompat.getColor(registerTv.getContext(), R.color.grey_600fff);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                mSpannableString.setSpan(colorSpan, matchEnd+1, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            }
        }
        return mSpannableString;
    }


    /**
     * A null or empty URL returns early, leaving whatever image the view already holds.
     */
    public static void loadImage(ImageView imageView, String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        AppUtils.loadImage(imageView, value, false);
    }

    /**
     * Picks the label by pickup versus delivery. A null quantity leaves the existing text, even
     * though the label chosen does not depend on the quantity.
     */
    public static void setExpectedLabel(TextView expectedDeliveryTv, Quantity quantity, boolean isPickup) {
        if (quantity == null) {
            return;
        }
        if (!isPickup) {
            expectedDeliveryTv.setText("Expected Delivery By");
        } else {
            expectedDeliveryTv.setText("Expected Pickup from");
        }
    }

    /**
     * Only a non-empty formatted delivery info replaces the text; otherwise the previous text
     * stays.
     */
    public static void setDeliveryText(TextView expectedDeliveryTv, Quantity quantity) {
        if (quantity == null) {
            return;
        }
        if (!TextUtils.isEmpty(quantity.getFormattedDeliveryInfo())) {

            expectedDeliveryTv.setText(quantity.getFormattedDeliveryInfo());
        }

    }

    /**
     * Hides the layout for both a missing quantity and a reversed one.
     */
    public static void setLayoutVisibility(LinearLayout layout, Quantity quantity) {
        if (quantity == null || quantity.isReversed()) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Does nothing outside a video collection order. Inside one, the view icon needs both a
     * completed flow and a valid video URL; any other case gets the add icon.
     */
    public static void setVideoIcon(AppCompatImageView videoCollectionIcn, boolean isVideoCollection, String giftVideoUrl, boolean isFlowCompleted) {
        if (isVideoCollection) {
            if (isFlowCompleted && CommonUtils.isValidString(giftVideoUrl)) {
                videoCollectionIcn.setBackgroundResource(R.drawable.view_video_msg_icon);
            } else {
                videoCollectionIcn.setBackgroundResource(R.drawable.add_video_icon_gray);
            }
        }
    }

    // Hidden exactly when the status line of setStatusVisibility is shown
    public static void setLinearVisibility(LinearLayout trackingInfoLayout, boolean isPickup, String gftMessage, boolean isMessageSent, Quantity quantity, boolean isSmall) {

        // In the reverse case, hidden ends true only when the reverse status list exists, contains
        // the reverse latest status, and that status is not the last entry. For example, with 3
        // entries, index 1 gives 2 < 3 and hides, while index 2 gives 3 >= 3 and does not.
        boolean hidden = false;
        if (quantity == null) {

        } else if (quantity.isReverseTrackable() && quantity.isReversed()) {
            hidden = true;
            if (quantity.getReverseStatusList() == null)
                hidden = false;

            else if (!quantity.getReverseStatusList().contains(quantity.getReverseLatestStatus())) {
                hidden = false;
            } else if (quantity.getReverseStatusList().indexOf(quantity.getReverseLatestStatus()) + 1 >= quantity.getReverseStatusList().size()) {
                hidden = false;
            }

        } else {


            // For forward shipments only the small layout can hide here, when the latest status is
            // "created" or is found in the full status list. getLatestStatus must not be null,
            // since equalsIgnoreCase is called on it.
            if (isSmall) {
                if (quantity.getLatestStatus().equalsIgnoreCase("created")) {
                    hidden = true;
                } else if (quantity.getAllStatus() != null) {
                    hidden = quantity.getAllStatus().contains(quantity.getLatestStatus());
                }
            }
        }

        // Even when not hidden, the layout shows only for pickup orders.
        if (hidden) {
            trackingInfoLayout.setVisibility(View.GONE);

        } else {
            if (isPickup) {
                trackingInfoLayout.setVisibility(View.VISIBLE);
            } else {
                trackingInfoLayout.setVisibility(View.GONE);

            }

        }
    }

    // Shown only when the status line of setStatusVisibility is shown
    public static void setRelativeVisibility(RelativeLayout trackingInfoLayout, boolean isMini, String gftMessage, boolean isMessageSent, Quantity quantity, boolean isSmall) {

        // adding runs exactly the same tests as hidden in setLinearVisibility, so for the same
        // quantity and isSmall the linear and relative layouts are never both visible.
        boolean adding = false;
        if (quantity == null) {

        } else if (quantity.isReverseTrackable() && quantity.isReversed()) {
            adding = true;
            if (quantity.getReverseStatusList() == null)
                adding = false;

            else if (!quantity.getReverseStatusList().contains(quantity.getReverseLatestStatus())) {
                adding = false;
            } else if (quantity.getReverseStatusList().indexOf(quantity.getReverseLatestStatus()) + 1 >= quantity.getReverseStatusList().size()) {
                adding = false;
            }

        } else {


            if (isSmall) {
                if (quantity.getLatestStatus().equalsIgnoreCase("created")) {
                    adding = true;
                } else if (quantity.getAllStatus() != null) {
                    adding = quantity.getAllStatus().contains(quantity.getLatestStatus());
                }
            }
        }

        // The layout shows only when the tests pass and isMini is true; every other case hides it.
        if (adding) {
            if (isMini) {
                trackingInfoLayout.setVisibility(View.VISIBLE);
            } else {
                trackingInfoLayout.setVisibility(View.GONE);
            }
        } else {
            trackingInfoLayout.setVisibility(View.GONE);

        }
    }

    /**
     * Does nothing if either string is empty. Data that is not a gift card value is treated as a
     * date and reformatted through AppUtils.formatDateForDisplay; if that yields empty text, the
     * view keeps its previous text.
     */
    public static void setHighlightedText(TextView message, String sendOrderMessage, String data, boolean isGiftCard) {
        if (!TextUtils.isEmpty(sendOrderMessage) && !TextUtils.isEmpty(data)) {
            if (!isGiftCard) {
                data = AppUtils.formatDateForDisplay(data);
            }

            if (!TextUtils.isEmpty(data)) {
                message.setText(highlightMatch(message, sendOrderMessage, data, isGiftCard));
            }
        }
    }

    /**
     * Null or empty input leaves the previous text; anything else is shown after
     * formatDateForDisplay.
     */
    public static void setFormattedText(TextView orderedDateTxt, String formattedOrderDate) {
        if (TextUtils.isEmpty(formattedOrderDate)) {
            return;
        }

        orderedDateTxt.setText(AppUtils.formatDateForDisplay(formattedOrderDate));
    }

    /**
     * A null quantity returns before touching the view, so the line keeps whatever visibility it
     * had.
     */
    public static void setStatusVisibility(LinearLayout statusLineFirst, Quantity quantity, boolean isSmall) {
        if (quantity == null) {
            return;
        }

        if (quantity.isReverseTrackable() && quantity.isReversed()) {
            // The reverse line shows only when the list exists, contains the reverse latest
            // status, and that status has a later entry. For example, with 4 entries and the
            // latest at index 3, 3 + 1 >= 4 hides it.
            if (quantity.getReverseStatusList() == null || !quantity.getReverseStatusList().contains(quantity.getReverseLatestStatus()) || quantity.getReverseStatusList().indexOf(quantity.getReverseLatestStatus()) + 1 >= quantity.getReverseStatusList().size()) {
                statusLineFirst.setVisibility(View.GONE);
            } else {
                statusLineFirst.setVisibility(View.VISIBLE);
            }
        } else {
            // Forward shipments show the line only in the small layout. There it shows only when
            // the latest status is "created" or appears in the full status list.
            if (!isSmall) {
                statusLineFirst.setVisibility(View.GONE);
                return;
            }
            if (quantity.getLatestStatus().equalsIgnoreCase("created")) {
                statusLineFirst.setVisibility(View.VISIBLE);
            } else if (quantity.getAllStatus() != null && quantity.getAllStatus().contains(quantity.getLatestStatus())) {
                statusLineFirst.setVisibility(View.VISIBLE);
            } else {
                statusLineFirst.setVisibility(View.GONE);
            }


        }
    }

    /**
     * Uses the same rule as ItemViewHolder.showQuantity: "Qty: n" for more than one unit when
     * isQtyPresent is false. Every other case hides the view, including a null item.
     */
    public static void setQuantityLabel(TextView itemTxt, Item item) {

        if (item != null && !item.isQtyPresent() && item.getItemQty() > 1) {
            itemTxt.setVisibility(View.VISIBLE);
            itemTxt.setText("Qty: " + item.getItemQty());
        } else {
            itemTxt.setVisibility(View.GONE);
        }
    }

    public static void setQuantityText(TextView itemTxt, Quantity quantity) {
        // Same rule as setQuantityLabel, read from the quantity.
        if (quantity != null && quantity.getQty() > 1) {
            itemTxt.setVisibility(View.VISIBLE);
            itemTxt.setText("Qty: " + quantity.getQty());
        } else {
            itemTxt.setVisibility(View.GONE);
        }
    }

    /**
     * An empty status or date leaves the text unchanged. Dates that are not card values are
     * reformatted first. isCard also selects the dash form in highlightSuffix, so cards read
     * "status - value" and everything else reads "status (date)".
     */
    public static void setHighlightedSuffix(TextView trackingTxt, String status, String dataDate, boolean isCard) {
        if (TextUtils.isEmpty(status) || TextUtils.isEmpty(dataDate)) {
            return;
        }
        if (!isCard) {
            dataDate = AppUtils.formatDateForDisplay(dataDate);
        }
        if (!TextUtils.isEmpty(dataDate)) {
            trackingTxt.setText(highlightSuffix(trackingTxt, status, dataDate, isCard));
        }
    }

    /**
     * Matching is case-insensitive through toLowerCase. Each listed status, including "recipient"
     * and "store_pickup", turns violet, and any other status gets the regular item text color. An
     * empty status leaves the color as it was.
     */
    public static void setStatusColor(TextView view, String status) {

        if (TextUtils.isEmpty(status)) {
            return;
        }
        if (status == null) {
            return;
        }
        switch (status.toLowerCase()) {
            case "delivered":
            case "exchanged":
            case "recipient":
            case "return requested":
            case "exchange requested":
            case "cancelled":
            case "completed":
            case "store_pickup":
            case "cancellation requested":
            case "returned":
            case "repair requested":
                view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.violet));
                break;
            default:
                view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.color_search_item_text));
                break;
        }


    }

    /**
     * Like setVideoIcon, this leaves the view untouched outside a video collection order. A
     * completed flow with a valid URL gets one color and "View Video Message"; anything else gets
     * another color and "Add Video Message".
     */
    public static void setVideoMessageText(TextView videoMsgTxt, boolean isVideoCollection, String giftVideoUrl, boolean isFlowCompleted) {
        if (isVideoCollection) {
            if (isFlowCompleted && CommonUtils.isValidString(giftVideoUrl)) {
                videoMsgTxt.setTextColor(Color.parseColor("#75D167"));
                videoMsgTxt.setText("View Video Message");
            } else {
                videoMsgTxt.setTextColor(Color.parseColor("#4F3267"));
                videoMsgTxt.setText("Add Video Message");
            }
        }
    }

    /**
     * Shows the icon for any non-null brand other than "symelix" in any letter case; a null brand
     * hides it.
     */
    public static void setBrandVisibility(ImageView brandIcon, String brand) {
        if (brand != null && !brand.equalsIgnoreCase("symelix"))
            brandIcon.setVisibility(View.VISIBLE);
        else
            brandIcon.setVisibility(View.GONE);
    }

    /**
     * Chooses the label and value in steps, with later steps overriding earlier ones. The first
     * step is the pickup or delivery label with the formatted delivery info. Untrackable items
     * then take the short status and status date, reversed items take the reverse short status,
     * and a chosen label of "cancelled" is replaced by the short status. A null item or quantity
     * leaves the view untouched.
     */
    public static void setRecipientText(TextView trackingTxt, Item item, boolean isStorePickup) {
        if (item == null || item.getQuantity() == null) {
            return;
        }
        String status1 = "";

        if (!TextUtils.isEmpty(item.getQuantity().getFormattedDeliveryInfo())) {
            status1 = item.getQuantity().getFormattedDeliveryInfo();
        }

        String status;

        if (isStorePickup)
            status = "Expected Pickup From";
        else
            status = "Estimated Delivery Date";

        if (!item.getQuantity().isTrackable()) {
            status = item.getQuantity().getShortStatus();
            status1 = item.getQuantity().getStatusDate();

        }

        if (item.getQuantity().isReversed()) {
            status = item.getQuantity().getReverseShortStatus();
            status1 = item.getQuantity().getStatusDate();
        }

        // This test runs last, so a reversed item whose reverse short status is "cancelled" is
        // shown with the forward short status instead.
        if (status != null && status.equalsIgnoreCase("cancelled")) {
            status = item.getQuantity().getShortStatus();
            status1 = item.getQuantity().getStatusDate();
        }

        // Gift cards with both a recipient email and a card number show "Recipient - email", with
        // the email passed as a card value so it is not date-formatted.
        if (item.getQuantity().getGiftcardInfo() != null && !TextUtils.isEmpty(item.getQuantity().getGiftcardInfo().getRecipientEmail())
                && !TextUtils.isEmpty(item.getQuantity().getGiftcardInfo().getGiftCardNo())) {
            trackingTxt.setTextColor(Color.parseColor("#000000"));
            setHighlightedText(trackingTxt, "Recipient - ", item.getQuantity().getGiftcardInfo().getRecipientEmail(), true);
        } else {
            trackingTxt.setTextColor(Color.parseColor("#000000"));
            // An empty label gives an empty prefix, so highlightMatch tints the whole value and
            // bolds nothing. An empty status1 leaves the text as it was.
            setHighlightedText(trackingTxt, TextUtils.isEmpty(status) ? "" : status + " - ", status1, false);
        }
    }

    /**
     * Fills the bar from the reverse status list for reversed items, or from the full status list
     * for trackable ones; any other item leaves the bar untouched. Progress is the 1-based
     * position of the latest status and secondary progress is the next step. For example, 4
     * entries with the latest at index 1 give max 4, progress 2 and secondary 3.
     */
    public static void setOrderProgress(ProgressBar mOrderProgressBar, Quantity quantity) {

        if (quantity == null) {
            return;
        }
        if (quantity.isReversed()) {
            // Both values are zeroed first so a recycled bar does not carry over a secondary value
            // that the branch below may not set.
            mOrderProgressBar.setProgress(0);
            mOrderProgressBar.setSecondaryProgress(0);
            // With no reverse steps, the bar falls back to five steps and marks only the first as
            // next.
            if (quantity.getReverseStatusList() == null || quantity.getReverseStatusList().size() == 0) {
                mOrderProgressBar.setMax(5);
                mOrderProgressBar.setProgress(0);
                mOrderProgressBar.setSecondaryProgress(1);
            } else {
                mOrderProgressBar.setMax(quantity.getReverseStatusList().size());
                // A latest status missing from the list gives indexOf -1, so progress is 0.
                mOrderProgressBar.setProgress(quantity.getReverseStatusList().indexOf(quantity.getReverseLatestStatus()) + 1);
                // On the last entry there is no next step, so secondary progress stays at 0 from
                // the reset above.
                if (quantity.getReverseStatusList().indexOf(quantity.getReverseLatestStatus()) + 1 < quantity.getReverseStatusList().size()) {
                    mOrderProgressBar.setSecondaryProgress(quantity.getReverseStatusList().indexOf(quantity.getReverseLatestStatus()) + 2);
                }
            }


        } else if (quantity.isTrackable()) {
            mOrderProgressBar.setProgress(0);
            mOrderProgressBar.setSecondaryProgress(0);
            // The five-step fallback applies when the list is null, or when it is empty while the
            // latest status is "created".
            if (quantity.getAllStatus() == null || (quantity.getAllStatus().size() == 0 && quantity.getLatestStatus().equalsIgnoreCase("created"))) {
                mOrderProgressBar.setMax(5);
                mOrderProgressBar.setProgress(0);
                mOrderProgressBar.setSecondaryProgress(1);

            } else {
                mOrderProgressBar.setMax(quantity.getAllStatus().size());
                mOrderProgressBar.setProgress(quantity.getAllStatus().indexOf(quantity.getLatestStatus()) + 1);
                // Unlike the reverse branch, secondary progress is set one past the latest
                // position even on the last entry.
                mOrderProgressBar.setSecondaryProgress(quantity.getAllStatus().indexOf(quantity.getLatestStatus()) + 2);

            }
        }
    }

    /**
     * Status defaults to the short status. For reversed items, the reverse short status becomes
     * the label and the reverse latest status drives the color. Gift cards that are not cancelled
     * show "Recipient - email" when both email and card number exist, else the forward short
     * status with its date. Every other item shows its label with the formatted status date in
     * brackets.
     */
    public static void setStatusText(TextView trackingTxt, Item item) {
        if (item == null || item.getQuantity() == null) {
            return;
        }

        String status = item.getQuantity().getShortStatus();
        String value = "";

        if (item.getQuantity().isReversed()) {
            status = item.getQuantity().getReverseShortStatus();
            value = item.getQuantity().getReverseLatestStatus();
        }

        // status must not be null here, since equalsIgnoreCase is called on it.
        if (item.isGiftCard() && !status.equalsIgnoreCase("cancelled")) {
            if (item.getQuantity().getGiftcardInfo() != null && !TextUtils.isEmpty(item.getQuantity().getGiftcardInfo().getRecipientEmail())
                    && !TextUtils.isEmpty(item.getQuantity().getGiftcardInfo().getGiftCardNo())) {

                // The literal "Recipient" lowercases to a listed status, so this text always turns
                // violet.
                setStatusColor(trackingTxt, "Recipient");
                setHighlightedSuffix(trackingTxt, "Recipient", item.getQuantity().getGiftcardInfo().getRecipientEmail(), true);
            } else {

                setStatusColor(trackingTxt, status);
                setHighlightedSuffix(trackingTxt, item.getQuantity().getShortStatus(), item.getQuantity().getStatusDate(), false);
            }
        } else {
            if (item.getQuantity().isReversed()) {
                setStatusColor(trackingTxt, value);

            } else {
                setStatusColor(trackingTxt, status);
            }
            setHighlightedSuffix(trackingTxt, status, item.getQuantity().getStatusDate(), false);
        }
    }

    /**
     * Shows the layout for isMini and hides it otherwise.
     */
    public static void setVisibilityFlag(LinearLayout trackingInfoLayout, boolean isMini, String gftMessage, boolean isMessageSent) {

        if (isMini) {
            trackingInfoLayout.setVisibility(View.VISIBLE);
        } else {
            trackingInfoLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void bind(Item item) {
        // bind needs a non-null item, since it reads item.getQuantity() directly. The binding
        // variable names differ from the values they carry: giftMessage goes to deliveryDate,
        // isGiftOrder to showReturn, isVideoCollection to showTracking, giftVideoUrl to orderId
        // and isEmotionFlowCompleted to cancellable. Layout expressions must use those binding
        // names.
        binding.setItem(item);
        binding.setQuantity(item.getQuantity());
        binding.setStatusCode(getAdapterPosition());
        binding.setDeliveryDate(this.giftMessage);
        binding.setShowReturn(isGiftOrder);
        binding.setShowTracking(isVideoCollection);
        binding.setOrderId(giftVideoUrl);
        binding.setCancellable(isEmotionFlowCompleted);

        // Logs the three video values on every bind through CommonUtils.printLog.
        CommonUtils.printLog("Alex_Order", "----------------------------------------------------");
        CommonUtils.printLog("Alex_Order", "isVideoCollection : " + isVideoCollection);
        CommonUtils.printLog("Alex_Order", "giftVideoUrl : " + giftVideoUrl);
        CommonUtils.printLog("Alex_Order", "isEmotionFlowCompleted : " + isEmotionFlowCompleted);
        CommonUtils.printLog("Alex_Order", "----------------------------------------------------");

    }

    /**
     * Callbacks for video message changes and message sending; this class only passes the listener
     * to the binding.
     */
    public interface OrderDetailListener {
        void onVideoUpdate(String videoUrl, boolean isVideoReStored, String itemSku, boolean isVideoDeleted);

        void onMessageSent(String message, int position, boolean isSuccess);
    }
}
