/*
 * One widget of the partnership landing page, deserialized by Gson; a single shape serves every
 * widget type, with widget_type holding the kind. Its lists feed the adapters: texts for benefits,
 * faqs for the FAQ list and details for the carousel.
 */
package com.symelix.android.mvvm.partnership.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PartnershipLandingWidget {

    private String text;

    private String title;

    private ArrayList<FaqModel> faqs;

    @SerializedName("image")
    @Expose
    private ImageModel image;

    @SerializedName("texts")
    @Expose
    private ArrayList<Content> contentList;

    @SerializedName("widget_type")
    @Expose
    private String widgetType;

    @SerializedName("video_url")
    @Expose
    private String videoUrl;

    @SerializedName("details")
    @Expose
    private ArrayList<CarouselDetails> carouselDetails;

    /**
     * Getters return the stored lists themselves, so changes made by callers affect this widget.
     */
    public ArrayList<CarouselDetails> getCarouselDetails() {
        return carouselDetails;
    }

    public ArrayList<Content> getContentList() {
        return contentList;
    }

    public ArrayList<FaqModel> getFaqs() {
        return faqs;
    }

    public ImageModel getImage() {
        return image;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getWidgetType() {
        return widgetType;
    }
}
