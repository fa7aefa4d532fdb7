/*
 * Shows a list of coupon cards in a RecyclerView and lets the user pick one of the applicable
 * coupons. The couponType given at construction sets the row layout for the whole list: applicable
 * rows are clickable cards, and any other type gives read-only rows. One selection is shared by
 * all rows through the selected* fields. A click runs applySelectedStyle, which first calls
 * resetItemStyle to undo the old card's look and then records and highlights the new card.
 * setAppliedCoupon can preselect a coupon before binding, and getSelectedCode reads the current
 * choice back.
 */
package com.symelix.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.models.Coupons.Applied;
import com.symelix.android.models.Coupons.List;

class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Coupon model objects; List here is the coupon model type, not java.util.List. getItemCount
     * returns this list's size, and selection compares against its elements by identity.
     */
    java.util.List<List> coupons;

    public TextView appliedText;
    TextView summaryText;
    /**
     * Compared with "applicable" in onCreateViewHolder; any other value, null included, yields
     * not-applicable rows.
     */
    String couponType;
    /**
     * The chosen coupon, or null for no selection. It is checked with == against each bound
     * coupon, so it must be an element of coupons, as it is when it comes from findCoupon or from
     * a click on a bound row.
     */
    List selectedCoupon;
    /**
     * These five views belong to the row last styled as selected, so resetItemStyle can restore
     * them. They are re-pointed in applySelectedStyle and in bindApplicable whenever the selected
     * coupon is bound.
     */
    CardView selectedCard;
    LinearLayout selectedLayout;
    RelativeLayout selectedValueLayout;
    TextView selectedSaveText;
    ImageView selectedIcon;
    int selectedPosition = -1;
    public LinearLayout appliedLayout;
    AppCompatEditText editText;

    public CouponAdapter(TextView summaryText, AppCompatEditText editText, TextView appliedText, LinearLayout appliedLayout, String couponType, java.util.List<List> coupons) {
        this.summaryText = summaryText;
        this.editText = editText;
        this.couponType = couponType;
        this.coupons = coupons;
        this.appliedText = appliedText;
        this.appliedLayout = appliedLayout;
    }

    /**
     * Returns the first coupon whose code equals applied.code, or null when applied is null, its
     * code is blank, or nothing matches. For example, applied code "B2" against coupons with codes
     * "A1", "B2", "B2" returns the second element.
     */
    private List findCoupon(Applied applied) {
        List coupon = null;
        if (applied != null && AppUtils.isNotBlank(applied.code)) {
            for (List cpn : coupons) {
                if (cpn.code.equals(applied.code)) {
                    coupon = cpn;
                    break;
                }
            }
        }
        return coupon;
    }

    /**
     * Restores the unselected look on the views recorded for the current selection: 4dp elevation,
     * white offer area, grey value area, and grey save text showing beforeApply. Each view is
     * null-checked because nothing may be selected yet. When resetText is false, it also empties
     * the typed code and hides the applied text and layout. The selected* fields and summaryText's
     * background are left unchanged, so the caller re-points the fields afterwards.
     */
    public void resetItemStyle(Context context, boolean resetText) {
        if (selectedCard != null) {
            selectedCard.setCardElevation(AppUtils.dpToPx(context, 4f));
        }
        if (selectedLayout != null) {
            selectedLayout.setBackgroundColor(Color.WHITE);
            selectedLayout.setPadding(0, 0, 0, 0);
        }
        if (selectedValueLayout != null) {
            selectedValueLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_120));
        }
        if (selectedSaveText != null) {
            selectedSaveText.setTextColor(ContextCompat.getColor(context, R.color.grey_800ff));
            // The save text is reset only when the model has a beforeApply value; otherwise the
            // onApply text stays.
            if (selectedCoupon != null && selectedCoupon.save != null && selectedCoupon.save.beforeApply != null) {
                setTextValue(selectedSaveText, selectedCoupon.save.beforeApply);
            }
        }
        if (selectedIcon != null) {
            selectedIcon.setVisibility(View.GONE);
        }
        if (!resetText) {
            if (editText != null)
                editText.setText("");
            if (appliedText != null) {
                appliedText.setText("");
                appliedText.setVisibility(View.GONE);
            }
            if (appliedLayout != null) {
                appliedLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ApplicableViewHolder) {
            if (coupons.size() > 0) {
                ((ApplicableViewHolder) holder).itemView.setVisibility(View.VISIBLE);
                ((ApplicableViewHolder) holder).bindApplicable(coupons.get(position));
            } else
                ((ApplicableViewHolder) holder).itemView.setVisibility(View.GONE);
        } else if (holder instanceof NotApplicableViewHolder) {
            if (coupons.size() > 0) {
                ((NotApplicableViewHolder) holder).itemView.setVisibility(View.VISIBLE);
                ((NotApplicableViewHolder) holder).bind(coupons.get(position));
            } else
                ((NotApplicableViewHolder) holder).itemView.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType is not used, so every row gets the holder chosen by couponType.
        if ("applicable".equals(couponType))
            return new ApplicableViewHolder(parent.getContext(), inflater.inflate(R.layout.item_cc_offer_applicable, parent, false));
        else
            return new NotApplicableViewHolder(inflater.inflate(R.layout.item_cc_offer_not_applicable, parent, false));
    }

    /**
     * Clickable card row that both renders a coupon and drives the shared selection state.
     */
    private class ApplicableViewHolder extends RecyclerView.ViewHolder {

        private final Context context;
        private final CardView cardRoot;
        private final TextView valueText;
        private final TextView valueCaption;
        private final TextView codeText;
        private final TextView validityText;
        private final TextView descriptionText;
        private final AppCompatTextView saveText;
        private final RelativeLayout valueRoot;
        private final LinearLayout offerRoot;
        private final ImageView appliedIcon;

        public ApplicableViewHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
            cardRoot = itemView.findViewById(R.id.cv_root);
            offerRoot = itemView.findViewById(R.id.ll_offer_root);
            valueRoot = itemView.findViewById(R.id.rl_val_root);
            valueText = itemView.findViewById(R.id.tv_val);
            valueCaption = itemView.findViewById(R.id.tv_val_txt);
            codeText = itemView.findViewById(R.id.tv_code);
            validityText = itemView.findViewById(R.id.tv_validity);
            descriptionText = itemView.findViewById(R.id.tv_desc);
            saveText = itemView.findViewById(R.id.tv_save);
            appliedIcon = itemView.findViewById(R.id.iv_applied);
            // auto-size 18..26 sp, step 2
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(valueText, 18, 26, 2, TypedValue.COMPLEX_UNIT_SP);
            AppUtils.setMediumTypeface(saveText);
            AppUtils.setMediumTypeface(valueText);
            AppUtils.setDefaultTypeface(validityText);
            AppUtils.setDefaultTypeface(valueCaption);
            AppUtils.setDefaultTypeface(descriptionText);
            AppUtils.setDefaultTypeface(codeText);
        }

        /**
         * Does nothing when this coupon is already selected. The reset has to run before the
         * fields are re-pointed. Otherwise it would restyle
         * this card instead of the old one. The reset also clears the typed code, so picking a
         * card replaces a manually entered one.
         */
        private void applySelectedStyle(final List coupon) {
            if (selectedCoupon != coupon) {
                if (editText != null) {
                    // Hides the keyboard opened on the code field when a card is picked instead.
                    AppUtils.hideKeyboardFromView(editText, context);
                }
                resetItemStyle(context, false);
                selectedCoupon = coupon;
                selectedCard = cardRoot;
                selectedLayout = offerRoot;
                selectedValueLayout = valueRoot;
                selectedSaveText = saveText;
                selectedIcon = appliedIcon;
                selectedIcon.setVisibility(View.VISIBLE);
                saveText.setTextColor(ContextCompat.getColor(context, R.color.green_500));
                setTextValue(saveText, coupon.save.onApply);
                // Insets the content by 1dp on the left, top and bottom, and not on the right,
                // inside the selection background drawable.
                int dp1 = AppUtils.dpToPx(context, 1f);
                offerRoot.setPadding(dp1, dp1, 0, dp1);
                offerRoot.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_bordor_offer_selection));
                valueRoot.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_bordor_offer_val));
                cardRoot.setCardElevation(AppUtils.dpToPx(context, 9f));
                // summaryText turns green here, and resetItemStyle does not revert it.
                summaryText.setBackgroundColor(ContextCompat.getColor(context, R.color.green_500));
            }
        }

        /**
         * Both branches set elevation, icon, colours, backgrounds, padding and save text, because
         * a recycled row can still carry the previous coupon's selected or unselected look. When
         * this row shows the selected coupon, the shared fields are pointed at its views so that a
         * later reset restyles the right card.
         */
        public void bindApplicable(final List coupon) {
            if (selectedCoupon == coupon) {
                selectedCoupon = coupon;
                selectedCard = cardRoot;
                selectedLayout = offerRoot;
                selectedValueLayout = valueRoot;
                selectedSaveText = saveText;
                selectedIcon = appliedIcon;
                cardRoot.setCardElevation(AppUtils.dpToPx(context, 9f));
                appliedIcon.setVisibility(View.VISIBLE);
                saveText.setTextColor(ContextCompat.getColor(context, R.color.green_500));
                offerRoot.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_bordor_offer_selection));
                valueRoot.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_bordor_offer_val));
                setTextValue(saveText, coupon.save.onApply);
                int dp1 = AppUtils.dpToPx(context, 1f);
                offerRoot.setPadding(dp1, dp1, 0, dp1);
            } else {
                cardRoot.setCardElevation(AppUtils.dpToPx(context, 4f));
                appliedIcon.setVisibility(View.GONE);
                offerRoot.setBackgroundColor(Color.WHITE);
                offerRoot.setPadding(0, 0, 0, 0);
                valueRoot.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_120));
                saveText.setTextColor(ContextCompat.getColor(context, R.color.grey_800ff));
                setTextValue(saveText, coupon.save.beforeApply);
            }
            // discountFormatted, like save above, is read without a null check, so each coupon
            // bound here needs both.
            valueText.setText(coupon.discountFormatted.number);
            valueCaption.setText(coupon.discountFormatted.text);
            codeText.setText(coupon.code);
            validityText.setText(coupon.expiry);
            descriptionText.setText(coupon.description);
            // A fresh listener on each bind captures this row's current coupon and replaces the
            // one from the previous binding.
            cardRoot.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                applySelectedStyle(coupon);
                                            }
                                        }
            );
        }
    }

    /**
     * Single place where save texts are written; callers pass either onApply or beforeApply.
     */
    private void setTextValue(TextView textview, String value) {
        textview.setText(value);
    }

    /**
     * Read-only row that shows the same fields as the applicable card with the beforeApply save
     * text, and has no click handling or selection styling.
     */
    private class NotApplicableViewHolder extends RecyclerView.ViewHolder {

        private final TextView valueText;
        private final TextView valueCaption;
        private final TextView codeText;
        private final TextView validityText;
        private final TextView descriptionText;
        private final TextView saveText;

        public NotApplicableViewHolder(View itemView) {
            super(itemView);
            valueText = itemView.findViewById(R.id.tv_val);
            valueCaption = itemView.findViewById(R.id.tv_val_txt);
            codeText = itemView.findViewById(R.id.tv_code);
            validityText = itemView.findViewById(R.id.tv_validity);
            descriptionText = itemView.findViewById(R.id.tv_desc);
            saveText = itemView.findViewById(R.id.tv_save);
            // auto-size 18..26 sp, step 2
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(valueText, 18, 26, 2, TypedValue.COMPLEX_UNIT_SP);
            AppUtils.setMediumTypeface(saveText);
            AppUtils.setMediumTypeface(valueText);
            AppUtils.setDefaultTypeface(validityText);
            AppUtils.setDefaultTypeface(valueCaption);
            AppUtils.setDefaultTypeface(descriptionText);
            AppUtils.setDefaultTypeface(codeText);
        }

        public void bind(List coupon) {
            valueText.setText(coupon.discountFormatted.number);
            valueCaption.setText(coupon.discountFormatted.text);
            codeText.setText(coupon.code);
            validityText.setText(coupon.expiry);
            descriptionText.setText(coupon.description);
            saveText.setText(coupon.save.beforeApply);
        }
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    /**
     * Returns the selected code, or an empty string when nothing is selected or the code is null,
     * so callers never get null.
     */
    public String getSelectedCode() {
        if (selectedCoupon != null && selectedCoupon.code != null)
            return selectedCoupon.code;
        else
            return "";
    }

    /**
     * Only sets selectedCoupon; the card is highlighted when bindApplicable later binds the
     * matching element, so call this before the list is bound or notify the adapter afterwards. A
     * null, blank or unknown code clears the selection.
     */
    public void setAppliedCoupon(Applied applied) {
        selectedCoupon = findCoupon(applied);
    }
}
