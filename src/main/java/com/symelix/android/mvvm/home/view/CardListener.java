package com.symelix.android.mvvm.home.view;

import com.symelix.android.mvvm.home.models.CardItem;

/**
 * Both positions are ints, so swapping them still compiles.
 */
public interface CardListener {
    /**
     * @param cardViewPosition - cardview position
     * @param model            - cardItem model object
     * @param modelPosition    - cardItem model row position
     */
    void onCardClick(int cardViewPosition, CardItem model, int modelPosition);
}
