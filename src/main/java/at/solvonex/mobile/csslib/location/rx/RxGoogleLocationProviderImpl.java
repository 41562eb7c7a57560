/*
 * Wraps the fused location provider for RxJava. getLastLocation defers the lookup to subscription
 * and completes empty when no location is known. getLocationUpdates registers one callback per
 * subscription and removes it on dispose.
 */
package at.solvonex.mobile.csslib.location.rx;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import at.solvonex.mobile.csslib.log.Log;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxGoogleLocationProviderImpl implements RxGoogleLocationProvider {
  private final Context context;
  private final PublishSubject<Location> lastLocationStream = PublishSubject.create();

  public RxGoogleLocationProviderImpl(Context context) {
    this.context = context;
  }

  @Override
  public Maybe<Location> getLastLocation() {
    // fromCallable delays creating the client and starting the task until subscription; fromTask
    // turns a null last location into an empty Maybe.
    return Maybe.fromCallable(() ->
        LocationServices.getFusedLocationProviderClient(context).getLastLocation())
        .flatMap(RxGoogleApi::fromTask);
  }

  @Override
  public Observable<Location> getLocationUpdates(LocationRequest locationRequest) {
    return Observable.create(emitter -> {
      LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
          // Only the newest location in each result batch is emitted, and a null one is skipped.
          Location location = locationResult.getLastLocation();

          if (!emitter.isDisposed() && location != null) {
            emitter.onNext(location);
          }
        }
      };

      try {
        Log.d(RxGoogleLocationProviderImpl.this, "Requesting location updates...");
        // Looper.myLooper() ties callback delivery to the subscribing thread's looper, so the
        // thread that subscribes matters.
        LocationServices.getFusedLocationProviderClient(context)
            .requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());

        // Set only after the request succeeds, so a refused request leaves nothing to remove.
        emitter.setCancellable(() -> {
          try {
            Log.d(RxGoogleLocationProviderImpl.this, "Stopping location updates...");
            LocationServices.getFusedLocationProviderClient(context)
                .removeLocationUpdates(locationCallback);
          } catch (Exception e) {
            Log.w(RxGoogleLocationProviderImpl.this, "Could not stop location updates!", e);
          }
        });
      } catch (SecurityException e) {
        if (!emitter.isDisposed()) {
          emitter.onError(e);
        }
      }
    });
  }
}
