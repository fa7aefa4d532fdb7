/*
 * Titled section of search-page categories, with each entry a NewSearchPageItemsModel.
 */
package com.symelix.android.models.NewSearchPage;

import java.util.ArrayList;

public class NewSearchPageCategoriesModel {

    public String section_title;
    public ArrayList<NewSearchPageItemsModel> items;
}
