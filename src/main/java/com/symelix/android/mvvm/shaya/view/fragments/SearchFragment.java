/*
 * Runs a search screen whose text field, microphone button, clear button and suggestion list all
 * feed one fragment-scoped SearchViewModel. Each edit moves the query into the view model, and the
 * suggestion LiveData subscribed in onActivityCreated rebuilds the list. Submitting from the
 * keyboard or tapping a suggestion calls performSearch, which takes one of two fetch paths
 * depending on ListingUtils.isNewListingEnabled(). A result with products opens a listing screen,
 * and an empty result redraws the suggestions. onCreate must create the view model and read the
 * arguments before the views are bound, and the handlers share one progress dialog that each
 * LOADING state shows and each SUCCESS or ERROR state dismisses.
 */
package com.symelix.android.mvvm.shaya.view.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.Fragments.SearchCategoryFragment;
import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.activity.CLBaseActivity;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.mvvm.listing.model.SearchListingDataModel;
import com.symelix.android.mvvm.listing.model.SearchsuggestionsModel;
import com.symelix.android.mvvm.shaya.model.search.CommonSearchModel;
import com.symelix.android.mvvm.shaya.model.search.SearchWidgetModel;
import com.symelix.android.mvvm.shaya.view.adapter.search.SearchAdapter;
import com.symelix.android.mvvm.shaya.view.fragments.listing.ShayaListingFragment;
import com.symelix.android.mvvm.shaya.view.view_holder.search.ContactHolder;
import com.symelix.android.mvvm.shaya.view.view_holder.search.SearchCategoryHolder;
import com.symelix.android.mvvm.shaya.view.view_holder.search.SearchItemHolder;
import com.symelix.android.mvvm.shaya.view_model.SearchViewModel;
import com.symelix.android.mvvm.util.ListingUtils;
import com.symelix.android.mvvm.util.helpers.FreshchatHelper;
import com.symelix.android.mvvm.util.network.Resource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Implements SearchAdapter.SearchListener so the adapter built in refreshSuggestions can route row
 * taps back here.
 */
public class SearchFragment extends ShayaBaseFragment implements SearchAdapter.SearchListener {

    /**
     * Request code sent with the speech intent; onActivityResult acts only on results carrying it.
     */
    private static final int REQ_CODE_SPEECH_INPUT = 100;

    SearchViewModel searchViewModel;
    private AppCompatEditText searchEditText;
    private AppCompatImageView micButton;
    private AppCompatImageView clearButton;
    private RecyclerView suggestionsList;
    private Toolbar toolbar;
    /**
     * Shared progress-dialog handle. Each show call receives the current dialog and returns the
     * one to keep, and the SUCCESS and ERROR branches of the handlers dismiss it.
     */
    Dialog loadingDialog12;

    /**
     * Reads the query from the view model rather than from the field. It does nothing when the
     * query is empty; otherwise it opens a listing whose filter map holds the single key "search"
     * with the query text.
     */
    private void openSearchResults(boolean fromTapped) {
        String searchedText = searchViewModel.getSearchQuery();
        if (!TextUtils.isEmpty(searchedText)) {
            HashMap<String, Object> filterValues = new HashMap<>();
            filterValues.put("search", searchedText);
            ListingUtils.openListingFragment(getActivity().getSupportFragmentManager(), R.id.container, searchedText, filterValues, null, searchedText, "all", null, false);
        }
    }

    /**
     * Passes the query to ShayaListingFragment as the "search_text" argument, tagged with
     * "SW_Query" as the previous event, and adds it to the container under its simple class name.
     */
    private void openListingFragment() {
        ShayaListingFragment shayaListingFragment = new ShayaListingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Previous_Event_Data", "SW_Query");
        bundle.putString("search_text", searchViewModel.getSearchQuery());
        shayaListingFragment.setArguments(bundle);
        AppUtils.addFragment((AppCompatActivity) getActivity(), R.id.container, shayaListingFragment, ShayaListingFragment.class.getSimpleName(), true);
    }

