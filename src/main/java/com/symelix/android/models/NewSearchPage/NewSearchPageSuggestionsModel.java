/*
 * Titled section of plain string suggestions for the search page.
 */
package com.symelix.android.models.NewSearchPage;

import java.util.ArrayList;

public class NewSearchPageSuggestionsModel {

    public String section_title;
    public ArrayList<String> items;

}
