/*
 * Contract for running a typed Request and getting back a Response, with an overload that also
 * takes a progress listener from ProgressAwareInputStream.
 */
package at.solvonex.mobile.csslib.provider.web;

import at.solvonex.mobile.csslib.helper.ProgressAwareInputStream;
import at.solvonex.mobile.csslib.provider.dataobjects.Request;
import at.solvonex.mobile.csslib.provider.dataobjects.Response;

/**
 * The shared type parameter ties each Request to its Response, so callers get typed results
 * without casts.
 */
public interface WebDataProvider {

    <T> Response<T> performRequest(Request<T> request);

    <T> Response<T> performRequest(Request<T> request, ProgressAwareInputStream.OnProgressListener onProgressListener);
}
