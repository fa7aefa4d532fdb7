/*
 * Shows a widget's benefit blocks in a RecyclerView, one row per entry of its content list. The
 * item count comes from the widget and is zero when the widget or its list is null, so binding
 * only runs when both exist. Each row sets title and text and puts the image on the left or right
 * according to the entry's image_left flag.
 */
package com.symelix.android.mvvm.partnership.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.mvvm.partnership.model.Content;
import com.symelix.android.mvvm.partnership.model.PartnershipLandingWidget;

public class PartnershipBenefitsAdapter extends RecyclerView.Adapter<PartnershipBenefitsAdapter.BenefitViewHolder> {

    private final PartnershipLandingWidget widget;

    public PartnershipBenefitsAdapter(PartnershipLandingWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onBindViewHolder(BenefitViewHolder holder, int position) {
        // The widget is not null-checked here because a null widget gives a count of zero, so this
        // method is never called for it.
        if (widget.getContentList() == null)
            return;

        Content item = widget.getContentList().get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        if (widget != null && widget.getContentList() != null)
            return widget.getContentList().size();

        return 0;
    }

    @Override
    public BenefitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_partnership_benefits_child, parent, false);

        return new BenefitViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // every position gets its own view type
        return position;
    }

    public class BenefitViewHolder extends RecyclerView.ViewHolder {

        private final ImageView leftImage;
        private final ImageView rightImage;
        private final TextView benefitTitle;
        private final TextView benefitText;


        public BenefitViewHolder(View view) {
            super(view);
            leftImage = view.findViewById(R.id.img_benefit_left);
            rightImage = view.findViewById(R.id.img_benefit_right);
            benefitTitle = view.findViewById(R.id.txt_title_benefit);
            benefitText = view.findViewById(R.id.txt_benefit);
            // The body text gets a light typeface once, when the holder is created, not on every
            // bind.
            AppUtils.setLightTypeface(benefitText);
        }

        public void bind(Content content) {
            if (content == null)
                return;
            benefitTitle.setText(content.getTitle());
            benefitText.setText(content.getText());
            // When the entry has no image, both image views keep whatever visibility they already
            // have.
            if (content.getImage() != null) {
                // Exactly one side is shown: true puts the image on the left and hides the right
                // view, false does the reverse.
                if (content.isImageLeft()) {
                    leftImage.setVisibility(View.VISIBLE);
                    rightImage.setVisibility(View.GONE);
                    AppUtils.loadImage(leftImage, content.getImage().getUrl(), false);
                } else {
                    leftImage.setVisibility(View.GONE);
                    rightImage.setVisibility(View.VISIBLE);
                    AppUtils.loadImage(rightImage, content.getImage().getUrl(), false);
                }

            }

        }

    }


}
