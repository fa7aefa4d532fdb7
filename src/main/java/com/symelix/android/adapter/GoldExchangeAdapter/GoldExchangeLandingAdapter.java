/*
 * Renders a vertical landing screen built from a list of widgets, each GoldExchangeLandingModel
 * naming its widget_type. getItemViewType maps that string, ignoring case, to one of six view-type
 * constants; onCreateViewHolder inflates the matching layout, and the view holder looks up only
 * that layout's views. onBindViewHolder checks the same five strings to call the matching bind
 * method, so a holder is bound only through the views it found, and unrecognised types get an
 * invisible placeholder row with no binding. The bind methods set titles, put nested pagers or
 * lists with their own adapters into the row, and wire taps to a listing screen or a terms dialog.
 */
package com.symelix.android.adapter.GoldExchangeAdapter;

import android.app.DialogFragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.symelix.android.DialogFragments.GoldExchangeTermsDialogFragment;
import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsTracker;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.models.GoldExchangeModel.GoldExchangeLandingModel;
import com.symelix.android.mvvm.util.NavigationUtils;
import com.symelix.android.mvvm.util.view.CustomCirclePageIndicator;
import com.symelix.android.mvvm.util.view.CustomViewPager;
import com.symelix.android.performance.PerformanceMonitor;

import java.util.ArrayList;
import java.util.HashMap;

public class GoldExchangeLandingAdapter extends RecyclerView.Adapter<GoldExchangeLandingAdapter.GoldExchangeViewHolder> {
    FragmentActivity activity;
    /**
     * The empty list is replaced by the caller's list in the constructor.
     */
    ArrayList<GoldExchangeLandingModel> items = new ArrayList<>();
    StoreListAdapter.OnStoreSelectedListener storeListListener;
    /**
     * View-type codes returned by getItemViewType and handed to the view holder, which uses them
     * to decide which views to look up.
     */
    private final int TYPE_TOP_ITEMS = 0,
            TYPE_HOW_IT_WORKS = 1,
            TYPE_STORE_LIST = 2,
            TYPE_STANDARD_DEDUCTION = 3,
            TYPE_TERMS_AND_CONDITIONS = 4,
            TYPE_UNKNOWN = 5;
    /**
     * Pixel size of the introduction HTML text: 15 by default, 18 on tablets.
     */
    int fontSize = 15;


    public GoldExchangeLandingAdapter(FragmentActivity activity, ArrayList<GoldExchangeLandingModel> items,
                                      StoreListAdapter.OnStoreSelectedListener listener){
        this.activity = activity;
        this.items = items;
        this.storeListListener = listener;
        // When the activity is not alive the tablet check is skipped and fontSize stays at 15.
        if (!AppUtils.isActivityAlive(activity)) {
            return;
        }
        if (AppUtils.isTablet(activity)) {
            fontSize = 18;
        }
    }

