/*
 * A best-sellers list that narrows ArrayList's Object-typed contains, indexOf, lastIndexOf and
 * remove to HomeBestsellersItem. Each override passes a matching argument to a typed method that
 * calls super, and returns false or -1 for anything else, null included. remove(int) is not
 * overridden and still removes by index.
 */
package com.symelix.android.mvvm.home.models.response.bestsellers;

import java.util.ArrayList;

public final class HomeBestsellers extends ArrayList<HomeBestsellersItem> {
    public boolean containsItem(HomeBestsellersItem homeBestsellersItem) {
        return super.contains(homeBestsellersItem);
    }

    /**
     * Must use super.size(): size() below forwards here, so calling it would recurse without end.
     */
    public int getItemCount() {
        return super.size();
    }

    public int indexOfItem(HomeBestsellersItem homeBestsellersItem) {
        return super.indexOf(homeBestsellersItem);
    }

    public int lastIndexOfItem(HomeBestsellersItem homeBestsellersItem) {
        return super.lastIndexOf(homeBestsellersItem);
    }

    public boolean removeItem(HomeBestsellersItem homeBestsellersItem) {
        return super.remove(homeBestsellersItem);
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof HomeBestsellersItem) {
            return containsItem((HomeBestsellersItem) obj);
        }
        return false;
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof HomeBestsellersItem) {
            return indexOfItem((HomeBestsellersItem) obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof HomeBestsellersItem) {
            return lastIndexOfItem((HomeBestsellersItem) obj);
        }
        return -1;
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof HomeBestsellersItem) {
            return removeItem((HomeBestsellersItem) obj);
        }
        return false;
    }

    @Override
    public final int size() {
        return getItemCount();
    }
}
