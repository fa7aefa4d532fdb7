/*
 * Wraps a list of testimonial items in a single field.
 */
package com.symelix.android.models.ProductDetailModel;

import java.util.ArrayList;

public class TestimonialModel {
    public ArrayList<TestimonialItemModel> testimonial;
}
