/*
 * Renders the customization landing page as a RecyclerView of widget rows, where each
 * CustomizationLandingPageItem's widget type string picks one of eight row layouts.
 * getItemViewType and onBindViewHolder match the same strings case-insensitively, so the view type
 * that chose the layout in onCreateViewHolder and LandingViewHolder always meets the bind method
 * written for it. Bind methods size views from the screen width, fill nested adapters, pagers and
 * WebViews, and pass upload, search and FAQ events to a CustomizationLandingListener. Video rows
 * share adapter-wide playback fields, so one position is tracked as playing and one saved seek
 * point is kept across rebinds.
 */
package com.symelix.android.adapter.NewHomePageCategoryWidgetAdapter.CustomizationLandingPageAdapter;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.models.CustomizationLandingModel.CustomizationLandingPageItem;
import com.symelix.android.models.CustomizationLandingModel.FAQandTC;
import com.symelix.android.models.CustomizationLandingModel.ShareDesignRequirementDetails;
import com.symelix.android.models.CustomizationLandingModel.VideoContent;
import com.symelix.android.mvvm.util.view.CustomCirclePageIndicator;
import com.symelix.android.mvvm.util.view.CustomViewPager;

import java.util.ArrayList;

public class CustomizationLandingAdapter extends RecyclerView.Adapter<CustomizationLandingAdapter.LandingViewHolder> {

    /**
     * View type ids returned by getItemViewType and read by onCreateViewHolder and
     * LandingViewHolder. unknownType is the fallback for null items, null widget types and
     * unmatched strings, and its layout is never bound.
     */
    private final int topItemsType = 0;
    private final int historyType = 1;
    private final int howItWorksType = 2;
    private final int shareDesignType = 3;
    private final int faqType = 4;
    private final int otherDesignsType = 5;
    private final int videoType = 6;
    private final int unknownType = 7;

    /**
     * Holds the pager adapter from the most recent bind of an other_customized row; each such bind
     * replaces it.
     */
    OtherDesignsPagerAdapter otherDesignsAdapter;

    private final FragmentActivity activity;
    private final LayoutInflater inflater;
    private ArrayList<CustomizationLandingPageItem> items;
    private CustomizationLandingListener listener;
    /**
     * Font size in CSS pixels for the introduction HTML in bindTopItems, written into both the
     * style block and the body's inline style.
     */
    int htmlTextSize = 15;
    private boolean shareItemsAdded;
    /**
     * Playback offset in milliseconds from VideoView.getCurrentPosition, saved when a tap pauses a
     * video; -1 means nothing saved, and completion resets it to -1.
     */
    private int savedVideoPosition = -1;
    /**
     * Holds the adapter position of the video that savedVideoPosition belongs to, or -1 for none.
     */
    private int savedVideoIndex = -1;
    /**
     * Adapter position of the video row marked as playing, or -1; together with videoPlaying it
     * decides in bindVideo whether a row starts playing or shows its cover.
     */
    private int playingVideoIndex = -1;
    /**
     * True from the moment a cover click or tap starts a video until a pausing tap or completion;
     * refreshVideos only rebinds while it is true.
     */
    private boolean videoPlaying;

