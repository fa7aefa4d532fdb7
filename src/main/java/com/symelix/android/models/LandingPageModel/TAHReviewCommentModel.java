/*
 * One customer review: name, city, image, comment title and text, and a float rating.
 */
package com.symelix.android.models.LandingPageModel;

public class TAHReviewCommentModel {
    public String customer_image;
    public String comment;
    public float rating;
    public String customer_name;
    public String city;
    public String comment_title;
}
