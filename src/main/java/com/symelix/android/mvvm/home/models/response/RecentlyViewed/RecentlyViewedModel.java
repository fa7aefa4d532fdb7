/*
 * A list of recently viewed items that narrows ArrayList's Object-typed lookups to the item type.
 * Each Object overload checks the argument's type and forwards to a typed method, and that method
 * calls ArrayList directly. An argument of any other type, null included, gives false or -1
 * without a search.
 */
package com.symelix.android.mvvm.home.models.response.RecentlyViewed;

import java.util.ArrayList;

public final class RecentlyViewedModel extends ArrayList<RecentlyViewedModelItem> {
    /**
     * Calls super rather than contains, because the override below forwards here and the two calls
     * would recurse.
     */
    public boolean containsItem(RecentlyViewedModelItem model) {
        return super.contains(model);
    }

    public int getItemCount() {
        return super.size();
    }

    public int indexOfItem(RecentlyViewedModelItem model) {
        return super.indexOf(model);
    }

    public int lastIndexOfItem(RecentlyViewedModelItem model) {
        return super.lastIndexOf(model);
    }

    public boolean removeItem(RecentlyViewedModelItem model) {
        return super.remove(model);
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof RecentlyViewedModelItem) {
            return containsItem((RecentlyViewedModelItem) obj);
        }
        return false;
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof RecentlyViewedModelItem) {
            return indexOfItem((RecentlyViewedModelItem) obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof RecentlyViewedModelItem) {
            return lastIndexOfItem((RecentlyViewedModelItem) obj);
        }
        return -1;
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof RecentlyViewedModelItem) {
            return removeItem((RecentlyViewedModelItem) obj);
        }
        return false;
    }

    @Override
    public final int size() {
        // getItemCount must keep calling super.size(); if it called size() the two methods would
        // loop until the stack overflows.
        return getItemCount();
    }
}