    /**
     * Handles each state of the older common-search call. LOADING hides the keyboard and shows the
     * dialog, SUCCESS reads the parsed result back from the view model instead of result.data, and
     * ERROR shows and tracks the message.
     */
    private void handleCommonSearchResult(Resource<CommonSearchModel> result, String searchText) {
        switch (result.status) {
            case LOADING:
                AppUtils.hideKeyboard(getActivity());
                if (searchViewModel.isShaya()) {
                    // A Shaya session gets the plain progress style; any other session gets the
                    // standard one.
                    loadingDialog12 = AppUtils.showPlainProgressDialog(getActivity(), "Loading...", loadingDialog12);
                } else {
                    loadingDialog12 = AppUtils.showProgressDialog(getActivity(), "Loading...", loadingDialog12);
                }
                break;
            case SUCCESS:
                CommonSearchModel searchResult = searchViewModel.getCommonSearchResult();
                if (searchResult != null) {
                    // A non-"Shaya" type takes the Symelix path. With at least one product,
                    // history is cleared and a listing opens. With none, the count 0 is tracked
                    // and the suggestion list is rebuilt to show the empty result.
                    if (searchResult.getBrand().equals("Shaya")) {
                        // Every link of the chain is null-checked, so a missing level counts as
                        // zero products. For example, 3 products are tracked as 3, history is
                        // cleared and the Shaya listing opens; an empty list follows the else
                        // branch.
                        if (searchResult.getGraphQLBaseModel() != null && searchResult.getGraphQLBaseModel().getData() != null && searchResult.getGraphQLBaseModel().getData().getProducts() != null && searchResult.getGraphQLBaseModel().getData().getProducts().getProducts() != null && searchResult.getGraphQLBaseModel().getData().getProducts().getProducts().size() > 0) {
                            searchViewModel.trackSearchItemClick(searchResult.getGraphQLBaseModel().getData().getProducts().getProducts().size(), searchText);
                            searchViewModel.clearSearchHistory();
                            openListingFragment();
                        } else {
                            searchViewModel.trackSearchItemClick(0, searchText);
                            searchViewModel.showSearchResults();
                            refreshSuggestions();
                        }
                    } else {
                        if (searchResult.getSymelixProductsModel() != null && searchResult.getSymelixProductsModel().product_specific_data != null && searchResult.getSymelixProductsModel().product_specific_data.size() > 0) {
                            searchViewModel.trackSearchItemClick(searchResult.getSymelixProductsModel().product_specific_data.size(), searchText);
                            searchViewModel.clearSearchHistory();
                            openSearchResults(false);
                        } else {
                            searchViewModel.trackSearchItemClick(0, searchText);
                            searchViewModel.showSearchResults();
                            refreshSuggestions();
                        }
                    }
                }
                // Runs after either brand branch, and also when the result is null, so the dialog
                // shown at LOADING closes on every success.
                loadingDialog12.dismiss();
                break;
            case ERROR:
                loadingDialog12.dismiss();
                // Closes the keyboard and shows the error message as a short toast before the
                // failure is tracked.
                closeKeyboard(result.message);
                AppUtils.trackNegativeToast("Search Text", result.errorCode, getContext(), result.message, "Android:Search Category Page", result.url, false, false);
                break;
        }
    }

