/*
 * Jackson model for one elevation result: the elevation value that the API reads, plus its
 * location and resolution.
 */
package com.pelberio.shared.web.google.models;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Result {
    @JsonProperty("elevation")
    public double elevation;

    @JsonProperty("location")
    public Location location;

    @JsonProperty("resolution")
    public double resolution;
}
