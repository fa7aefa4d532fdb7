/*
 * Two click events on the TAHLandingPage screen, each reported through GaEvent with category
 * "Clicks" and a label taken from AnalyticsEvent.
 */
package com.symelix.android.analytics;

public enum TahClickEvent implements GaEvent {

    TAH_FAQ_CLICK(AnalyticsEvent.TAH_FAQ.getEventName(), "Clicks", "TAHLandingPage"),
    TAH_CATEGORY_CLICK(AnalyticsEvent.TAH_CATEGORY_CLICK.getEventName(), "Clicks", "TAHLandingPage");;
    private final String page;
    private final String category;
    private final String label;

    /**
     * Arguments map by position: the first becomes the label, the second the category and the
     * third the page, whatever the parameter names suggest.
     */
    TahClickEvent(String tahFaq, String clicks, String tahLandingPage) {
        this.page = tahLandingPage;
        this.category = clicks;
       this.label = tahFaq;
    }
    public String getCategory() {
        return category;
    }
    public String getPage() {
        return page;
    }

    @Override
    public String getLabel() {
        return label;
    }

    // As a GA event: the page is the screen and the category the action.
    @Override
    public String getScreenName() {
        return page;
    }

    @Override
    public String getAction() {
        return category;
    }
}
