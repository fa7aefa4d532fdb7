/*
 * Lists the user's submitted customization requests in a RecyclerView and opens a detail dialog
 * when one is tapped. Each row shows the first submitted image as a square one third of the screen
 * wide, plus the design type and the budget, with "Not Available" text when either is missing.
 * Tapping a row calls showDesignDialog with the position captured at bind time. That method builds
 * a Dialog showing every submitted image in a horizontal list, along with the product, type,
 * budget and comments. Binding skips a row whose list or entry is null or whose activity is no
 * longer alive, and the dialog checks the entry and activity again before it is built.
 */
package com.symelix.android.adapter.NewHomePageCategoryWidgetAdapter.CustomizationLandingPageAdapter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.models.CustomizationLandingModel.CustomizationHistory;

import java.util.ArrayList;

public class SubmittedDesignsAdapter extends RecyclerView.Adapter<SubmittedDesignsAdapter.SubmittedDesignViewHolder> {

    Activity activity;
    /**
     * The inflater is taken once from the activity and reused for every row.
     */
    LayoutInflater inflater;
    ArrayList<CustomizationHistory> historyList;

    public SubmittedDesignsAdapter(Activity activity, ArrayList<CustomizationHistory> historyList) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.historyList = historyList;
    }

    @NonNull
    @Override
    public SubmittedDesignViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SubmittedDesignViewHolder(inflater.inflate(R.layout.customization_your_submitted_design_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SubmittedDesignViewHolder holder, int i) {

        // The position is read from the holder, not from the parameter. The guard below returns
        // for an out-of-range index, a null entry or a finished activity, so no image load or view
        // update runs in those cases.
        int position = holder.getAbsoluteAdapterPosition();
        if (historyList == null || historyList.size() <= position || historyList.get(position) == null || !AppUtils.isActivityAlive(activity)) {
            return;
        }

        // The thumbnail is square and a third of the screen wide, e.g. 1080 / 3 = 360px.
        int width = AppUtils.getScreenWidth(activity) / 3;
        holder.designImage.getLayoutParams().width = width;
        holder.designImage.getLayoutParams().height = width;

        AppUtils.applyTextFont(holder.fromView);
        AppUtils.applyTextFont(holder.budgetView);

        // Only the first image appears in the row; the dialog shows all of them.
        if (historyList.get(position) != null
                && historyList.get(position).getCustomizationImages() != null
                && historyList.get(position).getCustomizationImages().size() > 0
                && historyList.get(position).getCustomizationImages().get(0) != null) {
            Glide.with(activity)
                    .load(historyList.get(position).getCustomizationImages().get(0)).dontAnimate()
                    .placeholder(R.drawable.ic_gradient_loading)
                    .error(R.drawable.ic_gradient_loading)
                    .into(holder.designImage);
        }

        if (historyList.get(position) != null && historyList.get(position).getCustomizationType() != null && AppUtils.isNotEmpty(historyList.get(position).getCustomizationType())) {
            holder.fromView.setText("Design: " + historyList.get(position).getCustomizationType());
        } else {
            holder.fromView.setText("Design: Not Available ");
        }

        if (historyList.get(position) != null && historyList.get(position).getBudget() != null && AppUtils.isNotEmpty(historyList.get(position).getBudget())) {
            // The budget is shown as a rupee amount, with the raw string appended after the symbol
            // and no number formatting.
            holder.budgetView.setText("Budget: ₹ " + historyList.get(position).getBudget());
        } else {
            holder.budgetView.setText("Budget: Not Available ");
        }

        // The listener captures this bind's position, so a tap opens the dialog for the entry the
        // row was bound to.
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDesignDialog(position);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so a holder is only reused for
        // the same position.
        return position;
    }

    @Override
    public int getItemCount() {

        if (historyList == null) return 0;

        return historyList.size();
    }

    /**
     * A new untitled Dialog is built on each tap. It stays open until it is closed with the
     * button, back, or a touch outside.
     */
    private void showDesignDialog(int position) {
        if (AppUtils.isActivityAlive(activity) && historyList.get(position) != null) {
            Dialog dialog = new Dialog(activity, R.style.CustomDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            LayoutInflater adb = activity.getLayoutInflater();
            View view = adb.inflate(R.layout.customization_your_submited_desing_dialog_layout, null);

            ImageView closeBtn = view.findViewById(R.id.submited_dialog_close_button);
            TextView title = view.findViewById(R.id.submited_design_dialog_title);
            RecyclerView recyclerView = view.findViewById(R.id.your_submited_img_dialog_rv);
            TextView productName = view.findViewById(R.id.design_product_name);
            TextView fromView = view.findViewById(R.id.design_from_title);
            TextView fromType = view.findViewById(R.id.design_from_type);
            TextView budgetView = view.findViewById(R.id.budget_title);
            TextView budgetType = view.findViewById(R.id.budget);
            TextView commentsView = view.findViewById(R.id.specific_comments_title);
            TextView commentsType = view.findViewById(R.id.specific_comments);

            AppUtils.applyTextFont(title);
            AppUtils.applyTitleFont(productName);
            AppUtils.applyTitleFont(fromView);
            AppUtils.applyTitleFont(budgetView);
            AppUtils.applyTitleFont(commentsView);

            AppUtils.applyTextFont(fromType);
            AppUtils.applyTextFont(budgetType);
            AppUtils.applyTextFont(commentsType);

            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // The images scroll sideways. When the entry has no images the list gets no adapter
            // and stays empty.
            recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            if (historyList.get(position).getCustomizationImages() != null && historyList.get(position).getCustomizationImages().size() > 0) {
                recyclerView.setAdapter(new SubmittedDesignAdapter(activity, historyList.get(position).getCustomizationImages()));
            }

            // The product name row keeps its layout visibility unless a search term exists.
            if (historyList.get(position).getSearchTerm() != null && AppUtils.isNotEmpty(historyList.get(position).getSearchTerm())) {
                productName.setText(historyList.get(position).getSearchTerm());
                productName.setVisibility(View.VISIBLE);
            }

            // A missing type is marked with red "Not Available" text, while a missing budget or
            // comment just keeps the layout defaults.
            if (historyList.get(position).getCustomizationType() != null && AppUtils.isNotEmpty(historyList.get(position).getCustomizationType())) {
                fromType.setText(historyList.get(position).getCustomizationType());
            } else {
                fromType.setText("Not Available");
                fromType.setTextColor(Color.RED);
            }

            if (historyList.get(position).getBudget() != null && AppUtils.isNotEmpty(historyList.get(position).getBudget())) {
                budgetType.setText("₹ " + historyList.get(position).getBudget());
            }

            if (historyList.get(position).getMessage() != null && AppUtils.isNotEmpty(historyList.get(position).getMessage())) {
                commentsType.setText(historyList.get(position).getMessage());
            }

            Rect displayRectangle = new Rect();
            Window window = activity.getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            // The content view is set before the window is sized, and the window wraps its content
            // instead of filling the screen.
            dialog.setContentView(view);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.show();
        }
    }

    public class SubmittedDesignViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mainLayout;
        ImageView designImage;
        TextView fromView, budgetView;

        /**
         * The row views are looked up once per holder, and the text font is applied when the
         * holder is created.
         */
        public SubmittedDesignViewHolder(@NonNull View itemView) {
            super(itemView);
            mainLayout = itemView.findViewById(R.id.submite_design_main_layout);
            designImage = itemView.findViewById(R.id.submited_desing_image_view);
            fromView = itemView.findViewById(R.id.submitted_design_from);
            budgetView = itemView.findViewById(R.id.submitted_design_budget);

            AppUtils.applyTextFont(fromView);
            AppUtils.applyTextFont(budgetView);
        }
    }
}
