/*
 * Search-page item made of a type string and a string-to-string params map.
 */
package com.symelix.android.models.NewSearchPage;

import java.util.HashMap;

public class NewSearchPageItemsModel {

    public HashMap<String, String> params;
    public String type;
}
