/*
 * Turns GoogleApiClient's callback-based connect into an Observable. Subscribing registers
 * listeners, starts connecting, and emits the client on each onConnected. A failure ends the
 * stream with GoogleApiConnectionException. Disposing unregisters the listeners and disconnects,
 * and both steps run on the Android main thread.
 */
package at.solvonex.mobile.csslib.location.rx;

import android.os.Bundle;

import at.solvonex.mobile.csslib.log.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RxGoogleApiClientImpl implements RxGoogleApiClient {
  private final GoogleApiClient googleApiClient;
  
  public RxGoogleApiClientImpl(GoogleApiClient googleApiClient) {
    this.googleApiClient = googleApiClient;
  }

  @Override
  public Observable<GoogleApiClient> connect() {
    return Observable.<GoogleApiClient>create(emitter -> {
      try {
        GoogleApiClient.ConnectionCallbacks connectionCallback = new GoogleApiClient.ConnectionCallbacks() {
              @Override
              public void onConnected(Bundle bundle) {
                Log.d(this, "Connected GoogleApiClient.");
                if (!emitter.isDisposed()) {
                  emitter.onNext(googleApiClient);
                }
              }
  
              @Override
              public void onConnectionSuspended(int i) {
                Log.d(this, "GoogleApiClient connection suspended.");
              }
            };
        GoogleApiClient.OnConnectionFailedListener failedListener =
            new GoogleApiClient.OnConnectionFailedListener() {
              @Override
              public void onConnectionFailed(ConnectionResult connectionResult) {
                Log.d(this, "GoogleApiClient connection failed with error code: "
                    + connectionResult.getErrorCode());
                
                if (!emitter.isDisposed()) {
                  emitter.onError(new GoogleApiConnectionException(connectionResult));
                }
              }
            };

        // Listeners are registered before connect() so that an early onConnected or failure
        // callback is not missed.
        googleApiClient.registerConnectionCallbacks(connectionCallback);
        googleApiClient.registerConnectionFailedListener(failedListener);

        Log.d(this, "Connecting GoogleApiClient ...");
        googleApiClient.connect();

        // Also runs after onError, because the emitter disposes itself then. Unregistering first
        // keeps later callbacks away from a finished emitter.
        emitter.setCancellable(() -> {
          try {
            Log.d(this, "Disconnecting GoogleApiClient ...");

            googleApiClient.unregisterConnectionCallbacks(connectionCallback);
            googleApiClient.unregisterConnectionFailedListener(failedListener);

            googleApiClient.disconnect();
            Log.d(RxGoogleApiClientImpl.this, "Disconnected GoogleApiClient");
          } catch (Exception e) {
            // Disconnect failures are logged, not rethrown, because the subscriber is already
            // gone.
            Log.w(RxGoogleApiClientImpl.this, "Could not disconnect GoogleApiClient!", e);
          }
        });
      } catch (Exception e) {
        // Any exception while wiring or connecting becomes onError, unless the subscriber has
        // already disposed.
        Log.e(this, "Could not connect GoogleApiClient!", e);
        if (!emitter.isDisposed()) {
          emitter.onError(e);
        }
      }
    }).subscribeOn(AndroidSchedulers.mainThread())
        .unsubscribeOn(AndroidSchedulers.mainThread());
  }
}
