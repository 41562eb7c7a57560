/*
 * Fragment half of location settings resolution. It listens to the view model component for
 * settings errors that need the user to resolve them. It launches each error's resolution intent
 * through the ViewProvider and reports success or failure back to the view model. The subscription
 * starts in onViewCreated and is tied to the fragment lifecycle through addLifecycleSubscription.
 * The outcome arrives later in onActivityResult.
 */
package at.solvonex.mobile.csslib.location.location.settings.component;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.view.View;

import at.solvonex.mobile.csslib.log.Log;
import at.solvonex.mobile.csslib.mvvm.fragment.components.BoundFragmentComponent;
import at.solvonex.mobile.csslib.mvvm.fragment.components.ViewModelComponentProvider;

public class GoogleLocationSettingsFragmentComponent extends BoundFragmentComponent<GoogleLocationSettingsViewModelComponent> {

    /**
     * onActivityResult never checks this code, so any result delivered to this component counts as
     * a resolution outcome.
     */
    private static final int REQUEST_CODE_RESOLUTION = 1;

    /**
     * Lets the host perform startIntentSenderForResult, so the activity result is routed back
     * through it.
     */
    private final ViewProvider viewProvider;

    public GoogleLocationSettingsFragmentComponent(
            ViewModelComponentProvider<GoogleLocationSettingsViewModelComponent> vmc,
            ViewProvider viewProvider) {
        super(vmc);
        this.viewProvider = viewProvider;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        addLifecycleSubscription(getViewModelComponent().getStartResolutionStream()
                .subscribe(e -> {
                    // Any exception, including SendIntentException, is reported as a failed
                    // resolution, because no activity was started and no result will arrive.
                    try {
                        Log.d(this, "Starting resolution for Google location settings error.");
                        // With a null fill-in intent, zero flag values and null options, the
                        // resolution intent is sent unchanged.
                        viewProvider.startIntentSenderForResult(
                                e.getResolution().getIntentSender(),
                                REQUEST_CODE_RESOLUTION,
                                null, 0, 0, 0, null);
                    } catch (Exception ez) {
                        Log.e(this, "Could not start resolution for Google location settings error.", ez);
                        getViewModelComponent().onResolutionFailed();
                    }
                }, e -> Log.e(this, "Start resolution stream stopped!", e)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(this, "Finished resolution for Google location settings error:" + requestCode + " resultCode:" + resultCode + " data:" + data);
        // Every result other than RESULT_OK counts as failure, including RESULT_CANCELED when the
        // user dismisses the dialog.
        if (resultCode == Activity.RESULT_OK) {
            getViewModelComponent().onResolutionSucceeded();
        } else {
            getViewModelComponent().onResolutionFailed();
        }
    }

    public interface ViewProvider {

        void startIntentSenderForResult(IntentSender intentSender, int requestCode,
                                        Intent fillInIntent, int flagsMask,
                                        int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException;
    }
}
