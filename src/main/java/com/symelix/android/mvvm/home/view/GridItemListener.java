package com.symelix.android.mvvm.home.view;

import com.symelix.android.mvvm.home.models.GridItem;

/**
 * Reports a grid tap with image URL, model, item and row positions, section type and title.
 */
public interface GridItemListener {
    void onGridItemClick(String imageUrl, GridItem model, int position, int rowPosition, String sectionType, String title);
}
