/*
 * A titled list of customer review comments.
 */
package com.symelix.android.models.LandingPageModel;

import java.util.ArrayList;

public class TAHReviewModel {

    public String title;

    public ArrayList<TAHReviewCommentModel> comments;

}
