/*
 * Callbacks for collection widgets. One reports a tapped carousel item with its section position.
 * The other passes the item's fields as an untyped string-to-object map, together with the
 * carousel model.
 */
package com.symelix.android.mvvm.home.view;

import com.symelix.android.mvvm.home.models.CollectionCarouselListModel;
import com.symelix.android.mvvm.home.models.CollectionsCarouselModel;

import java.util.HashMap;

public interface CollectionsListener {

    void onCollectionCarouselClick(int sectionPosition, CollectionCarouselListModel model);

    void onCollectionsClick(int recyclerviewPosition, HashMap<String, Object> modelMap, CollectionsCarouselModel collectionsCarouselModel);

}
