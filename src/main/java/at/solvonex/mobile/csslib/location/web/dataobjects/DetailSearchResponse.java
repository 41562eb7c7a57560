/*
 * Place-details reply: the status inherited from the base plus the single result object.
 */
package at.solvonex.mobile.csslib.location.web.dataobjects;

public class DetailSearchResponse extends BaseGooglePlayResponse {

    public DetailSearchResult result;

}
