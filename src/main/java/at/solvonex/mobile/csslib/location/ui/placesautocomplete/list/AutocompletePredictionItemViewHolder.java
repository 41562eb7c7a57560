/*
 * Shows an autocomplete prediction in a list row by writing its description into a text view whose
 * id is passed in, so different row layouts can reuse this holder.
 */
package at.solvonex.mobile.csslib.location.ui.placesautocomplete.list;

import android.view.View;
import android.widget.TextView;

import at.solvonex.mobile.csslib.location.ui.placesautocomplete.AutocompletePredictionItem;
import at.solvonex.mobile.csslib.ui.recyclerview.BaseViewHolder;

public class AutocompletePredictionItemViewHolder extends BaseViewHolder<AutocompletePredictionItem> {

    private final TextView tvAutocompleteResult;

    /**
     * The text view is looked up once here and reused on every bind.
     */
    public AutocompletePredictionItemViewHolder(View itemView, int textBoxId) {
        super(itemView);
        this.tvAutocompleteResult = itemView.findViewById(textBoxId);
    }

    @Override
    protected void onBind(AutocompletePredictionItem item) {
        this.tvAutocompleteResult.setText(item.getDescription());
    }
}
