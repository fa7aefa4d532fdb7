/*
 * Serializable landing-page widget: a title and type, plus one slot for each kind of content (top
 * items, history, share-your-design, how-it-works, other designs, FAQ and terms, video). Each
 * getter returns its field as stored, with no defaults, so a slot that is not filled comes back
 * null.
 */
package com.symelix.android.models.CustomizationLandingModel;

import java.io.Serializable;
import java.util.ArrayList;

public class CustomizationLandingPageItem implements Serializable {
    private String widget_title;
    private String widget_type;
    private TopItems top_items;
    private ArrayList<CustomizationHistory> history;
    private ShareYourDesign share_your_design;
    private ArrayList<HowItWorks> how_it_works;
    private ArrayList<OtherCustomizedDesigns> other_customized;
    private FAQandTC faq_and_tc;
    private VideoContent video_content;

    public TopItems getTopItems() {
        return top_items;
    }

    /**
     * Returns the live list, not a copy; it may be null.
     */
    public ArrayList<CustomizationHistory> getHistory() {
        return history;
    }

    public ArrayList<HowItWorks> getHowItWorks() {
        return how_it_works;
    }

    public ArrayList<OtherCustomizedDesigns> getOtherCustomized() {
        return other_customized;
    }

    public FAQandTC getFaqAndTc() {
        return faq_and_tc;
    }

    public VideoContent getVideoContent() {
        return video_content;
    }

    public ShareYourDesign getShareYourDesign() {
        return share_your_design;
    }

    public String getWidgetType() {
        return widget_type;
    }

    public String getWidgetTitle() {
        return widget_title;
    }
}