    private void handleSearchListingResult(Resource<SearchListingDataModel> result, String searchText) {
        switch (result.status) {
            // Same flow as handleCommonSearchResult, but the Symelix branch counts
            // getProducts() and the data comes from result.data.
            case LOADING:
                AppUtils.hideKeyboard(getActivity());
                if (searchViewModel.isShaya()) {
                    loadingDialog12 = AppUtils.showPlainProgressDialog(getActivity(), "Loading...", loadingDialog12);
                } else {
                    loadingDialog12 = AppUtils.showProgressDialog(getActivity(), "Loading...", loadingDialog12);
                }
                break;
            case SUCCESS:
                // Unlike the common-search handler, the parsed model comes directly from the
                // resource payload.
                SearchListingDataModel searchResult = result.data;
                if (searchResult != null) {
                    if (searchResult.getBrand().equals("Shaya")) {
                        // Same null-checked chain as the common path, reached through
                        // getShayaDetails().getData().getGetProducts() instead.
                        if (searchResult.getShayaDetails() != null && searchResult.getShayaDetails().getData() != null && searchResult.getShayaDetails().getData().getGetProducts() != null && searchResult.getShayaDetails().getData().getGetProducts().getProducts() != null && searchResult.getShayaDetails().getData().getGetProducts().getProducts().size() > 0) {
                            searchViewModel.trackSearchItemClick(searchResult.getShayaDetails().getData().getGetProducts().getProducts().size(), searchText);
                            searchViewModel.clearSearchHistory();
                            openListingFragment();
                        } else {
                            searchViewModel.trackSearchItemClick(0, searchText);
                            searchViewModel.showSearchResults();
                            refreshSuggestions();
                        }
                    } else {
                        // getProducts() is used without a null check, so it must return a
                        // list, possibly empty.
                        if (searchResult.getProducts().size() > 0) {
                            searchViewModel.trackSearchItemClick(searchResult.getProducts().size(), searchText);
                            searchViewModel.clearSearchHistory();
                            openSearchResults(false);
                        } else {
                            searchViewModel.trackSearchItemClick(0, searchText);
                            searchViewModel.showSearchResults();
                            refreshSuggestions();
                        }
                    }
                }
                loadingDialog12.dismiss();
                break;
            case ERROR:
                loadingDialog12.dismiss();
                closeKeyboard(result.message);
                AppUtils.trackNegativeToast("Search Text", result.errorCode, getContext(), result.message, "Android:Search Category Page", result.url, false, false);
                break;
        }
    }

    /**
     * Handles the widget list that forms the landing content. Unlike the search handlers, LOADING
     * does not hide the keyboard. On SUCCESS the view model applies its cached widgets before the
     * adapter is rebuilt, so the list shows them.
     */
    private void handleSearchWidgetsResult(Resource<ArrayList<SearchWidgetModel>> result) {
        switch (result.status) {
            case LOADING:
                if (searchViewModel.isShaya()) {
                    loadingDialog12 = AppUtils.showPlainProgressDialog(getActivity(), "Loading...", loadingDialog12);
                } else {
                    loadingDialog12 = AppUtils.showProgressDialog(getActivity(), "Loading...", loadingDialog12);
                }
                break;
            case SUCCESS:
                searchViewModel.applyCachedWidgets();
                refreshSuggestions();
                loadingDialog12.dismiss();
                break;
            case ERROR:
                loadingDialog12.dismiss();
                closeKeyboard(result.message);
                AppUtils.trackNegativeToast("Search Widgets", result.errorCode, getContext(), result.message, "Android:Search Category Page", result.url, false, false);
                break;
        }
    }

    /**
     * Applies typed suggestions from the older path only while a query is pending. onQueryChanged
     * clears that flag when the field empties, so suggestions arriving afterwards do not replace
     * the previous-search list. LOADING is not handled.
     */
    private void handleSuggestionsList(Resource<ArrayList<String>> result) {
        switch (result.status) {
            case SUCCESS:
                if (searchViewModel.isPending()) {
                    searchViewModel.setSearchResults(result.data);
                    refreshSuggestions();
                }
                break;
            case ERROR:
                closeKeyboard(result.message);
                AppUtils.trackNegativeToast("Search Suggestions", result.errorCode, getContext(), result.message, "Android:Search Category Page", result.url, false, false);
                break;
        }
    }

