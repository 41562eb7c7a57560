/*
 * Callback receiving the chosen prediction, or null when autocomplete ends without a choice.
 */
package at.solvonex.mobile.csslib.location.ui.placesautocomplete;

public interface AutocompleteListener {

    void onAutocompleteFinished(AutocompletePredictionItem selectedItem);

}
