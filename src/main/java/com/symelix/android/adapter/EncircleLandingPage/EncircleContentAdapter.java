/*
 * Renders one tab's content list in one of two modes, fixed at construction by the type string:
 * plain text rows, or FAQ rows whose titles expand to show answer items. isFaq selects the row
 * layout in onCreateViewHolder, the views each holder looks up, and the bind method that runs. In
 * FAQ mode the adapter keeps a single expandedIndex. Tapping a title sets or clears it and redraws
 * every row, and bindFaq then builds answer views, including any table via addTable, only for the
 * expanded position. So at most one FAQ row is open at a time.
 */
package com.symelix.android.adapter.EncircleLandingPage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.JustifiedTextView;
import com.symelix.android.models.LandingPageModel.ContentItemModel;
import com.symelix.android.models.LandingPageModel.EncircleLandingPage.ContentModel;
import com.symelix.android.models.LandingPageModel.EncircleLandingPage.TableItemModel;

import java.util.ArrayList;
import java.util.List;

public class EncircleContentAdapter extends

        RecyclerView.Adapter<EncircleContentAdapter.ContentViewHolder> {

    /**
     * Set once from the type. Holders rely on it to know which of their fields were looked up, so
     * it must not change after views exist.
     */
    boolean isFaq;
    // -123 marks that no FAQ item is expanded
    private int expandedIndex = -123;
    private final Activity activity;
    private final ArrayList<ContentModel> items;
    /**
     * Compared exactly against "FAQ", so any other value, including a lower-case one, gives normal
     * rows. A null type throws in the constructor because equals is called on it.
     */
    private final String type;

    public EncircleContentAdapter(Activity activity, ArrayList<ContentModel> items, String type) {
        this.activity = activity;
        this.items = items;
        this.type = type;
        isFaq = type.equals("FAQ");
    }

    @Override
    public void onBindViewHolder(@NonNull ContentViewHolder holder, int position) {
        if (isFaq) {
            holder.bindFaq(items.get(position), position);
        } else {
            holder.bindNormal(items.get(position));
        }
    }

    @NonNull
    @Override
    public ContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The same isFaq flag decides the layout here and the view lookups in the holder, so the
        // two always match.
        return new ContentViewHolder(LayoutInflater.from(parent.getContext()).inflate(isFaq ? R.layout.layout_encircle_common_actions_item_faq : R.layout.layout_encircle_common_actions_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Only one group of fields is assigned, depending on isFaq, and the other group stays null.
     * bindNormal and bindFaq therefore work only in their own mode.
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private TextView normalText;
        private TextView textContent;
        private LinearLayout contentLayout;
        private ImageView bulletIcon;

        private TextView faqTitle;
        private LinearLayout faqContent;
        private ImageView faqIcon;
        private RelativeLayout faqTitleRoot;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            if (isFaq) {
                faqTitle = itemView.findViewById(R.id.tv_title);
                faqContent = itemView.findViewById(R.id.ll_content_root);
                faqIcon = itemView.findViewById(R.id.iv_expand_collapse_root);
                faqTitleRoot = itemView.findViewById(R.id.rl_faq_title_root);
            } else {
                title = itemView.findViewById(R.id.tv_title);
                normalText = itemView.findViewById(R.id.tv_normal);
                contentLayout = itemView.findViewById(R.id.ll_content);
                bulletIcon = itemView.findViewById(R.id.iv_bullet);
                // The view is found as a JustifiedTextView but kept as a TextView, since only the
                // TextView API is used on it.
                textContent = (JustifiedTextView) itemView.findViewById(R.id.tv_text_content);
            }

            if (isFaq) {
                AppUtils.setMediumTypeface(faqTitle);
            } else {
                //title
                AppUtils.setMediumTypeface(title);

                //normal
                AppUtils.setDefaultTypeface(normalText);

                //text_content
                AppUtils.setDefaultTypeface(textContent);
            }

        }

        /**
         * Expects getText() to be non-null for normal rows. Each text part is hidden when absent
         * and its text is cleared, so recycled rows do not keep old text.
         */
        public void bindNormal(ContentModel content) {
            boolean hasTitle = content.getText().getTextTitle() != null;
            boolean hasNormal = content.getText().getTextNormal() != null;
            boolean hasText = content.getText().getTextContent() != null;
            boolean isBullet = content.getText().isBulletSubContent();

            //visibility
            title.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
            normalText.setVisibility(hasNormal ? View.VISIBLE : View.GONE);
            // The bullet icon follows the isBulletSubContent flag of the text model.
            bulletIcon.setVisibility(isBullet ? View.VISIBLE : View.GONE);
            textContent.setVisibility(hasText ? View.VISIBLE : View.GONE);

            //data
            title.setText(hasTitle ? content.getText().getTextTitle() : "");
            normalText.setText(hasNormal ? content.getText().getTextNormal() : "");
            textContent.setText(hasText ? content.getText().getTextContent() : "");
        }

        @SuppressLint("NotifyDataSetChanged")
        public void bindFaq(ContentModel content, int position) {
            // The expanded row rebuilds its answer views on each bind, so a recycled holder never
            // shows another row's answers and no duplicates are added. Collapsing removes them so
            // a recycled holder starts empty.
            if (expandedIndex == position) {
                faqContent.removeAllViews();
                addContentItems(content);
                faqIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_faq_minus));
                faqContent.setVisibility(View.VISIBLE);
            } else {
                // A row with child views was open when it was last bound, so only then are the
                // icon reset and the answers removed. A holder that was never opened keeps its
                // layout's default icon.
                if (faqContent.getChildCount() > 0) {
                    faqIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_faq_plus));
                    faqContent.removeAllViews();
                    faqContent.setVisibility(View.GONE);
                }
            }

            boolean hasTitle = content.getTitle() != null;

            faqTitle.setVisibility(hasTitle ? View.VISIBLE : View.GONE);

            faqTitle.setText(hasTitle ? content.getTitle() : "");

            faqTitleRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Example: with row 2 open, tapping row 5 sets expandedIndex to 5, and the
                    // refresh collapses 2 and expands 5. Tapping 5 again sets -123, so no row is
                    // open.
                    if (expandedIndex != position) {
                        expandedIndex = position;
                    } else {
                        expandedIndex = -123;
                    }
                    // A full refresh is used because two rows change at once: the previously open
                    // row must collapse as this one expands. Refreshing only this position would
                    // leave the old row open.
                    notifyDataSetChanged();
                }
            });
        }

        /**
         * Each ContentItemModel becomes one inflated row appended to faqContent. This method only
         * adds views, so bindFaq clears faqContent before calling it.
         */
        private void addContentItems(ContentModel content) {
            for (ContentItemModel item : content.getItems()) {

                // faqContent is passed as the parent only to get the right layout params; the view
                // is attached later by addView, once it is filled in.
                View itemView = activity.getLayoutInflater().inflate(R.layout.layout_encircle_common_actions_item, faqContent, false);

                TextView mTitle = itemView.findViewById(R.id.tv_title);
                TextView mNormalText = itemView.findViewById(R.id.tv_normal);
                LinearLayout mContentRoot = itemView.findViewById(R.id.ll_content);
                LinearLayout mTableRoot = itemView.findViewById(R.id.ll_table_root);
                ImageView mBulletImage = itemView.findViewById(R.id.iv_bullet);
                JustifiedTextView mTextContent = itemView.findViewById(R.id.tv_text_content);

                //title
                AppUtils.setDefaultTypeface(mTitle);

                //normal
                AppUtils.setDefaultTypeface(mNormalText);

                //text_content
                AppUtils.setDefaultTypeface(mTextContent);

                // A missing text model hides every text part, but a table can still be shown on
                // its own.
                boolean hasTextModel = item.getText() != null;
                boolean hasTitle = hasTextModel && item.getText().getTextTitle() != null;
                boolean hasNormalText = hasTextModel && item.getText().getTextNormal() != null;
                boolean hasTextContent = hasTextModel && item.getText().getTextContent() != null;
                boolean hasTextAlignment = hasTextModel && item.getText().getTextGravity() != null;
                boolean isBullet = hasTextModel && item.getText().isBulletSubContent();
                boolean isBulletSub = hasTextModel && item.getText().isBulletSubContent();
                boolean hasTable = item.getTable() != null;

                mTitle.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
                mNormalText.setVisibility(hasNormalText ? View.VISIBLE : View.GONE);
                mBulletImage.setVisibility(isBullet ? View.VISIBLE : isBulletSub ? View.INVISIBLE : View.GONE);
                mTextContent.setVisibility(hasTextContent ? View.VISIBLE : View.GONE);
                mTableRoot.setVisibility(hasTable ? View.VISIBLE : View.GONE);

                mTitle.setText(hasTitle ? item.getText().getTextTitle() : "");
                mNormalText.setText(hasNormalText ? item.getText().getTextNormal() : "");
                mTextContent.setText(hasTextContent ? item.getText().getTextContent() : "");

                // Only the value "end" changes alignment; any other gravity value keeps the
                // layout's default.
                if (hasTextAlignment) {
                    if (item.getText().getTextGravity().equals("end")) {
                        mContentRoot.setGravity(Gravity.END);
                    }
                }

                if (hasTable) {
                    addTable(mTableRoot, item.getTable());
                }

                faqContent.addView(itemView);

            }
        }

        /**
         * Returns without drawing if the activity is no longer alive or the table is null.
         * Otherwise it rebuilds the root from scratch, with one horizontal LinearLayout per
         * non-null row and one equal-weight TextView per non-null cell.
         */
        private void addTable(@NonNull LinearLayout root, List<List<TableItemModel>> table) {
            if (!AppUtils.isActivityAlive(activity) || table == null) {
                return;
            }

            root.removeAllViews();

            // the first row is drawn as the table header
            boolean first = true;

            for (List<TableItemModel> row : table) {

                // Null rows are skipped before the header flag is cleared, so the first non-null
                // row becomes the header.
                if (row == null) continue;

                LinearLayout rowRoot = new LinearLayout(activity);

                rowRoot.setOrientation(LinearLayout.HORIZONTAL);

                for (TableItemModel column : row) {
                    if (column == null) continue;
                    TextView cell = new TextView(activity);
                    // Zero width with weight 1 splits the row evenly. A row of three cells gives
                    // each a third of the width, whatever the length of its text.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                    // A half-dp margin on every side leaves a 1dp gap between neighbouring cells.
                    int mPx = AppUtils.dpToPx(activity, .5f);
                    layoutParams.setMargins(mPx, mPx, mPx, mPx);

                    // Body cells get 14dp of top and bottom padding, and header cells get 7dp.
                    int vPx = AppUtils.dpToPx(activity, 14);

                    if (first)
                        vPx = AppUtils.dpToPx(activity, 7);

                    cell.setPadding(0, vPx, 0, vPx);
                    layoutParams.gravity = Gravity.TOP;
                    layoutParams.weight = 1;
                    cell.setLayoutParams(layoutParams);

                    cell.setText(column.getText());
                    cell.setGravity(Gravity.CENTER);
                    cell.setTextColor(ContextCompat.getColor(activity, R.color.text_color));
                    // getDimension already returns pixels, so the size is set in pixel units to
                    // avoid scaling it a second time.
                    cell.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.medium_text_size));

                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse, so each cell needs a valid colour string such as a hex value.
                    cell.setBackgroundColor(Color.parseColor(column.getBgColor()));

                    // Header cells use the light typeface and body cells use the default one.
                    if (first) {
                        AppUtils.setLightTypeface(cell);
                    } else {
                        AppUtils.setDefaultTypeface(cell);
                    }

                    rowRoot.addView(cell);
                }

                root.addView(rowRoot);

                first = false;
            }

        }
    }

}