    /**
     * Same handling as handleSuggestionsList for the newer listing path, with the strings taken
     * from the model's getSuggestions().
     */
    private void handleSuggestionsModel(Resource<SearchsuggestionsModel> result) {
        switch (result.status) {
            case SUCCESS:
                if (searchViewModel.isPending()) {
                    searchViewModel.setSearchResults(result.data.getSuggestions());
                    refreshSuggestions();
                }
                break;
            case ERROR:
                closeKeyboard(result.message);
                AppUtils.trackNegativeToast("Search Suggestions", result.errorCode, getContext(), result.message, "Android:Search Category Page", result.url, false, false);
                break;
        }
    }

    /**
     * Looks up the views in the inflated layout and wires every listener. Only onTextChanged of
     * the watcher does work; it forwards the whole current text on each change.
     */
    private void bindViews(View rootView) {
        clearButton = rootView.findViewById(R.id.iv_menu_clear);
        suggestionsList = rootView.findViewById(R.id.rv_search_landing);
        toolbar = rootView.findViewById(R.id.tool_bar);
        searchEditText = rootView.findViewById(R.id.et_search);

        micButton = rootView.findViewById(R.id.iv_menu_mic);
        micButton.setOnClickListener(this::onMicClicked);
        clearButton.setOnClickListener(this::onClearClicked);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires for typing and also for programmatic setText calls from the clear button,
                // voice input and suggestion actions, so all of them go through onQueryChanged.
                onQueryChanged(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        toolbar.setNavigationOnClickListener(this::onNavigationClicked);
        searchEditText.setOnEditorActionListener(this::onEditorAction);
    }

    /**
     * Consumes only the keyboard search action. It runs the search with the field's text and then
     * tells the view model; any other action returns false so the default handling stays.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String text = searchEditText.getText().toString();
            performSearch(text);
            searchViewModel.onTextCleared(text);
            return true;
        }
        return false;
    }

    /**
     * Takes the first widget whose type is "contact_us", or null when none exists, and replaces
     * the container with a category page built from the tapped widget, the row, the brand flag and
     * the source.
     */
    private void openContactUsPage(SearchWidgetModel widgetModel, int clickedRow) {
        // The contact-us widget is passed along to the category page, if present
        SearchWidgetModel contactUsWidget = null;
        for (SearchWidgetModel model : searchViewModel.getWidgets()) {
            if (model.getWidgetType().equals("contact_us")) {
                contactUsWidget = model;
                break;
            }
        }
        SearchCategoryFragment searchCategoryFragment = SearchCategoryFragment.newInstance(searchViewModel.isShaya(), widgetModel, contactUsWidget, clickedRow, searchViewModel.getSource());
        AppUtils.replaceFragmentWithTransition(getActivity(), R.id.container, searchCategoryFragment, 0, 0, 0, 0, null);
    }

    /**
     * Only a false flag selects the older common-search call; any other value selects the listing
     * search. In both paths an empty query starts no request.
     */
    private void performSearch(String text) {
        if (Boolean.FALSE.equals(ListingUtils.isNewListingEnabled())) {
            if (!TextUtils.isEmpty(text)) {
                LiveData<Resource<CommonSearchModel>> resourceLiveData = searchViewModel.fetchCommonSearch(text);
                // An observer is attached only when the returned LiveData has none, so a LiveData
                // that is already observed does not get a second observer delivering each result
                // twice.
                if (!resourceLiveData.hasObservers()) {
                    resourceLiveData.observe(getViewLifecycleOwner(), result -> onSearchResult(text, result));
                }
            }
        } else {
            if (!TextUtils.isEmpty(text)) {
                LiveData<Resource<SearchListingDataModel>> resourceLiveData = searchViewModel.fetchListingSearch(text);
                if (!resourceLiveData.hasObservers()) {
                    resourceLiveData.observe(getViewLifecycleOwner(), result -> onSearchListingResult(text, result));
                }
            }
        }
    }

    /**
     * A non-empty query marks suggestions as pending and hands the text to the view model. An
     * empty one clears the pending flag, loads previous searches and redraws the list at once,
     * without waiting for any network result.
     */
    private void onQueryChanged(String text) {
        if (!TextUtils.isEmpty(text)) {
            searchViewModel.setPending(true);
            searchViewModel.setQuery(text);
        } else {
            searchViewModel.setPending(false);
            searchViewModel.loadPreviousSearches();
            refreshSuggestions();
        }
    }

    /**
     * Tracks the open, then asks the platform speech recognizer for free-form input in the
     * device's default locale, with a prompt shown to the user.
     */
    private void startVoiceSearch() {
        this.searchViewModel.trackPreviousOpen();
        Intent intent
                = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

        intent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

        intent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE,
                Locale.getDefault());

        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Hello, How can I help you?");

        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {
            // No speech recognizer available; ignore
        }
    }

