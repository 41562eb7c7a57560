/*
 * Marker type for the app's web client, adding nothing to WebDataClient.
 */
package com.pelberio.drsconfigurator;

import com.pelberio.shared.web.WebDataClient;

public interface WebClient extends WebDataClient {
}
