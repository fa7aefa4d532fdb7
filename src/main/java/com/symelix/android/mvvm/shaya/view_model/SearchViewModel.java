/*
 * Holds the search screen's state: the widget list from the repository, the last submitted query,
 * the current typed query and click flags sent with analytics events. Widgets load through
 * requestWidgets. Once that LiveData has data, applyCachedWidgets copies it into widgets and sets
 * which section of each "search" widget is visible, editing the shared models that
 * SearchResultsHolder later renders. Typed text goes into queryLiveData, and the switchMap getters
 * start a fresh repository fetch for each new value. getWidgetsLiveData, applyCachedWidgets and
 * getCommonSearchResult each depend on an earlier request having produced data.
 */
package com.symelix.android.mvvm.shaya.view_model;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;

import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel;
import com.symelix.android.mvvm.listing.model.SearchListingDataModel;
import com.symelix.android.mvvm.listing.model.SearchsuggestionsModel;
import com.symelix.android.mvvm.shaya.model.search.CommonSearchModel;
import com.symelix.android.mvvm.shaya.model.search.Item;
import com.symelix.android.mvvm.shaya.model.search.SearchWidgetModel;
import com.symelix.android.mvvm.shaya.model.search.Section;
import com.symelix.android.mvvm.util.network.Resource;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Holds the search widgets and query state for either storefront. isShaya decides the source name
 * sent to the repository ("Shaya" or "Symelix").
 */
public class SearchViewModel extends BaseViewModel {

    boolean isShaya;
    LiveData<Resource<CommonSearchModel>> searchLiveData;
    LiveData<Resource<SearchListingDataModel>> listingLiveData;
    LiveData<Resource<ArrayList<SearchWidgetModel>>> widgetsLiveData;
    ArrayList<SearchWidgetModel> widgets;
    String source;
    String searchQuery;
    /**
     * This flag is only stored and returned; nothing in this class reads it.
     */
    private boolean isPending;
    MutableLiveData<String> queryLiveData = new MutableLiveData<>();
    /**
     * Set by a trending suggestion click and sent with the next trackSearchItemClick, which then
     * resets it to false.
     */
    public Boolean pendingClick = false;
    String selectedPosition;
    /**
     * Holds the last text from onQueryChanged. Whether it is empty decides the "Yes" or "No" flag
     * in trackSearchItemClick.
     */
    String selectedItem;

    public SearchViewModel(Application app) {
        super(app);
    }

    @SuppressWarnings("SameParameterValue")
    private LiveData<Resource<ArrayList<String>>> fetchItemsFor(String query) {
        return appRepository.getStringList(query);
    }

    private LiveData<Resource<SearchsuggestionsModel>> fetchSuggestionsFor(String query) {
        return appRepository.getSearchSuggestions(query);
    }

    public void requestWidgets() {
        // Each call replaces widgetsLiveData with a new LiveData. Observers of the old instance
        // never see this result, so callers must fetch getWidgetsLiveData again after
        // requestWidgets or reload.
        this.widgetsLiveData = appRepository.getSearchWidgets(getSearchSource());
    }

    public void trackResultsOpen() {
        localRepository.sendSearchChatClickEvent(isShaya(), this.source);
    }

    /**
     * The title is the suggestion's section type. Only "trending" sets pendingClick, and
     * "search_result" or unknown types send nothing.
     */
    public void onSuggestionClick(String title, String item) {
        switch (title) {
            case "previous":
                localRepository.sendSearchPreviousQueryEvent(isShaya(), item, source);
                break;
            case "trending":
                pendingClick = true;
                localRepository.sendSearchKeywordEvent(isShaya(), item, source);
                break;
            case "search_result":
                break;
        }
    }

    /**
     * For example, a tap at position 3 after typing "shoes" sends "Yes" with position "3". With no
     * typed text it sends "No". Either way pendingClick is sent and then cleared.
     */
    public void trackSearchItemClick(int position, String term) {
        selectedPosition = String.valueOf(position);
        if (!TextUtils.isEmpty(selectedItem)) {
            localRepository.sendSearchQueryEvent(isShaya(), term, "Yes", selectedPosition, pendingClick, this.source);
            pendingClick = false;
        } else {
            localRepository.sendSearchQueryEvent(isShaya(), term, "No", selectedPosition, pendingClick, this.source);
            pendingClick = false;
        }
    }

    public void trackPreviousOpen() {
        localRepository.sendSearchVoiceEvent(isShaya(), this.source);
    }

    public void trackTrendingOpen() {
        localRepository.sendSearchCallClickEvent(isShaya(), this.source);
    }

    /**
     * Besides the analytics event, this remembers the query that trackSearchItemClick checks.
     */
    public void onQueryChanged(String query) {
        selectedItem = query;
        localRepository.sendSearchChildCategoryEvent(isShaya(), query, this.source);
    }

    public void onTextCleared(String query) {
    }

    public void setQuery(String query) {
        // setValue must be called on the main thread. Each new value restarts the switchMap
        // fetches built from queryLiveData.
        queryLiveData.setValue(query);
    }

    public void applyCachedWidgets() {
        // This throws NullPointerException if requestWidgets was never called or its LiveData has
        // no value yet. It then shows the stored previous searches, or trending when there are
        // none.
        this.widgets = Objects.requireNonNull(widgetsLiveData.getValue()).data;
        loadPreviousSearches();
    }