    /**
     * A null bundle leaves the view model's defaults in place. A missing "is_from_shaya" reads as
     * false, and a missing source reads as an empty string.
     */
    private void readArguments(Bundle arguments) {
        if (arguments != null) {
            searchViewModel.setShaya(arguments.getBoolean("is_from_shaya"));
            searchViewModel.setSource(arguments.getString("sourcePageForSearchFragment", ""));
        }
    }

    @Override
    public void openAccountAuth() {
        // Opens the support chat through FreshchatHelper; onChatClick calls this for the contact
        // row.
        FreshchatHelper.INSTANCE.openSupport(getActivity());
    }

    @Override
    public void onCategoryClick(SearchCategoryHolder holder, int clickedRow) {
        this.openContactUsPage(holder.widgetModel, clickedRow);
        this.searchViewModel.trackSuggestionOpen(holder.widgetModel.getCategories().get(clickedRow).getTitle());
    }

    @Override
    public void onMainClick(SearchItemHolder holder) {
        // Strips HTML from the row title so that the view model and the search receive plain text,
        // then starts the search directly without changing the field.
        String query = AppUtils.stripHtml(holder.item.getTitle());
        this.searchViewModel.onSuggestionClick(holder.getType(), query);
        performSearch(query);


    }

    @Override
    public void onPreviousActionClick(SearchItemHolder holder) {
        // Saves the stripped title to history, reloads previous searches and rebuilds the list so
        // the change shows at once, then tracks the action.
        String query = AppUtils.stripHtml(holder.item.getTitle());
        this.searchViewModel.saveSearchHistory(query);
        this.searchViewModel.loadPreviousSearches();
        refreshSuggestions();
        this.searchViewModel.trackSearchAction(query);
    }

    @Override
    public void onChatClick(ContactHolder holder) {
        // Opens support first and then records the tracking event.
        openAccountAuth();
        this.searchViewModel.trackResultsOpen();
    }

    @Override
    public void onSearchResultActionClick(SearchItemHolder holder) {
        // Puts the suggestion text into the field with the cursor at its end. setText fires the
        // text watcher, so onQueryChanged here also runs before the view model's own
        // onQueryChanged.
        String query = holder.item.getTitle();
        query = AppUtils.stripHtml(query);
        searchEditText.setText(query);
        searchEditText.setSelection(searchEditText.getText().toString().length());
        this.searchViewModel.onQueryChanged(query);
    }

    @Override
    public void onClearRequested() {
        // Refreshes the configuration and reloads previous searches before the adapter is rebuilt,
        // so the redrawn list reflects both.
        this.searchViewModel.refreshConfig();
        this.searchViewModel.loadPreviousSearches();
        refreshSuggestions();
        this.searchViewModel.trackClearTapped();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Reloads the view model, then subscribes to widgets and to one suggestion source. The
        // same listing flag as in performSearch selects the source, so suggestions and results
        // come from the same pipeline.
        super.onActivityCreated(savedInstanceState);
        searchViewModel.reload();
        searchViewModel.getWidgetsLiveData().observe(getViewLifecycleOwner(), this::onWidgetsResult);
        if (ListingUtils.isNewListingEnabled()) {
            searchViewModel.getSuggestionsLiveData().observe(getViewLifecycleOwner(), this::onSuggestionsModelResult);
        } else {
            searchViewModel.getItemsLiveData().observe(getViewLifecycleOwner(), this::onSuggestionsListResult);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT: {
                // Acts only when recognition succeeded and returned data. The first recognized
                // phrase goes into the field with the cursor at its end; the text watcher then
                // fetches suggestions but no search is submitted.
                if (resultCode == Activity.RESULT_OK && null != data) {
                    ArrayList<String> result
                            = data.getStringArrayListExtra(
                            RecognizerIntent.EXTRA_RESULTS);
                    String voiceText = result.get(0);
                    searchEditText.setText(voiceText);
                    searchEditText.setSelection(searchEditText.getText().length());
                }
                break;
            }

        }
    }

