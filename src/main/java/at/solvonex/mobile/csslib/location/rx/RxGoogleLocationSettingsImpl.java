/*
 * Checks location settings through the settings client and adapts the resulting task to a Single.
 */
package at.solvonex.mobile.csslib.location.rx;

import android.content.Context;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Task;

import io.reactivex.Single;

public class RxGoogleLocationSettingsImpl implements RxGoogleLocationSettings {
  private final Context context;

  public RxGoogleLocationSettingsImpl(Context context) {
    this.context = context;
  }

  @Override
  public Single<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest locationSettingsRequest) {
    // The check starts when this method is called, not at subscription, so resubscribing reuses
    // the same task.
    final Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(context)
        .checkLocationSettings(locationSettingsRequest);

    // toSingle makes a null response fail with NoSuchElementException; task failures arrive as
    // onError.
    return RxGoogleApi.fromTask(task)
        .toSingle();
  }
}
