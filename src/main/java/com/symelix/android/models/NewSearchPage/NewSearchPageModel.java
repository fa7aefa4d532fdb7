/*
 * Groups the search page's suggestions section and categories section in one object.
 */
package com.symelix.android.models.NewSearchPage;

public class NewSearchPageModel {

    public NewSearchPageSuggestionsModel suggestions;
    public NewSearchPageCategoriesModel categories;

}
