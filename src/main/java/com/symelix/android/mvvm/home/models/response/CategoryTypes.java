/*
 * String keys for the category widget variants; the values are all distinct, so a key matches at
 * most one constant. The private constructor leaves INSTANCE as the only object, and callers read
 * the constants statically.
 */
package com.symelix.android.mvvm.home.models.response;

public final class CategoryTypes {
    public static final CategoryTypes INSTANCE = new CategoryTypes();
    public static final String JEWELLERY_CATEGORIES = "jewellery_categories";
    public static final String COLLECTION_CATEGORIES = "collections";
    public static final String SMALL_CATEGORY_WIDGET = "small_categories";
    public static final String OCASSION_CATEGORIES = "occasion_categories";
    public static final String SHOPS_FOR = "shops_for";
    public static final String TOP_CATEGORIES = "top_categories";
    private CategoryTypes() {

    }

}
