/*
 * Defines reactive access to the device's last known location and to a stream of updates for a
 * given request.
 */
package at.solvonex.mobile.csslib.location.rx;

import android.location.Location;

import com.google.android.gms.location.LocationRequest;

import io.reactivex.Maybe;
import io.reactivex.Observable;

public interface RxGoogleLocationProvider {
  Maybe<Location> getLastLocation();

  Observable<Location> getLocationUpdates(LocationRequest locationRequest);
}
