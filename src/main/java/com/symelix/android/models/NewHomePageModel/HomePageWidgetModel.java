/*
 * Describes one home widget: a widget_type and title, plus one list or object per widget kind
 * (circular categories, banners, categories, new categories, collections, comments, trending
 * products, landing pages, column and text banners, register and exclusive blocks) and a voucher
 * code with placement ratios. A widget fills whichever fields its JSON carries, and the rest stay
 * null.
 */
package com.symelix.android.models.NewHomePageModel;

import java.util.ArrayList;

public class HomePageWidgetModel {

    public String widget_type;

    public String widget_title;

    private ArrayList<HomeCircularCategoriesModel> circular_categories;

    public ArrayList<HomePageBannersModel> banners;

    private ArrayList<HomePageCategory> categories;

    private ArrayList<HomePageNewCategory> new_categories;

    public ArrayList<HomePageCollectionsModel> collections;

    public ArrayList<HomePageCustomerCommentsModel> customer_comments;

    public ArrayList<HomePageTrendingModel> trending_products;

    public ArrayList<HomeLandingPageModel> landing_pages;

    public String voucher_code;
    /**
     * Boxed Doubles, so null marks an absent ratio, unlike the primitive ratios in
     * NordaliaHomeWidgetModel.
     */
    public Double  voucher_code_x_ratio;
    public Double  voucher_code_y_ratio;
    public Double  voucher_code_width_ratio;
    public Double  voucher_code_height_ratio;

    private Column_Banners column_banners;
    private ArrayList<Text_Banners> text_banners;

    private HomeRegisterModel register;
    /**
     * xClusive reuses HomeRegisterModel, so the register and exclusive blocks share one shape.
     */
    private HomeRegisterModel xClusive;

}
