/*
 * Shows a list of partnership landing widgets in a RecyclerView and picks a layout for each one
 * from its type string. getItemViewType returns the position itself, so onCreateViewHolder uses
 * the view type as an index back into the list to choose the layout. The holder then looks up only
 * the views of that layout. onBindViewHolder switches on the same type string to call the matching
 * bind method, which fills the views and sets up nested adapters for FAQ, benefits and the
 * carousel. Null entries and unknown types get an invisible placeholder row with nothing bound.
 */
package com.symelix.android.mvvm.partnership.view;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.mvvm.partnership.model.PartnershipLandingWidget;
import com.symelix.android.mvvm.util.view.CustomCirclePageIndicator;
import com.symelix.android.mvvm.util.view.CustomViewPager;

import java.util.ArrayList;

public class PartnershipWidgetAdapter extends RecyclerView.Adapter<PartnershipWidgetAdapter.WidgetViewHolder> {

    /**
     * The list the adapter reads from; setWidgets can replace it and it may be null, so the
     * adapter checks it before indexing.
     */
    private ArrayList<PartnershipLandingWidget> widgets = new ArrayList<>();

    /**
     * Keeps the caller's list reference rather than copying it.
     */
    public PartnershipWidgetAdapter(ArrayList<PartnershipLandingWidget> items) {
        this.widgets = items;
    }

