/*
 * Base class for components that need a connected Google API client. Each instance builds one
 * shared connection stream from the given RxGoogleApiClient for its subclasses to reuse.
 */
package at.solvonex.mobile.csslib.location.base;

import at.solvonex.mobile.csslib.location.rx.RxGoogleApiClient;

import com.google.android.gms.common.api.GoogleApiClient;

import io.reactivex.Observable;

public abstract class GoogleApiComponent {
    private final Observable<GoogleApiClient> connect;

    protected GoogleApiComponent(RxGoogleApiClient rxGoogleApiClient) {
        // replay(1).refCount() shares one upstream connection among concurrent subscribers and
        // hands the latest client to late subscribers.
        this.connect = rxGoogleApiClient.connect().replay(1).refCount();
    }

    protected Observable<GoogleApiClient> connect() {
        return connect;
    }
}
