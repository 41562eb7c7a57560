/*
 * Turns text typed into a SearchView into place autocomplete requests and shows the answers as the
 * view's suggestions. configure must run before any query arrives, because it stores the activity,
 * view, ids, bounds and listener that search and setSuggestions read. Each text change or submit
 * goes through search, which drops pending requests and, if the text is long enough, asks
 * GooglePlaces for predictions. A result replaces searchResult and installs a fresh adapter. Taps
 * go to the AutocompleteListener, and Play services errors go to GooglePlayErrorResolver.
 */
package at.solvonex.mobile.csslib.location.ui.placesautocomplete;

import android.app.SearchManager;
import android.content.Context;
import android.database.Cursor;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;

import at.solvonex.mobile.csslib.location.places.GooglePlaces;
import at.solvonex.mobile.csslib.location.ui.GooglePlayErrorResolver;
import at.solvonex.mobile.csslib.location.ui.placesautocomplete.list.AutocompletePredictionAdapter;
import at.solvonex.mobile.csslib.location.ui.placesautocomplete.list.AutocompletePredictionCursor;
import at.solvonex.mobile.csslib.log.Log;
import at.solvonex.mobile.csslib.ui.recyclerview.OnItemClickListener;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class AutocompleteManagerImpl implements AutocompleteManager,
                                                View.OnClickListener,
                                                SearchView.OnCloseListener,
                                                SearchView.OnQueryTextListener,
                                                GooglePlayErrorResolver.GooglePlayErrorListener,
                                                OnItemClickListener<AutocompletePredictionItem> {


    private FragmentActivity fragmentActivity;
    private SearchView searchView;
    private int resultLayoutId;
    private int textBoxId;
    private LatLngBounds searchBounds;
    private AutocompleteListener autocompleteListener;
    /**
     * Passed unchanged into every request built in search.
     */
    private List<String> typeFilter = new ArrayList<>();
    private View searchResultFooterView;

    /**
     * Last list given to setSuggestions; getSearchResults returns this reference itself, not a
     * copy.
     */
    private List<AutocompletePredictionItem> searchResult = new ArrayList<>();
    /**
     * Shorter queries are not sent; with the default 3, "Wie" triggers a request but "Wi" does
     * not.
     */
    private int minSearchTextLength = 3;


    /**
     * Holds the pending prediction request; clear() in search disposes it but leaves the container
     * usable.
     */
    private final CompositeDisposable autocompletePredictionsSubscriptions = new CompositeDisposable();
    private GooglePlaces googlePlaces;
    private GooglePlayErrorResolver googlePlayErrorResolver;

    public AutocompleteManagerImpl(GooglePlaces googlePlaces) {
        this.googlePlaces = googlePlaces;
    }

    @Override
    public void configure(FragmentActivity fragmentActivity, SearchView searchView, int resultLayoutId, int textBoxId, LatLngBounds searchBounds, AutocompleteListener autocompleteListener) {
        this.fragmentActivity = fragmentActivity;
        this.searchView = searchView;

        // Associate searchable configuration with the SearchView
        SearchManager searchManager = (SearchManager) fragmentActivity
                .getSystemService(Context.SEARCH_SERVICE);
        this.searchView
                .setSearchableInfo(searchManager
                        .getSearchableInfo(this.fragmentActivity.getComponentName()));

        this.searchView
                .setOnSearchClickListener(this);

        this.searchView.setOnCloseListener(this);
        this.searchView.setOnQueryTextListener(this);

        this.resultLayoutId = resultLayoutId;
        this.textBoxId = textBoxId;
        this.searchBounds = searchBounds;
        this.autocompleteListener = autocompleteListener;
        // Built here because it needs the activity, so the error path in search relies on
        // configure having run.
        this.googlePlayErrorResolver = new GooglePlayErrorResolver(this.fragmentActivity, this);
    }

    public void setTypeFilter(List<String> typeFilter) {
        this.typeFilter = typeFilter;
    }

    public void setMinSearchTextLength(int minSearchTextLength) {
        this.minSearchTextLength = minSearchTextLength;
    }

    public List<AutocompletePredictionItem> getSearchResults() {
        return searchResult;
    }

    /**
     * Routed through setSuggestions so the list is shown at once; null keeps searchResult but
     * still installs an adapter with no cursor.
     */
    @Override
    public void setSearchResult(ArrayList<AutocompletePredictionItem> searchResult) {
        setSuggestions(searchResult);
    }

    @Override
    public void setSearchResultFooter(View searchResultFooterView) {
        this.searchResultFooterView = searchResultFooterView;
    }

    @Override
    public void onClick(View view) {
        //nothing to do
    }

    @Override
    public boolean onClose() {
        // Returning false keeps SearchView's default close behaviour of clearing the text and
        // collapsing.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submit re-runs the same search as typing; false lets SearchView carry out its default
        // submit action.
        search(query);
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Every keystroke starts a new search; false lets SearchView show whatever suggestions it
        // has.
        search(newText);
        return false;
    }

    /**
     * A new adapter is built on every call, so the click listener and the current footer are
     * attached again each time.
     */
    private void setSuggestions(List<AutocompletePredictionItem> result) {
        Cursor c = null;
        if(result != null) {
            this.searchResult = result;
            c = AutocompletePredictionCursor.getCursor(result);
        }

        AutocompletePredictionAdapter autoCompletePredictionAdapter = new AutocompletePredictionAdapter(fragmentActivity, c, false, resultLayoutId, textBoxId);
        autoCompletePredictionAdapter.setOnItemClickListener(this);
        autoCompletePredictionAdapter.setFooterView(searchResultFooterView);
        searchView.setSuggestionsAdapter(autoCompletePredictionAdapter);
    }

    private void search(String query) {
        // Disposing the older request first stops a slower, stale response from overwriting newer
        // suggestions; if the text is too short nothing new is sent and the last suggestions stay
        // visible.
        autocompletePredictionsSubscriptions.clear();
        // The isEmpty check still blocks an empty query when minSearchTextLength is 0 or below.
        if(query != null && !query.isEmpty() && query.length() >= minSearchTextLength) {
            FindAutocompletePredictionsRequest.Builder builder = FindAutocompletePredictionsRequest.builder()
                    .setQuery(query)
                    .setTypesFilter(typeFilter);
            if (searchBounds != null){
                builder.setLocationRestriction(RectangularBounds.newInstance(searchBounds));
            }

            FindAutocompletePredictionsRequest request = builder.build();
            autocompletePredictionsSubscriptions.add(googlePlaces.findAutocompletePredictions(request)
                    .subscribe(this::setSuggestions,
                            e -> {
                                Log.w(this, "Could not get autocomplete predictions!", e);
                                // A resolvable error goes to the resolver and leaves the current
                                // suggestions; any other error clears them with an empty result.
                                if (e instanceof ResolvableApiException) {
                                    googlePlayErrorResolver
                                            .handleError((ResolvableApiException) e);
                                } else {
                                    setSuggestions(new ArrayList<>());
                                }
                            }));
        }
    }

    @Override
    public void onItemClick(AutocompletePredictionItem element, int action) {
        // The action value is ignored; only the tapped item is passed on.
        autocompleteListener.onAutocompleteFinished(element);
    }

    @Override
    public void tryConnectAgainToGooglePlayServices() {
        // Reports completion without a selection, so listeners must accept null.
        autocompleteListener.onAutocompleteFinished(null);
    }

    @Override
    public void resolveGooglePlayErrorCanceled() {
        // Cancelling the resolution closes the whole host activity.
        fragmentActivity.finish();
    }

}