    /**
     * Called from the toolbar's navigation button. It hides the keyboard and pops the back stack
     * synchronously.
     */
    public void onBackPressed() {
        AppUtils.hideKeyboard(getActivity());
        getFragmentManager().popBackStackImmediate();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The view model must exist before readArguments, which writes the brand flag and the
        // source into it.
        super.onCreate(savedInstanceState);
        searchViewModel = createViewModel(this);
        readArguments(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the layout without attaching it to the container, as a fragment view requires,
        // and binds the views before returning.
        View view = inflater.inflate(R.layout.fragment_new_search, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onResume() {
        // Casts the host to CLBaseActivity, so this fragment must be hosted by one. It hides the
        // toolbar and bottom navigation while the search screen shows.
        super.onResume();
        ((CLBaseActivity) getActivity()).hideToolbar();
        ((CLBaseActivity) getActivity()).setBottomNavVisible(false);
        ((CLBaseActivity) getActivity()).setScreenName("SearchPageFragment");
    }

    @Override
    public void onCallClick(ContactHolder holder) {
        // Closes the keyboard without a toast, then records the tracking event.
        closeKeyboard();
        this.searchViewModel.trackTrendingOpen();
    }

    @Override
    public AnalyticsPage getAnalyticsScreen() {
        return AnalyticsPage.SearchPage;
    }

    private void onMicClicked(View view) {
        startVoiceSearch();
    }

    /**
     * Setting empty text triggers onQueryChanged with "", which shows previous searches again.
     */
    private void onClearClicked(View view) {
        searchEditText.setText("");
    }

    private void onNavigationClicked(View view) {
        onBackPressed();
    }

    private void onWidgetsResult(Resource<ArrayList<SearchWidgetModel>> result) {
        handleSearchWidgetsResult(result);
    }

    private void onSuggestionsModelResult(Resource<SearchsuggestionsModel> result) {
        handleSuggestionsModel(result);
    }

    private void onSuggestionsListResult(Resource<ArrayList<String>> result) {
        handleSuggestionsList(result);
    }

    /**
     * Receives a raw Resource; its payload type is fixed by the LiveData observed in
     * performSearch.
     */
    private void onSearchResult(String text, Resource result) {
        handleCommonSearchResult(result, text);
    }

    private void onSearchListingResult(String text, Resource result) {
        handleSearchListingResult(result, text);
    }

    private void closeKeyboard() {
        AppUtils.closeKeyboard(getActivity());
    }

    // Error path: the keyboard closes and the error shows as the toast that trackNegativeToast records.
    private void closeKeyboard(String message) {
        closeKeyboard();
        AppUtils.showShortToast(message, getContext());
    }

    /**
     * Scopes the view model to this fragment, so it survives configuration changes but is not
     * shared with the host activity.
     */
    private static SearchViewModel createViewModel(SearchFragment fragment) {
        return ViewModelProviders.of(fragment).get(SearchViewModel.class);
    }

    /**
     * Builds a new adapter from the view model's current widgets on every call instead of updating
     * the existing one.
     */
    private void refreshSuggestions() {
        suggestionsList.setAdapter(new SearchAdapter(searchViewModel.getWidgets(), this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_search;
    }
}
