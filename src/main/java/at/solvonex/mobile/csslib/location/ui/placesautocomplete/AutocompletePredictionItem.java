/*
 * Parcelable pair of a prediction's display text and place id, so a chosen suggestion can be
 * written to a Parcel and rebuilt from it later.
 */
package at.solvonex.mobile.csslib.location.ui.placesautocomplete;

import android.os.Parcel;
import android.os.Parcelable;

public class AutocompletePredictionItem implements Parcelable {

    /**
     * Both fields are package-private and may be null; the empty constructor leaves them unset.
     */
    String description;
    String placeId;

    public AutocompletePredictionItem() {
    }

    public AutocompletePredictionItem(String description, String placeId) {
        this.description = description;
        this.placeId = placeId;
    }

    /**
     * Returns the description alone, or null when none is set.
     */
    public String toString() {
        return description;
    }

    public AutocompletePredictionItem(final Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Write order must match readFromParcel, description first and then placeId; changing only one
     * side would swap the two values on read.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(description);
        dest.writeString(placeId);
    }

    private void readFromParcel(final Parcel in) {
        description = in.readString();
        placeId = in.readString();
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    /**
     * Android uses this static field to rebuild instances from a Parcel through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<AutocompletePredictionItem> CREATOR =
                    new Parcelable.Creator<AutocompletePredictionItem>() {

                        @Override
                        public AutocompletePredictionItem createFromParcel(final Parcel in) {
                            return new AutocompletePredictionItem(in);
                        }

                        @Override
                        public AutocompletePredictionItem[] newArray(final int size) {
                            return new AutocompletePredictionItem[size];
                        }
                    };

}
