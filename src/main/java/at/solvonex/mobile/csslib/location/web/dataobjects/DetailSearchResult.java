/*
 * Fields of one place from a details reply; the annotations map snake_case JSON keys to these
 * names, while geometry, name and website match their keys directly.
 */
package at.solvonex.mobile.csslib.location.web.dataobjects;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class DetailSearchResult extends BaseGooglePlayResponse {

    @JsonProperty("formatted_address")
    public String address;

    @JsonProperty("formatted_phone_number")
    public String phoneNumber;


    public Geometry geometry;

    @JsonProperty("opening_hours")
    public OpeningHours openingHours;

    public String name;

    @JsonProperty("place_id")
    public String placeId;

    public String website;


    /**
     * Holds the per-weekday opening-hours lines read from the weekday_text key.
     */
    public class OpeningHours {
        @JsonProperty("weekday_text")
        public List<String> openingHoursForDay;
    }
}
