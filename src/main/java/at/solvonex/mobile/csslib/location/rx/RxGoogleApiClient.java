/*
 * Exposes GoogleApiClient connection as a stream that emits the connected client.
 */
package at.solvonex.mobile.csslib.location.rx;

import com.google.android.gms.common.api.GoogleApiClient;

import io.reactivex.Observable;

public interface RxGoogleApiClient {
  Observable<GoogleApiClient> connect();
}