    public LiveData<Resource<CommonSearchModel>> fetchCommonSearch(String listingSearchQuery) {
        // The query is remembered so clearSearchHistory can store it later.
        this.searchQuery = listingSearchQuery;
        searchLiveData = appRepository.getCommonSearch(getSearchSource(), listingSearchQuery);
        return searchLiveData;
    }

    public LiveData<Resource<SearchListingDataModel>> fetchListingSearch(String listingSearchQuery) {
        this.searchQuery = listingSearchQuery;
        listingLiveData = appRepository.getSearchListing(getSearchSource(), listingSearchQuery);
        return listingLiveData;
    }

    public void showSearchResults() {
        // Passing null items makes the search_result section visible with no list, so
        // SearchResultsHolder shows the section's error text.
        applySearchResults(null, "search_result");
    }

    /**
     * In every "search" widget, sections whose type equals widgetType get the results and become
     * visible, and all others are hidden. For example, with sections previous, trending and
     * search_result and widgetType "previous", only previous is shown. The models are changed in
     * place, so the list must be rebound to show the change. Null widgets and null section lists
     * are skipped.
     */
    private void applySearchResults(ArrayList<Item> results, String widgetType) {
        if (null != widgets) {
            for (SearchWidgetModel widget : widgets) {
                if (null != widget && widget.getWidgetType().equals("search")) {
                    List<Section> sections = widget.getSections();
                    if (null != sections) {
                        for (Section section : sections) {
                            boolean isVisible = section.getWidgetType().equals(widgetType);
                            if (isVisible) {
                                section.setItems(results);
                                section.setVisible(true);
                            } else
                                section.setVisible(false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Null results change nothing, whereas an empty list shows an empty search_result section,
     * which SearchResultsHolder collapses.
     */
    public void setSearchResults(ArrayList<String> results) {
        ArrayList<Item> items = new ArrayList<>();
        if (results != null) {
            for (String result : results) {
                Item item = new Item();
                item.setTitle(result);
                items.add(item);
            }
            applySearchResults(items, "search_result");
        }
    }

    public void trackClearTapped() {
        localRepository.trackRemoveAllPreviousSearches(isShaya(), this.source);
    }

    public void trackSuggestionOpen(String term) {
        localRepository.sendSearchParentCategoryEvent(isShaya(), term, this.source);
    }

    public void trackSearchAction(String term) {
        localRepository.trackRemovePreviousSearch(term, isShaya(), this.source);
    }

    public void saveSearchHistory(String term) {
        appRepository.removeRecentlyViewed(term);
    }

    public void clearSearchHistory() {
        // Saves the last query passed to fetchCommonSearch or fetchListingSearch into the history.
        appRepository.addRecentSearch(getSearchQuery());
    }

    public void loadPreviousSearches() {
        // The stored value is a comma-separated list. For example, "shoes,bags" becomes two
        // previous-search items. Tokens are not trimmed, and String.split drops trailing empty
        // tokens but keeps inner ones, so "a,,b" yields an empty middle item.
        String searches = appRepository.getStoredPreference();
        if (!TextUtils.isEmpty(searches)) {
            String[] tokens = searches.split(",");
            ArrayList<Item> previous = new ArrayList<>();
            for (String token : tokens) {
                Item item = new Item();
                item.setTitle(token);
                previous.add(item);
            }
            applySearchResults(previous, "previous");
        } else {
            // With no stored searches, only the trending sections are made visible. Their items
            // stay as loaded from the server.
            if (null != widgets) {
                for (SearchWidgetModel widget : widgets) {
                    String widgetType = widget.getWidgetType();
                    if (widgetType.equals("search")) {
                        List<Section> sections = widget.getSections();
                        for (Section section : sections) {
                            section.setVisible(section.getWidgetType().equals("trending"));
                        }
                    }
                }
            }
        }
    }

    public void setShaya(boolean shaya) {
        isShaya = shaya;
    }

    public void reload() {
        requestWidgets();
    }

    public boolean isShaya() {
        return isShaya;
    }

    public void setPending(boolean pending) {
        this.isPending = pending;
    }

    public boolean isPending() {
        return isPending;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void refreshConfig() {
        appRepository.clearCart();
    }

    public ArrayList<SearchWidgetModel> getWidgets() {
        return widgets;
    }

    public LiveData<Resource<ArrayList<SearchWidgetModel>>> getWidgetsLiveData() {
        return widgetsLiveData;
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    public String getSource() {
        return source;
    }

    private String getSearchSource() {
        return isShaya() ? "Shaya" : "Symelix";
    }

    public LiveData<Resource<ArrayList<String>>> getItemsLiveData() {
        // Each call builds a new switchMap chain, so every observed result of this getter runs its
        // own fetch for each query.
        return Transformations.switchMap(queryLiveData, this::fetchItemsFor);
    }

    public LiveData<Resource<SearchsuggestionsModel>> getSuggestionsLiveData() {
        return Transformations.switchMap(queryLiveData, this::fetchSuggestionsFor);
    }

    public CommonSearchModel getCommonSearchResult() {
        // This requires an earlier fetchCommonSearch whose LiveData already holds a value.
        // Otherwise requireNonNull throws.
        return Objects.requireNonNull(searchLiveData.getValue()).data;
    }
}
