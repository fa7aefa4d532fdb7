package com.symelix.android.mvvm.home.view;

import com.symelix.android.mvvm.home.models.HorizontalListItemModel;

/**
 * Section and item positions are both int; the compiler won't catch a swapped pair.
 */
public interface HorizontalListListener {
    /**
     * @param sectionPosition - recyclerView cardSectionPosition position
     * @param model           - HorizontalListItemModel model object
     * @param position        - recyclerview adapter item modelPosition
     */
    void onHorizontalItemClick(int sectionPosition, HorizontalListItemModel model, int position);
}