    /**
     * Items and listener may be null: getItemCount treats a null list as empty, and each click
     * path checks the listener before calling it.
     */
    public CustomizationLandingAdapter(FragmentActivity activity, ArrayList<CustomizationLandingPageItem> items, CustomizationLandingListener listener) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.items = items;
        this.listener = listener;
        videoPlaying = false;
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Bounds and null checks send missing positions, null items and null widget types to
        // unknownType instead of throwing. Matching ignores case, so for example HOW_IT_WORKS maps
        // to howItWorksType.
        if (items != null && items.size() > position && items.get(position) != null) {
            if ((items.get(position)).getWidgetType() != null) {
                String viewTitle = (items.get(position)).getWidgetType();
                if (viewTitle.equalsIgnoreCase("top_items")) {
                    return topItemsType;
                }
                if (viewTitle.equalsIgnoreCase("history")) {
                    return historyType;
                }
                if (viewTitle.equalsIgnoreCase("how_it_works")) {
                    return howItWorksType;
                }
                if (viewTitle.equalsIgnoreCase("share_your_design")) {
                    return shareDesignType;
                }
                if (viewTitle.equalsIgnoreCase("faq_and_tc")) {
                    return faqType;
                }
                if (viewTitle.equalsIgnoreCase("video_widget")) {
                    return videoType;
                }
                if (viewTitle.equalsIgnoreCase("other_customized")) {
                    return otherDesignsType;
                }
            }
        }
        return unknownType;
    }

    @Override
    public void onBindViewHolder(LandingViewHolder holder, int position) {

        // Same guards as getItemViewType; an unknownType row matches no branch below, so its
        // placeholder layout stays unbound.
        if (items == null || items.size() <= position || items.get(position) == null || (items.get(position)).getWidgetType() == null) {
            return;
        }

        // These strings must stay in step with getItemViewType: each bind method reads only the
        // holder fields that LandingViewHolder looked up for the matching view type, and the rest
        // are null.
        String viewTitle = (items.get(position)).getWidgetType();
        if (viewTitle.equalsIgnoreCase("top_items")) {
            bindTopItems(holder, position);
        } else if (viewTitle.equalsIgnoreCase("history")) {
            bindHistory(holder, position);
        } else if (viewTitle.equalsIgnoreCase("how_it_works")) {
            bindHowItWorks(holder, position);
        } else if (viewTitle.equalsIgnoreCase("share_your_design")) {
            bindShareDesign(holder, position);
        } else if (viewTitle.equalsIgnoreCase("faq_and_tc")) {
            bindFaq(holder, position);
        } else if (viewTitle.equalsIgnoreCase("other_customized")) {
            bindOtherDesigns(holder, position);
        } else if (viewTitle.equalsIgnoreCase("video_widget")) {
            bindVideo(holder, position);
        }
    }

    @Override
    public LandingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only returns the eight ids below, so one branch always inflates a view;
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = null;

        if (viewType == topItemsType) {
            view = inflater.inflate(R.layout.customization_top_items_layout, parent, false);
        } else if (viewType == historyType) {
            view = inflater.inflate(R.layout.customization_your_submitted_design_layout, parent, false);
        } else if (viewType == howItWorksType) {
            view = inflater.inflate(R.layout.customization_how_it_works_layout, parent, false);
        } else if (viewType == shareDesignType) {
            view = inflater.inflate(R.layout.customization_share_your_design_layout, parent, false);
        } else if (viewType == faqType) {
            view = inflater.inflate(R.layout.customization_t_and_c_layout, parent, false);
        } else if (viewType == otherDesignsType) {
            view = inflater.inflate(R.layout.customization_other_customized_design_layout, parent, false);
        } else if (viewType == videoType) {
            view = inflater.inflate(R.layout.customization_video_widget, parent, false);
        } else if (viewType == unknownType) {
            view = inflater.inflate(R.layout.invisible_white_line_for_unknown_widgets, parent, false);
        }
        return new LandingViewHolder(view, viewType);
    }

    /**
     * Looks up only the child views of the layout inflated for its view type, so the fields of
     * every other type stay null in this holder. Title, button and body styling is applied once
     * here rather than on every bind.
     */
    public class LandingViewHolder extends RecyclerView.ViewHolder {

        ImageView bannerImage;
        RelativeLayout justifiedTextLayout;
        RecyclerView introductionRecycler;

        CardView historyCard;
        LinearLayout historyLayout;
        TextView submittedDesignsTitle;
        RecyclerView submittedDesignsRecycler;

        TextView howItWorksTitle;
        CustomViewPager howItWorksPager;
        CustomCirclePageIndicator howItWorksIndicator;

        TextView shareDesignTitle, searchFromSymelix, uploadDesignButton, requirementsTitle;
        LinearLayout dialogContainer;

        TextView termsAndConditions;

        private VideoView videoView;
        private ProgressBar videoProgress;
        private TextView videoDescription;
        ImageView videoCover;

        TextView otherDesignsTitle;
        CustomViewPager otherDesignsPager;
        CustomCirclePageIndicator otherDesignsIndicator;


        public LandingViewHolder(View itemView, int viewType) {
            super(itemView);

            if (viewType == topItemsType) {
                bannerImage = (ImageView) itemView.findViewById(R.id.customization_banner);
                justifiedTextLayout = (RelativeLayout) itemView.findViewById(R.id.customized_landing_justified_text_layout);
                introductionRecycler = (RecyclerView) itemView.findViewById(R.id.customization_introduction_rv);
            } else if (viewType == historyType) {
                historyCard = (CardView) itemView.findViewById(R.id.history_cardView);
                historyLayout = (LinearLayout) itemView.findViewById(R.id.history_main_layout);
                submittedDesignsTitle = (TextView) itemView.findViewById(R.id.submited_designs_title);
                AppUtils.applyTitleStyle(submittedDesignsTitle);
                submittedDesignsRecycler = (RecyclerView) itemView.findViewById(R.id.submited_designs_recycler_view);

            } else if (viewType == howItWorksType) {
                howItWorksTitle = (TextView) itemView.findViewById(R.id.how_it_works_title);
                AppUtils.applyTitleStyle(howItWorksTitle);
                howItWorksPager = (CustomViewPager) itemView.findViewById(R.id.how_it_works_view_pager);
                howItWorksIndicator = (CustomCirclePageIndicator) itemView.findViewById(R.id.how_it_works_view_pager_indicator);

            } else if (viewType == shareDesignType) {
                shareDesignTitle = (TextView) itemView.findViewById(R.id.share_your_disign_title);
                AppUtils.applyTitleStyle(shareDesignTitle);
                searchFromSymelix = (TextView) itemView.findViewById(R.id.search_from_symelix);
                uploadDesignButton = (TextView) itemView.findViewById(R.id.btn_upload_design);
                AppUtils.applyButtonStyle(searchFromSymelix);
                AppUtils.applyButtonStyle(uploadDesignButton);
                requirementsTitle = (TextView) itemView.findViewById(R.id.requirements_title);
                dialogContainer = (LinearLayout) itemView.findViewById(R.id.dialog_container);

            } else if (viewType == faqType) {
                termsAndConditions = (TextView) itemView.findViewById(R.id.customization_t_and_c);

            }else if (viewType == videoType) {
                videoView = (VideoView) itemView.findViewById(R.id.video_view);
                videoProgress = (ProgressBar) itemView.findViewById(R.id.video_progress);
                videoDescription = (TextView) itemView.findViewById(R.id.txt_video_desc);
                videoCover = (ImageView) itemView.findViewById(R.id.img_video_cover);
                AppUtils.applyBodyStyle(videoDescription);
            }
            else if (viewType == otherDesignsType) {
                otherDesignsTitle = (TextView) itemView.findViewById(R.id.other_customized_design_title);
                AppUtils.applyTitleStyle(otherDesignsTitle);
                otherDesignsPager = (CustomViewPager) itemView.findViewById(R.id.other_customized_designview_pager);
                otherDesignsIndicator = (CustomCirclePageIndicator) itemView.findViewById(R.id.other_customized_design_view_pager_indicator);
            }
        }
    }

    /**
     * Fills the top banner and the introduction paragraphs. The banner keeps its source aspect
     * ratio at full screen width: for an image 1000 wide and 400 high on a 1080 px screen, the
     * height is 400f / 1000 * 1080 = 432.
     */
    private void bindTopItems(LandingViewHolder holder, int position) {
        if (items == null || items.get(position) == null) {
            return;
        }

        if (items.get(position).getTopItems().getImage() != null) {
            int bannerWidth = items.get(position).getTopItems().getImageWidth();
            int bannerHeight = items.get(position).getTopItems().getImageHeight();
            int screenWidth = AppUtils.getScreenWidth(activity);
            // The float cast makes the division fractional; with integer division, 400 / 1000
            // would give 0 and collapse the banner.
            holder.bannerImage.getLayoutParams().height = (int) ((float) bannerHeight / bannerWidth * screenWidth);
            holder.bannerImage.getLayoutParams().width = screenWidth;
            Glide.with(activity)
                    .load(items.get(position).getTopItems().getImage())
                    .dontAnimate()
                    .placeholder(R.drawable.ic_gradient_loading)
                    .error(R.drawable.ic_gradient_loading)
                    .into(holder.bannerImage);
        }

        // The same introduction list feeds both the nested RecyclerView, through
        // CustomizationIntroAdapter, and the WebView paragraphs built below.
        if (items.get(position).getTopItems().getIntroduction() != null && items.get(position).getTopItems().getIntroduction().size() > 0) {
            holder.introductionRecycler.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            holder.introductionRecycler.setLayoutManager(linearLayoutManager);
            // Nested scrolling is off so the inner list moves with the outer page instead of
            // scrolling on its own.
            holder.introductionRecycler.setNestedScrollingEnabled(false);
            CustomizationIntroAdapter introductionRVAdapter = new CustomizationIntroAdapter(activity, items.get(position).getTopItems().getIntroduction());
            holder.introductionRecycler.setAdapter(introductionRVAdapter);

            ArrayList<String> introductionTexts = items.get(position).getTopItems().getIntroduction();
            // A fresh vertical container and fresh WebViews are built on every bind of this row.
            LinearLayout textContainer = new LinearLayout(activity);
            textContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            textContainer.setOrientation(LinearLayout.VERTICAL);
            // Each paragraph is rendered in its own WebView to get justified text
            for (int i = 0; i < introductionTexts.size(); i++) {
                WebView webView = new WebView(activity);
                webView.setVerticalScrollBarEnabled(false);
                webView.setPadding(0, 0, 0, 0);
                // The paragraph text is inserted into the HTML as it is, so any markup it contains
                // is rendered. Colour, weight, letter spacing and justification come from the
                // body's inline style.
                String html = "<html> <head> <style>body {font-family: 'Roboto', sans-serif;font-size: " + htmlTextSize
                        + "px;}</style></head> <body style= color:#434343;font-family:Roboto;font-size:" + htmlTextSize
                        + "px;font-weight:300;letter-spacing:1px;text-align:justify;>" + introductionTexts.get(i)
                        + "</body></html>";
                textContainer.addView(webView);
                // The HTML is passed as a UTF-8 string with no base URL and no history URL.
                webView.loadDataWithBaseURL(null, html, "text/html; charset=utf-8", "utf-8", null);
            }
            holder.justifiedTextLayout.setVisibility(View.VISIBLE);
            // Any container from an earlier bind is removed before the new one is added.
            holder.justifiedTextLayout.removeAllViews();
            holder.justifiedTextLayout.addView(textContainer, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Fills the submitted designs list from the item's history; the layout manager and adapter are
     * rebuilt on each bind.
     */
    private void bindHistory(LandingViewHolder holder, int position) {
        if (items == null) {
            return;
        }
        // With an empty or null history, the card and layout are hidden.
        if (items.get(position).getHistory() != null && items.get(position).getHistory().size() != 0) {
            holder.historyCard.setVisibility(View.VISIBLE);
            holder.historyLayout.setVisibility(View.VISIBLE);
            holder.submittedDesignsRecycler.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            holder.submittedDesignsRecycler.setLayoutManager(linearLayoutManager);
            SubmittedDesignsAdapter submittedDesignsAdapter = new SubmittedDesignsAdapter(activity, items.get(position).getHistory());
            holder.submittedDesignsRecycler.setAdapter(submittedDesignsAdapter);
        } else {
            holder.historyCard.setVisibility(View.GONE);
            holder.historyLayout.setVisibility(View.GONE);
        }



    }

    /**
     * Sizes the how it works pager from the screen width, then sets its adapter and indicator. The
     * height is half of what is left of the width after 8 dp plus four times 29 dp, plus 70 dp: if
     * these convert to 16, 232 and 140 px on a 1080 px screen, the height is (1080 - 248) / 2 +
     * 140 = 556, using integer division.
     */
    private void bindHowItWorks(LandingViewHolder holder, int position) {
        if (items == null || items.get(position).getHowItWorks() == null) {
            return;
        }
        int pagerHeight = ((AppUtils.getScreenWidth(activity) - (AppUtils.dpToPx(activity, (float) 8) + AppUtils.dpToPx(activity, (float) 29) * 4)) / (2)) + AppUtils.dpToPx(activity, (float) 70);
        // The minimum height and the layout params get the same height; the width is the screen
        // width less 8 dp.
        holder.howItWorksPager.setMinimumHeight(pagerHeight);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(AppUtils.getScreenWidth(activity) - AppUtils.dpToPx(activity, (float) 8), pagerHeight);
        holder.howItWorksPager.setLayoutParams(linearParams);
        holder.howItWorksPager.requestLayout();

        // A null or empty title leaves the text from the layout, or from an earlier bind of this
        // holder, in place.
        if (items.get(position).getWidgetTitle() != null && AppUtils.isNotEmpty(items.get(position).getWidgetTitle())) {
            holder.howItWorksTitle.setText(items.get(position).getWidgetTitle());
        }
        if (items.get(position).getHowItWorks() != null) {
            HowItWorksPagerAdapter howItWorksPagerAdapter = new HowItWorksPagerAdapter(activity, items.get(position).getHowItWorks());
            holder.howItWorksPager.setAdapter(howItWorksPagerAdapter);
        }

        // Colours are only applied while AppUtils.isActivityAlive reports true, otherwise the
        // indicator keeps its current colours; it is bound to the pager either way.
        if (AppUtils.isActivityAlive(activity)) {
            holder.howItWorksIndicator.setStrokeColor(activity.getResources().getColor(R.color.regular1_grey));
            holder.howItWorksIndicator.setFillColor(activity.getResources().getColor(R.color.new_design_new_button_color_dark));
        }

        holder.howItWorksIndicator.bind(holder.howItWorksPager, 0);
    }

    /**
     * Shows the other customized designs in a square pager whose side is the screen width less 8
     * dp, for example 1080 - 16 = 1064 px if 8 dp is 16 px. Unlike the how it works title, this
     * title is set whenever it is non-null, even when empty.
     */
    private void bindOtherDesigns(LandingViewHolder holder, int position) {

        if (items == null || items.get(position).getOtherCustomized() == null) {
            return;
        }

        int height = AppUtils.getScreenWidth(activity) - AppUtils.dpToPx(activity, (float) 8);
        holder.otherDesignsPager.setMinimumHeight(height);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(height, height);
        holder.otherDesignsPager.setLayoutParams(linearParams);
        holder.otherDesignsPager.requestLayout();


        if (items.get(position).getWidgetTitle() != null) {
            holder.otherDesignsTitle.setText(items.get(position).getWidgetTitle());
        }
        if (items.get(position).getOtherCustomized() != null) {
            // The new adapter is also kept in otherDesignsAdapter, replacing the one from any
            // earlier bind.
            otherDesignsAdapter = new OtherDesignsPagerAdapter(activity, items.get(position).getOtherCustomized());
            holder.otherDesignsPager.setAdapter(otherDesignsAdapter);
        }

        if (AppUtils.isActivityAlive(activity)) {
            holder.otherDesignsIndicator.setStrokeColor(activity.getResources().getColor(R.color.regular1_grey));
            holder.otherDesignsIndicator.setFillColor(activity.getResources().getColor(R.color.new_design_new_button_color_dark));
        }

        holder.otherDesignsIndicator.bind(holder.otherDesignsPager, 0);
    }

    /**
     * Sizes and labels the search and upload buttons, wires their clicks to the listener, and
     * rebuilds the requirement rows.
     */
    private void bindShareDesign(LandingViewHolder holder, int position) {
        if (items == null || items.get(position) == null) {
            return;
        }

        // The integer division happens before the multiply: on a 1080 px screen, 1080 / 4 = 270,
        // and 270 * 3.5 gives 945 px for each button.
        int buttonWidth = (int) ((AppUtils.getScreenWidth(activity) / 4) * 3.5);
        holder.searchFromSymelix.getLayoutParams().width = buttonWidth;
        holder.searchFromSymelix.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        holder.uploadDesignButton.getLayoutParams().width = buttonWidth;
        holder.uploadDesignButton.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;


        if (items.get(position).getWidgetTitle() != null) {
            holder.shareDesignTitle.setText(items.get(position).getWidgetTitle());
        }

        if (items.get(position).getShareYourDesign().getSearchText() != null) {
            holder.searchFromSymelix.setText(items.get(position).getShareYourDesign().getSearchText());
        }

        if (items.get(position).getShareYourDesign().getUploadText() != null) {
            holder.uploadDesignButton.setText(items.get(position).getShareYourDesign().getUploadText());
        }

        // Each click reads the listener field when it happens, so a null listener passed to
        // setItems turns both buttons into no-ops.
        holder.uploadDesignButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onUploadClick();
                }
            }
        });

        holder.searchFromSymelix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSearchClick();
                }
            }
        });

        // With no requirements or no header, the title and rows are left as an earlier bind of
        // this holder set them.
        if (items.get(position).getShareYourDesign().getRequirements() != null && items.get(position).getShareYourDesign().getRequirements().getHeader() != null) {
            {
                holder.requirementsTitle.setText(items.get(position).getShareYourDesign().getRequirements().getHeader());
                AppUtils.applyTitleStyle(holder.requirementsTitle);
                // shareItemsAdded is an adapter-wide flag, set once and never cleared, even by
                // setItems. The container is emptied before requirement rows are added, so later
                // binds never duplicate them.
                if (items.get(position).getShareYourDesign().getRequirements().getDetails() != null) {
                    shareItemsAdded = true;
                    holder.dialogContainer.removeAllViews();
                    for (ShareDesignRequirementDetails details : items.get(position).getShareYourDesign().getRequirements().getDetails()) {

                        // Each row is inflated with a null parent, so layout_ attributes on the
                        // row's root are not applied when it is added to the container.
                        LayoutInflater vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View dialogItemView = vi.inflate(R.layout.emi_dialog_item, null);
                        LinearLayout lytRoot = dialogItemView.findViewById(R.id.lyt_root);
                        lytRoot.setPadding(0, 0, 0, 0);
                        // A row whose details entry is null or has empty text is still added, with
                        // its text view left as inflated.
                        if (details != null && AppUtils.isNotEmpty(details.getText())) {
                            TextView detailView = dialogItemView.findViewById(R.id.tv_detail);
                            detailView.setText(details.getText());
                            detailView.setTextSize(14);
                            detailView.setTextColor(Color.parseColor("#434343"));
                            AppUtils.applyBodyStyle(detailView);
                        }

                        holder.dialogContainer.addView(dialogItemView);
                    }
                }
            }
        }
    }

    /**
     * Sets the terms and conditions label, reports the item's FAQ data to the listener, and opens
     * the dialog on click.
     */
    private void bindFaq(LandingViewHolder holder, int position) {
        if (items == null || items.get(position) == null) {
            return;
        }

        if (items.get(position).getWidgetTitle() != null && AppUtils.isNotEmpty(items.get(position).getWidgetTitle())) {
            holder.termsAndConditions.setText(items.get(position).getWidgetTitle());
        }

        // Runs on every bind, so the listener can receive this row's FAQandTC, which may be null,
        // each time the row is bound again.
        if (listener != null) {
            listener.onFaqItemBound(items.get(position).getFaqAndTc());
        }

        holder.termsAndConditions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is the one captured at this bind; showFaqDialog reads the item at
                // that index when clicked.
                showFaqDialog(position);
            }
        });
    }

    /**
     * Sizes the video and its cover to full width at the content's aspect ratio, then shows either
     * a playing video or the cover, depending on the shared playback fields. With a 1280 by 720
     * source on a 1080 px screen, 720f / 1280 = 0.5625, times 1080 gives 607.5, rounded up to 608.
     */
    private void bindVideo(LandingViewHolder holder, int position) {

        int screenWidth = AppUtils.getScreenWidth(activity);
        VideoContent content = items.get(position).getVideoContent();
        float heightRatio = ((float) content.getImageHeight()) / ((float) content.getImageWidth());
        int videoHeight = (int)Math.ceil(heightRatio * screenWidth);
        // One params object with left and right alignment is set on both the video and the cover,
        // so both take the same box.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, videoHeight);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        holder.videoView.setLayoutParams(params);
        holder.videoCover.setLayoutParams(params);
        // The description is hidden first so a recycled holder does not keep text from an earlier
        // row when this item has none.
        holder.videoDescription.setVisibility(View.GONE);
        if (AppUtils.isNotEmpty(items.get(position).getVideoContent().getText())) {
            holder.videoDescription.setVisibility(View.VISIBLE);
            holder.videoDescription.setText(items.get(position).getVideoContent().getText());
        }
        AppUtils.applyBodyStyle(holder.videoDescription);
        AppUtils.loadImage(holder.videoCover, items.get(position).getVideoContent().getCoverImageUrl(), true);
        // The path is set on every bind, whether or not this row is the one playing.
        holder.videoView.setVideoPath(items.get(position).getVideoContent().getVideoUrl());
        holder.videoView.requestFocus();
        // Only the row matching playingVideoIndex is started again, with no seekTo call here;
        // every other video row shows its cover.
        if(videoPlaying && playingVideoIndex == position){
            holder.videoView.setVisibility(View.VISIBLE);
            holder.videoCover.setVisibility(View.GONE);
            holder.videoProgress.setVisibility(View.VISIBLE);
            holder.videoView.start();
            videoPlaying = true;
        }
        else{
            holder.videoView.setVisibility(View.GONE);
            holder.videoCover.setVisibility(View.VISIBLE);
            holder.videoProgress.setVisibility(View.GONE);
        }

        holder.videoCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.videoCover.setVisibility(View.GONE);
                holder.videoView.setVisibility(View.VISIBLE);
                holder.videoProgress.setVisibility(View.VISIBLE);
                holder.videoView.start();
                // A saved offset is applied only if it belongs to this position and is above 0; -1
                // means none is saved.
                if(savedVideoPosition > 0 && savedVideoIndex == position){
                    holder.videoView.seekTo(savedVideoPosition);
                }
                playingVideoIndex = position;
                videoPlaying = true;
            }
        });



        // DOWN returns true so the view keeps receiving the gesture and sees the UP. A touch whose
        // UP comes within ViewConfiguration.getTapTimeout milliseconds of DOWN counts as a tap and
        // toggles playback: with a 100 ms timeout, an 80 ms touch toggles and a 300 ms touch does
        // nothing.
        holder.videoView.setOnTouchListener(new View.OnTouchListener() {
            private long lastTapTime;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    this.lastTapTime = System.currentTimeMillis();
                    return true;
                }
                else if(event.getAction() == MotionEvent.ACTION_UP) {
                    if ((System.currentTimeMillis() - this.lastTapTime) < android.view.ViewConfiguration.getTapTimeout()) {
                        if(videoPlaying){
                            // Pausing saves the current offset and its position, so the next start
                            // of this row, by tap or cover click, seeks back to it.
                            savedVideoPosition = holder.videoView.getCurrentPosition();
                            savedVideoIndex = position;
                            holder.videoView.pause();
                            holder.videoCover.setVisibility(View.VISIBLE);
                            holder.videoProgress.setVisibility(View.GONE);
                            holder.videoView.setVisibility(View.GONE);
                            // Clearing playingVideoIndex means a rebind shows this row's cover
                            // instead of starting it again.
                            playingVideoIndex = -1;
                            videoPlaying = false;
                        }
                        else{
                            holder.videoCover.setVisibility(View.GONE);
                            holder.videoView.setVisibility(View.VISIBLE);
                            holder.videoProgress.setVisibility(View.VISIBLE);
                            holder.videoView.start();
                            playingVideoIndex = position;
                            if(savedVideoPosition > 0 && savedVideoIndex == position){
                                holder.videoView.seekTo(savedVideoPosition);
                            }
                            videoPlaying = true;
                        }
                    }
                }
                return false;
            }
        });

        // Completion clears the saved offset, so no seek is applied on the next start.
        // playingVideoIndex is left as it is, but with videoPlaying false a rebind still shows the
        // cover.
        holder.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                holder.videoCover.setVisibility(View.VISIBLE);
                holder.videoView.setVisibility(View.GONE);
                holder.videoProgress.setVisibility(View.GONE);
                videoPlaying = false;
                savedVideoPosition = -1;
            }
        });

        // The progress bar shown when playback starts is hidden once the media is prepared.
        holder.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                holder.videoProgress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Opens the terms and conditions dialog for the item at position, only while the activity is
     * alive, when no TermsAndConditionsDialogFragment is already under the tag dialog, and when
     * there is at least one terms detail.
     */
    private void showFaqDialog(int position) {

        if (!AppUtils.isActivityAlive(activity))
            return;

        // Checking the tag stops repeated clicks from stacking a second dialog.
        if (activity.getSupportFragmentManager().findFragmentByTag("dialog") instanceof TermsAndConditionsDialogFragment)
            return;

        if ((items.get(position).getFaqAndTc()) == null || (items.get(position).getFaqAndTc()).getTermsAndConditions() == null || (items.get(position).getFaqAndTc()).getTermsAndConditions().getTAndCDetails() == null ||
                (items.get(position).getFaqAndTc()).getTermsAndConditions().getTAndCDetails().size() == 0) {
            return;
        }

        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        // Adding the transaction to the back stack lets Back pop it and dismiss the dialog.
        ft.addToBackStack(null);
        Bundle bundle = new Bundle();
        // The dialog receives only the terms part of FAQandTC, under the key faq.
        bundle.putParcelable("faq", (items.get(position).getFaqAndTc()).getTermsAndConditions());
        TermsAndConditionsDialogFragment fragment = new TermsAndConditionsDialogFragment();
        fragment.setArguments(bundle);
        fragment.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.CustomDialog);
        // show commits the transaction under the same tag that the earlier check looks for.
        fragment.show(ft, "dialog");
    }

    /**
     * Replaces the list and listener and rebinds every row. The video fields are kept, so
     * playingVideoIndex and savedVideoIndex now point at the same positions in the new list.
     */
    public void setItems(ArrayList<CustomizationLandingPageItem> items, CustomizationLandingListener listener) {
        this.items = items;
        this.listener = listener;
        notifyDataSetChanged();
    }

    /**
     * Callbacks for the page's host; onFaqItemBound fires on every bind of a faq_and_tc row, and
     * its argument may be null.
     */
    public interface CustomizationLandingListener {
        void onUploadClick();

        void onSearchClick();

        void onFaqItemBound(FAQandTC faq);
    }

    /**
     * Rebinds all rows only while a video is marked as playing, which starts that row again
     * through bindVideo; when nothing is playing it does nothing.
     */
    public void refreshVideos() {
        if(videoPlaying)
            notifyDataSetChanged();
    }
}
