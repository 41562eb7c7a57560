/*
 * Carries the ConnectionResult of a failed GoogleApiClient connection, so subscribers of connect()
 * can inspect why it failed.
 */
package at.solvonex.mobile.csslib.location.rx;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiConnectionException extends Throwable {
  private final ConnectionResult connectionResult;

  public GoogleApiConnectionException(ConnectionResult connectionResult) {
    this.connectionResult = connectionResult;
  }

  public ConnectionResult getConnectionResult() {
    return connectionResult;
  }
}
