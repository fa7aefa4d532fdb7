package com.symelix.android.mvvm.home.view;

import com.symelix.android.mvvm.home.models.CategoriesGridModel;

public interface CategoriesGridListener {
    /**
     * Reports a categories-grid tap with section position, title, tapped model and section type.
     */
    void onCategoriesGridClick(int sectionPosition, String title, CategoriesGridModel model, String sectionType);
}
