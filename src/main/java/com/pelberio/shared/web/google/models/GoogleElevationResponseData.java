/*
 * Jackson model for the elevation reply, holding the result list and the status string checked for
 * OK.
 */
package com.pelberio.shared.web.google.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class GoogleElevationResponseData {
    @JsonProperty("results")
    public List<Result> results;

    @JsonProperty("status")
    public String status;
}
