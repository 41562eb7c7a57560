/*
 * Jackson model for a result's coordinate, mapping the JSON lat and lng onto double fields.
 */
package com.pelberio.shared.web.google.models;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Location {
    @JsonProperty("lat")
    public double latitude;

    @JsonProperty("lng")
    public double longitude;
}
