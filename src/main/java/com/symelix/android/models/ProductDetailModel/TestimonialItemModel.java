/*
 * Plain holder for one testimonial's title, image id, content, name and ratings.
 */
package com.symelix.android.models.ProductDetailModel;

public class TestimonialItemModel {
    public String title;
    public String image_id;
    public String content;
    public String name;
    public int ratings;
}
