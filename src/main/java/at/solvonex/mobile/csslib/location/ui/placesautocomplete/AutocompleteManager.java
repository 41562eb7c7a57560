/*
 * Contract for showing place suggestions inside a SearchView. configure binds the view, layout
 * ids, optional search bounds and the listener, and must come first. The setters then tune the
 * type filter, the minimum query length and a footer view, and the current search result can be
 * read or replaced.
 */
package at.solvonex.mobile.csslib.location.ui.placesautocomplete;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public interface AutocompleteManager {
    void configure(FragmentActivity fragmentActivity, SearchView autocompleteSuggestionsSearchView,
                   int displayResultLayoutId, int displayTextBoxId,
                   LatLngBounds suggestionsLatLonBounds,
                   AutocompleteListener autocompleteListener);

    void setTypeFilter(List<String> typeFilter);
    void setMinSearchTextLength(int minSearchTextLength);
    List<AutocompletePredictionItem> getSearchResults();

    void setSearchResult(ArrayList<AutocompletePredictionItem> searchResult);
    void setSearchResultFooter(View searchResultFooterView);
}
