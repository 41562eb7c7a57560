/*
 * Builds the web request for ammunition data. The base JSON request gets the service URL and
 * credentials, a path built by RequestHelper from the fixed endpoint name and the latest release
 * date, and a Jackson type reference so that the reply parses into an AmmunitionDatabaseResponse.
 */
package com.pelberio.shared.web;

import com.fasterxml.jackson.core.type.TypeReference;
import com.pelberio.shared.helper.RequestHelper;
import com.pelberio.shared.web.base.BaseWebJSONRequest;

import java.util.Date;

public class AmmunitionDatabaseRequest extends BaseWebJSONRequest<AmmunitionDatabaseResponse> {

    private static final String TAG = "AmmunitionDatabaseRequest";

    private static final String URL_PATH = "GetAmmunitionData";

    public AmmunitionDatabaseRequest(String webServiceBaseUrl, String webServiceUsername, String webServicePassword,
                                     Date latestReleaseDate) {
        super(webServiceBaseUrl, RequestHelper.getUrlPathForReleaseDate(URL_PATH, latestReleaseDate),
                webServiceUsername, webServicePassword, new TypeReference<AmmunitionDatabaseResponse>() {
                });
    }
}
