/*
 * Factory that returns the implementation behind the GoogleWeb interface, since that class's
 * constructor is package-private.
 */
package at.solvonex.mobile.csslib.location.web;

import at.solvonex.mobile.csslib.provider.web.WebDataProvider;

public class GoogleWebApi {

    public static GoogleWeb create(WebDataProvider webDataProvider, String googleWebApiKey, String googlePlacesLanguage){
        return new GoogleWebImpl(webDataProvider, googleWebApiKey, googlePlacesLanguage);
    }
}
