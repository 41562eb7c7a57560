package com.pelberio.shared.helper;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RequestHelper {
    private static final String TAG = RequestHelper.class.getSimpleName();

    /**
     * Returns an url to be used for an http/endpoint
     *  The query parameter currentReleaseDate will be get suffixed to the base url
     *  and also proper formatted to http/endpoint spec's.
     * @param pathToAppendDate the base url
     * @param releaseDate date to append, or null to return the base url unchanged
     * @return the base url with the release date appended
     */
    public static String getUrlPathForReleaseDate(String pathToAppendDate, Date releaseDate) {
        String path = pathToAppendDate;

        if (releaseDate != null) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd%20HH:mm:ss");
                String formattedReleaseDate = sdf.format(releaseDate);
                path = String.format("%s?currentReleaseDate=%s", pathToAppendDate, formattedReleaseDate);
            } catch (Exception e) {
                Log.e(TAG, String.format("error while parsing releaseDate: %s", releaseDate));
            }
        }
        return path;
    }
}