    @Override
    public WidgetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Because the view type equals the position, viewType indexes the list. For example, with
        // 3 widgets a viewType of 3 meets 3 <= 3 and gets the placeholder.
        if (widgets == null || widgets.size() <= viewType || widgets.get(viewType) == null) {
            View uiLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.invisible_white_line_for_unknown_widgets, parent, false);
            // No usable widget at this position, so the holder gets no widget type
            return new WidgetViewHolder(uiLayout, "");
        }
        View uiLayout;
        // One of five type strings picks a layout; any other string gets the placeholder, and the
        // holder's constructor then looks up no views.
        switch (widgets.get(viewType).getWidgetType()) {
            case "video":
                uiLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_partnership_widget_video, parent, false);
                break;
            case "faq":
                uiLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_partnership_widget_faq, parent, false);
                break;
            case "benefits":
                uiLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_partnership_widget_benefits, parent, false);
                break;
            case "carousel":
                uiLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_partnership_widget_carousel, parent, false);
                break;
            case "image_text":
                uiLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_partnership_widget_image_text, parent, false);
                break;
            default:
                uiLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.invisible_white_line_for_unknown_widgets, parent, false);
                break;
        }
        // The holder gets the same type string so it looks up only ids that exist in the layout
        // inflated above.
        return new WidgetViewHolder(uiLayout, widgets.get(viewType).getWidgetType());
    }

    @Override
    public void onBindViewHolder(WidgetViewHolder viewHolder, int position) {
        // Uses the same guard as creation; a type outside the five cases matches nothing here, so
        // its placeholder row stays unbound.
        if (widgets != null && widgets.size() > position && widgets.get(position) != null) {
            switch (widgets.get(position).getWidgetType()) {
                case "video":
                    viewHolder.bindVideo(widgets.get(position), position);
                    break;
                case "faq":
                    viewHolder.bindFaq(widgets.get(position));
                    break;
                case "benefits":
                    viewHolder.bindBenefits(widgets.get(position));
                    break;
                case "carousel":
                    viewHolder.bindCarousel(widgets.get(position));
                    break;
                case "image_text":
                    viewHolder.bindImageText(widgets.get(position));
                    break;
            }
        }
    }

    /**
     * Swaps in the new list reference and makes RecyclerView ask again for the count, view types
     * and bindings of every row.
     */
    public void setWidgets(ArrayList<PartnershipLandingWidget> widgets) {
        this.widgets = widgets;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty screen.
        return widgets == null ? 0 : widgets.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each row is its own view type, and RecyclerView recycles holders only within a view
        // type. A holder is therefore reused only for the same position.
        return position;
    }

    /**
     * Holds view references for only the widget kind it was built with; fields for other kinds
     * stay null, so only the matching bind method may be called on it.
     */
    public class WidgetViewHolder extends RecyclerView.ViewHolder {

        //Video
        private TextView videoTitle;
        private TextView videoDesc;
        private ImageView videoCover;

        //FAQ
        private TextView faqTitle;
        private RecyclerView faqRecycler;

        //Benefits
        private TextView benefitsTitle;
        private RecyclerView benefitsRecycler;

        //Carousel
        private CustomViewPager carouselPager;
        private CustomCirclePageIndicator carouselIndicator;

        //imageText
        private ImageView partnerImage;
        private TextView partnerInfo;

        /**
         * The type string decides which ids to look up; an empty or unknown type leaves every
         * field null.
         */
        public WidgetViewHolder(View itemView, String type) {
            super(itemView);
            switch (type) {
                case "video":
                    videoTitle = itemView.findViewById(R.id.txt_video_title);
                    videoTitle = itemView.findViewById(R.id.txt_video_title);
                    videoDesc = itemView.findViewById(R.id.txt_video_desc);
                    videoCover = itemView.findViewById(R.id.img_video_cover);
                    // Typefaces are set once when the holder is created, not on each bind.
                    AppUtils.setMediumTypeface(videoTitle);
                    AppUtils.setLightTypeface(videoDesc);
                    break;

                case "faq":
                    faqTitle = itemView.findViewById(R.id.txt_faq_title);
                    faqRecycler = itemView.findViewById(R.id.faq_rv);
                    AppUtils.setMediumTypeface(faqTitle);
                    break;

                case "benefits":
                    benefitsTitle = itemView.findViewById(R.id.txt_partner_benefits_title);
                    benefitsRecycler = itemView.findViewById(R.id.partner_benefits_rv);
                    AppUtils.setMediumTypeface(benefitsTitle);
                    break;

                case "carousel":
                    carouselPager = itemView.findViewById(R.id.partnership_carousel_pager);
                    carouselIndicator = itemView.findViewById(R.id.pager_indicator);
                    break;

                case "image_text":
                    partnerImage = itemView.findViewById(R.id.partner_img);
                    partnerInfo = itemView.findViewById(R.id.txt_partner_info);
                    AppUtils.setLightTypeface(partnerInfo);
                    break;
            }
        }

        /**
         * Leaves the views untouched when the widget has no video URL, and no click listener is
         * attached.
         */
        private void bindVideo(PartnershipLandingWidget model, int viewType) {
            if (model.getVideoUrl() == null)
                return;
            videoDesc.setVisibility(View.GONE);
            // Each label is shown only when its source text is not blank; getText() goes to
            // videoTitle and getTitle() goes to videoDesc.
            if (AppUtils.isNotBlank(model.getText())) {
                videoTitle.setVisibility(View.VISIBLE);
                videoTitle.setText(model.getText());
            } else {
                videoTitle.setVisibility(View.GONE);
            }
            if (AppUtils.isNotBlank(model.getTitle())) {
                videoDesc.setVisibility(View.VISIBLE);
                videoDesc.setText(model.getTitle());
            } else {
                videoDesc.setVisibility(View.GONE);
            }

            // The cover image is loaded only when the widget has an image object.
            if (model.getImage() != null) {
                AppUtils.loadImage(videoCover, model.getImage().getUrl(), true);
            }

            // The listener captures this bind's model, so a tap opens the URL of the widget bound
            // last.
            videoCover.setOnClickListener(view -> {
                openVideo(model, view);
            });
        }

        private void openVideo(PartnershipLandingWidget model, View view) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(model.getVideoUrl()), "video/*");
            videoCover.getContext().startActivity(Intent.createChooser(intent, "Play video using"));
        }

        /**
         * Each bind creates a new layout manager and adapter, and the whole widget model is handed
         * to the nested list.
         */
        public void bindBenefits(PartnershipLandingWidget model) {
            benefitsTitle.setText(model.getText());
            // Tells RecyclerView that changes to the nested adapter's content do not change the
            // size of the list view itself.
            benefitsRecycler.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(benefitsRecycler.getContext());
            benefitsRecycler.setLayoutManager(layoutManager);
            PartnershipBenefitsAdapter benefitsAdapter = new PartnershipBenefitsAdapter(model);
            benefitsRecycler.setAdapter(benefitsAdapter);
        }


        /**
         * The pager shows the widget's carousel details, and the indicator is tied to the pager
         * starting on page 0.
         */
        public void bindCarousel(PartnershipLandingWidget model) {
            PartnershipCarouselAdapter mAdapter = new PartnershipCarouselAdapter(model.getCarouselDetails());
            carouselPager.setAdapter(mAdapter);
            carouselIndicator.bind(carouselPager, 0);
        }

        /**
         * Works like bindBenefits: each bind builds a fresh vertical list with its own adapter
         * over the widget model.
         */
        public void bindFaq(PartnershipLandingWidget model) {
            faqTitle.setText(model.getText());
            faqRecycler.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(faqRecycler.getContext());
            faqRecycler.setLayoutManager(layoutManager);
            PartnershipFaqAdapter partnershipFaqAdapter = new PartnershipFaqAdapter(model);
            faqRecycler.setAdapter(partnershipFaqAdapter);
        }

        public void bindImageText(PartnershipLandingWidget model) {
            // The text is parsed as HTML so its markup renders as styled text; the image loads
            // only when one is present.
            partnerInfo.setText(Html.fromHtml(model.getText()));
            if(model.getImage() !=null){
                AppUtils.loadImage(partnerImage, model.getImage().getUrl(), false);
            }
        }
    }

}
