/*
 * Converts a list of autocomplete predictions into an Android Cursor, and reads one cursor row
 * back into a prediction item, so predictions can feed cursor-based adapters. getCursor writes the
 * named columns that getItem later looks up by name.
 */
package at.solvonex.mobile.csslib.location.ui.placesautocomplete.list;

import android.database.Cursor;
import android.database.MatrixCursor;

import at.solvonex.mobile.csslib.location.ui.placesautocomplete.AutocompletePredictionItem;

import java.util.List;

public class AutocompletePredictionCursor {

    private static final String columnID = "_id";
    private static final String columnPlaceId = "placeId";
    private static final String columnDescription = "suggestion";
    /**
     * Column order fixes each row's layout: "_id" at index 0, place id at 1, description at 2.
     */
    private static final String[] columns = {columnID, columnPlaceId, columnDescription};

    /**
     * Each row's _id is the item's list position (0, 1, 2, ...), as cursor adapters expect; an
     * empty list gives a cursor with the columns but no rows.
     */
    public static Cursor getCursor(List<AutocompletePredictionItem> autocompleteResults){
        MatrixCursor matrixCursor = new MatrixCursor(columns);
        int i = 0;
        for(AutocompletePredictionItem autocompleteResult : autocompleteResults){
            MatrixCursor.RowBuilder builder = matrixCursor.newRow();
            builder.add(i);
            builder.add(autocompleteResult.getPlaceId());
            builder.add(autocompleteResult.getDescription());
            i++;
        }
        return matrixCursor;
    }


    public static AutocompletePredictionItem getItem(Cursor cursor){
        int placeIdIndex = cursor.getColumnIndex(columnPlaceId);
        int descriptionIndex = cursor.getColumnIndex(columnDescription);
        AutocompletePredictionItem item = new AutocompletePredictionItem();
        // getColumnIndex returns -1 for a missing column, and the field then stays unset; in a
        // cursor built by getCursor these indexes are 1 and 2.
        if(placeIdIndex > 0){
            item.setPlaceId(cursor.getString(placeIdIndex));
        }
        if(descriptionIndex > 0){
            item.setDescription(cursor.getString(descriptionIndex));
        }
        return item;
    }
}
