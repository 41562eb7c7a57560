/*
 * Nearby-search reply: the status from the base plus the result list, read from the JSON "results"
 * key.
 */
package at.solvonex.mobile.csslib.location.web.dataobjects;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class PlaceSearchResponse extends BaseGooglePlayResponse {

    @JsonProperty("results")
    public List<PlaceSearchItem> items;
}
