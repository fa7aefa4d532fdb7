/*
 * Builds the coupon screen list, where row 0 is always the coupon code input and the rows after it
 * depend on how the adapter was built. The string constructor gives layout type 1001: an input
 * row, plus a banner row when couponCode is not blank. The CartCouponModel constructor gives type
 * 1002: an input row plus one offers row per coupon group. The input holder publishes its field,
 * message view and applied layout into adapter fields. Each offers row hands those views to a
 * nested CouponAdapter. A text watcher on the input clears the nested "applicable" selection and
 * recolors the header when the user types. Every bind removes the previous listeners before
 * setting the field text, then attaches new ones.
 */
package com.symelix.android.adapter;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.models.Coupons.Applied;
import com.symelix.android.models.Coupons.CartCouponModel;
import com.symelix.android.models.Coupons.Coupon;
import com.symelix.android.mvvm.loginFeature.model.apimodel.NavigationSource;
import com.symelix.android.mvvm.loginFeature.view.fragments.LoginLandingFragment;

import java.util.ArrayList;

public class CouponAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Non-null only through the second constructor. It selects layout type 1002 and supplies the
     * applied coupon.
     */
    CartCouponModel cartCouponModel;
    ArrayList<Coupon> coupons;
    /**
     * couponCode is passed to bindBanner, where it is loaded as the banner image.
     */
    String couponCode, appliedCode, appliedMessage;
    /**
     * Nested adapter of the "applicable" group, kept so the text watcher can clear its selection.
     */
    com.symelix.android.adapter.CouponAdapter couponListAdapter;
    /**
     * Read from a preference. When true, bindApplied leaves the server's applied code out of the
     * input and bindCoupon passes it to the nested adapter instead.
     */
    boolean enteredManually;
    TextView headerView;
    FragmentActivity activity;
    /**
     * Last offers holder bound. The text watcher only clears the nested selection when this and
     * its list are set.
     */
    OffersViewHolder offersViewHolder;
    /**
     * These three are set by the AppliedCouponViewHolder constructor. bindCoupon passes whatever
     * they hold at that moment, so they are null if no input row has been created yet.
     */
    public LinearLayout appliedCouponLayout;
    public TextView appliedMessageView;
    public AppCompatEditText couponCodeEditText;
    /**
     * Field that currently carries inputLayoutListener and inputTextWatcher, so they can be
     * removed from that same field.
     */
    private AppCompatEditText listenedEditText;
    private ViewTreeObserver.OnGlobalLayoutListener inputLayoutListener;
    private TextWatcher inputTextWatcher;

    /**
     * True when coupons is null or no group has a non-empty list. Groups with a null list count as
     * empty.
     */
    private boolean isCouponListEmpty() {
        if (coupons != null) {
            for (Coupon coupon : coupons) {
                if (coupon.list != null && coupon.list.size() > 0) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * coupons stays null here, so isCouponListEmpty is true and findApplicableIndex returns -1.
     */
    public CouponAdapter2(FragmentActivity context, TextView headerView, String couponCode, String appliedCode, String appliedMessage) {
        this.activity = context;
        this.headerView = headerView;
        this.couponCode = couponCode;
        this.appliedCode = appliedCode;
        this.appliedMessage = appliedMessage;
    }

    /**
     * cartCouponModel must be non-null, and its coupons must be an ArrayList or null, or the cast
     * throws.
     */
    public CouponAdapter2(FragmentActivity context, TextView headerView, CartCouponModel cartCouponModel) {
        this.activity = context;
        this.headerView = headerView;
        this.cartCouponModel = cartCouponModel;
        coupons = (ArrayList<Coupon>) cartCouponModel.coupons;
        enteredManually = AppUtils.getPrefBoolean(context, "key_coupon_code_entered_manually");
    }

    @Override
    public int getItemCount() {
        // One input row plus one row per group: three groups give 4 rows. coupons must be non-null
        // in this mode.
        if (cartCouponModel != null) {
            return coupons.size() + 1;
        } else if (AppUtils.isNotBlank(couponCode)) {
            // Input row plus banner row.
            return 1 + 1;
        }
        return 1;
    }

    /**
     * After this, getItemCount returns 1, because both cartCouponModel and couponCode are null.
     */
    public void clear() {
        cartCouponModel = null;
        coupons = null;
        couponCode = null;
        appliedCode = null;
        appliedMessage = null;
        activity = null;
        headerView = null;
        couponCodeEditText = null;
        appliedMessageView = null;
        appliedCouponLayout = null;
        offersViewHolder = null;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position has its own view type, so onCreateViewHolder can tell row 0 from the rest,
        // and holders are never reused across positions.
        return position;
    }

    /**
     * getLayoutType returns only these two codes, so the final branch of onCreateViewHolder is
     * never reached.
     */
    public int getLayoutType() {
        if (cartCouponModel != null) {
            return 1002;
        } else {
            return 1001;
        }
    }

    /**
     * Returns an index into coupons, which is one less than the adapter position, or -1 when there
     * is none. Each widgetType must be non-null.
     */
    public int findApplicableIndex() {
        if (coupons != null) {
            for (int i = 0; i < coupons.size(); i++) {
                if (coupons.get(i).widgetType.equals("applicable")) {
                    return i;
                }
            }
        }
        return -1;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof OffersViewHolder) {
            OffersViewHolder offersViewHolder = (OffersViewHolder) holder;
            // Remembered so the text watcher can check that an offers list exists before clearing
            // a selection.
            this.offersViewHolder = offersViewHolder;
            // Adapter position 1 maps to coupons[0], and so on.
            Coupon coupon = coupons.get(position - 1); // the first row holds the coupon code input
            // list must be non-null here. An empty group keeps its row but hides the title.
            if (coupon.list.size() > 0) {
                offersViewHolder.titleLayout.setVisibility(View.VISIBLE);
                offersViewHolder.bindCoupon(coupon);
            } else {
                offersViewHolder.titleLayout.setVisibility(View.GONE);
            }
            
        } else if (holder instanceof AppliedCouponViewHolder) {
            // Logged-out users get the strings passed to the first constructor. Otherwise the row
            // shows cartCouponModel.applied.
            if (AppUtils.isLoginStatusZero()) {
                ((AppliedCouponViewHolder) holder).bindCouponCode();
            } else {
                ((AppliedCouponViewHolder) holder).bindApplied(cartCouponModel.applied);
            }

        } else if (holder instanceof BannerViewHolder) {
            ((BannerViewHolder) holder).bindBanner(couponCode);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Type 1002: row 0 is the code input and every other row is an offers group.
        if (getLayoutType() == 1002) {
            if (viewType == 0) {
                return new AppliedCouponViewHolder(inflater.inflate(R.layout.item_cc_enter_coupon_code, parent, false));
            } else {
                return new CouponAdapter2.OffersViewHolder(inflater.inflate(R.layout.item_cc_offers, parent, false));
            }
        } else if (getLayoutType() == 1001) {
            // Type 1001: row 0 is the code input and row 1 is the banner.
            if (viewType == 0) {
                return new AppliedCouponViewHolder(inflater.inflate(R.layout.item_cc_enter_coupon_code, parent, false));
            } else {
                return new CouponAdapter2.BannerViewHolder(inflater.inflate(R.layout.item_cc_before_offers, parent, false));
            }
        } else {
            return null;
        }
    }

    /**
     * Each call attaches a new layout listener and text watcher. Those added by the previous bind
     * are removed by the bind methods before the field text is set.
     */
    private void bindCouponCodeInput(final AppCompatEditText editText, final LinearLayout appliedCouponLayout,
                                     final TextView appliedMessageView) {
        // On every layout pass, the cursor is shown only while the soft keyboard appears to be
        // open.
        inputLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                editText.setCursorVisible(isKeyboardVisible(editText.getRootView()));
            }
        };
        editText.getViewTreeObserver().addOnGlobalLayoutListener(inputLayoutListener);

        inputTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text hides the applied-coupon line and message and sets the header
                // to green_500. Clearing the field sets it to green_300. The nested selection is
                // reset only when a code is selected there and an offers list is bound.
                // getSelectedCode must not return null.
                if (s.length() > 0) {
                    if (couponListAdapter != null && !couponListAdapter.getSelectedCode().equals("")) {
                        if (offersViewHolder != null && offersViewHolder.offersList != null) {
                            couponListAdapter.resetItemStyle(activity, true);
                            couponListAdapter.selectedCoupon = null;
                            couponListAdapter.selectedCard = null;
                        }
                    }
                    appliedCouponLayout.setVisibility(View.GONE);
                    appliedMessageView.setVisibility(View.GONE);
                    headerView.setBackgroundColor(ContextCompat.getColor(activity, R.color.green_500));
                } else {
                    headerView.setBackgroundColor(ContextCompat.getColor(activity, R.color.green_300));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        editText.addTextChangedListener(inputTextWatcher);
        // Recorded so removeCouponCodeInputListeners detaches from this exact field.
        listenedEditText = editText;
    }

    /**
     * Does nothing when no field has listeners. Otherwise it detaches the most recent pair and
     * forgets the field.
     */
    private void removeCouponCodeInputListeners() {
        if (listenedEditText != null) {
            listenedEditText.getViewTreeObserver().removeOnGlobalLayoutListener(inputLayoutListener);
            listenedEditText.removeTextChangedListener(inputTextWatcher);
            listenedEditText = null;
        }
    }

    // the keyboard counts as shown when it hides more than 100dp of the window
    private boolean isKeyboardVisible(View rootView) {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics metrics = rootView.getResources().getDisplayMetrics();
        // Example: root bottom 2000 px, visible frame bottom 1200 px gives 800 px. At density 2.75
        // the threshold is 275 px, so the keyboard counts as shown.
        int keypadHeight = rootView.getBottom() - r.bottom;
        return keypadHeight > metrics.density * 100;
    }

    public class OffersViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final TextView descriptionView;
        RecyclerView offersList;
        public LinearLayout titleLayout;

        public OffersViewHolder(View itemView) {
            super(itemView);
            offersList = itemView.findViewById(R.id.rv_offers);
            titleView = itemView.findViewById(R.id.tv_line_title);
            descriptionView = itemView.findViewById(R.id.tv_title_desc);
            titleLayout = itemView.findViewById(R.id.ll_title_root);

            AppUtils.setDefaultTypeface(descriptionView);

        }

        /**
         * The "applicable" group gets regular grey titles and others get medium red titles. Only
         * the applicable group's adapter is kept in couponListAdapter.
         */
        public void bindCoupon(Coupon coupon) {
            titleView.setText(coupon.title);
            descriptionView.setText(coupon.subTitle);
            if (coupon.widgetType.equals("applicable")) {
                AppUtils.setDefaultTypeface(titleView);
                titleView.setTextColor(ContextCompat.getColor(activity, R.color.grey_800));
            } else {
                AppUtils.setMediumTypeface(titleView);
                titleView.setTextColor(ContextCompat.getColor(activity, R.color.red_100));
            }

            if (coupon.widgetType.equals("applicable")) {
                couponListAdapter = new com.symelix.android.adapter.CouponAdapter(headerView,
                        couponCodeEditText, appliedMessageView, appliedCouponLayout, coupon.widgetType, coupon.list);
                if (enteredManually) {
                    // With a manually entered code, the nested list receives the applied coupon,
                    // since bindApplied keeps it out of the input.
                    couponListAdapter.setAppliedCoupon(cartCouponModel.applied);
                }
                offersList.setAdapter(couponListAdapter);
            } else {
                offersList.setAdapter(new com.symelix.android.adapter.CouponAdapter(headerView, couponCodeEditText,
                        appliedMessageView, appliedCouponLayout, coupon.widgetType, coupon.list));
            }
        }

        /**
         * Returns "" when no adapter is set. The cast relies on bindCoupon having set a
         * CouponAdapter.
         */
        public String getAppliedCode() {
            String androidCouponCode = "";
            if (offersList.getAdapter() != null) {
                androidCouponCode = ((com.symelix.android.adapter.CouponAdapter) offersList.getAdapter()).getSelectedCode();
            }
            return androidCouponCode;
        }
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView bannerImage;

        public BannerViewHolder(View itemView) {
            super(itemView);
            bannerImage = itemView.findViewById(R.id.iv_coupon_banner);

            AppUtils.setDefaultTypeface((TextView) itemView.findViewById(R.id.tv_line_title));

            AppUtils.setDefaultTypeface((TextView) itemView.findViewById(R.id.tv_title_desc));
        }

        public void bindBanner(String url) {
            // The click opens the login screen in R.id.container, with the coupon screen given as
            // the navigation source.
            AppUtils.loadImage(bannerImage, url, false);
            bannerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Fragment fragment = new LoginLandingFragment();
                    Bundle args = new Bundle();
                    args.putSerializable("source", NavigationSource.Coupon.INSTANCE);
                    fragment.setArguments(args);
                    AppUtils.replaceFragmentWithTransition(activity, R.id.container, fragment, 0, 0, 0, 0, null);
                }
            });
        }
    }


    public class AppliedCouponViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatEditText couponCodeField;
        private final LinearLayout appliedLayout;
        private final TextView appliedTextView;
        private final TextView messageTextView;
        private final TextView lineOrView;

        public AppliedCouponViewHolder(View itemView) {
            super(itemView);
            couponCodeField = itemView.findViewById(R.id.et_code);
            appliedLayout = itemView.findViewById(R.id.ll_applied_coupon);
            appliedTextView = itemView.findViewById(R.id.tv_applied);
            messageTextView = itemView.findViewById(R.id.tv_msg);
            lineOrView = itemView.findViewById(R.id.tv_line_or);

            // Publishes this row's views to the adapter. If more than one input holder is created,
            // the last one created wins.
            couponCodeEditText = couponCodeField;
            appliedMessageView = messageTextView;
            appliedCouponLayout = appliedLayout;

            AppUtils.setDefaultTypeface(appliedTextView);
            AppUtils.setDefaultTypeface(messageTextView);
            AppUtils.setDefaultTypeface(lineOrView);
            AppUtils.setEditTextTypeface(couponCodeField);
            // Decided once when the holder is created, so data that changes later does not update
            // the "or" divider until the holder is recreated.
            lineOrView.setVisibility(isCouponListEmpty() ? View.GONE : View.VISIBLE);
        }

        /**
         * Listeners are removed first, because setText on a non-empty code would otherwise fire
         * the text watcher. The watcher would then hide the applied layout just shown and clear
         * the nested selection.
         */
        public void bindCouponCode() {
            removeCouponCodeInputListeners();
            if (AppUtils.isNotBlank(appliedCode)) {
                appliedLayout.setVisibility(View.VISIBLE);
                SpannableString editableBtnSpanStr = new SpannableString(appliedCode);
                // The color span covers the whole code, from 0 to its length.
                editableBtnSpanStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.app_rate_color)),
                        0, editableBtnSpanStr.length(), 0);
                couponCodeField.setText(new SpannableStringBuilder()
                        .append(editableBtnSpanStr), TextView.BufferType.SPANNABLE);
            } else {
                appliedLayout.setVisibility(View.GONE);
                couponCodeField.setText("");
            }

            if (AppUtils.isNotBlank(appliedMessage)) {
                SpannableStringBuilder spannableHtml = AppUtils.buildSpannedText(activity, appliedMessage);
                // If the builder returns null, the message view keeps its previous visibility and
                // text.
                if (spannableHtml != null) {
                    messageTextView.setVisibility(View.VISIBLE);
                    messageTextView.setText(spannableHtml, TextView.BufferType.SPANNABLE);
                }
            } else {
                messageTextView.setVisibility(View.GONE);
                messageTextView.setText("");
            }

            bindCouponCodeInput(couponCodeField, appliedLayout, messageTextView);
        }

        public void bindApplied(Applied applied) {
            removeCouponCodeInputListeners();
            // A code entered manually is not shown as applied here. Both this and the message fall
            // to the hidden branch.
            if (AppUtils.isNotBlank(applied.code) && !enteredManually) {
                appliedLayout.setVisibility(View.VISIBLE);
                SpannableString editableBtnSpanStr = new SpannableString(applied.code);
                editableBtnSpanStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.app_rate_color)),
                        0, editableBtnSpanStr.length(), 0);
                couponCodeField.setText(new SpannableStringBuilder()
                        .append(editableBtnSpanStr), TextView.BufferType.SPANNABLE);
            } else {
                appliedLayout.setVisibility(View.GONE);
                couponCodeField.setText("");
            }

            if (AppUtils.isNotBlank(applied.message) && !enteredManually) {
                SpannableStringBuilder spannableHtml = AppUtils.buildSpannedText(activity, applied.message);
                if (spannableHtml != null) {
                    messageTextView.setVisibility(View.VISIBLE);
                    messageTextView.setText(spannableHtml, TextView.BufferType.SPANNABLE);
                }
            } else {
                messageTextView.setVisibility(View.GONE);
                messageTextView.setText("");
            }
            // Reattached last, after the text has been set.
            bindCouponCodeInput(couponCodeField, appliedLayout, messageTextView);
        }
    }

}