    @NonNull
    @Override
    public GoldExchangeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // view would stay null only for a type outside the six constants, which getItemViewType
        // never returns.
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_TOP_ITEMS) {
            view = inflater.inflate(R.layout.gold_exchange_top_items, parent, false);
        }
        else if (viewType == TYPE_HOW_IT_WORKS) {
            view = inflater.inflate(R.layout.gold_exchange_how_it_works_layout, parent, false);
        }
        else if (viewType == TYPE_STORE_LIST) {
            view = inflater.inflate(R.layout.gold_exchange_store_list_layout, parent, false);
        }
        else if (viewType == TYPE_STANDARD_DEDUCTION) {
            view = inflater.inflate(R.layout.gold_exchange_standard_deduction_layout, parent, false);
        }
        else if (viewType == TYPE_TERMS_AND_CONDITIONS) {
            view = inflater.inflate(R.layout.gold_exchange_t_and_c_layout, parent, false);
        }
        else if (viewType == TYPE_UNKNOWN) {
            view = inflater.inflate(R.layout.invisible_white_line_for_unknown_widgets, parent, false);
        }
        return new GoldExchangeViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull GoldExchangeViewHolder holder, int position) {
        // Uses the same strings as getItemViewType, so each holder reaches the bind method that
        // reads the views it looked up; unknown widget types fall through and are left unbound.
        String widget_type = items.get(position).widget_type;
        if (widget_type.equalsIgnoreCase("top_items")) {
            bindTopItems(holder, position);
            return;
        }
        if (widget_type.equalsIgnoreCase("how_it_works")) {
            bindHowItWorks(holder, position);
            return;
        }
        if (widget_type.equalsIgnoreCase("store_list")) {
            bindStoreList(holder, position);
            return;
        }
        if (widget_type.equalsIgnoreCase("standard_deduction")) {
            bindStandardDeduction(holder, position);
            return;
        }
        if (widget_type.equalsIgnoreCase("t&c")) {
            bindTermsAndConditions(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Compared ignoring case, so for example "T&C" or "Store_List" still match; any other
        // string gives TYPE_UNKNOWN.
        String type = items.get(position).widget_type;
        if (type.equalsIgnoreCase("top_items"))
            return TYPE_TOP_ITEMS;
        if (type.equalsIgnoreCase("how_it_works"))
            return TYPE_HOW_IT_WORKS;
        if (type.equalsIgnoreCase("store_list"))
            return TYPE_STORE_LIST;
        if (type.equalsIgnoreCase("standard_deduction"))
            return TYPE_STANDARD_DEDUCTION;
        if (type.equalsIgnoreCase("t&c"))
            return TYPE_TERMS_AND_CONDITIONS;
        return TYPE_UNKNOWN;
    }

    private void bindTermsAndConditions(GoldExchangeViewHolder holder, int position) {
        // A terms widget without contents is left unbound, so a recycled row keeps what it showed
        // before.
        if ((items == null) || items.get(position).contents == null)
            return;
        if (items.get(position).widget_title != null)
            holder.termsTitle.setText(items.get(position).widget_title);
        // The subtitle is made visible only when widget_title1 has non-blank text.
        if (AppUtils.isNotBlank(items.get(position).widget_title1)) {
            holder.termsSubtitle.setVisibility(View.VISIBLE);
            holder.termsSubtitle.setText(items.get(position).widget_title1);
        }
        // The terms list gets 27dp of bottom padding on tablets and 5dp otherwise, converted to
        // device pixels by dpToPx.
        if (AppUtils.isTablet(activity)) {
            holder.termsList.setPadding(0, 0, 0, AppUtils.dpToPx(activity, 27.0F));
        } else {
            holder.termsList.setPadding(0, 0, 0, AppUtils.dpToPx(activity, 5.0F));
        }
        if (items.get(position).contents != null) {
            if (items.get(position).contents.getDetails() != null) {
                // The nested list shows the contents' details, and the whole widget model is
                // passed along as well.
                GoldExchangeTermsAdapter adapter = new GoldExchangeTermsAdapter(activity, items.get(position).contents.getDetails(), true, items.get(position));
                LinearLayoutManager manager = new LinearLayoutManager(activity);
                holder.termsList.setLayoutManager(manager);
                holder.termsList.setAdapter(adapter);
            }

            // The card and the view-all link both open the same full terms dialog for this widget.
            holder.termsCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showFaq(items.get(position));
                }
            });
            holder.viewAllTerms.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showFaq(items.get(position));
                }
            });
        }
    }

    private void bindStandardDeduction(GoldExchangeViewHolder holder, int position) {
        // A deduction widget without table_list is left unbound.
        if (items == null || items.get(position).table_list == null)
            return;
        if (items.get(position).widget_title != null)
            holder.deductionTitle.setText(items.get(position).widget_title);
        if (AppUtils.isNotBlank(items.get(position).widget_title1)) {
            holder.deductionSubtitle.setVisibility(View.VISIBLE);
            holder.deductionSubtitle.setText(items.get(position).widget_title1);
        }
        if (items.get(position).table_list != null) {
            // Each bind creates a fresh table adapter and layout manager for the nested list,
            // replacing any set on this recycled row earlier.
            GoldExchangeTableAdapter gaTableadapter = new GoldExchangeTableAdapter(activity, items.get(position).table_list);
            LinearLayoutManager manager = new LinearLayoutManager(activity);
            holder.deductionList.setLayoutManager(manager);
            holder.deductionList.setAdapter(gaTableadapter);
        }
    }

    private void bindStoreList(GoldExchangeViewHolder holder, int position) {
        if (items == null || items.get(position).store_list == null)
            return;
        // The image width is half of what is left after an 8dp margin and four 29dp gaps; on a
        // 1080px screen at 3 pixels per dp, that is (1080 − (24 + 348)) / 2 = 354px.
        int imageWidth = (AppUtils.getScreenWidth(activity) - (AppUtils.dpToPx(activity, 8.0F) + (AppUtils.dpToPx(activity, 29.0F) * 4))) / 2;
        // The pager fits two images stacked plus 50dp for each; with the numbers above, 708 + 2 ×
        // 150 = 1008px.
        int pagerHeight = (imageWidth * 2) + AppUtils.dpToPx(activity, 50.0F) * 2;

        // The pager spans the screen width less the 8dp margin, and requestLayout makes the new
        // size take effect on a row that is already laid out.
        LinearLayout.LayoutParams storeListPagerParams = new LinearLayout.LayoutParams(AppUtils.getScreenWidth(activity) - AppUtils.dpToPx(activity, 8.0F), pagerHeight);
        holder.storeListPager.setLayoutParams(storeListPagerParams);
        holder.storeListPager.requestLayout();

        if (items.get(position).widget_title != null)
            holder.storeListTitle.setText(items.get(position).widget_title);
        if (AppUtils.isNotBlank(items.get(position).widget_title1)) {
            holder.storeListSubtitle.setVisibility(View.VISIBLE);
            holder.storeListSubtitle.setText(items.get(position).widget_title1);
        }
        if (items.get(position).store_list != null) {
            // StoreListAdapter receives the selection listener given to this adapter, along with
            // this row's card view.
            StoreListAdapter adapter = new StoreListAdapter(activity, items.get(position).store_list, storeListListener, holder.storeListCard);
            holder.storeListPager.setAdapter(adapter);
        }
        if (AppUtils.isActivityAlive(activity)) {
            // Indicator colours are read from resources only while the activity is alive; binding
            // the indicator to page 0 happens either way.
            holder.storeListIndicator.setStrokeColor(activity.getResources().getColor(R.color.regular1_grey));
            holder.storeListIndicator.setFillColor(activity.getResources().getColor(R.color.new_design_new_button_color_dark));
        }
        holder.storeListIndicator.bind(holder.storeListPager, 0);
    }

    private void bindHowItWorks(GoldExchangeViewHolder holder, int position) {
        if (items == null || items.get(position).how_it_works == null)
            return;
        // Uses the same image width as the store list; this pager's height is one image plus 70dp,
        // e.g. 354 + 210 = 564px on the 1080px, 3-pixels-per-dp screen.
        int imageWidth = (AppUtils.getScreenWidth(activity) - (AppUtils.dpToPx(activity, 8.0F) + (AppUtils.dpToPx(activity, 29.0F) * 4))) / 2;
        int pagerHeight = imageWidth + AppUtils.dpToPx(activity, 70.0F);
        if (items.get(position).widget_title != null)
            holder.howItWorksTitle.setText(items.get(position).widget_title);
        if (AppUtils.isNotBlank(items.get(position).widget_title1)) {
            holder.howItWorksSubtitle.setVisibility(View.VISIBLE);
            holder.howItWorksSubtitle.setText(items.get(position).widget_title1);
        }
        // The same height goes into both the minimum height and the layout params, so the pager
        // gets that height even before its pages measure.
        holder.howItWorksPager.setMinimumHeight(pagerHeight);
        LinearLayout.LayoutParams pagerParams = new LinearLayout.LayoutParams(AppUtils.getScreenWidth(activity) - AppUtils.dpToPx(activity, 8.0F), pagerHeight);
        holder.howItWorksPager.setLayoutParams(pagerParams);
        holder.howItWorksPager.requestLayout();
        if (items.get(position).how_it_works != null) {
            HowItWorksPagerAdapter adapter = new HowItWorksPagerAdapter(activity, items.get(position).how_it_works);
            holder.howItWorksPager.setAdapter(adapter);
        }
        if (AppUtils.isActivityAlive(activity)) {
            holder.howItWorksIndicator.setStrokeColor(activity.getResources().getColor(R.color.regular1_grey));
            holder.howItWorksIndicator.setFillColor(activity.getResources().getColor(R.color.new_design_new_button_color_dark));
        }
        holder.howItWorksIndicator.bind(holder.howItWorksPager, 0);
    }

    private void bindTopItems(GoldExchangeViewHolder holder, int position) {
        // Only the first entry of top_items is read; the banner is sized and loaded only when that
        // entry has an image.
        if (items.get(position).top_items.get(0).image != null) {
            int width = AppUtils.getScreenWidth(activity);
            // Banner spans the screen width, height keeps the image ratio
            int height = items.get(position).top_items.get(0).getImageHeight() * width / items.get(position).top_items.get(0).getImageWidth();
            // For example, an image reported as 800 wide and 400 high on a 1080px screen gives a
            // banner 1080 wide and 400 × 1080 / 800 = 540 high.
            LinearLayout.LayoutParams bannerImageparams = new LinearLayout.LayoutParams(width, height);
            holder.topBannerImage.setLayoutParams(bannerImageparams);
            // Glide shows the gradient drawable both while the image loads and if it fails.
            Glide.with(activity).load(items.get(position).top_items.get(0).image)
                    .placeholder(R.drawable.ic_gradient_loading)
                    .error(R.drawable.ic_gradient_loading)
                    .into(holder.topBannerImage);
        }
        // A recycled row may still hold the introduction block from an earlier bind; it is found
        // by its tag and removed before a new one is added, so blocks do not pile up.
        View previousIntroduction = holder.topItemsLayout.findViewWithTag("gold_exchange_introduction");
        if (previousIntroduction != null)
            holder.topItemsLayout.removeView(previousIntroduction);
        if ((items.get(position).top_items.get(0).getIntroduction() != null) && (items.get(position).top_items.get(0).getIntroduction().size() > 0)) {
            ArrayList<String> content = items.get(position).top_items.get(0).getIntroduction();
            // One vertical LinearLayout, tagged so the next bind can find it, holds one WebView
            // per introduction entry.
            LinearLayout layout = new LinearLayout(activity);
            LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layout.setLayoutParams(parentParams);

            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setTag("gold_exchange_introduction");
            for (int i = 0; i < content.size(); i++) {
                WebView webView = new WebView(activity);
                webView.setVerticalScrollBarEnabled(false);
                // Each entry is placed as raw HTML inside a body styled with Roboto at fontSize
                // pixels, grey text, light weight and justified alignment.
                String collectionYourVoiceRawWebData = "" +
                        "<html>" +
                        " <head>" +
                        " <style>" +
                        "body {" +
                        "font-family: 'Roboto', sans-serif;" +
                        "font-size: " + fontSize + "px;" +
                        "}" +
                        "</style>" +
                        "</head> " +
                        "<body style= color:#434343;font-family:Roboto;font-size:"
                        + fontSize + "px;font-weight:300;letter-spacing:1px;text-align:justify;>"
                        + content.get(i) +
                        "</body>" +
                        "</html>";
                layout.addView(webView);
                // The encoding is given as utf-8 so non-ASCII text renders correctly.
                webView.loadDataWithBaseURL(null, collectionYourVoiceRawWebData, "text/html", "utf-8", null);
            }
            // The block is added at its natural size inside the RelativeLayout.
            RelativeLayout.LayoutParams textViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);

            holder.topItemsLayout.addView(layout, textViewLayoutParams);
        }
        if (AppUtils.isNotBlank(items.get(position).top_items.get(0).button_text)) {
            // The button is three quarters of the screen width; integer division runs first, so a
            // 1080px screen gives (1080 / 4) × 3 = 810px.
            holder.topButton.getLayoutParams().width = (AppUtils.getScreenWidth(activity) / 4) * 3;
            holder.topButton.getLayoutParams().height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            holder.topButton.setText(items.get(position).top_items.get(0).button_text);
            holder.topButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, Object> properties = new HashMap<>();
                    // The tap logs an analytics event with an empty property map before opening
                    // the listing.
                    AnalyticsTracker.trackEventWithProperties(activity, new TrackingEvent(AnalyticsEvent.GE_ExploreGold, properties), "LDP", "Gold Exchange");
                    openPage(items.get(position).top_items.get(0).getParams(), items.get(position).top_items.get(0).getScreenTitle());
                }
            });
        }
    }

    private void openPage(HashMap<String, Object> options, String title) {
        // The performance tracker starts before navigation, so the measured span includes opening
        // the listing fragment.
        PerformanceMonitor.PerformanceTracker.start();
        // Opens the listing in R.id.container, using the first top item's params as options and
        // its screen title as the title.
        NavigationUtils.openListingFragment(activity.getSupportFragmentManager(), R.id.container, title, options, null, "", "all", null, false);
    }

    private void showFaq(GoldExchangeLandingModel item) {
        // Nothing opens once the activity is gone or when there is no widget model.
        if (!AppUtils.isActivityAlive(activity) || item == null)
            return;
        Bundle args = new Bundle();
        // The whole widget model goes to the dialog as a Parcelable under the key "faq".
        args.putParcelable("faq", item);
        // The transaction comes from the platform fragment manager, matching the android.app
        // dialog types used here; because it is added to the back stack, Back dismisses the
        // dialog.
        FragmentTransaction ft = activity.getFragmentManager().beginTransaction();
        ft.addToBackStack(null);
        GoldExchangeTermsDialogFragment dialogFragment = new GoldExchangeTermsDialogFragment();
        dialogFragment.setArguments(args);
        dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog);
        dialogFragment.show(ft, "dialog");
    }

    /**
     * Holds fields for all five widget layouts, but only the group for its own view type is looked
     * up; the rest stay null.
     */
    public class GoldExchangeViewHolder extends RecyclerView.ViewHolder {

        ImageView topBannerImage;
        RelativeLayout topItemsLayout;
        TextView topButton;
        TextView howItWorksTitle;
        TextView howItWorksSubtitle;
        CustomViewPager howItWorksPager;
        CustomCirclePageIndicator howItWorksIndicator;
        CardView storeListCard;
        TextView storeListTitle;
        TextView storeListSubtitle;
        CustomViewPager storeListPager;
        CustomCirclePageIndicator storeListIndicator;
        TextView deductionTitle;
        TextView deductionSubtitle;
        RecyclerView deductionList;
        CardView termsCard;
        TextView termsTitle;
        TextView termsSubtitle;
        View termsLine;
        TextView termsContentTitle;
        ScrollView termsScrollView;
        RecyclerView termsList;
        TextView viewAllTerms;

        public GoldExchangeViewHolder(@NonNull View itemView, int type) {
            super(itemView);
            // The type comes from onCreateViewHolder, so the lookups here run against the layout
            // that was just inflated for that type.
            if (type == TYPE_TOP_ITEMS) {
                topBannerImage = (ImageView) itemView.findViewById(R.id.gold_exchange_top_banner_img);
                topItemsLayout = (RelativeLayout) itemView.findViewById(R.id.justified_text_layout);
                topButton = (TextView) itemView.findViewById(R.id.gold_exchange_top_button);
                AppUtils.setDefaultTypeface(topButton);
            }
            else if (type == TYPE_HOW_IT_WORKS) {
                howItWorksTitle = (TextView) itemView.findViewById(R.id.how_it_works_title);
                howItWorksSubtitle = (TextView) itemView.findViewById(R.id.how_it_works_title1);
                AppUtils.setDefaultTypeface(howItWorksTitle);
                AppUtils.setDefaultTypeface(howItWorksSubtitle);
                howItWorksPager = (CustomViewPager) itemView.findViewById(R.id.how_it_works_view_pager);
                howItWorksIndicator = (CustomCirclePageIndicator) itemView.findViewById(R.id.how_it_works_view_pager_indicator);
            }
            else if (type == TYPE_STORE_LIST) {
                storeListCard = (CardView) itemView.findViewById(R.id.gold_exchange_store_list_card_view);
                storeListTitle = (TextView) itemView.findViewById(R.id.store_list_title);
                storeListSubtitle = (TextView) itemView.findViewById(R.id.store_list_title1);
                AppUtils.setDefaultTypeface(storeListTitle);
                AppUtils.setDefaultTypeface(storeListSubtitle);
                storeListPager = (CustomViewPager) itemView.findViewById(R.id.store_list_view_pager);
                storeListIndicator = (CustomCirclePageIndicator) itemView.findViewById(R.id.store_list_view_pager_indicator);
            }
            else if (type == TYPE_STANDARD_DEDUCTION) {
                deductionTitle = (TextView) itemView.findViewById(R.id.standard_deduction_title);
                deductionSubtitle = (TextView) itemView.findViewById(R.id.standard_deduction_title1);
                AppUtils.setDefaultTypeface(deductionTitle);
                AppUtils.setDefaultTypeface(deductionSubtitle);
                deductionList = (RecyclerView) itemView.findViewById(R.id.gold_exchange_standard_deduction_rv);
            }
            else if (type == TYPE_TERMS_AND_CONDITIONS) {
                termsCard = (CardView) itemView.findViewById(R.id.terms_and_conditions_card_view);
                termsTitle = (TextView) itemView.findViewById(R.id.terms_and_condition_title);
                termsSubtitle = (TextView) itemView.findViewById(R.id.terms_and_condition_title1);
                AppUtils.setDefaultTypeface(termsTitle);
                AppUtils.setDefaultTypeface(termsSubtitle);
                termsLine = itemView.findViewById(R.id.gold_exchang_t_and_c_line);
                termsContentTitle = (TextView) itemView.findViewById(R.id.gold_exchang_t_and_c_content_title);
                termsScrollView = (ScrollView) itemView.findViewById(R.id.t_and_c_scroll_view);
                termsList = (RecyclerView) itemView.findViewById(R.id.gold_exchange_tc_rv);
                viewAllTerms = (TextView) itemView.findViewById(R.id.view_all_t_and_c);
            }
        }
    }
}
