/*
 * Lists FAQ entries in a RecyclerView as an accordion where at most one answer is open at a time.
 * The adapter keeps the open row's position in expandedPosition, with -1 meaning none is open.
 * Each row's click handler updates it and rebinds every row. Bind then shows or hides the answer
 * and swaps the plus or minus icon from that value.
 */
package com.symelix.android.mvvm.partnership.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.mvvm.partnership.model.FaqModel;
import com.symelix.android.mvvm.partnership.model.PartnershipLandingWidget;

public class PartnershipFaqAdapter extends RecyclerView.Adapter<PartnershipFaqAdapter.FaqViewHolder> {

    private final PartnershipLandingWidget widget;

    /**
     * Shared by all holders; it is the only state that decides which answer is visible.
     */
    private int expandedPosition;

    public PartnershipFaqAdapter(PartnershipLandingWidget widget) {
        this.widget = widget;
        this.expandedPosition = -1;
    }

    @Override
    public int getItemCount() {
        if (widget != null && widget.getFaqs() != null)
            return widget.getFaqs().size();

        return 0;
    }


    @Override
    public void onBindViewHolder(FaqViewHolder holder, int position) {
        // The widget itself is not checked because a null widget yields zero items and no bind
        // calls.
        if (widget.getFaqs() == null)
            return;
        FaqModel faqs = widget.getFaqs().get(position);
        holder.bind(faqs, position);
    }

    @Override
    public FaqViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_partnership_faq_child, parent, false);
        return new FaqViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // every position gets its own view type
        return position;
    }

    public class FaqViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout faqLayout;
        private final ImageView expandIcon;
        private final TextView questionText;
        private final TextView answerText;

        public FaqViewHolder(View view) {
            super(view);
            faqLayout = view.findViewById(R.id.lyt_faq);
            expandIcon = view.findViewById(R.id.img_expand);
            questionText = view.findViewById(R.id.txt_question);
            answerText = view.findViewById(R.id.txt_answer);
        }

        public void bind(FaqModel faq, int position) {
            if (faq == null)
                return;

            questionText.setText(faq.getQuestion());
            answerText.setText(faq.getAnswer());
            if (expandedPosition == position) {
                answerText.setVisibility(View.VISIBLE);
                expandIcon.setImageResource(R.drawable.ic_faq_minus);
            } else {
                answerText.setVisibility(View.GONE);
                expandIcon.setImageResource(R.drawable.ic_faq_plus);
            }

            // The lambda captures the position given at bind time, so a click reports the row's
            // position as of its last bind.
            faqLayout.setOnClickListener(view -> onFaqClicked(position, view));
        }


        private void onFaqClicked(int position, View view) {
            // Clicking the open row collapses it; clicking any other row opens it and implicitly
            // closes the previous one. Example: with row 2 open, a click on row 5 sets 5, and a
            // second click on row 5 sets -1.
            if (expandedPosition == position)
                expandedPosition = -1;
            else
                expandedPosition = position;

            // Rebinding every row is what closes the formerly open answer, since only bind changes
            // visibility.
            notifyDataSetChanged();

        }

    }

}
