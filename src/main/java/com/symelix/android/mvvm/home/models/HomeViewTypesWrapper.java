/*
 * Holds the home screen's view-type entries in one mutable list; getList hands out that same list,
 * so callers add to it directly.
 */
package com.symelix.android.mvvm.home.models;

import java.util.ArrayList;

public final class HomeViewTypesWrapper {

    private final ArrayList<HomeViewType> list = new ArrayList<>();

    public final ArrayList<HomeViewType> getList() {
        return list;
    }

    public HomeViewTypesWrapper() {
    }
}
