/*
 * Turns a location-settings check into a boolean result, and when the check fails with a
 * resolvable error, asks the view layer to run the resolution and waits for the outcome it reports
 * back. Resolvable errors go to handleCheckLocationSettingsError, which pushes the exception onto
 * startResolutionStream; the view then calls onResolutionSucceeded or onResolutionFailed, which
 * the waiting Single reads from resolutionResultStream.
 */
package at.solvonex.mobile.csslib.location.location.settings.component;

import at.solvonex.mobile.csslib.location.location.settings.GoogleLocationSettings;
import at.solvonex.mobile.csslib.mvvm.viewmodel.components.BaseViewModelComponent;
import at.solvonex.mobile.csslib.rx.RxLogging;
import at.solvonex.mobile.csslib.utils.Optional;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;

import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

public class GoogleLocationSettingsViewModelComponent extends BaseViewModelComponent {

    private final GoogleLocationSettings googleLocationSettings;
    /**
     * Empty means no outcome is pending; it is reset to empty after a result is taken or the wait
     * is disposed, so an old outcome cannot answer a later check.
     */
    private final BehaviorSubject<Optional<Boolean>> resolutionResultStream = BehaviorSubject.createDefault(Optional.empty());
    private final PublishSubject<ResolvableApiException> startResolutionStream = PublishSubject.create();

    public GoogleLocationSettingsViewModelComponent(GoogleLocationSettings googleLocationSettings) {
        this.googleLocationSettings = googleLocationSettings;
    }

    public Single<Boolean> checkLocationSettings(LocationRequest locationRequest) {
        return googleLocationSettings.checkLocationSettings(locationRequest)
                .map(locationSettingsResponse -> true)
                .onErrorResumeNext(e -> {
                    if (e instanceof ResolvableApiException) {
                        return handleCheckLocationSettingsError((ResolvableApiException) e);
                    } else {
                        return Single.error(e);
                    }
                });
    }

    private Single<Boolean> handleCheckLocationSettingsError(ResolvableApiException e) {
        return resolutionResultStream.filter(Optional::hasValue)
                .map(Optional::get)
                .firstOrError()
                .doOnDispose(this::clearResolutionResult)
                .doOnSuccess(result -> clearResolutionResult())
                .doOnSubscribe(disposable -> startResolution(e))
                .compose(RxLogging.logSingle(this, "Resolve location settings error"));
    }

    public void onResolutionSucceeded() {
        resolutionResultStream.onNext(Optional.from(true));
    }

    public void onResolutionFailed() {
        resolutionResultStream.onNext(Optional.from(false));
    }

    private void clearResolutionResult() {
        resolutionResultStream.onNext(Optional.empty());
    }

    private void startResolution(ResolvableApiException e) {
        startResolutionStream.onNext(e);
    }

    public PublishSubject<ResolvableApiException> getStartResolutionStream() {
        return startResolutionStream;
    }
}
