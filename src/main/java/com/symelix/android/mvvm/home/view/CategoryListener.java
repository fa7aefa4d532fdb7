package com.symelix.android.mvvm.home.view;

import com.symelix.android.mvvm.home.models.CategoryItem;

/**
 * Reports a tapped category with its section position and item position.
 */
public interface CategoryListener {

    void onCategoryClick(int parentPosition, CategoryItem model, int position);
}
